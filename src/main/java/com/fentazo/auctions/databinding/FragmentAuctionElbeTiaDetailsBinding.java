/*
 * Declares the views and variable shared by every binding of the
 * fragment_auction_lot_group_details layout, plus the static factories that produce one. inflate
 * builds a new view tree from that layout and returns its binding, while bind wraps a tree that
 * already exists. The overloads without a component argument forward to the deprecated ones with
 * DataBindingUtil's default component. The view fields arrive already resolved through the
 * constructor, so callers read them directly; setColorManager is left to the subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_auction_lot_group_details layout: its views with ids and its variables.
 */
public abstract class FragmentAuctionElbeTiaDetailsBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final CardView totalPriceContainer;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Called by the subclass after it has located each view; _localFieldCount is the number of
   * observable fields the subclass watches, zero in this layout's implementation.
   */
  protected FragmentAuctionElbeTiaDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container,
      TextView totalPrice,
      CardView totalPriceContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.totalPrice = totalPrice;
    this.totalPriceContainer = totalPriceContainer;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here decides both the tree that is inflated and the binding class that
    // is returned.
    return ViewDataBinding.<FragmentAuctionElbeTiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_auction_lot_group_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAuctionElbeTiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the returned root gets no layout parameters from a
    // container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentAuctionElbeTiaDetailsBinding>inflateInternal(inflater, R.layout.fragment_auction_lot_group_details, null, false, component);
  }

  public static FragmentAuctionElbeTiaDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAuctionElbeTiaDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when view came from fragment_auction_lot_group_details; the layout id
    // lets the library pick the matching binding class.
    return (FragmentAuctionElbeTiaDetailsBinding)bind(component, view, R.layout.fragment_auction_lot_group_details);
  }
}
