/*
 * Declares the views and the ColorManager variable of the products list layout. Static factories
 * either inflate that layout or wrap an existing view. The factories pass the layout id to
 * ViewDataBinding, which creates the matching subclass. That subclass passes the views to the
 * protected constructor and supplies setColorManager. Callers then reach the list, the two loaders
 * and the no-results container through the public fields.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_retail_products layout: its views with ids and its variables.
 */
public abstract class FragmentRetailProductsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerNoResults;

  @NonNull
  public final TextView lblNoResults;

  @NonNull
  public final ProgressBar loaderNoData;

  @NonNull
  public final ProgressBar loaderPaging;

  @NonNull
  public final RecyclerView retailList;

  /**
   * Set only by the subclass's setColorManager and read back by getColorManager. It stays null
   * until something assigns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentRetailProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerNoResults,
      TextView lblNoResults,
      ProgressBar loaderNoData,
      ProgressBar loaderPaging,
      RecyclerView retailList) {
    // Two ProgressBar arguments come one after another, no-data loader first and paging loader
    // second. A subclass that swapped them would compile but would show the wrong spinner.
    super(_bindingComponent, _root, _localFieldCount);
    this.containerNoResults = containerNoResults;
    this.lblNoResults = lblNoResults;
    this.loaderNoData = loaderNoData;
    this.loaderPaging = loaderPaging;
    this.retailList = retailList;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. When attachToRoot is false, root only lends layout
    // parameters and the inflated view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the result is returned typed as this class.
    return ViewDataBinding.<FragmentRetailProductsBinding>inflateInternal(inflater, R.layout.fragment_retail_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument overload except that the component is given explicitly.
    return ViewDataBinding.<FragmentRetailProductsBinding>inflateInternal(inflater, R.layout.fragment_retail_products, null, false, component);
  }

  public static FragmentRetailProductsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_retail_products, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetailProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_retail_products.
    return (FragmentRetailProductsBinding)bind(component, view, R.layout.fragment_retail_products);
  }
}
