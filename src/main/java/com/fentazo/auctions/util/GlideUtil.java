package com.fentazo.auctions.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import d4.m_2;

public class GlideUtil {

    private static void clearCacheNow(Context context) {

        com.bumptech.glide.Glide glideInstance = com.bumptech.glide.Glide.a(context);

        char[] chars = m_2.a;
        // Glide's memory caches may only be cleared on the main thread; other threads get an
        // IllegalArgumentException.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        if(!isMainThread) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        } else {
            // clear Memory Cache
            glideInstance.e.e(0L);
            glideInstance.d.e();
            ((LruArrayPool) glideInstance.p).a();
        }
    }

    public static void clearCacheOnMainThread(Context context) {
        clearCacheNow(context);
    }



    /**
     * The runnable is wrapped in a Thread that is never started, so calling this clears nothing.
     */
    public static void clearCache(final Context context) {
        // the thread is created but never started
        new Thread(new UtilTaskRunnable(1, context));
    }

}
