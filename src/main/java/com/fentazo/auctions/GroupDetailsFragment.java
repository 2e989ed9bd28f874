/*
 * Shows one group's lots for an auction, with a quantity spinner and buttons that pass cancel,
 * continue, delete and save actions to the hosting activity. The group and auction lot summary
 * arrive as parcelable arguments from newInstance and are read in onCreateView. Each onResume
 * requests the group's lots through the lot controller. While the fragment is started it is
 * registered on the EventBus, and the lot response fills the adapter, updates the group's lots
 * from the user's registration bids and rebuilds the spinner. A profile refresh rebuilds the
 * spinner again and hides the progress bar that save showed.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.fentazo.auctions.adapter.LotItemsAdapter;
import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.event.DeleteGroupErrorEvent;
import com.fentazo.auctions.event.LotQueryErrorEvent;
import com.fentazo.auctions.event.LotQueryResponseEvent;
import com.fentazo.auctions.event.UserProfileRefreshedEvent;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs;
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.BaseFragment;
import com.fentazo.auctions.util.LogUtil;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import de.greenrobot.event.EventBus;

/**
 * Fragment showing the details of a group.
 */
public class GroupDetailsFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Set from the runtime class name in the constructor, so a subclass logs under its own name.
	 */
	public final String logTag;

	public LotItemsAdapter lotsAdapter;
	public TextView listTitleView;
	public ListView lotsListView;
	public Spinner quantitySpinner;

	public GroupEntry group;
	public AuctionLotSummaryEntry auctionLotSummary;

	/**
	 * Bound in onAttach; every button click is forwarded here, so the host activity must implement
	 * GroupDetailsListener.
	 */
	public GroupDetailsListener callbacks;

	public ProgressBar progressBar;

	public GroupDetailsFragment() {
		super();
		this.logTag = getClass().getName();
	}

	/**
	 * The keys "group" and "auctionLotSummary" must match those read in onCreateView, where both
	 * values are dereferenced for the title and header text.
	 */
	public static GroupDetailsFragment newInstance(GroupEntry group, AuctionLotSummaryEntry auctionLotSummary) {
		GroupDetailsFragment fragment = new GroupDetailsFragment();
		Bundle args = new Bundle();
		args.putParcelable("group", group);
		args.putParcelable("auctionLotSummary", auctionLotSummary);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public String getAnalyticsScreenName() {
		return null;
	}

	/**
	 * Builds spinner choices 1..n where n is the lot count minus one, except that one lot still
	 * gives a single choice; for example, 4 lots give choices "1","2","3". Zero lots also
	 * give a single choice.
	 */
	public void populateQuantitySpinner() {


		int numberOfTimes = group.getLots().size();

		if (numberOfTimes <= 1) {
			numberOfTimes = 1;
		} else {
			numberOfTimes--;
		}
		String[] values = new String[numberOfTimes];
		for (int i = 0; i < numberOfTimes; i++) {
			values[i] = String.valueOf(i + 1);
		}
		ArrayAdapter<String> adapter = new ArrayAdapter<>(
			getActivity(), android.R.layout.simple_spinner_item, values);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		quantitySpinner.setAdapter(adapter);

		// A new listener is set on every rebuild, replacing the previous one and holding this
		// call's values array.
		quantitySpinner.setOnItemSelectedListener(new QuantitySelectionListener(this, values));

		// The quantity is 1-based while spinner positions are 0-based, and the result is clamped
		// into range: with values "1","2","3", a quantity of 5 gives 4, clamped to 2 ("3"); a
		// quantity of 0 gives -1, raised to 0.
		int groupQty = Integer.valueOf(group.getQuantity()) - 1;
		if (groupQty < 0) {
			groupQty = 0;
		}
		if (values.length > 0 && groupQty >= values.length) {
			groupQty = values.length - 1;
		}
		quantitySpinner.setSelection(groupQty);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host that does not implement GroupDetailsListener fails at attach time with a
			// message naming its class, rather than on the first click.
			callbacks = (GroupDetailsListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(
				activity.getClass().getName() + " must implement GroupDetailsFragment.Callbacks interface");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.view_groupdetails_cancel_button:
				callbacks.onCancelGroup(group);
				break;
			case R.id.view_groupdetails_continue_button:
				callbacks.onContinueGroup();
				break;
			case R.id.view_groupdetails_delete_button:
				callbacks.onDeleteGroup(group);
				break;
			case R.id.view_groupdetails_save_button:
				callbacks.onSaveGroup(group);
				// The progress bar stays visible until the UserProfileRefreshedEvent handler hides
				// it.
				if (progressBar != null) {
					progressBar.setVisibility(View.VISIBLE);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_groupdetails, container, false);

		// The arguments must hold the values put by newInstance; a fragment made through the
		// constructor alone has no arguments and fails here.
		group = getArguments().getParcelable("group");
		auctionLotSummary = getArguments().getParcelable("auctionLotSummary");
		lotsAdapter = LotItemsAdapter.create(getActivity());

		getActivity().setTitle(getString(R.string.fragment_groupdetails_group, group.getName()));

		// The cancel and save buttons, spinner, title and progress bar live in the list header, not
		// in the root view, so they are looked up on the header.
		View header = getLayoutInflater(null).inflate(R.layout.view_groupdetails_list_header, null);

		lotsListView = (ListView) view.findViewById(R.id.view_groupdetails_lots_listview);
		lotsListView.addHeaderView(header);
		lotsListView.setAdapter(lotsAdapter);
		lotsListView.setOnItemClickListener(new GroupItemClickListener(this, 0));

		// Unlike the header views, the title, description, continue and delete views are looked up
		// in the inflated root layout.
		TextView headerTitleView = (TextView) view.findViewById(R.id.view_groupdetails_header_title_textview);
		headerTitleView.setText(auctionLotSummary.getAuction().getTitle());
		TextView headerDescriptionView = (TextView) view
			.findViewById(R.id.view_groupdetails_header_description_textview);
		headerDescriptionView.setText(auctionLotSummary.getArtistName());

		Button cancelButton = (Button) header.findViewById(R.id.view_groupdetails_cancel_button);
		cancelButton.setOnClickListener(this);
		quantitySpinner = (Spinner) header.findViewById(R.id.view_groupdetails_quantity_spinner);

		Button continueButton = (Button) view.findViewById(R.id.view_groupdetails_continue_button);
		continueButton.setOnClickListener(this);
		Button saveButton = (Button) header.findViewById(R.id.view_groupdetails_save_button);
		saveButton.setOnClickListener(this);
		Button deleteButton = (Button) view.findViewById(R.id.view_groupdetails_delete_button);
		deleteButton.setOnClickListener(this);

		listTitleView = (TextView) header.findViewById(R.id.view_groupdetails_listtitle_textview);
		listTitleView.setText(BrandingController.transformToHybridText(getString(R.string.fragment_groupdetails_nolots)));
		progressBar = (ProgressBar) header.findViewById(R.id.progressBar);
		return view;
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LotQueryErrorEvent event) {
		LogUtil.LOGD(logTag, "(%s) ErrorResponse", event.error);
	}

	@Override
	public void onPause() {
		super.onPause();
		// The adapter is detached while paused and set again in onResume.
		if (lotsListView != null) {
			lotsListView.setAdapter(null);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Builds the lots URL for this auction, asking for all absentee bid lots filtered by the
		// group's name, then starts the load; the response is handled in
		// onEventMainThread(LotQueryResponseEvent).
		String url = AuctionsApiURLs.getAuctionLotsUrl(auctionLotSummary.getAuction().getId());
		AuctionsApiUrlParamBuilder apiUrl =
			new AuctionsApiUrlParamBuilder(url).setAbsenteeBidLots(AuctionsApiUrlParamBuilder.AbsenteeBidRequestType.ALL)
				.setBidGroup(group.getName());

		String lotsUrl = apiUrl.build();
		BaseApplication.getAppInstance().getLotController().loadLots(lotsUrl, true);
		if (lotsListView != null) {
			lotsListView.setAdapter(lotsAdapter);
		}
		if (lotsAdapter != null) {
			lotsAdapter.refresh();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Registering in onStart and unregistering in onStop means events posted while the
		// fragment is stopped are not delivered to it.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop() {
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(DeleteGroupErrorEvent event) {
		// Only the message of the error's cause is shown, wrapped in a new Throwable; an error
		// without a cause throws a NullPointerException here.
		ClientErrorWrapper.showErrorCrouton(getActivity(), new Throwable(event.getError().getCause().getMessage()));
	}

	@SuppressWarnings("unused")
	public void onEventMainThread(LotQueryResponseEvent event) {
		LogUtil.LOGD(logTag, "(%s) LotsResponse", event.requestUrl);
		// The list title is formatted with the number of lots in this response.
		listTitleView
			.setText(String.format(BrandingController.transformToHybridText(getString(R.string.fragment_groupdetails_lots)), event.lots.size()));

		// The group's lots are updated from the user's bids in this auction's registration before
		// the spinner, which sizes itself from group.getLots(), is rebuilt.
		group.updateLots(getUserController().getRegistrationEntry(auctionLotSummary.getAuction().getId()).getBids());

		// Lots are appended to the adapter's list rather than replacing it.
		lotsAdapter.lots.addAll(event.lots);
		lotsAdapter.notifyDataSetChanged();
		populateQuantitySpinner();
	}

	@SuppressWarnings("unused") public void onEventMainThread(UserProfileRefreshedEvent event) {
		// Rebuilding the spinner reselects the group's current quantity; then the progress bar
		// shown by save is hidden.
		populateQuantitySpinner();
		if (progressBar != null) {
			progressBar.setVisibility(View.GONE);
		}
	}

}
