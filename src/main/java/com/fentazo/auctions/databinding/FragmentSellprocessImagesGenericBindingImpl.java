/*
 * Binds the generic images layout, whose root LinearLayout includes the steps header and holds an
 * image grid and a next button. A ColorManager stored here is forwarded to the header on the next
 * pass after it changes or after a full invalidate. The constructor registers the header as
 * contained and invalidates all. invalidateAll, hasPendingBindings and setLifecycleOwner each act
 * on this binding and then the header.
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
 * Binds the fragment_sellprocess_images_generic layout: layout_consignment_steps_header included.
 */
public class FragmentSellprocessImagesGenericBindingImpl extends FragmentSellprocessImagesGenericBinding {

    /**
     * Four slots: 0 is the root LinearLayout, 1 the included header, 2 the grid and 3 the button.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The header sits directly under the root, slot 0, and takes slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_consignment_steps_header"}, new int[]{1}, new int[]{R.layout.layout_consignment_steps_header});
        sViewsWithIds.put(R.id.gridImages, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentSellprocessImagesGenericBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentSellprocessImagesGenericBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts take slots 3, 2 and 1 because the base constructor lists the button, then the
        // grid, then the header.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.GridView) bindings[2]
            , (LayoutConsignmentStepsHeaderBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registered as contained so that the header's rebind requests go through this binding.
        setContainedBinding(this.stepsHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-invalidate bit and then invalidates the header, so both are redone
                // on the next pass.
                mDirtyFlags = 0x2L;
        }
        this.stepsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for the whole binding.
        if (this.stepsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is handled; any other id returns false.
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
            // Raises 0x1 so the next pass forwards the value. notifyPropertyChanged(7) then
            // informs listeners, and a pass is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header shares this binding's lifecycle owner.
        this.stepsHeader.setLifecycleOwner(lifecycleOwner);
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
        // Either bit triggers forwarding. The constructor's 0x2 gives 0x2 & 0x3 = 0x2, so the
        // first pass always sets the header's ColorManager, even when it is null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.stepsHeader.setColorManager(colorManager);
        }
        // Runs the header's own bindings after it receives the value, within this pass.
        executeBindingsOn(this.stepsHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
