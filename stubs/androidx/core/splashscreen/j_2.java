// Stands in for androidx.core.splashscreen.j_2, the minified splash screen implementation (its activity; private in the library).
package androidx.core.splashscreen;

import android.app.Activity;

/** The splash screen of an activity. */
public final class j_2 {
    public Activity activity;
}
