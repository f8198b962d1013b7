/*
 * Shows a bottom sheet with anti-spam protection content picked by the "mappingKey" argument. Call
 * alert keys load a tabbed list of features, "summary" loads one summary banner, and the smart
 * alert keys load a single active-state banner. Each path asks SharedViewModel for data in
 * onCreateView, renders banner images into llTemplate through TemplateBinding, and rewires
 * btnGotIt to close, open a deeplink or report back through IDialogCallbacks. Analytics events are
 * built from the shared mState, aCategory and aSubCategory fields, which each path updates before
 * logging. setContext must run before onCreate, because the protection helper, template binding,
 * state and plan type are only prepared when an activity is already set.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.BannerInfo
import com.selvifen.dataclass.BannersData
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.funtional.AntiProtection
import com.selvifen.modules.antispamonboarding.model.OnBoardingData
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AntisprotectionBottomsheetDialogBinding

class AntiProtectionDialog : BaseBottomDialog(), TabItemClickListener, OnItemClickListener,
    TemplateEvent {

    private var mBinding: AntisprotectionBottomsheetDialogBinding? = null
    private var mCallbacks: IDialogCallbacks? = null
    private var mActivity: BaseActivity? = null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private var mTemplateBinding: TemplateBinding? = null
    /**
     * Items behind the call alert tabs, in the same order as the tabs, so a tab's position indexes
     * straight into this list.
     */
    private var featureDataList: ArrayList<OnBoardingData>? = null
    /**
     * Analytics state; onCreate replaces it with the activity's state for this value joined with
     * the protection plan type.
     */
    private var mState = "anti_spam_protection"
    /**
     * Analytics category; this default stays for call alert keys, while the summary and smart
     * alert paths overwrite it before their first event.
     */
    private var aCategory = "Scam alert popup drawer"
    private var mappingKey: String? = null
    /**
     * Analytics subcategory, set to the title of the shown tab or item so later events carry it.
     */
    private var aSubCategory = ""
    /**
     * Guards the "popupview" event so it is logged at most once per dialog instance, whichever
     * path logs it first.
     */
    private var isPopupEventLogged = false
    /**
     * Stays false during the first, programmatic tab selection so that selection does not log
     * "click_tab"; set true afterwards so later selections do.
     */
    private var isTabEventLogged = false
    /**
     * Only "ANTI_PROTECTION_BASIC" (set in onCreate for the "callalert_basic" key) and
     * "ANTI_PROTECTION_PLUS" make initView pick a tab by plan; any other value selects the first
     * tab.
     */
    private var planType: String = "PLUS"
    /**
     * Passed back unchanged to IDialogCallbacks.onOK; stays -1 unless setRequestId is called.
     */
    private var mRequestId: Int = -1
    private var antiProtection: AntiProtection? = null
    /**
     * Set when the "smartalert_active_banner" key is shown, turning the button's action into a
     * permission request callback instead of a deeplink.
     */
    private var  isActiveBanner: Boolean = false

    /**
     * In onStart()
     * set the state of bottom sheet dialog.
     * */

    override fun onStart() {
        super.onStart()
        // The dialog's root view sits inside the bottom sheet container, so its parent is the view
        // BottomSheetBehavior is attached to.
        val bottomSheet = requireView().parent as View
        val dialogBehavior = BottomSheetBehavior.from(bottomSheet)
        // Opens fully expanded instead of at the peek height.
        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Only the active smart alert banner button uses these callbacks.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    /**
     * In onCreate()
     * set the style, read the mapping key from the arguments and prepare the state and template binding
     * */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        arguments?.let {
            // A missing bundle or key leaves mappingKey null, and onCreateView then loads no
            // content.
            mappingKey = it.getString("mappingKey")
        }
        // All of this is skipped when setContext has not been called yet, leaving the default
        // state, no template binding and no protection type on events.
        mActivity?.let {
            antiProtection = AntiProtection(it)
            // The plan type is appended with a leading space only when it is not blank, e.g. plan
            // type "X" gives "anti_spam_protection X" while a blank one leaves
            // "anti_spam_protection"; inside also, "it" is still the activity, so mState becomes
            // its getState result for that text.
            mState.plus(" ${antiProtection!!.protectionPlanType}".takeIf { item -> item.trim().isNotEmpty() } ?: "")
                .also { item -> mState = it.getState(item) }
            mTemplateBinding = TemplateBinding(it, "", this)
            // Matched ignoring case and surrounding spaces.
            if (mappingKey?.trim().equals("callalert_basic", true))
                planType = "ANTI_PROTECTION_BASIC"
        }
    }

    /**
     * Must be set before the button is tapped for the callback to carry the caller's id.
     */
    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    /**
     * onCreateView()
     * inflates the layout and loads the content for the mapping key
     */

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()
        mBinding = AntisprotectionBottomsheetDialogBinding.inflate(inflater, container, false)
        // The binding is inflated before this branch because the summary and smart alert loaders
        // attach button listeners to it at once; matching uses the lowercased key, and unknown
        // keys load nothing.
        when (mappingKey?.lowercase()) {
            "callalert" -> callFeature()
            "callalert_basic" -> callFeature()
            "summary" -> callSummary()
            "smartalert_active" -> callSmartAlertActive()
            "smartalert_active_banner" -> callSmartAlertActive()
        }
        return mBinding?.root
    }

    /**
     * override method of OnViewCreated()
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mBinding?.apply {
            // Logs the close with label "close", then dismisses.
            ivClose.setOnClickListener {
                logEvent("click_close_popup", "close")
                closeDialog()
            }
        }
    }

    /**
     * Builds one tab per item and hides the shimmer placeholder; the bar itself is shown here only
     * for two or more tabs.
     */
    private fun setupTabs(mTabList: ArrayList<OnBoardingData>) {
        mBinding?.apply {
            tlCategory.setTabItemClickListener(this@AntiProtectionDialog)
            val tabs = ArrayList<TabObject>()
            for (mData in mTabList) {
                // The icon field holds the tab icon first and banner images after it, split by
                // "||": "a.png||b.png||c.png" gives tab icon "a.png".
                val icon = mData.icon.split("||").first()
                // A type of "2" gives indicator type 2; a missing or non-numeric type gives 0.
                val selectType = mData.type?.toIntOrNull() ?: 0
                tabs += TabObject(
                    txt = mData.title,
                    icon = icon,
                    selectedIndicator = Pair(true, selectType)
                )
            }
            tlCategory.createTabs(ArrayList(tabs))
            sflTabs.stopShimmer()
            sflTabs.visibility = View.GONE
            if (tabs.size > 1)
                tlCategory.visibility = View.VISIBLE
        }
    }

    override fun onTabSelected(aParentId: Int, aTab: TabLayout.Tab?) {

        // Ignores selections from any other tab layout, and does nothing without an activity.
        if (aTab != null && aParentId == R.id.tlCategory) {
            val activity = mActivity ?: return
            // banner images follow the tab icon, separated by "||"
            val list =
                featureDataList?.get(aTab.position)?.icon?.split("||")?.drop(1) ?: emptyList()
            // Continuing the example, "a.png||b.png||c.png" yields banners "b.png" and "c.png"; an
            // icon with no "||" yields none and takes the no-data branch below.
            if (list.isNotEmpty()) {
                mBinding?.apply {
                    llTemplate.visibility = View.VISIBLE
                    llTabLayout.visibility = View.VISIBLE
                    tvNoData.visibility = View.GONE
                    val btnTitle = featureDataList?.get(aTab.position)?.positiveButtonTitle
                    val url = featureDataList?.get(aTab.position)?.url ?: ""
                    val webTitle = featureDataList?.get(aTab.position)?.webTitle ?: ""
                    val bannerInfoList = ArrayList<BannerInfo>()
                    // Set before logging so the "click_tab" event and later button events carry
                    // the newly selected tab's title.
                    aSubCategory = featureDataList?.get(aTab.position)?.title ?: ""
                    for (i in list)
                        bannerInfoList.add(BannerInfo(src = i))
                    if (isTabEventLogged) logEvent(
                        "click_tab", aSubCategory
                    )
                    showAntiProtectionBanner(
                        bannerInfoList, 36602
                    )
                    btnGotIt.text = btnTitle
                    // The dialog closes first and the captured activity is then used for the
                    // deeplink; a blank url only closes, without logging the button click.
                    btnGotIt.setOnClickListener {
                        closeDialog()
                        if (url.trim().isNotEmpty()) {
                            logEvent("click_popup_btn", btnTitle ?: "")
                            DeeplinkHandler.redirectToPage(
                                activity, DeeplinkObject(url = url, webTitle = webTitle)
                            )
                        }
                    }
                }
            } else {
                // No banner images: hide the template area, show the no-data message and turn the
                // button into a plain close.
                mBinding?.let {
                    it.llTemplate.visibility = View.GONE
                    it.tvNoData.text = ContextCompat.getString(activity, R.string.nodatafound)
                    it.tvNoData.visibility = View.VISIBLE
                    it.btnGotIt.text = ContextCompat.getString(activity, R.string.close)
                    it.btnGotIt.setOnClickListener { closeDialog() }
                }
            }
        }
    }

    override fun onTabUnselected(aParentId: Int, aTab: TabLayout.Tab?) {}

    /**
     * Wraps the banners into a TemplateData for module id aModuleId (36602 for call alert and
     * smart alert content, 36603 for summary) and lets TemplateBinding inflate it.
     */
    private fun showAntiProtectionBanner(
        bannerInfoList: ArrayList<BannerInfo>, aModuleId: Int
    ) {
        val mTemplateData = TemplateData(
            positionId = 0,
            moduleId = aModuleId,
            title = "",
            pin = null,
            sourceId = 0,
            method = null,
            pageid = null,
            metadata = null,
            moduleUniqueId = 0,
            accessControl = 0,
            data = BannersData(
                bannerInfo = bannerInfoList, "", 0, "", "", "", ""
            )
        )
        mBinding?.apply {
            // Clearing first makes each tab switch replace the previous banners rather than stack
            // them.
            llTemplate.removeAllViews()
            // This dialog is passed as the template's listener, but its onItemClick and logEvent
            // overrides are empty, so template clicks and template events have no effect here.
            mTemplateBinding?.bindModule(llTemplate, mTemplateData, this@AntiProtectionDialog, mSharedViewModel)
        }
    }

    /**
     * Needed for data setup in onCreate, tab handling, deeplinks and every analytics event;
     * without it logEvent does nothing.
     */
    fun setContext(activity: BaseActivity) {
        mActivity = activity
    }

    private fun callFeature() {
        mSharedViewModel.getDataAntiSpamProtectionFeatureDialog(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                initView(aResults)
            }
            override fun onDataError(aOnError: APIOnError) {
                // A load error dismisses the dialog.
                closeDialog()
            }
        })
    }

    private fun callSummary() {
        // Set before "popupview" is logged so the event is filed under the summary category.
        aCategory = "Protection summary popup drawer"
        if (!isPopupEventLogged) {
            isPopupEventLogged = true
            logEvent("popupview")
        }
        mSharedViewModel.getDataAntiSpamProtectionSummaryDialog(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result changes nothing, leaving the layout as inflated.
                aResults?.let {
                    mBinding?.let { aBinding ->
                        val commonProtectionInfoModel = it as CommonDialogDisplayData
                        // The summary is shown as a single banner whose title becomes the button
                        // text.
                        setImage(
                            aBinding, arrayListOf(
                                BannerInfo(src = commonProtectionInfoModel.icon, title = commonProtectionInfoModel.positiveButtonTitle)
                            )
                        )
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                closeDialog()
            }
        })
        // setImage never sets a listener, so this one (log the button text, then close) stays in
        // force for the summary.
        mBinding?.apply {
            btnGotIt.setOnClickListener {
                logEvent(
                    "click_popup_btn", btnGotIt.text.toString()
                )
                closeDialog()
            }
        }
    }

    private fun callSmartAlertActive() {
        aCategory = "smart alert drawer"
        if (!isPopupEventLogged) {
            isPopupEventLogged = true
            logEvent("popupview")
        }
        mSharedViewModel.getDataAntiSpamPlusUserActiveDialog(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // A null result leaves the layout unchanged.
                aResults?.let { initSmartAlertView(it) }
            }

            override fun onDataError(aOnError: APIOnError) {
                closeDialog()
            }
        })
        // Stays in force only when no banner images arrive; otherwise initSmartAlertView replaces
        // it.
        mBinding?.apply {
            btnGotIt.setOnClickListener {
                logEvent("click_popup_btn", btnGotIt.text.toString())
                closeDialog()
            }
        }
    }

    private fun initView(aResults: Any?) {
        if (aResults != null && mBinding != null) {
            val list = aResults as ArrayList<OnBoardingData>
            featureDataList = list

            // Tabs are built for one or more items. With one item, setupTabs keeps the tab bar
            // hidden.
            if (list.isNotEmpty()) setupTabs(list)
            if (mappingKey == "callalert" || mappingKey == "callalert_basic") {
                mBinding!!.apply {
                    sflTabs.stopShimmer()
                    sflTabs.visibility = View.GONE
                    // Shown here whatever the number of tabs.
                    tlCategory.visibility = View.VISIBLE
                    // indexOfFirst gives -1 when no item's desc matches, e.g. plan
                    // "ANTI_PROTECTION_BASIC" with no "BASIC" item.
                    val selectedTab = when(planType){
                        "ANTI_PROTECTION_PLUS" -> featureDataList?.indexOfFirst { item -> item.desc.equals("PLUS", true) }
                        "ANTI_PROTECTION_BASIC" -> featureDataList?.indexOfFirst { item -> item.desc.equals("BASIC", true) }
                        else -> 0
                    }
                    // Only a real index sets the subcategory, so the "popupview" event below
                    // carries the preselected tab's title; -1 leaves it unchanged.
                    if ((selectedTab ?: -1) >= 0)
                        aSubCategory = featureDataList?.get(selectedTab!!)?.title ?: ""
                    if (!isPopupEventLogged) {
                        isPopupEventLogged = true
                        logEvent("popupview")
                    }
                    // When no tab exists at that index, including -1, the first tab is selected
                    // instead.
                    tlCategory.getTabAt(selectedTab ?: -1)?.select() ?: tlCategory.getTabAt(0)?.select()
                    // Raised only after the initial selection so that selection is not logged as
                    // "click_tab".
                    isTabEventLogged = true
                }
            }
        }
    }

    private fun initSmartAlertView(aResults: Any?) {
        if (aResults != null && mBinding != null) {
            val list = aResults as ArrayList<OnBoardingData>
            mBinding!!.apply {
                sflTabs.stopShimmer()
                sflTabs.visibility = View.GONE
                tlCategory.visibility = View.GONE
                if (!isPopupEventLogged) {
                    isPopupEventLogged = true
                    logEvent("popupview")
                }
                // banner images follow the first icon, separated by "||"
                val dataTypeList = list.firstOrNull()?.icon?.split("||")?.drop(1) ?: emptyList()
                // Only the first item is used, its icon split like a tab icon, so "a.png||b.png"
                // shows banner "b.png"; without an activity nothing is rendered, though the
                // shimmer is already hidden.
                mActivity?.let { dActivity ->
                    if (dataTypeList.isNotEmpty()) {
                        llTemplate.visibility = View.VISIBLE
                        llTabLayout.visibility = View.VISIBLE
                        tvNoData.visibility = View.GONE
                        // A non-empty banner list implies the list has a first item, so list[0] is
                        // reachable here.
                        var mPositiveText = list[0].positiveButtonTitleGotIt
                        // Exact match after trimming; only this key uses positiveButtonTitle and
                        // the permission callback.
                        if(mappingKey?.trim() == "smartalert_active_banner"){
                            mPositiveText = list[0].positiveButtonTitle
                            isActiveBanner = true
                        }
                        val url = list[0].url
                        val webTitle = list[0].webTitle ?: ""
                        val bannerInfoList = ArrayList<BannerInfo>()
                        aSubCategory = list[0].title
                        for (i in dataTypeList)
                            bannerInfoList.add(BannerInfo(src = i))
                        // isTabEventLogged is still false on the first call, so this logs nothing
                        // then; it fires only when initSmartAlertView runs again.
                        if (isTabEventLogged) logEvent(
                            "click_tab", aSubCategory
                        )
                        showAntiProtectionBanner(
                            bannerInfoList, 36602
                        )
                        btnGotIt.text = mPositiveText
                        btnGotIt.setOnClickListener {
                            closeDialog()
                            if (url.trim().isNotEmpty()) {
                                logEvent("click_popup_btn", mPositiveText)
                                // With a blank url neither the callback nor the deeplink runs,
                                // even for the active banner.
                                if (isActiveBanner) {
                                    mCallbacks?.onOK(
                                        mRequestId, "ANTI_SPAM_REQUEST_PERMISSION"
                                    )
                                } else {
                                    DeeplinkHandler.redirectToPage(
                                        dActivity, DeeplinkObject(url = url, webTitle = webTitle)
                                    )
                                }
                            }
                        }
                    } else {
                        // The button keeps the close listener set in callSmartAlertActive.
                        llTemplate.visibility = View.GONE
                        tvNoData.text = ContextCompat.getString(dActivity, R.string.nodatafound)
                        tvNoData.visibility = View.VISIBLE
                        btnGotIt.text = ContextCompat.getString(dActivity, R.string.close)
                    }
                }
                // Set after the banner is shown so that a later call logs "click_tab".
                isTabEventLogged = true
            }
        }
    }

    /**
     * Used only for the summary: hides the tab bar and shimmer, then shows the banners or the
     * no-data message; without an activity nothing changes.
     */
    private fun setImage(aBinding: AntisprotectionBottomsheetDialogBinding, aBannerInfoList: ArrayList<BannerInfo>) {
        mActivity?.let { dActivity ->
            aBinding.apply {
                tlCategory.visibility = View.GONE
                sflTabs.visibility = View.GONE
                if (aBannerInfoList.isNotEmpty()) {
                    // The first banner's title doubles as the button text.
                    btnGotIt.text = aBannerInfoList[0].title
                    showAntiProtectionBanner(aBannerInfoList, 36603)
                } else {
                    llTemplate.visibility = View.GONE
                    tvNoData.text = ContextCompat.getString(dActivity, R.string.nodatafound)
                    tvNoData.visibility = View.VISIBLE
                    btnGotIt.text = ContextCompat.getString(dActivity, R.string.close)
                }
            }
        }
    }

    /**
     * Every event carries the current mState, aCategory and aSubCategory, so callers update those
     * fields before logging; with no activity set nothing is logged.
     */
    private fun logEvent(aEventName: String = "", aLabel: String = "") {
        val mEventProperties = EventProperties(el =aLabel)
        val mEventObject = EventObject(
            mState, aCategory, aSubCategory, aEventName, mEventProperties
        )
        mActivity?.logEvent(mEventObject, 2, antiProtection?.getProtectionTypeObject())
    }

    /**
     * The bundle should carry "mappingKey"; setContext must still be called on the returned
     * instance before it is created, and the listener and request id are set through their own
     * setters.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = AntiProtectionDialog().apply {
            arguments = bundle
        }
    }

    /**
     * Does nothing, so events reported through this interface are dropped.
     */
    override fun logEvent(
        aEventObject: EventObject, aType: Int,
        aAny: Any?
    ) {
    }

    /**
     * Does nothing, so taps on template items have no action.
     */
    override fun onItemClick(
        view: View, position: Int, customObject: Any?, accessControl: Int
    ) {
    }
}
