/*
 * Plays a live sale's video or audio feed through an OpenTok session built from the VideoMetaData
 * in the fragment arguments: the API key and session id create the session, and the token connects
 * it. Each incoming stream gets a new subscriber, and its view is placed in the container after a
 * short delay. showProgressBar switches between the status text and the video container. Errors
 * show an error panel whose reconnect button builds a new session. When the host is
 * LiveSalesActivity, stream events also drive its presenter and status label. Two connection flags
 * keep onResume and createSession from connecting twice.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.adapter.KeyBuilder;
import com.fentazo.auctions.svc.node.VideoMetaData;
import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CustomAudioDevice;
import com.fentazo.auctions.util.LiveSalesBasePresenter;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.opentok.android.AudioDeviceManager;
import com.opentok.android.OpentokError;
import com.opentok.android.Session;
import com.opentok.android.Stream;
import com.opentok.android.Subscriber;
import com.opentok.android.SubscriberKit;
import extras.CreationExtrasHolder;

public class VideoFragment extends BaseFragment implements Session.SessionListener, SubscriberKit.SubscriberListener, View.OnClickListener {
    private static final String TAG = VideoFragment.class.getName();


    /**
     * Set in onConnected and cleared in onDisconnected; onResume reconnects when it is false.
     */
    private boolean mIsSessionConnected = false;
    /**
     * Set by connectSession and cleared by the session's onConnected, onDisconnected and onError
     * callbacks.
     */
    private boolean mIsSessionConnecting = false;

    private RelativeLayout mVideoContainer;
    private LinearLayout mErrorContainer;
    private Session mSession;
    /**
     * Replaced on each received stream and read by attachSubscriberView through the delayed task
     * in reloadInterface.
     */
    public Subscriber mSubscriber;
    private Handler mHandler;
    private TextView statusText;
    private Button mReconnectButton;


    private VideoMetaData mVideoMetaData;

    /**
     * The bundle key is built by KeyBuilder from this class name plus a fixed suffix.
     */
    public static final String ARG_VIDEO_META_DATA = KeyBuilder.build(VideoFragment.class.getName(), ".videoMetaData");

    @Deprecated
    public VideoFragment() {
    }

    /**
     * Stores the metadata as a parcelable argument; onCreateView throws if the fragment was
     * created without arguments.
     */
    public static VideoFragment newInstance(VideoMetaData videoMetaData) {
        VideoFragment fragment = new VideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_VIDEO_META_DATA, videoMetaData);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video, container, false);

        Bundle args = this.getArguments();

        if (args == null) {
            throw new RuntimeException("You cannot create VideoFragment without Video meta data");
        }

        mVideoMetaData = args.getParcelable(ARG_VIDEO_META_DATA);

        mVideoContainer = (RelativeLayout) view.findViewById(R.id.videoContainer);
        mErrorContainer = (LinearLayout) view.findViewById(R.id.errorContainer);

        statusText = (TextView) view.findViewById(R.id.statusText);
        mReconnectButton = (Button) view.findViewById(R.id.btnReconnect);
        mReconnectButton.setOnClickListener(this);

        mHandler = new Handler();

        // Installs the custom audio device only when none is set yet, and does so before
        // createSession below builds the session.
        if (AudioDeviceManager.getAudioDevice() == null) {
            AudioDeviceManager.setAudioDevice(new CustomAudioDevice(getContext()));
        }

        // createSession also starts the connection; the status text stays visible until a
        // subscriber view is attached.
        createSession();
        showProgressBar(true);

        return view;
    }

    @Override
    public void onDestroy() {
        // disconnectSession returns early when no session was ever created.
        disconnectSession();
        super.onDestroy();
    }

    @Override
    public void onConnected(Session session) {
        LogUtil.LOGD(TAG, "Connected to session" + session.getSessionId());
        mIsSessionConnected = true;
        mIsSessionConnecting = false;
    }

    @Override
    public void onDisconnected(Session session) {
        LogUtil.LOGD(TAG, "Disconnected from session" + session.getSessionId());
        mIsSessionConnected = false;
        mIsSessionConnecting = false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the pause and resume lifecycle to the session.
        mSession.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mSession.onResume();

        // On the first resume the flag is still false, but createSession has already set
        // mIsSessionConnecting, so connectSession returns without a second connect. After onStop
        // has disconnected, onDisconnected clears the flags and this line connects again.
        if (!mIsSessionConnected) {
            connectSession();
        }


        // Shows the status text and re-attaches any existing subscriber view after the delay.
        reloadInterface();

    }


    @Override
    public void onStop() {
        super.onStop();
        disconnectSession();
    }

    @Override
    public void onStreamDropped(Session session, Stream stream) {
        // Releases the current subscriber and shows the status text again; a LiveSalesActivity
        // host hides its video area and switches its video toggle icon off.
        mSession.unsubscribe(mSubscriber);

        showProgressBar(true);
        LogUtil.LOGD(TAG, "Stream dropped from session" + session.getSessionId());
        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity liveSalesActivity = ((LiveSalesActivity) getActivity());

            LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
            if (presenter != null) {
                presenter.hideVideoAndContainer();
            }

            liveSalesActivity.updateVideoToggleIcon(false);
        }
    }

    @Override
    public void onStreamReceived(Session session, Stream stream) {
        // A new subscriber is built for each stream and subscribed before its listener is set.
        mSubscriber = new Subscriber.Builder(getContext(), stream).build();
        mSession.subscribe(mSubscriber);
        mSubscriber.setSubscriberListener(this);
        LogUtil.LOGD(TAG, "Stream received " + stream.getName());

        if (getActivity() instanceof LiveSalesActivity) {
            LiveSalesActivity liveSalesActivity = (LiveSalesActivity) getActivity();
            // A stream with video shows the host's video container and the live-video label. An
            // audio-only stream shows the live-audio label and hides only the container. A stream
            // with neither leaves the host unchanged.
            if (stream.hasVideo()) {
                LiveSalesBasePresenter presenter = liveSalesActivity.presenter;
                if (presenter != null) {
                    presenter.showVideoContainer();
                }
                liveSalesActivity.audioStatusText.setVisibility(View.VISIBLE);
                liveSalesActivity.audioStatusText.setText(liveSalesActivity.getString(R.string.livesales_live_video_feed));

            }
            else
            {
                // Only audio connected.
                if (stream.hasAudio())
                {
                    liveSalesActivity.audioStatusText.setVisibility(View.VISIBLE);
                    liveSalesActivity.audioStatusText.setText(liveSalesActivity.getString(R.string.livesales_live_audio_feed));
                    LiveSalesBasePresenter presenter = liveSalesActivity.presenter;

                    if (presenter != null) {
                        presenter.hideOnlyContainer();
                    }
                }
            }

        }
        // A new VideoStreamListener bound to this fragment is set on the session each time a
        // stream arrives.
        session.setStreamPropertiesListener(new VideoStreamListener(this));
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtrasHolder.EMPTY;
    }

    @Override
    public void onError(Session session, OpentokError opentokError) {
        LogUtil.LOGD(TAG, opentokError.getMessage());
        // Clearing the connecting flag lets a later reconnect or resume call connect again.
        mIsSessionConnecting = false;
        // showErrorView(true) hides the status text, makes the video container visible and shows
        // the error panel with the reconnect button.
        showErrorView(true);
    }


    @Override
    public void onError(SubscriberKit subscriberKit, OpentokError opentokError) {
        LogUtil.LOGD(TAG, opentokError.getMessage());
        showErrorView(true);
    }

    @Override
    public void onConnected(SubscriberKit subscriberKit) {
        // The view is reloaded only when this subscriber takes video or audio.
        if (subscriberKit.getSubscribeToVideo() || subscriberKit.getSubscribeToAudio()) {
            reloadInterface();
        }
        LogUtil.LOGD(TAG, "OnConnected to stream " + subscriberKit.getSession().getSessionId());


    }

    @Override
    public void onDisconnected(SubscriberKit subscriberKit) {
        LogUtil.LOGD(TAG, "Disconnected from stream");
        // Puts the status text back in place of the video container.
        showProgressBar(true);
    }

    private void createSession() {
        // Connection events are suppressed on the builder; the token from the same metadata is
        // used later in connectSession.
        mSession = new Session.Builder(getContext(), mVideoMetaData.api_key, mVideoMetaData.session_id).connectionEventsSuppressed(true).build();
        mSession.setSessionListener(this);

        connectSession();

    }

    private void connectSession() {
        // This guard keeps onResume and createSession from issuing a second connect while one is
        // pending. The flag is cleared in onConnected, onDisconnected and the session onError.
        if (mIsSessionConnecting) {
            return;
        }
        showProgressBar(true);
        mIsSessionConnecting = true;
        mSession.connect(mVideoMetaData.token);
    }

    private void disconnectSession() {
        if (mSession == null) {
            return;
        }

        mSession.disconnect();

    }

    /**
     * The status text and the video container are never visible together: true shows the text and
     * hides the video, false does the opposite.
     */
    private void showProgressBar(boolean isVisible) {
        statusText.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mVideoContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void showErrorView(boolean isVisible) {
        // true hides the status text, shows the video container and shows the error panel; false
        // shows the status text and hides both the video container and the error panel.
        showProgressBar(!isVisible);
        mErrorContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void attachSubscriberView() {
        // Clearing the container first keeps repeated attaches from stacking old subscriber views.
        mVideoContainer.removeAllViews();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Requires mSubscriber to be non-null; reloadInterface checks this before calling.
        mVideoContainer.addView(mSubscriber.getView(), layoutParams);
        showProgressBar(false);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnReconnect) {
            // Hides the error panel, then builds a new session, which connects unless a connect is
            // still pending.
            showErrorView(false);
            createSession();
        }
    }

    private void reloadInterface() {
        showProgressBar(true);
        // The Handler was created in onCreateView, so after 500 ms this task runs on that thread
        // and attaches the view only if a subscriber exists by then.
        mHandler.postDelayed(() -> {
            if (mSubscriber != null) {
                attachSubscriberView();
            }
        }, 500);

    }

}
