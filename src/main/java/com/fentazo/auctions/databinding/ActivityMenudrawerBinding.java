/*
 * Declares the typed handle for the activity_menudrawer layout. It holds final references to the
 * drawer, the binding of its included menu, the content frame and the toolbar, plus two bindable
 * manager variables. Callers get an instance from the static inflate or bind factories, which hand
 * the layout resource to ViewDataBinding and return the Impl subclass. Manager values are then
 * pushed in through the abstract setters, which the subclass implements by marking them dirty and
 * forwarding them to the menu binding on the next rebind.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_menudrawer layout: its views with ids and its variables.
 */
public abstract class ActivityMenudrawerBinding extends ViewDataBinding {
  /**
   * This is the binding of the included menu_drawer layout, not a plain view; the subclass
   * forwards both managers into it on every rebind that touches them.
   */
  @NonNull
  public final MenuDrawerBinding menuDrawer;

  @NonNull
  public final FrameLayout rootContent;

  @NonNull
  public final DrawerLayout rootDrawer;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only the subclass setter writes this field, in the same call that sets its dirty bit;
   * getColorManager returns it, or null before any set.
   */
  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected IconManager mIconManager;

  /**
   * Only the Impl subclass calls this, after mapping the inflated tree into an array and casting
   * each slot; the int is the number of observable local fields the base tracks.
   */
  protected ActivityMenudrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MenuDrawerBinding menuDrawer,
      FrameLayout rootContent,
      DrawerLayout rootDrawer,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuDrawer = menuDrawer;
    this.rootContent = rootContent;
    this.rootDrawer = rootDrawer;
    this.toolbar = toolbar;
  }

  /**
   * The implementation stores the value, sets a dirty bit, notifies listeners and schedules a
   * rebind, so the menu drawer receives it on the next pass.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the process-wide default component, so both overloads reach inflateInternal with
    // the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the registered mapper builds, so the cast target
    // must match activity_menudrawer.
    return ViewDataBinding.<ActivityMenudrawerBinding>inflateInternal(inflater, R.layout.activity_menudrawer, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMenudrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMenudrawerBinding>inflateInternal(inflater, R.layout.activity_menudrawer, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from activity_menudrawer instead of inflating a new one.
   */
  public static ActivityMenudrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMenudrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMenudrawerBinding)bind(component, view, R.layout.activity_menudrawer);
  }
}
