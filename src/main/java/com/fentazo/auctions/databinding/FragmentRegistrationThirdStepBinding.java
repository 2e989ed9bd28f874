/*
 * Typed base for the third registration step's layout. It exposes the form's checkboxes, text and
 * card fields, expiry spinners, shipping switch, address widget, next control and an included
 * payment-method binding as final fields. The protected constructor receives them in a fixed order
 * and stores each one once. The static inflate overloads create instances through
 * ViewDataBinding.inflateInternal with this layout's id, and bind attaches to an existing view;
 * both fall back to DataBindingUtil's default component when none is given. The color manager is
 * held here but written only through the abstract setter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_registration_third_step layout: its views with ids and its variables.
 */
public abstract class FragmentRegistrationThirdStepBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox age;

  @NonNull
  public final TextView lblAddressLabel;

  @NonNull
  public final TextView lblScanCreditCard;

  /**
   * This holds a nested binding, not a View, so its views are reached through it. The
   * implementation forwards the color manager, invalidation, pending checks and the lifecycle
   * owner to it.
   */
  @NonNull
  public final ViewPreferredPaymentMethodBinding prefPaymentMethod;

  @NonNull
  public final AddressView regAddressView;

  /**
   * Typed as a plain View, so only View methods such as click listeners and enablement are
   * available without a cast.
   */
  @NonNull
  public final View regBtnNext;

  /**
   * This is android.widget.Switch, so any code that casts or replaces it must use that class.
   */
  @NonNull
  public final Switch registrationUseShippingAddress;

  @NonNull
  public final Spinner spinnerCreditCardExpirationMonth;

  @NonNull
  public final Spinner spinnerCreditCardExpirationYear;

  @NonNull
  public final CheckBox terms;

  @NonNull
  public final TextView termsMessage;

  @NonNull
  public final EditText txtCardholderName;

  @NonNull
  public final EditText txtCreditCardCVV;

  @NonNull
  public final EditText txtCreditCardNumber;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Arguments arrive alphabetically by field name and must line up with the subclass's casts of
   * its bindings array. Swapping two arguments of the same type, such as the two spinners or the
   * three EditTexts, would still compile but would wire the wrong views.
   */
  protected FragmentRegistrationThirdStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox age,
      TextView lblAddressLabel,
      TextView lblScanCreditCard,
      ViewPreferredPaymentMethodBinding prefPaymentMethod,
      AddressView regAddressView,
      View regBtnNext,
      Switch registrationUseShippingAddress,
      Spinner spinnerCreditCardExpirationMonth,
      Spinner spinnerCreditCardExpirationYear,
      CheckBox terms,
      TextView termsMessage,
      EditText txtCardholderName,
      EditText txtCreditCardCVV,
      EditText txtCreditCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.lblAddressLabel = lblAddressLabel;
    this.lblScanCreditCard = lblScanCreditCard;
    this.prefPaymentMethod = prefPaymentMethod;
    this.regAddressView = regAddressView;
    this.regBtnNext = regBtnNext;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
    this.spinnerCreditCardExpirationMonth = spinnerCreditCardExpirationMonth;
    this.spinnerCreditCardExpirationYear = spinnerCreditCardExpirationYear;
    this.terms = terms;
    this.termsMessage = termsMessage;
    this.txtCardholderName = txtCardholderName;
    this.txtCreditCardCVV = txtCreditCardCVV;
    this.txtCreditCardNumber = txtCreditCardNumber;
  }

  /**
   * Abstract, so the implementation decides how a new value marks the binding dirty and reaches
   * the nested payment binding.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRegistrationThirdStepBinding>inflateInternal(inflater, R.layout.fragment_registration_third_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationThirdStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view has no parent and no container layout
    // parameters.
    return ViewDataBinding.<FragmentRegistrationThirdStepBinding>inflateInternal(inflater, R.layout.fragment_registration_third_step, null, false, component);
  }

  public static FragmentRegistrationThirdStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationThirdStepBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_registration_third_step for this cast to hold.
    return (FragmentRegistrationThirdStepBinding)bind(component, view, R.layout.fragment_registration_third_step);
  }
}
