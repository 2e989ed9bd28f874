package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the delete-account layout. The superclass gets the button at slot 2, the view at slot 3
 * and the layout at slot 1, so these slot indices must match the order mapBindings fills for this
 * layout.
 */
class FragmentDeleteAccountBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentDeleteAccountBinding(bindingComponent, root, 0, bindings[2] as Button, bindings[3] as android.view.View, bindings[1] as android.widget.LinearLayout) {
    /**
     * Starts as all bits set so a binding pass run before invalidateAll still treats every
     * expression as dirty.
     */
    private var mDirtyFlags = -1L
    private val mboundView0: android.widget.ScrollView

    /**
     * Four slots: root ScrollView (0), llPassword (1), the button (2) and the id-only view (3).
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))

    init {
        this.btnDeleteAccount.setTag(null)
        this.llPassword.setTag(null)
        this.mboundView0 = bindings[0] as android.widget.ScrollView
        this.mboundView0.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything". It replaces, rather than ORs, any pending
                // bits, because a full rebind already covers them.
                mDirtyFlags = 0x2L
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
        // Seven is the variable id this binding shares with notifyPropertyChanged below. Any other
        // id is reported as not set, so the caller can try elsewhere.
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
            // Bit 0x1 marks only the colour manager as changed. executeBindings tests 0x3, so
            // either this bit or the full-rebind bit restyles the button.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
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
        var ColorManager = mColorManager
        var btnTextColor = 0
        // Masks the colour-manager bit (0x1) and the full-rebind bit (0x2). For example, flags 0x2
        // give 2, which is non-zero, so the button is restyled.
        var androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor = (dirtyFlags and 0x3L).toInt()
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            // With no colour manager, the text colour stays 0, which is fully transparent black
            // when passed to setTextColor.
            if (ColorManager != null) {
                        btnTextColor = ColorManager.getBtnTextColor()
                    }
        }
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            this.btnDeleteAccount.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(btnDeleteAccount, ColorManager, null)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // Views with an id but no binding expression still get a slot. Here that slot is 3,
            // which the constructor casts to View.
            sViewsWithIds.put(R.id.layoutPasswordConfirmation, 3)
        }
    }
}
