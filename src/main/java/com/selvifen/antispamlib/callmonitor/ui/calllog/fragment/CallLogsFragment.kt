/*
 * Shows the device call log as a paged list inside a NestedScrollView owned by the host activity,
 * with a text filter and a tap action that gathers every call to the tapped number. loadCallLogs
 * fetches page 0 on the IO dispatcher and replaces the placeholder rows. Scrolling near the bottom
 * of that NestedScrollView calls loadMoreCallLogs, which appends the next page. Both loaders share
 * currentPage, isLoading, isRefreshPending and isLastPage, so that only one fetch runs at a time
 * and refresh requests made during a fetch are queued. Local broadcasts, received between onResume
 * and onPause, trigger reloads. The search text lives in savedSearchText and the saved instance
 * state and is reapplied once rows exist, while several helpers size the list and the empty-state
 * views from the screen height.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk
import com.selvifen.antispamlib.callmonitor.analytics.EventObject
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallLogAdapter
import com.selvifen.antispamlib.callmonitor.ui.calllog.adapter.CallLogListener
import com.selvifen.antispamlib.callmonitor.ui.calllog.model.CallLogEntryObject
import com.selvifen.antispamlib.callmonitor.utils.GetLocalCallLog
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentAllCalllogBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Implements CallLogListener and registers itself with the adapter in setupRecyclerView, so row
 * taps from CallLogAdapter arrive in onCallLogItemClick.
 */
class CallLogsFragment : Fragment(), CallLogListener {

    /**
     * Assigned in onCreateView; reading it earlier throws, which is why restoreSearchState checks
     * isInitialized first.
     */
    lateinit var mBinding: FragmentAllCalllogBinding
    var callLogAdapter: CallLogAdapter? = null

    /**
     * Lazy, so requireContext runs only on first use, after the fragment is attached. The same
     * instance serves page loads, click lookups and contact-cache clearing.
     */
    val getLocalCallLog: GetLocalCallLog by lazy {
        GetLocalCallLog(requireContext())
    }
    /**
     * Index of the last page shown. loadCallLogs and refreshCallLogs reset it to 0, and
     * loadMoreCallLogs asks for currentPage + 1 and raises it only after that fetch succeeds.
     */
    var currentPage = 0
    /**
     * Set at the start of each loader coroutine and cleared in its finally block. lifecycleScope
     * dispatches on Main.immediate, so a call from the main thread sets it before launch returns,
     * and an immediate second call sees it.
     */
    private var isLoading = false
    /**
     * Set when loadCallLogs is called during a running load. The finally block of either loader
     * consumes it and starts one fresh loadCallLogs, so several requests made during one load
     * collapse into a single reload.
     */
    private var isRefreshPending = false
    /**
     * True once a fetched page reports hasMore == false; loadMoreCallLogs and the scroll listener
     * both stop requesting pages while it is set.
     */
    var isLastPage = false
    /**
     * Makes updateSearchUI resize noLogDataView only on the first no-results pass; a pass with
     * results resets it so the next empty result resizes again.
     */
    private var isNoDataHeightSet = false
    /**
     * Keeps logViewStates from starting a second forceConstraintLayoutUpdate while one is pending.
     * It is cleared when a check finds no overlap, on any exception, or 600 ms after a forced
     * update (100 ms plus 500 ms).
     */
    private var isLayoutUpdateInProgress = false

    /**
     * Time of the last contact broadcast that caused a reload. It starts at 0, so the first
     * broadcast always passes; with broadcasts at 5000, 5400 and 6200 ms, only the first and last
     * reload.
     */
    private var lastContactUpdateTime = 0L
    private val CONTACT_UPDATE_DEBOUNCE_MS = 1000L

    // Add debouncing for clicks
    private var lastClickTime = 0L
    /**
     * The check is strictly less-than, so a tap exactly 500 ms after the last accepted tap is
     * handled.
     */
    private val CLICK_DEBOUNCE_MS = 500L

    /**
     * Mirrors the search field on every edit. The close button and refreshCallLogs(true) clear it,
     * and onViewCreated and onViewStateRestored read it back from the bundle.
     */
    private var savedSearchText = ""
    /**
     * onSaveInstanceState writes this key only for non-empty text, so an absent key means no
     * search to restore.
     */
    private val KEY_SAVED_SEARCH_TEXT = "saved_search_text"
    /**
     * Receives only while registered, which is between onResume and onPause.
     */
    private val callEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                ACTION_CALL_ENDED, ACTION_CALL_REJECTED,
                ACTION_MISSED_CALL, ACTION_PROFILE_PIC_UPDATED -> {
                    // Uses the default clearSearch = false, so the current query survives the
                    // reload and is reapplied.
                    refreshCallLogs()
                }

                ACTION_CONTACT_UPDATED -> {
                    // The caches are cleared on every contact broadcast, even a debounced one, so
                    // whichever load comes next reads fresh contact data.
                    getLocalCallLog.clearContactCaches()
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastContactUpdateTime > CONTACT_UPDATE_DEBOUNCE_MS) {
                        lastContactUpdateTime = currentTime
                        // Empties the list at once. The new rows come from loadCallLogs, which may
                        // first wait for a running load to finish.
                        callLogAdapter?.clearAllData()
                        loadCallLogs()
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Uses the one-argument inflate, so the root has no parent yet; the fragment manager
        // attaches the returned view to the container.
        mBinding = FragmentAllCalllogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before loadCallLogs and the search watcher use it. The pagination
        // listener is attached later through a post.
        setupRecyclerView()
        setupSearchView()
        setupNestedScrollViewPagination()
        // Read before loadCallLogs so that the finally block of the first load can reapply the
        // query once rows exist.
        savedInstanceState?.getString(KEY_SAVED_SEARCH_TEXT)?.let {
            savedSearchText = it
        }
        loadCallLogs()
        if (savedSearchText.isNotEmpty()) {
            // Deferred to after the current layout pass. restoreSearchState runs again from
            // loadCallLogs' finally block when the adapter has items.
            mBinding.root.post { restoreSearchState() }
        }
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // An empty field writes nothing. savedSearchText is already empty in that case, because
        // onTextChanged mirrors every edit.
        val currentSearchText = mBinding.etSearch.text?.toString() ?: ""
        if (currentSearchText.isNotEmpty()) {
            outState.putString(KEY_SAVED_SEARCH_TEXT, currentSearchText)
            savedSearchText = currentSearchText
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after onViewCreated, so the value read there is set again here; restoring the field
        // itself is left to restoreSearchState.
        savedInstanceState?.getString(KEY_SAVED_SEARCH_TEXT)?.let {
            savedSearchText = it
        }
    }

    private fun setupRecyclerView() {
        // Layout type 1 is paired with the six placeholder rows from setDummyShimmer. loadCallLogs
        // switches to type 2 when real rows arrive.
        callLogAdapter = CallLogAdapter(requireContext()).apply {
            setLayoutType(1)
            setCallLogs(setDummyShimmer())
            setCallLogListener(this@CallLogsFragment)
        }

        val layoutManager = LinearLayoutManager(requireContext())

        mBinding.rvCallLogList.apply {
            this.layoutManager = layoutManager
            adapter = callLogAdapter
            // The list sits inside the activity's NestedScrollView, so paging is driven by that
            // view's scroll listener and not by the RecyclerView's own scrolling.
            isNestedScrollingEnabled = false
        }
    }

    /**
     * A call during a running load is queued and runs once that load ends. Search stays disabled until
     * the finally block finds items in the adapter.
     */
    private fun loadCallLogs() {
        if (isLoading) {
            isRefreshPending = true
            return
        }
        // Search stays off while rows are replaced, so a query cannot run against the placeholder
        // rows.
        mBinding.etSearch.isEnabled = false
        // These resets happen only when the load actually starts; a queued call applies them when
        // it runs from a finally block.
        currentPage = 0
        isLastPage = false

        lifecycleScope.launch {
            try {
                isLoading = true
                // The query runs on the IO dispatcher; page 0 always starts a full reload.
                val callLogPage = withContext(Dispatchers.IO) {
                    getLocalCallLog.fetchCallLogsWithManualPagination(currentPage)
                }

                withContext(Dispatchers.Main) {
                    // The rows take the place of the loading shimmer, as in showCallLogPage.
                    callLogAdapter?.setLayoutType(2)
                    // ArrayList(collection) copies the page, so the adapter does not share the
                    // list object held by callLogPage.
                    callLogAdapter?.setCallLogs(ArrayList(callLogPage.callLogs))
                    isLastPage = !callLogPage.hasMore
                    // An empty first page hides the list and shows noLogFoundView, sized to 70% of
                    // the full screen height by setLinearNoDataHeight(true).
                    if (callLogPage.callLogs.isEmpty()) {
                        mBinding.rvCallLogList.visibility = View.GONE
                        mBinding.noLogFoundView.visibility = View.VISIBLE
                        setLinearNoDataHeight(true)
                    } else {
                        mBinding.rvCallLogList.visibility = View.VISIBLE
                        mBinding.noLogFoundView.visibility = View.GONE
                        // WRAP_CONTENT lets the RecyclerView measure all of its rows, since the
                        // outer NestedScrollView does the scrolling.
                        setRecyclerViewHeightForNestedScroll()
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logE("CallLogsFragment", "Error loading call logs " + e)
                // Sends an analytics event with state "Call_Logs_Exception", empty category and
                // subcategory, and the exception message or a fixed fallback text.
                logNegativeEvents("Call_Logs_Exception","", "", e.message ?: "Failed to load call logs")
                withContext(Dispatchers.Main) {
                    // A failed load shows the same empty-state layout as an empty result.
                    mBinding.rvCallLogList.visibility = View.GONE
                    mBinding.noLogFoundView.visibility = View.VISIBLE
                    setLinearNoDataHeight(true)
                }
            } finally {
                // Must be cleared before the pending check below; otherwise the queued
                // loadCallLogs would only set isRefreshPending again and return.
                isLoading = false
                callLogAdapter?.let { adapter ->
                    if (adapter.itemCount > 0) {
                        // The field is enabled only when the adapter reports items, and the saved
                        // query is then reapplied after layout.
                        mBinding.etSearch.isEnabled = true
                        if (savedSearchText.isNotEmpty()) {
                            mBinding.root.post { restoreSearchState() }
                        }
                    }
                }
                if (isRefreshPending) {
                    isRefreshPending = false
                    // The queued reload starts again from page 0 and replaces everything shown,
                    // including pages appended meanwhile.
                    loadCallLogs()
                }
            }
        }
    }

    private fun loadMoreCallLogs() {
        // Does nothing while any load runs or after the last page. A refresh that arrives during
        // this fetch is queued and runs in the finally block.
        if (isLoading || isLastPage) return
        mBinding.pagination.progressBar.visibility = View.VISIBLE

        lifecycleScope.launch {
            try {
                isLoading = true
                val callLogPage = withContext(Dispatchers.IO) {
                    // Asks for the next page without changing currentPage, so a failed fetch
                    // leaves it as it was and the next scroll retries the same page. After page 0
                    // it requests 1, and on success currentPage becomes 1.
                    getLocalCallLog.fetchCallLogsWithManualPagination(currentPage + 1)
                }

                withContext(Dispatchers.Main) {
                    mBinding.pagination.progressBar.visibility = View.GONE
                    currentPage++
                    callLogAdapter?.appendCallLogs(ArrayList(callLogPage.callLogs))
                    isLastPage = !callLogPage.hasMore
                }
            } catch (e: Exception) {
                TraceUtils.logE("CallLogsFragment", "Error loading more call logs " + e)
                logNegativeEvents("Call_Logs_Exception","", "", e.message ?: "Failed to load call logs")
                withContext(Dispatchers.Main) {
                    mBinding.pagination.progressBar.visibility = View.GONE
                }
            } finally {
                isLoading = false
                if (isRefreshPending) {
                    isRefreshPending = false
                    // The pending reload runs setCallLogs with page 0, replacing the pages
                    // appended so far.
                    loadCallLogs()
                }
            }
        }
    }

    private fun setupSearchView() {
        // A local captured by the watcher. Each keystroke cancels the previous filter job before
        // launching the next one, so only the newest query updates the UI when it finishes.
        var searchJob: Job? = null

        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val searchText = s?.toString() ?: ""
                // Also runs for programmatic edits: the clear in the close button handler and
                // setText in restoreSearchState both pass through here.
                savedSearchText = searchText

                searchJob?.cancel()
                searchJob = lifecycleScope.launch {
                    callLogAdapter?.filter(searchText)
                    updateSearchUI()
                }
                mBinding.ivClose.visibility = if (searchText.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun afterTextChanged(s: Editable?) {
                (activity as CallLogActivity).logEvent("fill_input", s.toString(), "", "", 0, 0, "", "")

            }
        })

        mBinding.ivClose.setOnClickListener {
            // Focus is read before clearing so it can be handed back to the field afterwards.
            val hasFocus = mBinding.etSearch.hasFocus()
            // Clearing fires onTextChanged with empty text, which refilters and runs
            // updateSearchUI. The lines below then hide both empty-state views, whatever that pass
            // chose.
            mBinding.etSearch.text?.clear()
            savedSearchText=""
            mBinding.noLogDataView.visibility = View.GONE
            mBinding.noLogFoundView.visibility = View.GONE
            mBinding.ivClose.visibility = View.GONE

            if (hasFocus) {
                mBinding.etSearch.requestFocus()
            }
        }
    }

    private fun restoreSearchState() {
        // Nothing is restored when there is no saved query, or before onCreateView has created the
        // binding.
        if (savedSearchText.isEmpty() || !::mBinding.isInitialized) return

        val currentText = mBinding.etSearch.text?.toString() ?: ""
        if (currentText != savedSearchText) {

            // setText goes through the TextWatcher, which filters and updates the UI; the else
            // branch covers a field that already holds the text, where the filter is run directly.
            mBinding.etSearch.setText(savedSearchText)
        } else {

            callLogAdapter?.filter(savedSearchText)
            updateSearchUI()
        }
        mBinding.ivClose.visibility = if (savedSearchText.isNotEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Shows the list when the adapter's filtered count is above zero and noLogDataView otherwise;
     * clSearch stays visible in both cases. It then checks view positions once after layout and
     * again after 200 ms.
     */
    internal fun updateSearchUI() {
        callLogAdapter?.let { adapter ->
            val hasResults = adapter.getFilteredCount() > 0
            val totalItems = adapter.itemCount
            val currentQuery = mBinding.etSearch.text?.toString() ?: ""

            // Debug logs
            TraceUtils.logE("CallLogsFragment", "=== updateSearchUI Debug ===")
            TraceUtils.logE("CallLogsFragment", "Search query: '$currentQuery'")
            TraceUtils.logE("CallLogsFragment", "Total items in adapter: $totalItems")
            TraceUtils.logE("CallLogsFragment", "Filtered count: ${adapter.getFilteredCount()}")
            TraceUtils.logE("CallLogsFragment", "Has results: $hasResults")

            if (hasResults) {
                TraceUtils.logE("CallLogsFragment", "Showing results - displaying RecyclerView")
                mBinding.rvCallLogList.visibility = View.VISIBLE
                mBinding.noLogFoundView.visibility = View.GONE
                mBinding.noLogDataView.visibility = View.GONE
                mBinding.clSearch.visibility = View.VISIBLE
                // Resizes the list for the current result count; the flag is cleared so a later
                // empty result sizes noLogDataView again.
                adjustRecyclerViewHeightSmart()
                isNoDataHeightSet = false
            } else {
                TraceUtils.logE("CallLogsFragment", "No results found - showing noLogDataView")
                mBinding.rvCallLogList.visibility = View.GONE
                mBinding.noLogDataView.visibility = View.VISIBLE
                mBinding.clSearch.visibility = View.VISIBLE

                // noLogDataView gets 70% of the screen height minus the search bar, and only on
                // the first empty pass in a row.
                if (!isNoDataHeightSet) {
                    setLinearNoDataHeight(false)
                    isNoDataHeightSet = true
                }
                // Position the view once it has been laid out
                mBinding.root.post {
                    manuallyPositionNoLogFoundView()
                }
            }
            TraceUtils.logE("CallLogsFragment", "=== End updateSearchUI Debug ===")
        }
        // Both position checks run even when the adapter is null, and either one can start
        // forceConstraintLayoutUpdate if it finds overlapping views.
        mBinding.root.post {
            logViewStates()
        }
        mBinding.root.postDelayed({
            TraceUtils.logE("CallLogsFragment", "=== Final Layout Check ===")
            logViewStates()
            TraceUtils.logE("CallLogsFragment", "=== End Final Layout Check ===")
        }, 200)
    }

    override fun onCallLogItemClick(callLogEntry: CallLogEntryObject, position: Int) {
        // Debounce rapid clicks
        val currentTime = System.currentTimeMillis()
        // With an accepted tap at 10,000 ms, a tap at 10,300 is ignored and one at 10,500 is
        // handled; ignored taps do not move lastClickTime.
        if (currentTime - lastClickTime < CLICK_DEBOUNCE_MS) {
            TraceUtils.logE("CallLogsFragment", "Click ignored due to debouncing")
            return
        }
        lastClickTime = currentTime

        // Matching is done on normalized numbers, so different spellings of the same number group
        // together.
        val selectedPhoneNumber = callLogEntry.number

        // Show loading state
        showLoadingState(true)

        // Disable further clicks while processing
        mBinding.rvCallLogList.isClickable = false

        lifecycleScope.launch {
            try {
                val filteredCallLogs = withContext(Dispatchers.IO) {
                    // Reads the whole local call log, not only the loaded pages, and keeps the
                    // entries whose number matches; filterCallLogsOptimized itself moves the
                    // comparison to the Default dispatcher.
                    filterCallLogsOptimized(getLocalCallLog.fetchCallLogsLocal(), selectedPhoneNumber)
                }

                TraceUtils.logE("CallLogsFragment", "Filtered logs: ${filteredCallLogs.size}")

                withContext(Dispatchers.Main) {
                    // Called on the main thread with the tapped entry and every entry that matched
                    // its number.
                    openCallLogDetail(callLogEntry, filteredCallLogs)
                }
            } catch (e: Exception) {
                // On failure the error is only logged and no detail view is opened.
                TraceUtils.logE("CallLogsFragment", "Error processing call log click: ${e.message}")
                TraceUtils.logException(e)
            } finally {
                // The loading state and clickability are reset after both success and failure.
                withContext(Dispatchers.Main) {
                    showLoadingState(false)
                    mBinding.rvCallLogList.isClickable = true
                }
            }
        }
    }

    /**
     * Normalizes the selected number once and every entry's number per comparison, keeping exact
     * matches. For example, "+1 (555) 010-2030" and "0015550102030" both become "+15550102030", so
     * they match.
     */
    internal suspend fun filterCallLogsOptimized(
        allCallLogs: ArrayList<CallLogEntryObject>,
        selectedPhoneNumber: String
    ): List<CallLogEntryObject> {
        return withContext(Dispatchers.Default) {
            val normalizedSelected = normalizePhoneNumberOptimized(selectedPhoneNumber)
            allCallLogs.filter { normalizePhoneNumberOptimized(it.number) == normalizedSelected }
        }
    }

    /**
     * Keeps digits and any '+' wherever it appears. A leading "00" becomes '+'; otherwise a result
     * longer than 10 characters without '+' gets one. A zero right after the '+' is then dropped
     * once. "12345678901" gives "+12345678901", "0123456789" stays as is, and "00044123" gives
     * "+044123" and then "+44123". Input with no digits, or empty input, gives "".
     */
    internal fun normalizePhoneNumberOptimized(number: String): String {
        if (number.isEmpty()) return ""

        val digits = StringBuilder()
        for (char in number) {
            when {
                char.isDigit() -> digits.append(char)
                char == '+' -> digits.append(char)
            }
        }

        var normalized = digits.toString()
        when {
            // when takes only the first matching branch, so a "00" number never reaches the length
            // rule.
            normalized.startsWith("00") -> normalized = "+${normalized.substring(2)}"
            normalized.length > 10 && !normalized.startsWith("+") -> normalized = "+$normalized"
        }

        val hasPlus = normalized.startsWith("+")
        // Only one zero is removed: "+00123" becomes "+0123". A lone "+" passes unchanged, because
        // its remainder is empty.
        if (hasPlus && normalized.substring(1).startsWith("0")) {
            normalized = "+${normalized.substring(2)}"
        }

        return normalized
    }

    private fun showLoadingState(show: Boolean) {
        // Show/hide loading indicator in activity
        val activity = activity as? CallLogActivity
        activity?.showLoadingStateParent(show)

        // Disable interactions during loading
        mBinding.rvCallLogList.isEnabled = !show
    }

    /**
     * Six placeholder entries, from 0..5 inclusive, with empty strings and 1, shown while the
     * first page loads.
     */
    private fun setDummyShimmer(): ArrayList<CallLogEntryObject> {
        val list = arrayListOf<CallLogEntryObject>()
        for (x in 0..5) {
            list.add(CallLogEntryObject("", 1, "", "", "", ""))
        }
        return list
    }

    /**
     * clearSearch = true wipes the field and the saved query before reloading. The default false
     * keeps the query and reapplies it after layout.
     */
    private fun refreshCallLogs(clearSearch: Boolean = false) {
        if (clearSearch) {
            // Clearing the field fires the TextWatcher, which refilters the current rows before
            // the reload replaces them.
            mBinding.etSearch.text?.clear()
            savedSearchText = ""
        }
        currentPage = 0
        isLastPage = false
        loadCallLogs()
        if(!clearSearch){
            if (savedSearchText.isNotEmpty()) {
                mBinding.root.post { restoreSearchState() }
            }
        }
    }

    /**
     * Clears any loading indicator left over from a click that did not finish. The receiver
     * registered here is unregistered in onPause.
     */
    override fun onResume() {
        super.onResume()
        // Registered on every resume; onPause unregisters it, so each registration is paired.
        showLoadingState(false)
        val intentFilter = IntentFilter().apply {
            addAction(ACTION_CALL_ENDED)
            addAction(ACTION_CALL_REJECTED)
            addAction(ACTION_MISSED_CALL)
            addAction(ACTION_PROFILE_PIC_UPDATED)
            addAction(ACTION_CONTACT_UPDATED)
        }
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(callEventReceiver, intentFilter)

        // The permission is checked on each resume. With it, the saved query is reapplied when
        // rows exist, and then the full list reloads from page 0. On first display,
        // onViewCreated's load is normally still running, so this call is queued through
        // isRefreshPending.
        if (hasCallLogPermission()) {
            if (savedSearchText.isNotEmpty()) {
                val adapter = callLogAdapter
                val itemCount = adapter?.itemCount ?: 0
                if(itemCount >0)
                mBinding.root.post { restoreSearchState() }
            }
            loadCallLogs()
        } else {
            // Without the permission no load is started here, and the permission message replaces
            // the list.
            showPermissionError()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the adapter's rows when the fragment is destroyed.
        callLogAdapter?.clearAllData()
        // onPause has already unregistered the receiver, so this second call is wrapped to keep
        // any exception as a log line.
        try {
            LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(callEventReceiver)
        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error unregistering receiver: ${e.message}")
        }
    }

    /**
     * true sizes noLogFoundView to 70% of the full screen height; false sizes noLogDataView to 70%
     * of the screen height minus the _44dp_as dimension. With a 2000 px screen and a 132 px bar,
     * true gives 1400 and false gives 1307, because toInt truncates 1307.6.
     */
    internal fun setLinearNoDataHeight(isEmptyScreen: Boolean = false) {
        val screenHeight = resources.displayMetrics.heightPixels
        val searchBarHeight = resources.getDimensionPixelSize(R.dimen._44dp_as)
        val availableScreen = screenHeight - searchBarHeight

        val finalHeight = if (isEmptyScreen) {
            TraceUtils.logE(
                "CallLogsFragment", "setLinearNoDataHeight - " +
                        "Screen: EMPTY SCREEN IF")
            (screenHeight * 0.70).toInt()
        } else {
            TraceUtils.logE(
                "CallLogsFragment", "setLinearNoDataHeight - " +
                        "Screen: EMPTY SCREEN ELSE")
            (availableScreen * 0.70).toInt()
        }
        if(isEmptyScreen) {
            TraceUtils.logE(
                "CallLogsFragment", "setLinearNoDataHeight - " +
                        "Screen: $screenHeight, SearchBar: $searchBarHeight, Available: $availableScreen, Final: $finalHeight")
            mBinding.noLogFoundView.layoutParams = mBinding.noLogFoundView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = finalHeight
            }
        }else{
            TraceUtils.logE(
                "CallLogsFragment", "setLinearNoDataHeight - " +
                        "Screen: $screenHeight, SearchBar: $searchBarHeight, Available: $availableScreen, Final: $finalHeight")
            mBinding.noLogDataView.layoutParams = mBinding.noLogDataView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = finalHeight
            }
        }
    }

    private fun logViewStates() {
        try {
            // getLocationOnScreen fills [x, y]; index 1 is the top edge in screen pixels.
            val clSearchTop = IntArray(2).apply { mBinding.clSearch.getLocationOnScreen(this) }[1]
            val clSearchHeight = mBinding.clSearch.height
            val clSearchBottom = clSearchTop + clSearchHeight

            val noLogTop = IntArray(2).apply { mBinding.noLogFoundView.getLocationOnScreen(this) }[1]
            val noLogHeight = mBinding.noLogFoundView.height
            val noLogBottom = noLogTop + noLogHeight

            val rvTop = IntArray(2).apply { mBinding.rvCallLogList.getLocationOnScreen(this) }[1]
            val rvHeight = mBinding.rvCallLogList.height
            val rvBottom = rvTop + rvHeight

            TraceUtils.logE("CallLogsFragment", "=== View Positions Debug ===")
            TraceUtils.logE("CallLogsFragment", "clSearch - Top: $clSearchTop, Height: $clSearchHeight, Bottom: $clSearchBottom, Visibility: ${mBinding.clSearch.visibility}")
            TraceUtils.logE("CallLogsFragment", "noLogFoundView - Top: $noLogTop, Height: $noLogHeight, Bottom: $noLogBottom, Visibility: ${mBinding.noLogFoundView.visibility}")
            TraceUtils.logE("CallLogsFragment", "rvCallLogList - Top: $rvTop, Height: $rvHeight, Bottom: $rvBottom, Visibility: ${mBinding.rvCallLogList.visibility}")

            // Only identical top coordinates count as overlap; views whose tops differ take the
            // else branch, which also clears the in-progress flag.
            if (clSearchTop == noLogTop) {
                TraceUtils.logE("CallLogsFragment", "\u26a0\ufe0f OVERLAP DETECTED: clSearch and noLogFoundView have same top position!")
                TraceUtils.logE("CallLogsFragment", "This suggests the constraint layout is not working properly")

                // forceConstraintLayoutUpdate calls logViewStates again after 100 ms. With the
                // flag still set, that nested check logs and skips instead of forcing again in a
                // loop.
                if (!isLayoutUpdateInProgress) {
                    isLayoutUpdateInProgress = true
                    forceConstraintLayoutUpdate()
                } else {
                    TraceUtils.logE("CallLogsFragment", "Layout update already in progress, skipping...")
                }
            } else {
                TraceUtils.logE("CallLogsFragment", "\u2705 No overlap detected - views are properly positioned")
                isLayoutUpdateInProgress = false
            }
            TraceUtils.logE("CallLogsFragment", "=== End View Positions Debug ===")
        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error logging view states: ${e.message}")
            isLayoutUpdateInProgress = false
        }
    }

    /**
     * Repositions the view, checks positions again after 100 ms, and clears the flag 500 ms after
     * that, so a new forced update can start at most 600 ms after this one unless a clean check
     * clears the flag sooner.
     */
    private fun forceConstraintLayoutUpdate() {
        try {
            TraceUtils.logE("CallLogsFragment", "Forcing constraint layout update...")

            manuallyPositionNoLogFoundView()

            mBinding.root.postDelayed({
                TraceUtils.logE("CallLogsFragment", "=== After Force Layout Update ===")
                logViewStates()
                TraceUtils.logE("CallLogsFragment", "=== End After Force Layout Update ===")

                mBinding.root.postDelayed({
                    isLayoutUpdateInProgress = false
                    TraceUtils.logE("CallLogsFragment", "Layout update flag reset")
                }, 500)
            }, 100)

        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error forcing layout update: ${e.message}")
            isLayoutUpdateInProgress = false
        }
    }

    private fun manuallyPositionNoLogFoundView() {
        try {
            TraceUtils.logE("CallLogsFragment", "Manually positioning noLogFoundView...")

            val clSearchBounds = IntArray(2)
            mBinding.clSearch.getLocationOnScreen(clSearchBounds)
            // The bottom of the search bar in screen pixels; the margin derived from it is only
            // logged, never applied.
            val clSearchBottom = clSearchBounds[1] + mBinding.clSearch.height

            TraceUtils.logE("CallLogsFragment", "clSearch bottom position: $clSearchBottom")

            val rootBounds = IntArray(2)
            mBinding.root.getLocationOnScreen(rootBounds)
            val rootTop = rootBounds[1]

            TraceUtils.logE("CallLogsFragment", "Root top: $rootTop, Calculated marginTop: ${clSearchBottom - rootTop}")

            // Acts on noLogDataView. The safe cast skips the constraint change when the parent is
            // not a ConstraintLayout, but requestLayout still runs.
            val layoutParams = mBinding.noLogDataView.layoutParams as? ConstraintLayout.LayoutParams

            if (layoutParams != null) {
                // Removes any top-to-top anchor so that the view's top is anchored only to the
                // bottom of clSearch.
                layoutParams.topToTop = ConstraintLayout.LayoutParams.UNSET
                layoutParams.topToBottom = mBinding.clSearch.id
                // Assigning the params back makes the view pick up the changed constraints on the
                // next layout.
                mBinding.noLogDataView.layoutParams = layoutParams

                TraceUtils.logE("CallLogsFragment", "Set noLogFoundView constraint to topToBottom of clSearch")
            }
            mBinding.root.requestLayout()
            // Posted so that the new top is read after the requested layout has run.
            mBinding.root.post {
                val noLogBounds = IntArray(2)
                mBinding.noLogDataView.getLocationOnScreen(noLogBounds)
                val noLogTop = noLogBounds[1]

                TraceUtils.logE("CallLogsFragment", "After positioning - noLogFoundView new top: $noLogTop, clSearch bottom: $clSearchBottom")

                // The comparison is strict: a top exactly at clSearch's old bottom is logged as
                // the FAILED case.
                if (noLogTop > clSearchBottom) {
                    TraceUtils.logE("CallLogsFragment", "\u2705 SUCCESS: noLogFoundView is now positioned below clSearch")
                } else {
                    TraceUtils.logE("CallLogsFragment", "\u274c FAILED: noLogFoundView is still overlapping with clSearch")
                }
            }

        } catch (e: Exception) {
            TraceUtils.logE("CallLogsFragment", "Error manually positioning noLogFoundView: ${e.message}")
        }
    }

    /**
     * Estimates the full list height as the first visible row's height times the item count and
     * compares it with the space from the list's top (relative to its parent) to the screen
     * height. For example, with a 2000 px screen and top 300, 1700 px are free. Ten 150 px rows
     * (1500) leave 200, so the height becomes 1900. Eleven rows leave 50, so it wraps, and twelve
     * (1800) also wrap.
     */
    private fun adjustRecyclerViewHeightSmart() {
        val recyclerView = mBinding.rvCallLogList
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        val screenHeight = resources.displayMetrics.heightPixels
        val rvTopPosition = recyclerView.top
        val availableHeightBelow = screenHeight - rvTopPosition

        val totalItems = callLogAdapter?.itemCount ?: 0
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val firstVisibleView = layoutManager.findViewByPosition(firstVisibleItem)
        // When no row view is laid out yet, this is 0 and the count-only branch below is used.
        val singleItemHeight = firstVisibleView?.height ?: 0

        if (singleItemHeight == 0) {
            // When there are 6 or fewer items, set height to 70% of screen height
            if (totalItems <= 6) {
                val layoutParams = mBinding.rvCallLogList.layoutParams
                layoutParams.height = (screenHeight * 0.70).toInt()
                mBinding.rvCallLogList.layoutParams = layoutParams
            } else if (totalItems >= 7) {
                val layoutParams = mBinding.rvCallLogList.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mBinding.rvCallLogList.layoutParams = layoutParams
            }
            return
        }

        val allItemsHeight = singleItemHeight * totalItems
        val remainingScreenHeight = availableHeightBelow - allItemsHeight

        // A gap between 1 and 99 px wraps the content instead of stretching the list.
        if (remainingScreenHeight < 100 && remainingScreenHeight > 0) {
            val layoutParams = mBinding.rvCallLogList.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.rvCallLogList.layoutParams = layoutParams
            return
        }

        if (allItemsHeight < availableHeightBelow) {
            val layoutParams = mBinding.rvCallLogList.layoutParams
            // Short lists are made 200 px taller than the free space, so the list reaches past the
            // screen bottom.
            layoutParams.height = availableHeightBelow + 200
            mBinding.rvCallLogList.layoutParams = layoutParams
        } else {
            val layoutParams = mBinding.rvCallLogList.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.rvCallLogList.layoutParams = layoutParams
        }
    }

    override fun onStart() {
        super.onStart()
    }
    private fun hasCallLogPermission(): Boolean {
        // Checks the READ_CALL_LOG runtime permission against the fragment's context.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.READ_CALL_LOG
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Hides the search bar, the list and the no-results view, and shows noLogFoundView at full
     * empty-screen height with the permission text.
     */
    private fun showPermissionError() {
        TraceUtils.logE("CallLogsFragment", "Call log permission not granted")
        mBinding.clSearch.visibility = View.GONE
        mBinding.rvCallLogList.visibility = View.GONE
        mBinding.noLogDataView.visibility = View.GONE
        mBinding.noLogFoundView.visibility = View.VISIBLE
        updateNoDataViewForPermission()

        setLinearNoDataHeight(true)
    }

    private fun updateNoDataViewForPermission() {
        // Looks up tvMessage inside noLogFoundView; when the view is absent, the safe call skips
        // the update.
        val messageView = mBinding.noLogFoundView.findViewById<TextView>(R.id.tvMessage)
        val messageText = context?.resources?.getString(R.string.rclpntbefs)
        messageView?.text = messageText
    }

    private fun setupNestedScrollViewPagination() {
        // Posted so the activity's view hierarchy exists. The NestedScrollView is looked up in the
        // activity, so a host without nested_scroll_call gets no paging.
        mBinding.root.post {
            if (isAdded && !isDetached) {
                val nestedScrollView = requireActivity().findViewById<NestedScrollView>(R.id.nested_scroll_call)
                nestedScrollView?.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, oldScrollY ->
                    if (scrollY > oldScrollY) {
                        // The last child of the NestedScrollView is its content; its bottom is
                        // compared with the bottom edge of the visible area.
                        val child = v.getChildAt(v.childCount - 1)
                        // Pixels of content left below the viewport. A child bottom of 5000 with
                        // height 1800 and scrollY 3150 gives 50, which is within 100, so the next
                        // page loads.
                        val diff = child.bottom - (v.height + v.scrollY)

                        if (diff <= 100 && !isLoading && !isLastPage) {
                            TraceUtils.logE("CallLogsFragment", "NestedScrollView reached bottom, loading more...")
                            loadMoreCallLogs()
                        }
                    }
                })
            } else {
                TraceUtils.logE("CallLogsFragment", "Fragment not attached, skipping NestedScrollView setup")
            }
        }
    }

    /**
     * WRAP_CONTENT plus requestLayout lets the list grow to hold all rows, leaving scrolling to
     * the outer NestedScrollView.
     */
    internal fun setRecyclerViewHeightForNestedScroll() {
        val layoutParams = mBinding.rvCallLogList.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.rvCallLogList.layoutParams = layoutParams
        mBinding.rvCallLogList.requestLayout()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registration in onResume, so broadcasts sent while paused trigger no
        // reload.
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(callEventReceiver)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Hides the activity's loading indicator if a click lookup is still running when the view
        // goes away; the same reset repeats in onDetach.
        showLoadingState(false)
    }

    override fun onDetach() {
        super.onDetach()
        showLoadingState(false)
    }
    companion object {
        /**
         * Action strings that the receiver filters on; only LocalBroadcastManager broadcasts
         * carrying these actions reach it.
         */
        const val ACTION_CALL_ENDED = "com.selvifen.antispamlib.callmonitor.ACTION_CALL_ENDED"
        const val ACTION_CALL_REJECTED = "com.selvifen.antispamlib.callmonitor.ACTION_CALL_REJECTED"
        const val ACTION_MISSED_CALL = "com.selvifen.antispamlib.callmonitor.ACTION_MISSED_CALL"
        const val ACTION_PROFILE_PIC_UPDATED = "com.selvifen.antispamlib.callmonitor.ACTION_PROFILE_PIC_UPDATED"
        const val ACTION_CONTACT_UPDATED = "com.selvifen.antispamlib.callmonitor.ACTION_CONTACT_UPDATED"
    }

    /**
     * Wraps the analytics call so that any exception it throws is logged and does not leave the
     * loaders' catch blocks.
     */
    internal fun logNegativeEvents(aState:String, aCategory:String, aSubCategory:String, aAPIErrorMsg: String){
        try {
            val eventObject = EventObject(
                state = aState,
                category = aCategory,
                subCategory = aSubCategory,
                properties = EventProperties(aAPIErrorMsg)
            )
            AppAnalyticsSdk.getAnalyticsInstance().logNegativeEvents(eventObject)
        } catch (ex: Exception) {
            TraceUtils.logException(ex)
        }
    }
}
