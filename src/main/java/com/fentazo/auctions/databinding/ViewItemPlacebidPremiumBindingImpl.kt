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
 * Premium variant of the place-bid panel: the same coloring, with the submit button also themed.
 */
class ViewItemPlacebidPremiumBindingImpl : ViewItemPlacebidPremiumBinding {

    private var mDirtyFlags: Long = -1
    private val mboundView0: android.widget.LinearLayout

    /**
     * The 15 is the mapped array size; the slot numbers differ from the standard panel, so the
     * casts must follow this layout's own indices.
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
        bindings[7] as Button,
        bindings[8] as android.widget.RelativeLayout,
        bindings[9] as TextView,
        bindings[4] as Button,
        bindings[10] as android.widget.RelativeLayout,
        bindings[1] as TextView,
        bindings[6] as Button,
        bindings[2] as Button,
        bindings[13] as android.widget.RelativeLayout,
        bindings[3] as TextView,
        bindings[12] as View,
        bindings[14] as Button,
        bindings[5] as Button,
        bindings[11] as TextView
    ) {
        // Index 0 is the root LinearLayout, kept here because the base binding has no field for
        // it.
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        this.mboundView0.setTag(null)
        this.viewItemEditbidButton.setTag(null)
        this.viewItemPlacebidAddtogroupButton.setTag(null)
        this.viewItemPlacebidBidTextview.setTag(null)
        this.viewItemPlacebidButton.setTag(null)
        this.viewItemPlacebidEditButton.setTag(null)
        this.viewItemPlacebidGrouptypeTextview.setTag(null)
        // Unlike the standard panel, the submit button is tagged here and gets its slot (5) from
        // the tag, not from sViewsWithIds.
        this.viewItemPlacebidSumbitButton.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full rebind and is covered by the 3L mask together with the
            // ColorManager bit 0x1.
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
        // Only variable id 7, the ColorManager, is handled; other ids return false.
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
            // Marks the ColorManager bit under the lock shared with the flag swap in
            // executeBindings.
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
            // Flags are snapshotted and cleared atomically, so a change during binding triggers
            // another pass.
            mDirtyFlagsLocal = mDirtyFlags
            mDirtyFlags = 0
        }
        colorManager = mColorManager
        // A null manager leaves both colors at 0, which is still applied to every view below.
        if (mDirtyFlagsLocal and 3L != 0L && colorManager != null) {
            btnTextColor = colorManager.getBtnTextColor()
            themeColor = colorManager.getThemeColor()
        }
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
            // The submit button is themed like the other action buttons, with the button text
            // color plus the manager passed with null.
            this.viewItemPlacebidSumbitButton.setTextColor(btnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.viewItemPlacebidSumbitButton, colorManager, null)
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
            // The untagged views take slots 8 to 14 through this map; a slot here must not clash
            // with a tag index.
            sViewsWithIds.put(R.id.view_item_placebid_absentee_layout, 8)
            sViewsWithIds.put(R.id.view_item_placebid_absentee_textview, 9)
            sViewsWithIds.put(R.id.view_item_placebid_bid_layout, 10)
            sViewsWithIds.put(R.id.view_item_placebid_youbid_textview, 11)
            sViewsWithIds.put(R.id.view_item_placebid_header_view, 12)
            sViewsWithIds.put(R.id.view_item_placebid_group_layout, 13)
            sViewsWithIds.put(R.id.view_item_placebid_proxybutton, 14)
        }
    }
}
