package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the edit-card layout. Slot indices 1 to 6 carry tagged views, and 7 to 12 come from
 * sViewsWithIds. Each cast must agree with the view type at that slot.
 */
class FragmentEditCardBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentEditCardBinding(bindingComponent, root, 0, bindings[12] as com.fentazo.auctions.ui.widget.AddressView, bindings[7] as ImageView, bindings[5] as Button, bindings[6] as Button, bindings[8] as TextView, bindings[3] as EditText, bindings[1] as Spinner, bindings[2] as Spinner, bindings[11] as TextView, bindings[9] as LinearLayout, bindings[10] as LinearLayout, bindings[4] as Switch) {
    private var mDirtyFlags = -1L
    private val mboundView0: android.widget.ScrollView

    /**
     * Thirteen slots, 0 through 12. This count must cover the highest index used in the superclass
     * call.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))

    init {
        this.editCardBtnDelete.setTag(null)
        this.editCardBtnSubmit.setTag(null)
        this.editCardOwnerName.setTag(null)
        this.editCardSpinnerMonth.setTag(null)
        this.editCardSpinnerYear.setTag(null)
        this.mboundView0 = bindings[0] as android.widget.ScrollView
        this.mboundView0.setTag(null)
        this.registrationUseShippingAddress.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it overwrites any narrower pending bits.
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
            // 0x1 flags only the colour manager. Both this bit and 0x2 fall inside the 0x3 mask
            // tested in executeBindings.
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
        // Non-zero when either the colour manager changed (0x1) or a full rebind is pending (0x2).
        var androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor = (dirtyFlags and 0x3L).toInt()
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            if (ColorManager != null) {
                        btnTextColor = ColorManager.getBtnTextColor()
                    }
        }
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            // Unlike the text-colour lookup above, this call is not null-guarded. It runs whenever
            // the mask is non-zero, including after invalidateAll with no colour manager set.
            this.editCardBtnDelete.setBackground(ColorManager.getThemedWhiteButtonBackground(R.drawable.shape_button))
            // Receives 0 when no colour manager is set, because of the guarded lookup above.
            this.editCardBtnSubmit.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(editCardBtnSubmit, ColorManager, null)
            com.fentazo.auctions.databinding.n_2.W(editCardOwnerName, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(editCardSpinnerMonth, ColorManager)
            com.fentazo.auctions.databinding.n_2.W(editCardSpinnerYear, ColorManager)
            com.fentazo.auctions.databinding.n_2.U(registrationUseShippingAddress, ColorManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds = SparseIntArray()

        init {
            // These ids have no expressions of their own. Their slot numbers (7 to 12) must line
            // up with the casts in the superclass call.
            sViewsWithIds.put(R.id.card_image, 7)
            sViewsWithIds.put(R.id.edit_card_name, 8)
            sViewsWithIds.put(R.id.llBillingAddress, 9)
            sViewsWithIds.put(R.id.llBillingShipping, 10)
            sViewsWithIds.put(R.id.lblAddressLabel, 11)
            sViewsWithIds.put(R.id.addressView, 12)
        }
    }
}
