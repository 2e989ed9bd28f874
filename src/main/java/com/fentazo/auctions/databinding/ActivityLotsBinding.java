/*
 * Declares the lots screen's views with ids, the binding of an included live now badge layout, and
 * the colorManager and iconManager variables. Static inflate and bind entry points all use the
 * activity_lots layout. The concrete subclass fills the fields in the order the constructor takes
 * them and implements both setters.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_lots layout: its views with ids and its variables.
 */
public abstract class ActivityLotsBinding extends ViewDataBinding {
  /**
   * All view fields are final, set once by the constructor and never null.
   */
  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final ImageView btnShareViaEmail;

  @NonNull
  public final ImageView btnShareViaFacebook;

  @NonNull
  public final ImageView btnShareViaGooglePlus;

  @NonNull
  public final ImageView btnShareViaTwitter;

  @NonNull
  public final LinearLayout containerSharing;

  @NonNull
  public final FrameLayout fragmentLotQuery;

  @NonNull
  public final TextView lblShare;

  /**
   * The included layout is exposed as its own binding rather than as a View, so its views and
   * variables are reached through it.
   */
  @NonNull
  public final ViewAuctionLiveNowBinding liveNowClickableBadge;

  /**
   * The subclass passes changes of it on to liveNowClickableBadge.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Written by the subclass's setter and read back by getIconManager.
   */
  @Bindable
  protected IconManager mIconManager;

  /**
   * Arguments follow the field order; the subclass casts each slot of its array to the matching
   * type.
   */
  protected ActivityLotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnShare,
      ImageView btnShareViaEmail,
      ImageView btnShareViaFacebook,
      ImageView btnShareViaGooglePlus,
      ImageView btnShareViaTwitter,
      LinearLayout containerSharing,
      FrameLayout fragmentLotQuery,
      TextView lblShare,
      ViewAuctionLiveNowBinding liveNowClickableBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.btnShareViaEmail = btnShareViaEmail;
    this.btnShareViaFacebook = btnShareViaFacebook;
    this.btnShareViaGooglePlus = btnShareViaGooglePlus;
    this.btnShareViaTwitter = btnShareViaTwitter;
    this.containerSharing = containerSharing;
    this.fragmentLotQuery = fragmentLotQuery;
    this.lblShare = lblShare;
    this.liveNowClickableBadge = liveNowClickableBadge;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Abstract so the subclass decides whether a new value schedules a rebind.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  /**
   * attachToRoot has the LayoutInflater meaning: when false, root is used only for layout
   * parameters.
   */
  @NonNull
  public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLotsBinding>inflateInternal(inflater, R.layout.activity_lots, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and with DataBindingUtil's default component, which is null unless the
   * app set one.
   */
  @NonNull
  public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLotsBinding>inflateInternal(inflater, R.layout.activity_lots, null, false, component);
  }

  /**
   * The view must be the root of an activity_lots layout; the result is cast to this type.
   */
  public static ActivityLotsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLotsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLotsBinding)bind(component, view, R.layout.activity_lots);
  }
}
