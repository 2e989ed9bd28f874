/*
 * Declares the view_auctioninfo_footer binding: the footer label found in the layout, the
 * ColorManager variable, and static inflate and bind entry points. All inflate overloads end in
 * ViewDataBinding.inflateInternal with this layout's id, and bind wraps a view that was already
 * inflated from it; the concrete subclass supplies setColorManager.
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
 * Binding base for the view_auctioninfo_footer layout: its views with ids and its variables.
 */
public abstract class ViewAuctioninfoFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView lblFooter;

  /**
   * Shared with the subclass, which writes it in setColorManager; getColorManager returns it, and
   * it is null until one is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected ViewAuctioninfoFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblFooter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblFooter = lblFooter;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds at call time, and none unless the app
    // has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAuctioninfoFooterBinding>inflateInternal(inflater, R.layout.view_auctioninfo_footer, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAuctioninfoFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root is left unattached and the caller adds it to a
    // container.
    return ViewDataBinding.<ViewAuctioninfoFooterBinding>inflateInternal(inflater, R.layout.view_auctioninfo_footer, null, false, component);
  }

  public static ViewAuctioninfoFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewAuctioninfoFooterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for the view; the result is then cast
    // to this type.
    return (ViewAuctioninfoFooterBinding)bind(component, view, R.layout.view_auctioninfo_footer);
  }
}
