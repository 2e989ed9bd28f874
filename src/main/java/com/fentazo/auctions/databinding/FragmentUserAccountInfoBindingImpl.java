/*
 * Connects the account-info layout's views, held in an eight-slot array, to its binding, and
 * forwards two manager objects to the included user-account-info binding. Construction maps the
 * views, clears their tags, registers the child binding, and then invalidateAll marks everything
 * dirty and requests a rebind. Each setter stores its value, sets its own dirty bit (0x1 for the
 * ColorManager, 0x2 for the ConfigurationManager), notifies listeners and requests a rebind.
 * executeBindings reads and clears the bits and sends only the changed values to userAccountInfo
 * before running its pending bindings.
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
 * Binds the fragment_user_account_info layout: layout_user_account_info included.
 */
public class FragmentUserAccountInfoBindingImpl extends FragmentUserAccountInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The include lives inside the LinearLayout in slot 1, and its binding goes into slot 2;
        // slot 0 is the ScrollView root.
        sIncludes.setIncludes(1, new String[]{"layout_user_account_info"}, new int[]{2}, new int[]{R.layout.layout_user_account_info});
        // Views looked up by id fill slots 3 to 7. The private constructor must read each slot at
        // the same index; slot 7, for example, is cast to the add-card Button.
        sViewsWithIds.put(R.id.identificationReferencesView, 3);
        sViewsWithIds.put(R.id.account_info_add_c_card_layout, 4);
        sViewsWithIds.put(R.id.account_info_add_c_card_header, 5);
        sViewsWithIds.put(R.id.account_info_card_list, 6);
        sViewsWithIds.put(R.id.account_info_add_c_card, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * The views in slots 0 and 1 have no id, so they are kept in private fields rather than public
     * ones.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentUserAccountInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentUserAccountInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.fentazo.auctions.ui.widget.ExpandedGridView) bindings[6]
            , (com.fentazo.auctions.ui.widget.IdentificationReferencesView) bindings[3]
            , (LayoutUserAccountInfoBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the binding marker tags on both id-less views once mapBindings has used them to
        // fill the array.
        mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        mboundView1.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.userAccountInfo);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-refresh bit. It appears in both the 0x5 and 0x6 masks, so
                // after this call both managers are pushed to the child.
                mDirtyFlags = 0x4L;
        }
        this.userAccountInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userAccountInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 and 8 are the ids the two setters pass to notifyPropertyChanged; any other id returns
        // false and changes nothing.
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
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
        this.userAccountInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a setter that runs mid-pass sets new bits that
            // the next pass will see.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fentazo.auctions.automation.ColorManager colorManager = mColorManager;
        com.fentazo.auctions.automation.ConfigurationManager configurationManager = mConfigurationManager;
        // If only setConfigurationManager has run, the flags are 0x2. 0x2&0x5 is 0, so the color
        // manager is not resent, while 0x2&0x6 is 2, so the configuration manager is. A null value
        // is still sent, because only the bit is checked.
        if ((dirtyFlags & 0x5L) != 0) {
            this.userAccountInfo.setColorManager(colorManager);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.userAccountInfo.setConfigurationManager(configurationManager);
        }
        // Runs the child's pending bindings within this pass, so both values reach its views
        // before this method returns.
        executeBindingsOn(this.userAccountInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
