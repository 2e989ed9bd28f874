/*
 * Job that deletes a bid group by sending DELETE to the auction's groups URL plus the group name.
 * On success or failure it removes the auction from the bid controller's pending group deletions
 * and then posts a response or error event, never retrying.
 */
package bidding;

import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.DeleteGroupResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.google.gson.JsonElement;

/**
 * Deletes one of the user's bid groups of an auction, with the bids in it.
 */
public class GroupEntryJob extends BaseJob {

    private final String mAuctionId;
    private final GroupEntry mGroup;

    public GroupEntryJob(String auctionId, GroupEntry group) {
        mAuctionId = auctionId;
        mGroup = group;
    }

    @Override
    public void onRun() throws Throwable {
        // For auction "A1" and group "north" the URL is getGroupsURL("A1") followed by "/north";
        // the name is appended as it stands.
        String url = AuctionsApiURLs.getGroupsURL(mAuctionId) + "/" + mGroup.getName();
        getApi().delete(url, JsonElement.class);
        finished();
        post(new DeleteGroupResponseEvent());
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        finished();
        post(new DeleteGroupErrorEvent(throwable));
        return false;
    }

    private void finished() {
        BaseApplication.getAppInstance().getBidController().pendingGroupAuctionIds.remove(mAuctionId);
    }
}
