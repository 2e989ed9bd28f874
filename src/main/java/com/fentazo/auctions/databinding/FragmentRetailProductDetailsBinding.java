/*
 * Declares the views and the ColorManager variable of the product details layout. Static factories
 * either inflate that layout or wrap a view that is already inflated. Each factory passes the
 * layout id to ViewDataBinding, which builds the matching subclass. That subclass fills the final
 * view fields through the protected constructor and supplies setColorManager. Once a binding
 * exists, callers use the public view fields directly.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;
import com.rd.PageIndicatorView;

/**
 * Binding base for the fragment_retail_product_details layout: its views with ids and its variables.
 */
public abstract class FragmentRetailProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonDetailsAddToCart;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final WebView retailDetailsDescription;

  @NonNull
  public final TextView retailDetailsDescriptionHeader;

  @NonNull
  public final TextView retailDetailsPrice;

  @NonNull
  public final TextView retailDetailsTitle;

  @NonNull
  public final Spinner spinnerDetailsQuantity;

  @NonNull
  public final ViewPager viewPagerImages;

  /**
   * Written only by the subclass's setColorManager and returned unchanged by getColorManager. It
   * stays null until a value is set.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentRetailProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonDetailsAddToCart,
      ProgressBar loader,
      PageIndicatorView pageIndicator,
      WebView retailDetailsDescription,
      TextView retailDetailsDescriptionHeader,
      TextView retailDetailsPrice,
      TextView retailDetailsTitle,
      Spinner spinnerDetailsQuantity,
      ViewPager viewPagerImages) {
    // The views arrive in the same order as the field declarations, and a subclass must pass them
    // in exactly that order. Three TextView arguments sit side by side, so swapping two of them
    // would still compile but wire the wrong view to each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDetailsAddToCart = buttonDetailsAddToCart;
    this.loader = loader;
    this.pageIndicator = pageIndicator;
    this.retailDetailsDescription = retailDetailsDescription;
    this.retailDetailsDescriptionHeader = retailDetailsDescriptionHeader;
    this.retailDetailsPrice = retailDetailsPrice;
    this.retailDetailsTitle = retailDetailsTitle;
    this.spinnerDetailsQuantity = spinnerDetailsQuantity;
    this.viewPagerImages = viewPagerImages;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. With attachToRoot false, the parent only supplies
    // layout parameters and the new root is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created, and the result is returned typed as
    // this class.
    return ViewDataBinding.<FragmentRetailProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_retail_product_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout parameters from a
    // parent. The caller must add it to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false gives the same result as the two-argument overload. Only the
    // component differs.
    return ViewDataBinding.<FragmentRetailProductDetailsBinding>inflateInternal(inflater, R.layout.fragment_retail_product_details, null, false, component);
  }

  public static FragmentRetailProductDetailsBinding bind(@NonNull View view) {
    // Wraps a view that has already been inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetailProductDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_retail_product_details.
    return (FragmentRetailProductDetailsBinding)bind(component, view, R.layout.fragment_retail_product_details);
  }
}
