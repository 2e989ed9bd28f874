/*
 * Shows the user's followed artists in a grid that loads page by page and lets them unfollow or
 * open an artist. loadPage queues a background job on the application's artists controller, and
 * the answer comes back as GetArtistsResponseEvent or GetArtistsErrorEvent, delivered on the main
 * thread only while the fragment is registered on the EventBus between onStart and onStop. The
 * response handler appends the page to both mItems and the adapter, stores the next page URL, and
 * clears mLoading. onScroll and onResume then use hasMoreData and mNextUrl to decide whether to
 * fetch again.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.KeyBuilder;
import app.broadcast.ArtistsController;
import com.fentazo.auctions.adapter.ArtistsAdapter;
import com.fentazo.auctions.adapter.ItemListAdapterWrapper;
import com.fentazo.auctions.adapter.UnfollowListener;
import com.fentazo.auctions.event.GetArtistsErrorEvent;
import com.fentazo.auctions.event.GetArtistsResponseEvent;
import com.fentazo.auctions.event.WatchArtistFailedEvent;
import com.fentazo.auctions.event.WatchArtistSuccessEvent;
import com.fentazo.auctions.svc.err.ClientEmptyResultsException;
import com.fentazo.auctions.svc.node.ArtistSummaryEntry;
import com.fentazo.auctions.svc.node.ArtistsResponse;
import com.fentazo.auctions.svc.node.QueryInfo;
import com.fentazo.auctions.ui.WatchedArtistLotsActivity;
import com.fentazo.auctions.ui.WatchedArtistsActivity;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import extras.CreationExtrasHolder;
import jobs.FetchConditionReportJob;
import jobs.SaveSearchJob;

import java.util.ArrayList;
import java.util.Collection;

public class ArtistQueryFragment extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener, AbsListView.OnScrollListener, UnfollowListener {
    private static final int FADE_DURATION = 400;
    public static final String TAG = "ArtistQueryFragment";
    /**
     * Argument key under which createInstance stores the first page URL; onCreate reads it back
     * into mBaseUrl and mNextUrl.
     */
    public static final String ARG_BASE_URL = KeyBuilder.join("ArtistQueryFragment", ".baseUrl");
    private ItemListAdapterWrapper mAdapter;
    private ArtistQueryCallbacks mCallbacks;
    private ArtistsAdapter mWrappedAdapter;
    private String mBaseUrl;
    private ProgressBar mProgressBar;
    private GridView mGridView;
    private Exception mLastError;
    /**
     * Mirrors the items added to mWrappedAdapter. Because the instance is retained, this list
     * survives activity recreation and is re-added to each new adapter in onActivityCreated.
     */
    private ArrayList<ArtistSummaryEntry> mItems;
    private EmptyViewLayout mEmptyView;
    /**
     * URL of the next page to fetch. It starts equal to mBaseUrl and is replaced by the query_info
     * link of each response.
     */
    private String mNextUrl;
    /**
     * Set when a page request is queued and cleared on either result event or onStop, so scrolling
     * does not queue a second request for the same page.
     */
    private boolean mLoading;

    public static ArtistQueryFragment createInstance(String baseUrl) {
        ArtistQueryFragment f = new ArtistQueryFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BASE_URL, baseUrl);
        f.setArguments(args);
        return f;
    }

    /**
     * When the grid is still empty, the full progress bar replaces it; otherwise the wrapper
     * adapter's loading state is set. The empty view is hidden either way, and the URL plus 0 are
     * handed to the queued job.
     */
    private void loadPage(String baseUrl) {
        if (mWrappedAdapter.getCount() == 0) {
            mProgressBar.setVisibility(View.VISIBLE);
            mGridView.setVisibility(View.GONE);
        } else {
            mAdapter.setLoading(true);
        }

        EmptyViewLayout.Helper.hide(mEmptyView);
        mLoading = true;

        ArtistsController controller = BaseApplication.getAppInstance().getArtistsController();
        controller.jobManager.addJobInBackground(new FetchConditionReportJob(baseUrl, 0));
    }

    /**
     * Both branches make the empty view clickable, which leads to onClick. An empty-results
     * exception shows the no-followed-artists message, and any other exception shows the generic
     * error.
     */
    private void showError(final Exception e) {
        if (e instanceof ClientEmptyResultsException) {
            mEmptyView.setOnClickListener(this);
            EmptyViewLayout.Helper.displayZeroFavArtists(mEmptyView);
        } else {
            mEmptyView.setOnClickListener(this);
            EmptyViewLayout.Helper.displayUnknownError(mEmptyView);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new adapter is built on every activity creation and refilled from the retained mItems,
        // so the grid shows the earlier pages without refetching them.
        mWrappedAdapter = new ArtistsAdapter(getActivity());
        mWrappedAdapter.setListener(this);
        mAdapter = new ItemListAdapterWrapper(getActivity(), mWrappedAdapter);
        mWrappedAdapter.addItems(mItems);
        mGridView.setAdapter(mWrappedAdapter);
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        if (activity instanceof ArtistQueryCallbacks) {
            mCallbacks = (ArtistQueryCallbacks) activity;
        }
    }

    @Override
    public void onClick(final View v) {
        int id = v.getId();

        // Tapping the empty or error view finishes the host activity, but only while a callbacks
        // host is attached.
        if (id == R.id.emptyViewLayout) {
            if (mCallbacks != null) {
                ((WatchedArtistsActivity) mCallbacks).finish();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this instance, and with it mItems, mNextUrl and mLastError, across configuration
        // changes; only the views are rebuilt.
        setRetainInstance(true);

        Bundle args = getArguments();
        if (args != null) {
            mBaseUrl = args.getString(ARG_BASE_URL);
            mNextUrl = mBaseUrl;
        }

        mItems = new ArrayList<>();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_item_list, container, false);

        mGridView = (GridView) root.findViewById(R.id.list);
        mEmptyView = (EmptyViewLayout) root.findViewById(R.id.emptyViewLayout);
        mProgressBar = (ProgressBar) root.findViewById(R.id.progressBar);
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swiperefresh);

        if (swipeRefreshLayout != null) {
            // Pull-to-refresh is turned off for this screen; reloading goes through refresh()
            // instead.
            swipeRefreshLayout.setEnabled(false);
        }

        return root;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = null;
    }

    /**
     * Handles the server's confirmation of a watch change. The matching row has already left the
     * adapter in onUnfollowClick, so here it is removed from mItems.
     */
    public void onEventMainThread(WatchArtistSuccessEvent event) {
        LogUtil.LOGD(TAG, "(%s) WatchArtistSuccessResponse", event.watchUrl);

        // only unfollow events remove an artist from the list
        if (!event.isWatched) {
            for (int i = 0; i < mItems.size(); i++) {
                ArtistSummaryEntry artist = mItems.get(i);

                // Only the first entry with the same watch URL is removed, and the loop then
                // returns. If that leaves the list empty, the first page is requested again so the
                // server can report the empty state.
                if (event.watchUrl.equals(artist.getWatchUrl())) {
                    mItems.remove(i);

                    if (mItems.isEmpty()) {
                        loadPage(mBaseUrl);
                    }
                    return;
                }
            }
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        ArtistSummaryEntry artistSummaryEntry = (ArtistSummaryEntry) parent.getItemAtPosition(position);

        if (null != mCallbacks) {
            // The callbacks host is cast to WatchedArtistsActivity so it can serve as the context
            // that starts the next screen.
            Context context = (WatchedArtistsActivity) mCallbacks;
            // prefer the branded activity when the build provides one
            Class<?> activityClass;
            try {
                activityClass = Class.forName("com.fentazo.auctions.ui.branding.WatchedArtistLotsActivityBrandImpl");
            } catch (ClassNotFoundException e) {
                // When the branded class is not in the build, the plain activity is used. The
                // artist's id and name go along as extras.
                activityClass = WatchedArtistLotsActivity.class;
            }
            Intent intent = new Intent(context, activityClass);
            intent.putExtra(WatchedArtistLotsActivity.ARTIST_ID_KEY, artistSummaryEntry.getId());
            intent.putExtra(WatchedArtistLotsActivity.ARTIST_NAME_KEY, artistSummaryEntry.getName());
            context.startActivity(intent);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // An empty-results error is retried from the base URL, because the list may have changed
        // while the screen was away. Any other error is shown again. With no error, loading
        // resumes at mNextUrl, or at mBaseUrl when mNextUrl is null.
        if (mLastError != null) {
            if (mLastError instanceof ClientEmptyResultsException) {
                loadPage(mBaseUrl);
            } else {
                showError(mLastError);
            }
        } else {
            if (hasMoreData()) {
                String url = mNextUrl == null ? mBaseUrl : mNextUrl;
                loadPage(url);
            }
        }
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
        int bottomItem = firstVisibleItem + visibleItemCount;

        if (visibleItemCount > 0) {
            // Loads ahead of the end. For example, with first=10, visible=8 and total=20, bottom
            // is 18, and 18+3=21 > 20 triggers the next page.
            if (bottomItem + 3 > totalItemCount) { // 3 items from bottom
                // Skipped while a request is outstanding, which matters because onScroll fires
                // many times per gesture.
                if (!mLoading && hasMoreData()) {
                    loadPage(mNextUrl);
                }
            }
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here means result events posted after onStop are never delivered to this
        // fragment.
        EventBus.getDefault().unregister(this);
        // A page answered while stopped is lost, so no load is pending any more.
        mLoading = false;
    }

    @Override
    public void onUnfollowClick(final int position, final ArtistSummaryEntry artist) {
        // Asks for confirmation first. On "yes", the row leaves the adapter immediately and the
        // unwatch job is queued; mItems is updated later by the WatchArtistSuccessEvent handler.
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.dialog_artist_unfollow_title)
                .setMessage(getString(R.string.dialog_artist_unfollow, artist.getName()))
                .setPositiveButton(R.string.btnYes, (dialog1, which) -> {
                    mWrappedAdapter.removeItemAt(position);
                    mWrappedAdapter.notifyDataSetChanged();
                    unwatchArtist(artist);
                })
                .setNegativeButton(R.string.btnNo, null)
                .show();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mGridView.setSelector(R.drawable.list_selector_holo_light);
        mGridView.setOnScrollListener(this);
        mGridView.setOnItemClickListener(this);

        boolean isMultiColumn = getResources().getBoolean(R.bool.artist_multi_column);
        int minColumnWidth = getResources().getDimensionPixelOffset(R.dimen.artist_min_width);
        mGridView.setVerticalSpacing(0);
        mGridView.setHorizontalSpacing(0);

        // Uses auto-fit columns of at least the configured width when the multi-column resource is
        // true and the width is positive; otherwise a single stretched column.
        if (isMultiColumn && minColumnWidth > 0) {
            mGridView.setColumnWidth(minColumnWidth);
            mGridView.setNumColumns(GridView.AUTO_FIT);
            mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        } else {
            mGridView.setNumColumns(1);
            mGridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        }
    }

    /**
     * Empties both the backing list and the adapter, then reloads from the first page. mNextUrl is
     * left as it was until the new response replaces it.
     */
    public void refresh() {
        mItems.clear();
        mWrappedAdapter.clear();
        mWrappedAdapter.notifyDataSetChanged();
        loadPage(mBaseUrl);
    }

    public void unwatchArtist(final ArtistSummaryEntry artist) {
        ArtistsController controller = BaseApplication.getAppInstance().getArtistsController();
        // Queues the job with false as its first argument. Nothing here waits for the result.
        controller.jobManager.addJobInBackground(new SaveSearchJob(false, artist));
    }

    public void onEventMainThread(WatchArtistFailedEvent event) {
        LogUtil.LOGD(TAG, "(%s) WatchArtistErrorResponse", event.watchUrl);
    }

    public void onEventMainThread(GetArtistsResponseEvent event) {
        mLastError = null;

        // The count taken before appending tells whether this is the first page; only then does
        // the grid fade in over FADE_DURATION milliseconds.
        int lastEventOffset = mWrappedAdapter.getCount();
        ArtistsResponse payload = event.response;
        Collection<ArtistSummaryEntry> list = payload.result_page;
        mWrappedAdapter.addItems(list);
        mItems.addAll(list);
        mWrappedAdapter.notifyDataSetChanged();

        mLoading = false;
        mAdapter.setLoading(false);
        mProgressBar.setVisibility(View.GONE);
        mGridView.setVisibility(View.VISIBLE);

        if (lastEventOffset == 0) {
            mGridView.setAlpha(0f);
            mGridView.animate()
                    .setDuration(FADE_DURATION)
                    .alpha(1f)
                    .start();
        }

        if (mItems.isEmpty()) {
            // An empty first result is stored as an error, so onResume will retry the base URL
            // instead of treating the list as complete.
            mLastError = new ClientEmptyResultsException();
            showError(mLastError);
        }

        QueryInfo info = payload.query_info;
        if (info != null) {
            // When query_info is absent, mNextUrl keeps its previous value.
            mNextUrl = info.getNextPageURL();
        }
    }

    public void onEventMainThread(GetArtistsErrorEvent event) {
        mLastError = (Exception) event.getError();
        Log.e(TAG, "Server Error", mLastError);
        mLoading = false;
        mAdapter.setLoading(false);
        mProgressBar.setVisibility(View.GONE);
        mGridView.setVisibility(View.VISIBLE);

        // With no data yet, the error takes over the whole screen. When earlier pages are already
        // shown, only a brief alert appears and the loaded rows stay visible.
        if (mAdapter.getDataCount() == 0) {
            showError(mLastError);
        } else {
            CroutonWrapper.showAlert(getActivity(), "Oops, unable to load next page...");
        }
    }

    private boolean hasMoreData() {
        // Parses as (no error and empty adapter) or (a next URL that differs from the base). For
        // example, a fresh screen gives true; after page 1 with a next link to page 2 it gives
        // true; with a null next link and items loaded it gives false.
        return mLastError == null && mWrappedAdapter.getCount() == 0 || mNextUrl != null && !mNextUrl.equals(mBaseUrl);
    }

    @Override
    public String getAnalyticsScreenName() {
        return null;
    }

    @Override
    @NonNull
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Supplies the shared empty extras object for view models created through this fragment's
        // default factory.
        return CreationExtrasHolder.EMPTY;
    }
}
