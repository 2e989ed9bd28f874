/*
 * Gives typed access to the fragment_add_saved_search layout: two buttons, a spinner and two text
 * fields for defining a saved search, plus a ColorManager variable. Instances come from the static
 * inflate methods, which load the layout through ViewDataBinding.inflateInternal, or from bind,
 * which wraps a view that is already inflated. Both calls carry this layout's resource id, and
 * both yield a subclass that passes all five views into the constructor in a fixed order.
 * mColorManager is written by the subclass's setColorManager and read by getColorManager.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_add_saved_search layout: its views with ids and its variables.
 */
public abstract class FragmentAddSavedSearchBinding extends ViewDataBinding {
  /**
   * Button from the btnSaveSearch id; never reassigned.
   */
  @NonNull
  public final Button btnSaveSearch;

  /**
   * Button from the btnShowResults id; final like the other views.
   */
  @NonNull
  public final Button btnShowResults;

  /**
   * Spinner from the spinnerNotifyMe id.
   */
  @NonNull
  public final Spinner spinnerNotifyMe;

  /**
   * Text field for the search's name, taken from the txtSearchName id.
   */
  @NonNull
  public final EditText txtSearchName;

  /**
   * Text field for the search term, taken from the txtSearchTerm id.
   */
  @NonNull
  public final EditText txtSearchTerm;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The parameter order must match the subclass's call, since the two buttons and the two text
   * fields share types and a swap would still compile.
   */
  protected FragmentAddSavedSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSaveSearch,
      Button btnShowResults,
      Spinner spinnerNotifyMe,
      EditText txtSearchName,
      EditText txtSearchTerm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaveSearch = btnSaveSearch;
    this.btnShowResults = btnShowResults;
    this.spinnerNotifyMe = spinnerNotifyMe;
    this.txtSearchName = txtSearchName;
    this.txtSearchTerm = txtSearchTerm;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAddSavedSearchBinding>inflateInternal(inflater, R.layout.fragment_add_saved_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddSavedSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent; the caller adds the returned root where it is needed.
    return ViewDataBinding.<FragmentAddSavedSearchBinding>inflateInternal(inflater, R.layout.fragment_add_saved_search, null, false, component);
  }

  public static FragmentAddSavedSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddSavedSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_add_saved_search.
    return (FragmentAddSavedSearchBinding)bind(component, view, R.layout.fragment_add_saved_search);
  }
}
