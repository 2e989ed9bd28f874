/*
 * Shared base for the lot list adapters: it keeps the lot entries in items, the inputs for the
 * empty-results view, per-row countdown timers and the reactions to auction registration results.
 * setEmptyState stores the empty-view inputs and rebinds, and bindEmptyLayout later reads them, so
 * setEmptyState must run first; before it runs, loadError is null and bindEmptyLayout shows the
 * unknown-error view. Fields are public so view holders read them directly, for example context
 * and the watch icons when rows are created.
 */
package app.lots;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.adapter.AuctionCountDownTimer;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.node.AuctionDetailEntry;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyResultsInfo;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.LotStatusViewHelper;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.HashSet;
import java.util.List;

import app.timeline.ListAdapterBase;

public abstract class LotAdapterBase extends ListAdapterBase<RecyclerView.ViewHolder> {

    public String emptyFilter;
    public LotAdapterListener selectionListener;
    public View headerView;

    /**
     * Compared with 2 and 3 in bindEmptyLayout to pick the empty-search-results display.
     */
    public int emptyState;
    public EmptyResultsInfo emptyResultsInfo;

    public FragmentManager fragmentManager;

    public AuctionSummaryEntry auction;
    /**
     * State code tested against 3 and 5 for header visibility and button texts, and in
     * LotListAdapter for adding the info fragment.
     */
    public int auctionState;
    public ClassicAuctionInfoFragment auctionInfoFragment;
    public Context context;

    public LotStatusViewHelper lotStatusHelper;

    public final HashSet selectedLots = new HashSet<>();
    /**
     * Decides the bindEmptyLayout path: only a ClientEmptyResultsException leads to the
     * empty-results views, and any other value, including null, leads to the unknown-error view.
     */
    public Exception loadError;

    public Drawable watchedIcon;
    public Drawable unwatchedIcon;

    public View.OnClickListener emptyClickListener;


    @Override
    public final void updateItem(int pos, AuctionLotSummaryEntry l) {
        // Out-of-range or empty input is ignored without notifying: with four items, pos 4 or -1
        // changes nothing. A valid update rebinds every row, not just pos.
        if (items != null && !items.isEmpty() && pos >= 0 && pos < items.size()) {
            items.set(pos, l);
            notifyDataSetChanged();
        }
    }

    public AuctionCountDownTimer startTimer(TextView lblTimeLeft, CountDownTimer timer, AuctionLotSummaryEntry l) {
        // Stops the row's previous timer so it no longer updates the label; the caller keeps the
        // returned timer to pass in on the next call.
        cancelTimer(timer);
        // The new timer runs for the lot's remaining milliseconds and is given this adapter, the
        // lot and the label it updates.
        AuctionCountDownTimer countDownTimer = new AuctionCountDownTimer(this,
                l.getTimeLeftInMillis(), l, lblTimeLeft, 2);
        countDownTimer.start();
        return countDownTimer;
    }

    public final void setEmptyState(ViewGroup headerView, int emptyState, EmptyResultsInfo emptyResultsInfo, String emptyFilter,View.OnClickListener emptyClickListener, Exception loadError, AuctionDetailEntry auctionSummaryEntry) {
        this.headerView = headerView;
        this.emptyState = emptyState;
        this.emptyResultsInfo = emptyResultsInfo;
        this.emptyFilter = emptyFilter;

        // The auction is replaced only when the brand check in DefaultBuildRules passes; otherwise
        // the argument is ignored and auction keeps its earlier value.
        if(DefaultBuildRules.getInstance().isPhillipsBrand())
            auction = auctionSummaryEntry;

        this.emptyClickListener = emptyClickListener;
        this.loadError = loadError;
        notifyDataSetChanged();
    }

    public final void bindEmptyLayout(EmptyViewLayout emptyView) {
            if (loadError instanceof ClientEmptyResultsException) {
                // The header is hidden when build rules disable it or when auctionState is 5;
                // otherwise it is shown.
                if (DefaultBuildRules.getInstance().isHeaderViewDisabled()) {
                    headerView.setVisibility(View.GONE);
                } else {
                    headerView.setVisibility(auctionState == 5 ? View.GONE : View.VISIBLE);
                }

                // Empty search results take precedence over emptyResultsInfo and the filter; the
                // browse button is wired only when build rules enable it, and otherwise taps are
                // cleared.
                if ((emptyState == 2 || emptyState == 3 || auctionState == 3)) {
                    if (DefaultBuildRules.getInstance().isBrowseLotsButtonEnabled()) {
                        emptyView.setOnClickListener(emptyClickListener);
                        emptyView.setButtonText(R.string.empty_zero_fav_lot_button);
                    } else {
                        emptyView.setOnClickListener(null);
                    }

                    EmptyViewLayout.Helper.displayEmptySearchResults(emptyView);
                } else {
                    // Default case, 'no lots for whatever reason'
                    if (emptyResultsInfo != null) {
                        emptyView.setInfo(emptyResultsInfo);
                        emptyView.setVisibility(View.VISIBLE);
                        // Only these two messages get the button text and click listener; any
                        // other info keeps whatever listener the view already had.
                        if (emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_watched_lots ||
                                emptyResultsInfo.getMessageTextResId() == R.string.empty_zero_lots) {
                            emptyView.setButtonText(R.string.empty_zero_watched_lots_button);
                            emptyView.setOnClickListener(emptyClickListener);
                        }
                    } else {
                        emptyView.setOnClickListener(null);
                        // The null check comes before any contains call, so a null filter falls
                        // back to zero lots. Order matters: a filter such as "won_only,bid_group"
                        // matches won_only first and shows the won-lots view.
                        if (emptyFilter == null) {
                            EmptyViewLayout.Helper.displayZeroLotItems(emptyView);
                        } else if (emptyFilter.contains("won_only")) {
                            emptyView.setOnClickListener(emptyClickListener);
                            EmptyViewLayout.Helper.displayZeroWonLotItems(emptyView);
                            emptyView.setButtonText(auctionState == 5 ? R.string.empty_zero_lost_lots_button : R.string.empty_zero_watched_lots_button);
                        } else if (emptyFilter.contains("not_won")) {
                            emptyView.setOnClickListener(emptyClickListener);
                            EmptyViewLayout.Helper.displayZeroLostLotItems(emptyView);
                            emptyView.setButtonText(auctionState == 5 ? R.string.empty_zero_lost_lots_button : R.string.empty_zero_watched_lots_button);
                        } else if (emptyFilter.contains("bid_group")) {
                            emptyView.setOnClickListener(emptyClickListener);
                            EmptyViewLayout.Helper.displayNoPlacedBids(emptyView);
                        } else {
                            // An unrecognised filter shows zero lots and also hides the header.
                            EmptyViewLayout.Helper.displayZeroLotItems(emptyView);
                            headerView.setVisibility(View.GONE);
                        }
                    }
                }

                // Runs after every branch above: any info whose explanation id differs from that
                // string forces the button visible.
                if (emptyResultsInfo != null && emptyResultsInfo.getExplanationTextResId() !=
                        R.string.empty_zero_watched_lots) {
                    emptyView.setButtonVisible(true);
                }

            } else {
                // Errors other than empty results show the unknown-error view with
                // emptyClickListener attached.
                emptyView.setOnClickListener(emptyClickListener);
                EmptyViewLayout.Helper.displayUnknownError(emptyView);

            }
    }

    /**
     * Removes the entry from the adapter's list without notifying observers.
     */
    @Override
    public void removeItem(AuctionLotSummaryEntry l) {
        // List.remove drops only the first entry equal to l; an absent entry leaves the list
        // unchanged.
        items.remove(l);
    }

    /** The user is now registered for the auction: the rows show what they may bid on. */
    public void onRegistrationSuccess(Context context) {
        // The info fragment is refreshed only if one has been set, then every row is rebound.
        if (auctionInfoFragment != null) {
            auctionInfoFragment.refresh();
        }
        notifyDataSetChanged();
    }

    public void onRegistrationFailed(Context context, Throwable error) {
        // The error's own message takes priority; a null error or a null message falls back to the
        // registration_rejected string.
        String message = error != null && error.getMessage() != null
                ? error.getMessage() : context.getString(R.string.registration_rejected);
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        notifyDataSetChanged();
    }

    public void cancelTimer(CountDownTimer timer) {
        // Accepts null so callers can pass a row's timer before any timer has been started.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final List getItems() {
        // Returns the items field itself, so changes made by callers reach the adapter's rows.
        return items;
    }
}
