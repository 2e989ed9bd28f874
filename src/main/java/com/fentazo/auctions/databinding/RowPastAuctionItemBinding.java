/*
 * Abstract binding type for a past-auction row, exposing thirteen views: four badge views held as
 * plain View, an ImageView, a NetworkImageView thumbnail and seven TextViews. A subclass passes
 * them once to the constructor, which stores each in a final field, so callers reach the views
 * directly without findViewById. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with R.layout.row_past_auction_item. bind wraps a view already built from that layout. The
 * ColorManager variable is stored in mColorManager and written only by the subclass setter.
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
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the row_past_auction_item layout: its views with ids and its variables.
 */
public abstract class RowPastAuctionItemBinding extends ViewDataBinding {
  /**
   * Held as plain View like the other badge fields, so only View methods are available without a
   * cast.
   */
  @NonNull
  public final View auctionBadge;

  @NonNull
  public final View badgeDateFrom;

  @NonNull
  public final View badgeDateTo;

  @NonNull
  public final View badgeDivider;

  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblDateDayOfMonth;

  @NonNull
  public final TextView lblDateDayOfWeek;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblLotCount;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblTitle;

  /**
   * Starts null; getColorManager returns whatever the last setColorManager call stored.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The view parameters follow in alphabetical
   * order by field name, and each is stored as given without null checks.
   */
  protected RowPastAuctionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View auctionBadge,
      View badgeDateFrom,
      View badgeDateTo,
      View badgeDivider,
      ImageView imgAuctionType,
      NetworkImageView imgThumbnail,
      TextView lblAuctionType,
      TextView lblDateDayOfMonth,
      TextView lblDateDayOfWeek,
      TextView lblDescription,
      TextView lblLotCount,
      TextView lblMonth,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.auctionBadge = auctionBadge;
    this.badgeDateFrom = badgeDateFrom;
    this.badgeDateTo = badgeDateTo;
    this.badgeDivider = badgeDivider;
    this.imgAuctionType = imgAuctionType;
    this.imgThumbnail = imgThumbnail;
    this.lblAuctionType = lblAuctionType;
    this.lblDateDayOfMonth = lblDateDayOfMonth;
    this.lblDateDayOfWeek = lblDateDayOfWeek;
    this.lblDescription = lblDescription;
    this.lblLotCount = lblLotCount;
    this.lblMonth = lblMonth;
    this.lblTitle = lblTitle;
  }

  /**
   * Abstract, so whether assigning a ColorManager schedules a rebind is left to each
   * implementation.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so any DataBindingComponent set through DataBindingUtil
    // applies to this row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowPastAuctionItemBinding>inflateInternal(inflater, R.layout.row_past_auction_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the view is created detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowPastAuctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflater cannot apply parent layout params, so the row root's layout_
    // attributes have no parent to take effect against.
    return ViewDataBinding.<RowPastAuctionItemBinding>inflateInternal(inflater, R.layout.row_past_auction_item, null, false, component);
  }

  public static RowPastAuctionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowPastAuctionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to create for view; the
    // returned base type is then cast to RowPastAuctionItemBinding.
    return (RowPastAuctionItemBinding)bind(component, view, R.layout.row_past_auction_item);
  }
}
