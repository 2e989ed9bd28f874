/*
 * Applies the result of one image upload to the hosting SellProcessActivity. It first checks that
 * a host is attached and lowers the count of uploads still running. A success records the image id
 * and refreshes the upload state. Any other kind shows the error panel.
 */
package com.fentazo.auctions;

import android.util.Log;
import android.view.View;

import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.ui.SellProcessActivity;

import java.io.File;

/**
 * Runs on the main thread with the result of one image upload of a SellProcessApiFragment: kind 4
 * is a finished upload (result is the image id), kind 5 a failed one (result is the error).
 */
public final class UploadResultTask implements Runnable {
    public final int kind;
    public final SellProcessApiFragment fragment;
    public final File imageFile;
    public final Object result;

    public UploadResultTask(int kind, SellProcessApiFragment fragment, File imageFile, Object result) {
        this.kind = kind;
        this.fragment = fragment;
        this.imageFile = imageFile;
        this.result = result;
    }

    @Override
    public void run() {
        // Results that arrive while no host is attached are dropped, like the progress updates.
        if (fragment.mCallbacks == null) {
            return;
        }
        // The attached host must be a SellProcessActivity or the cast throws.
        final SellProcessActivity activity = (SellProcessActivity) fragment.mCallbacks;
        // The count drops for a success and for a failure alike, so each started upload is counted
        // down exactly once.
        activity.uploadsInProgress--;
        if (kind == 4) {
            Log.d("SellProcessActivity", "onUploadComplete():" + imageFile);
            // For kind 4, result must be a String. It is stored as the id of this file's image.
            activity.consignmentWrapper.setImageID(imageFile, (String) result);
            activity.refreshUploadState();
        } else {
            // Every kind other than 4 takes this branch, and result must then be an Exception.
            Log.d("SellProcessActivity", "onUploadError():" + imageFile + " " + result);
            // The error panel's retry button uploads again every photo that has no image id yet.
            activity.hideProgress();
            // ClientErrorWrapper turns the exception into a message for the user.
            activity.errorLabel.setText(new ClientErrorWrapper(activity, (Exception) result).getUserErrorMessage());
            activity.errorContainer.setVisibility(View.VISIBLE);
        }
    }
}
