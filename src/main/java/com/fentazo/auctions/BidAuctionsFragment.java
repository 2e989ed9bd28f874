package com.fentazo.auctions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import app.broadcast.AuctionController;

import com.fentazo.auctions.adapter.AuctionSummaryListAdapter;
import com.fentazo.auctions.adapter.ClassicAuctionsAdapter;
import com.fentazo.auctions.event.GetAuctionsErrorEvent;
import com.fentazo.auctions.event.GetAuctionsResponseEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Grid of auctions the signed-in user has bid in; pages are fetched with HasBids.ALWAYS and then
 * filtered again against the user's registrations.
 */
public class BidAuctionsFragment extends AuctionListFragment2 {

  @Override
  public final View onCreateView(
      LayoutInflater inflater,
      ViewGroup container,
      Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_bids_auctions, container, false);
  }

  @Override
  public final AbsListView createListView() {
    return (GridView) findViewById(R.id.bids_auctions_grid);
  }

  @Override
  public final void onClick(View v) {
    final int id = v.getId();
    if (id == R.id.emptyViewLayout) {
      if (listener != null) {
        listener.onEmptyViewClicked();
      }
    } else {
      super.onClick(v);
    }
  }

  @Override
  public final AuctionSummaryListAdapter createAdapter() {
    ClassicAuctionsAdapter adapter = ClassicAuctionsAdapter.create(getActivity());
    adapter.listFragmentListener = this;
    return adapter;
  }

  /**
   * The requested page is recorded before the job is queued, so a repeat call for the same page is
   * dropped while it is under way; an answer or an error frees the pages asked for.
   */
  @Override
  public final void fetchPage(String page) {
    AuctionController auctionController = getBaseApplication().getAuctionController();
    HashSet<String> requestedPages = auctionController.requestedPages;
    // Each page is requested only once
    if (!requestedPages.contains(page)) {
      requestedPages.add(page);
      auctionController.jobManager.addJobInBackground(
          new GetAuctionsJob(page, GetAuctionsJob.HasBids.ALWAYS));
    }
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The check keeps a repeated onStart from registering twice, which EventBus rejects.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public final void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  /**
   * An auction is kept only if a registration for its id exists with a bid count above zero; the
   * matched registration is attached to the item. The total passed on is the server's, not the
   * filtered count. Only the answer for the page shown is taken, as the base class does: the bus
   * also carries other lists' answers, and a page asked for again while its answer is taken.
   */
  @Override
  public void onEventMainThread(GetAuctionsResponseEvent event) {
    getBaseApplication().getAuctionController().requestedPages.clear();
    if (getCurrentUrl() == null || !event.url.equals(new AuctionsApiUrlParamBuilder(getCurrentUrl())
        .addParameter("has_bids", GetAuctionsJob.HasBids.ALWAYS.value).build())) {
      return;
    }
    List<AuctionSummaryEntry> items = event.auctions;
    List<AuctionSummaryEntry> filteredItems = new ArrayList<>();
    for (AuctionSummaryEntry item : items) {
      String auctionId = item.getId();
      // Registrations are read once per auction, so a response of 20 auctions against 5
      // registrations does up to 100 id comparisons.
      List<RegistrationEntry> registrations =
          getBaseApplication().getUserController().customerDetailRecord.getRegistrations();
      RegistrationEntry registrationEntry = null;
      for (RegistrationEntry registration : registrations) {
        if (registration.getAuctionId().equals(auctionId)) {
          registrationEntry = registration;
          break;
        }
      }
      // Only auctions the user has placed bids in are shown
      if (registrationEntry != null && registrationEntry.getAllBidsCount() > 0) {
        item.setRegistrationEntry(registrationEntry);
        filteredItems.add(item);
      }
    }

    // An empty filtered list is still passed on, so paging and the empty state are handled by the
    // base class.
    onItemsLoaded(filteredItems, event.total);
  }

  /**
   * Nothing is shown when the empty view has not been created yet.
   */
  @Override
  public final void showError(Exception e) {
    if (emptyView != null) {
      if (e instanceof ClientEmptyResultsException) {
        // mode 2 lists past auctions
        if (mode == 2) {
          EmptyViewLayout.Helper.displayNoPastBids(emptyView);
        } else {
          EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
        }
      } else {
        super.showError(e);
      }
    }
  }

  /**
   * The error is stored and the load-more spinner stopped before the message is shown, so the list
   * does not stay in a loading state.
   */
  @Override
  public void onEventMainThread(GetAuctionsErrorEvent event) {
    getBaseApplication().getAuctionController().requestedPages.clear();
    error = new Exception(event.getError());
    Log.e("m0", "volleyError", error);
    loadMoreAdapter.setLoading(false);
    showError(error);
  }

  @Override
  public final String getAnalyticsScreenName() {
    return "BidAuctionsScreen";
  }
}
