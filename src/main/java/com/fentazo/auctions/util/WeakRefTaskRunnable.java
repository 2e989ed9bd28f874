/*
 * Runs one of two posted tasks by kind: 0 hands a Foreground and a WeakReference to its delayed
 * check, any other kind updates a LotStatusViewHelper's TextView.
 */
package com.fentazo.auctions.util;

import android.widget.TextView;

import java.lang.ref.WeakReference;

/*
 * Runs a Foreground or LotStatusViewHelper task, selected by kind.
 */
public final class WeakRefTaskRunnable implements Runnable {

    public final int kind;
    public final Object owner;
    /**
     * Owner and arg are both untyped, so each must have the class that the chosen kind casts it
     * to.
     */
    public final Object arg;

    public WeakRefTaskRunnable(final int kind, final Object owner, final Object arg) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Foreground.handleDelayedCheck((Foreground) this.owner, (WeakReference) this.arg);
                break;
            default:
                LotStatusViewHelper.updateStatusView((LotStatusViewHelper) owner, (TextView) arg);
                break;
        }
    }
}
