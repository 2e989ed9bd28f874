/*
 * Exposes 24 id-bearing views of the menu drawer layout, most of them MenuItemView entries, along
 * with the binding of an included sub-layout. ColorManager and IconManager are its bindable
 * variables. Every static inflate and bind factory resolves to ViewDataBinding.inflateInternal or
 * bind with R.layout.menu_drawer, which returns the concrete subclass. That subclass fills the
 * fields through the protected constructor and forwards work to the included binding. Callers
 * reach each entry through the public final fields and set the managers through the abstract
 * setters.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.ui.widget.MenuItemView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the menu_drawer layout: its views with ids and its variables.
 */
public abstract class MenuDrawerBinding extends ViewDataBinding {
  /**
   * This is a binding, not a view. The included layout has its own binding object, which the
   * subclass keeps in step with this one by sharing the lifecycle owner and ColorManager and by
   * invalidating it whenever this binding is invalidated.
   */
  @NonNull
  public final ViewAlternativeUpcomingsAndRetailItemsBinding containerAlternativeUpcomingsAndRetailItems;

  /**
   * The LinearLayout that hosts the included layout; the subclass takes it from slot 1.
   */
  @NonNull
  public final LinearLayout containerMenuDrawer;

  /**
   * Typed as a plain View, so only generic View operations are available on it.
   */
  @NonNull
  public final View dividerHelp;

  /**
   * The container for the schedule pickup row, which the lblSchedulePickup entry is declared with.
   */
  @NonNull
  public final LinearLayout layoutSchedulePickup;

  @NonNull
  public final MenuItemView lblAboutUs;

  @NonNull
  public final MenuItemView lblAuctionResults;

  /**
   * One of only two plain TextViews among the entries; the other is lblBuildVersion.
   */
  @NonNull
  public final TextView lblAuctionsHeader;

  @NonNull
  public final MenuItemView lblBrowse;

  @NonNull
  public final TextView lblBuildVersion;

  @NonNull
  public final MenuItemView lblBuyingAndSelling;

  @NonNull
  public final MenuItemView lblCalendar;

  @NonNull
  public final MenuItemView lblDepartments;

  @NonNull
  public final MenuItemView lblFlashAuctions;

  @NonNull
  public final MenuItemView lblHelp;

  @NonNull
  public final MenuItemView lblLogin;

  @NonNull
  public final MenuItemView lblMyBids;

  @NonNull
  public final MenuItemView lblMyPastBids;

  @NonNull
  public final MenuItemView lblPriceGuide;

  @NonNull
  public final MenuItemView lblRateUs;

  @NonNull
  public final MenuItemView lblSchedulePickup;

  @NonNull
  public final MenuItemView lblSell;

  @NonNull
  public final MenuItemView lblTerms;

  @NonNull
  public final MenuItemView lblUpcomingAuctions;

  @NonNull
  public final MenuItemView lblWatchedArtists;

  @NonNull
  public final MenuItemView lblWatchedLots;

  /**
   * When this changes, the subclass also passes it down to the included binding.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Null until setIconManager is called; getIconManager returns it as stored.
   */
  @Bindable
  protected IconManager mIconManager;

  /**
   * The subclass passes 0 for _localFieldCount. The 25 view and binding arguments come in name
   * order, while the subclass draws them from slots in layout order.
   */
  protected MenuDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewAlternativeUpcomingsAndRetailItemsBinding containerAlternativeUpcomingsAndRetailItems,
      LinearLayout containerMenuDrawer,
      View dividerHelp,
      LinearLayout layoutSchedulePickup,
      MenuItemView lblAboutUs,
      MenuItemView lblAuctionResults,
      TextView lblAuctionsHeader,
      MenuItemView lblBrowse,
      TextView lblBuildVersion,
      MenuItemView lblBuyingAndSelling,
      MenuItemView lblCalendar,
      MenuItemView lblDepartments,
      MenuItemView lblFlashAuctions,
      MenuItemView lblHelp,
      MenuItemView lblLogin,
      MenuItemView lblMyBids,
      MenuItemView lblMyPastBids,
      MenuItemView lblPriceGuide,
      MenuItemView lblRateUs,
      MenuItemView lblSchedulePickup,
      MenuItemView lblSell,
      MenuItemView lblTerms,
      MenuItemView lblUpcomingAuctions,
      MenuItemView lblWatchedArtists,
      MenuItemView lblWatchedLots) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerAlternativeUpcomingsAndRetailItems = containerAlternativeUpcomingsAndRetailItems;
    this.containerMenuDrawer = containerMenuDrawer;
    this.dividerHelp = dividerHelp;
    this.layoutSchedulePickup = layoutSchedulePickup;
    this.lblAboutUs = lblAboutUs;
    this.lblAuctionResults = lblAuctionResults;
    this.lblAuctionsHeader = lblAuctionsHeader;
    this.lblBrowse = lblBrowse;
    this.lblBuildVersion = lblBuildVersion;
    this.lblBuyingAndSelling = lblBuyingAndSelling;
    this.lblCalendar = lblCalendar;
    this.lblDepartments = lblDepartments;
    this.lblFlashAuctions = lblFlashAuctions;
    this.lblHelp = lblHelp;
    this.lblLogin = lblLogin;
    this.lblMyBids = lblMyBids;
    this.lblMyPastBids = lblMyPastBids;
    this.lblPriceGuide = lblPriceGuide;
    this.lblRateUs = lblRateUs;
    this.lblSchedulePickup = lblSchedulePickup;
    this.lblSell = lblSell;
    this.lblTerms = lblTerms;
    this.lblUpcomingAuctions = lblUpcomingAuctions;
    this.lblWatchedArtists = lblWatchedArtists;
    this.lblWatchedLots = lblWatchedLots;
  }

  /**
   * The subclass marks ColorManager dirty, notifies listeners and requests a rebind when this is
   * called.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * The subclass only stores this value, so setting it triggers no rebind.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component. Root provides layout parameters, and the drawer is
    // added to it only if attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must place binding.getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MenuDrawerBinding>inflateInternal(inflater, R.layout.menu_drawer, null, false, component);
  }

  /**
   * Expects a view that is the root of an inflated menu_drawer layout.
   */
  public static MenuDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (MenuDrawerBinding)bind(component, view, R.layout.menu_drawer);
  }
}
