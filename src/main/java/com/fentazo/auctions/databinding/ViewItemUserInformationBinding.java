/*
 * Declares the eight views with ids in the view_item_user_information layout, a ColorManager
 * variable, and static factories for the binding. The views are a CountryCodePicker from the
 * com.hbb20 library, a plain View, a RelativeLayout, a Spinner and four EditTexts. The constructor
 * assigns each view once, and the getter returns whatever ColorManager the subclass's setter
 * stored. Component-free factories fetch DataBindingUtil.getDefaultComponent() and forward to
 * deprecated forms that pass R.layout.view_item_user_information to ViewDataBinding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.hbb20.CountryCodePicker;

/**
 * Binding base for the view_item_user_information layout: its views with ids and its variables.
 */
public abstract class ViewItemUserInformationBinding extends ViewDataBinding {
  /**
   * Typed as CountryCodePicker, so this class needs that library to compile.
   */
  @NonNull
  public final CountryCodePicker countryPickerPhone;

  /**
   * Plain View type, so only generic View methods are reachable.
   */
  @NonNull
  public final View dividerCountryCodePicker;

  @NonNull
  public final RelativeLayout rlCountryCodePickerLayout;

  @NonNull
  public final Spinner spinnerTitle;

  @NonNull
  public final EditText txtCompanyName;

  @NonNull
  public final EditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Stays null until the subclass's setColorManager stores a value.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The four EditTexts share a type, so the compiler cannot catch a swap in their positional
   * order.
   */
  protected ViewItemUserInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CountryCodePicker countryPickerPhone,
      View dividerCountryCodePicker,
      RelativeLayout rlCountryCodePickerLayout,
      Spinner spinnerTitle,
      EditText txtCompanyName,
      EditText txtFirstName,
      EditText txtLastName,
      EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countryPickerPhone = countryPickerPhone;
    this.dividerCountryCodePicker = dividerCountryCodePicker;
    this.rlCountryCodePickerLayout = rlCountryCodePickerLayout;
    this.spinnerTitle = spinnerTitle;
    this.txtCompanyName = txtCompanyName;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPhoneNumber = txtPhoneNumber;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps root and attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewItemUserInformationBinding>inflateInternal(inflater, R.layout.view_item_user_information, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemUserInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached.
    return ViewDataBinding.<ViewItemUserInformationBinding>inflateInternal(inflater, R.layout.view_item_user_information, null, false, component);
  }

  public static ViewItemUserInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemUserInformationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from view_item_user_information.
    return (ViewItemUserInformationBinding)bind(component, view, R.layout.view_item_user_information);
  }
}
