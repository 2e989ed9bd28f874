/*
 * Keeps a callback for each request code, from requestPermissions until onRequestPermissionsResult
 * delivers that code's result. The screen must forward the system result, or the callback never
 * runs. hasPermission and hasPermissions only check the current grant and request nothing.
 */
package permissions;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.SparseArray;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import permission.PermissionCallback;

/**
 * Answers whether the app holds runtime permissions, asks for them, and hands each answer to the
 * callback of the request that asked (screens forward onRequestPermissionsResult here).
 */
public class PermissionHelper {

    private final Context mContext;
    private final SparseArray<PermissionCallback> mPendingRequests = new SparseArray<>();

    public PermissionHelper(Context context) {
        mContext = context;
    }

    public boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(mContext, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** True when every one of the given permissions is granted. */
    public boolean hasPermissions(String[] permissions) {
        // An empty array has nothing to check, so the answer is true.
        for (String permission : permissions) {
            if (!hasPermission(permission)) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; the answer goes to the callback under the same request code. */
    public void requestPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        // A second request under the same code replaces the earlier callback, which then never
        // gets an answer.
        mPendingRequests.put(requestCode, callback);
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /** Finishes the request with this code: success only when every permission was granted. */
    public void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        PermissionCallback callback = mPendingRequests.get(requestCode);
        if (callback == null) {
            return;
        }
        // Removed before the call, so each request is answered once and repeated results are
        // ignored.
        mPendingRequests.remove(requestCode);
        // An empty result, as Android gives for an interrupted request, counts as denied; a result
        // of granted plus denied also gives false.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        callback.onResult(requestCode, granted);
    }
}
