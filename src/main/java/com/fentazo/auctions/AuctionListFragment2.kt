/*
 * Shows a paged list of auction summaries. An integer mode read from the fragment arguments
 * decides the source URL, layout, adapter and empty messages. onCreate picks the first-page URL,
 * loadPage queues a GetAuctionsJob, and the result comes back as an EventBus event that is
 * accepted only when its URL equals currentUrl. onItemsLoaded then adds the batch to the adapter,
 * moves currentUrl to the next page and reports items to the host activity. The retained instance
 * keeps items, currentUrl and error across view rebuilds, and onActivityCreated must build the
 * adapters before onResume starts loading.
 */
package com.fentazo.auctions

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fentazo.auctions.adapter.CalendarAdapter
import com.fentazo.auctions.adapter.ClassicAuctionsAdapter
import com.fentazo.auctions.adapter.ItemListAdapterWrapper
import com.fentazo.auctions.adapter.AuctionSummaryListAdapter
import com.fentazo.auctions.adapter.PastAuctionsAdapter
import com.fentazo.auctions.event.GetAuctionsErrorEvent
import com.fentazo.auctions.event.GetAuctionsResponseEvent
import com.fentazo.auctions.event.ResendEmailFailureEvent
import com.fentazo.auctions.event.ResendEmailSuccessEvent
import com.fentazo.auctions.svc.api.auctions.AuctionsApiURLs
import com.fentazo.auctions.svc.api.auctions.AuctionsApiUrlParamBuilder
import com.fentazo.auctions.svc.api.timed.TimedAuctionEvent
import com.fentazo.auctions.svc.err.ClientEmptyResultsException
import com.fentazo.auctions.svc.job.auction.GetAuctionsJob
import com.fentazo.auctions.svc.node.AuctionSummaryEntry
import com.fentazo.auctions.svc.node.Fieldset
import com.fentazo.auctions.svc.node.QueryInfo
import com.fentazo.auctions.svc.node.RTAuctionEnd
import com.fentazo.auctions.ui.widget.EmptyViewLayout
import com.fentazo.auctions.util.BaseActivity
import com.fentazo.auctions.util.BaseApplication
import com.fentazo.auctions.util.DefaultBuildRules
import com.fentazo.auctions.util.EndlessScrollListener
import com.fentazo.auctions.util.ShareUtils
import com.fentazo.auctions.util.TimedResponseCache
import com.fentazo.auctions.util.Utils
import com.fentazo.auctions.whyteanssonsauctioneers.R
import de.greenrobot.event.EventBus
import com.fentazo.auctions.automation.BrandingAdapters
import java.util.Arrays

open class AuctionListFragment2 : AuctionListFragment() {

    // 0 = my bids, 1 = calendar, 2 = past, 3 = upcoming
    @JvmField var mode: Int = MODE_MY_BIDS

    /**
     * Host activity, set in onAttach and cleared in onDetach; onItemsLoaded dereferences it with
     * !!, so results must arrive while the fragment is attached.
     */
    @JvmField var listener: AuctionListListener? = null

    /**
     * Last load failure. The error event or an empty result sets it, every successful batch clears
     * it, and onResume uses it to choose between reloading and showing the error again.
     */
    @JvmField var error: Exception? = null

    /**
     * Entries loaded so far, kept apart from the adapter so that a rebuilt view can be refilled in
     * onActivityCreated.
     */
    private lateinit var items: ArrayList<AuctionSummaryEntry>

    final override fun getItems(): ArrayList<AuctionSummaryEntry> {
        return items
    }

    /**
     * First-page URL for the mode; refresh always restarts from here.
     */
    @JvmField var defaultUrl: String? = null

    /**
     * URL of the page being loaded or to load next. It is replaced by the response's next-page URL
     * and is the only URL whose response events are handled.
     */
    var currentUrl: String? = null

    private lateinit var listView: AbsListView

    @JvmField var emptyView: EmptyViewLayout? = null

    private var swipeRefresh: SwipeRefreshLayout? = null

    private var resendButton: Button? = null

    private var verificationMessage: TextView? = null

    private var verificationLayout: LinearLayout? = null

    /**
     * The adapter actually set on the list, wrapping itemAdapter; loadPage raises its loading
     * flag, and a page or an error lowers it.
     */
    lateinit var loadMoreAdapter: ItemListAdapterWrapper

    private lateinit var itemAdapter: AuctionSummaryListAdapter

    /**
     * Subclasses can override this to supply another list view; onActivityCreated attaches an
     * adapter only when the result is a ListView or GridView.
     */
    open fun createListView(): AbsListView {
        return findViewById(R.id.list) as AbsListView
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate runs once while the loaded
        // items, mode and URLs survive view rebuilds.
        retainInstance = true

        val arguments = arguments
        if (arguments != null) {
            mode = arguments.getInt(ARG_MODE, MODE_MY_BIDS)
        }

        items = ArrayList()
        // Modes 1 and 2 have their own endpoints; every other mode, including 0 and 3, uses the
        // upcoming-auctions endpoint.
        if (mode == 1) {
            defaultUrl = AuctionsApiURLs.getCalendarURL()
            currentUrl = defaultUrl
        } else if (mode == 2) {
            defaultUrl = AuctionsApiURLs.getPastAuctionsURL()
            currentUrl = defaultUrl
        } else {
            if (DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions()) {
                val auctionsApiUrlParamBuilder =
                    AuctionsApiUrlParamBuilder(AuctionsApiURLs.getUpcomingAuctionsURL())

                // Under the zero-lot rule the request also asks for the external URL fieldset, the
                // same rule under which onItemClick opens lotsExternalUrl in mode 3.
                auctionsApiUrlParamBuilder.setFieldset(
                    Arrays.asList(
                        Fieldset.SUMMARY,
                        Fieldset.EXTERNAL_URL
                    )
                )
                defaultUrl = auctionsApiUrlParamBuilder.build()
                currentUrl = defaultUrl
            } else {
                defaultUrl = AuctionsApiURLs.getUpcomingAuctionsURL()
                currentUrl = defaultUrl
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layoutResId: Int
        // Calendar and past modes get their own layouts; all other modes share the item list
        // layout.
        if (mode == 1) {
            layoutResId = R.layout.fragment_calendar_list
        } else if (mode == 2) {
            layoutResId = R.layout.fragment_past_item_list
        } else {
            layoutResId = R.layout.fragment_item_list
        }

        return inflater.inflate(layoutResId, container, false)
    }

    final override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Throws IllegalArgumentException when the host does not implement AuctionListListener.
        require(activity is AuctionListListener) {
            "Activity must implement this fragment's callbacks"
        }

        listener = activity
    }

    final override fun onDetach() {
        listener = null
        super.onDetach()
    }

    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        listView = createListView()
        emptyView = view.findViewById<EmptyViewLayout>(R.id.emptyViewLayout)
        swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swiperefresh)
        resendButton = view.findViewById<Button>(R.id.btnResendMail)
        verificationMessage = view.findViewById<TextView>(R.id.tvVerificationMessage)
        verificationLayout = view.findViewById<LinearLayout>(R.id.llVerificationLayout)

        // These views differ by layout and may be absent, so each is null-checked before use.
        if (emptyView != null) {
            emptyView!!.setOnClickListener(this)
        }

        if (swipeRefresh != null) {
            swipeRefresh!!.setOnRefreshListener(RefreshListener(this@AuctionListFragment2))
        }

        val btnResendMail = resendButton

        // Runs only when verification is on, the user is not judged verified and the layout has
        // the button. isEmailVerified returns false outside mode 3, so in other modes this runs
        // whenever the button exists.
        if (DefaultBuildRules.getInstance()
                .isFeatureCustomerEmailVerificationEnabled() && !isEmailVerified() && btnResendMail != null
        ) {
            val colorManager = BaseApplication.getAppInstance().brandingController.colorManager
            btnResendMail.setTextColor(colorManager.getBtnTextColor())
            BrandingAdapters.V(btnResendMail, colorManager, null)
            btnResendMail.setOnClickListener(ClickActionListener(2, this))
            verificationMessage!!.text = Utils.getStringFromHtml(getString(R.string.unverified_email_message))
        }
    }

    final override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Set OnItemClickListener so we can be notified on item clicks
        listView.setSelector(R.drawable.list_selector_holo_light)
        listView.onItemClickListener = this

        //for grid
        if (listView is GridView) {
            val list = listView as GridView
            list.verticalSpacing = 0
            list.horizontalSpacing = 0
            val multiColumn: Boolean
            var minWidth: Int
            // Multi-column applies only in past mode when the resource flag is set and the minimum
            // width is positive. For example, a 300px minimum on a 1000px-wide grid with zero
            // spacing makes AUTO_FIT fit three columns, stretched to fill the width.
            if ((mode == 2) && resources.getBoolean(R.bool.past_auction_multi_column)) {
                multiColumn = true
                minWidth = resources.getDimensionPixelOffset(R.dimen.past_auction_min_width)
            } else {
                multiColumn = false
                minWidth = 0
            }

            // BidAuctionsFragment subclasses keep the column settings from their own layout.
            if (this is BidAuctionsFragment) {
                // do nothing
            } else if (multiColumn && minWidth > 0) {
                list.columnWidth = minWidth
                list.numColumns = GridView.AUTO_FIT
                list.stretchMode = GridView.STRETCH_COLUMN_WIDTH
            } else {
                list.numColumns = 1
                list.stretchMode = GridView.STRETCH_COLUMN_WIDTH
            }
        }

        // A fresh adapter is built each time the view is rebuilt and refilled from items, so a
        // retained instance shows its earlier results without reloading.
        itemAdapter = createAdapter()
        itemAdapter.entries.clear()
        itemAdapter.entries.addAll(items)
        itemAdapter.notifyDataSetChanged()

        loadMoreAdapter = ItemListAdapterWrapper(activity, itemAdapter)
        loadMoreAdapter.setLoading(false)
        // Only ListView and GridView receive the adapter.
        when (listView) {
            is ListView -> (listView as ListView).adapter = loadMoreAdapter
            is GridView -> (listView as GridView).adapter = loadMoreAdapter
        }
    }

    final override fun onResume() {
        super.onResume()
        // With no error, an empty adapter or a paging URL other than the first page reloads
        // currentUrl. After an error with nothing shown, loading restarts from defaultUrl; after
        // an error with entries shown, the error is shown again. For example, a failure while
        // fetching page two keeps the entries and calls showError.
        if (error == null && (itemAdapter.count == 0 || (currentUrl != null && currentUrl != defaultUrl))) {
            loadPage(currentUrl)
        } else if (itemAdapter.count == 0) {
            loadPage(defaultUrl)
        } else if (error != null) {
            showError(error)
        }

        //in case we had an endTimer expire in the background, we can know about it.
        val rtAuctionEnd: RTAuctionEnd? = TimedResponseCache.getInstance().getRTAuctionEnd();
        // The cached end is cleared after handling, so it causes only one refresh.
        if (rtAuctionEnd != null) {
            onEventMainThread(TimedAuctionEvent.AuctionEnd(rtAuctionEnd))
            TimedResponseCache.getInstance().setRTAuctionEnd(null)
        }

        if (DefaultBuildRules.getInstance().isFeatureCustomerEmailVerificationEnabled()) {
            // The banner is hidden when isEmailVerified is true and shown otherwise.
            verificationLayout?.visibility = if (isEmailVerified()) View.GONE else View.VISIBLE
        }
    }

    override fun onStart() {
        super.onStart()
        // Subscribed only between onStart and onStop, so response and socket events arriving while
        // the fragment is stopped are not delivered to it.
        val eventBus = EventBus.getDefault()
        eventBus.register(this)
        val application = BaseApplication.get(activity)
        val timedAuctionSocketEventBus = application.timedAuctionSocketEventBus
        timedAuctionSocketEventBus.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
        val application = BaseApplication.get(activity)
        val timedAuctionSocketEventBus = application.timedAuctionSocketEventBus
        timedAuctionSocketEventBus.unregister(this)
    }

    override fun getAnalyticsScreenName(): String {
        // Mode 0 is matched through MODE_MY_BIDS; any other value, such as 4, throws.
        if (mode == 3) {
            return "UpcomingSalesScreen"
        } else if (mode == 2) {
            return "PastSalesScreen"
        } else if (mode == 1) {
            return "CalendarScreen"
        } else if (mode == MODE_MY_BIDS) {
            return "MyBidsScreen"
        }
        throw UnsupportedOperationException("ClassicAuctionQueryFragment needs an analytics name for this unknown mode")
    }

    final override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
        // Positions without an entry yield null and the click is ignored.
        val item = parent.getItemAtPosition(position) as AuctionSummaryEntry?

        // in the event an auction has 0 lots and external url is provided
        if (item != null) {
            // Notify the active callbacks interface (the activity, if the
            // fragment is attached to one) that an item has been selected.
            if (item.lotCount == 0 && !TextUtils.isEmpty(item.lotsExternalUrl) &&
                DefaultBuildRules.getInstance().shouldExternalAuctionLotsLinkForZeroLotAuctions()
                && mode == 3
            ) {
                // A zero-lot upcoming auction with an external link opens that link, but only when
                // some activity can handle the intent; every other entry goes to the listener.
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(item.lotsExternalUrl))
                val activity: BaseActivity? = baseActivity
                if (activity != null && ShareUtils.isIntentAvailable(activity, intent)) {
                    startActivity(intent)
                }
            } else {
                listener?.onAuctionSelected(item)
            }
        }
    }

    open fun showError(error: Exception?) {
        val emptyView = emptyView
        if (emptyView != null) {
            // An empty-results error shows the mode's no-results message; any other error, or
            // null, shows the generic error view.
            if (error is ClientEmptyResultsException) {
                when (mode) {
                    1 -> EmptyViewLayout.Helper.displayNoCalendarEvents(emptyView)
                    2 -> EmptyViewLayout.Helper.displayNoPastAuctions(emptyView)
                    else -> EmptyViewLayout.Helper.displayZeroAuctions(emptyView)
                }
            } else {
                EmptyViewLayout.Helper.displayUnknownError(emptyView)
            }
        }
    }

    fun loadPage(nextPageUrl: String?) {
        // Setting currentUrl before fetching is what lets the matching response event be accepted.
        currentUrl = nextPageUrl
        loadMoreAdapter.setLoading(true)

        if (emptyView != null) {
            EmptyViewLayout.Helper.hide(emptyView)
        }
        fetchPage(currentUrl)
    }

    open fun fetchPage(nextPageUrl: String?) {
        val application = BaseApplication.getAppInstance()
        val auctionController = application.auctionController
        val pendingJobs = auctionController.pendingUrls
        val jobManager = auctionController.jobManager
        // A URL that is already pending triggers jobManager.clear() and is removed, then added
        // back once, so pendingUrls holds each URL only once.
        if (pendingJobs.contains(nextPageUrl)) {
            jobManager.clear()
            pendingJobs.remove(nextPageUrl)
        }
        pendingJobs.add(nextPageUrl)

        jobManager.addJobInBackground(GetAuctionsJob(nextPageUrl))
    }

    override fun refresh() {
        // The adapter and items are both emptied, so the first page is treated as new and a failed
        // reload leaves onResume with an empty adapter.
        itemAdapter.entries.clear()
        notifyAdapter()
        items.clear();
        loadPage(defaultUrl)
    }

    fun onItemsLoaded(auctions: List<AuctionSummaryEntry>, info: QueryInfo?) {
        // A swipe refresh drops the old entries here, when the new first page arrives, rather than
        // when the gesture starts.
        if (swipeRefresh != null && swipeRefresh!!.isRefreshing) {
            swipeRefresh!!.isRefreshing = false
            itemAdapter.entries.clear()
        }

        error = null
        itemAdapter.entries.addAll(auctions)
        notifyAdapter()

        // The scroll listener is replaced with each batch, so paging starts only after the first
        // page has loaded.
        listView.setOnScrollListener(
            EndlessScrollListener(
                RefreshListener(this@AuctionListFragment2),
                3
            )
        )

        loadMoreAdapter.setLoading(false)

        // The batch joins items only when none of its ids already occurs there, while the adapter
        // has already received the whole batch above. For example, items {1,2} and a batch {2,3}
        // leave items at {1,2}.
        var exists = false
        if (auctions.size > 0) {
            for (item1 in items) {
                for (item2 in auctions) {
                    if (Utils.equals(item2.id, item1.id)) {
                        exists = true
                        break
                    }
                }
                if (exists) {
                    break
                }
            }
            if (!exists) {
                items.addAll(auctions)
            }
        } else if (loadMoreAdapter.isEmpty()) {
            items.clear()
        }

        // Empty items become a ClientEmptyResultsException, so showError shows the mode's
        // no-results message and onResume keeps the error.
        if (items.isEmpty()) {
            error = ClientEmptyResultsException()
            showError(error)
        }

        if (info != null) {
            // The next page URL becomes currentUrl, so later events for the page just handled no
            // longer match.
            currentUrl = info.nextPageURL;
        }

        listener!!.onAuctionsLoaded(items)
    }

    override fun onClick(v: View?) {
        if (v!!.id == R.id.emptyViewLayout) {
            // A connectivity empty view retries from the first page. Other empty views go to the
            // listener by mode, and mode 0 refreshes.
            if (emptyView!!.getEmptyViewType() === EmptyViewLayout.EmptyViewType.Connectivity) {
                refresh()
            } else {
                if (mode == 3) {
                    listener?.onEmptyViewClicked()
                } else if (mode == 2) {
                    listener?.onEmptyPastAuctionsClicked()
                } else if (mode == 1) {
                    listener?.onEmptyViewClicked()
                } else {
                    refresh()
                }
            }
        }
    }

    open fun onEventMainThread(response: GetAuctionsResponseEvent) {
        // Responses for any URL other than currentUrl are dropped, which discards pages made stale
        // by a refresh or a paging step.
        if (response.url == currentUrl) {
            this.onItemsLoaded(response.auctions as List<AuctionSummaryEntry>, response.queryInfo)
        }
    }

    open fun onEventMainThread(response: GetAuctionsErrorEvent) {
        if (response.url == currentUrl) {
            error = response.getError() as Exception
            Log.e("m0", "volleyError", error)
            // Lowering the loading flag ends the loading state; entries already shown stay in the
            // list.
            loadMoreAdapter.setLoading(false)
            showError(error)
        }
    }

    open fun onEventMainThread(response: ResendEmailSuccessEvent) {
        showVerificationDialog(response.result.getMessage())
    }

    open fun onEventMainThread(response: ResendEmailFailureEvent) {
        showVerificationDialog(response.getError().message)
        if (verificationLayout != null) {
            // A 422 status also hides the verification banner.
            if (response.statusCode == 422) {
                verificationLayout!!.setVisibility(View.GONE)
            }
        }
    }

    open fun onEventMainThread(response: TimedAuctionEvent.AuctionEnd) {
        // An auction ending reloads the list from the first page.
        refresh()
    }

    final override fun notifyAdapter() {
        itemAdapter.notifyDataSetChanged()
    }

    open fun createAdapter(): AuctionSummaryListAdapter {
        var adapter: AuctionSummaryListAdapter
        if (mode == 1) {
            adapter = CalendarAdapter.createInstance(activity)
        } else if (mode == 2) {
            adapter = PastAuctionsAdapter.createInstance(activity)
        } else {
            adapter = ClassicAuctionsAdapter.createInstance(activity)
        }
        // Only classic adapters get a reference back to this fragment.
        if (adapter is ClassicAuctionsAdapter) {
            adapter.fragment = this@AuctionListFragment2
        }

        return adapter
    }

    fun showVerificationDialog(message: String?) {
        // setCancelable(false) means only the OK button closes the dialog; requireContext throws
        // when the fragment is detached.
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        builder.setTitle(getString(R.string.email_verification_dialog_title))
        builder.setMessage(message)
        builder.setCancelable(false)
        builder.setPositiveButton(R.string.btnOK, DialogButtonClickListener(0))
        builder.show()
    }

    fun isEmailVerified(): Boolean {
        var isVerified = false

        // True only in mode 3 with the banner present, unless a customer record exists and reports
        // unverified. A missing controller or record counts as verified, and every other mode
        // returns false.
        if ((mode == 3) && verificationLayout != null) {
            val userController = BaseApplication.getAppInstance().userController
            if (userController != null) {
                val authUser = userController.customerDetailRecord
                if (authUser != null && !authUser.isEmailVerified()) {
                    return isVerified
                }
            }
            isVerified = true
        }
        return isVerified
    }

    companion object {
        const val MODE_MY_BIDS = 0
    }
}
