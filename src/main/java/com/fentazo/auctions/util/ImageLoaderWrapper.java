package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

import java.io.File;

public class ImageLoaderWrapper {

    public static final String TAG = ImageLoaderWrapper.class.getSimpleName();

    private final com.bumptech.glide.Glide glideInstance;

    private static Context imageLoaderContext;

    /*
     * Private singleton constructor.
     */
    private ImageLoaderWrapper(final Context context) {
        glideInstance = com.bumptech.glide.Glide.get(context);
    }

    private static ImageLoaderWrapper sInstance;

    /**
     * @param context context used for loading images
     */
    public static void init(final Context context) {
        // Must run before getImageLoader is used; until then it returns null. The stored context
        // is used for every later request.
        imageLoaderContext = context;
        sInstance = new ImageLoaderWrapper(context);
    }

    /**
     * @return {@link RequestManager}
     */
    public RequestManager getGlideInstance() {
        // Returns a RequestManager bound to the context given to init, not to any caller's
        // lifecycle.
        return com.bumptech.glide.Glide.with(imageLoaderContext);
    }

    /**
     * {@link #displayImage(File, ImageView, boolean)}
     */
    public void displayImage(File file, ImageView imageView) {
        displayImage(file, imageView, true);
    }

    /**
     * Создаёт запрос Glide на загрузку изображения.
     */
    public com.bumptech.glide.RequestBuilder load(final String url) {
        return this.glideInstance.getRequestManagerRetriever().get(imageLoaderContext).load(url); // дублирует метод RequestManager.load
    }

    public com.bumptech.glide.RequestBuilder load(final File file) {
        RequestManager requestManager = this.glideInstance.getRequestManagerRetriever().get(imageLoaderContext);
        return requestManager.load(file); // дублирует метод RequestManager.load
    }

    /**
     * Cancels any pending loads Glide may have for the view.
     *
     * @param imageView the view to cancel Glide loads for.
     */
    public void cancelRequest(ImageView imageView) {
        this.getGlideInstance().clear(imageView);
    }

    /**
     * <p>
     * Отображает изображение из заданного файла в контейнере.
     * </p>
     *
     * @param file - файл изображения.
     * @param imageView - контейнер.
     * @param customizeScaleType - подгонять изображение под размеры и тип масштабирования контейнера.
     */

    @SuppressLint("CheckResult")
    public void displayImage(File file, final ImageView imageView, boolean customizeScaleType) {
        com.bumptech.glide.RequestBuilder glideInstance = load(file);

        if (customizeScaleType) {
            ViewGroup.LayoutParams imageViewLayoutParams = imageView.getLayoutParams();
            // Fitting needs fixed dimensions; a view with wrap_content or no layout params loads
            // the full-size image.
            if (imageViewLayoutParams != null
                    && (imageViewLayoutParams.width != ViewGroup.LayoutParams.WRAP_CONTENT)
                    && (imageViewLayoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT)) {
                glideInstance.fitCenter();
            } else {
                Log.w(TAG, "Unable to fit image. Full image will be loaded!");
            }
        }

        // applying custom image scale type

        if (customizeScaleType) {
            ImageView.ScaleType scaleType = imageView.getScaleType();
            if (ImageView.ScaleType.CENTER_CROP.equals(scaleType)) {
                // Center crop is paired with its matching downsample strategy so decoding keeps
                // enough pixels to fill the view.
                glideInstance.centerCrop();
            } else if (ImageView.ScaleType.CENTER_INSIDE.equals(scaleType)) {
                glideInstance.centerInside();
            }
        }

        // Запуск загрузки.
        glideInstance.into(imageView);
    }

    public static ImageLoaderWrapper getImageLoader() {
        return sInstance;
    }

}
