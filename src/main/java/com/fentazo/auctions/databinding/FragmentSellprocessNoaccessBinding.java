/*
 * Wraps the fragment_sellprocess_noaccess layout so a fragment can reach its login button and
 * no-access label directly, and can hand it a ColorManager. Every static inflate and bind method
 * leads into ViewDataBinding with this one layout id. The overloads that take no component use
 * DataBindingUtil's default component. The concrete subclass fills in the view fields through the
 * protected constructor and decides what setColorManager does after it stores the value.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_noaccess layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessNoaccessBinding extends ViewDataBinding {
  /**
   * Declared non-null because the subclass constructor always passes the view it mapped for the
   * btnLogin id.
   */
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView lblNoAccess;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * Receives views that the subclass has already taken from its bindings array and cast;
   * ViewDataBinding uses _localFieldCount to track observable fields, and every subclass shown
   * passes 0.
   */
  protected FragmentSellprocessNoaccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin,
      TextView lblNoAccess) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.lblNoAccess = lblNoAccess;
  }

  /**
   * Left abstract so each layout's binding chooses whether a new value also schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters
   * and the view is not added to it.
   */
  @NonNull
  public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with fragment_sellprocess_noaccess, so this call, the one below
    // and bind must name the same layout.
    return ViewDataBinding.<FragmentSellprocessNoaccessBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_noaccess, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessNoaccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root comes back detached.
    return ViewDataBinding.<FragmentSellprocessNoaccessBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_noaccess, null, false, component);
  }

  /**
   * Use this for a view that is already inflated; it must come from fragment_sellprocess_noaccess,
   * because bind looks the binding up by that layout id.
   */
  public static FragmentSellprocessNoaccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessNoaccessBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when ViewDataBinding.bind returns the binding class registered for this
    // layout.
    return (FragmentSellprocessNoaccessBinding)bind(component, view, R.layout.fragment_sellprocess_noaccess);
  }
}
