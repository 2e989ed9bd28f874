/*
 * A dialog button listener that closes the dialog it belongs to.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;

/**
 * Negative button of the document download dialog in LotDocumentsFragment; kind 0 closes the
 * dialog without opening the document.
 */
public final class CancelDownloadListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public CancelDownloadListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismissing the dialog is the whole action. The which argument is not read, so the
        // listener behaves the same for any button.
        dialog.dismiss();
    }
}
