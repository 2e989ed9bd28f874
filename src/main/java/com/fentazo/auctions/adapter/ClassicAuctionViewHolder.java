/*
 * Caches the views of one classic auction row, so a recycled row can be refilled without looking
 * its views up again. Every field starts null until the adapter that inflates the row assigns it.
 */
package com.fentazo.auctions.adapter;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.fentazo.auctions.ui.widget.NetworkImageView;

/**
 * Views of one classic auction row, kept as the row's tag, with the row's running countdown.
 */
public class ClassicAuctionViewHolder
{
    public NetworkImageView thumbnail;
    public TextView titleView;
    public TextView lotCountView;
    public TextView bidCountView;
    public TextView descriptionView;
    public TextView eventDateView;
    public TextView eventDateEndView;
    public TextView locationView;
    public Button addToCalendarButton;
    public TextView auctionTypeView;
    public ImageView auctionTypeImage;
    public TextView timeLeftView;
    public View prebiddingDateContainer;
    public TextView liveAuctionDateView;
    public TextView preBiddingDateView;
    public TextView verticalDividerView;
    public TextView liveIndicatorView;
    public Button joinLiveAuctionButton;
    public View liveNowBadge;
    public View timedAuctionBadge;
    /**
     * The timer belongs to the row. When the row is recycled for another auction, it must be
     * cancelled before a new one starts, or two countdowns write to the same time-left view.
     */
    public CountDownTimer countDownTimer;

    // premium rows
    public TextView auctionTypeLabel;
    public View liveBadge;
    public View realtimeBadge;
    public TextView closingDateLabel;
    public TextView eventDateLabel;
    public View locationContainer;
}
