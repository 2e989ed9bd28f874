/*
 * Compares a year and a 1-based month with the device's current date.
 */
package com.fentazo.auctions.util;

import java.util.Calendar;

/**
 * Card expiry checks.
 */
public final class StripeDateUtils {

    private StripeDateUtils() {
    }

    /** True when the month (1-12) of the year has already ended. */
    public static boolean hasMonthPassed(int year, int month) {
        Calendar now = Calendar.getInstance();
        int currentYear = now.get(Calendar.YEAR);
        int currentMonth = now.get(Calendar.MONTH) + 1;
        // Example in month 5 of year Y: (Y, 4) and (Y-1, 12) are true, while (Y, 5) is false
        // because the current month still counts.
        return year < currentYear || (year == currentYear && month < currentMonth);
    }
}
