/*
 * Maps the branding's named colours to the colours the screens use, and builds tinted button
 * backgrounds. Every getter goes through color, which looks the name up in the map last set by
 * BrandingController and parses it. It falls back to the app's colour resource when the map is
 * absent, lacks the name or holds a value that does not parse. Until setColors is called, every
 * colour is the app's own.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Map;

/**
 * The brand's colours by use (theme, buttons, lot status labels, overlays); a colour the branding
 * does not set is the app's own colour resource.
 */
public class ColorManager {

    private final Context mContext;
    /**
     * Null until a branding is applied; each apply replaces it whole, with no merging.
     */
    private Map<String, String> mColors;

    public ColorManager(Context context) {
        mContext = context;
    }

    void setColors(Map<String, String> colors) {
        mColors = colors;
    }

    /** Whether the colours come from a downloaded branding. */
    public boolean isBrandAutomated() {
        // An empty map counts as no branding even though one was set.
        return mColors != null && !mColors.isEmpty();
    }

    /** Whether the brand uses light bars with dark text and icons. */
    public boolean isUsingWhiteTheme() {
        // Only the exact lowercase value "white" gives true; any other value, or no map, gives
        // false.
        return mColors != null && "white".equals(mColors.get("theme_style"));
    }

    public int getAuctionImageBackgroundColor() {
        return color("auction_image_background", R.color.no_image_background);
    }

    public int getBiddingLabelTextColor() {
        return color("bidding_label_text", R.color.orange);
    }

    public int getBtnTextColor() {
        return color("btn_text", R.color.white);
    }

    public int getBtnThemeColor() {
        return color("btn_theme", R.color.theme_color);
    }

    public int getBtnThemePressedColor() {
        return color("btn_theme_pressed", R.color.text_theme_color);
    }

    public int getCurrentBidLabelColor() {
        return color("current_bid_label", R.color.status_text_currentbid_premium);
    }

    public int getJoinAuctionColor() {
        return color("join_auction", R.color.live_now_blue);
    }

    public int getLoginBGColor() {
        return color("login_background", R.color.background_base_color);
    }

    /**
     * Reads the same "login_background" entry as getLoginBGColor, so both always return the same
     * colour.
     */
    public int getLoginBackgroundColor() {
        return color("login_background", R.color.background_base_color);
    }

    public int getMenuDrawerItemTintColor() {
        return color("menu_drawer_item_tint", R.color.grey_33);
    }

    public int getNavigationBarTextColor() {
        return color("navigation_bar_text", R.color.white);
    }

    public int getOutBidMaxLabelColor() {
        return color("outbid_max_label", R.color.red);
    }

    public int getOverlayBidding() {
        return color("overlay_bidding", R.color.orange);
    }

    public int getOverlayNow() {
        return color("overlay_now", R.color.live_now_blue);
    }

    public int getOverlayOutbid() {
        return color("overlay_outbid", R.color.red);
    }

    public int getOverlayWon() {
        return color("overlay_won", R.color.green_dark);
    }

    public int getReserveNotMetLabelTextColor() {
        return color("reserve_not_met_label_text", R.color.red);
    }

    public int getReservePriceLabelTextColor() {
        return color("reserve_price_label_text", R.color.green_dark);
    }

    public int getStatusBarColor() {
        return color("status_bar", R.color.theme_color);
    }

    public int getTextColorSold() {
        return color("text_sold", R.color.darker_red);
    }

    public int getThemeColor() {
        return color("theme", R.color.theme_color);
    }

    public int getWatchStarColor() {
        return color("watch_star", R.color.theme_color);
    }

    public int getWinningLabelTextColor() {
        return color("winning_label_text", R.color.green_dark);
    }

    /**
     * A button background of {@code drawableRes} in the brand's button colour, darker while
     * pressed; {@code type} names the button's colour in the branding ("TYPE_COLOR_..."), the theme
     * button colour when the branding has none for it.
     */
    public StateListDrawable getThemedButtonBackground(int drawableRes, String type) {
        // type is used directly as the map key, so a type the map lacks falls back to the theme
        // colour resource, not to the btn_theme entry.
        int normal = color(type, R.color.theme_color);
        int pressed = getBtnThemePressedColor();
        StateListDrawable states = new StateListDrawable();
        // The pressed state is added before the catch-all empty state because StateListDrawable
        // uses the first state that matches.
        states.addState(new int[]{android.R.attr.state_pressed}, tinted(drawableRes, pressed));
        states.addState(new int[]{}, tinted(drawableRes, normal));
        return states;
    }

    /** A white button background of {@code drawableRes}, for buttons on the brand colour. */
    public Drawable getThemedWhiteButtonBackground(int drawableRes) {
        // Unlike getThemedButtonBackground, this has no pressed state and ignores the branding.
        return tinted(drawableRes, ContextCompat.getColor(mContext, R.color.white));
    }

    private Drawable tinted(int drawableRes, int color) {
        // mutate gives each call its own drawable state, so tinting one button does not recolour
        // every other use of the same resource; each entry of a state list gets its own copy this
        // way.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(mContext, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    private int color(String name, int defaultColorRes) {
        String value = mColors != null ? mColors.get(name) : null;
        if (value != null) {
            try {
                // Takes the formats Color.parseColor knows, such as "#rrggbb", "#aarrggbb" and a
                // few colour names; for example, "#FF0000" gives opaque red.
                return Color.parseColor(value);
            } catch (IllegalArgumentException e) {
                // Not a colour: the app's own colour stays.
            }
        }
        // Reached when the map is absent, the name is missing, or parseColor rejects the value.
        return ContextCompat.getColor(mContext, defaultColorRes);
    }
}
