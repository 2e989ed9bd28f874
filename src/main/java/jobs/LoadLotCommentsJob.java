/*
 * Requests a lot's comments with a page size. It then posts the page's items and its query info in
 * a response event, or an error event on failure.
 */
package jobs;

import app.comments.Comment;

import com.fentazo.auctions.event.LotCommentsErrorEvent;
import com.fentazo.auctions.event.LotCommentsResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;

import java.util.ArrayList;

/**
 * Loads the newest comments on a lot, as many as asked for.
 */
public class LoadLotCommentsJob extends BaseJob {

    private final String mLotId;
    private final String mCount;

    public LoadLotCommentsJob(String lotId, String count) {
        mLotId = lotId;
        mCount = count;
    }

    @Override
    public void onRun() throws Throwable {
        // The count is passed as a string query parameter, so a caller passing "20" asks for
        // page_size=20.
        String url = new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getLotCommentsURL(mLotId))
                .addParameter("page_size", mCount)
                .build();
        AuctionsApiServiceAdapter.Page<Comment> page = getApi().getPage(url, Comment.class, true);
        // The items are copied into a new list, so the event does not hold the page's own list.
        post(new LotCommentsResponseEvent(new ArrayList<>(page.items), page.queryInfo));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new LotCommentsErrorEvent(throwable));
        return false;
    }
}
