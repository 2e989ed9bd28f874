/*
 * Paging data from a query reply. The counts default to 0 when the reply leaves them out, and
 * next_page_url is passed through exactly as sent.
 */
package com.fentazo.auctions.svc.node;

/**
 * The paging info of a query result.
 */
public class QueryInfo {
    public int total_num_results;
    public int page_start_offset;
    protected String next_page_url;

    public int getTotalResultCount() {
        return total_num_results;
    }

    public int getPageStartOffset() {
        return page_start_offset;
    }

    public String getNextPageURL() {
        return next_page_url;
    }
}
