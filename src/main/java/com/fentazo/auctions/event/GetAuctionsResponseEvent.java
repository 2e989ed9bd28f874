/*
 * Bundles the source url, the list of auction summaries and a QueryInfo into one immutable value,
 * with every field set once in the constructor.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.QueryInfo;
import java.util.List;

/**
 * Posted with the auctions loaded from a url and their paging info.
 */
public class GetAuctionsResponseEvent {
    public final String url;
    public final List<AuctionSummaryEntry> auctions;
    public final QueryInfo queryInfo;
    /**
     * This is the same object as queryInfo, so the two always match.
     */
    public final QueryInfo total;

    public GetAuctionsResponseEvent(String url, List<AuctionSummaryEntry> auctions, QueryInfo queryInfo) {
        this.url = url;
        this.auctions = auctions;
        this.queryInfo = queryInfo;
        this.total = queryInfo;
    }
}
