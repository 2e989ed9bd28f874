/*
 * Lists the groups that the bids of the valid registration for this lot's auction belong to.
 * onAttach requires the host activity to implement GroupSelectCallbacks. onCreateView builds the
 * adapter over the shared groups list, reads the lot from the arguments, fills the list through
 * loadGroups and only then wires the views. loadGroups walks the registration's bids, merges them
 * into groups by name, sorts the groups and notifies the adapter.
 */
package com.fentazo.auctions;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.loader.content.Loader;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.FragmentGroupselectBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidEntry;
import com.fentazo.auctions.svc.node.GroupEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class GroupSelectFragment extends PlaceBidV2FragmentDefaultImpl {

    public com.fentazo.auctions.adapter.GroupEntryAdapter groupAdapter;
    public ListView groupListView;
    /**
     * Handed to the adapter in onCreateView; loadGroups refills this same list in place and then
     * notifies the adapter.
     */
    public final ArrayList groups = new ArrayList();
    /**
     * Maps each bid to its resolved group; loadGroups adds to it without clearing it first.
     */
    public final HashMap bidGroups = new HashMap();

    public AuctionLotSummaryEntry lotSummary;

    public GroupSelectCallbacks callbacks;

    @Override
    public final void setupViews(View view) {
        this.chosenGroupButton = (Button) view.findViewById(R.id.view_placebid_chosengroup_button);
        this.chosenGroupButton.setOnClickListener(new ClickDispatcher(3, this));
        this.artistLabel = (TextView) view.findViewById(R.id.lblArtist);
        this.lotNumberLabel = (TextView) view.findViewById(R.id.lblLotNumber);
        this.lotTitleLabel = (TextView) view.findViewById(R.id.lblLotTitle);
        this.estimateLabel = (TextView) view.findViewById(R.id.lblEstimate);
        this.currentBidLabel = (TextView) view.findViewById(R.id.lblCurrentBid);
        this.lotThumbnail = (NetworkImageView) view.findViewById(R.id.imgLotThumbnail);
        this.bidLayout = (LinearLayout) view.findViewById(R.id.bidLayout);
        // Needs arguments holding the lot under auctionLotSummaryEntry; onCreateView reads the
        // same key into lotSummary.
        this.bindLot(this.getArguments().getParcelable("auctionLotSummaryEntry"));
        this.groupListView = (ListView) view.findViewById(R.id.view_groupselect_listview);
        this.groupListView.setAdapter(this.groupAdapter);
        this.groupListView.setOnItemClickListener(new GroupItemClickListener(this, 1));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            this.callbacks = (GroupSelectCallbacks) activity;
        } catch (ClassCastException e) {
            // Rethrows with the host class name, so a wrongly hosted fragment fails as soon as it
            // is attached.
            throw new ClassCastException(activity.getClass().getName() + " must implement GroupSelectFragment.Callbacks interface");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ColorManager colorManager = this.brandingController.getColorManager();
        FragmentGroupselectBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_groupselect,
                container,
                false,
                null);
        binding.setColorManager(colorManager);
        View parentView = binding.getRoot();

        // Order matters: loadGroups uses both the adapter and lotSummary, so they are set first,
        // and setupViews then binds the already filled adapter to the list.
        this.groupAdapter = new com.fentazo.auctions.adapter.GroupEntryAdapter(this.getActivity(), this.groups);
        this.lotSummary = (AuctionLotSummaryEntry) this.getArguments().getParcelable("auctionLotSummaryEntry");
        this.getActivity().setTitle(this.getString(R.string.fragment_groupselect_selectgroup));
        this.loadGroups();
        this.setupViews(parentView);
        return parentView;
    }

    public final void loadGroups() {
        this.groups.clear();
        // A registration is assumed to exist; a null result would throw when its bids are read.
        RegistrationEntry validRegistrationOfAuction = BaseApplication.getAppInstance().getUserController().getValidRegistrationForAuction(lotSummary.getAuction().getId());
        ArrayList mGroups = new ArrayList();
        Iterator bidIterator = java.util.Arrays.asList(validRegistrationOfAuction.getBids()).iterator();

        // Runs until the bid iterator is exhausted. The nested do-whiles skip bids with a null or
        // empty group id, and the exit path sorts, publishes and returns.
        while (true) {
            BidEntry bid;
            do {
                do {
                    if (!bidIterator.hasNext()) {
                        // Sorting happens once, after all bids are grouped, and the shared list is
                        // replaced only at this point.
                        Collections.sort(mGroups, new GroupEntry.GroupEntryComparator());
                        this.groups.clear();
                        this.groups.addAll(mGroups);
                        this.groupAdapter.notifyDataSetChanged();
                        return;
                    }

                    bid = (BidEntry) bidIterator.next();
                } while (TextUtils.isEmpty(bid.getGroupId()));
            } while (bid.getGroupId() == null);

            // An id that is unknown to the registration's either-or set gets a new GroupEntry
            // built from that id with the fixed arguments "1" and 1.
            GroupEntry group = validRegistrationOfAuction.getEitherOr().getGroup(bid.getGroupId());
            if (group == null) {
                group = new GroupEntry(bid.getGroupId(), "1", 1);
            }

            this.bidGroups.put(bid, group);
            GroupEntry currentGroup = null;
            Iterator groupIterator = mGroups.iterator();

            // Groups are merged by name, not by id: for bids A and B whose groups are both named
            // X, one entry X holds lots A and B, and the second group object is not added.
            while (groupIterator.hasNext()) {
                GroupEntry groupTmp = (GroupEntry) groupIterator.next();
                if (groupTmp.getName().equals(group.getName())) {
                    currentGroup = groupTmp;
                    break;
                }
            }

            if (currentGroup == null) {
                // Confirmation is rechecked after every added bid, so it reflects all lots added
                // so far.
                group.getLots().add(bid);
                group.checkAndSetIfConfirmed();
                mGroups.add(group);
            } else {
                currentGroup.getLots().add(bid);
                currentGroup.checkAndSetIfConfirmed();
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    public final void onListChanged(List data) {
    }

    @Override
    public final void onLoadFinished(Loader loader, Object data) {
        List registrationEntries = (List) data;
    }

    @Override
    public final void onRefreshComplete() {
    }

    @Override
    public final String getAnalyticsScreenName() {
        return null;
    }
}
