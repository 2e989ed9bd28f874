// Stands in for CctTransportBackend.HttpResponse (status, redirect, wait) as androidx.core.util.i_2 returns it under the name cct.UploadResponse.
package cct;

import java.net.URL;

/** The outcome of one upload: status code, redirect target if any, and how long to wait. */
public class UploadResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public UploadResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
