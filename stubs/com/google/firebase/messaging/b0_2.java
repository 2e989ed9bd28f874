// Stands in for com.google.firebase.messaging.b0_2, a minified holder of an error callback that androidx.profileinstaller.e_2 reads (field d).
package com.google.firebase.messaging;

/** Holds the callback told about a failure. */
public class b0_2 {
    public final Object d;

    public b0_2(Object d) {
        this.d = d;
    }
}
