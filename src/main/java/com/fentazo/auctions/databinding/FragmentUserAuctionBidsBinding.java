/*
 * Declares the typed handle for the auction-bids screen: a RecyclerView list, a ProgressBar loader
 * and one bindable ColorManager. A concrete subclass fills the two view fields through the
 * protected constructor and supplies setColorManager; getColorManager only reads the protected
 * field. The static inflate and bind methods create or wrap a view tree from this layout and
 * return it as this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_user_auction_bids layout: its views with ids and its variables.
 */
public abstract class FragmentUserAuctionBidsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar loader;

  /**
   * Returned by getColorManager and assigned by the subclass's setColorManager.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentUserAuctionBidsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list,
      ProgressBar loader) {
    // The subclass passes 0 here, so the binding watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.loader = loader;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the two-argument form, both using the same layout id;
    // only this one lets the caller choose a parent and whether to attach to it.
    return ViewDataBinding.<FragmentUserAuctionBidsBinding>inflateInternal(inflater, R.layout.fragment_user_auction_bids, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAuctionBidsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAuctionBidsBinding>inflateInternal(inflater, R.layout.fragment_user_auction_bids, null, false, component);
  }

  public static FragmentUserAuctionBidsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserAuctionBidsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a tree from fragment_user_auction_bids; the result
    // is cast to this type.
    return (FragmentUserAuctionBidsBinding)bind(component, view, R.layout.fragment_user_auction_bids);
  }
}
