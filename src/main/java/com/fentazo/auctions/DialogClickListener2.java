/*
 * Routes a positive dialog click by kind. Kind 0 starts a sign-in screen from the comments
 * fragment, and kinds 3, 4 and 5 only post EventBus messages, leaving the navigation to the
 * subscriber. Kind 7 calls back into the sell activity, and any other kind does nothing.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart;
import com.fentazo.auctions.retail.ui.dialogs.GoToCartMessage;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

import app.adapter.ForwardingAdapter;
import de.greenrobot.event.EventBus;

/**
 * Positive button of several dialogs; kind chooses the action and how owner is cast: 0 signs in
 * before commenting (owner is the comment screen's ForwardingAdapter), 3 and 5 open the shopping
 * cart, 4 browses the shop, 7 shows the summary of a finished consignment (owner is the
 * SellProcessActivity).
 */
public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public DialogClickListener2(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0: {
                // The comments fragment is reached through the adapter's target field. owner must
                // be a ForwardingAdapter whose target is a LotCommentsFragment, or these casts
                // throw a ClassCastException.
                LotCommentsFragment fragment = (LotCommentsFragment) ((ForwardingAdapter) owner).target;
                // Auth0 builds sign in through the Auth0 screen; the others open the app's own
                // sign-in.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login()
                        && !AuthController.getInstance().isRegistered()) {
                    // Users who are already registered take the else branch even on Auth0 builds
                    // and get AuthActivity.
                    fragment.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(fragment.getActivity())
                            .newIntent(fragment.getActivity()));
                } else {
                    fragment.startActivity(new Intent(fragment.getActivity(), AuthActivity.class));
                }
                break;
            }
            case 3:
            case 5:
                // The click only posts the message; whatever subscribes to GoToCartMessage on the
                // default bus does the navigation.
                EventBus.getDefault().post(new GoToCartMessage());
                break;
            case 4:
                EventBus.getDefault().post(new DialogEmptyCart.BrowseRetailMessage());
                break;
            case 7:
                ((SellProcessActivity) owner).onConsignmentSuccess2();
                break;
        }
    }
}
