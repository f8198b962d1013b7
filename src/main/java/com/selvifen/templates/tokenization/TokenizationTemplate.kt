/*
 * Builds a list of payment-method cards from a template's modules and fills in each card as its
 * own balance result arrives. bindData inflates the view and turns each module's metadata into a
 * TokenizationTemplateObject for the adapter. After 300 ms it requests data for every module: the
 * dashboard module reads the shared view model's dashboard data, and every other module makes its
 * own ApiService call that uses the module id as the request id. The result and error handlers
 * find the card by module id, update its status, loading flags and amount, and redraw only that
 * row. mChannelCount tracks results still outstanding; once it reaches zero, the card under 3510
 * can become default, default cards are moved to the top, and taps are routed by status to the
 * retry, connect or detail flows.
 */
package com.selvifen.templates.tokenization

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseActivity
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.R as CommonR
import com.selvifen.dataclass.CoachMarkObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.Module
import com.selvifen.datamodels.DashboardData
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.model.ChannelDetailObject
import com.selvifen.modules.tokenisation.model.TokenizationTemplateObject
import com.selvifen.network.ApiService
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.common.AppSettings
import com.selvifen.network.response.APIOnError
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.databinding.TemplateTokenizationBinding
import com.selvifen.utils.AppUtils.getAmountWithConversion
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import org.json.JSONObject

/**
 * mContext must be a BaseActivity, because it is cast to one for LiveData observers and page
 * redirects.
 */
class TokenizationTemplate(
    var mContext: Context,
    var mSharedViewModel: SharedViewModel
) : BaseTemplate() {

    /**
     * Set in bindData and null until then, so every lookup, reorder and notify before binding does
     * nothing.
     */
    private var mAdapter: TokenizationTemplateAdapter? = null
    /**
     * Only checkDashboardResponse posts through this handler, and onDestroyView clears only
     * callbacks posted here. The two delayed posts in bindData go through separate Handler
     * instances.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Poll budget for checkDashboardResponse, decremented before each check. From 3 it allows
     * three 800 ms polls (3→2 reschedule, 2→1 reschedule, 1→0 error) before the dashboard card is
     * marked failed. Nothing resets it.
     */
    private var reTryCount = 3
    /**
     * Web title from the template metadata, sent with both DeeplinkObjects this class passes to
     * the click listener.
     */
    private var mWebTitle: String? = null
    /**
     * Counts channels still waiting for a result. It starts at the number of cards in the list and
     * drops once per bound result or error, and setBalanceAsDefault does nothing until it reaches
     * zero or below.
     */
    private var mChannelCount = -1
    /**
     * Ensures callDashboardAPI registers the dashboard observer on the activity only once, however
     * many retries call it.
     */
    private var mIsDashboardObserved = false

    @SuppressLint("NotifyDataSetChanged")
    fun bindData(llContainer: LinearLayout) {
        // Does nothing when templateData or its data is null; the data is assumed to be a
        // List<Module>.
        templateData?.let { templateInfo ->
            templateInfo.data?.let { data ->
                @Suppress("UNCHECKED_CAST")
                val response = data as List<Module>
                // An empty module list adds no view at all.
                if (response.isEmpty()) return
                val binding = TemplateTokenizationBinding.inflate(LayoutInflater.from(mContext))

                // The header comes from template-level metadata. Without it the title stays unset
                // and the see-detail link keeps its layout visibility.
                templateInfo.metadata?.let { metadata ->
                    getMetaObject(metadata)?.let { tokenizeMetaObject ->
                        binding.apply {
                            tvTitle.text = tokenizeMetaObject.title
                            mWebTitle = tokenizeMetaObject.webTitle
                            val moreURL = tokenizeMetaObject.moreURL
                            // The see-detail link is shown only for a non-empty moreURL. Its click
                            // logs an event, then forwards position 0 with a DeeplinkObject of
                            // that URL and mWebTitle.
                            if (moreURL != null && moreURL.isNotEmpty()) {
                                tvSeeDetail.isVisible = true
                                tvSeeDetail.text = tokenizeMetaObject.moreTitle
                                tvSeeDetail.setOnClickListener {
                                    logEvent(
                                        eventName = "click_seedetailstitle",
                                        eventCategory = "payment method",
                                        contentGroup2 = 2,
                                        componentIndex = 1,
                                        componentURL = moreURL,
                                        componentTitle = tokenizeMetaObject.moreTitle ?: ""
                                    )
                                    mItemClickListener?.onItemClick(
                                        it, 0, DeeplinkObject(
                                            moreURL, mWebTitle
                                        ), 0
                                    )
                                }
                            }
                        }
                    }
                }

                // Modules whose metadata yields no meta object get no card.
                val tokenizationList = arrayListOf<TokenizationTemplateObject>()
                response.forEachIndexed { index, module ->
                    getTokenizationObject(index, module)?.let { tokenizationObject ->
                        tokenizationList.add(tokenizationObject)
                    }
                }
                // The counter starts at the number of cards kept, not the number of modules. For
                // four modules with one skipped it starts at 3, and the skipped module sends no
                // request because callTokenizationDetailsAPI finds no card for it.
                mChannelCount = tokenizationList.size

                val adapter = TokenizationTemplateAdapter(mContext)
                adapter.items = tokenizationList
                // The tapped view is mapped back to its adapter position, which follows the
                // current, possibly reordered list.
                adapter.setOnClickListener { view: View ->
                    binding.rvPaymentMethod.getChildAdapterPosition(view).let {
                        handleClick(view, it)
                    }
                }

                binding.rvPaymentMethod.adapter = adapter
                mAdapter = adapter

                positionTheView(llContainer, templateInfo.positionId, binding.root)

                // Requests start 300 ms after the view is placed. Modules equal to
                // TOKENIZATION_DASHBOARD use dashboard data; all others call their endpoint with
                // the initial loader on.
                Handler(Looper.getMainLooper()).postDelayed({
                    // Registers the dashboard error observer before any request is sent, so a
                    // dashboard API error can mark that card failed.
                    handleFailedResponse()
                    response.forEach { module ->
                        if (module.moduleId == ModulesConstants.TOKENIZATION_DASHBOARD) {
                            getDashboardData()
                        } else callTokenizationDetailsAPI(module.moduleId, true)
                    }
                }, 300)

                // After 500 ms, signals the host with position -1 and a CoachMarkObject(-1).
                Handler(Looper.getMainLooper()).postDelayed({
                    mItemClickListener?.onItemClick(binding.root, -1, CoachMarkObject(-1))
                }, 500)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFailedResponse() {
        // Observes on the activity's lifecycle and reacts only to errors whose request id equals
        // the view model's dashboard request id.
        mSharedViewModel.apiError.observe(mContext as BaseActivity) {
            if (it.aRequestId == mSharedViewModel.mDashboardAPIRId) {
                bindDashboardError()
            }
        }
    }

    /**
     * Linear search by module id over the adapter's current order. It writes the match's current
     * index into position, so later notifyItemChanged calls reach the right row even after a
     * reorder. Returns null before bindData or when no card has that id.
     */
    private fun getModuleObject(aModuleId: Int): TokenizationTemplateObject? {
        mAdapter?.let {
            it.items.forEachIndexed { index, tokenizationObject ->
                if ((tokenizationObject as TokenizationTemplateObject).moduleId == aModuleId) {
                    tokenizationObject.position = index
                    return tokenizationObject
                }
            }
        }
        return null
    }

    /**
     * Retry path for the dashboard card. It observes the shared dashboard LiveData once, then asks
     * the view model to reload; results arrive through bindDashBoardData and failures through the
     * apiError observer.
     */
    private fun callDashboardAPI() {
        if (!mIsDashboardObserved) {
            mIsDashboardObserved = true
            mSharedViewModel.mDashboard.observe(mContext as BaseActivity) {
                it?.let { response ->
                    bindDashBoardData(response)
                }
            }
        }
        mSharedViewModel.getDashBoard(mContext, "")
    }


    /**
     * Binds already-loaded dashboard data at once; otherwise polls until it appears.
     */
    private fun getDashboardData() {
        mSharedViewModel.getDashBoardData()?.let {
            bindDashBoardData(it)
        } ?: checkDashboardResponse()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindDashBoardData(aDashboardData: DashboardData) {
        TraceUtils.logE("---------->---------->", "---------->---------->")
        // The dashboard card is looked up under 3510, and the counter drops only when that card
        // exists.
        getModuleObject(3510)?.let {
            mChannelCount--
            val subsType = aDashboardData.packData.subsType
            it.bgFloat = mContext.resources.getDimension(CommonR.dimen._20dp)
            // PREPAID shows the balance and puts the expiry, reformatted from DATE_FORMAT_6 to
            // DATE_FORMAT_21, into [DATE]. POSTPAID switches in the usage title, bill amount and
            // the postpaid icon, button text and URL. Any other type leaves those fields
            // unchanged.
            if (subsType.equals("PREPAID", true)) {
                it.buttonConnectedIcon = R.drawable.ic_plus_gray
                it.amount = aDashboardData.prepaidInfo.balance.getAmountWithConversion(mContext)

                val cardActiveUntil = aDashboardData.prepaidInfo.cardActiveUntil
                val dateFormattedString: String? = DateUtils().getParsedDate(
                    cardActiveUntil,
                    DateUtils.DATE_FORMAT_6,
                    DateUtils.DATE_FORMAT_21
                )
                // Without a parsable expiry date the connected title is cleared
                it.connectedTitleText = dateFormattedString?.let { date ->
                    it.connectedTitleText.replace("[DATE]", date)
                } ?: ""
            } else if (subsType.equals("POSTPAID", true)) {
                it.title = mContext.getString(R.string.usage)
                // totaltagihan is turned into a string so it goes through the same amount
                // conversion as the prepaid balance.
                it.amount = (aDashboardData.packData.totaltagihan.toString())
                    .getAmountWithConversion(mContext)

                it.icon = it.postPaidIcon
                it.buttonConnectedText = it.postPaidConnectedText
                it.url = it.postPaidUrl
                it.connectedTitleText = ""
            }
            // The dashboard card is never made default here; setBalanceAsDefault decides that once
            // every channel has reported.
            it.isDefault = false
            it.status = "connected"

            // A LOWBALANCE smart alert, matched case-insensitively, turns connected into
            // low_balance with a white plus icon. A null alert list leaves the status as
            // connected.
            aDashboardData.smartAlerts?.any { alert -> alert.rule.equals("LOWBALANCE", true) }
                ?.let { bool ->
                    if (bool) {
                        it.buttonConnectedIcon = R.drawable.ic_plus_white
                        it.status = "low_balance"
                    }
                }

            it.isLoading = false
            it.retryLoading = false
            mAdapter?.notifyItemChanged(it.position)

            // isDefault was set to false above, so this branch always goes to setBalanceAsDefault.
            if (it.isDefault) reorderDefaultToFirstPosition()
            else setBalanceAsDefault()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    internal fun bindDashboardError() {
        // The counter drops here even when no card is found under 3510.
        mChannelCount--
        getModuleObject(3510)?.let {
            it.status = "failed"
            it.isLoading = false
            it.retryLoading = false
            it.bgFloat = mContext.resources.getDimension(CommonR.dimen._20dp)
            it.isDefault = false
            mAdapter?.notifyItemChanged(it.position)
        }
    }

    /**
     * Polls the shared view model every 800 ms until dashboard data appears or reTryCount runs
     * out. The posted task goes through mHandler, so onDestroyView cancels it.
     */
    private fun checkDashboardResponse() {
        mHandler.postDelayed({
            mSharedViewModel.getDashBoardData()?.let { dashBoardData ->
                bindDashBoardData(dashBoardData)
            } ?: if (--reTryCount > 0) checkDashboardResponse()
            else bindDashboardError()
        }, 800)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun callTokenizationDetailsAPI(aModuleId: Int, aIsLoading: Boolean) {

        // Does nothing when the module has no card. aIsLoading true shows the initial loader;
        // false shows the retry loader.
        getModuleObject(aModuleId)?.let {
            it.isLoading = aIsLoading
            it.retryLoading = !aIsLoading
            // The endpoint is the domain setting followed by the card's method path.
            val urlPostFix = AppSettings.getInstance().getPropertyValue("domain") + it.method
            val postData = """{"sourceid":"${it.sourceId}", "channelid":"${it.channelId}"}"""
            ApiService(mContext,
                object : IResponseHandler {
                    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                        // A success with null results is handled as an error for the same request
                        // id.
                        aResults?.let {
                            bindTokenizationChannelData(aRequestId, it)
                        } ?: bindTokenizationChannelError(APIOnError(aRequestId))
                    }

                    override fun onError(aOnError: APIOnError) {
                        bindTokenizationChannelError(aOnError)
                    }

                    override fun onCSATSurvey(aSurvey: String) {}

                    override fun onSessionExpired(aOnError: APIOnError) {}

                }).apply {
                disableProgress()
                // The module id is also the request id, which lets the callbacks find their card
                // through getModuleObject; responses are parsed as BalanceObject.
                initRequest(
                    aModuleId,
                    urlPostFix,
                    postData,
                    BalanceObject::class.java,
                    "")
            }
            // Redraws the row at once so its loader shows while the request is in flight.
            mAdapter?.notifyItemChanged(it.position)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindTokenizationChannelData(aRequestId: Int, aResults: Any) {

        // A result that is not a BalanceObject, or one with null data, falls through to the failed
        // state below.
        getModuleObject(aRequestId)?.let { module ->
            mChannelCount--
            module.isLoading = false
            module.retryLoading = false
            if (aResults is BalanceObject) {
                module.maintenance = false
                aResults.data?.let { balanceData ->
                    module.msisdn = balanceData.msisdn
                    balanceData.balance?.let {
                        module.amount = it.value.getAmountWithConversion(mContext)
                    }
                    // Status starts as not_connected and becomes connected only when the balance
                    // data is active.
                    module.status = "not_connected"
                    // Only one card may be default: a new default first clears every card's flag,
                    // then this card takes it.
                    if (balanceData.defaultChannel) resetDefaultValue()
                    module.isDefault = balanceData.defaultChannel
                    module.bgFloat = mContext.resources.getDimension(CommonR.dimen._20dp)
                    if (balanceData.active) module.status = "connected"

                    mAdapter?.notifyItemChanged(module.position)

                    // A default card moves to the top; otherwise the card under 3510 may become
                    // default if this was the last outstanding channel.
                    if (module.isDefault) reorderDefaultToFirstPosition()
                    else setBalanceAsDefault()
                    module.info = balanceData.info
                    // Returning here skips the failure handling below.
                    return
                }
            }
            module.status = "failed"
            module.bgFloat = mContext.resources.getDimension(CommonR.dimen._20dp)
            module.isDefault = false
            mAdapter?.notifyItemChanged(module.position)
            setBalanceAsDefault()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun bindTokenizationChannelError(aOnError: APIOnError) {
        // The counter drops only when a card matches the request id.
        getModuleObject(aOnError.aRequestId)?.let {
            mChannelCount--
            it.isLoading = false
            it.retryLoading = false
            it.bgFloat = mContext.resources.getDimension(CommonR.dimen._20dp)
            it.isDefault = false
            it.status = "failed"
            val tokenizationData = aOnError.data
            // Error bodies parsed as BalanceObject keep their info and can override failed: code
            // 60600 sets not_connected, and 60601 sets maintenance with an empty status and zero
            // elevation.
            if (tokenizationData is BalanceObject) {
                it.info = tokenizationData.data?.info
                when (tokenizationData.code) {
                    "60600" -> {
                        it.status = "not_connected"
                    }
                    "60601" -> {
                        it.maintenance = true
                        it.status = ""
                        it.bgFloat = 0F
                    }
                }
            }
            mAdapter?.notifyItemChanged(it.position)
            setBalanceAsDefault()
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun reorderDefaultToFirstPosition() {
        mAdapter?.let { adapter ->
            if (adapter.items.isNotEmpty()) {
                val itemList = adapter.items.map {
                    (it as TokenizationTemplateObject)
                }

                val itemsWithTrueIsDefault = itemList.filter { it.isDefault }
                if (itemsWithTrueIsDefault.isNotEmpty()) {
                    val modifiedList = ArrayList<TokenizationTemplateObject>()
                    modifiedList.addAll(itemsWithTrueIsDefault)
                    modifiedList.addAll(itemList.filter { !it.isDefault })
                    modifiedList.forEachIndexed { index, tokenizationObject ->
                        tokenizationObject.position = index
                    }
                    adapter.items = modifiedList
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    private fun checkPreviousDefaultValue(): Boolean {
        mAdapter?.let { adapter ->
            if (adapter.items.isNotEmpty()) {
                return adapter.items.any {
                    (it as TokenizationTemplateObject).isDefault
                }
            }
        }
        return false
    }

    /**
     * Clears the default flag on every card and redraws the whole list; called just before a new
     * default is set.
     */
    private fun resetDefaultValue() {
        mAdapter?.let { adapter ->
            if (adapter.items.isNotEmpty()) {
                adapter.items.forEach {
                    (it as TokenizationTemplateObject).isDefault = false
                }
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Returns null when the module has no metadata or getMetaObject yields nothing. Missing text
     * fields become empty strings, a missing sourceId becomes -1, and a non-numeric sourceId
     * throws from toInt.
     */
    private fun getTokenizationObject(aPosition: Int, aModule: Module): TokenizationTemplateObject? {
        aModule.metadata?.let { metaData ->
            getMetaObject(metaData)?.let { metaObject ->
                return TokenizationTemplateObject(
                    metaObject.title ?: "",
                    metaObject.description ?: "",
                    metaObject.icon ?: "",
                    aPosition,
                    aModule.moduleId,
                    metaObject.channelId ?: "",
                    metaObject.partnerIcon?:"",
                    metaObject.subTitle ?: "",
                    metaObject.moreTitle ?: "",
                    0, metaObject.showAllCardText?:"",
                    metaObject.showAllCardUrl?:"",
                    metaObject.url1?:"",
                    metaObject.url2?:"",
                    null,
                    metaObject.title2?:"",
                    false,
                    metaObject.commonTitle?:"",
                    metaObject.categoryImage?:"",
                    null,
                    null,
                    false,
                    true,
                    false,
                    aModule.method ?: "",
                    aModule.sourceId?.toInt() ?: -1,
                    metaObject.url?:"",
                    0F,
                    null,
                    null,
                    metaObject.template?:"",
                    metaObject.postpaidBannerId?:"",
                    metaObject.cardButtonLink?:""
                )
            }
        }
        return null
    }

    /**
     * Dispatches by status; any other status, including the empty maintenance status, ignores the
     * tap.
     */
    private fun handleClick(view: View, position: Int) {
        // A position of -1 from getChildAdapterPosition makes the list access throw, and that
        // exception is logged instead of crashing.
        try {
            mAdapter?.let { adapter ->
                val tokenizationObject = adapter.items[position] as TokenizationTemplateObject
                when (tokenizationObject.status) {

                    "failed" -> {
                        handleFailedClick(view, position, tokenizationObject)
                    }

                    "not_connected" -> {
                        handleNotConnectedClick(view, position, tokenizationObject)
                    }
                    "connected", "low_balance" -> {
                        handleConnectedClick(view, position, tokenizationObject)
                    }
                    else -> {}
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    private fun handleConnectedClick(
        aView: View,
        aPosition: Int,
        aTokenizationTemplateObject: TokenizationTemplateObject
    ) {
        // The dashboard card sends its URL to the click listener with analytics about linked
        // packages. Other connected cards store their details in the shared view model and open
        // CHANNELDETAILS.
        if (aTokenizationTemplateObject.moduleId == ModulesConstants.TOKENIZATION_DASHBOARD) {
            val jsonObject = JSONObject()
            val packData = mSharedViewModel.getDashBoardData()?.packData
            // Index of the first platinum package, -1 when there is none
            val linkedIndex = packData?.packagesList?.indexOfFirst { it.isPlatinum }
            // The analytics JSON is filled only when a platinum package exists: Parent, one Child
            // linkN for each member other than the parent, and Connected with that count. Example:
            // members [P, X, Y] with parent P give Child link1 X, Child link2 Y and Connected 2.
            if (packData != null && linkedIndex != null && linkedIndex > -1) {
                if (!packData.parentId.isNullOrEmpty()) {
                    jsonObject.put("Parent", packData.parentId)
                }
                val childLinkList =
                    packData.packagesList?.get(linkedIndex)?.members?.filter { member ->
                        !member.equals(packData.parentId)
                    }
                childLinkList?.forEachIndexed { index, s ->
                    jsonObject.put("Child link" + (index + 1), s)
                }
                if (!childLinkList.isNullOrEmpty()) {
                    jsonObject.put("Connected", childLinkList.size.toString())
                }
            }
            logEvent(
                eventName = "click_card",
                eventCategory = "payment method",
                componentGroup = aTokenizationTemplateObject.channelId,
                contentGroup2 = 2,
                componentIndex = aPosition + 1,
                componentURL = aTokenizationTemplateObject.url,
                componentTitle = aTokenizationTemplateObject.buttonConnectedText,
                customObject = if (aTokenizationTemplateObject.moduleId == ModulesConstants.TOKENIZATION_DASHBOARD) jsonObject
                else aTokenizationTemplateObject,
            )
            mItemClickListener?.onItemClick(
                aView, aPosition, DeeplinkObject(
                    aTokenizationTemplateObject.url, mWebTitle
                )
            )
        } else {
            logEvent(
                eventName = "click_card",
                eventCategory = "payment method",
                componentGroup = aTokenizationTemplateObject.channelId,
                contentGroup2 = 2,
                componentIndex = aPosition + 1,
                componentURL = "${aTokenizationTemplateObject.title} detail page",
                componentTitle = aTokenizationTemplateObject.buttonConnectedText,
                customObject = aTokenizationTemplateObject
            )
            // Channel details travel through the shared view model, while the bundle carries only
            // the channel id, title and return screen.
            mSharedViewModel.mChannelDetailObject = ChannelDetailObject(
                channelId = aTokenizationTemplateObject.channelId,
                channelName = aTokenizationTemplateObject.title,
                info = aTokenizationTemplateObject.info,
                isDefault = aTokenizationTemplateObject.isDefault,
                balance = aTokenizationTemplateObject.amount,
                icon = aTokenizationTemplateObject.icon,
                msisdn = aTokenizationTemplateObject.msisdn)

            DeeplinkHandler.redirectToPage(
                mContext as BaseActivity, "CHANNELDETAILS", Bundle().apply {
                    putString("next_state", getScreenName())
                    putString("channelId", aTokenizationTemplateObject.channelId)
                    putString("title", aTokenizationTemplateObject.title)
                })
        }
    }


    private fun handleNotConnectedClick(
        aView: View,
        aPosition: Int,
        aTokenizationTemplateObject: TokenizationTemplateObject
    ) {
        logEvent(
            eventName = "click_card",
            eventCategory = "payment method",
            componentGroup = aTokenizationTemplateObject.channelId,
            contentGroup2 = 2,
            componentIndex = aPosition + 1,
            componentURL = "connect ${aTokenizationTemplateObject.title}",
            componentTitle = aTokenizationTemplateObject.buttonNotConnectedText, customObject = aTokenizationTemplateObject
        )
        DeeplinkHandler.redirectToPage(
            mContext as BaseActivity,
            "CONNECTCHANNEL",
            Bundle().apply {
                putString("channelId", aTokenizationTemplateObject.channelId)
                putString("next_state", getScreenName())
                putParcelable("info", aTokenizationTemplateObject.info)
                // Tells the connect flow whether some card whose channelId is not BALANCE is
                // already default; false when there is no adapter.
                putBoolean(
                    "isAnyChannelSetToDefault",
                    mAdapter?.items?.any { (it as TokenizationTemplateObject).isDefault && !it.channelId.equals("BALANCE", true) }
                        ?: false
                )
            }
        )
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun handleFailedClick(
        aView: View,
        aPosition: Int,
        aTokenizationTemplateObject: TokenizationTemplateObject
    ) {
        logEvent(
            eventName = "click_card",
            eventCategory = "payment method",
            componentGroup = aTokenizationTemplateObject.channelId,
            contentGroup2 = 2,
            componentIndex = aPosition + 1,
            componentURL = "retry",
            componentTitle = aTokenizationTemplateObject.buttonRetryText,
            customObject = aTokenizationTemplateObject
        )
        // Turns off the initial loader; a retry shows retryLoading instead.
        aTokenizationTemplateObject.isLoading = false

        // Dashboard retries reload through the view model; other cards resend their request with
        // retryLoading true.
        if (aTokenizationTemplateObject.moduleId == ModulesConstants.TOKENIZATION_DASHBOARD) {
            aTokenizationTemplateObject.retryLoading = true
            mAdapter?.notifyItemChanged(aTokenizationTemplateObject.position)
            callDashboardAPI()
        } else callTokenizationDetailsAPI(aTokenizationTemplateObject.moduleId, false)
    }

    override fun onDestroyView() {
        try {
            // Cancels pending dashboard polls so they don't update cards after the view is
            // destroyed.
            mHandler.removeCallbacksAndMessages(null)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setBalanceAsDefault() {
        // Waits until every card has reported. Because each later result or retry keeps lowering
        // the counter below zero, every later result also passes this check.
        if (mChannelCount <= 0) {
            getModuleObject(3510)?.let {
                // The card under 3510 becomes default exactly when no card whose channelId is not
                // BALANCE is default.
                it.isDefault = !isAnyChannelIsDefault()
                mAdapter?.notifyItemChanged(it.position)
                if (it.isDefault) reorderDefaultToFirstPosition()
            }
        }
    }

    private fun isAnyChannelIsDefault(): Boolean {
        // The BALANCE match ignores case; the result is false when there is no adapter.
        mAdapter?.items?.any {
            (it as TokenizationTemplateObject).run {
                isDefault && !channelId.equals("BALANCE", true)
            }
        }?.let {
            return it
        }
        return false
    }

    /**
     * Logs through the template's event listener: componentGroup is the subcategory,
     * contentGroup2 the event type, componentIndex the order, componentURL the next state and
     * componentTitle the label.
     */
    private fun logEvent(
        eventName: String,
        eventCategory: String,
        contentGroup2: Int,
        componentIndex: Int,
        componentURL: String,
        componentTitle: String,
        componentGroup: String = "",
        customObject: Any? = null
    ) {
        // Passes the arguments positionally to the eight-argument logEvent, with componentGroup in
        // third place.
        logEvent(
            eventName, eventCategory, componentGroup, contentGroup2, componentIndex,
            componentURL, componentTitle, customObject
        )
    }
}
