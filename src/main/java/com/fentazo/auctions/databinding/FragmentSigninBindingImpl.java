/*
 * Binds fragment_signin, whose root LinearLayout holds the included view_signin layout as a child
 * binding. The constructor maps six slots, registers the child and invalidates both bindings.
 * setColorManager sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x4.
 * executeBindings sends the ColorManager to the child when either bit is set, then runs the
 * child's pending bindings. IconManager is only stored and read back.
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
 * Binds the fragment_signin layout: view_signin included.
 */
public class FragmentSigninBindingImpl extends FragmentSigninBinding {

    /**
     * Sized 6 to match the bindings array so the include can report which slot receives its
     * binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits directly in the root (slot 0), and mapBindings puts its binding in slot
        // 1.
        sIncludes.setIncludes(0, new String[]{"view_signin"}, new int[]{1}, new int[]{R.layout.view_signin});
        // Slots 2 to 5 hold the id'd views, in the same order the private constructor casts them.
        sViewsWithIds.put(R.id.btnImage, 2);
        sViewsWithIds.put(R.id.lblCreateAccount, 3);
        sViewsWithIds.put(R.id.lblRegister, 4);
        sViewsWithIds.put(R.id.btnRegister, 5);
    }
    // views

    public FragmentSigninBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 slots are: 0 root container, 1 view_signin binding, then btnImage,
        // lblCreateAccount, lblRegister and btnRegister.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentSigninBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (ViewSigninBinding) bindings[1]
            );
        // The root is also the loginScreenContainer field, so its mapping tag is cleared through
        // that field before setRootTag reuses it.
        this.loginScreenContainer.setTag(null);
        // Registers the child so the base class ties its lifecycle and binding runs to this
        // binding.
        setContainedBinding(this.signin);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate-all bit here is 0x4 rather than 0x2; it replaces the start value
                // and then invalidates the child as well.
                mDirtyFlags = 0x4L;
        }
        this.signin.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Child work counts as pending, because the child's bindings run from this binding's
        // executeBindings.
        if (this.signin.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 7 goes to setColorManager and 12 goes to setIconManager; any other id
        // returns false.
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
            // ORing in 0x1 keeps a pending invalidate bit from being lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setIconManager(@Nullable com.fentazo.auctions.automation.IconManager IconManager) {
        // Only stores the value; executeBindings does not read it.
        this.mIconManager = IconManager;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included view_signin bindings follow the same lifecycle.
        this.signin.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this always returns false.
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
        // Mask 0x5 joins the ColorManager bit 0x1 and the invalidate bit 0x4; after construction
        // the flags are 0x4, and 0x4 & 0x5 = 4, so the child gets the value even when it is null.
        if ((dirtyFlags & 0x5L) != 0) {
            this.signin.setColorManager(colorManager);
        }
        // Runs the child's pending bindings straight away, including the value just passed to it.
        executeBindingsOn(this.signin);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
