/*
 * Forwards a dialog button click to one of two static handlers, picked by the kind fixed at
 * construction: 0 goes to the device-time-settings handler, anything else to contact-us.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.DialogInterface;

/*
 * Listeners for dialog clicks specified as method behaviors:
 * - BaseActivity
 * - StaticNavigationHandler
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Context context;

    public DialogClickListener(final Context context, final int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (this.kind) {
            case 0:
                // Kind 0 needs the context to be a BaseActivity, or this cast throws when the
                // button is clicked.
                BaseActivity.onDeviceTimeSettingsClicked((BaseActivity) this.context, dialog, which);
                break;
            default:
                StaticNavigationHandler.onContactUsClicked(this.context, dialog, which);
                break;
        }
    }
}
