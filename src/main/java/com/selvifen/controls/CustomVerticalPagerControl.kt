/*
 * Shows items in a vertical ViewPager2 that loops. setDataList pads the list with a copy of the
 * last item in front and a copy of the first item at the end, then starts on index 1. A
 * page-change callback then jumps without animation from either copy to the matching real page. A
 * row of bars, one for each real item, marks the selected page, and each refresh of the bars may
 * notify the ICustomUIUpdater, depending on stored preferences. setMiniDashboard switches between
 * a full layout and a compact one that blocks swiping and advances a page every 3 seconds through
 * a main-thread Handler.
 */
package com.selvifen.controls

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.ICustomUIUpdater
import com.selvifen.controls.adapter.PagerAdapter
import com.selvifen.datamodels.VerticalPagerObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ControlVerticalViewPagerBinding

@StabilityInferred(parameters = 0)
class CustomVerticalPagerControl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var mICustomUIUpdater: ICustomUIUpdater? = null
    private var mPageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private lateinit var mBinding: ControlVerticalViewPagerBinding
    private lateinit var pagerAdapter: PagerAdapter
    /**
     * Number of real items, not counting the two wrap-around copies; it sets how many indicator
     * bars are built.
     */
    private var indicatorCount = 0
    /**
     * Adapter index of the trailing copy of the first item, which is the real count + 1 (4 for
     * three items). It keeps its old value when makeCircular fails.
     */
    private var lastPageIndex = 0
    /**
     * Adapter index of the selected page; it starts at 1, the first real item after the leading
     * copy.
     */
    private var mCurrentPosition = 1
    private val mDuration: Long = 3000
    /**
     * Bound to the main looper, so the auto-scroll runnable runs on the UI thread and can move the
     * pager.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    var mClickListener: OnClickListener? = null
    private var isMiniDashboardEnabled = false

    init {
        initView(context)
    }

    fun setCustomUIUpdater(updater: ICustomUIUpdater?) {
        mICustomUIUpdater = updater
    }

    fun setControlClickListener(aClickListener: OnClickListener) {
        mClickListener = aClickListener
    }

    private fun initView(aContext: Context) {
        val layoutInflater = LayoutInflater.from(context)
        mBinding = ControlVerticalViewPagerBinding.inflate(layoutInflater, this, true)

        setupViewPager(aContext)
    }

    private fun setupViewPager(aContext: Context) {
        // Initialize and configure the ViewPager2
        mBinding.viewPager.orientation = ViewPager2.ORIENTATION_VERTICAL
        pagerAdapter = PagerAdapter(aContext)
        // Page clicks come back through onClick and are passed on to mClickListener.
        pagerAdapter.setOnClickListener(this)
        mBinding.viewPager.adapter = pagerAdapter
    }

    private fun setupIndicator() {
        // Cleared first so that repeated setDataList calls do not pile up extra bars.
        mBinding.indicatorLayout.removeAllViews()

        for (i in 0 until indicatorCount) {
            val indicator = createIndicatorView()
            mBinding.indicatorLayout.addView(indicator)
        }
        updateIndicators(0)
    }

    private fun createIndicatorView(): View {
        val indicator = View(context)
        // Each bar is 2dp wide and 8dp tall, with a top margin, and starts with the inactive
        // background.
        val params = LinearLayout.LayoutParams(context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._2dp), context.resources.getDimensionPixelSize(com.selvifen.common.R.dimen._8dp))
        params.setMargins(0, context.resources.getDimensionPixelSize(com.intuit.sdp.R.dimen._2sdp), 0, 0)
        indicator.layoutParams = params
        indicator.background = ContextCompat.getDrawable(context, R.drawable.inactive_indicator_back)
        return indicator
    }

    private fun updateIndicators(currentPosition: Int) {
        // update("0") is sent before the bars are redrawn and update("1") after. Both need the two
        // buy-intro flags cleared, and the second also needs "isBuyExpanded" to be false.
        if (isBuyCoachMarkCompleted()) {
            mICustomUIUpdater?.update("0")
        }

        for (i in 0 until mBinding.indicatorLayout.childCount) {
            val indicator = mBinding.indicatorLayout.getChildAt(i)
            // currentPosition is a 0-based real-item index, not an adapter index.
            if (i == currentPosition) {
                indicator.background = ContextCompat.getDrawable(context, R.drawable.active_indicator_back)
            } else {
                indicator.background = ContextCompat.getDrawable(context, R.drawable.inactive_indicator_back)
            }
        }

        if (isBuyCoachMarkCompleted()) {
            if (!AppPreference.getInstance(context).getBooleanFromStore("isBuyExpanded", false)) {
                mICustomUIUpdater?.update("1")
            }
        }


    }

    fun setDataList(dataList: List<VerticalPagerObject>) {
        indicatorCount = dataList.size
        TraceUtils.logE("arrayList_COUNT", "***SIZE***" + "dataList" + dataList.size)
        // For [A, B, C] the adapter gets [C, A, B, C, A].
        pagerAdapter.setData(makeCircular(dataList))
        pagerAdapter.notifyDataSetChanged()
        // Jumps without animation to index 1, so the first real item shows instead of the leading
        // copy.
        viewPageCurrentItem(1, false)
        // Replaces any earlier callback, so repeated calls do not register duplicates.
        setPageChangeListener(mBinding)
        setupIndicator()
    }

    private fun makeCircular(dataList: List<VerticalPagerObject>): List<VerticalPagerObject> {
        try {
            val list: ArrayList<VerticalPagerObject> = arrayListOf()
            // An empty list makes this index -1 and throws; the catch then returns the list
            // unchanged. A single item gives [A, A, A] with lastPageIndex 2.
            list.add(dataList[dataList.size - 1])
            for (x in dataList) {
                list.add(x)
            }
            list.add(dataList[0])
            lastPageIndex = list.size - 1
            return list
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return dataList
    }

    fun getDataList(): ArrayList<VerticalPagerObject> {
        return pagerAdapter.getItems()
    }

    fun notifyItemChange(aPosition: Int) {
        pagerAdapter.notifyItemChanged(aPosition)
        pagerAdapter.setMiniDashboard(isMiniDashboardEnabled)
    }

    override fun onClick(v: View?) {
        mClickListener?.onClick(v)
    }

    private fun setPageChangeListener(binding: ControlVerticalViewPagerBinding) {
        TraceUtils.logE("Dashboard index:", "setPageChangeListener")
        mPageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                TraceUtils.logE("Dashboard index", "Dashboard index: $position")
                mCurrentPosition = position
                // Maps adapter index to bar index. With [C, A, B, C, A] and lastPageIndex 4,
                // positions 1 and 4 light bar 0, position 0 lights bar 2 (lastPageIndex - 2), and
                // positions 2 and 3 light position - 1.
                if (mCurrentPosition == lastPageIndex) {
                    updateIndicators(0)
                } else if (mCurrentPosition == 1) {
                    updateIndicators(0)
                } else if (mCurrentPosition == 0) {
                    updateIndicators(lastPageIndex - 2)
                } else {
                    updateIndicators(mCurrentPosition - 1)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Runs on every scroll-state change. While the pager rests on a copy, it jumps
                // without animation to the same item in the real range: index 0 goes to
                // lastPageIndex - 1 (3 in the example), and lastPageIndex goes to 1.
                if (mCurrentPosition == 0) {
                    viewPageCurrentItem(lastPageIndex - 1, false)
                }
                if (mCurrentPosition == lastPageIndex) {
                    viewPageCurrentItem(1, false)
                }
            }
        }
        mPageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)
    }

    /**
     * Returns -1 or the real count while the pager still sits on a copy, before the jump.
     */
    fun getCurrentPagePosition(): Int {
        // Subtracting 1 because one mock view is added at the top of the list for the circular viewpager
        return mCurrentPosition - 1
    }

    fun setMiniDashboard(miniDashboardEnabled: Boolean, position: Int, aDummy: String) {
        TraceUtils.logE("Dashboard index:", "setMiniDashboard -->$aDummy")
        // Mini mode turns off swiping, so only auto-scroll changes pages.
        mBinding.viewPager.isUserInputEnabled = !miniDashboardEnabled
        isMiniDashboardEnabled = miniDashboardEnabled
        // The position is stored as given; the pager is not moved to it.
        mCurrentPosition = position
        handleViewpager()
    }

    private fun handleViewpager() {
        try {
            // Pending auto-scroll is cancelled first so that a mode switch leaves at most one
            // runnable queued; only mini mode restarts it.
            stopAutoScrollHandler()
            if (isMiniDashboardEnabled) {
                // Mini mode hides the bars, sets the pager height to 40 through getSizeByViewport
                // and removes padding. Full mode shows the bars, uses height 60 and 12dp padding.
                handleFullMiniDashboard(View.GONE, 40, 0)
                startAutoScrollHandler("handleViewpager")
            } else {
                handleFullMiniDashboard(View.VISIBLE, 60, context.resources.getDimension(com.selvifen.common.R.dimen._12dp).toInt())
            }
            pagerAdapter.setMiniDashboard(isMiniDashboardEnabled)
            // A full rebind, so every page picks up the new mode.
            pagerAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Has the same effect as stopAutoScrollHandler, without the logging.
     */
    fun stopHandler() {
        // Stop the mHandler to prevent further auto-scrolling
        try {
            mHandler.removeCallbacks(runnable)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    fun viewPageCurrentItem(position: Int, smoothScroll: Boolean) {
        TraceUtils.logE("Dashboard index", "viewPageCurrentItem")
        mBinding.viewPager.setCurrentItem(position, smoothScroll)
        // Stored directly rather than waiting for onPageSelected to update it.
        mCurrentPosition = position
    }

    private fun handleFullMiniDashboard(indicatorVisibility: Int, viewpagerHeight: Int, mLayoutPadding: Int) {
        mBinding.indicatorLayout.visibility = indicatorVisibility

        mBinding.viewPager.layoutParams.height = JavaUtils().getSizeByViewport(viewpagerHeight, context)

        mBinding.llVerticalControl.setPadding(mLayoutPadding, mLayoutPadding, mLayoutPadding, mLayoutPadding)
    }

    fun stopAutoScrollHandler() {
        // Stop the mHandler to prevent further auto-scrolling
        try {
            TraceUtils.logE("Dashboard index:", "stopAutoScrollHandler")
            mHandler.removeCallbacks(runnable)
        } catch (e: Exception) {
            TraceUtils.logException(e)
            TraceUtils.logE("Dashboard index:", "stopAutoScrollHandler Exception -->" + e.message)
        }
    }

    fun startAutoScrollHandler(aDummy: String) {
        TraceUtils.logE("Dashboard index:", "startAutoScrollHandler -->$aDummy")
        // Cancels first so that repeated starts keep only one pending runnable.
        stopAutoScrollHandler()
        try {
            mHandler.postDelayed(runnable, mDuration)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private val runnable = object : Runnable {
        override fun run() {
            TraceUtils.logE("Dashboard index:", "run")
            val currentItem = mBinding.viewPager.currentItem
            // On the last adapter index (the trailing copy) it smooth-scrolls back to index 0;
            // otherwise it moves one page down. The page-change callback then handles any landing
            // on a copy.
            if (currentItem == pagerAdapter.itemCount - 1) {
                viewPageCurrentItem(0, true)
            } else {
                viewPageCurrentItem(currentItem + 1, true)
            }
            // Reposts itself every 3000 ms until stopAutoScrollHandler or stopHandler removes it.
            mHandler.postDelayed(this, mDuration)
        }
    }

    private fun isBuyCoachMarkCompleted(): Boolean {
        // True only when the "showbuyintro" and "showbuylistintro" flags, both keyed by user type,
        // are stored as false; a missing key counts as true. The context is cast to BaseActivity,
        // so this needs an activity of that type.
        return !(AppPreference.getInstance(context)
            .getBooleanFromStore("showbuyintro" + (context as BaseActivity).mUserType, true) == true || (
                AppPreference.getInstance(
                    context
                ).getBooleanFromStore("showbuylistintro" + (context as BaseActivity).mUserType, true) == true
                ))
    }
}
