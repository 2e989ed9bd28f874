/*
 * Only holds the JobManager passed to the constructor; it queues no job itself, so callers add
 * theirs to jobManager.
 */
package app.broadcast;

import com.path.android.jobqueue.JobManager;

/**
 * Gives the screens the job queue for the artist jobs (artist lists, following an artist); their answers come as events.
 */
public class ArtistsController {

    public final JobManager jobManager;

    public ArtistsController(JobManager jobManager) {
        this.jobManager = jobManager;
    }
}
