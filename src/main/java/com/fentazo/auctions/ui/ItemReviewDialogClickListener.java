/*
 * Handles a dialog button for ItemReviewBaseActivity, with kind choosing the action. 0 opens a
 * login screen, 1 calls the contact number, 2 sends the contact email, and any other value calls
 * startAuthActivity. The index of the clicked button is not used.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class ItemReviewDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final ItemReviewBaseActivity activity;

    public ItemReviewDialogClickListener(ItemReviewBaseActivity itemReviewBaseActivity, int i) {
        this.kind = i;
        this.activity = itemReviewBaseActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = this.kind;
        ItemReviewBaseActivity itemReviewBaseActivity = this.activity;
        switch (i2) {
            case 0:
                // If the Auth0 login feature is off or the user is already registered,
                // AuthActivity opens for a result with request code 123 and ARG_RETURN_TO_CALLER
                // set. Only an unregistered user with the feature on gets the Lock screen from the
                // application's auth login, and that screen is started without waiting for a
                // result.
                if (!DefaultBuildRules.getInstance().isFeatureAuth0Login() || AuthController.getInstance().isRegistered()) {
                    Intent intent = new Intent(itemReviewBaseActivity, AuthActivity.class);
                    intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    itemReviewBaseActivity.startActivityForResult(intent, 123);
                    return;
                }
                itemReviewBaseActivity.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(itemReviewBaseActivity).newIntent(itemReviewBaseActivity));
                return;
            case 1:
                itemReviewBaseActivity.callContactUsNumber();
                return;
            case 2:
                itemReviewBaseActivity.sendContactUsEmail();
                return;
            default:
                itemReviewBaseActivity.startAuthActivity();
                return;
        }
    }
}
