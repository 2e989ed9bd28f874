/*
 * Upload reply filled in by deserialization. hasError checks only the error object, and response
 * holds the stored image records when the server sends them.
 */
package com.fentazo.auctions.svc.node;

import java.util.List;

/**
 * The server's answer to an image upload: the stored images, or an error.
 */
public class ImageResponse {
    public List<NewImageRecord> response;
    protected ErrorMessage error;

    public boolean hasError() {
        return error != null;
    }

    public ErrorMessage getError() {
        return error;
    }
}
