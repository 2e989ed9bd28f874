/*
 * Abstract binding for a layout made of two included menu items, each exposed as a
 * ViewMenuItemAlternativeBinding rather than as raw views. The constructor stores both child
 * bindings, and the implementation pushes the ColorManager on to them when it rebinds. Inflation
 * runs ViewDataBinding.inflateInternal with R.layout.view_alternative_upcomings_and_retail_items,
 * and bind wraps an existing view from that layout. mColorManager holds the variable set through
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_alternative_upcomings_and_retail_items layout: its views with ids and its variables.
 */
public abstract class ViewAlternativeUpcomingsAndRetailItemsBinding extends ViewDataBinding {
  /**
   * Child binding for the first include, giving callers its views and variables rather than a
   * plain View.
   */
  @NonNull
  public final ViewMenuItemAlternativeBinding menuItemAltUpcoming;

  /**
   * Child binding for the second include. It has the same type as menuItemAltUpcoming, so both
   * accept the same variables.
   */
  @NonNull
  public final ViewMenuItemAlternativeBinding menuItemRetail;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Takes the two child bindings in the order the implementation reads them from its slots,
   * upcoming first.
   */
  protected ViewAlternativeUpcomingsAndRetailItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMenuItemAlternativeBinding menuItemAltUpcoming,
      ViewMenuItemAlternativeBinding menuItemRetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuItemAltUpcoming = menuItemAltUpcoming;
    this.menuItemRetail = menuItemRetail;
  }

  /**
   * Abstract, so an implementation may also forward the value to both children.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding, including the child bindings for
    // the two includes.
    return ViewDataBinding.<ViewAlternativeUpcomingsAndRetailItemsBinding>inflateInternal(inflater, R.layout.view_alternative_upcomings_and_retail_items, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAlternativeUpcomingsAndRetailItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached.
    return ViewDataBinding.<ViewAlternativeUpcomingsAndRetailItemsBinding>inflateInternal(inflater, R.layout.view_alternative_upcomings_and_retail_items, null, false, component);
  }

  public static ViewAlternativeUpcomingsAndRetailItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAlternativeUpcomingsAndRetailItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class, and the result is cast to this type.
    return (ViewAlternativeUpcomingsAndRetailItemsBinding)bind(component, view, R.layout.view_alternative_upcomings_and_retail_items);
  }
}
