/*
 * Gives typed access to the activity_user_auction_bids layout: the static inflate and bind methods
 * turn either the layout resource or an already inflated view into a binding that holds the one
 * view with an id and the ColorManager variable. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and bind ends in the library's
 * bind with the same id, so both paths produce the concrete subclass that fills these fields. The
 * subclass supplies setColorManager and writes mColorManager, and getColorManager reads it back.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_user_auction_bids layout: its views with ids and its variables.
 */
public abstract class ActivityUserAuctionBidsBinding extends ViewDataBinding {
  /**
   * Container view from the layout's fragment id; assigned once in the constructor and never
   * reassigned.
   */
  @NonNull
  public final FrameLayout fragment;

  @Bindable
  protected ColorManager mColorManager;

  protected ActivityUserAuctionBidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the library's default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserAuctionBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_bids, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is inflated detached and gets no layout params
    // from a parent.
    return ViewDataBinding.<ActivityUserAuctionBidsBinding>inflateInternal(inflater, R.layout.activity_user_auction_bids, null, false, component);
  }

  public static ActivityUserAuctionBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserAuctionBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this same layout resource.
    return (ActivityUserAuctionBidsBinding)bind(component, view, R.layout.activity_user_auction_bids);
  }
}
