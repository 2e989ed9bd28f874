/*
 * Builds the "auction lost" screen from its layout. It hides the action label in the flash-auction
 * block, fills the next-auction block with a fixed title and shows its starting time. The
 * return-home button opens HomeActivity with FLAG_ACTIVITY_CLEAR_TOP through ClickDispatcher.
 */
package com.fentazo.auctions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class AuctionLostFragment extends BaseFragment {

  public static final int LOST_TYPE = 0;

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The view is not attached here because the fragment manager adds the returned view to the
    // container itself.
    View resultView = inflater.inflate(R.layout.fragment_auction_lost, container, false);

    // The lookup is scoped to the container, so views with the same id elsewhere in the layout
    // stay visible.
    resultView.findViewById(R.id.containerFlashAuction).findViewById(R.id.lblAction)
        .setVisibility(View.GONE);

    View containerNextAuction = resultView.findViewById(R.id.containerNextFlashAuction);
    ((TextView) containerNextAuction.findViewById(R.id.lblTitle))
        .setText("Schrader Cabernet Sauvignon 2008");
    ((TextView) containerNextAuction.findViewById(R.id.lblStartingTime)).setVisibility(
        View.VISIBLE);

    // Kind 0 casts the target to AuctionLostFragment, so this fragment must be the one passed.
    resultView.findViewById(R.id.btnReturnHome).setOnClickListener(
        new ClickDispatcher(0, this));
    return resultView;
  }

  @Override
  public final String getAnalyticsScreenName() {
    // No analytics screen name is reported.
    return null;
  }
}
