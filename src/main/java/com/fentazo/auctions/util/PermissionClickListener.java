/*
 * Forwards a PermissionDialog button click to its accept handler when kind is 0 and to its deny
 * handler for any other kind, passing the clicked interface and button index through unchanged.
 */
package com.fentazo.auctions.util;

import android.content.DialogInterface;

/*
 * Facade for dialog clicks specified as method behaviors:
 * - PermissionDialog
 */
public final class PermissionClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * The owning dialog whose static helpers receive each click.
     */
    public final PermissionDialog dialog;

    public PermissionClickListener(final PermissionDialog dialog, final int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                PermissionDialog.invokeAcceptListener(dialog, dialogInterface, which);
                break;
            default:
                PermissionDialog.invokeDenyListener(dialog, dialogInterface, which);
                break;
        }
    }
}
