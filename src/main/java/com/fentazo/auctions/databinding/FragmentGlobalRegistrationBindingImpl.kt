package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the global registration form. Slot 0 is the root NestedScrollView, which is also exposed
 * as rootScrollView. Slot 7 is kept privately as mboundView7.
 */
class FragmentGlobalRegistrationBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentGlobalRegistrationBinding(bindingComponent, root, 0, bindings[11] as Button, bindings[9] as CheckBox, bindings[10] as CheckBox, bindings[15] as TextView, bindings[16] as TextView, bindings[13] as TextView, bindings[14] as com.fentazo.auctions.ui.widget.AddressView, bindings[12] as com.fentazo.auctions.ui.widget.AddressView, bindings[8] as Switch, bindings[0] as androidx.core.widget.NestedScrollView, bindings[1] as Spinner, bindings[4] as EditText, bindings[2] as androidx.appcompat.widget.AppCompatEditText, bindings[3] as EditText, bindings[6] as EditText, bindings[5] as EditText) {
    private var mDirtyFlags = -1L
    private val mboundView7: TextView

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    init {
        this.btnRegister.setTag(null)
        this.checkboxFirst.setTag(null)
        this.checkboxSecond.setTag(null)
        this.mboundView7 = bindings[7] as android.widget.TextView
        this.mboundView7.setTag(null)
        this.registrationUseShippingAddress.setTag(null)
        this.rootScrollView.setTag(null)
        this.spinnerTitle.setTag(null)
        this.txtEmail.setTag(null)
        this.txtFirstName.setTag(null)
        this.txtLastName.setTag(null)
        this.txtPassword.setTag(null)
        this.txtPhoneNumber.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 is the configuration manager and 0x2 is the
                // colour manager.
                mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                            return true
                }
                    }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        // Eight maps to the configuration manager and seven to the colour manager. Unknown ids
        // return false.
        if (8 == variableId) {
            setConfigurationManager(variable as ConfigurationManager?)
        }
        else if (7 == variableId) {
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
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setConfigurationManager(ConfigurationManager: ConfigurationManager?) {
        this.mConfigurationManager = ConfigurationManager
        synchronized(this) {
            // 0x1 alone restyles nothing here. It only re-runs the mboundView7 binding, through
            // the 0x5 mask.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ConfigurationManager = mConfigurationManager
        var ColorManager = mColorManager
        // Non-zero after a configuration change (0x1) or a full rebind (0x4). For example, 0x1
        // gives 1.
        var androidxDatabindingViewDataBindingSafeUnboxConfigurationManagerFlag = (dirtyFlags and 0x5L).toInt()
        // Non-zero after a colour change (0x2) or a full rebind (0x4). For example, 0x1 gives 0,
        // so the inputs keep their current styling.
        var androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor = (dirtyFlags and 0x6L).toInt()
        var btnTextColor = 0
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            if (ColorManager != null) {
                        // Without a colour manager, the register button's text colour falls back
                        // to 0.
                        btnTextColor = ColorManager.getBtnTextColor()
                    }
        }
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            this.btnRegister.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(btnRegister, ColorManager, null)
            com.fentazo.auctions.databinding.n_2.Q(checkboxFirst, ColorManager)
            com.fentazo.auctions.databinding.n_2.Q(checkboxSecond, ColorManager)
            com.fentazo.auctions.databinding.n_2.U(registrationUseShippingAddress, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(spinnerTitle, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(txtEmail, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(txtFirstName, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(txtLastName, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(txtPassword, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(txtPhoneNumber, ColorManager)
        }
        if (androidxDatabindingViewDataBindingSafeUnboxConfigurationManagerFlag != 0) {
            com.fentazo.auctions.databinding.n_2.T(mboundView7, ConfigurationManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // These ids have no expressions, so they take the slots from 12 upward, after the
            // tagged views 0 to 11.
            sViewsWithIds.put(R.id.regShippingAddressView, 12)
            sViewsWithIds.put(R.id.lblAddressLabel, 13)
            sViewsWithIds.put(R.id.regBillingAddressView, 14)
            sViewsWithIds.put(R.id.labelCheckboxFirst, 15)
            sViewsWithIds.put(R.id.labelCheckboxSecond, 16)
        }
    }
}
