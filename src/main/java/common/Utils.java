/*
 * Wraps a query definition into a storefront query operation.
 */
package common;

import androidx.core.util.h_2;

import query.Query;

import storefront.Task;

/**
 * Helpers of the retail screens' storefront client.
 */
public final class Utils {
    private Utils() {
    }

    /** A query operation whose root selection the given definition writes. */
    public static Task buildQuery(h_2 definition) {
        // Whatever is appended through the Query lands between "query{" and the closing brace, so
        // the whole operation comes out as one string.
        StringBuilder builder = new StringBuilder("query{");
        definition.m(new Query(builder, 0));
        builder.append('}');
        return new Task(builder.toString(), false);
    }
}
