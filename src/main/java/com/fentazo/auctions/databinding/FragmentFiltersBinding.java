/*
 * Declares the search filters screen's binding contract: a bottle-size picker under its own
 * header, a block of other filters with six checkable options, an include switch, and the binding
 * of an included view-mode layout. A color manager is held for the concrete subclass. The static
 * helpers inflate or bind the fragment_filters layout, with the short forms supplying the default
 * binding component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.BottleSizeView;
import com.fentazo.auctions.ui.widget.SearchHeaderView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_filters layout: its views with ids and its variables.
 */
public abstract class FragmentFiltersBinding extends ViewDataBinding {
  @NonNull
  public final BottleSizeView bottleSizeView;

  @NonNull
  public final CheckedTextView checkboxCardboardOnly;

  @NonNull
  public final CheckedTextView checkboxNewLots;

  @NonNull
  public final CheckedTextView checkboxNoConditionOnly;

  @NonNull
  public final CheckedTextView checkboxSingleBottle;

  @NonNull
  public final CheckedTextView checkboxWinesWithNoWintage;

  @NonNull
  public final CheckedTextView checkboxZeroNonCancellableBidsOnly;

  /**
   * An included layout's binding rather than a view; its views are reached through it, and it has
   * its own variables and binding pass.
   */
  @NonNull
  public final ViewFilterViewmodeBinding filterViewMode;

  /**
   * Two section headers of the same custom type, one per filter group.
   */
  @NonNull
  public final SearchHeaderView headerBottleSize;

  @NonNull
  public final SearchHeaderView headerOtherFilters;

  @NonNull
  public final LinearLayout layoutBottleSize;

  @NonNull
  public final LinearLayout layoutOtherFilters;

  /**
   * A Switch whose checked state callers read directly; no binding expression here tracks it.
   */
  @NonNull
  public final Switch switchInclude;

  /**
   * Held for the subclass; getColorManager returns whatever it last stored, or null.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Thirteen children arrive in this fixed order, twelve views and one nested binding, and each is
   * assigned once to a final field; the subclass's casts must follow the same order.
   */
  protected FragmentFiltersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottleSizeView bottleSizeView,
      CheckedTextView checkboxCardboardOnly,
      CheckedTextView checkboxNewLots,
      CheckedTextView checkboxNoConditionOnly,
      CheckedTextView checkboxSingleBottle,
      CheckedTextView checkboxWinesWithNoWintage,
      CheckedTextView checkboxZeroNonCancellableBidsOnly,
      ViewFilterViewmodeBinding filterViewMode,
      SearchHeaderView headerBottleSize,
      SearchHeaderView headerOtherFilters,
      LinearLayout layoutBottleSize,
      LinearLayout layoutOtherFilters,
      Switch switchInclude) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottleSizeView = bottleSizeView;
    this.checkboxCardboardOnly = checkboxCardboardOnly;
    this.checkboxNewLots = checkboxNewLots;
    this.checkboxNoConditionOnly = checkboxNoConditionOnly;
    this.checkboxSingleBottle = checkboxSingleBottle;
    this.checkboxWinesWithNoWintage = checkboxWinesWithNoWintage;
    this.checkboxZeroNonCancellableBidsOnly = checkboxZeroNonCancellableBidsOnly;
    this.filterViewMode = filterViewMode;
    this.headerBottleSize = headerBottleSize;
    this.headerOtherFilters = headerOtherFilters;
    this.layoutBottleSize = layoutBottleSize;
    this.layoutOtherFilters = layoutOtherFilters;
    this.switchInclude = switchInclude;
  }

  /**
   * The concrete subclass decides whether, and how, a new manager reaches the nested view-mode
   * binding.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Default component, then the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_filters under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: no parent and no attach.
    return ViewDataBinding.<FragmentFiltersBinding>inflateInternal(inflater, R.layout.fragment_filters, null, false, component);
  }

  public static FragmentFiltersBinding bind(@NonNull View view) {
    // Wraps an existing view tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFiltersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_filters.
    return (FragmentFiltersBinding)bind(component, view, R.layout.fragment_filters);
  }
}
