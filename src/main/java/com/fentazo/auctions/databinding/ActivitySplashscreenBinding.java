/*
 * Declares the typed handle for activity_splashscreen: two image views plus three bindable
 * managers for icons, colors and configuration. Static inflate and bind factories resolve the
 * layout through ViewDataBinding and return the Impl subclass, which implements the three setters.
 * Each getter returns whatever the matching setter last stored, or null before that.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_splashscreen layout: its views with ids and its variables.
 */
public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  /**
   * Located by id imgBranding; the subclass passes slot 1 here.
   */
  @NonNull
  public final ImageView imgBranding;

  /**
   * Located by id imgLogo at slot 2.
   */
  @NonNull
  public final ImageView imgLogo;

  /**
   * The three manager fields are independent; setting one never changes another.
   */
  @Bindable
  protected IconManager mIconManager;

  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Only the Impl subclass calls this, after mapping the tree; the int is the count of observable
   * local fields.
   */
  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBranding,
      ImageView imgLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBranding = imgBranding;
    this.imgLogo = imgLogo;
  }

  /**
   * Reached directly, or through setVariable with id 12 in the subclass.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * The subclass implementation stores the value that getConfigurationManager returns; it is
   * reached through setVariable with id 8.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component fills the missing argument, so both paths reach inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
  }

  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_splashscreen.
    return (ActivitySplashscreenBinding)bind(component, view, R.layout.activity_splashscreen);
  }
}
