/*
 * Declares the lot results screen's one view with an id, a FrameLayout named fragment, and its
 * colorManager variable. Static inflate and bind entry points all use the activity_lot_results
 * layout, and the concrete subclass fills the field and implements the setter.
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
 * Binding base for the activity_lot_results layout: its views with ids and its variables.
 */
public abstract class ActivityLotResultsBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never null.
   */
  @NonNull
  public final FrameLayout fragment;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The subclass passes the view from its slot 1; _localFieldCount is the count of watched
   * observable fields.
   */
  protected ActivityLotResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * attachToRoot works as with LayoutInflater: when false, root only gives layout parameters.
   */
  @NonNull
  public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLotResultsBinding>inflateInternal(inflater, R.layout.activity_lot_results, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with DataBindingUtil's default component.
   */
  @NonNull
  public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLotResultsBinding>inflateInternal(inflater, R.layout.activity_lot_results, null, false, component);
  }

  /**
   * The view must be the root of an activity_lot_results layout.
   */
  public static ActivityLotResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLotResultsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLotResultsBinding)bind(component, view, R.layout.activity_lot_results);
  }
}
