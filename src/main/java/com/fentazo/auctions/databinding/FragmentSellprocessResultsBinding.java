/*
 * Wraps the fragment_sellprocess_results layout: a finish button, an image grid, two text views,
 * and an included steps header that has its own binding. A fragment gets an instance from the
 * static inflate or bind methods, which all pass this layout id to ViewDataBinding, using the
 * default component unless one is given. The ColorManager variable is declared here but set by the
 * subclass, and that subclass forwards it to the steps header when bindings run.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_results layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessResultsBinding extends ViewDataBinding {
  /**
   * The final view fields are assigned once in the constructor from views the subclass has already
   * mapped, so a fragment can use them straight after inflation.
   */
  @NonNull
  public final Button btnFinish;

  @NonNull
  public final GridView gridImages;

  /**
   * A child binding, not a view; the subclass passes it its own variables, lifecycle owner and
   * rebinds.
   */
  @NonNull
  public final LayoutConsignmentStepsHeaderBinding stepsHeader;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtDimension;

  @Bindable
  protected ColorManager mColorManager;

  /**
   * The argument order must match the casts in the subclass's private constructor, since it passes
   * the views by position.
   */
  protected FragmentSellprocessResultsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnFinish,
      GridView gridImages,
      LayoutConsignmentStepsHeaderBinding stepsHeader,
      TextView txtDescription,
      TextView txtDimension) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFinish = btnFinish;
    this.gridImages = gridImages;
    this.stepsHeader = stepsHeader;
    this.txtDescription = txtDescription;
    this.txtDimension = txtDimension;
  }

  /**
   * Implemented by the subclass, which marks the binding dirty and rebinds so the header picks up
   * the value.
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
  public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The common inflate step: it inflates fragment_sellprocess_results and returns the binding
    // class mapped to that layout.
    return ViewDataBinding.<FragmentSellprocessResultsBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_results, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root view comes back detached, so the caller
    // must add it.
    return ViewDataBinding.<FragmentSellprocessResultsBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_results, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it has to be the root of fragment_sellprocess_results,
   * because the lookup goes by that layout id.
   */
  public static FragmentSellprocessResultsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessResultsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind returning the class registered for this layout id.
    return (FragmentSellprocessResultsBinding)bind(component, view, R.layout.fragment_sellprocess_results);
  }
}
