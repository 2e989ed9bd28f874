package com.fentazo.auctions.ui;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.a_2;
import com.google.android.play.core.appupdate.e_2;
import com.google.android.play.core.appupdate.r_2;

import tasks.SuccessListener;

/**
 * One listener class serves two update checks, chosen by kind: 0 starts an update flow and
 * registers for install progress, any other value handles a check made while an update may already
 * be under way.
 */
public final class AppUpdateListener implements SuccessListener {
    public final int kind;
    public final HomeActivity activity;

    public AppUpdateListener(HomeActivity homeActivity, int kind) {
        this.kind = kind;
        this.activity = homeActivity;
    }

    @Override // tasks.SuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 0:
                HomeActivity homeActivity = this.activity;
                a_2 updateInfo = (a_2) obj;
                int i = HomeActivity.DEFAULT_MODE;
                homeActivity.getClass();
                // Both parts must hold: availability code 2 and a non-null result for the given
                // update options; otherwise nothing happens.
                if (updateInfo.a == 2 && updateInfo.a(r_2.a()) != null) {
                    try {
                        // The listener is stored on the activity so InstallStateListener can later
                        // unregister this same instance.
                        InstallStateListener listener = homeActivity.appUpdateListener = new InstallStateListener(homeActivity);
                        e_2 manager = homeActivity.appUpdateManager;
                        // Registration happens under the manager's lock, matching the synchronized
                        // unregister in InstallStateListener.
                        synchronized (manager) {
                            manager.b.c(listener);
                        }
                        homeActivity.appUpdateManager.getClass();
                        e_2.b(updateInfo, homeActivity);
                        return;
                    } catch (IntentSender.SendIntentException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    return;
                }
            default:
                a_2 updateInfo2 = (a_2) obj;
                int i2 = HomeActivity.DEFAULT_MODE;
                HomeActivity homeActivity2 = this.activity;
                homeActivity2.getClass();
                // Status 11 is the same value InstallStateListener answers with the update
                // snackbar, so a finished download found on return is offered again.
                if (updateInfo2.b == 11) {
                    homeActivity2.showUpdateSnackbar();
                }
                // Availability 3 resumes the flow here without registering a new install listener.
                if (updateInfo2.a == 3) {
                    try {
                        homeActivity2.appUpdateManager.getClass();
                        e_2.b(updateInfo2, homeActivity2);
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
