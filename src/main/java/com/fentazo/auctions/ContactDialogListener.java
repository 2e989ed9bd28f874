/*
 * Handles a button press in a contact dialog shown by UserAuctionBidsFragment. Mode 0 opens the
 * dialer with the configured contact phone number; any other mode opens an email chooser addressed
 * to the configured contact email. Both values come from DefaultBuildRules, and the pressed button
 * index is not consulted.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public final class ContactDialogListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final UserAuctionBidsFragment owner;

    public ContactDialogListener(UserAuctionBidsFragment owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The mode is fixed at construction, so one listener instance always performs the same
        // action.
        switch( this.mode ){
            case 0:
                UserAuctionBidsFragment lotFragment = owner;
                // ACTION_DIAL only fills in the dialer and needs no call permission.
                lotFragment.startActivity( new Intent( Intent.ACTION_DIAL, Uri.parse( "tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber() ) ) );
                break;
            default:
                UserAuctionBidsFragment lotFragment2 = owner;
                final Intent intent = new Intent( Intent.ACTION_SEND );
                // The message/rfc822 type keeps the chooser to apps that handle email.
                intent.setType( "message/rfc822" );
                intent.putExtra( Intent.EXTRA_EMAIL, new String[]{ DefaultBuildRules.getInstance().getContactEmailAddress() } );
                lotFragment2.startActivity( Intent.createChooser( intent, lotFragment2.getString( R.string.send_email_title ) ) );
                break;
        }
    }
}
