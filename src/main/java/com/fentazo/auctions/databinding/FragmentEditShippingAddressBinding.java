/*
 * Declares the edit-shipping-address screen's binding contract: one save button exposed as a final
 * field and two bindable variables, a color manager and a configuration manager. Each is stored by
 * the concrete subclass through its abstract setter and read back through a getter. The static
 * helpers inflate or bind the fragment_edit_shipping_address layout.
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
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_edit_shipping_address layout: its views with ids and its variables.
 */
public abstract class FragmentEditShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final Button editShippingAddressSave;

  /**
   * Null until set; the two variables are independent, so setting one leaves the other as it was.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Only the save button has an id-backed field; the subclass passes it here.
   */
  protected FragmentEditShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button editShippingAddressSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editShippingAddressSave = editShippingAddressSave;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * A second abstract setter, so a subclass must handle both variables.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  /**
   * Returns the last stored configuration manager, or null.
   */
  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form: default component, then the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Resolves to fragment_edit_shipping_address under root, attaching only if asked.
    return ViewDataBinding.<FragmentEditShippingAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach; the caller places the returned view.
    return ViewDataBinding.<FragmentEditShippingAddressBinding>inflateInternal(inflater, R.layout.fragment_edit_shipping_address, null, false, component);
  }

  public static FragmentEditShippingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts on the assumption that the view came from this layout.
    return (FragmentEditShippingAddressBinding)bind(component, view, R.layout.fragment_edit_shipping_address);
  }
}
