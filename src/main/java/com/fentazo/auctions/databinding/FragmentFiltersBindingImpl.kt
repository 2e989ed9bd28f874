package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.Switch

import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the filters layout. The third superclass argument is 1 because one observed field, the
 * included filterViewMode binding, is tracked as local field 0.
 */
class FragmentFiltersBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : FragmentFiltersBinding(bindingComponent, root, 1, bindings[7] as com.fentazo.auctions.ui.widget.BottleSizeView, bindings[11] as CheckedTextView, bindings[13] as CheckedTextView, bindings[12] as CheckedTextView, bindings[10] as CheckedTextView, bindings[4] as CheckedTextView, bindings[14] as CheckedTextView, bindings[3] as ViewFilterViewmodeBinding, bindings[6] as com.fentazo.auctions.ui.widget.SearchHeaderView, bindings[9] as com.fentazo.auctions.ui.widget.SearchHeaderView, bindings[5] as LinearLayout, bindings[8] as LinearLayout, bindings[2] as Switch) {
    private var mDirtyFlags = -1L
    private val mboundView0: NestedScrollView
    private val mboundView1: LinearLayout

    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds))

    init {
        setContainedBinding(this.filterViewMode)
        this.mboundView0 = bindings[0] as androidx.core.widget.NestedScrollView
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as android.widget.LinearLayout
        this.mboundView1.setTag(null)
        this.switchInclude.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. 0x1 is the child-change bit and 0x2 is the
                // colour-manager bit.
                mDirtyFlags = 0x4L
        }
        // The included view-mode binding is invalidated alongside this binding.
        this.filterViewMode.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
                if (mDirtyFlags != 0L) {
                            return true
                }
                    }
        // A pending rebind in the included child makes this binding pending as well.
        if (filterViewMode.hasPendingBindings()) {
                    return true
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
            // 0x2 marks the colour manager. Together with 0x4 it forms the 0x6 mask in
            // executeBindings.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        filterViewMode.setLifecycleOwner(lifecycleOwner)
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                        // Local field 0 is the included filterViewMode binding. All other local
                        // fields are ignored.
                        return onChangeFilterViewMode(`object` as ViewFilterViewmodeBinding, fieldId)
            }
        }
        return false
    }

    private fun onChangeFilterViewMode(FilterViewMode: ViewFilterViewmodeBinding, fieldId: Int): Boolean {
        when (fieldId) {
            // Only field id 0 of the child sets the 0x1 bit. That bit is outside the 0x6 mask, so
            // it causes a rebind pass without restyling.
            0 -> {
                        synchronized(this) {
                                mDirtyFlags = mDirtyFlags or 0x1L
                            }
                        return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var ColorManager = mColorManager
        // 0x6 covers the colour bit (0x2) and full rebind (0x4). A child-only change, 0x1, gives 0
        // here.
        var androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor = (dirtyFlags and 0x6L).toInt()
        if (androidxDatabindingViewDataBindingSafeUnboxColorManagerGetBtnColor != 0) {
            this.filterViewMode.setColorManager(ColorManager)
            com.fentazo.auctions.databinding.n_2.U(switchInclude, ColorManager)
        }
        // The child's own bindings always run, even when none of this binding's bits are set.
        ViewDataBinding.executeBindingsOn(filterViewMode)
    }

    companion object {
        /**
         * Fifteen slots, which must match the count passed to mapBindings. The include occupies
         * slot 3.
         */
        private val sIncludes = ViewDataBinding.IncludedLayouts(15)
        private val sViewsWithIds = SparseIntArray()

        init {
            sIncludes.setIncludes(1, arrayOf("view_filter_viewmode"), intArrayOf(3), intArrayOf(R.layout.view_filter_viewmode))
            sViewsWithIds.put(R.id.checkboxWinesWithNoWintage, 4)
            sViewsWithIds.put(R.id.layoutBottleSize, 5)
            sViewsWithIds.put(R.id.headerBottleSize, 6)
            sViewsWithIds.put(R.id.bottleSizeView, 7)
            sViewsWithIds.put(R.id.layoutOtherFilters, 8)
            sViewsWithIds.put(R.id.headerOtherFilters, 9)
            sViewsWithIds.put(R.id.checkboxSingleBottle, 10)
            sViewsWithIds.put(R.id.checkboxCardboardOnly, 11)
            sViewsWithIds.put(R.id.checkboxNoConditionOnly, 12)
            sViewsWithIds.put(R.id.checkboxNewLots, 13)
            sViewsWithIds.put(R.id.checkboxZeroNonCancellableBidsOnly, 14)
        }
    }
}
