/*
 * Sits between the jobs and the Retrofit interfaces. Each public call builds a Retrofit Call
 * carrying the bearer header and runs it synchronously through execute. It then either unwraps the
 * response member with unwrap or parses the whole envelope with Gson. execute turns a missing body
 * into JsonNull and converts the ErrorInterceptor's exception through rethrow. Every call blocks
 * its thread, so none may run on Android's main thread. Identity documents go through mKycApi;
 * everything else goes through mApi.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor;
import com.fentazo.auctions.svc.err.ServerException;
import com.fentazo.auctions.svc.node.AddressEntry;
import com.fentazo.auctions.svc.node.GenericServerResponse;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.svc.node.RegisterToBidRequest;
import com.fentazo.auctions.svc.node.UpdateCustomerRequest;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.JsonParser;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * What the jobs call to talk to the auctions server: runs a Retrofit call on the job's thread,
 * signs it with the user's token, unwraps the server's {"response": ..., "query_info": ...}
 * envelope and turns the server's error JSON into a {@link ServerException}.
 */
public class AuctionsApiServiceAdapter {

    private final OkHttpClient mClient;
    private final AuctionsRetrofitApi mApi;
    private final AuctionsRetrofitApi mKycApi;
    private final AuctionsApiAuthHeaderBuilder mAuthHeaderBuilder;
    /**
     * The Gson from JsonParser's singleton, used for every direct parse in this class.
     */
    private final Gson mGson = JsonParser.getInstance().getGson();

    public AuctionsApiServiceAdapter(OkHttpClient client, AuctionsRetrofitApi api,
                                     AuctionsRetrofitApi kycApi, AuthController authController) {
        mClient = client;
        mApi = api;
        mKycApi = kycApi;
        // authHeader asks this builder afresh on every call rather than keeping a header.
        mAuthHeaderBuilder = new AuctionsApiAuthHeaderBuilder(authController);
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    /** One page of a list answer: its items and the server's paging record. */
    public static class Page<T> {
        public final List<T> items;
        public final QueryInfo queryInfo;

        public Page(List<T> items, QueryInfo queryInfo) {
            this.items = items;
            this.queryInfo = queryInfo;
        }
    }

    // Generic calls

    public <T> T get(String url, Type type) throws IOException, ServerException {
        // Unwraps the response member and parses it as type, so an empty body gives null.
        return unwrap(execute(mApi.get(url, authHeader())), type);
    }

    /**
     * One page of a list.
     *
     * @param signed whether the request carries the user's session; without it the server answers
     *               as to a guest.
     */
    public <T> Page<T> getPage(String url, Class<T> itemType, boolean signed)
            throws IOException, ServerException {
        JsonElement json = execute(mApi.get(url, signed ? authHeader() : null));
        // Items come from the response member, read as a List of itemType. A body {"response":
        // [...], "query_info": {...}} gives both. queryInfo stays null when the body is not an
        // object or has no query_info.
        List<T> items = unwrap(json, TypeToken.getParameterized(List.class, itemType).getType());
        QueryInfo queryInfo = null;
        if (json != null && json.isJsonObject() && json.getAsJsonObject().has("query_info")) {
            queryInfo = mGson.fromJson(json.getAsJsonObject().get("query_info"), QueryInfo.class);
        }
        // An empty body yields an empty item list rather than null, so callers can iterate without
        // a check.
        return new Page<>(items != null ? items : new ArrayList<T>(), queryInfo);
    }

    /** The whole answer, envelope included, read as {@code type}. */
    public <T> T getEnvelope(String url, Class<T> type) throws IOException, ServerException {
        // Parses the full body, so envelope fields such as query_info stay readable.
        return mGson.fromJson(execute(mApi.get(url, authHeader())), type);
    }

    public <T> T post(String url, Object body, Type type) throws IOException, ServerException {
        // A null body is sent as an empty JSON object {}, so the request always carries a body;
        // put and postForEnvelope do the same.
        return unwrap(execute(mApi.post(url, authHeader(), body != null ? body : new JsonObject())), type);
    }

    /** Posts {@code body} and reads the whole answer, envelope included, as {@code type}. */
    public <T> T postForEnvelope(String url, Object body, Class<T> type) throws IOException, ServerException {
        return postForEnvelope(url, body, type, null);
    }

    /** As above, with the given session token in place of the signed-in user's where it is not null. */
    public <T> T postForEnvelope(String url, Object body, Class<T> type, String token) throws IOException, ServerException {
        // A given token replaces the user's: token "abc" sends "Bearer abc", and null falls back
        // to the signed-in session.
        String header = token != null ? "Bearer " + token : authHeader();
        return mGson.fromJson(execute(mApi.post(url, header, body != null ? body : new JsonObject())), type);
    }

    public <T> T put(String url, Object body, Type type) throws IOException, ServerException {
        return unwrap(execute(mApi.put(url, authHeader(), body != null ? body : new JsonObject())), type);
    }

    public <T> T delete(String url, Type type) throws IOException, ServerException {
        return unwrap(execute(mApi.delete(url, authHeader())), type);
    }

    public String getText(String url) throws IOException, ServerException {
        // A text answer bypasses execute and unwrap, so it is returned as received, with no
        // envelope unwrapping. Only the error conversion is shared.
        Call<String> call = mApi.getText(url, authHeader());
        try {
            Response<String> response = call.execute();
            return response.body();
        } catch (ErrorInterceptor.ApiErrorException e) {
            throw rethrow(e);
        }
    }

    /** Sends an identity document to the KYC upload server. */
    public <T> T uploadKycDocument(String url, File file, String mimeType, Type type)
            throws IOException, ServerException {
        // The file goes into a form part named document, with its own file name and the given MIME
        // type. MediaType.get throws IllegalArgumentException for a malformed type.
        MultipartBody.Part part = MultipartBody.Part.createFormData("document", file.getName(),
                RequestBody.create(file, MediaType.get(mimeType)));
        return unwrap(execute(mKycApi.upload(url, authHeader(), part)), type);
    }

    // Calls of the registration job

    public void updateCustomerData(UpdateCustomerRequest request) throws IOException, ServerException {
        // The answer is read as a JsonElement and discarded. Only a failure, thrown as an
        // exception, reaches the caller.
        put(AuctionsApiURLs.getUserURL(), request, JsonElement.class);
    }

    public void updateUserAddress(String addressId, AddressEntry address) throws IOException, ServerException {
        put(AuctionsApiURLs.getUserAddressURL(addressId), address, JsonElement.class);
    }

    public GenericServerResponse<AddressEntry> createUserAddress(AddressEntry address)
            throws IOException, ServerException {
        // Posts directly rather than through post, so the whole envelope, not just its response
        // member, is parsed into GenericServerResponse<AddressEntry>.
        JsonElement json = execute(mApi.post(AuctionsApiURLs.getUserAddressesURL(), authHeader(), address));
        return mGson.fromJson(json,
                TypeToken.getParameterized(GenericServerResponse.class, AddressEntry.class).getType());
    }

    public void createShippingAddress(AddressEntry address) throws IOException, ServerException {
        post(AuctionsApiURLs.getShippingAddressURL(), address, JsonElement.class);
    }

    public void createBillingAddress(AddressEntry address) throws IOException, ServerException {
        post(AuctionsApiURLs.getBillingAddressURL(), address, JsonElement.class);
    }

    public GenericServerResponse registerForAuction(String auctionId, RegisterToBidRequest request)
            throws IOException, ServerException {
        JsonElement json = execute(mApi.post(AuctionsApiURLs.getAuctionRegistrationURL(auctionId),
                authHeader(), request));
        return mGson.fromJson(json, GenericServerResponse.class);
    }

    // Plumbing

    private String authHeader() {
        return mAuthHeaderBuilder.getAuthHeader();
    }

    /**
     * Runs the call synchronously on the current thread. A null body becomes JsonNull, so unwrap
     * and Gson see one value for an empty answer.
     */
    private JsonElement execute(Call<JsonElement> call) throws IOException, ServerException {
        try {
            Response<JsonElement> response = call.execute();
            JsonElement body = response.body();
            return body != null ? body : JsonNull.INSTANCE;
        } catch (ErrorInterceptor.ApiErrorException e) {
            // The interceptor reports error answers by throwing from inside execute, and they are
            // converted here. Other IOExceptions pass through unchanged.
            throw rethrow(e);
        }
    }

    private <T> T unwrap(JsonElement json, Type type) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonElement payload = json;
        // Only an object with a response member is unwrapped: {"response": {"id": 1}} yields
        // {"id": 1}. An array, or an object without that member, is parsed as it is.
        if (json.isJsonObject()) {
            JsonObject object = json.getAsJsonObject();
            if (object.has("response")) {
                payload = object.get("response");
            }
        }
        // Asking for JsonElement returns the tree itself without a Gson round trip; the cast is
        // unchecked because T is erased.
        if (type == JsonElement.class) {
            @SuppressWarnings("unchecked")
            T element = (T) payload;
            return element;
        }
        return mGson.fromJson(payload, type);
    }

    /**
     * The server's error as a {@link ServerException}; an answer without the error JSON stays the
     * {@link ErrorInterceptor.ApiErrorException} that carries its HTTP status.
     */
    private static ServerException rethrow(ErrorInterceptor.ApiErrorException e)
            throws ErrorInterceptor.ApiErrorException {
        // Without a parsed error, the original exception is thrown, keeping its HTTP status.
        // Otherwise the ServerException is returned for the caller to throw, which lets "throw
        // rethrow(e)" end the catch block.
        if (e.error == null) {
            throw e;
        }
        return ServerException.createInstance(e.error);
    }
}
