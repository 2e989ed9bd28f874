/*
 * Runs one of three actions on a dialog click, chosen by the code given at construction whichever
 * button was pressed. Code 0 requests login, code 1 shows progress and refreshes the user profile,
 * and any other code dismisses through the place-bid listener.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.view.View;

public final class PlaceBidDialogClickListener implements DialogInterface.OnClickListener {
    public final int actionType;
    public final PlaceBidV2FragmentDefaultImpl fragment;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.actionType) {
            case 0: {
                this.fragment.onLoginRequested();
                return;
            }
            case 1: {
                this.fragment.setProgressVisible(true);
                this.fragment.getUserController().refreshUserProfile();
                return;
            }
            default: {
                PlaceBidListener.Outcome placeBidListener = this.fragment.mPlaceBidListener;
                // Progress is shown and the bid button disabled only when a listener is set; with
                // none, the click does nothing.
                if (placeBidListener != null) {
                    placeBidListener.onDismiss();
                    this.fragment.mProgressView.setVisibility(View.VISIBLE);
                    this.fragment.mBidButton.setEnabled(false);
                }
                return;
            }
        }
    }

    public PlaceBidDialogClickListener(PlaceBidV2FragmentDefaultImpl fragment, int clickCode) {
        this.actionType = clickCode;
        this.fragment = fragment;
    }
}
