package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import com.fentazo.auctions.automation.BrandingController
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.automation.ConfigurationManager
import com.fentazo.auctions.ui.widget.AbsenteeBidView
import com.fentazo.auctions.ui.widget.BrandedProgressBar
import com.fentazo.auctions.ui.widget.DocumentView
import com.fentazo.auctions.ui.widget.ItemDetailsScrollView
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * Binds the item review layout to a ConfigurationManager and a ColorManager, and owns two included
 * child bindings: layoutBuyNow and the artist view.
 */
class FragmentItemReviewBindingImpl : FragmentItemReviewBinding {
    private val boundView0: RelativeLayout
    private val boundView1: LinearLayout
    private val boundView2: LinearLayout
    private val boundView6: LinearLayout
    private val boundView61: ViewItemArtistBinding
    // dirty bits: 1 layoutBuyNow, 2 configurationManager, 4 colorManager, 8 constant bindings
    private var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds))

    /**
     * Each index in bindings is the slot mapBindings gave that view; it must match the numbers in
     * sIncludes and sViewsWithIds or the casts will fail.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
            : super(bindingComponent, root, 1
            , bindings[23] as AbsenteeBidView?
            , bindings[27] as Button?
            , bindings[7] as Button?
            , bindings[15] as CardView?
            , bindings[28] as DocumentView?
            , bindings[26] as AppCompatImageView?
            , bindings[9] as View?
            , bindings[11] as LayoutBuyNowButtonBinding?
            , bindings[8] as View?
            , bindings[10] as View?
            , bindings[4] as TextView?
            , bindings[3] as TextView?
            , bindings[14] as TextView?
            , bindings[22] as TextView?
            , bindings[17] as TextView?
            , bindings[21] as TextView?
            , bindings[18] as TextView?
            , bindings[19] as TextView?
            , bindings[25] as LinearLayout?
            , bindings[29] as BrandedProgressBar?
            , bindings[20] as LinearLayout?
            , bindings[24] as AbsenteeBidView?
            , bindings[16] as RelativeLayout?
            , bindings[13] as ItemDetailsScrollView?
            , bindings[5] as Button?
    ) {
        // Tags are cleared on views that had binding tags so they can later be used as ordinary
        // views.
        this.btnOffer.tag = null
        setContainedBinding(this.layoutBuyNow)
        this.lblCommodityType.tag = null
        this.lblDisclaimer.tag = null
        boundView0 =  bindings[0] as RelativeLayout
        boundView0.tag = null
        boundView1 =  bindings[1] as LinearLayout
        boundView1.tag = null
        boundView2 =  bindings[2] as LinearLayout
        boundView2.tag = null
        boundView6 =  bindings[6] as LinearLayout
        boundView6.tag = null
        // Slot 12 is the artist include declared under slot 6 in sIncludes.
        boundView61 = bindings[12] as ViewItemArtistBinding
        setContainedBinding(boundView61)
        this.viewItemJumpBidButton.tag = null
        setRootTag(root)
        // Marks everything dirty so the first pass applies the constant text and the colors even
        // before any variable is set.
        invalidateAll()
    }

    /**
     * Pending work here includes the children, so a dirty child alone makes this return true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutBuyNow.hasPendingBindings()) {
            return true
        }
        if (boundView61.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // Only bit 8 is set, but every branch in executeBindings also tests bit 8, so one full
        // pass still runs.
        synchronized(this) { mDirtyFlags = 8 }
        layoutBuyNow.invalidateAll()
        boundView61.invalidateAll()
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Id 8 is ConfigurationManager and id 7 is ColorManager; any other id returns false so the
        // caller knows it was not consumed.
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

    /**
     * The owner is passed on to both children so their observers follow the same lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?){
        super.setLifecycleOwner(lifecycleOwner)
        layoutBuyNow.lifecycleOwner = lifecycleOwner
        boundView61.lifecycleOwner = lifecycleOwner
    }

    public override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            // Field 0 is the observed layoutBuyNow child; other fields are not tracked.
            0 -> return onChangeLayoutBuyNow(obj as LayoutBuyNowButtonBinding?, fieldId)
        }
        return false
    }
    private fun onChangeLayoutBuyNow(LayoutBuyNow: LayoutBuyNowButtonBinding?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // Bit 1 is recorded, but no branch in executeBindings tests it alone; the
                    // child's change only matters when it rebinds itself.
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setConfigurationManager(variable: ConfigurationManager?) {
        // The field is stored before the bit is set, so a pass that sees bit 2 always reads the
        // new value.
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
            // Flags are read and cleared together under the lock; a setter that runs during the
            // pass sets a fresh bit and asks for a new pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val localConfigurationManager = mConfigurationManager
        var localColorManagerSocialSeparatorInt = 0
        var localColorManagerTextSelectedInt = 0
        var localColorManagerTextDisabledInt = 0
        val localColorManager = mColorManager

        // 0xc is bits 4 and 8: a ColorManager change or a full invalidate.
        val dirtyFlagsOr12 = dirtyFlags and 0xcL
        if (dirtyFlagsOr12 != 0L) {
                // With a null ColorManager all three colors stay 0, so the text becomes fully
                // transparent black instead of keeping its old color.
                if (localColorManager != null) {
                        localColorManagerSocialSeparatorInt = localColorManager.btnTextColor
                        localColorManagerTextSelectedInt = localColorManager.themeColor
                        localColorManagerTextDisabledInt = localColorManager.joinAuctionColor
                }
        }
        val dirtyFlagsOr8 = dirtyFlags and 8L
        if (dirtyFlagsOr12 != 0L) {
                this.btnOffer.setTextColor(localColorManagerTextSelectedInt)
                this.layoutBuyNow.setColorManager(localColorManager)
                this.lblCommodityType.setTextColor(localColorManagerTextDisabledInt)
                this.viewItemJumpBidButton.setTextColor(localColorManagerSocialSeparatorInt)
                com.fentazo.auctions.databinding.n_2.V(viewItemJumpBidButton, localColorManager, null)
        }
        // dirtyFlagsOr8 is already masked from dirtyFlags, so this is true only when bit 8 is set,
        // meaning only after invalidateAll.
        if ((dirtyFlagsOr8 and dirtyFlags) != 0L) {

                TextViewBindingAdapter.setText(this.lblDisclaimer, BrandingController.transformToHybridText(lblDisclaimer.resources.getString(R.string.image_disclaimer)))
        }
        // 0xa is bits 2 and 8: a ConfigurationManager change or a full invalidate.
        val dirtyFlagsOr10 = dirtyFlags and 0xaL
        if (dirtyFlagsOr10 != 0L) {
                this.boundView61.setConfigurationManager(localConfigurationManager)
        }
        // Child bindings run after the parent so they see the ColorManager and
        // ConfigurationManager just passed in.
        executeBindingsOn(layoutBuyNow)
        executeBindingsOn(boundView61)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init
        {
            // 30 is the number of binding slots. It must equal the count given to mapBindings and
            // be greater than every index used.
            sIncludes = ViewDataBinding.IncludedLayouts(30)
            // The included layout is placed under slot 1, and its binding goes into slot 11.
            sIncludes.setIncludes(1,  arrayOf<String>("layout_buy_now_button"), intArrayOf(11), intArrayOf(R.layout.layout_buy_now_button))
            sIncludes.setIncludes(6,  arrayOf<String>("view_item_artist"), intArrayOf(12), intArrayOf(R.layout.view_item_artist))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layoutComments, 8)
            sViewsWithIds.put(R.id.includeDocumentView, 9)
            sViewsWithIds.put(R.id.layoutFeedback, 10)
            sViewsWithIds.put(R.id.root, 13)
            sViewsWithIds.put(R.id.lblHighlightHeader, 14)
            sViewsWithIds.put(R.id.cv_360_view, 15)
            sViewsWithIds.put(R.id.rl_lot_number_header, 16)
            sViewsWithIds.put(R.id.lblLotNumber, 17)
            sViewsWithIds.put(R.id.lblTimeLeft, 18)
            sViewsWithIds.put(R.id.lblTitle, 19)
            sViewsWithIds.put(R.id.prebiddingDateContainer, 20)
            sViewsWithIds.put(R.id.lblPreBiddingDate, 21)
            sViewsWithIds.put(R.id.lblLiveAuctionDate, 22)
            sViewsWithIds.put(R.id.absenteeBidView, 23)
            sViewsWithIds.put(R.id.proxyBidView, 24)
            sViewsWithIds.put(R.id.llJumpTheBid, 25)
            sViewsWithIds.put(R.id.imgInfoJumpTheBid, 26)
            sViewsWithIds.put(R.id.btnAction, 27)
            sViewsWithIds.put(R.id.documentView, 28)
            sViewsWithIds.put(R.id.loader, 29)
        }
    }
}
