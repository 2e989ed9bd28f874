/*
 * Uploads one image file for a SellProcessApiFragment on a worker thread and records the image ID
 * the server returns. The file moves through three collections owned by the fragment. It must
 * still be in the upload queue when run starts, it is then moved to the in-progress set, and on
 * success its ID goes into the completed map. The in-progress entry is cleared in every outcome.
 * All access to these collections is synchronized on SellProcessApiFragment.class, so the lock is
 * shared across every fragment instance.
 */
package com.fentazo.auctions;

import android.util.Log;

import com.fentazo.auctions.svc.RawHttpRequest;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.ImageResponse;
import com.fentazo.auctions.svc.node.NewImageRecord;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public final class ImageUploadTask implements Runnable {

    public final SellProcessApiFragment fragment;
    public final File imageFile;

    public ImageUploadTask(SellProcessApiFragment fragment, File imageFile) {
        this.fragment = fragment;
        this.imageFile = imageFile;
    }

    @Override
    public void run() {
        // The check and the move from queue to in-progress happen under one lock, so a file
        // removed from the queue at the same moment is not uploaded.
        synchronized (SellProcessApiFragment.class) {
            if (!fragment.mUploadsInQueue.contains(imageFile)) {
                Log.i(SellProcessApiFragment.TAG, String.format("Image has been removed. Ignoring it. (%s)", imageFile));
                // A file taken out of the queue before this task ran is skipped with no start,
                // completion or error callback.
                return;
            }

            Log.i(SellProcessApiFragment.TAG, "Processing " + imageFile);

            fragment.mUploadsInProgress.add(imageFile);
            fragment.mUploadsInQueue.remove(imageFile);
        }

        try {
            fragment.postUploadStarted(imageFile);
            // The compressed copy is what gets uploaded, not imageFile; 1024 * 1024 = 1,048,576 is
            // passed as the size argument.
            File upload = fragment.compressAndDownsizeImage(imageFile, 1024 * 1024);

            /*
             * Submit the Image to API and get a copy back to add to the product.
             */
            int resultCode;

            RawHttpRequest req = new RawHttpRequest(fragment.mClient, AuctionsApiURLs.getImageURL());
            req
                    .post()
                    .acceptsJson()
                    .bearerToken(AuthController.getInstance().getAuthToken())
                    .part("image[]", upload, "image/jpeg");

            resultCode = req.code();
            InputStream resultStream = req.stream();

            // The body is parsed before the status is checked, so a JSON error field raises a
            // ServerException carrying the server's error even when the status is not 2xx.
            ImageResponse imageResponse = JsonParser.getInstance().fromJson(resultStream, ImageResponse.class);

            if (imageResponse.hasError()) {
                throw ServerException.createInstance(imageResponse.getError());
            }

            // Only 200 and 201 are accepted; any other code without a parsed error becomes an
            // IOException.
            if (resultCode != HttpURLConnection.HTTP_OK && resultCode != HttpURLConnection.HTTP_CREATED) {
                throw new IOException("non-OK response received!");
            }

            // Only the first record is used, matching the single file sent in the image[] part.
            NewImageRecord imageRecord = imageResponse.response.get(0);

            /*
             * Mark this file as completed, store the imageID for later use
             */
            synchronized (SellProcessApiFragment.class) {
                fragment.mCompletedUploads.put(imageFile, imageRecord.getImageID());
            }

            /*
             * Notify listeners, if any.
             */
            fragment.postUploadComplete(imageFile, imageRecord.getImageID());
        } catch (JsonParser.JsonParsingException e) {
            Log.e(SellProcessApiFragment.TAG, "Unknown Response from Server for file : " + imageFile + " = " + e);
            fragment.postUploadError(imageFile, e);
        } catch (Exception | OutOfMemoryError e) {
            Log.e(SellProcessApiFragment.TAG, "An error occurred while trying to upload file : " + imageFile + " = " + e);
            // An OutOfMemoryError is wrapped so postUploadError always receives an Exception.
            if (e instanceof Exception) {
                fragment.postUploadError(imageFile, (Exception) e);
            } else {
                fragment.postUploadError(imageFile, new Exception(e));
            }
        } finally {
            synchronized (SellProcessApiFragment.class) {
                // Runs after success and after every caught failure, so the file does not stay
                // marked as in progress.
                fragment.mUploadsInProgress.remove(imageFile);
            }
        }
    }

}
