/*
 * Fills the live sale binding from the inflated layout: mapBindings walks the view tree and places
 * each view with an id into a 13-slot array, and the constructor hands those slots to the base
 * class. Setting either variable only stores it. executeBindings reads and clears the dirty flags
 * but writes nothing to any view.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binds the activity_live_sale layout.
 */
public class ActivityLiveSaleBindingImpl extends ActivityLiveSaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot 0 is always the root, so the numbers run 1 to 12 and the
     * array needs 13 entries.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.timelineRecyclerView, 2);
        sViewsWithIds.put(R.id.fastscroller, 3);
        sViewsWithIds.put(R.id.containerTimelinePaddle, 4);
        sViewsWithIds.put(R.id.btnHalfIncrement, 5);
        sViewsWithIds.put(R.id.btnLoginToBid, 6);
        sViewsWithIds.put(R.id.btnRegisterToBid, 7);
        sViewsWithIds.put(R.id.btnReconnect, 8);
        sViewsWithIds.put(R.id.leftPopupView, 9);
        sViewsWithIds.put(R.id.rightPopupView, 10);
        sViewsWithIds.put(R.id.txtVideoAudioStatus, 11);
        sViewsWithIds.put(R.id.lblView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityLiveSaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLiveSaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken in the base constructor's order, so e.g. btnReconnect comes from slot 8
        // before btnRegisterToBid from slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (com.fentazo.auctions.ui.widget.fastscroller.HorizontalFastScroller) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.fentazo.auctions.ui.widget.TimelinePopupItemView) bindings[9]
            , (com.fentazo.auctions.ui.widget.TimelinePopupItemView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view so a later bind of the same view can find it.
        mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with one nonzero value, which keeps
                // hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is taken as colorManager and 16 as tenantBuildRules; any other id returns false, so
        // the caller knows this layout has no such variable. A value of the wrong type fails the
        // cast with ClassCastException.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (16 == variableId) {
            setTenantBuildRules((com.fentazo.auctions.util.TenantBuildRules) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        // Stores only: no flag is set and no rebind is requested.
        this.mColorManager = ColorManager;
    }

    @Override
    public void setTenantBuildRules(@Nullable com.fentazo.auctions.util.TenantBuildRules TenantBuildRules) {
        this.mTenantBuildRules = TenantBuildRules;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are swapped out under the same lock invalidateAll takes, so a flag set during the
        // pass is kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
