/*
 * Declares the Retrofit calls of the auctions API: GET, POST, PUT, DELETE, multipart upload and
 * plain-text GET. Each call takes a full URL and the caller's Authorization value. Every call
 * except getText answers raw JSON, which callers parse themselves.
 */
package com.fentazo.auctions.svc.api.auctions;

import com.google.gson.JsonElement;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * The auctions REST API as Retrofit sees it. Every call takes the absolute URL that
 * {@link AuctionsApiURLs} (or the server, for paging and detail links) gives, and answers the
 * server's JSON envelope {"response": ..., "query_info": ...}.
 */
public interface AuctionsRetrofitApi {

    @GET
    Call<JsonElement> get(@Url String url, @Header("Authorization") String authorization);

    /**
     * Retrofit's configured converter serializes the body.
     */
    @POST
    Call<JsonElement> post(@Url String url, @Header("Authorization") String authorization,
                           @Body Object body);

    @PUT
    Call<JsonElement> put(@Url String url, @Header("Authorization") String authorization,
                          @Body Object body);

    @DELETE
    Call<JsonElement> delete(@Url String url, @Header("Authorization") String authorization);

    /**
     * Sends one part; its form name and file name come from the MultipartBody.Part itself.
     */
    @Multipart
    @POST
    Call<JsonElement> upload(@Url String url, @Header("Authorization") String authorization,
                             @Part MultipartBody.Part file);

    /** A page that the server serves as plain text (a document link, a viewer page). */
    @GET
    Call<String> getText(@Url String url, @Header("Authorization") String authorization);
}
