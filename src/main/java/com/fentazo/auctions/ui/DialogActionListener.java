/*
 * Dialog click listener whose action is picked by the type fixed at construction. Types 0 and 3
 * send the user to sign in, from a catalog screen and a live sales screen respectively. Type 1
 * confirms on a catalog results screen, type 2 only dismisses the dialog, and any other type does
 * nothing.
 */
package com.fentazo.auctions.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class DialogActionListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    public final int type;

    public DialogActionListener(BaseActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        BaseActivity context;

        switch (this.type) {
            case 0: {
                // The cast only checks the activity type and throws if type 0 is used from any
                // other screen.
                context = (CatalogBaseActivity) this.activity;
                // With Auth0 login enabled and the user not registered, the login intent comes
                // from the application's auth login lock. Otherwise AuthActivity opens with the
                // flag that returns the user to the calling screen.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    context.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(context).newIntent(context));
                    // This return has the same effect as the break below, because nothing follows
                    // the switch.
                    return;
                } else {
                    Intent intent = new Intent(context, AuthActivity.class);
                    intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    context.startActivity(intent);
                }
                break;
            }
            case 1: {
                CatalogResultsActivity catalogResultsActivity = (CatalogResultsActivity) this.activity;
                catalogResultsActivity.onDialogConfirmed();
                break;
            }
            case 2: {
                dialogInterface.dismiss();
                break;
            }

            // Type 3 makes the same sign-in choice as type 0 for a live sales screen. As the last
            // case, it needs no break.
            case 3: {
                context = (LiveSalesActivity) this.activity;
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    context.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(context).newIntent(context));
                } else {
                    Intent intent = new Intent(context, AuthActivity.class);
                    intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    context.startActivity(intent);
                }
            }
        }
    }
}
