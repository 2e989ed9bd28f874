// Stands in for Ably's HttpCore.Response (content type and body) under the name rest.HttpResponse.
package rest;

/** A received HTTP response. */
public class HttpResponse {
    public String contentType;
    public byte[] body;
}
