/*
 * Exposes the container LinearLayout of layout_registration_steps_header, three included
 * step-header bindings and a ColorManager whose setter a subclass supplies. Each step field is a
 * whole LayoutRegistrationStepHeaderItemBinding, so callers reach a step's number and title views
 * through it. Static inflate and bind overloads obtain instances, the short forms adding
 * DataBindingUtil's default component before ViewDataBinding inflates or binds the layout.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the layout_registration_steps_header layout: its views with ids and its variables.
 */
public abstract class LayoutRegistrationStepsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerSteps;

  /**
   * Included binding for the first step; step2 and step3 are set the same way, and all three share
   * one layout.
   */
  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding step1;

  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding step2;

  @NonNull
  public final LayoutRegistrationStepHeaderItemBinding step3;

  /**
   * Holds the last ColorManager given to setColorManager; the subclass passes it on to the three
   * steps.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Fields are filled in parameter order: the container, then steps one to three.
   */
  protected LayoutRegistrationStepsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerSteps,
      LayoutRegistrationStepHeaderItemBinding step1,
      LayoutRegistrationStepHeaderItemBinding step2,
      LayoutRegistrationStepHeaderItemBinding step3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerSteps = containerSteps;
    this.step1 = step1;
    this.step2 = step2;
    this.step3 = step3;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated container is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegistrationStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRegistrationStepsHeaderBinding>inflateInternal(inflater, R.layout.layout_registration_steps_header, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutRegistrationStepsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutRegistrationStepsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRegistrationStepsHeaderBinding>inflateInternal(inflater, R.layout.layout_registration_steps_header, null, false, component);
  }

  public static LayoutRegistrationStepsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRegistrationStepsHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding found for the view and layout_registration_steps_header to this class.
    return (LayoutRegistrationStepsHeaderBinding)bind(component, view, R.layout.layout_registration_steps_header);
  }
}
