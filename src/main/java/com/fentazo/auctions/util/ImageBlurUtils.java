/*
 * Blurs a bitmap in software by running repeated separable box blurs over its ARGB pixel array.
 * blurBitmap copies the pixels out and runs boxBlur along rows into a buffer, then along columns
 * back into the array, three times over. It then writes the result into a new ARGB_8888 bitmap.
 * The source bitmap is only read.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Blurs a bitmap (three box-blur passes, close to a Gaussian blur of the radius).
 */
public final class ImageBlurUtils {

    private ImageBlurUtils() {
    }

    public static Bitmap blurBitmap(Context context, Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pair of calls blurs rows into buffer and then columns back into pixels, so pixels
        // holds the running result after every pass. Three box passes approximate a Gaussian.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    /** One box-blur pass along rows (horizontal) or columns, from src into dst. */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clipped at the edges, so count shrinks there. With radius 2, pixel
                // 0 averages pixels 0..2 (count 3) instead of five pixels, and radius 0 leaves
                // every pixel unchanged.
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                    int p = src[horizontal ? line * width + k : k * width + line];
                    // The unsigned shift keeps the alpha byte non-negative. Each channel is summed
                    // on its own and later averaged with integer division, which truncates.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                dst[horizontal ? line * width + i : i * width + line] =
                        (a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count);
            }
        }
    }
}
