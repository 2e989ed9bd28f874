/*
 * Runs the sell process's background work: image uploads and the final consignment submission,
 * which outlive activity recreation because the fragment is retained. uploadImage adds a file to
 * mUploadsInQueue and submits an ImageUploadTask to a three-thread pool. Workers report back
 * through the post* methods, which hop to the main thread via mHandler unless the fragment has
 * been destroyed. consignItem hands a ConsignItemJob to the application's job manager only when
 * both upload queues are empty. The job's outcome returns as EventBus events handled by the
 * onEventMainThread methods while the fragment is started. onCreate builds the collections and
 * handler, and onActivityCreated builds the executor and client, so uploads require both to have
 * run.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.broadcast.BidController;
import app.dispatch.DispatchRunnable;

import com.fentazo.auctions.event.ConsignItemErrorEvent;
import com.fentazo.auctions.event.ConsignItemSuccessEvent;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.err.ProcotolException;
import com.fentazo.auctions.svc.node.ConsignmentRecord;
import com.fentazo.auctions.ui.SellProcessActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import extras.CreationExtrasHolder;

import jobs.ConsignItemJob;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public class SellProcessApiFragment extends Fragment {

    public static final String TAG = SellProcessApiFragment.class.getSimpleName();

    /**
     * The attached activity, when it implements the callbacks
     */
    public SellProcessCallbacks mCallbacks;

    /**
     * handler
     */
    private Handler mHandler;

    /**
     * The shared HTTP client comes from the BaseApplication and is assigned in onActivityCreated.
     */
    OkHttpClient mClient;
    /**
     * Files waiting to be uploaded
     */
    ConcurrentLinkedQueue<File> mUploadsInQueue;
    /**
     * Files currently being uploaded
     */
    ConcurrentLinkedQueue<File> mUploadsInProgress;
    /**
     * Completed uploads, keyed by file
     */
    ConcurrentHashMap<File, String> mCompletedUploads;
    private Exception mLastUploadError;
    /**
     * executor
     */
    private ExecutorService mExecutorService;
    /**
     * Holds one of the STATUS_* values or 0 for idle. It is written by uploadImage, consignItem
     * and the post* completion methods, but getStatus does not read it.
     */
    private int mStatus;
    /**
     * Set in onDestroy; each post* method checks it so that no result is posted to the main thread
     * after destruction.
     */
    private boolean mIsDestroyed;
    /**
     * Status codes stored in mStatus, where -1 marks a failed image upload.
     */
    public static final int STATUS_UPLOADING_IMAGES = 1;
    public static final int STATUS_UPLOADING_ITEM = 2;
    public static final int STATUS_UPLOAD_ERROR = -1;
    /**
     * Size of the upload thread pool
     */
    private static final int NUM_ALLOWED_ACTIVE_THREADS = 3;
    private static final boolean DEBUG = false;

    public static SellProcessApiFragment createInstance() {
        return new SellProcessApiFragment();
    }

    /**
     * Derives the result from the two queues rather than from mStatus. It returns 1, the same
     * value as STATUS_UPLOADING_IMAGES, while any file is waiting or uploading; for example, queue
     * 0 and in progress 2 gives 1, and both empty gives 0.
     */
    public int getStatus() {
        int size1 = mUploadsInProgress.size();
        int size2 = mUploadsInQueue.size();
        if (size1 > 0 || size2 > 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Holding the class-wide lock, this removes the file from the waiting queue and the completed
     * map. A file already in mUploadsInProgress is left there, so an upload that has started
     * carries on.
     */
    public void deleteImage(final File file) {
        synchronized (SellProcessApiFragment.class) {
            if (mUploadsInQueue.contains(file)) {
                mUploadsInQueue.remove(file);
            }

            if (mCompletedUploads.containsKey(file)) {
                mCompletedUploads.remove(file);
            }
        }
    }

    /**
     * Executed by Event bus following successful item upload
     * @param event the event object
     */
    public void onEventMainThread(ConsignItemSuccessEvent event) {
        // The callbacks must actually be a SellProcessActivity, otherwise this cast throws. When
        // the fragment is detached, the event is ignored.
        if (mCallbacks != null) {
            ((SellProcessActivity) mCallbacks).onConsignmentSuccess2();
        }
    }

    /**
     * A file already waiting or uploading is ignored, but a file that already completed can be
     * queued again. The executor must already exist, so this is only usable after
     * onActivityCreated.
     */
    public void uploadImage(final File file) {

        if (!mUploadsInQueue.contains(file) && !mUploadsInProgress.contains(file)) {
            // Queuing the file before submitting the task lets getStatus and consignItem see the
            // pending work immediately.
            mUploadsInQueue.add(file);
            mStatus = STATUS_UPLOADING_IMAGES;

            mExecutorService.submit(new ImageUploadTask(this, file));
        }
    }

    /**
     * Executed by Event bus when the item upload failed
     */
    public void onEventMainThread(ConsignItemErrorEvent event) {
        if (mCallbacks != null) {
            // The event error is cast to Exception, so any other Throwable type here would fail
            // the cast.
            Exception error = (Exception) event.getError();
            SellProcessActivity activity = (SellProcessActivity) mCallbacks;
            Log.d("SellProcessActivity", "onConsignmentError()=" + error);
            ClientErrorWrapper wrapper = new ClientErrorWrapper(activity, error);
            // Protocol errors appear in a dialog, while every other error swaps the activity's
            // progress container for its inline error view. Both paths then hide the progress
            // indicator.
            if (error instanceof ProcotolException) {
                new AlertDialog.Builder(activity).setTitle(R.string.error_title_unknown)
                        .setMessage(wrapper.getUserErrorMessage()).setNeutralButton(R.string.btnOK, null).show();
            } else {
                String userErrorMessage = wrapper.getUserErrorMessage();
                activity.progressContainer.setVisibility(View.GONE);
                activity.errorContainer.setVisibility(View.VISIBLE);
                activity.errorLabel.setText(userErrorMessage);
            }
            activity.hideProgress();
        }
    }

    /**
     * onActivityCreated
     * Creates the upload executor and obtains the HTTP Client
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A fixed pool runs at most three upload tasks at once; further submissions wait in the
        // executor's queue.
        mExecutorService = Executors.newFixedThreadPool(NUM_ALLOWED_ACTIVE_THREADS);
        // The application object must be a BaseApplication for this cast to succeed.
        mClient = ((BaseApplication) getActivity().getApplication()).getClient();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        Log.d(TAG, "onAttach()");
        // An activity that does not implement the callbacks leaves mCallbacks null, and both event
        // handlers then do nothing.
        if (activity instanceof SellProcessCallbacks) {
            mCallbacks = (SellProcessCallbacks) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because the instance is retained, onCreate and onDestroy are not repeated on
        // configuration changes, so the queues, handler and executor survive activity recreation.
        setRetainInstance(true);

        // The handler binds to the thread running onCreate, which is the main thread, so
        // everything posted through it runs there.
        mHandler = new Handler();

        // Concurrent collections are used because worker threads and the main thread both read and
        // modify these.
        mUploadsInQueue = new ConcurrentLinkedQueue<>();
        mUploadsInProgress = new ConcurrentLinkedQueue<>();

        mCompletedUploads = new ConcurrentHashMap<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Setting this flag before shutting down makes any later post* call drop its result
        // instead of touching the handler.
        mIsDestroyed = true;

        Log.i(TAG, "onDestroy() - killing executor service");
        // shutdown lets running and already submitted tasks finish but rejects new ones, so
        // uploadImage after this would throw RejectedExecutionException.
        mExecutorService.shutdown();
    }

    /**
     * Reset reference to the callback
     */
    @Override
    public void onDetach() {
        super.onDetach();
        Log.d(TAG, "onDetach()");
        // Clearing the reference makes event handlers that run after detach skip all UI work.
        mCallbacks = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed only between onStart and onStop, so consignment events that arrive while the
        // fragment is stopped are not handled here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returns the shared default extras instead of building fragment-specific ones.
        return CreationExtrasHolder.DEFAULT_EXTRAS;
    }

    /**
     * Safe to call from background thread
     */
    final void postUploadComplete(final File file, final String url) {
        //no fetches are either pending or executing (default status)
        if (mUploadsInQueue.size() == 0 && mUploadsInProgress.size() <= 1) {
            // Resets to idle only with an empty queue and at most one file in progress. For
            // example, queue 0 and in progress 1 gives 0, while in progress 2 leaves the status
            // unchanged.
            mStatus = 0;
        }

        // The status update above happens even after destruction; only the main-thread delivery is
        // skipped.
        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }

        // Hands the file and its URL to an UploadResultTask that runs on the main thread.
        mHandler.post(new UploadResultTask(4, this, file, url));
    }

    /**
     * Safe to call from a background thread
     */
    final void postUploadError(final File file, final Exception error){
        // The error status is recorded before the destroyed check, so it is set regardless.
        mStatus = STATUS_UPLOAD_ERROR;

        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }

        // Delivers the failure for this file to the main thread.
        mHandler.post(new UploadResultTask(5, this, file, error));
    }

    /**
     * Safe to call from a background thread.
     */
    private void postUploadProgress(File file, long written, long total) {
        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }
        mHandler.post(new UploadProgressLogger(this, file, written, total));
    }

    /**
     * Safe to call from a background thread
     */
    final void postUploadStarted(final File file) {
        if (mIsDestroyed) {
            Log.w(TAG, "Fragment destroyed. Dropping result on the floor.");
            return;
        }

        // Reports the upload start for this file on the main thread.
        mHandler.post(new DispatchRunnable(2, SellProcessApiFragment.this, file));
    }

    /**
     * Maps the three pure-rotation EXIF values to clockwise degrees. Every other value, including
     * the mirrored and transposed orientations, yields 0, so those images receive no correction.
     */
    private int convertExifOrientationToDegrees(int exifOrientation) {

        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;
            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;
            default:
                return 0; /*default*/
        }
    }

    private Bitmap rotateBitmap(Bitmap bitmap, int degrees) {

        // Returning the same instance is what lets compressAndDownsizeImage tell whether a new
        // bitmap was created.
        if (degrees == 0) {
            return bitmap;
        }

        Matrix matrix = new Matrix();
        matrix.preRotate(degrees);

        // With a 90 or 270 degree turn the dimensions swap; for example, a 1600x1200 bitmap
        // becomes 1200x1600. The final true enables filtering.
        Bitmap retVal = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                matrix, true);

        Log.i(TAG, String.format("rotating images by %d degrees", degrees));

        return retVal;
    }

    /**
     * Each line is appended with a trailing newline, so "a" then "b" gives "a\nb\n". On a read
     * error it returns whatever was read so far, and it always closes the stream.
     */
    private String convertStreamToString(InputStream is) {

        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Scales the image down to about 2000 pixels, applies the EXIF rotation and
     * writes it as JPEG into the cache directory.
     */
    final synchronized File compressAndDownsizeImage(final File fileToUpload, long contentLength) throws IOException {

        // The method is synchronized on this fragment, so upload workers calling it compress one
        // image at a time.
        Log.i(TAG, "compressing : " + fileToUpload + " (size=" + fileToUpload.length() + ")");
        // Stays 0 if the EXIF read fails, which skips the rotation step below.
        int orientation = 0;

        try {
            ExifInterface exif = new ExifInterface(fileToUpload.getAbsolutePath());
            orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException ex) {
            Log.e(TAG, "unable to read EXIF data", ex);
        }
        Log.d(TAG, "orientation Tag = " + orientation);

        // calculate a power of two to use when loading the image that will get
        // us near our target dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixel memory.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(fileToUpload.getAbsolutePath(), options);

        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        int sampleSize = 1;

        // Halves until both sides are at most 2000. A 4000x3000 image stops at sample 2
        // (2000x1500), while 4032x3024 needs sample 4 (1008x756).
        while (outWidth > 2000 || outHeight > 2000) {
            sampleSize *= 2;
            outWidth /= 2;
            outHeight /= 2;
        }

        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(fileToUpload.getAbsolutePath(), options);

        //rotate if needed
        if (orientation != 0) {
            // ORIENTATION_NORMAL is 1, so normal images also enter this branch; they convert to 0
            // degrees, and rotateBitmap returns the same bitmap.
            int degrees = convertExifOrientationToDegrees(orientation);

            Bitmap workingBitmap = bitmap;
            bitmap = rotateBitmap(bitmap, degrees);
            // Only the source bitmap is recycled, and only when rotation produced a new one;
            // recycling the returned bitmap would break the compress call below.
            if(workingBitmap != bitmap){
                workingBitmap.recycle();
            }
        }

        // requireContext throws if the fragment is detached. The tempImageDir folder must already
        // exist, because FileOutputStream does not create parent directories.
        File dest = new File(requireContext().getCacheDir() + "/tempImageDir", fileToUpload.getName() + ".compressed");
        OutputStream os = new BufferedOutputStream(new FileOutputStream(dest));
        // Encodes as JPEG at quality 90, regardless of the source format.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);

        os.close();

        Log.i(TAG, "compressed : " + fileToUpload + " at sample size=" + sampleSize + " size=" + dest.length());

        return dest;
    }

    /**
     * Queues the consignment job once no image uploads are pending; returns false otherwise
     */
    public boolean consignItem(ConsignmentRecord record) {
        Log.i(TAG, "consignItem");
        // Submission is refused while any image is still queued or uploading, and the caller gets
        // false with nothing scheduled.
        if (mUploadsInQueue.size() == 0 && mUploadsInProgress.size() == 0) {
            BidController bidController = BaseApplication.getAppInstance().getBidController();
            ConsignItemJob job = new ConsignItemJob(record);
            // The job runs in the background, and its result comes back as the ConsignItem events
            // handled above.
            bidController.jobManager.addJobInBackground(job);
            mStatus = STATUS_UPLOADING_ITEM;
            return true;
        }
        return false;
    }
}
