/*
 * Renders one contextual alert card on a home screen, choosing how to fill it from the alert's
 * rule string. newSetContextual is the entry point: a few rules bind a template at once, while the
 * others show a shimmer placeholder and fire one network request whose result arrives in onSuccess
 * or onError. Those callbacks either bind a pack list template, switch to a fallback alert, show
 * only the alert title, or hide the whole control. The current alert, both fallbacks and the
 * adapter layout type are shared between these steps, so newSetContextual must run before any
 * response can be handled. Clicks from the bound templates come back through onItemClick, which
 * logs an analytics event and forwards the clicked object to whichever callback is set.
 */
package com.selvifen.controls

import android.content.Context
import android.os.Build
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.selvifen.common.constants.Constants
import com.selvifen.dataclass.APIObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.PackagesObject
import com.selvifen.datamodels.SmartAlert
import com.selvifen.extensions.gone
import com.selvifen.modules.emergencyservice.model.EmergencyServiceObject
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.modules.reloadbalance.model.DenomsItem
import com.selvifen.modules.reloadbalance.model.ReloadBalanceObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.templates.contextualcard.ContextualTemplate
import com.selvifen.templates.contextualwelcomeoffer.ContextualWelcomeOfferTemplate
import com.selvifen.templates.emgservice.EmgServiceTakenTemplate
import com.selvifen.templates.needatten.model.NeedAttenObject
import com.selvifen.templates.postpaid.ContextualPostpaidTemplate
import com.selvifen.templates.zeroquota.ContextualZeroQuotaTemplate
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.uitemplates.callbacks.TemplateEvent
import com.selvifen.uitemplates.datamodels.TemplateData
import com.selvifen.utils.DrawableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.databinding.ControlContextualBinding
import com.ixranix.bimatri.databinding.ShimmerContextualPacksBinding
import com.ixranix.bimatri.databinding.ShimmerContextualPacksSpneBinding

import java.util.Locale

import kotlin.jvm.JvmOverloads

/**
 * A LinearLayout that also acts as the click listener for every template it binds and as the
 * response handler for its own request. The host must set the shared view model, callbacks and
 * fallbacks before calling newSetContextual.
 */
class CustomContextualControl @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    OnItemClickListener, IResponseHandler {

    private val mContext: Context = context
    /**
     * Set once in init and never cleared, so the null-safe calls on it in other methods always
     * find a binding.
     */
    private val mBinding: ControlContextualBinding?
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Passed on only to the postpaid template, and only if it was set before that template is
     * built.
     */
    private var mLogEventListener: TemplateEvent? = null
    private var mSharedViewModel: SharedViewModel? = null
    private var mContextualControlCallbacks: ContextualControlCallbacks? = null
    private var mContextualControlEvent: ContextualControlEvent? = null
    /**
     * Allows the arrow and title to expand or collapse the details. It is true only after
     * setContextualProperties finds a non-empty button text, and false for the two rules that bind
     * their own template.
     */
    private var mLLActionFlag = false
    private var mSmartAlert: SmartAlert? = null
    private var mFallbackSmartAlert: SmartAlert? =
        null //If service api fail, retrieve from this fallback
    private var mSecondFallbackSmartAlert: SmartAlert? = null //If service api fail, retrieve from this fallback
    /**
     * Copied into each analytics EventObject and into the postpaid template.
     */
    private var mEventState: String = ""
    private var mDefaultPackBg: String = ""
    private var mDefaultFooterBg: String = ""
    /**
     * Kept at -1 until the host sets it, and then passed unchanged to ContextualTemplate.
     */
    private var mDurationNAutoBorder: Int = -1
    /**
     * Holds the shimmer that is currently attached, so that removeShimmer removes only that view
     * and does nothing when it is null.
     */
    private var aShimmerView: View? = null
    /**
     * Set by the rule branch that starts a request and later passed to ContextualTemplate as
     * moduleId: 4 for LOWBALANCE, 2 for EMG_SERVICE and 5 for the renewal and expiry rules.
     */
    private var mAdapterLayoutType = -1
    /**
     * The only request id this control sends. onSuccess ignores the id, because a single request
     * is made per alert.
     */
    private val mAPIRId = 1

    init {
        // Attaches the inflated layout to this view straight away, so the child views exist before
        // any setter is called.
        val aBinding = ControlContextualBinding.inflate(LayoutInflater.from(context), this, true)

        // Tapping the title behaves like tapping the expand arrow
        aBinding.tvTittle.setOnClickListener {
            aBinding.ivArrow.performClick()
        }
        aBinding.ivArrow.setOnClickListener {
            // Without the flag the arrow does nothing, even though it still has a listener.
            if (mLLActionFlag) {
                val toggleEntry =
                    if (aBinding.clType1.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                aBinding.clType1.visibility = toggleEntry

                // The action row always follows the detail block, so the two are shown or hidden
                // together.
                aBinding.llAction.visibility = toggleEntry

                // The rotation follows the new state: 180 degrees when the details are open, 0
                // when they are closed. This matches the 0 that newSetContextual sets when it
                // collapses the card.
                val rotate = if (aBinding.clType1.visibility == View.VISIBLE) 180f else 0f
                aBinding.ivArrow.animate().setDuration(200).rotation(rotate)
            }
        }
        mBinding = aBinding
    }

    /**
     * Builds an analytics EventObject with the "contextual card" screen name and the current event
     * state, and sends it to mContextualControlEvent with type 2. If no listener is set, the event
     * is dropped.
     */
    private fun logEvent(
        aEvntName: String,
        aItemName: String?,
        pageName: String?,
        position: Int = 1,
        any: Any? = null
    ) {
        val eventProperties = EventProperties(
            position = position, item_name = aItemName, page_name = pageName
        )
        val eventObject = EventObject(
            mEventState,
            "contextual card",
            event_name = aEvntName,
            event_properties = eventProperties
        )

        mContextualControlEvent?.onContextualEvent(eventObject, 2, any)
    }

    /**
     * The logging and callback path runs only when the clicked view has a tag. A tagged click with
     * callbacks set ends at those callbacks. An untagged click, or a tagged one with no callbacks,
     * goes to mItemClickListener instead, after logging if tagged.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {

        view.tag?.let {

            var aAlertTitle: String? = ""
            var pageName: String? = ""

            if (customObject is SmartAlert) {
                // For a SmartAlert, a title and page name are set only when the rule is
                // XXXXXXXXXX, compared ignoring case. For any other rule both stay empty strings.
                if (customObject.rule.equals("ACQ_SPLIT_OFFER", true).not()
                    && customObject.rule.equals("XXXXXXXXXX", true)
                ) {
                    pageName = "Home page"
                    aAlertTitle = "XXXXXXXXXX"
                }
            } else if (customObject is CommercialPackage) {
                aAlertTitle = customObject.packageName.orEmpty()
                pageName = "product detail page"
            } else if (customObject is DenomsItem) {
                aAlertTitle = customObject.productName
                pageName = "confirmation page"
            } else if (customObject is ServiceList) {
                aAlertTitle = customObject.name
                pageName = "homepage-emergency service confirmation"
            }

            logEvent(
                "click_product",
                aAlertTitle,
                pageName,
                position = position.plus(1),
                customObject
            )
            mContextualControlCallbacks?.let { aCallbacks ->
                aCallbacks.onContextualItemClick(
                    customObject,
                    it as String
                )
                // Returns from onItemClick itself, so mItemClickListener is not also called.
                return
            }
        }

        mItemClickListener?.onItemClick(view, position, customObject)

    }

    /**
     * Stores the alert and then takes one of three routes: bind a template right away and return,
     * show a shimmer and call callAPI, or return with nothing drawn for an unknown rule. onSuccess
     * and onError call it again with a fallback alert.
     */
    fun newSetContextual(aSmartAlert: SmartAlert) {
        mSmartAlert = aSmartAlert

        mBinding?.let { aBinding ->
            if (Constants.displayedContextualRules.contains(aSmartAlert.rule)) {

                aBinding.ivArrow.animate().setDuration(200).rotation(0f)
                aBinding.clType1.gone()
                aBinding.llAction.gone()
            }
            // Both of these rules render from the alert alone, so no request is sent. The action
            // row is hidden and expanding is disabled.
            if (aSmartAlert.rule.equals("ACQ_SPLIT_OFFER", true)) {
                setContextualProperties(aSmartAlert, aBinding)
                val aWelcomeOfferTemplate =
                    ContextualWelcomeOfferTemplate(context = context)
                val aTemplateData = TemplateData()
                aTemplateData.data = mSmartAlert
                aWelcomeOfferTemplate.templateData = aTemplateData
                aWelcomeOfferTemplate.onItemClickListener = this
                aWelcomeOfferTemplate.bindData(aBinding.llView)
                aBinding.llAction.gone()
                mLLActionFlag = false
                return
            } else if (aSmartAlert.rule.equals("XXXXXXXXXX", true)) {
                setContextualProperties(aSmartAlert, aBinding)
                val aZeroQuotaTemplate =
                    ContextualZeroQuotaTemplate(aContext = context)
                val aTemplateData = TemplateData()
                aTemplateData.data = mSmartAlert
                aZeroQuotaTemplate.templateData = aTemplateData
                aZeroQuotaTemplate.onItemClickListener = this
                aZeroQuotaTemplate.bindData(aBinding.llView)
                aBinding.llAction.gone()
                mLLActionFlag = false
                return
            } else {
                // Every soft block variant is handled as a plain soft block
                if (aSmartAlert.rule.uppercase(Locale.ROOT).contains("SOFTBLOCK")) {
                    aSmartAlert.rule = "SOFTBLOCK"
                }
            }

            // Uppercased with Locale.ROOT, so a rule in any letter case matches these branches and
            // the result does not depend on the device locale.
            val aAlertRuleCaps = aSmartAlert.rule.uppercase(Locale.ROOT)

            when (aAlertRuleCaps) {
                "EMG_SERVICE_TAKEN" -> {
                    // Without dashboard data in the shared view model, the card falls back to the
                    // title only.
                    mSharedViewModel?.dashBoardData?.let { aDashBoardData ->
                        setContextualProperties(aSmartAlert, aBinding)
                        val aEmgServiceTakenTemplate =
                            EmgServiceTakenTemplate(aContext = mContext)
                        aEmgServiceTakenTemplate.setLanguage(aEmgServiceTakenTemplate.mLanguage)

                        val aTemplateData = TemplateData()
                        aTemplateData.metadata = Metadata(
                            MetaAttributes(
                                shortDescription = mSmartAlert?.description,
                                imageHigh = mSmartAlert?.promoImage,
                                commandRule = mSmartAlert?.rule
                            )
                        )

                        aTemplateData.title = mSmartAlert?.promoImage
                        aTemplateData.data = aDashBoardData
                        aEmgServiceTakenTemplate.templateData = aTemplateData
                        aEmgServiceTakenTemplate.onItemClickListener = this

                        aEmgServiceTakenTemplate.bindData(aBinding.llView)
                    } ?: run {
                        showOnlyAlertMessage(aSmartAlert, aBinding)
                    }

                    // This rule never reaches callAPI, whether or not it bound a template.
                    return
                }

                "LOWBALANCE" -> {
                    // Shows a placeholder while the request runs. The layout type is read later in
                    // onSuccess.
                    mAdapterLayoutType = 4
                    val aShimmerBinding: ShimmerContextualPacksBinding =
                        ShimmerContextualPacksBinding.inflate(LayoutInflater.from(mContext))
                    addShimmer(aBinding, aShimmerBinding.root)
                }

                "EMG_SERVICE" -> {
                    mAdapterLayoutType = 2
                    val aShimmerBinding: ShimmerContextualPacksSpneBinding =
                        ShimmerContextualPacksSpneBinding.inflate(LayoutInflater.from(mContext))
                    // Forces the response to be parsed as EmergencyServiceObject, whatever data
                    // source the alert came with, so onSuccess can check the service list.
                    aSmartAlert.dataSource = "emgservices"
                    addShimmer(aBinding, aShimmerBinding.root)
                }

                "POSTPAID_DUEDATE",
                "POSTPAID_BILL_READY",
                "BILL_OVER_DUE",
                "SOFTBLOCK",
                "SOFTBLOCK_TODAY" -> {
                    mSharedViewModel?.dashBoardData?.let { aDashBoardData ->
                        setContextualProperties(aSmartAlert, aBinding)
                        // The settings value is converted with toInt. If the settings, the field
                        // or the view model is missing, the count defaults to 2, so a missing
                        // value gives ContextualPostpaidTemplate(aDueDateMatchCount = 2).
                        var aDueDateMatchCount = mSharedViewModel?.availableSettingsObject
                            ?.INVOICE_GENERATED_DAYS_COUNT?.toInt()
                        aDueDateMatchCount = aDueDateMatchCount ?: 2

                        val aPostpaidTemplate = ContextualPostpaidTemplate(
                            context = mContext,
                            aDueDateMatchCount = aDueDateMatchCount
                        )
                        mLogEventListener?.let { aLogEventListener ->
                            aPostpaidTemplate.onLogEventListener = aLogEventListener
                        }
                        aPostpaidTemplate.setLanguage(aPostpaidTemplate.mLanguage)
                        aPostpaidTemplate.eventState = mEventState
                        val aTemplateData = TemplateData()
                        aTemplateData.metadata = Metadata(
                            MetaAttributes(
                                shortDescription = mSmartAlert?.description,
                                imageHigh = mSmartAlert?.promoImage,
                                commandRule = mSmartAlert?.rule
                            )
                        )

                        aTemplateData.data = aDashBoardData
                        aPostpaidTemplate.templateData = aTemplateData
                        aPostpaidTemplate.onItemClickListener = this
                        aPostpaidTemplate.bindData(aBinding.llView)
                    } ?: run {
                        showOnlyAlertMessage(aSmartAlert, aBinding)
                    }
                    // Postpaid and soft block cards are drawn from dashboard data only and never
                    // send a request.
                    return
                }

                "CONTRACT_RENEWAL",
                "PREPAID_PACK_EXPIRY",
                "PREPAID_LINEEXPIRY",
                "OUT_OF_QUOTA",
                -> {
                    mAdapterLayoutType = 5
                    val aShimmerBinding: ShimmerContextualPacksSpneBinding =
                        ShimmerContextualPacksSpneBinding.inflate(LayoutInflater.from(mContext))
                    addShimmer(aBinding, aShimmerBinding.root)
                }

                else -> return
            }

            // Reached only from the LOWBALANCE, EMG_SERVICE and renewal or expiry branches, each
            // of which has just added a shimmer.
            callAPI(aSmartAlert)
        }
    }

    /**
     * Adds the shimmer only into an empty container. If templates are already there, it removes
     * the tracked shimmer instead of adding one, so no shimmer shows for that request. Any
     * exception from the view calls is logged and ignored.
     */
    private fun addShimmer(aBinding: ControlContextualBinding, aShimmerView: ShimmerFrameLayout) {

        try {
           if (aBinding.llView.childCount == 0) {
               aBinding.llView.addView(aShimmerView).also { this.aShimmerView = aShimmerView }
           } else {
               removeShimmer(aBinding)
           }
        } catch (e: Exception) {
           TraceUtils.logException(e)
        }

    }

    private fun removeShimmer(aBinding: ControlContextualBinding) {
        aShimmerView?.let {
            aBinding.llView.removeView(it)
            aShimmerView = null
        }
    }

    /**
     * The URL is the "domain" app setting followed by the alert's apiUrl, and the body is an empty
     * JSON object. The request runs without a progress indicator. The data source picks the class
     * the response is parsed into, and an unknown source falls back to APIObject.
     */
    private fun callAPI(aSmartAlert: SmartAlert) {
        val aURL = AppSettings.instance.getPropertyValue("domain") + aSmartAlert.apiUrl
        val aAPIService = ApiService(mContext, this)
        aAPIService.disableProgress()
        val aBody = "{}"
        val aResponseClass = when (aSmartAlert.dataSource.lowercase(Locale.ROOT)) {
            "emgservices" -> EmergencyServiceObject::class.java
            "packages" -> PackagesObject::class.java
            "denoms" -> ReloadBalanceObject::class.java
            "attention" -> NeedAttenObject::class.java
            "api" -> PackagesObject::class.java
            else -> APIObject::class.java
        }

        aAPIService.initRequest(mAPIRId, aURL, aBody, aResponseClass, "")
    }

    /**
     * Removes the shimmer first. A null result shows only the alert title. Empty NeedAttenObject
     * or EmergencyServiceObject results go down the fallback chain. Any other result is bound into
     * a ContextualTemplate together with the alert's description and image.
     */
    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        mBinding?.let { aBinding ->
            removeShimmer(aBinding)
            aResults?.let { aResult ->
                mContext.let { aContext ->
                    mSmartAlert?.let { aSmartAlert ->

                        if (aResult is NeedAttenObject) {
                            if (aResult.data.isNullOrEmpty()) {
                                // Tries the first fallback and then the second, clearing each one
                                // before it is used so that it is tried only once. The retry runs
                                // newSetContextual with that alert, which can send a new request.
                                // When neither fallback exists, or fallback is not 1, the whole
                                // control is hidden.
                                if (aSmartAlert.fallback == 1) {
                                    mFallbackSmartAlert?.let {
                                        mSmartAlert = it
                                        mFallbackSmartAlert = null
                                        newSetContextual(it)
                                        return
                                    } ?: run {
                                        mSecondFallbackSmartAlert?.let {
                                            mSmartAlert = it
                                            mSecondFallbackSmartAlert = null
                                            newSetContextual(it)
                                            return
                                        } ?: kotlin.run { gone(); return }
                                    }
                                } else {
                                    gone()
                                    return
                                }
                            }
                        }

                        if (aResult is EmergencyServiceObject) {
                            if (aResult.data?.serviceList.isNullOrEmpty()) {
                                // Same chain as above, with one difference: when fallback is not
                                // 1, the title is still shown instead of the control being hidden.
                                if (aSmartAlert.fallback == 1) {
                                    mFallbackSmartAlert?.let {
                                        mSmartAlert = it
                                        mFallbackSmartAlert = null
                                        newSetContextual(it)
                                        return
                                    } ?: run {
                                        mSecondFallbackSmartAlert?.let {
                                            mSmartAlert = it
                                            mSecondFallbackSmartAlert = null
                                            newSetContextual(it)
                                            return
                                        } ?: kotlin.run { gone(); return }
                                    }
                                }
                                showOnlyAlertMessage(aSmartAlert, aBinding)
                                return
                            }
                        }
                        // Sets the title, background and action row for every other result type.
                        // This step is skipped only when mSmartAlert is null, and the template
                        // below is still bound in that case.
                        setContextualProperties(aSmartAlert, aBinding)
                    }

                    val aCncontextualPacksTemplate = ContextualTemplate(aContext = aContext)
                    aCncontextualPacksTemplate.setLanguage(aCncontextualPacksTemplate.mLanguage)
                    aCncontextualPacksTemplate.setDefaultPackBg(mDefaultPackBg)
                    aCncontextualPacksTemplate.setDefaultFooterBg(mDefaultFooterBg)
                    aCncontextualPacksTemplate.setDurationAutoBg(mDurationNAutoBorder)
                    val aTemplateData = TemplateData()
                    aTemplateData.metadata = Metadata(
                        MetaAttributes(
                            shortDescription = mSmartAlert?.description,
                            imageHigh = mSmartAlert?.promoImage
                        )
                    )

                    aTemplateData.title = mSmartAlert?.promoImage
                    aTemplateData.data = aResult
                    // Tells ContextualTemplate which layout to use, as chosen in newSetContextual.
                    aTemplateData.moduleId = mAdapterLayoutType
                    aCncontextualPacksTemplate.templateData = aTemplateData
                    aCncontextualPacksTemplate.onItemClickListener = this

                    aCncontextualPacksTemplate.bindData(aBinding.llView)

                    return
                }
            }

            // Reached only when the response body is null.
            mSmartAlert?.let { aSnApstLet ->
                showOnlyAlertMessage(aSnApstLet, aBinding)
            }
        }
    }

    /**
     * A null or empty color picks a drawable based on the rule. Otherwise a drawable is built from
     * the color, and if that returns null the old background stays.
     */
    private fun setBgColor(aSmartAlert: SmartAlert, aBinding: ControlContextualBinding) {

        val flag = aSmartAlert.color.isNullOrEmpty()
        val aContext = mContext

        when {
            flag -> {
                aBinding.cl.background = DrawableUtils.getContextualBg(aContext, aSmartAlert.rule)
            }

            flag.not() -> {

                DrawableUtils.getContextualBgByColor(aContext, aSmartAlert.color)?.let { aDrawable ->
                    aBinding.cl.background = aDrawable
                }
            }
        }
    }

    /**
     * Shared by every path that draws a full card. It removes the shimmer, renders the title as
     * HTML, sets the background, and decides whether the action row and expand arrow are active.
     */
    private fun setContextualProperties(
        aSmartAlert: SmartAlert, aBinding: ControlContextualBinding
    ) {

        removeShimmer(aBinding)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            aBinding.tvTittle.setText(Html.fromHtml(aSmartAlert.title, Html.FROM_HTML_MODE_LEGACY))
        } else {
            aBinding.tvTittle.setText(Html.fromHtml(aSmartAlert.title))
        }

        setBgColor(aSmartAlert, aBinding)

        // The arrow is only ever made visible here. If apiUrl is empty, it keeps whatever
        // visibility it already had.
        aSmartAlert.apiUrl.let { aApiUrl ->
            if (aApiUrl.isNullOrEmpty().not()) {
                aBinding.ivArrow.visibility = View.VISIBLE
            }
        }

        if (aSmartAlert.rule.equals("ACQ_SPLIT_OFFER", true)
            || aSmartAlert.rule.equals("XXXXXXXXXX", true)
        ) {
            aBinding.llAction.gone()
            mLLActionFlag = false
        } else {
            aSmartAlert.buttonText.let { aButtonText ->
                if (aButtonText.isNullOrEmpty().not()) {

                    mLLActionFlag = true
                    aBinding.tvActionTitle.text = aSmartAlert.buttonText

                    // The row is set up but stays collapsed for rules already recorded, until the
                    // arrow expands it.
                    if (Constants.displayedContextualRules.contains(aSmartAlert.rule)) {
                        aBinding.llAction.gone()
                    } else {
                        aBinding.llAction.visibility = View.VISIBLE
                    }

                    // Sends the whole SmartAlert to the callbacks, with the row's tag as a string,
                    // or an empty string when there is no tag.
                    aBinding.llAction.setOnClickListener { aView ->
                        logEvent(
                            Constants.TD_CLICK_PRODUCT_EVENT,
                            Constants.TD_CONTEXT_HOME_BUTTON_CLICK_EVENT,
                            aSmartAlert.description
                        )
                        mContextualControlCallbacks?.onContextualItemClick(
                            aSmartAlert,
                            aView.tag?.toString().orEmpty()
                        )
                    }
                }
            }
        }

    }

    /**
     * EMG_SERVICE retries with the first fallback, which is not cleared here. Every other failure,
     * and EMG_SERVICE with no fallback, shows only the title.
     */
    override fun onError(aOnError: APIOnError) {
        mBinding?.let { aBinding ->
            removeShimmer(aBinding)
            mSmartAlert?.let { aSmartAlert ->
                if (aSmartAlert.rule.equals("EMG_SERVICE", true)) {
                    mFallbackSmartAlert?.let {
                        newSetContextual(it)
                        return
                    }
                }

                showOnlyAlertMessage(aSmartAlert, aBinding)
            }
        }
    }

    override fun onCSATSurvey(aSurvey: String) {

    }

    override fun onSessionExpired(aOnError: APIOnError) {

    }

    /**
     * Shows only the alert: the title as HTML, the background, and no arrow, details or action
     * row. Both click listeners are removed, so the card can no longer be expanded even if a later
     * alert sets mLLActionFlag.
     */
    private fun showOnlyAlertMessage(
        aSmartAlert: SmartAlert, aBinding: ControlContextualBinding
    ) {
        removeShimmer(aBinding)

        setBgColor(aSmartAlert, aBinding)
        aBinding.ivArrow.gone()
        aBinding.ivArrow.setOnClickListener(null)
        aBinding.tvTittle.setOnClickListener(null)
        // This plain text is replaced right away by the HTML version below.
        aBinding.tvTittle.text = aSmartAlert.title
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            aBinding.tvTittle.setText(Html.fromHtml(aSmartAlert.title, Html.FROM_HTML_MODE_LEGACY))
        } else {
            aBinding.tvTittle.setText(Html.fromHtml(aSmartAlert.title))
        }

        aBinding.clType1.gone()

        aBinding.llAction.gone()

        // Appends "##" and the current mSmartAlert rule to the shared string. After "LOWBALANCE"
        // fails, the string ends in "##LOWBALANCE", and newSetContextual then collapses any card
        // whose rule is a substring of it.
        Constants.displayedContextualRules = "${Constants.displayedContextualRules}##${mSmartAlert?.rule}"
    }


    fun setOnItemClickListener(aClickListener: OnItemClickListener) {
        mItemClickListener = aClickListener
    }

    fun setContextualControlCallbacks(
        aCallBack: ContextualControlCallbacks
    ) {
        mContextualControlCallbacks = aCallBack
    }

    fun setContextualControlEvent(
        aCallBack: ContextualControlEvent
    ) {
        mContextualControlEvent = aCallBack
    }

    fun setOnLogEventListener(aLogEventListener: TemplateEvent) {
        mLogEventListener = aLogEventListener
    }

    fun setSharedViewModel(aSharedViewModel: SharedViewModel) {
        mSharedViewModel = aSharedViewModel
    }

    fun setEventState(aEventState: String) {
        mEventState = aEventState
    }

    fun setDefaultPackBg(aDefaultPackBg: String) {
        mDefaultPackBg = aDefaultPackBg
    }

    fun setDefaultFooterBg(aDefaultFooterBg: String) {
        mDefaultFooterBg = aDefaultFooterBg
    }

    fun setDurationNAutoBorder(aDurationNAutoBorder: Int) {
        mDurationNAutoBorder = aDurationNAutoBorder
    }

    /**
     * Removes every template and shimmer from the container. This also makes the next addShimmer
     * call add its placeholder, since the container is empty.
     */
    fun clear() {
        mBinding?.let { aBinding ->
            aBinding.llView?.removeAllViews()
        }
    }

    fun setLanguage(aLanguage: String) {
    }

    fun hideDefaultView() {

    }

    /**
     * Each fallback is used at most once by onSuccess, which clears it before use. A new fallback
     * has to be set again before each alert.
     */
    fun fallbackSmartAlert(aSmartAlert: SmartAlert?) {
        mFallbackSmartAlert = aSmartAlert
    }

    fun secondFallbackSmartAlert(aSecondSmartAlert: SmartAlert?) {
        mSecondFallbackSmartAlert = aSecondSmartAlert
    }

    /**
     * Called with either the clicked template object and its view tag, or the SmartAlert and the
     * action row's tag.
     */
    interface ContextualControlCallbacks {
        fun onContextualItemClick(any: Any?, aTransId: String)
    }

    /**
     * This control always passes type 2, along with the clicked object when there is one.
     */
    interface ContextualControlEvent {
        fun onContextualEvent(aEventObject: EventObject, aType: Int, aAny: Any?)
    }
}
