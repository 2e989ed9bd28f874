/*
 * Gives typed access to the views with ids in the view_sellprocess_dimensions layout (a
 * LinearLayout, a Switch and three DecimalEditText inputs) and to a ColorManager variable.
 * Instances come from the inflate overloads, which inflate the layout, or from bind, which wraps a
 * view already inflated from it; ViewDataBinding builds the concrete subclass on both paths. The
 * overloads without a component pass DataBindingUtil's default component on. The subclass stores
 * the variable through the abstract setter, and this base already answers onFieldChange with
 * false.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.DecimalEditText;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_sellprocess_dimensions layout: its views with ids and its variables.
 */
public abstract class ViewSellprocessDimensionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerDepth;

  @NonNull
  public final Switch switchMeasure;

  /**
   * The three DecimalEditText fields share one type, so they are told apart only by which
   * constructor argument fills them.
   */
  @NonNull
  public final DecimalEditText txtDimensionDepth;

  @NonNull
  public final DecimalEditText txtDimensionHeight;

  @NonNull
  public final DecimalEditText txtDimensionWidth;

  /**
   * Null until the subclass setter first stores a value; getColorManager returns it as is.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views arrive in alphabetical order of their ids. Because three parameters share a type,
   * swapping them in a subclass call would still compile but would put each input in the wrong
   * field.
   */
  protected ViewSellprocessDimensionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerDepth,
      Switch switchMeasure,
      DecimalEditText txtDimensionDepth,
      DecimalEditText txtDimensionHeight,
      DecimalEditText txtDimensionWidth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerDepth = containerDepth;
    this.switchMeasure = switchMeasure;
    this.txtDimensionDepth = txtDimensionDepth;
    this.txtDimensionHeight = txtDimensionHeight;
    this.txtDimensionWidth = txtDimensionWidth;
  }

  /**
   * The layout observes no fields, so no change is ever handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSellprocessDimensionsBinding>inflateInternal(inflater, R.layout.view_sellprocess_dimensions, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessDimensionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root element's layout parameters from a parent are not applied
    // and the returned root is not attached.
    return ViewDataBinding.<ViewSellprocessDimensionsBinding>inflateInternal(inflater, R.layout.view_sellprocess_dimensions, null, false, component);
  }

  public static ViewSellprocessDimensionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSellprocessDimensionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSellprocessDimensionsBinding)bind(component, view, R.layout.view_sellprocess_dimensions);
  }
}
