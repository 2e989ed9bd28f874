/*
 * Acts as the accept-button listener of a permission dialog: pressing accept asks the
 * PermissionHelper for the stored permissions on behalf of the activity, and the outcome goes to
 * an ActivityResultCallback built from the same activity and kind. All four fields are fixed at
 * construction.
 */
package action;

import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.fentazo.auctions.ui.ActivityResultCallback;
import com.fentazo.auctions.util.PermissionDialog;

import permissions.PermissionHelper;

/**
 * Accept button of a permission dialog: asks for the permissions. Kind 2 is the sell flow's image
 * permissions, whose grant opens the image picker (request code 1234).
 */
public final class PermissionRequestAction implements PermissionDialog.OnAcceptButtonClickListener {

    public static final int REQUEST_SELL_IMAGES = 1234;

    public final int kind;
    public final AppCompatActivity activity;
    public final PermissionHelper permissionHelper;
    public final String[] permissions;

    public PermissionRequestAction(int kind, AppCompatActivity activity, PermissionHelper permissionHelper,
                                   String[] permissions) {
        this.kind = kind;
        this.activity = activity;
        this.permissionHelper = permissionHelper;
        this.permissions = permissions;
    }

    @Override
    public void onAcceptButtonClick(DialogInterface dialogInterface, int i) {
        // Every kind sends REQUEST_SELL_IMAGES as its request code; only the kind handed to the
        // callback tells one dialog's answer from another's.
        permissionHelper.requestPermissions(activity, permissions, REQUEST_SELL_IMAGES,
                new ActivityResultCallback(activity, kind));
    }
}
