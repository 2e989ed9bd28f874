// Stands in for OpenTok's BaseAudioDevice (com.opentok.android; the SDK's runtime is not served, see README): an app's audio device, with its audio bus and settings.
package com.opentok.android;

import java.nio.ByteBuffer;

/**
 * An audio device that captures into and renders from its audio bus. The stand-in's bus carries
 * no media: captured frames are dropped and nothing is there to render.
 */
public abstract class BaseAudioDevice {

    /** A device's sample rate and channels; nothing here reads them, as no media flows. */
    public static class AudioSettings {
        public AudioSettings(int sampleRate, int numChannels) {
        }
    }

    public enum OutputMode {
        SpeakerPhone
    }

    public static class AudioBus {
        AudioBus() {
        }

        /**
         * Captured samples are dropped in this stub, while the SDK's audio bus passes them on to
         * be published.
         */
        public void writeCaptureData(ByteBuffer data, int numberOfSamples) {
        }

        /** Frames written into data: none. */
        public int readRenderData(ByteBuffer data, int numberOfSamples) {
            return 0;
        }
    }

    private final AudioBus mAudioBus = new AudioBus();

    public BaseAudioDevice() {
    }

    public AudioBus getAudioBus() {
        return mAudioBus;
    }

    /** A live sale's sound plays through the speaker. */
    public OutputMode getOutputMode() {
        // Always SpeakerPhone in this stub, which has no setOutputMode and no Handset value; the
        // SDK's device returns the mode last set.
        return OutputMode.SpeakerPhone;
    }

    public abstract boolean initCapturer();

    public abstract boolean startCapturer();

    public abstract boolean stopCapturer();

    public abstract boolean destroyCapturer();

    public abstract boolean initRenderer();

    public abstract boolean startRenderer();

    public abstract boolean stopRenderer();

    public abstract boolean destroyRenderer();

    public abstract int getEstimatedCaptureDelay();

    public abstract int getEstimatedRenderDelay();

    public abstract AudioSettings getCaptureSettings();

    public abstract AudioSettings getRenderSettings();

    public abstract void onPause();

    public abstract void onResume();
}
