/*
 * Declares the typed view handle for the fragment_register_to_bid_second_step layout. It exposes
 * two included sub-layout bindings, one for adding a card and one for the preferred payment
 * method. It also exposes a custom IdentificationReferencesView with its description text, two
 * checkboxes, a terms row and message, a register button and a bindable ColorManager. The
 * constructor receives all of these already mapped from the inflated layout and stores each in a
 * final field. The static factories resolve this layout's id through the data binding library and
 * return the matching concrete binding.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_register_to_bid_second_step layout: its views with ids and its variables.
 */
public abstract class FragmentRegisterToBidSecondStepBinding extends ViewDataBinding {
  @NonNull
  public final TextView identificationReferencesDesc;

  /**
   * Custom widget held as its own type, so callers can use its methods without a cast.
   */
  @NonNull
  public final IdentificationReferencesView identificationReferencesView;

  /**
   * Binding of an included sub-layout, not a plain view. Its own views and variables are reached
   * through this object.
   */
  @NonNull
  public final ViewBidderRegistrationAddcardBinding layoutAddCard;

  /**
   * Also an included sub-layout binding, with its views reached through it rather than directly.
   */
  @NonNull
  public final ViewPreferredPaymentMethodBinding layoutPrefPaymentMethod;

  @NonNull
  public final Button registrationBtnRegister;

  /**
   * Two separate checkboxes. Any rule that needs both to be ticked lives outside this class.
   */
  @NonNull
  public final CheckBox registrationCheckboxAge;

  @NonNull
  public final CheckBox registrationCheckboxTerms;

  @NonNull
  public final LinearLayout registrationLayoutTerms;

  @NonNull
  public final TextView registrationTermsMessage;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameters arrive in the order the concrete binding passes its mapped slots. Each final
   * field is assigned exactly once, in the same order.
   */
  protected FragmentRegisterToBidSecondStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView identificationReferencesDesc,
      IdentificationReferencesView identificationReferencesView,
      ViewBidderRegistrationAddcardBinding layoutAddCard,
      ViewPreferredPaymentMethodBinding layoutPrefPaymentMethod,
      Button registrationBtnRegister,
      CheckBox registrationCheckboxAge,
      CheckBox registrationCheckboxTerms,
      LinearLayout registrationLayoutTerms,
      TextView registrationTermsMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.identificationReferencesDesc = identificationReferencesDesc;
    this.identificationReferencesView = identificationReferencesView;
    this.layoutAddCard = layoutAddCard;
    this.layoutPrefPaymentMethod = layoutPrefPaymentMethod;
    this.registrationBtnRegister = registrationBtnRegister;
    this.registrationCheckboxAge = registrationCheckboxAge;
    this.registrationCheckboxTerms = registrationCheckboxTerms;
    this.registrationLayoutTerms = registrationLayoutTerms;
    this.registrationTermsMessage = registrationTermsMessage;
  }

  /**
   * The concrete binding implements this and decides whether the value reaches the included
   * layouts.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Returns whatever the setter last stored, or null before any call.
    return mColorManager;
  }

  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so any globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the same layout id. When attachToRoot is false, the parent
    // only supplies layout params.
    return ViewDataBinding.<FragmentRegisterToBidSecondStepBinding>inflateInternal(inflater, R.layout.fragment_register_to_bid_second_step, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRegisterToBidSecondStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the inflated view stays detached.
    return ViewDataBinding.<FragmentRegisterToBidSecondStepBinding>inflateInternal(inflater, R.layout.fragment_register_to_bid_second_step, null, false, component);
  }

  public static FragmentRegisterToBidSecondStepBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRegisterToBidSecondStepBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding through the library using the layout id, then narrows it to this type.
    return (FragmentRegisterToBidSecondStepBinding)bind(component, view, R.layout.fragment_register_to_bid_second_step);
  }
}
