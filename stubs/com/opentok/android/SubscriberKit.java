// Stands in for OpenTok's SubscriberKit (com.opentok.android; the SDK's runtime is not served, see README): a subscriber to a stream, told when the session connects it.
package com.opentok.android;

/** Subscribes to a stream's video and audio (no media here) and tells its listener when connected. */
public class SubscriberKit {

    public interface SubscriberListener {
        void onConnected(SubscriberKit subscriber);

        void onDisconnected(SubscriberKit subscriber);

        void onError(SubscriberKit subscriber, OpentokError error);
    }

    private SubscriberListener mListener;
    private Session mSession;

    SubscriberKit() {
    }

    public void setSubscriberListener(SubscriberListener listener) {
        mListener = listener;
    }

    /**
     * Fixed at true in this stub, which has no setter; the SDK returns what setSubscribeToVideo
     * last set.
     */
    public boolean getSubscribeToVideo() {
        return true;
    }

    public boolean getSubscribeToAudio() {
        return true;
    }

    public Session getSession() {
        return mSession;
    }

    /** Called by the session that subscribed it. */
    void connected(Session session) {
        mSession = session;
        if (mListener != null) {
            mListener.onConnected(this);
        }
    }
}
