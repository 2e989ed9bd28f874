/*
 * Maps a spinner position to an entry of R.array.title_array read in English: position 0 or below
 * is the prompt, and position n is array entry n-1.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.res.Configuration;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Locale;

/**
 * Turns the position picked in a title spinner (whose first row is the empty prompt) into the
 * English title that the server stores, whatever the device language.
 */
public final class SpinnerTitleLanguageUtil {

    private SpinnerTitleLanguageUtil() {
    }

    /** The English title at the position, or null for the prompt row. */
    public static String getTitle(int position) {
        if (position <= 0) {
            return null;
        }
        Context app = BaseApplication.getAppInstance();
        // A copy of the app configuration with only the locale changed gives a context whose
        // resources resolve English strings, leaving the app's own locale untouched.
        Configuration english = new Configuration(app.getResources().getConfiguration());
        english.setLocale(Locale.ENGLISH);
        String[] titles = app.createConfigurationContext(english).getResources().getStringArray(R.array.title_array);
        // Example: position 3 gives titles[2]; a position past the array's end gives null instead
        // of throwing.
        return position - 1 < titles.length ? titles[position - 1] : null;
    }
}
