package com.fentazo.auctions.databinding

import android.view.View
import android.widget.Button

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the edit-shipping-address layout. It wraps an included layout_edit_shipping_address
 * binding that receives both managers from this parent.
 */
class FragmentEditShippingAddressBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentEditShippingAddressBinding(bindingComponent, root, 0, bindings[2] as Button) {
    private var mDirtyFlags = -1L
    private val mboundView0: android.widget.ScrollView
    private val mboundView1: android.widget.LinearLayout
    /**
     * The included child binding at slot 3. It is registered with setContainedBinding, so its
     * changes feed this binding's rebinds.
     */
    private val mboundView11: LayoutEditShippingAddressBinding

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    init {
        this.editShippingAddressSave.setTag(null)
        this.mboundView0 = bindings[0] as android.widget.ScrollView
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        // Slot 3 holds the included layout's binding, not a View, as declared by sIncludes.
        this.mboundView11 = bindings[3] as LayoutEditShippingAddressBinding
        setContainedBinding(mboundView11)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // The full-rebind bit here is 0x4, because 0x1 and 0x2 are taken by the two
                // variables.
                mDirtyFlags = 0x4L
        }
        // The child is invalidated too, so a full rebind also refreshes the included layout.
        this.mboundView11.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                            return true
                }
                    }
        // Pending work in the included child counts as pending for this binding as well.
        if (mboundView11.hasPendingBindings()) {
                    return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        // Eight selects the configuration manager and seven the colour manager. These ids match
        // the notifyPropertyChanged calls in the setters.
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
            // 0x2 is the colour-manager bit in this binding, unlike 0x1 in the single-variable
            // bindings.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setConfigurationManager(ConfigurationManager: ConfigurationManager?) {
        this.mConfigurationManager = ConfigurationManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        // The child binding is given the same lifecycle owner so that its observers follow this
        // fragment.
        mboundView11.setLifecycleOwner(lifecycleOwner)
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
        // 0x5 covers the configuration bit (0x1) plus full rebind (0x4). For example, flags 0x4
        // give 4, so both managers are pushed to the child.
        var androidxDatabindingViewDataBindingSafeUnboxConfigurationManagerFlag = (dirtyFlags and 0x5L).toInt()
        // 0x6 covers the colour bit (0x2) plus full rebind (0x4).
        var androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor = (dirtyFlags and 0x6L).toInt()
        var btnTextColor = 0
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            if (ColorManager != null) {
                        btnTextColor = ColorManager.getBtnTextColor()
                    }
        }
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            this.editShippingAddressSave.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(editShippingAddressSave, ColorManager, null)
            this.mboundView11.setColorManager(ColorManager)
        }
        if (androidxDatabindingViewDataBindingSafeUnboxConfigurationManagerFlag != 0) {
            this.mboundView11.setConfigurationManager(ConfigurationManager)
        }
        // Runs the child's pending bindings now, after the managers above have been handed to it.
        ViewDataBinding.executeBindingsOn(mboundView11)
    }

    companion object {
        private val sIncludes = ViewDataBinding.IncludedLayouts(4)
        private val sViewsWithIds: android.util.SparseIntArray? = null

        init {
            // Layout index 1, the LinearLayout, holds the include, whose binding lands in slot 3.
            sIncludes.setIncludes(1, arrayOf("layout_edit_shipping_address"), intArrayOf(3), intArrayOf(R.layout.layout_edit_shipping_address))
        }
    }
}
