/*
 * Shows a three-tab strip (today, week, month) and, below it, one WhatsAppPeriodFragment per tab
 * in frameLayoutPeriod, built on demand and reused through the child fragment manager. The
 * starting tab can come from the "subCategoryTabPosition" argument. checkAndSetTabPosition and
 * onHiddenChanged read it, and executeTabPositionChange applies it once and removes it, so later
 * lifecycle calls fall back to currentTabPos. Tab events arrive through TabItemClickListener. A
 * touch listener marks real user taps, so only user-driven selections made while resumed, and not
 * the first one, are logged to CallLogActivity. Heights that child fragments report are added to
 * the tab strip height and passed to the parent's HeightCallback.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment.SummaryPeriodFragment
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment.WhatsAppPeriodFragment
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentWhatsAppSummaryBinding
import com.google.android.material.tabs.TabLayout

class WhatsAppSummaryFragment : Fragment(), TabItemClickListener,
    SummaryPeriodFragment.HeightCallback {

    companion object {
        const val TAG = "CallSummaryFragmentNew"
    }

    private var mBinding: FragmentWhatsAppSummaryBinding? = null
    /**
     * Throws NullPointerException if read while mBinding is null, so code that may run before the
     * view exists reads mBinding directly.
     */
    private val binding get() = mBinding!!

    /**
     * Index of the tab last applied, 0 to 2; used whenever no position argument is present.
     */
    private var currentTabPos = 0
    private var isFragmentResumed = false // Track if fragment is actually resumed
    private var isUserInteraction =
        false // Track if tab click is from user interaction (not programmatic)
    private var isFirstSelection =
        true // Track if this is the first tab selection (to avoid duplicate logging)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentWhatsAppSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
        checkAndSetTabPosition()
    }

    /**
     * Check if subCategory position is provided and set tab accordingly
     * This method handles both initial creation and when fragment is already visible
     */
    fun checkAndSetTabPosition() {
        // No position passed (-1, or the arguments or the key absent) keeps the current tab.
        val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
        TraceUtils.logE(
            TAG,
            "checkAndSetTabPosition - subCategoryPosition: $subCategoryPosition, currentTabPos: $currentTabPos"
        )
        // The view state is checked on a local copy so the retry below can test mBinding again
        // later.
        val binding = mBinding
        // When mBinding is null nothing is posted, so the call is simply dropped; otherwise the
        // change is retried on the tab layout's message queue, and only if the fragment is
        // attached, visible and still bound.
        if (!isAdded || view == null || binding == null || isHidden) {
            // Not ready yet, retry once the tab layout has been laid out
            binding?.tlWhatsappSummary?.post {
                val bindingCheck = mBinding
                if (isAdded && view != null && bindingCheck != null && !isHidden) {
                    executeTabPositionChange(subCategoryPosition, bindingCheck)
                }
            }
            return
        }
        executeTabPositionChange(subCategoryPosition, binding)
    }

    /**
     * Execute tab position change
     */
    private fun executeTabPositionChange(
        subCategoryPosition: Int,
        binding: FragmentWhatsAppSummaryBinding
    ) {
        // The passed position is applied once; later calls keep the current tab.
        arguments?.remove("subCategoryTabPosition")
        // Only 0..2 are valid, matching the three tabs built in setupTabLayout. Any value out of
        // range falls back to tab 0.
        if (subCategoryPosition >= 0 && subCategoryPosition < 3) {
            // Always update when subCategoryPosition is valid
            currentTabPos = subCategoryPosition
            // The tab UI is updated and the child fragment shown before select(), so the content
            // is correct even if selection triggers no callback.
            binding.tlWhatsappSummary.updateTabUI(subCategoryPosition, binding.tlWhatsappSummary)
            showFragment(subCategoryPosition)
            binding.tlWhatsappSummary.getTabAt(subCategoryPosition)?.select()
        } else {
            // Fall back to tab 0
            if (currentTabPos != 0) {
                // Clear the old tab's background before switching
                if (currentTabPos < binding.tlWhatsappSummary.tabCount) {
                    binding.tlWhatsappSummary.getTabAt(currentTabPos)?.customView?.background = null
                }
                currentTabPos = 0
                binding.tlWhatsappSummary.updateTabUI(0, binding.tlWhatsappSummary)
                showFragment(0)
                binding.tlWhatsappSummary.getTabAt(0)?.select()
            } else {
                // Already on tab 0, just update UI and show fragment
                binding.tlWhatsappSummary.updateTabUI(0, binding.tlWhatsappSummary)
                showFragment(0)
                binding.tlWhatsappSummary.getTabAt(0)?.select()
            }
        }
    }

    /**
     * onViewCreated, onStart and onResume all call checkAndSetTabPosition, so on first display the
     * position may be applied up to three times; only the first call sees the argument.
     */
    override fun onStart() {
        super.onStart()
        // When fragment becomes visible, check and set tab position
        if (!isHidden) {
            checkAndSetTabPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        isFragmentResumed = true
        // Cleared again on each resume so the next onTabSelected, which may come from code rather
        // than a tap, is not logged.
        isFirstSelection = true // Reset first selection flag when fragment resumes
        // When fragment becomes visible, check and set tab position
        if (!isHidden) {
            checkAndSetTabPosition()
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TraceUtils.logE(TAG, "onHiddenChanged - hidden: $hidden, currentTabPos: $currentTabPos")
        // When fragment becomes visible, check and set tab position
        if (!hidden && isAdded && view != null) {
            // Fragment is becoming visible - apply subCategory position if set
            val binding = mBinding
            if (binding != null && !isHidden) {
                // A passed position is applied once; otherwise the tab the user picked stays.
                val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
                TraceUtils.logE(
                    TAG,
                    "onHiddenChanged - subCategoryPosition: $subCategoryPosition"
                )
                executeTabPositionChange(subCategoryPosition, binding)
            } else {
                checkAndSetTabPosition()
            }
        }
    }

    /**
     * Rebuilds the content by going through setupFrameLayout, which always shows tab 0's child.
     */
    private fun refreshData() {
        setupFrameLayout()
    }

    /**
     * Reacts to the three call actions by showing the loading shimmer and showing the today
     * fragment again; other actions are ignored.
     */
    private val callEventReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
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

    /**
     * Uses the throwing binding getter, so it assumes the view exists when a broadcast arrives.
     */
    private fun showShimmer() {
        binding.sflSummaryShimmer.visibility = View.VISIBLE
        binding.sflSummaryShimmer.startShimmer()
        binding.frameLayoutPeriod.visibility = View.GONE
    }


    /**
     * Unregisters from the local broadcast manager; requireContext() throws if the fragment is
     * already detached.
     */
    override fun onDestroy() {
        super.onDestroy()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(callEventReceiver)
    }

    private fun setupTabLayout() {
        // Returns quietly if the view has not been created.
        val binding = mBinding ?: return

        binding.tlWhatsappSummary.apply {
            setTabItemClickListener(this@WhatsAppSummaryFragment)
            createTabs(
                arrayListOf(
                    TabObject(resources.getString(R.string.tab_today), ""),
                    TabObject(resources.getString(R.string.tab_week), ""),
                    TabObject(resources.getString(R.string.tab_month), "")
                )
            )
            // Touch listeners are attached after createTabs, because they loop over the tabs that
            // exist at this point.
            setupTabTouchListeners()
            // Highlights tab 0 as the starting state, before any position argument is applied.
            updateTabUI(0, this)
        }
    }

    /**
     * Setup touch listeners on tab views to detect user interaction
     */
    private fun setupTabTouchListeners() {
        // Only called from setupTabLayout after mBinding was checked, so the throwing getter is
        // not reached with a null binding.
        val tabLayout = binding.tlWhatsappSummary
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            // ACTION_DOWN sets the flag before the tab's click handling runs. Returning false
            // leaves the event unconsumed, so normal tab selection still happens.
            tab?.view?.setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    isUserInteraction = true
                }
                false // Allow the click to continue processing
            }
        }
    }

    /**
     * Shows the today child without changing currentTabPos or the selected tab.
     */
    private fun setupFrameLayout() {
        if (!isAdded) return
        showFragment(0)
    }


    /**
     * Hides every existing tagged child, then shows or creates the one for the position. Positions
     * other than 0 to 2 leave all children hidden. commit() runs the transaction later, not at
     * once.
     */
    private fun showFragment(position: Int) {
        if (!isAdded) {
            TraceUtils.logE(TAG, "Fragment not attached, skipping showFragment for position: $position")
            return
        }
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Fragments are found by tag so ones already created are reused rather than rebuilt; each
        // tag maps to one position and to the matching "period" argument.
        val todayFrag = fragmentManager.findFragmentByTag("call_today")
        val weekFrag = fragmentManager.findFragmentByTag("call_week")
        val monthFrag = fragmentManager.findFragmentByTag("call_month")

        // Example: showFragment(1) with today and week already present hides both, then shows week
        // again; month is null and skipped.
        listOf(todayFrag, weekFrag, monthFrag).forEach { frag ->
            frag?.let { transaction.hide(it) }
        }

        when (position) {
            0 -> {
                var frag = todayFrag
                if (frag == null) {
                    frag = WhatsAppPeriodFragment().apply {
                        arguments = Bundle().apply { putInt("period", 0) }
                    }
                    // replace removes whatever fragments sit in frameLayoutPeriod before adding
                    // the new one, so a fragment found by tag is one still held in that container.
                    transaction.replace(R.id.frameLayoutPeriod, frag, "call_today")
                } else {
                    transaction.show(frag)
                }
            }
            1 -> {
                var frag = weekFrag
                if (frag == null) {
                    frag = WhatsAppPeriodFragment().apply {
                        arguments = Bundle().apply { putInt("period", 1) }
                    }
                    transaction.replace(R.id.frameLayoutPeriod, frag, "call_week")
                } else {
                    transaction.show(frag)
                }
            }
            2 -> {
                var frag = monthFrag
                if (frag == null) {
                    frag = WhatsAppPeriodFragment().apply {
                        arguments = Bundle().apply { putInt("period", 2) }
                    }
                    transaction.replace(R.id.frameLayoutPeriod, frag, "call_month")
                } else {
                    transaction.show(frag)
                }
            }
        }
        transaction.commit()
    }

    /**
     * Example: a child reporting 600 px while the tab strip is 120 px tall gives the parent 720.
     * The tab height counts as 0 when the view is gone.
     */
    override fun onSummaryPeriodHeight(fragmentHeight: Int, fragmentTag:String, dataState: String) {
        val binding = mBinding
        val tabHeight = if (binding != null && binding.tlWhatsappSummary != null) {
            binding.tlWhatsappSummary.height
        } else {
            0
        }
        (parentFragment as? HeightCallback)?.onCallSummaryHeight(fragmentHeight + tabHeight,fragmentTag, dataState)
    }

    /**
     * Resets the selected tab's look, decides whether to log, then switches the content for this
     * strip's tab id.
     */
    override fun onTabSelected(tabId: Int, tab: TabLayout.Tab?) {
        tab?.let {
            it.customView?.let { customView ->
                // Remove background
                customView.background = null
                // The !! throws if the custom tab view has no tvTabSdk; unlike onTabReselected,
                // this method does not catch it.
                val tvTab = customView.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.scam_red_sdk))
            }

            // Only log if it's not the first selection and it's user interaction
            if (!isFirstSelection && isUserInteraction && isFragmentResumed) {
                val selectedTabText =
                    it.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString()
                        ?: ""
                (activity as? CallLogActivity)?.logEvent(
                    "click_tabOutline", "digest", "", "", 0, 0, "summary", selectedTabText
                )
            }

            // After first selection, set flag to false
            if (isFirstSelection) {
                isFirstSelection = false
            }

            // Reset user interaction flag after processing
            isUserInteraction = false

            // Events from any other tab layout only restyle the tab and update the flags; only
            // this strip changes currentTabPos and the content.
            if (tabId == R.id.tlWhatsappSummary) {
                currentTabPos = it.position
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
     * Re-tapping the current tab logs every time, with no first-selection or resume check.
     * Exceptions, including the !! failure, are caught and traced.
     */
    override fun onTabReselected(tabId: Int, tab: TabLayout.Tab?) {
        try {
            tab?.let {
                it.customView?.let { customView ->
                    // Remove background
                    customView.background = null
                    val tvTab = customView.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                    tvTab.setTextColor(ContextCompat.getColor(tvTab.context, R.color.scam_red_sdk))
                }
                val selectedTabText =
                    it.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString()
                        ?: ""
                (activity as? CallLogActivity)?.logEvent(
                    "click_tabOutline",
                    "digest",
                    "",
                    "",
                    0,
                    0,
                    "summary",
                    selectedTabText
                )
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Implemented by the parent fragment: onCallSummaryHeight gets the child height plus the tab
     * strip height, and onUpdateCallTabHeight(true) is sent on each tab change in this strip.
     */
    interface HeightCallback {
        fun onCallSummaryHeight(fragmentHeight: Int?, fragmentTag:String, dataState: String)
        fun onUpdateCallTabHeight(updateHeight: Boolean)
    }

}
