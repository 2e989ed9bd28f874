/*
 * Binds the item review layout and forwards its single variable, the color manager, into the
 * included live-now badge binding. Setting the color manager or invalidating sets a dirty bit and
 * requests a rebind. executeBindings then hands the manager to the badge when either bit is set,
 * and always lets the badge run its own pending bindings. Invalidation, pending-binding checks and
 * lifecycle owner changes are all passed down to the badge so parent and child stay in step.
 */
package com.fentazo.auctions.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

public class ActivityItemReviewBindingImpl extends ActivityItemReviewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    static {
        sIncludes.setIncludes(0, new String[]{"view_auction_live_now"}, new int[]{1}, new int[]{R.layout.view_auction_live_now});
    }
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.fentazo.auctions.whyteanssonsauctioneers.R.id.timeLeftView, 2);
        sViewsWithIds.put(com.fentazo.auctions.whyteanssonsauctioneers.R.id.fragment, 3);
        sViewsWithIds.put(com.fentazo.auctions.whyteanssonsauctioneers.R.id.lotItemsViewPager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills the five-slot array: 0 is the root LinearLayout, 1 the badge binding, and 2 to 4
        // the views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding) bindings[1]
            , (com.fentazo.auctions.ui.widget.SingleFragmentViewPager) bindings[4]
            , (com.fentazo.auctions.ui.widget.TimeLeftView) bindings[2]
            );
        // Registers the badge as a child so its rebind requests are driven through this binding.
        setContainedBinding(this.liveNowClickableBadge);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the all-invalid bit and is part of the 0x6 mask, so the first bind pushes
                // the color manager even while it is still null.
                mDirtyFlags = 0x4L;
        }
        // The badge is invalidated too; otherwise its views would refresh only on its own changes.
        liveNowClickableBadge.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the badge counts, since this binding's executeBindings is what runs
        // the badge's bindings.
        if (liveNowClickableBadge.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7: colorManager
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
            // 0x2 marks the color manager as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the badge the same owner, so any lifecycle-aware observation inside it follows
        // this binding's owner.
        liveNowClickableBadge.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the badge binding; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveNowClickableBadge((com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-binding change (field 0) sets 0x1 and returns true so a rebind is scheduled;
     * any other field id is ignored.
     */
    private boolean onChangeLiveNowClickableBadge(com.fentazo.auctions.databinding.ViewAuctionLiveNowBinding LiveNowClickableBadge, int fieldId) {
        // 0: whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so bits set during the bind wait for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x6 covers 0x2 (setter) and 0x4 (invalidate); 0x1 alone skips this, so a badge change on
        // its own does not re-push the manager.
        if ((dirtyFlags & 0x6L) != 0) {

            this.liveNowClickableBadge.setColorManager(colorManager);
        }
        // Runs every time: the badge applies whatever it has pending, including a manager just set
        // above.
        executeBindingsOn(liveNowClickableBadge);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
