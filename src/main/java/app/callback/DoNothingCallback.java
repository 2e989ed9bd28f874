/*
 * Implements the permission dialog's deny listener so that denying only closes the dialog and
 * starts nothing further; kind is stored once by the constructor and is not read here.
 */
package app.callback;

import android.content.DialogInterface;

import com.fentazo.auctions.util.PermissionDialog;

/**
 * Deny button of a permission dialog: closes the dialog and asks for nothing.
 */
public final class DoNothingCallback implements PermissionDialog.OnDenyButtonClickListener {

    public final int kind;

    public DoNothingCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDenyButtonClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
