/*
 * A mutable page holder: items is a raw list, and until they are set, hasNextPage is false and
 * endCursor is null.
 */
package paging;

import java.util.List;

/**
 * One page of shop products: the products, whether a next page exists and the cursor to ask for
 * it.
 */
public final class ConnectivityListener {
    public List items;
    public boolean hasNextPage;
    public String endCursor;

    /** The two counts are not kept: the page is filled field by field after it is made. */
    public ConnectivityListener(int first, int count) {
    }
}
