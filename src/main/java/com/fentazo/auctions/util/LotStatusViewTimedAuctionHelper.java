/*
 * Fills the bid status text of a lot in a timed auction: the text colour, a label and the amount,
 * shown as currency or as a percentage. The user's standing on the lot picks the label: winning,
 * outbid, their own proxy bid, a current timed bid, their own bid, or the starting price. Extras
 * can be added, such as a buyer's premium figure and a live bid count suffix. `active` works in
 * two passes over the same conditions: first it picks the colour and label, then it formats the
 * amount into that label. `now` does nothing, and `passed` either hides the bid view or shows a
 * passed text. It relies on `context`, `colorManager`, `isLotdetails` and `setBidViewVisible`,
 * none of which are declared in this class.
 */
package com.fentazo.auctions.util;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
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

import java.util.MissingFormatArgumentException;

/**
 * Timed-auction version of the lot status hooks; `isLotdetails` switches between the list layout
 * and the details layout in most branches below.
 */
public class LotStatusViewTimedAuctionHelper extends LotStatusViewHelper {
    public LotStatusViewTimedAuctionHelper() {
    }

    /**
     * The flag goes to the superclass and becomes `isLotdetails`, which the label and amount
     * choices below test.
     */
    public LotStatusViewTimedAuctionHelper(boolean isLotdetails) {
        super(isLotdetails);
    }

    /**
     * Gives a lowercased suffix such as "(…)" holding the plural bid-count text, or "" when no
     * suffix applies. All five conditions must hold: the lot is active, it is timed or
     * timed-then-live, the count is non-empty, this is the details screen, and the feature flag is
     * on. The count must also be above zero. For example, a count of "3" picks the quantity-3
     * plural form, with "3" as its argument. The count must be a decimal integer for
     * `Integer.parseInt`.
     */
    private String getLiveBidTimedCount(final AuctionLotSummaryEntry lot) {
        String value = "";
        final String liveBidTimeCount = lot.getLiveBidTimedCount();
        try {
            // The `&&` chain short-circuits, so later checks such as `isEmpty` only run once the
            // earlier ones have passed.
            boolean shouldShowLiveBitTimedCount = lot.isActive() && (lot.isTimedAuction() || lot.isTimedThenLiveAuction()) && !liveBidTimeCount.isEmpty() && isLotdetails &&
                    DefaultBuildRules.getInstance().isFeatureLiveBidTimedCount();
            if (shouldShowLiveBitTimedCount) {
                int noOfLiveBidTimedCount = Integer.parseInt(liveBidTimeCount);
                boolean isBidExist = noOfLiveBidTimedCount > 0;
                if (isBidExist) {
                    // The integer picks the plural form, and the original string fills that form's
                    // placeholder.
                    String liveBidTimeCountString = context.getResources().getQuantityString(R.plurals.auction_bid_count, noOfLiveBidTimedCount, liveBidTimeCount);
                    value = String.format("(%s)", liveBidTimeCountString).toLowerCase();
                }
            }
        } catch (MissingFormatArgumentException e) {
            // Only a plural string that lacks its argument is caught here; the method then returns
            // the empty string.
            e.printStackTrace();
        }
        return value;
    }

    /**
     * Timed auctions show nothing special for this state.
     */
    @Override
    public void now(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView label, TextView bid, ImageView arrow) {
    }

    /**
     * The first `if` chain sets the colour and label, and the second formats amounts into that
     * label, so the two must keep matching conditions. Label precedence is: winning, outbid, own
     * proxy bid (list view only), current timed bid, own bid, then starting bid.
     */
    @Override
    public void active(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView label, TextView bid, ImageView arrow) {
        setBidViewVisible(label, bid, true, lot.isActive());

        final boolean shouldUsePremiumLayout = DefaultBuildRules.getInstance().hasPremiumLayout();

        TimedAuctionBidEntry timedAuctionBidEntry = lot.getTimedAuctionBid();

        BidEntry bidEntry = lot.getBidEntry();
        String bidLabel = null;
        SpannableStringBuilder premiumBidLabel = null;

        bid.getContext().getString(R.string.dash);
        // A two-argument format that joins the main bid text with the live bid count suffix.
        final String combineText=bid.getContext().getString(R.string.combine_from_to_);
        // The winning labels are themselves format strings for the current bid and the user's
        // maximum bid. The premium layout wins over both the list variant and the details variant.
        if (lot.isUserWinning()) {
            if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
                bidLabel = context.getString(R.string.lot_list_winning_bid_premium);
                bid.setTextColor(colorManager.getWinningLabelTextColor());
            } else if (!isLotdetails) {
                bidLabel = context.getString(R.string.lot_list_winning_bid);
                bid.setTextColor(colorManager.getBiddingLabelTextColor());
            } else {
                bidLabel = context.getString(R.string.lot_review_winning_bid);
                bid.setTextColor(colorManager.getWinningLabelTextColor());
            }
        } else if (lot.isUserOutbid()) {
            bid.setTextColor(colorManager.getOverlayOutbid());
            if (shouldUsePremiumLayout) {
                // The length of the plain outbid text sets how far the bold span reaches, so the
                // bold covers the first that-many characters of the premium string.
                int length = context.getString(R.string.lot_review_outbid).length();
                premiumBidLabel = new SpannableStringBuilder(context.getString(R.string.lot_review_outbid_max_bid_premium));
                // `startSpan` is the index just past the first ")". For example, with ")" at index
                // 9, characters 0–9 get the outbid-max colour and the rest get the current-bid
                // colour. If there is no ")", `startSpan` is 0 and the first colour span is empty.
                int startSpan = premiumBidLabel.toString().indexOf(")") + 1;
                premiumBidLabel.setSpan(new StyleSpan(Typeface.BOLD), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                premiumBidLabel.setSpan(new ForegroundColorSpan(colorManager.getOutBidMaxLabelColor()), 0, startSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                premiumBidLabel.setSpan(new ForegroundColorSpan(colorManager.isBrandAutomated() ? colorManager.getCurrentBidLabelColor() : ContextCompat.getColor(context, R.color.status_text_currentbid_premium)), startSpan, premiumBidLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                // The visible text for this case lives in `premiumBidLabel`; `bidLabel` is only
                // set so it is not null.
                bidLabel = "";
            } else {
                bid.setTextColor(colorManager.getCurrentBidLabelColor());
                bidLabel = context.getString(R.string.lot_review_current_bid);
            }
        } else if ((null != bidEntry && bidEntry.isProxyBid() && !isLotdetails)) {
            if (DefaultBuildRules.getInstance().isStacksBrand()) {
                // For this brand, the colour follows `isProxyBidGeTimedBid`: the bidding colour
                // when it is true, the outbid colour otherwise.
                bid.setTextColor(lot.isProxyBidGeTimedBid() ? colorManager.getOverlayBidding() : colorManager.getOverlayOutbid());
            } else {
                bid.setTextColor(colorManager.getOverlayBidding());
            }
            bidLabel = context.getString(R.string.lot_review_your_proxy_bid);
        } else if (null != timedAuctionBidEntry) {
            bid.setTextColor(colorManager.getCurrentBidLabelColor());
            bidLabel = context.getString(R.string.lot_review_current_bid);
        } else if (null != bidEntry) {
            bid.setTextColor(colorManager.getOverlayBidding());
            bidLabel = context.getString(R.string.lot_review_your_bid);
        } else {
            // With no bid at all, the sold colour is the default. List view swaps it to grey when
            // starting prices are shown or the auction is timed.
            bid.setTextColor(colorManager.getTextColorSold());
            if ((DefaultBuildRules.getInstance().shouldDisplayStartingPrice()
                    || auction.isTimedAuction()
                    || auction.isTimedThenLiveAuction())
                    && !isLotdetails) {
                bid.setTextColor(ContextCompat.getColor(context, R.color.grey_b2));
            }
            bidLabel = context.getString(R.string.lot_review_startingbid);
        }

        // When percentage bidding is on, every amount below goes through `PercentageUtils` instead
        // of `CurrencyUtils`.
        final boolean showPercentageBidding = auction.isPercentageBidding();
        // With a timed bid present, its amount is formatted into the label. Without one, only the
        // user's own max bid or the lot's starting price can be shown.
        if (null != timedAuctionBidEntry) {
            String amount = timedAuctionBidEntry.getAmount(showPercentageBidding);
            String bidString = null;
            if (!showPercentageBidding) {
                CurrencyValue currentBid = new CurrencyValue(String.valueOf(amount), lot.getCurrencyCode());
                // This matches the winning-label choice above: list view, or the premium layout.
                // On the details screen without the premium layout, winning falls to the last
                // branch.
                if ((lot.isUserWinning() && !isLotdetails) ||
                        (lot.isUserWinning() && DefaultBuildRules.getInstance().hasPremiumLayout())) {
                    // If the user controller has no bid for the lot, the current amount also fills
                    // the maximum-bid placeholder.
                    BidEntry userMaxBid = BaseApplication.getAppInstance().getUserController().getUserBidForLot(lot);
                    String maxBid = (userMaxBid != null) ? userMaxBid.getMaxBid(showPercentageBidding) : amount;
                    CurrencyValue maxBidValue = new CurrencyValue(String.valueOf(maxBid), lot.getCurrencyCode());
                    bidString = String.format(bidLabel, CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), currentBid),
                            CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), maxBidValue));

                    // This branch reaches the details screen only with the premium layout, so a
                    // buyer's premium is only added in that combination.
                    boolean isBuyerPremiumExists = DefaultBuildRules.getInstance().hasBuyersPremiumSupport()
                            && !CurrencyUtils.isInvalidCurrencyValue(currentBid)
                            && lot.getAuction().getDefaultBuyersPremiumAsMap() != null
                            && isLotdetails;

                    if (isBuyerPremiumExists) {
                        CurrencyValue bPremium = new CurrencyValue(lot.getAuction().getPremiumBidValueFromPrice(currentBid.getValue()), currentBid.getCurrencyCode());
                        String bpString = CurrencyUtils.getValidatedSimpleCurrencyString(context, bPremium);
                        // This replaces the two-value winning text with a three-value one: current
                        // bid, premium on that price, and maximum bid.
                        bidString = String.format(context.getString(R.string.lot_review_winning_bid_premium), CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), currentBid), bpString, CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), maxBidValue));
                    }

                    final String liveBidTimedCount = getLiveBidTimedCount(lot);
                    if (!TextUtils.isEmpty(liveBidTimedCount)) {
                        bidString = String.format(combineText, bidString, liveBidTimedCount);
                    }

                } else if (null != bidEntry && lot.isUserOutbid() && DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    if (null != premiumBidLabel) {
                        BidEntry userMaxBid = BaseApplication.getAppInstance().getUserController().getUserBidForLot(lot);
                        String maxBid = (userMaxBid != null) ? userMaxBid.getMaxBid(showPercentageBidding) : amount;
                        CurrencyValue maxBidValue = new CurrencyValue(String.valueOf(maxBid), lot.getCurrencyCode());
                        // The max bid is inserted just before the first ")", so it takes on the
                        // outbid-max colour of the span that covers that position.
                        premiumBidLabel.insert(premiumBidLabel.toString().indexOf(")"), CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), maxBidValue));
                        String currentBidCurrencyText = CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), currentBid);

                        final String liveBidTimedCount = getLiveBidTimedCount(lot);
                        if (!TextUtils.isEmpty(liveBidTimedCount)) {
                            currentBidCurrencyText = String.format(combineText, currentBidCurrencyText, liveBidTimedCount);
                        }
                        premiumBidLabel.append(currentBidCurrencyText);
                        // The appended current-bid text, plus any count suffix, is coloured by
                        // measuring back from the end of the builder.
                        premiumBidLabel.setSpan(new ForegroundColorSpan(colorManager.isBrandAutomated() ? colorManager.getCurrentBidLabelColor() : ContextCompat.getColor(context, R.color.status_text_currentbid_premium)), premiumBidLabel.length() - currentBidCurrencyText.length(), premiumBidLabel.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        // The spannable is set directly, because HTML conversion would drop its
                        // spans.
                        bid.setText(premiumBidLabel);
                    }
                } else if ((null != bidEntry && bidEntry.isProxyBid() && !isLotdetails)) {
                    String maxBid = String.valueOf(bidEntry.getMaxBid(showPercentageBidding));
                    CurrencyValue maxBidValue = new CurrencyValue(maxBid, lot.getCurrencyCode());
                    bidString = String.format("%s %s", bidLabel,
                            CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), maxBidValue));
                } else {
                    String currentBidCurrencyText = CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), currentBid);
                    // The `<b>` tags become bold when the HTML is converted at the end. This path
                    // adds no buyer's premium.
                    if (DefaultBuildRules.getInstance().isUsingBoldCurrencyText()) {
                        bidString = String.format("%s %s", bidLabel,
                                "<b>" + currentBidCurrencyText + "</b>");
                    } else {
                        bidString = String.format("%s %s", bidLabel, currentBidCurrencyText);
                        // Here the premium also requires the user to be winning, which covers the
                        // winning case on the details screen without the premium layout.
                        boolean isBuyerPremiumExists = DefaultBuildRules.getInstance().hasBuyersPremiumSupport()
                                && !CurrencyUtils.isInvalidCurrencyValue(currentBid)
                                && lot.getAuction().getDefaultBuyersPremiumAsMap() != null
                                && isLotdetails
                                && lot.isUserWinning();

                        if (isBuyerPremiumExists) {
                            CurrencyValue bPremium = new CurrencyValue(lot.getAuction().getPremiumBidValueFromPrice(currentBid.getValue()), currentBid.getCurrencyCode());
                            String bpText = CurrencyUtils.getValidatedSimpleCurrencyString(context, bPremium);
                            // Appends the premium figure to the "label amount" text through a
                            // two-argument format.
                            bidString = String.format(context.getString(R.string.absentee_bid_view_incl_bp), bidString, bpText);
                        }
                    }

                    final String liveBidTimedCount = getLiveBidTimedCount(lot);
                    if (!TextUtils.isEmpty(liveBidTimedCount)) {
                        bidString = String.format(combineText, bidString, liveBidTimedCount);
                    }
                }
            } else {
                // `&&` binds tighter than `||`, so this condition is the same as the winning check
                // in the currency branch.
                if (lot.isUserWinning() && !isLotdetails ||
                        lot.isUserWinning() && DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    BidEntry userMaxBid = BaseApplication.getAppInstance().getUserController().getUserBidForLot(lot);
                    String maxBid = (userMaxBid != null) ? userMaxBid.getMaxBid(showPercentageBidding) : amount;
                    String currentBidText = PercentageUtils.getPercentageString(amount, 1);
                    String maxBidText = PercentageUtils.getPercentageString(maxBid,1);
                    bidString = String.format(bidLabel, currentBidText, maxBidText);
                } else if (null != bidEntry && lot.isUserOutbid() && DefaultBuildRules.getInstance().hasPremiumLayout()) {
                    if (null != premiumBidLabel) {
                        premiumBidLabel.append(PercentageUtils.getPercentageString(amount, 1));
                        bid.setText(premiumBidLabel);
                    }
                } else if ((null != bidEntry && bidEntry.isProxyBid() && !isLotdetails)) {
                    String maxBid = bidEntry.getMaxBid(showPercentageBidding);
                    bidString = String.format("%s %s", bidLabel, PercentageUtils.getPercentageString(maxBid, 1));
                } else {
                    bidString = String.format("%s %s", bidLabel, PercentageUtils.getPercentageString(amount, 1));
                }
            }
            // `bidString` is null only in the outbid-premium branch, where the text has already
            // been set or left unchanged.
            if (null != bidString) {
                bid.setText(Utils.getStringFromHtml(bidString));
            }
        } else {

            // With no timed bid, list view shows the user's own max bid after the label.
            if (null != bidEntry && !isLotdetails) {
                CurrencyValue currencyValue = bidEntry.getMaxBidCurrencyValue();
                bid.setText(Utils.getStringFromHtml(String.format("%s %s", bidLabel,
                        showPercentageBidding ? PercentageUtils.getPercentageString(bidEntry.getMaxBid(showPercentageBidding)) :
                                CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), currencyValue))));
            } else if (null != lot.getStartingPrice() && (DefaultBuildRules.getInstance().shouldDisplayStartingPrice()
                    || auction.isTimedAuction()
                    || auction.isTimedThenLiveAuction())) {
                bid.setText(Utils.convertHtmlString(String.format("%s %s", bidLabel, showPercentageBidding ?
                        PercentageUtils.getPercentageString(bidEntry.getMaxBid(showPercentageBidding)) :
                        CurrencyUtils.getValidatedSimpleCurrencyString(bid.getContext(), lot.getStartingPrice()))));
            }

        }

    }

    /**
     * Either hides the bid text completely, by clearing it and setting GONE, or shows the passed
     * text in the sold colour, depending on a build rule.
     */
    @Override
    public void passed(AuctionSummaryEntry auction, AuctionLotSummaryEntry lot, TextView label, TextView bid, ImageView arrow) {
        setBidViewVisible(label, bid, true, lot.isActive());
        if (DefaultBuildRules.getInstance().hideEndedTextForPassedState()) {
            bid.setText("");
            bid.setVisibility(View.GONE);
        } else {
            bid.setTextColor(colorManager.getTextColorSold());
            bid.setText(context.getString(R.string.lot_review_passed));
        }

    }

}
