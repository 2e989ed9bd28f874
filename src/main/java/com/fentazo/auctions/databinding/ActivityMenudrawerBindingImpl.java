/*
 * Concrete binding for activity_menudrawer that forwards two manager values into the included menu
 * drawer. The constructor maps the inflated tree into a four-slot array, passes the typed views
 * up, registers the included binding as its child and marks everything dirty. Each setter records
 * its value, sets its bit in mDirtyFlags and requests a rebind. executeBindings later snapshots
 * and clears those bits under the lock, pushes only the changed managers to the menu drawer and
 * runs its bindings in the same pass.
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
 * Binds the activity_menudrawer layout: menu_drawer included.
 */
public class ActivityMenudrawerBindingImpl extends ActivityMenudrawerBinding {

    /**
     * Slot 0, the root, contains menu_drawer at slot 1; the size 4 matches the count passed to
     * mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0, new String[]{"menu_drawer"}, new int[]{1}, new int[]{R.layout.menu_drawer});
        // Views found by id are stored at these slots, toolbar at 2 and root_content at 3, and the
        // private constructor casts by the same indexes.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.root_content, 3);
    }
    // views

    public ActivityMenudrawerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and returns the slot array that the private constructor
        // casts index by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMenudrawerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MenuDrawerBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Clears the tag on the drawer view now that mapBindings has located it.
        this.rootDrawer.setTag(null);
        // Registers menuDrawer as a child binding of this one.
        setContainedBinding(this.menuDrawer);
        setRootTag(root);
        // This overwrites the all-ones field initializer with the invalidate-all bit, so the first
        // pass pushes both managers even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything; each mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
        this.menuDrawer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, so the whole tree reports as settled
        // only when both are clean.
        if (this.menuDrawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 routes to the color manager and 12 to the icon manager; any other id
        // returns false and leaves state unchanged. A value of the wrong type throws
        // ClassCastException at the cast.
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
        // The lock pairs with the snapshot in executeBindings, so a bit set during a rebind is
        // either seen by it or survives for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property id 7 are told before the rebind is queued.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        this.mIconManager = IconManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its observers follow the same lifecycle.
        this.menuDrawer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable field is registered, so this never triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together; a setter called after this sets a fresh bit and causes
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.IconManager iconManager = mIconManager;
        // 0x5 is the color bit 0x1 plus invalidate-all 0x4. After only setIconManager the flags
        // are 0x2, and 0x2 & 0x5 is 0, so the color manager is not re-sent.
        if ((dirtyFlags & 0x5L) != 0) {
            this.menuDrawer.setColorManager(colorManager);
        }
        // 0x6 is the icon bit 0x2 plus 0x4. The first pass after construction has 0x4, so both
        // branches run.
        if ((dirtyFlags & 0x6L) != 0) {
            this.menuDrawer.setIconManager(iconManager);
        }
        // Runs the child's pending bindings synchronously, so the drawer reflects the new managers
        // in this same pass.
        executeBindingsOn(this.menuDrawer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
