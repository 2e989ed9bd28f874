/*
 * Declares the typed handle for activity_toolbar: the toolbar, a content frame and a bindable
 * color manager. Static inflate and bind factories resolve the layout through ViewDataBinding and
 * return the Impl subclass, which implements setColorManager.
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

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the activity_toolbar layout: its views with ids and its variables.
 */
public abstract class ActivityToolbarBinding extends ViewDataBinding {
  /**
   * Frame found by id root_content; the subclass passes slot 2.
   */
  @NonNull
  public final FrameLayout rootContent;

  /**
   * AppCompat toolbar found by id toolbar at slot 1.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * getColorManager returns the last value stored by the subclass setter, or null.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameter order is content then toolbar, the reverse of their slot order, and the subclass
   * casts accordingly.
   */
  protected ActivityToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout rootContent,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContent = rootContent;
    this.toolbar = toolbar;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which binding class the mapper creates.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached; the returned root has no parent.
    return ViewDataBinding.<ActivityToolbarBinding>inflateInternal(inflater, R.layout.activity_toolbar, null, false, component);
  }

  public static ActivityToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing activity_toolbar view tree.
    return (ActivityToolbarBinding)bind(component, view, R.layout.activity_toolbar);
  }
}
