/*
 * Builds the status URL once, in the constructor, with the customer_id, date and hash parameters,
 * fetches it in onRun and posts the parsed Response. Failures are split in two. A ServerException
 * whose error class is STATUS-CHECK-DISABLED becomes AblyStatusDisabledEvent. Anything else,
 * including I/O and parse errors, becomes GetAblyStatusErrorEvent.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.event.AblyStatusDisabledEvent;
import com.fentazo.auctions.event.GetAblyStatusErrorEvent;
import com.fentazo.auctions.event.GetAblyStatusResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ServerException;

/**
 * Asks which realtime service (Ably or the event websocket) carries the timed-auction updates now,
 * signed with a hash of the customer, session and time; the server answers 404 when the check is
 * switched off.
 */
public class GetAblyStatusJob extends BaseJob {

    private final String mUrl;

    public GetAblyStatusJob(String url, String customerId, String date, String hash) {
        // The parameters are fixed here; every run of this job uses the same date and hash.
        mUrl = new AuctionsApiUrlParamBuilder(url)
                .addParameter("customer_id", customerId)
                .addParameter("date", date)
                .addParameter("hash", hash)
                .build();
    }

    @Override
    public void onRun() throws Throwable {
        GetAblyStatusResponseEvent.Response response =
                getApi().get(mUrl, GetAblyStatusResponseEvent.Response.class);
        post(new GetAblyStatusResponseEvent(response));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // The instanceof test guards the cast. getErrorMsg cannot be null, because
        // ServerException's constructor dereferences it. With the literal on the left, a null
        // errorClass goes to the error event.
        if (throwable instanceof ServerException && "STATUS-CHECK-DISABLED".equals(
                ((ServerException) throwable).getErrorMsg().errorClass)) {
            post(new AblyStatusDisabledEvent());
        } else {
            post(new GetAblyStatusErrorEvent(throwable));
        }
        // Returned after both branches, so neither outcome is retried.
        return false;
    }
}
