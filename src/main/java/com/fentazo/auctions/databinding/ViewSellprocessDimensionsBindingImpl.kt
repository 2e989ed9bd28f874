package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Switch
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.ui.widget.DecimalEditText
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the sell-process dimensions view; colorManager styles the unit switch and the three
 * size fields.
 */
class ViewSellprocessDimensionsBindingImpl :
    ViewSellprocessDimensionsBinding {
    // 0x1: colorManager changed, 0x2: full rebind requested by invalidateAll
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds)
    )

    /**
     * Slot 5 is containerDepth from sViewsWithIds; 1 to 4 are the switch and the depth, height and
     * width fields.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[5] as LinearLayout?, bindings[1] as Switch?, bindings[4] as DecimalEditText?, bindings[2] as DecimalEditText?, bindings[3] as DecimalEditText?) {
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.setTag(null)
        switchMeasure.setTag(null)
        txtDimensionDepth.setTag(null)
        txtDimensionHeight.setTag(null)
        txtDimensionWidth.setTag(null)
        setRootTag(root)
        // The initial flag 0x2 makes the first bind style all four views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwriting the flags is fine because any nonzero value within 0x3 triggers the
            // single branch.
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
        synchronized(this) {
            // Copy and clear under the lock; a setColorManager during binding sets 0x1 again and
            // requests another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        // A single branch with no null check; W receives colorManager even when it is null.
        if (dirtyFlags and 0x3L != 0L) {
            com.fentazo.auctions.databinding.n_2.W(switchMeasure, colorManager)
            com.fentazo.auctions.databinding.n_2.W(txtDimensionDepth, colorManager)
            com.fentazo.auctions.databinding.n_2.W(txtDimensionHeight, colorManager)
            com.fentazo.auctions.databinding.n_2.W(txtDimensionWidth, colorManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // containerDepth has no expression but still needs a field, so it takes slot 5.
            put(R.id.containerDepth, 5)
        }
    }
}
