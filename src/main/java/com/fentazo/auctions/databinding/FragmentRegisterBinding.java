/*
 * Declares the typed view handle for the fragment_register layout: a screen container, an app logo
 * image and two bindable variables, ColorManager and IconManager. Each variable has a getter here
 * and an abstract setter that the concrete binding implements. The inflate and bind factories pass
 * this layout's resource id to the data binding library. The library then returns whichever
 * concrete binding matches the inflated layout variant.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_register layout: its views with ids and its variables.
 */
public abstract class FragmentRegisterBinding extends ViewDataBinding {
  /**
   * Container for the screen content. In the landscape binding it is slot 0, the root view.
   */
  @NonNull
  public final LinearLayout screenContainer;

  /**
   * Logo image. In the landscape binding it is slot 1.
   */
  @NonNull
  public final ImageView signinAppLogo;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * IconManager variable, read back through getIconManager.
   */
  @Bindable
  protected IconManager mIconManager;

  protected FragmentRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout screenContainer,
      ImageView signinAppLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.screenContainer = screenContainer;
    this.signinAppLogo = signinAppLogo;
  }

  /**
   * The landscape binding marks this as dirty and forwards it to its included view_register
   * binding.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * The landscape binding only stores this value and requests no rebind.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so any globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path resolves the same layout id. With attachToRoot false, the parent only
    // supplies layout params.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the view returns detached.
    return ViewDataBinding.<FragmentRegisterBinding>inflateInternal(inflater, R.layout.fragment_register, null, false, component);
  }

  public static FragmentRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding through the library using the layout id and narrows it to this type.
    return (FragmentRegisterBinding)bind(component, view, R.layout.fragment_register);
  }
}
