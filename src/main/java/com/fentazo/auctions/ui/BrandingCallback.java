/*
 * When run, stores the loaded branding response's update time as the user's last branding update,
 * then asks the branding screen to open the splash screen.
 */
package com.fentazo.auctions.ui;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.util.BaseApplication;

/**
 * Runs when the branding's images are in: records the branding as current and continues the launch
 * from the branding screen. The kind tells the caller's step; the branding screen has one (0).
 */
public final class BrandingCallback implements Runnable {

    private final BrandingActivity mActivity;
    private final int mKind;

    public BrandingCallback(BrandingActivity activity, int kind) {
        mActivity = activity;
        mKind = kind;
    }

    @Override
    public void run() {
        BaseApplication app = BaseApplication.getAppInstance();
        BrandingController branding = app.getBrandingController();
        // With no branding response loaded, the stored update time stays as it was, and the splash
        // screen still opens below.
        if (branding.getBrandingResponse() != null) {
            app.getUserController().setLastBrandingUpdate(branding.getBrandingResponse().getUpdatedAt());
        }
        mActivity.openSplashScreen();
    }
}
