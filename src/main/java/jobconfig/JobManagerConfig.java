/*
 * Collects job queue settings in public fields and turns them into a job queue Configuration when
 * build is called. The numeric settings start at the library's own defaults, so only changed
 * fields alter behaviour. build can be called more than once and reads the fields each time.
 */
package jobconfig;

import android.content.Context;

import com.path.android.jobqueue.QueueFactory;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.log.CustomLogger;
import com.path.android.jobqueue.network.NetworkUtil;

/**
 * The job manager's settings, filled in field by field and turned into the job queue's
 * {@link Configuration}.
 */
public class JobManagerConfig {

    public CustomLogger logger;
    public int minConsumerCount = Configuration.MIN_CONSUMER_COUNT;
    public int maxConsumerCount = Configuration.MAX_CONSUMER_COUNT;
    public int loadFactor = Configuration.DEFAULT_LOAD_FACTOR_PER_CONSUMER;
    public int keepAliveSeconds = Configuration.DEFAULT_THREAD_KEEP_ALIVE_SECONDS;
    public QueueFactory queueFactory;
    public NetworkUtil networkUtil;

    public Configuration build(Context context) {
        Configuration.Builder builder = new Configuration.Builder(context)
                .minConsumerCount(minConsumerCount)
                .maxConsumerCount(maxConsumerCount)
                .loadFactor(loadFactor)
                .consumerKeepAlive(keepAliveSeconds);
        // Optional parts are passed only when set, which leaves the builder's own defaults in
        // place when they are null.
        if (logger != null) {
            builder.customLogger(logger);
        }
        if (queueFactory != null) {
            builder.queueFactory(queueFactory);
        }
        if (networkUtil != null) {
            builder.networkUtil(networkUtil);
        }
        return builder.build();
    }
}
