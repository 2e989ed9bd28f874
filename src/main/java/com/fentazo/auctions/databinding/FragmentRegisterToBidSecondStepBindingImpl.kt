package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner

import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.ui.widget.IdentificationReferencesView
import com.fentazo.auctions.whyteanssonsauctioneers.R

class FragmentRegisterToBidSecondStepBindingImpl : FragmentRegisterToBidSecondStepBinding {

    /**
     * All bits set at construction so pending checks report true before the first invalidateAll.
     */
    private var mDirtyFlags = -1L

    private val rootScrollView: ScrollView
    private val contentContainer: LinearLayout

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)

        this.layoutPrefPaymentMethod.lifecycleOwner = lifecycleOwner
        this.layoutAddCard.lifecycleOwner = lifecycleOwner
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }

        if (layoutPrefPaymentMethod.hasPendingBindings()) {
            return true
        }

        if (layoutAddCard.hasPendingBindings()) {
            return true
        }

        return false
    }

    override fun setVariable(variableId: Int, variable: Any?) : Boolean  {
        var variableSet = true

        when(variableId) {
            7 -> setColorManager(variable as ColorManager?)
            else -> variableSet = false
        }

        return variableSet
    }

    override fun setColorManager(ColorManager: ColorManager?) {
        this.mColorManager = ColorManager
        synchronized(this) {
            // Bit 2 is the colorManager bit; bits 0 and 1 are taken by change notices from the two
            // included layouts.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    companion object {

        private val sIncludes : ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(11)
            // The two includes sit inside slot 1 and take slots 5 and 6; slots 7 to 10 are plain
            // views found by id. The constructor casts rely on this numbering.
            sIncludes.setIncludes(1,
                arrayOf("view_preferred_payment_method", "view_bidder_registration_addcard"),
                intArrayOf(5, 6),
                intArrayOf(R.layout.view_preferred_payment_method, R.layout.view_bidder_registration_addcard)
            )
            sViewsWithIds = SparseIntArray()
            sViewsWithIds!!.put(R.id.identificationReferencesView,  7)
            sViewsWithIds!!.put(R.id.identificationReferencesDesc,  8)
            sViewsWithIds!!.put(R.id.registration_layout_terms,  9)
            sViewsWithIds!!.put(R.id.registration_terms_message,  10)
        }

    }

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds)
    )

    private constructor(bindingComponent: DataBindingComponent?,
                        view: View,
                        bindings: Array<Any?>)
            : super(
                bindingComponent, view, 2,
                bindings[8] as TextView,
                bindings[7] as IdentificationReferencesView,
                bindings[6] as ViewBidderRegistrationAddcardBinding,
                bindings[5] as ViewPreferredPaymentMethodBinding,
                bindings[4] as Button,
                bindings[3] as CheckBox,
                bindings[2] as CheckBox,
                bindings[9] as LinearLayout,
                bindings[10] as TextView
            ) {
        // Registers the included bindings so their changes reach onFieldChange and their lifecycle
        // follows this binding.
        setContainedBinding(layoutAddCard)

        setContainedBinding(layoutPrefPaymentMethod)

        this.rootScrollView = bindings[0] as ScrollView
        this.rootScrollView.setTag(null)
        this.contentContainer = bindings[1] as LinearLayout
        this.contentContainer.setTag(null)
        this.registrationBtnRegister.setTag(null)
        this.registrationCheckboxAge.setTag(null)
        this.registrationCheckboxTerms.setTag(null)

        setRootTag(view)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit; the included layouts are invalidated separately
            // below.
            mDirtyFlags = 0x8L
        }
        layoutPrefPaymentMethod.invalidateAll()
        layoutAddCard.invalidateAll()
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int
    ): Boolean {
        // Local field 0 is the payment method include and 1 the add-card include; other ids report
        // no change.
        when (localFieldId) {
            0 -> return this.onChangeLayoutPrefPaymentMethod(`object` as ViewPreferredPaymentMethodBinding?, fieldId)
            1 -> return this.onChangeLayoutAddCard(`object` as ViewBidderRegistrationAddcardBinding?, fieldId)
        }
        return false
    }

    private fun onChangeLayoutPrefPaymentMethod(LayoutPrevPaymentMethod: ViewPreferredPaymentMethodBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Marks the include dirty, but executeBindings only tests bits 2 and 3, so
                    // this bit just keeps a rebind pending.
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
            else -> return false
        }
    }

    private fun onChangeLayoutAddCard(LayoutAddCard: ViewBidderRegistrationAddcardBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        var colorManagerBtnFg : Int = 0
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val localColorManager: ColorManager? = mColorManager
        // colorManager (bit 2) or full rebind (bit 3)
        val dirtyFlag3 = dirtyFlags and 0xcL
        // With a null color manager the button text color stays 0.
        if (dirtyFlag3 != 0L && localColorManager != null) {
            colorManagerBtnFg = localColorManager.btnTextColor
        }

        if (dirtyFlag3 != 0L) {
            this.layoutAddCard.setColorManager(localColorManager)
            this.layoutPrefPaymentMethod.setColorManager(localColorManager)
            // Color manager is handed to both includes before their executeBindingsOn calls below,
            // so they bind with it in this pass.
            this.registrationBtnRegister.setTextColor(colorManagerBtnFg)
            com.fentazo.auctions.databinding.n_2.V(this.registrationBtnRegister, localColorManager, null)
            com.fentazo.auctions.databinding.n_2.Q(this.registrationCheckboxAge, localColorManager)
            com.fentazo.auctions.databinding.n_2.Q(this.registrationCheckboxTerms, localColorManager)
        }

        ViewDataBinding.executeBindingsOn(layoutPrefPaymentMethod)
        ViewDataBinding.executeBindingsOn(layoutAddCard)
    }

}
