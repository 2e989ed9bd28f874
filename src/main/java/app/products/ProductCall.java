/*
 * Builds one page's storefront query text from a ProductRequest. The cursor, the combined search
 * and filter text and the optional sort become arguments of products. Edges are read with cursor
 * and node, and pageInfo supplies hasNextPage, which is what ProductPager reads back.
 */
package app.products;

import androidx.core.util.h_2;

import graphql.AbstractQuery;

import query.Query;

import sorting.SortOrder;

import storefront.Task;

/**
 * The storefront query of one page of products: kind 0 lists the shop's products, kind 1
 * searches them for the request's search term. Both apply the filter query and the sort.
 */
public class ProductCall {
    public final ProductRequest request;
    public final int kind;

    public ProductCall(ProductRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    /** The query text: shop{products(first,after,query,sortKey,reverse){edges{cursor node{...}} pageInfo{...}}}. */
    public Task toTask() {
        StringBuilder builder = new StringBuilder("query{shop{products(first:");
        builder.append(ProductRequest.PAGE_SIZE);
        // On the first page after is null and the argument is left out.
        if (request.after != null) {
            builder.append(",after:");
            AbstractQuery.appendQuotedString(builder, request.after);
        }
        String search = searchQuery();
        // With no term and no filter, the query argument is omitted and the shop's full list is
        // returned.
        if (search != null) {
            builder.append(",query:");
            AbstractQuery.appendQuotedString(builder, search);
        }
        ProductFilters filters = request.filters;
        // Sorting is added only when a field was chosen; a null sortOrder gives reverse:false, and
        // only DESC gives true.
        if (filters != null && filters.sortField != null) {
            builder.append(",sortKey:").append(filters.sortField.name());
            builder.append(",reverse:").append(filters.sortOrder == SortOrder.DESC);
        }
        builder.append("){edges{cursor,node{");
        new h_2(8).m(new Query(builder, 0));
        builder.append("}},pageInfo{hasNextPage,hasPreviousPage}}}}");
        return new Task(builder.toString(), false);
    }

    private String searchQuery() {
        // Kind 0 ignores searchTerm even when it is set; empty strings count as absent.
        String term = kind == 1 && request.searchTerm != null && !request.searchTerm.isEmpty() ? request.searchTerm : null;
        String filter = request.filterQuery != null && !request.filterQuery.isEmpty() ? request.filterQuery : null;
        if (term != null && filter != null) {
            // For example, term lamp with filter tag:x gives "lamp AND tag:x".
            return term + " AND " + filter;
        }
        return term != null ? term : filter;
    }
}
