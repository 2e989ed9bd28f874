/*
 * Declares typed references to the fragment_sellprocess_images views, namely a next button, three
 * FrameLayout containers, a thumbnail ImageView and the included header binding, plus a
 * ColorManager variable. A subclass constructor hands in the views it found in the inflated tree,
 * and the final public fields keep them for the binding's lifetime. The static inflate overloads
 * all end in inflateInternal with this layout's id. The bind overloads cast the library's bind
 * result for the same id, and the short forms pass DataBindingUtil's default component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_sellprocess_images layout: its views with ids and its variables.
 */
public abstract class FragmentSellprocessImagesBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * The three containers are only held here; nothing in this binding writes to them.
   */
  @NonNull
  public final FrameLayout containerImageBack;

  @NonNull
  public final FrameLayout containerImageFront;

  @NonNull
  public final FrameLayout containerImageSignature;

  @NonNull
  public final ImageView imgThumbnail;

  /**
   * The included header's binding; its variables are set through this reference rather than on a
   * plain view.
   */
  @NonNull
  public final LayoutConsignmentStepsHeaderBinding stepsHeader;

  @Bindable
  protected ColorManager mColorManager;

  protected FragmentSellprocessImagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext,
      FrameLayout containerImageBack,
      FrameLayout containerImageFront,
      FrameLayout containerImageSignature,
      ImageView imgThumbnail,
      LayoutConsignmentStepsHeaderBinding stepsHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.containerImageBack = containerImageBack;
    this.containerImageFront = containerImageFront;
    this.containerImageSignature = containerImageSignature;
    this.imgThumbnail = imgThumbnail;
    this.stepsHeader = stepsHeader;
  }

  /**
   * Each implementation decides here what storing the value triggers.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only provides layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<FragmentSellprocessImagesBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSellprocessImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root view gets no parent layout parameters.
    return ViewDataBinding.<FragmentSellprocessImagesBinding>inflateInternal(inflater, R.layout.fragment_sellprocess_images, null, false, component);
  }

  public static FragmentSellprocessImagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSellprocessImagesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a tree that was already inflated from this layout; the concrete class comes from the
    // library's lookup by layout id.
    return (FragmentSellprocessImagesBinding)bind(component, view, R.layout.fragment_sellprocess_images);
  }
}
