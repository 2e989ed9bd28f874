/*
 * Gives typed access to the view_sellprocess_contact layout: an email label and a phone number
 * input, plus a ColorManager variable. Static inflate and bind methods create instances, passing
 * the layout id and a binding component to ViewDataBinding. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Field changes are rejected in this class, so a subclass
 * supplies setColorManager and the remaining ViewDataBinding methods.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding base for the view_sellprocess_contact layout: its views with ids and its variables.
 */
public abstract class ViewSellprocessContactBinding extends ViewDataBinding {
  /**
   * Declared as a TextView, while the phone field is an EditText.
   */
  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final EditText txtPhoneNumber;

  /**
   * Written by the subclass setter and returned by getColorManager; null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The label comes before the input; both are final and set once here.
   */
  protected ViewSellprocessContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmail,
      EditText txtPhoneNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmail = lblEmail;
    this.txtPhoneNumber = txtPhoneNumber;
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
  public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false the parent only supplies layout parameters and the root stays
    // detached.
    return ViewDataBinding.<ViewSellprocessContactBinding>inflateInternal(inflater, R.layout.view_sellprocess_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a hierarchy.
    return ViewDataBinding.<ViewSellprocessContactBinding>inflateInternal(inflater, R.layout.view_sellprocess_contact, null, false, component);
  }

  public static ViewSellprocessContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSellprocessContactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this class holds only for a view inflated from view_sellprocess_contact.
    return (ViewSellprocessContactBinding)bind(component, view, R.layout.view_sellprocess_contact);
  }
}
