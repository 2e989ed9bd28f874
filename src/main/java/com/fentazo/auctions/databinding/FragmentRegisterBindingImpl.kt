package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.IconManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

class FragmentRegisterBindingImpl : FragmentRegisterBinding {


    /**
     * Starts at all bits set so the first hasPendingBindings call reports pending work before
     * invalidateAll runs.
     */
    private var mDirtyFlags = -1L

    private val registerContainer: LinearLayout
    private val registerLayout: ViewRegisterBinding




    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        registerLayout.lifecycleOwner = lifecycleOwner
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        // Pending work in the included layout counts as pending here too, so callers flushing
        // bindings also flush the child.
        if (registerLayout.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (7 == variableId) {
            setColorManager(variable as ColorManager?)
        }
        else if (12 == variableId) {
            setIconManager(variable as IconManager?)
        }
        else {
            variableSet = false
        }
            return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            // Bit 0 marks colorManager dirty; only the included register layout reads it in
            // executeBindings.
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }
    override fun setIconManager(IconManager: IconManager?) {
        this.mIconManager = IconManager
        synchronized(this) {
            // Bit 1 marks iconManager dirty; only the logo binding reads it.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }


    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes =
                ViewDataBinding.IncludedLayouts(4)
            // Slot 2 holds the container and slot 3 the included view_register binding; these
            // indices must match the casts in the constructor.
            sIncludes.setIncludes(2, arrayOf("view_register"), intArrayOf(3), intArrayOf(R.layout.view_register))
            sViewsWithIds = null
        }

    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>) : super(
        bindingComponent,
        view,
        0,
        bindings[0] as LinearLayout,
        bindings[1] as ImageView
    ) {
        this.registerContainer = bindings[2] as LinearLayout
        this.registerContainer.setTag(null)
        this.registerLayout = bindings[3] as ViewRegisterBinding
        setContainedBinding(this.registerLayout)
        this.screenContainer.setTag(null)
        this.signinAppLogo.setTag(null)
        setRootTag(view)
        // Sets the full-rebind bit so the first executeBindings pushes both managers to the views.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 2 alone already covers every binding in
            // executeBindings.
            mDirtyFlags = 0x4L
        }
        registerLayout.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localColorManager: ColorManager? = mColorManager
        val localIconManager: IconManager? = mIconManager
        // bit 0: colorManager, bit 1: iconManager, bit 2: full rebind
        val dirtyFlags7 = dirtyFlags and 0x6L
        // Bits 0 and 2: the included layout gets the color manager on its own change or on a full
        // rebind, e.g. flags 0x2 alone skips it.
        val dirtyFlags8 = dirtyFlags and 0x5L
        if (dirtyFlags8 != 0L) {
            this.registerLayout.setColorManager(localColorManager)
        }
        if (dirtyFlags7 != 0L) {
            com.fentazo.auctions.databinding.n_2.S(signinAppLogo, localIconManager)
        }
        // Runs after the color manager is handed down so the child binds with the new value in the
        // same pass.
        ViewDataBinding.executeBindingsOn(this.registerLayout)
    }
}
