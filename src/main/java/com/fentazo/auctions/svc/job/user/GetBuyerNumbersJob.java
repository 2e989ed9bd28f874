/*
 * Queries the buyer-numbers endpoint with a given access token in its url and posts the entry read
 * from the reply. Any failure posts an error event instead.
 */
package com.fentazo.auctions.svc.job.user;

import com.fentazo.auctions.event.GetBuyerNumbersErrorEvent;
import com.fentazo.auctions.event.GetBuyerNumbersSuccessEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.BuyerNumbersEntry;


/**
 * Loads the buyer numbers of an Azure AD account, to let the user pick whom to sign in as.
 */
public class GetBuyerNumbersJob extends BaseJob {

    private final String mAccessToken;

    public GetBuyerNumbersJob(String accessToken) {
        mAccessToken = accessToken;
    }

    @Override
    public void onRun() throws Throwable {
        // The token goes into the query string under the name access_token. The request has no
        // body, and the job's own field is the only source of the token.
        String url = new AuctionsApiUrlParamBuilder(AuctionsApiURLs.getBuyerNumbersURL())
                .addParameter("access_token", mAccessToken)
                .build();
        // Read with getEnvelope rather than get, and posted as returned, without checks.
        BuyerNumbersEntry entry = getApi().getEnvelope(url, BuyerNumbersEntry.class);
        post(new GetBuyerNumbersSuccessEvent(entry));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        // Any throwable gives one error event and no rerun.
        post(new GetBuyerNumbersErrorEvent(throwable));
        return false;
    }
}
