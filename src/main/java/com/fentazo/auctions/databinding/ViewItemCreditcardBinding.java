/*
 * Declares the five views with ids in the view_item_creditcard layout (two TextViews, a plain
 * View, a RadioButton and a RelativeLayout) plus a ColorManager variable, and provides static
 * inflate and bind entry points. Overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to deprecated overloads. Those pass
 * R.layout.view_item_creditcard to ViewDataBinding.inflateInternal or bind.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_item_creditcard layout: its views with ids and its variables.
 */
public abstract class ViewItemCreditcardBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInfoCCard;

  /**
   * Declared as a plain View, so only generic View methods are available on it.
   */
  @NonNull
  public final View accountInfoCCardDivider;

  @NonNull
  public final RadioButton accountInfoCCardRadiobtn;

  @NonNull
  public final TextView accountInfoEditCCardInfo;

  @NonNull
  public final RelativeLayout accountInfoEditCCardInfoLayout;

  /**
   * Holds whatever the subclass's setColorManager stored; getColorManager returns null before
   * that.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The view arguments follow the field order, and each is stored once in a final field. The two
   * TextViews share a type, so swapping them would still compile.
   */
  protected ViewItemCreditcardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView accountInfoCCard,
      View accountInfoCCardDivider,
      RadioButton accountInfoCCardRadiobtn,
      TextView accountInfoEditCCardInfo,
      RelativeLayout accountInfoEditCCardInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInfoCCard = accountInfoCCard;
    this.accountInfoCCardDivider = accountInfoCCardDivider;
    this.accountInfoCCardRadiobtn = accountInfoCCardRadiobtn;
    this.accountInfoEditCCardInfo = accountInfoEditCCardInfo;
    this.accountInfoEditCCardInfoLayout = accountInfoEditCCardInfoLayout;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged; with attachToRoot false the view comes back
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewItemCreditcardBinding>inflateInternal(inflater, R.layout.view_item_creditcard, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemCreditcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes have no parent to take effect in.
    return ViewDataBinding.<ViewItemCreditcardBinding>inflateInternal(inflater, R.layout.view_item_creditcard, null, false, component);
  }

  public static ViewItemCreditcardBinding bind(@NonNull View view) {
    // Binds a view that already exists rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemCreditcardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_item_creditcard.
    return (ViewItemCreditcardBinding)bind(component, view, R.layout.view_item_creditcard);
  }
}
