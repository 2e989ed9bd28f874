/*
 * Carries a downloaded branding response to listeners, which can hand it to
 * BrandingController.init to save and apply it.
 */
package com.fentazo.auctions.automation;

/**
 * Posted with the downloaded branding settings.
 */
public class BrandingDownloadSuccessEvent {
    private final BrandingResponse mBrandingResponse;

    public BrandingDownloadSuccessEvent(BrandingResponse brandingResponse) {
        mBrandingResponse = brandingResponse;
    }

    public BrandingResponse getBrandingResponse() {
        return mBrandingResponse;
    }
}
