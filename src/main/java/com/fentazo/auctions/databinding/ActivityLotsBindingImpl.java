/*
 * Fills the lots binding from the inflated layout and keeps the included view_auction_live_now
 * binding in step with it. Setting colorManager marks this binding dirty and schedules a rebind.
 * The next executeBindings hands the value to the badge and then runs the badge's own bindings in
 * the same pass. invalidateAll, hasPendingBindings and setLifecycleOwner also reach the badge,
 * while iconManager is only stored.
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
 * Binds the activity_lots layout: view_auction_live_now included.
 */
public class ActivityLotsBindingImpl extends ActivityLotsBinding {

    /**
     * Ten slots: the root at 0, the included layout at 1 and the eight views with ids at 2 to 9.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The root view, index 0, includes view_auction_live_now, whose binding goes to slot 1.
        sIncludes.setIncludes(0, new String[]{"view_auction_live_now"}, new int[]{1}, new int[]{R.layout.view_auction_live_now});
        sViewsWithIds.put(R.id.fragmentLotQuery, 2);
        sViewsWithIds.put(R.id.containerSharing, 3);
        sViewsWithIds.put(R.id.lblShare, 4);
        sViewsWithIds.put(R.id.btnShare, 5);
        sViewsWithIds.put(R.id.btnShareViaEmail, 6);
        sViewsWithIds.put(R.id.btnShareViaFacebook, 7);
        sViewsWithIds.put(R.id.btnShareViaGooglePlus, 8);
        sViewsWithIds.put(R.id.btnShareViaTwitter, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLotsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLotsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (ViewAuctionLiveNowBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // Registers this binding as the badge's container, so the badge's rebind requests go
        // through this binding.
        setContainedBinding(this.liveNowClickableBadge);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind; executeBindings tests it together with 0x1.
                mDirtyFlags = 0x4L;
        }
        // The badge is invalidated too, so its own views are rebound, not only the value passed to
        // it.
        this.liveNowClickableBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the badge counts as pending here, since executeBindings runs it.
        if (this.liveNowClickableBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 is colorManager and 12 is iconManager; other ids return false, and a value of the
        // wrong type fails the cast.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (12 == variableId) {
            setIconManager((com.fentazo.auctions.automation.IconManager) variable);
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
            // Bit 0x1 records that colorManager changed; it is ORed in so that a pending full
            // rebind (0x4) is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        // Stores only: no flag and no rebind, and executeBindings never reads it.
        this.mIconManager = IconManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Lets the included layout observe lifecycle-aware data with the same owner as this one.
        this.liveNowClickableBadge.setLifecycleOwner(lifecycleOwner);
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
        // 0x5 is 0x1 or 0x4. Right after construction the flags are 0x4, so the badge receives the
        // current colorManager, possibly null; after setColorManager the flags hold 0x1 and the
        // new value is passed down.
        if ((dirtyFlags & 0x5L) != 0) {
            this.liveNowClickableBadge.setColorManager(colorManager);
        }
        // Runs the badge's pending bindings now, after it has received the new value.
        executeBindingsOn(this.liveNowClickableBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
