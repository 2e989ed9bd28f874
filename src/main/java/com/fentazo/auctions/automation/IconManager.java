/*
 * Keeps a map from file name to image URL and downloads each entry on a background thread into the
 * app's files under branding, then reports back on the main thread. setIcons must run before
 * prefetchLogoImages, or nothing is fetched and done still runs at once. The splash logo is read
 * back from the same directory under the fixed name splash_logo, so the map's key for it must be
 * exactly that. Graphics answers fixed drawable resources and needs no download.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import logging.AppLog;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The brand's images: downloads the logos the branding names into the app's files, where the
 * launch screens read them.
 */
public class IconManager {

    private static final String DIR = "branding";
    private static final String SPLASH_LOGO = "splash_logo";

    private final Context mContext;
    private final Graphics mGraphics = new Graphics();
    /**
     * Keys are file names inside the branding directory and values are URLs; e.g. an entry
     * splash_logo with a URL ends up as files/branding/splash_logo.
     */
    private Map<String, String> mIcons;

    public IconManager(Context context) {
        mContext = context;
    }

    void setIcons(Map<String, String> icons) {
        mIcons = icons;
    }

    /** The downloaded splash screen logo; it does not exist before the first download. */
    public File getSplashScreenLogoFile() {
        return new File(new File(mContext.getFilesDir(), DIR), SPLASH_LOGO);
    }

    public Graphics getGraphics() {
        return mGraphics;
    }

    /**
     * Downloads every logo the branding names, off the main thread, then runs {@code done} on the
     * main thread (also when a download failed: the screens fall back to the app's own logo).
     */
    public void prefetchLogoImages(final Runnable done) {
        final Handler mainThread = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (mIcons != null) {
                    // Each image is tried on its own: a failed one is logged and the loop goes on
                    // to the next.
                    for (Map.Entry<String, String> icon : mIcons.entrySet()) {
                        try {
                            download(icon.getValue(), new File(new File(mContext.getFilesDir(), DIR), icon.getKey()));
                        } catch (IOException e) {
                            AppLog.error(e, "Failed to download the branding image %s", icon.getKey());
                        }
                    }
                }
                // Posted after all downloads, whatever their outcome, so done always runs on the
                // main thread.
                mainThread.post(done);
            }
        }, "BrandingImages").start();
    }

    private static void download(String url, File target) throws IOException {
        File dir = target.getParentFile();
        // Creates the branding directory on first use; an existing directory is left as it is.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        Request request = new Request.Builder().url(url).build();
        try (Response response = BaseApplication.getAppInstance().getClient().newCall(request).execute()) {
            // A non-2xx status or a missing body counts as a failure of this one image.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            // The bytes go to a .part file first, which is renamed onto the target only once the
            // copy has finished, so the target path never holds a half-written image.
            File partial = new File(target.getPath() + ".part");
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int read;
                // read returns -1 at the end of the stream; each pass writes only the bytes
                // actually read.
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            if (!partial.renameTo(target)) {
                throw new IOException("Cannot write " + target);
            }
        }
    }

    /** The brand's images that screens take as drawable resources. */
    public static class Graphics {
        public int getLogoLogin() {
            return R.drawable.logo_big;
        }
    }
}
