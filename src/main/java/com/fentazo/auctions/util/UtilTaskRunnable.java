/*
 * Runs one of two deferred tasks by kind: 0 passes a SubscriberExceptionEvent to
 * BaseApplication.rethrowEvent, any other kind clears the Glide cache for a Context.
 */
package com.fentazo.auctions.util;

import android.content.Context;

import de.greenrobot.event.SubscriberExceptionEvent;

/*
 * Runs a BaseApplication or GlideUtil task, selected by kind.
 */
public final class UtilTaskRunnable implements Runnable {
    public final int kind;
    /**
     * Untyped; its runtime class must match the kind, or the cast in run throws.
     */
    public final Object target;

    public UtilTaskRunnable(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: BaseApplication.rethrowEvent((SubscriberExceptionEvent) this.target); break;
            default: GlideUtil.clearCacheOnMainThread((Context) this.target); break;
        }
    }
}
