package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ScrollView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

class FragmentRegistrationSuccessNormalBindingImpl  : FragmentRegistrationSuccessNormalBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them.
     */
    private var mDirtyFlags = -1L
    private val rootScrollView: ScrollView

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean {
        var variableSet = true
        when(variableId) {
            7 -> setColorManager(variable as ColorManager?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        mColorManager = ColorManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x01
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
            // Slot 2 is found by id; slot 1 carries a binding tag. These must match the
            // constructor casts.
            sViewsWithIds.put(R.id.divider,  2)
        }
    }
    override fun executeBindings() {
        var colorManagerBtnFg: Int = 0
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localColorManager: ColorManager? = mColorManager
        // colorManager (bit 0) or full rebind (bit 1)
        val dirtyFlag3 = dirtyFlags and 0x03L
        // With a null color manager the button text color stays 0.
        if (dirtyFlag3 != 0L && localColorManager != null) {
            colorManagerBtnFg = localColorManager.btnTextColor
        }

        if (dirtyFlag3 != 0L) {
            this.registrationBtnContinue.setTextColor(colorManagerBtnFg)
            com.fentazo.auctions.databinding.n_2.V(this.registrationBtnContinue, localColorManager, null)
        }

    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
            : super(
        bindingComponent,
        view, 0,
        bindings[2] as View,
        bindings[1] as Button
    ) {
        rootScrollView = bindings[0] as ScrollView
        rootScrollView.setTag(null)
        this.registrationBtnContinue.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit, distinct from the colorManager bit 0.
            mDirtyFlags = 0x2L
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
