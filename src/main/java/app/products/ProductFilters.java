/*
 * Mutable sort choice; both fields start null.
 */
package app.products;

import sorting.SortField;
import sorting.SortOrder;

/**
 * The sort the user chose for the shop's product list (none: the shop's own order).
 */
public class ProductFilters {
    public SortField sortField;
    public SortOrder sortOrder;
}
