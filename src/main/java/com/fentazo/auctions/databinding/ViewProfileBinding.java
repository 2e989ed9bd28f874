/*
 * Gives typed access to the view_profile layout: three labels for email, name and phone, plus a
 * ColorManager variable. Static inflate and bind methods build instances. The short overloads add
 * DataBindingUtil.getDefaultComponent() and forward to the overloads that pass the layout id to
 * ViewDataBinding. A subclass implements setColorManager, whose stored value getColorManager
 * returns.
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

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_profile layout: its views with ids and its variables.
 */
public abstract class ViewProfileBinding extends ViewDataBinding {
  /**
   * The three labels are final and set once in the constructor.
   */
  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblName;

  @NonNull
  public final TextView lblPhone;

  /**
   * Null until the subclass setter runs; then getColorManager returns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Labels must be passed as email, name, phone. All three are TextViews, so any other order still
   * compiles but misassigns them.
   */
  protected ViewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lblEmail,
      TextView lblName,
      TextView lblPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lblEmail = lblEmail;
    this.lblName = lblName;
    this.lblPhone = lblPhone;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileBinding>inflateInternal(inflater, R.layout.view_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached.
    return ViewDataBinding.<ViewProfileBinding>inflateInternal(inflater, R.layout.view_profile, null, false, component);
  }

  public static ViewProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view came from view_profile.
    return (ViewProfileBinding)bind(component, view, R.layout.view_profile);
  }
}
