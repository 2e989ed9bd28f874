/*
 * Declares the WebView, its loader and the ColorManager variable for the retail web view layout.
 * Static factories inflate that layout or wrap an existing view, and each passes the layout id to
 * ViewDataBinding to create the matching subclass. That subclass fills both final view fields
 * through the protected constructor and implements setColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_retail_webview layout: its views with ids and its variables.
 */
public abstract class FragmentRetailWebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final WebView webView;

  /**
   * Assigned only by the subclass's setColorManager and returned as-is by getColorManager. It is
   * null until set.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected FragmentRetailWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar loader,
      WebView webView) {
    // The loader must come first and the WebView second, matching the field order.
    super(_bindingComponent, _root, _localFieldCount);
    this.loader = loader;
    this.webView = webView;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. If attachToRoot is false, root only gives layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the binding class, and the result is returned typed as this class.
    return ViewDataBinding.<FragmentRetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_retail_webview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetailWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the two-argument overload except for the explicit component.
    return ViewDataBinding.<FragmentRetailWebviewBinding>inflateInternal(inflater, R.layout.fragment_retail_webview, null, false, component);
  }

  public static FragmentRetailWebviewBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_retail_webview.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetailWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_retail_webview.
    return (FragmentRetailWebviewBinding)bind(component, view, R.layout.fragment_retail_webview);
  }
}
