package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R
import com.hbb20.CountryCodePicker

/**
 * Binds the user-information form and applies ColorManager styling to its four text fields.
 */
class ViewItemUserInformationBindingImpl : ViewItemUserInformationBinding {

    private var mDirtyFlags: Long = -1
    private val mboundView0: android.widget.LinearLayout

    /**
     * The 9 is the mapped array size; indices 0 to 8 must match the casts below and the slots in
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds)) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
        , bindings.get(7) as CountryCodePicker
        , bindings.get(8) as View
        , bindings.get(6) as android.widget.RelativeLayout
        , bindings.get(5) as Spinner
        , bindings.get(4) as EditText
        , bindings.get(1) as EditText
        , bindings.get(2) as EditText
        , bindings.get(3) as EditText
        ) {
        // Index 0 is the root LinearLayout, kept here because the base binding exposes no field
        // for it.
        this.mboundView0 = bindings.get(0) as android.widget.LinearLayout
        this.mboundView0.setTag(null)
        this.txtCompanyName.setTag(null)
        this.txtFirstName.setTag(null)
        this.txtLastName.setTag(null)
        this.txtPhoneNumber.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Bit 0x2 forces a full rebind, which the 3L mask checks together with the
            // ColorManager bit 0x1.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized (this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 7, the ColorManager, is accepted; other ids return false.
        if (7 == variableId) {
            setColorManager(variable as ColorManager?) 
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            // Sets the ColorManager bit under the lock shared with executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mDirtyFlagsLocal: Long = 0
        var colorManager: ColorManager? = null
        synchronized(this) {
            // The flag snapshot and reset are atomic, so a change made during binding schedules
            // another pass.
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }

        colorManager = mColorManager
        // All four EditText fields get the same call with the current manager, even when it is
        // null.
        if ((mDirtyFlagsLocal and 3L) != 0L) {
            com.fentazo.auctions.databinding.n_2.W(this.txtCompanyName, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtFirstName, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtLastName, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtPhoneNumber, colorManager)
        }
    }

    public override fun onFieldChange(localFieldId: Int, target: Any?, fieldId: Int): Boolean {
        return false
    }

    companion object {

        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray
        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // The spinner, picker and divider have no binding tag, so slots 5 to 8 come from this
            // map.
            sViewsWithIds.put(R.id.spinnerTitle, 5)
            sViewsWithIds.put(R.id.rlCountryCodePickerLayout, 6)
            sViewsWithIds.put(R.id.countryPickerPhone, 7)
            sViewsWithIds.put(R.id.divider_country_code_picker, 8)

        }
    }
}
