/*
 * Maps filter slider positions 0 to 5 to string resource ids for vintage and price-range titles.
 * getVintageProgress maps a localized vintage title back to its position. The vintage mapping uses
 * the same numbering in both directions, so a title found from a position leads back to that
 * position.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Helper methods to map price range and vintage filter positions to their title strings, and
 * vintage strings back to positions.
 */
public class SearchFiltersHelper {
    /**
     * Position 0 is the oldest range and 5 is the present; any other position returns 0, which
     * Android never assigns as a resource id.
     */
    public static int getVintageTitleText(int vintagePosition) {
        switch (vintagePosition) {
            case 5:
                return R.string.vintage_present;
            case 4:
                return R.string.vintage_2000;
            case 3:
                return R.string.vitage_1990;
            case 2:
                return R.string.vintage_1980;
            case 1:
                return R.string.vintage_1970;
            case 0:
                return R.string.vintage_pre1970;
        }

        return 0;
    }

    /**
     * Runs from 0 for the lowest range to 5 for the highest; positions outside 0 to 5 return 0.
     */
    public static int getPriceRangeTitleText(int range) {
        switch (range) {
            case 5:
                return R.string.pricerange_9999;
            case 4:
                return R.string.pricerange_5000;
            case 3:
                return R.string.pricerange_1000;
            case 2:
                return R.string.pricerange_500;
            case 1:
                return R.string.pricerange_100;
            case 0:
                return R.string.pricerange_0;
        }
        return 0;
    }

    /**
     * A null searchString is decided by noVintageText alone: true gives 5 and false gives 0.
     * Otherwise noVintageText is ignored and the string is matched against the localized titles,
     * so the 1980 title gives 2.
     */
    public static int getVintageProgress(Context context, boolean noVintageText, String searchString) {
        if (noVintageText && searchString == null) {
            // Present
            return 5;
        } else if (!noVintageText && searchString == null) {
            // Pre 1970
            return 0;
        } else if (context.getString(R.string.vintage_pre1970).equals(searchString)) {
            // Pre 1970
            return 0;
        } else if (context.getString(R.string.vintage_1970).equals(searchString)) {
            // Each return value matches the case for the same title in getVintageTitleText.
            return 1;
        } else if (context.getString(R.string.vintage_1980).equals(searchString)) {
            return 2;
        } else if (context.getString(R.string.vitage_1990).equals(searchString)) {
            return 3;
        } else if (context.getString(R.string.vintage_2000).equals(searchString)) {
            return 4;
        } else if (context.getString(R.string.vintage_present).equals(searchString)) {
            return 5;
        }

        // Unknown value, just set to first slot
        return 0;
    }
}
