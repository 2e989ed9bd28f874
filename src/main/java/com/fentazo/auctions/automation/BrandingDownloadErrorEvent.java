/*
 * Carries the failure of a branding download to its listeners; the error is kept as given.
 */
package com.fentazo.auctions.automation;

/**
 * Posted when downloading the branding settings fails.
 */
public class BrandingDownloadErrorEvent {
    private final Throwable mError;

    public BrandingDownloadErrorEvent(Throwable error) {
        this.mError = error;
    }

    public Throwable getError() {
        return mError;
    }
}
