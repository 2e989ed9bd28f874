/*
 * Fills a lot's bid and status views for three lot states: active, live now and passed. Each state
 * picks its text and colour from the lot's bid entries, the auction type and flags from the
 * DefaultBuildRules singleton. Timed-auction cases are handed to LotStatusViewTimedAuctionHelper,
 * and colours come from colorManager. statusView may be null and is checked before use, while
 * setBidViewVisible is called with it as given.
 */
package com.fentazo.auctions.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.TimedAuctionBidEntry;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class LotStatusViewDefaultHelper extends LotStatusViewHelper {

    public LotStatusViewDefaultHelper() {
        super();
    }

    public LotStatusViewDefaultHelper(boolean isLotDetailsView) {
        super(isLotDetailsView);
    }

    /**
     * Formats the highest bid either as a percentage string (the 1 is passed through to
     * PercentageUtils) or as a validated currency string, depending on percentage bidding.
     */
    private String getMaxBidValue(boolean showPercentageValue, BidEntry entry) {
        return showPercentageValue ? PercentageUtils.getPercentageString(entry.getMaxBid(showPercentageValue), 1) : CurrencyUtils.getValidatedSimpleCurrencyString(context, entry.getMaxBidCurrencyValue());
    }

    @Override
    public void active(AuctionSummaryEntry auctionEntry, AuctionLotSummaryEntry lotEntry, TextView bidView, TextView statusView, ImageView statusIcon) {
        BidEntry bidEntry = lotEntry.getBidEntry();
        TimedAuctionBidEntry timedBidEntry = lotEntry.getTimedAuctionBid();
        final boolean showPercentageValue = auctionEntry.isPercentageBidding();
        // A timed bid on either entry takes priority over the other branches. In that case the bid
        // view is shown here only for timed-then-live auctions under the hide-estimation rule.
        if ((bidEntry != null && bidEntry.isTimedBid()) || timedBidEntry != null) {
            if (auctionEntry.isTimedThenLiveAuction() && DefaultBuildRules.getInstance().isHideEstimationPriceWhenAnyLotStatusPresent()) {
                setBidViewVisible(bidView, statusView, true, lotEntry.isActive());
            }
            new LotStatusViewTimedAuctionHelper(isLotdetails).stateBasedStatusText(context, auctionEntry, lotEntry, statusView, statusIcon);
        } else if (bidEntry != null && !isLotdetails && !DefaultBuildRules.getInstance().hasPremiumLayout() ) {
            setBidViewVisible(bidView, statusView, true, lotEntry.isActive());
            if (statusView != null) {
                int resId = bidEntry.isProxyBid() ? R.string.bid_lots_your_proxy_bid : R.string.bid_lots_your_bid;
                statusView.setText(Utils.getStringFromHtml(context.getString(resId, getMaxBidValue(showPercentageValue, bidEntry))));
                final int colorOverlayBidding = colorManager.getOverlayBidding();
                statusView.setTextColor(colorOverlayBidding);
            }
        } else if (bidEntry != null && (DefaultBuildRules.getInstance().hasPremiumLayout() || DefaultBuildRules.getInstance().isBonhamsBrand())) {
            setBidViewVisible(bidView, statusView, true, lotEntry.isActive());
            if (statusView != null) {
                statusView.setText(Utils.getStringFromHtml(context.getString(R.string.bid_lots_bidding, getMaxBidValue(showPercentageValue, bidEntry))));
                String maxBid = bidEntry.getMaxBid();
                // Appends a premium-inclusive amount only for live auctions in the details view
                // with buyer's premium support, a non-empty max bid and a default premium map. The
                // format takes the text just set plus the converted amount.
                if ((DefaultBuildRules.getInstance().hasBuyersPremiumSupport() && isLotdetails) && auctionEntry.isLiveAuction()
                        && !TextUtils.isEmpty(maxBid) && auctionEntry.getDefaultBuyersPremiumAsMap() != null) {
                    String maxBidWithBuyersPremium = auctionEntry.getPremiumBidValueFromPrice(maxBid);
                    final String maxBidWithBuyersPremiumStr = CurrencyUtils.getValidatedSimpleCurrencyString(context, new CurrencyValue(maxBidWithBuyersPremium, lotEntry.getCurrencyCode()));
                    statusView.setText(context.getString(R.string.absentee_bid_view_incl_bp, statusView.getText().toString(), maxBidWithBuyersPremiumStr));
                }
                // This branch uses the "won" overlay colour, unlike the bidding colour in the
                // branch above.
                final int colorOverlayBidding = colorManager.getOverlayWon();
                statusView.setTextColor(colorOverlayBidding);
            }
        } else {
            // Reached when there is no bid entry, or when a details-view bid fails both the
            // premium-layout and brand checks.
            setBidViewVisible(bidView, statusView, false, lotEntry.isActive());
        }
    }

    @Override
    public void now(AuctionSummaryEntry auctionEntry, AuctionLotSummaryEntry lotEntry, TextView bidView, TextView statusView, ImageView statusIcon) {
        //'Live Now'
        setBidViewVisible(bidView, statusView, true, lotEntry.isActive());
        if (statusView != null) {
            // With the brand check, the label is parsed as HTML and the colour is either a fixed
            // resource or the overlay colour, chosen by the custom-colour rule. Otherwise the
            // plain string is used.
            if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
                if (DefaultBuildRules.getInstance().isUsingCustomLiveNowColor()) {
                    statusView.setTextColor(ContextCompat.getColor(context, R.color.live_now_blue));
                } else {
                    statusView.setTextColor(colorManager.getOverlayNow());
                }
                statusView.setText(Utils.getStringFromHtml(context.getString(R.string.label_livenow)));
            } else {
                final int colorOverlayNow = colorManager.getOverlayNow();
                statusView.setTextColor(colorOverlayNow);
                statusView.setText(context.getString(R.string.label_livenow));
            }

        }
    }

    @Override
    public void passed(AuctionSummaryEntry auctionEntry, AuctionLotSummaryEntry lotEntry, TextView bidView, TextView statusView, ImageView statusIcon) {
        setBidViewVisible(bidView, statusView, true, lotEntry.isActive());
        // Timed-then-live auctions take their passed text from the timed-auction helper instead of
        // the generic label.
        if (auctionEntry.isTimedThenLiveAuction()) {
            new LotStatusViewTimedAuctionHelper().stateBasedStatusText(context, auctionEntry, lotEntry, statusView, statusIcon);
        } else {
            if (statusView != null) {
                // Under this rule the status text is blanked and the view removed from layout.
                // Otherwise it shows the passed label in the sold text colour.
                if (DefaultBuildRules.getInstance().hideEndedTextForPassedState()) {
                    statusView.setText("");
                    statusView.setVisibility(View.GONE);
                } else {
                    final int colorTextSold = colorManager.getTextColorSold();
                    statusView.setTextColor(colorTextSold);
                    statusView.setText(context.getString(R.string.lot_review_passed));
                }
            }
        }
    }
}
