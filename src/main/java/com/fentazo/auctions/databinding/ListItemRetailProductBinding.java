/*
 * Gives typed access to the product image, title and price views of a retail product row, plus a
 * bindable ColorManager. It also provides the static inflate and bind factories for that layout.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_retail_product. That call returns the concrete subclass, which sets these
 * fields through the protected constructor.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the list_item_retail_product layout: its views with ids and its variables.
 */
public abstract class ListItemRetailProductBinding extends ViewDataBinding {
  /**
   * Final and set once from the subclass's mapped views, so the same ImageView is returned for the
   * binding's lifetime.
   */
  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblProductPrice;

  @NonNull
  public final TextView lblProductTitle;

  /**
   * Stays null until setColorManager is called; the getter returns it as stored.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views arrive in name order (image, price, title), while the subclass takes them from slots in
   * layout order.
   */
  protected ListItemRetailProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProduct,
      TextView lblProductPrice,
      TextView lblProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
    this.lblProductPrice = lblProductPrice;
    this.lblProductTitle = lblProductTitle;
  }

  /**
   * The subclass implements this and decides whether a rebind follows.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component. The row is added to root only when attachToRoot is
    // true; otherwise root just provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemRetailProductBinding>inflateInternal(inflater, R.layout.list_item_retail_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemRetailProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemRetailProductBinding>inflateInternal(inflater, R.layout.list_item_retail_product, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated list_item_retail_product layout.
   */
  public static ListItemRetailProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemRetailProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemRetailProductBinding)bind(component, view, R.layout.list_item_retail_product);
  }
}
