// Stand-in of Braintree's client API (not part of the app): under /braintree/ of the stand-in server
// it issues the client token that the app's Braintree setting holds (its configuration address on
// this server), answers the SDK's configuration call and tokenizes cards into nonces, which the
// auction server takes as card tokens when the tenant's processor is Braintree.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashSet;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * {@code GET braintree/client_token} answers {"client_token"}: base64 of {"configUrl",
 * "authorizationFingerprint"}. {@code GET braintree/configuration?authorizationFingerprint=...}
 * answers the SDK's configuration (REST card tokenizing under clientApiUrl);
 * {@code POST braintree/v1/payment_methods/credit_cards} {creditCard, authorizationFingerprint}
 * answers {"creditCards": [card nonce]}.
 */
final class BraintreeStandIn {

    private final StandInState mState;
    private final Set<String> mFingerprints = new HashSet<>();
    /** Nonces not yet used. */
    private final Set<String> mNonces = new HashSet<>();

    BraintreeStandIn(StandInState state) {
        mState = state;
    }

    /** Uses up a nonce that this stand-in issued; false for any other. */
    boolean consume(String nonce) {
        return mNonces.remove(nonce);
    }

    MockResponse route(String method, Query q, RecordedRequest req) {
        if (q.is("braintree", "client_token") && method.equals("GET")) {
            String fingerprint = mState.newToken();
            mFingerprints.add(fingerprint);
            JsonObject token = new JsonObject();
            token.addProperty("configUrl", mState.url("braintree/configuration"));
            token.addProperty("authorizationFingerprint", fingerprint);
            JsonObject o = new JsonObject();
            o.addProperty("client_token", Base64.getEncoder().encodeToString(token.toString().getBytes(StandardCharsets.UTF_8)));
            return StandInDispatcher.json(200, o);
        }
        if (q.is("braintree", "configuration") && method.equals("GET")) {
            authorize(q.raw("authorizationFingerprint"));
            JsonObject o = new JsonObject();
            o.addProperty("clientApiUrl", mState.url("braintree"));
            o.addProperty("environment", "development");
            o.addProperty("merchantId", mState.tenant.get("row_id").getAsString());
            o.add("challenges", new JsonArray());
            return StandInDispatcher.json(200, o);
        }
        if (q.is("braintree", "v1", "payment_methods", "credit_cards") && method.equals("POST")) {
            JsonObject b = StandInDispatcher.body(req);
            authorize(StandInState.str(b, "authorizationFingerprint"));
            JsonObject card = b.has("creditCard") ? b.getAsJsonObject("creditCard") : new JsonObject();
            String number = card.has("number") ? StandInState.str(card, "number").replaceAll("\\s", "") : "";
            if (!number.matches("\\d{12,19}")) {
                return error(422, "Credit card number is invalid.");
            }
            String nonce = "nonce-" + mState.newToken();
            String last4 = number.substring(number.length() - 4);
            // A nonce here stays usable until consume takes it, with no time limit; Braintree's
            // payment method nonces also expire a few hours after they are issued.
            mNonces.add(nonce);
            JsonObject details = new JsonObject();
            // The card type comes from the first digit alone, so American Express, Discover and
            // other brands come back as Unknown, whereas Braintree names those brands.
            details.addProperty("cardType", number.startsWith("4") ? "Visa" : number.startsWith("5") ? "MasterCard" : "Unknown");
            details.addProperty("lastTwo", last4.substring(2));
            details.addProperty("lastFour", last4);
            JsonObject tokenized = new JsonObject();
            tokenized.addProperty("nonce", nonce);
            tokenized.addProperty("type", "CreditCard");
            tokenized.addProperty("description", "ending in " + last4.substring(2));
            tokenized.addProperty("default", false);
            tokenized.add("details", details);
            JsonArray cards = new JsonArray();
            cards.add(tokenized);
            JsonObject o = new JsonObject();
            o.add("creditCards", cards);
            return StandInDispatcher.json(201, o);
        }
        throw new ApiError(404, "NOT-FOUND", "No route for " + method + " /" + q.path);
    }

    private void authorize(String fingerprint) {
        if (fingerprint == null || !mFingerprints.contains(fingerprint)) {
            throw new ApiError(401, "AUTHORIZATION-FAILED", "Unknown authorization fingerprint");
        }
    }

    private static MockResponse error(int status, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        JsonObject o = new JsonObject();
        o.add("error", error);
        return StandInDispatcher.json(status, o);
    }
}
