/*
 * Gives typed access to the fragment_item_review_hybrid layout, with its views with ids as public
 * final fields and one bindable ColorManager. It holds fewer views than the standard item review
 * binding and adds a FrameLayout named youtubePlayerContainer. Like the others, it reaches its
 * buy-now views through a nested LayoutBuyNowButtonBinding, and it holds the comments and feedback
 * views only as View. Callers get an instance from inflate or bind, which pass
 * R.layout.fragment_item_review_hybrid to ViewDataBinding. A subclass fills the fields through the
 * constructor and implements setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.AbsenteeBidView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_item_review_hybrid layout: its views with ids and its variables.
 */
public abstract class FragmentItemReviewHybridBinding extends ViewDataBinding {
  @NonNull
  public final AbsenteeBidView absenteeBidView;

  @NonNull
  public final Button btnOffer;

  @NonNull
  public final AppCompatImageView imgInfoJumpTheBid;

  /**
   * This is a nested binding rather than a view. The buy-now views it holds are reached through
   * its own fields.
   */
  @NonNull
  public final LayoutBuyNowButtonBinding layoutBuyNow;

  /**
   * layoutComments and layoutFeedback are typed only as View, so any more specific use needs a
   * cast.
   */
  @NonNull
  public final View layoutComments;

  @NonNull
  public final View layoutFeedback;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblTimeLeft;

  @NonNull
  public final TextView lblTitle;

  @NonNull
  public final LinearLayout llJumpTheBid;

  /**
   * Here the root field is a LinearLayout from the layout, distinct from the _root constructor
   * argument. In the static inflate methods, root names the parent ViewGroup parameter instead.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button viewItemJumpBidButton;

  /**
   * A FrameLayout container; this class only holds the reference to it.
   */
  @NonNull
  public final FrameLayout youtubePlayerContainer;

  /**
   * There is no ConfigurationManager variable in this binding, only the ColorManager, which stays
   * null until assigned.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The 13 view arguments follow _root and _localFieldCount in a fixed order and are stored by
   * name. A subclass must keep the same order, especially for the two Buttons, which could be
   * swapped without a compile error.
   */
  protected FragmentItemReviewHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AbsenteeBidView absenteeBidView,
      Button btnOffer,
      AppCompatImageView imgInfoJumpTheBid,
      LayoutBuyNowButtonBinding layoutBuyNow,
      View layoutComments,
      View layoutFeedback,
      TextView lblLotNumber,
      TextView lblTimeLeft,
      TextView lblTitle,
      LinearLayout llJumpTheBid,
      LinearLayout root,
      Button viewItemJumpBidButton,
      FrameLayout youtubePlayerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.absenteeBidView = absenteeBidView;
    this.btnOffer = btnOffer;
    this.imgInfoJumpTheBid = imgInfoJumpTheBid;
    this.layoutBuyNow = layoutBuyNow;
    this.layoutComments = layoutComments;
    this.layoutFeedback = layoutFeedback;
    this.lblLotNumber = lblLotNumber;
    this.lblTimeLeft = lblTimeLeft;
    this.lblTitle = lblTitle;
    this.llJumpTheBid = llJumpTheBid;
    this.root = root;
    this.viewItemJumpBidButton = viewItemJumpBidButton;
    this.youtubePlayerContainer = youtubePlayerContainer;
  }

  /**
   * This setter is abstract; whether setting the value also schedules a rebind depends on the
   * subclass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Supplies DataBindingUtil.getDefaultComponent() and defers to the four-argument overload.
   */
  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the hybrid layout under root, attaching it only when attachToRoot is true, and
    // returns the binding typed as this class.
    return ViewDataBinding.<FragmentItemReviewHybridBinding>inflateInternal(inflater, R.layout.fragment_item_review_hybrid, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentItemReviewHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the inflated tree comes back unattached.
    return ViewDataBinding.<FragmentItemReviewHybridBinding>inflateInternal(inflater, R.layout.fragment_item_review_hybrid, null, false, component);
  }

  public static FragmentItemReviewHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentItemReviewHybridBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that binding the hybrid layout id yields this type. The view is expected to
    // be the root of that layout.
    return (FragmentItemReviewHybridBinding)bind(component, view, R.layout.fragment_item_review_hybrid);
  }
}
