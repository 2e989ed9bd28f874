/*
 * Treats text as blank when trim leaves nothing, so spaces, tabs or newlines alone count as blank.
 */
package com.fentazo.auctions.util;

/**
 * Text checks used on card and profile forms.
 */
public final class StripeTextUtils {

    private StripeTextUtils() {
    }

    /** True for null, empty or whitespace-only text. */
    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }
}
