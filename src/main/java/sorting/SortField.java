/*
 * The two sort keys that the sort screen pairs with a SortOrder.
 */
package sorting;

/**
 * Field that a product list is sorted by.
 */
public enum SortField {
    TITLE, PRICE
}
