// Stands in for material's internal exposed-dropdown end-icon delegate (R8 name textfield.h_2):
// only the fields and the show/hide call that TouchDispatchListener uses; the library gives no
// public type for it.
package com.google.android.material.textfield;

/**
 * Exposed-dropdown end-icon helper as TouchDispatchListener sees it: the time of the last release
 * (o), the "dropdown was just dismissed" flag (m) and the show/hide toggle (u).
 */
public abstract class h_2 {

    public long o;
    public boolean m;

    public abstract void u();
}
