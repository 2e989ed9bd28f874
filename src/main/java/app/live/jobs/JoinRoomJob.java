/*
 * Joins the live-sale room for one auction as a queued job and reports every outcome on the
 * default EventBus rather than through a return value. onRun builds the API from the auction's
 * realtime server URL and the application's client, then posts either a response event or an error
 * event. Thrown failures reach shouldReRunOnThrowable, which also posts an error event and
 * declines a retry.
 */
package app.live.jobs;

import android.content.Context;

import com.fentazo.auctions.automation.JobBuilder;
import com.fentazo.auctions.svc.api.live.LiveAuctionsApi;
import com.fentazo.auctions.svc.api.live.LiveAuctionsApiURLs;
import com.fentazo.auctions.svc.api.live.LiveSales;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public final class JoinRoomJob extends BaseJob {

    /** Context used to obtain the API client and error messages. */
    public final Context context;

    /**
     * Supplies the realtime server URL and the room id, and is attached to every posted event
     * except the null-response error.
     */
    public final AuctionSummaryEntry summary;

    /**
     *
     * @param context used to obtain the API client and error messages.
     * @param summary the auction whose live room is joined.
     */
    public JoinRoomJob(final Context context, final AuctionSummaryEntry summary) {
        super(JobBuilder.group(1000, "create-bids"));

        this.context = context;
        this.summary = summary;
    }

    @Override
    public final void onAdded() {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onRun() throws IOException {

        LiveAuctionsApiURLs urls = new LiveAuctionsApiURLs(summary.getRealtimeServerUrl());
        LiveAuctionsApi api = new LiveAuctionsApi(BaseApplication.get(context).getClient(), urls);


        JoinRoomResponse response = api.joinRoom(summary.getId());

        // A null response carries the generic unknown-error text, with no summary or error class.
        if (response == null) {
            EventBus.getDefault().post(
                        new LiveSales.JoinRoomErrorEvent(
                                new RuntimeException(context.getResources().getString(R.string.error_unknown))
                    )
            );
        } else if (response.hasError()) {
            // Server-reported errors keep their message and errorClass, so listeners can tell
            // kinds of failure apart.
            EventBus.getDefault().post(
                        new LiveSales.JoinRoomErrorEvent(
                                new RuntimeException(response.getError().message),
                                response.getError().errorClass,
                                summary
                    )
            );
        } else {
            EventBus.getDefault().post(
                        new LiveSales.JoinRoomResponseEvent(
                                response,
                                summary
                    )
            );
        }
    }

    @Override
    public final boolean shouldReRunOnThrowable(Throwable throwable) {

        // Timeouts and unknown hosts get one fixed server message; other failures keep their own
        // message, or the unknown-error text when it is null. For example, UnknownHostException
        // shows the serverIOException text, and IOException("reset") shows "reset".
        String message = throwable.getMessage();


        final boolean inaccessibility = throwable instanceof SocketTimeoutException ||
                throwable instanceof UnknownHostException;

        message = inaccessibility ?
                context.getResources().getString(R.string.error_serverIOException) :
                message != null ? message : context.getResources().getString(R.string.error_unknown);

        EventBus.getDefault().post(new LiveSales.JoinRoomErrorEvent(
                new RuntimeException(message),
                summary));

        // Returning false means the job is not retried, so the posted error event is the only
        // report of the failure.
        return false;
    }
}
