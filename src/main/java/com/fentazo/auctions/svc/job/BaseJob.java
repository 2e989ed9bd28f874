/*
 * Shared base of the app's queued network jobs. getApi fetches the application's API adapter, and
 * post forwards events to the default EventBus. Subclasses override onRun, and the ones here
 * report failures from shouldReRunOnThrowable and then return false, so no failed job is retried.
 */
package com.fentazo.auctions.svc.job;

import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.util.BaseApplication;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import de.greenrobot.event.EventBus;

/**
 * Base of the app's background jobs: a job sends its request through the API adapter in onRun and
 * posts its result or error event on the default EventBus.
 */
public abstract class BaseJob extends Job {

    protected BaseJob(Params params) {
        super(params);
    }

    /** Network jobs of one priority, run in the order they were queued. */
    protected BaseJob() {
        super(new Params(1000).requireNetwork());
    }

    protected AuctionsApiServiceAdapter getApi() {
        // Looked up from the application on each call rather than held in a field.
        return BaseApplication.getAppInstance().getApiService();
    }

    protected void post(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public void onAdded() {
    }

    @Override
    protected void onCancel() {
    }

    /** A failed request is reported by the job itself; it is not run again. */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable throwable) {
        return false;
    }
}
