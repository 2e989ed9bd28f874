/*
 * Holds the JobManager given at construction and queues nothing itself.
 */
package app.broadcast;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job queue for the saved-search jobs; their answers come as events.
 */
public class SearchController {

    public final JobManager jobManager;

    public SearchController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
