/*
 * Declares the view_empty_layout binding: an image and two text views for a title and a message,
 * the ColorManager variable, and static inflate and bind entry points. Inflating goes through
 * ViewDataBinding.inflateInternal with this layout's id, and the overloads without a component use
 * DataBindingUtil's default one; setColorManager is left to the concrete subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_empty_layout layout: its views with ids and its variables.
 */
public abstract class ViewEmptyLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView lblEmptyMessage;

  @NonNull
  public final TextView lblEmptyTitle;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The three views are stored once and never reassigned; their order here is fixed for
   * subclasses.
   */
  protected ViewEmptyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgEmpty,
      TextView lblEmptyMessage,
      TextView lblEmptyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgEmpty = imgEmpty;
    this.lblEmptyMessage = lblEmptyMessage;
    this.lblEmptyTitle = lblEmptyTitle;
  }

  /**
   * The subclass decides whether setting this also schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is read each time this runs, not when the class loads.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEmptyLayoutBinding>inflateInternal(inflater, R.layout.view_empty_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewEmptyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the caller places the returned root itself.
    return ViewDataBinding.<ViewEmptyLayoutBinding>inflateInternal(inflater, R.layout.view_empty_layout, null, false, component);
  }

  public static ViewEmptyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEmptyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding for a view already inflated from view_empty_layout and casts it to this
    // type.
    return (ViewEmptyLayoutBinding)bind(component, view, R.layout.view_empty_layout);
  }
}
