/*
 * Declares the typed view handle for the fragment_placebid_v2 layout: the two included sub-layout
 * bindings and a bindable ColorManager variable. Callers get an instance from inflate or bind.
 * Both resolve this layout's resource id through the data binding library and return the concrete
 * subclass it creates. That subclass then pushes the ColorManager down into both included
 * bindings.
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
 * Binding base for the fragment_placebid_v2 layout: its views with ids and its variables.
 */
public abstract class FragmentPlacebidV2Binding extends ViewDataBinding {
  /**
   * Binding of the included max-spendable sub-layout. It is assigned once in the constructor from
   * the mapped slot.
   */
  @NonNull
  public final ViewMaxSpendableBinding maxSpendable;

  @NonNull
  public final ViewItemPlacebidBinding placebid;

  /**
   * getColorManager reads this field. Only the concrete subclass's setter writes it, and that
   * setter decides whether a rebind follows.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentPlacebidV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewMaxSpendableBinding maxSpendable,
      ViewItemPlacebidBinding placebid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxSpendable = maxSpendable;
    this.placebid = placebid;
  }

  /**
   * The concrete binding implements this: it sets a dirty bit and schedules a rebind that forwards
   * the value to both includes.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Short form that uses the process-wide default binding component, so any binding adapters
    // registered there are applied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with the same layout id. When attachToRoot is
    // false, the parent only supplies layout params.
    return ViewDataBinding.<FragmentPlacebidV2Binding>inflateInternal(inflater, R.layout.fragment_placebid_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlacebidV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated view stays detached and gets no
    // parent-derived layout params.
    return ViewDataBinding.<FragmentPlacebidV2Binding>inflateInternal(inflater, R.layout.fragment_placebid_v2, null, false, component);
  }

  public static FragmentPlacebidV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlacebidV2Binding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the library using the layout id, then narrows it to this type.
    return (FragmentPlacebidV2Binding)bind(component, view, R.layout.fragment_placebid_v2);
  }
}
