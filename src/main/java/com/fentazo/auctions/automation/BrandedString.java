/*
 * Holds a brand's singular and plural word for one term; transformArtistText skips whichever of
 * the two is null.
 */
package com.fentazo.auctions.automation;

/**
 * A word the brand uses for one of the app's terms, in singular and plural.
 */
public class BrandedString {

    private String singular;
    private String plural;

    public String getSingular() {
        return singular;
    }

    public String getPlural() {
        return plural;
    }
}
