/*
 * Keeps the branding screen's views in step with its view model. The progress bar shows while
 * isLoading is true, the reload button shows while hasError is true and calls the view model's
 * onReload when clicked, and the text view shows errorMessage. Setters and observable field
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later snapshots and clears
 * those bits and updates only the views whose bits are set. The setters, change handlers and
 * executeBindings touch mDirtyFlags only under the instance lock.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityBrandingBindingImpl extends ActivityBrandingBinding {

    /**
     * Null because the layout has no include tags; the four views are located through their
     * binding tags instead of by id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on the first bind that has a view model, then reused, with its target swapped
     * through setValue on later binds.
     */
    private com.fentazo.auctions.databinding.ActivityBrandingBindingImpl.OnClickListenerImpl mBrandingViewModelOnReloadAndroidViewViewOnClickListener;

    public ActivityBrandingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into a four-slot array: 0 is the root RelativeLayout, 1 the progress
        // bar, 2 the text view and 3 the reload button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityBrandingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count; slot 0 is the one setBrandingViewModel uses to observe
        // the view model.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (com.fentazo.auctions.ui.widget.BrandedProgressBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag each view carried for mapping now that the view is held in a field.
        this.btnReload.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.textView.setTag(null);
        // Records this binding on the root so later lookups from the root view return it.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every view, even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the all-invalid bit; every mask tested in executeBindings includes it,
                // so this forces each view update.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value, means a bind is due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 8 and 5 are the BR ids of the two variables; any other id returns false so the
        // caller knows this layout has no such variable.
        boolean variableSet = true;
        // 8: configurationManager, 5: brandingViewModel
        if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
        }
        else if (5 == variableId) {
            setBrandingViewModel((com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        // Only stores the value: no expression in executeBindings reads it, so no dirty bit is set
        // and no rebind is requested.
        this.mConfigurationManager = ConfigurationManager;
    }
    @Override
    public void setBrandingViewModel(@Nullable com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel BrandingViewModel) {
        // Moves the observer in slot 0 onto the new view model (or drops it for null), so its
        // property changes arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, BrandingViewModel);
        this.mBrandingViewModel = BrandingViewModel;
        synchronized(this) {
            // 0x1 marks the view model itself as replaced; the masks 0x31, 0x21, 0x25 and 0x29 all
            // contain it, so all four view updates run.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot returns false and schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeBrandingViewModel((com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps the view model's property id to a dirty bit: 0 (all) to 0x1, 15 to 0x4, 13 to 0x8, 6 to
     * 0x10. Returning true lets the base class schedule a rebind, while unknown ids return false
     * and change nothing.
     */
    private boolean onChangeBrandingViewModel(com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel BrandingViewModel, int fieldId) {
        // 0: whole view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // loading state
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // error message
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // error state
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes and clears the pending bits in one locked step, so bits set by changes during this
        // bind survive for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String brandingViewModelErrorMessage = null;
        boolean hasError = false;
        android.view.View.OnClickListener brandingViewModelOnReloadAndroidViewViewOnClickListener = null;
        int viewVISIBLEViewGONE = 0;
        // Read once into a local so every property below comes from the same object.
        com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel brandingViewModel = mBrandingViewModel;
        int brandingViewModelIsLoadingViewVISIBLEViewGONE = 0;
        boolean isLoading = false;

        // 0x3d is the union of every bit this method reads; when none is set the apply blocks
        // below, which use the same masks, are skipped too, so their default locals are never
        // written.
        if ((dirtyFlags & 0x3dL) != 0) {


            // Error-visibility block for bits 0x1, 0x10 or 0x20; a null view model leaves hasError
            // false and gives GONE.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (brandingViewModel != null) {
                        // read brandingViewModel.hasError
                        hasError = brandingViewModel.hasError;
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(hasError) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read hasError ? View.VISIBLE : View.GONE
                    viewVISIBLEViewGONE = ((hasError) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Listener block for 0x1 or 0x20; with a null view model the listener stays null and
            // the button is left with no listener.
            if ((dirtyFlags & 0x21L) != 0) {

                    if (brandingViewModel != null) {
                        // read brandingViewModel::onReload
                        brandingViewModelOnReloadAndroidViewViewOnClickListener = (((mBrandingViewModelOnReloadAndroidViewViewOnClickListener == null) ? (mBrandingViewModelOnReloadAndroidViewViewOnClickListener = new com.fentazo.auctions.databinding.ActivityBrandingBindingImpl.OnClickListenerImpl()) : mBrandingViewModelOnReloadAndroidViewViewOnClickListener).setValue(brandingViewModel));
                    }
            }
            // Loading block for 0x1, 0x4 or 0x20. Example: a change to field 15 sets only 0x4, so
            // 0x4 & 0x25 is nonzero while 0x31, 0x21 and 0x29 miss it, and only the progress bar's
            // visibility is read and written.
            if ((dirtyFlags & 0x25L) != 0) {

                    if (brandingViewModel != null) {
                        // read brandingViewModel.isLoading
                        isLoading = brandingViewModel.isLoading;
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(isLoading) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read isLoading ? View.VISIBLE : View.GONE
                    brandingViewModelIsLoadingViewVISIBLEViewGONE = ((isLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Error-message block for 0x1, 0x8 or 0x20; a null view model yields null text.
            if ((dirtyFlags & 0x29L) != 0) {


                    if (brandingViewModel != null) {
                        // read brandingViewModel.errorMessage
                        brandingViewModelErrorMessage = brandingViewModel.errorMessage;
                    }
            }
        }

        // Each apply block reuses its compute block's mask, so a view is written only when its
        // value was just computed.
        if ((dirtyFlags & 0x21L) != 0) {

            this.btnReload.setOnClickListener(brandingViewModelOnReloadAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.btnReload.setVisibility(viewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.progressBar.setVisibility(brandingViewModelIsLoadingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The adapter skips the write when the new text matches what the view already shows.
            TextViewBindingAdapter.setText(this.textView, brandingViewModelErrorMessage);
        }
    }
    /**
     * One listener object shared across binds; setValue retargets it and returns null for a null
     * view model, so no listener is attached then.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel value;
        public OnClickListenerImpl setValue(com.fentazo.auctions.ui.BrandingActivity.BrandingViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click, with the clicked view, to the view model's onReload.
            this.value.onReload(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
