/*
 * Supplies a ClassicAuctionSummaryAdapter as this fragment's list adapter and otherwise keeps the
 * inherited refresh behaviour.
 */
package com.fentazo.auctions;

import com.fentazo.auctions.adapter.AuctionSummaryListAdapter;
import com.fentazo.auctions.adapter.ClassicAuctionSummaryAdapter;
import com.fentazo.auctions.adapter.ClassicAuctionsAdapter;

public class ClassicAuctionsFragment extends AuctionListFragment2 {

	@Override
	public AuctionSummaryListAdapter createAdapter() {
		ClassicAuctionSummaryAdapter adapter = new ClassicAuctionSummaryAdapter(getContext());
		// The fragment is set as the listener only when the adapter is also a
		// ClassicAuctionsAdapter; otherwise the adapter is returned without one.
		if ((Object) adapter instanceof ClassicAuctionsAdapter) {
			((ClassicAuctionsAdapter) (Object) adapter).listener = this;
		}
		return adapter;
	}

	@Override
	public void refresh() {
		super.refresh();
	}

	@Override
	public String getAnalyticsScreenName() {
		return null;
	}
}
