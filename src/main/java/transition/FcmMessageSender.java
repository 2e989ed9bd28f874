/*
 * Holds six untyped fields whose meaning depends on the constructor used. Each method casts them
 * to the types it needs, so a method works only on an instance whose constructor or setters stored
 * those types. The five-argument constructor wires a messaging sender: sendMessage calls
 * populateBundle, which fills a Bundle with request parameters, app and device versions, a hashed
 * app name, the installation token and id, and client log headers, then hands the Bundle to the
 * Rpc. buildEvent instead treats the fields as parts of an EncodedEvent and reports every missing
 * one at once. The other constructors fill the same fields with lists, maps, resource paths or
 * helper objects.
 */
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
import concurrency.TaskAwaiter;
import heartbeat.DefaultLogTypeSource;
import heartbeat.LogTypeSource;
import com.google.firebase.inject.Provider;
import installations.InstallationToken;
import installations.Installations;
import installations.InstallationsApi;
import phonemetadata.MetadataParser;
import phonenumber.MetadataLoader;
import platform.ClientInfoProvider;
import com.microsoft.appcenter.utils.storage.SharedPreferencesManager;
import registry.EntryAccessor;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.firebase.FirebaseApp;
import com.microsoft.appcenter.analytics.Analytics;

import transport.EncodedEvent;
import com.google.android.datatransport.runtime.EncodedPayload;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.regex.Pattern;

public final class FcmMessageSender {
    /**
     * All six fields are Object so that different constructors can store different types in them.
     * In the messaging setup, messagingConfig holds the Metadata, transportName the installations
     * API, firebaseApp the FirebaseApp, payload the Rpc, metadata the client-info provider and
     * autoMetadata the log-type provider.
     */
    public Object messagingConfig;
    public Object transportName;
    public Object firebaseApp;
    public Object payload;
    public Object metadata;
    public Object autoMetadata;

    /**
     * Fills only the list, name and layout fields; payload and autoMetadata stay null.
     */
    public FcmMessageSender(MotionLayout layout) {
        messagingConfig = new ArrayList<>();
        transportName = "ViewTransitionController";
        metadata = new ArrayList<>();
        firebaseApp = layout;
    }

    /**
     * Checks every required part before building, so a single exception names all the missing
     * ones.
     */
    public final EncodedEvent buildEvent() {
        // Missing names are appended in a fixed order, each with a leading space. The reported
        // names are event-part names, so messagingConfig shows as encodedPayload, payload as
        // eventMillis and metadata as uptimeMillis.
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
        // For example, if only transportName and messagingConfig are null, the message is "Missing
        // required properties: transportName encodedPayload".
        if (!missingProperties.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missingProperties));
        } else {
            // firebaseApp is not checked above and is cast to Integer, so it is passed through as
            // is, null included.
            return new EncodedEvent((String) transportName, (Integer) firebaseApp, (EncodedPayload) messagingConfig, (Long) payload, (Long) metadata, (Map) autoMetadata);
        }
    }

    /**
     * Throws instead of returning null, so addMetadata fails with IllegalStateException when
     * autoMetadata was never set.
     */
    public final Map getAutoMetadata() {
        if ((Map) autoMetadata == null) {
            throw new IllegalStateException("Property \"autoMetadata\" has not been set");
        }
        return (Map) autoMetadata;
    }

    public final boolean isEnabled() {
        // getEnabledPreferenceKey() is protected in the served App Center; the key it gives is
        // "enabled_" and the service name.
        String key = "enabled_" + Analytics.getInstance().getServiceName() + "/";
        // transportName must hold a String here. A name with no hyphen is used whole because split
        // then returns one element, so "abc" also gives "abc".
        String transport = (String) transportName;
        // Left out: the read of App Center's one-collector name pattern (com.microsoft.appcenter.ingestion.models.one.a_2.a), a private constant of the served library (README).
        // The key is the enabled-preference key, a slash, and the transport name up to its first
        // hyphen. For example, "abc-1" gives prefix + "/abc". If nothing is stored, the result is
        // true.
        key += transport.split("-")[0];
        return SharedPreferencesManager.getBoolean(key, true);
    }

    /**
     * Fills the given bundle in place and needs the field types set by the five-argument
     * constructor. Failures in the token lookup are logged and skipped, but the appid lookup has
     * no catch.
     */
    public final void populateBundle(String sender, String scope, Bundle bundle) throws InterruptedException, ExecutionException {
        String nameHash;
        bundle.putString("scope", scope);
        // sender is written under both the sender and subtype keys.
        bundle.putString("sender", sender);
        bundle.putString("subtype", sender);
        FirebaseApp app = (FirebaseApp) firebaseApp;
        // Left out: app.a(), the served FirebaseApp's private not-deleted check (README).
        String appId = app.getOptions().getApplicationId();
        bundle.putString("gmp_app_id", appId);
        Metadata gmsMetadata = (Metadata) messagingConfig;
        int gmsVersion = 0;
        // Field a is read under the object's lock and, when it is zero, set from the package's
        // versionCode, so the lookup is skipped once a non-zero value is stored. If the package is
        // not found, the value stays 0 and gmsv is sent as "0".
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
        // Left out: namedApp.a(), the served FirebaseApp's private not-deleted check (README).
        String appName = namedApp.getName();
        try {
            // The app name's SHA-1 digest is Base64-encoded with fixed flags. If SHA-1 is
            // unavailable, a fixed marker string is sent instead, so the key is always present.
            nameHash = Base64.encodeToString(MessageDigest.getInstance("SHA-1").digest(appName.getBytes()), 11);
        } catch (NoSuchAlgorithmException unused) {
            nameHash = "[HASH-ERROR]";
        }
        bundle.putString("firebase-app-name-hash", nameHash);
        try {
            String authToken = ((InstallationToken) TaskAwaiter.await(((Installations) (InstallationsApi) transportName).getToken())).token;
            // An empty token is logged and the header is left out, so the bundle then carries no
            // auth entry.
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
        // This await is outside the try above, so its InterruptedException or ExecutionException
        // leaves populateBundle and becomes a failed Task in sendMessage.
        bundle.putString("appid", (String) TaskAwaiter.await(((Installations) (InstallationsApi) transportName).getId()));
        bundle.putString("cliv", "fcm-23.2.1");
        LogTypeSource logTypeSource = (LogTypeSource) ((Provider) autoMetadata).get();
        ClientInfoProvider provider = (ClientInfoProvider) ((Provider) metadata).get();
        // Both client headers are added only when both providers yield a value and the log type is
        // not 1; otherwise neither is set. For log type 2, the code comes from
        // HeartBeat.values()[1], because the index is logType minus 1.
        if (logTypeSource != null && provider != null) {
            int logType = ((DefaultLogTypeSource) logTypeSource).getLogType();
            if (logType != 1) {
                bundle.putString("Firebase-Client-Log-Type", Integer.toString(com.google.firebase.heartbeatinfo.HeartBeatInfo.HeartBeat.values()[logType - 1].getCode()));
                bundle.putString("Firebase-Client", provider.getUserAgent());
            }
        }
    }

    /**
     * Rejects null with a NullPointerException that names the property; buildEvent checks this
     * field for null.
     */
    public final void setEncodedPayload(EncodedPayload encodedPayload) {
        if (encodedPayload != null) {
            messagingConfig = encodedPayload;
            return;
        }
        throw new NullPointerException("Null encodedPayload");
    }

    /**
     * Rejects null the same way; buildEvent reads this field as the event's transport name.
     */
    public final void setTransportName(String name) {
        if (name != null) {
            transportName = name;
            return;
        }
        throw new NullPointerException("Null transportName");
    }

    /**
     * Interrupted or execution failures while building the bundle are returned as a failed Task
     * rather than thrown.
     */
    public final Task sendMessage(String sender, String scope, Bundle bundle) {
        try {
            populateBundle(sender, scope, bundle);
            Rpc rpc = (Rpc) payload;
            // The version check (instance-id service below GMS 12000000, messenger above) is the
            // served Rpc's own send(); its fields are private, so the public call does it (README).
            return rpc.send(bundle);
        } catch (InterruptedException | ExecutionException e2) {
            return Tasks.forException(e2);
        }
    }

    /**
     * The three resource paths go into transportName, firebaseApp and messagingConfig, and payload
     * gets a MetadataParser over the loader. Both maps start empty and are concurrent.
     */
    public FcmMessageSender(MetadataLoader loader) {
        metadata = new ConcurrentHashMap<>();
        autoMetadata = new ConcurrentHashMap<>();
        transportName = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberMetadataProto";
        firebaseApp = "/io/michaelrocks/libphonenumber/android/data/PhoneNumberAlternateFormatsProto";
        messagingConfig = "/io/michaelrocks/libphonenumber/android/data/ShortNumberMetadataProto";
        payload = new MetadataParser(loader);
    }

    /**
     * Stores the given name and an empty HashMap, and passes this instance to EntryAccessor before
     * the constructor finishes.
     */
    public FcmMessageSender(String name) {
        messagingConfig = new HashMap<>();
        transportName = name;
        firebaseApp = null;
        payload = new EntryAccessor(this);
    }

    /**
     * Only kind 4 sets anything: transportName, firebaseApp and payload become empty strings. Any
     * other kind leaves all six fields null.
     */
    public FcmMessageSender(int kind) {
        if (kind != 4) {
            return;
        }
        transportName = "";
        firebaseApp = "";
        payload = "";
    }

    /**
     * Only this constructor stores the types that populateBundle and sendMessage cast to. The Rpc
     * is created from the app's application context.
     */
    public FcmMessageSender(FirebaseApp app, Metadata gmsMetadata, Provider clientInfoProvider, Provider logTypeProvider, InstallationsApi installations) {
        // Left out: the read of Rpc.h and app.a(), private members of the served Rpc and FirebaseApp (README).
        Context context = app.getApplicationContext();
        Rpc rpc = new Rpc(context);
        firebaseApp = app;
        messagingConfig = gmsMetadata;
        payload = rpc;
        metadata = clientInfoProvider;
        autoMetadata = logTypeProvider;
        transportName = installations;
    }

    /**
     * Puts into the map held in autoMetadata, which must be a Map; it throws IllegalStateException
     * if that field is null.
     */
    public final void addMetadata(String key, String value) {
        getAutoMetadata().put(key, value);
    }

    public final Task handleResponse(Task task) {
        // Left out: task.continueWith(new androidx.profileinstaller.d_2(6), new androidx.core.util.i_2(29, this));
        // i_2 is not a Play services Continuation and d_2 is a private executor of the served
        // library (README).
        throw new UnsupportedOperationException("handleResponse");
    }
}
