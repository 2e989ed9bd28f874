/*
 * Declares typed references to the fragment_sellprocess_details views, its four included-layout
 * bindings and a ColorManager variable, and offers static inflate and bind entry points that
 * return the concrete binding. The public fields are final and are set once by the constructor,
 * which a subclass calls with views it has already pulled from the inflated tree. Every inflate
 * overload ends in inflateInternal with this layout's id, and both bind overloads cast the result
 * of the library's bind for the same id. The short overloads supply DataBindingUtil's default
 * component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_details layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * These hold bindings of included layouts, not plain views, so callers can set those layouts'
   * own variables through them.
   */
  @NonNull
  public final ViewSellprocessContactBinding contact;

  @NonNull
  public final ViewSellprocessDescriptionBinding description;

  @NonNull
  public final ViewSellprocessDimensionsBinding dimensions;

  @NonNull
  public final LayoutConsignmentStepsHeaderBinding stepsHeader;

  @NonNull
  public final TextView txtDimensions;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSellprocessDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      ViewSellprocessContactBinding contact,
      ViewSellprocessDescriptionBinding description,
      ViewSellprocessDimensionsBinding dimensions,
      LayoutConsignmentStepsHeaderBinding stepsHeader,
      TextView txtDimensions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.contact = contact;
    this.description = description;
    this.dimensions = dimensions;
    this.stepsHeader = stepsHeader;
    this.txtDimensions = txtDimensions;
  }

  /**
   * Abstract so that each implementation decides whether storing the value also schedules a
   * rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component registered with DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only to supply layout parameters, and the returned
    // binding's root view is not added to it.
    return ViewDataBinding.<FragmentSellprocessDetailsBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attach mean the inflated root gets no layout parameters from a parent.
    return ViewDataBinding.<FragmentSellprocessDetailsBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_details, null, false, component);
  }

  public static FragmentSellprocessDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated; the library picks the concrete binding class
    // from the layout id, and the result is cast to this base type.
    return (FragmentSellprocessDetailsBinding)bind(component, view, R.layout.fragment_sellprocess_details);
  }
}
