/*
 * Gives typed access to the view_preferred_payment_method layout: a spinner, a header label, a
 * description label and an underline view, plus a ColorManager variable. Static inflate and bind
 * methods are the only way in. Each forwards the layout id and a binding component to
 * ViewDataBinding, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent(). This class already answers field changes with false, so a
 * subclass adds setColorManager and the remaining ViewDataBinding methods.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_preferred_payment_method layout: its views with ids and its variables.
 */
public abstract class ViewPreferredPaymentMethodBinding extends ViewDataBinding {
  /**
   * The choice list itself; this class only holds the reference and sets no entries on it.
   */
  @NonNull
  public final Spinner registrationPrefPaymentMethod;

  @NonNull
  public final TextView registrationPrefPaymentMethodDesc;

  @NonNull
  public final TextView registrationPrefPaymentMethodHeader;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View registrationPrefPaymentMethodUnderline;

  /**
   * Filled by the subclass setter and returned by getColorManager; null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Views must be passed in exactly this order. The description and header are both TextViews, so
   * swapping them would still compile but leave each field pointing at the other label.
   */
  protected ViewPreferredPaymentMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner registrationPrefPaymentMethod,
      TextView registrationPrefPaymentMethodDesc,
      TextView registrationPrefPaymentMethodHeader,
      View registrationPrefPaymentMethodUnderline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.registrationPrefPaymentMethod = registrationPrefPaymentMethod;
    this.registrationPrefPaymentMethodDesc = registrationPrefPaymentMethodDesc;
    this.registrationPrefPaymentMethodHeader = registrationPrefPaymentMethodHeader;
    this.registrationPrefPaymentMethodUnderline = registrationPrefPaymentMethodUnderline;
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
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the parent; with false the parent is used only for
    // layout parameters.
    return ViewDataBinding.<ViewPreferredPaymentMethodBinding>inflateInternal(inflater, R.layout.view_preferred_payment_method, root, attachToRoot, component);
  }

  @NonNull
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewPreferredPaymentMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewPreferredPaymentMethodBinding>inflateInternal(inflater, R.layout.view_preferred_payment_method, null, false, component);
  }

  public static ViewPreferredPaymentMethodBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewPreferredPaymentMethodBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class holds only for a view inflated from view_preferred_payment_method.
    return (ViewPreferredPaymentMethodBinding)bind(component, view, R.layout.view_preferred_payment_method);
  }
}
