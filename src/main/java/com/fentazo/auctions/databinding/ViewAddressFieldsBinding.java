/*
 * Abstract binding type for a block of address inputs: a country Spinner and three EditText
 * fields. The constructor stores each once in a public final field for direct access. Inflation
 * goes through ViewDataBinding.inflateInternal with R.layout.view_address_fields, either attached
 * to a given parent or detached, and bind wraps a view already built from that layout.
 * mColorManager holds the single variable, which subclasses assign through setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_address_fields layout: its views with ids and its variables.
 */
public abstract class ViewAddressFieldsBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerCountry;

  /**
   * Callers read and write the entered text directly on these fields; the binding itself sets no
   * text.
   */
  @NonNull
  public final EditText txtAddress;

  @NonNull
  public final EditText txtCity;

  @NonNull
  public final EditText txtPostalCode;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views are taken in alphabetical field order, with spinnerCountry first, whatever their order
   * in the layout.
   */
  protected ViewAddressFieldsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerCountry,
      EditText txtAddress,
      EditText txtCity,
      EditText txtPostalCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerCountry = spinnerCountry;
    this.txtAddress = txtAddress;
    this.txtCity = txtCity;
    this.txtPostalCode = txtPostalCode;
  }

  /**
   * Abstract, so the implementation decides whether setting the variable schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new view is added to root as well as given root's layout
    // params.
    return ViewDataBinding.<ViewAddressFieldsBinding>inflateInternal(inflater, R.layout.view_address_fields, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAddressFieldsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated detached: there is no parent and nothing is attached.
    return ViewDataBinding.<ViewAddressFieldsBinding>inflateInternal(inflater, R.layout.view_address_fields, null, false, component);
  }

  public static ViewAddressFieldsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAddressFieldsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id identifies which binding to build for view; the returned binding is cast to
    // this type.
    return (ViewAddressFieldsBinding)bind(component, view, R.layout.view_address_fields);
  }
}
