// Stands in for firebase-messaging's package-private Metadata (Play services version a, package lookup e, app version b/c) as transition.FcmMessageSender reads it.
package transition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/** Versions of Play services and of the app. */
public class Metadata {
    public final Context context;
    /** Play services version code; 0 until read. */
    public int a;

    public Metadata(Context context) {
        this.context = context;
    }

    /** The installed package, or null. */
    public PackageInfo e(String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** The app's version code as text. */
    public String b() {
        // Looks the package up on every call, while firebase-messaging's Metadata keeps the
        // version strings after the first lookup.
        PackageInfo info = e(context.getPackageName());
        return info == null ? null : Integer.toString(info.versionCode);
    }

    /** The app's version name. */
    public String c() {
        PackageInfo info = e(context.getPackageName());
        return info == null ? null : info.versionName;
    }
}
