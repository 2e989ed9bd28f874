/*
 * Gives typed access to the fragment_item_review_premium layout: its views with ids as public
 * final fields, plus a ColorManager and a ConfigurationManager as bindable variables. Several
 * fields named like buttons, btnFollow, btnShare and btnWatch, are LinearLayout containers, while
 * imgWatch, lblWatch, imgFollowArtist and lblFollow are separate child-sized views. The buy-now
 * views come through a nested LayoutBuyNowButtonBinding. Instances come from inflate or bind with
 * R.layout.fragment_item_review_premium, and a subclass fills all 27 view fields through the
 * constructor and implements both setters.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_item_review_premium layout: its views with ids and its variables.
 */
public abstract class FragmentItemReviewPremiumBinding extends ViewDataBinding {
  @NonNull
  public final AbsenteeBidView absenteeBidView;

  /**
   * btnAction, btnOffer and viewItemJumpBidButton are Buttons. The follow, share and watch fields
   * that follow are LinearLayouts, so they expose only ViewGroup behaviour, not Button behaviour.
   */
  @NonNull
  public final Button btnAction;

  /**
   * A LinearLayout despite the btn prefix. Its icon and text live in separate fields, such as
   * imgFollowArtist and lblFollow.
   */
  @NonNull
  public final LinearLayout btnFollow;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final DocumentView documentView;

  @NonNull
  public final ImageView imgFollowArtist;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  /**
   * imgWatch and lblWatch are held as their own fields, separately from the btnWatch container.
   */
  @NonNull
  public final ImageView imgWatch;

  /**
   * This is a nested binding rather than a view. The buy-now views are reached through its fields.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  /**
   * layoutComments and layoutFeedback are held only as View, so code that needs a specific widget
   * type must cast them.
   */
  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final LinearLayout layoutSocialButtons;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblFollow;

  @NonNull
  public final TextView lblHighlightHeader;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblReserveMet;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final TextView lblWatch;

  @NonNull
  public final LinearLayout llJumpTheBid;

  /**
   * proxyBidView has the same type as absenteeBidView. Only its position in the constructor
   * decides which field gets which view.
   */
  @NonNull
  public final AbsenteeBidView proxyBidView;

  /**
   * The root field here is a RelativeLayout from the layout, not the _root view given to
   * ViewDataBinding. The static inflate methods use root as the parent parameter's name.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button viewItemJumpBidButton;

  @NonNull
  public final FrameLayout youtubePlayerContainer;

  /**
   * Both variables are null until something assigns them, and the getters return them unchanged.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * The 27 view arguments follow _root and _localFieldCount and are assigned to fields by name.
   * Many share a type, for example three Buttons, four LinearLayouts and eight TextViews, so a
   * subclass that passes them out of this order still compiles but mislabels the views.
   */
  protected FragmentItemReviewPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenteeBidView absenteeBidView,
      Button btnAction,
      LinearLayout btnFollow,
      Button btnOffer,
      LinearLayout btnShare,
      LinearLayout btnWatch,
      DocumentView documentView,
      ImageView imgFollowArtist,
      AppCompatImageView imgInfoJumpTheBid,
      ImageView imgWatch,
      LayoutBuyNowButtonBinding layoutBuyNow,
      View layoutComments,
      View layoutFeedback,
      LinearLayout layoutSocialButtons,
      TextView lblDisclaimer,
      TextView lblFollow,
      TextView lblHighlightHeader,
      TextView lblLotNumber,
      TextView lblReserveMet,
      TextView lblTimeLeft,
      TextView lblTitle,
      TextView lblWatch,
      LinearLayout llJumpTheBid,
      AbsenteeBidView proxyBidView,
      RelativeLayout root,
      Button viewItemJumpBidButton,
      FrameLayout youtubePlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnAction = btnAction;
    this.btnFollow = btnFollow;
    this.btnOffer = btnOffer;
    this.btnShare = btnShare;
    this.btnWatch = btnWatch;
    this.documentView = documentView;
    this.imgFollowArtist = imgFollowArtist;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.imgWatch = imgWatch;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.layoutSocialButtons = layoutSocialButtons;
    this.lblDisclaimer = lblDisclaimer;
    this.lblFollow = lblFollow;
    this.lblHighlightHeader = lblHighlightHeader;
    this.lblLotNumber = lblLotNumber;
    this.lblReserveMet = lblReserveMet;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.lblWatch = lblWatch;
    this.llJumpTheBid = llJumpTheBid;
    this.proxyBidView = proxyBidView;
    // The parameter root shadows the field, hence the this qualifier.
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
    this.youtubePlayerContainer = youtubePlayerContainer;
  }

  /**
   * Both setters are abstract, leaving storage and any rebind to the subclass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    return mConfigurationManager;
  }

  /**
   * Fills in the default binding component and delegates to the four-argument overload.
   */
  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the premium layout under root, attaching it only when attachToRoot is true, and
    // returns it typed as this class.
    return ViewDataBinding.<FragmentItemReviewPremiumBinding>inflateInternal(inflater, R.layout.fragment_item_review_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches binding.getRoot() where needed.
    return ViewDataBinding.<FragmentItemReviewPremiumBinding>inflateInternal(inflater, R.layout.fragment_item_review_premium, null, false, component);
  }

  public static FragmentItemReviewPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemReviewPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects binding the premium layout id to yield a FragmentItemReviewPremiumBinding.
    // The view is expected to be the root of that layout.
    return (FragmentItemReviewPremiumBinding)bind(component, view, R.layout.fragment_item_review_premium);
  }
}
