// Stand-in of the Auth0 tenant that the app's Auth0 sign-in (Lock) talks to (not part of the app):
// the application info, password sign-in, sign-up and password-change mail, under /auth0/ of the
// stand-in server. Its accounts are the stand-in server's customers.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The Auth0 routes: {@code GET client/<client id>.js} (the application's connections, as JSONP),
 * {@code POST oauth/token} (password-realm grant), {@code POST dbconnections/signup} and
 * {@code POST dbconnections/change_password}. An access token that it issues names its customer to
 * the server's {@code users/login/auth0}.
 */
final class Auth0StandIn {

    static final String CLIENT_ID = "standin-auth0-client";
    static final String CONNECTION = "standin-db";

    private final StandInState mState;
    private final Map<String, StandInState.User> mAccessTokens = new HashMap<>();

    Auth0StandIn(StandInState state) {
        mState = state;
    }

    /** The tenant's Auth0 settings, as the server's tenant answer carries them. */
    JsonObject settings() {
        JsonObject o = new JsonObject();
        o.addProperty("auth0_domain", mState.url("auth0"));
        o.addProperty("auth0_client_id", CLIENT_ID);
        o.addProperty("auth0_connection", CONNECTION);
        return o;
    }

    /** The customer whom an Auth0 access token was issued to, or null. */
    StandInState.User userOf(String accessToken) {
        return accessToken == null ? null : mAccessTokens.get(accessToken);
    }

    MockResponse route(String method, Query q, RecordedRequest req) {
        if (q.is("auth0", "client", CLIENT_ID + ".js") && method.equals("GET")) {
            return new MockResponse().setHeader("Content-Type", "application/x-javascript")
                    .setBody("Auth0.setClient(" + application() + ");");
        }
        if (!method.equals("POST")) {
            return error(404, "not_found", "No route for " + method + " /" + q.path);
        }
        JsonObject b = StandInDispatcher.body(req);
        if (!CLIENT_ID.equals(StandInState.str(b, "client_id"))) {
            return error(401, "unauthorized_client", "Unknown client");
        }
        if (q.is("auth0", "oauth", "token")) {
            // Lock leaves the realm out for the default database connection.
            String realm = StandInState.str(b, "realm");
            StandInState.User user = mState.userByEmail(StandInState.str(b, "username"));
            if ((realm != null && !realm.equals(CONNECTION)) || user == null || user.password == null
                    || !user.password.equals(StandInState.str(b, "password"))) {
                return error(403, "invalid_grant", "Wrong email or password.");
            }
            // The grant_type field is never read, so any request with a matching username and
            // password gets a token, while Auth0 checks the grant type.
            String token = mState.newToken();
            mAccessTokens.put(token, user);
            // Only an access token is returned: no id_token, even when the scope holds openid, for
            // which Auth0 adds one.
            JsonObject o = new JsonObject();
            o.addProperty("access_token", token);
            o.addProperty("token_type", "Bearer");
            o.addProperty("expires_in", 86400);
            o.addProperty("scope", StandInState.str(b, "scope"));
            return StandInDispatcher.json(200, o);
        }
        if (q.is("auth0", "dbconnections", "signup")) {
            String email = StandInState.str(b, "email");
            String password = StandInState.str(b, "password");
            if (email == null || !email.contains("@") || password == null || password.length() < 6) {
                return error(400, "invalid_signup", "A valid e-mail address and a password of 6 characters are needed.");
            }
            if (mState.userByEmail(email) != null) {
                return error(400, "user_exists", "The user already exists.");
            }
            StandInState.User user = new StandInState.User();
            user.id = mState.newId("cust");
            user.email = email.trim();
            user.password = password;
            JsonObject metadata = b.has("user_metadata") ? b.getAsJsonObject("user_metadata") : new JsonObject();
            user.profile.addProperty("given_name", StandInState.str(metadata, "first_name"));
            user.profile.addProperty("family_name", StandInState.str(metadata, "last_name"));
            mState.users.put(user.id, user);
            JsonObject o = new JsonObject();
            o.addProperty("_id", user.id);
            o.addProperty("email", user.email);
            o.addProperty("email_verified", false);
            return StandInDispatcher.json(200, o);
        }
        if (q.is("auth0", "dbconnections", "change_password")) {
            StandInState.User user = mState.userByEmail(StandInState.str(b, "email"));
            // No mail goes out; the request is only counted on the customer, where Auth0 mails a
            // reset link.
            if (user != null) {
                user.passwordResets++;
            }
            return new MockResponse().setHeader("Content-Type", "text/plain")
                    .setBody("We've just sent you an email to reset your password.");
        }
        return error(404, "not_found", "No route for " + method + " /" + q.path);
    }

    /** The application info that Lock reads: its one database connection. */
    private JsonObject application() {
        JsonObject connection = new JsonObject();
        connection.addProperty("name", CONNECTION);
        connection.addProperty("showSignup", true);
        connection.addProperty("showForgot", true);
        connection.addProperty("requires_username", false);
        JsonArray connections = new JsonArray();
        connections.add(connection);
        JsonObject strategy = new JsonObject();
        strategy.addProperty("name", "auth0");
        strategy.add("connections", connections);
        JsonArray strategies = new JsonArray();
        strategies.add(strategy);
        JsonObject app = new JsonObject();
        app.addProperty("id", CLIENT_ID);
        app.addProperty("tenant", "standin");
        app.addProperty("authorize", mState.url("auth0/authorize"));
        app.addProperty("callback", mState.url("auth0/callback"));
        app.add("strategies", strategies);
        return app;
    }

    private static MockResponse error(int status, String code, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", code);
        o.addProperty("error_description", description);
        return StandInDispatcher.json(status, o);
    }
}
