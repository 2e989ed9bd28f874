/*
 * Typed base for the retail filters layout. It exposes an apply button and a filter RecyclerView
 * as final fields, plus a color manager that subclasses set. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and bind attaches to an existing view.
 * Overloads without a component argument use DataBindingUtil's default.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_retail_filters layout: its views with ids and its variables.
 */
public abstract class FragmentRetailFiltersBinding extends ViewDataBinding {
  @NonNull
  public final Button btnApply;

  /**
   * Nothing in this class sets an adapter or a layout manager on the list; that is left to
   * callers.
   */
  @NonNull
  public final RecyclerView filterList;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The button and the list arrive in alphabetical order and are stored once.
   */
  protected FragmentRetailFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnApply,
      RecyclerView filterList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnApply = btnApply;
    this.filterList = filterList;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<FragmentRetailFiltersBinding>inflateInternal(inflater, R.layout.fragment_retail_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no container layout parameters.
    return ViewDataBinding.<FragmentRetailFiltersBinding>inflateInternal(inflater, R.layout.fragment_retail_filters, null, false, component);
  }

  public static FragmentRetailFiltersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetailFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_retail_filters for this cast to hold.
    return (FragmentRetailFiltersBinding)bind(component, view, R.layout.fragment_retail_filters);
  }
}
