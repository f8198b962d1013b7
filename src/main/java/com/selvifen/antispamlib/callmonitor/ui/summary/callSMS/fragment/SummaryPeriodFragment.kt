/*
 * Renders one period of the summary screen, chosen by the "period" argument (0 today, 1 week, 2
 * month). It shows scam, spam, report and label-correction counts, blocked-call counts, two hourly
 * line charts and peak-hour texts. After the view is created, a shimmer placeholder is shown and
 * fetchVoiceDigestAndBind asks CallSummaryViewModel for data with a time_window JSON. A successful
 * response is saved to AppPreference under a key prefix for that period and then applied to the
 * views; a failure fills in zeros. The data is fetched again on later resumes, and when the
 * fragment is shown again after more than 5 s. After layout the two chart containers are forced to
 * equal heights, and the content height is reported to a parent that implements HeightCallback.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamEntity
import com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model.VoiceDigestData
import com.selvifen.antispamlib.callmonitor.modules.voiceSummary.model.VoiceDigestResponse
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.summary.custom.SimpleLineChartView
import com.selvifen.antispamlib.callmonitor.ui.summary.viewModal.CallSummaryViewModel
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentSummaryPeriodBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

private const val YYYY_MM_DD = "yyyy-MM-dd"

class SummaryPeriodFragment : Fragment() {
    companion object {
        /**
         * Log tag used when a single record fails while the chart is built.
         */
        const val CHART_TAG = "ChartDataAnalysis"
        const val TAG = "SummaryPeriodFragment"
    }

    /**
     * Non-null only between onCreateView and onDestroyView. It is public so that
     * SummaryPeriodLayoutListener can post retries through it.
     */
    var mBinding: FragmentSummaryPeriodBinding? = null
    /**
     * Throws outside the view lifetime. Callbacks that can run late use mBinding?. instead.
     */
    private val binding get() = mBinding!!
    /**
     * Set in onCreate. Every coroutine that reads a DAO depends on it being set first.
     */
    private lateinit var database: AppDatabase
    /**
     * Built directly from the Application, so each onCreate makes a new instance.
     */
    private lateinit var callSummaryViewModel: CallSummaryViewModel
    /**
     * Values other than 0–2 map to "today" in getTimeWindow and to 0 or an empty list in the
     * database queries.
     */
    private var period: Int = 0
    /**
     * Peak times are kept as "HH:00". The default "00:00" is also the text that replace() searches
     * for inside the R.string.pgpaabsc template.
     */
    private var scamPeakTime: String = "00:00"
    private var spamPeakTime: String = "00:00"
    /**
     * Stays false until the first onResume after the view is created. onResume and onHiddenChanged
     * both check it, and onDestroyView clears it.
     */
    private var isInitialLoadComplete = false  // ✅ Track if initial load is done
    /**
     * Set when a request starts, not when it finishes, so the 5 s throttle counts from the start
     * of the request.
     */
    private var lastFetchTimestamp = 0L
    private val MIN_FETCH_INTERVAL = 5000L  // 5 seconds minimum between fetches

    /**
     * Get time window based on period
     * 0 = Today, 1 = This Week, 2 = This Month
     */
    private fun getTimeWindow(): String {
        // For example, period 1 gives "week". The same word goes into the request JSON and into
        // the preference key prefix.
        return when (period) {
            0 -> "today"
            1 -> "week"
            2 -> "month"
            else -> "today"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives 0, which means today.
            period = it.getInt("period", 0) ?: 0
        }
        // The database instance is taken once and reused by every query below.
        database = AppDatabase.getDatabase(requireContext())
        callSummaryViewModel = CallSummaryViewModel(requireActivity().application)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSummaryPeriodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // onCreate has already read period; it is logged here before arguments are read again.
        TraceUtils.logE(TAG, "SummaryPeriodFragment onViewCreated - period: $period")
        
        // Re-read period from arguments to ensure it's correct
        period = arguments?.getInt("period", 0) ?: 0
        // The empty-state containers start at MATCH_PARENT so they fill their chart containers.
        mBinding?.constraintEmptySpam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding?.constraintEmptyScam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        // Order matters. The shimmer covers the content until the callback arrives, widths are set
        // before the first layout, and card icons and labels show even before any numbers do.
        showShimmerEffect()
        adjustChartWidths()
        setResourcesImages()
        fetchVoiceDigestAndBind()

    }

    override fun onResume() {
        // Unlike onHiddenChanged, this refresh has no minimum interval. Every resume after the
        // first one fetches again.
        super.onResume()
        
        // Only refresh on actual resume (app returning from background), not during initial creation
        // onViewCreated already calls fetchVoiceDigestAndBind for first-time initialization
        if (isInitialLoadComplete) {
            TraceUtils.logE(TAG, "Fragment resumed (returning), refreshing data...")
            // Re-read period from arguments to ensure it's correct
            arguments?.let {
                // Arguments are read again because the fetch uses period for both the time window
                // and the preference keys.
                period = it.getInt("period", 0)
            }
            TraceUtils.logE(TAG, "Fragment resumed, period: $period")
            fetchVoiceDigestAndBind()
        } else {
            TraceUtils.logE(TAG, "Fragment resumed (first time), skipping API call")
            isInitialLoadComplete = true
        }
    }

    /**
     * Hides the real content and shows a running shimmer in its place. The chart scroll is made
     * INVISIBLE rather than GONE, so it keeps its space in the layout.
     */
    private fun showShimmerEffect() {
        mBinding?.apply {

            constraintData.visibility = View.GONE
            horizontalChartScroll. visibility = View.INVISIBLE
            constraintScamFlag.visibility = View.GONE
            constraintSpamFlag.visibility = View.GONE
            shimmerCallFlag.visibility = View.VISIBLE
            constraintData.visibility = View.GONE
            shimmerCallFlag.startShimmer()

        }

    }

    /**
     * Stops only the shimmer. The failure paths call loadDefaultValues just before this, and that
     * method already makes the content visible.
     */
    private fun hideOnlyShimmerEffect() {
        mBinding?.apply {
            shimmerCallFlag.visibility = View.GONE
            shimmerCallFlag.stopShimmer()

        }

    }
    /**
     * Success-path reveal, called with the scam count from the response. It shows the chart scroll
     * and both flag cards, then stops the shimmer.
     */
    private fun hideShimmerEffect(scamCount:Int){
        mBinding?.apply {
            if(scamCount>0) {
                constraintData.visibility = View.VISIBLE
            }else{
                constraintData.visibility = View.GONE
            }
            horizontalChartScroll. visibility = View.VISIBLE
            constraintScamFlag.visibility = View.VISIBLE
            constraintSpamFlag.visibility = View.VISIBLE
            shimmerCallFlag.visibility = View.GONE
            constraintData.visibility = View.VISIBLE
            shimmerCallFlag.stopShimmer()

        }

    }
    /**
     * Skipped when the fragment is not attached, because requireContext would throw. The result
     * arrives later through an IDataHandler: a success with data goes to preferences and then to
     * the views, and any other outcome shows zeros.
     */
    private fun fetchVoiceDigestAndBind() {
        TraceUtils.logE(TAG, "fetchVoiceDigestAndBind---")
        if (!isAdded || context == null) {
            TraceUtils.logE(TAG, "Fragment not attached, skipping fetch")
            return
        }
        // Stamped before the request goes out, so a hide and show within 5 s of the request does
        // not send a second one.
        lastFetchTimestamp = System.currentTimeMillis()
        
        // Build JSON parameter with time_window
        val paramsJson = """{"time_window": "${getTimeWindow()}"}"""
        
        callSummaryViewModel.fetchVoiceDigest(requireContext(),"voiceDigest",paramsJson,object :
            IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                // The callback can arrive after the fragment has left its host, and the code below
                // needs a context.
                if (!isAdded || context == null) return
                // A result of any other type is treated the same as a missing one, so zeros are
                // shown.
                val response = aResults as? VoiceDigestResponse
                val data = response?.data
                if (response == null || data == null) {
                    loadDefaultValues()
                    hideOnlyShimmerEffect()
                } else {
                    // Save to SharedPreferences before updating UI
                    saveVoiceDigestToPreferences(data)
                    applyVoiceDigestToUi(response)
                }

            }

            override fun onDataError(aOnError: APIOnError) {
                // The same attach guard as the success path, because this branch also touches
                // views.
                if (!isAdded || context == null) return
                TraceUtils.logE("CallSummaryViewModel", "CallSummaryViewModel SummaryPeriodFragment onDataError")
                loadDefaultValues()
                hideOnlyShimmerEffect()
            }

            // Handled exactly like a data error: zeros are shown and the shimmer is hidden.
            override fun onSessionExpired(aOnError: APIOnError) {
                if (!isAdded || context == null) return
                TraceUtils.logE("CallSummaryViewModel", "CallSummaryViewModel SummaryPeriodFragment onSessionExpired")
                onDataError(aOnError)
            }
        })
    }

    /**
     * Called when fragment becomes visible/hidden (e.g., when navigating between tabs)
     * This is where we refresh data when user navigates back to this tab
     */
    override fun onHiddenChanged(hidden: Boolean) {
        // Runs only on show or hide transactions. It refetches only when the fragment is shown,
        // the first load is done, the view exists, and more than MIN_FETCH_INTERVAL has passed.
        // For example, a last fetch at 10,000 ms and a show at 13,000 ms is skipped; a show at
        // 15,001 ms fetches.
        super.onHiddenChanged(hidden)
        if (!hidden && isInitialLoadComplete) {
            // Fragment became visible and initial load is done
            if (isAdded && view != null) {
                val now = System.currentTimeMillis()
                // The comparison is strictly greater, so a gap of exactly 5000 ms is still
                // skipped.
                if (now - lastFetchTimestamp > MIN_FETCH_INTERVAL) {
                    TraceUtils.logE(TAG, "Fragment became visible, refreshing data...")
                    fetchVoiceDigestAndBind()
                } else {
                    TraceUtils.logE(TAG, "Skipping refresh - too soon (${now - lastFetchTimestamp}ms)")
                }
            }
        }
    }

    /**
     * The zero state used when there is no data or an error. Cards and blocked counts show 0, both
     * empty-chart placeholders are shown and the peak texts are hidden. The attach check must come
     * first, because setContributionText calls requireContext.
     */
    private fun loadDefaultValues() {
        TraceUtils.logE("loadDefaultValues", "loadDefaultValues---")
        if (!isAdded || context == null) return
        mBinding?.apply {
            constraintData.visibility = View.VISIBLE
            layoutEmptyData.constraintEmptyData.visibility = View.GONE
            constraintScamFlag.visibility = View.VISIBLE
            constraintSpamFlag.visibility = View.VISIBLE
            horizontalChartScroll.visibility = View.VISIBLE
            constraintEmptySpam.visibility = View.VISIBLE
            constraintEmptyScam.visibility = View.VISIBLE
            
            // Show empty state instead of peak hours
            tvSpamPeak.visibility = View.GONE
            tvScamPeak.visibility = View.GONE
            
            layoutScamFlag?.tvPeriodCount?.text = 0.toString()
            layoutSpamFlag?.tvPeriodCount?.text = 0.toString()
            layoutReports?.tvPeriodCount?.text = 0.toString()
            layoutLabel?.tvPeriodCount?.text = 0.toString()
            setContributionText(0)
            layoutBlockFlag?.apply {
                tvTotalCount.text = 0.toString()
                tvSpamCount.text = 0.toString()
                tvScamCount.text = 0.toString()
                tvOtherCount.text = 0.toString()
            }
            // Post height callback after layout is updated
            root.postDelayed({
                if (isAdded) {
                    mBinding?.constraintData?.let { contentView ->
                        if (contentView.visibility == View.VISIBLE) {
                            contentView.getHeight()?.let { updateHeightParent(it, "DATA") }
                        }
                    }
                }
            }, 200)

        }
    }

    /**
     * Reads the same figures from Room instead of the network. It starts four separate coroutines,
     * which finish in no fixed order, each filling its own part of the screen.
     */
    private fun loadFromDatabase() {
        setBindingData(period)
        setBlockedCallsData(period)
        updateLineChartWithPeakHours(period)
        analyzePeakHours(period)

    }

    /**
     * Save voice_digest data to SharedPreferences
     * Keys are period-specific: voice_digest_today_*, voice_digest_week_*, voice_digest_month_*
     */
    private fun saveVoiceDigestToPreferences(data: VoiceDigestData) {
        // Needs a context for the preference store.
        if (!isAdded || context == null) return
        
        try {
            // Uses the application context, so the store does not hold on to the Activity.
            val prefs = AppPreference.getInstance(requireContext().applicationContext)
            
            // Period-specific key prefix
            val prefix = "voice_digest_${getTimeWindow()}_"
            
            // Save scam_count
            prefs.addIntegerToStore("${prefix}scam_count", data.scam_count)
            
            // Save spam_count
            prefs.addIntegerToStore("${prefix}spam_count", data.spam_count)
            
            // Save report_count (Number of Reports)
            prefs.addIntegerToStore("${prefix}report_count", data.report_count)
            
            // Save feedback_count (Label Corrections)
            prefs.addIntegerToStore("${prefix}feedback_count", data.feedback_count)
            
            // Save blocked.total (Blocked Calls)
            val blockedTotal = data.blocked?.total ?: 0
            prefs.addIntegerToStore("${prefix}block_total", blockedTotal)
            
            TraceUtils.logE(TAG, "Saved voice_digest to preferences for period: ${getTimeWindow()}")
        } catch (e: Exception) {
            TraceUtils.logE(TAG, "Error saving voice_digest to preferences: ${e.message}")
        }
    }

    /**
     * The order is: reveal the content, write the four card counts and the contribution text,
     * write the blocked counts, redraw both charts and peak texts, then report the height after
     * 200 ms.
     */
    private fun applyVoiceDigestToUi(response: VoiceDigestResponse) {
        val data = response.data ?: return
        if (!isAdded || context == null || mBinding == null) return
        hideShimmerEffect(data.scam_count)
        mBinding?.apply {
            constraintData.visibility = View.VISIBLE
            layoutEmptyData.constraintEmptyData.visibility = View.GONE
        }

        // Update period counts
        mBinding?.layoutScamFlag?.tvPeriodCount?.text = data.scam_count.toString()
        mBinding?.layoutSpamFlag?.tvPeriodCount?.text = data.spam_count.toString()
        mBinding?.layoutReports?.tvPeriodCount?.text = data.report_count.toString()
        mBinding?.layoutLabel?.tvPeriodCount?.text = data.feedback_count.toString()
        // For example, 3 reports and 2 feedbacks give a contribution of 5.
        setContributionText(data.report_count + data.feedback_count)

        // Update blocked calls
        val blocked = data.blocked
        mBinding?.layoutBlockFlag?.apply {
            // A missing blocked object shows 0 in all four fields.
            tvTotalCount.text = (blocked?.total ?: 0).toString()
            tvSpamCount.text = (blocked?.spam ?: 0).toString()
            tvScamCount.text = (blocked?.scam ?: 0).toString()
            tvOtherCount.text = (blocked?.others ?: 0).toString()
        }

        updateChartsFromVoiceDigest(data)
        updatePeakHoursFromVoiceDigest(data)
        
        // Post height callback after data is applied and layout updated
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            if (isAdded) {
                mBinding?.constraintData?.let { contentView ->
                    if (contentView.visibility == View.VISIBLE) {
                        contentView.getHeight()?.let { updateHeightParent(it, "DATA") }
                    }
                }
            }
        }, 200)
    }

    /**
     * Missing hourly maps become empty maps, so that chart switches to its empty state.
     */
    private fun updateChartsFromVoiceDigest(data: VoiceDigestData) {
        val spamByHour = data.spam_by_hour ?: emptyMap()
        val scamByHour = data.scam_by_hour ?: emptyMap()

        mBinding?.spamLineChart?.let { chart ->
            updateChartFromHourMap(spamByHour, chart, true)
        }
        mBinding?.scamLineChart?.let { chart ->
            updateChartFromHourMap(scamByHour, chart, false)
        }

        // Runs after both charts have changed visibility and height, so the heights are compared
        // on the next layout.
        forceEqualContainerHeights()
    }

    /**
     * Builds 24 hourly values from a map keyed by the strings "0" to "23", shows the chart or its
     * empty state, and sets the axis labels. Keys outside that range are ignored, and missing
     * hours count as 0.
     */
    private fun updateChartFromHourMap(
        hourMap: Map<String, Int>,
        chart: SimpleLineChartView,
        isSpam: Boolean
    ) {
        // For example, {"9": 4, "14": 7} gives 4f at index 9, 7f at index 14 and 0f everywhere
        // else.
        val values = (0..23).map { hour -> (hourMap[hour.toString()] ?: 0).toFloat() }.toMutableList()
        if (values.size > 0) {
            // The list always has 24 entries at this point, so a trailing 0 is always added and
            // the chart gets 25 points.
            values.add(0f)
        }
        // True when any hour has a count above zero.
        val hasData = (values.maxOrNull() ?: 0f) > 0f

        if (isSpam) {
            mBinding?.constraintEmptySpam?.visibility = if (hasData) View.GONE else View.VISIBLE
            mBinding?.spamLineChart?.visibility = if (hasData) View.VISIBLE else View.GONE
            mBinding?.tvSpamPeak?.visibility = if (hasData) View.VISIBLE else View.GONE
            if (hasData) {
                mBinding?.constraintSpamChart?.apply {
                    val params = layoutParams
                    // Restores WRAP_CONTENT in case an earlier empty state or
                    // setFixedContainerHeights fixed the container height.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
        } else {
            mBinding?.constraintEmptyScam?.visibility = if (hasData) View.GONE else View.VISIBLE
            mBinding?.scamLineChart?.visibility = if (hasData) View.VISIBLE else View.GONE
            mBinding?.tvScamPeak?.visibility = if (hasData) View.VISIBLE else View.GONE
            if (hasData) {
                mBinding?.constraintScamChart?.apply {
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
        }

        // With no data, the chart's previous points are left untouched and only its visibility
        // changes.
        if (!hasData) return

        // There are always five x labels, whatever the number of points.
        val hours = listOf("00:00", "06:00", "12:00", "18:00", "23:59")
        val maxValue = values.maxOrNull() ?: 0f
        // For example, max 2 gives 0–3, max 7 gives 0, 2 … 10, and max 23 gives step ceil(4.6) =
        // 5, so 0, 5 … 25.
        val yValues = when {
            maxValue == 0f -> (0..2).toList()
            maxValue <= 3 -> (0..3).toList()
            maxValue <= 5 -> (0..5).toList()
            maxValue <= 10 -> (0..10 step 2).toList()
            else -> {
                val step = kotlin.math.ceil(maxValue / 5.0).toInt()
                (0..5).map { it * step }
            }
        }
        chart.setDataPoints(values)
        chart.setXLabels(hours)
        chart.setYLabels(yValues)
        // Redraws the chart with the new points and labels.
        chart.invalidate()
    }

    /**
     * The peak is the key with the largest count; on a tie, the first such key in map iteration
     * order wins. For example, {"9": 4, "14": 7} gives "14:00". A key that is not a number, or a
     * peak count of 0, leaves "00:00".
     */
    private fun updatePeakHoursFromVoiceDigest(data: VoiceDigestData) {
        val spamByHour = data.spam_by_hour ?: emptyMap()
        val scamByHour = data.scam_by_hour ?: emptyMap()

        val spamPeakHour = spamByHour.maxByOrNull { it.value }?.key?.toIntOrNull()
        val scamPeakHour = scamByHour.maxByOrNull { it.value }?.key?.toIntOrNull()

        // The count is looked up again so that a peak of 0 still gives "00:00".
        spamPeakTime = if (spamPeakHour != null && (spamByHour[spamPeakHour.toString()] ?: 0) > 0) {
            // Pads to two digits, so hour 9 becomes "09:00".
            String.format("%02d:00", spamPeakHour)
        } else {
            "00:00"
        }
        scamPeakTime = if (scamPeakHour != null && (scamByHour[scamPeakHour.toString()] ?: 0) > 0) {
            String.format("%02d:00", scamPeakHour)
        } else {
            "00:00"
        }

        // The peak-time fields are updated even when the fragment is detached; only the text
        // update needs attachment.
        if (!isAdded || context == null) return
        mBinding?.apply {
            // Both texts start from the same template, with its "00:00" replaced by each
            // category's peak.
            tvScamPeak.text = getString(R.string.pgpaabsc).replace("00:00", scamPeakTime)
            tvSpamPeak.text = getString(R.string.pgpaabsc).replace("00:00", spamPeakTime)
        }
    }

    /**
     * Runs four DAO counts one after another: total, category 2, category 1 and other. Each
     * suspends, so the fragment can detach in between, which is why the attach check runs again
     * before the views are written. Any exception sets all four fields to 0.
     */
    private fun setBlockedCallsData(summaryPeriod: Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is attached before accessing views
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping blocked calls data update")
                    return@launch
                }

                // The current date as yyyy-MM-dd. Only the period 0 queries use it.
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                
                val todayBlockedCount = when (summaryPeriod) {
                    // first() takes a single emission from each Flow, so the numbers are a
                    // snapshot and do not follow later database changes.
                    0 -> database.blockedCallDao().getTodayBlockedCallsCount(today).first()
                    1 -> database.blockedCallDao().getThisWeekBlockedCallsCount().first()
                    2 -> database.blockedCallDao().getThisMonthBlockedCallsCount().first()
                    else -> 0
                }
                
                val todayBlockedSpamCallsCount = when (summaryPeriod) {
                    0 -> database.blockedCallDao().getTodayBlockedCallsCountByCategory(today, 2).first()
                    1 -> database.blockedCallDao().getThisWeekBlockedCallsCountByCategory(2).first()
                    2 -> database.blockedCallDao().getThisMonthBlockedCallsCountByCategory(2).first()
                    else -> 0
                }
                
                val todayBlockedScamCallsCount = when (summaryPeriod) {
                    0 -> database.blockedCallDao().getTodayBlockedCallsCountByCategory(today, 1).first()
                    1 -> database.blockedCallDao().getThisWeekBlockedCallsCountByCategory(1).first()
                    2 -> database.blockedCallDao().getThisMonthBlockedCallsCountByCategory(1).first()
                    else -> 0
                }
                
                val todayOthersBlockedCount = when (summaryPeriod) {
                    0 -> database.blockedCallDao().getTodayOtherBlockedCallsCount(today).first()
                    1 -> database.blockedCallDao().getThisWeekOtherBlockedCallsCount().first()
                    2 -> database.blockedCallDao().getThisMonthOtherBlockedCallsCount().first()
                    else -> 0
                }

                // Check again if fragment is still attached after database operations
                if (isAdded && context != null) {
                    mBinding?.layoutBlockFlag?.apply {
                        tvTotalCount?.text = todayBlockedCount.toString()
                        tvSpamCount?.text = todayBlockedSpamCallsCount.toString()
                        tvScamCount?.text = todayBlockedScamCallsCount.toString()
                        tvOtherCount?.text = todayOthersBlockedCount.toString()
                    }
                    TraceUtils.logE(TAG, "Blocked calls updated - Total: $todayBlockedCount, Spam: $todayBlockedSpamCallsCount, Scam: $todayBlockedScamCallsCount, Other: $todayOthersBlockedCount")
                } else {
                    TraceUtils.logE(TAG, "Fragment detached during blocked calls data processing")
                }
                
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error getting blocked calls: ${e.message}")
                // Set default values on error only if fragment is attached
                if (isAdded && context != null) {
                    mBinding?.layoutBlockFlag?.apply {
                        tvTotalCount?.text = 0.toString()
                        tvSpamCount?.text = 0.toString()
                        tvScamCount?.text = 0.toString()
                        tvOtherCount?.text = 0.toString()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that, when a new view is created, its first onResume is again treated as the
        // initial one and does not fetch twice.
        isInitialLoadComplete = false  // ✅ Reset for potential re-creation
        
        // Remove height handlers
        mBinding?.root?.removeCallbacks(null)
        // After this, every late callback finds mBinding null and does nothing to the views.
        mBinding = null
    }

    /**
     * Converts dp to pixels and fixes both chart containers at that height. The empty states only
     * get it as a minimum height. For example, 150 dp on a density of 2.0 becomes 300 px.
     */
    private fun setFixedContainerHeights(mheight:Int) {
        mBinding?.apply {
            // Convert mheight to pixels - use this as the fixed height
            val mheightPx = (mheight * resources.displayMetrics.density).toInt()

            // Set all containers to exactly the same fixed height
            val containers = listOf(
                constraintSpamChart,
                constraintScamChart
            )

            containers.forEach { container ->
                val params = container.layoutParams
                params.height = mheightPx
                container.layoutParams = params
            }

            // Also set empty state containers to match by setting their minimum heights
            constraintEmptySpam.minimumHeight = mheightPx
            constraintEmptyScam.minimumHeight = mheightPx

            TraceUtils.logE(TAG, "[setFixedContainerHeights] Set all containers to height: $mheightPx px")
        }
    }

    /**
     * For example, a 1080 px wide screen gives 1080 × 0.82 = 885.6, which becomes 885 px for each
     * chart container.
     */
    private fun adjustChartWidths() {
        val screenWidth = resources.displayMetrics.widthPixels
        val chartWidth = (screenWidth * 0.82).toInt() // 82% of screen width

        mBinding?.constraintSpamChart?.let { constraintLayout ->
            val params = constraintLayout.layoutParams
            params.width = chartWidth
            constraintLayout.layoutParams = params
        }

        mBinding?.constraintScamChart?.let { constraintLayout ->
            val params = constraintLayout.layoutParams
            params.width = chartWidth
            constraintLayout.layoutParams = params
        }
    }

    /**
     * Reads the scam, spam, report and feedback counts for the period and writes them to the four
     * cards and the contribution text. When all four are 0, both chart containers are fixed at 150
     * dp after 400 ms. Any exception sets the cards and the contribution to 0.
     */
    private fun setBindingData(summaryPeriod:Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is attached before accessing views
                if (!isAdded || context == null || mBinding == null) {
                    return@launch
                }

                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                
                // Get today's call counts from database
                val todayCallsCount = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodayScamCount(today).first()
                    1 -> database.scamSpamDao().getThisWeekScamCount().first()
                    2 -> database.scamSpamDao().getThisMonthScamCount().first()
                    else -> 0
                }

                val todaySpamCallsCount = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodaySpamCount(today).first()
                    1 -> database.scamSpamDao().getThisWeekSpamCount().first()
                    2 -> database.scamSpamDao().getThisMonthSpamCount().first()
                    else -> 0
                }

                val todayReportCount = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodayReportedCallsCount(today).first()
                    1 -> database.scamSpamDao().getThisWeekReportedCallsCount().first()
                    2 -> database.scamSpamDao().getThisMonthReportedCallsCount().first()
                    else -> 0
                }
                
                val todayLabelCorrectionsCount = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodayFeedbackCount(today).first()
                    1 -> database.scamSpamDao().getThisWeekFeedbackCount().first()
                    2 -> database.scamSpamDao().getThisMonthFeedbackCount().first()
                    else -> 0
                }

                // Check again if fragment is still attached after database operations
                if (!isAdded || context == null || mBinding == null) {
                    TraceUtils.logE(TAG, "Fragment detached during data processing, skipping UI update")
                    return@launch
                }

                // Update UI visibility and counts
                if (todayLabelCorrectionsCount == 0 && todayReportCount == 0 && todaySpamCallsCount == 0 && todayCallsCount == 0) {
                    // Use Handler to ensure height changes are applied after current layout pass
                    binding.root.postDelayed({
                        // The posted block can run after the view is gone, so mBinding is checked
                        // again.
                        if (isAdded && mBinding != null) {
                            setFixedContainerHeights(150)
                        }
                    }, 400) // Slightly longer delay to ensure layout is stable
                }
                
                mBinding?.apply {
                            constraintData.visibility = View.VISIBLE
                            layoutEmptyData.constraintEmptyData.visibility = View.GONE
                    }
                // Apply period-specific image resources
                setResourcesImages()
                // The contribution is reports plus label corrections, for example 4 + 1 = 5.
                val todayContributionCount = todayReportCount + todayLabelCorrectionsCount

                mBinding?.layoutScamFlag?.tvPeriodCount?.text = todayCallsCount.toString()
                mBinding?.layoutSpamFlag?.tvPeriodCount?.text = todaySpamCallsCount.toString()
                mBinding?.layoutReports?.tvPeriodCount?.text = todayReportCount.toString()
                mBinding?.layoutLabel?.tvPeriodCount?.text = todayLabelCorrectionsCount.toString()
                setContributionText(todayContributionCount)
                
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error getting today's counts: ${e.message}")
                // Set default values on error only if fragment is attached
                if (isAdded && context != null) {
                    mBinding?.layoutScamFlag?.tvPeriodCount?.text = 0.toString()
                    mBinding?.layoutSpamFlag?.tvPeriodCount?.text = 0.toString()
                    mBinding?.layoutReports?.tvPeriodCount?.text = 0.toString()
                    mBinding?.layoutLabel?.tvPeriodCount?.text = 0.toString()
                    setContributionText(0)
                }
            }
        }
    }

    /**
     * Sets a fixed icon and label on each of the four cards. When the fragment is detached,
     * context is null and the labels are set to null, which shows empty text.
     */
    private fun setResourcesImages() {
        // Apply period-specific image resources
        mBinding?.layoutScamFlag?.imgPeriod?.setImageResource(R.drawable.ic_period_shield_sdk)
        mBinding?.layoutSpamFlag?.imgPeriod?.setImageResource(R.drawable.ic_period_maybe_sdk)
        mBinding?.layoutReports?.imgPeriod?.setImageResource(R.drawable.ic_period_reported_sdk)
        mBinding?.layoutLabel?.imgPeriod?.setImageResource(R.drawable.ic_period_corrected_sdk)
        
        mBinding?.layoutScamFlag?.tvSummaryLabel?.text = context?.getString(R.string.plsccf)
        mBinding?.layoutSpamFlag?.tvSummaryLabel?.text = context?.getString(R.string.plspcf)
        mBinding?.layoutReports?.tvSummaryLabel?.text = context?.getString(R.string.plnr)
        mBinding?.layoutLabel?.tvSummaryLabel?.text = context?.getString(R.string.pllc)
    }

    /**
     * Loads the period's records and counts categories 1 and 2 per hour. The hour is read from
     * timeStamp characters 11–12, so a timestamp with "14" at those positions counts for hour 14.
     * For each category, the earliest hour with the highest count becomes its peak text.
     */
    private fun analyzePeakHours(summaryPeriod:Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is attached
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping peak hours analysis")
                    return@launch
                }

                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val todayCalls = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodayCalls(today).first()
                    1 -> database.scamSpamDao().getThisWeekCalls().first()
                    2 -> database.scamSpamDao().getThisMonthCalls().first()
                    else -> emptyList()
                }
                // Reset to default if no calls
                if (todayCalls.isEmpty()) {
                    mBinding?.apply {
                        if (isAdded && context != null) {
                            tvScamPeak.text = getString(R.string.pgpaabsc)
                            tvSpamPeak.text = getString(R.string.pgpaabsc)
                        }
                    }
                    return@launch
                }

                // Group calls by hour
                val hourlyCounts = mutableMapOf<Int, MutableMap<Int, Int>>() // hour -> {category -> count}
                
                // Initialize all hours
                for (hour in 0..23) {
                    // Every hour starts with both categories at 0, so findPeakHours compares all
                    // 24 hours.
                    hourlyCounts[hour] = mutableMapOf(1 to 0, 2 to 0)
                }

                // Process each call
                for (call in todayCalls) {
                    try {
                        // A timeStamp shorter than 13 characters, or one without digits at 11–12,
                        // counts as hour 0.
                        val hour = if (call.timeStamp.length >= 13) {
                            call.timeStamp.substring(11, 13).toIntOrNull() ?: 0
                        } else {
                            0
                        }
                        
                        if (call.category in 1..2) {
                            // A parsed hour above 23, such as "99", has no entry and is dropped.
                            hourlyCounts[hour]?.let { hourData ->
                                hourData[call.category] = (hourData[call.category] ?: 0) + 1
                            }
                        }
                    } catch (e: Exception) {
                        TraceUtils.logE(TAG, "Error processing call record: ${e.message}")
                    }
                }

                // Find peak hours for each category
                val scamPeaks = findPeakHours(hourlyCounts, 1)
                val spamPeaks = findPeakHours(hourlyCounts, 2)

                // Get peak times
                scamPeakTime = if (scamPeaks.isNotEmpty()) {
                    // The peaks are sorted by hour, so on a tie the earliest hour wins. For
                    // example, hours 9 and 14 with 5 each give "09:00".
                    String.format("%02d:00", scamPeaks[0].first)
                } else {
                    "00:00"
                }

                spamPeakTime = if (spamPeaks.isNotEmpty()) {
                    String.format("%02d:00", spamPeaks[0].first)
                } else {
                    "00:00"
                }

                // Update UI only if fragment is still attached
                if (isAdded && context != null) {
                    mBinding?.apply {
                        tvScamPeak.text = if (scamPeaks.isNotEmpty()) {
                            getString(R.string.pgpaabsc).replace("00:00", scamPeakTime)
                        } else {
                            getString(R.string.pgpaabsc)
                        }
                        tvSpamPeak.text = if (spamPeaks.isNotEmpty()) {
                            getString(R.string.pgpaabsc).replace("00:00", spamPeakTime)
                        } else {
                            getString(R.string.pgpaabsc)
                        }
                    }
                }
                
                // Post height callback after all data updates (including peak hours) are applied
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    if (isAdded && mBinding != null) {
                        mBinding?.constraintData?.let { contentView ->
                            if (contentView.visibility == View.VISIBLE) {
                                contentView.getHeight()?.let { updateHeightParent(it, "DATA") }
                            }
                        }
                    }
                }, 200)
                
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error analyzing peak hours: ${e.message}")
                if (isAdded && context != null) {
                    mBinding?.apply {
                        tvScamPeak.text = getString(R.string.pgpaabsc)
                        tvSpamPeak.text = getString(R.string.pgpaabsc)
                    }
                }
            }
        }
    }

    /**
     * Returns every (hour, count) pair that reaches the category's maximum, in ascending hour
     * order. It returns an empty list when the map is empty or the category's maximum is 0.
     */
    private fun findPeakHours(hourlyData: Map<Int, Map<Int, Int>>, category: Int): List<Pair<Int, Int>> {
        // Get counts for the specific category for each hour
        val categoryCounts = hourlyData.mapValues { it.value[category] ?: 0 }
        
        // Find maximum value
        val maxCount = categoryCounts.values.maxOrNull() ?: 0
        
        if (maxCount == 0) {
            return emptyList() // No data in this category
        }
        
        // Find all hours with the maximum count
        val peakHours = categoryCounts.filter { it.value == maxCount }
        
        return peakHours.map { it.key to it.value }.sortedBy { it.first }
    }

    /**
     * Queries the same records as analyzePeakHours, but in its own coroutine, then feeds them to
     * both charts. On an exception, both charts switch to their empty states.
     */
    private fun updateLineChartWithPeakHours(summaryPeriod: Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is attached
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping line chart update")
                    return@launch
                }

                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                val todayCalls = when (summaryPeriod) {
                    0 -> database.scamSpamDao().getTodayCalls(today).first()
                    1 -> database.scamSpamDao().getThisWeekCalls().first()
                    2 -> database.scamSpamDao().getThisMonthCalls().first()
                    else -> emptyList()
                }
                TraceUtils.logE(TAG, "[updateLineChartWithPeakHours] Total calls: ${todayCalls.size}")
                
                // Update spam chart
                mBinding?.spamLineChart?.let { spamChart ->
                    updateChartWithData(todayCalls, spamChart, true)
                }
                
                // Update scam chart
                mBinding?.scamLineChart?.let { scamChart ->
                    updateChartWithData(todayCalls, scamChart, false)
                }

                // Force both chart containers to maintain equal heights
                forceEqualContainerHeights()
                
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error updating line charts: ${e.message}")
                // Show empty states on error only if fragment is attached
                if (isAdded && context != null) {
                    mBinding?.apply {
                        constraintEmptySpam.visibility = View.VISIBLE
                        spamLineChart.visibility = View.GONE
                        constraintEmptyScam.visibility = View.VISIBLE
                        scamLineChart.visibility = View.GONE
                    }
                    // Force equal heights even on error
                    forceEqualContainerHeights()
                }
            }
        }
    }
    
    /**
     * Counts one category per hour: 2 for the spam chart and 1 for the scam chart. With no data,
     * the empty state takes its height from the other chart's container. With data, the container
     * returns to WRAP_CONTENT and gets 24 points, plus a trailing 0 when hour 23 is above zero.
     */
    private fun updateChartWithData(todayCalls: List<ScamSpamEntity>, chart: SimpleLineChartView, isSpam: Boolean) {
        val category = if (isSpam) 2 else 1 // 2 for spam, 1 for scam
        val categoryName = if (isSpam) "Spam" else "Scam"
        TraceUtils.logE(TAG, "[updateChartWithData] Called for $categoryName, todayCalls.size=${todayCalls.size}")
        // Group calls by hour for the specific category
        val hourlyCounts = mutableMapOf<Int, Int>()
        
        // Initialize all hours with 0
        for (hour in 0..23) {
            hourlyCounts[hour] = 0
        }
        
        // Count calls for this category by hour
        todayCalls.forEach { call ->
            try {
                if (call.category == category) {
                    val hour = if (call.timeStamp.length >= 13) {
                        // The hour is read from timeStamp exactly as in analyzePeakHours. Short or
                        // non-numeric text counts as hour 0.
                        call.timeStamp.substring(11, 13).toIntOrNull() ?: 0
                    } else {
                        0
                    }
                    // An hour above 23 gets a new key here, but only keys 0–23 are read into
                    // dataPoints below.
                    hourlyCounts[hour] = (hourlyCounts[hour] ?: 0) + 1
                }
            } catch (e: Exception) {
                TraceUtils.logE(CHART_TAG, "Error processing $categoryName call record: ${e.message}")
            }
        }
        
        // Check if there's any data for this category
        val hasDataForCategory = hourlyCounts.values.any { it > 0 }
        TraceUtils.logE(TAG, "[updateChartWithData] $categoryName - hasDataForCategory: $hasDataForCategory")
        
        if (!hasDataForCategory) {
            // No data for this category - show empty state with dynamic height
            TraceUtils.logE(TAG, "[updateChartWithData] Showing empty state for $categoryName")
            
            // Take the height of the other chart's container
            val chartContainer = if (isSpam) mBinding?.constraintScamChart else mBinding?.constraintSpamChart
            // The height stays 0 until the other container has been laid out.
            val containerHeight = if (chartContainer != null && chartContainer.height > 0) {
                chartContainer.height
            } else {
                // Fallback to a minimal height if container height is not available
                (150 * resources.displayMetrics.density).toInt()
            }
            
            TraceUtils.logE(TAG, "[updateChartWithData] Setting empty state height to: $containerHeight")
            
            if (isSpam) {
                mBinding?.spamLineChart?.visibility = View.GONE
                mBinding?.tvSpamPeak?.visibility = View.GONE
                mBinding?.constraintEmptySpam?.apply {
                    visibility = View.VISIBLE
                    // The layout params are changed and assigned back, and requestLayout then
                    // applies the new height.
                    layoutParams = layoutParams.apply {
                        height = containerHeight
                    }
                    requestLayout()
                }
                // Also update the main container to match
                mBinding?.constraintSpamChart?.apply {
                    layoutParams = layoutParams.apply {
                        height = containerHeight
                    }
                    requestLayout()
                }
            } else {
                mBinding?.scamLineChart?.visibility = View.GONE
                mBinding?.tvScamPeak?.visibility = View.GONE
                mBinding?.constraintEmptyScam?.apply {
                    visibility = View.VISIBLE
                    layoutParams = layoutParams.apply {
                        height = containerHeight
                    }
                    requestLayout()
                }
                // Also update the main container to match
                mBinding?.constraintScamChart?.apply {
                    layoutParams = layoutParams.apply {
                        height = containerHeight
                    }
                    requestLayout()
                }
            }
            return
        }
        
        TraceUtils.logE(TAG, "[updateChartWithData] Showing chart for $categoryName")
        // Show chart - restore container height to wrap content
        if (isSpam) {
            mBinding?.constraintSpamChart?.apply {
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            mBinding?.constraintEmptySpam?.visibility = View.GONE
            mBinding?.spamLineChart?.visibility = View.VISIBLE
            mBinding?.tvSpamPeak?.visibility = View.VISIBLE
        } else {
            mBinding?.constraintScamChart?.apply {
                layoutParams = layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
            }
            mBinding?.constraintEmptyScam?.visibility = View.GONE
            mBinding?.scamLineChart?.visibility = View.VISIBLE
            mBinding?.tvScamPeak?.visibility = View.VISIBLE
        }
        
        // Define x-axis labels for 24 hours in field format (HH:MM) - only 5 labels
        val timeLabels = listOf("00:00", "06:00", "12:00", "18:00", "23:59")
        var dataPoints = (0..23).map { hour -> hourlyCounts[hour]?.toFloat() ?: 0f }.toMutableList()

        // Adds a trailing 0 only when hour 23 has calls, so the chart gets 24 or 25 points.
        if ((dataPoints.getOrNull(23) ?: 0f) > 0f) {
            dataPoints.add(0f)
        }
        // Generate y-axis values based on actual data
        val maxValue = dataPoints.maxOrNull() ?: 0f
        val yValues = when {
            maxValue == 0f -> (0..2).toList() // 0, 1, 2 for zero data
            maxValue <= 3 -> (0..3).toList() // 0, 1, 2, 3 for low data
            maxValue <= 5 -> (0..5).toList() // 0, 1, 2, 3, 4, 5 for medium data
            maxValue <= 10 -> (0..10 step 2).toList() // 0, 2, 4, 6, 8, 10 for higher data
            else -> {
                // For example, max 12 gives step ceil(2.4) = 3, so the labels are 0, 3 … 15.
                val step = kotlin.math.ceil(maxValue / 5.0).toInt()
                (0..5).map { it * step }
            }
        }
        
        // Set the data points, time labels, and y-axis values
        chart.setDataPoints(dataPoints)
        chart.setXLabels(timeLabels)
        chart.setYLabels(yValues)
        chart.invalidate()
    }
    

    
    /**
     * Adds a listener to the root's layout observer each time it is called. After the next layout
     * it sets both containers to the larger measured height. If either container is not measured
     * yet, it calls retryHeightMatching 300 ms later.
     */
    private fun forceEqualContainerHeights() {
        mBinding?.apply {
            // Get the constraint layouts (parent containers)
            val spam_c = constraintSpamChart
            val scam_c = constraintScamChart
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so that it acts only once per
                    // registration.
                    spam_c.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    scam_c.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val spamHeight = spam_c.height
                    val scamHeight = scam_c.height

                    // Check if both have actual height measurements
                    if (spamHeight > 0 && scamHeight > 0) {
                        // Use the larger height to ensure both have the same height
                        val maxHeight = maxOf(spamHeight, scamHeight)

                        // Force both to have the same height (matching larger one)
                        spam_c.layoutParams = spam_c.layoutParams.apply {
                            height = maxHeight
                        }
                        scam_c.layoutParams = scam_c.layoutParams.apply {
                            height = maxHeight
                        }

                        // Also set the empty state containers to the same height
                        constraintEmptySpam.layoutParams = constraintEmptySpam.layoutParams.apply {
                            // The empty states fill the new container height.
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }
                        constraintEmptyScam.layoutParams = constraintEmptyScam.layoutParams.apply {
                            height = ViewGroup.LayoutParams.MATCH_PARENT
                        }

                        // Force layout update
                        binding.root.requestLayout()
                    } else {
                        // If heights aren't measured yet, try again after a delay using complete layout
                        binding.root.postDelayed({
                            retryHeightMatching()
                        }, 300)
                    }

                }
            })


        }
    }
    
    /**
     * Public so that SummaryPeriodLayoutListener can call it. It acts only when both heights are
     * measured and differ. In every other case, including heights that are already equal, the
     * containers are fixed at 280 dp instead.
     */
    fun retryHeightMatching() {
        mBinding?.apply {
            val spam_c = constraintSpamChart
            val scam_c = constraintScamChart

            val spamHeight = spam_c.height
            val scamHeight = scam_c.height

            TraceUtils.logE(TAG, "[retryHeightMatching] Retry - spam: $spamHeight, scam: $scamHeight")

            if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                val maxHeight = maxOf(spamHeight, scamHeight)

                spam_c.layoutParams = spam_c.layoutParams.apply {
                    height = maxHeight
                }
                scam_c.layoutParams = scam_c.layoutParams.apply {
                    height = maxHeight
                }

                constraintEmptySpam.layoutParams = constraintEmptySpam.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                constraintEmptyScam.layoutParams = constraintEmptyScam.layoutParams.apply {
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }

                binding.root.requestLayout()
                TraceUtils.logE(TAG, "[retryHeightMatching] Success - forced to: $maxHeight")
            } else {
                TraceUtils.logE(TAG, "[retryHeightMatching] Failed - heights still invalid")
                // Set a minimum fixed height as fallback
                setFixedContainerHeights(280)
            }
        }
    }
    
    /**
     * Replaces "!count!" in the R.string.pgsyihf template with the count. It then finds the first
     * occurrence of the count's digits and sets that part in the heavy font at 14 sp. Because it
     * calls requireContext, it throws if the fragment is detached, so callers check attachment
     * first.
     */
    private fun setContributionText(count: Int) {
        val context = requireContext()
        val fullStringTemplate = context.getString(R.string.pgsyihf)
        val countStr = count.toString()
        val fullString = fullStringTemplate.replace("!count!", countStr)
        val countStart = fullString.indexOf(countStr)
        val countEnd = countStart + countStr.length
        val spannableString = SpannableStringBuilder(fullString)

        // Apply custom font to count number only if text contains count
        val font = ResourcesCompat.getFont(context, R.font.ooredoo_heavy_sdk)
        // If the font fails to load or the digits are not found, the plain text is shown.
        if (font != null && countStart >= 0) {
            TraceUtils.logE(TAG, "Applying CustomTypefaceSpan from $countStart to $countEnd for substring: '${fullString.substring(countStart, countEnd)}'")
            spannableString.setSpan(CustomTypefaceSpan(null, font), countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val original = mBinding?.tvContributionCount?.textSize ?: 0f
            val scaledDensity = context.resources.displayMetrics.scaledDensity
            val originalSp = if (scaledDensity > 0f) original / scaledDensity else 12f
            val desiredSp = 14f
            // Scales the current text size to 14 sp. For example, a text size of 36 px at a scaled
            // density of 3.0 is 12 sp, so the ratio is 14 / 12 ≈ 1.167.
            val ratio = desiredSp / originalSp
            spannableString.setSpan(RelativeSizeSpan(ratio), countStart, countEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            TraceUtils.logE(TAG, "CustomTypefaceSpan not applied. typeface=$font, start=$countStart, spannable='$spannableString'")
        }
        // Always set the text on the TextView
        mBinding?.tvContributionCount?.text = spannableString
    }

    /**
     * Notify parent fragment about this fragment's current height
     * This method is called when data is loaded or refreshed
     */
    private fun updateHeightParent(height: Int, type:String) {
        // Does nothing unless the parent fragment implements HeightCallback. A fragment with no
        // tag sends "".
        val parentFrag = parentFragment as? HeightCallback
        parentFrag?.onSummaryPeriodHeight(height, this@SummaryPeriodFragment.tag ?: "", type)
    }


    // Interface for communicating height changes
    interface HeightCallback {
        /**
         * Receives the content height in pixels, this fragment's tag and a state label. The only
         * state sent here is "DATA".
         */
        fun onSummaryPeriodHeight(fragmentHeight: Int, fragmentTag: String, dataState: String)
    }

}
