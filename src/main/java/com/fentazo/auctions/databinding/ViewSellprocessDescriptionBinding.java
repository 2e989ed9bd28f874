/*
 * Gives typed access to the one EditText of the view_sellprocess_description layout and to its
 * ColorManager variable. An instance comes from an inflate overload, which inflates that layout
 * resource, or from bind, which wraps a view already inflated from it. In both cases
 * ViewDataBinding builds the concrete subclass. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it. Storing the variable is
 * left to the subclass through the abstract setter, while getColorManager just reads the protected
 * field.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the view_sellprocess_description layout: its views with ids and its variables.
 */
public abstract class ViewSellprocessDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final EditText txtDescription;

  /**
   * Holds whatever the subclass setter last stored; it reads null until setColorManager is first
   * called.
   */
  @Bindable
  protected ColorManager mColorManager;

  protected ViewSellprocessDescriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText txtDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtDescription = txtDescription;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSellprocessDescriptionBinding>inflateInternal(inflater, R.layout.view_sellprocess_description, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSellprocessDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back detached and the caller must
    // add it to a hierarchy.
    return ViewDataBinding.<ViewSellprocessDescriptionBinding>inflateInternal(inflater, R.layout.view_sellprocess_description, null, false, component);
  }

  public static ViewSellprocessDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSellprocessDescriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewSellprocessDescriptionBinding)bind(component, view, R.layout.view_sellprocess_description);
  }
}
