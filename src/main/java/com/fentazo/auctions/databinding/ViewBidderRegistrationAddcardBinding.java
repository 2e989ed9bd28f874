/*
 * Declares the view_bidder_registration_addcard binding: the card RecyclerView, a nested binding
 * for the included add-new button, and the ColorManager variable, plus static inflate and bind
 * entry points that all resolve to this layout's id. The subclass registers buttonAddNew as a
 * contained binding and pushes the ColorManager into it during each pass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_bidder_registration_addcard layout: its views with ids and its variables.
 */
public abstract class ViewBidderRegistrationAddcardBinding extends ViewDataBinding {
  @NonNull
  public final ViewItemBidderRegistrationAddcardButtonAddNewBinding buttonAddNew;

  @NonNull
  public final RecyclerView cardList;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The view and child-binding arguments arrive already cast from the mapBindings array and are
   * only stored here.
   */
  protected ViewBidderRegistrationAddcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewItemBidderRegistrationAddcardButtonAddNewBinding buttonAddNew,
      RecyclerView cardList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonAddNew = buttonAddNew;
    this.cardList = cardList;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns what setColorManager last stored; null before any call.
    return mColorManager;
  }

  @NonNull
  public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewBidderRegistrationAddcardBinding>inflateInternal(inflater, R.layout.view_bidder_registration_addcard, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with the default component; the caller attaches the root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBidderRegistrationAddcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBidderRegistrationAddcardBinding>inflateInternal(inflater, R.layout.view_bidder_registration_addcard, null, false, component);
  }

  public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBidderRegistrationAddcardBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for a view that already has this layout's structure; the cast relies on
    // the layout id passed along.
    return (ViewBidderRegistrationAddcardBinding)bind(component, view, R.layout.view_bidder_registration_addcard);
  }
}
