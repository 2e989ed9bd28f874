package com.fentazo.auctions.databinding

import android.graphics.drawable.ColorDrawable
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the preferred payment method row; colorManager styles the spinner and tints the
 * underline.
 */
class ViewPreferredPaymentMethodBindingImpl : ViewPreferredPaymentMethodBinding {
    // 0x1: colorManager changed, 0x2: full rebind requested by invalidateAll
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 3 and 4 are the header and description from sViewsWithIds; slots 1 and 2 are the
     * spinner and underline tagged in the layout.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[1] as Spinner?, bindings[4] as TextView?, bindings[3] as TextView?, bindings[2] as View?) {
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.registrationPrefPaymentMethod.setTag(null)
        this.registrationPrefPaymentMethodUnderline.setTag(null)
        setRootTag(root)
        // The starting flag 0x2 makes the first pass apply the theme colour even before a
        // colorManager is set.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs; both 0x1 and 0x2 fall inside the 0x3 mask used below.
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
        // Snapshot and reset under the lock so a change arriving mid-bind triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        var colorManagerThemeColor1 = 0
        // A null colorManager leaves the colour at 0, so the underline gets a transparent
        // ColorDrawable.
        if (dirtyFlags and 0x3L != 0L && colorManager != null) {
            colorManagerThemeColor1 = colorManager.getThemeColor()
        }
        if (dirtyFlags and 0x3L != 0L) {
            com.fentazo.auctions.databinding.n_2.W(this.registrationPrefPaymentMethod, colorManager)
            // A new ColorDrawable is created on each pass that sees either flag.
            ViewBindingAdapter.setBackground(this.registrationPrefPaymentMethodUnderline, ColorDrawable(colorManagerThemeColor1))
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.registrationPrefPaymentMethodHeader, 3)
            put(R.id.registrationPrefPaymentMethodDesc, 4)
        }
    }
}
