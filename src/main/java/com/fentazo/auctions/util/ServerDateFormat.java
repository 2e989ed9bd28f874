/*
 * Wraps one SimpleDateFormat fixed to the server's pattern in UTC, and parse turns bad or missing
 * input into null instead of an exception.
 */
package com.fentazo.auctions.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads and writes the server's dates: ISO-8601 in UTC with milliseconds
 * (yyyy-MM-dd'T'HH:mm:ss.SSS'Z').
 */
public class ServerDateFormat {

    public static final String PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private final SimpleDateFormat mFormat;

    public ServerDateFormat() {
        // Locale.US keeps the digits and field text fixed whatever the device language.
        mFormat = new SimpleDateFormat(PATTERN, Locale.US);
        // The 'Z' in the pattern is only a literal, so this UTC zone is what makes it true; 12:00
        // UTC formats as T12:00:00.000Z.
        mFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /** The date, or null for a missing or unreadable value. */
    public Date parse(String value) {
        if (value == null) {
            return null;
        }
        try {
            return mFormat.parse(value);
        } catch (ParseException e) {
            return null;
        }
    }

    public String format(Date date) {
        return mFormat.format(date);
    }
}
