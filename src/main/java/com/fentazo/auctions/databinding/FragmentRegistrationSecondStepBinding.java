/*
 * Declares the typed view handle for the fragment_registration_second_step layout: a custom
 * AddressView, a next button and two bindable variables, ConfigurationManager and ColorManager.
 * Each variable is stored in a protected field that its getter reads and the concrete binding's
 * setter writes. The static factories resolve this layout's id through the data binding library
 * and return the matching concrete binding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AddressView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_registration_second_step layout: its views with ids and its variables.
 */
public abstract class FragmentRegistrationSecondStepBinding extends ViewDataBinding {
  /**
   * Custom address widget kept as its own type, so its methods are usable without a cast.
   */
  @NonNull
  public final AddressView regAddressView;

  @NonNull
  public final Button regBtnNext;

  /**
   * Read back by getConfigurationManager and written only by the concrete setter.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentRegistrationSecondStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AddressView regAddressView,
      Button regBtnNext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regAddressView = regAddressView;
    this.regBtnNext = regBtnNext;
  }

  /**
   * The concrete binding implements this and decides whether changing it triggers a rebind.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  /**
   * Implemented by the concrete binding in the same way as the configuration setter.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so any globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout id. When attachToRoot is false, the parent
    // only lends layout params.
    return ViewDataBinding.<FragmentRegistrationSecondStepBinding>inflateInternal(inflater, R.layout.fragment_registration_second_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegistrationSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflated view stays detached.
    return ViewDataBinding.<FragmentRegistrationSecondStepBinding>inflateInternal(inflater, R.layout.fragment_registration_second_step, null, false, component);
  }

  public static FragmentRegistrationSecondStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegistrationSecondStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding through the library using the layout id, then narrows it to this type.
    return (FragmentRegistrationSecondStepBinding)bind(component, view, R.layout.fragment_registration_second_step);
  }
}
