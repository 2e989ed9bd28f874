// Stands in for com.koushikdutta.async.http.server.s_2, AndroidAsync's minified server (its web-socket upgrade check and a state constant).
package com.koushikdutta.async.http.server;

import android.text.TextUtils;

import com.koushikdutta.async.http.WebSocket;
import com.koushikdutta.async.http.WebSocketImpl;

/** The embedded HTTP server, as far as the dispatchers use it. */
public final class s_2 {
    public static final int c = 0;

    private s_2() {
    }

    /** A web socket when the request asks to upgrade with the given protocol, else null. */
    public static WebSocket checkWebSocketUpgrade(String protocol, AsyncHttpServerRequest request, AsyncHttpServerResponse response) {
        boolean hasUpgrade = false;
        String connection = request.getHeaders().get("Connection");
        if (connection != null) {
            for (String part : connection.split(",")) {
                if ("Upgrade".equalsIgnoreCase(part.trim())) {
                    hasUpgrade = true;
                    break;
                }
            }
        }
        if (!hasUpgrade || !"websocket".equalsIgnoreCase(request.getHeaders().get("Upgrade"))) {
            return null;
        }
        if (!TextUtils.equals(protocol, request.getHeaders().get("Sec-WebSocket-Protocol"))) {
            return null;
        }
        return new WebSocketImpl(request, response);
    }
}
