/*
 * Declares the views and variable of the fragment_change_password layout, together with the static
 * factories that produce its binding. There are three password fields, held only as plain View
 * references, and a TextView that acts as the button. inflate creates a new tree from the layout,
 * while bind wraps an existing one. The overloads without a component forward to the deprecated
 * ones with DataBindingUtil's default component. The colour manager is stored here, and its setter
 * is left to the subclass.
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
 * Binding base for the fragment_change_password layout: its views with ids and its variables.
 */
public abstract class FragmentChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView changePasswordBtn;

  /**
   * Typed as View, so any widget method needs a cast by the caller.
   */
  @NonNull
  public final View changePasswordConfirmNew;

  @NonNull
  public final View changePasswordNew;

  @NonNull
  public final View changePasswordOld;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView changePasswordBtn,
      View changePasswordConfirmNew,
      View changePasswordNew,
      View changePasswordOld) {
    // Called by the subclass with views it has already located; the base constructor receives
    // _localFieldCount, which is zero from the implementation.
    super(_bindingComponent, _root, _localFieldCount);
    this.changePasswordBtn = changePasswordBtn;
    this.changePasswordConfirmNew = changePasswordConfirmNew;
    this.changePasswordNew = changePasswordNew;
    this.changePasswordOld = changePasswordOld;
  }

  /**
   * The implementation only stores the value; setting it triggers no rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chooses both the inflated tree and the returned binding type.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent, so the result has no container layout parameters until it is
    // added.
    return ViewDataBinding.<FragmentChangePasswordBinding>inflateInternal(inflater, R.layout.fragment_change_password, null, false, component);
  }

  public static FragmentChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from fragment_change_password.
    return (FragmentChangePasswordBinding)bind(component, view, R.layout.fragment_change_password);
  }
}
