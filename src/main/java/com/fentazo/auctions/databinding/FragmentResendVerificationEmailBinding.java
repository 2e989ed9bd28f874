/*
 * Typed base for the resend-verification-email layout. It exposes four TextViews for the message,
 * the contact header, the contact number and the email address, plus an icon manager property. The
 * static inflate overloads pass this layout's id to ViewDataBinding.inflateInternal, and bind
 * attaches to an existing view. Overloads without a component use DataBindingUtil's default.
 * Subclasses map views into the constructor and store the icon manager through the abstract
 * setter.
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

import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_resend_verification_email layout: its views with ids and its variables.
 */
public abstract class FragmentResendVerificationEmailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvClientContactNumber;

  @NonNull
  public final TextView tvClientEmailAddress;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTenantContactHeader;

  /**
   * Holds an IconManager rather than the ColorManager that the neighbouring bindings carry. It is
   * read back through getIconManager.
   */
  @Bindable
  protected IconManager mIconManager;

  /**
   * All four arguments are TextViews in alphabetical order. A caller who swaps two of them
   * compiles cleanly but attaches the wrong views to the fields.
   */
  protected FragmentResendVerificationEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvClientContactNumber,
      TextView tvClientEmailAddress,
      TextView tvMessage,
      TextView tvTenantContactHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvClientContactNumber = tvClientContactNumber;
    this.tvClientEmailAddress = tvClientEmailAddress;
    this.tvMessage = tvMessage;
    this.tvTenantContactHeader = tvTenantContactHeader;
  }

  /**
   * Abstract, so the implementation decides whether setting a value marks the binding dirty.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is not added to
    // it.
    return ViewDataBinding.<FragmentResendVerificationEmailBinding>inflateInternal(inflater, R.layout.fragment_resend_verification_email, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentResendVerificationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no container layout parameters.
    return ViewDataBinding.<FragmentResendVerificationEmailBinding>inflateInternal(inflater, R.layout.fragment_resend_verification_email, null, false, component);
  }

  public static FragmentResendVerificationEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentResendVerificationEmailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of fragment_resend_verification_email for this cast to hold.
    return (FragmentResendVerificationEmailBinding)bind(component, view, R.layout.fragment_resend_verification_email);
  }
}
