/*
 * Declares the view_choice_mode_selection_total_price_container binding: three text views for the
 * disclaimer, the selected-lot count and the total sum, the ColorManager variable, and static
 * inflate and bind entry points. The view fields are final and set once in the constructor from
 * the mapBindings array; all inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's id.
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
 * Binding base for the view_choice_mode_selection_total_price_container layout: its views with ids and its variables.
 */
public abstract class ViewChoiceModeSelectionTotalPriceContainerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textDisclaimer;

  @NonNull
  public final TextView textSelectedLotsCount;

  @NonNull
  public final TextView textTotalSum;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Parameters follow alphabetical order of field name, not layout order, so the subclass must
   * pass its array slots accordingly.
   */
  protected ViewChoiceModeSelectionTotalPriceContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textDisclaimer,
      TextView textSelectedLotsCount,
      TextView textTotalSum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textDisclaimer = textDisclaimer;
    this.textSelectedLotsCount = textSelectedLotsCount;
    this.textTotalSum = textTotalSum;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    // Null until the subclass's setColorManager stores a value.
    return mColorManager;
  }

  @NonNull
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewChoiceModeSelectionTotalPriceContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_total_price_container, root, attachToRoot, component);
  }

  @NonNull
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<ViewChoiceModeSelectionTotalPriceContainerBinding>inflateInternal(inflater, R.layout.view_choice_mode_selection_total_price_container, null, false, component);
  }

  public static ViewChoiceModeSelectionTotalPriceContainerBinding bind(@NonNull View view) {
    // Binds an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewChoiceModeSelectionTotalPriceContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so the library builds the binding for this layout before the cast.
    return (ViewChoiceModeSelectionTotalPriceContainerBinding)bind(component, view, R.layout.view_choice_mode_selection_total_price_container);
  }
}
