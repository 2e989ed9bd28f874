/*
 * Adds paging, ordering, fieldset and filter parameters to an auctions API list URL, then writes
 * the URL back out. The constructor splits the URL into a base and a parameter map, decoding
 * values but keeping a literal '+'. Each setter writes one entry into that map. orderBy extends
 * order_by and order with '+' after its first call. build() encodes every value piece by piece and
 * keeps '+' literal between the pieces, so the constructor's decoding and build()'s encoding must
 * keep treating '+' the same way.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.svc.BooleanQueryValue;
import com.fentazo.auctions.svc.OrderByField;
import com.fentazo.auctions.svc.OrderValue;
import com.fentazo.auctions.svc.StatusField;
import com.fentazo.auctions.svc.node.CategorySummaryEntry;
import com.fentazo.auctions.svc.node.Fieldset;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Adds query parameters (paging, ordering, fieldsets, filters) to a list URL of the auctions API.
 * Parameters already in the URL are kept unless set again; several ordered fields are joined with
 * '+', the way the server reads order_by and order.
 */
public class AuctionsApiUrlParamBuilder {

    /** Which lots with absentee bids a lot query returns. */
    public enum AbsenteeBidRequestType {
        /**
         * Its value "all" is the text that setAbsenteeBidLots sends as absentee_bids.
         */
        ALL("all");

        public final String value;

        AbsenteeBidRequestType(String value) {
            this.value = value;
        }
    }

    /**
     * The URL up to, but not including, any '?'; build() appends the query to it unchanged.
     */
    private final String mBaseUrl;
    /**
     * Maps parameter names to decoded values. LinkedHashMap keeps the order in which names were
     * first added, so parameters parsed from the URL come first. Setting a name again replaces its
     * value without moving it.
     */
    private final Map<String, String> mParams = new LinkedHashMap<>();
    /**
     * Records whether orderBy has run on this builder, so its first call replaces an
     * order_by/order pair parsed from the URL instead of extending it.
     */
    private boolean mOrderSet;

    /**
     * Keeps the URL's existing query, as dropQuery false does.
     */
    public AuctionsApiUrlParamBuilder(String url) {
        this(url, false);
    }

    /**
     * @param dropQuery when true, the query part of {@code url} is left out and only the
     *                  parameters set on this builder are sent.
     */
    public AuctionsApiUrlParamBuilder(String url, boolean dropQuery) {
        int queryStart = url.indexOf('?');
        // With no '?', the whole string is the base and the map stays empty.
        if (queryStart < 0) {
            mBaseUrl = url;
            return;
        }
        mBaseUrl = url.substring(0, queryStart);
        if (dropQuery) {
            return;
        }
        // Empty pairs, such as the one in "a=1&&b=2" or after a trailing '&', are skipped. A pair
        // without '=', such as "flag", is kept with an empty value and comes back as "flag=". A
        // repeated name keeps its last value.
        for (String pair : url.substring(queryStart + 1).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            // Names are decoded plainly, so a '+' in a name becomes a space; only values keep '+'.
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decodeKeepingPlus(pair.substring(eq + 1));
            mParams.put(name, value);
        }
    }

    /**
     * Returns the value that the query carries for the enum constant.
     */
    public static String getValue(OrderByField field) {
        return field.value;
    }

    public static String getValue(OrderValue order) {
        return order.value;
    }

    /**
     * Replaces any earlier value under the same name and keeps its position; build() sends a null
     * value as "name=".
     */
    public AuctionsApiUrlParamBuilder addParameter(String name, String value) {
        mParams.put(name, value);
        return this;
    }

    public AuctionsApiUrlParamBuilder setOffset(int offset) {
        return addParameter("offset", String.valueOf(offset));
    }

    public AuctionsApiUrlParamBuilder setPageSize(int pageSize) {
        return addParameter("page_size", String.valueOf(pageSize));
    }

    /**
     * The first call replaces an order that came with the URL; later calls add a field with its
     * direction after the ones already set.
     */
    public AuctionsApiUrlParamBuilder orderBy(OrderByField field, OrderValue order) {
        // Example: orderBy(A, asc) on a URL that already has order_by=z replaces it with A's
        // value; a following orderBy(B, desc) gives order_by "a+b" and order "asc+desc", using the
        // fields' values.
        if (!mOrderSet || !mParams.containsKey("order_by")) {
            mParams.put("order_by", field.value);
            mParams.put("order", order.value);
            mOrderSet = true;
        } else {
            // Appends the new field and its direction in the same position, so the n-th order
            // entry stays paired with the n-th order_by entry.
            mParams.put("order_by", mParams.get("order_by") + "+" + field.value);
            mParams.put("order", mParams.get("order") + "+" + order.value);
        }
        return this;
    }

    public AuctionsApiUrlParamBuilder setFieldset(List<Fieldset> fieldsets) {
        // A null or empty list leaves any fieldset from the URL in place, unlike setCategories,
        // which removes it.
        if (fieldsets == null || fieldsets.isEmpty()) {
            return this;
        }
        StringBuilder value = new StringBuilder();
        for (Fieldset fieldset : fieldsets) {
            if (value.length() > 0) {
                value.append(',');
            }
            // Locale.US makes the lower-casing the same on every device; a Turkish locale, for
            // example, would otherwise turn 'I' into a dotless i.
            value.append(fieldset.name().toLowerCase(Locale.US));
        }
        return addParameter("fieldset", value.toString());
    }

    public AuctionsApiUrlParamBuilder goToLot(String lotNumber) {
        return addParameter("go_to_lot", lotNumber);
    }

    public AuctionsApiUrlParamBuilder setCategories(List<CategorySummaryEntry> categories) {
        // A null or empty list removes a categories filter that came with the URL.
        if (categories == null || categories.isEmpty()) {
            mParams.remove("categories");
            return this;
        }
        StringBuilder value = new StringBuilder();
        for (CategorySummaryEntry category : categories) {
            if (value.length() > 0) {
                value.append(',');
            }
            // The ids are joined by commas; ids 3 and 7 give "3,7", which build() sends as
            // "3%2C7".
            value.append(category.getId());
        }
        return addParameter("categories", value.toString());
    }

    public AuctionsApiUrlParamBuilder setArtist(String artist) {
        return addParameter("artist", artist);
    }

    public AuctionsApiUrlParamBuilder setWatched(BooleanQueryValue watched) {
        return addParameter("watched", watched.value);
    }

    public AuctionsApiUrlParamBuilder setWatchedArtist(BooleanQueryValue watched) {
        return addParameter("watched_artist", watched.value);
    }

    public AuctionsApiUrlParamBuilder setAllLots() {
        return addParameter("all_lots", "true");
    }

    public AuctionsApiUrlParamBuilder setWonOnly() {
        return addParameter("won", "true");
    }

    public AuctionsApiUrlParamBuilder setLostOnly() {
        return addParameter("lost", "true");
    }

    public AuctionsApiUrlParamBuilder setStatus(StatusField status) {
        return addParameter("status", status.value);
    }

    public AuctionsApiUrlParamBuilder setAbsenteeBidLots(AbsenteeBidRequestType type) {
        return addParameter("absentee_bids", type.value);
    }

    public AuctionsApiUrlParamBuilder setBidGroup(String groupName) {
        return addParameter("bid_group", groupName);
    }

    public AuctionsApiUrlParamBuilder setBottleSize(String bottleSize) {
        return addParameter("bottle_size", bottleSize);
    }

    public AuctionsApiUrlParamBuilder setMixedLots() {
        return addParameter("mixed_lots", "true");
    }

    public AuctionsApiUrlParamBuilder setMixedLotsNever() {
        return addParameter("mixed_lots", "never");
    }

    /**
     * Always sends the fixed value cardboard; the method takes no argument.
     */
    public AuctionsApiUrlParamBuilder setPackageType() {
        return addParameter("package_type", "cardboard");
    }

    public AuctionsApiUrlParamBuilder setSingleBottleLots() {
        return addParameter("single_bottle", "true");
    }

    public AuctionsApiUrlParamBuilder setPerfectConditionForOtherFilter() {
        return addParameter("perfect_condition", "true");
    }

    public AuctionsApiUrlParamBuilder setHasTimedLiveBids() {
        return addParameter("has_timed_live_bids", "false");
    }

    public AuctionsApiUrlParamBuilder setVintageRangeHigh(String year) {
        return addParameter("vintage_range_high", year);
    }

    public AuctionsApiUrlParamBuilder setVintageRangeLow(String year) {
        return addParameter("vintage_range_low", year);
    }

    public AuctionsApiUrlParamBuilder setVintageYearHigh(String year) {
        return addParameter("vintage_year_high", year);
    }

    public AuctionsApiUrlParamBuilder setVintageYearLow(String year) {
        return addParameter("vintage_year_low", year);
    }

    /**
     * The URL with every parameter; '+' between ordered fields stays literal, everything else is
     * URL-encoded.
     */
    public String build() {
        // With no parameters, the base is returned without a '?'.
        if (mParams.isEmpty()) {
            return mBaseUrl;
        }
        StringBuilder url = new StringBuilder(mBaseUrl).append('?');
        boolean first = true;
        for (Map.Entry<String, String> param : mParams.entrySet()) {
            if (!first) {
                url.append('&');
            }
            first = false;
            url.append(encode(param.getKey())).append('=');
            String value = param.getValue() == null ? "" : param.getValue();
            // The -1 limit keeps empty pieces, so "x+" stays "x+". Each piece is encoded on its
            // own and the '+' between pieces stays literal; for example, "a+b/c" becomes
            // "a+b%2Fc".
            String[] parts = value.split("\\+", -1);
            for (int i = 0; i < parts.length; i++) {
                if (i > 0) {
                    url.append('+');
                }
                url.append(encode(parts[i]));
            }
        }
        return url.toString();
    }

    private static String encode(String text) {
        try {
            // UTF-8 is always available on the JVM, so the wrapped exception is not expected in
            // practice.
            return URLEncoder.encode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decodes a value but keeps a literal '+' as the separator of ordered fields. */
    private static String decodeKeepingPlus(String text) {
        // URLDecoder reads '+' as a space. Turning '+' into %2B first makes it decode back to '+',
        // so "x+y" becomes "x%2By" and then "x+y", and build() can send it again as the separator.
        return decode(text.replace("+", "%2B"));
    }
}
