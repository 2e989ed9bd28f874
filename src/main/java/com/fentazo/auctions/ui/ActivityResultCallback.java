/*
 * Routes a permission result to one of two activities, picked by the mode fixed at construction.
 * Mode 1 treats the target as a HomeActivity and registers the push token whether or not the
 * request succeeded. Any other mode treats it as a SellProcessActivity and acts only on success
 * with tid 1234.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.fentazo.auctions.automation.PermissionResultListener;

import permission.PermissionCallback;

public final class ActivityResultCallback implements PermissionResultListener, PermissionCallback {

    public final int mode;
    public final AppCompatActivity target;

    public ActivityResultCallback(AppCompatActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onResult(int tid, boolean success) {
        switch (mode) {
            default: {
                if (success && 1234 == tid) {
                    final SellProcessActivity sellProcessActivity = (SellProcessActivity) target;
                    final Intent intent = sellProcessActivity
                        .imageProvider
                        .createImageIntentRequest();

                    // The image provider's intent is started with request code 100, so the result
                    // comes back to SellProcessActivity under that code.
                    sellProcessActivity.startActivityForResult(intent, 100);
                }
                break;
            }

            case 1: {
                // The cast throws if a mode 1 callback was built around any other activity.
                final HomeActivity homeActivity = (HomeActivity) target;
                homeActivity.registerPushToken();
                break;
            }
        }
    }
}
