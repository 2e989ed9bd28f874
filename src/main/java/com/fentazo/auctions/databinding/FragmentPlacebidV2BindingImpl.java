/*
 * Concrete binding for fragment_placebid_v2: it wires the root LinearLayout and two included
 * sub-layouts, then forwards one ColorManager to both. A setter call or invalidateAll sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears the bits under the
 * lock, pushes the manager down when a relevant bit is set, and runs the children's pending
 * bindings. Lifecycle owner and pending-binding checks are passed on to both includes in the same
 * way.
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
 * Binds the fragment_placebid_v2 layout: view_item_placebid, view_max_spendable included.
 */
public class FragmentPlacebidV2BindingImpl extends FragmentPlacebidV2Binding {

    /**
     * Three binding slots. Index 0 is the root, and the two includes under it take slots 1 and 2
     * in the order the static block lists them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Maps include names to slots: view_item_placebid goes to 1 and view_max_spendable to 2,
        // both as children of slot 0.
        sIncludes.setIncludes(0, new String[]{"view_item_placebid", "view_max_spendable"}, new int[]{1, 2}, new int[]{R.layout.view_item_placebid, R.layout.view_max_spendable});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlacebidV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPlacebidV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes maxSpendable before placebid, so slot 2 is passed first.
        // Swapping the indices would cast each include to the other binding type.
        super(bindingComponent, root, 0
            , (ViewMaxSpendableBinding) bindings[2]
            , (ViewItemPlacebidBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to locate this view, now that a field holds the view.
        mboundView0.setTag(null);
        // Registering both includes as contained bindings lets this binding's lifecycle and rebind
        // handling reach them.
        setContainedBinding(this.placebid);
        setContainedBinding(this.maxSpendable);
        setRootTag(root);
        // Schedules the first bind, so the includes receive the current ColorManager even while it
        // is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) means everything must be rebound. It replaces any earlier bits,
                // including the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        this.placebid.invalidateAll();
        this.maxSpendable.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding's own flags are non-zero or if either include still has
        // queued work. The own flags are checked under the lock first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.placebid.hasPendingBindings()) {
            return true;
        }
        if (this.maxSpendable.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is recognised. Any other id leaves the binding untouched and returns
        // false.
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
            // Bit 0 (0x1) records that the ColorManager changed.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of running it
        // immediately.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on to both includes so they observe with the same lifecycle as this
        // binding.
        this.placebid.setLifecycleOwner(lifecycleOwner);
        this.maxSpendable.setLifecycleOwner(lifecycleOwner);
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
        // 0x3 covers bit 0 (setter) and bit 1 (invalidateAll). For example, after the constructor
        // the flags are 0x2, and 0x2 & 0x3 = 0x2, so both includes get the manager.
        if ((dirtyFlags & 0x3L) != 0) {
            this.placebid.setColorManager(colorManager);
            this.maxSpendable.setColorManager(colorManager);
        }
        // The includes' own pending bindings run only after they have been handed the manager, so
        // they bind with the new value.
        executeBindingsOn(this.placebid);
        executeBindingsOn(this.maxSpendable);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
