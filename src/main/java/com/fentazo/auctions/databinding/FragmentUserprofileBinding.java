/*
 * Declares the typed handle for the user-profile screen. It holds the included ViewProfileBinding,
 * five option rows, an option icon and title, a settings title, and one bindable ColorManager. A
 * concrete subclass fills these fields through the protected constructor and supplies
 * setColorManager; getColorManager reads the protected field. The static inflate and bind methods
 * create or wrap a view tree from fragment_userprofile and return it as this type, so callers
 * reach its views without id lookups.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_userprofile layout: its views with ids and its variables.
 */
public abstract class FragmentUserprofileBinding extends ViewDataBinding {
  /**
   * Binding of the included view_profile layout; its views and its own ColorManager are reached
   * through this field.
   */
  @NonNull
  public final ViewProfileBinding profile;

  /**
   * The option rows are plain LinearLayouts, and this class attaches no listeners to them.
   */
  @NonNull
  public final LinearLayout profileOptionAccountInfo;

  @NonNull
  public final LinearLayout profileOptionChangePassword;

  @NonNull
  public final LinearLayout profileOptionDeleteAccount;

  @NonNull
  public final ImageView profileOptionIcon;

  @NonNull
  public final LinearLayout profileOptionSavedSearches;

  @NonNull
  public final LinearLayout profileOptionShipping;

  @NonNull
  public final TextView profileOptionTitle;

  @NonNull
  public final TextView tvSettingTitle;

  /**
   * Returned by getColorManager and assigned by the subclass's setColorManager, which also passes
   * it on to profile.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The argument order must match the subclass call: profile first, then the option rows, with
   * profileOptionIcon placed before the saved-searches and shipping rows; a swap of two same-typed
   * views would still compile.
   */
  protected FragmentUserprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewProfileBinding profile,
      LinearLayout profileOptionAccountInfo,
      LinearLayout profileOptionChangePassword,
      LinearLayout profileOptionDeleteAccount,
      ImageView profileOptionIcon,
      LinearLayout profileOptionSavedSearches,
      LinearLayout profileOptionShipping,
      TextView profileOptionTitle,
      TextView tvSettingTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profile = profile;
    this.profileOptionAccountInfo = profileOptionAccountInfo;
    this.profileOptionChangePassword = profileOptionChangePassword;
    this.profileOptionDeleteAccount = profileOptionDeleteAccount;
    this.profileOptionIcon = profileOptionIcon;
    this.profileOptionSavedSearches = profileOptionSavedSearches;
    this.profileOptionShipping = profileOptionShipping;
    this.profileOptionTitle = profileOptionTitle;
    this.tvSettingTitle = tvSettingTitle;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the deprecated overloads differ only in taking a
    // component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserprofileBinding>inflateInternal(inflater, R.layout.fragment_userprofile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the root detached and without parent-derived
    // layout parameters.
    return ViewDataBinding.<FragmentUserprofileBinding>inflateInternal(inflater, R.layout.fragment_userprofile, null, false, component);
  }

  public static FragmentUserprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a tree from fragment_userprofile; the result is
    // cast to this type.
    return (FragmentUserprofileBinding)bind(component, view, R.layout.fragment_userprofile);
  }
}
