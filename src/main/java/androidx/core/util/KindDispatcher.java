package androidx.core.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.fentazo.auctions.CreditCardRegFragment;
import com.fentazo.auctions.PaymentRegistrationFragment;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.PermissionDialog;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import app.broadcast.FcmRegistrar;

import io.sentry.JsonObjectDeserializer;
import io.sentry.OutboxSender;
import io.sentry.android.core.SentryAndroidOptions;
import io.sentry.android.core.e0_2;
import io.sentry.b1_2;

import io.sentry.h0_2;
import io.sentry.h1_2;
import io.sentry.j2_2;
import io.sentry.l1_2;
import io.sentry.util.HintUtils;

import java.net.InetAddress;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import qa.g0_2;
import qa.r0_2;
import qa.w0_2;
import qa.y0_2;

// One class serving many callback interfaces; the kind picks the behaviour of each call.
public final class KindDispatcher implements Predicate, PermissionDialog.OnDenyButtonClickListener, com.google.android.gms.tasks.OnCompleteListener, g0_2, w0_2, y0_2, f7.e_2, com.google.firebase.components.ComponentRegistrarProcessor, n5.a_2, t7.l_2, h0_2, io.sentry.util.c_2, b1_2, io.sentry.util.b_2, h1_2, io.sentry.util.d_2, com.google.firebase.components.ComponentFactory, qa.k {
    public final int kind;

    public KindDispatcher(int i) {
        this.kind = i;
    }


    @Override
    public void a(j2_2 value) {
    }

    @Override
    public Predicate and(Predicate predicate) {
        return j_2.a(this, predicate);
    }

    @Override
    public Object b(Object obj) throws JSONException {
        // Kind 8 treats the input as an address array and returns its first entry; an empty array
        // throws. Any other kind parses the input as a JSON object string.
        switch (kind) {
            case 8:
                com.koushikdutta.async.n_2 instance = com.koushikdutta.async.n_2.f;
                return ((InetAddress[]) obj)[0];
            default:
                return new JSONObject((String) obj);
        }
    }
    @Override
    public void c(r0_2 builder) {
        builder.l(new KindDispatcher(18));
    }
    @Override
    public void accept(Object obj) {
        // Kinds 19 and 22 call b(false) on the hint, kinds 20 and 21 call c(true), and unlisted
        // kinds fall through to HintUtils.d.
        switch (kind) {
            case 14:
                // Left out: OutboxSender.b(resettable) is a private lambda of the served library; no public member does it (README).
                return;
            case 19:
                ((io.sentry.hints.g_2) obj).b(false);
                return;
            case 20:
                ((io.sentry.hints.d_2) obj).c(true);
                return;
            case 21:
                ((io.sentry.hints.d_2) obj).c(true);
                return;
            case 22:
                ((io.sentry.hints.g_2) obj).b(false);
                return;
            default:
                // Left out: HintUtils.d(hint) is a private lambda of the served library; no public member does it (README).
                return;
        }
    }
    @Override
    public void d(r0_2 builder) {
        builder.c("paymentSettings");
        builder.a.append('{').append("currencyCode").append('}');
    }
    @Override
    public List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }
    @Override
    public Object create(com.google.firebase.components.ComponentContainer container) {
        // The kind selects which registrar factory builds the component; kinds 0 to 6 map to fixed
        // factories and any other kind builds the f7.b_2 set.
        try {
            switch (kind) {
                case 0:
                    // Left out: ExecutorsRegistrar.h(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("ExecutorsRegistrar.h");
                case 1:
                    // Left out: ExecutorsRegistrar.a(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("ExecutorsRegistrar.a");
                case 2:
                    // Left out: ExecutorsRegistrar.f(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("ExecutorsRegistrar.f");
                case 3:
                    // Left out: ExecutorsRegistrar.e(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("ExecutorsRegistrar.e");
                case 4:
                    // Left out: TransportRegistrar.a(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("TransportRegistrar.a");
                case 5:
                    // Left out: FirebaseInstallationsRegistrar.a(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("FirebaseInstallationsRegistrar.a");
                case 6:
                    // Left out: FirebaseMessagingRegistrar.a(container) is a private lambda of the served library; no public member does it (README).
                    throw new UnsupportedOperationException("FirebaseMessagingRegistrar.a");
                default:
                    Set instances = container.setOf(f7.a_2.class);
                    f7.c_2 registrar = f7.c_2.e;
                    // Double-checked lazy init: the unlocked read skips the lock once the shared
                    // registrar exists, and the re-read under the class lock keeps two threads
                    // from each creating one.
                    if (registrar == null) {
                        synchronized (f7.c_2.class) {
                            registrar = f7.c_2.e;
                            if (registrar == null) {
                                registrar = new f7.c_2(0);
                                f7.c_2.e = registrar;
                            }
                        }
                    }
                    return new f7.b_2(instances, registrar);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    @Override
    public Object g(com.google.android.gms.tasks.Task task) {
        switch (kind) {
            case 5:
                // Left out: FcmBroadcastProcessor.d(task) is a private lambda of the served library; no public member does it (README).
                throw new UnsupportedOperationException("FcmBroadcastProcessor.d");
            default:
                // Left out: FcmBroadcastProcessor.c(task) is a private lambda of the served library; no public member does it (README).
                throw new UnsupportedOperationException("FcmBroadcastProcessor.c");
        }
    }
    @Override
    public void h(io.sentry.SentryOptions options) {
        SentryAndroidOptions sentryAndroidOptions = (SentryAndroidOptions) options;
        l1_2 current = e0_2.a;
    }
    @Override
    public String i(Context context) {
        int mode = kind;
        String str = "";
        switch (mode) {
            case 0:
                ApplicationInfo applicationInfo = context.getApplicationInfo();
                if (applicationInfo != null) {
                    // minSdkVersion exists on ApplicationInfo only from API 24, so older devices
                    // report an empty string.
                    if (Build.VERSION.SDK_INT >= 24) {
                        str = String.valueOf(applicationInfo.minSdkVersion);
                    }
                }
                return str;
            case 1:
                // Device types are checked in a fixed order, television then watch then automotive
                // then embedded, and the first match wins; automotive is checked only from API 23
                // and embedded only from API 26.
                int sdkInt = Build.VERSION.SDK_INT;
                if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    str = "tv";
                } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                    str = "watch";
                } else if (sdkInt >= 23 && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                    str = "auto";
                } else if (sdkInt >= 26) {
                    PackageManager packageManager = context.getPackageManager();
                    boolean isEmbedded = packageManager.hasSystemFeature("android.hardware.type.embedded");
                    if (isEmbedded) {
                        str = "embedded";
                    }
                }
                return str;
            default:
                // A null installer, for example a sideloaded install, leaves the result empty.
                String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                if (installerPackageName != null) {
                    // Left out: FirebaseCommonRegistrar.a(installer) (safeValue) is a private lambda of the served library; no public member does it (README).
                }
        }
        return str;
    }
    @Override
    public void j(r0_2 builder) {
        builder.c("originalSrc");
    }
    public void describeFields(r0_2 builder) {
        builder.c("title");
        builder.c("description");
        Set set = new HashSet();
        builder.c("descriptionHtml");
        // New dispatchers are passed as callbacks, so the kinds 9 to 12 decide how each nested
        // field is described.
        builder.h(new KindDispatcher(9),new KindDispatcher(10));
        builder.m(new KindDispatcher(11),new KindDispatcher(12));
    }
    @Override
    public void k(Object value, Class type) {
        // Left out: HintUtils.a(value, type) is a private lambda of the served library; no public member does it (README).
    }
    @Override
    public Object l() {
        // Left out: JsonObjectDeserializer.b() is a private lambda of the served library; no public member does it (README).
        throw new UnsupportedOperationException("JsonObjectDeserializer.b");
    }


    @Override
    public Predicate negate() {
        return j_2.b(this);
    }
    @Override
    public Predicate or(Predicate predicate) {
        return j_2.c(this, predicate);
    }

    @Override
    public boolean test(Object obj) {
        return j_2.h(obj);
    }
    @Override
    public void onComplete(com.google.android.gms.tasks.Task task) {
        // The token is used only when the task succeeded and produced a non-null result; a failed
        // or empty result leaves the stored token untouched.
        if (task.isSuccessful() && task.getResult() != null) {
            String token = (String) task.getResult();

            FcmRegistrar fcmRegistrar = BaseApplication.getAppInstance().getFcmController();
            // The token is stored before the registration check, so it is kept for later even when
            // the device is not registered now.
            fcmRegistrar.prefs.putString("key_token", token);

            // The device is registered with the token only for a registered user or when anonymous
            // push notifications are enabled.
            if (AuthController.getInstance().isRegistered()
                    || DefaultBuildRules.getInstance().isUsingAnonymousPushNotifications()) {
                fcmRegistrar.registerDevice(token);
            }
        }
    }
    @Override
    public void onDenyButtonClick(DialogInterface dialog, int which) {
        // Both kinds only dismiss the dialog; the kind changes no visible behaviour here.
        switch (kind) {
            case 1:
                String s = CreditCardRegFragment.ARG_ADDRESS;
                dialog.dismiss();
                break;
            default:
                int presetsJson = PaymentRegistrationFragment.NO_MESSAGE;
                dialog.dismiss();
                break;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
