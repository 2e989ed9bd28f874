/*
 * Implements OpenTok's BaseAudioDevice with its own capture and playback. The init methods build
 * the AudioRecord or AudioTrack and compute the reported delays. The start methods launch a worker
 * thread guarded by a volatile flag, and the stop methods clear the flag, wait for the thread,
 * then stop the platform object. The destroy methods stop and release, while onPause and onResume
 * stop capture in the background and restart it only if it was running.
 */
package com.fentazo.auctions.util;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.opentok.android.BaseAudioDevice;

import java.nio.ByteBuffer;

/**
 * The live sale's audio device for OpenTok (VideoFragment installs it before a session is built):
 * mono 16-bit PCM at 44.1 kHz, the microphone captured with AudioRecord into the device's audio bus,
 * and what the bus renders played through AudioTrack, each on its own thread in 10 ms frames.
 */
public class CustomAudioDevice extends BaseAudioDevice {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNELS = 1;
    /**
     * Bytes per sample frame: two for 16-bit samples times one channel.
     */
    private static final int BYTES_PER_FRAME = 2 * CHANNELS;
    /**
     * 441 frames, one 10 ms buffer at 44,100 Hz.
     */
    private static final int FRAMES_PER_BUFFER = SAMPLE_RATE / 100;

    private final AudioSettings mCaptureSettings = new AudioSettings(SAMPLE_RATE, CHANNELS);
    private final AudioSettings mRenderSettings = new AudioSettings(SAMPLE_RATE, CHANNELS);
    private final AudioManager mAudioManager;

    private AudioRecord mAudioRecord;
    private AudioTrack mAudioTrack;
    private Thread mCaptureThread;
    private Thread mRenderThread;
    /**
     * Volatile because the worker threads read these flags while other threads set them; each loop
     * sees a cleared flag on its next pass and ends.
     */
    private volatile boolean mCapturing;
    private volatile boolean mRendering;
    private boolean mResumeCapture;
    private int mCaptureDelay;
    private int mRenderDelay;

    public CustomAudioDevice(Context context) {
        super();
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean initCapturer() {
        int minSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            return false;
        }
        // At least two 10 ms buffers, 1,764 bytes, or the platform minimum if that is larger.
        int size = Math.max(minSize, 2 * FRAMES_PER_BUFFER * BYTES_PER_FRAME);
        mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION, SAMPLE_RATE,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
        if (mAudioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
            mAudioRecord.release();
            mAudioRecord = null;
            return false;
        }
        // Buffer length in ms, evaluated left to right with integer division: 1,764 bytes give 882
        // frames, then 882,000, then 20 ms.
        mCaptureDelay = size / BYTES_PER_FRAME * 1000 / SAMPLE_RATE;
        return true;
    }

    @Override
    public boolean startCapturer() {
        if (mAudioRecord == null) {
            return false;
        }
        // A second start while running keeps the one thread instead of launching another.
        if (mCapturing) {
            return true;
        }
        mAudioRecord.startRecording();
        mCapturing = true;
        mCaptureThread = new Thread(this::capture, "CustomAudioDevice-capture");
        mCaptureThread.start();
        return true;
    }

    @Override
    public boolean stopCapturer() {
        if (mAudioRecord == null) {
            return false;
        }
        // The flag must clear before the join, or the join would wait on a loop that never ends;
        // the recorder is stopped only after the thread has left its read loop.
        mCapturing = false;
        join(mCaptureThread);
        mCaptureThread = null;
        mAudioRecord.stop();
        return true;
    }

    @Override
    public boolean destroyCapturer() {
        if (mAudioRecord != null) {
            // Stopping first ensures the capture thread has finished before the recorder it reads
            // from is released.
            stopCapturer();
            mAudioRecord.release();
            mAudioRecord = null;
        }
        return true;
    }

    @Override
    public boolean initRenderer() {
        int minSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (minSize <= 0) {
            return false;
        }
        int size = Math.max(minSize, 2 * FRAMES_PER_BUFFER * BYTES_PER_FRAME);
        mAudioTrack = new AudioTrack(AudioManager.STREAM_VOICE_CALL, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, size, AudioTrack.MODE_STREAM);
        if (mAudioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            mAudioTrack.release();
            mAudioTrack = null;
            return false;
        }
        mRenderDelay = size / BYTES_PER_FRAME * 1000 / SAMPLE_RATE;
        return true;
    }

    @Override
    public boolean startRenderer() {
        if (mAudioTrack == null) {
            return false;
        }
        if (mRendering) {
            return true;
        }
        if (mAudioManager != null) {
            // Communication mode plus the speakerphone choice from getOutputMode routes playback
            // to the speaker or the earpiece; stopRenderer puts the mode back to normal.
            mAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            mAudioManager.setSpeakerphoneOn(getOutputMode() == OutputMode.SpeakerPhone);
        }
        mAudioTrack.play();
        mRendering = true;
        mRenderThread = new Thread(this::render, "CustomAudioDevice-render");
        mRenderThread.start();
        return true;
    }

    @Override
    public boolean stopRenderer() {
        if (mAudioTrack == null) {
            return false;
        }
        mRendering = false;
        join(mRenderThread);
        mRenderThread = null;
        // flush drops audio still queued, so a later start does not play stale sound.
        mAudioTrack.stop();
        mAudioTrack.flush();
        if (mAudioManager != null) {
            mAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
        return true;
    }

    @Override
    public boolean destroyRenderer() {
        if (mAudioTrack != null) {
            stopRenderer();
            mAudioTrack.release();
            mAudioTrack = null;
        }
        return true;
    }

    @Override
    public int getEstimatedCaptureDelay() {
        return mCaptureDelay;
    }

    @Override
    public int getEstimatedRenderDelay() {
        return mRenderDelay;
    }

    @Override
    public AudioSettings getCaptureSettings() {
        return mCaptureSettings;
    }

    @Override
    public AudioSettings getRenderSettings() {
        return mRenderSettings;
    }

    /** The microphone is released while the app is in the background, and taken again on return. */
    @Override
    public void onPause() {
        // mResumeCapture records that capture was running, so onResume restarts only what onPause
        // stopped.
        if (mCapturing) {
            stopCapturer();
            mResumeCapture = true;
        }
    }

    @Override
    public void onResume() {
        if (mResumeCapture) {
            mResumeCapture = false;
            startCapturer();
        }
    }

    /** Reads the microphone 10 ms at a time and hands each frame to the audio bus. */
    private void capture() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(FRAMES_PER_BUFFER * BYTES_PER_FRAME);
        while (mCapturing) {
            buffer.clear();
            // read returns a byte count, or a negative error code that ends the thread; the byte
            // count is divided by BYTES_PER_FRAME to give the frame count the bus expects.
            int read = mAudioRecord.read(buffer, buffer.capacity());
            if (read < 0) {
                return;
            }
            if (read > 0) {
                getAudioBus().writeCaptureData(buffer, read / BYTES_PER_FRAME);
            }
        }
    }

    /** Takes 10 ms at a time of what the audio bus renders and plays it; the blocking write paces the loop. */
    private void render() {
        ByteBuffer buffer = ByteBuffer.allocateDirect(FRAMES_PER_BUFFER * BYTES_PER_FRAME);
        while (mRendering) {
            buffer.clear();
            int frames = getAudioBus().readRenderData(buffer, FRAMES_PER_BUFFER);
            // When the bus has nothing yet, sleeping about one buffer's length keeps the loop from
            // spinning.
            if (frames <= 0) {
                SystemClock.sleep(10);
                continue;
            }
            // A negative result is a write error and ends the render thread.
            if (mAudioTrack.write(buffer, frames * BYTES_PER_FRAME, AudioTrack.WRITE_BLOCKING) < 0) {
                return;
            }
        }
    }

    private static void join(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join();
        } catch (InterruptedException e) {
            // Sets the interrupt flag again, since the InterruptedException cleared it, so the
            // caller can still see it.
            Thread.currentThread().interrupt();
        }
    }
}
