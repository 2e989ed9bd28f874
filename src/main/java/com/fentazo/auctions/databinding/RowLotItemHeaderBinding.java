/*
 * Declares the single header text view and the ColorManager variable of the lot header row, plus
 * static entry points that inflate row_lot_item_header or wrap a view already inflated from it.
 * The constructor stores the view that a subclass mapped from the layout. setColorManager is left
 * to the subclass, and getColorManager returns whatever that setter stored. Plain overloads fill
 * in the default DataBindingComponent and forward to the deprecated variants, which call
 * ViewDataBinding with this layout's id.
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
 * Binding base for the row_lot_item_header layout: its views with ids and its variables.
 */
public abstract class RowLotItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblHeader;

  /**
   * Bindable, and null until a subclass setter writes it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * lblHeader arrives already cast by the subclass.
   */
  protected RowLotItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblHeader = lblHeader;
  }

  /**
   * The subclass decides whether a new manager marks the binding dirty.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false gives the row root's layout params without adding it.
    return ViewDataBinding.<RowLotItemHeaderBinding>inflateInternal(inflater, R.layout.row_lot_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the root gets no container layout params.
    return ViewDataBinding.<RowLotItemHeaderBinding>inflateInternal(inflater, R.layout.row_lot_item_header, null, false, component);
  }

  public static RowLotItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLotItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view of this layout, cast to this type.
    return (RowLotItemHeaderBinding)bind(component, view, R.layout.row_lot_item_header);
  }
}
