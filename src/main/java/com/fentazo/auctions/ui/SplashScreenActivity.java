/*
 * Launch screen that decides when and where the app moves on. onCreate sets up analytics and the
 * branded layout, optionally starts crash reporting, rebuilds the processed app images if needed,
 * registers on the event bus and calls checkTokenAndAppVersion. That call either schedules the
 * move at once or queues a UserLoginJob, whose success or failure event then schedules it.
 * proceedToNextActivity starts the login or home screen after 2000 ms, passing on any push
 * notification from the launch intent, and finishes. onDestroy unregisters and drops any pending
 * move, so it never fires after the screen is gone.
 */
package com.fentazo.auctions.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.Configurations;
import com.fentazo.auctions.databinding.ActivitySplashscreenBinding;
import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.event.SessionErrorEvent;
import com.fentazo.auctions.event.TenantResponseEvent;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.node.PushNotification;
import com.fentazo.auctions.svc.node.TenantResponse;
import com.fentazo.auctions.util.AnalyticsUtils;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.util.ProcessedAppImageCache;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import app.broadcast.UserController;

import de.greenrobot.event.EventBus;

import io.sentry.android.core.AndroidLogger;

import java.io.File;

public class SplashScreenActivity extends Activity
{
    public final static int DEFAULT_FLAGS = 0;

    public final static String TAG = "SplashScreenActivity";

    /**
     * Read from the launch intent in onCreate; stays null when there is no extra, and is forwarded
     * to the next screen only when set.
     */
    public PushNotification pushNotification;

    /**
     * Holds the delayed move to the next screen; onDestroy clears it.
     */
    public final Handler handler = new Handler();

    public final AuthController authController = AuthController.getInstance();

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate(savedInstanceState);

        AnalyticsUtils.init( this );

        BrandingController brandingManager = BaseApplication.getAppInstance().getBrandingController();

        ActivitySplashscreenBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_splashscreen);
        binding.setIconManager(brandingManager.getIconManager());
        binding.setColorManager(brandingManager.getColorManager());
        binding.setConfigurationManager(brandingManager.getConfigurationManager());

        // Crash reporting is started only when the build rules enable it.
        boolean enableAnalytics = DefaultBuildRules.getInstance().isCrashReportingEnabled();

        if ( enableAnalytics )
        {
            io.sentry.android.core.SentryAndroid.init(this, new AndroidLogger());

            io.sentry.Sentry.configureScope(new androidx.core.util.i_2(16, this));
        }

        //Splash Screen logic
        ImageView imageViewSplashLogo = findViewById( R.id.imgLogo );

        imageViewSplashLogo.setImageResource(R.drawable.logo_big);

        final Bundle intentExtras = getIntent().getExtras();

        if ( intentExtras != null )
        {
            // getParcelable returns null when the bundle has no notification.
            pushNotification = intentExtras.getParcelable(PushNotification.ARG_NOTIFICATION);
        }

        //precompute processed app images
        File appIconBitmapFile = ProcessedAppImageCache.getProcessedImageFile(this,1);
        //if the first image is missing or empty, recompute both
        if((!appIconBitmapFile.exists())||(appIconBitmapFile.length()<=0)) {
            // Because this check runs on every launch, processing happens only on a first launch
            // or after the cached file is deleted or emptied.
            ProcessedAppImageCache.processAppImage(this,1);
            ProcessedAppImageCache.processAppImage(this,2);
        }

        View imgBranding = findViewById(R.id.imgBranding);

        DefaultBuildRules buildRules = DefaultBuildRules.getInstance();

        // The branding image is hidden unless the build is branded with the logo.
        if (!buildRules.isApplicationBrandedWithFentaZoLogo()) {
            imgBranding.setVisibility(View.GONE);
        }

        // Registered until destroyed, so a re-login that ends while the screen is paused still
        // moves it on.
        EventBus.getDefault().register( this );

        // Schedules the delayed step, at once or when re-login ends.
        checkTokenAndAppVersion();
    }


    public void checkTokenAndAppVersion() {
        LogUtil.LOGD(TAG, "CheckTokenAndAppVersion");
        AuthController authController = AuthController.getInstance();

        // No re-login runs when no token refresh is needed or when Auth0 login is enabled; in that
        // case no job is queued and the move is scheduled straight away.
        if(!authController.shouldRefreshToken() || DefaultBuildRules.getInstance().isFeatureAuth0Login()) {
            proceedToNextActivity();
            return;
        }

        LogUtil.LOGD(TAG,"Auto re-login");
        ( (BaseApplication) getApplication() ).getFcmController().deinitialize();

        // The stored credentials are sent again. The job answers with LoginSuccessEvent or
        // LoginErrorEvent, and both handlers call proceedToNextActivity, so the screen moves on
        // either way.
        String userName = AuthController.getInstance().getUser();
        String password = AuthController.getInstance().getPassword();
        final UserLoginJob remoteJob  = new UserLoginJob( userName, password );

        BaseApplication.getAppInstance().getJobManager().addJobInBackground( remoteJob );
    }

    /**
     * Posts the 2000 ms step to the next screen.
     */
    public void proceedToNextActivity() {
        LogUtil.LOGD(TAG,"ProceedToNextActivity()");
        //continue after a delay
        handler.postDelayed(() -> {
            // Brands that start with the login screen open it; the others open home.
            Class<?> next = DefaultBuildRules.getInstance().isApplicationStartsWithAuthActivity()
                    ? AuthActivity.class : HomeActivity.class;
            // DEFAULT_FLAGS is 0, so setFlags leaves the intent with no launch flags.
            Intent intent = new Intent(this, next);
            intent.setFlags(DEFAULT_FLAGS);
            if (pushNotification != null) {
                intent.putExtra(PushNotification.ARG_NOTIFICATION, pushNotification);
            }
            startActivity(intent);
            // Finishing means back from the next screen does not return to the splash.
            finish();
        }, 2000);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
        // A null token removes every callback and message, including a pending 2000 ms move.
        handler.removeCallbacksAndMessages(null);
    }

    public void onEventMainThread( TenantResponseEvent event )
    {
        TenantResponse tenantResponse = event.response;

        UserController userController = BaseApplication.getAppInstance().getUserController();

        userController.savePaymentProcessor(this,tenantResponse.getPaymentProcessor());

        String brandName = null;

        // Static pages are automated only when all three hold: the build uses the brand config,
        // the tenant enables branding automation, and the build uses brand static pages. Otherwise
        // the flag is set to false, so an earlier true value does not carry over.
        if ( DefaultBuildRules.getInstance().useBrandAutomationConfig() && tenantResponse.isBrandingAutomationEnabled()
                && DefaultBuildRules.getInstance().isUsingBrandStaticPages()) {
            authController.setAutomatedStaticPages( true );
        } else {
            authController.setAutomatedStaticPages( false );
        }

        Configurations configurations = BaseApplication.getAppInstance().getBrandingController().getConfigurationManager().getConfigurations();

        // The brand name is saved only when configurations are loaded; otherwise the previously
        // saved name stays.
        if(configurations != null) {
            brandName = configurations.getClientBaseUrlString();
            authController.saveBrandName( brandName );
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The session is registered again and the socket service is checked each time the screen
        // returns to the foreground.
        BaseApplication.getAppInstance().getUserController().registerSession(this);

        BaseApplication.getAppInstance()
                .startTimedSocketServiceIfNeeded();
    }

    public void onEventMainThread( SessionErrorEvent event )
    {
        UserController userController = ( (BaseApplication) getApplication() ).getUserController();
        // Logout and push teardown happen only when a customer record exists; tokens are cleared
        // in every case.
        if (userController.customerDetailRecord != null) {
            ( (BaseApplication) getApplication() ).getFcmController().deinitialize();

            userController.logout();
        }

        AuthController.getInstance().clearTokens();
    }

    public void onEventMainThread( LoginSuccessEvent event ) {
        LogUtil.LOGD(TAG,"Auto re-login successful");
        proceedToNextActivity();
    }

    public void onEventMainThread( LoginErrorEvent event )
    {
        LogUtil.LOGD(TAG, "Auto re-login failed, cause: "+event.toString());
        // A failed re-login still moves on, but with tokens cleared, so the next screen starts
        // without a session.
        AuthController.getInstance().clearTokens();

        proceedToNextActivity();
    }
}
