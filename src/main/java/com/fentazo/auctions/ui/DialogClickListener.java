/*
 * Handles the positive button of a catalogue dialog. Kind 0 sends the user to sign in, and any
 * other kind calls startRegistration on the activity.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

/**
 * Positive button of the catalogue's dialogs: kind 0 opens the login, kind 1 the registration to
 * bid in the auction.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final AuctionLotsActivity activity;
    public final int kind;

    public DialogClickListener(AuctionLotsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // The login provider's screen from the app's auth login is used only when that
                // feature is enabled and the user is not registered. Otherwise AuthActivity opens.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    activity.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(activity).newIntent(activity));
                } else {
                    activity.startActivity(new Intent(activity, AuthActivity.class));
                }
                break;
            default:
                activity.startRegistration();
                break;
        }
    }
}
