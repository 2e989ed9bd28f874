/*
 * Gives typed access to the view_overlay_jump_to_lot layout, which has an image and two labels,
 * and holds a ColorManager variable. Instances come only from the static inflate and bind methods.
 * These forward the layout id and a binding component to ViewDataBinding, and the short overloads
 * supply DataBindingUtil.getDefaultComponent(). Field changes are already rejected here, so a
 * subclass needs to supply setColorManager and the other abstract methods of ViewDataBinding.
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
 * Binding base for the view_overlay_jump_to_lot layout: its views with ids and its variables.
 */
public abstract class ViewOverlayJumpToLotBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so it refers to the same view for
   * the life of the binding.
   */
  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final TextView lblExplanation;

  @NonNull
  public final TextView lblTitle;

  /**
   * Written by the subclass setter and read back by getColorManager; null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The three views must arrive in this order. The two labels share a type, so swapping them would
   * still compile and bind the wrong view.
   */
  protected ViewOverlayJumpToLotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgSearch,
      TextView lblExplanation,
      TextView lblTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSearch = imgSearch;
    this.lblExplanation = lblExplanation;
    this.lblTitle = lblTitle;
  }

  /**
   * The layout observes no fields, so no change is ever handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the given parent. With attachToRoot true the root is added to that parent;
    // otherwise the parent only supplies layout parameters.
    return ViewDataBinding.<ViewOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.view_overlay_jump_to_lot, root, attachToRoot, component);
  }

  @NonNull
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is returned detached.
    return ViewDataBinding.<ViewOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.view_overlay_jump_to_lot, null, false, component);
  }

  public static ViewOverlayJumpToLotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewOverlayJumpToLotBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this class; the view must come from view_overlay_jump_to_lot for
    // the cast to hold.
    return (ViewOverlayJumpToLotBinding)bind(component, view, R.layout.view_overlay_jump_to_lot);
  }
}
