/*
 * Declares the progress bar, the status text and the ColorManager variable of the selection in
 * progress layout. Static factories either inflate that layout or wrap an existing view, passing
 * the layout id so ViewDataBinding creates the matching subclass. That subclass fills both final
 * fields through the protected constructor and supplies setColorManager. The getter returns
 * whatever that subclass last stored.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Binding base for the fragment_selection_in_progress layout: its views with ids and its variables.
 */
public abstract class FragmentSelectionInProgressBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final TextView textSelectionInProgress;

  /**
   * Written only by the subclass's setColorManager; it stays null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSelectionInProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader,
      TextView textSelectionInProgress) {
    // The loader comes first and the TextView second; a subclass must pass them in this order.
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.textSelectionInProgress = textSelectionInProgress;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, and the result is returned typed as this class.
    return ViewDataBinding.<FragmentSelectionInProgressBinding>inflateInternal(inflater, R.layout.fragment_selection_in_progress, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectionInProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument overload except for the explicit component.
    return ViewDataBinding.<FragmentSelectionInProgressBinding>inflateInternal(inflater, R.layout.fragment_selection_in_progress, null, false, component);
  }

  public static FragmentSelectionInProgressBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectionInProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_selection_in_progress.
    return (FragmentSelectionInProgressBinding)bind(component, view, R.layout.fragment_selection_in_progress);
  }
}
