/*
 * Lot list adapter for timed auctions that inserts a header row before each run of lots sharing a
 * group, below an optional auction details row at the top. computeHeaders rebuilds the header
 * positions on data changes and item removals. dataPosition maps adapter positions back to entries
 * by subtracting the headers before them, with -1 in the set accounting for the details row. View
 * types 1, 2, 10 and 11 are created here for the details row, group headers and compact or full
 * empty screens, and lot rows go to the superclass.
 */
package com.fentazo.auctions.adapter.lots;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.KeyBuilder;
import com.fentazo.auctions.ClassicAuctionInfoFragment;
import com.fentazo.auctions.adapter.AuctionCountDownTimer;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemGroupHeaderBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.ui.widget.EmptyViewLayout;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.LinkedHashSet;

import app.lots.AuctionHeaderViewHolder;
import app.lots.EmptyViewHolder;
import lots.LotGroupViewHolder;
import lots.LotListRecyclerAdapter;
import app.lots.LotRowViewHolder;
import app.lots.LotViewHolder;

public class LotListRecyclerAdapterTimedGroupHeadersImpl extends LotListRecyclerAdapter {
	/**
	 * Header positions in ascending insertion order, starting with -1 after computeHeaders.
	 * dataPosition relies on this order to stop at the first value that is not below the position.
	 */
	public final LinkedHashSet<Integer> headerPositions = new LinkedHashSet<>();

	/**
	 * Converts an adapter position, which counts the header rows, to the
	 * matching position in the entry list.
	 *
	 * @param position adapter position
	 * @return position in the entry list
	 */
	@Override
	public int dataPosition(int position) {
		if (headerPositions == null) {
			return position;
		}
		if (headerPositions.size() == 0) {
			return position;
		}
		// Example: with the set {-1, 1}, position 2 counts both values and gives entry 0. The
		// group header at 1 counts only -1 and also gives entry 0, the first lot of its group,
		// while position 0 gives -1.
		int p = 0;
		for (Integer i : headerPositions) {
			if (i < position) {
				p++;
			} else {
				break;
			}
		}
		return position - p;
	}

	@Override
	public void onItemRemoved(final int position) {
		super.onItemRemoved(position);
		// Header positions shift after a removal, so they are rebuilt immediately.
		computeHeaders();
	}


	@Override
	public int getItemCount() {
		int count = headerPositions == null ? 0 : headerPositions.size();
		int entryCount = (entries == null ? 0 : entries.size());
		return (entryCount == 0 ? 1 : entryCount) + count;
	}

	@Override
	public int getItemViewType(int position) {
		// Premium layouts and layout mode 6 have no details row at position 0. Each call that
		// returns type 1 also adds 1 to extraHeaders.
		if (position == 0 && !DefaultBuildRules.getInstance().hasPremiumLayout() && layoutMode != 6) {
			// auction details header
			extraHeaders.add(1);
			return 1;
		}

		// entries is read here without a null check, so it must be set before the list is laid
		// out.
		if (entries.size() == 0) {
			// empty screen, compact in layout mode 9
			return (layoutMode == 9 ? 10 : 11);
		} else if (headerPositions.contains(position)) {
			// group header
			return 2;
		}
		// lot row
		return 0;
	}

	@Override
	public AuctionCountDownTimer startTimer(final TextView timeLeft, final CountDownTimer timer, final AuctionLotSummaryEntry entry) {

		cancelTimer(timer);

		// Cancels the holder's previous timer first, so only one countdown updates the view. The
		// new timer counts down the entry's remaining milliseconds with mode 3.
		AuctionCountDownTimer t = new AuctionCountDownTimer(this, entry.getTimeLeftInMillis(), entry, timeLeft, 3);

		t.start();

		return t;

	}

	@Override
	public void bindHolder(@NonNull LotRowViewHolder holder, int position) {
		if (holder instanceof AuctionHeaderViewHolder) {
			if (fragmentManager != null) {
				// fragmentAdded makes this run only once per adapter, in layout mode 9 with a
				// summary, however many times the details row is rebound.
				if (auctionSummary != null && !fragmentAdded && layoutMode == 9) {
					fragmentAdded = true;
					fragment = ClassicAuctionInfoFragment.newInstance(auctionSummary);

					FragmentManager fm = fragmentManager;
					FragmentTransaction ft = KeyBuilder.beginTransaction(fm, fm);
					ft.replace(R.id.fragmentContainer, fragment, null);
					ft.commit();
				}
			}
		} else if (holder instanceof EmptyViewHolder) {
			// The empty view is shown only after a load error; otherwise it is hidden.
			if(loadError != null) {
				show(((EmptyViewHolder) holder).emptyView);
			}else {
				EmptyViewLayout.Helper.hide(((EmptyViewHolder) holder).emptyView);
			}
		} else if (entries != null && entries.size() != 0) {
			if (holder instanceof LotGroupViewHolder) {
				// The group header resolves through dataPosition to the first lot of its group.
				final AuctionLotSummaryEntry entry = entries.get(dataPosition(position));

				// The group's lot count is shown only when the lot has a group entry.
				if (entry.getAuctionElbeTia() != null) {
					((LotGroupViewHolder) holder).count.setText((context.getString(R.string.timed_group_bidding_count, entry.getAuctionElbeTia().getAuctionLotCount())));
				}

				LotGroupViewHolder lotRowViewHolder = (LotGroupViewHolder) holder;

				AuctionSummaryEntry auction = entry.getAuction();

				int isTimedAuction = auction != null && auction.isTimedAuction() ? 1 : 0;
				final TextView timeLeftView = lotRowViewHolder.timeLeft;

				if (timeLeftView != null) {
					// The countdown is visible and ticking only for an active lot with extended
					// time in a timed auction. Otherwise the timer stops and the view is hidden.
					if (isTimedAuction == 1 && entry.hasExtendedTime() && entry.isActive()) {
						timeLeftView.setText(context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(entry.getTimeLeftInMillis(), false)));
						timeLeftView.setVisibility(View.VISIBLE);
						lotRowViewHolder.timer = startTimer(timeLeftView, lotRowViewHolder.timer, entry);
					} else {
						cancelTimer(lotRowViewHolder.timer);
						timeLeftView.setVisibility(View.GONE);
					}
				}
			} else {
				super.bindHolder(holder, position);
			}
		}
	}

	/**
	 * Applies the group header countdown rule to ordinary lot rows, so both kinds of row show time
	 * left under the same conditions.
	 */
	@Override
	public void bindTimer(final LotViewHolder holder, final AuctionLotSummaryEntry entry, final AuctionSummaryEntry auction) {
		int isTimedAuction = auction != null && auction.isTimedAuction() ? 1 : 0;
		final TextView timeLeftView = holder.timeLeft;

		if (timeLeftView != null) {
			if (isTimedAuction == 1 && entry.hasExtendedTime() && entry.isActive()) {
				timeLeftView.setText(context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(entry.getTimeLeftInMillis(), false)));
				timeLeftView.setVisibility(View.VISIBLE);
				holder.timer = startTimer(timeLeftView, holder.timer, entry);
			} else {
				cancelTimer(holder.timer);
				timeLeftView.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public LotRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LotRowViewHolder holder;
		if (viewType == 1) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lot_auctiondetails_header, parent, false);
			holder = new AuctionHeaderViewHolder(this, view);
		} else if (viewType == 10) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lot_empty_view, parent, false);
			holder = new EmptyViewHolder(this, view);
		} else if (viewType == 11) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_lot_empty_view_full, parent, false);
			holder = new EmptyViewHolder(this, view);
		} else if (viewType == 2) {
			final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			RowLotItemGroupHeaderBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_lot_item_group_header, parent, false, null);
			// Falls back to a new ColorManager from the context when the application or branding
			// controller is missing.
			ColorManager colorManager = BaseApplication.getAppInstance() != null && BaseApplication.getAppInstance().getBrandingController() != null ? BaseApplication.getAppInstance().getBrandingController().getColorManager() : null;
			if (colorManager == null)
				colorManager = new ColorManager(context);
			binding.setColorManager(colorManager);
			View view = binding.getRoot();
			holder = new LotGroupViewHolder(this, view);
		} else {
			holder = super.onCreateViewHolder(parent, viewType);
		}
		return holder;
	}

	/**
	 * Lots not in a group get an empty key and no header, but they reset groupId, so a group that
	 * resumes after them gets a new header. Fake lots are skipped without resetting it. Positions
	 * add the headers placed so far, including -1: lots g1, g1, ungrouped, g2 give {-1, 1, 5}.
	 */
	public void computeHeaders() {
		headerPositions.clear();
		headerPositions.add(-1); // -1 stands for the auction details row at the top of the list.
		String groupId = null;
		for (int i = 0; i < entries.size(); i++) {

			AuctionLotSummaryEntry lot = entries.get(i);
			if (lot.isFake()) {
				continue;
			}
			String lgid = "";
			if (lot.isInGroup()) {
				lgid = lot.getAuctionElbeTia().getId();
			}
			if (!TextUtils.isEmpty(lgid)) {
				if (!lgid.equals(groupId)) {
					headerPositions.add(headerPositions.size() + i);
				}
			}
			groupId = lgid;
		}
	}

	@Override
	public void onDataChanged() {
		computeHeaders();
	}

	@Override
	public void cancelTimer(CountDownTimer timer) {
		if (timer != null) {
			timer.cancel();
		}
	}

	@Override
	public int headerCount() {
		// Counts every header position including the -1 entry, plus whatever the superclass
		// reports.
		return headerPositions == null ? 0 : headerPositions.size() + super.headerCount();
	}

	@Override
	public int toDataPosition(final int position) {
		return dataPosition(position);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
		// onCreateViewHolder only ever returns LotRowViewHolder instances, so this cast holds and
		// all binding goes through bindHolder.
		bindHolder((LotRowViewHolder) holder, pos);
	}

}
