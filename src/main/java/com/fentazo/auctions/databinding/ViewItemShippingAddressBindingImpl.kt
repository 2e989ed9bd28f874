package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Switch
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.ui.widget.AddressView
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the shipping-address block, styling the header from ConfigurationManager and the pickup
 * switch from ColorManager.
 */
class ViewItemShippingAddressBindingImpl : ViewItemShippingAddressBinding {

    private var mDirtyFlags: Long = -1

    /**
     * The 7 is the mapped array size; indices 0 to 6 must match the casts below and the slots in
     * sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds)
    ) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0,
        bindings[4] as AddressView,
        bindings[1] as TextView,
        bindings[5] as android.widget.LinearLayout,
        bindings[0] as android.widget.LinearLayout,
        bindings[6] as TextView,
        bindings[3] as android.widget.LinearLayout,
        bindings[2] as Switch
    ) {
        this.lblShippingAddressHeader.setTag(null)
        this.linearShippingAddress.setTag(null)
        this.regSwitchPickMyPurchase.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // With two variables the bits are 0x1 for ConfigurationManager and 0x2 for
            // ColorManager, so "rebind all" moves up to 0x4.
            mDirtyFlags = 0x4
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Id 8 is ConfigurationManager and id 7 is ColorManager; any other id returns false.
        if (8 == variableId) {
            setConfigurationManager(variable as ConfigurationManager?)
        } else if (7 == variableId) {
            setColorManager(variable as ColorManager?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            // Marks only the ColorManager bit, so only the switch binding reruns.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setConfigurationManager(ConfigurationManager: ConfigurationManager?) {
        this.mConfigurationManager = ConfigurationManager
        synchronized(this) {
            // Marks only the ConfigurationManager bit, so only the header binding reruns.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mDirtyFlagsLocal: Long = 0
        var configurationManager: ConfigurationManager?
        var colorManager: ColorManager?
        synchronized(this) {
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        configurationManager = mConfigurationManager
        colorManager = mColorManager 
        // 5L is 0x1 or 0x4: the header rebinds when the ConfigurationManager changed or on a full
        // rebind.
        if ((mDirtyFlagsLocal and 5L) != 0L) {
            com.fentazo.auctions.databinding.n_2.T(
                this.lblShippingAddressHeader,
                configurationManager
            )
        }
        // 6L is 0x2 or 0x4: the switch rebinds when the ColorManager changed or on a full rebind.
        if (mDirtyFlagsLocal and 6L != 0L) {
            com.fentazo.auctions.databinding.n_2.U(this.regSwitchPickMyPurchase, colorManager)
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
            // These views have no binding tag; slots 3 to 6 are assigned here by resource id.
            sViewsWithIds.put(R.id.regLinearPickupMyPurchase, 3)
            sViewsWithIds.put(R.id.addressView, 4)
            sViewsWithIds.put(R.id.linearPickupOnly, 5)
            sViewsWithIds.put(R.id.pickupAddressText, 6)
        }
    }
}
