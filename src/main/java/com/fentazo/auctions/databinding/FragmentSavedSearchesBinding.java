/*
 * Declares the button, list and content container of the saved searches layout, plus its
 * ColorManager variable. Static factories inflate the layout or wrap an existing view, with the
 * layout id telling ViewDataBinding which subclass to create. That subclass supplies the three
 * views through the protected constructor and implements setColorManager. Callers reach the views
 * through the public final fields.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_saved_searches layout: its views with ids and its variables.
 */
public abstract class FragmentSavedSearchesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNewSearchEntry;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Set only through the subclass's setColorManager and read through getColorManager. It is null
   * until assigned.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSavedSearchesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNewSearchEntry,
      RecyclerView list,
      LinearLayout viewContent) {
    // The views must be passed as button, list, container, matching the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNewSearchEntry = btnNewSearchEntry;
    this.list = list;
    this.viewContent = viewContent;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is created.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_saved_searches, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSavedSearchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument overload except for the explicit component.
    return ViewDataBinding.<FragmentSavedSearchesBinding>inflateInternal(inflater, R.layout.fragment_saved_searches, null, false, component);
  }

  public static FragmentSavedSearchesBinding bind(@NonNull View view) {
    // Wraps an already inflated saved searches view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSavedSearchesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_saved_searches.
    return (FragmentSavedSearchesBinding)bind(component, view, R.layout.fragment_saved_searches);
  }
}
