/*
 * Typed base for the reset-password fragment layout. Its only exposed member is the nested binding
 * of an included reset-password layout, plus a color manager property. The inflate overloads hand
 * this layout's id to ViewDataBinding.inflateInternal, and bind attaches to an existing view.
 * Overloads without a component fall back to DataBindingUtil's default.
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
 * Binding base for the fragment_reset_password layout: its views with ids and its variables.
 */
public abstract class FragmentResetPasswordBinding extends ViewDataBinding {
  /**
   * A nested binding, not a view. The implementation forwards the color manager, invalidation,
   * pending checks and the lifecycle owner to it.
   */
  @NonNull
  public final LayoutResetPasswordBinding resetPassword;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentResetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutResetPasswordBinding resetPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resetPassword = resetPassword;
  }

  /**
   * Abstract, so the implementation controls how the value reaches resetPassword.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree joins root. Otherwise root only supplies layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no container layout parameters.
    return ViewDataBinding.<FragmentResetPasswordBinding>inflateInternal(inflater, R.layout.fragment_reset_password, null, false, component);
  }

  public static FragmentResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_reset_password for this cast to hold.
    return (FragmentResetPasswordBinding)bind(component, view, R.layout.fragment_reset_password);
  }
}
