// Stands in for com.google.android.gms.internal.measurement.q3_2, the measurement SDK's minified content-provider config loader (resolver a, uri b, projection i).
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

/** Where flag values are read from. */
public class q3_2 {
    public static final String[] i = {"key", "value"};

    public final ContentResolver a;
    public final Uri b;

    public q3_2(ContentResolver a, Uri b) {
        this.a = a;
        this.b = b;
    }
}
