/*
 * Handles a lot review dialog click using an action type fixed at construction, and ignores which
 * dialog button was pressed. Type 1 passes the owner's lot details to its review listener as a
 * buy-now click. Type 0, and any other value, starts sign-in. With the Auth0 login flag on and the
 * user not registered, the login screen is opened directly. Otherwise AuthActivity is started for
 * a result, with the flag set to return to the caller.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

public final class DialogOptionClickListener implements DialogInterface.OnClickListener
{

    public final int actionType; //buy now or login/register
    public final LotReviewFragment owner;

    public DialogOptionClickListener(LotReviewFragment owner, int actionType)
    {
        this.actionType = actionType;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        switch (actionType)
        {
        case 0:
            if (DefaultBuildRules.getInstance().isFeatureAuth0Login()
                    && !AuthController.getInstance().isRegistered())
            {
                owner.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(owner.getActivity())
                        .newIntent(owner.getActivity()));
            }
            else
            {
                Intent intent = new Intent(owner.getActivity(), AuthActivity.class);
                intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                // Request code 123 lets the owner fragment receive the sign-in result in its
                // onActivityResult.
                owner.startActivityForResult(intent, 123);
            }
            break;
        case 1:
            // Nothing happens when the owner has no review listener.
            if (owner.reviewListener != null)
            {
                owner.reviewListener.onBuyNowClick(owner.lotDetails, true);
            }
            break;

        default:
            // Any action type other than 0 or 1 follows the same sign-in path as type 0.
            if (DefaultBuildRules.getInstance().isFeatureAuth0Login()
                    && !AuthController.getInstance().isRegistered())
            {
                owner.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(owner.getActivity())
                        .newIntent(owner.getActivity()));
            }
            else
            {
                Intent intent = new Intent(owner.getActivity(), AuthActivity.class);
                intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                owner.startActivityForResult(intent, 123);
            }
            break;
        }
    }
}
