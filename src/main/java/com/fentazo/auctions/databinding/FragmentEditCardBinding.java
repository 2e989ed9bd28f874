/*
 * Declares the edit-card screen's binding contract: card image and name, owner-name input, expiry
 * month and year spinners, delete and submit buttons, a billing-address block with an address
 * view, and a switch for reusing the shipping address. A color manager is held for the concrete
 * subclass, and the static helpers inflate or bind the fragment_edit_card layout, filling in the
 * default component for the short forms.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Binding base for the fragment_edit_card layout: its views with ids and its variables.
 */
public abstract class FragmentEditCardBinding extends ViewDataBinding {
  @NonNull
  public final AddressView addressView;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final Button editCardBtnDelete;

  @NonNull
  public final Button editCardBtnSubmit;

  @NonNull
  public final TextView editCardName;

  @NonNull
  public final EditText editCardOwnerName;

  /**
   * Month and year are separate spinners; their contents are not set by this binding.
   */
  @NonNull
  public final Spinner editCardSpinnerMonth;

  @NonNull
  public final Spinner editCardSpinnerYear;

  @NonNull
  public final TextView lblAddressLabel;

  @NonNull
  public final LinearLayout llBillingAddress;

  @NonNull
  public final LinearLayout llBillingShipping;

  /**
   * A Switch whose checked state callers read directly, since no binding expression here tracks
   * it.
   */
  @NonNull
  public final Switch registrationUseShippingAddress;

  /**
   * Held for the subclass; getColorManager returns whatever it last stored, or null.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Twelve views arrive in this fixed order and are each assigned once to a final field; the
   * subclass's casts must follow the same order.
   */
  protected FragmentEditCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressView addressView,
      ImageView cardImage,
      Button editCardBtnDelete,
      Button editCardBtnSubmit,
      TextView editCardName,
      EditText editCardOwnerName,
      Spinner editCardSpinnerMonth,
      Spinner editCardSpinnerYear,
      TextView lblAddressLabel,
      LinearLayout llBillingAddress,
      LinearLayout llBillingShipping,
      Switch registrationUseShippingAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.cardImage = cardImage;
    this.editCardBtnDelete = editCardBtnDelete;
    this.editCardBtnSubmit = editCardBtnSubmit;
    this.editCardName = editCardName;
    this.editCardOwnerName = editCardOwnerName;
    this.editCardSpinnerMonth = editCardSpinnerMonth;
    this.editCardSpinnerYear = editCardSpinnerYear;
    this.lblAddressLabel = lblAddressLabel;
    this.llBillingAddress = llBillingAddress;
    this.llBillingShipping = llBillingShipping;
    this.registrationUseShippingAddress = registrationUseShippingAddress;
  }

  /**
   * Concrete subclasses decide whether a new manager schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and defers to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_edit_card under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so the returned tree is detached.
    return ViewDataBinding.<FragmentEditCardBinding>inflateInternal(inflater, R.layout.fragment_edit_card, null, false, component);
  }

  /**
   * Wraps an already-inflated view tree instead of inflating a new one.
   */
  public static FragmentEditCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_edit_card.
    return (FragmentEditCardBinding)bind(component, view, R.layout.fragment_edit_card);
  }
}
