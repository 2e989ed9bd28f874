// Stands in for com.auth0.android.lock.f_2, a minified Lock callback that keeps its LockActivity in field d.
package com.auth0.android.lock;

/** A Lock callback bound to its screen. */
public class f_2 {
    public final LockActivity d;

    public f_2(LockActivity d) {
        this.d = d;
    }
}
