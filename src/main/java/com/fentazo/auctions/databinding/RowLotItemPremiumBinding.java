/*
 * Abstract binding type for a premium lot row. It exposes the thumbnail and five labels as final
 * fields, set once by the constructor from views a subclass supplies. All static inflate overloads
 * end in ViewDataBinding.inflateInternal with R.layout.row_lot_item_premium, while the bind
 * overloads wrap a view that is already inflated. The shorter forms fill in
 * DataBindingUtil.getDefaultComponent(). The ColorManager variable is held in mColorManager, which
 * only subclasses write, through setColorManager.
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
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the row_lot_item_premium layout: its views with ids and its variables.
 */
public abstract class RowLotItemPremiumBinding extends ViewDataBinding {
  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final TextView lblCurrentBid;

  @NonNull
  public final TextView lblEstimate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  /**
   * Read by getColorManager; stays null until a subclass setter assigns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Parameters come in alphabetical order of field name. A subclass must pass each view in this
   * order, whatever order it found them in.
   */
  protected RowLotItemPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NetworkImageView imgThumbnail,
      TextView lblCurrentBid,
      TextView lblEstimate,
      TextView lblLotNumber,
      TextView lblTimeLeft,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgThumbnail = imgThumbnail;
    this.lblCurrentBid = lblCurrentBid;
    this.lblEstimate = lblEstimate;
    this.lblLotNumber = lblLotNumber;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
  }

  /**
   * Abstract, so each implementation decides whether setting the variable marks anything dirty.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root lets the inflater apply the parent's layout params; when attachToRoot is true,
    // the new view is also added to root.
    return ViewDataBinding.<RowLotItemPremiumBinding>inflateInternal(inflater, R.layout.row_lot_item_premium, root, attachToRoot, component);
  }

  @NonNull
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowLotItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row is inflated detached and gets no parent
    // layout params.
    return ViewDataBinding.<RowLotItemPremiumBinding>inflateInternal(inflater, R.layout.row_lot_item_premium, null, false, component);
  }

  public static RowLotItemPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowLotItemPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding.bind which binding class to build for view; the returned
    // ViewDataBinding is then cast to this type.
    return (RowLotItemPremiumBinding)bind(component, view, R.layout.row_lot_item_premium);
  }
}
