/*
 * Holds the state of a communication session: pause, active and running flags, the current session
 * and a bridge built from the device listener, context and host. The constructor rejects a null
 * listener or context, then creates the media-button receiver object, bridge and device info and
 * logs device details. updateMediaButtonReceiver registers or unregisters that receiver with
 * AudioManager through reflection and logs failures instead of throwing. disconnect tears the
 * bridge and host connection down under a private lock, then reports the disconnect to the
 * listener outside the lock.
 */
package app.comm;

import android.content.ComponentName;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import androidx.appcompat.app.b1_2;

import app.bridge.CommBridge;
import app.channel.Channel;
import app.device.DeviceInfo;
import app.products.ConnectivityListener;
import app.scomm.CoreVersions;
import app.scomm.DeviceListener;
import app.scomm.MessagingService;
import app.session.CommSession;

import com.google.android.gms.common.api.internal.o0_2;

import java.lang.reflect.InvocationTargetException;

/**
 * 
 * CommManager sets up the communication bridge and the media button receiver.
 * 
 *
 */
public final class CommManager implements MessagingServiceType {
	
	/** Indicates if comm is paused */
    public volatile boolean paused;
    
    /** Indicates whether comm is active or not */
    public volatile boolean active;
    
    /** Indicates whether comm is running */
    public volatile boolean running;
    
    /** device listener */
    public final DeviceListener deviceListener;
    
    /** application context */
    public final Context context;
    
    /** current session */
    public CommSession session = null;
    
    /** shared messaging service state */
    public static MessagingService sharedState;
    
    /**
     * Only its runtime class is used, as the component passed to AudioManager's media-button
     * methods.
     */
    public final o0_2 mediaButtonReceiver;
    
    /** A communication bridge instance */
    public final CommBridge commBridge;

    /** An instance of device meta data */
    public final DeviceInfo deviceInfo;
    
    
    /**
     * Guards disconnect's teardown of the session flag, the running flag and the bridge, so two
     * threads cannot run it at once.
     */
    public final Object lock;

    /**
     * host application that relies on this comm manager
     */
    public final b1_2 host;

    /**
     * @param deviceListener listener for device events
     * @param context application context
     * @param host host application
     */
    public CommManager(DeviceListener deviceListener, Context context, b1_2 host) {
        // throw null raises a NullPointerException, so a null listener or context fails before any
        // field is set.
        if (deviceListener == null || context == null) {
            throw null;
        }

        this.host = host;
        paused = active = running = false;
        this.deviceListener = deviceListener;
        this.context = context;
        int[] coreVersions = CoreVersions.SUPPORTED;
        // Passing this lets the receiver object refer back to this manager.
        mediaButtonReceiver = new o0_2(this, 0);

        commBridge = new CommBridge(deviceListener, context, host);
        deviceInfo = new DeviceInfo();

        lock = new Object();

        int logLevel = SdkLog.level;
        synchronized (SdkLog.class) {}

        logSdkInfo();
    }

    /**
     * Registers or unregisters the media button receiver through reflection.
     */
    public final void updateMediaButtonReceiver(boolean enable) {
        // The AudioManager methods are found by name at runtime. A platform that lacks them ends
        // in NoSuchMethodException, which is caught below.
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Exception exception = null;
        try {
            AudioManager.class.getMethod(
                    enable
                            ? "registerMediaButtonEventReceiver"
                            : "unregisterMediaButtonEventReceiver",
                    ComponentName.class
            ).invoke(audioManager, new ComponentName(context, mediaButtonReceiver.getClass()));

        } catch (SecurityException
                | NoSuchMethodException
                | IllegalArgumentException
                | IllegalAccessException
                | InvocationTargetException e) {

            exception = e;
        }
        // Failures are only logged with the direction tried, so the caller never sees an exception
        // from these cases.
        if (exception != null) {
            SdkLog.d("SDK::CommManager",
                    (enable ? "register" : "unregister") + " media button receiver failed: "
                            + exception);
        }
    }

    /**
     * Disconnects comm service.
     */
    public final void disconnect() {
        // The session is marked inactive and running cleared before the bridge loses its handler
        // callback and is reset, then the host's connection is closed, all while holding the lock.
        synchronized (lock) {
            if (session != null) {
                session.active = false;
            }
            running = false;
            commBridge.handler.setCallback(null);
            commBridge.reset();
            ((MessagingService) host.e).connection.close();
        }

        host.getClass();
        // The listener is told of the disconnect only when the shared connection state is neither
        // 6 nor 7. This runs outside the lock, so listener code never runs while the lock is held.
        int state = MessagingService.connectionState;
        if (state != 6) {
            int currentState = MessagingService.connectionState;
            if (currentState != 7) {
                // Set before the callback so the shared state already records that this disconnect
                // was reported.
                MessagingService.disconnectReported = true;
                deviceListener.deviceDisconnected();
            }
        }

        // Set on every disconnect, whether or not the listener was notified.
        MessagingService.disconnected = true;
        }

    public final void logSdkInfo() {
        int logLevel = SdkLog.level;
        synchronized (SdkLog.class) {}
        String imei = deviceInfo.imei;
        SdkLog.trace();
        String model = deviceInfo.model;
        SdkLog.trace();
        String release = Build.VERSION.RELEASE;
        SdkLog.trace();
    }

    /**
     * Sends command.
     */
    public final void sendCommand(double voiceFrequency, boolean enableEncryption, boolean ack,
                            byte[] pid) {

        System.currentTimeMillis();
        throw new IllegalStateException("not configured");
    }

    /**
     * Sends payload.
     */
	@Override
	public final ConnectivityListener sendPayload(byte[] command,
				double voiceFrequency,
				Channel controlChannel,
				Channel dataChannel) {
		host.getClass();
		sendCommand(voiceFrequency,
					false,
					true,
					command);
		throw null;
	}


}
