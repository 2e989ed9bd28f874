/*
 * Declares the credit-card registration screen's binding contract, whose only exposed child is the
 * binding of an included add-card layout; the color manager is stored by the concrete subclass and
 * read back here. The inflate and bind helpers all target fragment_credit_card_reg.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_credit_card_reg layout: its views with ids and its variables.
 */
public abstract class FragmentCreditCardRegBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view, so callers reach the add-card views through it.
   */
  @NonNull
  public final LayoutAddCreditCardBinding addCreditCard;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The subclass supplies the nested binding from its mapped array before anything else is set.
   */
  protected FragmentCreditCardRegBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutAddCreditCardBinding addCreditCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCreditCard = addCreditCard;
  }

  /**
   * The concrete subclass also forwards the value to the nested binding on its next rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then takes the same path as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCreditCardRegBinding>inflateInternal(inflater, R.layout.fragment_credit_card_reg, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCreditCardRegBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<FragmentCreditCardRegBinding>inflateInternal(inflater, R.layout.fragment_credit_card_reg, null, false, component);
  }

  public static FragmentCreditCardRegBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCreditCardRegBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having come from fragment_credit_card_reg.
    return (FragmentCreditCardRegBinding)bind(component, view, R.layout.fragment_credit_card_reg);
  }
}
