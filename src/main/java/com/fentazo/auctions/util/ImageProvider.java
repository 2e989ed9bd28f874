/*
 * Builds chooser intents that offer an image pick (or a document open) and, when some camera app
 * resolves, a camera capture that writes into a new temp file under the cache directory's
 * TEMP_IMAGE_DIR subfolder. The capture file's path is kept in mPendingImageFilePath, so the later
 * result handler can tell which source answered. A result carrying a data URI is copied into
 * another temp file in the same folder, and the pending capture file is deleted. Otherwise the
 * pending capture file itself is handed to the listener. A chooser method must run before
 * handleImageIntentResult, and the listener must be set before the result arrives.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Objects;

/**
 * Helper class to create chooser intents for camera and gallery.
 * Decodes the result of such intents to picture files
 */

public class ImageProvider {
    /**
     * Declared but not read anywhere in this class.
     */
    protected final static String CONTENT_PHOTOS_URI_PREFIX = "content://com.google.android.apps.photos.contentprovider";

    private final Context mContext;
    private ImageProviderListener mImageProviderListener;
    /**
     * Absolute path of the file the camera was asked to write. It is null until a capture intent
     * is built, and is reset to null only when deletion of that file succeeds.
     */
    private String mPendingImageFilePath;
    public static final String TEMP_IMAGE_DIR = "tempImageDir";

    public interface ImageProviderListener {
        void onImageFileProvided(File imageFile);
    }

    public ImageProvider(Context context) {
        mContext = context;
    }

    /**
     * Returns null when no activity handles ACTION_IMAGE_CAPTURE or the temp file cannot be
     * created, and callers then offer the chooser without a camera entry.
     */
    private Intent createCaptureImageIntent() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager pm = mContext.getPackageManager();
        ComponentName componentName = cameraIntent.resolveActivity(pm);
        if (componentName == null) {
            return null;
        }

        try {
            File imageFile = createPendingImageFile();
            Uri imageUri = FileProvider.getUriForFile(mContext, "com.fentazo.auctions.whyteanssonsauctioneers.provider", imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Besides the intent flags, grants read/write on the URI directly to the package that
            // resolveActivity chose, so that app can write the photo into the file.
            mContext.grantUriPermission(componentName.getPackageName(), imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } catch (IOException ioe) {
            return null;
        }

        return cameraIntent;
    }

    /**
     * Each call overwrites mPendingImageFilePath, so only the file from the most recent capture
     * intent is tracked. The mkdir result is ignored, and if the folder is still missing
     * createTempFile throws IOException.
     */
    private File createPendingImageFile() throws IOException {
        File cacheDir = mContext.getCacheDir();
        File tmpDir = new File(cacheDir, TEMP_IMAGE_DIR);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }

        // The millisecond timestamp is the prefix and ".jpg" the suffix, and createTempFile adds
        // its own random part so that names stay unique.
        File imageFile = File.createTempFile(String.valueOf(System.currentTimeMillis()), ".jpg", tmpDir);
        mPendingImageFilePath = imageFile.getAbsolutePath();
        return imageFile;
    }

    private void deletePendingImageFile() {
        if (mPendingImageFilePath == null) {
            return;
        }

        if (new File(mPendingImageFilePath).delete()) {
            mPendingImageFilePath = null;
        }
    }

    /**
     * Removes every entry directly inside the temp image folder, including capture and copied
     * gallery files, and does nothing if the folder does not exist.
     */
    public static void deleteTempImageFiles(Context context) {
        File cacheDir = context.getCacheDir();
        File tmpDir = new File(cacheDir, TEMP_IMAGE_DIR);
        if (tmpDir.isDirectory()) {
            String[] filenames = tmpDir.list();
            if (filenames != null) {
                for (String filename : filenames) {
                    new File(tmpDir, filename).delete();
                }
            }
        }
    }

    /**
     * Copies the picked content in 4096-byte chunks into a new file named from the current
     * milliseconds plus the MIME subtype, for example "<millis>.png". It returns null if the type
     * is unknown or an IOException occurs.
     */
    private File getGalleryImageFile(Uri imageUri) {
        File cacheDir = mContext.getCacheDir();
        File tmpDir = new File(cacheDir, TEMP_IMAGE_DIR);
        if (!tmpDir.exists()) {
            tmpDir.mkdir();
        }

        long time = System.currentTimeMillis();
        String imageUriType = mContext.getContentResolver().getType(imageUri);
        if (imageUriType == null) {
            return null;
        }
        // The extension is the subtype of the MIME type, e.g. "image/png" gives "png". A null type
        // gives no file, as above.
        String extension = Objects.requireNonNull(imageUriType).split("/")[1];
        String fileName = String.valueOf(time) + '.' + extension;

        File newFile = new File(tmpDir, fileName);
        try (InputStream inputStream = mContext.getContentResolver().openInputStream(imageUri);
             OutputStream outputStream = new FileOutputStream(newFile)) {
            byte[] buf = new byte[4096];
            int len;
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }

            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return newFile;
    }

    private File saveBitmapToFile(Bitmap bitmap) {
        File fileOut = new File("temp.jpg");
        try (FileOutputStream out = new FileOutputStream(fileOut)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (OutOfMemoryError | IOException e) {
            e.printStackTrace();
            return null;
        }
        return fileOut;
    }

    /**
     * This is called when requesting chooser intent for selection of the source to request image.
     * @return chooser intent
     */
    public Intent createImageIntentRequest() {
        Intent galleryIntent = new Intent()
                .setType("image/*")
                .setAction(Intent.ACTION_PICK);

        // The pick_image string becomes the chooser title.
        Intent chooser = Intent.createChooser(galleryIntent, mContext.getString(R.string.pick_image));

        // chooserFinal is the same object as chooser, so the camera extra added below is present
        // in the returned intent.
        Intent chooserFinal = chooser;

        Intent captureIntent = createCaptureImageIntent();
        if (captureIntent != null) {
            // EXTRA_INITIAL_INTENTS lists the camera intent alongside the targets the chooser
            // finds for the pick intent.
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {captureIntent});
        }

        return chooserFinal;
    }

    public Intent getFileChooserIntent() {
        String[] mimeTypes =
                {"image/jpeg", "image/jpg", "image/png", "application/pdf"};
        Intent galleryIntent =
                new Intent(Intent.ACTION_OPEN_DOCUMENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.putExtra(Intent.EXTRA_LOCAL_ONLY, true);
        // The wildcard type together with EXTRA_MIME_TYPES limits the picker to JPEG, PNG and PDF,
        // and EXTRA_LOCAL_ONLY excludes items that would have to be downloaded.
        galleryIntent.setType("*/*");
        galleryIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
        Intent chooser = Intent.createChooser(galleryIntent, mContext.getString(R.string.pick_image));
        Intent captureIntent = createCaptureImageIntent();
        if (captureIntent != null) {
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {captureIntent});
        }
        return chooser;
    }

    /**
     * This should be called when handling result from intent returned by @see createImageIntentRequest()
     * @param resultCode activity result
     * @param data intent which may contain image uri
     */
    public void handleImageIntentResult(int resultCode, Intent data) {
        // When there is no listener, even a successful result goes to the else branch and deletes
        // the pending capture file.
        if (resultCode == Activity.RESULT_OK && mImageProviderListener != null) {
            File imageFile = null;
            // A data URI means the user picked existing content, so the unused capture file is
            // removed. A camera given EXTRA_OUTPUT may return no URI, and the next branch then
            // takes the file it wrote.
            if (data != null && data.getData() != null) {
                imageFile = getGalleryImageFile(data.getData());
                deletePendingImageFile();
            } else if (mPendingImageFilePath != null) {
                imageFile = new File(mPendingImageFilePath);
            }
            if (imageFile != null) {
                mImageProviderListener.onImageFileProvided(imageFile);
            }
        } else {
            deletePendingImageFile();
        }
    }

    public void setImageProviderListener(ImageProviderListener listener) {
        mImageProviderListener = listener;
    }
}
