package com.fentazo.auctions.util;

import android.content.Context;
import android.os.Handler;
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
     * Posts the clearing to the main thread, the only thread that may clear Glide's memory caches.
     */
    public static void clearCache(final Context context) {
        new Handler(Looper.getMainLooper()).post(new UtilTaskRunnable(1, context));
    }

}
