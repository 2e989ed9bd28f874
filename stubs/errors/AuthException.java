// Stands in for Auth0's AuthenticationException as CountryChangeListener passes it on under the name errors.AuthException.
package errors;

/** A failed Auth0 request. */
public class AuthException extends Exception {
    public AuthException(String message, Throwable cause) {
        super(message, cause);
    }
}
