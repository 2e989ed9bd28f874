/*
 * Concrete binding that owns two child bindings for the included menu items and keeps them in step
 * with itself. The constructor registers both as contained bindings; invalidateAll and
 * setLifecycleOwner fan out to them, and hasPendingBindings also reports pending work in either
 * child. Setting the ColorManager sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the value into both children when bit 0x1 or 0x2 is set, and runs their bindings straight
 * away.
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
 * Binds the view_alternative_upcomings_and_retail_items layout: view_menu_item_alternative included.
 */
public class ViewAlternativeUpcomingsAndRetailItemsBindingImpl extends ViewAlternativeUpcomingsAndRetailItemsBinding {

    /**
     * Three slots: the root and the two includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    /**
     * No plain views need ids here; only the includes are mapped.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // Under the root at index 0, two includes of view_menu_item_alternative go to slots 1 and
        // 2. The tag strings, slot numbers and layout ids are parallel arrays and must stay the
        // same length.
        sIncludes.setIncludes(0, new String[]{"view_menu_item_alternative", "view_menu_item_alternative"}, new int[]{1, 2}, new int[]{R.layout.view_menu_item_alternative, R.layout.view_menu_item_alternative});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewAlternativeUpcomingsAndRetailItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewAlternativeUpcomingsAndRetailItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes menuItemAltUpcoming and slot 2 becomes menuItemRetail; both are child
        // bindings already built by mapBindings, not views.
        super(bindingComponent, root, 0
            , (ViewMenuItemAlternativeBinding) bindings[1]
            , (ViewMenuItemAlternativeBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Marks both children as contained in this binding, so their bindings are driven from here
        // through executeBindingsOn.
        setContainedBinding(this.menuItemAltUpcoming);
        setContainedBinding(this.menuItemRetail);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is covered by executeBindings' 0x3 mask, so the next pass pushes the
                // ColorManager to the children even if it was never set.
                mDirtyFlags = 0x2L;
        }
        // The children are invalidated too, so a full refresh reaches their views and not only
        // this binding's own state.
        this.menuItemAltUpcoming.invalidateAll();
        this.menuItemRetail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clear own word is not enough: either child with work pending keeps this true.
        if (this.menuItemAltUpcoming.hasPendingBindings()) {
            return true;
        }
        if (this.menuItemRetail.hasPendingBindings()) {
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
            // Bit 0x1 marks the variable as changed, and ORing keeps a pending 0x2. For example,
            // after invalidateAll the word is 0x2, and this makes it 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that property 7 changed, the same id setVariable
        // routes here.
        notifyPropertyChanged(7);
        // Schedules executeBindings so the new value reaches the children.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so both follow the same lifecycle as this binding.
        this.menuItemAltUpcoming.setLifecycleOwner(lifecycleOwner);
        this.menuItemRetail.setLifecycleOwner(lifecycleOwner);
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
        // The 0x3 mask covers the variable-changed bit and the full-invalidation bit, so a word of
        // 0x1, 0x2 or 0x3 passes and 0 skips the push. Both children get the same reference, which
        // may be null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.menuItemAltUpcoming.setColorManager(colorManager);
            this.menuItemRetail.setColorManager(colorManager);
        }
        // Runs each child's pending bindings now, after its ColorManager was set above, so both
        // render the new value in the same pass.
        executeBindingsOn(this.menuItemAltUpcoming);
        executeBindingsOn(this.menuItemRetail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
