/*
 * Exposes typed references to the views of the row_classicauction_item_premium layout, with the
 * included view_live_now layout exposed as a ViewLiveNowBinding. It also holds a bindable
 * ColorManager. Its fields and entry points mirror the classic row binding, but every inflate and
 * bind path resolves through ViewDataBinding using R.layout.row_classicauction_item_premium. The
 * concrete subclass passes in the views and implements setColorManager.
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
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the row_classicauction_item_premium layout: its views with ids and its variables.
 */
public abstract class RowClassicauctionItemPremiumBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final NetworkImageView imgThumbnail;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  /**
   * The include is a binding object, so a color manager can be passed down to it and its bindings
   * can run.
   */
  @NonNull
  public final ViewLiveNowBinding liveNowBadge;

  /**
   * Holds the current ColorManager; getColorManager returns it as is, null included.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The view arguments follow the field order; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected RowClassicauctionItemPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgAuctionType,
      NetworkImageView imgThumbnail,
      TextView lblAuctionType,
      TextView lblDescription,
      TextView lblEventDate,
      TextView lblTimeLeft,
      TextView lblTitle,
      ViewLiveNowBinding liveNowBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgAuctionType = imgAuctionType;
    this.imgThumbnail = imgThumbnail;
    this.lblAuctionType = lblAuctionType;
    this.lblDescription = lblDescription;
    this.lblEventDate = lblEventDate;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.liveNowBadge = liveNowBadge;
  }

  /**
   * Abstract so that the concrete binding can mark the value dirty and schedule a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; root only supplies layout parameters unless attachToRoot
    // is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.row_classicauction_item_premium and returns the binding that matches that
    // layout id, cast to this type.
    return ViewDataBinding.<RowClassicauctionItemPremiumBinding>inflateInternal(inflater, R.layout.row_classicauction_item_premium, root, attachToRoot, component);
  }

  @NonNull
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowClassicauctionItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the row view is neither attached nor given container layout
    // parameters.
    return ViewDataBinding.<RowClassicauctionItemPremiumBinding>inflateInternal(inflater, R.layout.row_classicauction_item_premium, null, false, component);
  }

  public static RowClassicauctionItemPremiumBinding bind(@NonNull View view) {
    // Wraps a row view that has already been inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowClassicauctionItemPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a row_classicauction_item_premium hierarchy, because the lookup
    // and the cast both depend on that layout id.
    return (RowClassicauctionItemPremiumBinding)bind(component, view, R.layout.row_classicauction_item_premium);
  }
}
