package joblog;

import com.path.android.jobqueue.log.CustomLogger;

/**
 * The job queue's logger; the application supplies one that writes to the app log.
 */
public abstract class JobLogger implements CustomLogger {
}
