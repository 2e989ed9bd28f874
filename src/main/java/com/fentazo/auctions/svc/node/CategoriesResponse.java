/*
 * Pairs one page of categories with the QueryInfo that describes its paging.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * A page of categories with its paging info.
 */
public class CategoriesResponse {
    public List<CategorySummaryEntry> result_page;
    public QueryInfo query_info;
}
