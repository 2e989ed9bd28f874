/*
 * Declares the typed handle for the account-info screen. It holds public final fields for each
 * view the layout names by id, including the included LayoutUserAccountInfoBinding, plus two
 * bindable variables, a ColorManager and a ConfigurationManager. A concrete subclass fills the
 * fields through the protected constructor and supplies the abstract setters; the getters here
 * only read the protected fields. The static inflate methods create a new view tree from the
 * layout resource, while bind wraps a tree that has already been inflated.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.ExpandedGridView;
import com.fentazo.auctions.ui.widget.IdentificationReferencesView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_user_account_info layout: its views with ids and its variables.
 */
public abstract class FragmentUserAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button accountInfoAddCCard;

  @NonNull
  public final TextView accountInfoAddCCardHeader;

  @NonNull
  public final LinearLayout accountInfoAddCCardLayout;

  @NonNull
  public final ExpandedGridView accountInfoCardList;

  @NonNull
  public final IdentificationReferencesView identificationReferencesView;

  /**
   * Binding of the included layout; that layout's own views and variables are reached through this
   * field, not through fields of this class.
   */
  @NonNull
  public final LayoutUserAccountInfoBinding userAccountInfo;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Returned by getConfigurationManager and assigned by the subclass's setConfigurationManager,
   * which marks it dirty on its own bit.
   */
  @Bindable
  protected ConfigurationManager mConfigurationManager;

  protected FragmentUserAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button accountInfoAddCCard,
      TextView accountInfoAddCCardHeader,
      LinearLayout accountInfoAddCCardLayout,
      ExpandedGridView accountInfoCardList,
      IdentificationReferencesView identificationReferencesView,
      LayoutUserAccountInfoBinding userAccountInfo) {
    // _localFieldCount is the number of observable fields the binding watches; the subclass passes
    // 0, so no field listeners are set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoAddCCard = accountInfoAddCCard;
    this.accountInfoAddCCardHeader = accountInfoAddCCardHeader;
    this.accountInfoAddCCardLayout = accountInfoAddCCardLayout;
    this.accountInfoCardList = accountInfoCardList;
    this.identificationReferencesView = identificationReferencesView;
    this.userAccountInfo = userAccountInfo;
  }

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
  public static FragmentUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent. The overloads taking a component are
    // deprecated, but every inflate path ends in inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_user_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not added to any parent
    // and gets no layout parameters from one.
    return ViewDataBinding.<FragmentUserAccountInfoBinding>inflateInternal(inflater, R.layout.fragment_user_account_info, null, false, component);
  }

  public static FragmentUserAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in should be the root of a tree inflated from fragment_user_account_info;
    // the result is cast to this type.
    return (FragmentUserAccountInfoBinding)bind(component, view, R.layout.fragment_user_account_info);
  }
}
