/*
 * Takes the result of an app update info request and, depending on kind, either starts a new
 * update flow or resumes one. Kind 0 checks that an update is available and that the update type
 * HomeActivity.DEFAULT_MODE is allowed. If so, it stores a new InstallStateListener on the
 * activity, registers it with the activity's update manager, and starts the update flow with
 * request code 13. Any other kind shows the activity's update snackbar when a download has already
 * finished, and restarts the flow when an update started by the app is still in progress. The
 * listener stored in appUpdateListener is what InstallStateListener later unregisters.
 */
package com.fentazo.auctions.ui;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

public final class AppUpdateListener implements OnSuccessListener<AppUpdateInfo> {
    /**
     * 0 selects the first check for an available update; any other value selects the resume path.
     */
    public final int kind;
    public final HomeActivity activity;

    public AppUpdateListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override
    public final void onSuccess(AppUpdateInfo updateInfo) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                int i = HomeActivity.DEFAULT_MODE;
                homeActivity.getClass();
                if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        && updateInfo.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(i))) {
                    try {
                        // The listener is saved on the activity before it is registered so that
                        // InstallStateListener can find and unregister it once the install
                        // completes. It is registered under a lock on the manager, the same lock
                        // taken when it is unregistered, and before the flow starts.
                        InstallStateListener listener = homeActivity.appUpdateListener = new InstallStateListener(homeActivity);
                        AppUpdateManager manager = homeActivity.appUpdateManager;
                        synchronized (manager) {
                            manager.registerListener(listener);
                        }
                        homeActivity.appUpdateManager.startUpdateFlowForResult(updateInfo, i, homeActivity, 13);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                int i2 = HomeActivity.DEFAULT_MODE;
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.getClass();
                // This check does not return, so the in-progress check below still runs after the
                // snackbar is shown.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    homeActivity2.showUpdateSnackbar();
                }
                if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    try {
                        homeActivity2.appUpdateManager.startUpdateFlowForResult(updateInfo, i2, homeActivity2, 13);
                        return;
                    } catch (IntentSender.SendIntentException unused) {
                        return;
                    }
                } else {
                    return;
                }
        }
    }
}
