// Stands in for OpenTok's Stream (com.opentok.android; the SDK's runtime is not served, see README): the one stream of a stand-in session, with video and audio.
package com.opentok.android;

/** The stream that a session publishes; the stand-in's carries video and audio but no media. */
public class Stream {

    /** The kind of a stream's video; no caller names one. */
    public enum StreamVideoType {
    }

    private final Session mSession;

    Stream(Session session) {
        mSession = session;
    }

    /** Named after its session. */
    public String getName() {
        return mSession.getSessionId();
    }

    /**
     * Always true in this stub; the SDK reports whether the publisher currently sends video.
     */
    public boolean hasVideo() {
        return true;
    }

    public boolean hasAudio() {
        return true;
    }
}
