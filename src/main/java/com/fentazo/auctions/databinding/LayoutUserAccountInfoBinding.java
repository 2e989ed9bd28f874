/*
 * Holds typed references to the seven id-bearing views of the account info layout, including the
 * user name, the address lines and the two edit controls. It also holds two bindable manager
 * variables and offers static factories that either inflate that layout or attach to a root that
 * is already inflated. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.layout_user_account_info, and that call returns the concrete subclass. The subclass
 * fills the view fields through the protected constructor and implements the abstract setters.
 * Callers read views from the public final fields and pass managers in through the setters.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the layout_user_account_info layout: its views with ids and its variables.
 */
public abstract class LayoutUserAccountInfoBinding extends ViewDataBinding {
  /**
   * The view fields are final and are set once in the constructor from the subclass's mapped view
   * array, so each keeps pointing at the same view for the binding's whole lifetime.
   */
  @NonNull
  public final TextView accountInfoCityAndStreet;

  @NonNull
  public final TextView accountInfoCountry;

  @NonNull
  public final LinearLayout accountInfoEditShippingAddressLayout;

  @NonNull
  public final TextView accountInfoEditUserInformation;

  @NonNull
  public final TextView accountInfoState;

  @NonNull
  public final TextView accountInfoUserName;

  @NonNull
  public final TextView accountInfoZip;

  /**
   * Only the subclass setters write this field, and it stays null until setColorManager is called;
   * getColorManager returns it unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Null until setConfigurationManager runs; the getter below returns it as stored.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. The view parameters arrive in name order, not in the order the layout declares them.
   */
  protected LayoutUserAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountInfoCityAndStreet,
      TextView accountInfoCountry,
      LinearLayout accountInfoEditShippingAddressLayout,
      TextView accountInfoEditUserInformation,
      TextView accountInfoState,
      TextView accountInfoUserName,
      TextView accountInfoZip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoCityAndStreet = accountInfoCityAndStreet;
    this.accountInfoCountry = accountInfoCountry;
    this.accountInfoEditShippingAddressLayout = accountInfoEditShippingAddressLayout;
    this.accountInfoEditUserInformation = accountInfoEditUserInformation;
    this.accountInfoState = accountInfoState;
    this.accountInfoUserName = accountInfoUserName;
    this.accountInfoZip = accountInfoZip;
  }

  /**
   * Abstract so that the concrete binding decides whether storing the value also schedules a
   * rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one. Root provides layout
    // parameters, and the new view is added to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutUserAccountInfoBinding>inflateInternal(inflater, R.layout.layout_user_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller must add binding.getRoot() to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutUserAccountInfoBinding>inflateInternal(inflater, R.layout.layout_user_account_info, null, false, component);
  }

  /**
   * Expects the root view of a layout_user_account_info layout that is already inflated, and uses
   * the default binding component.
   */
  public static LayoutUserAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserAccountInfoBinding)bind(component, view, R.layout.layout_user_account_info);
  }
}
