/*
 * Declares the typed handle for the layout_consignment_step_header_item layout: a step number
 * label, a step title label and a bindable color manager. The steps header includes this item
 * three times and holds each copy as one of these bindings, so the same fields and setter serve
 * every step. The static inflate and bind overloads route to ViewDataBinding with this layout's
 * resource id, defaulting the component through DataBindingUtil.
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
 * Binding base for the layout_consignment_step_header_item layout: its views with ids and its variables.
 */
public abstract class LayoutConsignmentStepHeaderItemBinding extends ViewDataBinding {
  /**
   * Final, so each field keeps the view found at construction.
   */
  @NonNull
  public final TextView lblStepNumber;

  @NonNull
  public final TextView lblStepTitle;

  /**
   * The steps header sets this for each included copy, through setColorManager, whenever its own
   * color manager changes or it is invalidated.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected LayoutConsignmentStepHeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblStepNumber,
      TextView lblStepTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblStepNumber = lblStepNumber;
    this.lblStepTitle = lblStepTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, leaving parent and attach handling to the four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutConsignmentStepHeaderItemBinding>inflateInternal(inflater, R.layout.layout_consignment_step_header_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutConsignmentStepHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutConsignmentStepHeaderItemBinding>inflateInternal(inflater, R.layout.layout_consignment_step_header_item, null, false, component);
  }

  public static LayoutConsignmentStepHeaderItemBinding bind(@NonNull View view) {
    // Wraps an already inflated step item view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutConsignmentStepHeaderItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutConsignmentStepHeaderItemBinding)bind(component, view, R.layout.layout_consignment_step_header_item);
  }
}
