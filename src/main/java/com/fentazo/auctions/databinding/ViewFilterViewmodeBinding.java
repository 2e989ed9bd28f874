/*
 * Declares the typed handle for the view_filter_viewmode layout: two ImageView fields for the grid
 * and list buttons, a bindable ColorManager and static factories. The factories either inflate the
 * layout or wrap a view that is already inflated. Every factory ends in ViewDataBinding's
 * inflateInternal or bind with this layout's id. The concrete subclass looks up the views and
 * implements the setter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_filter_viewmode layout: its views with ids and its variables.
 */
public abstract class ViewFilterViewmodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnViewModeGrid;

  @NonNull
  public final ImageView btnViewModeList;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The subclass has already found both views, so each final field is assigned once here and never
   * changes afterwards.
   */
  protected ViewFilterViewmodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnViewModeGrid,
      ImageView btnViewModeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnViewModeGrid = btnViewModeGrid;
    this.btnViewModeList = btnViewModeList;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component when the caller gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewFilterViewmodeBinding>inflateInternal(inflater, R.layout.view_filter_viewmode, root, attachToRoot, component);
  }

  @NonNull
  public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewFilterViewmodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a hierarchy itself.
    return ViewDataBinding.<ViewFilterViewmodeBinding>inflateInternal(inflater, R.layout.view_filter_viewmode, null, false, component);
  }

  public static ViewFilterViewmodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewFilterViewmodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from view_filter_viewmode; the generic bind returns a
    // ViewDataBinding, which this method casts to this type.
    return (ViewFilterViewmodeBinding)bind(component, view, R.layout.view_filter_viewmode);
  }
}
