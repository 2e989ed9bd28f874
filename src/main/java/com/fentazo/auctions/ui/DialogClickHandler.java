/*
 * Handles dialog button clicks for an AuthActivity. Kind 0 simply goes back. Any other kind
 * reloads the AzureSignInFragment in R.id.fragment by detaching and reattaching it in one
 * transaction. If no fragment is in that container, it goes back instead.
 */
package com.fentazo.auctions.ui;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;

import com.fentazo.auctions.AzureSignInFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final int kind;
    public final AuthActivity activity;

    public DialogClickHandler(AuthActivity authActivity, int i) {
        this.kind = i;
        this.activity = authActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                return;
            default:
                AuthActivity authActivity = this.activity;
                FragmentManager supportFragmentManager = authActivity.getSupportFragmentManager();
                // Assumes the fragment in R.id.fragment is an AzureSignInFragment; any other
                // fragment type there throws ClassCastException.
                AzureSignInFragment azureSignInFragment = (AzureSignInFragment) supportFragmentManager.findFragmentById(R.id.fragment);
                if (azureSignInFragment != null) {
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Detaching and then attaching in the same transaction tears down and rebuilds
                    // the fragment's view while keeping the same instance and its arguments.
                    transaction.detach(azureSignInFragment);
                    transaction.attach(azureSignInFragment);
                    transaction.commit();
                } else {
                    authActivity.onBackPressed();
                }
                break;
        }
    }
}
