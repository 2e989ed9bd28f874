/*
 * Every call returns the same private file, "auctions_prefs", opened through the application
 * context so no Activity is held by the result.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default shared preferences.
 */
public final class Prefs {

    private static final String NAME = "auctions_prefs";

    private Prefs() {
    }

    public static SharedPreferences get(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
