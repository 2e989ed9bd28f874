package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the sell-process contact view; only the phone field is styled by colorManager.
 */
class ViewSellprocessContactBindingImpl :
    ViewSellprocessContactBinding {
    // 0x1: colorManager changed, 0x2: full rebind requested by invalidateAll
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds)
    )

    /**
     * Slot 1 is the phone field tagged in the layout, slot 2 is lblEmail from sViewsWithIds, and
     * slot 0 is the root.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[2] as TextView?, bindings[1] as EditText?) {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        txtPhoneNumber.setTag(null)
        setRootTag(root)
        // The starting flag 0x2 makes the first pass style the phone field even before a
        // colorManager is set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned rather than ORed; any pending 0x1 is covered because the check below tests
            // 0x3.
            mDirtyFlags = 2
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when (variableId) {
            7 -> {
                setColorManager(variable as ColorManager?)
                true
            }
            else -> false
        }
    }

    override fun setColorManager(colorManager: ColorManager?) {
        this.mColorManager = colorManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        // Take and clear the flags in one locked step so a change during binding queues another
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        // The field is styled even when colorManager is null; W receives the null.
        if (dirtyFlags and 0x3L != 0L) {
            com.fentazo.auctions.databinding.n_2.W(txtPhoneNumber, colorManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * lblEmail has no expression but still needs a field, so it takes slot 2.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.lblEmail, 2)
        }
    }
}
