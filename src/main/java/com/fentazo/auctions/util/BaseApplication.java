/*
 * Application subclass that builds the app-wide services once at start-up and hands them to
 * screens through the static get/getAppInstance and the getters. onCreate sets up, in order,
 * helpers, an OkHttp client with a disk cache and interceptors, two Retrofit APIs, a job manager,
 * an object cache and the controllers. That order matters because each later step takes objects
 * built by an earlier one. It counts started and stopped activities to know whether the app is in
 * front, and remembers the current screen unless it is the branding or splash screen. On such a
 * start it rebroadcasts a stored push message. Two event buses are created lazily, and a flag in
 * TimedResponseCache keeps the timed-auction socket service to one start at a time.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.fcm.FcmDefaultReceiver;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiServiceAdapter;
import com.fentazo.auctions.svc.api.auctions.AuctionsRetrofitApi;
import com.fentazo.auctions.svc.api.interceptors.AnalyticsInterceptor;
import com.fentazo.auctions.svc.api.interceptors.AuctionsApiCurlInterceptor;
import com.fentazo.auctions.svc.api.interceptors.AuctionsApiRequestInterceptor;
import com.fentazo.auctions.svc.api.interceptors.ErrorInterceptor;
import com.fentazo.auctions.svc.api.timed.TimedAuctionService;
import com.fentazo.auctions.svc.job.GetCurrencyJob;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.SplashScreenActivity;
import com.fentazo.auctions.ui.PlatformApiHelper;
import com.fentazo.auctions.ui.widget.scrollimageswitcher.GlideImageProvider;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.network.NetworkUtilImpl;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.SubscriberExceptionEvent;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import appsupport.ContextSupport;
import appsupport.SupportApplication;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.broadcast.ArtistsController;
import app.broadcast.AuctionController;
import app.broadcast.BidController;
import app.broadcast.CategoriesController;
import app.broadcast.FcmRegistrar;
import app.broadcast.LotController;
import app.broadcast.SearchController;
import app.broadcast.UserController;

import converter.TextConverterFactory;
import interceptor.CacheInterceptor;
import jobconfig.JobManagerConfig;
import joblog.JobLogger;
import logging.AppLog;
import navigation.BackPressedNotifier;
import permissions.PermissionHelper;
import store.Shop;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class BaseApplication extends SupportApplication
        implements Application.ActivityLifecycleCallbacks {

    /**
     * Set in onCreate, so getAppInstance returns null if it is called before the application has
     * been created.
     */
    private static BaseApplication sAppInstance;
    private FcmRegistrar fcmController;
    private UserController mUserController;
    private AuctionController mAuctionController;
    private CategoriesController mCategoriesController;
    private LotController mLotController;
    private ArtistsController mArtistsController;
    private BidController mBidController;
    private SearchController mSearchController;
    private BrandingController mBrandingController;
    private JobManager mJobManager;
    private OkHttpClient mClient;
    private ObjectCacheWrapper mObjectCacheManager;
    private AuctionsApiServiceAdapter mAuctionsApiServiceAdapter;
    private PermissionHelper mPermissionHelper;
    private KeyStoreHelper keyStoreHelper;
    private SharedPreferencesHelper sharedPreferences;
    private EventBus mLiveSalesEventBus;
    private EventBus mTimedAuctionSocketEventBus;
    /**
     * Number of activities currently started: onActivityStarted raises it and onActivityStopped
     * lowers it.
     */
    private int activityReferences = 0;
    /**
     * Holds the isChangingConfigurations value from the last stop, so a rotation (stop then start
     * of the same screen) does not flip the foreground flag.
     */
    private boolean isActivityChangingConfigurations = false;
    private boolean appIsInForeground = false;
    private Auth0Login authLogin;
    /**
     * Null while the last started screen is the branding or splash screen, which makes
     * isAppInForeground false.
     */
    private Activity currentActivity;
    private BackPressedNotifier backPressedNotifier;
    private Shop shop;

    /**
     * Wraps the subscriber's throwable in a RuntimeException and throws it on the calling thread.
     */
    public static void rethrowEvent(SubscriberExceptionEvent subscriberExceptionEvent) {
        throwSubscriberException(subscriberExceptionEvent);
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ContextSupport.attach(this);
    }

    /**
     * Casts the application context, so this throws ClassCastException if the running application
     * is not a BaseApplication.
     */
    public static BaseApplication get(Context context) {
        return (BaseApplication) context.getApplicationContext();
    }

    public static BaseApplication getAppInstance() {
        return sAppInstance;
    }

    public EventBus getLiveSalesEventBus() {
        // Created on first call and then reused, so every later caller gets the same bus instance.
        if (mLiveSalesEventBus == null) {
            AppLog.info("Initializing LiveSales:EventBus");
            mLiveSalesEventBus = new EventBus();
        }
        return mLiveSalesEventBus;
    }

    public EventBus getTimedAuctionSocketEventBus() {
        // Same lazy pattern as the live sales bus, but a separate instance, so subscribers of one
        // bus never see the other bus's events.
        if (mTimedAuctionSocketEventBus == null) {
            AppLog.info("Initializing TimedAuctionSocket:EventBus");
            mTimedAuctionSocketEventBus = new EventBus();
        }
        return mTimedAuctionSocketEventBus;
    }

    public void killTimedSocketService()
    {
        // Acts only if the shared flag says the service was started. It clears the flag before
        // stopping so a later startTimedSocketServiceIfNeeded can start it again.
        if(TimedResponseCache.getInstance().isServiceStarted()) {
            TimedResponseCache.getInstance().setServiceStarted(false);
            this.stopService(new Intent(this, TimedAuctionService.class));
        }
    }

    /**
     * These lifecycle callbacks do nothing; only start and stop feed the foreground tracking.
     */
    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // Foreground turns on only when the count goes from 0 to 1 and the last stop was not a
        // configuration change. On a rotation, the stop leaves the count at 0 with the flag still
        // true, and the following start takes the count back to 1 without touching the flag.
        if (++activityReferences == 1 && !isActivityChangingConfigurations) {
            appIsInForeground = true;
        }
        // The branding and splash screens clear currentActivity, so no push message is rebroadcast
        // while either of them is showing.
        if (!activity.getClass().equals(BrandingActivity.class) &&
                !activity.getClass().equals(SplashScreenActivity.class)) {
            currentActivity = activity;
            // The stored push message is not removed here, so it is rebroadcast on every
            // qualifying start for as long as the key exists.
            if (isAppInForeground() && sharedPreferences.contains("push_message")) {
                showPushDataMessageDialog(sharedPreferences.getString("push_message"));
            }
        } else {
            currentActivity = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        isActivityChangingConfigurations = activity.isChangingConfigurations();
        // Foreground ends only when the last started activity stops for a reason other than a
        // configuration change.
        if (--activityReferences == 0 && !isActivityChangingConfigurations) {
            appIsInForeground = false;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before anything else so the activity counts cover every screen started later.
        this.registerActivityLifecycleCallbacks(this);
        sAppInstance = this;
        // From the first screen on, so that a push message knows whether the app is in front.
        Foreground.init(this);
        FirebaseAnalytics.getInstance(this)
                .setAnalyticsCollectionEnabled(DefaultBuildRules.getInstance().isUsingFirebaseAnalytics());
        // Loads web services server address
        RESTServerPrefs.getInstance().init(this);
        // Helpers and AuthController come before initApiHandler, which reads the server URL loaded
        // just above and passes AuthController's instance to the service adapter.
        initHelpers(this.getApplicationContext());
        AuthController.init(this);
        initApiHandler();
        // The job manager must exist before initControllers, which receives mJobManager and passes
        // it to every controller.
        initJobManager();
        // The object cache gets 10 * 1024 * 1024 = 10,485,760 bytes. If it fails to open,
        // mObjectCacheManager stays null and the controllers receive null.
        initPersistence(this.getCacheDir(), 10 * 1024 * 1024);
        initControllers(this.getApplicationContext(), mJobManager, mObjectCacheManager);
        // The receiver and notification channel are set up only on Android 8.0 (API 26) and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerDefaultReceiver();
            createNotificationChannel();
        }
        ImageLoaderWrapper.init(this);
        GlideImageProvider.getInstance().init(this);
        // Built after initControllers because it wraps the user controller.
        shop = new Shop(mUserController);
        backPressedNotifier = new BackPressedNotifier();
        // This store holds a pending push message. It is set before any activity starts, and
        // onActivityStarted reads it.
        sharedPreferences = SharedPreferencesHelper.create(getApplicationContext(), "push_notification_data_message");
    }

    public void showPushDataMessageDialog(String message) {
        // Null or empty messages send nothing. Otherwise the message goes out as a local broadcast
        // with action data_push_notification_event and extra "message".
        if (!TextUtils.isEmpty(message)) {
            Intent intent = new Intent();
            intent.setAction("data_push_notification_event");
            intent.putExtra("message", message);
            LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        }
    }

    public AuctionsApiServiceAdapter getApiService() {
        return mAuctionsApiServiceAdapter;
    }

    public ArtistsController getArtistsController() {
        return mArtistsController;
    }

    public AuctionController getAuctionController() {
        return mAuctionController;
    }

    public final Auth0Login getAuthLogin() {
        return authLogin;
    }

    public BackPressedNotifier getBackPressedNotifier() {
        return backPressedNotifier;
    }

    public BidController getBidController() {
        return mBidController;
    }

    public BrandingController getBrandingController() {
        return mBrandingController;
    }

    public CategoriesController getCategoriesController() {
        return mCategoriesController;
    }

    public OkHttpClient getClient() {
        return mClient;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public FcmRegistrar getFcmController() {
        return this.fcmController;
    }

    /**
     * Returns the static loader that ImageLoaderWrapper.init set up in onCreate.
     */
    public ImageLoaderWrapper getImageLoader() {
        return ImageLoaderWrapper.getImageLoader();
    }

    public JobManager getJobManager() {
        return this.mJobManager;
    }

    public final KeyStoreHelper getKeyStoreHelper() {
        return keyStoreHelper;
    }

    public LotController getLotController() {
        return this.mLotController;
    }

    public ObjectCacheWrapper getObjectCacheManager() {
        return this.mObjectCacheManager;
    }

    public final PermissionHelper getPermissionHelper() {
        return mPermissionHelper;
    }

    public SearchController getSearchController() {
        return this.mSearchController;
    }

    public SharedPreferencesHelper getSharedPreferences() {
        return sharedPreferences;
    }

    public final Shop getShop() {
        return shop;
    }

    /**
     * Starts TimedAuctionService with a websocket URL from the saved timedSocket preference,
     * falling back to the user controller's websocketUrl. Nothing starts if the URL is empty or
     * the service flag is already set.
     */
    public void startTimedSocketServiceIfNeeded() {
        UserController userController = getUserController();
        String feedUrl = Prefs.get(this).getString("timedSocket", userController.websocketUrl);
        // If the lookup still gives null, the user controller's URL is used directly.
        if (feedUrl == null) {
            feedUrl = userController.websocketUrl;
        }
        AppLog.info("Timed Websocket url: %s", feedUrl);

        // Only logs here; the check below tests for an empty URL again before starting.
        if(TextUtils.isEmpty(feedUrl)) {
            AppLog.info("No websocket url, TimedAuctionService will not start");
        }
        if(!TextUtils.isEmpty(feedUrl) && !TimedResponseCache.getInstance().isServiceStarted()) {
            AppLog.info("Starting TimedAuctionService");
            // The flag is set before startService, so repeated calls do not start a second
            // service. It is reset if startService throws.
            TimedResponseCache.getInstance().setServiceStarted(true);
            Intent intent = new Intent(this, TimedAuctionService.class);
            intent.putExtra(TimedAuctionService.EXTRA_URL, feedUrl);
            try {
                this.startService(intent);
            }catch (IllegalStateException e) {
                TimedResponseCache.getInstance().setServiceStarted(false);
                Intent brandingIntent = new Intent(this, BrandingActivity.class);
                brandingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(brandingIntent);
            }
        }
    }

    public UserController getUserController() {
        return this.mUserController;
    }

    private static void throwSubscriberException(SubscriberExceptionEvent subscriberExceptionEvent) {
        throw new RuntimeException(subscriberExceptionEvent.throwable);
    }

    // Rethrows an exception raised by an EventBus subscriber from a posted task
    public void onEvent(SubscriberExceptionEvent event) {
        // Handler() binds to the calling thread's looper, so this must be called on a thread that
        // has one. The throw then happens when the posted runnable runs, not inside EventBus's
        // delivery.
        new Handler().post(new UtilTaskRunnable(0, event));
    }

    public boolean isAppInForeground() {
        // True only while some activity is started and the current screen is neither branding nor
        // splash.
        return appIsInForeground && currentActivity != null;
    }

    private void createNotificationChannel() {
        // NotificationChannel exists only from API 26, hence the repeated check even though
        // onCreate also tests the version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            NotificationChannel channel = PlatformApiHelper.createAppChannel(name);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }

    /**
     * Turns on debug logging and StrictMode detection of disk and network use on the thread and of
     * leaked activities, SQLite objects and closeables. Every penalty only logs.
     */
    private void initDeveloperMode() {
        AppLog.enableDebug();
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                .detectDiskReads()
                .detectDiskWrites()
                .detectNetwork()
                .penaltyLog()
                .build());
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder()
                .detectActivityLeaks()
                .detectLeakedSqlLiteObjects()
                .detectLeakedClosableObjects()
                .penaltyLog()
                .build());
    }

    private void initControllers(Context context, JobManager jobManager, ObjectCacheWrapper persistence) {
        // Every controller shares the one job manager; the user controller also gets the context
        // and the object cache.
        this.mUserController = new UserController(context, jobManager, persistence);
        // The profile is refreshed only when AuthController reports a registered user.
        if (AuthController.getInstance().isRegistered()) {
            this.mUserController.refreshUserProfile();
        }

        UserController userController = this.mUserController;
        GetCurrencyJob currencyJob = new GetCurrencyJob();
        // The currency job is queued in the background on the user controller's job manager, which
        // is the same manager passed in.
        userController.jobManager.addJobInBackground(currencyJob);

        this.mAuctionController = new AuctionController(jobManager);
        this.mLotController = new LotController(jobManager);
        this.mBidController = new BidController(jobManager);
        this.fcmController = new FcmRegistrar(this.getApplicationContext(), jobManager);
        this.mCategoriesController = new CategoriesController(jobManager);
        this.mArtistsController = new ArtistsController(jobManager);
        this.mSearchController = new SearchController(jobManager);
        this.mBrandingController = new BrandingController(this);
        this.authLogin = new Auth0Login(this);
    }

    private void initPersistence(File dir, int size) {
        try {
            // A failed open is logged and leaves the cache null instead of stopping start-up.
            this.mObjectCacheManager = new ObjectCacheWrapper(this, size);
        } catch (IOException e) {
            AppLog.error(e, "Failed to initialize ObjectCache.");
        }
    }

    private void initApiHandler() {
        // Builds one OkHttpClient and two Retrofit services that share it: one on the REST server
        // URL, one on the KYC upload URL. Both list the text converter before Gson, so Retrofit
        // tries the text converter first.
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Directory to http response cache
        File cacheDirectory = getCacheDir();

        JsonParser jsonParser = JsonParser.getInstance();

        CacheInterceptor cacheInterceptor = new CacheInterceptor();
        cacheInterceptor.cacheMaxAge = 4;

        int size = 10 * 1024 * 1024;
        AppLog.info("initializing HttpCache %s : %d bytes", cacheDirectory.getPath(), size);
        // The HTTP response cache is 10,485,760 bytes in the app's cache directory.
        builder.cache(new Cache(cacheDirectory, size));

        // Application interceptors run in the order added. Request set-up comes first, then
        // caching, curl, error handling and analytics, and each sees the request as changed by the
        // ones before it.
        builder.addInterceptor(new AuctionsApiRequestInterceptor());
        builder.addInterceptor(cacheInterceptor);
        builder.addInterceptor(new AuctionsApiCurlInterceptor());
        builder.addInterceptor(new ErrorInterceptor(jsonParser));
        builder.addInterceptor(new AnalyticsInterceptor());

        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.writeTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(30, TimeUnit.SECONDS);

        this.mClient = builder.build();

        AuctionsRetrofitApi api = new Retrofit.Builder()
                .baseUrl(RESTServerPrefs.getInstance().getServerURL())
                .client(mClient)
                .addConverterFactory(new TextConverterFactory())
                .addConverterFactory(jsonParser.getGsonConverterFactory())
                .build()
                .create(AuctionsRetrofitApi.class);

        AuctionsRetrofitApi kycApi = new Retrofit.Builder()
                .baseUrl(DefaultBuildRules.getInstance().getKycUploadUrl())
                .client(mClient)
                .addConverterFactory(new TextConverterFactory())
                .addConverterFactory(jsonParser.getGsonConverterFactory())
                .build()
                .create(AuctionsRetrofitApi.class);

        // The adapter gets the client as well as both APIs and AuthController's instance.
        this.mAuctionsApiServiceAdapter = new AuctionsApiServiceAdapter(this.mClient, api, kycApi, AuthController.getInstance());
    }

    private void initHelpers(Context context) {
        this.mPermissionHelper = new PermissionHelper(context);
        this.keyStoreHelper = KeyStoreHelper.getInstance(context);
    }

    private void initJobManager() {
        JobManagerConfig config = new JobManagerConfig();
        Context context = this.getApplicationContext();
        // Job manager log lines go to AppLog under the tag JobMgr. isDebugEnabled reports false.
        config.logger = new JobLogger() {
            private static final String LOGGER_TAG = "JobMgr";

            @Override
            public boolean isDebugEnabled() {
                return false;
            }

            @Override
            public void d(String format, Object... args) {
                AppLog.tag(LOGGER_TAG).debug(format, args);
            }

            @Override
            public void e(String format, Object... args) {
                AppLog.tag(LOGGER_TAG).error(null, format, args);
            }

            @Override
            public void e(Throwable t, String format, Object... args) {
                AppLog.tag(LOGGER_TAG).error(t, format, args);
            }
        };
        // The job manager runs between 1 and 3 consumers, with loadFactor 3 and a 60-second
        // keep-alive.
        config.minConsumerCount = 1;
        config.maxConsumerCount = 3;
        config.loadFactor = 3;
        config.keepAliveSeconds = 60;
        // Defaults are filled in only where the config left these null.
        if (config.queueFactory == null)
            config.queueFactory = new JobManager.DefaultQueueFactory();
        if (config.networkUtil == null)
            config.networkUtil = new NetworkUtilImpl(context);


        this.mJobManager = new JobManager(this, config.build(context));
    }

    private void registerDefaultReceiver() {
        IntentFilter broadcastFilter = new IntentFilter("com.example.app.PushNotification");
        FcmDefaultReceiver localBroadcastReceiver = new FcmDefaultReceiver();
        // Registers FcmDefaultReceiver for the push notification action as not exported, so
        // broadcasts from other apps do not reach it.
        registerReceiver(localBroadcastReceiver, broadcastFilter, RECEIVER_NOT_EXPORTED);
    }

}
