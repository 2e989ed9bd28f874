/*
 * Holds the views of the premium classic-auction row and keeps one nested binding, for the
 * included live-now badge, in step with this one. The public constructor maps the inflated tree
 * into a nine-slot array and passes the typed views to the base class. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each act on both this binding and the badge. Setting a
 * ColorManager, directly or by variable id, raises a dirty bit and requests a rebind.
 * executeBindings later clears the bits under the lock, hands the manager to the badge and runs
 * the badge's pending bindings in the same pass.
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
 * Binds the row_classicauction_item_premium layout: view_live_now included.
 */
public class RowClassicauctionItemPremiumBindingImpl extends RowClassicauctionItemPremiumBinding {

    /**
     * Include table: the root at slot 0 contains one view_live_now layout, and that layout's
     * binding is stored in slot 1 of the array built by mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"view_live_now"}, new int[]{1}, new int[]{R.layout.view_live_now});
        // Each id maps to its array slot, and slots 2 to 8 match the casts in the private
        // constructor. For example, lblAuctionType at 8 becomes the third view argument. A new id
        // needs an unused slot below the array size and a matching cast.
        sViewsWithIds.put(R.id.imgThumbnail, 2);
        sViewsWithIds.put(R.id.lblTitle, 3);
        sViewsWithIds.put(R.id.lblEventDate, 4);
        sViewsWithIds.put(R.id.lblDescription, 5);
        sViewsWithIds.put(R.id.lblTimeLeft, 6);
        sViewsWithIds.put(R.id.imgAuctionType, 7);
        sViewsWithIds.put(R.id.lblAuctionType, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowClassicauctionItemPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 9: slot 0 holds the root, slot 1 the badge binding, and slots 2 to 8
        // the views that carry ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowClassicauctionItemPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (ViewLiveNowBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag the layout put on the root. setRootTag below then stores this
        // binding on the root view so later bind calls can find it.
        mboundView0.setTag(null);
        // Links the badge to this binding as its container. executeBindings later drives the badge
        // through executeBindingsOn.
        setContainedBinding(this.liveNowBadge);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass pushes the current manager
        // to the badge, even when that manager is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. It is assigned rather than or-ed, so a pending 0x1
                // is absorbed, and the 0x3 test in executeBindings still matches.
                mDirtyFlags = 0x2L;
        }
        this.liveNowBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued in the badge counts as pending here, so anything waiting on this row also
        // waits on the badge.
        if (this.liveNowBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it goes through the typed setter, so a value of
        // another class throws ClassCastException. Any other id changes nothing and returns false.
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
            // Bit 0x1 records a new manager. Or-ing it in keeps a 0x2 that is already pending.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 7 are told before the rebind is scheduled.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the badge follows the same lifecycle as this row.
        this.liveNowBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed local fields there is nothing whose change could need a rebind, so
        // this is always false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the same lock the setters take. A change made after
        // this snapshot therefore sets a fresh bit and is bound in the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // After invalidateAll the flags are 0x2, and after only setColorManager they are 0x1.
        // Either value overlaps 0x3, so the badge receives the manager.
        if ((dirtyFlags & 0x3L) != 0) {
            this.liveNowBadge.setColorManager(colorManager);
        }
        // Runs the badge's bindings now, after it has the manager, so it shows the new colors in
        // this same pass.
        executeBindingsOn(this.liveNowBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
