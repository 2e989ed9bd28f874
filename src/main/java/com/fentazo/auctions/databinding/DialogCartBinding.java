/*
 * Gives typed access to the dialog_cart layout: a RecyclerView for the list and a ProgressBar
 * loader, plus a ColorManager variable. The static inflate overloads load the layout by resource
 * id through ViewDataBinding.inflateInternal, and bind wraps a view that is already inflated. Both
 * return the concrete subclass, which passes the two views to this constructor. mColorManager is
 * filled by the subclass's setter and read back by getColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the dialog_cart layout: its views with ids and its variables.
 */
public abstract class DialogCartBinding extends ViewDataBinding {
  /**
   * List view from the dialog_cart_list id; set once in the constructor.
   */
  @NonNull
  public final RecyclerView dialogCartList;

  /**
   * Progress view from the loader id; set once in the constructor.
   */
  @NonNull
  public final ProgressBar loader;

  @Bindable
  protected ColorManager mColorManager;

  protected DialogCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dialogCartList,
      ProgressBar loader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogCartList = dialogCartList;
    this.loader = loader;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view that the caller must place itself.
    return ViewDataBinding.<DialogCartBinding>inflateInternal(inflater, R.layout.dialog_cart, null, false, component);
  }

  public static DialogCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCartBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from dialog_cart; the result is cast to this type.
    return (DialogCartBinding)bind(component, view, R.layout.dialog_cart);
  }
}
