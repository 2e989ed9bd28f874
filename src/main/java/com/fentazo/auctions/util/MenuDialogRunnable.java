/*
 * Shows a menu-drawer AlertDialog on the UI thread in two steps: kind 0 posts a new kind 1
 * instance through runOnUiThread, and kind 1 (or any non-zero kind) shows the dialog.
 */
package com.fentazo.auctions.util;

import android.app.AlertDialog;

/*
 * Runs a dialog task of the menu drawer, selected by kind.
 */
public final class MenuDialogRunnable implements Runnable {
    public final int kind;
    public final AlertDialog dialog;
    public final MenuDrawerActivity owner;

    public MenuDialogRunnable(final MenuDrawerActivity owner, final AlertDialog dialog, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                owner.runOnUiThread(new MenuDialogRunnable(owner, dialog, 1));
                break;
            default:
                // Skips showing once the activity is finishing, since the dialog's window would
                // belong to an activity that is going away.
                if (!owner.isFinishing()) {
                    dialog.show();
                }
                break;
        }
    }
}
