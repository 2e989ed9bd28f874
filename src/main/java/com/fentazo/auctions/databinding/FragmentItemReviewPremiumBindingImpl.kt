package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.ui.widget.AbsenteeBidView
import com.fentazo.auctions.ui.widget.DocumentView
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * This is the premium item review binding. Its artist include is ViewItemArtistPremiumBinding, and
 * it takes both a ColorManager and a ConfigurationManager.
 */
class FragmentItemReviewPremiumBindingImpl : FragmentItemReviewPremiumBinding {
    private val boundView1: LinearLayout
    private val boundView2: LinearLayout
    private val boundView4: LinearLayout
    private val boundView41: ViewItemArtistPremiumBinding
    // dirty bits: 1 layoutBuyNow, 2 configurationManager, 4 colorManager, 8 constant bindings
    private var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds))

    /**
     * The slot numbers must match sIncludes and sViewsWithIds. Slot 0 is the root RelativeLayout.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
            : super(bindingComponent, view, 1
            , bindings[30] as AbsenteeBidView?
            , bindings[27] as Button?
            , bindings[13] as LinearLayout?
            , bindings[5] as Button?
            , bindings[12] as LinearLayout?
            , bindings[16] as LinearLayout?
            , bindings[29] as DocumentView?
            , bindings[14] as ImageView?
            , bindings[25] as AppCompatImageView?
            , bindings[17] as ImageView?
            , bindings[8] as LayoutBuyNowButtonBinding?
            , bindings[6] as View?
            , bindings[7] as View?
            , bindings[11] as LinearLayout?
            , bindings[19] as TextView?
            , bindings[15] as TextView?
            , bindings[10] as TextView?
            , bindings[20] as TextView?
            , bindings[23] as TextView?
            , bindings[21] as TextView?
            , bindings[22] as TextView?
            , bindings[18] as TextView?
            , bindings[24] as LinearLayout?
            , bindings[26] as AbsenteeBidView?
            , bindings[0] as RelativeLayout?
            , bindings[3] as Button?
            , bindings[28] as FrameLayout?
    ) {
        this.btnOffer.tag = null
        setContainedBinding(this.layoutBuyNow)
        boundView1 =  bindings[1] as LinearLayout
        boundView1.tag = null
        boundView2 =  bindings[2] as LinearLayout
        boundView2.tag = null
        boundView4 =  bindings[4] as LinearLayout
        boundView4.tag = null
        // Slot 9 holds the premium artist include declared under slot 4.
        boundView41 = bindings[9] as ViewItemArtistPremiumBinding
        setContainedBinding(boundView41)
        root.tag = null
        this.viewItemJumpBidButton.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutBuyNow.hasPendingBindings()) {
            return true
        }
        if (boundView41.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // Bit 8 alone is enough for a full pass, because both masks below include it.
        synchronized(this) { mDirtyFlags = 8 }
        layoutBuyNow.invalidateAll()
        boundView41.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 8 is ConfigurationManager and id 7 is ColorManager; anything else returns false.
        if (8 == variableId) {
            setConfigurationManager(variable as ConfigurationManager?)
        } else {
            if (7 != variableId) {
                return false
            }
            setColorManager(variable as ColorManager?)
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?){
        super.setLifecycleOwner(lifecycleOwner)
        layoutBuyNow.lifecycleOwner = lifecycleOwner
        boundView41.lifecycleOwner = lifecycleOwner
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeLayoutBuyNow(obj as LayoutBuyNowButtonBinding?, fieldId)
        }
        return false
    }
    private fun onChangeLayoutBuyNow(LayoutBuyNow: LayoutBuyNowButtonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 1 is not in either mask, so it only shows up in hasPendingBindings.
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setConfigurationManager(variable: ConfigurationManager?) {
        this.mConfigurationManager = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setColorManager(variable: ColorManager?){
        this.mColorManager = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // The flags are taken and reset under the lock, so a concurrent setter's bit survives
            // into the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val localConfigurationManager = mConfigurationManager
        var localColorManagerSocialSeparatorInt = 0
        var localColorManagerTextSelectedInt = 0
        val localColorManager = mColorManager

        // 0xc is bits 4 and 8: a ColorManager change or a full invalidate.
        val dirtyFlagsOr12 = dirtyFlags and 0xcL
        if (dirtyFlagsOr12 != 0L) {
                // With no ColorManager both colors stay 0, which is transparent.
                if (localColorManager != null) {
                        localColorManagerSocialSeparatorInt = localColorManager.btnTextColor
                        localColorManagerTextSelectedInt = localColorManager.themeColor
                }
        }
        if (dirtyFlagsOr12 != 0L) {
                this.btnOffer.setTextColor(localColorManagerTextSelectedInt)
                this.layoutBuyNow.setColorManager(localColorManager)
                this.viewItemJumpBidButton.setTextColor(localColorManagerSocialSeparatorInt)
                com.fentazo.auctions.databinding.n_2.V(viewItemJumpBidButton, localColorManager, null)
        }
        // 0xa is bits 2 and 8: the ConfigurationManager reaches the artist include only on its own
        // change or a full invalidate.
        val dirtyFlagsOr10 = dirtyFlags and 0xaL
        if (dirtyFlagsOr10 != 0L) {
                this.boundView41.setConfigurationManager(localConfigurationManager)
        }
        // Children run after the parent has passed its variables down.
        executeBindingsOn(layoutBuyNow)
        executeBindingsOn(boundView41)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init
        {
            // 31 slots, matching mapBindings; the highest index used is 30.
            sIncludes = ViewDataBinding.IncludedLayouts(31)
            sIncludes.setIncludes(1,  arrayOf<String>("layout_buy_now_button"), intArrayOf(8), intArrayOf(R.layout.layout_buy_now_button))
            sIncludes.setIncludes(4,  arrayOf<String>("view_item_artist_premium"), intArrayOf(9), intArrayOf(R.layout.view_item_artist_premium))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layoutComments, 6)
            sViewsWithIds.put(R.id.layoutFeedback, 7)
            sViewsWithIds.put(R.id.lblHighlightHeader, 10)
            sViewsWithIds.put(R.id.layoutSocialButtons, 11)
            sViewsWithIds.put(R.id.btnShare, 12)
            sViewsWithIds.put(R.id.btnFollow, 13)
            sViewsWithIds.put(R.id.imgFollowArtist, 14)
            sViewsWithIds.put(R.id.lblFollow, 15)
            sViewsWithIds.put(R.id.btnWatch, 16)
            sViewsWithIds.put(R.id.imgWatch, 17)
            sViewsWithIds.put(R.id.lblWatch, 18)
            sViewsWithIds.put(R.id.lblDisclaimer, 19)
            sViewsWithIds.put(R.id.lblLotNumber, 20)
            sViewsWithIds.put(R.id.lblTimeLeft, 21)
            sViewsWithIds.put(R.id.lblTitle, 22)
            sViewsWithIds.put(R.id.lblReserveMet, 23)
            sViewsWithIds.put(R.id.llJumpTheBid, 24)
            sViewsWithIds.put(R.id.imgInfoJumpTheBid, 25)
            sViewsWithIds.put(R.id.proxyBidView, 26)
            sViewsWithIds.put(R.id.btnAction, 27)
            sViewsWithIds.put(R.id.youtubePlayerContainer, 28)
            sViewsWithIds.put(R.id.documentView, 29)
            sViewsWithIds.put(R.id.absenteeBidView, 30)
        }
    }
}
