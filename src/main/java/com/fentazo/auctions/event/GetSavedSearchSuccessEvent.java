/*
 * Wraps the saved-search response in a final field. The nested SavedSearchResponse never assigns
 * saved_searches in its own code, so its getter returns null until something else fills the field.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.SavedSearchEntry;
import java.util.List;

/**
 * Posted with the user's saved searches.
 */
public class GetSavedSearchSuccessEvent {
    public final SavedSearchResponse savedSearchResponse;

    public GetSavedSearchSuccessEvent(SavedSearchResponse savedSearchResponse) {
        this.savedSearchResponse = savedSearchResponse;
    }

    /** The server's list of saved searches. */
    public static class SavedSearchResponse {
        private List<SavedSearchEntry> saved_searches;

        /**
         * Returns the stored list as is, null or empty included, without copying it.
         */
        public List<SavedSearchEntry> getSavedSearchCollection() {
            return saved_searches;
        }
    }
}
