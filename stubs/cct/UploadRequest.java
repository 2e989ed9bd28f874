// Stands in for CctTransportBackend.HttpRequest (url, api key, log request) as androidx.core.util.i_2 sends it under the name cct.UploadRequest.
package cct;

import java.net.URL;

/** One batch upload: where it goes, the optional API key and the request body. */
public class UploadRequest {
    public final URL url;
    public final Object logRequest;
    public final String apiKey;

    public UploadRequest(URL url, Object logRequest, String apiKey) {
        this.url = url;
        this.logRequest = logRequest;
        this.apiKey = apiKey;
    }
}
