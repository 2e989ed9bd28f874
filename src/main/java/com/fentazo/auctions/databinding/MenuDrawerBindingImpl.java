/*
 * Concrete binding for the menu drawer, which includes view_alternative_upcomings_and_retail_items
 * inside containerMenuDrawer. The public constructor maps the hierarchy into 26 slots: slot 0 is
 * the root, slot 1 the container, slot 2 the included binding, and slots 3 to 25 the views listed
 * in sViewsWithIds. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all
 * reach into the included binding as well. Setting ColorManager sets dirty bit 0x1, notifies
 * property 7 and requests a rebind. executeBindings then copies that value into the included
 * binding, which is the only data this class pushes anywhere.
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
 * Binds the menu_drawer layout: view_alternative_upcomings_and_retail_items included.
 */
public class MenuDrawerBindingImpl extends MenuDrawerBinding {

    /**
     * 26 is the size of the slot array, and setIncludes below fills in the entry for slot 1.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Declares that the view in slot 1 contains one include of the named layout, whose binding
        // goes into slot 2. The names, slot indexes and layout ids arrays line up entry by entry.
        sIncludes.setIncludes(1, new String[]{"view_alternative_upcomings_and_retail_items"}, new int[]{2}, new int[]{R.layout.view_alternative_upcomings_and_retail_items});
        // Ids start at 3 because slots 0 to 2 hold the root, the container and the included
        // binding.
        sViewsWithIds.put(R.id.lblAuctionsHeader, 3);
        sViewsWithIds.put(R.id.lblUpcomingAuctions, 4);
        sViewsWithIds.put(R.id.lblCalendar, 5);
        sViewsWithIds.put(R.id.lblBrowse, 6);
        sViewsWithIds.put(R.id.lblFlashAuctions, 7);
        sViewsWithIds.put(R.id.lblAuctionResults, 8);
        sViewsWithIds.put(R.id.lblMyBids, 9);
        sViewsWithIds.put(R.id.lblMyPastBids, 10);
        sViewsWithIds.put(R.id.lblWatchedLots, 11);
        sViewsWithIds.put(R.id.lblWatchedArtists, 12);
        sViewsWithIds.put(R.id.lblDepartments, 13);
        sViewsWithIds.put(R.id.lblPriceGuide, 14);
        sViewsWithIds.put(R.id.lblBuyingAndSelling, 15);
        sViewsWithIds.put(R.id.lblSell, 16);
        sViewsWithIds.put(R.id.lblLogin, 17);
        sViewsWithIds.put(R.id.lblHelp, 18);
        sViewsWithIds.put(R.id.lblTerms, 19);
        sViewsWithIds.put(R.id.lblAboutUs, 20);
        sViewsWithIds.put(R.id.lblRateUs, 21);
        sViewsWithIds.put(R.id.layout_schedule_pickup, 22);
        sViewsWithIds.put(R.id.lblSchedulePickup, 23);
        sViewsWithIds.put(R.id.dividerHelp, 24);
        sViewsWithIds.put(R.id.lblBuildVersion, 25);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuDrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 26 as in IncludedLayouts; both must reach the highest slot, 25.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private MenuDrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's name order. For example,
        // containerAlternativeUpcomingsAndRetailItems is bindings[2], containerMenuDrawer is
        // bindings[1] and lblAboutUs is bindings[20].
        super(bindingComponent, root, 0
            , (ViewAlternativeUpcomingsAndRetailItemsBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[20]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[6]
            , (android.widget.TextView) bindings[25]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[15]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[5]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[13]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[7]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[18]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[17]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[9]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[10]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[14]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[21]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[23]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[16]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[19]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[4]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[12]
            , (com.fentazo.auctions.ui.widget.MenuItemView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag now that mapping is done.
        mboundView0.setTag(null);
        // containerMenuDrawer is absent from sViewsWithIds, so mapBindings found it through its
        // binding tag. That tag is cleared here, just as the root's is.
        this.containerMenuDrawer.setTag(null);
        // Marks this binding as the container of the included one, so rebind requests from the
        // included binding are routed through this binding.
        setContainedBinding(this.containerAlternativeUpcomingsAndRetailItems);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x4 and also invalidates the included
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; executeBindings tests it together with 0x1 through
                // the mask 0x5.
                mDirtyFlags = 0x4L;
        }
        // Without this, a full invalidate would leave the included layout with stale values.
        this.containerAlternativeUpcomingsAndRetailItems.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts as pending here, even when this
        // binding's own flags are 0.
        if (this.containerAlternativeUpcomingsAndRetailItems.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 sets ColorManager and 12 sets IconManager; any other id returns false. A value of the
        // wrong type throws ClassCastException.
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
            // Bit 0x1 marks ColorManager as changed. It is ORed in so that a pending full rebind
            // (0x4) is kept.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property id 7, the same id that setVariable routes to
        // this setter.
        notifyPropertyChanged(7);
        // Schedules executeBindings, which copies the new value into the included binding.
        super.requestRebind();
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        // Unlike setColorManager, this sets no flag and requests no rebind; the value is only
        // stored.
        this.mIconManager = IconManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding observes the same lifecycle owner as this one.
        this.containerAlternativeUpcomingsAndRetailItems.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step, so a setter called during the
            // pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken. If setColorManager runs after this point,
        // it sets 0x1 again and another pass follows.
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        // 0x5 combines 0x1 (ColorManager changed) and 0x4 (full rebind). After construction the
        // flags are 0x4, so 0x4 & 0x5 = 0x4, which is non-zero, and the current value (possibly
        // null) is passed down.
        if ((dirtyFlags & 0x5L) != 0) {
            this.containerAlternativeUpcomingsAndRetailItems.setColorManager(colorManager);
        }
        // Runs the included binding's pending bindings within this pass instead of waiting for a
        // separate frame.
        executeBindingsOn(this.containerAlternativeUpcomingsAndRetailItems);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
