// Stands in for com.auth0.android.lock.l_2, a minified passwordless Lock callback that keeps its PasswordlessLockActivity in field d.
package com.auth0.android.lock;

/** A passwordless Lock callback bound to its screen. */
public class l_2 {
    public final PasswordlessLockActivity d;

    public l_2(PasswordlessLockActivity d) {
        this.d = d;
    }
}
