/*
 * Declares the typed handle for the view_identification_references layout. It exposes a Spinner
 * for the identification type, an EditText for the number and a bindable ColorManager. Static
 * inflate overloads build the layout from resources, and static bind overloads wrap a hierarchy
 * that already exists. Every path reaches ViewDataBinding with this layout's id. The subclass does
 * the view lookup, passes the found views to the protected constructor and implements
 * setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_identification_references layout: its views with ids and its variables.
 */
public abstract class ViewIdentificationReferencesBinding extends ViewDataBinding {
  @NonNull
  public final Spinner spinnerIdentificationType;

  @NonNull
  public final EditText txtIdentificationNumber;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks; the concrete
   * subclass passes 0.
   */
  protected ViewIdentificationReferencesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner spinnerIdentificationType,
      EditText txtIdentificationNumber) {
    // The superclass must be set up first, which is why the view fields are assigned only after
    // this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.spinnerIdentificationType = spinnerIdentificationType;
    this.txtIdentificationNumber = txtIdentificationNumber;
  }

  /**
   * Abstract so that the generated subclass decides how a new value is recorded.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil supplies its default component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated layout to root; false only uses root for layout
    // parameters.
    return ViewDataBinding.<ViewIdentificationReferencesBinding>inflateInternal(inflater, R.layout.view_identification_references, root, attachToRoot, component);
  }

  @NonNull
  public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload with a component, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewIdentificationReferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both parent and attach flag are fixed to null and false, so the caller must place the
    // returned root.
    return ViewDataBinding.<ViewIdentificationReferencesBinding>inflateInternal(inflater, R.layout.view_identification_references, null, false, component);
  }

  public static ViewIdentificationReferencesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewIdentificationReferencesBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic result, so the view must have come from view_identification_references.
    return (ViewIdentificationReferencesBinding)bind(component, view, R.layout.view_identification_references);
  }
}
