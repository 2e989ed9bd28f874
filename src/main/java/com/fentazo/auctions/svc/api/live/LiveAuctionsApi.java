/*
 * Sends the live-sale REST calls with OkHttp, using URLs from LiveAuctionsApiURLs and the user's
 * auth token. Callers measure the clock offset with getServerTimeOffset, and bid passes it back so
 * a bid's timestamp is in server time. Failed answers arrive either as a body whose "error" member
 * is read here, or as ApiErrorException when the client includes ErrorInterceptor. Both paths lead
 * to the same result or exception.
 */
package com.fentazo.auctions.svc.api.live;

import com.fentazo.auctions.svc.err.BidAgainstSelfRTException;
import com.fentazo.auctions.svc.err.LowBidRTException;
import com.fentazo.auctions.svc.err.RTServerException;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.ErrorMessage;
import com.fentazo.auctions.svc.node.JoinRoomResponse;
import com.fentazo.auctions.svc.node.LiveBidResponse;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.JsonParser;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The REST calls to a live sale's realtime server: join the room, read the server's clock and
 * bid. Calls are synchronous; they run on jobs' and the live service's background threads.
 */
public final class LiveAuctionsApi {

    /**
     * Error classes that bid turns into their own exceptions; other classes go through
     * ServerException.createInstance.
     */
    public static final String ERROR_BID_LOW = "BID_LOW";
    public static final String ERROR_BID_AGAINST_SELF = "ALREADY-HIGHEST-BIDDER";

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    /**
     * Can be a client shared with ErrorInterceptor, which is why the methods below catch
     * ApiErrorException.
     */
    private final OkHttpClient mClient;
    private final LiveAuctionsApiURLs mUrls;

    public LiveAuctionsApi(OkHttpClient client, LiveAuctionsApiURLs urls) {
        mClient = client;
        mUrls = urls;
    }

    public JoinRoomResponse joinRoom(String auctionId) throws IOException {
        try {
            // The join request carries an empty JSON object as its body.
            return post(mUrls.getJoinRoomUrl(auctionId), new JsonObject(), JoinRoomResponse.class);
        } catch (com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor.ApiErrorException e) {
            // A refused join is an answer: the room's error (REGISTRATION-NOT-FOUND, ...) in the response.
            if (e.error == null) {
                // A failure with no server error has nothing to put in the answer, so the
                // exception goes on to the caller.
                throw e;
            }
            // Rebuilds the {"error": ...} shape that execute would parse from the body if no
            // interceptor were present, so callers read a refused join the same way in both cases.
            JsonObject answer = new JsonObject();
            answer.add("error", new com.google.gson.Gson().toJsonTree(e.error));
            return JsonParser.getInstance().fromJson(answer.toString(), JoinRoomResponse.class);
        }
    }

    /**
     * The server's clock minus this device's, in ms, averaged over the given number of readings;
     * each reading is taken against the middle of its round trip.
     */
    public long getServerTimeOffset(int samples) throws IOException {
        // samples must be at least 1; with 0, the division below throws ArithmeticException.
        long total = 0;
        for (int i = 0; i < samples; i++) {
            long sent = System.currentTimeMillis();
            JsonObject time = get(mUrls.getServerTimeUrl(), JsonObject.class);
            long received = System.currentTimeMillis();
            long serverTime = time.get("server_time").getAsLong();
            // Compares against the midpoint of the round trip: sent 1000, received 1200 and server
            // 1500 give 1500 − 1100 = 400 ms.
            total += serverTime - (sent + received) / 2;
        }
        // Integer division truncates the mean toward zero.
        return total / samples;
    }

    /**
     * Sends a bid. A refusal comes back as an exception: LowBidRTException (BID_LOW),
     * BidAgainstSelfRTException (already the highest bidder), the ServerException of the error's
     * class for other refusals, RTServerException when the server fails.
     */
    public LiveBidResponse bid(String lotId, String auctionId, BigDecimal amount, long serverTimeOffset,
                               boolean isPercentage, boolean isGroup) throws Exception {
        JsonObject body = new JsonObject();
        // toPlainString never uses an exponent, so 1E+3 is sent as "1000". isPercentage picks
        // which key carries the amount.
        body.addProperty(isPercentage ? "amount_percent" : "amount", amount.toPlainString());
        // Local time plus the offset from getServerTimeOffset, which gives the bid time on the
        // server's clock.
        body.addProperty("timestamp", System.currentTimeMillis() + serverTimeOffset);
        body.addProperty("is_group", isGroup);
        Request request = newRequest(mUrls.getBidUrl(auctionId, lotId))
                .post(RequestBody.create(JsonParser.getInstance().toJson(body), JSON)).build();
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // The body can be read only once, so it is kept as text for both the success and the
            // error branch.
            String text = responseBody != null ? responseBody.string() : "";
            if (response.isSuccessful()) {
                return JsonParser.getInstance().fromJson(text, LiveBidResponse.class);
            }
            // An empty body or one without "error" leaves error null, which refusal turns into
            // RTServerException.
            JsonObject json = text.isEmpty() ? null : JsonParser.getInstance().fromJson(text, JsonObject.class);
            ErrorMessage error = json != null && json.has("error")
                    ? JsonParser.getInstance().fromJson(json.get("error").toString(), ErrorMessage.class) : null;
            // The refusal is thrown here, not as ApiErrorException, so the catch below does not
            // catch it again.
            throw refusal(response.code(), error, response.message());
        } catch (com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor.ApiErrorException e) {
            // The shared client's interceptor may turn the refusal into this exception before the mapping above.
            throw refusal(e.code, e.error, e.getMessage());
        }
    }

    /** The exception for a refused bid, from its HTTP status, the server's error and the status text. */
    private static Exception refusal(int code, ErrorMessage error, String message) {
        // Any 5xx status, or a refusal without a server error, becomes RTServerException. A 400
        // answer with class BID_LOW becomes LowBidRTException.
        if (code >= 500 || error == null) {
            return new RTServerException(error != null ? error.getMessage() : message);
        }
        if (ERROR_BID_LOW.equals(error.errorClass)) {
            return new LowBidRTException(error.getMessage());
        }
        if (ERROR_BID_AGAINST_SELF.equals(error.errorClass)) {
            return new BidAgainstSelfRTException(error.getMessage());
        }
        return ServerException.createInstance(error);
    }

    private <T> T get(String url, Class<T> type) throws IOException {
        return execute(newRequest(url).get().build(), type);
    }

    private <T> T post(String url, JsonObject body, Class<T> type) throws IOException {
        RequestBody requestBody = RequestBody.create(JsonParser.getInstance().toJson(body), JSON);
        return execute(newRequest(url).post(requestBody).build(), type);
    }

    private Request.Builder newRequest(String url) {
        Request.Builder builder = new Request.Builder().url(url);
        // The live server knows the user by the same token as the auctions API.
        String authToken = AuthController.getInstance().getAuthToken();
        if (authToken != null) {
            builder.header("Authorization", "Bearer " + authToken);
        }
        return builder;
    }

    /**
     * Parses the body whatever the status and returns null when there is no body; the response is
     * closed in all cases.
     */
    private <T> T execute(Request request, Class<T> type) throws IOException {
        try (Response response = mClient.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (body == null) {
                return null;
            }
            return JsonParser.getInstance().fromJson(body.string(), type);
        }
    }
}
