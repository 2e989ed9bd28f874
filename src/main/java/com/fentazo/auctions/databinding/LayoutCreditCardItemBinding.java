/*
 * Declares the typed handle for the layout_credit_card_item layout: a card number label, a radio
 * button and a bindable color manager whose setter the implementing class supplies. Inflating with
 * or without a parent and binding an existing view all go through ViewDataBinding with this
 * layout's resource id. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the layout_credit_card_item layout: its views with ids and its variables.
 */
public abstract class LayoutCreditCardItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblCardNumber;

  /**
   * Public and final, so callers reach the radio button directly and it never changes after
   * construction.
   */
  @NonNull
  public final RadioButton radioCard;

  @Bindable
  protected ColorManager mColorManager;

  protected LayoutCreditCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblCardNumber,
      RadioButton radioCard) {
    // The parent keeps the root and component; the count says how many fields it observes.
    super(_bindingComponent, _root, _localFieldCount);
    this.lblCardNumber = lblCardNumber;
    this.radioCard = radioCard;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the parent only supplies layout params; with true the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCreditCardItemBinding>inflateInternal(inflater, R.layout.layout_credit_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutCreditCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the caller to attach the returned root.
    return ViewDataBinding.<LayoutCreditCardItemBinding>inflateInternal(inflater, R.layout.layout_credit_card_item, null, false, component);
  }

  public static LayoutCreditCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCreditCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned for this layout's resource id to this type.
    return (LayoutCreditCardItemBinding)bind(component, view, R.layout.layout_credit_card_item);
  }
}
