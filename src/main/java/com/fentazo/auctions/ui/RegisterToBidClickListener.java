/*
 * Dialog button handler that acts on kind alone. Kind 3 asks the item-review activity to start its
 * sign-in flow, and any other kind does nothing here.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

/**
 * Button of a "sign in needed" dialog; kind picks the screen: 3 opens the sign-in screen from
 * the live sale.
 */
public final class RegisterToBidClickListener implements DialogInterface.OnClickListener {

    public final ItemReviewBaseActivity activity;
    public final int kind;

    public RegisterToBidClickListener(ItemReviewBaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The which argument, meaning the button pressed, is ignored; only kind decides.
        switch (kind) {
            case 3:
                activity.startAuthActivity();
                break;
            default:
                break;
        }
    }
}
