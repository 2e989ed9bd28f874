/*
 * Gives typed access to the view_max_spendable layout: one label plus a ColorManager variable.
 * Instances come only from the static inflate and bind methods. Those without a component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one, and those in turn give
 * ViewDataBinding the layout id. A subclass supplies setColorManager; getColorManager just returns
 * the protected field that setter fills.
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
 * Binding base for the view_max_spendable layout: its views with ids and its variables.
 */
public abstract class ViewMaxSpendableBinding extends ViewDataBinding {
  /**
   * Final and assigned once from the view the subclass passes in, so it always points at the same
   * label.
   */
  @NonNull
  public final TextView lblMaxSpendable;

  /**
   * Null until the subclass setter stores a value; getColorManager returns whatever was stored
   * last.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected ViewMaxSpendableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblMaxSpendable) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblMaxSpendable = lblMaxSpendable;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMaxSpendableBinding>inflateInternal(inflater, R.layout.view_max_spendable, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMaxSpendableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached; the caller has to place it
    // in a hierarchy.
    return ViewDataBinding.<ViewMaxSpendableBinding>inflateInternal(inflater, R.layout.view_max_spendable, null, false, component);
  }

  public static ViewMaxSpendableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMaxSpendableBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the base result to this class only succeeds for a view inflated from
    // view_max_spendable.
    return (ViewMaxSpendableBinding)bind(component, view, R.layout.view_max_spendable);
  }
}
