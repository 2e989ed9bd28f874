/*
 * Declares the typed handle for the add-credit-card form. It holds two Spinners for the expiry
 * month and year, EditTexts for the cardholder name, card number and CVV, and one bindable
 * ColorManager. A concrete subclass fills the fields through the protected constructor and
 * supplies setColorManager; getColorManager reads the field. The static inflate and bind methods
 * create or wrap a view tree from layout_add_credit_card.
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
 * Binding base for the layout_add_credit_card layout: its views with ids and its variables.
 */
public abstract class LayoutAddCreditCardBinding extends ViewDataBinding {
  /**
   * The fields hold the views themselves; no variable here carries form values, so entered text
   * and selections are read from these views directly.
   */
  @NonNull
  public final Spinner spinnerCreditCardExpirationMonth;

  @NonNull
  public final Spinner spinnerCreditCardExpirationYear;

  @NonNull
  public final EditText txtCardholderName;

  @NonNull
  public final EditText txtCreditCardCVV;

  @NonNull
  public final EditText txtCreditCardNumber;

  /**
   * Returned by getColorManager and assigned by the subclass's setColorManager.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameter order must match the subclass call. A swap of the two Spinners or of two of the
   * three EditTexts would still compile but would bind the wrong views.
   */
  protected LayoutAddCreditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerCreditCardExpirationMonth,
      Spinner spinnerCreditCardExpirationYear,
      EditText txtCardholderName,
      EditText txtCreditCardCVV,
      EditText txtCreditCardNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerCreditCardExpirationMonth = spinnerCreditCardExpirationMonth;
    this.spinnerCreditCardExpirationYear = spinnerCreditCardExpirationYear;
    this.txtCardholderName = txtCardholderName;
    this.txtCreditCardCVV = txtCreditCardCVV;
    this.txtCreditCardNumber = txtCreditCardNumber;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent and ends in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutAddCreditCardBinding>inflateInternal(inflater, R.layout.layout_add_credit_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAddCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<LayoutAddCreditCardBinding>inflateInternal(inflater, R.layout.layout_add_credit_card, null, false, component);
  }

  public static LayoutAddCreditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAddCreditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a tree from layout_add_credit_card; the result is
    // cast to this type.
    return (LayoutAddCreditCardBinding)bind(component, view, R.layout.layout_add_credit_card);
  }
}
