/*
 * Gives typed access to the activity_watch_lot_list layout: a FixedSlidingTabLayout and a
 * ViewPager, plus a ColorManager variable. Callers get an instance from one of the static inflate
 * methods, which load this layout through ViewDataBinding.inflateInternal, or from bind, which
 * wraps a view that is already inflated. In both cases the concrete subclass passes the two views
 * into this constructor. The ColorManager is kept in mColorManager, which the subclass writes and
 * getColorManager returns.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.FixedSlidingTabLayout;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_watch_lot_list layout: its views with ids and its variables.
 */
public abstract class ActivityWatchLotListBinding extends ViewDataBinding {
  /**
   * Tab strip from the slidingTabs id; never reassigned after construction.
   */
  @NonNull
  public final FixedSlidingTabLayout slidingTabs;

  /**
   * Pager from the viewPager id; final and set once alongside slidingTabs.
   */
  @NonNull
  public final ViewPager viewPager;

  @Bindable
  protected ColorManager mColorManager;

  protected ActivityWatchLotListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FixedSlidingTabLayout slidingTabs,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.slidingTabs = slidingTabs;
    this.viewPager = viewPager;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls through to the four-argument overload with the library's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchLotListBinding>inflateInternal(inflater, R.layout.activity_watch_lot_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWatchLotListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must add the returned root to a view group itself.
    return ViewDataBinding.<ActivityWatchLotListBinding>inflateInternal(inflater, R.layout.activity_watch_lot_list, null, false, component);
  }

  public static ActivityWatchLotListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWatchLotListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_watch_lot_list.
    return (ActivityWatchLotListBinding)bind(component, view, R.layout.activity_watch_lot_list);
  }
}
