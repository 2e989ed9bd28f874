/*
 * Runs one fixed action per instance when a dialog button is clicked, chosen by an index given at
 * construction rather than by which button fired. Index 1 hands the dialog and the pressed-button
 * code to WebViewFragment; indices 0, 3, 4, 5, 6 and any other value outside 0 to 6 dismiss the
 * dialog.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;

import com.fentazo.auctions.ui.AuctionLotsActivity;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.BidderRegistrationActivity;
import com.fentazo.auctions.ui.UserAccountEditActivity;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;
import com.stripe.android.view.AlertDisplayer;

public final class DialogButtonClickListener implements DialogInterface.OnClickListener {
    /**
     * Set once in the constructor and never changed, so the same instance takes the same branch
     * for every button it is attached to.
     */
    public final int buttonIndex;

    public DialogButtonClickListener(int i) {
        this.buttonIndex = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Switches on the stored index, not on the callback's button argument i; e.g. an instance
        // built with 3 dismisses the dialog whether the positive or the negative button was
        // pressed.
        switch (buttonIndex) {
            case 0: {
                final int mode = AuctionListFragment2.MODE_MY_BIDS;
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                // Passes the pressed-button code on, so the receiving method can still tell which
                // button was clicked.
                WebViewFragment.dismissDialog(dialogInterface, i);
                break;
            }
            case 2: {
                final int defaultMyAuctionsViewMode = AuctionLotsActivity.DEFAULT_VIEW_MODE;
                break;
            }
            case 3: {
                dialogInterface.dismiss();
                break;
            }
            case 4: {
                final int unSetIntValue = BidderRegistrationActivity.UNSET_INT;
                dialogInterface.dismiss();
                break;
            }
            case 5: {
                final int NO_FRAGMENT = UserAccountEditActivity.NO_FRAGMENT;
                dialogInterface.dismiss();
                break;
            }
            case 6: {
                dialogInterface.dismiss();
                break;
            }
            default: {
                dialogInterface.dismiss();
                break;
            }
        }
    }
}
