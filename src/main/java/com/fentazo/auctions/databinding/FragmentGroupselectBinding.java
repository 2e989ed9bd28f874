/*
 * Exposes the views of the fragment_groupselect layout that carry ids as public final fields,
 * together with one bindable ColorManager. The static inflate and bind methods route to
 * ViewDataBinding with R.layout.fragment_groupselect and the default binding component unless one
 * is given. FragmentGroupselectBindingImpl is the concrete class: it fills these fields from its
 * mapped bindings array and implements setColorManager. getColorManager reads the protected field
 * directly, so it returns whatever that setter last stored, or null before the first call.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.ui.widget.NetworkImageView;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_groupselect layout: its views with ids and its variables.
 */
public abstract class FragmentGroupselectBinding extends ViewDataBinding {
  /**
   * This field is a LinearLayout container rather than a single control. The layout's root view is
   * not among these fields; the subclass keeps it separately.
   */
  @NonNull
  public final LinearLayout bidLayout;

  @NonNull
  public final NetworkImageView imgLotThumbnail;

  @NonNull
  public final TextView lblArtist;

  @NonNull
  public final TextView lblCurrentBid;

  @NonNull
  public final TextView lblEstimate;

  @NonNull
  public final TextView lblLotNumber;

  @NonNull
  public final TextView lblLotTitle;

  @NonNull
  public final ListView viewGroupselectListview;

  @NonNull
  public final Button viewPlacebidChosengroupButton;

  /**
   * The field stays null until setColorManager runs. In FragmentGroupselectBindingImpl, that
   * setter only assigns this field.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * The arguments arrive in the order FragmentGroupselectBindingImpl unpacks them from bindings
   * slots 1 to 9. Reordering these parameters means reordering the casts there as well.
   */
  protected FragmentGroupselectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout bidLayout,
      NetworkImageView imgLotThumbnail,
      TextView lblArtist,
      TextView lblCurrentBid,
      TextView lblEstimate,
      TextView lblLotNumber,
      TextView lblLotTitle,
      ListView viewGroupselectListview,
      Button viewPlacebidChosengroupButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bidLayout = bidLayout;
    this.imgLotThumbnail = imgLotThumbnail;
    this.lblArtist = lblArtist;
    this.lblCurrentBid = lblCurrentBid;
    this.lblEstimate = lblEstimate;
    this.lblLotNumber = lblLotNumber;
    this.lblLotTitle = lblLotTitle;
    this.viewGroupselectListview = viewGroupselectListview;
    this.viewPlacebidChosengroupButton = viewPlacebidChosengroupButton;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * This overload fills in DataBindingUtil.getDefaultComponent(), so callers need no component of
   * their own.
   */
  @NonNull
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_groupselect under root and returns it typed as this class. The view is
    // attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentGroupselectBinding>inflateInternal(inflater, R.layout.fragment_groupselect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGroupselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload passes a null parent and false, so the inflated views are not attached
    // anywhere.
    return ViewDataBinding.<FragmentGroupselectBinding>inflateInternal(inflater, R.layout.fragment_groupselect, null, false, component);
  }

  public static FragmentGroupselectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGroupselectBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on binding this layout id yielding this type. The view is expected to be the
    // root of an inflated fragment_groupselect layout.
    return (FragmentGroupselectBinding)bind(component, view, R.layout.fragment_groupselect);
  }
}
