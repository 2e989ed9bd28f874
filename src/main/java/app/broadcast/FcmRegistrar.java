/*
 * Registers this device for Firebase push messages and keeps the registration state in the
 * "sp_fcm" preferences, under keys for the registered flag, the token and the installation id.
 * initialize hooks a kind-0 MultiReceiver to connectivity broadcasts, creates the default
 * FirebaseApp if none exists (otherwise fetches the token), and enables auto-init. On each
 * connectivity change the receiver calls registerDevice when a token is stored but not yet
 * registered. registerDevice queues a background job, and the two onEventMainThread handlers
 * update the flag from the outcome events. deinitialize reverses this, unless anonymous push
 * notifications are in use.
 */
package app.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.util.Log;


import com.fentazo.auctions.fcm.DeviceRegistered;
import com.fentazo.auctions.fcm.DeviceRegistrationFailed;
import com.fentazo.auctions.svc.node.DeviceEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Installation;
import com.fentazo.auctions.util.SharedPreferencesHelper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessaging;
import com.path.android.jobqueue.JobManager;

import registration.DeviceRegistrationJob;
import androidx.core.util.KindDispatcher;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public final class FcmRegistrar {

    /**
     * Keys in the sp_fcm preferences; MultiReceiver reads the first two as literal strings, so
     * renaming them here breaks its retry check.
     */
    private static final String KEY_DEVICE_REGISTERED = "key_device_registered";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_INSTALLATION_ID = "key_installation_id";

    /**
     * Public because the kind-0 MultiReceiver reads prefs and calls back into this object
     * directly.
     */
    public final Context context;
    public final JobManager jobManager;
    public final SharedPreferencesHelper prefs;
    public final MultiReceiver networkReceiver;
    public final IntentFilter connectivityFilter;


    public FcmRegistrar(Context context, final JobManager jobManager) {
        this.jobManager = jobManager;
        this.connectivityFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Kind 0 makes the receiver treat this object as its FcmRegistrar target; it receives
        // broadcasts only after initialize registers it.
        this.networkReceiver = new MultiReceiver(0, this);
        this.context = context;
        this.prefs = SharedPreferencesHelper.create(context, "sp_fcm");

        // Subscribes the two onEventMainThread handlers, so registration outcomes posted on the
        // default bus update the stored flag.
        EventBus.getDefault().register(this);
    }

    public final void deinitialize() {
        // With anonymous push notifications the whole teardown is skipped, leaving the receiver,
        // token and flags as they are.
        if (!DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
            log("Deinitializing");
            try {
                // unregisterReceiver throws if initialize never registered this receiver, so that
                // failure is only logged.
                context.unregisterReceiver(networkReceiver);
            } catch (Exception ignored) {
                log("Network receiver not registered.");
            }

            try {
                FirebaseMessaging.getInstance().setAutoInitEnabled(false);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }

            // With the token key gone, hasToken answers no, and the receiver's retry path makes no
            // registration attempt.
            prefs.putBool(KEY_DEVICE_REGISTERED, false);
            prefs.remove(KEY_TOKEN);

            // deleteToken runs on its own thread, so this method returns without waiting for it.
            new Thread(() -> FirebaseMessaging.getInstance().deleteToken()).start();
        }
    }

    public final boolean hasToken() {
        // Only the presence of the key counts; the stored token value is not examined.
        final boolean contains = prefs.contains(KEY_TOKEN);
        log(String.format("Has token: %s", contains ? "yes" : "no"));
        return contains;
    }

    public static void log(String message) {
        Log.d("FCM", message);
    }

    public final void initialize() {
        log("Initializing");
        context.registerReceiver(networkReceiver, connectivityFilter);

        // checkNotEmpty returns its argument or throws IllegalArgumentException with the given
        // message; the application id is a fixed literal, while the other values come from string
        // resources.
        String googleAppId = Preconditions.checkNotEmpty("YOUR_FIREBASE_APPLICATION_ID", "ApplicationId must be set.");
        String googleApiKey = Preconditions.checkNotEmpty(context.getString(R.string.google_api_key), "ApiKey must be set.");
        String gcmDefaultSenderId = context.getString(R.string.gcm_defaultSenderId);
        String projectId = context.getString(R.string.project_id);

        FirebaseOptions options = new FirebaseOptions.Builder().setApplicationId(googleAppId).setApiKey(googleApiKey)
                .setGcmSenderId(gcmDefaultSenderId).setProjectId(projectId).build();
        ArrayList<FirebaseApp> apps = new ArrayList<>(FirebaseApp.getApps(context));
        // Ends as 1 if any existing app is named [DEFAULT], because a match sets it and later
        // misses keep it; for example, names x, [DEFAULT], y give 0, 1, 1.
        int exists_flag = 0;
        for(FirebaseApp app : apps)
        {
            exists_flag = (app.getName().equals("[DEFAULT]")) ?
                    1 : exists_flag;
        }

        if(exists_flag == 0)
        {
            // Only when no default app exists is one created from the built options; this branch
            // requests no token.
            FirebaseApp.initializeApp(context, options);
        }
        else
        {
            // With a default app already present, the token is fetched only if notification
            // posting is permitted, and the result goes to a KindDispatcher of kind 3.
            if(BaseApplication.getAppInstance().getPermissionHelper().hasPermission("android.permission.POST_NOTIFICATIONS"))
            {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new KindDispatcher(3));
            }
        }

        // Auto-init is switched on in both branches, undoing the false that deinitialize sets.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
    }

    public final void registerDevice(String token) {
        log("Registering device");

        // The token is paired with this install's id, and the job runs in the background; the
        // registered flag changes only when DeviceRegistered or DeviceRegistrationFailed arrives.
        final String installationId = Installation.id(context);
        final DeviceEntry device = new DeviceEntry(token, installationId);
        DeviceRegistrationJob job = new DeviceRegistrationJob(device);
        jobManager.addJobInBackground(job);
    }

    /**
     * By greenrobot EventBus naming, this runs on the main thread; it records success along with
     * the current installation id.
     */
    public void onEventMainThread(DeviceRegistered event) {
        log("Device registered");
        prefs.putBool(KEY_DEVICE_REGISTERED, true);
        String installationId = Installation.id(context);
        prefs.putString(KEY_INSTALLATION_ID, installationId);
    }

    /**
     * A failure leaves the flag false, so the next connectivity broadcast with a stored token
     * calls registerDevice again.
     */
    public void onEventMainThread(DeviceRegistrationFailed event) {
        log("Device registration failed");
        prefs.putBool(KEY_DEVICE_REGISTERED, false);
    }
}
