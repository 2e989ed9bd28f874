package com.fentazo.auctions.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import com.fentazo.auctions.automation.ColorManager
import com.fentazo.auctions.ui.widget.AbsenteeBidView
import com.fentazo.auctions.whyteanssonsauctioneers.R

/**
 * This is the hybrid item review binding. It has only a ColorManager variable and two included
 * children, layoutBuyNow and the artist view.
 */
class FragmentItemReviewHybridBindingImpl : FragmentItemReviewHybridBinding {
    private val boundView1: LinearLayout
    private val boundView2: LinearLayout
    private val boundView5: LinearLayout
    private val boundView51: ViewItemArtistBinding
    // dirty bits: 1 layoutBuyNow, 2 colorManager, 4 constant bindings
    private var mDirtyFlags = -1L

    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds))

    /**
     * The slot numbers here must match sIncludes and sViewsWithIds. Slot 0 is the root
     * LinearLayout and is also passed to super.
     */
    private constructor(bindingComponent: DataBindingComponent?, view: View, bindings: Array<Any?>)
            : super(bindingComponent, view, 1
            , bindings[13] as AbsenteeBidView?
            , bindings[4] as Button?
            , bindings[15] as AppCompatImageView?
            , bindings[8] as LayoutBuyNowButtonBinding?
            , bindings[6] as View?
            , bindings[7] as View?
            , bindings[10] as TextView?
            , bindings[11] as TextView?
            , bindings[12] as TextView?
            , bindings[14] as LinearLayout?
            , bindings[0] as LinearLayout?
            , bindings[3] as Button?
            , bindings[16] as FrameLayout?
    ) {
        this.btnOffer.tag = null
        setContainedBinding(this.layoutBuyNow)
        boundView1 =  bindings[1] as LinearLayout
        boundView1.tag = null
        boundView2 =  bindings[2] as LinearLayout
        boundView2.tag = null
        boundView5 =  bindings[5] as LinearLayout
        boundView5.tag = null
        // Slot 9 holds the artist include declared under slot 5.
        boundView51 = bindings[9] as ViewItemArtistBinding
        setContainedBinding(boundView51)
        // The root is bound (slot 0), so its tag is cleared like the other bound views.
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
        if (boundView51.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun invalidateAll() {
        // Bit 4 stands for the constant bindings; the color branch also tests it, so an invalidate
        // reapplies the colors.
        synchronized(this) { mDirtyFlags = 4 }
        layoutBuyNow.invalidateAll()
        boundView51.invalidateAll()
        requestRebind()
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?){
        super.setLifecycleOwner(lifecycleOwner)
        layoutBuyNow.lifecycleOwner = lifecycleOwner
        boundView51.lifecycleOwner = lifecycleOwner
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
                    // Bit 1 is recorded, but executeBindings only tests mask 6, so this bit alone
                    // triggers no parent work.
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 7, the ColorManager, is accepted here; this layout has no ConfigurationManager
        // variable.
        if (7 == variableId) {
            setColorManager(variable as ColorManager?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setColorManager(variable: ColorManager?){
        this.mColorManager = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
        }
        notifyPropertyChanged(7)
        super.requestRebind()
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            // Reading and clearing together means a change during the pass leaves a bit set for
            // the next pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var localColorManagerSocialSeparatorInt = 0
        var localColorManagerTextSelectedInt = 0
        val localColorManager = mColorManager

        // 6 is bits 2 and 4: a ColorManager change or a full invalidate.
        val dirtyFlagsOr6 = dirtyFlags and 6L
        if (dirtyFlagsOr6 != 0L) {
                // A null ColorManager leaves both colors at 0, which is transparent.
                if (localColorManager != null) {
                        localColorManagerSocialSeparatorInt = localColorManager.btnTextColor
                        localColorManagerTextSelectedInt = localColorManager.themeColor
                }
        }
        if (dirtyFlagsOr6 != 0L) {
                this.btnOffer.setTextColor(localColorManagerTextSelectedInt)
                this.layoutBuyNow.setColorManager(localColorManager)
                this.viewItemJumpBidButton.setTextColor(localColorManagerSocialSeparatorInt)
                com.fentazo.auctions.databinding.n_2.V(viewItemJumpBidButton, localColorManager, null)
        }
        // Children bind last so they get the ColorManager set just above.
        executeBindingsOn(layoutBuyNow)
        executeBindingsOn(boundView51)
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init
        {
            // 17 slots. This must match the mapBindings count and be more than the highest index,
            // 16.
            sIncludes = ViewDataBinding.IncludedLayouts(17)
            sIncludes.setIncludes(1,  arrayOf<String>("layout_buy_now_button"), intArrayOf(8), intArrayOf(R.layout.layout_buy_now_button))
            sIncludes.setIncludes(5,  arrayOf<String>("view_item_artist"), intArrayOf(9), intArrayOf(R.layout.view_item_artist))
            sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(R.id.layoutComments, 6)
            sViewsWithIds.put(R.id.layoutFeedback, 7)
            sViewsWithIds.put(R.id.lblLotNumber, 10)
            sViewsWithIds.put(R.id.lblTimeLeft, 11)
            sViewsWithIds.put(R.id.lblTitle, 12)
            sViewsWithIds.put(R.id.absenteeBidView, 13)
            sViewsWithIds.put(R.id.llJumpTheBid, 14)
            sViewsWithIds.put(R.id.imgInfoJumpTheBid, 15)
            sViewsWithIds.put(R.id.youtubePlayerContainer, 16)
        }
    }
}
