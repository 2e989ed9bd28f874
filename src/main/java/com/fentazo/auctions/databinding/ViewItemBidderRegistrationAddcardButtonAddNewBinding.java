/*
 * Declares the typed handle for the view_item_bidder_registration_addcard_button_add_new layout,
 * which exposes a single Button and a bindable ColorManager. Callers get an instance from the
 * static factories. The inflate overloads load the layout from resources, and the bind overloads
 * wrap a hierarchy that is already inflated. Each path ends in ViewDataBinding with this layout's
 * id and a cast to this type. A concrete subclass finds the button, passes it in and implements
 * setColorManager.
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
 * Binding base for the view_item_bidder_registration_addcard_button_add_new layout: its views with ids and its variables.
 */
public abstract class ViewItemBidderRegistrationAddcardButtonAddNewBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned, since the field is final.
   */
  @NonNull
  public final Button btnAddNew;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells the superclass how many observable fields to track.
   */
  protected ViewItemBidderRegistrationAddcardButtonAddNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAddNew) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddNew = btnAddNew;
  }

  /**
   * Implemented by the concrete subclass, which decides whether a new value triggers a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Null until a ColorManager has been set.
    return mColorManager;
  }

  @NonNull
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the button layout is also added to root; with false, root only
    // supplies layout parameters.
    return ViewDataBinding.<ViewItemBidderRegistrationAddcardButtonAddNewBinding>inflateInternal(inflater, R.layout.view_item_bidder_registration_addcard_button_add_new, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent via the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attach false are fixed, so the caller must add the returned root to a
    // container.
    return ViewDataBinding.<ViewItemBidderRegistrationAddcardButtonAddNewBinding>inflateInternal(inflater, R.layout.view_item_bidder_registration_addcard_button_add_new, null, false, component);
  }

  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemBidderRegistrationAddcardButtonAddNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this layout's resource.
    return (ViewItemBidderRegistrationAddcardButtonAddNewBinding)bind(component, view, R.layout.view_item_bidder_registration_addcard_button_add_new);
  }
}
