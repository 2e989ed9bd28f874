package com.fentazo.auctions.ui;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

/**
 * Follows install state for the update flow started in AppUpdateListener.
 */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        int i = HomeActivity.DEFAULT_MODE;
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        int i2 = installState.installStatus();
        // State 2 is ignored outright.
        if (i2 == 2) {
            return;
        }
        if (i2 == 11) {
            homeActivity.showUpdateSnackbar();
        } else if (i2 == 4) {
            AppUpdateManager manager = homeActivity.appUpdateManager;
            if (manager != null) {
                InstallStateListener installStateListener = homeActivity.appUpdateListener;
                if (installStateListener != null) {
                    synchronized (manager) {
                        manager.unregisterListener(installStateListener);
                    }
                }
            }
        }
    }
}
