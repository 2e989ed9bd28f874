/*
 * Opens a private preferences file by name and reads or writes one key at a time. Reads fall back
 * to null, 0 or false, and each write is its own edit, applied at once in memory.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named preferences file with short typed getters and setters; each setter writes at once.
 */
public final class SharedPreferencesHelper {

    private final SharedPreferences mPreferences;

    private SharedPreferencesHelper(SharedPreferences preferences) {
        mPreferences = preferences;
    }

    /**
     * Each call opens the file by name, so helpers made with the same name see the same values.
     */
    public static SharedPreferencesHelper create(Context context, String name) {
        return new SharedPreferencesHelper(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public String getString(String key) {
        return mPreferences.getString(key, null);
    }

    /**
     * A missing key and a stored 0 both give 0; contains tells them apart, and the same holds for
     * getBool and false.
     */
    public int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public boolean getBool(String key) {
        return mPreferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // apply updates memory at once and saves to disk in the background; two puts in a row are
        // two separate edits.
        mPreferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public void putBool(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).apply();
    }
}
