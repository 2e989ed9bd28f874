/*
 * Sends one comment on a lot to the lot's comments URL as a JSON body with a single text field,
 * then reports the outcome on the event bus.
 */
package commentjobs;

import com.fentazo.auctions.event.LotCommentResponseEvent;
import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Posts the user's comment on a lot.
 */
public class PostLotCommentJob extends BaseJob {

    private final String mLotId;
    private final String mText;

    public PostLotCommentJob(String lotId, String text) {
        mLotId = lotId;
        mText = text;
    }

    @Override
    public void onRun() throws Throwable {
        JsonObject body = new JsonObject();
        body.addProperty("text", mText);
        getApi().post(AuctionsApiURLs.getLotCommentsURL(mLotId), body, JsonElement.class);
        post(new LotCommentResponseEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new LotCommentsErrorEvent(throwable));
        // Returning false tells the job queue not to run the job again, so each failure ends in
        // exactly one error event.
        return false;
    }
}
