/*
 * Gives typed access to the views with ids in the view_signin layout (two EditText inputs, a
 * Button and a TextView) and to its ColorManager variable. The static inflate overloads inflate
 * the layout and bind wraps a view already inflated from it; ViewDataBinding builds the concrete
 * subclass either way. Overloads without a component forward DataBindingUtil's default component.
 * The variable is stored by the subclass through the abstract setter and read back by
 * getColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_signin layout: its views with ids and its variables.
 */
public abstract class ViewSigninBinding extends ViewDataBinding {
  /**
   * Typed as a TextView, so code expecting a Button cannot take it without a cast.
   */
  @NonNull
  public final TextView btnForgotPassword;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText txtEmail;

  @NonNull
  public final EditText txtPassword;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * txtEmail and txtPassword are both EditText, so a subclass that swaps the two arguments still
   * compiles but binds each field to the other view.
   */
  protected ViewSigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnForgotPassword,
      Button btnLogin,
      EditText txtEmail,
      EditText txtPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnForgotPassword = btnForgotPassword;
    this.btnLogin = btnLogin;
    this.txtEmail = txtEmail;
    this.txtPassword = txtPassword;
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
  public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSigninBinding>inflateInternal(inflater, R.layout.view_signin, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached from any parent; the caller attaches the returned root view.
    return ViewDataBinding.<ViewSigninBinding>inflateInternal(inflater, R.layout.view_signin, null, false, component);
  }

  public static ViewSigninBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSigninBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from view_signin.
    return (ViewSigninBinding)bind(component, view, R.layout.view_signin);
  }
}
