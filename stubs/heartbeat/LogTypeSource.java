// Stands in for Firebase's HeartBeatInfo under the name heartbeat.LogTypeSource.
package heartbeat;

/** Says which heart beat to report. */
public interface LogTypeSource {
}
