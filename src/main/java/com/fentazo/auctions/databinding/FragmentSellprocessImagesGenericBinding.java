/*
 * Declares typed references to the fragment_sellprocess_images_generic views, namely a next
 * button, an image GridView and the included header binding, together with a ColorManager
 * variable. A subclass passes the views it found in the inflated tree to the constructor, which
 * fixes them in final public fields. All inflate overloads end in inflateInternal with this
 * layout's id, and the bind overloads cast the library's bind result for that id. The shorter
 * forms supply DataBindingUtil's default component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_images_generic layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessImagesGenericBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  @NonNull
  public final GridView gridImages;

  /**
   * A binding for the included header, so callers reach its variables through this field.
   */
  @NonNull
  public final LayoutConsignmentStepsHeaderBinding stepsHeader;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSellprocessImagesGenericBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      GridView gridImages,
      LayoutConsignmentStepsHeaderBinding stepsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.gridImages = gridImages;
    this.stepsHeader = stepsHeader;
  }

  /**
   * Left abstract so that the implementation chooses whether setting the value schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null if none was registered with DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // attached to it.
    return ViewDataBinding.<FragmentSellprocessImagesGenericBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images_generic, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessImagesGenericBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout parameters are applied.
    return ViewDataBinding.<FragmentSellprocessImagesGenericBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images_generic, null, false, component);
  }

  public static FragmentSellprocessImagesGenericBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessImagesGenericBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the library picks the concrete class by this layout's id
    // before the cast.
    return (FragmentSellprocessImagesGenericBinding)bind(component, view, R.layout.fragment_sellprocess_images_generic);
  }
}
