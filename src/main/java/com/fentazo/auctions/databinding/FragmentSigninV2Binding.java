/*
 * Wraps the fragment_signin_v2 layout, which has the same set of views as fragment_signin but
 * includes view_signin_v2, held as a ViewSigninV2Binding child. Callers get an instance from the
 * static inflate or bind methods, which all pass this layout id to ViewDataBinding, using the
 * default component unless one is given. The protected constructor takes the views and the child
 * binding from a subclass that maps them from the inflated tree. ColorManager and IconManager are
 * stored as nullable variables, and their setters are left to that subclass.
 */
package com.fentazo.auctions.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binding base for the fragment_signin_v2 layout: its views with ids and its variables.
 */
public abstract class FragmentSigninV2Binding extends ViewDataBinding {
  /**
   * The view fields are final and filled once from the subclass's mapped slots, so fragments can
   * use them straight after inflation.
   */
  @NonNull
  public final ImageView btnImage;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final TextView lblCreateAccount;

  @NonNull
  public final TextView lblRegister;

  /**
   * The layout's container view, passed in by the subclass along with the other views.
   */
  @NonNull
  public final LinearLayout loginScreenContainer;

  /**
   * A child binding for the included view_signin_v2 layout, not a plain view.
   */
  @NonNull
  public final ViewSigninV2Binding signin;

  @Bindable
  protected ColorManager mColorManager;

  @Bindable
  protected IconManager mIconManager;

  /**
   * The subclass passes arguments by position, so this order must match its casts.
   */
  protected FragmentSigninV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnImage,
      Button btnRegister,
      TextView lblCreateAccount,
      TextView lblRegister,
      LinearLayout loginScreenContainer,
      ViewSigninV2Binding signin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImage = btnImage;
    this.btnRegister = btnRegister;
    this.lblCreateAccount = lblCreateAccount;
    this.lblRegister = lblRegister;
    this.loginScreenContainer = loginScreenContainer;
    this.signin = signin;
  }

  /**
   * Left abstract; the concrete binding decides whether storing the value schedules a rebind.
   */
  public abstract void setColorManager(@Nullable ColorManager colorManager);

  @Nullable
  public ColorManager getColorManager() {
    return mColorManager;
  }

  /**
   * Left abstract; the concrete binding decides what storing the value triggers.
   */
  public abstract void setIconManager(@Nullable IconManager iconManager);

  @Nullable
  public IconManager getIconManager() {
    return mIconManager;
  }

  @NonNull
  public static FragmentSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; when attachToRoot is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with fragment_signin_v2; which class comes back is decided by
    // the lookup for that layout id.
    return ViewDataBinding.<FragmentSigninV2Binding>inflateInternal(inflater, R.layout.fragment_signin_v2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSigninV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSigninV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root with no parent layout parameters.
    return ViewDataBinding.<FragmentSigninV2Binding>inflateInternal(inflater, R.layout.fragment_signin_v2, null, false, component);
  }

  public static FragmentSigninV2Binding bind(@NonNull View view) {
    // Binds a view that is already inflated; it must be the root of fragment_signin_v2.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSigninV2Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the class registered for fragment_signin_v2 extends this type.
    return (FragmentSigninV2Binding)bind(component, view, R.layout.fragment_signin_v2);
  }
}
