/*
 * Shows an SMS spam and scam digest for one time window, chosen from the "period" argument, and
 * reports its own height to a parent fragment that implements HeightCallback. onCreate resolves
 * the window, and onViewCreated sizes the chart containers, shows a shimmer and requests the
 * digest through the view model. The success callback fills the counts, donut chart, category
 * labels and two hourly line charts, and then equalizes the line-chart container heights. That
 * equalizing runs in stages: a one-shot layout listener, one delayed retry, and finally fixed
 * heights. The binding is cleared in onDestroyView, so every delayed or asynchronous step reaches
 * views through mBinding? and most also check isAdded before touching resources or the parent.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.dialogs.SMSViewAllDialog
import com.selvifen.antispamlib.callmonitor.modules.smssummary.model.SmsDigestResponse
import com.selvifen.antispamlib.callmonitor.network.IDataHandler
import com.selvifen.antispamlib.callmonitor.network.response.APIOnError
import com.selvifen.antispamlib.callmonitor.ui.summary.custom.SimpleLineChartView
import com.selvifen.antispamlib.callmonitor.ui.summary.viewModal.SSMSSummaryViewModel
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentSmsPeriodBinding
import androidx.fragment.app.Fragment
import kotlin.math.ceil

/**
 * Expected to be hosted as a child fragment, because height updates reach parentFragment only when
 * that parent implements HeightCallback.
 */
class SMSPeriodFragment : Fragment() {

    companion object {
        /**
         * Used as the log tag and passed to nothing else.
         */
        const val TAG = "SMSPeriodFragment"
    }

    /**
     * Built in onCreate from the activity's application and not through a provider, so each
     * fragment instance gets its own view model; it is lateinit and must not be used before
     * onCreate.
     */
    lateinit var smsSummaryViewModel: SSMSSummaryViewModel
    /**
     * Raw "period" argument: 0 selects today, 1 selects week, and any other value selects month.
     */
    var period = 0
    /**
     * Sent as the time_window value of the request; it stays "month" when the fragment has no
     * arguments bundle at all.
     */
    var periodWise = "month"

    /**
     * Set in onCreateView and cleared in onDestroyView; network and posted callbacks read it with
     * ?. so they do nothing once the view is gone.
     */
    var mBinding: FragmentSmsPeriodBinding? = null
    /**
     * Throws if read while mBinding is null, so it suits only code that runs between onCreateView
     * and onDestroyView.
     */
    private val binding get() = mBinding!!
    /**
     * Holds the last successful result for the view-all dialog; it stays null when the result
     * could not be cast, and the click then does nothing.
     */
    var smsDigestResponse: SmsDigestResponse? = null


    /**
     * The parent gets a pixel height and this fragment's tag; from this class, dataState is always
     * "DATA".
     */
    interface HeightCallback {
        fun onSMSPeriodHeight(fragmentHeight: Int, fragmentTag: String, dataState: String)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created before the arguments are read; the request itself waits until onViewCreated.
        smsSummaryViewModel = SSMSSummaryViewModel(requireActivity().application)
        arguments?.let {
            period = it.getInt("period", 0)

            // For example, period 2 or -1 both give "month", and a missing key defaults to 0,
            // which gives "today".
            periodWise = when (period) {
                0 -> "today"
                1 -> "week"
                else -> "month"
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSmsPeriodBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TraceUtils.logE(TAG, "SMSPeriodFragment onViewCreated - period: $period")

        // The empty placeholders fill the height of their chart containers, so an empty state
        // keeps the container's size.
        mBinding?.constraintEmptySpam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
        mBinding?.constraintEmptyScam?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        // Widths are set before any data arrives, so the later height matching measures containers
        // that already have their final width.
        adjustChartWidths()

        // The shimmer is shown before the request starts, so a hide triggered by the response
        // cannot be overwritten by a later show.
        showShimmerEffect()
        callSMSDigestAPI()
        setResourcesImages()
        setClickListener()
    }

    private fun setClickListener() {
        mBinding?.let {
            // The dialog opens only after a response has been stored; taps made before that are
            // ignored.
            it.constraintViewAll?.setOnClickListener {
                smsDigestResponse?.let { apiResponse ->
                    SMSViewAllDialog.newInstance(apiResponse)
                        .show(childFragmentManager, "SMSViewAllDialogue")
                }
            }
        }
    }

    /**
     * INVISIBLE keeps the chart areas' layout space during loading, while the flag cards and data
     * block are collapsed with GONE.
     */
    private fun showShimmerEffect() {
        mBinding?.apply {
            constraintDonutChart.visibility = View.INVISIBLE
            horizontalChartScroll.visibility = View.INVISIBLE

            constraintScamFlag.visibility = View.GONE
            constraintSpamFlag.visibility = View.GONE
            shimmerSmsFlag.visibility = View.VISIBLE
            constraintData?.visibility = View.GONE

            shimmerSmsFlag.startShimmer()
        }
    }

    /**
     * The donut chart collapses when there are no scams, e.g. scamCount 0 hides it while the line
     * charts still show.
     */
    private fun hideShimmerEffect(scamCount: Int) {
        mBinding?.apply {
            if (scamCount > 0) {
                constraintDonutChart.visibility = View.VISIBLE
            } else {
                constraintDonutChart.visibility = View.GONE
            }
            horizontalChartScroll.visibility = View.VISIBLE

            constraintScamFlag.visibility = View.VISIBLE
            constraintSpamFlag.visibility = View.VISIBLE
            shimmerSmsFlag.visibility = View.GONE
            constraintData?.visibility = View.VISIBLE

            shimmerSmsFlag.stopShimmer()
        }
    }

    /**
     * Used on the null and error paths; it leaves the data sections hidden, and the callers show
     * the empty layout instead.
     */
    private fun hideOnlyShimmerEffect() {
        mBinding?.apply {
            shimmerSmsFlag.visibility = View.GONE
            shimmerSmsFlag.stopShimmer()
        }
    }

    private fun adjustChartWidths() {
        // Example: a 1080 px wide screen gives 1080 * 0.82 = 885.6, which truncates to 885 px for
        // each chart container.
        val screenWidth = resources.displayMetrics.widthPixels
        val targetWidth = (screenWidth * 0.82).toInt()
        mBinding?.let { binding ->
            // Spam Line Chart Container
            binding.constraintSpamChart?.let { container ->
                val params = container.layoutParams
                params.width = targetWidth
                container.layoutParams = params
            }

            // Scam Line Chart Container
            binding.constraintScamChart?.let { container ->
                val params = container.layoutParams
                params.width = targetWidth
                container.layoutParams = params
            }
        }
    }

    private fun updateLineCharts(
        spamCount: Double?,
        spamByHour: Map<String, Int>?,
        scamCount: Double?,
        scamByHour: Map<String, Int>?
    ) {
        // A null map and an empty map both count as no data.
        val spamDataEmpty = spamByHour.isNullOrEmpty()
        val scamDataEmpty = scamByHour.isNullOrEmpty()


        mBinding?.let { binding ->
            when {
                // A zero count shows the empty state even if the hourly map has entries; a null
                // count falls through to the map check.
                spamCount == 0.0 -> {
                    binding.constraintEmptySpam.visibility = View.VISIBLE
                    binding.spamLineChart.visibility = View.GONE
                }

                spamDataEmpty -> {
                    binding.constraintEmptySpam.visibility = View.VISIBLE
                    binding.spamLineChart.visibility = View.GONE
                }

                else -> {
                    binding.constraintEmptySpam.visibility = View.GONE
                    binding.spamLineChart.visibility = View.VISIBLE
                }
            }

            when {
                scamCount == 0.0 -> {
                    binding.constraintEmptyScam.visibility = View.VISIBLE
                    binding.scamLineChart.visibility = View.GONE
                }

                scamDataEmpty -> {
                    binding.constraintEmptyScam.visibility = View.VISIBLE
                    binding.scamLineChart.visibility = View.GONE
                }

                else -> {
                    binding.constraintEmptyScam.visibility = View.GONE
                    binding.scamLineChart.visibility = View.VISIBLE
                }
            }
        }
        // Five evenly spaced hour labels shared by both charts.
        val xLabels = listOf("00:00", "06:00", "12:00", "18:00", "23:59")

        // Data is pushed only to a visible chart; a hidden chart keeps whatever points it held
        // before.
        if (!spamDataEmpty) {
            mBinding?.spamLineChart?.let { spamLineChart ->
                updateSingleLineChart(spamLineChart, spamByHour, xLabels)
            }
        }

        if (!scamDataEmpty) {
            mBinding?.scamLineChart?.let { scamLineChart ->
                updateSingleLineChart(scamLineChart, scamByHour, xLabels)
            }
        }
        // Runs after the visibility switches above, so the measured heights reflect chart versus
        // empty-state content.
        forceEqualContainerHeights()
    }

    private fun updateSingleLineChart(
        chart: SimpleLineChartView,
        hourlyData: Map<String, Int>?,
        xLabels: List<String>
    ) {
        // A null map gets the same placeholder series as setEmptyChartData draws.
        if (hourlyData == null) {
            setEmptyChartData(chart)
            return
        }

        // Keys are hour strings "0" to "23"; missing hours become 0, e.g. {"9": 3} puts 3f at
        // index 9 and zeros elsewhere.
        val dataPoints = (0 until 24).map { hour ->
            hourlyData[hour.toString()]?.toFloat() ?: 0f
        }.toMutableList()

        // When the last hour is nonzero, a trailing 0 is appended, making 25 points so the line
        // ends back at zero.
        val lastHourValue = dataPoints[23]
        if (lastHourValue > 0f) {
            dataPoints.add(0f)
        }

        // The list always has at least 24 entries, so maxOrNull does not return null here.
        val maxValue = dataPoints.maxOrNull() ?: 0f
        // Examples: max 4 gives 0..5; max 12 gives a step of ceil(2.4) = 3, which gives 0, 3, 6,
        // 9, 12, 15.
        val yLabels = when {
            maxValue == 0f -> listOf(0, 1, 2)
            maxValue <= 3f -> listOf(0, 1, 2, 3)
            maxValue <= 5f -> listOf(0, 1, 2, 3, 4, 5)
            maxValue <= 10f -> listOf(0, 2, 4, 6, 8, 10)
            else -> {
                val step = ceil(maxValue / 5.0).toInt()
                (0..5).map { it * step }
            }
        }

        // All three setters run before invalidate, so the chart redraws once with consistent data
        // and labels.
        chart.setDataPoints(dataPoints)
        chart.setXLabels(xLabels)
        chart.setYLabels(yLabels)
        chart.invalidate()
    }


    private fun setEmptyChartData(chart: SimpleLineChartView) {
        // Six zero points are matched by six x labels, and the last label is blank.
        chart.setDataPoints(listOf(0f, 0f, 0f, 0f, 0f, 0f))
        chart.setXLabels(
            listOf(
                "00:00",
                "06:00",
                "12:00",
                "18:00",
                "23:59",
                ""
            )
        )
        chart.setYLabels(listOf(0, 1, 2, 3, 4))
        chart.invalidate()
    }


    /**
     * Static icons and labels for the scam and spam summary cards; they do not depend on the
     * response.
     */
    private fun setResourcesImages() {
        mBinding?.layoutScamFlag?.imgPeriod?.setImageResource(R.drawable.ic_period_shield_sdk)
        mBinding?.layoutSpamFlag?.imgPeriod?.setImageResource(R.drawable.ic_period_maybe_sdk)
        mBinding?.layoutScamFlag?.tvSummaryLabel?.text = context?.getString(R.string.pgsscsf_sdk)
        mBinding?.layoutSpamFlag?.tvSummaryLabel?.text = context?.getString(R.string.pgsspsf)
    }


    private fun callSMSDigestAPI() {
        // For example, period 1 produces {"time_window": "week"}.
        val requestJson = """{"time_window": "$periodWise"}"""
        // Resolved while the fragment is attached in onViewCreated, so requireContext does not
        // throw here.
        val mContext = requireContext()
        smsSummaryViewModel.fetchSmsDigest(
            mContext,
            "smsDigest",
            requestJson,
            object : IDataHandler {
                // Success with a null payload takes the fixed-height empty path; any other payload
                // fills the data views.
                override fun onDataSuccess(aRequestId: Int, aResults: Any?, aRequestUrl: String) {
                    var passHeight = 0
                    if (aResults != null) {
                        // A payload of another type makes this null; the code below then shows
                        // zeros instead of the empty layout.
                        val smsDigest = aResults as? SmsDigestResponse
                        smsDigestResponse = smsDigest
                        var scamTotalCount = 0
                        var spamTotalCount = 0
                        val data = smsDigest?.data


                        // Counts arrive as Doubles and are truncated, e.g. 7.9 becomes 7; a
                        // missing count becomes 0.
                        scamTotalCount = data?.scam_count?.toInt() ?: 0
                        spamTotalCount = data?.spam_count?.toInt() ?: 0
                        // The scam count is the base for all category percentages below.
                        val totalCount = data?.scam_count?.toInt() ?: 0
                        mBinding?.constraintData?.visibility = View.VISIBLE
                        mBinding?.layoutEmptyData?.constraintEmptyData?.visibility = View.GONE


                        mBinding?.layoutScamFlag?.tvPeriodCount?.text =
                            scamTotalCount.toString()
                        mBinding?.layoutSpamFlag?.tvPeriodCount?.text =
                            spamTotalCount.toString()
                        mBinding?.tvCenterScam?.text = scamTotalCount.toString()

                        // Takes the four largest categories as percentages of the scam count, e.g.
                        // scam_count 20 with categories 10, 6 and 4 gives 50, 30 and 20; zero
                        // slices are dropped and the colors are trimmed to match, and the donut
                        // keeps its earlier values when nothing is left.
                        mBinding?.donutChart?.let { donutChart ->
                            val topCategories = data?.scam_categories?.entries
                                ?.sortedByDescending { it.value }
                                ?.take(4)
                                ?.map { it.value.toFloat() } ?: emptyList()
                            val percentages = topCategories.map { (it / totalCount) * 100 }
                                .filter { it > 0 }

                            if (percentages.isNotEmpty()) {
                                donutChart.values = percentages

                                donutChart.colors = (
                                    listOf(
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.chart_bank_fraud_sdk
                                        ),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.chart_delivery_sdk
                                        ),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.chart_lottery_scam_sdk
                                        ),
                                        ContextCompat.getColor(
                                            requireContext(),
                                            R.color.chart_others_sdk
                                        )
                                    ).take(percentages.size)
                                )
                                donutChart.invalidate()
                            }
                        }

                        // The text views are listed in rank order, matching the sorted categories
                        // below.
                        val scamTextViews = listOf(
                            mBinding?.tvFraundOne,
                            mBinding?.tvFraundTwo,
                            mBinding?.tvFraundThree,
                            mBinding?.tvFraundOthers
                        )

                        // Percentages are truncated integers and become 0 when the scam total is
                        // 0, e.g. 7 of 20 gives 35.
                        val topScamCategories = data?.scam_categories?.entries
                            ?.sortedByDescending { it.value }
                            ?.take(4)
                            ?.map { it.key to (if (totalCount > 0) ((it.value.toFloat() / totalCount) * 100).toInt() else 0) }
                            ?: emptyList()


                        // Ranks that have no category keep the view's current title with its
                        // bracketed suffix stripped, e.g. "Lottery (12%)" becomes "Lottery (0%)".
                        scamTextViews.forEachIndexed { index, textView ->
                            if (textView != null) {
                                val category = topScamCategories.getOrNull(index)
                                if (category != null) {
                                    val (categoryName, percentage) = category
                                    textView.text = "$categoryName ($percentage%)"
                                } else {
                                    val baseTitle =
                                        textView.text.toString().substringBefore("(").trim()
                                    textView.text = "$baseTitle (0%)"
                                }
                            }
                        }

                        // The line charts get the raw nullable values, and their empty states are
                        // decided there.
                        updateLineCharts(
                            data?.spam_count,
                            data?.spam_by_hour,
                            data?.scam_count,
                            data?.scam_by_hour
                        )
                        // The shimmer is hidden only after every view has been filled, so no
                        // partially filled layout shows.
                        hideShimmerEffect(scamTotalCount)

                        // Height measurement for success path
                        Handler(Looper.getMainLooper()).postDelayed({
                            // The 300 ms delay lets layout run so that constraintData has a
                            // measured height; the fragment may be detached by then, hence the
                            // check.
                            if (isAdded && context != null) {
                                mBinding?.constraintData?.let { constraintView ->
                                    passHeight = constraintView.height
                                    updateHeightParent(passHeight)
                                }
                            }
                        }, 300)
                        TraceUtils.logE(TAG, " SMS API SUCCESS PassHeight $data")
                    } else {
                        // Null response path - Use fixed height
                        Handler(Looper.getMainLooper()).postDelayed({
                            if (isAdded && context != null) {
                                // 60% of the screen height, e.g. 2400 px gives 1440 px, used both
                                // for this root and for the parent.
                                val newHeight = (resources.displayMetrics.heightPixels * 0.60).toInt()
                                mBinding?.root?.layoutParams?.height = newHeight
                                updateHeightParent(
                                    (requireActivity().resources.displayMetrics.heightPixels * 0.60).toInt()
                                )
                                // The data block is replaced by the empty layout, because there is
                                // nothing to show.
                                mBinding?.constraintData?.visibility = View.GONE
                                mBinding?.layoutEmptyData?.constraintEmptyData?.visibility =
                                    View.VISIBLE
                            }
                        }, 200)
                        // The shimmer hides at once, while the height and empty state apply 200 ms
                        // later.
                        hideOnlyShimmerEffect()
                    }
                }


                // An expired session is handled exactly like any other error.
                override fun onSessionExpired(aOnError: APIOnError) {
                    TraceUtils.logE("onSessionExpired", "session is expired")
                    onDataError(aOnError)
                }

                // Unlike the null-response path, this applies the fixed height and empty layout
                // immediately, without a delay.
                override fun onDataError(aOnError: APIOnError) {
                    hideOnlyShimmerEffect()
                    TraceUtils.logE(TAG, " SMS API ERROR $aOnError")
                    // Failure path - Use fixed height
                    if (isAdded && context != null) {
                        val newHeight2 = (resources.displayMetrics.heightPixels * 0.60).toInt()
                        mBinding?.root?.layoutParams?.height = newHeight2
                        updateHeightParent(
                            (requireActivity().resources.displayMetrics.heightPixels * 0.60).toInt()
                        )
                        mBinding?.constraintData?.visibility = View.GONE
                        mBinding?.layoutEmptyData?.constraintEmptyData?.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Example: containers measured at 180 and 220 px are both set to 220; equal heights are left
     * alone, and a zero height schedules one retry 300 ms later.
     */
    private fun forceEqualContainerHeights() {
        mBinding?.let { binding ->
            val spamContainer = binding.constraintSpamChart ?: return
            val scamContainer = binding.constraintScamChart ?: return

            // Use ViewTreeObserver to get accurate measurements after layout is complete
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Remove listener to prevent multiple calls
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Layout can complete after the fragment is detached, so nothing is measured
                    // then.
                    if (!isAdded || context == null) return

                    // Measure the actual content heights
                    val spamHeight = spamContainer.height
                    val scamHeight = scamContainer.height

                    TraceUtils.logE(
                        TAG,
                        "[forceEqualContainerHeights] After layout - spam: $spamHeight, scam: $scamHeight"
                    )

                    // Both heights must be positive, because a zero means the container is not
                    // laid out yet.
                    if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                        val targetHeight = maxOf(spamHeight, scamHeight)

                        // Set both containers to the same height
                        spamContainer.layoutParams = spamContainer.layoutParams.apply {
                            height = targetHeight
                        }

                        scamContainer.layoutParams = scamContainer.layoutParams.apply {
                            height = targetHeight
                        }

                        // Also update the empty containers to match
                        binding.constraintEmptySpam.layoutParams =
                            binding.constraintEmptySpam.layoutParams.apply {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        binding.constraintEmptyScam.layoutParams =
                            binding.constraintEmptyScam.layoutParams.apply {
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }

                        // Force layout update
                        binding.root.requestLayout()

                        TraceUtils.logE(
                            TAG,
                            "[forceEqualContainerHeights] Successfully forced both to height: $targetHeight"
                        )
                    } else if (spamHeight == 0 || scamHeight == 0) {
                        // If measurements are still 0, try again after a delay
                        binding.root.postDelayed({
                            // The delayed retry can fire after the fragment leaves, so it is
                            // skipped then.
                            if (!isAdded || context == null) {
                                return@postDelayed
                            }
                            retryHeightMatching()
                        }, 300)
                    }
                }
            })
        }
    }


    /**
     * Second and last attempt: a mismatch is equalized as before, while a height still at zero or
     * below falls back to fixed heights.
     */
    private fun retryHeightMatching() {
        mBinding?.let { binding ->
            val spamContainer = binding.constraintSpamChart ?: return
            val scamContainer = binding.constraintScamChart ?: return

            val spamHeight = spamContainer.height
            val scamHeight = scamContainer.height

            TraceUtils.logE(TAG, "[retryHeightMatching] Retry - spam: $spamHeight, scam: $scamHeight")

            // Equal non-zero heights are already matched and are left as they are.
            if (spamHeight > 0 && scamHeight > 0 && spamHeight != scamHeight) {
                // The taller height wins, so neither chart's content is clipped.
                val targetHeight = maxOf(spamHeight, scamHeight)

                spamContainer.layoutParams = spamContainer.layoutParams.apply {
                    height = targetHeight
                }

                scamContainer.layoutParams = scamContainer.layoutParams.apply {
                    height = targetHeight
                }

                // Also update empty containers
                binding.constraintEmptySpam.layoutParams =
                    binding.constraintEmptySpam.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                binding.constraintEmptyScam.layoutParams =
                    binding.constraintEmptyScam.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }

                binding.root.requestLayout()

                TraceUtils.logE(TAG, "[retryHeightMatching] Success - forced to: $targetHeight")
            } else if (spamHeight <= 0 || scamHeight <= 0) {
                TraceUtils.logE(TAG, "[retryHeightMatching] Failed - heights still invalid")
                // As a last resort, set fixed minimum heights
                setFixedContainerHeights()
            }
        }
    }

    /**
     * 150 dp converted with the screen density, e.g. density 2.75 gives 412 px for both chart
     * containers.
     */
    private fun setFixedContainerHeights() {
        mBinding?.let { binding ->
            val fixedHeight = (150 * resources.displayMetrics.density).toInt() // 150dp in px

            listOf(binding.constraintSpamChart, binding.constraintScamChart).forEach { container ->
                container.layoutParams = container.layoutParams.apply {
                    height = fixedHeight
                }
            }

            // Update empty containers too
            binding.constraintEmptySpam.minimumHeight = fixedHeight
            binding.constraintEmptyScam.minimumHeight = fixedHeight

            TraceUtils.logE(
                TAG,
                "[setFixedContainerHeights] Set all containers to height: $fixedHeight px"
            )
        }
    }

    /**
     * The fragment can outlive its view, so the binding is cleared here, and any pending callbacks
     * then find mBinding null.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    /**
     * Public so posted callbacks can call it; the tag becomes "" when the fragment was added
     * without one.
     */
    fun updateHeightParent(height: Int) {
        val parent = parentFragment
        if (parent is HeightCallback) {
            parent.onSMSPeriodHeight(height, tag ?: "", "DATA")
        }
    }
}
