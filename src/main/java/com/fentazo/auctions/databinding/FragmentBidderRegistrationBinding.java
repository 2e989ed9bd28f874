/*
 * Declares the views, included sub-bindings and variables of the fragment_bidder_registration
 * layout, together with the static factories that build a binding for it. The layout has three
 * included parts, user information, shipping address and the next button; each is exposed as its
 * own binding object rather than a plain view. Two variables, a colour manager and a configuration
 * manager, are held here for the subclass, which pushes them into those included bindings. inflate
 * builds a new tree, bind wraps an existing one, and the overloads without a component forward to
 * the deprecated ones with DataBindingUtil's default component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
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
 * Binding base for the fragment_bidder_registration layout: its views with ids and its variables.
 */
public abstract class FragmentBidderRegistrationBinding extends ViewDataBinding {
  /**
   * Binding of the included next-button layout; the subclass forwards the colour manager to it.
   */
  @NonNull
  public final ViewItemBidderRegistrationButtonNextBinding buttonNext;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final CheckBox registrationCheckboxAge;

  @NonNull
  public final LinearLayout registrationCheckboxLayout;

  @NonNull
  public final CheckBox registrationCheckboxTerms;

  @NonNull
  public final LinearLayout registrationLayoutTerms;

  @NonNull
  public final TextView registrationTermsMessage;

  /**
   * Binding of the included shipping address layout; it is the only part that also receives the
   * configuration manager.
   */
  @NonNull
  public final ViewItemShippingAddressBinding shippingAddress;

  /**
   * The postal code field sits in this layout itself, not inside the included shipping address.
   */
  @NonNull
  public final EditText txtPostalCode;

  /**
   * Binding of the included user information layout; it receives the colour manager from the
   * subclass.
   */
  @NonNull
  public final ViewItemUserInformationBinding userInformation;

  /**
   * Set through setColorManager and copied into all three included bindings on the next pass.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Set through setConfigurationManager and copied only into shippingAddress.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Called by the subclass after it has located every view and included binding; none of the
   * arguments are checked here.
   */
  protected FragmentBidderRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewItemBidderRegistrationButtonNextBinding buttonNext,
      FrameLayout fragment,
      CheckBox registrationCheckboxAge,
      LinearLayout registrationCheckboxLayout,
      CheckBox registrationCheckboxTerms,
      LinearLayout registrationLayoutTerms,
      TextView registrationTermsMessage,
      ViewItemShippingAddressBinding shippingAddress,
      EditText txtPostalCode,
      ViewItemUserInformationBinding userInformation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonNext = buttonNext;
    this.fragment = fragment;
    this.registrationCheckboxAge = registrationCheckboxAge;
    this.registrationCheckboxLayout = registrationCheckboxLayout;
    this.registrationCheckboxTerms = registrationCheckboxTerms;
    this.registrationLayoutTerms = registrationLayoutTerms;
    this.registrationTermsMessage = registrationTermsMessage;
    this.shippingAddress = shippingAddress;
    this.txtPostalCode = txtPostalCode;
    this.userInformation = userInformation;
  }

  /**
   * The subclass override marks the variable dirty and schedules a rebind, so a change reaches the
   * included layouts.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * The subclass override marks its own dirty bit, so a change reaches only the shipping address
   * on the next pass.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  @NonNull
  public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which tree is inflated and which binding class comes back.
    return ViewDataBinding.<FragmentBidderRegistrationBinding>inflateInternal(inflater, R.layout.fragment_bidder_registration, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root has no container layout parameters yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBidderRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach.
    return ViewDataBinding.<FragmentBidderRegistrationBinding>inflateInternal(inflater, R.layout.fragment_bidder_registration, null, false, component);
  }

  public static FragmentBidderRegistrationBinding bind(@NonNull View view) {
    // Wraps a tree that is already inflated instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBidderRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from fragment_bidder_registration.
    return (FragmentBidderRegistrationBinding)bind(component, view, R.layout.fragment_bidder_registration);
  }
}
