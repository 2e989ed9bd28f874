/*
 * Shows a two-button alert with a title and an HTML message, which the buttons alone can close.
 * Button clicks go to optional accept and deny listeners. The static `invoke` methods run those
 * same handlers for callers that hold the dialog object.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;


public class PermissionDialog {

    private final String message;
    private final String title;
    private final String acceptBtnText;
    private final String denyBtnText;
    private final Activity activity;
    private final OnDenyButtonClickListener denyButtonClickListener;
    private final OnAcceptButtonClickListener acceptButtonClickListener;

    public interface OnDenyButtonClickListener {
        void onDenyButtonClick(DialogInterface dialogInterface, int i);
    }

    public interface OnAcceptButtonClickListener {
        void onAcceptButtonClick(DialogInterface dialogInterface, int i);
    }

    public PermissionDialog(Activity activity, String title, String message, String acceptBtnText, String denyBtnText,
                            OnDenyButtonClickListener denyButtonClickListener, OnAcceptButtonClickListener acceptButtonClickListener) {
        this.message = message;
        this.title = title;
        this.acceptBtnText = acceptBtnText;
        this.denyBtnText = denyBtnText;
        this.activity = activity;
        this.denyButtonClickListener = denyButtonClickListener;
        this.acceptButtonClickListener = acceptButtonClickListener;
    }


    /**
     * A null listener turns the click into a no-op apart from the dialog's normal dismissal.
     */
    private void handleAccept(final DialogInterface dialog, final int id) {
        if (null != acceptButtonClickListener) {
            acceptButtonClickListener.onAcceptButtonClick(dialog, id);
        }
    }

    private void handleDeny(final DialogInterface dialog, final int id) {
        if (null != denyButtonClickListener) {
            denyButtonClickListener.onDenyButtonClick(dialog, id);
        }
    }

    /** The accept button's click, for listeners that hold the dialog. */
    public static void invokeAcceptListener(PermissionDialog permissionDialog, DialogInterface dialog, int id) {
        permissionDialog.handleAccept(dialog, id);
    }

    /** The deny button's click, for listeners that hold the dialog. */
    public static void invokeDenyListener(PermissionDialog permissionDialog, DialogInterface dialog, int id) {
        permissionDialog.handleDeny(dialog, id);
    }

    /**
     * HTML parsing uses the flagged `fromHtml` overload from API 24 and the single-argument one
     * below that. `setCancelable(false)` means back presses and outside touches do not close the
     * dialog. If the activity is finishing, nothing is shown and no listener is ever called.
     */
    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        } else {
            builder.setMessage(Html.fromHtml(message));
        }

        builder.setPositiveButton(acceptBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionDialog.this.handleAccept(dialogInterface, i);
            }
        });

        builder.setNegativeButton(denyBtnText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionDialog.this.handleDeny(dialogInterface, i);
            }
        });

        builder.setCancelable(false);
        if (!activity.isFinishing()) {
            AlertDialog exitDialog = builder.create();
            exitDialog.show();
        }
    }
}
