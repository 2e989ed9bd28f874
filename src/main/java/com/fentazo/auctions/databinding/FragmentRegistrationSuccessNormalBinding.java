/*
 * Typed base for bindings of the fragment_registration_success_normal layout. It exposes the
 * divider and the continue button as final fields and holds a color manager that subclasses write
 * through the abstract setter. Every static inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's resource id, and bind attaches to a view that
 * is already inflated. The overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent().
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_registration_success_normal layout: its views with ids and its variables.
 */
public abstract class FragmentRegistrationSuccessNormalBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final Button registrationBtnContinue;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track. The view arguments
   * must follow the order of the field parameters.
   */
  protected FragmentRegistrationSuccessNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider,
      Button registrationBtnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.registrationBtnContinue = registrationBtnContinue;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationSuccessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever DataBindingUtil currently holds as its default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentRegistrationSuccessNormalBinding>inflateInternal(inflater, R.layout.fragment_registration_success_normal, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationSuccessNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and gets no layout
    // parameters from a container.
    return ViewDataBinding.<FragmentRegistrationSuccessNormalBinding>inflateInternal(inflater, R.layout.fragment_registration_success_normal, null, false, component);
  }

  public static FragmentRegistrationSuccessNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationSuccessNormalBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of this layout. The cast relies on the layout id passed here to
    // pick this binding type.
    return (FragmentRegistrationSuccessNormalBinding)bind(component, view, R.layout.fragment_registration_success_normal);
  }
}
