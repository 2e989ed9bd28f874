/*
 * Handles a press on a lot-review dialog button, choosing its work by the action value fixed at
 * construction. Action 0 queues a background job that confirms the lot's NDA and shows a toast,
 * action 1 opens NdaActivity with the lot's NDA text, and any other action starts a login.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;

import app.broadcast.LotController;

import com.fentazo.auctions.svc.job.ConfirmNdaJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.ui.NdaActivity;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class LotReviewDialogListener implements DialogInterface.OnClickListener {

    public final int action;
    public final LotItemReviewFragmentHybridImpl fragment;

    /**
     * The which argument is ignored, so one instance behaves the same for whichever dialog button
     * it is attached to.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                LotController lotController = fragment.getLotController();
                String lotId = fragment.lotEntry.getId();
                ConfirmNdaJob job = new ConfirmNdaJob(lotId);
                // The job goes through the lot controller's job manager; the toast reports only
                // that confirmation has started.
                lotController.jobManager.addJobInBackground(job);
                fragment.showToast(fragment.getString(R.string.confirming_nda));
                return;
            case 1:
                Intent intent = new Intent(fragment.getActivity(), NdaActivity.class);
                intent.putExtra(NdaActivity.NDA_TEXT_EXTRA, fragment.lotEntry.getNda());
                fragment.startActivity(intent);
                return;
        }
        // For any other action, the Auth0 Lock login screen opens when that feature is on and the
        // user is not registered; in every other case AuthActivity is started for a result, with
        // the flag asking it to return to the caller.
        if (DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            AuthController authController = AuthController.getInstance();
            if (!authController.isRegistered()) {
                fragment.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(fragment.getActivity()).newIntent(fragment.getActivity()));
                return;
            }
        }
        Intent intent2 = new Intent(fragment.getActivity(), AuthActivity.class);
        intent2.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
        fragment.startActivityForResult(intent2, 123);
    }

    public LotReviewDialogListener(LotItemReviewFragmentHybridImpl lotItemReviewFragmentHybridImpl, int i) {
        this.action = i;
        this.fragment = lotItemReviewFragmentHybridImpl;
    }
}
