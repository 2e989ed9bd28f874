/*
 * Declares the seven views with ids in the view_item_shipping_address layout, among them an
 * AddressView and a Switch, and provides static factories for the binding. It also holds two
 * variables, ConfigurationManager and ColorManager. Each variable has an abstract setter for a
 * subclass and a getter that returns the stored field, null until set. Component-free inflate and
 * bind forms fetch DataBindingUtil.getDefaultComponent() and forward to deprecated forms that pass
 * R.layout.view_item_shipping_address to ViewDataBinding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_item_shipping_address layout: its views with ids and its variables.
 */
public abstract class ViewItemShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final TextView lblShippingAddressHeader;

  @NonNull
  public final LinearLayout linearPickupOnly;

  @NonNull
  public final LinearLayout linearShippingAddress;

  @NonNull
  public final TextView pickupAddressText;

  @NonNull
  public final LinearLayout regLinearPickupMyPurchase;

  /**
   * The platform android.widget.Switch, so its API is that class's.
   */
  @NonNull
  public final Switch regSwitchPickMyPurchase;

  /**
   * The two variables are independent fields; setting one leaves the other untouched.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Seven views in field order. The three LinearLayouts and the two TextViews share types, so
   * their order is checked only by position.
   */
  protected ViewItemShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressView addressView,
      TextView lblShippingAddressHeader,
      LinearLayout linearPickupOnly,
      LinearLayout linearShippingAddress,
      TextView pickupAddressText,
      LinearLayout regLinearPickupMyPurchase,
      Switch regSwitchPickMyPurchase) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.lblShippingAddressHeader = lblShippingAddressHeader;
    this.linearPickupOnly = linearPickupOnly;
    this.linearShippingAddress = linearShippingAddress;
    this.pickupAddressText = pickupAddressText;
    this.regLinearPickupMyPurchase = regLinearPickupMyPurchase;
    this.regSwitchPickMyPurchase = regSwitchPickMyPurchase;
  }

  /**
   * Left to the subclass; the getter below only reads the field and does no lookup.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ViewItemShippingAddressBinding>inflateInternal(inflater, R.layout.view_item_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the view is returned detached.
    return ViewDataBinding.<ViewItemShippingAddressBinding>inflateInternal(inflater, R.layout.view_item_shipping_address, null, false, component);
  }

  public static ViewItemShippingAddressBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from view_item_shipping_address.
    return (ViewItemShippingAddressBinding)bind(component, view, R.layout.view_item_shipping_address);
  }
}
