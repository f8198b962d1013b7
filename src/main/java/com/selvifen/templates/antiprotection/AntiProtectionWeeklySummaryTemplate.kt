/*
 * Builds and runs a weekly protection summary card that is put into a LinearLayout only for users
 * who pass the AntiProtection plus-user check with a permission count of zero. bindData inflates
 * the binding, creates three tabs (calls, SMS, WhatsApp), attaches an adapter and loads call
 * figures first. After that, onTabSelected swaps the adapter's items to match the chosen tab. Call
 * and SMS figures are fetched once through SharedViewModel and kept in fields, while WhatsApp
 * figures are fetched from AntiProtection on every selection. A stored WEEKLY_SUMMARY_ACTIVE flag
 * keeps the tabs and the show-all button locked behind an overlay until the got-it button sets it,
 * and selectedTabPosition is the state that async callbacks, show-all and event logging all read.
 */
package com.selvifen.templates.antiprotection

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.MainActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.funtional.AntiProtection
import com.selvifen.modules.antispam.model.AntiProtectionSMSInfoData
import com.selvifen.modules.antispam.model.AntiProtectionSmsInfoObject
import com.selvifen.modules.antispam.model.AntiProtectionVoiceInfoData
import com.selvifen.modules.antispam.model.AntiProtectionVoiceInfoObject
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.antiprotection.adapter.AntiProtectionWeeklySummaryAdapter
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.databinding.TemplateAntiProtectionWeeklySummaryBinding
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings

import org.json.JSONObject

/**
 * Also serves as the adapter's item-click listener and the tab layout's selection listener.
 * aContext must be a MainActivity, because the cast into mActivity runs during construction and
 * throws for any other Context.
 */
class AntiProtectionWeeklySummaryTemplate(var aContext: Context, aSharedViewModel: SharedViewModel) :
    BaseTemplate(), OnItemClickListener, TabLayout.OnTabSelectedListener, TemplateEvent {

    /**
     * Stays null until bindData passes its user check and inflates a view. Later writes to tvDate
     * use a safe call, so they do nothing when no view was inflated.
     */
    private var mBinding: TemplateAntiProtectionWeeklySummaryBinding? = null
    private var mWeeklySummaryAdapter: AntiProtectionWeeklySummaryAdapter? = null
    private var mSharedViewModel: SharedViewModel = aSharedViewModel
    private var mActivity: MainActivity = aContext as MainActivity
    private var mJavaUtils = JavaUtils()
    /**
     * Set by bindData before the tab listener is attached. If it is still null, onTabSelected
     * records the position but neither changes the adapter nor logs.
     */
    private var mAntiProtection: AntiProtection? = null
    /**
     * Holds the last successful voice response. Once it is set, the calls tab renders from it and
     * sends no new request.
     */
    private var antiProtectionVoiceInfoData: AntiProtectionVoiceInfoData? = null
    /**
     * Holds the last successful SMS response, and is used the same way as the voice cache for the
     * SMS tab.
     */
    private var antiProtectionSMSInfoData: AntiProtectionSMSInfoData? = null
    /**
     * Index of the last selected tab: 0 is calls, 1 is SMS and 2 is WhatsApp, following the order
     * in createSummaryTabList. Async callbacks write to the adapter only while this still equals
     * the tab they were loading for.
     */
    private var selectedTabPosition = 0

    fun bindData(llContainer: LinearLayout) {
        val templateData = templateData
        // Without a data payload nothing is inflated and llContainer is left untouched.
        if (templateData?.data == null) return
        val antiProtection = AntiProtection(mActivity)
        // Kept in a field so the tab listener and the got-it handler, which run later, use this
        // same instance.
        mAntiProtection = antiProtection

        // If either condition fails, the method returns without inflating anything, so the card
        // never appears in the container.
        if (antiProtection.isAntiProtectionOnlyPlusActiveUser() && antiProtection.getPermissionCount() == 0) {
            //only for bimtra plus user
            mBinding =
                TemplateAntiProtectionWeeklySummaryBinding.inflate(LayoutInflater.from(mActivity))

            val weeklySummaryAdapter = AntiProtectionWeeklySummaryAdapter(mActivity)
            mBinding?.let { binding ->

                //is weekly summary report report active then show all weekly summary tab
                val isWeeklySummaryActive: Boolean = AppPreference.getInstance(mActivity)
                    .getBooleanFromStore("WEEKLY_SUMMARY_ACTIVE", false)

                // The flag persists across binds. Once the got-it button stores true, later binds
                // show no overlay and enable the tabs at once.
                if (isWeeklySummaryActive)
                {
                    binding.flReportOverlay.visibility = View.GONE
                    binding.tvShowAll.isEnabled = true
                }
                else if (!isWeeklySummaryActive)
                {
                //if weekly summary report is not active then show report overlay and disable show all button

                    binding.flReportOverlay.visibility = View.VISIBLE
                    binding.tvShowAll.isEnabled = false
                }

                //create a list of tab and set on tab layout
                binding.cTabLayout.apply {
                    // The tabs come from the same list that onTabSelected rebuilds, so a tab's
                    // position can be used directly as an index into that list.
                    createTabs(createSummaryTabList())

                    // Avoid duplicate listeners
                    removeOnTabSelectedListener(this@AntiProtectionWeeklySummaryTemplate)
                    // Removing first keeps at most one registration of this template on the
                    // layout. When the feature is inactive no listener is added, so no tab data
                    // loads until got-it adds one.
                    if (isWeeklySummaryActive) {
                        // Weekly summary active → add tab select listener
                        addOnTabSelectedListener(this@AntiProtectionWeeklySummaryTemplate)
                    } else {
                        // Weekly summary inactive → disable tabs and make them non-clickable
                        for (i in 0 until tabCount) {
                            // Disable tab view (so header is also blocked)
                            getTabAt(i)?.view?.isEnabled = false

                            // Make tab view non-clickable
                            getTabAt(i)?.view?.isClickable = false
                        }
                    }
                }

                //anti protection adapter
                weeklySummaryAdapter.mWidth = mJavaUtils.getSizeByViewport(142, mActivity)
                // Item size is set before the adapter is attached and filled.
                weeklySummaryAdapter.mHeight = mJavaUtils.getSizeByViewport(85, mActivity)

                //by default add Voice tab data
                getProtectionVoiceInfo(weeklySummaryAdapter, antiProtection)

                // By now the adapter already holds either cached call figures or zero-count
                // shimmer rows from getProtectionVoiceInfo.
                binding.rvAntiProtectionBanner.setAdapter(weeklySummaryAdapter)
                // Clicks on adapter items come back through onItemClick, which passes them to this
                // template's own listener.
                weeklySummaryAdapter.mItemClickListener = this
                // Stored only after the first load started. The voice callback captured the local
                // reference, so it fills this same adapter either way.
                mWeeklySummaryAdapter = weeklySummaryAdapter

                templateData.metadata?.let {
                    // If getMetaObject yields null, the texts keep their layout defaults and
                    // neither got-it nor show-all gets a click handler.
                    val templateMetaData = getMetaObject(it)
                    templateMetaData?.let {
                        //set meta data
                        binding.tvWelcomeTitle.text = it.title ?: ""
                        // The description is passed as it stands, while the other texts fall back
                        // to an empty string when null.
                        binding.tvWelcomeDescription.setText(it.description)

                        binding.tvShowAll.text = it.showAllCardText ?: ""
                        binding.tvTitle.text = it.title2 ?: ""
                        binding.tvGotItBtn.text = it.moreTitle ?: ""

                        //on GOT IT button click will remove report view and enable tabs with their listener
                        binding.tvGotItBtn.setOnClickListener {
                            //remove report view and enable show all button
                            binding.flReportOverlay.visibility = View.GONE
                            binding.tvShowAll.isEnabled = true
                            //enable all tab and its listener
                            // After GOT IT is clicked → enable all tabs + set listener
                            binding.cTabLayout.apply {
                                // Turns back on the header views that bindData disabled in the
                                // inactive state, so taps reach the listener added just after this
                                // loop.
                                for (i in 0 until tabCount) {

                                    // Enable tab header
                                    getTabAt(i)?.view?.isEnabled = true
                                    // Allow tab view to be clickable
                                    getTabAt(i)?.view?.isClickable = true
                                }

                                // Add listener only after enabling
                                addOnTabSelectedListener(this@AntiProtectionWeeklySummaryTemplate)
                            }
                            //add tab selected value in preference
                            AppPreference.getInstance(mActivity).addBooleanToStore(
                                "WEEKLY_SUMMARY_ACTIVE", true
                            )

                            //set mObj with spam and scam call counts
                            val mObj: JSONObject? = mAntiProtection?.getProtectionTypeObject()
                            // Counts are added only when the tracking object exists and the
                            // adapter holds at least two items. While the overlay is up the tabs
                            // cannot be switched, so the adapter holds call rows, possibly still
                            // the zero shimmer rows.
                            if (mObj != null) {
                                if (mWeeklySummaryAdapter?.items?.isNotEmpty() == true && mWeeklySummaryAdapter?.items!!.size >= 2) {
                                    // Item 0 is reported as spam_calls and item 1 as scam_calls.
                                    // Both are written as strings, and a null count becomes "0".
                                    var callSpamCount = mWeeklySummaryAdapter?.items?.get(0)?.count ?: 0
                                    mObj.put(
                                        "spam_calls",
                                        callSpamCount.toString()
                                    )
                                    var callScamCount = mWeeklySummaryAdapter?.items?.get(1)?.count ?: 0
                                    mObj.put(
                                        "scam_calls",
                                        callScamCount.toString()
                                    )
                                }
                            }

                            //event tracking on got it button
                            logProtectionWeeklySummaryEvent(
                                "click_btn",
                                aLabel = binding.tvGotItBtn.getText().toString(),
                                aAny = mObj
                            )
                        }
                        // The URL is picked from selectedTabPosition at click time: 1 gives url1,
                        // 2 gives url2, and 0 or any other value gives showAllCardUrl. For
                        // example, on the WhatsApp tab (index 2) url2 is opened.
                        binding.tvShowAll.setOnClickListener { view ->
                            var deepLink = when (selectedTabPosition) {
                                1 -> {
                                    it.url1
                                }
                                2 -> {
                                    it.url2
                                }
                                else -> {
                                    it.showAllCardUrl
                                }
                            }

                            //event tracking on show all button click
                            logProtectionWeeklySummaryEvent(
                                "click_showall",
                                aLabel = binding.tvShowAll.getText().toString(),
                                aAny = mAntiProtection?.getProtectionTypeObject()
                            )

                            //append the hideProgress flag to the deeplink
                            deepLink += "&hideProgress=true"
                            // Sends the tab index as the position and -1 as the access control.
                            // Navigation is left to the template's listener, not the adapter.
                            mItemClickListener?.onItemClick(
                                view, selectedTabPosition, DeeplinkObject(deepLink), -1
                            )
                        }

                    }
                }
                // The module id tag marks the inflated root before positionTheView places it in
                // llContainer using positionId.
                binding.root.tag = templateData.moduleUniqueId
                positionTheView(
                    llContainer, templateData.positionId, binding.root
                )
            }
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Passes adapter item clicks through unchanged to whoever listens to this template.
        mItemClickListener?.onItemClick(view, position, customObject, accessControl)
    }

    //get tab position & check for permission if allowed then just showing the data on tab data

    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.let {
            // A new list is built on each selection. Its order must match the tabs created in
            // bindData, because tab.position indexes it directly.
            val summaryTabList = createSummaryTabList()
            val summaryTabObject = summaryTabList[tab.position]
            // Updated before any fetch starts, so callbacks from tabs selected earlier see the
            // change and skip their writes.
            selectedTabPosition = tab.position
            mAntiProtection?.let { antiProtection ->
                //set data on weekly summary adapter
                mWeeklySummaryAdapter?.run {
                    // The choice is made on the TabObject image string, not the position: "1"
                    // loads calls, "2" loads SMS and any other value loads WhatsApp.
                    when (summaryTabObject.image) {
                       "1" -> {
                            getProtectionVoiceInfo(this, antiProtection)
                        }
                        "2" -> {
                            getProtectionSmsInfo(this, antiProtection)
                        }
                        else -> {
                            //check for anti spam notification permission
                           var hasNotificationAccessState = antiProtection.isNotificationPermissionEnabled()
                            // Without notification access the adapter keeps the rows of the
                            // previously shown tab, and the listener gets the permission request
                            // marker instead.
                            if (hasNotificationAccessState) {
                                // WhatsApp data is not cached, so every selection of this tab
                                // fetches again. The callback reads items[0] only when the
                                // list is non-empty.
                                antiProtection.getWeeklySummaryWhatsAppList { whatsAppSummaryList ->
                                    if (selectedTabPosition != tab.position) return@getWeeklySummaryWhatsAppList
                                    // Reaching this line means the WhatsApp tab is still selected,
                                    // because a response that arrives after the user moved on was
                                    // dropped just above.
                                    items = whatsAppSummaryList
                                    this.notifyDataSetChanged()
                                    //update Date TextView with first index value
                                    if (items.isNotEmpty()) mBinding?.tvDate?.setText(items[0].date)
                                }
                            } else {
                                // The string marker is passed as the custom object, so the
                                // template's listener must recognise it to ask for permission.
                                this@AntiProtectionWeeklySummaryTemplate.mItemClickListener?.onItemClick(
                                    tab.view, selectedTabPosition, "ANTI_SPAM_REQUEST_PERMISSION"
                                )

                            }
                        }
                    }
                }
                //event tracking on Tab click
                logProtectionWeeklySummaryEvent(
                    "click_tab_outline",
                    aLabel = summaryTabObject.title,
                    aAny = mAntiProtection?.getProtectionTypeObject()
                )
            }
        }
    }

    /**
     * Nothing needs undoing here: any load still running for the old tab is ignored through the
     * selectedTabPosition check.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * Tapping the current tab again starts no fetch. A WhatsApp tab that lacked permission asks
     * again only after another tab has been selected first.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    /**
     * Create a Summary Tab List to set Tab Layout
     */
    private fun createSummaryTabList(): ArrayList<TabObject> {
        // Titles come from dynamic strings with bundled fallbacks. The order of the additions
        // fixes the indices 0, 1 and 2, and the second TabObject value is the key that
        // onTabSelected switches on.
        return arrayListOf<TabObject>().apply {
            add(
                TabObject(
                    AppStrings.getInstance().getString(mActivity, "weekly_summary_call", R.string.calls),
                    "1",
                    "summary_sdk_call"
                )
            )
            add(
                TabObject(
                    AppStrings.getInstance().getString(mActivity, "weekly_summary_sms", R.string.sms),
                    "2",
                    "summary_sdk_sms"
                )
            )
            add(
                TabObject(
                    AppStrings.getInstance().getString(mActivity, "weekly_summary_whatsapp", R.string.whatsApp),
                    "3",
                    "summary_sdk_whatsapp"
                )
            )
        }
    }

    /**
     * Renders from cached voice data when present. Otherwise it shows zero-count shimmer rows,
     * requests the data, caches a successful result and redraws only if the calls tab is still
     * selected.
     */
    private fun getProtectionVoiceInfo(
        weeklySummaryAdapter: AntiProtectionWeeklySummaryAdapter,
        antiProtection: AntiProtection
    ) {
        if (antiProtectionVoiceInfoData != null) {
            var scamCount = antiProtectionVoiceInfoData?.scamCount ?: 0
            var spamCount = antiProtectionVoiceInfoData?.spamCount ?: 0
            var reportedCount = antiProtectionVoiceInfoData?.reportCount ?: 0
            var labelCount = antiProtectionVoiceInfoData?.feedbackCount ?: 0
            setWeeklyCallData(
                weeklySummaryAdapter,
                antiProtection,
                scamCount, spamCount, reportedCount, labelCount)
        }
        else {
            // The shimmer placeholders appear at once, so the card is not empty while the request
            // is running.
            setWeeklyCallData(weeklySummaryAdapter, antiProtection, 0, 0, 0, 0, true)
            mSharedViewModel.getAntiProtectionVoiceInfo(
                mActivity,
                100,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults != null) {
                            if (aResults is AntiProtectionVoiceInfoObject) {
                                aResults.data?.let {
                                    // Cached before the tab check, so a response that arrives
                                    // while another tab is shown is still reused the next time the
                                    // calls tab opens.
                                    antiProtectionVoiceInfoData = it
                                    var scamCount = it.scamCount ?: 0
                                    var spamCount = it.spamCount ?: 0
                                    var reportedCount = it.reportCount ?: 0
                                    var labelCount = it.feedbackCount ?: 0
                                    // setting only the Weekly call data in the view
                                    if (selectedTabPosition == 0) setWeeklyCallData(
                                        weeklySummaryAdapter,
                                        antiProtection,
                                        scamCount,
                                        spamCount,
                                        reportedCount,
                                        labelCount
                                    )
                                    // Returning here skips the zero-count fallback below, which
                                    // covers a null result, a different result type or missing
                                    // data.
                                    return ;
                                }
                            }
                        }
                        // For example, a response whose data is null ends up here and swaps the
                        // shimmer for zeros without caching, so the next selection of the calls
                        // tab sends the request again.
                        if (selectedTabPosition == 0) setWeeklyCallData(weeklySummaryAdapter, antiProtection, 0, 0, 0, 0)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // On error the shimmer rows of the selected call tab are replaced with
                        // zero counts, so the placeholder does not stay on screen.
                        if (selectedTabPosition == 0) setWeeklyCallData(weeklySummaryAdapter, antiProtection, 0, 0, 0, 0)
                    }
                })
        }
    }

    /**
     * Every row from setWeeklySummaryCallData is copied with the given showShimmer, so one path
     * draws both the placeholders and the real figures.
     */
    private fun setWeeklyCallData(
        weeklySummaryAdapter: AntiProtectionWeeklySummaryAdapter,
        antiProtection: AntiProtection,
        scamCount: Int,
        spamCount: Int,
        reportedCount: Int = 0,
        labelCount: Int = 0,
        showShimmer: Boolean = false
    ) {
        // Computed once so that the rows and the tvDate fallback share the same week string when
        // the list is empty.
        val thisWeeklyDate = DateUtils().getThisWeeklyDate()
        //set data for voice call on adapter
        weeklySummaryAdapter.items =
            ArrayList(antiProtection.setWeeklySummaryCallData(
                scamCount,spamCount,
                reportedCount,labelCount,
                thisWeeklyDate
            )
                .map {it.copy(showShimmer = showShimmer) })
        // The whole list is refreshed because the items reference was replaced rather than edited.
        weeklySummaryAdapter.notifyDataSetChanged()

            //update Date TextView with first index value
        mBinding?.tvDate?.text =
            weeklySummaryAdapter.items?.firstOrNull()?.date ?: thisWeeklyDate
    }


    private fun getProtectionSmsInfo(
        weeklySummaryAdapter: AntiProtectionWeeklySummaryAdapter,
        antiProtection: AntiProtection,
        ) {
        // With a cached SMS response, only the scam and spam counts are shown, and no request is
        // sent.
        if (antiProtectionSMSInfoData != null) {
            var scamSmsCount = antiProtectionSMSInfoData?.scamCount ?: 0
            var spamSmsCount = antiProtectionSMSInfoData?.spamCount ?: 0
            setWeeklySmsData(weeklySummaryAdapter, antiProtection,
                scamSmsCount, spamSmsCount)
        }
        else {
            // Zero-count shimmer rows fill the SMS view until the request below finishes.
            setWeeklySmsData(weeklySummaryAdapter, antiProtection, 0,0, true)
            mSharedViewModel.getAntiProtectionSMSInfo(
                mActivity,
                100,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults != null) {
                            if (aResults is AntiProtectionSmsInfoObject) {
                                aResults.data?.let {
                                    // Cached before the tab check, so a late SMS response is still
                                    // reused the next time the SMS tab is selected.
                                    antiProtectionSMSInfoData = it
                                    var scamSmsCount = it.scamCount ?: 0
                                    var spamSmsCount = it.spamCount ?: 0
                                    // setting only the Weekly SMS data in the view
                                    if (selectedTabPosition == 1) setWeeklySmsData(
                                        weeklySummaryAdapter,
                                        antiProtection, scamSmsCount, spamSmsCount)
                                    // Returning skips the zero-count fallback that handles a null,
                                    // mistyped or empty response.
                                    return ;
                                }
                            }
                        }
                        if (selectedTabPosition == 1) setWeeklySmsData(weeklySummaryAdapter, antiProtection, 0, 0)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // On error the SMS shimmer becomes zeros only while the SMS tab is shown.
                        // Nothing is cached, so reopening the tab fetches again.
                        if (selectedTabPosition == 1) setWeeklySmsData(weeklySummaryAdapter, antiProtection, 0, 0)
                    }
                })
        }
    }

    /**
     * Unlike the call path, the shimmer flag goes into getWeeklySummarySmsList itself instead of
     * being applied by copying the rows.
     */
    private fun setWeeklySmsData(
        weeklySummaryAdapter: AntiProtectionWeeklySummaryAdapter,
        antiProtection: AntiProtection,
        scamCount: Int,
        spamCount: Int,
        showShimmer: Boolean = false
    ) {
        weeklySummaryAdapter.items =
            antiProtection.getWeeklySummarySmsList(
                scamCount,
                spamCount,
                showShimmer
            )
        // The date label comes from the first SMS row, with no this-week fallback like the one in
        // the call path.
        weeklySummaryAdapter.notifyDataSetChanged()

        //update Date TextView with first index value
        mBinding?.tvDate?.text = weeklySummaryAdapter.items[0].date

    }


    /**
     * event tracking  for weekly Summary
     *
     * @param aEventName Name of the event
     * @param aNextState next state on click
     * @param aLabel Name of the clicked item
     * @param aAny Additional Object to be passed
     */
    private fun logProtectionWeeklySummaryEvent(
        aEventName: String, aNextState: String = "", aLabel: String = "", aAny: Any? = null,
    ) {
        //get screen name
        var sn = getScreenName()
        //get section name
        var sectionName = "summary"
        //get item name
        var itemName = getSelectedTabTitle()
        // Positions are logged one-based: calls logs 1, SMS logs 2 and WhatsApp logs 3.
        var itemPosition = selectedTabPosition + 1
        //get module id
        var moduleId = templateData?.moduleId.toString()

        // Sends the event with section "summary" and the selected tab's title as the item name,
        // and passes type 2 and the extra object on to the activity.
        logEvent(
            EventObject(
                sn, sectionName, itemName, aEventName,
                EventProperties(
                    moduleId, 0, 0, itemPosition, aNextState, null, null, aLabel
                )
            ), 2, aAny
        )
    }

    override fun logEvent(aEventObject: EventObject, aType: Int, aAny: Any?)
    {
        // Hands the event to the host activity, one reason the constructor requires a
        // MainActivity.
        mActivity.logEvent(
            aEventObject,
            aType,
            aAny
        )
    }

    private fun getSelectedTabTitle(): String {
        val list = createSummaryTabList()
        val size = list.size

        // The bounds check covers a position outside the three-tab list. For instance, 5 would log
        // the calls title instead of throwing.
        return if (selectedTabPosition >= 0 && selectedTabPosition < size) {
            list[selectedTabPosition].title
        } else {
            // Uses the same dynamic key and fallback as the first tab in createSummaryTabList.
            AppStrings.getInstance().getString(mActivity, "weekly_summary_call", R.string.calls)
        }
    }

}
