// Stands in for Auth0's internal request callback type under the name auth.RequestCallback (cast to the request that reports the failure).
package auth;

/** The callback of an Auth0 request. */
public interface RequestCallback {
}
