/*
 * Wires layout_edit_shipping_address to its superclass: mapBindings fills a 19-slot array with the
 * root LinearLayout in slot 0 and the eighteen views with ids at the slots listed in
 * sViewsWithIds, and the constructor passes them to the superclass's fields. A ColorManager and a
 * ConfigurationManager can be set by id through setVariable or directly, and both are only stored.
 * A dirty-flag word, accessed under synchronized(this), is set by invalidateAll, checked by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.fentazo.auctions.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fentazo.auctions.whyteanssonsauctioneers.R;

/**
 * Binds the layout_edit_shipping_address layout.
 */
public class LayoutEditShippingAddressBindingImpl extends LayoutEditShippingAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers run 1 to 18 with 0 left for the root; the array size 19 in the public
     * constructor must stay one more than the largest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.countryPickerFax, 1);
        sViewsWithIds.put(R.id.countryPickerPhone, 2);
        sViewsWithIds.put(R.id.edit_identification_references, 3);
        sViewsWithIds.put(R.id.edit_shipping_address_email, 4);
        sViewsWithIds.put(R.id.edit_shipping_address_name, 5);
        sViewsWithIds.put(R.id.edit_shipping_address_phone, 6);
        sViewsWithIds.put(R.id.edit_shipping_address_surname, 7);
        sViewsWithIds.put(R.id.edit_shipping_address_userinfo_layout, 8);
        sViewsWithIds.put(R.id.edit_shipping_title_spinner, 9);
        sViewsWithIds.put(R.id.edtCountryCodePickerPhoneNumber, 10);
        sViewsWithIds.put(R.id.identificationReferencesView, 11);
        sViewsWithIds.put(R.id.llBirthYear, 12);
        sViewsWithIds.put(R.id.rlAddPhone, 13);
        sViewsWithIds.put(R.id.spnBirthYear, 14);
        sViewsWithIds.put(R.id.txtFaxNumber, 15);
        sViewsWithIds.put(R.id.txt_company_name, 16);
        // The address layout and address view take the last two slots, 17 and 18, though their
        // fields come earlier in the superclass constructor.
        sViewsWithIds.put(R.id.edit_shipping_address_address_layout, 17);
        sViewsWithIds.put(R.id.edit_shipping_address_address_view, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutEditShippingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutEditShippingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order rather than slot order; for example
        // txtCompanyName gets slot 16 (txt_company_name), while txtFaxNumber, passed after it,
        // gets slot 15.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[1]
            , (com.hbb20.CountryCodePicker) bindings[2]
            , (android.view.View) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (com.fentazo.auctions.ui.widget.AddressView) bindings[18]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.Spinner) bindings[9]
            , (android.widget.EditText) bindings[10]
            , (com.fentazo.auctions.ui.widget.IdentificationReferencesView) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.Spinner) bindings[14]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x4 and requests a rebind, so a pass is pending after construction;
        // the all-ones field initializer has already been replaced by this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 7 goes to setColorManager and id 8 to setConfigurationManager, each with a cast; any
        // other id leaves both unchanged and returns false.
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
    }

    @Override
    public void setConfigurationManager(@Nullable com.fentazo.auctions.automation.ConfigurationManager ConfigurationManager) {
        // Like setColorManager, this only assigns the field; no dirty bit is set, so no rebind
        // follows.
        this.mConfigurationManager = ConfigurationManager;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields passed to the superclass nothing is observed, so no change is
        // ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
