/*
 * Gives typed access to the view_live_now layout, whose only named view is a label, and holds a
 * ColorManager variable for that layout. Static inflate and bind methods create an instance in one
 * of two ways: by inflating the layout, or by attaching to a view already inflated from it. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. The concrete subclass must supply setColorManager, which writes the
 * protected field that getColorManager reads.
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
 * Binding base for the view_live_now layout: its views with ids and its variables.
 */
public abstract class ViewLiveNowBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the view found in the layout; being final, it cannot be
   * swapped later.
   */
  @NonNull
  public final TextView lblLiveNow;

  /**
   * Shared with the subclass setter; stays null until a ColorManager is set, and getColorManager
   * then returns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected ViewLiveNowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblLiveNow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblLiveNow = lblLiveNow;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewLiveNowBinding>inflateInternal(inflater, R.layout.view_live_now, root, attachToRoot, component);
  }

  @NonNull
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewLiveNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root comes back detached and the caller
    // must add it to a view hierarchy.
    return ViewDataBinding.<ViewLiveNowBinding>inflateInternal(inflater, R.layout.view_live_now, null, false, component);
  }

  public static ViewLiveNowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewLiveNowBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this class, which holds only if the view came from
    // view_live_now.
    return (ViewLiveNowBinding)bind(component, view, R.layout.view_live_now);
  }
}
