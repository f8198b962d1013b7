/*
 * Shows a greeting header and a three-tab strip for calls, SMS and WhatsApp, and swaps a summary
 * child fragment into a container for each tab. Tab clicks go to onTabSelected or onTabReselected,
 * which restyle the tabs with updateTabUI and call showFragment. showFragment hides the tagged
 * children, then reuses the one for the position or creates it. It passes a subcategory position
 * from the arguments only on the first load of the initial tab. The children report their heights
 * through the callbacks, which size the container. onViewCreated must build the tabs with
 * prepareTab before any tab is styled or selected.
 */
package com.selvifen.antispamlib.callmonitor.ui.calllog.fragment

import android.content.Context
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.callbacks.TabItemClickListener
import com.selvifen.antispamlib.callmonitor.controls.CustomTextView
import com.selvifen.antispamlib.callmonitor.database.AppDatabase
import com.selvifen.antispamlib.callmonitor.model.TabObject
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import com.selvifen.antispamlib.callmonitor.ui.calllog.activity.CallLogActivity
import com.selvifen.antispamlib.callmonitor.ui.summary.callSMS.fragment.CustomTypefaceSpan
import com.selvifen.antispamlib.callmonitor.ui.summary.fragment.CallSummaryFragment
import com.selvifen.antispamlib.callmonitor.ui.summary.fragment.SMSSummaryFragment
import com.selvifen.antispamlib.callmonitor.ui.summary.fragment.WhatsAppSummaryFragment
import com.selvifen.antispamlib.callmonitor.utils.TraceUtils
import com.selvifen.antispamlib.databinding.FragmentDigistBinding
import com.google.android.material.tabs.TabLayout

/**
 * Acts as the tab click listener for its own tab layout and as the height callback for the SMS and
 * call summary children.
 */
class DigestFragment : Fragment(), TabItemClickListener, SMSSummaryFragment.HeightCallback ,
    CallSummaryFragment.HeightCallback {
    /**
     * Assigned in onCreateView, so reading it before then throws an uninitialized-property error.
     */
    private lateinit var mBinding: FragmentDigistBinding
    /**
     * Set from the clicked or initial tab and passed straight to updateTabUI and showFragment.
     */
    private var currentTabPos = 0
    /**
     * Cleared by resetInitialHeightFlag each time the view is created.
     */
    private var isInitialHeightSet = false
    /**
     * Becomes true once a newly created child has been given the subcategory position. It lives on
     * the fragment instance, so it survives view recreation within the same instance.
     */
    private var hasInitialLoadCompleted = false
    /**
     * Obtained in onCreate, once per fragment instance.
     */
    private lateinit var database: AppDatabase

    companion object {
        /**
         * Tag for the TraceUtils log lines written by showFragment and resetInitialHeightFlag.
         */
        const val TAG = "DigestFragment"
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireContext is safe here because onCreate runs after the fragment is attached.
        database = AppDatabase.getDatabase(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, so the root is not
        // attached here; the returned root becomes the fragment's view.
        mBinding = FragmentDigistBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * Creates a bolded subtitle for summary header text
     *
     * @param context Context used to resolve strings and fonts
     * @return Formatted CharSequence with bolded key terms
     */
    private fun getBoldedSubtitle(context: Context): CharSequence {
        // The full subtitle text in which the highlight terms are searched for and styled.
        val subtitle = context.getString(R.string.summary_subtitle_sdk)

        // Each term is matched case-sensitively against the subtitle, so a term whose letters
        // differ in case from the subtitle wording stays unstyled.
        val highlights = arrayOf(
            context.getString(R.string.digest_call),
            context.getString(R.string.tab_sms),
            context.getString(R.string.whatsapp)
        )
        val termsToBold = highlights.toList()

        val spannable = SpannableStringBuilder(subtitle)
        // May be null; the loop below then still walks every match but sets no spans, leaving
        // plain text.
        val boldTypeface = ResourcesCompat.getFont(context, R.font.ooredoo_heavy_sdk)

        termsToBold.forEach { term ->
            var startIndex = subtitle.indexOf(term, ignoreCase = false)
            while (startIndex >= 0) {
                val endIndex = startIndex + term.length

                if (boldTypeface != null) {
                    // The indices come from subtitle, and the builder holds the same text, so they
                    // line up. EXCLUSIVE_EXCLUSIVE keeps the span from growing if text is later
                    // inserted at its edges.
                    spannable.setSpan(
                        CustomTypefaceSpan(null, boldTypeface),
                        startIndex,
                        endIndex,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                }
                // Searching from the end of the last match skips overlapping occurrences and moves
                // the loop forward each round.
                startIndex = subtitle.indexOf(term, endIndex, ignoreCase = false)
            }
        }
        return spannable
    }




    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get username from AppPreference
        val username = context?.let {
            // A missing context gives an empty name, and a name made only of spaces trims to
            // empty. Either way the title falls back to the generic user string.
            AppPreference.getInstance(it).getFromStore(
                "username",
                ""
            ).trim()
        } ?: ""

        // Set header title based on username availability
        mBinding.textSummaryTitle.text = if (username.isNotEmpty()) {
            // Re-reads the stored username for the title argument rather than reusing the trimmed
            // local.
            resources.getString(R.string.summary_title, AppPreference.getInstance(requireContext()).getFromStore(
                "username",""))
        } else {
            resources.getString(R.string.summary_title, getString(R.string.user))
        }
        // Tab labels reuse R.string.tab_sms and R.string.whatsapp, two of the three terms bolded
        // here.
        mBinding.textSummarySubTitle.text = getBoldedSubtitle(requireContext())
        // Reset initial height flag before setting up UI
        resetInitialHeightFlag()
        
        // Setup tabs
        prepareTab()
        
        // Set initial tab position after tabs are created and force it
        val initialTabPosition = arguments?.getInt("initialTabPosition", -1) ?: -1
        
        // Only 0 to 2 are accepted, matching the three tabs built in prepareTab. A missing
        // argument reads as -1 and takes the fallback path.
        if (initialTabPosition >= 0 && initialTabPosition < 3) {
            // Use post to ensure tabs are laid out before selecting
            mBinding.tlCallSMS.post {
                // Runs after the tab layout's queued work. It sets state, styles the tabs and
                // shows the child before moving the selection to the tab.
                currentTabPos = initialTabPosition
                updateTabUI(currentTabPos)
                showFragment(currentTabPos)
                mBinding.tlCallSMS.getTabAt(initialTabPosition)?.select()
            }
        } else {
            // Set initial height and setup frame as fallback
            setViewPagerHeight()
            // The fallback always shows tab 0. Since the initial position here is outside 0 to 2,
            // it never equals 0, so the subcategory position is dropped.
            setupFrameLayout()
        }
    }

    /**
     * Creates and configures summary tabs with icons and labels
     */
    private fun prepareTab() {
        // Clicks come back to onTabSelected and onTabReselected, carrying the layout's id.
        mBinding.tlCallSMS.setTabItemClickListener(this)
        // List order fixes the tab positions: 0 is calls, 1 is SMS and 2 is WhatsApp.
        // showFragment's when branches and the range check in onViewCreated rely on this order.
        val listItem = ArrayList<TabObject>()
        listItem.add(
            TabObject(
                mBinding.tlCallSMS.resources.getString(R.string.tab_calls),
                "ic_icon_call_sdk"
            )
        )
        listItem.add(
            TabObject(
                mBinding.tlCallSMS.resources.getString(R.string.tab_sms),
                "ic_icon_sms_sdk"
            )
        )
        listItem.add(
            TabObject(
                mBinding.tlCallSMS.resources.getString(R.string.whatsapp),
                "ic_baseline_whatsapp"
            )
        )
        mBinding.tlCallSMS.createTabs(listItem)

        // Apply initial tab styling
        updateTabUI(0)
    }

    /**
     * Sets up the frame layout
     */
    private fun setupFrameLayout() {
        // Show initial tab fragment
        showFragment(0)
    }

    /**
     * Shows fragment for the selected tab position with proper visibility management
     */
    private fun showFragment(position: Int) {
        // The child manager scopes the summary fragments to this fragment's lifecycle and lets
        // them be found again by tag.
        val fragmentManager = childFragmentManager
        val transaction = fragmentManager.beginTransaction()

        // Ensure proper height measurement before showing
        setViewPagerHeight()

        // Find existing fragments
        val existingCallFragment = fragmentManager.findFragmentByTag("call_summary")
        // The tags used here must match the tags given in the replace calls below.
        val existingSMSFragment = fragmentManager.findFragmentByTag("sms_summary")
        val existingWhatsAppFragment = fragmentManager.findFragmentByTag("whatsapp_summary")

        // Hide all fragments first
        listOf(existingCallFragment, existingSMSFragment, existingWhatsAppFragment).forEach { fragment ->
            fragment?.let { transaction.hide(it) }
        }

        // Arguments are re-read on every call, so the same initial and subcategory values apply to
        // every tab switch.
        val initialTabPosition = arguments?.getInt("initialTabPosition", -1) ?: -1
        val subCategoryTabPosition = arguments?.getInt("subCategoryTabPosition", -1) ?: -1

        // Check conditions for using subCategoryTabPosition
        val isFragmentNew = when (position) {
            0 -> existingCallFragment == null
            1 -> existingSMSFragment == null
            2 -> existingWhatsAppFragment == null
            else -> false
        }

        // True only when no summary child is present at all, as on the first showFragment after
        // the view is created.
        val isFirstLoadEver = existingCallFragment == null && existingSMSFragment == null && existingWhatsAppFragment == null

        // Only pass subCategoryTabPosition if:
        // 1. It's a valid position (>= 0)
        // 2. Current position matches initial position
        // 3. This is the first time loading this tab
        // 4. Either it's the very first load ever OR this is the initial tab we're opening first time
        val shouldUseSubCategoryPos = subCategoryTabPosition >= 0 &&
                position == initialTabPosition &&
                isFragmentNew &&
                (isFirstLoadEver || !hasInitialLoadCompleted)

        // Example: with initialTabPosition 1 and subCategoryTabPosition 2, the first call for
        // position 1 finds no children and passes 2. A later call for position 0 passes -1. A call
        // for position 1 that finds the SMS child already present also passes -1.
        val finalSubCategoryPos = if (shouldUseSubCategoryPos) subCategoryTabPosition else -1

        // Logs at error level on every call, whatever the outcome.
        TraceUtils.logE(
            TAG, "showFragment - position: $position, initialTabPosition: $initialTabPosition, " +
                    "subCategoryPos: $subCategoryTabPosition, isFragmentNew: $isFragmentNew, " +
                    "isFirstLoadEver: $isFirstLoadEver, hasInitialLoadCompleted: $hasInitialLoadCompleted, " +
                    "shouldUseSubCategoryPos: $shouldUseSubCategoryPos, finalSubCategoryPos: $finalSubCategoryPos"
        )

        // Every child, new or reused, gets this bundle. Children therefore see -1 unless the
        // conditions above passed.
        val bundle = Bundle()
        bundle.putInt("subCategoryTabPosition", finalSubCategoryPos)

        when (position) {
            0 -> {
                // Setting arguments on an added fragment throws if its state has already been
                // saved.
                if (existingCallFragment != null) {
                    existingCallFragment.arguments = bundle
                    transaction.show(existingCallFragment)
                    // Commit and execute immediately
                    transaction.commitAllowingStateLoss()
                    // Running the transaction synchronously makes isHidden and view reflect the
                    // show before the check below.
                    fragmentManager.executePendingTransactions()

                    // Check tab position now if the fragment is visible, otherwise once its view is laid out
                    if (existingCallFragment.isAdded && existingCallFragment.view != null && !existingCallFragment.isHidden) {
                        (existingCallFragment as? CallSummaryFragment)?.checkAndSetTabPosition()
                    } else {
                        // If the child has no view yet, the post is skipped entirely and no tab
                        // position check happens.
                        existingCallFragment.view?.post {
                            if (existingCallFragment.isAdded && existingCallFragment.view != null && !existingCallFragment.isHidden) {
                                (existingCallFragment as? CallSummaryFragment)?.checkAndSetTabPosition()
                            }
                        }
                    }
                    // Returns here because this transaction is already committed; the commit at
                    // the end of the method must not run on it again.
                    return
                } else {
                    val newCallFragment = CallSummaryFragment()
                    newCallFragment.arguments = bundle
                    // Replace removes every fragment already in the container, hidden ones
                    // included. After it commits only this child remains, so the reuse branches
                    // find a fragment only for the tab already shown.
                    transaction.replace(R.id.viewPagerSummary, newCallFragment, "call_summary")
                    // Marks the one-time use so that later new children of the initial tab get -1
                    // unless no children exist at all.
                    if (shouldUseSubCategoryPos) {
                        hasInitialLoadCompleted = true
                        TraceUtils.logE(TAG, "Marked initial load as completed - subCategoryPos was used")
                    }
                }
            }
            1 -> {
                // Same reuse flow as the call branch: pass the new bundle, show, commit now, then
                // check the tab position.
                if (existingSMSFragment != null) {
                    existingSMSFragment.arguments = bundle
                    transaction.show(existingSMSFragment)
                    // Commit and execute immediately
                    transaction.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()

                    // Check tab position now if the fragment is visible, otherwise once its view is laid out
                    if (existingSMSFragment.isAdded && existingSMSFragment.view != null && !existingSMSFragment.isHidden) {
                        (existingSMSFragment as? SMSSummaryFragment)?.checkAndSetTabPosition()
                    } else {
                        // Skipped when the SMS child has no view yet.
                        existingSMSFragment.view?.post {
                            if (existingSMSFragment.isAdded && existingSMSFragment.view != null && !existingSMSFragment.isHidden) {
                                (existingSMSFragment as? SMSSummaryFragment)?.checkAndSetTabPosition()
                            }
                        }
                    }
                    return
                } else {
                    // New SMS child; replacing the container drops any call or WhatsApp child.
                    val newSMSFragment = SMSSummaryFragment()
                    newSMSFragment.arguments = bundle
                    transaction.replace(R.id.viewPagerSummary, newSMSFragment, "sms_summary")
                    if (shouldUseSubCategoryPos) {
                        hasInitialLoadCompleted = true
                        TraceUtils.logE(TAG, "Marked initial load as completed - subCategoryPos was used")
                    }
                }
            }
            2 -> {
                // Same reuse flow for the WhatsApp child.
                if (existingWhatsAppFragment != null) {
                    existingWhatsAppFragment.arguments = bundle
                    transaction.show(existingWhatsAppFragment)
                    // Commit and execute immediately
                    transaction.commitAllowingStateLoss()
                    fragmentManager.executePendingTransactions()

                    // Check tab position now if the fragment is visible, otherwise once its view is laid out
                    if (existingWhatsAppFragment.isAdded && existingWhatsAppFragment.view != null && !existingWhatsAppFragment.isHidden) {
                        (existingWhatsAppFragment as? WhatsAppSummaryFragment)?.checkAndSetTabPosition()
                    } else {
                        existingWhatsAppFragment.view?.post {
                            if (existingWhatsAppFragment.isAdded && existingWhatsAppFragment.view != null && !existingWhatsAppFragment.isHidden) {
                                (existingWhatsAppFragment as? WhatsAppSummaryFragment)?.checkAndSetTabPosition()
                            }
                        }
                    }
                    return
                } else {
                    // New WhatsApp child; the replace drops any other summary child.
                    val newWhatsAppFragment = WhatsAppSummaryFragment()
                    newWhatsAppFragment.arguments = bundle
                    transaction.replace(R.id.viewPagerSummary, newWhatsAppFragment, "whatsapp_summary")
                    if (shouldUseSubCategoryPos) {
                        hasInitialLoadCompleted = true
                        TraceUtils.logE(TAG, "Marked initial load as completed - subCategoryPos was used")
                    }
                }
            }
        }

        // Only the creation paths reach this commit. It is asynchronous, unlike the immediate
        // commits on the reuse paths, and throws if the state is already saved.
        transaction.commit()
    }

    /**
     * Updates tab UI for visual feedback
     */
    private fun updateTabUI(selectedPosition: Int) {
        val tabLayout = mBinding.tlCallSMS
        // Every tab is restyled, so only the selected position gets the red look. An out-of-range
        // position leaves all tabs unselected.
        for (i in 0 until tabLayout.tabCount) {
            val tab = tabLayout.getTabAt(i)
            tab?.customView?.let { view ->
                if (i == selectedPosition) {
                    // Selected tab - red stroke with red text and red icon
                    view.background = getContext()?.let { ctx ->
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.tab_red_stroke_white_solid_sdk
                        )
                    }
                    // Throws if a tab's custom view lacks tvTabSdk.
                    val tvTab = view.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                    tvTab.setTextColor(ContextCompat.getColor(view.context, R.color.scam_red_sdk))
                    // Update drawable tint to match text color
                    val drawable = tvTab.compoundDrawables[0]
                    // Index 0 is the start drawable. If there is none, the tint is skipped and
                    // only the text color changes.
                    drawable?.setTint(ContextCompat.getColor(view.context, R.color.scam_red_sdk))
                } else {
                    // Unselected tab - white stroke with inactive text and icon color
                    view.background = getContext()?.let { ctx ->
                        ContextCompat.getDrawable(
                            ctx,
                            R.drawable.tab_white_stroke_sdk
                        )
                    }
                    // The same lookup as the selected branch, with the same throw on a missing
                    // view.
                    val tvTab = view.findViewById<CustomTextView>(R.id.tvTabSdk)!!
                    tvTab.setTextColor(ContextCompat.getColor(view.context, R.color.summary_tab_text_sdk))
                    // Update drawable tint to match inactive text color
                    val drawable = tvTab.compoundDrawables[0]
                    drawable?.setTint(
                        ContextCompat.getColor(
                            view.context,
                            R.color.summary_tab_text_sdk
                        )
                    )
                }
            }
        }
    }




    /**
     * Also logs a click event, with the tab label read from the tab's custom view or empty.
     */
    override fun onTabSelected(id: Int, tab: TabLayout.Tab?) {
        tab?.let {
            val tabLabel =
                tab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
            // Only ids from the tab strip switch content. The event is logged for any id, and the
            // cast throws if the host is not CallLogActivity.
            when (id) {
                R.id.tlCallSMS -> {
                    currentTabPos = tab.position
                    updateTabUI(currentTabPos)
                    showFragment(currentTabPos)
                }
            }

            (activity as CallLogActivity).logEvent(
                "Click_tab",
                "digest",
                "",
                "",
                0,
                0,
                "summary",
                tabLabel
            )
        }
    }

    /**
     * Reselecting reruns showFragment for the shown tab. That takes the reuse path, rebinding the
     * child with -1 and rechecking its tab position.
     */
    override fun onTabReselected(id: Int, tab: TabLayout.Tab?) {
        tab?.let {
            val tabLabel =
                tab.customView?.findViewById<CustomTextView>(R.id.tvTabSdk)?.text?.toString() ?: ""
            when (id) {
                R.id.tlCallSMS -> {
                    currentTabPos = tab.position
                    updateTabUI(currentTabPos)
                    showFragment(currentTabPos)
                }
            }

            (activity as CallLogActivity).logEvent(
                "Click_tab",
                "digest",
                "",
                "",
                0,
                0,
                "summary",
                tabLabel
            )
        }
    }

    /**
     * Styling for the old tab is redone when updateTabUI runs for the new selection.
     */
    override fun onTabUnselected(id: Int, tab: TabLayout.Tab?) {
        // Nothing to do; styling is applied through updateTabUI
    }

    /**
     * Resets viewPagerSummary height to wrap content
     */
    private fun setViewPagerHeight() {
        // Assumes the container already has layout params; the height callbacks below tolerate
        // null instead.
        val params = mBinding.viewPagerSummary.layoutParams
        // Wrap content lets the next child measure freely before it reports a fixed height.
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        mBinding.viewPagerSummary.layoutParams = params

        // Force immediate layout pass
        mBinding.root.requestLayout()
        // Layout and redraw are requested on the root, so the header and tabs reflow with the new
        // container height.
        mBinding.root.invalidate()
    }

    /**
     * Resets the initial height flag to allow recalculation on parent view
     */
    private fun resetInitialHeightFlag() {
        // Called from onViewCreated before any tab is shown.
        isInitialHeightSet = false
        TraceUtils.logE(TAG, "Reset initial height flag - ready for fresh height calculation")
    }


    /**
     * Pins the container to the height reported by the child; fragmentTag and dataState are not
     * used here.
     */
    override fun onSMSSummaryHeight(fragmentHeight: Int, fragmentTag: String, dataState: String) {
        // Apply height change immediately
        val params = mBinding.viewPagerSummary.layoutParams
        // With null params nothing is changed, and null is assigned back.
        params?.height = fragmentHeight
        mBinding.viewPagerSummary.layoutParams = params

        // Force immediate layout pass
        mBinding.viewPagerSummary.requestLayout()
        mBinding.viewPagerSummary.invalidate()

        // Also force parent layout update
        mBinding.root.requestLayout()
        mBinding.root.invalidate()
    }

    /**
     * Lets a child ask for a return to wrap content.
     */
    override fun onUpdateTabHeight(updateHeight: Boolean) {
        if (updateHeight) {
            setViewPagerHeight()
        }
    }

    /**
     * A null height becomes 0, collapsing the container until a later callback or
     * setViewPagerHeight resizes it.
     */
    override fun onCallSummaryHeight(fragmentHeight: Int?, fragmentTag: String, dataState: String) {
        // Apply height change immediately
        val params = mBinding.viewPagerSummary.layoutParams
        params?.height = fragmentHeight ?: 0
        mBinding.viewPagerSummary.layoutParams = params

        // Force immediate layout pass
        mBinding.viewPagerSummary.requestLayout()
        mBinding.viewPagerSummary.invalidate()

        // Also force parent layout update
        mBinding.root.requestLayout()
        mBinding.root.invalidate()
    }

    /**
     * The call summary child's counterpart to onUpdateTabHeight, with the same wrap-content reset.
     */
    override fun onUpdateCallTabHeight(updateHeight: Boolean) {
        if (updateHeight) {
            setViewPagerHeight()
        }
    }

}
