// Stands in for a minified library callback that DispatchingHandler implements under the name http.ServiceCallback (no member is called on it).
package http;

/** Marker of a service callback. */
public interface ServiceCallback {
}
