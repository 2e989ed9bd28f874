// Stands in for OpenTok's Subscriber (com.opentok.android; the SDK's runtime is not served, see README): its view is a plain solid view in place of the stream's video.
package com.opentok.android;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/** A subscriber with a view to show; the stand-in's view is a solid dark panel. */
public class Subscriber extends SubscriberKit {

    public static class Builder {
        private final Context context;

        /**
         * The stream is ignored here, while the SDK's subscriber renders that stream's video.
         */
        public Builder(Context context, Stream stream) {
            this.context = context;
        }

        public Subscriber build() {
            return new Subscriber(context);
        }
    }

    private final View mView;

    private Subscriber(Context context) {
        mView = new View(context);
        mView.setBackgroundColor(Color.DKGRAY);
    }

    public View getView() {
        return mView;
    }
}
