/*
 * Exposes typed references to every id-bearing view of the fragment_classic_auction_info layout,
 * the two included layouts as bindings of their own, and one bindable ColorManager. Factories
 * inflate the layout or wrap an existing view through ViewDataBinding helpers keyed on
 * R.layout.fragment_classic_auction_info. The returned object is the concrete subclass that
 * implements setColorManager. Callers read the public final fields to fill in text, images and
 * handlers. The only value this binding carries into views itself is the ColorManager, which the
 * subclass passes to the included layouts.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_classic_auction_info layout: its views with ids and its variables.
 */
public abstract class FragmentClassicAuctionInfoBinding extends ViewDataBinding {
  @NonNull
  public final View badgeDateFrom;

  @NonNull
  public final View badgeDateTo;

  @NonNull
  public final View badgeDivider;

  @NonNull
  public final Button btnAddToCalendar;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnContactUsEmail;

  @NonNull
  public final Button btnRegisterToBid;

  @NonNull
  public final View dividerBelowBtnRegisterToBid;

  /**
   * footer is the binding of an included layout, so its variables and lifecycle owner are set
   * through this object rather than on a plain view.
   */
  @NonNull
  public final ViewAuctioninfoFooterBinding footer;

  @NonNull
  public final ImageView imgAuctionType;

  @NonNull
  public final NetworkImageView imgFeature;

  @NonNull
  public final ImageView imgStatusMessage;

  @NonNull
  public final LinearLayout layoutExpandableAuctionInfo;

  @NonNull
  public final LinearLayout layoutTermsApprovedState;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblDateDayOfMonth;

  @NonNull
  public final TextView lblDateDayOfWeek;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDescriptionHeader;

  @NonNull
  public final TextView lblDetailsMessage;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblExpandableTextViewHeader;

  @NonNull
  public final TextView lblLiveAuctionDate;

  @NonNull
  public final TextView lblMonth;

  @NonNull
  public final TextView lblPreBiddingDate;

  @NonNull
  public final TextView lblStatusMessage;

  @NonNull
  public final TextView lblTermsApprovedState;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblViewingInfo;

  @NonNull
  public final TextView lblViewingInfoHeader;

  @NonNull
  public final View liveNowBadge;

  @NonNull
  public final ViewAuctionLiveNowBinding liveNowBadgeView;

  @NonNull
  public final View pendingRegistrationView;

  @NonNull
  public final View prebiddingDateContainer;

  @NonNull
  public final View timedAuctionBadge;

  @NonNull
  public final TextView tvLiveNowBottom;

  @NonNull
  public final TextView tvLiveNowTop;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameters follow the alphabetical field order, and the subclass matches that order index
   * by index from its mapped array, so adding a view means changing this signature and that call
   * together.
   */
  protected FragmentClassicAuctionInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeDateFrom,
      View badgeDateTo,
      View badgeDivider,
      Button btnAddToCalendar,
      Button btnContactUs,
      Button btnContactUsEmail,
      Button btnRegisterToBid,
      View dividerBelowBtnRegisterToBid,
      ViewAuctioninfoFooterBinding footer,
      ImageView imgAuctionType,
      NetworkImageView imgFeature,
      ImageView imgStatusMessage,
      LinearLayout layoutExpandableAuctionInfo,
      LinearLayout layoutTermsApprovedState,
      TextView lblAuctionType,
      TextView lblDateDayOfMonth,
      TextView lblDateDayOfWeek,
      TextView lblDescription,
      TextView lblDescriptionHeader,
      TextView lblDetailsMessage,
      TextView lblEventDate,
      TextView lblExpandableTextViewHeader,
      TextView lblLiveAuctionDate,
      TextView lblMonth,
      TextView lblPreBiddingDate,
      TextView lblStatusMessage,
      TextView lblTermsApprovedState,
      TextView lblTitle,
      TextView lblViewingInfo,
      TextView lblViewingInfoHeader,
      View liveNowBadge,
      ViewAuctionLiveNowBinding liveNowBadgeView,
      View pendingRegistrationView,
      View prebiddingDateContainer,
      View timedAuctionBadge,
      TextView tvLiveNowBottom,
      TextView tvLiveNowTop) {
    // _localFieldCount tells the base class how many observable fields it watches; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeDateFrom = badgeDateFrom;
    this.badgeDateTo = badgeDateTo;
    this.badgeDivider = badgeDivider;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnContactUs = btnContactUs;
    this.btnContactUsEmail = btnContactUsEmail;
    this.btnRegisterToBid = btnRegisterToBid;
    this.dividerBelowBtnRegisterToBid = dividerBelowBtnRegisterToBid;
    this.footer = footer;
    this.imgAuctionType = imgAuctionType;
    this.imgFeature = imgFeature;
    this.imgStatusMessage = imgStatusMessage;
    this.layoutExpandableAuctionInfo = layoutExpandableAuctionInfo;
    this.layoutTermsApprovedState = layoutTermsApprovedState;
    this.lblAuctionType = lblAuctionType;
    this.lblDateDayOfMonth = lblDateDayOfMonth;
    this.lblDateDayOfWeek = lblDateDayOfWeek;
    this.lblDescription = lblDescription;
    this.lblDescriptionHeader = lblDescriptionHeader;
    this.lblDetailsMessage = lblDetailsMessage;
    this.lblEventDate = lblEventDate;
    this.lblExpandableTextViewHeader = lblExpandableTextViewHeader;
    this.lblLiveAuctionDate = lblLiveAuctionDate;
    this.lblMonth = lblMonth;
    this.lblPreBiddingDate = lblPreBiddingDate;
    this.lblStatusMessage = lblStatusMessage;
    this.lblTermsApprovedState = lblTermsApprovedState;
    this.lblTitle = lblTitle;
    this.lblViewingInfo = lblViewingInfo;
    this.lblViewingInfoHeader = lblViewingInfoHeader;
    this.liveNowBadge = liveNowBadge;
    this.liveNowBadgeView = liveNowBadgeView;
    this.pendingRegistrationView = pendingRegistrationView;
    this.prebiddingDateContainer = prebiddingDateContainer;
    this.timedAuctionBadge = timedAuctionBadge;
    this.tvLiveNowBottom = tvLiveNowBottom;
    this.tvLiveNowTop = tvLiveNowTop;
  }

  /**
   * Left abstract so the implementing class can flag the change, notify listeners and schedule a
   * rebind when it stores the value.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentClassicAuctionInfoBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassicAuctionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root itself
    // and no parent layout params apply.
    return ViewDataBinding.<FragmentClassicAuctionInfoBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info, null, false, component);
  }

  public static FragmentClassicAuctionInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassicAuctionInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view has to come from
    // fragment_classic_auction_info.
    return (FragmentClassicAuctionInfoBinding)bind(component, view, R.layout.fragment_classic_auction_info);
  }
}
