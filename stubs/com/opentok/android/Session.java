// Stands in for OpenTok's Session (com.opentok.android; the SDK's runtime is not served, see README): no media; it connects and reports the one stream of its session.
package com.opentok.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A video session, named by the session id that the live room hands over. Connecting and
 * disconnecting answer on the main looper, as the SDK calls back: connected, then the session's
 * stream (with video); disconnected.
 */
public class Session {

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    /** Told when a stream's properties change; the stand-in's stream keeps its own. */
    public interface StreamPropertiesListener {
        void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio);

        void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo);

        void onStreamVideoDimensionsChanged(Session session, Stream stream, int width, int height);

        void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType videoType);
    }

    public static class Builder {
        private final String sessionId;

        /** The api key names the account of the video service; the stand-in serves any. */
        public Builder(Context context, String apiKey, String sessionId) {
            this.sessionId = sessionId;
        }

        /** The stand-in sends no connection events either way. */
        public Builder connectionEventsSuppressed(boolean suppressed) {
            return this;
        }

        public Session build() {
            return new Session(sessionId);
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final String mSessionId;
    private SessionListener mListener;
    private boolean mConnected;

    private Session(String sessionId) {
        mSessionId = sessionId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionListener(SessionListener listener) {
        mListener = listener;
    }

    /** The stand-in's stream never changes its properties, so the listener is never told. */
    public void setStreamPropertiesListener(StreamPropertiesListener listener) {
    }

    /** Connects with the token that the live room handed over, then reports the session's stream. */
    public void connect(String token) {
        // Reports connected and one made-up stream on the main looper without reaching any server;
        // the SDK connects over the network and reports only streams that other clients publish.
        mHandler.post(() -> {
            mConnected = true;
            mListener.onConnected(this);
            mListener.onStreamReceived(this, new Stream(this));
        });
    }

    public void disconnect() {
        mHandler.post(() -> {
            if (mConnected) {
                mConnected = false;
                mListener.onDisconnected(this);
            }
        });
    }

    /** Subscribing to the stream connects the subscriber. */
    public void subscribe(SubscriberKit subscriber) {
        mHandler.post(() -> subscriber.connected(this));
    }

    /**
     * Does nothing in this stub, while the SDK stops the subscriber receiving the stream.
     */
    public void unsubscribe(SubscriberKit subscriber) {
    }

    /** No media to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }
}
