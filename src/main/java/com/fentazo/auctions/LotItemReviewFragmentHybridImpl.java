/*
 * Extends the lot screen in two ways. After each detail load it stores the lot and, when the lot
 * has NDA text, opens a dialog whose buttons go to LotReviewDialogListener with kinds 0, 1 and 2.
 * onLotSelected swaps in another lot from the shared list holder.
 */
package com.fentazo.auctions;

import android.app.AlertDialog;
import android.text.TextUtils;

import com.fentazo.auctions.svc.node.AuctionLotDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.util.AuctionLotSummaryEntryListDataHolder;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.List;

/**
 * Lot detail screen of hybrid (real-estate) builds: a lot that carries a non-disclosure agreement
 * asks the user to read and confirm it, and swiping moves through the lots of the list.
 */
public class LotItemReviewFragmentHybridImpl extends LotReviewFragment {

    /**
     * The lot shown, as last loaded in detail.
     */
    public AuctionLotDetailEntry lotEntry;

    @Override
    public void showDetail(final AuctionLotDetailEntry lotDetail) {
        // The base class shows the detail first, and the NDA dialog then opens over it; lotEntry
        // is updated even when lotDetail is null.
        super.showDetail(lotDetail);
        lotEntry = lotDetail;
        // No dialog opens while the fragment is detached, because the builder needs the activity.
        if (lotDetail != null && !TextUtils.isEmpty(lotDetail.getNda()) && getActivity() != null) {
            showNdaDialog();
        }
    }

    /**
     * Signed-in users may show and confirm the NDA; others are asked to log in first.
     */
    public void showNdaDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setMessage(R.string.do_you_agree_nda);
        // Registered users get yes, show and no, while others get login and cancel. Buttons given
        // a null listener only close the dialog.
        if (AuthController.getInstance().isRegistered()) {
            builder.setPositiveButton(R.string.btnYes, new LotReviewDialogListener(this, 0))
                    .setNeutralButton(R.string.btn_shownda, new LotReviewDialogListener(this, 1))
                    .setNegativeButton(R.string.btnNo, null);
        } else {
            builder.setPositiveButton(R.string.btnLogin, new LotReviewDialogListener(this, 2))
                    .setNegativeButton(R.string.btnCancel, null);
        }
        builder.show();
    }

    /**
     * Shows the lot at this position of the list the screen was opened with.
     */
    public void onLotSelected(int position) {
        List<AuctionLotSummaryEntry> lots = AuctionLotSummaryEntryListDataHolder.getData();
        // A position outside the list, or an empty holder, leaves the current lot on screen.
        if (lots != null && position >= 0 && position < lots.size()) {
            clearDetail();
            showSummary(lots.get(position), false);
        }
    }
}
