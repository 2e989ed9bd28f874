package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the credit-card row layout and reapplies the ColorManager theme to its radio button
 * whenever the manager changes.
 */
open class ViewItemCreditcardBindingImpl : ViewItemCreditcardBinding {

    /**
     * Starts with every bit set, so the first executeBindings runs all bindings before any
     * variable is set.
     */
    private var mDirtyFlags: Long = -1

    /**
     * The 5 is the size of the mapped view array; indices 0 to 4 must match the casts in the
     * private constructor and the slots in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds)) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 0
        , bindings.get(2) as TextView
        , bindings.get(4) as View
        , bindings.get(1) as RadioButton
        , bindings.get(3) as TextView
        , bindings.get(0) as RelativeLayout
        ) {
        // Clears the binding tags left on these views after mapping, so the views carry no tag
        // once bound.
        this.accountInfoCCardRadiobtn.setTag(null)
        this.accountInfoEditCCardInfoLayout.setTag(null)
        setRootTag(root)
        // Schedules the first bind, so the radio button is styled even if setColorManager is never
        // called.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means "rebind everything", and it is covered by the 3L mask in
            // executeBindings together with the ColorManager bit 0x1.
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
        // Id 7 is the ColorManager variable; any other id returns false so the caller knows this
        // layout ignores it.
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
            // Marks only the ColorManager bit; the lock keeps this from being lost while
            // executeBindings is swapping the flags.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mDirtyFlagsLocal: Long = 0
        var colorManager: ColorManager? = null
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a variable set during this pass
            // marks the flags dirty again and triggers another pass.
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }

        colorManager = mColorManager
        if ((mDirtyFlagsLocal and 3L) != 0L) {
            // Runs when either the manager changed or everything was invalidated; a null manager
            // is passed on as it is.
            com.fentazo.auctions.databinding.n_2.Q(this.accountInfoCCardRadiobtn, colorManager)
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
            sViewsWithIds.put(R.id.account_info_c_card, 2)
            sViewsWithIds.put(R.id.account_info_edit_c_card_info, 3)
            sViewsWithIds.put(R.id.account_info_c_card_divider, 4)

        }
    }
}
