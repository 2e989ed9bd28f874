/*
 * Locates the 15 views of row_calendar_event and keeps the dirty-flag state for the ColorManager
 * variable. The constructor maps the views into an array, passes the typed entries to the base
 * class, tags the root and marks everything dirty. executeBindings only takes and clears the flags
 * under the object lock. setColorManager stores the value in the base-class field.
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
 * Binds the row_calendar_event layout.
 */
public class RowCalendarEventBindingImpl extends RowCalendarEventBinding {

    /**
     * With no included layouts, mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout; the ids map to slots 1 to 14 in the same order the
        // constructor reads them.
        sViewsWithIds.put(R.id.badgeDateFrom, 1);
        sViewsWithIds.put(R.id.badgeDateTo, 2);
        sViewsWithIds.put(R.id.badgeDivider, 3);
        sViewsWithIds.put(R.id.imgAuctionType, 4);
        sViewsWithIds.put(R.id.lblDateDayOfMonth, 5);
        sViewsWithIds.put(R.id.lblDateDayOfWeek, 6);
        sViewsWithIds.put(R.id.lblHeader, 7);
        sViewsWithIds.put(R.id.lblInfo, 8);
        sViewsWithIds.put(R.id.lblLocation, 9);
        sViewsWithIds.put(R.id.lblMonth, 10);
        sViewsWithIds.put(R.id.lblTimeLeft, 11);
        sViewsWithIds.put(R.id.lblTitle, 12);
        sViewsWithIds.put(R.id.lblViewingInfo, 13);
        sViewsWithIds.put(R.id.timedAuctionBadge, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowCalendarEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: the root plus the 14 views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private RowCalendarEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root; setRootTag then stores this
        // binding on the root for later lookups.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate bit; hasPendingBindings reports true until
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still due; the read is made under the same lock the
            // writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted; any other id returns false, and a value of the wrong type throws
        // ClassCastException.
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
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no change is ever
        // reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a bit set concurrently is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
