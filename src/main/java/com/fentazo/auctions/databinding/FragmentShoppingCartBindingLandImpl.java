/*
 * Binds the landscape fragment_shopping_cart layout to the same FragmentShoppingCartBinding base.
 * Its id-to-slot table, casts and constructor order match FragmentShoppingCartBindingImpl, so code
 * written against the base type sees the same fields in either orientation. As in that class,
 * ColorManager is only stored and a rebind only clears the dirty-flag word, which every method
 * locks on this to access. Any change to the slot table must also be made in the casts of the
 * private constructor.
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
 * Binds the landscape fragment_shopping_cart layout.
 */
public class FragmentShoppingCartBindingLandImpl extends FragmentShoppingCartBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 kept for the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The same indices as the portrait binding; keeping them equal keeps the two classes
        // interchangeable behind the base type.
        sViewsWithIds.put(R.id.retail_shopping_cart_header, 1);
        sViewsWithIds.put(R.id.retail_cart_list, 2);
        sViewsWithIds.put(R.id.container_disclaimer, 3);
        sViewsWithIds.put(R.id.disclaimer_link, 4);
        sViewsWithIds.put(R.id.subtotal_value, 5);
        sViewsWithIds.put(R.id.total_value, 6);
        sViewsWithIds.put(R.id.button_proceed, 7);
        sViewsWithIds.put(R.id.loader, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShoppingCartBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root LinearLayout at 0 and the eight id'd views at 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingCartBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type that the landscape layout declares for that id, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag so setRootTag can record this binding on the root view.
        mboundView0.setTag(null);
        setRootTag(root);
        // Called after the views are set so the first scheduled rebind finds a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with bit 0x2, overwriting the all-ones start value during
                // construction.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags hold the only pending state, because this binding has no child bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the variable id for ColorManager; unknown ids return false.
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
        // Only stores the value; executeBindings never reads it, so no rebind is requested.
        this.mColorManager = ColorManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding observes no fields, so the result is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The rebind takes and clears the flags under the lock and updates no view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
