// Stand-in of the Azure AD sign-in that the app's Azure flow (ADAL) gets its access token from (not
// part of the app): under /azure/ of the stand-in server it issues an Azure access token for a
// customer's e-mail and password, as Azure AD's sign-in page would. Its accounts are the stand-in
// server's customers.
package standin.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * {@code POST azure/token} with {"username", "password", "resource"} answers {"access_token",
 * "token_type", "expires_in", "resource"}; a token that it issues names its customer to the server's
 * {@code users/me/buyer_numbers} and {@code users/login/azure}.
 */
final class AzureAdStandIn {

    private final StandInState mState;
    private final Map<String, StandInState.User> mAccessTokens = new HashMap<>();

    AzureAdStandIn(StandInState state) {
        mState = state;
    }

    /** The customer whom an Azure access token was issued to, or null. */
    StandInState.User userOf(String accessToken) {
        return accessToken == null ? null : mAccessTokens.get(accessToken);
    }

    MockResponse route(String method, Query q, RecordedRequest req) {
        if (!q.is("azure", "token") || !method.equals("POST")) {
            throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
        }
        JsonObject b = StandInDispatcher.body(req);
        StandInState.User user = mState.userByEmail(StandInState.str(b, "username"));
        if (user == null || user.password == null || !user.password.equals(StandInState.str(b, "password"))) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_grant");
            error.addProperty("error_description", "The user name or password is incorrect.");
            return StandInDispatcher.json(400, error);
        }
        String token = mState.newToken();
        // Tokens stay valid for as long as this server runs, since the stated expires_in is never
        // checked; Azure AD refuses an access token once it has expired.
        mAccessTokens.put(token, user);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", token);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", 3600);
        o.addProperty("resource", StandInState.str(b, "resource"));
        return StandInDispatcher.json(200, o);
    }
}
