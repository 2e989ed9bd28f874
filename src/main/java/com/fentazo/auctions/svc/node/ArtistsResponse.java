/*
 * Pairs one page of artists with the query's paging info.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of artists with its paging info.
 */
public class ArtistsResponse {
    public List<ArtistSummaryEntry> result_page;
    public QueryInfo query_info;
}
