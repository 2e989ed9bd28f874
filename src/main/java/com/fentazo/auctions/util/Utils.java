/*
 * Static helpers used across the auction app: unit and text conversions, HTML and span formatting,
 * keyboard and toolbar styling, country and postal-code lookups, bid-table JSON handling,
 * image-viewer and web-page launches, card tokenisation and setup-intent confirmation, and
 * static-pages host selection. The class keeps no mutable state and holds only constants. Some
 * methods work in pairs: writeBidTableToParcel and readBidTableFromParcel must be called in
 * matching order, and colorizeToolbar relies on private helpers that tint the overflow button
 * after the next layout and recolour text menu items after a post. Toolbar colours come from the
 * application's BrandingController when one exists.
 */
package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Parcel;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.ImageReviewActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.bolt.consumersdk.CCConsumer;
import com.bolt.consumersdk.CCConsumerTokenCallback;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.model.Address;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public final class Utils {

    public static final String TAG = Utils.class.getSimpleName();
    public static final int ABLY_STATUS_CHECK_API_MIN_INTERVAL = 2;
    public static final int ABLY_STATUS_CHECK_API_DEFAULT_INTERVAL = 5;
    public static final String EVENT_MESSAGING_SERVICE_ABLY = "ably";
    public static final String EVENT_MESSAGING_SERVICE_EVENT_WS = "eventws";
    /**
     * Months below this value get a leading zero in getValidMonthFormat, so single-digit months
     * are always written with two digits.
     */
    public static final int CARD_EXPIRY_MONTH_VALIDATION = 10;
    /**
     * Two-digit, zero-padded integer pattern used by getValidMonthFormat; for example, 7 becomes
     * "07".
     */
    public static final String DECIMAL_FORMAT = "%02d";

    /**
     * ClickableSpan whose onClick does nothing, so it styles a range without acting on taps.
     */
    public static class CustomClickableSpan extends ClickableSpan {

        /**
         * Does not call super, so the span keeps the text's normal colour instead of the link
         * colour, and it also draws no underline.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false); // set to false to remove underline
        }

        @Override
        public void onClick(View widget) {
        }

    }

    /**
     * Returns -1 when the text cannot be parsed as a float, rather than throwing.
     */
    public static float convert(String str) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException nfe) {
            return -1;
        }
    }

    /**
     * Example: 10 inches gives 25.4 centimetres.
     */
    public static float convertInchesToCentimetres(float inches) {
        return inches * 2.54f;
    }

    /**
     * 0.3937 is close to, but not exactly, 1/2.54, so a round trip drifts slightly: 25.4 cm gives
     * about 9.99998 in.
     */
    public static float convertCentimetresToInches(float centimetres) {
        return centimetres * 0.3937f;
    }

    /**
     * Hides the keyboard for whichever view currently has focus; any failure is logged and
     * ignored.
     */
    public static void hideSoftKeyboard(Activity activity) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        try {
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 2);
        } catch (Exception e) {
            Log.e(TAG, "Failed to hide the softKeyboard: " + e);
        }
    }

    /**
     * Variant for when the caller knows which view owns the keyboard; it uses that view's window
     * token instead of the current focus.
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) activity.getSystemService(
                        Activity.INPUT_METHOD_SERVICE);
        try {
            inputMethodManager.hideSoftInputFromWindow(
                    view.getWindowToken(), 2);
        } catch (Exception e) {
            Log.e(TAG, "Failed to hide the softKeyboard: " + e);
        }
    }

    /**
     * Reads the system display metrics, so the value is the full display height in pixels and not
     * the height of the activity's window.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Reads the stream line by line and adds a newline after every line, including the last one,
     * so "\r\n" line endings become "\n". On an IOException it returns whatever was read so far.
     * The stream is closed in every case, and the default charset is used for decoding.
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;

        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Null-safe equality in which a null on either side gives false, so two nulls do not count as
     * equal.
     */
    public static boolean equals(String s1, String s2) {
        return s1 != null && s2 != null && s1.equals(s2);
    }

    /**
     * Decodes a fixed Base64 constant without padding or wrapping and removes every newline
     * character from the decoded text.
     */
    public static String getEncryptionKey() {
        byte[] decoded = Base64.decode("abcdef".getBytes(), Base64.NO_PADDING | Base64.NO_WRAP);
        return new String(decoded).replaceAll("\\n", "");
    }

    /**
     * Returns true only when there is an active network and it reports that it is connected; a
     * missing active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Uses a separate string resource when the quantity is zero, instead of the plural resource's
     * forms; for any other quantity the caller's format arguments fill the plural string.
     */
    public static String getQuantityStringZero(Resources res, @PluralsRes int plurals, @StringRes int emptyStringId, int quantity, Object... formatArgs) {
        if (quantity == 0) {
            return res.getString(emptyStringId);
        } else {
            return res.getQuantityString(plurals, quantity, formatArgs);
        }
    }

    /**
     * Same as the method above, but the quantity itself is the only format argument; for example,
     * quantity 3 formats the plural string with 3.
     */
    public static String getQuantityStringZero(Resources res, @PluralsRes int plurals, @StringRes int emptyStringId, int quantity) {
        if (quantity == 0) {
            return res.getString(emptyStringId);
        } else {
            return res.getQuantityString(plurals, quantity, quantity);
        }
    }

    public static boolean isEmpty(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * Returns a colour resource id, not a colour value. The hours are the remainder after whole
     * days, so they are always under 24 for non-negative input, and red is chosen exactly when
     * less than one full day is left. Example: 5 h (18,000,000 ms) gives days 0 and hours 5, so
     * red; 30 h gives days 1 and hours 6, so blue. An auction that has not started always gets
     * black.
     */
    public static int getLotPriceColorUsingTime(long timeLeft, boolean isAuctionStarted) {
        int colorState = -1;
        long timeLeftInDays = TimeUnit.DAYS.convert(timeLeft, TimeUnit.MILLISECONDS);
        long timeLeftInHours = TimeUnit.HOURS.convert(timeLeft -
                timeLeftInDays * 24 * 60 * 60 * 1000, TimeUnit.MILLISECONDS);

        if (isAuctionStarted) {
            if (timeLeftInHours <= 24 && timeLeftInDays == 0) {
                colorState = R.color.red_lot_price_ongoing;
            } else {
                colorState = R.color.blue_lot_price_ongoing;
            }
        } else {
            colorState = R.color.black;
        }
        return colorState;
    }

    /**
     * Null or empty input becomes empty text. Raw newlines turn into line breaks because HTML
     * rendering otherwise collapses them.
     */
    public static Spanned getStringFromHtml(String source) {
        source = isEmpty(source) ? "" : source;
        source = source.replace("\n", "<br />");

        // API 24 is Android N, the first level with the flags overload; older levels use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(source, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(source);
        }
    }

    public static boolean isTestBuild() {
        return false;
    }

    /**
     * Returns null for null or empty input; otherwise it returns the plain text left after HTML
     * parsing, with tags removed and entities resolved.
     */
    public static String stripHtml(String html) {
        if(TextUtils.isEmpty(html)) return null;
        if(Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString();
        } else {
            return Html.fromHtml(html).toString();
        }
    }

    /**
     * Opens the page in the in-app WebViewActivity as a non-top-level screen. It always returns
     * null.
     */
    private static Void openWebPageIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, url);
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        context.startActivity(intent);
        return null;
    }

    public static Void openWebPage(Context context, String url) {
        return openWebPageIntent(context, url);
    }

    @SuppressLint("DefaultLocale")
    public static String getValidMonthFormat(int expMonth) {
        return expMonth < CARD_EXPIRY_MONTH_VALIDATION ? String.format(DECIMAL_FORMAT, expMonth) : String.valueOf(expMonth);
    }

    /**
     * Matches a country name against each available locale's display country in the default
     * locale, ignoring case. It returns the code of the first match, for example "france" gives
     * "FR" under an English default locale. It returns null when nothing matches or the input is
     * null.
     */
    public static String getCountryCodeFromCountryJSON(String sCountry) {
        if (sCountry != null) {
            String sCountryCode = null;

            Locale[] locales = Locale.getAvailableLocales();
            for (Locale locale : locales) {
                if (locale.getDisplayCountry().equalsIgnoreCase(sCountry)) {
                    sCountryCode = locale.getCountry();
                    break;
                }
            }
            return sCountryCode;
        } else {
            return null;
        }
    }

    @Nullable
    public static String getCountryNameFromCountryCode(String countryCode) {
        Locale[] locales = Locale.getAvailableLocales();
        for (Locale locale : locales) {
            if (countryCode.equals(locale.getCountry())) {
                return locale.getDisplayCountry();
            }
        }
        return null;
    }

    /**
     * Callers must use the returned drawable, because DrawableCompat.wrap may return a new wrapper
     * rather than the source.
     */
    public static Drawable changeDrawableTint(Drawable sourceDrawable, int tintColor) {
        Drawable drawable = DrawableCompat.wrap(sourceDrawable);

        // A zero color means no custom tint
        if (tintColor != Color.TRANSPARENT) {
            DrawableCompat.setTintList(drawable, ColorStateList.valueOf(tintColor));
        }

        return drawable;
    }

    /**
     * Colour stays 0 when no ColorManager is available. The tint and text helpers both treat 0 as
     * "leave as is", so icons and titles keep their theme colours in that case.
     */
    public static void colorizeToolbar(final BaseActivity activity) {
        ColorManager colorManager = null;
        int colorFilterRGB = 0;
        Toolbar toolbar = activity.getToolbar();

        BaseApplication app = BaseApplication.getAppInstance();
        if (app != null) {
            BrandingController controller = app.getBrandingController();
            colorManager = controller != null ? controller.getColorManager() : null;
        }
        if (colorManager != null) {
            colorFilterRGB = colorManager.getNavigationBarTextColor();
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(colorFilterRGB, PorterDuff.Mode.MULTIPLY);

            toolbar.setTitleTextColor(colorFilterRGB);
            toolbar.setSubtitleTextColor(colorFilterRGB);

            // The overflow button does not exist until layout, so this only registers a one-shot
            // layout listener.
            setOverflowButtonColor(activity, colorFilter);
        }

        // Items with icons are tinted at once. Text-only items are styled through post, so the
        // change runs after the menu view's pending work, when its item views can be reached.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View v = toolbar.getChildAt(i);
            if (v instanceof ActionMenuView) {
                ActionMenuView actionMenuView = (ActionMenuView) v;
                for (int j = 0; j < actionMenuView.getMenu().size(); j++) {
                    MenuItem menuItem = actionMenuView.getMenu().getItem(j);
                    Drawable menuItemDrawable = menuItem.getIcon();
                    if (menuItemDrawable != null) {
                        menuItem.setIcon(Utils.changeDrawableTint(menuItemDrawable, colorFilterRGB));
                    } else {
                        final int finalColor = colorFilterRGB;
                        actionMenuView.post(() -> applyMenuItemTextStyle(actionMenuView, menuItem, finalColor));
                    }
                }
            }
        }
    }

    public static void applyMenuItemStyle(ActionMenuView actionMenuView, MenuItem menuItem, int color) {
        applyMenuItemTextStyle(actionMenuView, menuItem, color);
    }

    /**
     * The listener removes itself before doing any work, so it runs only once. It finds the
     * overflow button by the appcompat content description and tints the first match. If nothing
     * matches, it does nothing.
     */
    private static void setOverflowButtonColor(final Activity activity, final PorterDuffColorFilter colorFilter) {
        final String overflowDescription = activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description);
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                final ArrayList<View> outViews = new ArrayList<View>();
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                decorView.findViewsWithText(outViews, overflowDescription, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (outViews.isEmpty()) {
                    return;
                }
                ImageView overflow = (ImageView) outViews.get(0);
                overflow.setColorFilter(colorFilter);
            }
        });
    }

    /**
     * Walks every ActionMenuItemView child of the menu view. A colour of 0 leaves the text colour
     * unchanged.
     */
    private static void applyMenuItemTextStyle(ActionMenuView actionMenuView, MenuItem menuItem, int color) {
        for (int i = 0; i < actionMenuView.getChildCount(); i++) {
            View menuItemView = actionMenuView.getChildAt(i);
            if (menuItemView instanceof ActionMenuItemView) {
                // Set the ActionMenuItemView title text color
                ActionMenuItemView actionMenuItemView = (ActionMenuItemView) menuItemView;
                SpannableString s = new SpannableString(menuItem.getTitle().toString());
                s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
                if (color != 0) {
                    actionMenuItemView.setTextColor(color);
                }
            }
        }
    }

    /**
     * The type must be non-null and match exactly, case included. An unknown type gives empty text
     * while the bullet is still shown, filtered with -1. The bullet padding is 10 pixels.
     */
    public static void setCommodityTypeString(Context context, String type, TextView view) {
        SpannableString content = new SpannableString("");
        int lotTextColor = -1;
        if (type.equals("gold")) {
            content = new SpannableString(context.getString(R.string.commodity_type_gold));
            lotTextColor = context.getResources().getColor(R.color.commodity_type_gold);
        }
        if (type.equals("palladium")) {
            content = new SpannableString(context.getString(R.string.commodity_type_palladium));
            lotTextColor = context.getResources().getColor(R.color.commodity_type_palladium);

        }
        if (type.equals("silver")) {
            content = new SpannableString(context.getString(R.string.commodity_type_silver));
            lotTextColor = context.getResources().getColor(R.color.commodity_type_silver);

        }
        if (type.equals("platinum")) {
            content = new SpannableString(context.getString(R.string.commodity_type_platinum));
            lotTextColor = context.getResources().getColor(R.color.commodity_type_platinum);

        }
        view.setText(content);
        Drawable top = context.getResources().getDrawable(R.drawable.shape_bullet);
        top.setColorFilter(lotTextColor, PorterDuff.Mode.SRC_ATOP);
        view.setCompoundDrawablesWithIntrinsicBounds(top, null, null, null);
        view.setCompoundDrawablePadding(10);
    }

    /**
     * Only the loaded font's style flags reach the text, through a StyleSpan over [start, end).
     * The end is exclusive, so start 0 and end 3 cover the first three characters.
     */
    public static SpannableString setCustomFontTypeSpan(Context context, String text, int start, int end, int fontType) {
        SpannableString spanString = new SpannableString(text);
        Typeface fontFace = ResourcesCompat.getFont(context, fontType);
        StyleSpan style = new StyleSpan(fontFace.getStyle());
        spanString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Two-range form of the method above; each range takes the style flags of its own font
     * resource.
     */
    public static SpannableString setCustomFontTypeSpan(Context context, String text, int start, int end, int fontType, int start1, int end1, int fontType1) {
        SpannableString spanString = new SpannableString(text);
        Typeface fontFace = ResourcesCompat.getFont(context, fontType);
        StyleSpan style = new StyleSpan(fontFace.getStyle());

        Typeface fontFace1 = ResourcesCompat.getFont(context, fontType1);
        StyleSpan style1 = new StyleSpan(fontFace1.getStyle());

        spanString.setSpan(style, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(style1, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanString;
    }

    /**
     * Bolds everything up to and including the first colon. For "Lot: 12", the colon index is 3,
     * so the span covers 0..4, which is "Lot:". Null, empty, or colon-free text is returned
     * unchanged.
     */
    public static CharSequence makeBoldTextUpToColon(String text) {
        if (!TextUtils.isEmpty(text) && text.contains(":")) {
            int colonIndex = text.indexOf(":");
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, colonIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }
        return text;
    }

    /**
     * Links inside the HTML open in the in-app web view instead of an external browser.
     */
    public static void setTextViewHTMLLinks(final Context context, final TextView textView, String text) {
        TextViewUtils.setTextViewHTMLLinks(textView, text, url -> openWebPageIntent(context, url));
    }

    /**
     * Unlike getStringFromHtml, this does not replace null and does not turn newlines into breaks.
     */
    public static Spanned getSpannedText(String text) {
        if (Build.VERSION.SDK_INT >= 24) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    @SuppressWarnings("deprecation")
    public static Spanned convertHtmlString(String text) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(text);
        }
    }

    /**
     * Uses the system display density and truncates the result. Example: 10 dp at density 2.625
     * gives 26.25, which becomes 26 px.
     */
    public static int convertDpToPx(int valueInDp) {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return (int) (valueInDp * metrics.density);
    }

    /**
     * Prefers the app's external cache, which is null when shared storage is unavailable, and
     * falls back to the internal cache.
     */
    public static File getCameraCacheDir(Context context) {
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) return cacheDir;
        return context.getCacheDir();
    }

    /**
     * Returns null when the path's extension has no known MIME mapping.
     */
    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        String mime = null;
        if (extension != null) {
            MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
            mime = mimeTypeMap.getMimeTypeFromExtension(extension);
        }
        return mime;
    }

    /**
     * When useCrop is true this always returns CENTER_INSIDE; otherwise it returns the caller's
     * scale type.
     */
    public static ImageView.ScaleType getThumbnailScaleType(boolean useCrop, ImageView.ScaleType defaultScale) {
        return useCrop ? ImageView.ScaleType.CENTER_INSIDE : defaultScale;
    }

    @Nullable
    public static String getEstimateValueText(AuctionLotSummaryEntry item) {

        CurrencyValue currencyValueLow = item.getEstimateLow();
        CurrencyValue currencyValueHigh = item.getEstimateHigh();
        CurrencyValue highValue = currencyValueHigh != null ? currencyValueHigh : currencyValueLow;

        String oStrEstimate = "";

        if (CurrencyUtils.isInvalidCurrencyValue(currencyValueLow) && CurrencyUtils.isInvalidCurrencyValue(highValue)) {
            return oStrEstimate;
        }

        if (item.getAuction().isPercentageBidding()) {
            oStrEstimate = PercentageUtils.getEstimateString(currencyValueLow, highValue);
        } else {
            oStrEstimate = DefaultBuildRules.getInstance().getEstimateString(currencyValueLow, highValue);
        }

        return oStrEstimate;
    }

    /**
     * Accepts either a country code or an English display name. US gets the zip-code label; Canada
     * and France get the postal-code label; any other country gets the postcode label. For a
     * non-empty country, the passed throwable is replaced by a new one whose message is the
     * formatted validation error. For an empty country it is returned unchanged.
     */
    public static Throwable getPostalCodeException(String country, Throwable throwable) {
        if (!TextUtils.isEmpty(country)) {
            String postalCodeLabel;
            if (country.equals(Locale.US.getCountry()) || country.equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                postalCodeLabel = BaseApplication.getAppInstance().getString(R.string.schedule_pickup_zip_code);
            } else if (country.equals(Locale.CANADA.getCountry()) || country.equals(Locale.FRANCE.getCountry())
                    || country.equals(Locale.CANADA_FRENCH.getCountry())
                    || country.equalsIgnoreCase(Locale.CANADA.getDisplayCountry())
                    || country.equalsIgnoreCase(Locale.FRANCE.getDisplayCountry())
                    || country.equalsIgnoreCase(Locale.CANADA_FRENCH.getDisplayCountry())) {
                postalCodeLabel = BaseApplication.getAppInstance().getString(R.string.registration_address_postal_code);
            } else {
                postalCodeLabel = BaseApplication.getAppInstance().getString(R.string.registration_address_postcode);
            }
            throwable = new Throwable(String.format(BaseApplication.getAppInstance()
                    .getString(R.string.postal_code_error_validation), postalCodeLabel));
        }
        return throwable;
    }

    /**
     * Returns null when there is no bid-table JSON. Otherwise it builds one entry per JSON key, in
     * the parsed map's iteration order, each holding that key's string list.
     */
    public static BidTableEntry[] getBidTable(JsonElement bidTableElement) {
        Map<String, List<String>> map = getBidTableAsMap(bidTableElement);

        if (map == null) {
            return null;
        }

        int i = 0;
        BidTableEntry[] bidTable = new BidTableEntry[map.size()];
        for (Map.Entry<String, List<String>> mapEntry : map.entrySet()) {

            bidTable[i++] = new BidTableEntry(mapEntry.getKey(), mapEntry.getValue());
        }
        return bidTable;
    }

    /**
     * Writes the object as its JSON text, or writes null for anything that is not a JSON object.
     * It must be read back with readBidTableFromParcel at the same position.
     */
    public static void writeBidTableToParcel(Parcel parcel, JsonElement bidTableElement) {
        if (bidTableElement instanceof JsonObject) {
            parcel.writeValue(bidTableElement.toString());
        } else {
            parcel.writeValue(null);
        }
    }

    /**
     * Reverses writeBidTableToParcel by reparsing the stored JSON text. It yields null when
     * nothing was stored or when the parsed value is not an object.
     */
    public static JsonElement readBidTableFromParcel(Parcel parcel, ClassLoader classLoader) {
        JsonElement bidTableElement = null;
        String bidTableString = (String) parcel.readValue(classLoader);
        if (bidTableString != null) {
            JsonParser parser = new JsonParser();
            bidTableElement = parser.parse(bidTableString);
            if (!(bidTableElement instanceof JsonObject)) {
                bidTableElement = null;
            }
        }
        return bidTableElement;
    }

    private static Map<String, List<String>> getBidTableAsMap(JsonElement bidTableElement) {
        // A missing or JSON null element yields no map
        if (bidTableElement == null || bidTableElement instanceof JsonNull) {
            return null;
        }

        // Gson deserialises through the string form into a map of key to string list, using the
        // anonymous TypeToken to keep the generic type.
        return new Gson()
                .fromJson(bidTableElement.toString(), new TypeToken<Map<String, List<String>>>() {
                }.getType());
    }

    /**
     * Wraps each URL in an image record with id -1 and null for its other fields, then opens the
     * viewer as the array form does.
     */
    public static void openImageViewer(Activity activity, ImageView imageView, List<String> imageUrls, int position) {
        int size = imageUrls.size();
        LotImageRecord[] images = new LotImageRecord[size];
        for (int i = 0; i < size; i++) {
            images[i] = new LotImageRecord(-1, null, null, imageUrls.get(i));
        }
        openImageViewer(activity, imageView, images, position);
    }

    /**
     * Passes the list and the start position, along with the thumbnail's on-screen bounds, to the
     * image viewer. The default window animation is turned off when the viewer starts.
     */
    public static void openImageViewer(Activity activity, ImageView imageView, LotImageRecord[] images, int position) {
        ArrayList<LotImageRecord> imageList = new ArrayList<>(images.length);
        imageList.addAll(Arrays.asList(images));
        Intent intent = new Intent(activity, ImageReviewActivity.class);
        intent.putExtra(ImageReviewActivity.IMAGE_RECORDS_EXTRA, imageList);
        intent.putExtra(ImageReviewActivity.IMAGE_POSITION_EXTRA, position);
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        int left = location[0];
        int width = imageView.getWidth();
        Drawable drawable = imageView.getDrawable();
        // With no drawable the image height cannot be computed, so the viewer is not opened at
        // all.
        if (drawable == null) {
            return;
        }
        // Height of the image scaled to the view's width
        int height = (int) ((float) imageView.getWidth() / drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
        // Shifts the top edge up by the amount the scaled image is taller than the view. Example:
        // a 300-px-wide view with a 600x800 image gives a height of 400; if the view is 350 px
        // tall, the top moves up 50 px.
        int top = location[1] - (height - imageView.getHeight());
        intent.putExtra("com.fentazo.auctions.leftPos", left);
        intent.putExtra("com.fentazo.auctions.topPos", top);
        intent.putExtra("com.fentazo.auctions.width", width);
        intent.putExtra("com.fentazo.auctions.height", height);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    /**
     * Chooses "same as primary" when the home-address label is the primary label, and "same as
     * shipping" otherwise. It does nothing if either argument is null.
     */
    public static void setBillingAddressSameAs(TextView textView, ConfigurationManager config) {
        if (textView != null && config != null) {
            textView.setText(BaseApplication.getAppInstance().getString(config.getHomeAddressLabel() == R.string.home_address_label_primary ? R.string.registration_same_as_primary : R.string.registration_same_as_shipping));
        }
    }

    /**
     * Uppercases the first character and lowercases the rest using the default locale, so "hELLO
     * wORLD" becomes "Hello world". Null or empty text is returned as is.
     */
    public static String toSentenceCase(String text) {
        return !TextUtils.isEmpty(text) ? text.substring(0, 1).toUpperCase() + text.substring(1).toLowerCase() : text;
    }

    /**
     * The endpoint is set on the shared consumer API before each request, so the request goes to
     * the host configured in the build rules.
     */
    public static void generateCardConnectToken(Card cardToSave, final OnCardConnectCallback onCardConnectCallback) {
        String cardConnectBaseUrl = DefaultBuildRules.getInstance().getCardConnectBaseUrl();
        CCConsumer.getInstance().getApi().setEndPoint(cardConnectBaseUrl);

        CCConsumerCardInfo cardInfo = new CCConsumerCardInfo();
        cardInfo.setCardNumber(cardToSave.getNumber());
        cardInfo.setCvv(cardToSave.getCVC());
        // Builds an expiry of the form MM/YY: month 3 becomes "03", and the year keeps only its
        // characters from index 2 onward, so a four-digit year gives its last two digits.
        cardInfo.setExpirationDate(getValidMonthFormat(cardToSave.getExpMonth()) + "/" + cardToSave.getExpYear().toString().substring(2));

        CCConsumer.getInstance().getApi().generateAccountForCard(cardInfo, new CCConsumerTokenCallback() {
            @Override
            public void onCCConsumerTokenResponse(@NonNull CCConsumerAccount ccConsumerAccount) {
                // The boolean marks failure. On success it is false and the first argument is the
                // token; on error it is true and the first argument is the response message.
                onCardConnectCallback.onCardConnectTokenReceived(ccConsumerAccount.getToken(), false);
            }

            @Override
            public void onCCConsumerTokenResponseError(@NonNull CCConsumerError error) {
                onCardConnectCallback.onCardConnectTokenReceived(error.getResponseMessage(), true);
            }
        });
    }

    /**
     * Builds setup-intent confirmation parameters from the card number, expiry, CVC and billing
     * details, then hands them to the payment launcher. The stored country name is converted to a
     * code first and becomes null when no locale matches.
     */
    public static void callPaymentLauncherConfirmation(String clientSecret, PaymentLauncher paymentLauncher, Card cardToSave) {
        ConfirmSetupIntentParams setupIntentParams = ConfirmSetupIntentParams.create(
                PaymentMethodCreateParams.create(
                        new PaymentMethodCreateParams.Card(cardToSave.getNumber(),
                                cardToSave.getExpMonth(), cardToSave.getExpYear(),
                                cardToSave.getCVC(), null, null),
                        new PaymentMethod.BillingDetails.Builder().
                                setName(cardToSave.getName()).
                                setAddress(new Address(cardToSave.getAddressCity(), getCountryCodeFromCountryJSON(cardToSave.getAddressCountry()),
                                        cardToSave.getAddressLine1(), cardToSave.getAddressLine2(), cardToSave.getAddressZip(), cardToSave.getAddressState())).build()
                ), clientSecret);

        paymentLauncher.confirm(setupIntentParams);
    }

    public static String getLocaleStringResource(Locale requestedLocale, int resourceId, Context context) {
        // Changes a copy of the configuration so the caller's context keeps its own locale; the
        // lookup goes through a separate configuration context.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(requestedLocale);
        context = context.createConfigurationContext(configuration);
        return context.getText(resourceId).toString();
    }

    public static String getServerUrl() {
        // A pages address from the build rules wins over the brand's page hosts, as the REST
        // server's does in RESTServerPrefs.
        String staticPagesUrl = DefaultBuildRules.getInstance().getStaticPagesUrl();
        if (staticPagesUrl != null) {
            return staticPagesUrl;
        }
        // From here on the host depends on the automation flag, then the cluster number, then the
        // brand type. Clusters other than 4, 5, and 6 use the base host of each branch.
        boolean isUseStaticPageAutomation = AuthController.getInstance().isAutomatedStaticPages();
        int clusterNumber = DefaultBuildRules.getInstance().getClusterNumber();
        boolean isUAT = DefaultBuildRules.getInstance().isUat();
        boolean isDEV = DefaultBuildRules.getInstance().isDev();

        String url;

        if (isUseStaticPageAutomation) {
            url = "http://app-pages-v2-automation.static.example";
            if (clusterNumber == 4) {
                url = "http://app-pages4-v2-automation.static.example";
            } else if (clusterNumber == 5) {
                url = "http://app-pages5-v2-automation.static.example";
            } else if (clusterNumber == 6) {
                url = "http://app-pages6-v2-automation.static.example";
            }
        } else {
            boolean isStacksBrand = DefaultBuildRules.getInstance().isStacksBrand();
            if (!isStacksBrand) {
                if (clusterNumber == 4) {
                    url = "http://app-pages4.static.example/";
                } else if (clusterNumber == 5) {
                    url = "http://app-pages5.static.example";
                } else if (clusterNumber == 6) {
                    url = "http://app-pages6.static.example/";
                } else {
                    url = "http://app-pages.static.example/";
                }
            } else {
                // For stacks brands the v2 flag picks the host first, and cluster 4 then overrides
                // it, whichever flag is set.
                url = "http://app-pages.static.example/";
                if (DefaultBuildRules.getInstance().isUsingV2StaticPagesServer()) {
                    url = "http://app-pages-v2.static.example/";
                }
                if (clusterNumber == 4) {
                    url = "http://app-pages4.static.example/";
                }
            }
        }
        return url;
    }
}
