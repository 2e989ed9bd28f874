/*
 * Holds typed references to the id-bearing views of the fragment_choice_mode_selection_confirmed
 * layout and its one bindable ColorManager variable. It also offers static factories that either
 * inflate that layout or wrap a view that is already inflated. Every factory ends in a
 * ViewDataBinding helper keyed on R.layout.fragment_choice_mode_selection_confirmed, and the
 * object that helper returns is the concrete subclass that implements the abstract setter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_choice_mode_selection_confirmed layout: its views with ids and its variables.
 */
public abstract class FragmentChoiceModeSelectionConfirmedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnContinue;

  @NonNull
  public final ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice;

  @NonNull
  public final RecyclerView listLots;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentChoiceModeSelectionConfirmedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnContinue,
      ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice,
      RecyclerView listLots) {
    // The subclass must pass the views in exactly this parameter order, taking each one from its
    // mapped slot.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.containerTotalPrice = containerTotalPrice;
    this.listLots = listLots;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentChoiceModeSelectionConfirmedBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_selection_confirmed, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return ViewDataBinding.<FragmentChoiceModeSelectionConfirmedBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_selection_confirmed, null, false, component);
  }

  public static FragmentChoiceModeSelectionConfirmedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceModeSelectionConfirmedBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this same layout; the result is cast to this type.
    return (FragmentChoiceModeSelectionConfirmedBinding)bind(component, view, R.layout.fragment_choice_mode_selection_confirmed);
  }
}
