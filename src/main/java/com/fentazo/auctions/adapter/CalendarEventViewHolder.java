/*
 * Holds no logic. Every field starts null and is set by whoever inflates the row, so each field
 * must be assigned before it is read.
 */
package com.fentazo.auctions.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one calendar event row (row_calendar_event), kept as the row's tag by
 * CalendarEventAdapter.
 */
public final class CalendarEventViewHolder {
    public TextView titleView;
    public TextView viewingInfoView;
    public TextView infoView;
    public TextView locationView;
    public ImageView typeImageView;
    public View timedBadgeView;
    public TextView timeLeftView;
}
