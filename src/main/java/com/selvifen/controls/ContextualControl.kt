/*
 * Turns a list of SmartAlert records into a collapsible card with one tab per alert, binds a
 * template for the selected alert, and reports clicks and analytics events to its host.
 * showContextual filters the list, adds alerts built from dashboard data, sorts it by position
 * into mSmartAlerts, and then runs an ordered chain of optional lookups (new-user modules,
 * existing-user vouchers, tokenization details) before binding the first alert. Each alert's rule
 * picks either an API call, whose response comes back through onSuccess or onError and is routed
 * by request id and result type, or a template built from local dashboard data. Tab changes,
 * removals and failed lookups change mSmartAlerts and mCurrentTabSelected, which must stay in step
 * with the tab positions. The expanded or collapsed state is stored per rule and mMSISDN in
 * AppPreference and reapplied only on the first bind after showContextual.
 */
package com.selvifen.controls

import android.content.Context
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ODPAESEncryption
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.ContextualTokenizationObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.IMPoinRewardObject
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.PackagesObject
import com.selvifen.dataclass.PageModuleObject
import com.selvifen.dataclass.SlotContentObject
import com.selvifen.datamodels.DashboardData
import com.selvifen.datamodels.PlatinumPackages
import com.selvifen.datamodels.SmartAlert
import com.selvifen.datamodels.SplPackageList
import com.selvifen.extensions.gone
import com.selvifen.funtional.AntiProtection
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.modules.rewards.model.VoucherObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.contextualcard.ContextualTemplate
import com.selvifen.templates.contextualcard.model.ContextualObject
import com.selvifen.templates.contextualwelcomeoffer.ContextualWelcomeOfferTemplate
import com.selvifen.templates.emgservice.EmgServiceTakenTemplate
import com.selvifen.templates.hygieneDevice.ContextualHygieneDeviceTemplate
import com.selvifen.templates.needatten.model.NeedAttenObject
import com.selvifen.templates.platinumreferral.PlatinumReferralContextualTemplate
import com.selvifen.templates.postpaid.ContextualPostpaidTemplate
import com.selvifen.templates.satspam.ContextualSatSpamActivationTemplate
import com.selvifen.templates.tokenization.ContextualTokenizationTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.AnimationUtils
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlContextualNewBinding
import com.ixranix.bimatri.databinding.ShimmerContextualLifestyleBinding
import com.ixranix.bimatri.databinding.ShimmerContextualPacksBinding
import com.ixranix.bimatri.databinding.ShimmerContextualPacksSpneBinding
import com.ixranix.bimatri.databinding.ShimmerContextualVoucherBinding
import java.util.ArrayList
import org.json.JSONObject

/**
 * Serves as the OnItemClickListener for most templates it binds and as the IResponseHandler for
 * every ApiService request it starts, so template clicks and network results come back through
 * onItemClick, onSuccess and onError. It also implements the timer-removal callback that
 * ContextualTemplate uses for payment reminders.
 */
class ContextualControl @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), OnItemClickListener, IResponseHandler,
    ContextualTemplate.OnTimerContextualRemove {

    /**
     * Voucher response cached only when it has at least one campaign. processNextSmartAlert shows
     * it directly for a CAMPAIGN_EXT_USER tab instead of calling the API again; clear() resets it
     * to null.
     */
    private var mVoucherObject: VoucherObject? = null
    /**
     * Last placeholder view that addShimmer put into llView while a request is pending.
     */
    private var aShimmerView: View? = null
    /**
     * Index into mSmartAlerts of the alert whose content is shown. initFirstSmartAlerts and
     * paymentReminderErrorNOneSmartAlert reset it to 0, onTabSelected sets it from the tab, and
     * logEvent reports it plus one as the selected order.
     */
    private var mCurrentTabSelected: Int = 0
    /**
     * Holds the one request that closePreviousRequest can cancel. callAPI, the payment reminder,
     * voucher and tokenization lookups each cancel it and then replace it; the new-user and
     * tokenization-cancel requests are never stored here.
     */
    private var mApiService: ApiService? = null
    /**
     * Working list that backs the tabs. sortSmartAlert replaces it with a sorted copy, and
     * removeCurrentTab, paymentReminderErrorNOneSmartAlert and the remove* helpers shrink it as
     * alerts fail or are dismissed.
     */
    private var mSmartAlerts: ArrayList<SmartAlert>? = null
    private var mBinding: ControlContextualNewBinding? = null
    private val mContext: Context = context
    /**
     * Request ids passed to initRequest and compared again in onSuccess and onError to tell
     * responses apart. Every API-backed tab started through callAPI uses mOtherSmartAlertsAPIRId,
     * so its failure removes the current tab.
     */
    private val mOtherSmartAlertsAPIRId = 1
    private val mNewUserSmartAlertsAPIRId = 2
    private val mExistingUserVouchers = 3
    private val mTokenizationDetails = 4
    private val mPaymentReminder = 5

    /**
     * Used only for the tokenization-cancel call: onSuccess returns as soon as the shimmer is
     * handled, and onError has no case for it, so it leaves the card unchanged while a list
     * exists.
     */
    private val mIgnoreAPIRId = 6

    /**
     * True while the card is collapsed; onContextualTabChange reads it so that switching tabs does
     * not bring the action bar back on a collapsed card.
     */
    private var mHideLLActionView = false
    /**
     * Suffix of the AppPreference keys that store the expanded state per rule; it stays empty
     * until setSharedViewModel supplies a value.
     */
    private var mMSISDN = ""
    /**
     * Set by showContextual and cleared by the first checkSmartAlertStateNSetExpandCollapse, so
     * the stored expand state is applied once per list and not on each later tab change.
     */
    private var isInitRequest: Boolean = true
    /**
     * When true, the first bind collapses the card whatever state is stored; set it through
     * handleHideContextualUI before that bind.
     */
    private var hideContextual: Boolean = false

    var mContextualControlCallbacks: ContextualControlCallbacks? = null
    private var mItemClickListener: OnItemClickListener? = null
    private var mLogEventListener: TemplateEvent? = null
    var mContextualControlEvent: ContextualControlEvent? = null
    var mContextualObject: ContextualObject? = null
    var mSharedViewModel: SharedViewModel? = null
    /**
     * True when the current alert has button text and so an action bar; passed to the expand
     * animation and used with mHideLLActionView to pick the bottom corner radius.
     */
    private var mLLActionFlag: Boolean = false


    init {
        // Runs during construction, before property initializers written further down such as
        // mContextualBgColor, and while mSharedViewModel is still null.
        init()
    }
    /**
     * Fallback background colour given to alerts built from page modules and to tokenization
     * alerts that have no colour. It is initialized after init(), so only code that runs after
     * construction can read it.
     */
    private val mContextualBgColor = "#00B091-#1CBFE7"

    fun setContextualObject(aContextualObject: ContextualObject) {
        mContextualObject = aContextualObject
    }

    fun setSharedViewModel(aSharedViewModel: SharedViewModel) {
        mSharedViewModel = aSharedViewModel
        // Missing pack data gives an empty value, so stored keys take the form "LOWBALANCE_" for a
        // rule LOWBALANCE.
        mMSISDN = aSharedViewModel.dashBoardData?.packData?.msisdn ?: ""
    }

    fun setContextualControlCallbacks(aCallBack: ContextualControlCallbacks) {
        this.mContextualControlCallbacks = aCallBack
    }

    fun setOnItemClickListener(aClickListener: OnItemClickListener) {
        this.mItemClickListener = aClickListener
    }

    fun setOnLogEventListener(aLogEventListener: TemplateEvent) {
        this.mLogEventListener = aLogEventListener
    }


    fun setContextualControlEvent(aCallBack: ContextualControlEvent) {
        this.mContextualControlEvent = aCallBack
    }

    private fun init() {
        // mSharedViewModel is always null at this point in construction, so this yields an empty
        // string until setSharedViewModel runs.
        mMSISDN = mSharedViewModel?.mProfileObject?.value?.msisdn ?: ""
        val binding =
            ControlContextualNewBinding.inflate(LayoutInflater.from(mContext), this, true)
        // A tap on the title goes through the arrow's listener, so both share the same toggle,
        // logging and persistence.
        binding.tvTittle.setOnClickListener { binding.ivArrow.performClick() }
        binding.ivArrow.setOnClickListener {
            // The card counts as expanded while clType1 is visible; the arrow rotates to 0 when
            // collapsed and to 180 when expanded.
            if (binding.clType1.visibility == View.VISIBLE) {
                binding.ivArrow.animate().setDuration(200).rotation(0f)
                AnimationUtils().collapseAnimation(binding.clType1)
                // Set before the action bar is hidden so that a later tab change keeps it hidden
                // while the card stays collapsed.
                mHideLLActionView = true
                binding.llAction.visibility = View.GONE
                mContextualArrowClick?.contextualArrowClick(true)
                // Stores the collapsed state under the selected tab's rule;
                // saveCurrentSmartAlertState still stores true for a payment reminder.
                saveCurrentSmartAlertState(false)
            } else {
                binding.ivArrow.animate().setDuration(200).rotation(180f)
                // mLLActionFlag lets the animation decide whether llAction is shown again; an
                // alert without button text keeps it hidden.
                AnimationUtils().expandAnimation(binding.clType1, binding.llAction, mLLActionFlag)
                mHideLLActionView = false
                mContextualArrowClick?.contextualArrowClick(false)
                saveCurrentSmartAlertState(true)
            }
            logEvent("click_accordion", aLabel = "Accordion")
            // The bottom corner radius depends on whether the action bar is showing, so the
            // background is rebuilt after every toggle.
            handleActionViewCornerRadius()
        }
        mBinding = binding
    }

    fun showContextual(aSmartAlerts: ArrayList<SmartAlert>) {
        // Entry point for a new list. Resetting isInitRequest makes the first bind reapply the
        // stored expand state.
        isInitRequest = true
        // Tag 1 means no tab strip is built, so the next prepareTabs builds the tabs again from
        // the new list instead of returning early.
        mBinding?.llControlContextual?.tag = 1
        // The listener is detached so that building and selecting tabs does not fire onTabSelected
        // and bind content twice; prepareTabs attaches it again afterwards.
        mBinding?.tabLayout?.removeOnTabSelectedListener(onTabSelected)
        // Filtering and additions run before sorting: split offers are dropped, dashboard alerts
        // are added, and hygiene and anti-spam alerts may be taken out, so only the remaining
        // alerts get tabs.
        removeACQSPLITOFFER(aSmartAlerts)
        addOtherSmartAlerts(aSmartAlerts)
        handleDataRoaming(aSmartAlerts)
        handleAntiSpamActivation(aSmartAlerts)
        // sortSmartAlert stores a sorted copy in mSmartAlerts; the voucher scan below still walks
        // aSmartAlerts, while the tokenization and first-alert steps use that copy.
        sortSmartAlert(aSmartAlerts)
        mContextualObject?.let {
            // New users get a server lookup whose PageModuleObject answer is appended in
            // processPageModuleObject. If mContextualObject is null, nothing is bound at all.
            if (it.isNewUser) {
                getNewUserSmartAlerts()
            } else if (!it.isNewUser) {
                // The first CAMPAIGN_EXT_USER alert starts the voucher lookup and ends this
                // method; onSuccess or onError then continue with the tokenization step and the
                // first alert.
                aSmartAlerts.forEach {
                    if (it.rule.equals("CAMPAIGN_EXT_USER", true)) {
                        getExistingUserVouchers(it)
                        return
                    }
                }
                // A tokenization alert also ends the method here; the tokenization response in
                // onSuccess or onError binds the first alert.
                if (processTokenizationAlerts(aSmartAlerts))
                    return
                initFirstSmartAlerts(mSmartAlerts!!)
            }
        }
    }

    /**
     * Emergency and badge alerts are appended, and the platinum alert goes to the front or to
     * index 1. Because sortSmartAlert uses a stable sort, this order only decides ties: a badge
     * alert and an emergency alert that share position 2 keep the emergency alert first.
     */
    private fun addOtherSmartAlerts(aSmartAlerts: ArrayList<SmartAlert>) {
        mSharedViewModel?.dashBoardData?.let {
            addEmergencyTakenSmartAlert(it, aSmartAlerts)
            addBadgeSmartAlert(it, aSmartAlerts)
            addPlatinumPackagesSmartAlert(it, aSmartAlerts)
        }
    }

    /**
     * Binds the first alert of the given list and resets the selection to 0. An empty list hides
     * the whole control.
     */
    private fun initFirstSmartAlerts(aSmartAlerts: ArrayList<SmartAlert>) {
        mBinding?.let { binding ->
            aSmartAlerts.getOrNull(0)?.apply {
                mCurrentTabSelected = 0
                when (this.rule.uppercase()) {
                    "PAYMENT_REMINDER" -> {
                        processPaymentReminderSmartAlert(binding, this)
                    }
                    else -> {
                        processNextSmartAlert(this)
                    }
                }
            } ?: run {
                // Reached only when the list is empty.
                removeShimmer(binding)
                gone()
            }
        }
    }

    /**
     * Postpaid users get an async lookup, through the shared view model, of a JSON object that
     * maps rule names to colours; an entry for this alert's rule overwrites aSmartAlert.color in
     * place, so later calls reuse it. A value of " #123456 " is trimmed to "#123456". Other users
     * go straight to setContextualBgColor.
     */
    private fun setBgColor(
        aSmartAlert: SmartAlert,
        aBinding: ControlContextualNewBinding,
        bottomCornerRadius: Float
    ) {
        // Postpaid users may get a per-rule background color from the server
        if (AppPreference.getInstance(mContext).getFromStore("userType") == "POSTPAID") {
            mSharedViewModel?.let { sharedModel ->
                val dataHandler = object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        aResults?.let {
                            try {
                                // A result that is not a JSONObject throws here; the exception is
                                // logged and the background is still applied with the colour the
                                // alert already had.
                                val data = aResults as JSONObject
                                if (data.has(aSmartAlert.rule)) {
                                    val color = data.get(aSmartAlert.rule).toString().trim()
                                    if (color.isNotEmpty()) {
                                        aSmartAlert.color =
                                            data.get(aSmartAlert.rule).toString().trim()
                                        TraceUtils.logE(
                                            "COLOR-RULE",
                                            "--" + aSmartAlert.rule + "---------" + aSmartAlert.color + "-----------"
                                        )
                                    }
                                }
                            } catch (e: Exception) {
                                TraceUtils.logException(e)
                            }
                        }
                        // Runs after every success, with or without a matching entry, so the card
                        // always gets a background once the lookup returns.
                        setContextualBgColor(aSmartAlert, aBinding, bottomCornerRadius)
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        // On error the alert keeps its current colour.
                        setContextualBgColor(aSmartAlert, aBinding, bottomCornerRadius)
                    }
                }
                sharedModel.getSmartAlertBG(dataHandler)
            }
        } else {
            setContextualBgColor(aSmartAlert, aBinding, bottomCornerRadius)
        }
    }

    /**
     * Applies the card background: the rule-based drawable when the alert has no colour, otherwise
     * a drawable built from the colour with the given bottom corner radius.
     */
    private fun setContextualBgColor(
        aSmartAlert: SmartAlert,
        aBinding: ControlContextualNewBinding,
        bottomCornerRadius: Float
    ) {
        if (aSmartAlert.color.isNullOrEmpty()) {
            // This branch ignores bottomCornerRadius; the drawable depends only on the rule.
            aBinding.cl.background = DrawableUtils.getContextualBg(mContext, aSmartAlert.rule)
        } else {
            val bg = DrawableUtils.getContextualBgByColor(
                mContext, aSmartAlert.color, bottomCornerRadius
            )
            // When no drawable can be built from the colour, the previous background stays.
            if (bg != null) {
                aBinding.cl.background = bg
            }
        }
    }

    /**
     * Clears bound content and drops the cached vouchers, so the next CAMPAIGN_EXT_USER tab calls
     * the voucher API again.
     */
    fun clear() {
        mBinding?.llView?.removeAllViews()
        mVoucherObject = null
    }

    /**
     * Clicks from the bound templates. A view with a tag is logged and handed to
     * mContextualControlCallbacks; deeplinks that name a tokenization or hygiene rule act as a
     * dismiss; anything else goes to mItemClickListener.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // The tag is cast to String for the transaction id, so any non-null tag must be a String.
        view.tag?.let {
            getNextStateNLabel(customObject).apply {
                logEvent(
                    if (customObject is PlatinumPackages) {
                        "click_card"
                    } else {
                        "click_product"
                    }, this.first, this.second, 1, position + 1, customObject
                )
            }
            mContextualControlCallbacks?.let { callbacks ->
                callbacks.onContextualItemClick(
                    customObject, it as String, getSubCategory()
                )
                // Returns only when callbacks are set; otherwise a tagged click falls through to
                // the checks below.
                return
            }
        }

        // A deeplink whose url is WALLET_LINK, DEFAULT_CHANNEL or HYGIENE_DEVICE removes the first
        // matching alert's tab and, when that alert has a cancel path, sends the cancel request.
        if (customObject is DeeplinkObject) {
            val url = customObject.url
            if (url.equals("WALLET_LINK", true)
                || url.equals("DEFAULT_CHANNEL", true)
                || url.equals("HYGIENE_DEVICE", true)) {
                mSmartAlerts?.let {
                    val aSmartAlert = it.firstOrNull { smartAlert ->
                        smartAlert.rule.equals("WALLET_LINK", true) || smartAlert.rule.equals("DEFAULT_CHANNEL", true)
                                || smartAlert.rule.equals("HYGIENE_DEVICE", true)
                    }
                    // If no alert in the list matches, the click is forwarded like any other.
                    aSmartAlert?.let { smartAlert ->
                        updateTokenizationCancel(smartAlert)
                        removeCurrentTab()
                        return
                    }
                }
            }
        }

        // Forwarded with no further handling; when no listener is set, the click is dropped.
        mItemClickListener?.onItemClick(view, position, customObject)
    }

    /**
     * Starts the request for an API-backed tab. Any earlier request is cancelled first, so a slow
     * answer for a tab the user has left cannot bind over the current one.
     */
    private fun callAPI(aSmartAlert: SmartAlert) {
        closePreviousRequest()
        with(aSmartAlert) {
            // The URL is the domain setting followed by the alert's apiUrl; the body is an empty
            // JSON object and the parse class comes from dataSource.
            val mURL = AppSettings.getInstance().getPropertyValue("domain") + apiUrl
            val dataRequest = "{}"
            mApiService = ApiService(mContext, this@ContextualControl).apply {
                disableProgress()
                initRequest(
                    mOtherSmartAlertsAPIRId,
                    mURL,
                    dataRequest,
                    getDataSourceClass(dataSource),
                    ""
                )
            }
        }
    }

    private fun closePreviousRequest() {
        mApiService?.cancel()
    }

    /**
     * Maps dataSource, ignoring case, to the class the response is parsed into, which in turn
     * picks the branch in onSuccess; for example "Packages" gives PackagesObject and "attention"
     * gives NeedAttenObject.
     */
    private fun getDataSourceClass(aDataSource: String): Class<*> {
        return when (aDataSource.lowercase()) {
            "api", "packages" -> {
                PackagesObject::class.java
            }
            "nativecontent" -> {
                SlotContentObject::class.java
            }
            "denoms" -> {
                ReloadBalanceObject::class.java
            }
            "attention" -> {
                NeedAttenObject::class.java
            }
            "emgservices" -> {
                EmergencyServiceObject::class.java
            }
            "vouchers" -> {
                VoucherObject::class.java
            }
            "tokenization" -> {
                ContextualTokenizationObject::class.java
            }
            "pagemodule" -> {
                PageModuleObject::class.java
            }
            "rewards" -> {
                IMPoinRewardObject::class.java
            }
            else -> {
                // Unknown and empty values, including the empty string used by the cancel request,
                // parse as APIObject.
                APIObject::class.java
            }
        }
    }

    /**
     * Handles every response. The ignored id returns first, the voucher and tokenization lookups
     * continue the start-up chain, and all other results are routed by their type to a processing
     * method or to showContextualUI.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        mBinding?.apply {
            // The shimmer is handled before any branch, even for an ignored response.
            removeShimmer(this)
            if (aRequestId == mIgnoreAPIRId) {
                return
            } else if (aRequestId == mExistingUserVouchers && aResults is VoucherObject) {
                //If contextual campaign exists
                aResults.data?.campaigns?.let {
                    if (it.isNotEmpty()) {
                        mVoucherObject = aResults
                        mSmartAlerts?.let {
                            if (processTokenizationAlerts(it))
                                return
                            initFirstSmartAlerts(it)
                        }
                        return
                    }
                }
                //If no contextual campaign
                mSmartAlerts?.let {
                    removeExistingUserVouchers(it)
                    if (processTokenizationAlerts(it))
                        return
                    initFirstSmartAlerts(it)
                    return
                }
            } else if (aRequestId == mTokenizationDetails) {
                aResults?.let {
                    it as ContextualTokenizationObject
                    it.data?.let {
                        it.rule?.let {
                            if (it.isNotEmpty()) {
                                mSmartAlerts?.let {
                                    initFirstSmartAlerts(it)
                                    return
                                }
                            }
                        }
                    }
                }
                //If no tokenization details
                mSmartAlerts?.let {
                    removeTokenization(it)
                    initFirstSmartAlerts(it)
                    return
                }
            }

            // Every other result, including the new-user PageModuleObject and the API-backed tab
            // results, is routed by its runtime type.
            aResults?.apply {
                if (this is NeedAttenObject) {
                    processPaymentReminderObject(this)
                } else if (this is PageModuleObject) {
                    processPageModuleObject(this)
                } else if (this is EmergencyServiceObject) {
                    processEmergencyServiceObject(this)
                } else {
                    showContextualUI(this)
                }
            }
        }
    }

    /**
     * Each failure is handled by its request id: the tab or alert that needed the data is removed,
     * or the chain moves on without it. With no list at all the control is hidden.
     */
    override fun onError(aOnError: APIOnError) {
        mBinding?.apply {
            removeShimmer(this)
            mSmartAlerts?.let {
                when (aOnError.aRequestId) {
                    mPaymentReminder -> {
                        // The initial payment reminder failed, so it is dropped and the next alert
                        // is shown.
                        paymentReminderErrorNOneSmartAlert()
                    }
                    mOtherSmartAlertsAPIRId -> {
                        // A tab's own request failed, so that tab is removed.
                        removeCurrentTab()
                    }
                    mNewUserSmartAlertsAPIRId -> {
                        // The new-user module lookup failed; binding goes ahead with the alerts
                        // already in the list.
                        initFirstSmartAlerts(it)
                    }
                    mExistingUserVouchers -> {
                        removeExistingUserVouchers(it)
                        if (processTokenizationAlerts(it))
                            return
                        initFirstSmartAlerts(it)
                    }
                    mTokenizationDetails -> {
                        removeTokenization(it)
                        initFirstSmartAlerts(it)
                    }
                }
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun removeShimmer(aBinding: ControlContextualNewBinding) {
    }

    /**
     * Adds the placeholder only when llView is empty, so it is never stacked on top of bound
     * content; aShimmerView keeps the view that was added.
     */
    private fun addShimmer(aBinding: ControlContextualNewBinding, aView: View) {
        try {
            if (aBinding.llView.childCount == 0) {
                aBinding.llView.addView(aView)
                aShimmerView = aView
            } else {
                removeShimmer(aBinding)
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Builds the next-state and label pair for the analytics event from the clicked object's type;
     * unknown types give two empty strings.
     */
    private fun getNextStateNLabel(aAny: Any? = null): Pair<String, String> {
        return when (aAny) {
            is SmartAlert -> {
                if (!aAny.rule.equals("ACQ_SPLIT_OFFER", true)
                    && aAny.rule.equals("XXXXXXXXXX", true)) {
                    return Pair("Home page", "XXXXXXXXXX")
                }
                Pair("", "")
            }
            is CommercialPackage -> {
                // An empty url and a url that does not start with "http" both lead to the product
                // detail page; a url starting with "http" is labelled as a partner web page. The
                // label is the package name or empty.
                when {
                    aAny.url.isNullOrEmpty() -> {
                        Pair("product detail page", aAny.packageName ?: "")
                    }
                    aAny.url?.startsWith("http") == true -> {
                        Pair("Partner web page", aAny.packageName ?: "")
                    }
                    else -> {
                        Pair("product detail page", aAny.packageName ?: "")
                    }
                }
            }
            is DenomsItem -> {
                Pair("confirmation page", aAny.productName ?: "")
            }
            is ServiceList -> {
                Pair("homepage-emergency service confirmation", aAny.name ?: "")
            }
            is SplPackageList -> {
                Pair("web page", aAny.attributes?.description ?: "")
            }
            is NCItem -> {
                Pair("podcast detail page", aAny.title ?: "")
            }
            is PlatinumPackages -> {
                Pair("partner web page", aAny.title ?: "")
            }
            else -> {
                Pair("", "")
            }
        }
    }

    /**
     * Builds an EventObject for the current tab and passes it to mContextualControlEvent with type
     * 2 and the clicked object. Nothing is sent when no event listener is set.
     */
    private fun logEvent(
        aEventName: String = "", aNextState: String = "", aLabel: String = "",
        aPosition: Int = 1, aOrder: Int = 1, aAny: Any? = null,
    ) {
        var aModule: String? = null
        // return@forEach only skips to the next element, so the whole list is scanned and the
        // module becomes Platinum whenever any PLATINUM_FAMILY_OFFER alert has a tab title equal
        // to the current subcategory.
        mSharedViewModel?.dashBoardData?.smartAlerts?.forEach {
            if (it.rule.equals("PLATINUM_FAMILY_OFFER", true)
                && it.tabTitle.equals(getSubCategory(), true))
                aModule = "Platinum"
            return@forEach
        }
        // Category is the screen's event state, use case is the subcategory of the selected tab,
        // and the selected order is mCurrentTabSelected plus one.
        EventObject(
            aCategory = mContextualObject?.eventState ?: "",
            aModule = aModule ?: "contextual card",
            aUseCase = getSubCategory(),
            aEventName = aEventName,
            aEventProperties = EventProperties(
                aOrder = aOrder,
                aOrderSelected = mCurrentTabSelected + 1,
                aPosition = aPosition,
                aNextState = aNextState,
                aLabelText = aLabel
            )
        ).apply {
            mContextualControlEvent?.onContextualEvent(this, 2, aAny)
        }
    }

    /**
     * Returns the analytics subcategory of the selected tab, or an empty string when there is no
     * list or the index is out of range.
     */
    private fun getSubCategory(): String {
        if (mSmartAlerts != null && isIndexAvailable(mSmartAlerts!!, mCurrentTabSelected)) {
            mSmartAlerts!![mCurrentTabSelected].apply {
                if (this.rule.equals("WALLET_LINK", true) || this.rule.equals(
                        "DEFAULT_CHANNEL", true
                    )
                ) {
                    val channel =
                        if (this.rule.equals("DEFAULT_CHANNEL", true)) "setasdefault" else "tokenization"
                    var offer = ""
                    this.pageUrl?.let {
                        if (it.isNotEmpty()) {
                            val aUri = Uri.parse(it)
                            offer = aUri.getQueryParameter("channel") ?: ""
                        }
                    }
                    return "$offer $channel"
                }
                // All other rules use their resolved tab title.
                return getTabTitle(this)
            }
        }
        return ""
    }

    /**
     * Collapses the card without the collapse animation, without storing the state and without
     * calling the arrow callback, unlike an arrow tap.
     */
    fun hideDefaultView() {
        mBinding?.let {
            it.clType1.visibility = View.GONE
            it.llAction.visibility = View.GONE
            mHideLLActionView = true
            it.ivArrow.animate().setDuration(200).rotation(0f)
        }
    }

    /**
     * Called by ContextualTemplate's timer for payment reminders; hides the whole control, not
     * just the tab.
     */
    override fun remove() {
        gone()
    }

    /**
     * Shows a placeholder and requests the payment reminder data with mPaymentReminder as the id,
     * so onError drops the reminder rather than removing a tab.
     */
    private fun processPaymentReminderSmartAlert(
        aBinding: ControlContextualNewBinding,
        aSmartAlert: SmartAlert
    ) {
        val mShimmerView = ShimmerContextualPacksSpneBinding.inflate(LayoutInflater.from(mContext))
        addShimmer(aBinding, mShimmerView.root)
        closePreviousRequest()
        with(aSmartAlert) {
            val mURL = AppSettings.getInstance().getPropertyValue("domain") + apiUrl
            val dataRequest = "{}"
            mApiService = ApiService(mContext, this@ContextualControl).apply {
                disableProgress()
                initRequest(
                    mPaymentReminder,
                    mURL,
                    dataRequest,
                    getDataSourceClass(dataSource),
                    ""
                )
            }
        }

    }

    /**
     * Non-empty attention data is shown. Empty data removes the current tab when a tab strip
     * exists (tag 2); otherwise the first alert is dropped and the next one is shown.
     */
    private fun processPaymentReminderObject(aNeedAttenObject: NeedAttenObject) {
        aNeedAttenObject.data?.let {
            if (it.isNotEmpty()) {
                showContextualUI(aNeedAttenObject)
                return
            }
        }
        if (mBinding?.llControlContextual?.tag == 2) {
            removeCurrentTab()
        } else {
            paymentReminderErrorNOneSmartAlert()
        }
    }

    /**
     * Drops the alert at index 0, the one initFirstSmartAlerts started, and shows the new first
     * alert; once the list is empty the control is hidden.
     */
    private fun paymentReminderErrorNOneSmartAlert() {
        mSmartAlerts?.let {
            if (it.isNotEmpty()) {
                it.removeAt(0)
            }
        }
        getSmartAlert(0)?.let {
            mCurrentTabSelected = 0
            processNextSmartAlert(it)
        } ?: run {
            gone()
        }
    }

    /**
     * Turns each server page module into a SmartAlert and adds it to mSmartAlerts, then continues
     * the start-up chain with the tokenization check and the first alert. With no modules the
     * chain goes on with the existing list.
     */
    private fun processPageModuleObject(aPageModuleObject: PageModuleObject) {
        mSmartAlerts?.let { arrayList ->
            if (aPageModuleObject.pageModules?.isNotEmpty() == true) {
                aPageModuleObject.pageModules?.forEach {
                    // Metadata is chosen by language through getMetaObject; missing metadata
                    // leaves title, description and the other texts empty or null.
                    val metaObj: MetaAttributes? = it.metadata?.let { metadata ->
                        getMetaObject(metadata)
                    }

                    var btnTxt = metaObj?.moreTitle
                    var btnColor = ""

                    // The lifestyle module shows its "more" title as the button color, not as text
                    if (it.moduleId == ModulesConstants.WELCOME_OFFER) {
                        btnTxt = ""
                        btnColor = metaObj?.moreTitle ?: ""
                    }
                    // The module id becomes the rule, which is why numeric rule strings appear in
                    // processNextSmartAlert and getTabTitle; every such alert gets
                    // mContextualBgColor as its colour and the module's position, or 0 when it has
                    // none.
                    arrayList.add(
                        SmartAlert(metaObj?.title ?: "", it.moduleId.toString(),
                            metaObj?.moreURL, it.method, btnTxt, metaObj?.icon,
                            metaObj?.url, metaObj?.external, btnColor,
                            it.datasource ?: "", it.datatype ?: "",
                            metaObj?.description ?: "", mContextualBgColor, 0,
                            metaObj?.commonTitle ?: "",
                            position = it.position ?: 0
                        )
                    )
                }
                // Stores a copy sorted by position in mSmartAlerts, so the module alerts sit among
                // the existing ones.
                sortSmartAlert(arrayList)
                if (processTokenizationAlerts(arrayList))
                    return
                initFirstSmartAlerts(arrayList)
            } else {
                if (processTokenizationAlerts(arrayList))
                    return
                initFirstSmartAlerts(arrayList)
            }
        }
    }

    private fun getSmartAlert(aPosition: Int): SmartAlert? {
        return mSmartAlerts?.getOrNull(aPosition)
    }

    /**
     * Binds a ContextualTemplate for API results, using the selected alert for the header
     * metadata, then builds or updates the tabs and applies the stored expand state.
     */
    private fun showContextualUI(aResults: Any?) {
        mBinding?.let {
            ContextualTemplate(mContext, mSharedViewModel).apply {
                language = mLanguage
                screenName = mContextualObject?.eventState ?: ""
                setDefaultPackBg(mContextualObject?.defaultPackBg ?: "")
                setDefaultFooterBg(mContextualObject?.defaultFooterBg ?: "")
                setDurationAutoBg(mContextualObject?.durationNAutoBorder ?: -1)
                if (aResults is NeedAttenObject) {
                    // Only attention data gets the timer callback, which can later hide the
                    // control through remove().
                    setOnTimerContextualRemove(this@ContextualControl)
                }
                val size: Int
                val smartAlert: SmartAlert?
                val smartAlerts = mSmartAlerts
                if (smartAlerts != null) {
                    // An empty list hides the control and returns before anything is bound.
                    if (smartAlerts.isEmpty()) {
                        this@ContextualControl.gone()
                        return
                    } else {
                        // mCurrentTabSelected must be a valid index here; callers set it to 0 or
                        // to a tab position before binding.
                        smartAlert = smartAlerts[mCurrentTabSelected]
                        size = smartAlerts.size
                    }
                } else {
                    // Without any list the template is bound as a single card with no alert
                    // metadata.
                    size = 1
                    smartAlert = null
                }
                setTemplateData(
                    TemplateData(
                        metadata = Metadata(
                            MetaAttributes(
                                title = if (size > 1) smartAlert?.title else "",
                                description = smartAlert?.description,
                                image = smartAlert?.promoImage,
                                external = smartAlert?.promoExternal,
                                pageUrl = smartAlert?.promoURL,
                                order = smartAlert?.rule
                            )
                        ), data = aResults
                    )
                )
                onItemClickListener = this@ContextualControl
                mLogEventListener?.let { logEventListener ->
                    onLogEventListener = logEventListener
                }
                bindData(it.llView)
            }
            // Tabs are prepared after the bind because prepareTabs also sets up the action bar and
            // background for the selected alert.
            prepareTabs()
            checkSmartAlertStateNSetExpandCollapse()
        }
    }

    /**
     * Picks how to show an alert from its rule, ignoring case. Rules in the first group need
     * server data and go through callSmartAlertAPI; the others are built from local data. A rule
     * not listed shows nothing.
     */
    fun processNextSmartAlert(aSmartAlert: SmartAlert) {
        mBinding?.let {
            when (aSmartAlert.rule.uppercase()) {
                "CVM_OFFERS_DAILY", "PAY_PER_USE", "LOWBALANCE", "CONTRACT_RENEWAL",
                "PREPAID_PACK_EXPIRY", "EMG_SERVICE", "PLATINUM_FAMILY_OFFER", "PREPAID_LINEEXPIRY",
                "RENEWAL", "OUT_OF_QUOTA", "CVM_OFFERS_MONTHLY", "CVM_OFFERS", "CAMPAIGN_EXT_USER",
                "PAYMENT_REMINDER", "3443", "3442", "HYGIENE_RECO" -> {
                    // Cached vouchers are shown directly, and only when there are none is the
                    // voucher API called.
                    if (aSmartAlert.rule.uppercase().equals("CAMPAIGN_EXT_USER", true)) {
                        mVoucherObject?.let { aVoucherObject ->
                            showContextualUI(aVoucherObject)
                            return
                        }
                    }
                    callSmartAlertAPI(aSmartAlert)
                }

                "BILL_OVER_DUE", "POSTPAID_DUEDATE", "SOFTBLOCK_TODAY", "POSTPAID_BILL_READY",
                "SOFTBLOCK" -> {
                    // Local templates cancel any pending tab request first so that its late
                    // response cannot bind over this content.
                    closePreviousRequest()
                    showPostpaidContextual(aSmartAlert, it.llView)
                }
                "BADGE" -> {
                    closePreviousRequest()
                    showBadgeContextual(aSmartAlert, it.llView)
                }
                "PLATINUM_SA" -> {
                    closePreviousRequest()
                    showPlatinumContextual(aSmartAlert, it.llView)
                }
                "WALLET_LINK", "DEFAULT_CHANNEL" -> {
                    closePreviousRequest()
                    showTokenizationContextual(aSmartAlert, it.llView)
                }
                "EMG_SERVICE_TAKEN" -> {
                    closePreviousRequest()
                    showEmergencyServiceTakenContextual(it.llView)
                }
                "PLATINUM_REFERRAL" -> {
                    closePreviousRequest()
                    showPlatinumCircleContextual(aSmartAlert, it.llView)
                }
                "HYGIENE_DEVICE" -> {
                    closePreviousRequest()
                    showDataRoamingContextual(aSmartAlert, it.llView)
                }
                "SATSPAM_ACTIVATION" -> {
                    closePreviousRequest()
                    showSatSpamActivationContextual(aSmartAlert, it.llView)
                }
                "3317" -> {
                    closePreviousRequest()
                    showWelcomeOfferContextual(aSmartAlert, it.llView)
                }
            }
        }
    }

    private fun showPostpaidContextual(
        aSmartAlert: SmartAlert,
        llContainer: LinearLayout
    ) {
        mSharedViewModel?.let { mSharedModel ->
            mSharedModel.dashBoardData?.let { dashBoardData ->
                var aDaysCount = "2"
                mSharedModel.availableSettingsObject?.let {
                    aDaysCount = it.INVOICE_GENERATED_DAYS_COUNT ?: "2"
                }
                ContextualPostpaidTemplate(mContext, aDaysCount.toInt()).apply {
                    language = mContextualObject?.language ?: ""
                    eventState = mContextualObject?.eventState ?: ""
                    setSharedViewModel(mSharedModel)
                    setTemplateData(
                        TemplateData(
                            metadata = Metadata(
                                MetaAttributes(
                                    description = aSmartAlert.description,
                                    image = aSmartAlert.promoImage,
                                    cSubCategory = aSmartAlert.rule,
                                    pageUrl = aSmartAlert.promoURL,
                                    external = aSmartAlert.promoExternal,
                                )
                            ), data = dashBoardData
                        )
                    )
                    mLogEventListener?.let { logEventListener ->
                        onLogEventListener = logEventListener
                    }
                    onItemClickListener = this@ContextualControl
                    bindData(llContainer)
                }
            }
            // Tab setup and the state check run only when a shared view model exists; without one
            // nothing is bound.
            prepareTabs()
            checkSmartAlertStateNSetExpandCollapse()
        }
    }

    /**
     * Shows the badge info from the dashboard data with the default pack, footer and duration
     * styling from mContextualObject.
     */
    private fun showBadgeContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        mSharedViewModel?.let { mSharedModel ->
            mSharedModel.dashBoardData?.let { dashBoardData ->
                ContextualTemplate(mContext).apply {
                    language = mLanguage
                    setDefaultPackBg(mContextualObject?.defaultPackBg ?: "")
                    setDefaultFooterBg(mContextualObject?.defaultFooterBg ?: "")
                    setDurationAutoBg(mContextualObject?.durationNAutoBorder ?: -1)
                    setTemplateData(
                        TemplateData(
                            metadata = Metadata(
                                MetaAttributes(
                                    description = aSmartAlert.description
                                )
                            ), data = dashBoardData.badgeInfo
                        )
                    )
                    onItemClickListener = this@ContextualControl
                    mLogEventListener?.let { logEventListener ->
                        onLogEventListener = logEventListener
                    }
                    bindData(llContainer)
                }
            }
            prepareTabs()
            checkSmartAlertStateNSetExpandCollapse()
        }
    }

    /**
     * Shows the platinum package info from the dashboard data; unlike the badge card, no default
     * pack or footer backgrounds are set.
     */
    private fun showPlatinumContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        mSharedViewModel?.let { mSharedModel ->
            mSharedModel.dashBoardData?.let { dashBoardData ->
                ContextualTemplate(mContext).apply {
                    language = mLanguage
                    setTemplateData(
                        TemplateData(
                            metadata = Metadata(
                                MetaAttributes(
                                    description = aSmartAlert.description
                                )
                            ), data = dashBoardData.platinumPackageInfo
                        )
                    )
                    onItemClickListener = this@ContextualControl
                    bindData(llContainer)
                }
            }
            prepareTabs()
            checkSmartAlertStateNSetExpandCollapse()
        }
    }

    /**
     * Binds the whole SmartAlert as the template data; this path needs no dashboard data or shared
     * view model.
     */
    private fun showWelcomeOfferContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        ContextualWelcomeOfferTemplate(context).apply {
            setTemplateData(
                TemplateData(
                    data = aSmartAlert
                )
            )
            onItemClickListener = this@ContextualControl
            bindData(llContainer)
        }
        prepareTabs()
        checkSmartAlertStateNSetExpandCollapse()
    }

    /**
     * Binds the dashboard data for an emergency service already taken; no click listener is set on
     * this template.
     */
    private fun showEmergencyServiceTakenContextual(llContainer: LinearLayout) {
        mSharedViewModel?.let { mSharedModel ->
            mSharedModel.dashBoardData?.let { dashBoardData ->
                EmgServiceTakenTemplate(mContext).apply {
                    language = mLanguage
                    setTemplateData(
                        TemplateData(
                            data = dashBoardData
                        )
                    )
                    bindData(llContainer)
                }
            }
            prepareTabs()
            checkSmartAlertStateNSetExpandCollapse()
        }
    }

    /**
     * Adds a BADGE alert only when the badge info has at least one special package; its common
     * title falls back to the title when empty.
     */
    private fun addBadgeSmartAlert(
        aDashboardData: DashboardData,
        aSmartAlerts: ArrayList<SmartAlert>
    ) {
        aDashboardData.badgeInfo?.let {
            if (!it.splPackageList.isNullOrEmpty()) {
                val aTitle = if (it.commonTitle.isNullOrEmpty()) it.title else it.commonTitle
                aSmartAlerts.add(
                    SmartAlert(
                        title = it.title,
                        rule = "BADGE",
                        pageUrl = it.pageUrl,
                        apiUrl = "",
                        buttonText = it.buttonText,
                        buttonColor = "",
                        description = it.description,
                        color = it.color,
                        commonTitle = aTitle,
                        position = it.position
                    )
                )
            }
        }
    }

    /**
     * Adds a PLATINUM_SA alert only when there are platinum packages; the common title falls back
     * to the title when cTitle is empty.
     */
    private fun addPlatinumPackagesSmartAlert(
        aDashboardData: DashboardData,
        aSmartAlerts: ArrayList<SmartAlert>,
    ) {
        aDashboardData.platinumPackageInfo?.let {
            if (!it.platinumPackages.isNullOrEmpty()) {
                SmartAlert(
                    title = it.title,
                    rule = "PLATINUM_SA",
                    pageUrl = it.pageUrl,
                    apiUrl = "",
                    buttonText = it.buttonText,
                    buttonColor = "",
                    description = it.description,
                    color = it.color,
                    commonTitle = it.cTitle,
                    position = it.position
                ).apply {
                    if (it.cTitle.isNullOrEmpty()) {
                        commonTitle = title
                    }
                }.also { aSmartAlert ->
                    // Placed right after a payment reminder when there is one, otherwise first
                    var flag: SmartAlert? = null
                    aSmartAlerts.forEach { aArgSmartAlert ->
                        if (aArgSmartAlert.rule.equals("PAYMENT_REMINDER", true)) {
                            flag = aArgSmartAlert
                            return@forEach
                        }
                    }

                    // A payment reminder was found, so the list is not empty and the platinum
                    // alert goes to index 1; the isNotEmpty check cannot fail here.
                    if (flag != null) {
                        if (aSmartAlerts.isNotEmpty()) {
                            aSmartAlerts.add(1, aSmartAlert)
                        } else {
                            aSmartAlerts.add(0, aSmartAlert)
                        }
                    } else {
                        aSmartAlerts.add(0, aSmartAlert)
                    }
                }
            }
        }
    }

    /**
     * Appends an EMG_SERVICE_TAKEN alert whenever the dashboard has emergency credit details; its
     * apiUrl is never requested, because processNextSmartAlert binds this rule from local data.
     */
    private fun addEmergencyTakenSmartAlert(
        aDashboardData: DashboardData,
        aSmartAlerts: ArrayList<SmartAlert>
    ) {
        aDashboardData.emergencyCredit?.ecDetail?.let {
            val smartAlert = SmartAlert(
                title = it.title ?: "",
                rule = "EMG_SERVICE_TAKEN",
                pageUrl = it.actionUrl,
                apiUrl = "http://",
                buttonText = it.actionButton,
                buttonColor = "",
                position = it.position ?: 0,
                commonTitle = it.title ?: "",
            )
            aSmartAlerts.add(smartAlert)
        }
    }

    /**
     * Shows the placeholder that matches the card type, then starts the tab request; rules not
     * listed here start nothing.
     */
    private fun callSmartAlertAPI(aSmartAlert: SmartAlert) {
        mBinding?.let {
            when (aSmartAlert.rule.uppercase()) {
                "3442", "CAMPAIGN_EXT_USER" -> {
                    val shimmerView = ShimmerContextualVoucherBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        )
                    )
                    addShimmer(it, shimmerView.root)
                    callAPI(aSmartAlert)
                }
                "3443" -> {
                    val shimmerView = ShimmerContextualLifestyleBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        )
                    )
                    addShimmer(it, shimmerView.root)
                    callAPI(aSmartAlert)
                }
                "HYGIENE_RECO"
                , "CVM_OFFERS_DAILY", "CONTRACT_RENEWAL", "PREPAID_PACK_EXPIRY",
                "PLATINUM_FAMILY_OFFER", "PREPAID_LINEEXPIRY", "CVM_OFFERS", "PAYMENT_REMINDER",
                "OUT_OF_QUOTA", "CVM_OFFERS_MONTHLY", "PAY_PER_USE", "RENEWAL" -> {
                    val shimmerView = ShimmerContextualPacksSpneBinding.inflate(
                        LayoutInflater.from(
                            mContext
                        )
                    )
                    addShimmer(it, shimmerView.root)
                    callAPI(aSmartAlert)
                }
                "LOWBALANCE" -> {
                    val shimmerView =
                        ShimmerContextualPacksBinding.inflate(LayoutInflater.from(mContext))
                    addShimmer(it, shimmerView.root)
                    callAPI(aSmartAlert)
                }
                "EMG_SERVICE" -> {
                    val shimmerView =
                        ShimmerContextualPacksSpneBinding.inflate(LayoutInflater.from(mContext))
                    // The data source is overwritten on the alert itself, so the response always
                    // parses as EmergencyServiceObject and reaches processEmergencyServiceObject.
                    aSmartAlert.dataSource = "emgservices"
                    addShimmer(it, shimmerView.root)
                    callAPI(aSmartAlert)
                }
            }
        }
    }

    /**
     * Binds the tokenization card. It changes the alert itself: group defaults to the button text,
     * colour defaults to mContextualBgColor, and the button text is then cleared.
     */
    private fun showTokenizationContextual(
        aSmartAlert: SmartAlert,
        llContainer: LinearLayout
    ) {
        ContextualTokenizationTemplate(
            mContext
        ).apply {
            language = mLanguage
            // The group is filled only once; later visits to the tab find it set and keep it.
            if (aSmartAlert.group == null) {
                aSmartAlert.group = aSmartAlert.buttonText
            }
            if (aSmartAlert.color.isNullOrEmpty()) {
                aSmartAlert.color = mContextualBgColor
            }
            screenName = mContextualObject?.eventState ?: ""
            // The metadata is built before the button text is cleared, so the card keeps that text
            // as its title.
            val aMetadata = Metadata(
                MetaAttributes(
                    description = aSmartAlert.description,
                    title = aSmartAlert.group,
                    commonTitle = aSmartAlert.title,
                    promoImage = aSmartAlert.promoImage,
                    rule = aSmartAlert.rule,
                    pageUrl = aSmartAlert.pageUrl,
                    cancelUrl = aSmartAlert.cancel
                )
            )
            // The button text is moved into the group title, so the action bar stays hidden
            aSmartAlert.buttonText = ""
            setTemplateData(
                TemplateData(
                    metadata = aMetadata
                )
            )
            onItemClickListener = this@ContextualControl
            mLogEventListener?.let { logEventListener ->
                onLogEventListener = logEventListener
            }
            bindData(llContainer)
        }
        prepareTabs()
        checkSmartAlertStateNSetExpandCollapse()
    }

    /**
     * Sets up the action bar and card background for the selected alert. With no button text the
     * bar is hidden and the bottom corners are rounded to 16dp; with button text the bar is shown
     * unless the card is collapsed.
     */
    private fun onContextualTabChange(aSmartAlert: SmartAlert) {
        mBinding?.let {
            val currentRadius = if (aSmartAlert.buttonText.isNullOrEmpty()) {
                it.llAction.visibility = View.GONE
                mLLActionFlag = false
                it.llAction.setOnClickListener(null)
                mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
            } else {
                it.tvActionTitle.apply {
                    it.llAction.visibility = if (mHideLLActionView) View.GONE else View.VISIBLE
                    text = aSmartAlert.buttonText
                    visibility = View.VISIBLE
                    mLLActionFlag = true
                    // A tap on the action bar logs click_btn and forwards a DeeplinkObject with
                    // the alert's pageUrl and title; when pageUrl is null nothing happens.
                    it.llAction.setOnClickListener { aView ->
                        aSmartAlert.pageUrl?.let {
                            // Platinum family offers are logged with a fixed next-state label;
                            // every other rule uses the pageUrl itself.
                            val aNextStateLabel =
                                if (aSmartAlert.rule.equals("PLATINUM_FAMILY_OFFER", true))
                                    "Partner web page"
                                else it
                            logEvent(
                                "click_btn",
                                aNextStateLabel,
                                aSmartAlert.buttonText ?: "no button text defined",
                                aSmartAlert.position ?: 1,
                                mCurrentTabSelected + 1,
                                getRoamingEventParam(aSmartAlert)
                            )
                            mItemClickListener?.onItemClick(
                                aView, 0, DeeplinkObject(aSmartAlert.pageUrl, aSmartAlert.title)
                            )
                        }
                    }
                }
                // A visible action bar joins the card's bottom edge, so the radius is 0; while
                // collapsed the bar is hidden and the corners are rounded to 16dp.
                if (mHideLLActionView) {
                    it.llAction.visibility = View.GONE
                    mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                } else 0f
            }
            setBgColor(aSmartAlert, it, currentRadius)
            // The alert and radius are kept on the arrow so handleActionViewCornerRadius can
            // rebuild the background after a toggle.
            it.ivArrow.tag = Pair(aSmartAlert, currentRadius)
        }
    }

    /**
     * Requests modules for a new user from the balance and quota in the shared view model; missing
     * data sends empty strings. The response parses as PageModuleObject and is handled by
     * processPageModuleObject.
     */
    private fun getNewUserSmartAlerts() {
        val shimmerView =
            ShimmerContextualPacksSpneBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
        mBinding?.let { addShimmer(it, shimmerView.root) }
        val userObj = mSharedViewModel?.mUserInfo
        val balance: String
        val quota: String
        if (mSharedViewModel == null || userObj == null) {
            balance = ""
            quota = ""
        } else {
            // The balance is cut down to a whole number, so 12500.75 is sent as "12500".
            balance = userObj.balance.toInt().toString()
            quota = userObj.quota.toString()
        }
        val dataRequest = "{\"balance\":\"$balance\",\"quota\":\"$quota\"}"
        // The JSON body is encrypted before sending, and the URL is the bare path
        // newUserContextual without the domain prefix used by the other requests.
        val mKey = ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(dataRequest)
        val mURL = "newUserContextual"
        // This request is not kept in mApiService, so closePreviousRequest cannot cancel it.
        ApiService(mContext, this).apply {
            disableProgress()
            initRequest(mNewUserSmartAlertsAPIRId, mURL, mKey, PageModuleObject::class.java, "")
        }
    }

    /**
     * Looks up vouchers for an existing user and stores the request so it can be cancelled;
     * onSuccess and onError continue with the tokenization check and the first alert.
     */
    private fun getExistingUserVouchers(aSmartAlert: SmartAlert) {
        val shimmerView =
            ShimmerContextualPacksSpneBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
        mBinding?.let { addShimmer(it, shimmerView.root) }
        closePreviousRequest()
        with(aSmartAlert) {
            val mURL = AppSettings.getInstance().getPropertyValue("domain") + apiUrl
            val dataRequest = "{}"
            mApiService = ApiService(mContext, this@ContextualControl).apply {
                disableProgress()
                initRequest(
                    mExistingUserVouchers,
                    mURL,
                    dataRequest,
                    getDataSourceClass(dataSource),
                    ""
                )
            }
        }
    }

    /**
     * Looks up tokenization details; the response decides in onSuccess whether the tokenization
     * alert stays, and a failure removes it.
     */
    private fun getTokenizationDetails(aSmartAlert: SmartAlert) {
        val shimmerView =
            ShimmerContextualPacksSpneBinding.inflate(
                LayoutInflater.from(
                    mContext
                )
            )
        mBinding?.let { addShimmer(it, shimmerView.root) }
        closePreviousRequest()
        with(aSmartAlert) {
            val mURL = AppSettings.getInstance().getPropertyValue("domain") + apiUrl
            val dataRequest = "{}"
            mApiService = ApiService(mContext, this@ContextualControl).apply {
                disableProgress()
                initRequest(
                    mTokenizationDetails, mURL, dataRequest, getDataSourceClass(dataSource), ""
                )
            }
        }
    }

    /**
     * Returns the Indonesian metadata when the language is "id" and the English metadata for every
     * other value, including a missing language.
     */
    fun getMetaObject(aMetadata: Metadata): MetaAttributes? {
        val language = mContextualObject?.language ?: "en"
        return if (language == "id") aMetadata.id else aMetadata.en
    }

    /**
     * Attached only after the tabs are built and the first tab is selected, so it fires for user
     * taps and for selections caused by removing a tab. Adding and removing it must use this same
     * instance.
     */
    var onTabSelected: TabLayout.OnTabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            mCurrentTabSelected = tab.position
            mBinding?.let {
                // Old content is removed before the new alert binds, because addShimmer only adds
                // a placeholder to an empty container.
                it.llView.removeAllViews()
            }

            mSmartAlerts?.let {
                if (isIndexAvailable(it, mCurrentTabSelected)) {
                    // The alert's position, or 1 when it has none, is logged as the event
                    // position.
                    val mCount: Int = it[tab.position].position ?: 1
                    val mLabelText: String = getTabTitle(it[tab.position])
                    logEvent(
                        "click_tabOutline", "Tab view change", mLabelText,
                        mCount, (mCurrentTabSelected + 1), getRoamingEventParam(it[tab.position])
                    )
                    // Content is bound first, then the action bar and background are set for the
                    // same alert.
                    processNextSmartAlert(it[tab.position])
                    onContextualTabChange(it[tab.position])
                } else if (it.isEmpty()) {
                    gone()
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {

        }

        override fun onTabReselected(tab: TabLayout.Tab) {
        }
    }

    /**
     * With one alert it sets the header title, hides the tab strip and marks tag 1; with several
     * it builds one tab per alert once and marks tag 2. Both paths set up the action bar for the
     * first alert.
     */
    private fun prepareTabs() {
        mSmartAlerts?.let { smartAlerts ->
            mBinding?.let { binding ->
                binding.tabLayout.let { tabLayout ->
                    TraceUtils.logE("TAB_SIZE", "prepareTabsSIZE - " + smartAlerts.size)

                    if (smartAlerts.size == 1) {

                        smartAlerts[0].apply {
                            setTitleText(binding.tvTittle, this.title)
                            // For these rules the header shows commonTitle instead of title.
                            if (this.rule.equals("WALLET_LINK", true)
                                    || this.rule.equals("DEFAULT_CHANNEL", true)
                                    || this.rule.equals("HYGIENE_DEVICE", true)
                                    || this.rule.equals("HYGIENE_RECO", true)
                                    || this.rule.equals("SATSPAM_ACTIVATION", true)) {
                                setTitleText(binding.tvTittle, this.commonTitle)
                            }
                        }

                        binding.llControlContextual.visibility = View.GONE
                        onContextualTabChange(mSmartAlerts!![0])
                        binding.llControlContextual.tag = 1
                    } else {
                        // The header always follows the selected alert's common title, even when
                        // the tabs already exist.
                        setTitleText(
                            binding.tvTittle, mSmartAlerts!![mCurrentTabSelected].commonTitle
                        )
                        // Tabs already built for this list
                        if (binding.llControlContextual.tag == 2) {
                            return
                        }
                        // Tag 2 makes the next calls, which happen after every tab bind, return
                        // here without building the tabs again.
                        binding.llControlContextual.tag = 2
                        val aList = arrayListOf<TabObject>()
                        smartAlerts.forEach {
                            aList.add(TabObject().apply {
                                title = getTabTitle(it)
                                // Each TabObject carries the rule in its count field next to the
                                // resolved tab title.
                                count = it.rule
                            })
                        }
                        binding.llControlContextual.visibility = View.VISIBLE
                        binding.tabLayout.createTabs(aList)
                        TraceUtils.logE("TAB_SIZE", "prepareTabs - createTabsSIZE - " + aList.size)
                        // The first tab is selected before the listener is attached, so this
                        // selection does not trigger a second bind.
                        binding.tabLayout.getTabAt(0)?.select()
                        onContextualTabChange(smartAlerts[0])
                        binding.tabLayout.addOnTabSelectedListener(onTabSelected)
                    }
                }
            }
        }
    }

    private fun clearContextualTabsBeforeAntispamBind(binding: ControlContextualNewBinding) {
        binding.tabLayout.removeOnTabSelectedListener(onTabSelected)
        binding.tabLayout.removeAllTabs()
    }
   /**
    * Adds the anti-spam alert when no alert with its rule exists yet and rebuilds the tabs around
    * it. Nothing happens while the list is empty.
    */
   fun prepareAntSpamTabs(antiSpamSmartAlert: SmartAlert) {
        var selectTab = -1
        mSmartAlerts?.let { smartAlerts ->
            if(smartAlerts.isNotEmpty()) {
                val existingSpamAlert =
                    smartAlerts.firstOrNull { it.rule.equals(antiSpamSmartAlert.rule, true) }
                if (existingSpamAlert == null) {
                    smartAlerts.add(antiSpamSmartAlert)
                }

                mBinding?.let { binding ->
                    binding.tabLayout.let { tabLayout ->
                        clearContextualTabsBeforeAntispamBind(binding)
                        // A single alert means the anti-spam alert is the only one; it is bound
                        // directly and the tab strip stays hidden.
                        if (smartAlerts.size == 1) {
                            processNextSmartAlert(antiSpamSmartAlert)
                            antiSpamSmartAlert.let {
                                setTitleText(binding.tvTittle, it.title)
                                if (it.rule.equals(
                                        "SATSPAM_ACTIVATION",
                                        true
                                    )
                                ) {
                                    // For SATSPAM_ACTIVATION the header shows the common title
                                    // with an asterisk in front.
                                    setTitleText(binding.tvTittle, "*" + it.commonTitle)
                                }
                            }
                            binding.llControlContextual.visibility = View.GONE
                            onContextualTabChange(mSmartAlerts!![0])
                            binding.llControlContextual.tag = 1
                        } else {
                            setTitleText(
                                binding.tvTittle,
                                mSmartAlerts!![mCurrentTabSelected].commonTitle
                            )
                            // Tag 2 is set before binding so the prepareTabs call made by the bind
                            // keeps these tabs.
                            binding.llControlContextual.tag = 2
                            val aList = arrayListOf<TabObject>()
                            if (smartAlerts.size > 1) {
                                smartAlerts.forEach {
                                    aList.add(TabObject().apply {
                                        title = getTabTitle(it)
                                        count = it.rule
                                    })
                                }
                            } else {
                                antiSpamSmartAlert.let {
                                    aList.add(TabObject().apply {
                                        title = getTabTitle(it)
                                        count = it.rule
                                    })
                                }
                            }
                            binding.llControlContextual.visibility = View.VISIBLE
                            binding.tabLayout.createTabs(aList)
                            selectTab = 0

                            // The selection is kept and clamped to the tabs that exist: with 3
                            // tabs and mCurrentTabSelected of 5 the card binds index 2; otherwise
                            // tab 0 is selected.
                            if (smartAlerts.isNotEmpty() && smartAlerts.size > 1) {
                                var selectedTab = mCurrentTabSelected
                                selectedTab = selectedTab.coerceIn(0, (aList.size - 1))
                                if (isIndexAvailable(smartAlerts, selectedTab)) {
                                    val contextualSmartAlert = smartAlerts[selectedTab]
                                    binding.llView.removeAllViews()
                                    processNextSmartAlert(contextualSmartAlert)
                                    onContextualTabChange(smartAlerts[selectedTab])
                                    selectTab = selectedTab
                                }
                            }
                            // The tab is selected before the listener is attached, so the content
                            // bound above is not bound again.
                            binding.tabLayout.getTabAt(selectTab)?.select()
                            binding.tabLayout.addOnTabSelectedListener(onTabSelected)
                        }
                    }
                }
            }
        }

        TraceUtils.logE("TAB_SIZE", "prepareAntSpamTabs")
    }

    /**
     * Renders the text as HTML, using legacy mode on Android N and later; if parsing throws, the
     * raw text is shown and the exception logged.
     */
    private fun setTitleText(aTextView: CustomTextView, aText: String?) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                aTextView.text = Html.fromHtml(
                    aText, Html.FROM_HTML_MODE_LEGACY
                )
            } else {
                aTextView.text = Html.fromHtml(aText)
            }
        } catch (e: Exception) {
            aTextView.text = aText
            TraceUtils.logException(e)
        }
    }

    private fun isIndexAvailable(list: ArrayList<SmartAlert>, index: Int) =
        index >= 0 && index < list.size

    /**
     * Gives the tab label for a rule: the server's tabTitle when it is usable, otherwise a local
     * string resource for that rule. Rules not listed get an empty string.
     */
    private fun getTabTitle(aSmartAlert: SmartAlert): String {
        when (aSmartAlert.rule.uppercase()) {
            "LOWBALANCE" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.lowbalance)
                )
            }
            "OUT_OF_QUOTA" -> {
                return setTabTitle(aSmartAlert.tabTitle, getLowNoQuotaText())
            }
            "CVM_OFFERS", "CVM_OFFERS_MONTHLY", "CVM_OFFERS_DAILY" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(com.selvifen.uitemplates.R.string.hotpromo)
                )
            }
            "CONTRACT_RENEWAL" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.contractexpiring)
                )
            }
            "PAY_PER_USE" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.ppu)
                )
            }
            "PREPAID_PACK_EXPIRY" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.packexpiring)
                )
            }
            "PLATINUM_FAMILY_OFFER" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.platinum_family)
                )
            }
            "PLATINUM_SA" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.platinum_package)
                )
            }
            "WALLET_LINK", "DEFAULT_CHANNEL" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.suggestion)
                )
            }
            "RENEWAL" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.packrenewal)
                )
            }
            "PREPAID_LINEEXPIRY" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.simexpiring)
                )
            }
            "PAYMENT_REMINDER" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.paymentreminder)
                )
            }
            "CAMPAIGN_EXT_USER" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.freevouchers)
                )
            }
            "BADGE" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.rewardsbenefits)
                )
            }
            "PLATINUM_REFERRAL" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.platinumreferral)
                )
            }
            "EMG_SERVICE" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.emergencyservice)
                )
            }
            "EMG_SERVICE_TAKEN" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.emergencyservice)
                )
            }
            "BILL_OVER_DUE", "SOFTBLOCK_TODAY", "POSTPAID_DUEDATE", "SOFTBLOCK", "POSTPAID_BILL_READY" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.billing)
                )
            }

            "HYGIENE_DEVICE" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.drs)
                )
            }

            "HYGIENE_RECO" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.roaming_offer)
                )
            }

            "SATSPAM_ACTIVATION" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    mContext.resources.getString(R.string.satspam_activation)
                )
            }
            "3443", "3442", "3317" -> {
                return setTabTitle(
                    aSmartAlert.tabTitle,
                    aSmartAlert.title ?: ""
                )
            }
        }
        return ""
    }

    /**
     * Uses the server title unless it is null, blank, or "null" or "NA" in any case after
     * trimming; " na " falls back to the resource, while " Promo " is kept with its spaces.
     */
    private fun setTabTitle(smartAlertTabTitle: String?, tabTitle: String): String {
        return if (!smartAlertTabTitle.isNullOrEmpty() &&
            smartAlertTabTitle.trim().isNotEmpty() && !smartAlertTabTitle.trim()
                .equals("null", ignoreCase = true) && !smartAlertTabTitle.trim()
                .equals("NA", ignoreCase = true)
        ) {
            smartAlertTabTitle
        } else {
            tabTitle
        }
    }

    /**
     * A remaining quota of 0, or a missing one, gives the no-quota text; with no dashboard data,
     * or any other quota, the low-quota text is returned.
     */
    private fun getLowNoQuotaText(): String {
        mSharedViewModel?.dashBoardData?.let { dashBoardData ->
            val aQuota: Long = dashBoardData.summary?.summaryData?.remainingQuota ?: 0L
            if (aQuota == 0L) {
                return mContext.getString(R.string.noquota)
            }
        }
        return mContext.getString(R.string.lowquota)
    }

    /**
     * Removes every ACQ_SPLIT_OFFER alert through the iterator, so the list can shrink while it is
     * walked.
     */
    private fun removeACQSPLITOFFER(aSmartAlerts: ArrayList<SmartAlert>) {
        try {
            val iterator = aSmartAlerts.iterator()
            while (iterator.hasNext()) {
                val eachSmartAlert = iterator.next()
                if (eachSmartAlert.rule.equals("ACQ_SPLIT_OFFER", true)) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Removes every CAMPAIGN_EXT_USER alert once the voucher lookup finds no campaign or fails.
     */
    private fun removeExistingUserVouchers(aSmartAlerts: ArrayList<SmartAlert>) {
        try {
            val iterator = aSmartAlerts.iterator()
            while (iterator.hasNext()) {
                val eachSmartAlert = iterator.next()
                if (eachSmartAlert.rule.equals("CAMPAIGN_EXT_USER", true)) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Removes only the first WALLET_LINK or DEFAULT_CHANNEL alert, the same one
     * processTokenizationAlerts picked for the lookup.
     */
    private fun removeTokenization(aSmartAlerts: ArrayList<SmartAlert>) {
        try {
            val iterator = aSmartAlerts.iterator()
            while (iterator.hasNext()) {
                val eachSmartAlert = iterator.next()
                if (eachSmartAlert.rule.equals("WALLET_LINK", true)
                    || eachSmartAlert.rule.equals("DEFAULT_CHANNEL", true)) {
                    iterator.remove()
                    return
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Host callback told after each arrow toggle and after the first-bind collapse; true means the
     * card is now collapsed.
     */
    private var mContextualArrowClick: ContextualArrowClick? = null

    fun setContextualControlArrowClick(arrowClickCallback: ContextualArrowClick) {
        mContextualArrowClick = arrowClickCallback
    }

    /**
     * Expands the card by simulating an arrow tap, so the animation, state storage, logging and
     * callback all run; an expanded card is left as it is.
     */
    fun showContextual() {
        mBinding?.let {
            if (it.clType1.visibility != View.VISIBLE)
                it.ivArrow.performClick()
        }
    }

    /**
     * Stores the expand state under the key rule_mMSISDN for the selected tab; a position of -1,
     * when no tab is selected, maps to the first alert.
     */
    private fun saveCurrentSmartAlertState(isExpanded: Boolean) {
        mBinding?.let { binding ->
            binding.tabLayout?.let { tabLayout ->
                var currentTabPosition = tabLayout.selectedTabPosition
                currentTabPosition = if (currentTabPosition == -1) 0 else currentTabPosition
                mSmartAlerts?.let { smartAlerts ->
                    smartAlerts.getOrNull(currentTabPosition)?.let { smartAlert ->
                        smartAlert.rule?.let { currentTabRule ->
                            TraceUtils.logE("TAG--current rule", currentTabRule)
                            // A payment reminder always stays expanded
                            if (currentTabRule.equals("PAYMENT_REMINDER", true)) {
                                AppPreference.getInstance(mContext)
                                    .addBooleanToStore("${currentTabRule}_${mMSISDN}", true)
                            } else {
                                AppPreference.getInstance(mContext)
                                    .addBooleanToStore("${currentTabRule}_${mMSISDN}", isExpanded)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on the first bind after showContextual only. The stored state defaults to expanded, and
     * the card collapses without animation when hideContextual is set or the stored state is
     * false.
     */
    private fun checkSmartAlertStateNSetExpandCollapse() {
        if (isInitRequest) {
            isInitRequest = false
            mBinding?.let { binding ->
                binding.tabLayout?.let { tabLayout ->
                    var currentTabPosition = tabLayout.selectedTabPosition
                    currentTabPosition = if (currentTabPosition == -1) 0 else currentTabPosition
                    mSmartAlerts?.let { smartAlerts ->
                        smartAlerts.getOrNull(currentTabPosition)?.let { smartAlert ->
                            smartAlert.rule?.let { currentTabRule ->
                                TraceUtils.logE("TAG--status", currentTabRule)
                                val shouldExpand =
                                    AppPreference.getInstance(mContext)
                                        .getBooleanFromStore("${currentTabRule}_${mMSISDN}", true)
                                if (hideContextual || !shouldExpand) {
                                    // Only a visible card is collapsed, and the arrow callback and
                                    // radius update run only then.
                                    if (binding.clType1.visibility == View.VISIBLE) {
                                        binding.ivArrow.animate().setDuration(200).rotation(0f)
                                        binding.clType1.visibility = View.GONE
                                        binding.llAction.visibility = View.GONE
                                        mHideLLActionView = true
                                        mContextualArrowClick?.contextualArrowClick(true)
                                        handleActionViewCornerRadius()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Takes effect only on the first bind after showContextual, so call it before that bind.
     */
    fun handleHideContextualUI(hideContextual: Boolean) {
        this.hideContextual = hideContextual
    }

    /**
     * Starts the tokenization lookup for the first WALLET_LINK or DEFAULT_CHANNEL alert and
     * returns true; callers then stop and leave binding to the response. Null or no match returns
     * false.
     */
    private fun processTokenizationAlerts(aSmartAlerts: List<SmartAlert>?): Boolean {
        aSmartAlerts?.let {
            val aSmartAlert = it.firstOrNull { smartAlert ->
                smartAlert.rule.equals("WALLET_LINK", true) || smartAlert.rule.equals(
                    "DEFAULT_CHANNEL", true
                )
            }
            aSmartAlert?.let { smartAlert ->
                getTokenizationDetails(smartAlert)
                return true
            }
        }
        return false
    }

    /**
     * Sends the alert's cancel path to the domain with the ignored request id; nothing is sent
     * when cancel is null, and the response is dropped in onSuccess.
     */
    private fun updateTokenizationCancel(aSmartAlert: SmartAlert) {
        aSmartAlert.apply {
            cancel?.let {
                val mUrl = AppSettings.getInstance().getPropertyValue("domain") + it
                ApiService(mContext, this@ContextualControl).apply {
                    disableProgress()
                    initRequest(
                        mIgnoreAPIRId, mUrl, "{}", getDataSourceClass(""), ""
                    )
                }
            }
        }
    }

    /**
     * Shows the emergency services only when the list is non-empty; otherwise the current tab is
     * removed.
     */
    private fun processEmergencyServiceObject(aResult: EmergencyServiceObject) {
        aResult.data?.let {
            if (!it.serviceList.isNullOrEmpty()) {
                return showContextualUI(aResult)
            }
        }
        removeCurrentTab()
    }

    /**
     * Removes the selected alert and its tab when a visible tab strip has a valid selection.
     * Otherwise it falls back to dropping the first alert and showing the next.
     */
    private fun removeCurrentTab() {
        mBinding?.let {
            it.tabLayout?.let { tabLayout ->
                if (tabLayout.visibility == View.VISIBLE) {
                    val selectedTabPosition = tabLayout.selectedTabPosition
                    if (tabLayout.tabCount > 0 && selectedTabPosition < tabLayout.tabCount) {
                        mSmartAlerts?.let {
                            if (selectedTabPosition >= 0 && selectedTabPosition < it.size)
                                // The alert is removed before the tab so that, when TabLayout
                                // selects a neighbouring tab, onTabSelected finds the list at the
                                // same indexes as the tabs.
                                it.removeAt(selectedTabPosition)
                        }
                        tabLayout.removeTabAt(selectedTabPosition)
                        return
                    }
                }
            }
        }
        paymentReminderErrorNOneSmartAlert()
    }

    /**
     * Receives every analytics event logEvent builds, with the type and the clicked object.
     */
    interface ContextualControlEvent {
        fun onContextualEvent(aEventObject: EventObject, aType: Int, aAny: Any?)
    }

    /**
     * Receives clicks on tagged views with the view tag as the transaction id and the current
     * subcategory.
     */
    interface ContextualControlCallbacks {
        fun onContextualItemClick(any: Any?, aTransId: String, aSubCatrgory: String)
    }

    /**
     * Rebuilds the background of the alert stored on the arrow by onContextualTabChange: 16dp
     * corners when the card is collapsed or has no action bar, square otherwise. Nothing happens
     * before the first tab change.
     */
    private fun handleActionViewCornerRadius() {
        mBinding?.let {
            if (it.ivArrow.tag != null) {
                val pair = it.ivArrow.tag as Pair<*, *>
                val currentRadius = if (mHideLLActionView || !mLLActionFlag) {
                    mContext.resources.getDimension(com.selvifen.common.R.dimen._16dp)
                } else {
                    0f
                }
                setBgColor(pair.first as SmartAlert, it, currentRadius)
            }
        }
    }

    /**
     * Binds the referral card with the description as title, the banner as image and the banner
     * redirect as page URL.
     */
    private fun showPlatinumCircleContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        PlatinumReferralContextualTemplate(mContext).apply {
            language = mLanguage
            screenName = mContextualObject?.eventState ?: ""
            setTemplateData(
                TemplateData(
                    metadata = Metadata(
                        MetaAttributes(
                            title = aSmartAlert.description,
                            image = aSmartAlert.banner,
                            pageUrl = aSmartAlert.bannnerRedirect
                        )
                    ), data = aSmartAlert
                )
            )
            onItemClickListener = this@ContextualControl
            mLogEventListener?.let { logEventListener ->
                onLogEventListener = logEventListener
            }
            bindData(llContainer)
        }
        prepareTabs()
        checkSmartAlertStateNSetExpandCollapse()
    }

    /**
     * Binds the HYGIENE_DEVICE card with module id 1, the alert's position or 1, and the tab order
     * as metadata.
     */
    private fun showDataRoamingContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        ContextualHygieneDeviceTemplate(
            mContext, mSharedViewModel
        ).apply {
            language = mLanguage
            screenName = mContextualObject?.eventState ?: ""
            setTemplateData(
                TemplateData(
                    moduleId = 1,
                    positionId = aSmartAlert.position ?: 1,
                    metadata = Metadata(
                        MetaAttributes(
                            cSubCategory = aSmartAlert.tabTitle,
                            order = (mCurrentTabSelected + 1).toString()
                        )
                    ), data = aSmartAlert
                )
            )
            onItemClickListener = this@ContextualControl
            mLogEventListener?.let { logEventListener ->
                onLogEventListener = logEventListener
            }
            bindData(llContainer)
        }
        prepareTabs()
        checkSmartAlertStateNSetExpandCollapse()
    }

    /**
     * Binds the SATSPAM_ACTIVATION card in the same way, adding the promo image, description and
     * page URL.
     */
    private fun showSatSpamActivationContextual(aSmartAlert: SmartAlert, llContainer: LinearLayout) {
        ContextualSatSpamActivationTemplate(
            mContext, mSharedViewModel
        ).apply {
            language = mLanguage
            screenName = mContextualObject?.eventState ?: ""
            setTemplateData(
                TemplateData(
                    moduleId = 1,
                    positionId = aSmartAlert.position ?: 1,
                    metadata = Metadata(
                        MetaAttributes(
                            cSubCategory = aSmartAlert.tabTitle,
                            order = (mCurrentTabSelected + 1).toString(),
                            image = aSmartAlert.promoImage,
                            title = aSmartAlert.description,
                            pageUrl = aSmartAlert.pageUrl
                        )
                    ), data = aSmartAlert
                )
            )
            onItemClickListener = this@ContextualControl
            mLogEventListener?.let { logEventListener ->
                onLogEventListener = logEventListener
            }
            bindData(llContainer)
        }
        prepareTabs()
        checkSmartAlertStateNSetExpandCollapse()
    }

    /**
     * Decides whether HYGIENE_DEVICE alerts stay in the list. When the user is not roaming they
     * are always removed.
     */
    private fun handleDataRoaming(aSmartAlerts: ArrayList<SmartAlert>) {
        val dataRoamingList = ArrayList<SmartAlert>()
        try {
            val iterator = aSmartAlerts.iterator()
            while (iterator.hasNext()) {
                val smartAlert = iterator.next()
                if (smartAlert.rule.equals("HYGIENE_DEVICE", true)) {
                    // mContext must be a BaseActivity; a failed cast is caught and logged, and the
                    // list is left as it is from that point.
                    val isRoaming = (mContext as BaseActivity).isUserOnRoaming
                    if (isRoaming) {
                        // While roaming the alert is only kept if data roaming is off and not yet activated
                        val aDataRoamingEnabled = Utils().isDataRoamingEnabled(mContext)
                        val aBooleanFromStore = AppPreference
                            .getInstance(mContext).getBooleanFromStore(
                                "${
                                    AppPreference.getInstance(mContext)
                                        .getFromStore("msisdn")
                                }_ACTIVATE_DATA_ROAMING", false
                            )
                        if (aDataRoamingEnabled || aBooleanFromStore) {
                            dataRoamingList.add(smartAlert)
                            iterator.remove()
                        }
                    } else {
                        if (!isRoaming) {
                            dataRoamingList.add(smartAlert)
                            iterator.remove()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Takes SATSPAM_ACTIVATION alerts out of the list when hideSatSpamActivation returns true and
     * keeps the last one removed in mAntiSpamAlerts, where prepareAntSpamTabs can add it back
     * later.
     */
    private fun handleAntiSpamActivation(aSmartAlerts: ArrayList<SmartAlert>) {
        try {
            val iterator = aSmartAlerts.iterator()
            // Cleared first so that an alert kept from an earlier list does not survive this one.
            mSharedViewModel?.mAntiSpamAlerts = null
            while (iterator.hasNext()) {
                val smartAlert = iterator.next()
                if (smartAlert.rule.equals("SATSPAM_ACTIVATION", true)) {
                    if (AntiProtection(mContext as BaseActivity).hideSatSpamActivation()) {
                        mSharedViewModel?.mAntiSpamAlerts = smartAlert
                        TraceUtils.logE("TAB_SIZE", "prepareTabsREMOVE?_SATSPAM_ACTIVATION")
                        iterator.remove()
                    }
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Adds is_roaming true to the event for hygiene rules while the user is roaming; for all other
     * cases it returns null. mContext must be a BaseActivity.
     */
    private fun getRoamingEventParam(aSmartAlert: SmartAlert): JSONObject? {
        val aBaseActivity = mContext as BaseActivity
        if (aBaseActivity.isUserOnRoaming && (aSmartAlert.rule == "HYGIENE_DEVICE" || aSmartAlert.rule == "HYGIENE_RECO")) {
            val args = JSONObject()
            args.put("is_roaming", true)
            return args
        }
        return null
    }

    interface ContextualArrowClick {
        fun contextualArrowClick(isViewCollapsed: Boolean)
    }

    override fun onSessionExpired(aOnError: APIOnError) {

    }

    override fun onCSATSurvey(aSurvey: String) {

    }

    /**
     * sortedBy is stable and puts null positions first, so positions [3, null, 1] become [null, 1,
     * 3], and alerts with the same position keep their order; the result is a new list, not the
     * one passed in.
     */
    private fun sortSmartAlert(aSmartAlerts: ArrayList<SmartAlert>) {
        mSmartAlerts = ArrayList(aSmartAlerts.sortedBy { it.position })
    }

}
