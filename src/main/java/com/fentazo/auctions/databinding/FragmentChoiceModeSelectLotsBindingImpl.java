/*
 * Connects the lot-selection screen to its binding and keeps two included strips in step with it.
 * The constructor fills twelve slots: the root LinearLayout at 0, the included bindings at 1 and
 * 2, and the plain views at 3 to 11. It then links the two includes as children. mDirtyFlags,
 * guarded by this object's lock, uses bit 0x1 for the colour manager and 0x2 for a full refresh.
 * setColorManager sets its bit and schedules a pass; executeBindings passes the colour manager
 * down and then runs each child's pass.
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
 * Binds the fragment_choice_mode_select_lots layout: view_choice_mode_selection_bid_and_timer_container, view_choice_mode_selection_total_price_container included.
 */
public class FragmentChoiceModeSelectLotsBindingImpl extends FragmentChoiceModeSelectLotsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes hang off slot 0, the root, and take slots 1 and 2 in the order of the names
        // listed.
        sIncludes.setIncludes(0, new String[]{"view_choice_mode_selection_bid_and_timer_container", "view_choice_mode_selection_total_price_container"}, new int[]{1, 2}, new int[]{R.layout.view_choice_mode_selection_bid_and_timer_container, R.layout.view_choice_mode_selection_total_price_container});
        // Plain views take slots 3 to 11, following the two include slots.
        sViewsWithIds.put(R.id.text_lot_count, 3);
        sViewsWithIds.put(R.id.btn_select_all, 4);
        sViewsWithIds.put(R.id.btn_unselect_all, 5);
        sViewsWithIds.put(R.id.list_lots, 6);
        sViewsWithIds.put(R.id.layout_list_overlay, 7);
        sViewsWithIds.put(R.id.loader, 8);
        sViewsWithIds.put(R.id.cb_absentee_bid_label, 9);
        sViewsWithIds.put(R.id.btn_not_interested, 10);
        sViewsWithIds.put(R.id.btn_action, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChoiceModeSelectLotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots: root, two includes and nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentChoiceModeSelectLotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so slots are taken out of sequence;
        // btnAction is slot 11 and textLotCount slot 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[9]
            , (ViewChoiceModeSelectionBidAndTimerContainerBinding) bindings[1]
            , (ViewChoiceModeSelectionTotalPriceContainerBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once it has been captured.
        mboundView0.setTag(null);
        // Links each included binding to this one so its pass runs inside this binding's pass.
        setContainedBinding(this.containerBidAndTimer);
        setContainedBinding(this.containerTotalPrice);
        setRootTag(root);
        // Must come after the children are linked, because invalidateAll also invalidates them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit, and the mask in executeBindings includes it.
                mDirtyFlags = 0x2L;
        }
        // Marks both strips dirty as well, so they redraw with this screen.
        this.containerBidAndTimer.invalidateAll();
        this.containerTotalPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in either included strip.
        if (this.containerBidAndTimer.hasPendingBindings()) {
            return true;
        }
        if (this.containerTotalPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is the only variable; any other id returns false.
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
            // Sets the colour bit under the lock that executeBindings uses to read and clear the
            // flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Only schedules a pass; the strips receive the new value when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to both strips so lifecycle-aware observers in them follow this
        // fragment.
        this.containerBidAndTimer.setLifecycleOwner(lifecycleOwner);
        this.containerTotalPrice.setLifecycleOwner(lifecycleOwner);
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
        // Mask 0x3 covers the colour bit and the full-refresh bit; after setColorManager alone the
        // flags are 0x1, and 0x1 & 0x3 is 1, so both strips receive the colour manager.
        if ((dirtyFlags & 0x3L) != 0) {
            this.containerBidAndTimer.setColorManager(colorManager);
            this.containerTotalPrice.setColorManager(colorManager);
        }
        // Runs each strip's pending pass after the value is passed down, so the strips draw with
        // the current colour manager.
        executeBindingsOn(this.containerBidAndTimer);
        executeBindingsOn(this.containerTotalPrice);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
