/*
 * Fills the layout_consignment_steps_header binding, whose root LinearLayout holds three included
 * step item layouts that become child bindings. Work flows downward: invalidateAll,
 * setLifecycleOwner and setColorManager fan out to step1, step2 and step3. executeBindings copies
 * the header's color manager into each step before running their bindings. hasPendingBindings
 * counts both the header's flags and every step's.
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
 * Binds the layout_consignment_steps_header layout: layout_consignment_step_header_item included.
 */
public class LayoutConsignmentStepsHeaderBindingImpl extends LayoutConsignmentStepsHeaderBinding {

    /**
     * Four slots: the root in slot 0 and one child binding for each include.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    /**
     * No plain child views carry ids here, so there is no id table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Declares that slot 0's view contains three includes of the same item layout, filling
        // slots 1, 2 and 3, so mapBindings creates a child binding for each.
        sIncludes.setIncludes(0, new String[]{"layout_consignment_step_header_item", "layout_consignment_step_header_item", "layout_consignment_step_header_item"}, new int[]{1, 2, 3}, new int[]{R.layout.layout_consignment_step_header_item, R.layout.layout_consignment_step_header_item, R.layout.layout_consignment_step_header_item});
    }
    // views

    public LayoutConsignmentStepsHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutConsignmentStepsHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (LayoutConsignmentStepHeaderItemBinding) bindings[1]
            , (LayoutConsignmentStepHeaderItemBinding) bindings[2]
            , (LayoutConsignmentStepHeaderItemBinding) bindings[3]
            );
        this.containerSteps.setTag(null);
        // Registers each step as contained by this binding, so a rebind requested by a step goes
        // through this header.
        setContainedBinding(this.step1);
        setContainedBinding(this.step2);
        setContainedBinding(this.step3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the steps as well, so a full rebind also refreshes their views.
                mDirtyFlags = 0x2L;
        }
        this.step1.invalidateAll();
        this.step2.invalidateAll();
        this.step3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header counts as pending while any step still has work, even when its own flags are
        // clear.
        if (this.step1.hasPendingBindings()) {
            return true;
        }
        if (this.step2.hasPendingBindings()) {
            return true;
        }
        if (this.step3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            // Bit 0x1 marks a color manager change. It is ORed in so that an outstanding full
            // invalidate (0x2) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 7 before scheduling the rebind that passes the value
        // down.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.step1.setLifecycleOwner(lifecycleOwner);
        this.step2.setLifecycleOwner(lifecycleOwner);
        this.step3.setLifecycleOwner(lifecycleOwner);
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
        // Mask 0x3 covers the color manager bit 0x1 and the full-invalidate bit 0x2. Flags of 0x1
        // after setColorManager, 0x2 after invalidateAll, or all ones at start each give a
        // non-zero result, so the steps get the value.
        if ((dirtyFlags & 0x3L) != 0) {
            this.step1.setColorManager(colorManager);
            this.step2.setColorManager(colorManager);
            this.step3.setColorManager(colorManager);
        }
        // Runs after the steps receive the color manager, so their pass sees the new value.
        executeBindingsOn(this.step1);
        executeBindingsOn(this.step2);
        executeBindingsOn(this.step3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
