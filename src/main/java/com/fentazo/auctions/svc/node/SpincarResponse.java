/*
 * Holds one url field from the server's answer, read through getUrl.
 */
package com.fentazo.auctions.svc.node;

/**
 * The Spincar viewer url of a lot.
 */
public class SpincarResponse {
    protected String url;

    public String getUrl() {
        return url;
    }
}
