/*
 * Connects the bidder registration form to its binding and keeps three included layouts in step
 * with it. The constructor fills twelve slots: the root ScrollView at 0, the inner LinearLayout at
 * 1, the included bindings at 2 to 4 and the plain views at 5 to 11. It then links the included
 * bindings as children. mDirtyFlags, guarded by this object's lock, uses bit 0x1 for the colour
 * manager, 0x2 for the configuration manager and 0x4 for a full refresh. The setters set a bit and
 * schedule a rebind; executeBindings reads the bits, passes the variables down, then runs each
 * child's own pass.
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
 * Binds the fragment_bidder_registration layout: view_item_user_information, view_item_shipping_address, view_item_bidder_registration_button_next included.
 */
public class FragmentBidderRegistrationBindingImpl extends FragmentBidderRegistrationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The includes sit under slot 1, the LinearLayout, and take slots 2, 3 and 4 in the order
        // of the names listed.
        sIncludes.setIncludes(1, new String[]{"view_item_user_information", "view_item_shipping_address", "view_item_bidder_registration_button_next"}, new int[]{2, 3, 4}, new int[]{R.layout.view_item_user_information, R.layout.view_item_shipping_address, R.layout.view_item_bidder_registration_button_next});
        // Plain views take slots 5 to 11, after the include slots.
        sViewsWithIds.put(R.id.txtPostalCode, 5);
        sViewsWithIds.put(R.id.registration_layout_terms, 6);
        sViewsWithIds.put(R.id.registration_checkbox_layout, 7);
        sViewsWithIds.put(R.id.registration_checkbox_terms, 8);
        sViewsWithIds.put(R.id.registration_checkbox_age, 9);
        sViewsWithIds.put(R.id.registration_terms_message, 10);
        sViewsWithIds.put(R.id.fragment, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentBidderRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Allocates twelve slots: root, inner layout, three includes and seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBidderRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, so slots are taken out of order; for
        // example buttonNext is slot 4 and userInformation slot 2.
        super(bindingComponent, root, 0
            , (ViewItemBidderRegistrationButtonNextBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.CheckBox) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (ViewItemShippingAddressBinding) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (ViewItemUserInformationBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tags of both untitled containers now that their slots are filled.
        mboundView1.setTag(null);
        // Links each included binding to this one so its binding pass runs as part of this
        // binding's pass.
        setContainedBinding(this.userInformation);
        setContainedBinding(this.shippingAddress);
        setContainedBinding(this.buttonNext);
        setRootTag(root);
        // Called only after the children are linked, because invalidateAll also invalidates each
        // of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; both masks in executeBindings include it, so every
                // variable is pushed on the first pass.
                mDirtyFlags = 0x4L;
        }
        // Marks the included layouts dirty as well, so they redraw along with this one.
        this.userInformation.invalidateAll();
        this.shippingAddress.invalidateAll();
        this.buttonNext.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in any included layout too, so a caller waiting on this binding
        // also waits on its children.
        if (this.userInformation.hasPendingBindings()) {
            return true;
        }
        if (this.shippingAddress.hasPendingBindings()) {
            return true;
        }
        if (this.buttonNext.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 selects the colour manager and id 8 the configuration manager; any other id returns
        // false.
        if (7 == variableId) {
            setColorManager((com.fentazo.auctions.automation.ColorManager) variable);
        }
        else if (8 == variableId) {
            setConfigurationManager((com.fentazo.auctions.automation.ConfigurationManager) variable);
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
            // Sets the colour bit under the same lock that executeBindings uses to read and clear
            // the flags.
            mDirtyFlags |= 0x1L;
        }
        // Reports the change under the same id setVariable accepts for this variable.
        notifyPropertyChanged(7);
        // Only schedules a pass; the included layouts receive the new value when executeBindings
        // runs.
        super.requestRebind();
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        this.mConfigurationManager = ConfigurationManager;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to every included binding so lifecycle-aware observers in them
        // follow this fragment.
        this.userInformation.setLifecycleOwner(lifecycleOwner);
        this.shippingAddress.setLifecycleOwner(lifecycleOwner);
        this.buttonNext.setLifecycleOwner(lifecycleOwner);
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
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        // Mask 0x5 is the colour bit or the full-refresh bit; after setColorManager alone the
        // flags are 0x1, and 0x1 & 0x5 is 1, so all three children get the colour manager.
        if ((dirtyFlags & 0x5L) != 0) {
            this.userInformation.setColorManager(colorManager);
            this.shippingAddress.setColorManager(colorManager);
            this.buttonNext.setColorManager(colorManager);
        }
        // Mask 0x6 is the configuration bit or the full-refresh bit; in the same example 0x1 & 0x6
        // is 0, so the shipping address keeps its configuration manager.
        if ((dirtyFlags & 0x6L) != 0) {
            this.shippingAddress.setConfigurationManager(configurationManager);
        }
        // Runs each child's pending pass now, after the variables are set, so the children use the
        // values just passed to them.
        executeBindingsOn(this.userInformation);
        executeBindingsOn(this.shippingAddress);
        executeBindingsOn(this.buttonNext);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
