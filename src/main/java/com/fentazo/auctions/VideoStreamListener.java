/*
 * Listens for stream property changes in an OpenTok session on behalf of a VideoFragment. Only a
 * change in whether a stream has video does anything. Then, if the fragment sits in a
 * LiveSalesActivity that has a presenter, the presenter's hideOnlyContainer is called, whatever
 * the new hasVideo value. Audio, video type and dimension changes are ignored.
 */
package com.fentazo.auctions;

import androidx.fragment.app.Fragment;

import com.fentazo.auctions.ui.LiveSalesActivity;
import com.fentazo.auctions.util.LiveSalesBasePresenter;
import com.opentok.android.Session;
import com.opentok.android.Stream;

public final class VideoStreamListener implements Session.StreamPropertiesListener {
  public VideoStreamListener(VideoFragment fragment) {
    this.videoFragment = fragment;
  }

  @Override public void onStreamHasVideoChanged(Session session, Stream stream, boolean hasVideo) {
    Fragment fragment = videoFragment;
    // The activity check also covers a detached fragment, whose getActivity() is null and so fails
    // instanceof.
    if (fragment.getActivity() instanceof LiveSalesActivity) {
      LiveSalesBasePresenter presenter = ((LiveSalesActivity) fragment.getActivity()).presenter;
      if (presenter != null) {
        presenter.hideOnlyContainer();
      }
    }
  }

  @Override public void onStreamHasAudioChanged(Session session, Stream stream, boolean hasAudio) {
  }

  @Override public void onStreamVideoTypeChanged(Session session, Stream stream, Stream.StreamVideoType streamVideoType) {
  }

  @Override
  public void onStreamVideoDimensionsChanged(Session session, Stream stream, int i, int i1) {
  }

  public final VideoFragment videoFragment;
}
