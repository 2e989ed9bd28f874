// Stands in for AndroidAsync's response listener under the name app.handlers.ResponseListener.
package app.handlers;

/** Listens to a response's headers. */
public interface ResponseListener {
}
