/*
 * Declares the view_choice_mode_selection_bid_and_timer_container binding: two text views for the
 * current bid and the remaining time, the ColorManager variable, and static inflate and bind entry
 * points. Each inflate overload reaches ViewDataBinding.inflateInternal with this layout's id, and
 * the forms without a component fill in DataBindingUtil's default one; the subclass decides what
 * setting the ColorManager does.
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
 * Binding base for the view_choice_mode_selection_bid_and_timer_container layout: its views with ids and its variables.
 */
public abstract class ViewChoiceModeSelectionBidAndTimerContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCurrentBid;

  @NonNull
  public final TextView textTimeLeft;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells the library how many observable fields to track; the subclass passes 0.
   */
  protected ViewChoiceModeSelectionBidAndTimerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCurrentBid,
      TextView textTimeLeft) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCurrentBid = textCurrentBid;
    this.textTimeLeft = textTimeLeft;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewChoiceModeSelectionBidAndTimerContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_bid_and_timer_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The same layout inflated with no parent and not attached; the caller must place the root in
    // a container itself.
    return ViewDataBinding.<ViewChoiceModeSelectionBidAndTimerContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_bid_and_timer_container, null, false, component);
  }

  public static ViewChoiceModeSelectionBidAndTimerContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChoiceModeSelectionBidAndTimerContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view instead of inflating one; the returned binding is cast to this type.
    return (ViewChoiceModeSelectionBidAndTimerContainerBinding)bind(component, view, R.layout.view_choice_mode_selection_bid_and_timer_container);
  }
}
