/*
 * Gives callers typed access to every view with an id in layout_edit_shipping_address, plus a
 * ColorManager and a ConfigurationManager whose setters a subclass supplies. The static inflate
 * and bind methods are the ways to get an instance. The short forms pass DataBindingUtil's default
 * component to the longer forms, which ask ViewDataBinding to inflate the layout or bind an
 * existing view and then cast the result to this type. Every view field is assigned once in the
 * constructor, so callers reach the views without findViewById.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.hbb20.CountryCodePicker;

/**
 * Binding base for the layout_edit_shipping_address layout: its views with ids and its variables.
 */
public abstract class LayoutEditShippingAddressBinding extends ViewDataBinding {
  @NonNull
  public final CountryCodePicker countryPickerFax;

  @NonNull
  public final CountryCodePicker countryPickerPhone;

  /**
   * Held only as View, so code using it sees no narrower type; the same holds for
   * editShippingAddressUserinfoLayout.
   */
  @NonNull
  public final View editIdentificationReferences;

  @NonNull
  public final LinearLayout editShippingAddressAddressLayout;

  @NonNull
  public final AddressView editShippingAddressAddressView;

  @NonNull
  public final EditText editShippingAddressEmail;

  @NonNull
  public final EditText editShippingAddressName;

  @NonNull
  public final EditText editShippingAddressPhone;

  @NonNull
  public final EditText editShippingAddressSurname;

  @NonNull
  public final View editShippingAddressUserinfoLayout;

  @NonNull
  public final Spinner editShippingTitleSpinner;

  @NonNull
  public final EditText edtCountryCodePickerPhoneNumber;

  @NonNull
  public final IdentificationReferencesView identificationReferencesView;

  @NonNull
  public final LinearLayout llBirthYear;

  @NonNull
  public final RelativeLayout rlAddPhone;

  @NonNull
  public final Spinner spnBirthYear;

  @NonNull
  public final EditText txtCompanyName;

  @NonNull
  public final EditText txtFaxNumber;

  /**
   * Last value given to setColorManager, null until one is set; getColorManager returns it as is.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Like mColorManager, this is set through setConfigurationManager and read back by
   * getConfigurationManager.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields the binding
   * tracks. Each view parameter is stored in the field of the same name, so a subclass must pass
   * views in exactly this order.
   */
  protected LayoutEditShippingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryPickerFax,
      CountryCodePicker countryPickerPhone,
      View editIdentificationReferences,
      LinearLayout editShippingAddressAddressLayout,
      AddressView editShippingAddressAddressView,
      EditText editShippingAddressEmail,
      EditText editShippingAddressName,
      EditText editShippingAddressPhone,
      EditText editShippingAddressSurname,
      View editShippingAddressUserinfoLayout,
      Spinner editShippingTitleSpinner,
      EditText edtCountryCodePickerPhoneNumber,
      IdentificationReferencesView identificationReferencesView,
      LinearLayout llBirthYear,
      RelativeLayout rlAddPhone,
      Spinner spnBirthYear,
      EditText txtCompanyName,
      EditText txtFaxNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPickerFax = countryPickerFax;
    this.countryPickerPhone = countryPickerPhone;
    this.editIdentificationReferences = editIdentificationReferences;
    this.editShippingAddressAddressLayout = editShippingAddressAddressLayout;
    this.editShippingAddressAddressView = editShippingAddressAddressView;
    this.editShippingAddressEmail = editShippingAddressEmail;
    this.editShippingAddressName = editShippingAddressName;
    this.editShippingAddressPhone = editShippingAddressPhone;
    this.editShippingAddressSurname = editShippingAddressSurname;
    this.editShippingAddressUserinfoLayout = editShippingAddressUserinfoLayout;
    this.editShippingTitleSpinner = editShippingTitleSpinner;
    this.edtCountryCodePickerPhoneNumber = edtCountryCodePickerPhoneNumber;
    this.identificationReferencesView = identificationReferencesView;
    this.llBirthYear = llBirthYear;
    this.rlAddPhone = rlAddPhone;
    this.spnBirthYear = spnBirthYear;
    this.txtCompanyName = txtCompanyName;
    this.txtFaxNumber = txtFaxNumber;
  }

  /**
   * Abstract so the subclass decides whether setting the value also marks the binding dirty.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root, and
    // root also supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.layout_edit_shipping_address and returns the binding made for it, typed by
    // the explicit type argument.
    return ViewDataBinding.<LayoutEditShippingAddressBinding>inflateInternal(inflater, R.layout.layout_edit_shipping_address, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutEditShippingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutEditShippingAddressBinding>inflateInternal(inflater, R.layout.layout_edit_shipping_address, null, false, component);
  }

  public static LayoutEditShippingAddressBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutEditShippingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a ViewDataBinding for the view and this layout id; the cast
    // narrows it to this class.
    return (LayoutEditShippingAddressBinding)bind(component, view, R.layout.layout_edit_shipping_address);
  }
}
