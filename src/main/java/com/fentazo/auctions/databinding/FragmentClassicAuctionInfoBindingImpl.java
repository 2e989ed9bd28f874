/*
 * Connects the views of the classic auction info layout to the base binding and keeps the live-now
 * badge include and the footer include in step with it. The constructor maps the view tree into 39
 * slots, passes them to the base class in field order, registers both includes as contained
 * bindings and invalidates everything. setColorManager and invalidateAll set bits in mDirtyFlags
 * and request a rebind. executeBindings takes and clears those bits under the lock, hands the
 * ColorManager to both includes when either bit is set, and then runs each include's pending
 * bindings in turn.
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
 * Binds the fragment_classic_auction_info layout: view_auction_live_now, view_auctioninfo_footer included.
 */
public class FragmentClassicAuctionInfoBindingImpl extends FragmentClassicAuctionInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(39);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes are registered on slot 1 rather than on the root because they sit inside
        // the inner LinearLayout; their bindings fill slots 2 and 3 in the order given.
        sIncludes.setIncludes(1, new String[]{"view_auction_live_now", "view_auctioninfo_footer"}, new int[]{2, 3}, new int[]{R.layout.view_auction_live_now, R.layout.view_auctioninfo_footer});
        sViewsWithIds.put(R.id.badgeDateFrom, 4);
        sViewsWithIds.put(R.id.badgeDateTo, 5);
        sViewsWithIds.put(R.id.badgeDivider, 6);
        sViewsWithIds.put(R.id.btnAddToCalendar, 7);
        sViewsWithIds.put(R.id.btnContactUs, 8);
        sViewsWithIds.put(R.id.btnContactUsEmail, 9);
        sViewsWithIds.put(R.id.btnRegisterToBid, 10);
        sViewsWithIds.put(R.id.dividerBelowBtnRegisterToBid, 11);
        sViewsWithIds.put(R.id.imgAuctionType, 12);
        sViewsWithIds.put(R.id.imgFeature, 13);
        sViewsWithIds.put(R.id.imgStatusMessage, 14);
        sViewsWithIds.put(R.id.layoutExpandableAuctionInfo, 15);
        sViewsWithIds.put(R.id.layoutTermsApprovedState, 16);
        sViewsWithIds.put(R.id.lblAuctionType, 17);
        sViewsWithIds.put(R.id.lblDateDayOfMonth, 18);
        sViewsWithIds.put(R.id.lblDateDayOfWeek, 19);
        sViewsWithIds.put(R.id.lblDescription, 20);
        sViewsWithIds.put(R.id.lblDescriptionHeader, 21);
        sViewsWithIds.put(R.id.lblDetailsMessage, 22);
        sViewsWithIds.put(R.id.lblEventDate, 23);
        sViewsWithIds.put(R.id.lblExpandableTextViewHeader, 24);
        sViewsWithIds.put(R.id.lblLiveAuctionDate, 25);
        sViewsWithIds.put(R.id.lblMonth, 26);
        sViewsWithIds.put(R.id.lblPreBiddingDate, 27);
        sViewsWithIds.put(R.id.lblStatusMessage, 28);
        sViewsWithIds.put(R.id.lblTermsApprovedState, 29);
        sViewsWithIds.put(R.id.lblTitle, 30);
        sViewsWithIds.put(R.id.lblViewingInfo, 31);
        sViewsWithIds.put(R.id.lblViewingInfoHeader, 32);
        sViewsWithIds.put(R.id.live_now_badge, 33);
        sViewsWithIds.put(R.id.pendingRegistrationView, 34);
        sViewsWithIds.put(R.id.prebiddingDateContainer, 35);
        sViewsWithIds.put(R.id.timed_auction_badge, 36);
        sViewsWithIds.put(R.id.tv_live_now_bottom, 37);
        sViewsWithIds.put(R.id.tv_live_now_top, 38);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Neither container view has a field in the base class, so they are kept here only so their
     * tags can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentClassicAuctionInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private FragmentClassicAuctionInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order of the base constructor's parameters, not in slot order; for
        // example, slot 3 goes to footer and slot 2 goes to liveNowBadgeView, even though the two
        // appear far apart in the list.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.view.View) bindings[11]
            , (ViewAuctioninfoFooterBinding) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (com.fentazo.auctions.ui.widget.NetworkImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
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
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.view.View) bindings[33]
            , (ViewAuctionLiveNowBinding) bindings[2]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Registering the includes as contained bindings ties them to this binding, so its rebind
        // pass also covers them.
        setContainedBinding(this.liveNowBadgeView);
        setContainedBinding(this.footer);
        setRootTag(root);
        // Called last so that every field above is assigned before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initial value with the invalidate bit alone; the 0x1 bit
                // stays reserved for color-manager changes.
                mDirtyFlags = 0x2L;
        }
        this.liveNowBadgeView.invalidateAll();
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
        // Pending work in either include counts as pending here, since executeBindings runs their
        // bindings too; the checks stop at the first include that has pending work.
        if (this.liveNowBadgeView.hasPendingBindings()) {
            return true;
        }
        if (this.footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 7 is accepted, the same id that setColorManager notifies; any other id returns
        // false.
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
            // Setting the same manager again still flags a change and rebinds, because nothing
            // compares it with the old value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes so they use the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.liveNowBadgeView.setLifecycleOwner(lifecycleOwner);
        this.footer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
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
        // The mask 0x3 covers both bits: flags of 0x1 after only setColorManager, or 0x2 after
        // only invalidateAll, both pass the manager to the includes, while flags of 0 skip this
        // step.
        if ((dirtyFlags & 0x3L) != 0) {
            this.liveNowBadgeView.setColorManager(colorManager);
            this.footer.setColorManager(colorManager);
        }
        // Runs after the manager has been pushed, so each include binds with the current value,
        // live-now badge first and then footer.
        executeBindingsOn(this.liveNowBadgeView);
        executeBindingsOn(this.footer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
