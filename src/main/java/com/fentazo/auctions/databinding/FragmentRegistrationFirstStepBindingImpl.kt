package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

class FragmentRegistrationFirstStepBindingImpl : FragmentRegistrationFirstStepBinding {

    /**
     * All bits set until the constructor's invalidateAll replaces them.
     */
    private var mDirtyFlags = -1L
    private val rootScrollView: ScrollView

    /**
     * There are no included bindings, so only this binding's own flags decide.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Only id 7 (ColorManager) is accepted; others return false.
     */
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
        private val sIncludes:  ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray()
            // Slot 9 is found by id; slots 1 to 8 carry binding tags on the views. Slot numbers
            // must match the casts below.
            sViewsWithIds.put(R.id.regTermsRead,  9)
        }

    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 10, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?,
                        view: View,
                        bindings: Array<Any?>)
            : super(
            bindingComponent,
            view, 0,
            bindings[8] as Button,
            bindings[1] as CheckBox,
            bindings[4] as EditText,
            bindings[2] as EditText,
            bindings[5] as EditText,
            bindings[6] as EditText,
            bindings[3] as EditText,
            bindings[7] as EditText,
            bindings[9] as TextView
        ) {
        rootScrollView = bindings[0] as ScrollView
        rootScrollView.setTag(null)
        this.regBtnNext.setTag(null)
        this.regCheckboxTerms.setTag(null)
        this.regConfirmPassword.setTag(null)
        this.regEmail.setTag(null)
        this.regFirstName.setTag(null)
        this.regLastName.setTag(null)
        this.regPassword.setTag(null)
        this.regPhone.setTag(null)
        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 1 is the full-rebind bit; bit 0 is the colorManager bit set in setColorManager.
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
        // When the color manager is null the button text color falls back to 0.
        if (dirtyFlag3 != 0L && localColorManager != null) {
            colorManagerBtnFg = localColorManager.btnTextColor
        }

        if (dirtyFlag3 != 0L) {
            this.regBtnNext.setTextColor(colorManagerBtnFg)
            com.fentazo.auctions.databinding.n_2.V(this.regBtnNext, localColorManager, null)
            com.fentazo.auctions.databinding.n_2.Q(this.regCheckboxTerms, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regConfirmPassword, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regEmail, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regFirstName, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regLastName, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regPassword, localColorManager)
            com.fentazo.auctions.databinding.n_2.W(this.regPhone, localColorManager)
        }

    }

}
