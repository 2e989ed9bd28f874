/*
 * A static parser for the DateTime scalar, with no instances.
 */
package storefront.response;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Reads the DateTime scalar of the storefront API (an ISO-8601 date and time).
 */
public final class DateTimeResponse {
    private DateTimeResponse() {
    }

    public static DateTime parse(String value) {
        // withOffsetParsed keeps the offset from the text, so 10:00+02:00 stays at +02:00 instead
        // of being moved into the default zone.
        return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(value);
    }
}
