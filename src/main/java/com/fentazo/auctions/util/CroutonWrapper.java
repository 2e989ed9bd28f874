/*
 * Static helpers that show alert-style croutons on an activity and clear that activity's croutons.
 */
package com.fentazo.auctions.util;

import android.app.Activity;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

/**
 * Shows the app's error messages as alert croutons at the top of a screen.
 */
public final class CroutonWrapper {

    private CroutonWrapper() {
    }

    public static void showAlert(Activity activity, int messageResId) {
        // Resolves the string resource through the activity, then shows it like any other message.
        showAlert(activity, activity.getString(messageResId));
    }

    public static void showAlert(Activity activity, CharSequence message) {
        // Every message shown through this class uses Style.ALERT.
        Crouton.makeText(activity, message, Style.ALERT).show();
    }

    /** Drops the croutons queued or shown for the screen. */
    public static void cleanup(Activity activity) {
        Crouton.clearCroutonsForActivity(activity);
    }
}
