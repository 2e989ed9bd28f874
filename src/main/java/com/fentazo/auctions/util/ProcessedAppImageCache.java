package com.fentazo.auctions.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.Log;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Simple Cache of processed images used in the application. Creates the blurred backgrounds
 * and caches them.
 */
public class ProcessedAppImageCache {
    public static final String TAG = "ProcessedAppImageCache";

    public static final int IMAGE_BG_LOGIN = 1;
    public static final int IMAGE_BG_EMPTY = 2;

    /**
     * Gets the cached File of the specified processed image.
     *
     * @param context Application or Activity Context.
     * @param imageID The Type of Image to Retrieve.
     * @return Resolved File as a Cache
     */
    public static File getProcessedImageFile(Context context, int imageID) {
        File cacheDir = context.getCacheDir();

        File resultFile = null;

        switch (imageID) {
            case IMAGE_BG_LOGIN:
                resultFile = new File(cacheDir, "blurredBgLogin");
                break;

            case IMAGE_BG_EMPTY:
                resultFile = new File(cacheDir, "blurredBgEmpty");
                break;

            default:
                break;
        }
        return resultFile;
    }

    /**
     * Check to see if a particular image has already been cached.
     *
     * @param context Application or Activity for context.
     * @param imageID ID of the Image to Check.
     * @return True if it has already been cached locally, otherwise false.
     */
    public static boolean hasImageBeenProcessed(final Context context, final int imageID) {
        File preBlurredImageFile = getProcessedImageFile(context, imageID);
        return (preBlurredImageFile != null && preBlurredImageFile.exists() && preBlurredImageFile.length() > 0);
    }

    /**
     * Will perform a scaled blur of the input image and then save the results to disk. This should
     * be only started if the image has not been previously cached.
     *
     * @param context Application or Activity Context.
     * @param imageID ID of Image in Resource. Image to process.
     */
    public static void processAppImage(Context context, int imageID) {
        // The shorter screen side is the limit, so the blur source never has to be bigger than the
        // screen in either direction.
        final int maxDimen = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);

        // Null for an unknown imageID; FileOutputStream then throws NullPointerException, which is
        // not caught.
        final File blurredImagePath = getProcessedImageFile(context, imageID);

        new AsyncTask<Void, Void, Void>() {
            @Override
            public Void doInBackground(Void... params) {
                Bitmap bitmap = null;
                Bitmap blurredBitmap = null;

                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();

                    int sampleSize = 1;

                    // The first decode reads only the dimensions, so choosing a sample size does
                    // not allocate the full bitmap.
                    options.inJustDecodeBounds = true;

                    BitmapFactory.decodeResource(context.getResources(), getRawResourceId(imageID), options);

                    int width = options.outWidth;
                    int height = options.outHeight;

                    // Halves until the image fits, but sampleSize stops at 8. Example: 4000px on a
                    // 720px screen gives 2000, 1000, 500 and sample 8.
                    while (width > maxDimen || height > maxDimen) {
                        width /= 2;
                        height /= 2;

                        sampleSize *= 2;

                        if (sampleSize > 4) {
                            break;
                        }
                    }

                    // The radius shrinks as the image is downsampled so the blur looks about the
                    // same once scaled: 16, 8, 4 or 2.
                    final int radius = 16 / sampleSize;

                    options.inJustDecodeBounds = false;
                    options.inSampleSize = sampleSize;

                    bitmap = BitmapFactory.decodeResource(context.getResources(), getRawResourceId(imageID), options);
                    if (bitmap == null) {
                        // Bitmap failed to load, do nothing.
                        return null;
                    }
                    blurredBitmap = ImageBlurUtils.blurBitmap(context, bitmap, radius);


                    FileOutputStream out = new FileOutputStream(blurredImagePath);
                    blurredBitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
                    // Not in a finally block, so if compress throws, the stream is left open.
                    out.close();

                    Log.i(TAG, "Cached Blurred copy of image : " + blurredImagePath.getAbsolutePath());
                } catch (FileNotFoundException fnfe) {
                    Log.e(TAG, "File not found: " + fnfe.getMessage());
                } catch (IOException ioe) {
                    Log.e(TAG, "Error accessing file: " + ioe.getMessage());
                } catch (OutOfMemoryError ooe) {
                    Log.e(TAG, "Out of memory Error. Try our best to clean up...");
                    if (blurredBitmap != null && !blurredBitmap.isRecycled()) {
                        blurredBitmap.recycle();
                    }
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                }
                return null;
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

    }

    public static int getRawResourceId(int imageID) {
        // Returns 0 for an unknown imageID, which is never a valid resource.
        int resourceID = 0;
        switch (imageID) {
            case IMAGE_BG_LOGIN:
                resourceID = R.drawable.bg_login;
                break;

            case IMAGE_BG_EMPTY:
                resourceID = R.drawable.background;
                break;
        }

        return resourceID;
    }

    /**
     * Determines if the image specified can be processed, that is whether its drawable resource
     * can be loaded.
     *
     * @param context Application or Activity Context.
     * @param imageID ID of Image to process.
     * @return True if the the image is available to be processed, otherwise false.
     */
    public static boolean shouldImageBeProcessed(Context context, int imageID) {
        Drawable drawable = null;

        // Only the two known IDs are looked up; any other ID gives false without touching
        // resources.
        switch (imageID) {
            case IMAGE_BG_LOGIN:
            case IMAGE_BG_EMPTY:
                drawable = context.getResources().getDrawable(getRawResourceId(imageID));
                break;
        }

        return (drawable != null);
    }
}
