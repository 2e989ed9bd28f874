/*
 * Adapts lot list events to a LotQueryFragment. Item clicks and visible-range changes are
 * forwarded, with their arguments unchanged, to the fragment's static dispatch methods for lot
 * clicks and next-page loading. Each call uses the fragment held since construction.
 */
package com.fentazo.auctions;

import app.timeline.LotItemClickListener;
import app.timeline.LotRangeListener;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;

public final class LotQueryCallbacks implements LotItemClickListener, LotRangeListener {
  public LotQueryCallbacks(LotQueryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onLotItemClicked(int visibleIndex, AuctionLotSummaryEntry lot) {
    LotQueryFragment.dispatchLotItemClick(fragment, visibleIndex, lot);
  }

  @Override public void onLotRangeChanged(int pageIndex, int firstVisibleItem, int totalItemCount) {
    LotQueryFragment.dispatchLoadNextPage(fragment, pageIndex, firstVisibleItem, totalItemCount);
  }

  public final LotQueryFragment fragment;
}
