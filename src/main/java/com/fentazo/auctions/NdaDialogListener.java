/*
 * Handles a button on a lot's NDA dialog; the action is fixed when the listener is built. Action 0
 * queues a ConfirmNdaJob for the lot and shows a toast, 1 opens the NDA text, 2 starts sign-in,
 * and any other value only dismisses the dialog.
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

public final class NdaDialogListener implements DialogInterface.OnClickListener
{
	public final int action;
	public final LotReviewFragment fragment;

	public NdaDialogListener(LotReviewFragment lotReviewFragment, int action) {
		this.action = action;
		this.fragment = lotReviewFragment;
	}

	public final void onClick(DialogInterface dialog, int id)
	{
		LotReviewFragment fragment = this.fragment;
		switch (this.action)
		{
			case 0:
			{
				// confirm the NDA in the background
				LotController lotController = fragment.getLotController();
				// The lot details id is what the confirmation job receives as the auction id.
				String auctionId = fragment.lotDetails.getId();
				ConfirmNdaJob job = new ConfirmNdaJob(auctionId);
				lotController.jobManager.addJobInBackground(job);
				fragment.showToast(fragment.getString(R.string.confirming_nda));
				break;
			}
			case 1:
			{
				// show the NDA text
				Intent intent = new Intent(fragment.getActivity(), NdaActivity.class);
				intent.putExtra(NdaActivity.EXTRA_NDA, fragment.lotDetails.getNda());
				fragment.startActivity(intent);
				break;
			}
			case 2:
				// sign in first
				if (DefaultBuildRules.getInstance().isFeatureAuth0Login()
						&& !AuthController.getInstance().isRegistered()) {
					fragment.startActivity(BaseApplication.getAppInstance().getAuthLogin().getLock(fragment.getActivity()).newIntent(fragment.getActivity()));
				} else {
					Intent intent = new Intent(fragment.getActivity(), AuthActivity.class);
					intent.putExtra(AuthActivity.ARG_RETURN_TO_CALLER, true);
					fragment.startActivityForResult(intent, 123);
				}
				break;
			default:
				dialog.dismiss();
		}
	}
}
