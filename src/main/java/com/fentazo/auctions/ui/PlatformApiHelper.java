/*
 * Static wrappers around Android APIs added in API level 26. They cover one-shot and waveform
 * vibrations, canvas clip-out, the StrictMode unbuffered-I/O check, several notification channels
 * and bitmap colour-space options. Each method is a single platform call or field write with no
 * version check of its own. Callers must therefore run them only on devices whose API level
 * provides these members.
 */
package com.fentazo.auctions.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RectF;
import android.os.StrictMode;
import android.os.VibrationEffect;

/**
 * Declared abstract and holding only static methods, so it is used without creating instances.
 */
public abstract class PlatformApiHelper {

    public static VibrationEffect createOneShotVibration(long milliseconds) {
        // DEFAULT_AMPLITUDE leaves the vibration strength to the device's default.
        return VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE);
    }

    /**
     * Timings alternate off and on durations in milliseconds, starting with off: {0, 200, 100,
     * 200} vibrates at once for 200 ms, pauses 100 ms, then vibrates 200 ms.
     */
    public static VibrationEffect createWaveformVibration(long[] timings) {
        // -1: play the waveform once, without repeating
        return VibrationEffect.createWaveform(timings, -1);
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        // Removes the rectangle from the current clip, so later drawing on this canvas skips that
        // area until the clip is restored.
        canvas.clipOutRect(rect);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    /**
     * The channel id is fixed and only the user-visible name comes from the caller; low importance
     * posts without sound.
     */
    public static NotificationChannel createAssetPackChannel(String assetsChannel) {
        return new NotificationChannel(
                "playcore-assetpacks-service-notification-channel",
                assetsChannel,
                NotificationManager.IMPORTANCE_LOW);
    }

    public static Notification.Builder createNotificationBuilder(Context context) {
        // Uses the same channel id as createAssetPackChannel, so that channel must exist before
        // notifications built here are shown.
        return new Notification.Builder(context, "playcore-assetpacks-service-notification-channel");
    }

    public static NotificationChannel createAppChannel(String channelName) {
        return new NotificationChannel(
                "com.fentazo.auctions.whyteanssonsauctioneers",
                channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static NotificationChannel createFallbackChannel(String name) {
        return new NotificationChannel(
                "fcm_fallback_notification_channel",
                name,
                NotificationManager.IMPORTANCE_DEFAULT);
    }

    /**
     * Returns null when no channel with this id has been created on the manager.
     */
    public static NotificationChannel getFallbackChannel(
            NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createGmsAvailabilityChannel(String name) {
        // High importance lets notifications on this channel make a sound and appear as heads-up
        // alerts.
        return new NotificationChannel(
                "com.google.android.gms.availability",
                name,
                NotificationManager.IMPORTANCE_HIGH);
    }

    public static NotificationChannel getGmsAvailabilityChannel(
            NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace){
        // Decoding with these options aims for this colour space; clearPreferredColorSpace returns
        // to the decoder's default choice.
        options.inPreferredColorSpace = colorSpace;
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options){
        options.inPreferredColorSpace = null;
    }

    public static void clearOutColorSpace(BitmapFactory.Options options){
        // outColorSpace and outConfig are filled in by the decoder; nulling them drops values left
        // by an earlier decode that used the same options object.
        options.outColorSpace = null;
    }

    public static void clearOutConfig(BitmapFactory.Options options){
        options.outConfig = null;
    }
}
