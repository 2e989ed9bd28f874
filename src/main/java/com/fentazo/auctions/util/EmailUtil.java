/*
 * Opens the system chooser over mail apps with a message already addressed to one recipient and
 * filled with a subject and a body.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens a mail app with a message addressed and filled in.
 */
public final class EmailUtil {

    private EmailUtil() {
    }

    public static void sendEmail(Context context, String to, String subject, String body, String chooserTitle) {
        // ACTION_SENDTO with a bare "mailto:" address limits the offered apps to those that handle
        // mail. The recipient is passed separately through EXTRA_EMAIL.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{to});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
