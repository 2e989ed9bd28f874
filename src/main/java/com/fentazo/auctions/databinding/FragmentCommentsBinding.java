/*
 * Declares the comments screen's binding contract: a list view and a write-comment text view
 * exposed as final fields, plus a color manager the concrete subclass stores through
 * setColorManager. The static inflate and bind helpers all resolve to the fragment_comments
 * layout, with the short forms filling in the default binding component.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_comments layout: its views with ids and its variables.
 */
public abstract class FragmentCommentsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentsList;

  @NonNull
  public final AppCompatTextView writeComment;

  /**
   * Held here so the getter works for every subclass; only the subclass writes it.
   */
  @Bindable
  protected ColorManager mColorManager;

  /**
   * Each view is assigned once here; the concrete subclass passes them in this exact parameter
   * order.
   */
  protected FragmentCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentsList,
      AppCompatTextView writeComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentsList = commentsList;
    this.writeComment = writeComment;
  }

  public abstract void setColorManager(@Nullable ColorManager colorManager);

  /**
   * Returns the value the subclass last stored, or null before any set.
   */
  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attaching give a detached view tree that the caller must add to
    // a parent itself.
    return ViewDataBinding.<FragmentCommentsBinding>inflateInternal(inflater, R.layout.fragment_comments, null, false, component);
  }

  public static FragmentCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the given view was inflated from fragment_comments.
    return (FragmentCommentsBinding)bind(component, view, R.layout.fragment_comments);
  }
}
