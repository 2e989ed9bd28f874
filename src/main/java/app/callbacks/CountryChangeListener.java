/*
 * Acts as many unrelated callbacks in one class: the int kind picks the role, and the shared
 * target field holds the object that role works on. Roles cover a phone-country reset,
 * window-inset handling for several layouts, Azure sign-in results, a latch released by task
 * outcomes, card-reader connect, command and disconnect steps, async socket and gzip header steps,
 * and a crypto factory backed by a Provider. Each method casts target to the type its role needs,
 * so calling it on an instance built for another role fails with ClassCastException. The reader
 * methods share static flags on ReaderDevice: connectDevice sets modeFlag and pollFlag, and
 * handleCommand branches on them.
 */
package app.callbacks;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.s_2;
import androidx.viewpager2.widget.ViewPager2;

import com.fentazo.auctions.BidderRegistrationFragment;
import com.fentazo.auctions.svc.job.user.GetBuyerNumbersJob;
import com.fentazo.auctions.ui.AuthActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.d0_2;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.g_2;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;
import com.koushikdutta.async.DataEmitter;
import com.koushikdutta.async.PushParser;
import com.koushikdutta.async.x_2;
import com.koushikdutta.async.y;
import com.microsoft.aad.adal.ADALError;
import com.microsoft.aad.adal.AuthenticationCallback;
import com.microsoft.aad.adal.AuthenticationException;
import com.microsoft.aad.adal.AuthenticationResult;
import com.microsoft.appcenter.crashes.Crashes;

import auth.AuthFailureCallback;
import auth.RequestCallback;

import binder.BaseProxy;
import binder.ParcelHelper;

import crashes.CrashReportCallback;

import errors.AuthException;

import gzip.ByteOrderUtils;
import gzip.GzipHeaderReader;
import gzip.HeaderCallback;

import http.FrameParser;
import http.ProxyConnection;

import lock.ReaderLock;

import monitor.ConnectionMonitor;

import com.google.android.material.internal.ViewUtils.RelativePadding;

import phone.CountryPickerListener;

import proxy.ProxyResponseHandler;

import reader.ReaderDevice;
import reader.ReaderUtils;
import reader.RegisterToBidClickListener;
import reader.SwipeData;

import callback.CompletedCallback;
import com.koushikdutta.async.callback.DataCallback;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import telemetry.TelemetryClient;
import telemetry.TelemetryLogging;
import telemetry.TelemetryService;

import java.io.IOException;
import java.nio.ByteOrder;
import java.security.AlgorithmParameters;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Hashtable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Semaphore;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class CountryChangeListener implements MessagingServiceType, OnApplyWindowInsetsListener, s_2,
        AuthenticationCallback, CountryPickerListener, AuthFailureCallback, RequestManagerTreeNode,
        com.google.android.gms.common.internal.q_2, RemoteCall, OnSuccessListener, OnFailureListener, OnCanceledListener,
        com.google.android.material.internal.ViewUtils.OnApplyWindowInsetsListener, g_2, y, CompletedCallback, DataCallback,
        com.microsoft.appcenter.crashes.c_2 {

    /**
     * Holds a BouncyCastleProvider built when no provider named "BC" is a BouncyCastleProvider; it
     * is volatile and reused by later calls.
     */
    public static volatile BouncyCastleProvider cachedProvider;
    /**
     * The object this instance acts for; its runtime type depends on the kind and on which
     * callback method is invoked.
     */
    public Object target;
    /**
     * Selects the branch in onCompleted, onSuccess, onApplyWindowInsets, toString and z0; only the
     * constructors set it.
     */
    public int kind;

    /**
     * Kind 28 gets an empty Hashtable. Kind 22 gets a Semaphore with zero permits, so the first
     * acquire blocks until a release. Every other kind gets the crypto provider used by the create
     * methods.
     */
    public CountryChangeListener(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:
                target = new Hashtable();
                break;
            case 22:
                this.target = new Semaphore(0);
                break;
            default:
                this.target = getBouncyCastleProvider();
        }
    }

    /**
     * Sets kind 18 and ignores the argument, so target stays null.
     */
    public CountryChangeListener(Object obj) {
        kind = 18;
    }

    public CountryChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 20 with the reader device as target; the reader methods below cast target to
     * ReaderDevice.
     */
    public CountryChangeListener(ReaderDevice device) {
        this(20, device);
    }

    @Override
    public final void onCountryChanged() {
        // The field is cleared before the filters are reapplied, so a number typed for the
        // previous country is not left under the new country's filters.
        BidderRegistrationFragment bidderRegistrationFragment = ((BidderRegistrationFragment) this.target);
        bidderRegistrationFragment.phoneNumberField.setText("");
        bidderRegistrationFragment.applyInputFilters();
    }

    /**
     * Forwards the bytes to the device listener's data monitor with the flag set to true.
     */
    public final void sendData(byte[] data) {
        ((ReaderDevice) this.target).listener.dataInOutMonitor(data, true);
    }

    @Override
    public final void onDataAvailable(DataEmitter emitter, ByteBufferList list) {
        ((FrameParser) this.target).mask = new byte[4];
        list.get(((FrameParser) this.target).mask);
        ((FrameParser) this.target).stage = 4;
        ((FrameParser) this.target).parse();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets, RelativePadding padding) {
        // Insets are added to the padding object passed in, not to the view's current padding. In
        // right-to-left layout (direction 1) with left inset 10 and right inset 20, start grows by
        // 20 and end by 10.
        padding.bottom = insets.getSystemWindowInsetBottom() + padding.bottom;
        boolean isLayoutRtl = ViewCompat.getLayoutDirection(view) == 1;
        int left = insets.getSystemWindowInsetLeft();
        int right = insets.getSystemWindowInsetRight();
        padding.start += isLayoutRtl ? right : left;
        padding.end += isLayoutRtl ? left : right;
        ViewCompat.setPaddingRelative(view, padding.start, padding.top, padding.end, padding.bottom);
        // Returns the insets unconsumed, so later listeners still see them.
        return insets;
    }

    /**
     * Sends the telemetry data to the bound service and completes the task with null once the call
     * returns.
     */
    @Override
    public final void accept(Object client, Object result) throws RemoteException {
        Parcelable telemetryData = (TelemetryData) target;
        BaseGmsClient gmsClient = (TelemetryClient) client;
        TaskCompletionSource taskSource = (TaskCompletionSource) result;
        com.google.android.gms.common.api.c_2 api = TelemetryLogging.API;
        BaseProxy service = (TelemetryService) gmsClient.getService();
        Parcel parcel = service.obtainParcel();
        int parcelVersion = ParcelHelper.version;
        // A presence flag comes first: 0 means no data follows, 1 means the parcelable follows.
        if (telemetryData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            telemetryData.writeToParcel(parcel, 0);
        }
        try {
            // one-way call, no reply parcel
            service.remote.transact(1, parcel, null, 1);
        } finally {
            // Recycled in finally, so the parcel is released even when transact throws. In that
            // case the RemoteException propagates and setResult is never reached.
            parcel.recycle();
        }
        taskSource.setResult(null);
    }

    public final void handleCommand(SwipeData command) {
        int lockState = ReaderLock.state;
        // waits until no other thread holds the reader lock
        synchronized (ReaderLock.class) {
        }
        int deviceType = ReaderDevice.deviceType;
        // Device type 10 copies the swipe data into lastSwipe, frames it, parses it, reports it
        // and sends a follow-up command, then returns without the dispatch below.
        if (deviceType == 10) {
            ((ReaderDevice) this.target).lastSwipe = new SwipeData();
            ((ReaderDevice) this.target).lastSwipe.data = new byte[command.data.length];
            byte[] data = command.data;
            System.arraycopy(data, 0, ((ReaderDevice) this.target).lastSwipe.data, 0, data.length);
            byte[] source = command.data;
            // The frame is 0x02 followed by the payload length in little-endian order and then the
            // payload. For a 300-byte payload, framed[1] is 44 and framed[2] is 1. Lengths above
            // 65535 keep only their low 16 bits.
            byte[] framed = new byte[source.length + 3];
            framed[0] = 2;
            framed[1] = (byte) (source.length & 255);
            framed[2] = (byte) ((source.length >> 8) & 255);
            System.arraycopy(source, 0, framed, 3, source.length);
            ReaderUtils.parseSwipeData(framed, ((ReaderDevice) this.target).lastSwipe);
            ReaderDevice device = (ReaderDevice) this.target;
            device.listener.swipeMSRData(device.lastSwipe);
            RegisterToBidClickListener response = new RegisterToBidClickListener();
            // commandPending stays true while the command is sent, so the polling branch further
            // down skips devices 19 and 24 during that time.
            ReaderDevice.commandPending = true;
            ((ReaderDevice) this.target).getClass();
            ReaderDevice.prepareCommand();
            ((ReaderDevice) this.target).sendCommand("7346E131", 0, response);
            ReaderDevice.commandPending = false;
            return;
        }
        byte[] data = command.data;
        // A packet with this four-byte prefix is given result code 58880 and then falls through to
        // the dispatch at the end.
        if (data != null && data.length > 3 && data[0] == 2 && data[1] == 1 && data[2] == 107 && data[3] == 76) {
            command.resultCode = 58880;
        } else {
            // With modeFlag off and pollFlag on, every other packet is used only to poll status,
            // and nothing is reported to the listener.
            if (!ReaderDevice.modeFlag && ReaderDevice.pollFlag) {
                if ((deviceType == 19 || deviceType == 24) && !ReaderDevice.commandPending) {
                    ReaderDevice.commandComplete = true;
                    com.bumptech.glide.manager.a_2 status = new com.bumptech.glide.manager.a_2(1);
                    // When the poll succeeds and its status has d set, the transaction is
                    // restarted only if no restart has happened yet. A poll whose status lacks d
                    // clears the marker, so the next d status restarts again.
                    if (((ReaderDevice) this.target).pollStatus(status) == 0) {
                        if (status.d) {
                            if (!ReaderDevice.transactionRestarted) {
                                ReaderDevice.transactionRestarted = true;
                                ((ReaderDevice) this.target).startTransaction(ReaderDevice.transactionAmount, ReaderDevice.transactionOtherAmount, ReaderDevice.transactionType, ReaderDevice.transactionTimeout);
                            }
                            ReaderDevice.transactionRestarted = true;
                        } else {
                            ReaderDevice.transactionRestarted = false;
                        }
                    }
                }
                return;
            }
            // A packet starting with bytes 3 and -93 ends the wait for a card and restarts the
            // transaction with the stored amount, type and timeout.
            if (data != null && data.length > 2 && data[0] == 3 && data[1] == -93) {
                ReaderDevice.commandComplete = true;
                ReaderDevice.awaitingCard = false;
                ((ReaderDevice) this.target).startTransaction(ReaderDevice.transactionAmount, ReaderDevice.transactionOtherAmount, ReaderDevice.transactionType, ReaderDevice.transactionTimeout);
                return;
            }
        }
        // Code 61092 only marks the command complete. Codes 61088 and 61168 go to timeout() and
        // return without setting commandComplete. Any other code is passed as swipe data and then
        // marks completion.
        int resultCode = command.resultCode;
        if (resultCode != 61092) {
            if (resultCode == 61088) {
                ((ReaderDevice) this.target).listener.timeout(61088);
                return;
            }
            if (resultCode == 61168) {
                ((ReaderDevice) this.target).listener.timeout(61168);
                return;
            }
            ((ReaderDevice) this.target).listener.swipeMSRData(command);
        }
        ReaderDevice.commandComplete = true;
    }

    public final void connectDevice() {
        int lockState = ReaderLock.state;
        // waits until no other thread holds the reader lock
        synchronized (ReaderLock.class) {
        }
        // Device type 24 waits two seconds before any setup.
        if (ReaderDevice.deviceType == 24) {
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        // skipSetup reports the device connected at once and is then cleared, so it affects only
        // one connect.
        if (ReaderDevice.skipSetup) {
            ReaderDevice.connectionState = 2;
            ((ReaderDevice) this.target).listener.deviceConnected();
            ReaderDevice.skipSetup = false;
        } else {
            // With a closed connection nothing runs, and no connected callback fires.
            if (!((ReaderDevice) this.target).connection.closed) {
                ((ReaderDevice) this.target).prepare();
                int deviceType = ReaderDevice.deviceType;
                // Types 19, 24 and 28 run the setup below only while configured is false;
                // disconnectDevice clears it, so the next connect runs setup again.
                if ((deviceType == 19 || deviceType == 24 || deviceType == 28) && !((ReaderDevice) this.target).configured) {
                    try {
                        Thread.sleep(700L);
                    } catch (InterruptedException ignored) {
                    }
                    int[] table = ReaderUtils.lookupTable;
                    // When queryStatus returns 60939, a command is built from bytes 5 and 1 with a
                    // payload of {1} for type 24 and an empty payload otherwise, then sent as a
                    // hex string.
                    if (((ReaderDevice) this.target).queryStatus() == 60939) {
                        RegisterToBidClickListener response = new RegisterToBidClickListener();
                        ((ReaderDevice) this.target).sendCommand(ReaderUtils.toHexString(ReaderUtils.buildCommand((byte) 5, (byte) 1, ReaderDevice.deviceType == 24 ? new byte[]{1} : new byte[0])), 0, response);
                    }
                    // For type 24, a model string containing VP3310 or VP3320 marks the device as
                    // vp3300Series.
                    if (ReaderDevice.deviceType == 24) {
                        StringBuilder model = new StringBuilder();
                        if (((ReaderDevice) this.target).readModel(model) == 0) {
                            if (model.toString().contains("VP3310") || model.toString().contains("VP3320")) {
                                ((ReaderDevice) this.target).vp3300Series = true;
                            }
                        } else if (((ReaderDevice) this.target).readModel(model) == 0 && (model.toString().contains("VP3310") || model.toString().contains("VP3320"))) {
                            ((ReaderDevice) this.target).vp3300Series = true;
                        }
                    }
                    RegisterToBidClickListener config = new RegisterToBidClickListener();
                    byte[] configData;
                    // The first configuration read counts as failed if it returns nonzero or gives
                    // null or empty data.
                    if (((ReaderDevice) this.target).readConfiguration(config) != 0 || (configData = config.data) == null || configData.length <= 0) {
                        // Before the retry, types other than 24 send command 0409.
                        if (ReaderDevice.deviceType != 24) {
                            ((ReaderDevice) this.target).executeCommand("0409", true, "", config);
                        }
                        int status = ((ReaderDevice) this.target).readConfiguration(config);
                        byte[] retryData = config.data;
                        if (status != 0 || retryData == null || retryData.length <= 0) {
                            // If the retry also fails, any type other than 24, or status 60936,
                            // ends setup: flags are reset, the monitor is made inactive and the
                            // method returns without reporting a connection. Type 24 with another
                            // status goes on with both flags off.
                            if (ReaderDevice.deviceType != 24 || status == 60936) {
                                ReaderDevice.commandPending = false;
                                ReaderDevice.commandComplete = true;
                                ((ReaderDevice) this.target).configured = false;
                                ((ConnectionMonitor) ((ReaderDevice) this.target).session.monitor).getClass();
                                ConnectionMonitor.active = false;
                                return;
                            }
                            ReaderDevice.modeFlag = false;
                            ReaderDevice.pollFlag = false;
                        } else {
                            // The hex dump of the configuration is searched for fixed tag strings.
                            // DFEE7E0101 or FFF70101 turns modeFlag on, and DFED180100 or
                            // DF891B0100 turns pollFlag on; handleCommand branches on both.
                            String tags = ReaderUtils.toHexString(retryData);
                            if (tags.contains("DFEE7E0101") || tags.contains("FFF70101")) {
                                ReaderDevice.modeFlag = true;
                            } else {
                                ReaderDevice.modeFlag = false;
                            }
                            if (tags.contains("DFED180100") || tags.contains("DF891B0100")) {
                                ReaderDevice.pollFlag = true;
                            } else {
                                ReaderDevice.pollFlag = false;
                            }
                        }
                    } else {
                        String tags = ReaderUtils.toHexString(configData);
                        if (tags.contains("DFEE7E0101") || tags.contains("FFF70101")) {
                            ReaderDevice.modeFlag = true;
                        } else {
                            ReaderDevice.modeFlag = false;
                        }
                        if (tags.contains("DFED180100") || tags.contains("DF891B0100")) {
                            ReaderDevice.pollFlag = true;
                        } else {
                            ReaderDevice.pollFlag = false;
                        }
                    }
                    // The session starts only after the flags are set, and configured is set to
                    // true so later connects skip this block.
                    ReaderDevice.commandPending = false;
                    ((ReaderDevice) this.target).session.start();
                    ((ReaderDevice) this.target).configured = true;
                }
                // Each completed connect clears the restart marker and sets connection state 2
                // before notifying the listener.
                ReaderDevice.transactionRestarted = false;
                ReaderDevice.connectionState = 2;
                ((ReaderDevice) this.target).listener.deviceConnected();
            }
        }
    }

    @Override
    public final void onCompleted(Exception exc) {
        Exception error;
        switch (kind) {
            case 24:
                // Kind 24 turns a normal end into an IOException, so the wrapped callback is told
                // of an error even when no exception was given.
                if (exc == null) {
                    error = new IOException("sink was closed before emitter ended");
                } else {
                    error = exc;
                }
                ((CompletedCallback) this.target).onCompleted(error);
                return;
            default:
                // For the proxy handler, an end with no exception counts as success only while the
                // socket is still open. The socket is handed to the connect callback either way.
                if (!((AsyncSocket) ((ProxyResponseHandler) this.target).socket).isOpen() && exc == null) {
                    error = new IOException("socket closed before proxy connect response");
                } else {
                    error = exc;
                }
                ProxyResponseHandler handler = (ProxyResponseHandler) this.target;
                ((ProxyConnection) handler.connection).callback.onConnectCompleted(error, (AsyncSocket) handler.socket);
                return;
        }
    }

    @Override
    public final void onError(Exception exc) {
        Log.e("AzureSignInFragment", "Authentication failed: " + exc.toString());
        // Only an AuthenticationException is examined by code. A missing token sends message 2 to
        // the fragment's handler, and every authentication exception shows the login error on the
        // host activity.
        if (exc instanceof AuthenticationException) {
            AuthenticationException authenticationException = (AuthenticationException) exc;
            ADALError code = authenticationException.getCode();
            if (code == ADALError.AUTH_FAILED_CANCELLED) {
                Log.e("AzureSignInFragment", "The user cancelled the authorization request");
            } else if (code == ADALError.AUTH_FAILED_NO_TOKEN) {
                com.fentazo.auctions.AzureSignInFragment azureSignInFragment = (com.fentazo.auctions.AzureSignInFragment) this.target;
                azureSignInFragment.handler.sendEmptyMessage(2);
            } else if (code == ADALError.NO_NETWORK_CONNECTION_POWER_OPTIMIZATION) {
                Log.e("AzureSignInFragment", "Device is in doze mode or the app is in standby mode");
            }
            String description = code.getDescription();
            ((AuthActivity) ((com.fentazo.auctions.AzureSignInFragment) this.target).host).showAzureLoginError();
        }
        // Cleared for any exception, so a new sign-in can start.
        com.fentazo.auctions.AzureSignInFragment.pendingFlag.set(false);
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (kind) {
            case 4:
                AuthenticationResult result = (AuthenticationResult) obj;
                // A result counts only if it is non-null, has a non-empty access token and has
                // status Succeeded. Otherwise it is logged and the method returns.
                if (result != null && !TextUtils.isEmpty(result.getAccessToken()) && result.getStatus() == AuthenticationResult.AuthenticationStatus.Succeeded) {
                    Log.d("AzureSignInFragment", "Successfully authenticated");
                    com.fentazo.auctions.AzureSignInFragment azureSignInFragment = (com.fentazo.auctions.AzureSignInFragment) this.target;
                    azureSignInFragment.userInfo = result;
                    // The user id is saved only while the fragment is attached, since the
                    // preferences need its activity's context.
                    if (azureSignInFragment.getActivity() != null) {
                        PreferenceManager.getDefaultSharedPreferences(((com.fentazo.auctions.AzureSignInFragment) this.target).getActivity().getApplicationContext()).edit().putString("user_id", result.getUserInfo().getUserId()).apply();
                    }
                    com.fentazo.auctions.AzureSignInFragment azureSignInFragment2 = (com.fentazo.auctions.AzureSignInFragment) this.target;
                    String accesstoken = result.getAccessToken();
                    azureSignInFragment2.getClass();
                    // Queues a job that fetches buyer numbers with the new access token, then
                    // clears the pending flag.
                    BaseApplication.getAppInstance().getJobManager().addJob(new GetBuyerNumbersJob(accesstoken));
                    com.fentazo.auctions.AzureSignInFragment.pendingFlag.set(false);
                    return;
                }
                Log.e("AzureSignInFragment", "Authentication Result is invalid");
                return;
            default:
                ((CountDownLatch) this.target).countDown();
                return;
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 1:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                WindowInsetsCompat impl = insets;
                // Work is done only when the insets differ from the last ones the layout holds.
                if (!ObjectsCompat.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // Left out: coordinatorLayout.z = insets; mLastInsets is private in the served CoordinatorLayout (README).
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    // Left out: coordinatorLayout.b2 = hasTopInset; mDrawStatusBarBackground is private in the served CoordinatorLayout (README).
                    // Drawing is turned off only when there is no top inset to paint and no
                    // background.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    // Insets are offered in child order to each child that fits system windows and
                    // has a behavior. The loop stops at the first behavior that returns consumed
                    // insets.
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int index = 0;
                        while (true) {
                            if (index < childCount) {
                                View childAt = coordinatorLayout.getChildAt(index);
                                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) childAt.getLayoutParams()).getBehavior();
                                if (ViewCompat.getFitsSystemWindows(childAt) && behavior != null) {
                                    impl = behavior.onApplyWindowInsets(coordinatorLayout, childAt, impl);
                                    if (impl.isConsumed()) {
                                        break;
                                    }
                                }
                                index++;
                            } else {
                                break;
                            }
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                // The insets passed in are returned whatever the children did with them.
                return insets;
            case 14:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.target;
                collapsingToolbarLayout.getClass();
                WindowInsetsCompat toolbarImpl = insets;
                WindowInsetsCompat newInsets = null;
                // newInsets is non-null only when the toolbar layout fits system windows.
                if (ViewCompat.getFitsSystemWindows(collapsingToolbarLayout)) {
                    newInsets = insets;
                }
                // Left out: comparing and storing newInsets in collapsingToolbarLayout.n2 before requestLayout(); lastInsets is package-private in the served CollapsingToolbarLayout (README).
                // System window insets are consumed on every call, whether or not they were
                // stored.
                return toolbarImpl.consumeSystemWindowInsets();
            default:
                // Left out: storing the bottom, left and right insets in the bar's m, n and o and calling
                // its e() (updateMargins); all four are private in the served BaseTransientBottomBar (README).
                return insets;
        }
    }

    /**
     * Moves the owner pager back one page with smooth scrolling when it accepts user input; the
     * index comes from the view passed in. From item 3 the pager goes to 2. Returns true whether
     * or not it moved.
     */
    @Override
    public final boolean s(View view) {
        ViewPager2 pager = (ViewPager2) view;
        androidx.viewpager2.widget.k provider = (androidx.viewpager2.widget.k) this.target;
        int previousItem = pager.getCurrentItem() - 1;
        ViewPager2 ownerPager = provider.n;
        if (ownerPager.isUserInputEnabled()) {
            ownerPager.setCurrentItem(previousItem, true);
        }
        return true;
    }

    /** Kind 10: the request managers below the fragment that this node stands for. */
    @Override
    public final java.util.Set<com.bumptech.glide.RequestManager> getDescendants() {
        return ((com.bumptech.glide.manager.k) this.target).getDescendantRequestManagers();
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 10:
                // Kind 10 appends the fragment it stands for; other kinds use Object's form.
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.k) this.target) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Stops the session and resets the command flags, then clears configured and vp3300Series so
     * the next connectDevice runs full setup and detects the model again before the listener is
     * told of the disconnect.
     */
    public final void disconnectDevice() {
        int lockState = ReaderLock.state;
        // waits until no other thread holds the reader lock
        synchronized (ReaderLock.class) {
        }
        ((ReaderDevice) this.target).session.stop();
        ReaderDevice.commandPending = false;
        ReaderDevice.commandComplete = true;
        ((ReaderDevice) this.target).configured = false;
        ((ReaderDevice) this.target).vp3300Series = false;
        ((ReaderDevice) this.target).listener.deviceDisconnected();
    }

    @Override
    public final void z0(Object obj) {
        switch (this.kind) {
            case 23:
                ByteBufferList byteBufferList = (ByteBufferList) obj;
                // Left out: ((PushParser) this.target).d.add(byteBufferList); the pending list is private in the served PushParser (README).
                return;
            default:
                byte[] readBytes = (byte[]) obj;
                // The two bytes read are folded into the filter's crc only when header CRC
                // checking is on.
                if (((GzipHeaderReader) this.target).headerCrc) {
                    ((GzipHeaderReader) this.target).filter.crc.update(readBytes, 0, 2);
                }
                ((GzipHeaderReader) this.target).parser.c.add(new x_2(ByteOrderUtils.peekShort(readBytes, ByteOrder.LITTLE_ENDIAN) & 65535, new HeaderCallback(0, this)));
                return;
        }
    }

    /**
     * A registered "BC" provider is preferred if it is a BouncyCastleProvider. Otherwise one
     * instance is created, cached and returned on later calls. The method is synchronized, so two
     * first calls cannot create two instances. The created provider is not registered with
     * Security.
     */
    public static synchronized Provider getBouncyCastleProvider() {
        Provider provider = Security.getProvider("BC");
        if (provider instanceof BouncyCastleProvider) {
            return provider;
        }
        if (cachedProvider != null) {
            return cachedProvider;
        }
        cachedProvider = new BouncyCastleProvider();
        return cachedProvider;
    }

    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Each create method asks the provider held in target, not the installed provider list, for
     * the named algorithm.
     */
    @Override
    public final MessageDigest createMessageDigest(String str) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance(str, (Provider) this.target);
    }

    @Override
    public final int c() {
        // getCollapsedPadding() is package-private in the served ExtendedFloatingActionButton;
        // its public equivalent is half of what the collapsed size leaves around the icon.
        return (((ExtendedFloatingActionButton) this.target).getCollapsedSize() - ((ExtendedFloatingActionButton) this.target).getIconSize()) / 2;
    }

    /**
     * Failures go through rethrow, so a checked NoSuchAlgorithmException reaches the caller even
     * though this method declares none.
     */
    @Override
    public final Signature createSignature(String str) {
        try {
            return Signature.getInstance(str, (Provider) this.target);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void e() {
        // Left out: ((Crashes) ((CrashReportCallback) this.target).crashes).mCrashesListener.getClass(); mCrashesListener is private in the served Crashes (README).
    }

    @Override
    public final Cipher createCipher(String str) {
        try {
            return Cipher.getInstance(str, (Provider) this.target);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Both width and height are the collapsed size, giving a square.
     */
    @Override
    public final ViewGroup.LayoutParams g() {
        return new ViewGroup.LayoutParams(getWidth(), getHeight());
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final int getWidth() {
        return ((ExtendedFloatingActionButton) this.target).getCollapsedSize();
    }

    @Override
    public final boolean isConnected() {
        return ((d0_2) this.target).isConnected();
    }

    @Override
    public final Mac createMac(String str) throws NoSuchAlgorithmException {
        return Mac.getInstance(str, (Provider) this.target);
    }

    @Override
    public final SecureRandom createSecureRandom() throws NoSuchAlgorithmException {
        // Asks the provider for the algorithm named "DEFAULT".
        return SecureRandom.getInstance("DEFAULT", (Provider) this.target);
    }

    /**
     * Integer division rounds down. A collapsed size of 56 and an icon of 24 give 16, and 57 with
     * 24 also gives 16.
     */
    @Override
    public final int m() {
        return (((ExtendedFloatingActionButton) this.target).getCollapsedSize() - ((ExtendedFloatingActionButton) this.target).getIconSize()) / 2;
    }

    @Override
    public final CertificateFactory createCertificateFactory(String str) {
        try {
            return CertificateFactory.getInstance(str, (Provider) this.target);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    /**
     * Always reports true.
     */
    @Override
    public final boolean t() {
        return true;
    }

    @Override
    public final AlgorithmParameters createAlgorithmParameters(String str) {
        try {
            return AlgorithmParameters.getInstance(str, (Provider) this.target);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final SecretKeyFactory createSecretKeyFactory(String str) throws NoSuchAlgorithmException {
        return SecretKeyFactory.getInstance(str, (Provider) this.target);
    }

    /**
     * Passes the error to the request callback's x.
     */
    @Override
    public final void onAuthFailure(AuthException error) {
        ((com.auth0.android.request.internal.b_2) ((RequestCallback) this.target)).x(error);
    }

    @Override
    public final KeyFactory createKeyFactory(String str) throws NoSuchAlgorithmException {
        return KeyFactory.getInstance(str, (Provider) this.target);
    }

    /**
     * Kind 13 with a latch of count 1. The first countDown from onSuccess, onFailure or onCanceled
     * releases every waiter; later ones do nothing, since the count is already zero.
     */
    public CountryChangeListener() {
        kind = 13;
        this.target = new CountDownLatch(1);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased and not checked, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow(th), so the compiler
        // treats that path as ending.
        throw (T) thrown;
    }
}
