/*
 * Declares the typed handle for the item review layout: a fragment container, an included live-now
 * badge with its own binding, a single-fragment view pager and a time-left view, plus one bindable
 * color manager variable. The static inflate and bind factories all resolve to
 * R.layout.activity_item_review. The overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(). The subclass implements setColorManager; getColorManager
 * returns the last stored value, which is null until set.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.SingleFragmentViewPager;
import com.fentazo.auctions.ui.widget.TimeLeftView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

public abstract class ActivityItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout fragment;

  /**
   * A nested binding rather than a view, because the badge comes from an included layout; the
   * subclass pushes the color manager down into it.
   */
  @NonNull
  public final ViewAuctionLiveNowBinding liveNowClickableBadge;

  @NonNull
  public final SingleFragmentViewPager lotItemsViewPager;

  @NonNull
  public final TimeLeftView timeLeftView;

  /**
   * Written by the subclass setter, which also marks the binding dirty so the value reaches the
   * badge on the next bind.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The subclass passes 1 for _localFieldCount, giving one observable slot, which holds the badge
   * binding.
   */
  public ActivityItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragment, ViewAuctionLiveNowBinding liveNowClickableBadge,
      SingleFragmentViewPager lotItemsViewPager, TimeLeftView timeLeftView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragment = fragment;
    this.liveNowClickableBadge = liveNowClickableBadge;
    this.lotItemsViewPager = lotItemsViewPager;
    this.timeLeftView = timeLeftView;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityItemReviewBinding>inflateInternal(inflater, R.layout.activity_item_review, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the root detached for the caller to place.
    return ViewDataBinding.<ActivityItemReviewBinding>inflateInternal(inflater, R.layout.activity_item_review, null, false, component);
  }

  public static ActivityItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_item_review; the cast relies on the base bind
    // returning this layout's binding type.
    return (ActivityItemReviewBinding)bind(component, view, R.layout.activity_item_review);
  }
}
