/*
 * Shows the user's payment channels as one default channel row at the top, followed by the other
 * channels grouped under group headings. Each row shows the channel's icon and name, plus either
 * its balance or a status with an action button. On resume the list is loaded through
 * TokenizationViewModel or taken from a fragment result bundle. showChannelList then picks the
 * default channel and builds each row through bindChannelDetails. Connected channels load their
 * balance asynchronously, and each callback finds its row again through a view tag equal to the
 * channel's uniqueId. The balance channel instead reads dashboard data from the activity-scoped
 * SharedViewModel, whose LiveData observers re-bind that row or turn it into a retry. The next
 * click action of a row is stored in its channel's url field, and handleClick dispatches on that
 * field.
 */
package com.selvifen.modules.tokenisation

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.tokenisation.model.BalanceData
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.model.ChannelDetailObject
import com.selvifen.modules.tokenisation.model.TokenizationChannel
import com.selvifen.modules.tokenisation.model.TokenizationChannelsObject
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTokenizationChannelListingBinding
import com.ixranix.bimatri.databinding.RowPaymentMethodBinding
import com.ixranix.bimatri.databinding.RowTokensisationPaymentMethodBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * Receives clicks only from the Manage text through View.OnClickListener, and coach-mark events
 * through IntroCallback. Channel rows use handleClick, which is registered separately on each row.
 */
class TokenizationChannelListingFragment : BaseFragment(), View.OnClickListener,
    MaterialIntroView.IntroCallback {
    /**
     * Scoped to this fragment. It serves the channel list, the per-channel balance calls and the
     * no-data content.
     */
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    /**
     * Scoped to the activity, so dashboard data, the refresh flag and mChannelDetailObject are
     * shared with other screens of the same activity.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * True only when a channel other than balance is marked default. showChannelList recomputes
     * it, and it is passed on to the connect screen.
     */
    var isAnyChannelSetToDefault = false
    lateinit var mBinding: FragmentTokenizationChannelListingBinding
    /**
     * After showChannelList runs, each channel's index equals its uniqueId. That lets
     * getChannelObject(tag) return the channel behind a row. onResume may replace the list with
     * one returned from another screen, or with an empty list to force a reload.
     */
    var mChannelsList: ArrayList<TokenizationChannel>? = ArrayList()
    private var mSelectedChannel: TokenizationChannel? = null
    private var mSelectedChannelRemovedFromDefault = false
    /**
     * Channel id of the default channel, as set in showChannelList.
     */
    var mDefaultChannel: String? = null
    /**
     * Page name used in every analytics event, and passed as next_state to the screens opened from
     * here.
     */
    private var mState: String = "payment method page"
    /**
     * Kept from onCreateView so rows can be inflated later, including from asynchronous callbacks.
     * It is cleared in onDestroyView, after which the row builders return without doing anything.
     */
    private var fragmentLayoutInflater: LayoutInflater? = null
    /**
     * Tag, and therefore uniqueId, of the balance row. It stays -1 until a balance row is bound,
     * and the dashboard observers ignore updates while it is -1.
     */
    private var mBalanceTagId = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentLayoutInflater = inflater
        // The binding is inflated without a parent. The framework attaches the returned root to
        // the container.
        mBinding = FragmentTokenizationChannelListingBinding.inflate(layoutInflater)
        // Asks the host to show a header with a back arrow and the payment method title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.paymentmethod),
            -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes the Manage link visible and routes its clicks to onClick in this fragment.
        mBinding.tvManage.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@TokenizationChannelListingFragment)
        }
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // They only act once mBalanceTagId points at a bound balance row.
        handleSuccessResponse()
        handleFailedResponse()

    }

    /**
     * Builds the analytics string of connected channel names. Channels whose connected is false or
     * null are skipped, and the balance channel is written under a fixed label. Example: [BALANCE
     * connected, A connected, B not connected] gives "M-Banking, A".
     */
    private fun getCommaSeparatedChannelNames(channels: List<TokenizationChannel>): String {
        return channels
            .filter { it.connected == true }
            .joinToString(", ") { channel ->
                if (channel.channelId.equals("BALANCE", true)) "M-Banking"
                else channel.name.orEmpty()
            }
    }

    /**
     * Renders the whole list. First it logs a screen view, then it assigns uniqueIds, picks the
     * default channel, fills the default section, and finally fills the grouped section. If
     * nothing is left to show in the groups, it falls back to the no-data view.
     */
    private fun showChannelList(aChannelsList: List<TokenizationChannel>) {
        // The event is built before the balance fallback below, so default_Payment reflects the
        // isDefault flags as received. When no channel is flagged, it uses the literal "balance".
        val json = JSONObject().apply {
            put("wallet_connected", getCommaSeparatedChannelNames(aChannelsList))
            put(
                "default_Payment",
                aChannelsList.firstOrNull { it.isDefault }?.channelId ?: "balance"
            )

        }
        logEvent(aEventName = "screenview", aAny = json)
        // Cleared first because this method runs on every resume that has a list; without it,
        // default rows would stack up.
        mBinding.llDefaultChannel.removeAllViews()
        if (aChannelsList.isNotEmpty()) {

            // uniqueId becomes both the row tag and the index into mChannelsList. Example: the
            // third channel gets uniqueId 2, its row is tagged 2, and getChannelObject(2) returns
            // it.
            aChannelsList.forEachIndexed { index, tokenizationChannel ->
                tokenizationChannel.uniqueId = index
            }
            isAnyChannelSetToDefault = false
            // Only a non-balance channel flagged default counts here. If several are flagged, the
            // last one seen sets mDefaultChannel.
            aChannelsList.forEach {
                if (if (it.isDefault) !it.channelId.equals(
                        "balance", true
                    ) else false
                ) {
                    isAnyChannelSetToDefault = true
                    mDefaultChannel = it.channelId
                }
            }
            //If user has not set any of the channel as default, then set balance as default channel
            if (!isAnyChannelSetToDefault) {
                // If the list has no BALANCE channel either, nothing is marked default here, and
                // the default section stays hidden.
                val balanceTab =
                    aChannelsList.firstOrNull { it.channelId.equals("BALANCE", true) }
                balanceTab?.apply {
                    mDefaultChannel = channelId
                    connected = true
                    isDefault = true
                }

            }
            // The same list instance is kept, so the flag changes above and the later writes made
            // by balance callbacks are seen through getChannelObject.
            mChannelsList = aChannelsList as ArrayList<TokenizationChannel>
            // Only the first channel flagged isDefault, in list order, gets the default row.
            val defaultChannel = aChannelsList.firstOrNull { it.isDefault }
            if (defaultChannel != null) {
                hideShimmerLoading()
                mBinding.llDefaultChannel.visibility = View.VISIBLE
                mBinding.tvDefaultHeader.visibility = View.VISIBLE
                bindChannelDetails(defaultChannel, mBinding.llDefaultChannel)
                // The coach mark is offered only when a default row exists, because it highlights
                // clDefaultLayout.
                showIntro()
            }
            mBinding.llChannelsList.removeAllViews()
            val groupedAndSorteChannels = groupAndSort(aChannelsList)
            // When at least one group remains, each group is drawn and the method returns.
            // Otherwise execution falls through to the no-data view, and the default row stays
            // visible above it.
            if(groupedAndSorteChannels.isNotEmpty()){
                groupedAndSorteChannels.forEach { (_, channels) ->
                    if (channels.isNotEmpty()) showChannels(channels)
                }
                hideShimmerLoading()
                return
            }

        }
        // Reached when the list is empty, or when every channel was removed from the groups.
        // Passing false selects the plain empty content rather than the API error content.
        hideShimmerLoading()
        showNoData(false)
    }

    /**
     * Groups channels by groupId and orders the groups by groupId's natural order; toMap keeps
     * that order. Within each group it removes channels flagged default and sorts the rest by
     * position, then drops groups left empty. Example: {"2": [X pos 3, Y pos 1], "1": [BALANCE
     * default]} becomes {"2": [Y, X]}.
     */
    private fun groupAndSort(sofAvailability: List<TokenizationChannel>): @JvmSuppressWildcards Map<String, List<TokenizationChannel>> {
        val groupAndSort = sofAvailability.groupBy { it.groupId }
            .toList() // Convert Map to a list of Pairs
            .sortedBy { it.first }
            .toMap()
            .mapValues { (_, list) ->
                list.filter { !it.isDefault } // remove default tab from list
                    .sortedBy { it.position } // Sort the list
            }.filter { (_, channels) -> channels.isNotEmpty() }
        return groupAndSort
    }

    /**
     * Builds one row and appends it to aBindingLayout. The balance channel takes its figure from
     * dashboard data. Other channels branch on connected: null hides all status views, true starts
     * a balance request, and false shows the connect prompt.
     */
    private fun bindChannelDetails(
        aChannel: TokenizationChannel,
        aBindingLayout: LinearLayout,
    ) {
        // Returns without building a row when the fragment is no longer attached to a live
        // activity. It can be reached from callbacks that arrive late.
        if (!isAdded || isDetached || isRemoving || activity == null) return
        // The inflater is null after onDestroyView, so no row is built then.
        val inflater = fragmentLayoutInflater ?: return
        val channelBinding = RowTokensisationPaymentMethodBinding.inflate(inflater)
        channelBinding.root.setOnClickListener(::handleClick)
        // handleClick, the balance callbacks and the dashboard observers all find this row and its
        // channel through this tag.
        channelBinding.root.tag = aChannel.uniqueId
        channelBinding.tvChannelName.text = aChannel.name
        loadImage(aChannel.icon, channelBinding)
        if (aChannel.channelId.equals("BALANCE", true)) {
            // Remembered so the dashboard observers can find and re-bind this row later.
            mBalanceTagId = aChannel.uniqueId
            // Balance channel shows the account balance from the dashboard data
            bindDashboardData(mBalanceTagId, channelBinding)
        } else {
            when (aChannel.connected) {
                null -> {
                    // The channel's url is left as received, so a click acts only if that value
                    // matches a case in handleClick.
                    channelBinding.tvNotConnected.isVisible = false
                    channelBinding.tvBalance.isVisible = false
                    channelBinding.shimmerViewBalance.isVisible = false
                    channelBinding.btnActiveNow.isVisible = false
                    channelBinding.shimmerViewConnected.isVisible = false
                }

                // If payment channel is connected then loading balance from the API
                true -> {
                    showBalanceShimmerLoading(channelBinding)
                    // The uniqueId is sent as the request id and comes back as aRequestId, which
                    // ties the response to this row.
                    callTokenizationDetailsAPI(aChannel.uniqueId, aChannel)
                }

                // Payment channel is not connected
                false -> {
                    channelBinding.tvNotConnected.isVisible = true
                    channelBinding.tvBalance.isVisible = false
                    channelBinding.shimmerViewBalance.isVisible = false
                    channelBinding.btnActiveNow.isVisible = true
                    channelBinding.shimmerViewConnected.isVisible = false
                    // Makes a click on the row open the connect screen.
                    aChannel.url = "CONNECTCHANNEL"
                }
            }
        }
        aBindingLayout.addView(channelBinding.root)
    }

    /**
     * If dashboard data is cached, it computes the balance from the subscription type. PREPAID
     * uses prepaidInfo.balance and POSTPAID uses totaltagihan, both passed through
     * getAmountWithConversion; any other type shows the literal "0" without conversion. If the
     * data is missing, it shows the shimmer and requests the dashboard, and the mDashboard
     * observer calls this method again with the same tag.
     */
    private fun bindDashboardData(
        aPosition: Int,
        channelBinding: RowTokensisationPaymentMethodBinding
    ) {
        val dashboardObject = mSharedViewModel.dashBoardData
        if (dashboardObject != null) {
            val balance = when {
                dashboardObject.packData.subsType.equals(
                    "PREPAID",
                    true
                ) -> {
                    AppUtils.getAmountWithConversion(
                        dashboardObject.prepaidInfo.balance,
                        mContext
                    )
                }
                dashboardObject.packData.subsType.equals(
                    "POSTPAID",
                    true
                ) -> {
                    AppUtils.getAmountWithConversion(
                        dashboardObject.packData.totaltagihan.toString(),
                        mContext
                    )

                }
                else -> {
                    "0"
                }
            }
            channelBinding.tvBalance.apply {
                isVisible = true
                text = balance
            }
            channelBinding.btnActiveNow.isVisible = false
            channelBinding.tvNotConnected.isVisible = false
            // Writes the new state into the channel model. A click then opens the reload deeplink,
            // and later screens see this balance.
            getChannelObject(aPosition)?.apply {
                channelBalance = balance
                url = "RELOADBALANCE"
                connected = true
                label = "reload"
            }
            // The button is hidden a line above and then shown again here, restyled as the reload
            // action.
            setUpBalanceChannelActionButton(channelBinding)
        } else {
            showBalanceShimmerLoading(channelBinding)
            // The outcome arrives through the mDashboard or apiError observers registered in
            // onViewCreated.
            mSharedViewModel.getDashBoard(mContext, "")
        }
    }

    private fun setUpBalanceChannelActionButton(channelBinding: RowTokensisationPaymentMethodBinding) {
        channelBinding.btnActiveNow.apply {
            visibility = View.VISIBLE
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pigment_red))
            text = mContext.getString(R.string.reload)
            setTextColor(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    /**
     * Requests one channel's balance with aPosition as the request id. A result that has data goes
     * to bindTokenizationChannelData. A null result, or a result without data, goes to the error
     * path with an APIOnError built from the request id alone. API failures also go to the error
     * path.
     */
    private fun callTokenizationDetailsAPI(aPosition: Int, aChannel: TokenizationChannel) {
        mTokenizationViewModel.getBalance(
            mContext, aPosition,
            aChannel.channelId, object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (aResults != null || aResults is BalanceObject) {
                        val balanceObj = aResults as BalanceObject
                        val balanceItemObj = balanceObj.data
                        if (balanceItemObj != null)
                            bindTokenizationChannelData(aRequestId, balanceItemObj)
                        else {
                            val apiError = APIOnError(aRequestId)
                            bindTokenizationChannelError(aRequestId, apiError)
                        }
                    } else {
                        val apiError = APIOnError(aRequestId)
                        bindTokenizationChannelError(aRequestId, apiError)
                    }
                }

                override fun onDataError(aOnError: APIOnError) {
                    bindTokenizationChannelError(aOnError.aRequestId, aOnError)
                }

            })
    }

    /**
     * Looks the row up by tag and returns quietly if it is no longer displayed. When the balance
     * is null, only the shimmer is removed and the channel model is left unchanged.
     */
    private fun bindTokenizationChannelData(aPosition: Int, aBalanceData: BalanceData) {
        val channelBinding = getChannelRowView(aPosition) ?: return
        hideBalanceShimmerLoading(channelBinding)
        if (aBalanceData.balance != null) {
            val balance = AppUtils.getAmountWithConversion(aBalanceData.balance.value, mContext)
            channelBinding.tvBalance.apply {
                text = balance
                visibility = View.VISIBLE
            }
            channelBinding.btnActiveNow.isVisible = false
            channelBinding.ivRightArrow.isVisible = true
            channelBinding.tvNotConnected.isVisible = false
            // Updates the model so a click opens the details screen, which then receives this
            // balance and msisdn.
            getChannelObject(aPosition)?.apply {
                channelBalance = balance
                url = "CHANNELDETAILS"
                label = "details"
                msisdn = aBalanceData.msisdn
            }
            bindConnectedChannelMsisdnUI(aBalanceData.msisdn ?: "", channelBinding)
        }
    }

    /**
     * Shows a masked number: five copies of the dot string followed by the digits of the msisdn
     * only, formatted with mask_card_id. Example: "+62 812-34" shows the dots followed by
     * "6281234". A blank value leaves the msisdn view untouched.
     */
    private fun bindConnectedChannelMsisdnUI(
        tokenizationMsisdn: String,
        channelDetailBinding: RowTokensisationPaymentMethodBinding
    ) {
        if (tokenizationMsisdn.trim().isNotEmpty()) {
            channelDetailBinding.tvChannelMsisdn.let {
                it.isVisible = true
                val six =
                    mActivity.getString(R.string.dot).repeat(5)
                it.text =
                    mActivity.getString(
                        R.string.mask_card_id,
                        six + tokenizationMsisdn.filter { char -> char.isDigit() })
            }
        }
    }

    /**
     * Hides the shimmer, then acts only when the error carries a BalanceObject. Code 60600 turns
     * the row into a connect prompt. Code 60601 greys the card and removes every action. Any other
     * code shows a retry. When the error has no BalanceObject, the row keeps its status views
     * hidden, as showBalanceShimmerLoading left them.
     */
    private fun bindTokenizationChannelError(aPosition: Int, aOnError: APIOnError) {
        val channelBinding = getChannelRowView(aPosition) ?: return
        hideBalanceShimmerLoading(channelBinding)
        if (aOnError.data is BalanceObject) {
            when ((aOnError.data as BalanceObject).code) {

                // Handing for not connect channel
                "60600" -> {
                    channelBinding.btnActiveNow.isVisible = true
                    channelBinding.ivRightArrow.isVisible = false
                    channelBinding.tvNotConnected.apply {
                        text = AppStrings.getInstance().getString(
                            mActivity, "not_connect1",
                            R.string.not_connect1
                        )
                        isVisible = true
                    }
                    getChannelObject(aPosition)?.apply {
                        // This info is passed in the bundle when navigateToConnectChannel opens
                        // the connect screen.
                        info = (aOnError.data as BalanceObject).data?.info
                        url = "CONNECTCHANNEL"
                        channelBalance = ""
                        label = "connect"
                    }
                }

                //Handing for maintenance
                "60601" -> {
                    channelBinding.btnActiveNow.isVisible = false
                    channelBinding.ivRightArrow.isVisible = false
                    channelBinding.tvNotConnected.apply {
                        text = mContext.getString(R.string.maintenance)
                        isVisible = true
                    }
                    channelBinding.mcvRowTokenization.setCardBackgroundColor(
                            ContextCompat.getColor(mContext, R.color.view_grey)
                        )
                    getChannelObject(aPosition)?.apply {
                        // An empty url matches no case in handleClick, so clicks on this row do
                        // nothing.
                        url = ""
                        channelBalance = ""
                        label = "maintenance"
                        msisdn = (aOnError.data as BalanceObject).data?.msisdn
                    }
                    bindConnectedChannelMsisdnUI(
                        (aOnError.data as BalanceObject).data?.msisdn
                            ?: "", channelBinding
                    )
                }
                // Set up retry button if the balance API give error response
                else ->
                    setUpRetryChannelActionButton(
                        aPosition,
                        "TOKENIZATION_RETRY",
                        channelBinding
                    )
            }
        }
    }

    /**
     * Turns the row into a retry. The aAction stored in url decides what a click does:
     * "TOKENIZATION_RETRY" calls the balance API again, and "BAL_RETRY" requests the dashboard
     * again. The channel's stored balance is not changed.
     */
    private fun setUpRetryChannelActionButton(
        aPosition: Int,
        aAction: String,
        channelBinding: RowTokensisationPaymentMethodBinding
    ) {
        channelBinding.ivRightArrow.isVisible = false
        channelBinding.btnActiveNow.apply {
            text = mContext.getString(R.string.retry)
            setTextColor(ContextCompat.getColor(mContext, R.color.white))
            backgroundTintList =
                ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.pigment_red))
            visibility = View.VISIBLE
        }
        channelBinding.tvNotConnected.apply {
            text = mContext.resources.getString(R.string.utli)
            isVisible = true
        }
        getChannelObject(aPosition)?.apply {
            url = aAction
            label = "retry"
        }
    }

    /**
     * Returns null for out-of-range positions, such as -1 when no balance row is bound, or a tag
     * left over after a shorter list replaced mChannelsList.
     */
    private fun getChannelObject(aPosition: Int): TokenizationChannel? {
        return if (!mChannelsList.isNullOrEmpty() && aPosition >= 0 && aPosition < mChannelsList!!.size) {
            mChannelsList?.get(aPosition)
        } else {
            null
        }
    }

    /**
     * Searches the default section first and then the grouped list. Tags are unique per rendered
     * list because they come from list indexes. bind wraps the view already on screen, so changes
     * made through it appear in that row.
     */
    private fun getChannelRowView(aPosition: Int): RowTokensisationPaymentMethodBinding? {
        val defaultChannelObject =
            mBinding.llDefaultChannel.findViewWithTag<View>(aPosition)
        if (defaultChannelObject != null) {
            return RowTokensisationPaymentMethodBinding.bind(defaultChannelObject)
        } else {
            val channelObject = mBinding.llChannelsList.findViewWithTag<View>(aPosition)
            if (channelObject != null) {
                return RowTokensisationPaymentMethodBinding.bind(channelObject)
            }
        }
        return null
    }

    /**
     * Wraps the event with the page name and the fixed category, then hands it to the activity
     * together with the optional aAny payload.
     */
    private fun logEvent(
        aSubCategory: String? = "",
        aEventName: String?,
        aNextState: String? = "",
        aOrder: Int = 1,
        aLabel: String? = "",
        aAny: Any? = null
    ) {
        mActivity.logEvent(
            EventObject(
                page_Name = mState,
                event_category = "payment method list",
                event_subcategory = aSubCategory,
                event_name = aEventName,
                event_properties = EventProperties(
                    order = aOrder,
                    next_state = aNextState,
                    label = aLabel
                )
            ), 2, aAny
        )
    }

    /**
     * Called only for channel rows, whose tag is always the Int uniqueId. It proceeds only when
     * both the channel and its row are found, then dispatches on the url that the binders stored.
     * An unknown or empty url is ignored.
     */
    private fun handleClick(aView: View?) {
        if (aView?.tag != null) {
            val position = aView.tag as Int
            val channelObject = getChannelObject(position)
            val channelBinding = getChannelRowView(position)
            if (channelObject != null && channelBinding != null) {
                when (channelObject.url) {
                    "TOKENIZATION_RETRY" -> {
                        logEvent(
                            channelObject.channelId,
                            aEventName = "click_btn",
                            aNextState = channelObject.url ?: "",
                            aOrder = channelObject.uniqueId,
                            aLabel = channelObject.label,
                            aAny = channelObject
                        )
                        // The shimmer hides the retry button until the balance callback redraws
                        // the row.
                        showBalanceShimmerLoading(channelBinding)
                        callTokenizationDetailsAPI(position, channelObject)
                    }

                    "BAL_RETRY" -> {
                        logEvent(
                            channelObject.channelId,
                            aEventName = "click_btn",
                            aNextState = channelObject.url ?: "",
                            aOrder = channelObject.uniqueId,
                            aLabel = channelObject.label,
                            aAny = channelObject
                        )
                        showBalanceShimmerLoading(channelBinding)
                        // The dashboard observers re-bind or fail this row through mBalanceTagId,
                        // not through this position.
                        mSharedViewModel.getDashBoard(mContext, "")
                    }

                    "CONNECTCHANNEL" -> {
                        navigateToConnectChannel(channelObject)
                    }

                    "CHANNELDETAILS" -> {
                        navigateToManageChannelDetails(channelObject)
                    }

                    "RELOADBALANCE" -> {
                        logEvent(
                            channelObject.channelId,
                            aEventName = "click_btn",
                            aNextState = channelObject.url ?: "",
                            aOrder = channelObject.uniqueId,
                            aLabel = channelObject.label,
                            aAny = channelObject
                        )
                        // The url value itself, "RELOADBALANCE", is passed as the deeplink.
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            DeeplinkObject(channelObject.url ?: "")
                        )
                    }
                    else -> return
                }
            }
        }
    }

    /**
     * Navigate to connect channel screen.
     */
    private fun navigateToConnectChannel(aPaymentManageData: TokenizationChannel) {
        logEvent(
            aPaymentManageData.channelId,
            aEventName = "click_btn",
            aNextState = "connect ${aPaymentManageData.channelId} page",
            aOrder = aPaymentManageData.uniqueId,
            aLabel = aPaymentManageData.label,
            aAny = aPaymentManageData
        )
        // The bundle gives the connect screen the channel id, the return state, the info saved
        // from a 60600 response (null otherwise) and whether another channel is already default.
        DeeplinkHandler.redirectToPage(
            mContext as BaseActivity,
            "CONNECTCHANNEL", Bundle().apply {
                putString("channelId", aPaymentManageData.channelId)
                putString("next_state", mState)
                putParcelable("info", aPaymentManageData.info)
                putBoolean(
                    "isAnyChannelSetToDefault",
                    isAnyChannelSetToDefault
                )
                putBoolean("isFromChannelListing", true)
            }
        )
    }

    /**
     * Navigate to channel details page.
     */
    private fun navigateToManageChannelDetails(aPaymentManageData: TokenizationChannel) {
        // The detail object travels through the activity-scoped SharedViewModel rather than the
        // bundle. It must therefore be set before the redirect, while the bundle carries only the
        // id, title and state.
        mSharedViewModel.mChannelDetailObject = ChannelDetailObject(
            aPaymentManageData.channelId,
            aPaymentManageData.name,
            aPaymentManageData.info,
            aPaymentManageData.isDefault,
            aPaymentManageData.channelBalance,
            aPaymentManageData.icon,
            aPaymentManageData.msisdn
        )
        logEvent(
            aPaymentManageData.channelId,
            aEventName = "click_btn",
            aNextState = "${aPaymentManageData.channelId} detail  page",
            aOrder = aPaymentManageData.uniqueId,
            aLabel = aPaymentManageData.label,
            aAny = mSharedViewModel.mChannelDetailObject
        )
        DeeplinkHandler.redirectToPage(
            mContext as BaseActivity, "CHANNELDETAILS", Bundle().apply {
                putString("next_state", mState)
                putString("channelId", aPaymentManageData.channelId)
                putString("title", aPaymentManageData.name)
                putBoolean("isFromChannelListing", true)
            }
        )
    }

    /**
     * Navigate to manage payment channels page.
     */
    private fun navigateToManagePaymentChannels() {
        // Acts only when the list is non-empty. It logs the same wallet and default summary as the
        // screen view, then sends the whole list, including defaults and balances, to the manage
        // screen. That screen can answer through the "paymentChannelKey" result handled in
        // onResume.
        if (mChannelsList != null) {
            mChannelsList?.apply {
                if (this.isNotEmpty()) {
                    val json = JSONObject().apply {
                        put(
                            "wallet_connected",
                            getCommaSeparatedChannelNames(mChannelsList!!)
                        )
                        put(
                            "default_Payment",
                            mChannelsList!!.firstOrNull { it.isDefault }?.channelId
                                ?: "balance"
                        )

                    }
                    logEvent(
                        aEventName = "click_btn",
                        aNextState = "manage payments page",
                        aLabel = mBinding.tvManage.text.toString(),
                        aAny = json
                    )
                    val intent = Bundle().apply {
                        putParcelableArrayList(
                            "channelConnectedList", mChannelsList
                        )
                    }

                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        "MANAGEPAYMENTCHANNELS",
                        intent
                    )
                }
            }
        }
    }

    /**
     * Loads the payment channels and shows them, or the no-data view if there are none.
     */
    private fun getTokenizationChannelList() {
        showShimmerLoading()
        mTokenizationViewModel.getTokenizationChannelList(mActivity, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                if (aResults != null || aResults is TokenizationChannelsObject) {
                    val channelsObj = aResults as TokenizationChannelsObject
                    if (!channelsObj.data.isNullOrEmpty()) {
                        // Cleared before rendering, and showChannelList then replaces
                        // mChannelsList with the received list.
                        mChannelsList?.clear()
                        showChannelList(channelsObj.data!!)
                        return
                    }
                }
                // A null or empty list shows the plain empty content. A failed request, below,
                // shows the API error content instead.
                hideShimmerLoading()
                showNoData(false)
            }

            override fun onDataError(aOnError: APIOnError) {
                hideShimmerLoading()
                showNoData(true)
            }

        })
    }

    private fun hideManageShimmer() {
        mBinding.shimmerViewManage.apply {
            stopShimmer()
            visibility = View.GONE
        }
        mBinding.tvManage.visibility = View.VISIBLE

        if (canShowIntro()) {
            enableCoachMarkSwipe(false)
            Handler(Looper.getMainLooper()).postDelayed(
                { showIm3Intro(mBinding.clDefaultLayout) },
                200L
            )
        }
    }

    private fun showIntro() {
        if (canShowIntro()) {
            enableCoachMarkSwipe(false)
            // Clicks are disabled first and the intro is posted 200 ms later on the main thread.
            // Clicks are enabled again in onDismiss or markShowIntroCompleted.
            Handler(Looper.getMainLooper()).postDelayed(
                { showIm3Intro(mBinding.clDefaultLayout) },
                200L
            )
        }
    }

    private fun showShimmerLoading() {
        mBinding.shimmerView.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    /**
     * Also reveals clDefaultLayout. It is called on every exit of showChannelList and after a
     * failed load, so the content area becomes visible whatever the outcome.
     */
    private fun hideShimmerLoading() {
        mBinding.shimmerView.apply {
            stopShimmer()
            visibility = View.GONE
            mBinding.clDefaultLayout.visibility = View.VISIBLE
        }
    }

    private fun showImageShimmerLoading(channelBinding: RowTokensisationPaymentMethodBinding) {
        channelBinding.shimmerView.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
    }

    private fun hideImageShimmerLoading(channelBinding: RowTokensisationPaymentMethodBinding) {
        channelBinding.shimmerView.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    /**
     * Hides the balance, the button and the status text. Whichever callback follows must therefore
     * show the views it needs again.
     */
    private fun showBalanceShimmerLoading(channelBinding: RowTokensisationPaymentMethodBinding) {
        channelBinding.tvBalance.isVisible = false
        channelBinding.shimmerViewBalance.apply {
            startShimmer()
            visibility = View.VISIBLE
        }

        channelBinding.shimmerViewConnected.apply {
            startShimmer()
            visibility = View.VISIBLE
        }
        channelBinding.btnActiveNow.visibility = View.GONE
        channelBinding.tvNotConnected.visibility = View.GONE
    }

    /**
     * Only stops the two shimmers. The caller decides which status views to show afterwards.
     */
    private fun hideBalanceShimmerLoading(channelBinding: RowTokensisationPaymentMethodBinding) {
        channelBinding.shimmerViewBalance.apply {
            stopShimmer()
            visibility = View.GONE
        }
        channelBinding.shimmerViewConnected.apply {
            stopShimmer()
            visibility = View.GONE
        }
    }

    /**
     * When the default row is visible, it shows the "other" header above the no-data view;
     * otherwise it hides the default header. In both cases Manage is hidden. The title, message
     * and optional image then come from the view model: the API error variant or the empty
     * variant. A failed lookup leaves the layout's own content.
     */
    private fun showNoData(showAPIErrorData: Boolean) {
        if (mBinding.llDefaultChannel.isVisible) {
            mBinding.tvOtherHeader.apply {
                visibility = View.VISIBLE
                text = AppUtils.capitalizeWords(
                    AppStrings.getInstance().getString(
                        mActivity,
                        "other",
                        R.string.other
                    )
                )
            }
        } else {
            mBinding.tvDefaultHeader.visibility = View.GONE
        }
        mBinding.tvManage.visibility = View.GONE
        mBinding.noData.root.visibility = View.VISIBLE
        if (showAPIErrorData) {
            mTokenizationViewModel.showTokenizationChannelListingAPIErrorData(
                object :
                    IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (aResults != null) {
                            mBinding.noData.root.visibility = View.VISIBLE
                            val data = aResults as CommonNoDataDisplayData
                            mBinding.noData.tvTitle.text = data.title
                            mBinding.noData.tvMessage.text = data.desc
                            if (data.icon is String) {
                                val imageUtils = AppImageUtils()
                                imageUtils.loadImageResource(
                                    mContext,
                                    mBinding.noData.ivNoRecord, data.icon as String, null
                                )
                            }
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {

                    }

                })
        } else
            mTokenizationViewModel.showTokenizationChannelListingNoData(object : IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    if (aResults != null) {
                        mBinding.noData.root.visibility = View.VISIBLE
                        val data = aResults as CommonNoDataDisplayData
                        mBinding.noData.tvTitle.text = data.title
                        mBinding.noData.tvMessage.text = data.desc
                        if (data.icon is String) {
                            val imageUtils = AppImageUtils()
                            imageUtils.loadImageResource(
                                mContext,
                                mBinding.noData.ivNoRecord, data.icon as String, null
                            )
                        }
                    }
                }

                override fun onDataError(aOnError: APIOnError) {

                }

            })
    }

    /**
     * A null icon becomes an empty string, and spaces are encoded as %20 for the image request.
     * The image shimmer runs until Glide reports either ready or failed. Returning false lets
     * Glide continue its default handling of the target.
     */
    private fun loadImage(
        icon: String?,
        channelBinding: RowTokensisationPaymentMethodBinding
    ) {
        showImageShimmerLoading(channelBinding)
        val imageUtils = AppImageUtils()
        imageUtils.loadImageResource(
            mContext, channelBinding.ivChannel,
            icon.orEmpty().replace(" ".toRegex(), "%20"), object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any, target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    e?.let {
                        TraceUtils.logException(e)
                    }
                    hideImageShimmerLoading(channelBinding)
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    hideImageShimmerLoading(channelBinding)
                    return false
                }

            })
    }

    /**
     * Adds one group heading row and then appends each channel row to the same llChannelsList. The
     * "other" section header is shown only on the first group, when the container is still empty.
     * The group title comes from the first channel, so the list must be non-empty, which
     * groupAndSort and the caller guarantee.
     */
    private fun showChannels(aChannelList: List<TokenizationChannel>) {
        val inflater = fragmentLayoutInflater ?: return
        val paymentBinding = RowPaymentMethodBinding.inflate(inflater)
        paymentBinding.tvPayModeTitle.text = aChannelList[0].groupName
        if (mBinding.llChannelsList.childCount == 0) {
            paymentBinding.tvPayModeHeader.apply {
                text = AppUtils.capitalizeFirstCharacter(
                    mActivity.resources.getString(R.string.other)
                )
                visibility = View.VISIBLE
            }
        } else {
            paymentBinding.tvPayModeHeader.visibility = View.GONE
        }
        mBinding.llChannelsList.addView(paymentBinding.root)
        for (channel in aChannelList) {
            bindChannelDetails(channel, mBinding.llChannelsList)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvManage -> navigateToManagePaymentChannels()
            else -> return
        }
    }

    /**
     * Cleared so that balance or dashboard callbacks arriving after the view is gone stop building
     * rows.
     */
    override fun onDestroyView() {
        fragmentLayoutInflater = null
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(): TokenizationChannelListingFragment = TokenizationChannelListingFragment()

    }

    private fun getUserBalance(): String {
        val dashboardObject = mSharedViewModel.dashBoardData
        var balance = ""
        if (dashboardObject != null) {
            when (dashboardObject.packData.subsType?.uppercase(Locale.ROOT)) {
                "PREPAID" -> balance = dashboardObject.prepaidInfo.balance
                "POSTPAID" -> balance = dashboardObject.packData.totaltagihan.toString()
            }
        }
        return balance
    }

    /**
     * Registers the two result listeners, then either reloads from the API or redraws from
     * mChannelsList. The fragment is already started here, so a result that is already pending is
     * delivered during registration, before the checks below read mChannelsList.
     */
    override fun onResume() {
        super.onResume()
        setFragmentResultListener("channelRequestKey") { _, bundle ->
            mSelectedChannel = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getParcelable(
                "Channel",
                TokenizationChannel::class.java
            )
            else bundle.getParcelable("Channel")
            mSelectedChannelRemovedFromDefault =
                bundle.getBoolean("removeDefault")
        }
        setFragmentResultListener("paymentChannelKey") { _, bundle ->
            mChannelsList = ArrayList()
            if (!bundle.getBoolean("refreshManagePaymentList")) {
                mChannelsList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelableArrayList(
                        "paymentChannelList",
                        TokenizationChannel::class.java
                    )
                } else {
                    bundle.getParcelableArrayList("paymentChannelList")
                }

                showShimmerLoading()
            }
        }
        // A one-time flag on the shared view model. It forces a reload and is consumed here.
        if (mSharedViewModel.refreshMangePayment) {
            mChannelsList = ArrayList()
            mSharedViewModel.refreshMangePayment = false
        }
        // A stored flag that forces a reload. It is removed as soon as it is read, so it takes
        // effect once.
        if (AppPreference.getInstance(mContext).getBooleanFromStore("refreshList", false)) {
            AppPreference.getInstance(mContext).removeFromStore("refreshList")
            getTokenizationChannelList()
        } else {
            // A non-empty list is redrawn without a network call. showChannelList reassigns the
            // uniqueIds and requests the balances again for connected channels.
            if (mChannelsList != null) {
                if (mChannelsList!!.isEmpty())
                    getTokenizationChannelList()
                else showChannelList(mChannelsList!!)
            } else {
                getTokenizationChannelList()
            }
        }
    }

    /**
     * Builds a one-step coach mark over the given view, reports its events back to this fragment,
     * and shows it on the activity.
     */
    fun showIm3Intro(view: View) {
        val materialIntroView = MaterialIntroView.BuilderNew(mActivity).materialIntroView

        val text1 = Intro().apply {
            setTitle(
                AppStrings.getInstance().getString(
                    mActivity,
                    "sypsydpm",
                    R.string.sypsydpm
                )
            )
            setViewType(MaterialIntroView.ViewType.RECTANGLE_NON_ROUNDED)
            setDescription(
                AppStrings.getInstance().getString(
                    mActivity,
                    "ydpmwbaswmap",
                    R.string.ydpmwbaswmap
                )
            )
        }
        materialIntroView.addComponents(view, text1)

        val buttonText = mActivity.resources.getString(R.string.gotit_pack)
        materialIntroView.apply {
            setCheckItOutText(buttonText)
            setCallback(this@TokenizationChannelListingFragment)
            enableInfoDialog(true)
            setLastViewVisible(true)
            materialIntroView.buildNew(this)
        }
        materialIntroView.show(mActivity)
    }

    /**
     * Finish and skip both store the completed flag. Dismiss only re-enables clicks, so after a
     * dismiss the intro can appear again.
     */
    override fun onFinish() {
        markShowIntroCompleted()
    }

    override fun onSkip() = markShowIntroCompleted()

    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Coach-mark events go straight to the activity with -1 and no payload, instead of through
     * logEvent.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        mActivity.logEvent(
            EventObject(
                page_Name = mState,
                event_category = "coachmark",
                event_name = aEventName,
                event_properties = EventProperties(
                    label = aTitle, order = aOrder,
                    next_state = "paymentmethodpage"
                )
            ), -1, null
        )
    }

    /**
     * The flag key includes the user type, and it defaults to true, so each user type sees the
     * intro until it is finished or skipped.
     */
    private fun canShowIntro() = AppPreference.getInstance(mActivity).getBooleanFromStore(
        "showtokenisationpaymentmethodintro" + mActivity.mUserType,
        true
    )

    private fun enableCoachMarkSwipe(enabled: Boolean) = mActivity.enableClicksForIntro(enabled)

    private fun markShowIntroCompleted() {
        AppPreference.getInstance(mActivity).addBooleanToStore(
            "showtokenisationpaymentmethodintro" + mActivity.mUserType,
            false
        )
        enableCoachMarkSwipe(true)
    }

    private fun handleFailedResponse() {
        // Any non-null value on the shared apiError turns the bound balance row into a dashboard
        // retry.
        mSharedViewModel.apiError.observe(viewLifecycleOwner) {
            if (it != null) {
                bindBalanceError()
            }
        }
    }

    private fun handleSuccessResponse() {
        // The observer re-binds the balance row when one is displayed. bindDashboardData reads
        // dashBoardData from the view model, not the emitted value.
        mSharedViewModel.mDashboard.observe(viewLifecycleOwner) {
            if (it != null) {
                if (mBalanceTagId != -1) {
                    val binding = getChannelRowView(mBalanceTagId)
                    if (binding != null)
                        bindDashboardData(mBalanceTagId, binding)
                }
            }
        }
    }

    /**
     * Hides the balance shimmer and sets up a "BAL_RETRY" action, so a click on the row requests
     * the dashboard again.
     */
    fun bindBalanceError() {
        if (mBalanceTagId != -1) {
            val binding = getChannelRowView(mBalanceTagId) ?: return
            hideBalanceShimmerLoading(binding)
            setUpRetryChannelActionButton(mBalanceTagId, "BAL_RETRY", binding)
        }
    }

    override fun onStartIconClick() {
        // Logs the back tap first, then lets the base class handle it.
        logEvent(
            aEventName = "click_btn",
            aNextState = mActivity.getState("account"),
            aLabel = "back"
        )
        super.onStartIconClick()
    }
}
