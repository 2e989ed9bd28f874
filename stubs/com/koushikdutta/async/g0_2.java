// Stands in for com.koushikdutta.async.g0_2, a minified AndroidAsync kind-switched callback (also passed along as the future a result came from).
package com.koushikdutta.async;

/** A callback of the async library, chosen by kind, with the values it was made with. */
public class g0_2 {
    public final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;

    public g0_2(int kind, Object owner, Object first, Object second) {
        this.kind = kind;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }
}
