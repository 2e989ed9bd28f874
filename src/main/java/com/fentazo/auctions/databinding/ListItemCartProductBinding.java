/*
 * Gives typed access to the product image, title and price views of a cart product row, plus a
 * bindable ColorManager. It also supplies the static inflate and bind factories for that row
 * layout. Each factory resolves to ViewDataBinding.inflateInternal or bind with
 * R.layout.list_item_cart_product. That call returns the concrete subclass, which fills these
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
 * Binding base for the list_item_cart_product layout: its views with ids and its variables.
 */
public abstract class ListItemCartProductBinding extends ViewDataBinding {
  /**
   * Final, and assigned once from the subclass's view array, so the reference never changes for
   * this binding.
   */
  @NonNull
  public final ImageView imgProduct;

  @NonNull
  public final TextView lblProductPrice;

  @NonNull
  public final TextView lblProductTitle;

  /**
   * Null until setColorManager runs; getColorManager returns it unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * View arguments come in name order (image, price, title), which differs from the layout slot
   * order the subclass reads them from.
   */
  protected ListItemCartProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgProduct,
      TextView lblProductPrice,
      TextView lblProductTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProduct = imgProduct;
    this.lblProductPrice = lblProductPrice;
    this.lblProductTitle = lblProductTitle;
  }

  /**
   * Implemented by the subclass, which decides whether storing the value triggers a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. attachToRoot decides whether the new row is added to
    // root or only takes its layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemCartProductBinding>inflateInternal(inflater, R.layout.list_item_cart_product, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given and nothing is attached, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemCartProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemCartProductBinding>inflateInternal(inflater, R.layout.list_item_cart_product, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated list_item_cart_product layout.
   */
  public static ListItemCartProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemCartProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemCartProductBinding)bind(component, view, R.layout.list_item_cart_product);
  }
}
