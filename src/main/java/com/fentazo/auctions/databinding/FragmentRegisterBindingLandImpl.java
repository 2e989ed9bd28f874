/*
 * Concrete binding for the landscape fragment_register layout. It maps the container, the logo, an
 * inner LinearLayout and one included view_register binding, and passes the ColorManager down to
 * that include. setColorManager and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, hands the manager to the include
 * when bit 0 or bit 2 is set, then runs the include's own bindings. The IconManager is stored but
 * not forwarded.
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
 * Binds the landscape fragment_register layout: view_register included.
 */
public class FragmentRegisterBindingLandImpl extends FragmentRegisterBinding {

    /**
     * Four slots: the container at 0, the logo at 1, the inner layout at 2 and the view_register
     * include at 3.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    static {
        // The include is a child of slot 2, not of the root, and it lands in slot 3.
        sIncludes.setIncludes(2, new String[]{"view_register"}, new int[]{3}, new int[]{R.layout.view_register});
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final ViewRegisterBinding mboundView3;

    public FragmentRegisterBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentRegisterBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 0 and 1 become the base class's screenContainer and signinAppLogo fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the tags the layout used to find each view, now that fields hold them.
        this.screenContainer.setTag(null);
        this.signinAppLogo.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        mboundView2.setTag(null);
        this.mboundView3 = (ViewRegisterBinding) bindings[3];
        // Registering the include lets lifecycle and rebind handling from this binding reach it.
        setContainedBinding(mboundView3);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 (0x4) means rebind everything. It replaces the earlier flags.
                mDirtyFlags = 0x4L;
        }
        // The include is invalidated too, so it rebinds even if its own variables did not change.
        mboundView3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, so the check looks past this binding's own
        // flags.
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setColorManager and id 12 to setIconManager. Any other id returns false.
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
            // Bit 0 (0x1) marks the ColorManager as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        // Stored only: no flag is set and no rebind is requested, and the include never receives
        // this value.
        this.mIconManager = IconManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the include observes with the same lifecycle.
        mboundView3.setLifecycleOwner(lifecycleOwner);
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
        // 0x5 is bit 0 (setter) plus bit 2 (invalidateAll). For example, a setter call alone gives
        // 0x1 & 0x5 = 0x1, so the new manager is forwarded.
        if ((dirtyFlags & 0x5L) != 0) {
            mboundView3.setColorManager(colorManager);
        }
        // Always flushes the include, even when no bit matched, so its own pending changes are
        // applied.
        executeBindingsOn(mboundView3);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
