// Stands in for Auth0's internal request failure callback under the name auth.AuthFailureCallback.
package auth;

import errors.AuthException;

/** Told when an Auth0 request fails. */
public interface AuthFailureCallback {
    void onAuthFailure(AuthException error);
}
