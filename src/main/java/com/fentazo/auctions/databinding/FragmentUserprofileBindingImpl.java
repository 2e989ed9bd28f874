/*
 * Connects the user-profile layout's eleven views to its binding and forwards a ColorManager to
 * the included view_profile binding. Construction maps the views into an array, clears the tags on
 * the ScrollView and LinearLayout in slots 0 and 1, registers the child binding and invalidates
 * everything. setColorManager stores the value, sets bit 0x1, notifies listeners and requests a
 * rebind. executeBindings reads and clears the bits, pushes the value into profile when needed and
 * then runs profile's pending bindings.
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
 * Binds the fragment_userprofile layout: view_profile included.
 */
public class FragmentUserprofileBindingImpl extends FragmentUserprofileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include sits in the LinearLayout at slot 1, and its binding fills slot 2; the size
        // 11 matches the count given to mapBindings.
        sIncludes.setIncludes(1, new String[]{"view_profile"}, new int[]{2}, new int[]{R.layout.view_profile});
        // Slots 3 to 10 hold views found by id. The private constructor passes them in field
        // order, not slot order; slot 8, the icon, for example, comes before slots 6 and 7.
        sViewsWithIds.put(R.id.profile_option_account_info, 3);
        sViewsWithIds.put(R.id.profile_option_change_password, 4);
        sViewsWithIds.put(R.id.profile_option_delete_account, 5);
        sViewsWithIds.put(R.id.profile_option_saved_searches, 6);
        sViewsWithIds.put(R.id.profile_option_shipping, 7);
        sViewsWithIds.put(R.id.profile_option_icon, 8);
        sViewsWithIds.put(R.id.profile_option_title, 9);
        sViewsWithIds.put(R.id.tvSettingTitle, 10);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentUserprofileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentUserprofileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ViewProfileBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Registers profile as a child of this binding.
        setContainedBinding(this.profile);
        setRootTag(root);
        // Starts with every value pending, so the first pass pushes the ColorManager to profile
        // even if it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh bit here, one step above the ColorManager bit 0x1;
                // both fall inside the 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        this.profile.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child also counts, so the caller sees outstanding work even when this
        // binding's own flags are zero.
        if (this.profile.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id setColorManager notifies; any other id returns false.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included binding uses the same lifecycle as this one.
        this.profile.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding watches no observable fields, having passed 0 as the
        // field count.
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
        // 0x3 covers bit 0x1 from setColorManager and bit 0x2 from invalidateAll: flags 0x1 or 0x2
        // push the value, and flags 0 skip it.
        if ((dirtyFlags & 0x3L) != 0) {
            this.profile.setColorManager(colorManager);
        }
        // Runs profile's pending bindings in this pass, so the value just set takes effect before
        // this method returns.
        executeBindingsOn(this.profile);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
