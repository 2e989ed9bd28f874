package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Generated data binding for the sign-in layout; only the login button's text colour and styling
 * depend on a bound variable, the ColorManager.
 */
class ViewSigninV2BindingImpl : ViewSigninV2Binding {
    /**
     * Bit 0x1 marks the ColorManager as changed and 0x2 forces a full rebind; starting at -1 sets
     * every bit so the first pass binds everything.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
        mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds))
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 0
        , bindings[4] as TextView
        , bindings[1] as Button
        , bindings[2] as AppCompatEditText
        , bindings[3] as AppCompatEditText
        ) {
        this.btnLogin.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        setRootTag(root)
        // Sets the full-rebind bit so the first executeBindings applies the colour even if
        // setColorManager is never called.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        when (variableId) {
            // 7 is the variable id this binding assigns to ColorManager; any other id is reported
            // as not handled by returning false.
            7 -> {
                setColorManager(variable as ColorManager?)
            }
            else -> {
                variableSet = false
            }
        }
        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh rebind instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        var ColorManagerBtnTextColor: Int = 0
        var ColorManager: ColorManager? = this.mColorManager

        // Either bit (0x3) refreshes the colour; with a null ColorManager the colour stays 0.
        if (dirtyFlagsLocal and 0x3L != 0L) {
            // Read ColorManager.BtnTextColor

            if (ColorManager != null) {
                // read ColorManager.BtnTextColor
                ColorManagerBtnTextColor = ColorManager.getBtnTextColor()
            }
        }

        if (dirtyFlagsLocal and 0x3L != 0L) {
            this.btnLogin.setTextColor(ColorManagerBtnTextColor)
            com.fentazo.auctions.databinding.n_2.V(this.btnLogin, ColorManager, "TYPE_COLOR_LOGIN_REGISTER_BUTTON")
        }
    }

    protected companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()
        init {
            // The values are indexes into the bindings array that the constructor casts, so each
            // must match its slot there.
            sViewsWithIds.put(R.id.btnForgotPassword, 4)
            sViewsWithIds.put(R.id.txtEmail, 2)
            sViewsWithIds.put(R.id.txtPassword, 3)
        }
    }
}
