/*
 * Declares typed references to the fragment_sellprocess_intro button and intro label, plus a
 * ColorManager variable, and provides static inflate and bind entry points. A subclass constructor
 * passes in the two views taken from the inflated tree, and they stay in final public fields. Each
 * inflate overload ends in inflateInternal with this layout's id. Each bind overload casts the
 * library's bind result for that id, and the short forms use DataBindingUtil's default component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_intro layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessIntroBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final TextView lblIntro;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSellprocessIntroBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      TextView lblIntro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.lblIntro = lblIntro;
  }

  /**
   * Implementations decide whether storing the value also schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null if none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<FragmentSellprocessIntroBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_intro, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentSellprocessIntroBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_intro, null, false, component);
  }

  public static FragmentSellprocessIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout; the library chooses the concrete class from
    // the layout id.
    return (FragmentSellprocessIntroBinding)bind(component, view, R.layout.fragment_sellprocess_intro);
  }
}
