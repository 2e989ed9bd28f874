/*
 * One job type serves two fetches, chosen by kind. Both run in onRun and report failure in
 * shouldReRunOnThrowable, and each posts its own success or error event. The target string is a
 * complete list URL for artists and a lot id for condition reports.
 */
package jobs;

import com.fentazo.auctions.event.ConditionReportErrorEvent;
import com.fentazo.auctions.event.ConditionReportSuccessEvent;
import com.fentazo.auctions.event.GetArtistsErrorEvent;
import com.fentazo.auctions.event.GetArtistsResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.ArtistsResponse;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;

/**
 * Fetches one of two pages, by kind: {@link #KIND_ARTISTS} a page of artists from a list URL,
 * {@link #KIND_CONDITION_REPORT} the condition report of a lot.
 */
public class FetchConditionReportJob extends BaseJob {

    public static final int KIND_ARTISTS = 0;
    public static final int KIND_CONDITION_REPORT = 1;

    private final String mTarget;
    private final int mKind;

    /**
     * @param target the artist list URL ({@link #KIND_ARTISTS}) or the lot id
     *               ({@link #KIND_CONDITION_REPORT}).
     */
    public FetchConditionReportJob(String target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void onRun() throws Throwable {
        // Only KIND_ARTISTS takes this branch; any other kind, not just KIND_CONDITION_REPORT,
        // fetches a condition report.
        if (mKind == KIND_ARTISTS) {
            // The target is used as the request URL without change.
            ArtistsResponse response = getApi().getEnvelope(mTarget, ArtistsResponse.class);
            post(new GetArtistsResponseEvent(response));
        } else {
            AuctionLotDetailEntry lot = getApi().get(AuctionsApiURLs.getConditionReportURL(mTarget),
                    AuctionLotDetailEntry.class);
            post(new ConditionReportSuccessEvent(lot));
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        if (mKind == KIND_ARTISTS) {
            post(new GetArtistsErrorEvent(throwable));
        } else {
            post(new ConditionReportErrorEvent(throwable));
        }
        // No retry: the failure is reported once, through the kind's own error event.
        return false;
    }
}
