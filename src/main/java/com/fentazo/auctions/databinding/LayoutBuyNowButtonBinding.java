/*
 * Declares the typed handle for the layout_buy_now_button layout: a button, two AppCompatTextViews
 * for header and price, and a bindable color manager whose setter the implementing class provides.
 * Inflating with a parent, inflating without one and binding an existing view all route to
 * ViewDataBinding with this layout's resource id. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent().
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the layout_buy_now_button layout: its views with ids and its variables.
 */
public abstract class LayoutBuyNowButtonBinding extends ViewDataBinding {
  /**
   * Public and final, so callers reach the button directly and it never changes after
   * construction.
   */
  @NonNull
  public final Button btnBuyNow;

  @NonNull
  public final AppCompatTextView textBuyNowHeader;

  @NonNull
  public final AppCompatTextView textBuyNowPrice;

  @Bindable
  protected ColorManager mColorManager;

  protected LayoutBuyNowButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuyNow,
      AppCompatTextView textBuyNowHeader,
      AppCompatTextView textBuyNowPrice) {
    // The parent keeps the root and component; the subclass passes 0 observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuyNow = btnBuyNow;
    this.textBuyNowHeader = textBuyNowHeader;
    this.textBuyNowPrice = textBuyNowPrice;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutBuyNowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyNowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBuyNowButtonBinding>inflateInternal(inflater, R.layout.layout_buy_now_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBuyNowButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBuyNowButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent view and no attaching, so the caller adds the returned root wherever it belongs.
    return ViewDataBinding.<LayoutBuyNowButtonBinding>inflateInternal(inflater, R.layout.layout_buy_now_button, null, false, component);
  }

  public static LayoutBuyNowButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBuyNowButtonBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating a fresh one.
    return (LayoutBuyNowButtonBinding)bind(component, view, R.layout.layout_buy_now_button);
  }
}
