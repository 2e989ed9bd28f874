/*
 * Gives typed access to the dialog_empty_cart layout, whose one view with an id is the
 * lblEmptyCart text view, along with a ColorManager variable. The static inflate methods load the
 * layout through ViewDataBinding.inflateInternal, and bind wraps an existing view. Both resolve to
 * the concrete subclass, which supplies the text view to this constructor. The subclass implements
 * setColorManager by writing mColorManager, and getColorManager returns that field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the dialog_empty_cart layout: its views with ids and its variables.
 */
public abstract class DialogEmptyCartBinding extends ViewDataBinding {
  /**
   * Text view from the lblEmptyCart id; final and set once.
   */
  @NonNull
  public final TextView lblEmptyCart;

  @Bindable
  protected ColorManager mColorManager;

  protected DialogEmptyCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmptyCart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmptyCart = lblEmptyCart;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogEmptyCartBinding>inflateInternal(inflater, R.layout.dialog_empty_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEmptyCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: no parent and no attachment.
    return ViewDataBinding.<DialogEmptyCartBinding>inflateInternal(inflater, R.layout.dialog_empty_cart, null, false, component);
  }

  public static DialogEmptyCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogEmptyCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from the dialog_empty_cart layout.
    return (DialogEmptyCartBinding)bind(component, view, R.layout.dialog_empty_cart);
  }
}
