package transition;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.constraintlayout.motion.widget.MotionLayout;

import app.adapter.KeyBuilder;
import callbacks.Continuations;
import concurrency.TaskAwaiter;
import gmsinfo.GmsMetadata;
import heartbeat.DefaultLogTypeSource;
import heartbeat.LogTypeSource;
import inject.Provider;
import installations.InstallationToken;
import installations.Installations;
import installations.InstallationsApi;
import phonemetadata.MetadataParser;
import phonenumber.MetadataLoader;
import platform.ClientInfoProvider;
import prefs.PreferenceStore;
import registry.EntryAccessor;
import tasks.TaskImpl;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.common.wrappers.Wrappers;
import com.google.android.gms.internal.measurement.s3_2;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.Metadata;
import com.microsoft.appcenter.analytics.Analytics;

import transport.EncodedEvent;
import transport.EncodedPayload;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

/**
 * Fields are declared Object, and each constructor stores different kinds of values in them. Each
 * method casts the fields back, so it only works on an instance built by the constructor that
 * stores the matching types. For example, populateBundle and sendMessage need the five-argument
 * constructor.
 */
public final class FcmMessageSender {
    public Object messagingConfig;
    public Object transportName;
    public Object firebaseApp;
    public Object payload;
    public Object metadata;
    public Object autoMetadata;

    public FcmMessageSender(MotionLayout layout) {
        messagingConfig = new ArrayList<>();
        transportName = "ViewTransitionController";
        metadata = new ArrayList<>();
        firebaseApp = layout;
    }

    public final EncodedEvent buildEvent() {
        // Each unset property is appended with a leading space, so one exception reports all of
        // them. For example, both unset gives "Missing required properties: transportName
        // encodedPayload".
        String missingProperties = "";
        if ((String) transportName == null) {
            missingProperties = missingProperties + " transportName";
        }
        if ((EncodedPayload) messagingConfig == null) {
            missingProperties = missingProperties + " encodedPayload";
        }
        if ((Long) payload == null) {
            missingProperties = KeyBuilder.join(missingProperties, " eventMillis");
        }
        if ((Long) metadata == null) {
            missingProperties = KeyBuilder.join(missingProperties, " uptimeMillis");
        }
        if ((Map) autoMetadata == null) {
            missingProperties = KeyBuilder.join(missingProperties, " autoMetadata");
        }
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        } else {
            // firebaseApp is cast to Integer here, so it must hold an Integer or null when an
            // event is built.
            return new EncodedEvent((String) transportName, (Integer) firebaseApp, (EncodedPayload) messagingConfig, (Long) payload, (Long) metadata, (Map) autoMetadata);
        }
    }

    /**
     * Throws instead of returning null, so addMetadata fails at once when no map has been set.
     */
    public final Map getAutoMetadata() {
        if ((Map) autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        return (Map) autoMetadata;
    }

    public final boolean isEnabled() {
        String key = Analytics.getInstance().getEnabledPreferenceKey() + "/";
        String transport = (String) transportName;
        Pattern pauseCountPattern = com.microsoft.appcenter.ingestion.models.one.a_2.a;
        // The key is the enabled-preference key, a slash, and the transport name up to its first
        // hyphen. For example, "abc-1" gives prefix + "/abc". If nothing is stored, the result is
        // true.
        key += transport.split("-")[0];
        return PreferenceStore.preferences.getBoolean(key, true);
    }

    public final void populateBundle(String sender, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        String nameHash;
        bundle.putString("scope", scope);
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        FirebaseApp app = (FirebaseApp) firebaseApp;
        app.a();
        String appId = app.c.b;
        bundle.putString("gmp_app_id", appId);
        Metadata gmsMetadata = (Metadata) messagingConfig;
        int gmsVersion = 0;
        // The version is read under the metadata lock, and a found versionCode is written back
        // into gmsMetadata.a. While that field is 0 the package lookup is repeated on each call.
        synchronized (gmsMetadata) {
            if (gmsMetadata.a == 0) {
                PackageInfo packageInfo = gmsMetadata.e("com.google.android.gms");
                if (packageInfo != null) {
                    gmsMetadata.a = packageInfo.versionCode;
                }
            }
            gmsVersion = gmsMetadata.a;
        }
        bundle.putString("gmsv", Integer.toString(gmsVersion));
        bundle.putString("osv", Integer.toString(Build.VERSION.SDK_INT));
        bundle.putString("app_ver", ((Metadata) messagingConfig).b());
        bundle.putString("app_ver_name", ((Metadata) messagingConfig).c());
        FirebaseApp namedApp = (FirebaseApp) firebaseApp;
        namedApp.a();
        String appName = namedApp.b;
        try {
            // Base64 flags 11 are URL_SAFE, NO_WRAP and NO_PADDING, so the hash has no '+', '/',
            // '=' or line breaks.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException unused) {
            // If SHA-1 is unavailable, a fixed marker is sent in place of the hash.
            nameHash = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        try {
            // A failed or empty token is only logged. The bundle then goes out without the
            // installations auth entry.
            String authToken = ((InstallationToken) TaskAwaiter.await(((Installations) (InstallationsApi) transportName).getToken())).token;
            if (TextUtils.isEmpty(authToken)) {
                Log.w("FirebaseMessaging", "FIS auth token is empty");
            } else {
                bundle.putString("Goog-Firebase-Installations-Auth", authToken);
            }
        } catch (ExecutionException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        } catch (InterruptedException e) {
            Log.e("FirebaseMessaging", "Failed to get FIS auth token", e);
        }
        // This await is not caught here, so a failure escapes to sendMessage, which returns it as
        // a failed task.
        bundle.putString("appid", (String) TaskAwaiter.await(((Installations) (InstallationsApi) transportName).getId()));
        bundle.putString("cliv", "fcm-23.2.1");
        LogTypeSource logTypeSource = (LogTypeSource) ((Provider) autoMetadata).get();
        ClientInfoProvider provider = (ClientInfoProvider) ((Provider) metadata).get();
        // The client log headers are added only when both providers return values and the log type
        // is not 1.
        if (logTypeSource != null && provider != null) {
            int logType = ((DefaultLogTypeSource) logTypeSource).getLogType();
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(androidx.compose.animation.core.i_2.b(logType)));
                bundle.putString("Firebase-Client", provider.getUserAgent());
            }
        }
    }

    /**
     * Rejects null with a message naming the property. buildEvent's null checks can therefore only
     * fire for a property that was never set.
     */
    public final void setEncodedPayload(EncodedPayload encodedPayload) {
        if (encodedPayload != null) {
            messagingConfig = encodedPayload;
            return;
        }
        throw new NullPointerException("Null encodedPayload");
    }

    public final void setTransportName(String name) {
        if (name != null) {
            transportName = name;
            return;
        }
        throw new NullPointerException("Null transportName");
    }

    public final TaskImpl sendMessage(String sender, String scope, Bundle bundle) {
        try {
            populateBundle(sender, scope, bundle);
            Rpc rpc = (Rpc) payload;
            GmsMetadata gmsMetadata = rpc.c;
            int gmsVersion = 0;
            synchronized (gmsMetadata) {
                if (gmsMetadata.gmsVersionCode == 0) {
                    PackageInfo packageInfo = null;
                    try {
                        packageInfo = Wrappers.packageManager((Context) gmsMetadata.context).getPackageInfo("com.google.android.gms", 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        String valueOf = String.valueOf(e);
                        // The capacity adds 23, which is the length of "Failed to find package ".
                        StringBuilder sb = new StringBuilder(valueOf.length() + 23);
                        sb.append("Failed to find package ");
                        sb.append(valueOf);
                        Log.w("Metadata", sb.toString());
                    }
                    if (packageInfo != null) {
                        gmsMetadata.gmsVersionCode = packageInfo.versionCode;
                    }
                }
                gmsVersion = gmsMetadata.gmsVersionCode;
            }
            // Below GMS version 12000000, the request goes through rpc.a, but only if the
            // instance-id service is present. Without it the result is a task that fails with
            // MISSING_INSTANCEID_SERVICE. Newer versions go through the messenger.
            if (gmsVersion < 12000000) {
                if (rpc.c.getInstanceIdService() != 0) {
                    return rpc.a(bundle).continueWithTask(Runnable::run, new s3_2(20, rpc, bundle));
                }
                TaskImpl missingService = new TaskImpl();
                missingService.setException(new IOException("MISSING_INSTANCEID_SERVICE"));
                return missingService;
            }
            com.google.android.gms.cloudmessaging.i_2 messenger = com.google.android.gms.cloudmessaging.i_2.c(rpc.b);
            return messenger.e(new com.google.android.gms.cloudmessaging.g_2(messenger.d(), bundle, 1)).continueWith(Runnable::run, Continuations.RESULT_CONTINUATION);
        } catch (InterruptedException | ExecutionException e2) {
            TaskImpl failed = new TaskImpl();
            failed.setException(e2);
            return failed;
        }
    }

    public FcmMessageSender(MetadataLoader loader) {
        metadata = new ConcurrentHashMap<>();
        autoMetadata = new ConcurrentHashMap<>();
        transportName = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        firebaseApp = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        messagingConfig = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        payload = new MetadataParser(loader);
    }

    public FcmMessageSender(String name) {
        messagingConfig = new HashMap<>();
        transportName = name;
        firebaseApp = null;
        payload = new EntryAccessor(this);
    }

    /**
     * Only kind 4 assigns fields. Any other value leaves every field null.
     */
    public FcmMessageSender(int kind) {
        if (kind != 4) {
            return;
        }
        transportName = "";
        firebaseApp = "";
        payload = "";
    }

    public FcmMessageSender(FirebaseApp app, Metadata gmsMetadata, Provider clientInfoProvider, Provider logTypeProvider, InstallationsApi installations) {
        int ignored = Rpc.h;
        app.a();
        Context context = app.a;
        Rpc rpc = new Rpc(context);
        firebaseApp = app;
        messagingConfig = gmsMetadata;
        payload = rpc;
        metadata = clientInfoProvider;
        autoMetadata = logTypeProvider;
        transportName = installations;
    }

    /**
     * Requires autoMetadata to hold a Map. Otherwise getAutoMetadata throws IllegalStateException.
     */
    public final void addMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    public final TaskImpl handleResponse(TaskImpl task) {
        return task.continueWith(new androidx.profileinstaller.d_2(6), new androidx.core.util.i_2(29, this));
    }
}
