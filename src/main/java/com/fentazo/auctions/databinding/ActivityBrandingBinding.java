/*
 * Declares the typed handle for the branding screen's layout: three view references (a reload
 * button, a progress bar and a text view) plus two bindable variables, a configuration manager and
 * a branding view model. Callers get an instance through the static inflate or bind factories, all
 * of which resolve against R.layout.activity_branding in the base class. Variables are then handed
 * in through the abstract setters, which a concrete subclass implements. The getters return
 * whatever the last setter stored, so they are null until a setter runs.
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

import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.BrandingActivity;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public abstract class ActivityBrandingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final BrandedProgressBar progressBar;

  @NonNull
  public final TextView textView;

  /**
   * Written by the subclass's setConfigurationManager; protected so that implementation can store
   * it while callers read it through getConfigurationManager.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected BrandingActivity.BrandingViewModel mBrandingViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots this binding may register
   * listeners in; the subclass passes 1.
   */
  public ActivityBrandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnReload, BrandedProgressBar progressBar, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.progressBar = progressBar;
    this.textView = textView;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  public abstract void setBrandingViewModel(@Nullable BrandingActivity.BrandingViewModel brandingViewModel);

  @Nullable
  public BrandingActivity.BrandingViewModel getBrandingViewModel() {
    return mBrandingViewModel;
  }

  @NonNull
  public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default binding component, so each non-deprecated factory ends in one of the
    // component-taking overloads below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBrandingBinding>inflateInternal(inflater, R.layout.activity_branding, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false leaves the returned root detached, so the caller must add it
    // to a view group itself.
    return ViewDataBinding.<ActivityBrandingBinding>inflateInternal(inflater, R.layout.activity_branding, null, false, component);
  }

  public static ActivityBrandingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBrandingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already have been inflated from activity_branding; the cast relies on the base
    // bind returning this layout's binding type.
    return (ActivityBrandingBinding)bind(component, view, R.layout.activity_branding);
  }
}
