package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.ui.widget.AddressView
import com.fentazo.auctions.whyteanssonsauctioneers.R

class FragmentRegistrationSecondStepBindingImpl  : FragmentRegistrationSecondStepBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them.
     */
    private var mDirtyFlags = -1L
    private val rootScrollView: ScrollView
    private val headerText: TextView

    override fun executeBindings() {
        var colorManagerBtnFg: Int = 0
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localConfigurationManager: ConfigurationManager? = mConfigurationManager
        val localColorManager: ColorManager? = mColorManager
        // bit 0: configurationManager, bit 1: colorManager, bit 2: full rebind
        val dirtyFlag1 = dirtyFlags and 0x05L
        // Mask 0x06: button styling rebinds on color manager change (bit 1) or full rebind (bit
        // 2); a configuration-only change leaves the button alone.
        val dirtyFlag0 = dirtyFlags and 0x06L
        // With a null color manager the button text color stays 0.
        if (dirtyFlag0 != 0L && localColorManager != null) {
            colorManagerBtnFg = localColorManager.btnTextColor
        }
        if (dirtyFlag1 != 0L) {
            com.fentazo.auctions.databinding.n_2.T(this.headerText, localConfigurationManager)
        }

        if (dirtyFlag0 != 0L) {
            this.regBtnNext.setTextColor(colorManagerBtnFg)
            com.fentazo.auctions.databinding.n_2.V(this.regBtnNext, localColorManager, null)
        }

    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        when(variableId) {
            // Id 8 is ConfigurationManager and 7 ColorManager; other ids return false.
            8 -> setConfigurationManager(variable as ConfigurationManager?)
            7 -> setColorManager(variable as ColorManager?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setConfigurationManager(ConfigurationManager: ConfigurationManager?) {
        mConfigurationManager = ConfigurationManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x01
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        mColorManager = ColorManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x02
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // The address view in slot 3 is found by id; slots 1 and 2 carry binding tags. Slot
            // numbers must match the constructor casts.
            sViewsWithIds.put(R.id.regAddressView,  3)
        }
    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
            : super(
        bindingComponent,
        view, 0,
        bindings[3] as AddressView,
        bindings[2] as Button
    ) {
        rootScrollView = bindings[0] as ScrollView
        rootScrollView.setTag(null)
        headerText = bindings[1] as TextView
        headerText.setTag(null)
        this.regBtnNext.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 2 alone satisfies both masks in executeBindings, so a full rebind refreshes
            // header and button.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        return false
    }

}
