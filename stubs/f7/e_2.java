// Stands in for f7.e_2, a minified firebase-common callback that androidx.core.util.KindDispatcher implements (no member is called on it).
package f7;

/** Marker for a firebase-common callback. */
public interface e_2 {
}
