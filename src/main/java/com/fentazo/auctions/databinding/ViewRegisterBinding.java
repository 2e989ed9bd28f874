/*
 * Gives typed access to the view_register layout, which holds name, email, phone and password
 * inputs, an email opt-in box, a terms box with its message and container, and a register button,
 * plus a ColorManager variable. Static inflate and bind methods are the only way to get an
 * instance. They hand the layout id and a binding component to ViewDataBinding, and the overloads
 * without one supply DataBindingUtil.getDefaultComponent(). Field changes are already rejected
 * here, so a subclass supplies setColorManager and the other abstract ViewDataBinding methods.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_register layout: its views with ids and its variables.
 */
public abstract class ViewRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  /**
   * Declared as AppCompatCheckBox while terms is a plain CheckBox, so only this box exposes
   * AppCompat methods without a cast.
   */
  @NonNull
  public final AppCompatCheckBox cbEmailOptIn;

  /**
   * Typed as LinearLayout, so callers can work with the terms container as a whole.
   */
  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final CheckBox terms;

  /**
   * termsMessage and tvTerms are separate labels; both are TextViews, so they are told apart only
   * by field name.
   */
  @NonNull
  public final TextView termsMessage;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final EditText txtEmail;

  /**
   * The only AppCompatEditText among the text inputs; the other four are declared as plain
   * EditText.
   */
  @NonNull
  public final AppCompatEditText txtFirstName;

  @NonNull
  public final EditText txtLastName;

  @NonNull
  public final EditText txtPassword;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Set through the subclass setter and read by getColorManager; null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Parameters follow field names in alphabetical order, and a subclass must keep it. Several
   * share a type, such as the EditTexts and the TextViews, so a swap would compile and bind the
   * wrong view.
   */
  protected ViewRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister,
      AppCompatCheckBox cbEmailOptIn,
      LinearLayout layoutTerms,
      CheckBox terms,
      TextView termsMessage,
      TextView tvTerms,
      EditText txtEmail,
      AppCompatEditText txtFirstName,
      EditText txtLastName,
      EditText txtPassword,
      EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.cbEmailOptIn = cbEmailOptIn;
    this.layoutTerms = layoutTerms;
    this.terms = terms;
    this.termsMessage = termsMessage;
    this.tvTerms = tvTerms;
    this.txtEmail = txtEmail;
    this.txtFirstName = txtFirstName;
    this.txtLastName = txtLastName;
    this.txtPassword = txtPassword;
    this.txtPhoneNumber = txtPhoneNumber;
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
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates against the parent, attaching the root only when attachToRoot is true.
    return ViewDataBinding.<ViewRegisterBinding>inflateInternal(inflater, R.layout.view_register, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root is returned detached.
    return ViewDataBinding.<ViewRegisterBinding>inflateInternal(inflater, R.layout.view_register, null, false, component);
  }

  public static ViewRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting holds only for a view inflated from view_register.
    return (ViewRegisterBinding)bind(component, view, R.layout.view_register);
  }
}
