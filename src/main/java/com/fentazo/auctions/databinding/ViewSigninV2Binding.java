/*
 * Gives typed access to the views with ids in the view_signin_v2 layout, with AppCompatEditText
 * inputs for email and password, and to its ColorManager variable. inflate creates the view tree
 * from the layout, bind wraps one already inflated from it, and ViewDataBinding picks the concrete
 * subclass for both. Overloads without a component forward DataBindingUtil's default component.
 * Unlike ViewSigninBinding, this base does not override onFieldChange, so the subclass must
 * provide it along with the setter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_signin_v2 layout: its views with ids and its variables.
 */
public abstract class ViewSigninV2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  /**
   * AppCompatEditText extends EditText, so code written against ViewSigninBinding's EditText
   * fields can take these fields too.
   */
  @NonNull
  public final AppCompatEditText txtEmail;

  @NonNull
  public final AppCompatEditText txtPassword;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Both inputs share the AppCompatEditText type, so a swapped argument order in a subclass
   * compiles but misbinds email and password.
   */
  protected ViewSigninV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgotPassword,
      Button btnLogin,
      AppCompatEditText txtEmail,
      AppCompatEditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSigninV2Binding>inflateInternal(inflater, R.layout.view_signin_v2, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root comes back detached.
    return ViewDataBinding.<ViewSigninV2Binding>inflateInternal(inflater, R.layout.view_signin_v2, null, false, component);
  }

  public static ViewSigninV2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSigninV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to come from view_signin_v2.
    return (ViewSigninV2Binding)bind(component, view, R.layout.view_signin_v2);
  }
}
