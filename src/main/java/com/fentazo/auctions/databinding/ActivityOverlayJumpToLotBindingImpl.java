/*
 * Concrete binding for activity_overlay_jump_to_lot that forwards one color manager into the
 * included overlay binding. The constructor maps a two-slot array, with the root frame at 0 and
 * the overlay at 1, registers the child and marks everything dirty. setColorManager records the
 * value, sets bit 0x1 and requests a rebind. executeBindings snapshots and clears the flags,
 * pushes the manager to the overlay when its bit or the invalidate-all bit 0x2 is set, and then
 * runs the overlay's bindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binds the activity_overlay_jump_to_lot layout: view_overlay_jump_to_lot included.
 */
public class ActivityOverlayJumpToLotBindingImpl extends ActivityOverlayJumpToLotBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(2);
    /**
     * No views are looked up by id; only the include occupies a slot besides the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[]{"view_overlay_jump_to_lot"}, new int[]{1}, new int[]{R.layout.view_overlay_jump_to_lot});
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityOverlayJumpToLotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityOverlayJumpToLotBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewOverlayJumpToLotBinding) bindings[1]
            );
        // The root FrameLayout is found at slot 0 and kept privately, since the base exposes only
        // the overlay.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        mboundView0.setTag(null);
        setContainedBinding(this.overlay);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass sends the manager
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child's flags are reset too, so the overlay rebinds fully on the next pass.
        this.overlay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending overlay update keeps this binding reporting work, even when its own flags are
        // 0.
        if (this.overlay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false, so a caller can tell that the
        // variable does not belong to this layout.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setColorManager(@Nullable com.fentazo.auctions.automation.ColorManager ColorManager) {
        this.mColorManager = ColorManager;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 7 hear of the change before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the overlay's observers share this lifecycle.
        this.overlay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x3 covers the color bit 0x1 and the invalidate-all bit 0x2. After construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the overlay receives the manager.
        if ((dirtyFlags & 0x3L) != 0) {
            this.overlay.setColorManager(colorManager);
        }
        // Executes the overlay now rather than waiting for its own scheduled pass.
        executeBindingsOn(this.overlay);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
