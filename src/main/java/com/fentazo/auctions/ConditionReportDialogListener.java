/*
 * Handles a click on one of several dialogs, with actionType choosing the behaviour and target
 * cast to whatever that branch expects, so the pair given to the constructor must match or the
 * click throws ClassCastException. Branches 0, 2 and 6 send the user to log in, each from a
 * different host; 1 closes the condition report fragment; 3, 4 and 5 dismiss the dialog and post
 * an EventBus message; every other value finishes a SellProcessActivity. The button index passed
 * to onClick is never read, so every button of a dialog does the same thing.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.adapter.ForwardingAdapter;
import app.cart.CartDialogFragment;
import cart.AddedToCartDialog;
import cart.EmptyCartDialog;

import com.fentazo.auctions.retail.ui.dialogs.DialogEmptyCart;
import com.fentazo.auctions.retail.ui.dialogs.GoToCartMessage;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.ItemReviewSinglePaneActivity;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;

import de.greenrobot.event.EventBus;

public final class ConditionReportDialogListener implements DialogInterface.OnClickListener {

    /**
     * Fixed at construction; 0 to 6 have their own branches and any other value, negative ones
     * included, takes the SellProcessActivity branch.
     */
    public final int actionType;
    /**
     * For 0 a ForwardingAdapter whose target is a LotCommentsFragment, for 1 a
     * ConditionReportFragment, for 2 a LotItemReviewFragmentPremiumImpl, for 6 an
     * ItemReviewSinglePaneActivity, for any value outside 0 to 6 a SellProcessActivity; 3, 4 and 5
     * never read it.
     */
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (actionType) {
            case 0:
                // The getLock intent is used only when the feature flag is on and the user is not
                // registered; with the flag off, or with a registered user, the AuthActivity path
                // below runs.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    ((LotCommentsFragment) ((ForwardingAdapter) target).target).startActivity(
                            BaseApplication.getAppInstance().getAuthLogin().getLock(((LotCommentsFragment) ((ForwardingAdapter) target).target).getActivity())
                                    .newIntent(((LotCommentsFragment) ((ForwardingAdapter) target).target).getActivity()));
                } else {
                    // Started from the fragment itself, so request code 123 comes back through the
                    // LotCommentsFragment's onActivityResult.
                    Intent intent = new Intent(((LotCommentsFragment) ((ForwardingAdapter) target).target).getActivity(), AuthActivity.class);
                    intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    ((LotCommentsFragment) ((ForwardingAdapter) target).target).startActivityForResult(intent, 123);
                }
                break;
            case 1:
                Fragment fragment = (ConditionReportFragment) target;
                // popBackStack on the manager holding this fragment returns to the previous
                // back-stack entry; the pop is queued, not done at once.
                FragmentManager fragmentManager = fragment.getFragmentManager();
                fragmentManager.popBackStack();
                break;
            case 2:
                // Same login choice as branch 0, but here the target is the fragment itself, not a
                // ForwardingAdapter around it.
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    ((LotItemReviewFragmentPremiumImpl) target).startActivity(
                            BaseApplication.getAppInstance().getAuthLogin().getLock(((LotItemReviewFragmentPremiumImpl) target).getActivity())
                                    .newIntent(((LotItemReviewFragmentPremiumImpl) target).getActivity()));
                } else {
                    Intent intent2 = new Intent(((LotItemReviewFragmentPremiumImpl) target).getActivity(), AuthActivity.class);
                    intent2.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    ((LotItemReviewFragmentPremiumImpl) target).startActivityForResult(intent2, 123);
                }
                break;
            case 3:
                // Branches 3 and 5 act the same: close the dialog, then post a GoToCartMessage to
                // the default EventBus subscribers.
                dialogInterface.dismiss();
                EventBus.getDefault().post(new GoToCartMessage());
                break;
            case 4:
                dialogInterface.dismiss();
                EventBus.getDefault().post(new DialogEmptyCart.BrowseRetailMessage());
                break;
            case 5:
                dialogInterface.dismiss();
                EventBus.getDefault().post(new GoToCartMessage());
                break;
            case 6:
                // Here an activity starts the login, so request 123 returns to the activity's
                // onActivityResult rather than a fragment's.
                ItemReviewSinglePaneActivity activity = (ItemReviewSinglePaneActivity) target;
                if (DefaultBuildRules.getInstance().isFeatureAuth0Login() && !AuthController.getInstance().isRegistered()) {
                    activity.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(activity)
                            .newIntent(activity));
                } else {
                    Intent intent6 = new Intent(activity, AuthActivity.class);
                    intent6.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
                    activity.startActivityForResult(intent6, 123);
                }
                break;
            default:
                // Dismiss is skipped once the activity is already finishing, but finish is called
                // either way, so every click on this dialog ends the activity.
                if (!((SellProcessActivity) target).isFinishing()) {
                    dialogInterface.dismiss();
                }
                ((SellProcessActivity) target).finish();
                break;
        }
    }

    public ConditionReportDialogListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

}
