/*
 * Declares the typed handle for activity_overlay_jump_to_lot. Its only exposed member is the
 * binding of the included overlay layout, alongside one bindable color manager. Static inflate and
 * bind factories resolve the layout through ViewDataBinding and return the Impl subclass, which
 * implements setColorManager by forwarding the value into the overlay.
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

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_overlay_jump_to_lot layout: its views with ids and its variables.
 */
public abstract class ActivityOverlayJumpToLotBinding extends ViewDataBinding {
  /**
   * This is a nested binding; code that needs the overlay's views reaches them through its own
   * fields.
   */
  @NonNull
  public final ViewOverlayJumpToLotBinding overlay;

  /**
   * Only the subclass setter writes this; getColorManager returns the last value set, or null
   * before any.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The Impl subclass supplies the overlay binding it took from slot 1 of the mapped array.
   */
  protected ActivityOverlayJumpToLotBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewOverlayJumpToLotBinding overlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.overlay = overlay;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, the parent only supplies layout parameters; the
    // caller adds the returned root itself.
    return ViewDataBinding.<ActivityOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.activity_overlay_jump_to_lot, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOverlayJumpToLotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent yields a detached root for the caller to attach.
    return ViewDataBinding.<ActivityOverlayJumpToLotBinding>inflateInternal(inflater, R.layout.activity_overlay_jump_to_lot, null, false, component);
  }

  public static ActivityOverlayJumpToLotBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOverlayJumpToLotBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from this layout, because the result is cast to this binding type.
    return (ActivityOverlayJumpToLotBinding)bind(component, view, R.layout.activity_overlay_jump_to_lot);
  }
}
