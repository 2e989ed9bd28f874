package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the sign-in form; colorManager styles the login button and both text fields.
 */
class ViewSigninBindingImpl : ViewSigninBinding {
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
     * Slot 4 is btnForgotPassword from sViewsWithIds; 1 to 3 are the email, password and login
     * views.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[4] as TextView?, bindings[3] as Button?, bindings[1] as EditText?, bindings[2] as EditText?) {
        this.btnLogin.setTag(null)
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.txtEmail.setTag(null)
        this.txtPassword.setTag(null)
        setRootTag(root)
        // The starting flag 0x2 makes the first pass apply colours even without a colorManager.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigned, not ORed; the 0x3 checks below treat 0x1 and 0x2 the same.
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
        var colorManagerBtnTextColor5 = 0
        val dirtyFlags: Long
        synchronized(this) {
            // Snapshot and reset under the lock so a concurrent change is not lost.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        // A null colorManager leaves the login text colour at 0, which is transparent.
        if (dirtyFlags and 0x3L != 0L && colorManager != null) {
            colorManagerBtnTextColor5 = colorManager.getBtnTextColor()
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.btnLogin.setTextColor(colorManagerBtnTextColor5)
            // Uses the same button colour type string as the register button.
            com.fentazo.auctions.databinding.n_2.V(this.btnLogin, colorManager, "TYPE_COLOR_LOGIN_REGISTER_BUTTON")
            com.fentazo.auctions.databinding.n_2.W(this.txtEmail, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtPassword, colorManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            // btnForgotPassword takes slot 4 so it has a field without a binding expression.
            put(R.id.btnForgotPassword, 4)
        }
    }
}
