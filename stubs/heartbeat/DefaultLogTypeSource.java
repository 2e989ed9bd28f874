// Stands in for Firebase's DefaultHeartBeatInfo (the heart beat kind, counted from 1 = none) under the name heartbeat.DefaultLogTypeSource.
package heartbeat;

/** The heart beat to report. */
public abstract class DefaultLogTypeSource implements LogTypeSource {
    /** 1 for none, 2 for SDK, 3 for global, 4 for combined. */
    public abstract int getLogType();
}
