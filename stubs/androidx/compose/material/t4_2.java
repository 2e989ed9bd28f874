// Stands in for the storefront GraphQL client (Shopify Buy3's GraphClient; Buy3 is not served) under the name androidx.compose.material.t4_2 that the retail code uses: it posts an operation's text to the endpoint with OkHttp and parses the answer into the storefront response types.
package androidx.compose.material;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import graphql.GraphError;

import io.sentry.hints.f_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import storefront.FixedRetryPolicy;
import storefront.MutationResponse;
import storefront.QueryResponse;
import storefront.Task;
import storefront.response.QueryCallback;
import storefront.response.QueryRootResponse;

/** Sends storefront queries and mutations to one endpoint. */
public class t4_2 {
    private static final MediaType GRAPHQL = MediaType.get("application/json; charset=utf-8");

    public final HttpUrl endpointUrl;
    public final OkHttpClient httpClient;
    public final FixedRetryPolicy policy;

    /** The mapper of storefront results, as the retail callbacks read it. */
    public final f_2 e = f_2.firstInstance;

    public t4_2(HttpUrl endpointUrl, OkHttpClient httpClient, FixedRetryPolicy policy) {
        this.endpointUrl = endpointUrl;
        this.httpClient = httpClient;
        this.policy = policy;
    }

    /** A call that runs the given operation. */
    public Call i(Task task) {
        return new Call(task);
    }

    /** A call that runs the given query. */
    public Call query(Task task) {
        return i(task);
    }

    /** One operation on its way to the server. */
    public final class Call {
        public final Task task;
        private final long startedAt = System.currentTimeMillis();
        private int failedAttempts;

        Call(Task task) {
            this.task = task;
        }

        /** Runs the call in the background; the callback gets the parsed response or the error. */
        public void b(QueryCallback callback) {
            enqueue(callback);
        }

        /** Runs the call in the background; the callback gets the parsed response or the error. */
        public void enqueue(final QueryCallback callback) {
            JsonObject body = new JsonObject();
            body.addProperty("query", task.text);
            Request request = new Request.Builder()
                    .url(endpointUrl)
                    .post(RequestBody.create(body.toString(), GRAPHQL))
                    .build();
            httpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException error) {
                    failedAttempts++;
                    if (policy != null && policy.shouldRetry(failedAttempts, startedAt)) {
                        enqueue(callback);
                    } else {
                        callback.onError(new GraphError(String.valueOf(error.getMessage())));
                    }
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    try {
                        String text = response.body() == null ? "" : response.body().string();
                        if (!response.isSuccessful()) {
                            callback.onError(new GraphError("HTTP " + response.code() + " " + response.message()));
                            return;
                        }
                        callback.onResponse(parse(text));
                    } catch (Exception error) {
                        callback.onError(new GraphError(String.valueOf(error.getMessage())));
                    } finally {
                        response.close();
                    }
                }
            });
        }

        private QueryResponse parse(String text) throws Exception {
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            List<GraphError> errors = new ArrayList<>();
            JsonElement errorsElement = root.get("errors");
            if (errorsElement != null && errorsElement.isJsonArray()) {
                for (JsonElement error : (JsonArray) errorsElement) {
                    JsonElement message = error.getAsJsonObject().get("message");
                    errors.add(new GraphError(message == null ? "" : message.getAsString()));
                }
            }
            Object data = null;
            JsonElement dataElement = root.get("data");
            if (dataElement != null && dataElement.isJsonObject()) {
                JsonObject fields = dataElement.getAsJsonObject();
                data = task.mutation ? new MutationResponse(fields) : new QueryRootResponse(fields);
            }
            return new QueryResponse(data, errors);
        }
    }
}
