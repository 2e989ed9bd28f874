/*
 * Exposes typed references to the views of the row_calendar_event layout together with a bindable
 * ColorManager. Static inflate and bind entry points all resolve to R.layout.row_calendar_event
 * through ViewDataBinding. The concrete subclass passes in the views, which are stored once in
 * final fields. The color manager lives in a protected field that the subclass setter writes and
 * getColorManager reads.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the row_calendar_event layout: its views with ids and its variables.
 */
public abstract class RowCalendarEventBinding extends ViewDataBinding {
  @NonNull
  public final View badgeDateFrom;

  @NonNull
  public final View badgeDateTo;

  @NonNull
  public final View badgeDivider;

  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final TextView lblDateDayOfMonth;

  @NonNull
  public final TextView lblDateDayOfWeek;

  @NonNull
  public final TextView lblHeader;

  @NonNull
  public final TextView lblInfo;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewingInfo;

  @NonNull
  public final View timedAuctionBadge;

  /**
   * Holds the current ColorManager; it may be null until a value is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The view arguments follow the field order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected RowCalendarEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeDateFrom,
      View badgeDateTo,
      View badgeDivider,
      ImageView imgAuctionType,
      TextView lblDateDayOfMonth,
      TextView lblDateDayOfWeek,
      TextView lblHeader,
      TextView lblInfo,
      TextView lblLocation,
      TextView lblMonth,
      TextView lblTimeLeft,
      TextView lblTitle,
      TextView lblViewingInfo,
      View timedAuctionBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeDateFrom = badgeDateFrom;
    this.badgeDateTo = badgeDateTo;
    this.badgeDivider = badgeDivider;
    this.imgAuctionType = imgAuctionType;
    this.lblDateDayOfMonth = lblDateDayOfMonth;
    this.lblDateDayOfWeek = lblDateDayOfWeek;
    this.lblHeader = lblHeader;
    this.lblInfo = lblInfo;
    this.lblLocation = lblLocation;
    this.lblMonth = lblMonth;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.lblViewingInfo = lblViewingInfo;
    this.timedAuctionBadge = timedAuctionBadge;
  }

  /**
   * Abstract so that the concrete binding controls how a new value is stored and whether it
   * triggers a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Uses the default binding component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_calendar_event and returns the binding that matches that layout id,
    // cast to this type.
    return ViewDataBinding.<RowCalendarEventBinding>inflateInternal(inflater, R.layout.row_calendar_event, root, attachToRoot, component);
  }

  @NonNull
  public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowCalendarEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<RowCalendarEventBinding>inflateInternal(inflater, R.layout.row_calendar_event, null, false, component);
  }

  /**
   * Wraps a row view that has already been inflated, using the default binding component.
   */
  public static RowCalendarEventBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowCalendarEventBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed by the layout id, so view must be the root of a row_calendar_event
    // hierarchy for the cast to hold.
    return (RowCalendarEventBinding)bind(component, view, R.layout.row_calendar_event);
  }
}
