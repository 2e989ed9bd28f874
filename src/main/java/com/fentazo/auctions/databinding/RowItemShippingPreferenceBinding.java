/*
 * Declares the three text views and the ColorManager variable of the shipping-preference row, with
 * static ways to inflate row_item_shipping_preference or to wrap a view already inflated from it.
 * A subclass maps the layout and passes the views into the constructor, which only stores them.
 * The subclass also owns setColorManager, while getColorManager here returns the stored value. The
 * short inflate and bind overloads add the default DataBindingComponent and forward to the
 * deprecated versions, which call into ViewDataBinding with this layout's id.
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
 * Binding base for the row_item_shipping_preference layout: its views with ids and its variables.
 */
public abstract class RowItemShippingPreferenceBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblShippingOption;

  @NonNull
  public final TextView lblTitle;

  /**
   * Bindable, and null until the subclass setter assigns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The views come pre-cast from the subclass's slot array, and _localFieldCount tells the base
   * class how many observable fields it tracks.
   */
  protected RowItemShippingPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEventDate,
      TextView lblShippingOption,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEventDate = lblEventDate;
    this.lblShippingOption = lblShippingOption;
    this.lblTitle = lblTitle;
  }

  /**
   * Whether assigning the manager schedules a rebind is left to the subclass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the row is measured with root's layout params but left unattached.
    return ViewDataBinding.<RowItemShippingPreferenceBinding>inflateInternal(inflater, R.layout.row_item_shipping_preference, root, attachToRoot, component);
  }

  @NonNull
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowItemShippingPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no container layout params are applied.
    return ViewDataBinding.<RowItemShippingPreferenceBinding>inflateInternal(inflater, R.layout.row_item_shipping_preference, null, false, component);
  }

  public static RowItemShippingPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowItemShippingPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view of this layout and casts it to this type.
    return (RowItemShippingPreferenceBinding)bind(component, view, R.layout.row_item_shipping_preference);
  }
}
