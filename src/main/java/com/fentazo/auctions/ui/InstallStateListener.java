package com.fentazo.auctions.ui;

import com.google.android.play.core.appupdate.e_2;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.a_2;

import listener.StateUpdateListener;

/**
 * Follows install state for the update flow started in AppUpdateListener.
 */
public final class InstallStateListener implements StateUpdateListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override // listener.StateUpdateListener
    public final void onStateUpdate(Object obj) {
        InstallState installState = (InstallState) obj;
        int i = HomeActivity.DEFAULT_MODE;
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        int i2 = ((a_2) installState).a;
        // State 2 is ignored outright.
        if (i2 == 2) {
            return;
        }
        if (i2 == 11) {
            homeActivity.showUpdateSnackbar();
        } else if (i2 == 4) {
            e_2 manager = homeActivity.appUpdateManager;
            if (manager != null) {
                InstallStateListener installStateListener = homeActivity.appUpdateListener;
                if (installStateListener != null) {
                    synchronized (manager) {
                        manager.b.e(installStateListener);
                    }
                }
            }
        }
    }
}
