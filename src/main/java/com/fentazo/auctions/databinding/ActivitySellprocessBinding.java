/*
 * Declares the typed handle for activity_sellprocess, exposing its views as final fields plus a
 * bindable color manager. The views are a content frame, a progress container with its bar and
 * label, and an error container with its label and retry button. Static inflate and bind factories
 * resolve the layout through ViewDataBinding and return the Impl subclass. The binding assigns no
 * values to these views itself, so callers work with the fields directly.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_sellprocess layout: its views with ids and its variables.
 */
public abstract class ActivitySellprocessBinding extends ViewDataBinding {
  /**
   * Filled from the view with id btnRetry, which the subclass takes from slot 7 of the mapped
   * array.
   */
  @NonNull
  public final Button btnRetry;

  /**
   * This comes from slot 5 and the progress container from slot 2; the two groups are separate
   * layouts the caller can show or hide independently.
   */
  @NonNull
  public final LinearLayout containerError;

  @NonNull
  public final LinearLayout containerProgress;

  /**
   * Frame located by id fragment at slot 1.
   */
  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final TextView lblError;

  @NonNull
  public final TextView lblProgress;

  /**
   * Located by id progressBar at slot 3, inside the progress container's part of the tree.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Protected, so only the subclass setter writes it; getColorManager returns it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Parameters arrive in alphabetical field order, btnRetry to progressBar, not in slot order; the
   * subclass casts each one from its own slot.
   */
  protected ActivitySellprocessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRetry,
      LinearLayout containerError,
      LinearLayout containerProgress,
      FrameLayout fragment,
      TextView lblError,
      TextView lblProgress,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRetry = btnRetry;
    this.containerError = containerError;
    this.containerProgress = containerProgress;
    this.fragment = fragment;
    this.lblError = lblError;
    this.lblProgress = lblProgress;
    this.progressBar = progressBar;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the activity_sellprocess resource id, so the registered mapper builds the matching
    // binding class.
    return ViewDataBinding.<ActivitySellprocessBinding>inflateInternal(inflater, R.layout.activity_sellprocess, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySellprocessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root; layout parameters from its XML
    // take effect only once the root is added to a parent.
    return ViewDataBinding.<ActivitySellprocessBinding>inflateInternal(inflater, R.layout.activity_sellprocess, null, false, component);
  }

  public static ActivitySellprocessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySellprocessBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an existing view tree from this layout instead of inflating a new one.
    return (ActivitySellprocessBinding)bind(component, view, R.layout.activity_sellprocess);
  }
}
