/*
 * Splash-time screen that waits for the branding download's result on the EventBus, then either
 * prefetches logo images or hands off to SplashScreenActivity, carrying along any push
 * notification it was started with. The activity registers for events in onResume and unregisters
 * in onPause, so the three onEventMainThread handlers run only while it is in the foreground. A
 * success event initialises the branding controller and may start App Center. An error event flips
 * the bound BrandingViewModel into its error state until the user taps reload. A session error
 * logs the user out and clears tokens.
 */
package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.splashscreen.SplashScreen;
import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;

import app.broadcast.UserController;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.BrandingDownloadErrorEvent;
import com.fentazo.auctions.automation.BrandingDownloadSuccessEvent;
import com.fentazo.auctions.automation.BrandingResponse;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.databinding.ActivityBrandingBinding;
import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import de.greenrobot.event.EventBus;

import splash.EventCallback;

public class BrandingActivity extends AppCompatActivity  {

    public static final int DEFAULT_VALUE = 0;

    /**
     * Installed in onCreate; its keep-on-screen condition is replaced on error and again on
     * reload.
     */
    public SplashScreen splashScreen;

    /**
     * Parsed from the JSON intent extra in onResume, forwarded once by openSplashScreen, then
     * cleared.
     */
    public PushNotification pendingNotification;
    /**
     * Set only for the stacks brand; every use below is guarded by the same brand check, so it is
     * never read while null.
     */
    public FirebaseAnalytics firebaseAnalytics;

    public BrandingViewModel brandingViewModel;

    /**
     * A null response skips init and always falls through to openSplashScreen. App Center is
     * started after either branch, even though openSplashScreen has already called finish.
     */
    public void onEventMainThread(BrandingDownloadSuccessEvent brandingDownloadSuccessEvent){
        BrandingResponse brandingResponse = brandingDownloadSuccessEvent.getBrandingResponse();
        BrandingController brandingController = BaseApplication.getAppInstance().getBrandingController();
        UserController userController = BaseApplication.getAppInstance().getUserController();

        if(brandingResponse != null) {
            brandingController.init(brandingResponse);
        }

        IconManager iconManger = brandingController.getIconManager();
        // Prefetch runs only with a fresh response and either stale branding or a missing splash
        // logo file. For example, a response is present, the branding is not old, but the logo
        // file is gone: the logos are prefetched instead of opening the splash screen.
        if (brandingResponse != null && (brandingController.isBrandingOld(userController.lastBrandingUpdate) || !iconManger.getSplashScreenLogoFile().exists())){
            iconManger.prefetchLogoImages(new BrandingCallback(this, 0));
        }else{
            openSplashScreen();
        }
        String appCenterAppKey = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getAppCenterAppKey();
        if(appCenterAppKey != null && !TextUtils.isEmpty(appCenterAppKey)){
            LogUtil.LOGI("Branding activity","Init App center");
            AppCenter.start(getApplication(), appCenterAppKey,
                    Crashes.class, Analytics.class);
        }

    }

    public final void openSplashScreen() {
        Intent intent = new Intent(this, SplashScreenActivity.class);
        // CLEAR_TOP removes any activities above an existing SplashScreenActivity instead of
        // stacking a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        if (pendingNotification != null) {
            intent.putExtra(PushNotification.ARG_NOTIFICATION, pendingNotification);
            // Cleared so a later call does not forward the same notification again.
            pendingNotification = null;
        }

        startActivity(intent);
        // Finishing means Back from the splash screen does not return to this activity.
        finish();
        if(DefaultBuildRules.getInstance().isStacksBrand()){
            Bundle bundle = new Bundle();
            bundle.putString("BrandingViewModelInfo", brandingViewModel.errorMessage);
            firebaseAnalytics.logEvent("BrandingDownloadSuccessEvent", bundle);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The androidx splash screen must be installed before super.onCreate, or the system splash
        // is not handed over to this activity.
        splashScreen = SplashScreen.installSplashScreen(this);
        super.onCreate(savedInstanceState);

        splashScreen.setKeepOnScreenCondition(new EventCallback(2));

        BaseApplication app = (BaseApplication) getApplication();
        app.getBrandingController();

        // The view model is created here rather than in a field initializer, because its own
        // initializer calls getString and needs the activity's resources.
        brandingViewModel = new BrandingViewModel();
        ActivityBrandingBinding activityBrandingBinding = DataBindingUtil.setContentView(this, R.layout.activity_branding);
        activityBrandingBinding.setBrandingViewModel(brandingViewModel);
        if(DefaultBuildRules.getInstance().isStacksBrand()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Paired with register in onResume; without it the bus would keep a reference to a paused
        // activity and deliver events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        final UserController userController = BaseApplication.getAppInstance().getUserController();
        userController.onActivityResumed(this);

        EventBus.getDefault().register(this);

        Bundle extras = getIntent().getExtras();
        // The notification arrives as a JSON string. It is rebuilt with Gson only when that string
        // is present and non-empty; otherwise any earlier pending value is kept.
        if (extras != null && !TextUtils.isEmpty(extras.getString(PushNotification.ARG_NOTIFICATION))) {
            String notificationBundle = extras.getString(PushNotification.ARG_NOTIFICATION);
            this.pendingNotification = new Gson().fromJson(notificationBundle, PushNotification.class);
        }
    }

    public void onEventMainThread(BrandingDownloadErrorEvent brandingDownloadErrorEvent){
        // The splash condition is swapped so the error layout can become visible.
        splashScreen.setKeepOnScreenCondition(new EventCallback(1));
        // Data binding property ids of the view model's fields
        brandingViewModel.hasError = true;
        brandingViewModel.notifyPropertyChanged(6);
        brandingViewModel.isLoading = false;
        brandingViewModel.notifyPropertyChanged(15);
        // With a network the message says the download failed; without one it says there is no
        // internet connection.
        brandingViewModel.errorMessage = Utils.isNetworkAvailable(this) ? getString(R.string.txt_data_download_fail) : getString(R.string.txt_no_internet_connection);
        brandingViewModel.notifyPropertyChanged(13);

        if(DefaultBuildRules.getInstance().isStacksBrand()){
            Bundle bundle = new Bundle();
            bundle.putString("BrandingDownloadErrorMessage", brandingDownloadErrorEvent.getError().getLocalizedMessage());
            firebaseAnalytics.logEvent("BrandingDownloadErrorEvent", bundle);
        }
    }

    public void onEventMainThread(SessionErrorEvent event) {
        BaseApplication app = (BaseApplication) getApplication();
        final UserController userController = app.getUserController();

        // Logout and FCM teardown happen only when customer details are loaded. Tokens are cleared
        // in every case.
        if (userController.customerDetailRecord != null) {
            ((BaseApplication) getApplication()).getFcmController().deinitialize();
            userController.logout();
        }
        AuthController.getInstance().clearTokens();
    }

    /**
     * The layout's data binding reads these fields. Every field change must be followed by
     * notifyPropertyChanged, or the bound views keep showing the old state. It is an inner class
     * so it can use the activity's getString and splashScreen.
     */
    public final class BrandingViewModel extends BaseObservable {
        // Default affirmatively
        public boolean isLoading = true;
        public String errorMessage = getString(R.string.init_app);
        public boolean hasError;

        /** The error view's reload: back to loading, and the branding download runs again. */
        public void onReload(android.view.View view) {
            // Resets all three bound fields to their initial values, then repeats the resume-time
            // user controller call.
            splashScreen.setKeepOnScreenCondition(new EventCallback(2));
            hasError = false;
            notifyPropertyChanged(com.fentazo.auctions.BR.hasError);
            isLoading = true;
            notifyPropertyChanged(com.fentazo.auctions.BR.isLoading);
            errorMessage = getString(R.string.init_app);
            notifyPropertyChanged(com.fentazo.auctions.BR.errorMessage);
            BaseApplication.getAppInstance().getUserController().onActivityResumed(BrandingActivity.this);
        }
    }
}
