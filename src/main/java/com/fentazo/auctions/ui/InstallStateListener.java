/*
 * Follows the progress of an update install that HomeActivity started. When the download finishes,
 * it asks the activity to show its update snackbar. Once the update is installed, it unregisters
 * the listener kept in the activity's appUpdateListener field from the activity's update manager,
 * locking on the manager as is done at registration. All other statuses are ignored.
 */
package com.fentazo.auctions.ui;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final HomeActivity activity;

    public InstallStateListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onStateUpdate(InstallState installState) {
        HomeActivity homeActivity = this.activity;
        homeActivity.getClass();
        int installStatus = installState.installStatus();
        // A download in progress is ignored outright.
        if (installStatus == InstallStatus.DOWNLOADING) {
            return;
        }
        if (installStatus == InstallStatus.DOWNLOADED) {
            homeActivity.showUpdateSnackbar();
        } else if (installStatus == InstallStatus.INSTALLED) {
            AppUpdateManager manager = homeActivity.appUpdateManager;
            // The listener is unregistered only when both the manager and the stored listener are
            // non-null; otherwise nothing happens.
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
