/*
 * Holds one key, built from this class's full name plus a suffix so it differs from other classes'
 * keys; the private constructor prevents instances.
 */
package com.fentazo.auctions;

/**
 * Argument keys shared by the lot screens (the condition-report fragments read the lot here).
 */
public final class Extras {

    public static final String LOT_DETAIL_KEY = Extras.class.getName() + ".lotDetail";

    private Extras() {
    }
}
