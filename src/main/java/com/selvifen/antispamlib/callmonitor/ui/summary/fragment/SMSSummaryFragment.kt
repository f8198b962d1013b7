/*
 * Shows three SMS period children (today, week, month) under a custom tab strip and switches
 * between them with hide and show transactions in the child fragment manager. A starting tab can
 * arrive as the "subCategoryTabPosition" argument. checkAndSetTabPosition reads it on view
 * creation, start, resume and unhide, and executeTabPositionChange consumes it, sets
 * currentTabPos, styles and selects the tab, and shows the matching child. Tab clicks come back
 * through onTabSelected, which updates currentTabPos and shows that child. Child height reports
 * are forwarded to a parent HeightCallback with the tab strip height added.
 */
package com.selvifen.antispamlib.callmonitor.ui.summary.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment.SMSPeriodFragment
import com.selvifen.antispamlib.callmonitor.ui.summary.viewModal.SSMSSummaryViewModel
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentSmsSummaryBinding
import com.google.android.material.tabs.TabLayout

import java.util.ArrayList

class SMSSummaryFragment : Fragment(), TabItemClickListener, SMSPeriodFragment.HeightCallback {

    /**
     * The parent fragment implements this contract and is found by casting parentFragment, so a
     * parent without it receives no height calls.
     */
    interface HeightCallback {
        fun onSMSSummaryHeight(fragmentHeight: Int, fragmentTag: String, dataState: String)
        fun onUpdateTabHeight(updateHeight: Boolean)
    }

    /**
     * Index 0..2 of the tab now shown, used whenever no position argument is present, so it must
     * stay in step with the visible child.
     */
    private var currentTabPos : Int = 0
    private lateinit var reportViewModel: SSMSSummaryViewModel
    private var mBinding: FragmentSmsSummaryBinding? = null
    /**
     * Throws once onDestroyView has cleared mBinding, so code that can run without a view reads
     * mBinding and null-checks it instead.
     */
    private val binding get() = mBinding!!
    private val tabHeights = mutableMapOf<Int, Pair<Int, String>>()
    private val defaultHeight = 400
    /**
     * Stays true until the first onTabSelected after each resume, so the selection made by the
     * resume path itself is not logged.
     */
    private var isFirstSelection = true
    /**
     * Set by ACTION_DOWN on a tab view and cleared after every onTabSelected, so only a selection
     * following a touch counts as user-made.
     */
    private var isUserInteraction = false
    private var isFragmentResumed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val application = requireActivity().application
        reportViewModel = SSMSSummaryViewModel(application)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSmsSummaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here is why later callbacks such as onSMSPeriodHeight and the
        // posted retry check mBinding for null.
        mBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTabLayout()
        // Tabs must exist before a position is applied, because executeTabPositionChange looks
        // tabs up with getTabAt.
        checkAndSetTabPosition()
    }

    /**
     * Check if there's a position parameter and set the tab accordingly
     */
    fun checkAndSetTabPosition() {
        // No position passed (-1) keeps the current tab. Any value outside 0..2 falls back to the first tab.
        val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
        TraceUtils.logE(TAG, "checkAndSetTabPosition - subCategoryPosition: $subCategoryPosition, currentTabPos: $currentTabPos")

        // Example: an argument of 1 gives 1, while an absent or negative argument gives
        // currentTabPos, for instance 2.
        val binding = mBinding
        if (isAdded && view != null && binding != null && !isHidden) {
            executeTabPositionChange(subCategoryPosition, binding)
        } else {
            // If the fragment isn't ready yet, retry once the tab layout has been laid out
            mBinding?.tabLayoutSms?.post {
                // mBinding is read again because the view may be destroyed before the posted block
                // runs; if mBinding was already null, nothing is posted and no retry happens.
                val currentBinding = mBinding
                if (isAdded && view != null && currentBinding != null && !isHidden) {
                    executeTabPositionChange(subCategoryPosition, currentBinding)
                }
            }
        }
    }

    private fun executeTabPositionChange(subCategoryPosition: Int, binding: FragmentSmsSummaryBinding) {
        // The passed position is applied once; later calls keep the current tab.
        arguments?.remove("subCategoryTabPosition")
        // Set tab if valid position, otherwise fall back to the first tab
        if (subCategoryPosition in 0..2) {
            currentTabPos = subCategoryPosition
            binding.tabLayoutSms.updateTabUI(subCategoryPosition, binding.tabLayoutSms)
            showFragment(subCategoryPosition)
            // Selection comes after the child is shown and currentTabPos is updated, so a listener
            // reacting to it sees the new position.
            binding.tabLayoutSms.getTabAt(subCategoryPosition)?.select()
        }else {
            // Example: currentTabPos 2 and an argument of 5 clears tab 2's background, then moves
            // to tab 0; the tabCount check keeps getTabAt within range.
            if (currentTabPos != 0) {
                if(currentTabPos < binding.tabLayoutSms.tabCount) {
                    binding.tabLayoutSms.getTabAt(currentTabPos)?.customView?.background = null
                }
            }
            currentTabPos = 0
            binding.tabLayoutSms.updateTabUI(0, binding.tabLayoutSms)
            showFragment(0)
            binding.tabLayoutSms.getTabAt(0)?.select()
        }
    }

    override fun onStart() {
        super.onStart()
        if (!isHidden) {
            // With onViewCreated, onStart and onResume all calling this, a first display applies
            // the position several times; removing the argument on first use makes the later runs
            // reuse currentTabPos.
            checkAndSetTabPosition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only while this is true can a tab selection be logged.
        isFragmentResumed = true
        // Reset first selection flag when fragment resumes
        isFirstSelection = true

        // Also check the tab position when fragment resumes
        if (!isHidden) {
            checkAndSetTabPosition()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        TraceUtils.logE(TAG, "onHiddenChanged - hidden: $hidden, currentTabPos: $currentTabPos")
        // When the view is ready, the position is applied at once; otherwise
        // checkAndSetTabPosition decides whether to defer it.
        if (!hidden && isAdded && view != null) {
            val binding = mBinding
            if (binding != null && !isHidden) {
                val subCategoryPosition = arguments?.getInt("subCategoryTabPosition", -1)?.takeIf { it >= 0 } ?: currentTabPos
                TraceUtils.logE(TAG, "onHiddenChanged - subCategoryPosition: $subCategoryPosition")
                executeTabPositionChange(subCategoryPosition, binding)
            } else {
                checkAndSetTabPosition()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
    }

    private fun setupTabLayout() {
        val binding = mBinding ?: return
        // Clicks come back through onTabSelected and onTabReselected with the id of the tab layout
        // that raised them.
        binding.tabLayoutSms.setTabItemClickListener(this)

        // Set up tabs with titles
        val tabList = ArrayList<TabObject>()
        tabList.add(TabObject(binding.tabLayoutSms.resources.getString(R.string.tab_today), ""))
        tabList.add(TabObject(binding.tabLayoutSms.resources.getString(R.string.tab_week), ""))
        tabList.add(TabObject(binding.tabLayoutSms.resources.getString(R.string.tab_month), ""))
        // List order fixes the positions: 0, 1 and 2 map to the tags "sms_today", "sms_week" and
        // "sms_month" and to the matching "period" argument.
        binding.tabLayoutSms.createTabs(tabList)

        // Add touch listener to detect user interaction
        setupTabTouchListeners()

        // Select first tab initially
        binding.tabLayoutSms.updateTabUI(0, binding.tabLayoutSms)
    }

    private fun setupTabTouchListeners() {
        val tabLayout = binding.tabLayoutSms
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.view?.setOnTouchListener { _, event ->
                if (event.action == android.view.MotionEvent.ACTION_DOWN) {
                    isUserInteraction = true
                }
                // Return false to allow normal touch handling
                false
            }
        }
    }

    private fun setupFrameLayout() {
        if (!isAdded) return
        // Show first fragment initially
        showFragment(0)
    }

    private fun showFragment(position: Int) {
        // childFragmentManager throws while the fragment is not attached, so the transaction is
        // skipped instead.
        if (!isAdded) {
            TraceUtils.logE(TAG, "Fragment not attached, skipping showFragment for position: $position")
            return
        }
        val fm = childFragmentManager
        val transaction = fm.beginTransaction()

        // Hide all fragments first
        listOf(
            fm.findFragmentByTag("sms_today"),
            fm.findFragmentByTag("sms_week"),
            fm.findFragmentByTag("sms_month")
        ).forEach { fragment ->
            fragment?.let { transaction.hide(it) }
        }

        when (position) {
            0 -> {
                val fragment = fm.findFragmentByTag("sms_today")
                if (fragment == null) {
                    // replace removes every child currently in view_pager_sms, hidden or not, so a
                    // child is reused through show only while it is still the one attached;
                    // creating another tab's child drops it.
                    transaction.replace(
                        R.id.view_pager_sms,
                        SMSPeriodFragment().apply {
                            arguments = Bundle().apply { putInt("period", 0) }
                        },
                        "sms_today"
                    )
                } else {
                    transaction.show(fragment)
                }
            }
            1 -> {
                val fragment = fm.findFragmentByTag("sms_week")
                if (fragment == null) {
                    transaction.replace(
                        R.id.view_pager_sms,
                        SMSPeriodFragment().apply {
                            arguments = Bundle().apply { putInt("period", 1) }
                        },
                        "sms_week"
                    )
                } else {
                    transaction.show(fragment)
                }
            }
            2 -> {
                val fragment = fm.findFragmentByTag("sms_month")
                if (fragment == null) {
                    transaction.replace(
                        R.id.view_pager_sms,
                        SMSPeriodFragment().apply {
                            arguments = Bundle().apply { putInt("period", 2) }
                        },
                        "sms_month"
                    )
                } else {
                    transaction.show(fragment)
                }
            }
        }

        // commit is asynchronous, so the new child is attached when the manager runs the
        // transaction, not on return.
        transaction.commit()
    }

    override fun onTabSelected(tabId: Int, currentTab: TabLayout.Tab?) {
        currentTab ?: return
        currentTab.customView?.let {
            it.background = null
            // The non-null assertion throws if a tab's custom view has no tvTabSdk.
            val textView = it.findViewById<CustomTextView>(R.id.tvTabSdk)!!
            textView.setTextColor(ContextCompat.getColor(textView.context, R.color.scam_red_sdk))
        }

        // Only log event if user interaction occurred and it's not the first selection
        if (!isFirstSelection && isUserInteraction && isFragmentResumed) {
            val tabText = currentTab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
            (activity as? CallLogActivity)?.logEvent(
                "click_tabOutline",
                "digest",
                "",
                "",
                0, 0,
                "summary",
                tabText
            )
        }

        // Mark that first selection has occurred
        if (isFirstSelection) {
            isFirstSelection = false
        }

        // Reset user interaction flag
        isUserInteraction = false

        // tabId identifies the tab layout that raised the event. Only the SMS tab layout switches
        // children and asks the parent to update its height.
        if (tabId == R.id.tab_layout_sms) {
            currentTabPos = currentTab.position
            (parentFragment as? HeightCallback)?.onUpdateTabHeight(true)
            if (isAdded) {
                showFragment(currentTabPos)
            }
        }
    }

    override fun onTabUnselected(tabId: Int, tab: TabLayout.Tab?) {
    }

    /**
     * Reselection is logged every time, without the flags used by onTabSelected; any exception
     * from styling or logging is caught and logged instead of crashing.
     */
    override fun onTabReselected(tabId: Int, currentTab: TabLayout.Tab?) {
        currentTab ?: return
        try {
            currentTab.customView?.let {
                it.background = null
                // A missing tvTabSdk makes this cast throw, which the surrounding catch handles.
                val textView = it.findViewById<View>(R.id.tvTabSdk) as CustomTextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        textView.context,
                        R.color.scam_red_sdk
                    )
                )
            }

            // Log event for tab reselection
            val tabText = currentTab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
            (activity as? CallLogActivity)?.logEvent(
                "click_tabOutline",
                "digest",
                "",
                "",
                0, 0,
                "summary",
                tabText
            )
        }catch (ex: Exception){
            TraceUtils.logException(ex)
        }
    }

    override fun onSMSPeriodHeight(fragmentHeight: Int, fragmentTag: String, dataState: String) {
        // If the view is gone, the report is dropped. Example: a child height of 600 with a
        // 120-pixel tab strip forwards 720.
        val tabLayoutHeight = mBinding?.tabLayoutSms?.height ?: return
        (parentFragment as? HeightCallback)?.onSMSSummaryHeight(fragmentHeight + tabLayoutHeight, fragmentTag, dataState)
    }

    companion object {
        /**
         * Tag used by the TraceUtils log calls in this class.
         */
        const val TAG = "SMSSummaryFragment"
    }
}
