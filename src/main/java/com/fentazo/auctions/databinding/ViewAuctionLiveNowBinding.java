/*
 * Abstract binding for a live-now badge. It exposes the badge's LinearLayout container, its
 * TextView label and a ProgressBar as final fields assigned once in the constructor. The static
 * inflate overloads create the badge through ViewDataBinding.inflateInternal with
 * R.layout.view_auction_live_now, either under a parent or detached, and bind wraps an existing
 * view from that layout. The ColorManager variable sits in mColorManager, and subclasses supply
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_auction_live_now layout: its views with ids and its variables.
 */
public abstract class ViewAuctionLiveNowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutLiveNowBadge;

  @NonNull
  public final TextView lblLiveNow;

  @NonNull
  public final ProgressBar progressBarLiveNowBadge;

  /**
   * Null until a subclass setter assigns it; getColorManager returns it unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views arrive in alphabetical order of field name: the layout, then the label, then the
   * progress bar.
   */
  protected ViewAuctionLiveNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layoutLiveNowBadge,
      TextView lblLiveNow,
      ProgressBar progressBarLiveNowBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutLiveNowBadge = layoutLiveNowBadge;
    this.lblLiveNow = lblLiveNow;
    this.progressBarLiveNowBadge = progressBarLiveNowBadge;
  }

  /**
   * Abstract, so each implementation decides what setting the variable triggers.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root gives the badge root's layout params, and attachToRoot true also adds it to
    // root.
    return ViewDataBinding.<ViewAuctionLiveNowBinding>inflateInternal(inflater, R.layout.view_auction_live_now, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuctionLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached, with no parent layout params.
    return ViewDataBinding.<ViewAuctionLiveNowBinding>inflateInternal(inflater, R.layout.view_auction_live_now, null, false, component);
  }

  public static ViewAuctionLiveNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAuctionLiveNowBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class for view, and the result is cast to this type.
    return (ViewAuctionLiveNowBinding)bind(component, view, R.layout.view_auction_live_now);
  }
}
