/*
 * Static holder of the Application: get returns null until attach has run, and the reference then
 * lasts for the whole process.
 */
package appsupport;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application from the moment its base context is attached, before onCreate runs, for
 * code that needs a context that early.
 */
public final class ContextSupport {

    private static Application sApplication;

    private ContextSupport() {
    }

    public static void attach(Application application) {
        sApplication = application;
    }

    public static Context get() {
        return sApplication;
    }
}
