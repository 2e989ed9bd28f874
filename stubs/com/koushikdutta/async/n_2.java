// Stands in for com.koushikdutta.async.n_2, AndroidAsync's minified server/DNS holder whose shared instance f androidx.core.util.KindDispatcher reads.
package com.koushikdutta.async;

/** The shared AndroidAsync instance that resolves host names. */
public final class n_2 {
    public static n_2 f;

    private n_2() {
    }
}
