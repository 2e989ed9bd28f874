// Stands in for AndroidAsync 3's minified failure callback under the name future.ErrorCallback (the dispatcher casts it to its implementation).
package future;

/** Told about a failure of a promise. */
public interface ErrorCallback {
}
