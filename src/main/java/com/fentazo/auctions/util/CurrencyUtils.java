/*
 * Turns amounts held as text or BigDecimal into currency strings, using the device locale's number
 * format with the given currency code. The private format hides decimals for whole amounts, while
 * formatPriceString keeps the currency's usual decimals. validateAndFormatPriceString checks typed
 * input instead of formatting it.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.text.TextUtils;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts in their currency ("$1,200", "€12.50").
 */
public final class CurrencyUtils {

    private CurrencyUtils() {
    }

    /** True for a missing amount or one that is not a number. */
    public static boolean isInvalidCurrencyValue(CurrencyValue value) {
        if (value == null || TextUtils.isEmpty(value.getValue())) {
            return true;
        }
        try {
            // Parses only to test the text; the result is discarded.
            new BigDecimal(value.getValue());
            return false;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The amount in its currency, or a dash when it is not valid. */
    public static String getValidatedSimpleCurrencyString(Context context, CurrencyValue value) {
        return isInvalidCurrencyValue(value) ? context.getString(R.string.dash) : getSimpleCurrencyString(value);
    }

    /** The amount with its currency's symbol; cents shown only when it has any. */
    public static String getSimpleCurrencyString(CurrencyValue value) {
        // The amount text must parse as a number, which getValidatedSimpleCurrencyString checks
        // first; otherwise the BigDecimal constructor throws NumberFormatException.
        return format(new BigDecimal(value.getValue()), value.getCurrencyCode());
    }

    public static String getSimpleCurrencyString(String value, AuctionSummaryEntry auction) {
        return format(new BigDecimal(value), auction.getCurrencyCode());
    }

    public static String getSimpleCurrencyString(BigDecimal value, AuctionSummaryEntry auction) {
        return format(value, auction.getCurrencyCode());
    }

    public static String getSimpleCurrencyString(String value, AuctionLotSummaryEntry lot) {
        return format(new BigDecimal(value), lot.getCurrencyCode());
    }

    /** The amount with its currency's symbol and always its currency's decimals. */
    /**
     * A typed amount as a plain two-decimal string ("12.50") when it is a number from min to max;
     * null otherwise.
     */
    public static String validateAndFormatPriceString(String amount, double min, double max) {
        if (TextUtils.isEmpty(amount)) {
            return null;
        }
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NumberFormatException e) {
            return null;
        }
        // The bounds are inclusive and checked before rounding, so "0.999" with a minimum of 1
        // gives null.
        if (value.compareTo(BigDecimal.valueOf(min)) < 0 || value.compareTo(BigDecimal.valueOf(max)) > 0) {
            return null;
        }
        // Extra decimals are cut, not rounded: "12.349" becomes "12.34", and "5" becomes "5.00".
        return value.setScale(2, java.math.RoundingMode.DOWN).toPlainString();
    }

    public static String formatPriceString(CurrencyValue value) {
        return formatPriceString(value.getValue(), value.getCurrencyCode());
    }

    public static String formatPriceString(String value, String currencyCode) {
        NumberFormat format = formatFor(currencyCode);
        // Always shows the currency's default number of decimals, so 1200 in a two-decimal
        // currency prints its cents as zeros.
        return format.format(new BigDecimal(value));
    }

    private static String format(BigDecimal amount, String currencyCode) {
        NumberFormat format = formatFor(currencyCode);
        // stripTrailingZeros turns 1200.00 into 1.2E+3 with scale -2, so it shows no decimals;
        // 12.50 keeps scale 1 and shows the currency's usual two.
        if (amount.stripTrailingZeros().scale() <= 0) {
            format.setMinimumFractionDigits(0);
            format.setMaximumFractionDigits(0);
        }
        return format.format(amount);
    }

    private static NumberFormat formatFor(String currencyCode) {
        // A new instance on each call, since the fraction settings below change it. The locale
        // decides grouping and symbol placement, and an empty code keeps the locale's own
        // currency.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.getDefault());
        if (!TextUtils.isEmpty(currencyCode)) {
            // Currency.getInstance throws IllegalArgumentException for a code it does not
            // recognize.
            Currency currency = Currency.getInstance(currencyCode);
            format.setCurrency(currency);
            format.setMinimumFractionDigits(currency.getDefaultFractionDigits());
            format.setMaximumFractionDigits(currency.getDefaultFractionDigits());
        }
        return format;
    }
}
