/*
 * Declares the typed view handle for the fragment_registration_success layout: a success label, a
 * continue button and a bindable ColorManager. Callers get an instance from inflate or bind, and
 * both resolve this layout's id through the data binding library. The concrete binding the library
 * returns supplies the two views to the constructor and implements setColorManager.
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
 * Binding base for the fragment_registration_success layout: its views with ids and its variables.
 */
public abstract class FragmentRegistrationSuccessBinding extends ViewDataBinding {
  /**
   * Label view, assigned once from the mapped slot and exposed so callers can set its text.
   */
  @NonNull
  public final TextView lblSuccess;

  @NonNull
  public final Button registrationBtnContinue;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Both views arrive already mapped from the inflated layout, and each final field is set exactly
   * once.
   */
  protected FragmentRegistrationSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblSuccess,
      Button registrationBtnContinue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblSuccess = lblSuccess;
    this.registrationBtnContinue = registrationBtnContinue;
  }

  /**
   * The concrete binding implements this and decides whether a rebind follows.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns the last stored value, or null before any setter call.
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so any globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves this layout id. When attachToRoot is false, the parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentRegistrationSuccessBinding>inflateInternal(inflater, R.layout.fragment_registration_success, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view returns detached.
    return ViewDataBinding.<FragmentRegistrationSuccessBinding>inflateInternal(inflater, R.layout.fragment_registration_success, null, false, component);
  }

  public static FragmentRegistrationSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationSuccessBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the library using the layout id and narrows it to this type.
    return (FragmentRegistrationSuccessBinding)bind(component, view, R.layout.fragment_registration_success);
  }
}
