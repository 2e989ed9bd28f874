/*
 * A background job that fetches the saved searches in one call and reports the result on the event
 * bus.
 */
package savedsearch;

import com.fentazo.auctions.event.GetSavedSearchSuccessEvent;
import com.fentazo.auctions.event.SaveSearchErrorEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.event.GetSavedSearchSuccessEvent.SavedSearchResponse;

/**
 * Loads the user's saved searches.
 */
public class GetSavedSearchesJob extends BaseJob {

    @Override
    public void onRun() throws Throwable {
        // The response envelope is parsed straight into SavedSearchResponse, and the success event
        // carries it to subscribers.
        SavedSearchResponse response = getApi().getEnvelope(AuctionsApiURLs.getSavedSearchesURL(),
                SavedSearchResponse.class);
        post(new GetSavedSearchSuccessEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Every throwable is posted as an error event first.
        post(new SaveSearchErrorEvent(throwable));
        // The job always returns false here, so it never asks for a rerun.
        return false;
    }
}
