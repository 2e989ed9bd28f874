/*
 * Declares the typed handle for the layout_bid_lot_list_item layout: three TextViews found by id
 * and a bindable color manager whose setter the implementing class supplies. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout's resource, and the bind
 * overloads wrap a view that is already inflated. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the layout_bid_lot_list_item layout: its views with ids and its variables.
 */
public abstract class LayoutBidLotListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblCurrentBid;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblTitle;

  @Bindable
  protected ColorManager mColorManager;

  protected LayoutBidLotListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblCurrentBid,
      TextView lblLotNumber,
      TextView lblTitle) {
    // The local field count sizes the parent's table of observed fields; the implementing class
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.lblCurrentBid = lblCurrentBid;
    this.lblLotNumber = lblLotNumber;
    this.lblTitle = lblTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the new view is not
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBidLotListItemBinding>inflateInternal(inflater, R.layout.layout_bid_lot_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBidLotListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBidLotListItemBinding>inflateInternal(inflater, R.layout.layout_bid_lot_list_item, null, false, component);
  }

  public static LayoutBidLotListItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBidLotListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutBidLotListItemBinding)bind(component, view, R.layout.layout_bid_lot_list_item);
  }
}
