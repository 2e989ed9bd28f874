// Stands in for f7.a_2, the minified firebase-common LibraryVersion type that androidx.core.util.KindDispatcher asks the component container for.
package f7;

/** A library name and version that the user agent reports. */
public interface a_2 {
}
