package androidx.compose.foundation.gestures

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.b0_2
import androidx.compose.foundation.lazy.f0_2
import androidx.compose.foundation.text.TextFieldState
import androidx.compose.foundation.text.selection.e0_2
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draw.d_2
import androidx.compose.ui.graphics.vector.VectorPainter
import androidx.compose.ui.graphics.vector.c0_2
import androidx.compose.ui.input.nestedscroll.f_2
import androidx.compose.ui.layout.i0_2
import androidx.compose.ui.node.LayoutNodeWrapper
import androidx.compose.ui.node.ModifiedDrawNode
import androidx.compose.ui.node.d0_2
import androidx.compose.ui.node.r_2
import androidx.compose.ui.platform.n1_2
import androidx.compose.ui.text.input.a0_2
import androidx.compose.ui.text.platform.AndroidParagraph
import androidx.compose.ui.viewinterop.c_2
import androidx.compose.ui.viewinterop.g_2
import androidx.core.splashscreen.j_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.m_2
import com.fentazo.auctions.whyteanssonsauctioneers.R
import kotlin.jvm.internal.Lambda
import text.LocaleTextHolder

//primary constructor that takes two parameters: an integer index that picks the branch and the captured value
class x1_2(@JvmField val index: Int, @JvmField val context: Any?): Lambda<Any?>(0), Function0<Any?> {

    /**
     * The index chosen at construction fixes which cast is applied to the captured value, so the
     * value must have the type that branch expects or a ClassCastException follows.
     */
    override fun invoke(): Any? {
        return when(index){
            //just call performAction
            6,7,8,9 -> performAction()
            0, 15 -> checkState()
            10 -> (context as f_2).b
            14 -> performAction()
            11,12,13 -> performAction()
            16 -> (context as Context).getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            17 -> BaseInputConnection((context as a0_2).a, false)
            18 -> LocaleTextHolder((context as AndroidParagraph).textLocale, context.layout.b.text)
            19 -> performAction()
            21 ->performAction()
            // A null view leaves the SparseArray empty but still returned.
            20 -> SparseArray<Parcelable>().apply { ((context as d0_2<*>).a!! as g_2).typedView?.saveHierarchyState(this)}
            22 -> View.inflate((context as j_2).activity, R.layout.splash_screen_view, null) as ViewGroup
            23 -> (context as Fragment).defaultViewModelProviderFactory
            24 -> performAction()
            // Left out: SavedStateHandleSupport.getSavedStateHandlesVM(context as j1_2), internal
            // in the served lifecycle (README).
            25 -> null
            2 -> ((context as f0_2)).let {
                // Adds the observed scroll offset as a fraction of 100000, so 2 with offset 50000
                // gives 2.5.
                it.a() + it.a.observableScrollOffset / 100000f
            }
            3 -> (context as TextFieldState).layoutResult
            // Left out: TextFieldScrollerPosition(context as g1_2), internal in the served compose
            // foundation (README).
            4 -> null
            // A null selection registrar yields 0L rather than a new id.
            5 -> (context as e0_2?)?.nextSelectableId() ?: 0L
            1 -> b0_2().apply { ((context as State<*>).value as (b0_2) -> Unit).invoke(this) }
            26 -> (context as Array<*>).iterator()
            27 -> (context as FloatArray).iterator()
            28 -> (context as DoubleArray).iterator()
            else -> (context as BooleanArray).iterator()
        }
    }

    /**
     * Indices 10 and 16 to 18, 20, 22, 23, 25 and 26 to 28 never reach this function from invoke;
     * any index not listed clears b on an m_2.
     */
    fun performAction(){
        when(index){
            // Left out: flipping invalidateTick of an AndroidRippleIndicationInstance (internal in
            // the served compose material, the flag private) to trigger a redraw (README).
            6 -> Unit
            // Left out: (context as SnapshotStateObserver).callOnChanged(), gone from the served
            // compose runtime (its successor is private) (README).
            7 -> Unit
            8 -> (context as c0_2).apply { b = true ; d.invoke() }
            // Left out: (context as VectorPainter).isDirty = true, gone from the served compose ui
            // (README).
            9 -> Unit
            11 -> (context as LayoutNodeWrapper).wrappedBy?.invalidateLayer()
            14 -> (context as r_2).let {
                val sizeHolder = it.modifier as i0_2
                val tempSize = it.measuredSize
                //if the sizeHolder.size is not the same than the tempSize
                if (sizeHolder.d != tempSize) {
                    sizeHolder.c.invoke(tempSize)
                    sizeHolder.d = tempSize
                }
            }
            12 -> (context as (Any?) -> Any?).invoke(LayoutNodeWrapper.graphicsLayerScope)
            13 -> (context as ModifiedDrawNode).apply {
                    val temp_cacheDrawModifier = cacheDrawModifier
                    if (temp_cacheDrawModifier != null) {
                        var temp_buildCacheParams = buildCacheParams

                        // rebuilds the cached draw result from the current params
                        temp_cacheDrawModifier.also {
                            it as d_2
                            it.c.also { scope ->
                                scope.cacheParams = temp_buildCacheParams
                                scope.drawResult = null
                                it.d.invoke(scope)
                                // The builder must have set drawResult; it was nulled just before,
                                // so a builder that skips onDraw fails here instead of keeping a
                                // stale result.
                                scope.drawResult ?: throw IllegalStateException("DrawResult not defined, did you forget to call onDraw?")
                            }
                        }
                    }
                    // Cleared even when no cache modifier exists, so the rebuild is not retried on
                    // every call.
                    invalidateCache = false
                }
            19 -> (context as c_2).apply {
                    if (e) {
                        // Reads are observed only while e is true; when false, update is not
                        // tracked for changes.
                        r.observeReads(this@apply,
                            t,
                            update
                        )
                    }
            }
            21 -> (context as g_2).apply { typedView?.let { updateBlock.invoke(it) } }
            else -> (context as m_2).b = null
        }
    }

    /**
     * Only index 0 reads scroll state; index 15 and any other value cast the captured value as
     * n1_2 and unbox its state as a Boolean.
     */
    fun checkState(): Boolean{
        return when(index){
            //calls isScrollInProgress
            0 -> (context as ScrollableState).isScrollInProgress
            //returns the value
            else -> (context as n1_2).a.value as Boolean
        }
    }

}
