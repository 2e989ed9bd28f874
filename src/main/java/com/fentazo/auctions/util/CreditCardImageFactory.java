/*
 * Maps a saved card's brand name to one of the app's card drawables and sets it on an image view.
 */
package com.fentazo.auctions.util;

import android.widget.ImageView;

import com.fentazo.auctions.svc.node.CreditCardEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Locale;

/**
 * Shows the image of a saved card's brand (Visa, Mastercard, American Express, Discover, or a
 * plain card for any other).
 */
public final class CreditCardImageFactory {

    private CreditCardImageFactory() {
    }

    public static void setCreditCardImage(CreditCardEntry card, ImageView imageView) {
        // Both the card and the image view must be non-null.
        imageView.setImageResource(getCreditCardImage(card.getBrand()));
    }

    private static int getCreditCardImage(String brand) {
        // Lowercasing with Locale.US avoids locale-specific letter rules, and every non-letter is
        // dropped, so "American Express" and "Master-Card" match "americanexpress" and
        // "mastercard". A null brand becomes empty and gets the generic image.
        String name = brand == null ? "" : brand.toLowerCase(Locale.US).replaceAll("[^a-z]", "");
        switch (name) {
            case "visa":
                return R.drawable.ic_card_visa;
            case "mastercard":
                return R.drawable.ic_card_mastercard;
            case "amex":
            case "americanexpress":
                return R.drawable.ic_card_amex;
            case "discover":
                return R.drawable.ic_card_discover;
            default:
                return R.drawable.ic_card_generic;
        }
    }
}
