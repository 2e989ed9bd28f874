/*
 * Gives typed access to the views of the fragment_global_registration layout and holds two
 * bindable variables, a ColorManager and a ConfigurationManager. Callers get an instance only
 * through the static inflate and bind methods. Each of them picks a binding component, which is
 * the default one unless a component is passed, and hands R.layout.fragment_global_registration to
 * ViewDataBinding. A subclass then fills the final view fields through the protected constructor
 * and supplies the two abstract setters. The getters return the protected fields as they stand, so
 * they give null until something assigns them.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_global_registration layout: its views with ids and its variables.
 */
public abstract class FragmentGlobalRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final CheckBox checkboxFirst;

  @NonNull
  public final CheckBox checkboxSecond;

  @NonNull
  public final TextView labelCheckboxFirst;

  @NonNull
  public final TextView labelCheckboxSecond;

  @NonNull
  public final TextView lblAddressLabel;

  /**
   * The billing and shipping addresses are two instances of the same AddressView type. The
   * constructor tells them apart only by argument position, so swapping those two arguments would
   * swap the fields without any error.
   */
  @NonNull
  public final AddressView regBillingAddressView;

  @NonNull
  public final AddressView regShippingAddressView;

  @NonNull
  public final Switch registrationUseShippingAddress;

  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final EditText txtEmail;

  /**
   * Unlike the other text inputs, this one is typed as AppCompatEditText, so whatever supplies it
   * must pass a view of that type.
   */
  @NonNull
  public final AppCompatEditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * The bindable variables are protected so that a subclass setter can assign them. Like any
   * unassigned object field, they start as null.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * _root is the binding's root view and goes to ViewDataBinding together with _localFieldCount.
   * Each view argument is stored in the field of the same name, so a subclass must pass them in
   * exactly this parameter order.
   */
  protected FragmentGlobalRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister,
      CheckBox checkboxFirst,
      CheckBox checkboxSecond,
      TextView labelCheckboxFirst,
      TextView labelCheckboxSecond,
      TextView lblAddressLabel,
      AddressView regBillingAddressView,
      AddressView regShippingAddressView,
      Switch registrationUseShippingAddress,
      NestedScrollView rootScrollView,
      Spinner spinnerTitle,
      EditText txtEmail,
      AppCompatEditText txtFirstName,
      EditText txtLastName,
      EditText txtPassword,
      EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.labelCheckboxFirst = labelCheckboxFirst;
    this.labelCheckboxSecond = labelCheckboxSecond;
    this.lblAddressLabel = lblAddressLabel;
    this.regBillingAddressView = regBillingAddressView;
    this.regShippingAddressView = regShippingAddressView;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
    this.rootScrollView = rootScrollView;
    this.spinnerTitle = spinnerTitle;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPassword = txtPassword;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  /**
   * This setter is abstract, so how the new ColorManager is stored, and whether storing it
   * schedules a rebind, is left to the subclass.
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

  /**
   * This is the non-deprecated entry point. It substitutes DataBindingUtil.getDefaultComponent()
   * and defers to the four-argument overload, so both paths end in the same inflateInternal call.
   */
  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id under root, attaches the result to root only when
    // attachToRoot is true, and returns it typed by the explicit type argument.
    return ViewDataBinding.<FragmentGlobalRegistrationBinding>inflateInternal(inflater, R.layout.fragment_global_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGlobalRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent and false for attachToRoot. The returned tree is
    // therefore detached, and the caller must add binding.getRoot() to a parent itself.
    return ViewDataBinding.<FragmentGlobalRegistrationBinding>inflateInternal(inflater, R.layout.fragment_global_registration, null, false, component);
  }

  public static FragmentGlobalRegistrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGlobalRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that binding this layout id yields a FragmentGlobalRegistrationBinding. The
    // view is expected to be the root of an inflated fragment_global_registration layout.
    return (FragmentGlobalRegistrationBinding)bind(component, view, R.layout.fragment_global_registration);
  }
}
