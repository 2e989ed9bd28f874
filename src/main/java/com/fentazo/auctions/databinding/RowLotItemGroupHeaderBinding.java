/*
 * Declares the group header row's title text and fragment container together with its ColorManager
 * variable, and provides static ways to inflate row_lot_item_group_header or wrap an existing view
 * of it. A subclass maps the layout, casts the two views and passes them to the constructor, which
 * stores them as public final fields. The subclass implements setColorManager, and getColorManager
 * returns the stored value. Short overloads add the default DataBindingComponent and forward to
 * the deprecated ones that call ViewDataBinding with this layout's id.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the row_lot_item_group_header layout: its views with ids and its variables.
 */
public abstract class RowLotItemGroupHeaderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final TextView lblGroupTitle;

  /**
   * Bindable, and null until a subclass setter writes it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Receives the two views pre-cast from the subclass's slot array.
   */
  protected RowLotItemGroupHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer,
      TextView lblGroupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.lblGroupTitle = lblGroupTitle;
  }

  /**
   * The subclass decides whether setting the manager schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false gives the row root's layout params without adding it.
    return ViewDataBinding.<RowLotItemGroupHeaderBinding>inflateInternal(inflater, R.layout.row_lot_item_group_header, root, attachToRoot, component);
  }

  @NonNull
  public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so no container layout params apply.
    return ViewDataBinding.<RowLotItemGroupHeaderBinding>inflateInternal(inflater, R.layout.row_lot_item_group_header, null, false, component);
  }

  public static RowLotItemGroupHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLotItemGroupHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches or creates the binding for a view of this layout and casts it to this type.
    return (RowLotItemGroupHeaderBinding)bind(component, view, R.layout.row_lot_item_group_header);
  }
}
