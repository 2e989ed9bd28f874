package com.fentazo.auctions.ui;

import androidx.appcompat.app.u_2;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.t0_2;

import com.fentazo.auctions.PlaceBidFragment;
import com.stripe.android.paymentsheet.ui.BaseSheetActivity;

/**
 * Back-stack listener; kind 0 expects a PlaceBidActivity, any other kind a BaseSheetActivity.
 */
public final class BackStackChangeHandler implements t0_2 {
    public final int kind;
    public final u_2 host;

    public BackStackChangeHandler(u_2 activity, int i) {
        this.kind = i;
        this.host = activity;
    }

    @Override // androidx.fragment.app.t0_2
    public final void a() {
        switch (this.kind) {
            case 0:
                PlaceBidActivity placeBidActivity = (PlaceBidActivity) this.host;
                FragmentManager supportFragmentManager = placeBidActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    // An empty back stack gives -1, and the activity finishes rather than showing
                    // nothing.
                    int lastIndex = supportFragmentManager.E() - 1;
                    if (lastIndex == -1) {
                        placeBidActivity.finish();
                        return;
                    }
                    Fragment fragment = (Fragment) supportFragmentManager.H().get(lastIndex);
                    placeBidActivity.currentFragment = fragment;
                    if (fragment instanceof PlaceBidFragment) {
                        PlaceBidFragment placeBidFragment = (PlaceBidFragment) fragment;
                        placeBidActivity.placeBidFragment = placeBidFragment;
                        // Re-delivers the activity's parcelable each time a PlaceBidFragment
                        // becomes the top entry.
                        placeBidFragment.handleParcelable(placeBidActivity.parcelable);
                        return;
                    }
                    return;
                }
                return;
            default:
                BaseSheetActivity.Q((BaseSheetActivity) this.host);
                return;
        }
    }
}
