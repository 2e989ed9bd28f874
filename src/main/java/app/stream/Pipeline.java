/*
 * Runs one page load on an executor and filters its answer: subscribe wraps the observer in a
 * callback that drops responses and errors once cancel has been called, then queues the source's
 * start on the executor.
 */
package app.stream;

import graphql.GraphError;

import java.util.concurrent.Executor;

import storefront.QueryResponse;
import storefront.response.QueryCallback;

/**
 * A scheduled page load: subscribe starts it on its executor; once cancelled, its answer is
 * dropped.
 */
public class Pipeline {
    public final Source source;
    public final Executor executor;
    /**
     * Volatile so a cancel made on one thread is seen by callbacks delivered on another.
     */
    public volatile boolean cancelled;

    public Pipeline(Source source, Executor executor) {
        this.source = source;
        this.executor = executor;
    }

    public void subscribe(final QueryCallback observer) {
        final QueryCallback guarded = new QueryCallback() {
            @Override
            public void onResponse(QueryResponse response) {
                if (!cancelled) {
                    observer.onResponse(response);
                }
            }

            @Override
            public void onError(GraphError error) {
                if (!cancelled) {
                    observer.onError(error);
                }
            }
        };
        executor.execute(new Runnable() {
            @Override
            public void run() {
                source.start(guarded);
            }
        });
    }

    public void cancel() {
        // Cancelling does not stop the request, and source.start still runs; its answer just no
        // longer reaches the observer.
        cancelled = true;
    }
}
