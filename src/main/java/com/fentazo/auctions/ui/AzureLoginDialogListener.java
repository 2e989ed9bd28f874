/*
 * Closes the sign-in error dialog on either button. For mode 1 only, it then puts a new
 * AzureSignInFragment into the activity through onReplaceFragment, passing true.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

import com.fentazo.auctions.AzureSignInFragment;

/**
 * Buttons of the Azure sign-in error dialog: mode 1 retries the Azure sign-in, mode 0 closes the
 * dialog.
 */
public final class AzureLoginDialogListener implements DialogInterface.OnClickListener {

    public final AuthActivity activity;
    public final int mode;

    public AzureLoginDialogListener(AuthActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // The dismissal already happened, so mode 0 or any other value only closes the dialog.
        if (mode == 1) {
            activity.onReplaceFragment(new AzureSignInFragment(), true);
        }
    }
}
