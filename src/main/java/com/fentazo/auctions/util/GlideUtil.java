package com.fentazo.auctions.util;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

public class GlideUtil {

    private static void clearCacheNow(Context context) {

        com.bumptech.glide.Glide glideInstance = com.bumptech.glide.Glide.get(context);

        // Glide's memory caches may only be cleared on the main thread; other threads get an
        // IllegalArgumentException.
        boolean isMainThread = Looper.myLooper() == Looper.getMainLooper();

        if(!isMainThread) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        } else {
            // clear Memory Cache (memory cache, bitmap pool and array pool)
            glideInstance.clearMemory();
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
