/*
 * Compound view that inflates one of two bid-box layouts and, from the lot's bid, switches between
 * the place-bid state and the existing-bid state. setMode picks the layout and which button shows.
 * showBidEntry has to follow it, because a mode change can reinflate the content and reset every
 * part to hidden. getInfoFromBids copies the bid found in the auction registration onto the lot,
 * which showBidEntry then reads. Button taps are routed by view id to the Callbacks set with
 * setListener.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.ViewItemPlacebidBinding;
import com.fentazo.auctions.databinding.ViewItemPlacebidPremiumBinding;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Bid box of the lot detail screen: without a bid it offers the bid (or proxy bid) button; with
 * the user's bid it shows the amount with edit and group buttons. Taps go to its Callbacks.
 */
public class AbsenteeBidView extends LinearLayout implements View.OnClickListener {

    /**
     * Only PREMIUM_ABSENTEE_BID changes the layout. PROXY_BID swaps the place-bid button for the
     * proxy one. DISABLE_ABSENTEE_BID keeps the place-bid button visible but disabled.
     */
    public enum Mode {
        ABSENTEE_BID,
        PREMIUM_ABSENTEE_BID,
        PROXY_BID,
        DISABLE_ABSENTEE_BID
    }

    /**
     * The screen that handles the box's buttons.
     */
    public interface Callbacks {
        void onPlaceBidButtonClick();

        void onProxyBidButtonClick();

        void onEditButtonClick(boolean proxyBid);

        void onAddToGroupButtonClick();

        void onSubmitBidButtonClick(BidEntry bidEntry);
    }

    /**
     * Starts in the standard mode, matching the layout the constructor inflates.
     */
    private Mode mMode = Mode.ABSENTEE_BID;
    private Callbacks mListener;
    /**
     * The lot's bid as of the last showBidEntry call, kept even when that bid is not shown. Submit
     * taps are ignored while it is null.
     */
    private BidEntry mBidEntry;

    private View mBidLayout;
    private TextView mBidLabel;
    private Button mPlaceBidButton;
    private Button mProxyBidButton;
    private View mAbsenteeLayout;
    private TextView mAbsenteeLabel;
    private TextView mYouBidLabel;
    private Button mEditButton;
    private Button mEditBidButton;
    private View mGroupLayout;
    private TextView mGroupTypeLabel;
    private Button mAddToGroupButton;
    private Button mSubmitButton;

    public AbsenteeBidView(Context context) {
        this(context, null);
    }

    public AbsenteeBidView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflateContent();
    }

    /**
     * The premium mode uses the premium box layout; the others the standard one.
     */
    public void setMode(Mode mode) {
        // Reinflation is needed only when crossing into or out of the premium mode. For example,
        // PROXY_BID to ABSENTEE_BID keeps the layout, while ABSENTEE_BID to PREMIUM_ABSENTEE_BID
        // replaces it. mMode is set first because inflateContent reads it to choose the layout.
        boolean layoutChanges = (mode == Mode.PREMIUM_ABSENTEE_BID) != (mMode == Mode.PREMIUM_ABSENTEE_BID);
        mMode = mode;
        if (layoutChanges) {
            inflateContent();
        }
        // Visibility is applied after any reinflation, so the newly found buttons receive it.
        mProxyBidButton.setVisibility(mode == Mode.PROXY_BID ? VISIBLE : GONE);
        mPlaceBidButton.setVisibility(mode == Mode.PROXY_BID ? GONE : VISIBLE);
        mPlaceBidButton.setEnabled(mode != Mode.DISABLE_ABSENTEE_BID);
    }

    public Mode getMode() {
        return mMode;
    }

    public void setListener(Callbacks listener) {
        mListener = listener;
    }

    private void inflateContent() {
        // Drops the previous layout's views so a mode switch never leaves two boxes stacked; every
        // field below is then looked up again in the new tree.
        removeAllViews();
        // Inflated through its binding, which clears the layout's binding tags: left in place they
        // would be taken for the tags of the lot screen's own binding.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        ColorManager colorManager = BaseApplication.getAppInstance().getBrandingController().getColorManager();
        if (mMode == Mode.PREMIUM_ABSENTEE_BID) {
            ViewItemPlacebidPremiumBinding.inflate(inflater, this, true).setColorManager(colorManager);
        } else {
            ViewItemPlacebidBinding.inflate(inflater, this, true).setColorManager(colorManager);
        }
        mBidLayout = findViewById(R.id.view_item_placebid_bid_layout);
        mBidLabel = findViewById(R.id.view_item_placebid_bid_textview);
        mPlaceBidButton = findViewById(R.id.view_item_placebid_button);
        mProxyBidButton = findViewById(R.id.view_item_placebid_proxybutton);
        mAbsenteeLayout = findViewById(R.id.view_item_placebid_absentee_layout);
        mAbsenteeLabel = findViewById(R.id.view_item_placebid_absentee_textview);
        mYouBidLabel = findViewById(R.id.view_item_placebid_youbid_textview);
        mEditButton = findViewById(R.id.view_item_placebid_edit_button);
        mEditBidButton = findViewById(R.id.view_item_editbid_button);
        mGroupLayout = findViewById(R.id.view_item_placebid_group_layout);
        mGroupTypeLabel = findViewById(R.id.view_item_placebid_grouptype_textview);
        mAddToGroupButton = findViewById(R.id.view_item_placebid_addtogroup_button);
        mSubmitButton = findViewById(R.id.view_item_placebid_sumbit_button);
        // Listeners are attached again after each inflation, since the buttons are new objects.
        mPlaceBidButton.setOnClickListener(this);
        mProxyBidButton.setOnClickListener(this);
        mEditButton.setOnClickListener(this);
        mAddToGroupButton.setOnClickListener(this);
        mSubmitButton.setOnClickListener(this);
        // Every inflation starts in the no-bid state, and showBidEntry reveals the parts that
        // apply.
        mAbsenteeLayout.setVisibility(GONE);
        mGroupLayout.setVisibility(GONE);
        mSubmitButton.setVisibility(GONE);
        // The second place-bid form's button (its delete); the box has its own edit button.
        mEditBidButton.setVisibility(GONE);
    }

    /**
     * Names the box after the auction: an absentee bid before a live sale, a bid in a timed one.
     */
    public void handleAuctionType(AuctionLotDetailEntry lot) {
        // Without a lot or its auction, the button keeps its current text.
        if (lot == null || lot.getAuction() == null) {
            return;
        }
        if (lot.getAuction().isLiveAuction()) {
            mPlaceBidButton.setText(R.string.fragment_placebid_placebid);
        } else {
            mPlaceBidButton.setText(R.string.btnBid);
        }
    }

    /**
     * Finds the user's bid on the lot in their auction registration and keeps it on the lot.
     */
    public BidEntry getInfoFromBids(AuctionLotSummaryEntry lot) {
        // Only a found bid is written to the lot, so a lookup that finds nothing never clears a
        // bid entry the lot already has.
        BidEntry bid = lot.getBidEntryFromAuctionRegistration();
        if (bid != null) {
            lot.setBidEntry(bid);
        }
        return bid;
    }

    /**
     * Shows the lot's bid (amount, edit, group) or, without one, the bid button.
     */
    public void showBidEntry(AuctionLotSummaryEntry lot) {
        mBidEntry = lot.getBidEntry();
        boolean proxyBox = mMode == Mode.PROXY_BID;
        // A bid shows only in the box of its kind: a proxy bid in PROXY_BID mode, any other bid in
        // the other modes. A proxy bid in an absentee box, or no bid at all, gives the empty
        // place-bid state.
        boolean shown = mBidEntry != null && mBidEntry.isProxyBid() == proxyBox;
        if (!shown) {
            mBidLayout.setVisibility(VISIBLE);
            mAbsenteeLayout.setVisibility(GONE);
            mGroupLayout.setVisibility(GONE);
            mSubmitButton.setVisibility(GONE);
            mBidLabel.setText("");
            return;
        }
        mBidLayout.setVisibility(GONE);
        mAbsenteeLayout.setVisibility(VISIBLE);
        // Percentage-bidding auctions format the bid through PercentageUtils. Others format it as
        // a price in the lot's currency code.
        boolean percentage = lot.getAuction() != null && lot.getAuction().isPercentageBidding();
        String amount = mBidEntry.getMaxBid(percentage);
        String shownAmount = percentage ? PercentageUtils.getPercentageString(amount, 1)
                : CurrencyUtils.formatPriceString(new CurrencyValue(amount, lot.getCurrencyCode()));
        mYouBidLabel.setText(proxyBox ? R.string.lot_review_your_proxy_bid : R.string.lot_review_your_bid);
        mAbsenteeLabel.setText(shownAmount);
        mSubmitButton.setVisibility(VISIBLE);
        // Group bidding shows only when the build rules enable it, and never for proxy bids. A bid
        // without a group id shows the no-group text.
        boolean groups = DefaultBuildRules.getInstance().isGroupBiddingEnabled() && !proxyBox;
        mGroupLayout.setVisibility(groups ? VISIBLE : GONE);
        if (groups) {
            mGroupTypeLabel.setText(mBidEntry.getGroupId() != null ? mBidEntry.getGroupId()
                    : getContext().getString(R.string.fragment_placebid_nogroup));
        }
    }

    @Override
    public void onClick(View view) {
        // Taps made before a listener is set are dropped.
        if (mListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.view_item_placebid_button) {
            mListener.onPlaceBidButtonClick();
        } else if (id == R.id.view_item_placebid_proxybutton) {
            mListener.onProxyBidButtonClick();
        } else if (id == R.id.view_item_placebid_edit_button) {
            mListener.onEditButtonClick(mMode == Mode.PROXY_BID);
        } else if (id == R.id.view_item_placebid_addtogroup_button) {
            mListener.onAddToGroupButtonClick();
        } else if (id == R.id.view_item_placebid_sumbit_button && mBidEntry != null) {
            // Reached only with a held bid entry; a submit tap without one does nothing.
            mListener.onSubmitBidButtonClick(mBidEntry);
        }
    }
}
