/*
 * Fetches one page of auction summaries and posts the items and query info with the URL, so
 * subscribers can match an answer to the list that asked. Errors carry the URL too.
 */
package com.fentazo.auctions.svc.job.auction;

import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.job.BaseJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;

/**
 * Loads one page of an auction list (upcoming, calendar, past, the user's bid auctions).
 */
public class GetAuctionsJob extends BaseJob {

    /** Whether the list is restricted to auctions the user has bid in. */
    public enum HasBids {
        /**
         * The only constant, so the filtered constructor always adds has_bids=true.
         */
        ALWAYS("true");

        public final String value;

        HasBids(String value) {
            this.value = value;
        }
    }

    private final String mUrl;

    public GetAuctionsJob(String url) {
        mUrl = url;
    }

    public GetAuctionsJob(String url, HasBids hasBids) {
        // The stored URL includes the added parameter, and that is the URL echoed in both events,
        // not the one the caller passed.
        mUrl = new AuctionsApiUrlParamBuilder(url).addParameter("has_bids", hasBids.value).build();
    }

    @Override
    public void onRun() throws Throwable {
        AuctionsApiServiceAdapter.Page<AuctionSummaryEntry> page =
                getApi().getPage(mUrl, AuctionSummaryEntry.class, true);
        post(new GetAuctionsResponseEvent(mUrl, page.items, page.queryInfo));
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        post(new GetAuctionsErrorEvent(throwable, mUrl));
        return false;
    }
}
