/*
 * Wraps an auction-info view tree whose ScrollView root holds a LinearLayout, into which a footer
 * layout is included as its own nested binding. The public constructor maps the tree into a
 * 32-slot array, and the private one casts each slot to the type the parent class expects. Setting
 * the color manager marks this binding dirty and schedules a rebind. executeBindings then hands
 * the manager to the footer and runs the footer's own pass in the same step.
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
 * Binds the fragment_classic_auction_info_premium layout: view_auctioninfo_footer included.
 */
public class FragmentClassicAuctionInfoPremiumBindingImpl extends FragmentClassicAuctionInfoPremiumBinding {

    /**
     * Describes the one include: the view at slot 1 holds the footer layout, and the footer's
     * binding lands in slot 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(32);
    /**
     * Maps each view id to its slot in the mapped array; slots 3 to 31 come from here, while 0, 1
     * and 2 are the root, its child and the include.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[]{"view_auctioninfo_footer"}, new int[]{2}, new int[]{R.layout.view_auctioninfo_footer});
        sViewsWithIds.put(R.id.badgeDateFrom, 3);
        sViewsWithIds.put(R.id.badgeDateTo, 4);
        sViewsWithIds.put(R.id.badgeDivider, 5);
        sViewsWithIds.put(R.id.btnAddToCalendar, 6);
        sViewsWithIds.put(R.id.btnBidLive, 7);
        sViewsWithIds.put(R.id.btnContactUs, 8);
        sViewsWithIds.put(R.id.btnContactUsEmail, 9);
        sViewsWithIds.put(R.id.btnRegisterToBid, 10);
        sViewsWithIds.put(R.id.btnViewLots, 11);
        sViewsWithIds.put(R.id.imgAuctionType, 12);
        sViewsWithIds.put(R.id.imgFeature, 13);
        sViewsWithIds.put(R.id.imgStatusMessage, 14);
        sViewsWithIds.put(R.id.layoutTermsApprovedState, 15);
        sViewsWithIds.put(R.id.lblAuctionType, 16);
        sViewsWithIds.put(R.id.lblDescription, 17);
        sViewsWithIds.put(R.id.lblDescriptionHeader, 18);
        sViewsWithIds.put(R.id.lblDetailsMessage, 19);
        sViewsWithIds.put(R.id.lblEventDate, 20);
        sViewsWithIds.put(R.id.lblEventEndDate, 21);
        sViewsWithIds.put(R.id.lblLocation, 22);
        sViewsWithIds.put(R.id.lblLocationDescription, 23);
        sViewsWithIds.put(R.id.lblLocationDescriptionHeader, 24);
        sViewsWithIds.put(R.id.lblStatusMessage, 25);
        sViewsWithIds.put(R.id.lblTermsApprovedState, 26);
        sViewsWithIds.put(R.id.lblTitle, 27);
        sViewsWithIds.put(R.id.lblViewingInfo, 28);
        sViewsWithIds.put(R.id.lblViewingInfoHeader, 29);
        sViewsWithIds.put(R.id.pendingRegistrationView, 30);
        sViewsWithIds.put(R.id.timed_auction_badge, 31);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentClassicAuctionInfoPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 32 must equal the highest slot index plus one (31 + 1), or the indexed
        // reads in the private constructor would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentClassicAuctionInfoPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange
        // always returns false. The casts must follow the parent constructor's parameter order
        // exactly; for example slot 2 is the footer binding and slot 13 the network image view.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (ViewAuctioninfoFooterBinding) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.view.View) bindings[30]
            , (android.view.View) bindings[31]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root and its child have no ids, so they are kept here rather than in the parent, and
        // their tags are cleared once mapping has read them.
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        setContainedBinding(this.footer);
        setRootTag(root);
        // Runs last, after the views and the nested binding are in place, because it also
        // invalidates the footer and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 asks for a full refresh; it replaces the initial all-ones value, and
                // together with 0x1 it forms the 0x3 mask tested in executeBindings.
                mDirtyFlags = 0x2L;
        }
        this.footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted, and it routes to setColorManager; any other id returns
        // false so the caller knows the variable is not part of this layout.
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
            // Setting 0x1 under the lock makes the next pass push the new manager to the footer
            // even when no full refresh is pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and zeroed in one locked step, so a setter that runs during the pass
            // re-marks the binding for another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // Either flag triggers the hand-off: 0x1 after setColorManager, 0x2 after invalidateAll; a
        // null manager is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            this.footer.setColorManager(colorManager);
        }
        // Runs the footer's pending bindings only after it has received the manager, so it renders
        // with the current value in this same pass.
        executeBindingsOn(this.footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
