// The app's shop price formatter, under the minified name com.braintreepayments.api.models.d_2 that the retail screens use (a: the shop's currency code).
package com.braintreepayments.api.models;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;

import com.fentazo.auctions.util.CurrencyUtils;

import java.math.BigDecimal;

/** Formats the shop's prices in its currency. */
public class d_2 {
    /**
     * Passed to CurrencyUtils with every amount; it is final, so one instance always formats in
     * one currency.
     */
    public final String a;

    public d_2(String currencyCode) {
        this.a = currencyCode;
    }

    /**
     * The price in the shop's currency. With showOldPrice, a higher old price goes before it,
     * struck through.
     */
    public CharSequence f(Context context, BigDecimal oldPrice, boolean showOldPrice, BigDecimal price) {
        String text = CurrencyUtils.formatPriceString(price.toPlainString(), a);
        // Falls back to the plain string when showOldPrice is off, the old price is missing or it
        // is not above the price: an old price of 100 with a price of 100 returns only the price.
        if (!showOldPrice || oldPrice == null || oldPrice.compareTo(price) <= 0) {
            return text;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(CurrencyUtils.formatPriceString(oldPrice.toPlainString(), a));
        // Spanning before the append keeps the strike on the old price only; for an old price of
        // 120 and a price of 100 the result is 120 struck through, a space, then 100.
        builder.setSpan(new StrikethroughSpan(), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(' ').append(text);
        return builder;
    }
}
