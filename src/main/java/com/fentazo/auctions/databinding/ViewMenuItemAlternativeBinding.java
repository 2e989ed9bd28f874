/*
 * Gives typed access to the view_menu_item_alternative layout: a single label and a ColorManager
 * variable. Callers obtain an instance through the static inflate and bind methods. Each short
 * overload adds DataBindingUtil.getDefaultComponent() and defers to the overload taking a
 * component, which passes the layout id to ViewDataBinding. Subclasses implement setColorManager,
 * which fills the protected field that getColorManager returns.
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
 * Binding base for the view_menu_item_alternative layout: its views with ids and its variables.
 */
public abstract class ViewMenuItemAlternativeBinding extends ViewDataBinding {
  /**
   * Final label reference set once in the constructor; it never changes for this binding.
   */
  @NonNull
  public final TextView lblMenuItem;

  /**
   * Protected so the subclass setter can write it; null until that setter is called.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected ViewMenuItemAlternativeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblMenuItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblMenuItem = lblMenuItem;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMenuItemAlternativeBinding>inflateInternal(inflater, R.layout.view_menu_item_alternative, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewMenuItemAlternativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the returned root is not attached anywhere until the
    // caller adds it.
    return ViewDataBinding.<ViewMenuItemAlternativeBinding>inflateInternal(inflater, R.layout.view_menu_item_alternative, null, false, component);
  }

  public static ViewMenuItemAlternativeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewMenuItemAlternativeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class is valid only when the view was inflated from
    // view_menu_item_alternative.
    return (ViewMenuItemAlternativeBinding)bind(component, view, R.layout.view_menu_item_alternative);
  }
}
