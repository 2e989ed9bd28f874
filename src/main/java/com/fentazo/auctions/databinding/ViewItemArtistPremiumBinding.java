/*
 * Declares the typed handle for the view_item_artist_premium layout, with the same five views and
 * ConfigurationManager variable as the plain artist item. The views are a header, the artist name,
 * a follow image, a watch TextView and a LinearLayout container. Static inflate and bind methods
 * give callers an instance. inflate creates the layout from resources, bind wraps a hierarchy that
 * already exists, and both end in ViewDataBinding with this layout's id. A subclass supplies the
 * views and implements the setter.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_item_artist_premium layout: its views with ids and its variables.
 */
public abstract class ViewItemArtistPremiumBinding extends ViewDataBinding {
  /**
   * This watch button is a TextView.
   */
  @NonNull
  public final TextView btnWatchArtist;

  @NonNull
  public final LinearLayout containerArtist;

  @NonNull
  public final ImageView imgFollow;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblArtistHeader;

  @Bindable
  protected ConfigurationManager mConfigurationManager;

  /**
   * Parameter order is alphabetical by id and must match the arguments the subclass passes.
   */
  protected ViewItemArtistPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnWatchArtist,
      LinearLayout containerArtist,
      ImageView imgFollow,
      TextView lblArtist,
      TextView lblArtistHeader) {
    // Runs first so the superclass exists before the final view fields are filled.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnWatchArtist = btnWatchArtist;
    this.containerArtist = containerArtist;
    this.imgFollow = imgFollow;
    this.lblArtist = lblArtist;
    this.lblArtistHeader = lblArtistHeader;
  }

  /**
   * Implemented by the subclass, which decides whether a new value affects pending bindings.
   */
  public abstract void setConfigurationManager(@Nullable ConfigurationManager configurationManager);

  @Nullable
  public ConfigurationManager getConfigurationManager() {
    // Returns the last stored value, or null before any call to setConfigurationManager.
    return mConfigurationManager;
  }

  @NonNull
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_item_artist_premium under root; attachToRoot decides whether it is also added
    // to root.
    return ViewDataBinding.<ViewItemArtistPremiumBinding>inflateInternal(inflater, R.layout.view_item_artist_premium, root, attachToRoot, component);
  }

  @NonNull
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewItemArtistPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parent null and attachToRoot false are fixed, so placement is left to the caller.
    return ViewDataBinding.<ViewItemArtistPremiumBinding>inflateInternal(inflater, R.layout.view_item_artist_premium, null, false, component);
  }

  public static ViewItemArtistPremiumBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewItemArtistPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from view_item_artist_premium.
    return (ViewItemArtistPremiumBinding)bind(component, view, R.layout.view_item_artist_premium);
  }
}
