// Stands in for com.google.android.gms.common.api.internal.o0_2, a minified receiver class that CommManager registers, by its class, as the media button receiver.
package com.google.android.gms.common.api.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** The media button receiver of a comm manager. */
public class o0_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public o0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The card reader link holds the media button: presses end here instead of reaching a player.
        if (isOrderedBroadcast()) {
            abortBroadcast();
        }
    }
}
