/*
 * Gives typed access to the fragment_item_review layout: every view with an id becomes a public
 * final field, and a ColorManager and a ConfigurationManager are held as bindable variables. Most
 * fields are plain Android or app widgets. layoutBuyNow is itself a LayoutBuyNowButtonBinding, so
 * its views are reached through that object. includeDocumentView, layoutComments and
 * layoutFeedback are held only as View. Instances come from the static inflate and bind methods,
 * which hand R.layout.fragment_item_review to ViewDataBinding; a subclass supplies the views
 * through the constructor and implements the two setters.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.ui.widget.BrandedProgressBar;
import com.fentazo.auctions.ui.widget.DocumentView;
import com.fentazo.auctions.ui.widget.ItemDetailsScrollView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_item_review layout: its views with ids and its variables.
 */
public abstract class FragmentItemReviewBinding extends ViewDataBinding {
  /**
   * absenteeBidView and proxyBidView share the AbsenteeBidView type but are separate views. The
   * constructor tells them apart only by argument position.
   */
  @NonNull
  public final AbsenteeBidView absenteeBidView;

  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final CardView cv360View;

  @NonNull
  public final DocumentView documentView;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  /**
   * These three fields are typed only as View. Code that needs more than View methods must cast
   * them to their actual class.
   */
  @NonNull
  public final View includeDocumentView;

  /**
   * This field is a nested binding, not a view. Its own fields give the included views, and its
   * root is reached through that binding.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final TextView lblCommodityType;

  @NonNull
  public final TextView lblDisclaimer;

  @NonNull
  public final TextView lblHighlightHeader;

  @NonNull
  public final TextView lblLiveAuctionDate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblPreBiddingDate;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout llJumpTheBid;

  @NonNull
  public final BrandedProgressBar loader;

  @NonNull
  public final LinearLayout prebiddingDateContainer;

  @NonNull
  public final AbsenteeBidView proxyBidView;

  @NonNull
  public final RelativeLayout rlLotNumberHeader;

  /**
   * This root field is a view from the layout, typed ItemDetailsScrollView. It is separate from
   * the _root passed to the constructor, and separate from the parent ViewGroup parameter also
   * named root in the static inflate methods.
   */
  @NonNull
  public final ItemDetailsScrollView root;

  @NonNull
  public final Button viewItemJumpBidButton;

  /**
   * These are the bindable variables. They are null until assigned, and the getters return them as
   * they are.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * The constructor takes 25 view arguments in a fixed order after _root and _localFieldCount.
   * Since assignment is by name, a subclass that passes two same-typed views in swapped positions,
   * for example the two AbsenteeBidViews, compiles but mixes up the fields.
   */
  protected FragmentItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenteeBidView absenteeBidView,
      Button btnAction,
      Button btnOffer,
      CardView cv360View,
      DocumentView documentView,
      AppCompatImageView imgInfoJumpTheBid,
      View includeDocumentView,
      LayoutBuyNowButtonBinding layoutBuyNow,
      View layoutComments,
      View layoutFeedback,
      TextView lblCommodityType,
      TextView lblDisclaimer,
      TextView lblHighlightHeader,
      TextView lblLiveAuctionDate,
      TextView lblLotNumber,
      TextView lblPreBiddingDate,
      TextView lblTimeLeft,
      TextView lblTitle,
      LinearLayout llJumpTheBid,
      BrandedProgressBar loader,
      LinearLayout prebiddingDateContainer,
      AbsenteeBidView proxyBidView,
      RelativeLayout rlLotNumberHeader,
      ItemDetailsScrollView root,
      Button viewItemJumpBidButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnAction = btnAction;
    this.btnOffer = btnOffer;
    this.cv360View = cv360View;
    this.documentView = documentView;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.includeDocumentView = includeDocumentView;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.lblCommodityType = lblCommodityType;
    this.lblDisclaimer = lblDisclaimer;
    this.lblHighlightHeader = lblHighlightHeader;
    this.lblLiveAuctionDate = lblLiveAuctionDate;
    this.lblLotNumber = lblLotNumber;
    this.lblPreBiddingDate = lblPreBiddingDate;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.llJumpTheBid = llJumpTheBid;
    this.loader = loader;
    this.prebiddingDateContainer = prebiddingDateContainer;
    this.proxyBidView = proxyBidView;
    this.rlLotNumberHeader = rlLotNumberHeader;
    // The parameter root shadows the field here, which is why the assignment needs this.
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
  }

  /**
   * Both setters are abstract. Storing the value, and any rebind that follows, happen in the
   * subclass.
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
   * Uses the default binding component, then follows the same path as the component-taking
   * overload.
   */
  @NonNull
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_item_review under root and returns it typed as this class. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentItemReviewBinding>inflateInternal(inflater, R.layout.fragment_item_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<FragmentItemReviewBinding>inflateInternal(inflater, R.layout.fragment_item_review, null, false, component);
  }

  public static FragmentItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects binding this layout id to yield a FragmentItemReviewBinding. The view is
    // expected to be the root of an inflated fragment_item_review layout.
    return (FragmentItemReviewBinding)bind(component, view, R.layout.fragment_item_review);
  }
}
