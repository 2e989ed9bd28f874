/*
 * Chooses the action by kind when the button is clicked. Only kind 1 has an action: it dismisses
 * the dialog.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;

/**
 * Shared dialog click listener; {@code kind} selects the action. Kind 1 serves the test-account
 * list that ClickDispatcher kind 2 shows: a pick closes the list.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 1:
                dialog.dismiss();
                break;
            default:
                // Any other kind throws an IllegalStateException naming that kind, so a listener
                // built with an unhandled kind fails on its first click.
                throw new IllegalStateException("kind " + kind);
        }
    }
}
