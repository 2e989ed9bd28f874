/*
 * Mutable paging state that ProductPager updates and ProductCall reads to build each query.
 */
package app.products;

import app.stream.Pipeline;
import app.tasks.TaskExecutorHolder;

import storefront.response.QueryCallback;

import store.Shop;

/**
 * What the next page of the shop's product list is asked with: the search term, the filter query
 * and sort, the cursor after which the page starts, and where the call runs and reports.
 */
public class ProductRequest {
    /** Products per page. */
    public static final int PAGE_SIZE = 20;

    public final Shop shop;
    public final TaskExecutorHolder scheduler = new TaskExecutorHolder();

    public String searchTerm;
    public String filterQuery;
    /**
     * May be null, in which case ProductCall adds no sort.
     */
    public ProductFilters filters;

    /** Cursor of the last product loaded; null before the first page. */
    public String after;
    /**
     * Starts true so the first load runs; each answer overwrites it, and reset sets it back to
     * true.
     */
    public boolean hasNextPage = true;

    /** Receives each page's answer. */
    public QueryCallback observer;
    /** The page being loaded. */
    public Pipeline subscription;

    public ProductRequest(Shop shop) {
        this.shop = shop;
    }
}
