package appsupport;

import android.app.Application;

/**
 * Base of the app's Application class: the platform Application, attached to its context through
 * {@link ContextSupport}.
 */
public class SupportApplication extends Application {
}
