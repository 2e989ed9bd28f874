/*
 * Dialog click listener that hands the click to one of two static handlers on CatalogBaseActivity,
 * passing on the dialog and button unchanged.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

public final class CatalogDialogClickListener implements DialogInterface.OnClickListener {
    public final int which;
    public final CatalogBaseActivity activity;
    public CatalogDialogClickListener(CatalogBaseActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int button) {
        // The selector fixed at construction decides the handler: 0 goes to the positive handler,
        // and any other value goes to the negative one.
        switch (which) {
            case 0:
                CatalogBaseActivity.onPositiveDialogClick(this.activity, dialogInterface, button);
                break;
            default:
                CatalogBaseActivity.onNegativeDialogClick(this.activity, dialogInterface, button);
                break;
        }
    }
}
