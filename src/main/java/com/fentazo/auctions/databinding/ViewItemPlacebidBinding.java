/*
 * Declares the fourteen views with ids in the view_item_placebid layout and its ColorManager
 * variable, and provides static factories for the binding. The views are six Buttons, three
 * RelativeLayouts, four TextViews and one plain View. The constructor takes all fourteen in field
 * order and assigns each once. Every inflate or bind form without a component calls
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated form, which hands
 * R.layout.view_item_placebid to ViewDataBinding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_item_placebid layout: its views with ids and its variables.
 */
public abstract class ViewItemPlacebidBinding extends ViewDataBinding {
  @NonNull
  public final Button viewItemEditbidButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidAbsenteeLayout;

  @NonNull
  public final TextView viewItemPlacebidAbsenteeTextview;

  @NonNull
  public final Button viewItemPlacebidAddtogroupButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidBidLayout;

  @NonNull
  public final TextView viewItemPlacebidBidTextview;

  @NonNull
  public final Button viewItemPlacebidButton;

  @NonNull
  public final Button viewItemPlacebidEditButton;

  @NonNull
  public final RelativeLayout viewItemPlacebidGroupLayout;

  @NonNull
  public final TextView viewItemPlacebidGrouptypeTextview;

  /**
   * Typed as plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View viewItemPlacebidHeaderView;

  @NonNull
  public final Button viewItemPlacebidProxybutton;

  @NonNull
  public final Button viewItemPlacebidSumbitButton;

  @NonNull
  public final TextView viewItemPlacebidYoubidTextview;

  /**
   * Filled by the subclass's setColorManager; getColorManager returns null until then.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views are assigned by position. Six parameters are Buttons and four are TextViews, so swapping
   * two of the same type would compile and bind the wrong view to a field.
   */
  protected ViewItemPlacebidBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button viewItemEditbidButton,
      RelativeLayout viewItemPlacebidAbsenteeLayout,
      TextView viewItemPlacebidAbsenteeTextview,
      Button viewItemPlacebidAddtogroupButton,
      RelativeLayout viewItemPlacebidBidLayout,
      TextView viewItemPlacebidBidTextview,
      Button viewItemPlacebidButton,
      Button viewItemPlacebidEditButton,
      RelativeLayout viewItemPlacebidGroupLayout,
      TextView viewItemPlacebidGrouptypeTextview,
      View viewItemPlacebidHeaderView,
      Button viewItemPlacebidProxybutton,
      Button viewItemPlacebidSumbitButton,
      TextView viewItemPlacebidYoubidTextview) {
    // Hands the component and the local field count to ViewDataBinding before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewItemEditbidButton = viewItemEditbidButton;
    this.viewItemPlacebidAbsenteeLayout = viewItemPlacebidAbsenteeLayout;
    this.viewItemPlacebidAbsenteeTextview = viewItemPlacebidAbsenteeTextview;
    this.viewItemPlacebidAddtogroupButton = viewItemPlacebidAddtogroupButton;
    this.viewItemPlacebidBidLayout = viewItemPlacebidBidLayout;
    this.viewItemPlacebidBidTextview = viewItemPlacebidBidTextview;
    this.viewItemPlacebidButton = viewItemPlacebidButton;
    this.viewItemPlacebidEditButton = viewItemPlacebidEditButton;
    this.viewItemPlacebidGroupLayout = viewItemPlacebidGroupLayout;
    this.viewItemPlacebidGrouptypeTextview = viewItemPlacebidGrouptypeTextview;
    this.viewItemPlacebidHeaderView = viewItemPlacebidHeaderView;
    this.viewItemPlacebidProxybutton = viewItemPlacebidProxybutton;
    this.viewItemPlacebidSumbitButton = viewItemPlacebidSumbitButton;
    this.viewItemPlacebidYoubidTextview = viewItemPlacebidYoubidTextview;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false uses root only for layout parameters.
    return ViewDataBinding.<ViewItemPlacebidBinding>inflateInternal(inflater, R.layout.view_item_placebid, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemPlacebidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<ViewItemPlacebidBinding>inflateInternal(inflater, R.layout.view_item_placebid, null, false, component);
  }

  public static ViewItemPlacebidBinding bind(@NonNull View view) {
    // Attaches a binding to an already inflated view instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemPlacebidBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_placebid.
    return (ViewItemPlacebidBinding)bind(component, view, R.layout.view_item_placebid);
  }
}
