// Stand-in of the auction platform's server (not part of the app): an error answer in the
// platform's error envelope {"error": {"message", "class", "superclasses"}}.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** Thrown by the stand-in's handlers; the dispatcher turns it into an HTTP error answer. */
final class ApiError extends RuntimeException {

    final int status;
    final String errorClass;

    ApiError(int status, String errorClass, String message) {
        super(message);
        this.status = status;
        this.errorClass = errorClass;
    }

    static ApiError notFound(String what) {
        return new ApiError(404, "NOT-FOUND", what + " not found");
    }

    static ApiError badRequest(String message) {
        return new ApiError(400, "INVALID-REQUEST", message);
    }

    static ApiError unauthorized() {
        return new ApiError(401, "INVALID-ACCESS-TOKEN-ERROR", "Sign in to continue");
    }

    JsonObject toJson() {
        JsonObject error = new JsonObject();
        error.addProperty("message", getMessage());
        error.addProperty("class", errorClass);
        JsonArray superclasses = new JsonArray();
        superclasses.add(status >= 500 ? "SERVER-ERROR" : "CLIENT-ERROR");
        error.add("superclasses", superclasses);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }
}
