/*
 * Declares the live sale screen's views that carry ids as fields, plus its two layout variables,
 * and offers static ways to inflate the layout or attach to an existing view. Every inflate and
 * bind path goes through ViewDataBinding with the activity_live_sale layout. The concrete subclass
 * fills the fields and decides what setting a variable does.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.TimelinePopupItemView;
import com.fentazo.auctions.ui.widget.fastscroller.HorizontalFastScroller;
import com.fentazo.auctions.util.TenantBuildRules;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_live_sale layout: its views with ids and its variables.
 */
public abstract class ActivityLiveSaleBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once by the constructor from the inflated layout, so it is
   * never null and never replaced.
   */
  @NonNull
  public final Button btnHalfIncrement;

  @NonNull
  public final Button btnLoginToBid;

  @NonNull
  public final Button btnReconnect;

  @NonNull
  public final Button btnRegisterToBid;

  @NonNull
  public final FrameLayout containerTimelinePaddle;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final HorizontalFastScroller fastscroller;

  @NonNull
  public final TextView lblView;

  @NonNull
  public final TimelinePopupItemView leftPopupView;

  @NonNull
  public final TimelinePopupItemView rightPopupView;

  @NonNull
  public final RecyclerView timelineRecyclerView;

  @NonNull
  public final TextView txtVideoAudioStatus;

  /**
   * Written only by the subclass's setter and read back by the getter below.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected TenantBuildRules mTenantBuildRules;

  /**
   * The view arguments follow the fields' order, not the order of the views in the layout, and the
   * subclass must pass them in exactly this order. _localFieldCount is the number of observable
   * fields the binding watches.
   */
  protected ActivityLiveSaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnHalfIncrement,
      Button btnLoginToBid,
      Button btnReconnect,
      Button btnRegisterToBid,
      FrameLayout containerTimelinePaddle,
      FrameLayout content,
      HorizontalFastScroller fastscroller,
      TextView lblView,
      TimelinePopupItemView leftPopupView,
      TimelinePopupItemView rightPopupView,
      RecyclerView timelineRecyclerView,
      TextView txtVideoAudioStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnHalfIncrement = btnHalfIncrement;
    this.btnLoginToBid = btnLoginToBid;
    this.btnReconnect = btnReconnect;
    this.btnRegisterToBid = btnRegisterToBid;
    this.containerTimelinePaddle = containerTimelinePaddle;
    this.content = content;
    this.fastscroller = fastscroller;
    this.lblView = lblView;
    this.leftPopupView = leftPopupView;
    this.rightPopupView = rightPopupView;
    this.timelineRecyclerView = timelineRecyclerView;
    this.txtVideoAudioStatus = txtVideoAudioStatus;
  }

  /**
   * Abstract so the subclass decides whether a new value schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setTenantBuildRules(@Nullable TenantBuildRules tenantBuildRules);

  @Nullable
  public TenantBuildRules getTenantBuildRules() {
    return mTenantBuildRules;
  }

  /**
   * attachToRoot has the LayoutInflater meaning: when false, root only supplies layout parameters
   * and the new root view is not added to it.
   */
  @NonNull
  public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSaleBinding>inflateInternal(inflater, R.layout.activity_live_sale, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLiveSaleBinding>inflateInternal(inflater, R.layout.activity_live_sale, null, false, component);
  }

  /**
   * The view must be the root of an activity_live_sale layout; the result is cast to this type.
   */
  public static ActivityLiveSaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveSaleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLiveSaleBinding)bind(component, view, R.layout.activity_live_sale);
  }
}
