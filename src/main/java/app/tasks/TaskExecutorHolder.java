/*
 * Hands out pipelines that all share one single-thread executor, so page loads run in the order
 * they were scheduled and never overlap.
 */
package app.tasks;

import app.stream.Pipeline;
import app.stream.Source;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Runs the shop's page loads one after another on a background thread.
 */
public class TaskExecutorHolder {
    public final Executor executor = Executors.newSingleThreadExecutor();

    public Pipeline schedule(Source source) {
        return new Pipeline(source, executor);
    }
}
