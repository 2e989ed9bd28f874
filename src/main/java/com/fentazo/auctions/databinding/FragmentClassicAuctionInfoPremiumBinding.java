/*
 * Holds typed references to the id-bearing views of the fragment_classic_auction_info_premium
 * layout, the footer include as a binding of its own, and one bindable ColorManager. Static
 * factories inflate that layout or wrap an inflated view through ViewDataBinding helpers keyed on
 * R.layout.fragment_classic_auction_info_premium, and the concrete type they return supplies
 * setColorManager. Compared with FragmentClassicAuctionInfoBinding, it adds live-bid, view-lots
 * and location views and has no live-now badge, date-tile or expandable-section fields. Code
 * shared between the two screens must therefore not assume that a field exists on both.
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
 * Binding base for the fragment_classic_auction_info_premium layout: its views with ids and its variables.
 */
public abstract class FragmentClassicAuctionInfoPremiumBinding extends ViewDataBinding {
  @NonNull
  public final View badgeDateFrom;

  @NonNull
  public final View badgeDateTo;

  @NonNull
  public final View badgeDivider;

  @NonNull
  public final Button btnAddToCalendar;

  @NonNull
  public final Button btnBidLive;

  @NonNull
  public final Button btnContactUs;

  @NonNull
  public final Button btnContactUsEmail;

  @NonNull
  public final Button btnRegisterToBid;

  @NonNull
  public final Button btnViewLots;

  /**
   * footer uses the same ViewAuctioninfoFooterBinding type as the non-premium binding, so code
   * written against the footer can serve both screens.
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
  public final LinearLayout layoutTermsApprovedState;

  @NonNull
  public final TextView lblAuctionType;

  @NonNull
  public final TextView lblDescription;

  @NonNull
  public final TextView lblDescriptionHeader;

  @NonNull
  public final TextView lblDetailsMessage;

  @NonNull
  public final TextView lblEventDate;

  @NonNull
  public final TextView lblEventEndDate;

  @NonNull
  public final TextView lblLocation;

  @NonNull
  public final TextView lblLocationDescription;

  @NonNull
  public final TextView lblLocationDescriptionHeader;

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
  public final View pendingRegistrationView;

  @NonNull
  public final View timedAuctionBadge;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The fields are taken in alphabetical order, and an implementing class has to pass its mapped
   * views in exactly this order.
   */
  protected FragmentClassicAuctionInfoPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View badgeDateFrom,
      View badgeDateTo,
      View badgeDivider,
      Button btnAddToCalendar,
      Button btnBidLive,
      Button btnContactUs,
      Button btnContactUsEmail,
      Button btnRegisterToBid,
      Button btnViewLots,
      ViewAuctioninfoFooterBinding footer,
      ImageView imgAuctionType,
      NetworkImageView imgFeature,
      ImageView imgStatusMessage,
      LinearLayout layoutTermsApprovedState,
      TextView lblAuctionType,
      TextView lblDescription,
      TextView lblDescriptionHeader,
      TextView lblDetailsMessage,
      TextView lblEventDate,
      TextView lblEventEndDate,
      TextView lblLocation,
      TextView lblLocationDescription,
      TextView lblLocationDescriptionHeader,
      TextView lblStatusMessage,
      TextView lblTermsApprovedState,
      TextView lblTitle,
      TextView lblViewingInfo,
      TextView lblViewingInfoHeader,
      View pendingRegistrationView,
      View timedAuctionBadge) {
    // _localFieldCount tells the base class how many observable fields it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeDateFrom = badgeDateFrom;
    this.badgeDateTo = badgeDateTo;
    this.badgeDivider = badgeDivider;
    this.btnAddToCalendar = btnAddToCalendar;
    this.btnBidLive = btnBidLive;
    this.btnContactUs = btnContactUs;
    this.btnContactUsEmail = btnContactUsEmail;
    this.btnRegisterToBid = btnRegisterToBid;
    this.btnViewLots = btnViewLots;
    this.footer = footer;
    this.imgAuctionType = imgAuctionType;
    this.imgFeature = imgFeature;
    this.imgStatusMessage = imgStatusMessage;
    this.layoutTermsApprovedState = layoutTermsApprovedState;
    this.lblAuctionType = lblAuctionType;
    this.lblDescription = lblDescription;
    this.lblDescriptionHeader = lblDescriptionHeader;
    this.lblDetailsMessage = lblDetailsMessage;
    this.lblEventDate = lblEventDate;
    this.lblEventEndDate = lblEventEndDate;
    this.lblLocation = lblLocation;
    this.lblLocationDescription = lblLocationDescription;
    this.lblLocationDescriptionHeader = lblLocationDescriptionHeader;
    this.lblStatusMessage = lblStatusMessage;
    this.lblTermsApprovedState = lblTermsApprovedState;
    this.lblTitle = lblTitle;
    this.lblViewingInfo = lblViewingInfo;
    this.lblViewingInfoHeader = lblViewingInfoHeader;
    this.pendingRegistrationView = pendingRegistrationView;
    this.timedAuctionBadge = timedAuctionBadge;
  }

  /**
   * Left abstract so the implementing class decides how a new manager is recorded and reaches the
   * included footer.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params; with true, the inflated view is
    // also added to root.
    return ViewDataBinding.<FragmentClassicAuctionInfoPremiumBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClassicAuctionInfoPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentClassicAuctionInfoPremiumBinding>inflateInternal(inflater, R.layout.fragment_classic_auction_info_premium, null, false, component);
  }

  public static FragmentClassicAuctionInfoPremiumBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClassicAuctionInfoPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view has to come from
    // fragment_classic_auction_info_premium.
    return (FragmentClassicAuctionInfoPremiumBinding)bind(component, view, R.layout.fragment_classic_auction_info_premium);
  }
}
