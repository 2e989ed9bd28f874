/*
 * Static helpers that set a job's priority and group, with or without a network requirement; jobs
 * sharing a group name run one after another.
 */
package com.fentazo.auctions.automation;

import com.path.android.jobqueue.Params;

/**
 * Builds the job queue parameters of the app's jobs.
 */
public final class JobBuilder {

    private JobBuilder() {
    }

    /** A job that needs the network and runs one at a time with the other jobs of {@code group}. */
    public static Params createParams(int priority, String group) {
        return new Params(priority).requireNetwork().groupBy(group);
    }

    /** A job that runs one at a time with the other jobs of {@code group}. */
    public static Params group(int priority, String group) {
        // Without requireNetwork the job may also run while offline.
        return new Params(priority).groupBy(group);
    }
}
