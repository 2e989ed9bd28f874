/*
 * ACTION_DIAL only fills in the dialler, so the user still places the call; the chooser titled
 * chooserTitle lets them pick which app opens it.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the dialler with a number.
 */
public final class PhoneUtil {

    private PhoneUtil() {
    }

    public static void callPhone(Context context, String number, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        context.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
