package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.database.entity.ScamSpamVOIPEntity
import com.selvifen.antispamlib.callmonitor.ui.summary.custom.SimpleLineChartView
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentWhatsAppPeriodBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.ceil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * "MM" is month and "mm" would be minutes; the year is four digits and the other fields are
 * zero-padded.
 */
private const val YYYY_MM_DD = "yyyy-MM-dd"

class WhatsAppPeriodFragment : Fragment() {
    companion object {
        const val TAG = "SummaryPeriodFragment" // Add unique tag for this fragment
        const val CHART_TAG = "ChartDataAnalysis" // Add unique tag for chart data analysis
    }
    private lateinit var database: AppDatabase
    /**
     * The period codes are 0 for today, 1 for this week and 2 for this month. Any other value
     * yields zero counts and an empty call list. A missing argument defaults to 0.
     */
    var period: Int = 0  // Get period from arguments
    private var mBinding: FragmentWhatsAppPeriodBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView. The coroutines below mostly go
     * through mBinding?. because lifecycleScope is tied to the fragment, not its view, so they can
     * resume after the view is gone.
     */
    private val binding get() = mBinding!!

    var scamPeakTime = "00:00"
    var spamPeakTime = "00:00"

    // Interface for communicating with parent fragment
    interface HeightCallback {
        /**
         * In this class dataState is always "DATA", and fragmentHeight is in pixels.
         */
        fun onSummaryPeriodHeight(fragmentHeight: Int, fragmentTag: String, dataState: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Get the period argument from parent fragment
        arguments?.let {
            period = it.getInt("period", 0)
        }
        database = AppDatabase.getDatabase(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentWhatsAppPeriodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        TraceUtils.logE(TAG, "SummaryPeriodFragment onViewCreated - period: $period")

        // Get period again from arguments to ensure we have the correct value
        period = arguments?.getInt("period", 0) ?: 0

        // Force correct initial height for the empty state containers
        mBinding?.constraintEmptySpam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding?.constraintEmptyScam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        adjustChartWidths()
        
        // Load the data, then update heights based on it
        setBindingData(period)
        // These three calls and the one above each launch an independent coroutine. Their
        // completion order is not fixed, so no step may rely on another having updated the UI
        // first.
        setBlockedCallsData(period)
        updateLineChartWithPeakHours(period)
        analyzePeakHours(period)
    }

    private fun setBlockedCallsData(period: Int) {
        lifecycleScope.launch {
            try {
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping blocked calls data update")
                    return@launch
                }

                // Get current date/time info based on period
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                // Get blocked calls count based on period
                val blockedCallsCount = when (period) {
                    0 -> {
                        database.blockedCallDao().getTodayBlockedCallsCount(today).first()
                    }
                    1 -> {
                        database.blockedCallDao().getThisWeekBlockedCallsCount().first()
                    }
                    2 -> {
                        database.blockedCallDao().getThisMonthBlockedCallsCount().first()
                    }
                    else -> 0
                }

                // Get blocked Spam calls count based on period
                val blockedSpamCallsCount = when (period) {
                    0 -> {
                        // Category 2 is spam and 1 is scam, the same mapping used in the peak-hour
                        // analysis.
                        database.blockedCallDao().getTodayBlockedCallsCountByCategory(
                            today, 2
                        ).first()
                    }
                    1 -> {
                        database.blockedCallDao().getThisWeekBlockedCallsCountByCategory(2)
                            .first()
                    }
                    2 -> {
                        database.blockedCallDao().getThisMonthBlockedCallsCountByCategory(2)
                            .first()
                    }
                    else -> 0
                }

                // Get blocked Scam calls count based on period
                val blockedScamCallsCount = when (period) {
                    0 -> {
                        database.blockedCallDao().getTodayBlockedCallsCountByCategory(
                            today, 1
                        ).first()
                    }
                    1 -> {
                        database.blockedCallDao().getThisWeekBlockedCallsCountByCategory(1)
                            .first()
                    }
                    2 -> {
                        database.blockedCallDao().getThisMonthBlockedCallsCountByCategory(1)
                            .first()
                    }
                    else -> 0
                }

                // Other blocked calls count based on period
                val otherBlockedCallsCount = when (period) {
                    0 -> {
                        database.blockedCallDao().getTodayOtherBlockedCallsCount(today).first()
                    }
                    1 -> {
                        database.blockedCallDao().getThisWeekOtherBlockedCallsCount().first()
                    }
                    2 -> {
                        database.blockedCallDao().getThisMonthOtherBlockedCallsCount().first()
                    }
                    else -> 0
                }

                // Only log if fragment is still attached
                if (isAdded && context != null) {
                    TraceUtils.logE(
                        TAG,
                        "Blocked calls updated - Total: $blockedCallsCount, Spam: $blockedSpamCallsCount, Scam: $blockedScamCallsCount, Other: $otherBlockedCallsCount"
                    )
                } else {
                    TraceUtils.logE(TAG, "Fragment detached during blocked calls data processing")
                }

            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error getting blocked calls: ${e.message}")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    private fun setFixedContainerHeights(mheight: Int) {
        val constraintSpamChart = mBinding?.constraintSpamChart ?: return
        val constraintScamChart = mBinding?.constraintScamChart ?: return
        // mheight is in dp. For example, 150 dp at density 2.0 becomes 300 px.
        val height = (mheight * resources.displayMetrics.density).toInt()

        // Set height for both chart containers
        listOf(constraintSpamChart, constraintScamChart).forEach { container ->
            val params = container.layoutParams
            params.height = height
            container.layoutParams = params
        }

        // Set minimum height for empty state containers
        mBinding?.constraintEmptySpam?.minimumHeight = height
        mBinding?.constraintEmptyScam?.minimumHeight = height

        TraceUtils.logE(TAG, "[setFixedContainerHeights] Set all containers to height: $height px")
    }

    /**
     * Adjust chart container widths to 82% of screen width
     */
    private fun adjustChartWidths() {
        val displayMetrics = resources.displayMetrics
        val screenWidth = displayMetrics.widthPixels
        // The result is truncated to whole pixels. For example, a 1080 px screen gives 885 px,
        // since 885.6 is cut down.
        val take82PercentWidth = (screenWidth * 0.82).toInt()

        // Set width to 82% for spam chart container
        mBinding?.constraintSpamChart?.let { container ->
            val layoutParams = container.layoutParams
            layoutParams.width = take82PercentWidth
            container.layoutParams = layoutParams
        }

        // Set width to 82% for scam chart container
        mBinding?.constraintScamChart?.let { container ->
            val layoutParams = container.layoutParams
            layoutParams.width = take82PercentWidth
            container.layoutParams = layoutParams
        }
    }

    /**
     * Load call/SMS data from database for the specified time period
     */
    private fun setBindingData(period: Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is still attached
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping binding data update")
                    return@launch
                }

                // Get current date/time info based on period
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                // Get counts based on the selected period
                val scamVoiceCount = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayScamVoiceCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekScamVoiceCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthScamVoiceCount().first()
                    }

                    else -> 0
                }

                val scamVideoCount = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayScamVideoCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekScamVideoCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthScamVideoCount().first()
                    }

                    else -> 0
                }

                val spamVoiceCount = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodaySpamVoiceCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekSpamVoiceCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthSpamVoiceCount().first()
                    }

                    else -> 0
                }

                val spamVideoCount = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodaySpamVideoCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekSpamVideoCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthSpamVideoCount().first()
                    }

                    else -> 0
                }

                val reportedCalls = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayReportedCallsCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekReportedCallsCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthReportedCallsCount().first()
                    }

                    else -> 0
                }

                // Get feedback count based on selected period
                val feedbackCount = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayFeedbackCount(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekFeedbackCount().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthFeedbackCount().first()
                    }

                    else -> 0
                }

                // Only update UI if fragment is still attached
                if (isAdded && context != null) {
                        // feedbackCount and reportedCalls are used only in this all-zero test and
                        // are not displayed. Even when everything is zero, the data container
                        // below is still made visible.
                        if (feedbackCount == 0 && reportedCalls == 0 && spamVoiceCount == 0 && spamVideoCount == 0 && scamVoiceCount == 0 && scamVideoCount == 0) {
                            // Delay empty state height setting
                            binding.root.postDelayed({
                                if (!isAdded || context == null) return@postDelayed
                                setFixedContainerHeights(150)
                            }, 400)
                        }

                    binding.constraintData.visibility = View.VISIBLE
                    binding.layoutEmptyData.constraintEmptyData.visibility = View.GONE

                    // Set resource images and text for each card
                    setResourcesImages()

                    // Update the UI based on period
                    mBinding?.layoutScamFlag?.tvPeriodCount?.text = scamVoiceCount.toString()
                    mBinding?.layoutSpamFlag?.tvPeriodCount?.text = scamVideoCount.toString()
                    mBinding?.layoutReports?.tvPeriodCount?.text = spamVoiceCount.toString()
                    mBinding?.layoutLabel?.tvPeriodCount?.text = spamVideoCount.toString()

                } else {
                    TraceUtils.logE(
                        TAG,
                        "Fragment detached during data processing, skipping UI update"
                    )
                }
            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error getting today's counts: ${e.message}")
                // Default values in case of error
                // Only update UI if fragment is still attached
                if (isAdded && context != null) {
                    // On any query failure, all four tiles fall back to "0" instead of keeping
                    // stale text.
                    mBinding?.layoutScamFlag?.tvPeriodCount?.text = "0"
                    mBinding?.layoutSpamFlag?.tvPeriodCount?.text = "0"
                    mBinding?.layoutReports?.tvPeriodCount?.text = "0"
                    mBinding?.layoutLabel?.tvPeriodCount?.text = "0"
                }
            }
        }
    }

    private fun setResourcesImages(){
        // Set images
        mBinding?.layoutScamFlag?.imgPeriod?.setImageResource(R.drawable.ic_spam_voice_call)
        mBinding?.layoutSpamFlag?.imgPeriod?.setImageResource(R.drawable.ic_spam_video_call)
        mBinding?.layoutReports?.imgPeriod?.setImageResource(R.drawable.ic_spam_voice_yellow)
        mBinding?.layoutLabel?.imgPeriod?.setImageResource(R.drawable.ic_spam_video_yellow)

        // Set labels
        mBinding?.layoutScamFlag?.tvSummaryLabel?.text = context?.getString(R.string.svcf_sdk)
        mBinding?.layoutSpamFlag?.tvSummaryLabel?.text = context?.getString(R.string.svicf_sdk)
        mBinding?.layoutReports?.tvSummaryLabel?.text = context?.getString(R.string.spvcf_sdk)
        mBinding?.layoutLabel?.tvSummaryLabel?.text = context?.getString(R.string.spvicf_sdk)
    }

    /**
     * Analyze call records to find peak activity hours (full 24-hour range)
     * Scam peak time (1) = hour with most incidents for scam category
     * Spam peak time (2) = hour with most incidents for spam category
     */
    private fun analyzePeakHours(period: Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is still attached
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping peak hours analysis")
                    return@launch
                }

                // Get current date
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                // Get all data for the selected period (same logic as setBindingData)
                val allCalls = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayCalls(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekCalls().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthCalls().first()
                    }

                    else -> emptyList()
                }

                // With no calls in the period, both peak labels show the template text unaltered,
                // and no height update is sent to the parent.
                if (allCalls.isEmpty()) {
                    if (isAdded && context != null) {
                        mBinding?.tvScamPeak?.text = getString(R.string.pgpaabsc)
                        mBinding?.tvSpamPeak?.text = getString(R.string.pgpaabsc)
                    }
                    return@launch
                }

                // Group calls by hour and category (all 24 hours)
                val hourCategoryStats = mutableMapOf<Int, MutableMap<Int, Int>>() // hour -> category -> count

                // Initialize all 24 hours
                for (hour in 0..23) {
                    // Every hour 0..23 is seeded for categories 1 and 2. This gives findPeakHours
                    // all 24 keys and lets out-of-range hours be skipped by lookup.
                    hourCategoryStats[hour] = mutableMapOf(
                        1 to 0,  // Scam calls
                        2 to 0   // Spam calls
                    )
                }

                // Count incidents by hour and category
                allCalls.forEach { entity ->
                    try {
                        // Extract hour from timestamp
                        val hour = if (entity.timeStamp.length >= 13) {
                            entity.timeStamp.substring(11, 13).toIntOrNull() ?: 0
                        } else {
                            0
                        }

                        // Count by category (1=scam, 2=spam)
                        if (entity.category in 1..2) {
                            hourCategoryStats[hour]?.let { categoryMap ->
                                categoryMap[entity.category] = (categoryMap[entity.category] ?: 0) + 1
                            }
                        }
                    } catch (e: Exception) {
                        TraceUtils.logE(TAG, "Error processing call record: ${e.message}")
                    }
                }

                // Find peak hour for scam calls
                val scamPeakHours = findPeakHours(hourCategoryStats, 1) // category 1 = scam

                // Find peak hour for spam calls
                val spamPeakHours = findPeakHours(hourCategoryStats, 2) // category 2 = spam

                // findPeakHours returns ties sorted by hour, so the earliest tied hour wins. For
                // example, hours 9 and 14 both at 3 incidents give "09:00".
                scamPeakTime = if(scamPeakHours.isNotEmpty()) {
                    String.format("%02d:00", scamPeakHours.first().first)
                } else {
                    "00:00"
                }
                spamPeakTime = if(spamPeakHours.isNotEmpty()) {
                    String.format("%02d:00", spamPeakHours.first().first)
                } else {
                    "00:00"
                }

                // Update UI
                if (isAdded && context != null) {
                    // Display scam peak time(s)
                    mBinding?.tvScamPeak?.text = if (scamPeakHours.isNotEmpty()) {
                        // The template text is shown with its "00:00" replaced by the computed
                        // hour. If the string resource contains no "00:00", the text appears
                        // unchanged.
                        getString(R.string.pgpaabsc).replace("00:00",
                            scamPeakTime
                        )
                    } else {
                        getString(R.string.pgpaabsc)
                    }

                    // Display spam peak time(s)
                    mBinding?.tvSpamPeak?.text = if (spamPeakHours.isNotEmpty()) {
                        getString(R.string.pgpaabsc).replace("00:00",
                            spamPeakTime
                        )
                    } else {
                        getString(R.string.pgpaabsc)
                    }
                }

                // Update parent height after tvScamPeak and tvSpamPeak are populated
                val handler = android.os.Handler(android.os.Looper.getMainLooper())
                // This Handler is not tied to the lifecycle, so the callback can fire after
                // onDestroyView. The null check on mBinding stops it from touching a destroyed
                // view.
                handler.postDelayed({
                    val currentBinding = mBinding ?: return@postDelayed
                    if (currentBinding.constraintData.visibility == View.VISIBLE) {
                        // The parent receives the measured height of constraintData in pixels, and
                        // "DATA" as the state.
                        updateHeightParent(currentBinding.constraintData.height, "DATA")
                    }
                }, 200)

            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error analyzing peak hours: ${e.message}")
                if (isAdded && context != null) {
                    mBinding?.tvScamPeak?.text = getString(R.string.pgpaabsc)
                    mBinding?.tvSpamPeak?.text = getString(R.string.pgpaabsc)
                }
            }
        }
    }

    /**
     * Find all hours with maximum incidents for given category
     * Returns list of pairs (hour, count) for all hours with the highest count
     */
    private fun findPeakHours(hourCategoryStats: Map<Int, Map<Int, Int>>, category: Int): List<Pair<Int, Int>> {
        // Get hour counts for this category
        val hourCounts = hourCategoryStats.mapValues { (_, categoryMap) ->
            categoryMap[category] ?: 0
        }

        // Find maximum count
        val maxCount = hourCounts.values.maxOrNull() ?: 0

        // No incidents in any hour gives an empty list, which callers turn into "00:00" and the
        // unmodified template.
        if (maxCount == 0) {
            return emptyList() // No incidents for this category
        }

        // Find ALL hours with maximum count
        val peakHours = hourCounts.filter { (_, count) -> count == maxCount }

        // Sort by hour for consistent ordering
        return peakHours.map { (hour, count) -> hour to count }.sortedBy { it.first }
    }

    /**
     * Update line charts with hourly data
     * For each card (spam/scam), shows hourly data points for its respective category
     */
    private fun updateLineChartWithPeakHours(period: Int) {
        lifecycleScope.launch {
            try {
                // Check if fragment is still attached
                if (!isAdded || context == null) {
                    TraceUtils.logE(TAG, "Fragment not attached, skipping line chart update")
                    return@launch
                }

                // Get current date
                val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

                // Get all calls for the selected period
                val todayCalls = when (period) {
                    0 -> {
                        database.scamSpamVOIPDao().getTodayCalls(today).first()
                    }

                    1 -> {
                        database.scamSpamVOIPDao().getThisWeekCalls().first()
                    }

                    2 -> {
                        database.scamSpamVOIPDao().getThisMonthCalls().first()
                    }

                    else -> emptyList()
                }

                TraceUtils.logE(TAG, "[updateLineChartWithPeakHours] Total calls: ${todayCalls.size}")

                // Update both charts with hourly data
                mBinding?.spamLineChart?.let { updateChartWithData(todayCalls, it, isSpam = true) }
                mBinding?.scamLineChart?.let { updateChartWithData(todayCalls, it, isSpam = false) }
                
                // Force equal heights after both charts are updated
                forceEqualContainerHeights()

            } catch (e: Exception) {
                TraceUtils.logE(TAG, "Error updating line charts: ${e.message}")
                if (isAdded && context != null) {
                    // Show empty states
                    mBinding?.constraintEmptySpam?.visibility = View.VISIBLE
                    mBinding?.spamLineChart?.visibility = View.GONE
                    mBinding?.constraintEmptyScam?.visibility = View.VISIBLE
                    mBinding?.scamLineChart?.visibility = View.GONE
                    
                    // Set proper heights
                    forceEqualContainerHeights()
                }
            }
        }
    }

    /**
     * Helper function to update individual chart with hourly data
     * Shows data points for all 24 hours (00:00 to 23:59)
     */
    private fun updateChartWithData(todayCalls: List<ScamSpamVOIPEntity>, chart: SimpleLineChartView, isSpam: Boolean) {
        // Category 2 is spam and 1 is scam, the same codes used in analyzePeakHours.
        val category = if (isSpam) 2 else 1  // 2=spam, 1=scam
        val categoryName = if (isSpam) "Spam" else "Scam"

        TraceUtils.logE(TAG, "[updateChartWithData] Called for $categoryName, todayCalls.size=${todayCalls.size}")

        // Count calls by hour for this specific category
        val hourCounts = mutableMapOf<Int, Int>()
        // Initialize all 24 hours with 0
        for (hour in 0..23) {
            hourCounts[hour] = 0
        }

        todayCalls.forEach { entity ->
            try {
                // Only count this specific category
                if (entity.category == category) {
                    // Same hour extraction as in analyzePeakHours. A parsed value above 23 adds an
                    // extra key, but only keys 0..23 are copied into the data points, so it never
                    // shows on the chart.
                    val hour = if (entity.timeStamp.length >= 13) {
                        entity.timeStamp.substring(11, 13).toIntOrNull() ?: 0
                    } else {
                        0
                    }
                    hourCounts[hour] = (hourCounts[hour] ?: 0) + 1
                }
            } catch (e: Exception) {
                TraceUtils.logE(CHART_TAG, "Error processing $categoryName call record: ${e.message}")
            }
        }

        // Check if this chart has any data for its specific category
        val hasDataForCategory = hourCounts.values.any { it > 0 }
        TraceUtils.logE(TAG, "[updateChartWithData] $categoryName - hasDataForCategory: $hasDataForCategory")

        if (!hasDataForCategory) {
            TraceUtils.logE(TAG, "[updateChartWithData] Showing empty state for $categoryName")
            // No data for this category - show empty state and set proper height
            val container = if (isSpam) mBinding?.constraintScamChart else mBinding?.constraintSpamChart
            // Height is 0 until the first layout pass, so 150 dp converted to px is used in that
            // case.
            val containerHeight = if (container != null && container.height > 0) {
                container.height
            } else {
                // Fallback height if container hasn't been measured yet
                (150 * resources.displayMetrics.density).toInt()
            }
            
            TraceUtils.logE(TAG, "[updateChartWithData] Setting empty state height to: $containerHeight")
            
            if (isSpam) {
                mBinding?.spamLineChart?.visibility = View.GONE
                mBinding?.tvSpamPeak?.visibility = View.GONE
                mBinding?.constraintEmptySpam?.visibility = View.VISIBLE
                // Set the height of the empty state to match container
                mBinding?.constraintEmptySpam?.let { emptyState ->
                    val params = emptyState.layoutParams
                    params.height = containerHeight
                    emptyState.layoutParams = params
                    emptyState.requestLayout()
                }
                // Also force container height
                mBinding?.constraintSpamChart?.let { spamContainer ->
                    val params = spamContainer.layoutParams
                    params.height = containerHeight
                    spamContainer.layoutParams = params
                    spamContainer.requestLayout()
                }
            } else {
                mBinding?.scamLineChart?.visibility = View.GONE
                mBinding?.tvScamPeak?.visibility = View.GONE
                mBinding?.constraintEmptyScam?.visibility = View.VISIBLE
                // Set the height of the empty state to match container
                mBinding?.constraintEmptyScam?.let { emptyState ->
                    val params = emptyState.layoutParams
                    params.height = containerHeight
                    emptyState.layoutParams = params
                    emptyState.requestLayout()
                }
                // Also force container height
                mBinding?.constraintScamChart?.let { scamContainer ->
                    val params = scamContainer.layoutParams
                    params.height = containerHeight
                    scamContainer.layoutParams = params
                    scamContainer.requestLayout()
                }
            }
        } else {
            TraceUtils.logE(TAG, "[updateChartWithData] Showing chart for $categoryName")
            // This chart has data, reset container height and show chart
            if (isSpam) {
                // Reset spam container to wrap_content
                mBinding?.constraintSpamChart?.let { container ->
                    val params = container.layoutParams
                    // WRAP_CONTENT undoes any fixed height from an earlier empty-state pass, so
                    // the chart decides the container size.
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.layoutParams = params
                }
                mBinding?.constraintEmptySpam?.visibility = View.GONE
                mBinding?.spamLineChart?.visibility = View.VISIBLE
                mBinding?.tvSpamPeak?.visibility = View.VISIBLE
            } else {
                // Reset scam container to wrap_content
                mBinding?.constraintScamChart?.let { container ->
                    val params = container.layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    container.layoutParams = params
                }
                mBinding?.constraintEmptyScam?.visibility = View.GONE
                mBinding?.scamLineChart?.visibility = View.VISIBLE
                mBinding?.tvScamPeak?.visibility = View.VISIBLE
            }
        }

        // Create x-axis labels showing key time points
        val xLabels = listOf("00:00", "06:00", "12:00", "18:00", "23:59")

        // Create data points for all 24 hours + endpoint data point
        val dataPoints = mutableListOf<Float>()

        // Add data for all 24 hours (00:00 to 23:59)
        for (hour in 0..23) {
            val count = hourCounts[hour] ?: 0
            dataPoints.add(count.toFloat())
        }

        // Add an endpoint data point for better visual representation
        // If 23:00 has data, add a point to extend to 23:59
        val lastHourValue = dataPoints.last()
        if (lastHourValue > 0) {
            dataPoints.add(0f)  // Add zero point at the end for endpoint 23:59
        }

        // Calculate dynamic y-axis labels based on incident counts
        val maxValue = dataPoints.maxOrNull() ?: 0f

        // Generate appropriate number of y-axis labels (always includes 0)
        val yLabels = when {
            // If maxValue is 0, show default labels
            maxValue == 0f -> listOf(0, 1, 2)
            // For low values (1-3), use simple increments
            maxValue <= 3f -> listOf(0, 1, 2, 3)
            // For small values (4-5), adjust to show 6 labels for better resolution
            maxValue <= 5f -> listOf(0, 1, 2, 3, 4, 5)
            // For values 6-10, use 0, 2, 4, 6, 8, 10
            maxValue <= 10f -> listOf(0, 2, 4, 6, 8, 10)
            // For larger values, use 6 labels with calculated intervals
            else -> {
                // Six labels at an even step, with the top label never below the maximum because 5
                // × ceil(max / 5) ≥ max. For example, a max of 23 gives step ceil(4.6) = 5, so
                // labels 0, 5, 10, 15, 20, 25. A max of 11 gives step 3, so labels 0 to 15.
                val step = ceil(maxValue.toDouble() / 5.0).toInt()
                (0..5).map { it * step }
            }
        }

        chart.setDataPoints(dataPoints)
        chart.setXLabels(xLabels)
        chart.setYLabels(yLabels)
        // Draw the chart
        chart.invalidate()
    }

    // Force the container heights to be equal using a layout listener
    private fun forceEqualContainerHeights() {
        mBinding?.let { binding ->
            val spamChart = binding.constraintSpamChart
            val scamChart = binding.constraintScamChart

            // Force layout and then equalize heights
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself on the first callback, so each call to
                    // forceEqualContainerHeights acts on exactly one layout pass.
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    
                    val spamHeight = spamChart.height
                    val scamHeight = scamChart.height
                    // Both containers take the spam container's height as their width and height,
                    // so they end up square and the scam height is discarded. The retry path below
                    // differs: it uses the larger of the two heights and leaves width alone.
                    val squareHeight = spamHeight
                    
                    TraceUtils.logE(TAG, "[forceEqualContainerHeights] spamHeight: $spamHeight, scamHeight: $scamHeight")
                    
                    // Make sure both have valid heights
                    if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                        // Force both containers to SQUARE dimensions
                        val layoutParamsSpam = spamChart.layoutParams
                        layoutParamsSpam.width = squareHeight
                        layoutParamsSpam.height = squareHeight
                        spamChart.layoutParams = layoutParamsSpam
                        val layoutParamsScam = scamChart.layoutParams
                        layoutParamsScam.width = squareHeight
                        layoutParamsScam.height = squareHeight
                        scamChart.layoutParams = layoutParamsScam
                        // MATCH heights for empty states
                        binding.constraintEmptySpam.let { emptyState ->
                            val params = emptyState.layoutParams
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT
                            emptyState.layoutParams = params
                        }
                        
                        binding.constraintEmptyScam.let { emptyState ->
                            val params = emptyState.layoutParams
                            params.height = ViewGroup.LayoutParams.MATCH_PARENT
                            emptyState.layoutParams = params
                        }
                        
                        binding.root.requestLayout()
                        TraceUtils.logE(TAG, "[forceEqualContainerHeights] Forced both to SQUARE: $squareHeight (using spam height)")
                    } else {
                        TraceUtils.logE(TAG, "[forceEqualContainerHeights] Heights already equal or invalid: spam=$spamHeight, scam=$scamHeight")
                    }
                    
                    // If heights are 0 or still not equal, retry after a short delay
                    if (spamHeight <= 0 || scamHeight <= 0 || spamHeight != scamHeight) {
                        view?.rootView?.postDelayed({
                            if (isAdded && context != null) {
                                retryHeightMatching()
                            }
                        }, 100)
                    }
                }
            })
        }
    }
    
    // Retry height matching once the layout has been measured
    fun retryHeightMatching() {
        val spamChart = mBinding?.constraintSpamChart ?: return
        val scamChart = mBinding?.constraintScamChart ?: return
        
        val spamHeight = spamChart.height
        val scamHeight = scamChart.height
        
        TraceUtils.logE(TAG, "[retryHeightMatching] Retry - spam: $spamHeight, scam: $scamHeight")
        
        // The else branch also runs when both heights are valid and already equal. In that case
        // they are still replaced by the 280 dp fixed height.
        if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
            // Use the larger height and apply to both
            val targetHeight = maxOf(spamHeight, scamHeight)
            
            // Apply the target height to both containers
            val layoutParamsSpam = spamChart.layoutParams
            layoutParamsSpam.height = targetHeight
            spamChart.layoutParams = layoutParamsSpam
            val layoutParamsScam = scamChart.layoutParams
            layoutParamsScam.height = targetHeight
            scamChart.layoutParams = layoutParamsScam
            
            // MATCH heights for empty states
            mBinding?.constraintEmptySpam?.let { emptyState ->
                val params = emptyState.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                emptyState.layoutParams = params
            }
            
            mBinding?.constraintEmptyScam?.let { emptyState ->
                val params = emptyState.layoutParams
                params.height = ViewGroup.LayoutParams.MATCH_PARENT
                emptyState.layoutParams = params
            }
            
            binding.root.requestLayout()
            TraceUtils.logE(TAG, "[retryHeightMatching] Success - forced to: $targetHeight")
        } else {
            TraceUtils.logE(TAG, "[retryHeightMatching] Failed - heights still invalid")
            // Set a reasonable default height as last resort
            setFixedContainerHeights(280)
        }
    }

    /**
     * Update parent container height based on current fragment state
     */
    private fun updateHeightParent(fragmentHeight: Int, dataState: String) {
        // This does nothing unless the parent fragment implements HeightCallback. A null tag is
        // sent as an empty string.
        val parentCallback = parentFragment as? HeightCallback
        parentCallback?.onSummaryPeriodHeight(
            fragmentHeight = fragmentHeight,
            fragmentTag = this.tag ?: "",
            dataState = dataState
        )
    }

    override fun onPause() {
        // The instrumentation callback runs before super in each of these lifecycle overrides.
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
    }

    override fun onStart() {
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }
}
