package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the place-bid panel and applies ColorManager text and button colors to its action buttons
 * and labels.
 */
class ViewItemPlacebidBindingImpl : ViewItemPlacebidBinding {

    private var mDirtyFlags: Long = -1
    private val mboundView0: android.widget.LinearLayout

    /**
     * The 15 is the mapped array size; indices 0 to 14 must line up with the casts below and the
     * slots in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds)
    ) {
    }

    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
        bindingComponent,
        root,
        0,
        bindings[6] as Button,
        bindings[7] as android.widget.RelativeLayout,
        bindings[8] as TextView,
        bindings[4] as Button,
        bindings[9] as android.widget.RelativeLayout,
        bindings[1] as TextView,
        bindings[5] as Button,
        bindings[2] as Button,
        bindings[12] as android.widget.RelativeLayout,
        bindings[3] as TextView,
        bindings[11] as View,
        bindings[14] as Button,
        bindings[13] as Button,
        bindings[10] as TextView
    ) {
        // Index 0 is the root LinearLayout, which is kept here because the base binding has no
        // field for it.
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        // Clears the binding tags on the root and on every view that executeBindings touches,
        // leaving the untagged views alone.
        this.mboundView0.setTag(null)
        this.viewItemEditbidButton.setTag(null)
        this.viewItemPlacebidAddtogroupButton.setTag(null)
        this.viewItemPlacebidBidTextview.setTag(null)
        this.viewItemPlacebidButton.setTag(null)
        this.viewItemPlacebidEditButton.setTag(null)
        this.viewItemPlacebidGrouptypeTextview.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full rebind, and the 3L mask in executeBindings tests it together
            // with the ColorManager bit 0x1.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 7, the ColorManager, is accepted; other ids return false.
        if (7 == variableId) {
            setColorManager(variable as ColorManager?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            // Sets only the ColorManager bit under the lock, so it cannot race with the flag swap
            // in executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var mDirtyFlagsLocal: Long = 0
        var colorManager: ColorManager?
        var btnTextColor = 0
        var themeColor = 0
        synchronized(this) {
            // Copying and zeroing under one lock means a setColorManager call made during binding
            // schedules a fresh pass rather than being lost.
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        colorManager = mColorManager
        // With a null manager both colors stay 0, and 0 is then applied as the text color below.
        if (mDirtyFlagsLocal and 3L != 0L && colorManager != null) {
            btnTextColor = colorManager.getBtnTextColor()
            themeColor = colorManager.getThemeColor()
        }
        // Buttons get the button text color while the bid and group-type labels get the theme
        // color; each button also gets the manager passed with null.
        if (mDirtyFlagsLocal and 3L != 0L) {
            this.viewItemEditbidButton.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.viewItemEditbidButton, colorManager, null)
            this.viewItemPlacebidAddtogroupButton.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.viewItemPlacebidAddtogroupButton, colorManager, null)
            this.viewItemPlacebidBidTextview.setTextColor(themeColor)
            this.viewItemPlacebidButton.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.viewItemPlacebidButton, colorManager, null)
            this.viewItemPlacebidEditButton.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.viewItemPlacebidEditButton, colorManager, null)
            this.viewItemPlacebidGrouptypeTextview.setTextColor(themeColor)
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
            // These views have no binding tag, so their array slots (7 to 14) come from this map
            // by resource id.
            sViewsWithIds.put(R.id.view_item_placebid_absentee_layout, 7)
            sViewsWithIds.put(R.id.view_item_placebid_absentee_textview, 8)
            sViewsWithIds.put(R.id.view_item_placebid_bid_layout, 9)
            sViewsWithIds.put(R.id.view_item_placebid_youbid_textview, 10)
            sViewsWithIds.put(R.id.view_item_placebid_header_view, 11)
            sViewsWithIds.put(R.id.view_item_placebid_group_layout, 12)
            sViewsWithIds.put(R.id.view_item_placebid_sumbit_button, 13)
            sViewsWithIds.put(R.id.view_item_placebid_proxybutton, 14)
        }
    }
}
