/*
 * Routes the broadcast's message extra through BaseApplication, which either shows it at once or
 * stores it in its shared preferences.
 */
package com.fentazo.auctions.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fentazo.auctions.util.BaseApplication;

/**
 * Receives the push messages the app broadcasts to itself: shows one at once while a screen of the
 * app is in front, otherwise keeps it until the next screen starts.
 */
public class FcmDefaultReceiver extends BroadcastReceiver {

    private static final String KEY_PUSH_MESSAGE = "push_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        String message = intent.getStringExtra("message");
        // Broadcasts without a message extra are dropped, so nothing is shown or stored.
        if (message == null) {
            return;
        }
        BaseApplication app = BaseApplication.get(context);
        if (app.isAppInForeground()) {
            app.showPushDataMessageDialog(message);
        } else {
            // Every message is stored under the same fixed key.
            app.getSharedPreferences().putString(KEY_PUSH_MESSAGE, message);
        }
    }
}
