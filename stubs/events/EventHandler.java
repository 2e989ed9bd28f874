// Stands in for a minified library event handler interface that androidx.profileinstaller.e_2 implements under the name events.EventHandler (no member is called on it).
package events;

/** Marker for a library event handler. */
public interface EventHandler {
}
