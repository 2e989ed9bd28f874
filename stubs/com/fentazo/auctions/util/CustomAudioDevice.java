// Stands in for the app's OpenTok audio device (an OpenTok BaseAudioDevice): OpenTok's native
// media runtime is not served here, so no audio is captured or played; the device only reports
// its settings so a video session can be set up.
package com.fentazo.auctions.util;

import android.content.Context;

import com.opentok.android.BaseAudioDevice;

/** Plain audio device for the live sale's video: mono 44.1 kHz, no capture or playback. */
public class CustomAudioDevice extends BaseAudioDevice {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;

    private final AudioSettings mCaptureSettings = new AudioSettings(SAMPLE_RATE, CHANNELS);
    private final AudioSettings mRenderSettings = new AudioSettings(SAMPLE_RATE, CHANNELS);

    public CustomAudioDevice(Context context) {
        super();
    }

    @Override
    public boolean initCapturer() {
        return true;
    }

    @Override
    public boolean startCapturer() {
        return true;
    }

    @Override
    public boolean stopCapturer() {
        return true;
    }

    @Override
    public boolean destroyCapturer() {
        return true;
    }

    @Override
    public boolean initRenderer() {
        return true;
    }

    @Override
    public boolean startRenderer() {
        return true;
    }

    @Override
    public boolean stopRenderer() {
        return true;
    }

    @Override
    public boolean destroyRenderer() {
        return true;
    }

    @Override
    public int getEstimatedCaptureDelay() {
        return 0;
    }

    @Override
    public int getEstimatedRenderDelay() {
        return 0;
    }

    @Override
    public AudioSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public AudioSettings getRenderSettings() {
        return mRenderSettings;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }
}
