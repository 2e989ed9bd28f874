/*
 * Wraps the fragment_shopping_cart layout for a retail cart screen: a header, the cart
 * RecyclerView, a disclaimer container with its link, subtotal and total labels, a proceed button
 * and a loading indicator. Callers get an instance from the static inflate or bind methods, which
 * pass this layout id to ViewDataBinding, using the default component unless one is given. A
 * concrete subclass picks the views out of the inflated tree and passes them in through the
 * protected constructor. The ColorManager variable is stored here and read back through
 * getColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_shopping_cart layout: its views with ids and its variables.
 */
public abstract class FragmentShoppingCartBinding extends ViewDataBinding {
  /**
   * Each view field is final and filled once in the constructor, so fragments can use them
   * straight after inflation without calling findViewById.
   */
  @NonNull
  public final Button buttonProceed;

  @NonNull
  public final ConstraintLayout containerDisclaimer;

  @NonNull
  public final TextView disclaimerLink;

  @NonNull
  public final ProgressBar loader;

  /**
   * The binding only holds a reference to the list; its adapter and layout manager must be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView retailCartList;

  @NonNull
  public final TextView retailShoppingCartHeader;

  @NonNull
  public final TextView subtotalValue;

  @NonNull
  public final TextView totalValue;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameters follow alphabetical field order, not layout order, and the subclasses cast
   * their bindings slots to match each position.
   */
  protected FragmentShoppingCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonProceed,
      ConstraintLayout containerDisclaimer,
      TextView disclaimerLink,
      ProgressBar loader,
      RecyclerView retailCartList,
      TextView retailShoppingCartHeader,
      TextView subtotalValue,
      TextView totalValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonProceed = buttonProceed;
    this.containerDisclaimer = containerDisclaimer;
    this.disclaimerLink = disclaimerLink;
    this.loader = loader;
    this.retailCartList = retailCartList;
    this.retailShoppingCartHeader = retailShoppingCartHeader;
    this.subtotalValue = subtotalValue;
    this.totalValue = totalValue;
  }

  /**
   * Left abstract so each concrete binding decides what else happens when the value changes.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Uses the default component; when attachToRoot is false, root only supplies layout parameters.
   */
  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The shared inflate step for fragment_shopping_cart; which implementation class comes back is
    // decided by the lookup for that layout id.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root comes back detached and the caller must attach it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean no layout parameters come from a container.
    return ViewDataBinding.<FragmentShoppingCartBinding>inflateInternal(inflater, R.layout.fragment_shopping_cart, null, false, component);
  }

  /**
   * Binds a view that is already inflated; the view must be the root of fragment_shopping_cart.
   */
  public static FragmentShoppingCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShoppingCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the class registered for this layout extends
    // FragmentShoppingCartBinding, which both implementations shown here do.
    return (FragmentShoppingCartBinding)bind(component, view, R.layout.fragment_shopping_cart);
  }
}
