/*
 * Holds the query url, its QueryInfo paging data and the list of lot summaries.
 */
package com.fentazo.auctions.event;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.QueryInfo;
import java.util.List;

/**
 * Posted with the lots loaded from a query url and their paging info.
 */
public class LotQueryResponseEvent {
    public final String url;
    public final QueryInfo queryInfo;
    public final List<AuctionLotSummaryEntry> lots;
    public final String requestUrl;
    public final List<AuctionLotSummaryEntry> items;

    public LotQueryResponseEvent(String url, QueryInfo queryInfo, List<AuctionLotSummaryEntry> lots) {
        this.url = url;
        this.queryInfo = queryInfo;
        this.lots = lots;
        // requestUrl repeats url and items repeats lots: the same references under second names
        // for receivers.
        this.requestUrl = url;
        this.items = lots;
    }
}
