// Stands in for OpenTok's OpentokError (com.opentok.android; the SDK's runtime is not served, see README): an error that a session or subscriber reports (the stand-in reports none).
package com.opentok.android;

public class OpentokError {

    private final String mMessage;

    OpentokError(String message) {
        mMessage = message;
    }

    public String getMessage() {
        return mMessage;
    }
}
