/*
 * Only holds the JobManager given at construction; callers queue their jobs on it directly.
 */
package app.broadcast;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job queue for the categories jobs; their answers come as events.
 */
public class CategoriesController {

    public final JobManager jobManager;

    public CategoriesController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
