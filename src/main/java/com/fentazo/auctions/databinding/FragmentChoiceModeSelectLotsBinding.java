/*
 * Declares the views and sub-bindings of the lot-selection screen,
 * fragment_choice_mode_select_lots, and the static factories that build its binding. Two included
 * layouts, a bid-and-timer strip and a total-price strip, are exposed as binding objects so the
 * colour manager can be pushed into them. The rest are plain views: action buttons, a checkbox,
 * the lots list, an overlay with a progress loader, and a count label. inflate creates a new tree
 * and bind wraps an existing one. The overloads without a component forward to the deprecated ones
 * with DataBindingUtil's default component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_choice_mode_select_lots layout: its views with ids and its variables.
 */
public abstract class FragmentChoiceModeSelectLotsBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAction;

  @NonNull
  public final Button btnNotInterested;

  @NonNull
  public final Button btnSelectAll;

  @NonNull
  public final Button btnUnselectAll;

  @NonNull
  public final CheckBox cbAbsenteeBidLabel;

  /**
   * Binding of the included bid-and-timer layout; the subclass passes the colour manager to it.
   */
  @NonNull
  public final ViewChoiceModeSelectionBidAndTimerContainerBinding containerBidAndTimer;

  /**
   * Binding of the included total-price layout; it also receives the colour manager.
   */
  @NonNull
  public final ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice;

  /**
   * Holds the layout of the list overlay, which is slot 7 in the implementation.
   */
  @NonNull
  public final FrameLayout layoutListOverlay;

  /**
   * The lots list; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView listLots;

  /**
   * Slot 8; visibility changes are left to the caller, since no binding expression touches it.
   */
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textLotCount;

  /**
   * Forwarded to both included bindings during the subclass's binding pass.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Called by the subclass after every view and included binding is located; arguments are stored
   * as given.
   */
  protected FragmentChoiceModeSelectLotsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAction,
      Button btnNotInterested,
      Button btnSelectAll,
      Button btnUnselectAll,
      CheckBox cbAbsenteeBidLabel,
      ViewChoiceModeSelectionBidAndTimerContainerBinding containerBidAndTimer,
      ViewChoiceModeSelectionTotalPriceContainerBinding containerTotalPrice,
      FrameLayout layoutListOverlay,
      RecyclerView listLots,
      ProgressBar loader,
      TextView textLotCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAction = btnAction;
    this.btnNotInterested = btnNotInterested;
    this.btnSelectAll = btnSelectAll;
    this.btnUnselectAll = btnUnselectAll;
    this.cbAbsenteeBidLabel = cbAbsenteeBidLabel;
    this.containerBidAndTimer = containerBidAndTimer;
    this.containerTotalPrice = containerTotalPrice;
    this.layoutListOverlay = layoutListOverlay;
    this.listLots = listLots;
    this.loader = loader;
    this.textLotCount = textLotCount;
  }

  /**
   * The subclass override marks the value dirty and schedules a pass that reaches both included
   * layouts.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root supplies only layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks both the tree that is inflated and the binding class that is returned.
    return ViewDataBinding.<FragmentChoiceModeSelectLotsBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_select_lots, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root has no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach.
    return ViewDataBinding.<FragmentChoiceModeSelectLotsBinding>inflateInternal(inflater, R.layout.fragment_choice_mode_select_lots, null, false, component);
  }

  public static FragmentChoiceModeSelectLotsBinding bind(@NonNull View view) {
    // Wraps a tree that already exists instead of creating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChoiceModeSelectLotsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_choice_mode_select_lots.
    return (FragmentChoiceModeSelectLotsBinding)bind(component, view, R.layout.fragment_choice_mode_select_lots);
  }
}
