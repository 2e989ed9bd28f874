/*
 * A background job that sends one delete call for a saved search, addressed by its id. Only a
 * failure is reported, through an error event.
 */
package searchjobs;

import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.SavedSearchEntry;
import com.google.gson.JsonElement;

/**
 * Deletes one of the user's saved searches; the list has already dropped its row.
 */
public class DeleteSavedSearchJob extends BaseJob {

    private final SavedSearchEntry mEntry;

    public DeleteSavedSearchJob(SavedSearchEntry entry) {
        mEntry = entry;
    }

    @Override
    public void onRun() throws Throwable {
        // The body is read as a generic JsonElement and then dropped, and no success event is
        // posted.
        getApi().delete(AuctionsApiURLs.getSavedSearchURL(mEntry.getId()), JsonElement.class);
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The error is posted before the job declines a rerun.
        post(new SaveSearchErrorEvent(throwable));
        // The job always returns false, so a failed delete is not run again from here.
        return false;
    }
}
