/*
 * A dialog button listener that starts an outside app from the bid list fragment. It reads the
 * phone number or e-mail address from DefaultBuildRules when the button is clicked, not when the
 * listener is built.
 */
package com.fentazo.auctions;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Contact button of the declined-registration dialog of the bid list: kind 0 dials the auction
 * house, kind 1 writes it an e-mail.
 */
public final class ContactClickListener implements DialogInterface.OnClickListener {

    public final UserAuctionBidsFragment fragment;
    public final int kind;

    public ContactClickListener(UserAuctionBidsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 takes the e-mail branch.
        if (kind == 0) {
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call,
            // so no call permission is needed.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL,
                    Uri.parse("tel:" + DefaultBuildRules.getInstance().getContactPhoneNumber())));
        } else {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // The message/rfc822 type limits the chooser to apps that handle e-mail.
            intent.setType("message/rfc822");
            intent.putExtra(Intent.EXTRA_EMAIL,
                    new String[]{DefaultBuildRules.getInstance().getContactEmailAddress()});
            fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.send_email_title)));
        }
    }
}
