package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binding for the registration form; colorManager styles the button, the terms checkbox and all
 * five input fields.
 */
class ViewRegisterBindingImpl : ViewRegisterBinding {
    // 0x1: colorManager changed, 0x2: full rebind requested by invalidateAll
    private var mDirtyFlags: Long = -1
    private val mboundView0: ScrollView

    constructor(
        bindingComponent: DataBindingComponent?,
        view: View
    ) : this(
        bindingComponent,
        view,
        mapBindings(bindingComponent, view, 12, sIncludes, sViewsWithIds)
    )

    /**
     * Slots 8 to 11 are the views listed in sViewsWithIds; 0 is the ScrollView root and 1 to 7 are
     * the tagged views.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 0, bindings[7] as Button?, bindings[10] as AppCompatCheckBox?, bindings[8] as LinearLayout?, bindings[6] as CheckBox?, bindings[9] as TextView?, bindings[11] as TextView?, bindings[4] as EditText?, bindings[1] as AppCompatEditText?, bindings[2] as EditText?, bindings[5] as EditText?, bindings[3] as EditText?) {
        this.btnRegister.setTag(null)
        this.mboundView0 = bindings[0] as ScrollView
        this.mboundView0.setTag(null)
        this.terms.setTag(null)
        this.txtEmail.setTag(null)
        this.txtFirstName.setTag(null)
        this.txtLastName.setTag(null)
        this.txtPassword.setTag(null)
        this.txtPhoneNumber.setTag(null)
        setRootTag(root)
        // The initial flag 0x2 makes the first pass style every view even with a null
        // colorManager.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Replacing the flags is enough because every branch tests the combined 0x3 mask.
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
            // Reading and clearing together under the lock means a concurrent setColorManager is
            // never dropped.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val colorManager = mColorManager
        // Without a colorManager the button text colour falls back to 0, a transparent colour int.
        if (dirtyFlags and 0x3L != 0L && colorManager != null) {
            colorManagerBtnTextColor5 = colorManager.getBtnTextColor()
        }
        if (dirtyFlags and 0x3L != 0L) {
            this.btnRegister.setTextColor(colorManagerBtnTextColor5)
            // The string selects which button colour type applies; the sign-in button uses the
            // same one.
            com.fentazo.auctions.databinding.n_2.V(this.btnRegister, colorManager, "TYPE_COLOR_LOGIN_REGISTER_BUTTON")
            // The terms checkbox goes through Q, while the text fields use W.
            com.fentazo.auctions.databinding.n_2.Q(this.terms, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtEmail, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtFirstName, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtLastName, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtPassword, colorManager)
            com.fentazo.auctions.databinding.n_2.W(this.txtPhoneNumber, colorManager)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * These four views take no expressions; they get slots 8 to 11 so the superclass can hold
         * them.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(R.id.layoutTerms, 8)
            put(R.id.terms_message, 9)
            put(R.id.cb_email_opt_in, 10)
            put(R.id.tv_terms, 11)
        }
    }
}
