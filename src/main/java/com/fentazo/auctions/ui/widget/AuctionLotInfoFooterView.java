/*
 * Footer label that shows the lot's identity and its current bid in one formatted string.
 * updateAuctionInfoFooterContainer unwraps a LotWrapper and delegates to
 * updateAuctionInfoFooterCurrentBid. That method formats the bid as a percentage or as a currency
 * amount, depending on the lot's auction.
 */
package com.fentazo.auctions.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.fentazo.auctions.databinding.ViewAuctioninfoFooterBinding;
import com.fentazo.auctions.lot_group.entities.LotWrapper;
import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.CurrencyUtils;
import com.fentazo.auctions.util.PercentageUtils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.math.BigDecimal;

/**
 * The footer of the live sale shown in place of the bid slider: the lot on the block and its
 * current bid.
 */
public class AuctionLotInfoFooterView extends FrameLayout {

    private final ViewAuctioninfoFooterBinding mBinding;

    public AuctionLotInfoFooterView(Context context) {
        this(context, null);
    }

    public AuctionLotInfoFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = ViewAuctioninfoFooterBinding.inflate(LayoutInflater.from(context), this, true);
        // Branding colours are bound only outside the layout editor's preview.
        if (!isInEditMode()) {
            mBinding.setColorManager(BaseApplication.getAppInstance().getBrandingController().getColorManager());
        }
    }

    /** Shows the wrapper's lot (or group) with the current bid. */
    public void updateAuctionInfoFooterContainer(LotWrapper lotWrapper, BigDecimal currentBid) {
        // A null wrapper leaves the footer unchanged, unlike a null lot, which clears it.
        if (lotWrapper != null) {
            updateAuctionInfoFooterCurrentBid(lotWrapper.getLot(), currentBid);
        }
    }

    /** A null current bid shows "-". */
    public void updateAuctionInfoFooterCurrentBid(AuctionLotDetailEntry lot, BigDecimal currentBid) {
        if (lot == null) {
            mBinding.lblFooter.setText(null);
            return;
        }
        // The dash stays when either the bid or the lot's auction is missing, since the auction
        // decides both the format and the currency.
        String bidText = "-";
        AuctionSummaryEntry auction = lot.getAuction();
        if (currentBid != null && auction != null) {
            bidText = auction.isPercentageBidding()
                    ? PercentageUtils.getPercentageString(currentBid)
                    : CurrencyUtils.getSimpleCurrencyString(currentBid, auction);
        }
        mBinding.lblFooter.setText(getContext().getString(R.string.live_sales_footer_lot_current_bid,
                lot.getLotIdentity(), bidText));
    }
}
