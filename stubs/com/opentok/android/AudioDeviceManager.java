// Stands in for OpenTok's AudioDeviceManager (com.opentok.android; the SDK's runtime is not served, see README): keeps the app's audio device.
package com.opentok.android;

/** Holds the audio device that sessions are to use; the stand-in's sessions play no media through it. */
public class AudioDeviceManager {

    private static BaseAudioDevice sAudioDevice;

    private AudioDeviceManager() {
    }

    public static BaseAudioDevice getAudioDevice() {
        return sAudioDevice;
    }

    public static void setAudioDevice(BaseAudioDevice device) {
        sAudioDevice = device;
    }
}
