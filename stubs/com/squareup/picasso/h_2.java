// Stands in for com.squareup.picasso.h_2, Picasso's minified Dispatcher: Picasso is served (com.squareup.picasso:picasso:2.71828), but its Dispatcher and the handler that MultiReceiver posts network changes to are package-private, with no public API that does the same.
package com.squareup.picasso;

import android.os.Handler;

/** The dispatcher whose handler receives airplane-mode (10) and network (9) messages. */
public class h_2 {
    public final Handler h;

    public h_2(Handler handler) {
        this.h = handler;
    }
}
