/*
 * Shows call summary data under three tabs, one per period (Today, Week and Month in the existing
 * comments), and puts a child SummaryPeriodFragment for each period into frameLayoutPeriod under
 * the tags call_today, call_week and call_month. Tab changes come either from the
 * "subCategoryTabPosition" argument, which is applied once when the fragment becomes visible, or
 * from tab callbacks, and both paths end in showFragment. The flags isFirstSelection,
 * isUserInteraction and isFragmentResumed decide whether a tab selection is logged as a user
 * click. Height reports from a child fragment are passed up to the parent fragment with the tab
 * strip's height added.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment.SummaryPeriodFragment
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentCallSummaryBinding
import com.google.android.material.tabs.TabLayout

class CallSummaryFragment : Fragment(), TabItemClickListener,
    SummaryPeriodFragment.HeightCallback {

    companion object {
        const val TAG = "CallSummaryFragmentNew"
    }


    private var mBinding: FragmentCallSummaryBinding? = null
    /**
     * Non-null accessor that throws if the binding has not been inflated yet. Paths that may run
     * before onCreateView use mBinding?. instead.
     */
    private val mBinder get() = mBinding!!

    /**
     * Tab index 0..2 currently shown. It is the fallback when no position argument is pending.
     */
    private var currentTabPos = 0
    private var isFragmentResumed = false
    /**
     * Set on ACTION_DOWN over a tab view and cleared by every onTabSelected. A selection counts as
     * a user tap only if it follows a touch.
     */
    private var isUserInteraction = false
    /**
     * While true, the next onTabSelected is not logged. onResume sets it again, so the first
     * selection after each resume is treated as programmatic.
     */
    private var isFirstSelection = true

    private val callEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // For these three call events, the content area is hidden behind the shimmer and the
            // Today period fragment is shown again through refreshData.
            when (intent?.action) {
                "com.selvifen.antispamlib.callmonitor.ACTION_MISSED_CALL",
                "com.selvifen.antispamlib.callmonitor.ACTION_CALL_REJECTED",
                "com.selvifen.antispamlib.callmonitor.ACTION_CALL_ENDED" -> {
                    showShimmer()
                    refreshData()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToParent false because the fragment manager attaches the returned
        // root itself.
        mBinding = FragmentCallSummaryBinding.inflate(inflater, container, false)
        return mBinder.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        TraceUtils.logE(TAG, "CSF onViewCreated --- $currentTabPos")

        // Tabs must exist before any position is applied, because the later steps call getTabAt
        // and select on them.
        setupTabLayout()

        // Check if we should switch to a specific tab position
        val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1) ?: -1
        // The post defers the switch until the tab layout has been handled by the main queue. For
        // an argument of 1, currentTabPos becomes 1, the Week tab is styled and selected, and the
        // call_week child is shown. For -1 or 3, the Today child is shown instead.
        if (subCategoryPosition in 0..2) { // Today=0, Week=1, Month=2
            mBinding?.tlSummaryCalls?.post {
                // The posted block can run after the fragment has been removed, so it stops when
                // the fragment is no longer added.
                if (!isAdded) return@post
                currentTabPos = subCategoryPosition
                mBinding?.tlSummaryCalls?.updateTabUI(subCategoryPosition, mBinder.tlSummaryCalls)
                showFragment(subCategoryPosition)
                mBinding?.tlSummaryCalls?.getTabAt(subCategoryPosition)?.select()
            }
        } else {
            setupFrameLayout()
        }
    }

    /**
     * Check and apply tab position from arguments when fragment becomes visible.
     * This is called from onStart, onResume and onHiddenChanged to ensure the correct tab is shown.
     */
    fun checkAndSetTabPosition() {
        // For example, a missing argument gives -1. takeIf then returns null, so the current tab
        // is reapplied. An argument of 2 gives 2.
        val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
        TraceUtils.logE(
            TAG,
            "checkAndSetTabPosition - subCategoryPosition: $subCategoryPosition, currentTabPos: $currentTabPos"
        )

        // Even if we're already at the correct tab, we need to ensure the UI is updated
        if (isAdded && view != null && mBinding != null && !isHidden) {
            executeTabPositionChange(subCategoryPosition)
        } else {
            // If views aren't ready, post the operation to the main queue
            mBinding?.tlSummaryCalls?.post {
                if (isAdded && view != null && mBinding != null && !isHidden) {
                    executeTabPositionChange(subCategoryPosition)
                }
            }
        }
    }

    /**
     * Execute tab position change with proper state management
     */
    private fun executeTabPositionChange(subCategoryPosition: Int) {
        // The passed position is applied once; later calls keep the current tab.
        arguments?.remove("subCategoryTabPosition")
        // The key is removed before the branch, so when onStart, onResume or onHiddenChanged later
        // runs checkAndSetTabPosition, they fall back to currentTabPos.
        if (subCategoryPosition in 0..2) { // Today=0, Week=1, Month=2
            // Always update tab UI and show fragment, even if same tab
            currentTabPos = subCategoryPosition
            mBinding?.tlSummaryCalls?.updateTabUI(subCategoryPosition, mBinder.tlSummaryCalls)
            showFragment(subCategoryPosition)
            mBinding?.tlSummaryCalls?.getTabAt(subCategoryPosition)?.select()
        } else {
            // An out-of-range tab position defaults to the Today tab
            // Remove background from previous tab
            if (currentTabPos != 0 && currentTabPos < mBinder.tlSummaryCalls.tabCount) {
                mBinder.tlSummaryCalls.getTabAt(currentTabPos)?.customView?.background = null
            }
            currentTabPos = 0
            mBinder.tlSummaryCalls.updateTabUI(0, mBinder.tlSummaryCalls)
            showFragment(0)
            mBinder.tlSummaryCalls.getTabAt(0)?.select()
        }
    }

    override fun onStart() {
        // The instrumentation callback is reported before super, as in each overridden lifecycle
        // method.
        InstrumentationCallbacks.onStartCalled(this)
        super.onStart()
        // Check again in onStart - this is called when fragment becomes visible
        if (!isHidden) {
            // onStart and onResume both apply the position. The first call consumes the argument,
            // so the second only reapplies currentTabPos.
            checkAndSetTabPosition()
        }
    }

    override fun onStop() {
        InstrumentationCallbacks.onStopCalled(this)
        super.onStop()
    }

    override fun onResume() {
        InstrumentationCallbacks.onResumeCalled(this)
        super.onResume()
        TraceUtils.logE(TAG, "CSF onResume --- $currentTabPos")
        // Both flags are read by onTabSelected. This one gates click logging to selections made
        // while resumed.
        isFragmentResumed = true
        isFirstSelection = true
        // Final check in onResume to ensure tab is set correctly
        if (!isHidden) {
            checkAndSetTabPosition()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TraceUtils.logE(TAG, "onHiddenChanged - hidden: $hidden, currentTabPos: $currentTabPos")

        // This repeats the logic of checkAndSetTabPosition inline when the views are ready. It
        // only runs when the fragment becomes shown, never when it is hidden.
        if (!hidden && isAdded && view != null) {
            // When fragment becomes visible, check and set tab position
            if (mBinding != null && !isHidden) {
                // If views are ready, execute immediately
                val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
                TraceUtils.logE(
                    TAG,
                    "onHiddenChanged - subCategoryPosition: $subCategoryPosition"
                )
                executeTabPositionChange(subCategoryPosition)
            } else {
                // If views aren't ready, use checkAndSetTabPosition which handles posting
                checkAndSetTabPosition()
            }
        }
    }

    override fun onPause() {
        InstrumentationCallbacks.onPauseCalled(this)
        super.onPause()
        TraceUtils.logE(TAG, "CSF onPause --- $currentTabPos")
        isFragmentResumed = false
    }

    private fun refreshData() {
        // Always shows the Today child, whatever currentTabPos holds.
        setupFrameLayout()
    }

    private fun showShimmer() {
        mBinder.sflSummaryShimmer.visibility = View.VISIBLE
        mBinder.sflSummaryShimmer.startShimmer()
        // The period container stays GONE until something makes it visible again.
        mBinder.frameLayoutPeriod.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        // requireContext is used here, so this call needs the fragment to still be attached to a
        // context.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(callEventReceiver)
    }

    private fun setupTabLayout() {
        mBinding?.let { binder ->
            binder.tlSummaryCalls.setTabItemClickListener(this)
            val tabList = arrayListOf<TabObject>()
            // The order in which tabs are added fixes the indexes 0, 1 and 2 that showFragment and
            // the position argument rely on. The second TabObject field is left empty.
            tabList.add(TabObject(binder.tlSummaryCalls.resources.getString(R.string.tab_today), ""))
            tabList.add(TabObject(binder.tlSummaryCalls.resources.getString(R.string.tab_week), ""))
            tabList.add(TabObject(binder.tlSummaryCalls.resources.getString(R.string.tab_month), ""))
            binder.tlSummaryCalls.createTabs(tabList)

            // Set up touch listeners to detect user interaction
            setupTabTouchListeners()

            // Styles tab 0 as current at setup. A pending position argument is applied later, in
            // onViewCreated or checkAndSetTabPosition.
            binder.tlSummaryCalls.updateTabUI(0, binder.tlSummaryCalls)
        }
    }

    private fun setupTabTouchListeners() {
        val tabLayout = mBinder.tlSummaryCalls
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            // Returning false leaves the touch unconsumed, so the tab still handles the tap. Only
            // ACTION_DOWN marks a user interaction.
            tab?.view?.setOnTouchListener { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                    isUserInteraction = true
                }
                false
            }
        }
    }

    private fun setupFrameLayout() {
        if (!isAdded) return

        // Shows the Today child without changing currentTabPos or the selected tab.
        showFragment(0)
    }

    private fun showFragment(position: Int) {
        // Comprehensive safety checks to prevent crashes during fragment state changes
        if (!isAdded || isDetached || view == null) {
            // Returns silently when there is no view or activity. The caller's state, such as
            // currentTabPos, may already have changed by then.
            return
        }

        val activity = activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            return
        }

        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Hide all existing fragments to avoid multiple instances
        val allFragments = listOf(
            fragmentManager.findFragmentByTag("call_today"),
            fragmentManager.findFragmentByTag("call_week"),
            fragmentManager.findFragmentByTag("call_month")
        )

        // Existing children are hidden first, so at most the one for the requested position stays
        // visible. A position outside 0..2 only hides them.
        allFragments.forEach { fragment ->
            fragment?.let {
                transaction.hide(it)
            }
        }

        when (position) {
            0 -> {
                // Today - Show Today fragment (create it only if it doesn't exist)
                val todayFragment = fragmentManager.findFragmentByTag("call_today")
                if (todayFragment == null) {
                    val newFragment = SummaryPeriodFragment()
                    val bundle = Bundle()
                    bundle.putInt("period", 0)
                    newFragment.arguments = bundle
                    // replace also removes every other child in frameLayoutPeriod. Creating one
                    // period fragment therefore discards the others, and they are created again
                    // the next time their tab is shown. The "period" argument tells the child
                    // which range to load.
                    transaction.replace(R.id.frameLayoutPeriod, newFragment, "call_today")
                } else {
                    transaction.show(todayFragment)
                }
            }

            1 -> {
                // Week - Show Week fragment (create it only if it doesn't exist)
                val weekFragment = fragmentManager.findFragmentByTag("call_week")
                if (weekFragment == null) {
                    val newFragment = SummaryPeriodFragment()
                    val bundle = Bundle()
                    bundle.putInt("period", 1)
                    newFragment.arguments = bundle
                    transaction.replace(R.id.frameLayoutPeriod, newFragment, "call_week")
                } else {
                    transaction.show(weekFragment)
                }
            }

            2 -> {
                // Month - Show Month fragment (create it only if it doesn't exist)
                val monthFragment = fragmentManager.findFragmentByTag("call_month")
                if (monthFragment == null) {
                    val newFragment = SummaryPeriodFragment()
                    val bundle = Bundle()
                    bundle.putInt("period", 2)
                    newFragment.arguments = bundle
                    transaction.replace(R.id.frameLayoutPeriod, newFragment, "call_month")
                } else {
                    transaction.show(monthFragment)
                }
            }
        }

        // commit is asynchronous. The children change on a later pass of the main thread, not
        // before this method returns.
        transaction.commit()
    }

    override fun onTabSelected(tabId: Int, tab: TabLayout.Tab?) {
        tab?.let { selectedTab ->
            selectedTab.customView?.let {
                it.background = null
                // The !! throws if a tab's custom view has no tvTabSdk view.
                val tvTitleSms = it.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                tvTitleSms.setTextColor(ContextCompat.getColor(tvTitleSms.context, R.color.scam_red_sdk))
            }
            // Only log if it's not the first selection (i.e., it's triggered by user interaction)
            // and fragment is fully resumed and it's a real user interaction
            if (!isFirstSelection && isUserInteraction && isFragmentResumed) {
                // Logged only when a touch preceded this selection, the fragment is resumed, and
                // this is not the first selection since resume.
                val tabTitle = selectedTab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
                (activity as? CallLogActivity)?.logEvent(
                    "click_tabOutline",
                    "digest", "", "", 0, 0, "summary", tabTitle
                )
            }
            
            // Mark that we've had the first selection
            if (isFirstSelection) {
                isFirstSelection = false
            }
            
            // Reset user interaction flag
            isUserInteraction = false
            
            // Only selections from tlSummaryCalls change the content. The parent is told to update
            // its tab height before the child is shown.
            if (tabId == R.id.tlSummaryCalls) {
                currentTabPos = selectedTab.position
                (parentFragment as? HeightCallback)?.onUpdateCallTabHeight(true)
                if (isAdded) {
                    showFragment(currentTabPos)
                }
            }
        }
    }

    override fun onTabUnselected(tabId: Int, tab: TabLayout.Tab?) {
    }

    /**
     * Unlike onTabSelected, every reselection is logged without checking the interaction flags.
     * Any exception from the styling or logging is caught and reported.
     */
    override fun onTabReselected(tabId: Int, tab: TabLayout.Tab?) {
        try {
            tab?.let { selectedTab ->
                selectedTab.customView?.let {
                    it.background = null
                    val tvTitleSms = it.findViewById<View>(R.id.tvTabSdk) as CustomTextView
                    tvTitleSms.setTextColor(
                        ContextCompat.getColor(
                            tvTitleSms.context,
                            R.color.scam_red_sdk
                        )
                    )
                }
                val tabTitle = selectedTab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
                (activity as? CallLogActivity)?.logEvent(
                    "click_tabOutline",
                    "digest", "", "", 0, 0, "summary", tabTitle
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The tab strip's height is added to the child's height. For example, a 400 px child with a
     * 120 px tab layout reports 520. Before layout, or without a binding, the tab height counts as
     * 0.
     */
    override fun onSummaryPeriodHeight(fragmentHeight: Int, fragmentTag: String, dataState: String) {
        // Add tab height to fragment height
        val tabHeight = mBinding?.tlSummaryCalls?.height ?: 0
        (parentFragment as? HeightCallback)?.onCallSummaryHeight(
            fragmentHeight + tabHeight,
            fragmentTag, dataState
        )
    }

    /**
     * Implemented by the parent fragment, which is reached through parentFragment. When the parent
     * does not implement it, height updates are dropped.
     */
    interface HeightCallback {
        fun onCallSummaryHeight(fragmentHeight: Int?, fragmentTag: String, dataState: String)
        fun onUpdateCallTabHeight(updateHeight: Boolean)
    }
}
