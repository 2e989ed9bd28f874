/*
 * Keeps one branding in memory and in shared preferences, and pushes its parts into three managers
 * that live as long as the controller. On construction the saved JSON is read back and applied, so
 * colours, icons and settings are ready before any download; init saves a new response and applies
 * it the same way. The managers are final and only their contents change, so a manager fetched
 * earlier sees a later branding. The static text helpers reach the branding through the
 * application instance.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.content.SharedPreferences;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.JsonParser;

import java.util.Map;

/**
 * Holds the tenant's branding (colours, icons, texts, settings) and hands its parts to the
 * screens; the last branding downloaded is kept, so the app is branded from its first screen on.
 */
public class BrandingController {

    private static final String PREFS = "branding";
    private static final String KEY_RESPONSE = "branding_response";

    private final Context mContext;
    private BrandingResponse mBrandingResponse;
    private final ColorManager mColorManager;
    private final IconManager mIconManager;
    private final ConfigurationManager mConfigurationManager;

    public BrandingController(Context context) {
        // The application context is kept so that the controller, which outlives screens, holds no
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        mColorManager = new ColorManager(mContext);
        mIconManager = new IconManager(mContext);
        mConfigurationManager = new ConfigurationManager();
        // Null when nothing has been saved yet; no branding is applied then, and
        // getBrandingResponse returns null until init.
        String saved = prefs().getString(KEY_RESPONSE, null);
        if (saved != null) {
            apply(JsonParser.getInstance().fromJson(saved, BrandingResponse.class));
        }
    }

    private SharedPreferences prefs() {
        return mContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Takes a newly downloaded branding and keeps it for the next launches. */
    public void init(BrandingResponse response) {
        // apply() writes to disk in the background; the in-memory branding is updated right after,
        // without waiting for the write.
        prefs().edit().putString(KEY_RESPONSE, JsonParser.getInstance().toJson(response)).apply();
        apply(response);
    }

    private void apply(BrandingResponse response) {
        mBrandingResponse = response;
        mColorManager.setColors(response.getColors());
        mIconManager.setIcons(response.getIcons());
        mConfigurationManager.setConfigurations(response.getConfigurations());
    }

    /** Whether the branding changed on the server after {@code lastUpdate} (milliseconds). */
    public boolean isBrandingOld(long lastUpdate) {
        // Returns false while no branding is loaded. For example, updatedAt 2000 against
        // lastUpdate 1500 gives true, and against 2000 gives false.
        return mBrandingResponse != null && mBrandingResponse.getUpdatedAt() > lastUpdate;
    }

    public BrandingResponse getBrandingResponse() {
        return mBrandingResponse;
    }

    public ColorManager getColorManager() {
        return mColorManager;
    }

    public IconManager getIconManager() {
        return mIconManager;
    }

    public ConfigurationManager getConfigurationManager() {
        return mConfigurationManager;
    }

    /** {@code text} with the app's terms replaced by the brand's words for them. */
    public static String transformToHybridText(String text) {
        if (text == null) {
            return null;
        }
        BaseApplication app = BaseApplication.getAppInstance();
        BrandingResponse response = app != null && app.getBrandingController() != null
                ? app.getBrandingController().getBrandingResponse() : null;
        Map<String, String> terms = response != null ? response.getTerms() : null;
        if (terms == null) {
            return text;
        }
        String result = text;
        for (Map.Entry<String, String> term : terms.entrySet()) {
            // Each replacement runs on text already changed by earlier terms, so when one brand
            // word contains another term, the result depends on the map's order.
            result = result.replace(term.getKey(), term.getValue());
        }
        return result;
    }

    /** {@code text} with "artist" replaced by the brand's word for it. */
    public static String transformArtistText(String text, BrandedString artist) {
        if (text == null || artist == null) {
            return text;
        }
        String singular = artist.getSingular();
        String plural = artist.getPlural();
        String result = text;
        if (plural != null) {
            // Plurals go first, because replacing "Artist" first would turn "Artists" into the
            // singular word plus "s". For example, with singular "maker" and plural "makers",
            // "Artists" becomes "Makers" and "artist" becomes "maker".
            result = result.replace("Artists", capitalize(plural)).replace("artists", plural);
        }
        if (singular != null) {
            result = result.replace("Artist", capitalize(singular)).replace("artist", singular);
        }
        return result;
    }

    private static String capitalize(String word) {
        // An empty word is returned as it is, since it has no first letter.
        return word.isEmpty() ? word : Character.toUpperCase(word.charAt(0)) + word.substring(1);
    }
}
