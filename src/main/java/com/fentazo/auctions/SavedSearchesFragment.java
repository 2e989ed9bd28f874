/*
 * Lists the user's saved searches in a vertical RecyclerView with dividers and swipe handling,
 * plus a button that opens AddSavedSearchFragment through the host activity. Each onResume hides
 * the content and queues a GetSavedSearchesJob. While started, the fragment is registered on the
 * EventBus, and the success event fills the adapter and shows the content again.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.broadcast.SearchController;

import savedsearch.GetSavedSearchesJob;

import com.fentazo.auctions.adapter.MultiTypeRecyclerAdapter;
import com.fentazo.auctions.adapter.SavedSearchActions;
import com.fentazo.auctions.event.GetSavedSearchSuccessEvent;
import com.fentazo.auctions.ui.SavedSearchesActivity;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.SwipeItemTouchCallback;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public class SavedSearchesFragment extends BaseFragment implements View.OnClickListener, SavedSearchActions {

	/**
	 * Set only when the attaching activity implements FragmentHost; otherwise it stays null and
	 * the add button does nothing.
	 */
	public FragmentHost callbacks;


	public MultiTypeRecyclerAdapter savedSearchesAdapter;
	public ViewGroup contentView;

	@Override
	public String getAnalyticsScreenName() {
		return "SavedSearchesFragment";
	}

	@Override
	public void onAttach(Activity activity) {
		if (activity instanceof FragmentHost) {
			callbacks = (FragmentHost) activity;
		}
		super.onAttach(activity);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnNewSearchEntry:
				// The host is cast to SavedSearchesActivity, so a FragmentHost of any other class
				// fails here with a ClassCastException.
				if (this.callbacks != null) {
					((SavedSearchesActivity) callbacks).onReplaceFragment(new AddSavedSearchFragment(), true);
				}
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getContext();

		View mainView = inflater.inflate(R.layout.fragment_saved_searches, container, false);

		RecyclerView list = mainView.findViewById(R.id.list);

		// The adapter starts empty, and its items are replaced when saved searches arrive.
		savedSearchesAdapter = new MultiTypeRecyclerAdapter(Collections.emptyList());
		// The fragment, which implements SavedSearchActions, is handed to the adapter through its
		// extra field.
		savedSearchesAdapter.extra = this;
		list.setAdapter(savedSearchesAdapter);

		LinearLayoutManager lineaerLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		list.setLayoutManager(lineaerLayoutManager);
		DividerItemDecoration decoration = new DividerItemDecoration(context, lineaerLayoutManager.getOrientation());
		Drawable drawable = ContextCompat.getDrawable(context, R.drawable.divider_start_padding);
		decoration.setDrawable(drawable);
		list.addItemDecoration(decoration);

		// The swipe callback is built with this fragment and given the orange colour and white
		// delete icon before it is attached to the list.
		SwipeItemTouchCallback callback = new SavedSearchSwipeCallback(this);
		callback.setColor(ContextCompat.getColor(context, R.color.orange));
		callback.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_delete_white));

		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
		itemTouchHelper.attachToRecyclerView(list);

		// Kept so the content can be hidden while a load is in progress and shown when results
		// arrive.
		contentView = mainView.findViewById(R.id.viewContent);

		Button btnAddNewSearch = mainView.findViewById(R.id.btnNewSearchEntry);
		btnAddNewSearch.setOnClickListener(this);
		return mainView;
	}


	@SuppressWarnings("unused")
	public void onEventMainThread(GetSavedSearchSuccessEvent event) {
		contentView.setVisibility(View.VISIBLE);
		Collection data = event.savedSearchResponse.getSavedSearchCollection();

		// The collection is copied into a new ArrayList, replacing the previous items rather than
		// appending to them.
		savedSearchesAdapter.items = new ArrayList<>(data);
		savedSearchesAdapter.notifyDataSetChanged();
	}


	@Override
	public void onResume() {
		super.onResume();

		// Hiding the content first keeps the old rows out of view until the new results arrive.
		contentView.setVisibility(View.GONE);

		SearchController searchController = BaseApplication.getAppInstance().getSearchController();
		GetSavedSearchesJob job = new GetSavedSearchesJob();
		// addJobInBackground queues the job without blocking the main thread.
		searchController.jobManager.addJobInBackground(job);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registration lasts from onStart to onStop, so a success event posted while stopped is
		// not delivered.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}


}
