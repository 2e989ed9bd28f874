/*
 * Formats percentage values: rounds half up with BigDecimal, drops trailing zeros and adds a
 * percent sign. Every overload ends in the BigDecimal one.
 */
package com.fentazo.auctions.util;

import com.fentazo.auctions.svc.node.CurrencyValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Formats bids and estimates of percentage-bidding auctions ("12.5%").
 */
public final class PercentageUtils {

    private static final int DEFAULT_DECIMALS = 2;

    private PercentageUtils() {
    }

    public static String getPercentageString(String value) {
        return getPercentageString(value, DEFAULT_DECIMALS);
    }

    /** The value with at most the given decimals (trailing zeros dropped) and a percent sign. */
    public static String getPercentageString(String value, int decimals) {
        // Null or empty text gives an empty string. Other non-numeric text makes the BigDecimal
        // constructor throw NumberFormatException.
        if (value == null || value.isEmpty()) {
            return "";
        }
        return getPercentageString(new BigDecimal(value), decimals);
    }

    public static String getPercentageString(BigDecimal value) {
        return getPercentageString(value, DEFAULT_DECIMALS);
    }

    public static String getPercentageString(BigDecimal value, int decimals) {
        // Example: 12.499 at two decimals rounds to 12.50 and strips to 12.5. 20.00 strips to 2E+1
        // with scale -1, which setScale(0) turns back into 20.
        BigDecimal rounded = value.setScale(decimals, RoundingMode.HALF_UP).stripTrailingZeros();
        if (rounded.scale() < 0) {
            rounded = rounded.setScale(0);
        }
        return rounded.toPlainString() + "%";
    }

    public static String getPercentageString(double value) {
        // valueOf uses the double's shortest decimal text, so 0.1 stays 0.1 rather than its long
        // binary expansion.
        return getPercentageString(BigDecimal.valueOf(value), DEFAULT_DECIMALS);
    }

    /** "low% - high%"; one value when both ends are equal. */
    public static String getEstimateString(CurrencyValue low, CurrencyValue high) {
        String lowText = getPercentageString(low.getValue());
        String highText = getPercentageString(high.getValue());
        // The ends are compared as formatted text, so 12.501 and 12.5 both read 12.5% and are
        // shown once.
        return lowText.equals(highText) ? lowText : lowText + " - " + highText;
    }
}
