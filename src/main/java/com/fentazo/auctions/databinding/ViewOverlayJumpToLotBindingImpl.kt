package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.BrandingController
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.util.BaseApplication
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the jump-to-lot overlay; the only variable is colorManager, and the string texts are
 * set only on a full rebind.
 */
class ViewOverlayJumpToLotBindingImpl : ViewOverlayJumpToLotBinding {
    // 0x1: colorManager changed, 0x2: full rebind requested by invalidateAll
    private var mDirtyFlags: Long = -1
    private val mboundView0: RelativeLayout
    private val mboundView3: Button

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds)
    )

    /**
     * bindings holds the views found by mapBindings in slot order: 0 is the root, 1 to 3 are
     * tagged views, and 4 is imgSearch from sViewsWithIds.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[4] as ImageView?, bindings[2] as TextView?, bindings[1] as TextView?) {
        // Clearing the binding tags marks these views as already mapped, so they are not matched
        // again.
        this.lblExplanation.setTag(null)
        this.lblTitle.setTag(null)
        this.mboundView0 = bindings[0] as RelativeLayout
        this.mboundView0.setTag(null)
        this.mboundView3 = bindings[3] as Button
        this.mboundView3.setTag(null)
        setRootTag(root)
        // Starts with flag 0x2, so the first executeBindings sets both texts and the button
        // colour.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: a full rebind replaces any pending 0x1, and 0x3 checks still
            // match it.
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

    /**
     * Id 7 is the only variable this layout accepts; any other id returns false so the caller can
     * try elsewhere.
     */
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

    /**
     * Flags are read and cleared under the lock so a setColorManager that lands during binding
     * queues a new pass instead of being lost.
     */
    override fun executeBindings() {
        var colorManagerBtnTextColor5 = 0
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        // With a null colorManager the text colour stays 0, which is a fully transparent colour
        // int.
        if (dirtyFlags and 0x3L != 0L && colorManager != null) {
            colorManagerBtnTextColor5 = colorManager.getBtnTextColor()
        }
        // Texts depend on no variable, so a colorManager change alone (0x1) skips them.
        if (dirtyFlags and 0x2L != 0L) {
            val explanationText = this.lblExplanation.resources.getString(R.string.overlay_jump_to_lot)
            // the branding controller is fetched, but the transform itself is static
            BaseApplication.getAppInstance().brandingController
            this.lblExplanation.setText(
                BrandingController.transformToHybridText(explanationText)
            )
            val titleText = this.lblTitle.resources.getString(R.string.overlay_title_jump_to_lot)
            // The controller read has no effect on the result; transformToHybridText is called on
            // the class.
            BaseApplication.getAppInstance().brandingController
            this.lblTitle.setText(
                BrandingController.transformToHybridText(titleText)
            )
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.mboundView3.setTextColor(colorManagerBtnTextColor5)
            // Null is passed where the register and sign-in screens pass a button colour type
            // name.
            com.fentazo.auctions.databinding.n_2.V(this.mboundView3, colorManager, null)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * imgSearch gets slot 4 because it has no binding expression but still needs a field.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.imgSearch, 4)
        }
    }
}
