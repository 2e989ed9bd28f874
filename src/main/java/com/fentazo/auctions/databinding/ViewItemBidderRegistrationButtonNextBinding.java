/*
 * Declares the views and variables of the view_item_bidder_registration_button_next layout, and
 * the static entry points that create a binding for it. Each inflate or bind overload without a
 * component fetches DataBindingUtil.getDefaultComponent() and forwards to its deprecated twin.
 * That twin passes the layout id to ViewDataBinding.inflateInternal or bind and casts the result.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_item_bidder_registration_button_next layout: its views with ids and its variables.
 */
public abstract class ViewItemBidderRegistrationButtonNextBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * Set only through the abstract setColorManager a subclass provides; getColorManager returns
   * null until that happens.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount goes straight to ViewDataBinding; btnNext is stored once and never
   * reassigned.
   */
  protected ViewItemBidderRegistrationButtonNextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemBidderRegistrationButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemBidderRegistrationButtonNextBinding>inflateInternal(inflater, R.layout.view_item_bidder_registration_button_next, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemBidderRegistrationButtonNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the view comes back detached and without
    // parent layout parameters.
    return ViewDataBinding.<ViewItemBidderRegistrationButtonNextBinding>inflateInternal(inflater, R.layout.view_item_bidder_registration_button_next, null, false, component);
  }

  public static ViewItemBidderRegistrationButtonNextBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBidderRegistrationButtonNextBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_bidder_registration_button_next.
    return (ViewItemBidderRegistrationButtonNextBinding)bind(component, view, R.layout.view_item_bidder_registration_button_next);
  }
}
