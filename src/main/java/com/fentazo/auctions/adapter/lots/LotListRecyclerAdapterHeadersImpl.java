/*
 * Lot list adapter that inserts a header row before each run of consecutive lots from the same
 * auction. computeHeaders rebuilds the set of header positions whenever entries are added or the
 * data changes. dataPosition subtracts the headers before a position to find the lot behind it, so
 * header rows and lot rows index the same entry list. Header rows are inflated through data
 * binding and show the auction title, a date and location subtitle chosen by build rules, and, for
 * started timed auctions, a countdown; every other row type goes to the superclass.
 */
package com.fentazo.auctions.adapter.lots;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.databinding.RowLotItemHeaderBinding;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.AuctionSummaryEntry;
import com.fentazo.auctions.svc.node.RegistrationEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DateUtils;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Utils;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Locale;

import lots.LotHeaderViewHolder;
import lots.LotListRecyclerAdapter;
import app.lots.LotRowViewHolder;

public class LotListRecyclerAdapterHeadersImpl extends LotListRecyclerAdapter {
	/**
	 * Adapter positions of header rows in insertion order. computeHeaders adds them in ascending
	 * order, which lets dataPosition stop scanning at the first value that is not below the
	 * position.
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
		// Example: with headers at {0, 3}, position 4 counts two headers and maps to entry 2. The
		// header at 3 counts only one header, so it also maps to entry 2, the first lot of its
		// group.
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
	public void addEntry(AuctionLotSummaryEntry entry) {
		super.addEntry(entry);
		// Recomputes the whole header set after each addition, so every add rescans all entries.
		computeHeaders();
	}

	@Override
	public int getItemCount() {
		int count = headerPositions == null? 0 : headerPositions.size();
		int entryCount = (entries == null? 0 : entries.size());
		// With no entries, one row remains for the empty screen, plus any headers. For example, 5
		// lots in 2 auctions give 7 rows.
		return (entryCount == 0? 1 : entryCount) + count;
	}

	@Override
	public int getItemViewType(int position) {
		if (entries == null || (entries.size() == 0 && position == 0)) {
			// empty screen
			return 11;
		} else if (headerPositions.contains(position)) {
			// group header
			return 2;
		}
		// lot row
		return 0;
	}

	@Override
	public void bindHolder(@NonNull LotRowViewHolder holder, int position) {
		if (holder instanceof LotHeaderViewHolder) {
			// Under this brand flag, premium layouts show the auction title over a location and
			// date line. With a custom menu background the title becomes the timed or live label
			// and the subtitle shows the end time. Otherwise the subtitle is the truncated
			// description rendered from HTML.
			if (DefaultBuildRules.getInstance().isBonhamsBrand()) {
				final AuctionLotSummaryEntry entry = entries.get(dataPosition(position));
				LotHeaderViewHolder lotHeaderViewHolder = (LotHeaderViewHolder) holder;
				lotHeaderViewHolder.title.setText(entry.getAuction().getTitle());

				if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
					String location = entry.getAuction().getLocationName();
					// Without a location name, the subtitle is just the full start date.
					String dateText = location != null ? String.format("%1$s / %2$s", location, DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime())) : String.format("%1$s", DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime()));
					lotHeaderViewHolder.subtitle.setText(dateText);
				} else {
					if (DefaultBuildRules.getInstance().isUsingCustomMenuBackground()) {
						if (entry.isTimedAuction())
							lotHeaderViewHolder.title.setText(context.getString(R.string.auction_type_timed));
						else {
							lotHeaderViewHolder.title.setText(context.getResources().getString(R.string.auction_type_live));
						}
						// Falls back to the auction title when the lot has no end time.
						Date auctionDate = entry.getEndTime();
						if (auctionDate != null) {
							lotHeaderViewHolder.subtitle.setText(DateUtils.convertDateToFullString(auctionDate));
						} else {
							lotHeaderViewHolder.subtitle.setText(entry.getAuction().getTitle());
						}
					} else {
						lotHeaderViewHolder.subtitle.setText(Utils.getStringFromHtml(entry.getAuction().getTruncatedDescription()));
					}
				}
			} else if (entries != null && !entries.isEmpty()) {
				final AuctionLotSummaryEntry entry = entries.get(dataPosition(position));

				AuctionSummaryEntry auction = entry.getAuction();
				if (auction != null) {
					LotHeaderViewHolder lotHeaderViewHolder = (LotHeaderViewHolder) holder;
					lotHeaderViewHolder.title.setText(!TextUtils.isEmpty(entry.getAuction().getTitle()) ? entry.getAuction().getTitle() : "");
					String subtitle = "";

					String location = entry.getAuction().getLocationName();
					if (location != null) {
						if (DefaultBuildRules.getInstance().hasPremiumLayout()) {
							// On premium layouts the bid count comes from the user's registration
							// for this auction. It is inserted only when above zero, giving "date
							// • N BIDS • location".
							RegistrationEntry registeredAuction = BaseApplication.getAppInstance().getUserController().getRegistrationEntry(entry.getAuction().getId());
							if (registeredAuction != null && (registeredAuction.getBidsCount() > 0)) {
								String lotCountText = String.valueOf(registeredAuction.getBidsCount());
								subtitle = String.format(Locale.getDefault(), "%1$s \u2022 %2$s BIDS \u2022 %3$s", DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime()), lotCountText, location);
							} else {
								subtitle = String.format("%1$s \u2022 %2$s", DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime()), location);
							}
						} else {
							subtitle = String.format("%1$s \u2022 %2$s", DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime()), location);
						}
					} else {
						subtitle = String.format("%1$s", DateUtils.convertDateToFullDateString(entry.getAuction().getStartTime()));
					}
					lotHeaderViewHolder.subtitle.setText(subtitle);

					if (entry.getAuction().isTimedAuction() && entry.getAuction().isStarted()) {
						Date startTime = entry.getAuction().getStartTime();
						TextView timeLeftArea = lotHeaderViewHolder.timeLeft;
						if (startTime != null) {
							Date endTime = null;
							// The extended end time is used only when the auction extends and the
							// build rule asks for it. Otherwise the end time is the start time
							// plus the duration; for example, a 10:00 start with a two-hour
							// duration ends at 12:00.
							if (entry.getAuction().isExtendByAuction() && DefaultBuildRules.getInstance().isUsingExtendedEndTimeInHeader()) {
								endTime = new Date(entry.getAuction().getExtendedEndTime().getTime());
							} else {
								endTime = new Date(startTime.getTime() + entry.getAuction().getDurationInMillis());
							}
							long timeLeft = endTime.getTime() - Calendar.getInstance().getTimeInMillis();
							// An auction that has already ended, or a lot without a timed-auction
							// bid, gets an empty time-left text instead of a hidden view.
							if (timeLeft >= 0 && entry.getTimedAuctionBid() != null) {
								AuctionSummaryEntry currentAuction = entry.getAuction();
								int isTimedAuction = currentAuction != null && currentAuction.isTimedAuction() ? 1 : 0;
								if (timeLeftArea != null) {
									if (isTimedAuction == 0 || entry.getTimedAuctionBid() == null || !entry.isActive()) {
										cancelTimer(lotHeaderViewHolder.timer);
										timeLeftArea.setVisibility(View.GONE);
									} else {
										timeLeftArea.setText(context.getString(R.string.item_review_time_left, DateUtils.convertDateToTimeLeftString(entry.getTimeLeftInMillis(), false)));
										timeLeftArea.setVisibility(View.VISIBLE);
										// Keeping the returned timer in the holder lets a later
										// rebind or hide cancel it.
										lotHeaderViewHolder.timer = startTimer(timeLeftArea, lotHeaderViewHolder.timer, entry);
									}
								}
							} else {
								timeLeftArea.setText("");
							}
						} else {
							cancelTimer(lotHeaderViewHolder.timer);
							timeLeftArea.setVisibility(View.GONE);
						}
					}
				}
			}
		} else {
			super.bindHolder(holder, position);
		}
	}

	@Override
	public LotRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LotRowViewHolder holder;
		if (viewType == 2) {
			final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
			RowLotItemHeaderBinding binding = DataBindingUtil.inflate(layoutInflater, R.layout.row_lot_item_header, parent, false, null);
			// Uses the branding controller's ColorManager when the application and its controller
			// exist, otherwise a new one built from the context, so the binding always receives a
			// color manager.
			ColorManager colorManager = BaseApplication.getAppInstance() != null && BaseApplication.getAppInstance().getBrandingController() != null ? BaseApplication.getAppInstance().getBrandingController().getColorManager() : null;
			if (colorManager == null)
				colorManager = new ColorManager(context);
			binding.setColorManager(colorManager);
			View view = binding.getRoot();
			holder = new LotHeaderViewHolder(this, view);
		} else {
			holder = super.onCreateViewHolder(parent, viewType);
		}
		return holder;
	}

	public void computeHeaders() {
		// Fake lots are skipped and not counted by i. A header goes before the first real lot and
		// wherever the auction id changes, and its position adds the headers already placed. For
		// example, auctions A, A, B give headers at 0 and 1+2=3.
		headerPositions.clear();
		String gid = null;
		int i = 0;
		for (AuctionLotSummaryEntry lot : entries) {
			if (lot.isFake()) {
				continue;
			}
			String lgid = lot.getAuction().getId();
			if (gid == null) {
				headerPositions.add(i);
			} else if (!gid.equals(lgid)) {
				headerPositions.add(headerPositions.size() + i);
			}
			gid = lgid;
			i++;
		}
	}

	@Override
	public void onDataChanged() {
		computeHeaders();
	}

	@Override
	public int headerCount() {
		if(headerPositions == null) {
			return 0;
		}
		return headerPositions.size();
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
