/*
 * Declares the typed view handle for the fragment_registration_first_step layout: six EditText
 * fields, a terms checkbox with its text, a next button and a bindable ColorManager. Reading or
 * validating the input is left to the caller, which reaches each field through the public final
 * references set in the constructor. All static factories pass this layout's resource id to the
 * data binding library and cast the result to this type.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
 * Binding base for the fragment_registration_first_step layout: its views with ids and its variables.
 */
public abstract class FragmentRegistrationFirstStepBinding extends ViewDataBinding {
  @NonNull
  public final Button regBtnNext;

  /**
   * Terms checkbox. Its checked state is read by the caller and is not bound to any variable here.
   */
  @NonNull
  public final CheckBox regCheckboxTerms;

  /**
   * Password and confirm-password are separate views, so any comparison of the two happens outside
   * this class.
   */
  @NonNull
  public final EditText regConfirmPassword;

  @NonNull
  public final EditText regEmail;

  @NonNull
  public final EditText regFirstName;

  @NonNull
  public final EditText regLastName;

  @NonNull
  public final EditText regPassword;

  @NonNull
  public final EditText regPhone;

  @NonNull
  public final TextView regTermsRead;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Stores each mapped view exactly once. The concrete binding decides which slot feeds which
   * parameter.
   */
  protected FragmentRegistrationFirstStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button regBtnNext,
      CheckBox regCheckboxTerms,
      EditText regConfirmPassword,
      EditText regEmail,
      EditText regFirstName,
      EditText regLastName,
      EditText regPassword,
      EditText regPhone,
      TextView regTermsRead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regBtnNext = regBtnNext;
    this.regCheckboxTerms = regCheckboxTerms;
    this.regConfirmPassword = regConfirmPassword;
    this.regEmail = regEmail;
    this.regFirstName = regFirstName;
    this.regLastName = regLastName;
    this.regPassword = regPassword;
    this.regPhone = regPhone;
    this.regTermsRead = regTermsRead;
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
  public static FragmentRegistrationFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so any globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends in inflateInternal with this layout id. When attachToRoot is false,
    // the parent only supplies layout params.
    return ViewDataBinding.<FragmentRegistrationFirstStepBinding>inflateInternal(inflater, R.layout.fragment_registration_first_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationFirstStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationFirstStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the view comes back detached.
    return ViewDataBinding.<FragmentRegistrationFirstStepBinding>inflateInternal(inflater, R.layout.fragment_registration_first_step, null, false, component);
  }

  public static FragmentRegistrationFirstStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationFirstStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the library using the layout id and narrows it to this type.
    return (FragmentRegistrationFirstStepBinding)bind(component, view, R.layout.fragment_registration_first_step);
  }
}
