/*
 * A lazily created singleton whose stateBasedOverlay clears the overlay, then either hides it or
 * sets its text and bar colour from the first matching lot state. Colours come from the app's
 * BrandingController colour manager when one can be reached, and from colour resources otherwise.
 */
package com.fentazo.auctions.ui.widget;

import android.view.View;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Sets the label drawn over a lot's thumbnail from the lot's state: live now, won, sold, passed,
 * winning or outbid; a lot in none of these states has no label.
 */
public final class OverlayViewHelper {

    private static OverlayViewHelper instance;

    /**
     * synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized OverlayViewHelper getInstance() {
        if (instance == null) {
            instance = new OverlayViewHelper();
        }
        return instance;
    }

    public void stateBasedOverlay(AuctionLotSummaryEntry lot, OverlayView overlay, View thumbnail) {
        stateBasedOverlay(lot, overlay, thumbnail, -1);
    }

    /**
     * @param groupIndex index of the lot in its lot group, or -1; grouped lots carry their
     *                   group's label on the first lot only
     */
    public void stateBasedOverlay(AuctionLotSummaryEntry lot, OverlayView overlay, View thumbnail, int groupIndex) {
        if (overlay == null) {
            return;
        }
        overlay.clearState();
        // Fake lots and grouped lots after the first (groupIndex 1, 2 and so on) are hidden. Both
        // -1 and 0 show a label.
        if (lot == null || lot.isFake() || groupIndex > 0) {
            overlay.setVisibility(View.GONE);
            return;
        }
        BrandingController branding = BaseApplication.getAppInstance() != null
                ? BaseApplication.getAppInstance().getBrandingController() : null;
        ColorManager colors = branding != null ? branding.getColorManager() : null;

        int textResId;
        int color;
        // The order of the checks sets priority when several states hold: a lot that is both live
        // and won shows "live now", and a won lot that is also sold shows "won".
        if (lot.isLive()) {
            textResId = R.string.label_livenow;
            color = colors != null ? colors.getOverlayNow() : overlay.getResources().getColor(R.color.overlay_now);
        } else if (lot.isWon()) {
            textResId = R.string.overlay_won;
            color = colors != null ? colors.getOverlayWon() : overlay.getResources().getColor(R.color.overlay_won);
        } else if (lot.isSold()) {
            textResId = R.string.overlay_sold;
            // Sold and passed always use the closed colour resource; branding does not change
            // them.
            color = overlay.getResources().getColor(R.color.overlay_closed);
        } else if (lot.isPassed()) {
            textResId = R.string.overlay_passed;
            color = overlay.getResources().getColor(R.color.overlay_closed);
        } else if (lot.isUserWinning()) {
            textResId = R.string.overlay_winning;
            color = colors != null ? colors.getOverlayBidding() : overlay.getResources().getColor(R.color.overlay_bidding);
        } else if (lot.isUserOutbid()) {
            textResId = R.string.overlay_outbid;
            color = colors != null ? colors.getOverlayOutbid() : overlay.getResources().getColor(R.color.overlay_outbid);
        } else {
            overlay.setVisibility(View.GONE);
            return;
        }
        overlay.setTextResource(textResId);
        overlay.setOverlayBarColor(color);
        overlay.setVisibility(View.VISIBLE);
    }
}
