/*
 * Shows a purchase's payment channels as a list of rows and hands the chosen channel back to the
 * caller. The purchase and the channel data arrive as arguments in onCreate, and onViewCreated
 * passes them to packPayment. packPayment marks the balance and default channels, shows the
 * default channel first, then groups and sorts the rest with groupAndSort and builds a header plus
 * one row per channel through showPaymentChannels. Rows get balances either from the shared
 * dashboard data or, for wallets, from a delayed balance request whose callback restyles the row.
 * Tapping an eligible row returns the channel and purchase as a fragment result under
 * paymentRequestKey and goes back.
 */
package com.selvifen.modules.buy

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.AppFonts
import com.selvifen.common.audioplayer.IDialogCallBack
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.indepay.IndepayFragment
import com.selvifen.modules.payment.model.Channel
import com.selvifen.modules.payment.model.ChannelsData
import com.selvifen.modules.payment.model.LowBalanceObject
import com.selvifen.modules.payment.model.Promo
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.payment.viewmodel.PaymentViewModel
import com.selvifen.modules.tokenisation.model.BalanceObject
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPackPaymentMethodBinding
import com.ixranix.bimatri.databinding.RowPaymentChannelsHeaderNewBinding
import com.ixranix.bimatri.databinding.RowPaymentChannelsNewBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject
import java.util.Locale

/**
 * The fields hold the parsed arguments and the flags that packPayment sets and the row builders
 * read later.
 */
class PackPaymentMethodFragment : BaseFragment() {

    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mPaymentViewModel: PaymentViewModel by viewModels()
    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    /**
     * Read for its tariff in bindEWalletBalance, where it is compared with each wallet balance.
     */
    private var mPurchaseObject: PurchaseObject? = null
    private var mChannelsObject: ChannelsData? = null
    /**
     * Used as the state of every analytics event built by logEvent and logScreenView.
     */
    private var mState = "payment method page"
    /**
     * Set in packPayment whenever any default channel exists, not only a balance one;
     * showPaymentChannels then pads the Other sub-header so it sits apart from the default block
     * above it.
     */
    private var isDefaultBalance = false

    lateinit var mBinding: FragmentPackPaymentMethodBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The typed getParcelable overload is used only on API 33 and later, and older versions
        // use the untyped call. A missing key leaves the field null, and onViewCreated then builds
        // no rows.
        arguments?.let {
            mPurchaseObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "purchaseDetails",
                    PurchaseObject::class.java
                ) else it.getParcelable("purchaseDetails")
            mChannelsObject =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "channelsObject",
                    ChannelsData::class.java
                ) else it.getParcelable("channelsObject")
        }

        // This runs after the arguments are read because the screen-view event lists channels from
        // mChannelsObject. packPayment has not yet marked the BALANCE channel as connected at this
        // point, so only connected flags already present in the arguments are counted.
        logScreenView()

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = FragmentPackPaymentMethodBinding.inflate(layoutInflater)

        // Asks the host to show an image-and-text header with a back arrow and the
        // choose-payment-method title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.choosepaymentmethod),
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are built only when the purchase, the channel data and its channel list are all
        // present. Otherwise the list stays empty.
        mPurchaseObject?.let {
            mChannelsObject?.let {
                val lChannels = it.channels
                if (lChannels != null) packPayment(mPurchaseObject!!, lChannels, it)
            }
        }


        handleFailedResponse()
    }

    /**
     * Groups payment channels by group id, sorts the groups and the channels within each group,
     * drops default channels and removes empty groups.
     *
     * @param aChannels payment channels list
     * **/
    private fun groupAndSort(aChannels: List<Channel>): Map<String, List<Channel>> {
        //group
        val groupedMap = aChannels.groupBy { it.groupId }

        // Sort the groups
        val sortedGroupedMap = groupedMap.toList().sortedWith(GroupAndSortComparator()).toMap()
        // Sort channels within each group.

        val sortedChannels =
            sortedGroupedMap.mapValues { (_, channels) ->
                //remove default channel
                channels.filter { !it.defaultChannel }.sortedWith { p1, p2 ->
                    when {
                        // The comparator checks only p1's group. That is enough because, after
                        // groupBy, both channels come from the same group. This WALLET match is
                        // case-sensitive, unlike the checks in packPayment.
                        p1.groupId == "WALLET" -> { //special case for WALLET
                            // coerceAtLeast(-1) folds every negative order into -1, which then
                            // maps to Int.MAX_VALUE, so unordered wallets sink to the end. For
                            // example, orders 3, -5 and 0 sort as 0, then 3, then the -5 one.
                            val order1 =
                                p1.order.coerceAtLeast(-1).let { if (it == -1) Int.MAX_VALUE else it }// No order means infinite large
                            val order2 =
                                p2.order.coerceAtLeast(-1).let { if (it == -1) Int.MAX_VALUE else it }
                            // Ties, including two unordered wallets, compare as equal, and
                            // sortedWith is a stable sort, so they keep their input order.
                            order1 compareTo order2

                        }

                        else ->//for others
                            p1.name.compareTo(p2.name, ignoreCase = true)
                    }
                }
            }

        // Remove empty groups
        return sortedChannels.filterValues { it.isNotEmpty() }
    }

    /**
     * Handles Binding list to UI
     *
     *  @param aPurchaseObject - having package details
     *  @param aChannels - payment channels list api call
     * **/
    private fun packPayment(
        aPurchaseObject: PurchaseObject,
        aChannels: List<Channel>,
        data: ChannelsData
    ) {
        // Clears earlier rows so that a repeat call rebuilds the list instead of appending to it.
        mBinding.llChannelsList.removeAllViews()
        // The maintenance banner appears only for a non-empty message. A null or empty message
        // leaves it as the layout set it.
        data.underMaintenance?.let {
            if (it.message.isNullOrEmpty().not()) {
                mBinding.tvMessage.apply {
                    visibility = View.VISIBLE
                    text = it.message
                }
                mBinding.clMaintenanceAlert.visibility = View.VISIBLE
            }

        }
        // ucBal becomes 1 when some default channel is not the balance one. defaultBal ends as the
        // index of the last BALANCE channel, or stays 0 when there is none.
        var ucBal = 0
        var defaultBal = 0
        // uniqueId is each channel's position in the full list, and showPaymentChannels later uses
        // it as the row's view tag.
        aChannels.forEachIndexed { index, it ->
            it.uniqueId = index
            if (it.channelId.equals("BALANCE", true)) {
                defaultBal = index
            }
        }
        for (i in aChannels) {
            if (i.defaultChannel && !i.channelId.equals("balance", true)) {
                ucBal = 1
            }
        }
        // When no default channel other than balance exists, the first BALANCE channel, if there
        // is one, is marked connected.
        if (ucBal == 0) {

            aChannels.firstOrNull { it.channelId.equals("BALANCE", true) }
                ?.let { it.connected = true }
        }
        // Only the first default channel is shown in the top block. groupAndSort filters every
        // default channel out of the grouped lists, so it is not shown a second time.
        val defaultObj = aChannels.firstOrNull { it.defaultChannel }
        defaultObj?.let {
            isDefaultBalance = true
            // The default-payment caption appears only when there are other channels to choose
            // from, for example three channels with one default.
            if (aChannels.size > 1) {
                mBinding.tvDefaultHeader.apply {
                    visibility = View.VISIBLE
                    text = AppStrings.getInstance().getString(
                        mActivity, "", R.string.dp
                    )
                }
            }

            // This tests the channel at defaultBal, not the default channel itself. With no
            // BALANCE channel, defaultBal is 0, so the first channel's group decides.
            if (aChannels[defaultBal].groupId.equals(
                    "BALANCE",
                    true
                )
            ) {
                injectUserBalance(listOf(it), aPurchaseObject)
            }
            // aShowHeader is false, so the default block gets no Other sub-header.
            // showPaymentChannels also hides the group title here because the first channel is a
            // default one.
            showPaymentChannels(
                aPurchaseObject,
                listOf(it),
                false
            )
        }


        // Only the first group after sorting gets aShowHeader true, so the Other sub-header
        // appears once, above all non-default groups.
        groupAndSort(aChannels).entries.forEachIndexed { index: Int, entry ->
            val isSubGroupAvailable = index == 0
            if (entry.value.isNotEmpty()) {
                // All three branches build their group the same way. Only the BALANCE group gets
                // the balance injected first.
                if (entry.value[0].groupId.equals("BALANCE", true)) {
                    // Injection must come before building because showPaymentChannels reads the
                    // channel's name, balance and alert while binding the rows.
                    injectUserBalance(entry.value, aPurchaseObject)
                    showPaymentChannels(
                        aPurchaseObject,
                        entry.value,
                        isSubGroupAvailable
                    )

                } else if (entry.value[0].groupId.equals("WALLET", true)) {

                    showPaymentChannels(aPurchaseObject, entry.value, isSubGroupAvailable)
                } else {
                    showPaymentChannels(
                        aPurchaseObject,
                        entry.value,
                        isSubGroupAvailable
                    )
                }
            }

        }

        val defaultChannels: MutableList<Channel> = ArrayList()
        aChannels.forEach { channel ->
            when {
                channel.defaultChannel -> {
                    defaultChannels.add(channel)
                }
            }
        }
        if (defaultChannels.isNotEmpty()) {
            defaultChannels[0]
        }
        // The note depends on the total channel count, default included. A single channel that is
        // BALANCE gets one message, exactly two channels get another, and any other count shows no
        // note.
        when (aChannels.size) {
            1 -> {
                if (aChannels[0].channelId.equals(
                        "BALANCE",
                        true
                    )
                ) {
                    // The pair holds a dynamic-string key and the resource used when that key has
                    // no value.
                    bindOneNOtherEligibleNoteUI(Pair("ycoctpuyb", R.string.ycoctpuyb))
                }
            }

            2 -> {
                bindOneNOtherEligibleNoteUI(Pair("cpmanaftt", R.string.cpmanaftt))
            }
        }
    }

    /**
     * Builds a click event for this screen, putting the next state, tab order and label into
     * EventProperties, and logs it with no extra JSON payload.
     */
    private fun logEvent(
        aSubCategory: String = "",
        aEventName: String = "",
        aNextState: String = "",
        aTabOrder: Int = 1,
        aLabel: String = ""
    ) {
        val eventObject = EventObject(
            mState,
            "payment method list",
            aSubCategory,
            aEventName,
            EventProperties(
                aNextState = aNextState,
                aTabOrder = aTabOrder,
                aLabel = aLabel
            )
        )

        mActivity.logEvent(eventObject, 2, null)
    }

    /**
     * Handles image loading
     * @param aImageView - having view target, placeholder image
     * @param aImageURL - image url
     * **/
    private fun loadImage(aImageView: AppCompatImageView, aImageURL: String) {
        // Spaces in the URL are percent-encoded before loading, so "a b.png" becomes "a%20b.png".
        AppImageUtils().loadImageResource(
            mContext, aImageView,
            aImageURL.replace(" ".toRegex(), "%20"),
            ImageLoadCallback()
        )

    }

    private fun showPromoLongDescription(aPromo: Promo) {

        // The observer is registered before the request starts, so the promo details response
        // already has a listener when it arrives.
        observeOnce(
            mPaymentViewModel.mPromoDetailsData,
            this,
            PromoDetailsObserver(aPromo, this)
        )
        getPaymentPromoDetails(aPromo.promoId)

    }

    private fun getPaymentPromoDetails(aPromoId: String) {
        mPaymentViewModel.getPaymentPromoDetails(mContext)
    }

    /**
     * Puts the chosen channel and the purchase into a bundle for whoever listens on
     * paymentRequestKey, then leaves this screen.
     */
    fun selectChannel(
        item: Channel,
        aPurchaseObject: PurchaseObject,
        aChannels: List<Channel>
    ) {
        val b = Bundle()
        b.putParcelable("Channels", item)
        b.putParcelable("purchaseObject", aPurchaseObject)
        setFragmentResult("paymentRequestKey", b)
        mActivity.back()
    }

    /**
     * Check for connected channel BALANCE and inject user balance to its channel object.
     * @param aChannels payment channels
     * */
    private fun injectUserBalance(aChannels: List<Channel>, aPurchaseObject: PurchaseObject) {
        for (channel in aChannels) {
            if (channel.channelId.equals("BALANCE", true)) {
                // Nothing changes for the channel when the shared dashboard data is missing.
                mSharedViewModel.getDashBoardData()?.let { data ->
                    var balance = ""
                    // Only PREPAID renames the channel and supplies a balance. POSTPAID and any
                    // other type leave balance empty, so userBalance becomes an empty string and
                    // no alert is set.
                    when (data.packData.subsType?.uppercase(Locale.ROOT)) {
                        "PREPAID" -> {
                            channel.name = mContext.getString(R.string.balance)
                            balance = data.prepaidInfo.balance
                        }

                        "POSTPAID" -> {

                        }
                    }
                    channel.userBalance = balance
                    try {
                        if (balance.isNotEmpty() && balance.toDouble() < aPurchaseObject.tariff) {
                            val lLowBalanceObject = LowBalanceObject()
                            lLowBalanceObject.message =
                                AppStrings.getInstance().getString(mContext, "bi", R.string.bi)
                            lLowBalanceObject.actionText =
                                AppStrings.getInstance().getString(mContext, "reloadnow", R.string.reloadnow)
                            lLowBalanceObject.deepLink =
                                DeeplinkObject("RELOADBALANCE")
                            channel.lowBalanceAlert = lLowBalanceObject
                        }
                    } catch (e: Exception) {
                        TraceUtils.logException(e)
                    }
                }
            }
        }
    }

    /**
     * Adds one header row for the group, then one row per channel, to the shared list container,
     * and returns how many rows showed a promo. The first channel supplies the group title, so
     * aChannels must not be empty; packPayment passes only non-empty lists.
     */
    private fun showPaymentChannels(
        aPurchaseObject: PurchaseObject,
        aChannels: List<Channel>,
        aShowHeader: Boolean
    ): Int {
        var promosCount = 0
        val lHeaderBinding = RowPaymentChannelsHeaderNewBinding.inflate(layoutInflater)
        with(lHeaderBinding) {
            tvPayModeTitle.text = aChannels[0].groupName
            tvPayModeTitle.visibility = View.VISIBLE
            viewLine.visibility = View.VISIBLE
            tvPayModeHeader.visibility = View.GONE
            rlHeaderN.visibility = View.VISIBLE
            // This is the Other sub-header. When a default block sits above it, extra top and
            // bottom padding is added.
            if (aShowHeader) {
                tvPayModeHeader.apply {
                    text = AppUtils.capitalizeWords(
                        AppStrings.getInstance().getString(
                            mActivity, "other", R.string.other
                        )
                    )
                    visibility = View.VISIBLE
                    if (isDefaultBalance) {
                        setPadding(
                            0, mActivity.resources.getDimension(
                                com.selvifen.common.R.dimen._12dp
                            ).toInt(), 0, mActivity.resources.getDimension(
                                com.selvifen.common.R.dimen._4dp
                            ).toInt()
                        )
                    }
                }
            }
            // Default channels sit in their own block, so the group title row is hidden for them.
            if (aChannels[0].defaultChannel) {
                rlHeaderN.visibility = View.GONE
            }
        }
        mBinding.llChannelsList.addView(lHeaderBinding.root)
        for (i in aChannels.indices) {
            val channel = aChannels[i]
            val lChannelBinding = RowPaymentChannelsNewBinding.inflate(layoutInflater)
            // The tag is the channel's position in the full list, as assigned in packPayment.
            lChannelBinding.root.tag = channel.uniqueId

            with(lChannelBinding) {

                // This listener is set before the details are bound because bindEWalletBalance and
                // the balance callbacks may replace it. They set an empty listener for
                // insufficient balance or maintenance, and a retry listener after a failed fetch.
                root.setOnClickListener {
                    if (channel.channelId.equals("INDEPAY", true)) {
                        // Without the indepay consent, a tap opens the consent dialog instead.
                        // Selection then happens only in the dialog's finish callback, and the
                        // return skips the normal path below.
                        if (!isConsentOK("indepay")) {
                            showConsentPage(true) {
                                logEvent(
                                    aEventName = "click_btn",
                                    aNextState = "pack consumption page",
                                    aLabel = channel.name
                                )
                                // The same rule as the normal path applies: a wallet needs no
                                // low-balance alert and no maintenance flag, while any other
                                // channel only needs no maintenance flag.
                                if (channel.groupId == "WALLET") {
                                    if (channel.lowBalanceAlert == null && channel.isundermantainence.not())
                                        selectChannel(channel, aPurchaseObject, aChannels)
                                } else {
                                    if (channel.isundermantainence.not())
                                        selectChannel(channel, aPurchaseObject, aChannels)
                                }
                            }
                            return@setOnClickListener
                        }
                    }
                    logEvent(
                        aEventName = "click_btn",
                        aNextState = "pack detail page",
                        aLabel = channel.name
                    )

                    // A wallet with a low-balance alert or under maintenance ignores the tap.
                    // Other groups check only the maintenance flag.
                    if (channel.groupId == "WALLET") {
                        if (channel.lowBalanceAlert == null && channel.isundermantainence.not())
                            selectChannel(channel, aPurchaseObject, aChannels)
                    } else {
                        if (channel.isundermantainence.not())
                            selectChannel(channel, aPurchaseObject, aChannels)
                    }


                }
                if (channel.channelId.equals("INDEPAY", true)) {
                    // Without consent, the row shows an activate button that forwards to the row
                    // click, so consent is requested the same way, and the balance details are not
                    // bound.
                    if (!isConsentOK("indepay")) {
                        btnActiveNow.visibility = View.VISIBLE
                        btnActiveNow.text = AppStrings.getInstance().getString(
                            mActivity,
                            "activate",
                            R.string.activate
                        )
                        btnActiveNow.setOnClickListener {
                            lChannelBinding.root.performClick()
                        }
                    } else {
                        bindChannelDetails(channel, lChannelBinding)
                    }
                } else {
                    bindChannelDetails(channel, lChannelBinding)
                }

                // Non-balance channels under maintenance get the greyed background and a
                // maintenance label in the balance slot. Their taps are already ignored by the
                // click rule above.
                if (channel.groupId != "BALANCE" && channel.isundermantainence) {
                    lChannelBinding.cvRow.background = ContextCompat.getDrawable(
                        mContext, R.drawable.bg_payment_insuccifient_bal
                    )
                    lChannelBinding.tvBalance.visibility = View.VISIBLE
                    lChannelBinding.tvBalance.text = AppStrings.getInstance().getString(
                        mActivity, "maintenance", R.string.maintenance
                    )
                    lChannelBinding.tvBalance.setTextColor(
                        ContextCompat.getColor(mActivity, R.color.gray12)
                    )
                    lChannelBinding.tvBalance.typeface =
                        AppFonts.getInstance(mActivity).notosanRegular
                }
                // Wallet balances are fetched 200 ms later, and only for connected channels with
                // no known balance, other than RENVARO. The index passed on is the row's position
                // within its group.
                if (channel.groupId.equals(
                        "WALLET",
                        true
                    )
                ) {
                    //load balance if it is not fetched
                    Handler(Looper.getMainLooper()).postDelayed({
                        // connected is compared with true so that null counts as not connected.
                        // These checks run when the delayed task fires, so a balance filled in
                        // during the delay skips the request.
                        if (channel.connected == true) {
                            if (channel.userBalance.isNullOrEmpty() && channel.channelId.equals(
                                    "RENVARO", true
                                ).not()
                            ) {
                                handleBalanceAPIResponse(channel, i, this)
                            }
                        }

                    }, 200L)


                }

                lChannelBinding.tvChannelName.text = channel.name
                val promo = channel.promo
                // A promo without a description shows nothing. Each promo that is shown adds one
                // to the returned count.
                if (promo != null && !promo.description.isNullOrEmpty()) {
                    promosCount++
                    lChannelBinding.clPaymentDescription.visibility = View.VISIBLE
                    // The background comes from a string resource holding either one color or
                    // several colors separated by "-", which setPromoBackground parses.
                    setPromoBackground(
                        getString(R.string.promobackground),
                        lChannelBinding.clPromo
                    )
                    lChannelBinding.tvDescription.text = promo.description
                    // The start and end dates are read in the same input format but written in two
                    // different output formats, then fill the two placeholders of sd_ed.
                    lChannelBinding.tvDateTime.text = mActivity.resources.getString(
                        R.string.sd_ed,
                        DateUtils().formatDate(
                            promo.promoStart, DateUtils.DATE_FORMAT_24,
                            DateUtils.DATE_FORMAT_37
                        ),
                        DateUtils().formatDate(
                            promo.promoEnd, DateUtils.DATE_FORMAT_24,
                            DateUtils.DATE_FORMAT_15
                        )
                    )
                    lChannelBinding.tvSeeDetail.text = mContext.getString(R.string.seedetails)
                    lChannelBinding.tvSeeDetail.setOnClickListener {
                        // Opens the promo details and logs the tap, using the link's text as the
                        // label.
                        showPromoLongDescription(promo)
                        logEvent(
                            aEventName = "click_btn",
                            aNextState = "see detail pop up",
                            aLabel = lChannelBinding.tvSeeDetail.text.toString()
                        )
                    }
                }


                // Rows are appended in list order right after their header, so the container reads
                // as the default block followed by each group.
                mBinding.llChannelsList.addView(lChannelBinding.root)

                loadImage(lChannelBinding.ivChannel, channel.icon)

            }
        }
        return promosCount
    }

    /**
     * Binds
     * 1.Channel ID
     * 2.Balance
     * 3.Set balance-insufficient
     * 4.Activate/retry
     * 5.On click listener
     *
     * @param item channel details
     * @param row view of channel row
     * **/
    private fun bindChannelDetails(item: Channel, row: RowPaymentChannelsNewBinding) {

        // A non-empty balance clears any pending activate or retry text and shows the balance. An
        // empty balance shows the button only when isActivateNow has text.
        item.userBalance?.let { balance ->
            when {
                balance.isNotEmpty() -> {
                    //balance is not empty
                    item.isActivateNow = ""
                    //all visibility data is handled inside the function
                    bindEWalletBalance(row, item)
                }

                !item.isActivateNow.isNullOrEmpty() -> { //active button / //retry button
                    row.btnActiveNow.visibility = View.VISIBLE
                    row.btnActiveNow.text = item.isActivateNow
                    // The button forwards to the row click, so activate and retry follow whatever
                    // listener the row currently has.
                    row.btnActiveNow.setOnClickListener {
                        row.root.performClick()
                    }
                }
            }
        } ?: run {
            // When there is no balance at all, the button is shown for any non-null isActivateNow,
            // even an empty one.
            when {
                item.isActivateNow != null -> {
                    row.btnActiveNow.visibility = View.VISIBLE
                    row.btnActiveNow.text = item.isActivateNow
                    row.btnActiveNow.setOnClickListener {
                        row.root.performClick()
                    }
                }
            }
        }
    }

    /**
     * Applies the promo background, a single color or a left-to-right gradient of "-" separated colors.
     * */
    private fun setPromoBackground(aPackageBackground: String?, aView: View) {
        aPackageBackground?.let {
            try {
                // "#FF0000-#0000FF" gives a two-color gradient. A single color such as "#FF0000"
                // is doubled into a two-entry array because a GradientDrawable gradient needs at
                // least two colors.
                val colors = when (it.contains("-")) {
                    true -> it.split("-").map { color -> Color.parseColor(color) }.toIntArray()
                    false -> Color.parseColor(it).let { color -> intArrayOf(color, color) }
                }
                val drawable = GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors)
                // All eight radius values, an x and a y for each of the four corners, use 16dp, so
                // every corner is rounded.
                drawable.cornerRadii = FloatArray(8) {
                    resources.getDimension(com.selvifen.common.R.dimen._16dp)
                }
                aView.background = drawable
                aView.visibility = View.VISIBLE
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * Requests one wallet's balance and restyles its row from the result. Shimmer placeholders
     * cover the balance and channel ID slots while the request runs.
     */
    private fun handleBalanceAPIResponse(
        item: Channel,
        aIndex: Int,
        row: RowPaymentChannelsNewBinding
    ) {

        // Greys the row, makes taps do nothing and shows the page-level wallet maintenance banner
        // with the server's message. The masked number is still bound when it is known.
        fun showWalletMaintenance(aMessage: String?) {
            with(row) {
                cvRow.background = ContextCompat.getDrawable(
                    mContext, R.drawable.bg_payment_insuccifient_bal
                )
                tvBalance.visibility = View.VISIBLE
                tvBalance.text = AppStrings.getInstance().getString(
                    mActivity, "maintenance", R.string.maintenance
                )
                tvBalance.setTextColor(
                    ContextCompat.getColor(mActivity, R.color.gray12)
                )
                tvBalance.typeface = AppFonts.getInstance(mActivity).notosanRegular
                row.root.setOnClickListener {
                }
            }
            mBinding.clWalletMaintenance.visibility = View.VISIBLE
            mBinding.tvWalletMessage.visibility = View.VISIBLE
            mBinding.tvWalletMessage.text = aMessage

            bindConnectedChannelMsisdnUI(item.tokenizationMsisdn, row, R.color.black3)
        }
        // Shows a retry label and button. Tapping the row or the button hides both and calls
        // handleBalanceAPIResponse again with the same channel, index and row.
        fun showRetry() {
            with(row) {
                tvBalance.visibility = View.VISIBLE
                tvBalance.setCustomTypeFace(
                    tvBalance.context.resources.getInteger(
                        com.selvifen.common.R.integer.noto_san_regular
                    )
                )
                tvBalance.text =
                    AppStrings.getInstance().getString(mActivity, "utli", R.string.utli)
                tvBalance.setTextColor(ContextCompat.getColor(mActivity, R.color.gray12))
                //retry view
                row.root.setOnClickListener {
                    row.tvBalance.visibility = View.GONE
                    row.btnActiveNow.visibility = View.GONE
                    handleBalanceAPIResponse(item, aIndex, row)
                }
                //retry button
                btnActiveNow.visibility = View.VISIBLE
                btnActiveNow.text =
                    AppStrings.getInstance().getString(mActivity, "retry", R.string.retry)
                btnActiveNow.setOnClickListener {
                    row.root.performClick()
                }
            }
        }


        showBalanceShimmerLoading(row)
        // Hides the page banner so that a retry starts without the banner left from an earlier
        // maintenance reply.
        mBinding.clWalletMaintenance.visibility = View.GONE
        val callback = object : IDataHandler {
            // The result is cast to BalanceObject. When its data or balance is missing, the
            // shimmer still stops but the row gets no balance.
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // inject fetched balance into the channel
                aResults?.let { object1 ->
                    (object1 as BalanceObject).also {
                        val data = it.data
                        if (data != null) {
                            val balance = data.balance
                            if (balance != null) {
                                // Storing the balance on the channel means the delayed check in
                                // showPaymentChannels skips this channel, and bindChannelDetails
                                // can show the balance without another request.
                                item.userBalance = balance.value
                                item.tokenizationMsisdn = data.msisdn ?: ""
                                bindEWalletBalance(row, item)
                            }
                        }
                    }
                }
                hideBalanceShimmerLoading(row)

            }

            override fun onDataError(aOnError: APIOnError) {
                hideBalanceShimmerLoading(row)
                // An error with no data, or a BalanceObject with no code, only stops the shimmer.
                // The msisdn from the error data is saved even when the code is missing.
                if (aOnError.data != null) {
                    (aOnError.data as BalanceObject).apply {
                        item.tokenizationMsisdn = this.data?.msisdn ?: ""
                        if (this.code != null) {
                            when (this.code) {
                                //hide balance
                                "60600" -> {
                                    row.tvBalance.visibility = View.GONE
                                }
                                //maintenance
                                "60601" -> {
                                    showWalletMaintenance(this.message)
                                }

                                //all other errors: show retry
                                else -> {
                                    showRetry()
                                }
                            }
                        }
                    }

                }
            }

        }
        // aIndex is passed along with the channel ID, and the callback object is the only link
        // back to this row.
        mTokenizationViewModel.getBalance(mContext, aIndex, item.channelId, callback)
    }

    /**
     * Shows the channel's balance. When the balance is below the purchase tariff, it marks the row
     * insufficient and disables selection.
     */
    private fun bindEWalletBalance(row: RowPaymentChannelsNewBinding, item: Channel) {
        var isInsufficientBal = false
        // A null balance counts as "0", so it is insufficient for any positive tariff.
        val aBalance = item.userBalance ?: "0"
        val tvBalance = row.tvBalance
        var textColor = R.color.black1
        // For example, a balance of "2500" with a tariff of 3000 is insufficient, while "3000"
        // with a tariff of 3000 is not, because the test is strictly less than.
        if (aBalance.toDouble() < mPurchaseObject?.tariff!!) {
            isInsufficientBal = true
            row.tvChannelName.setTextColor(ContextCompat.getColor(mActivity, R.color.black3))
            row.cvRow.background = ContextCompat.getDrawable(
                mContext, R.drawable.bg_payment_insuccifient_bal
            )
            SpannableUtils().setOoredoHeavyTextSpanStyle(
                mContext as BaseActivity, tvBalance,
                AppUtils.getAmountWithConversion(aBalance, mActivity), "", -1
            )
            tvBalance.setTextColor(ContextCompat.getColor(mContext, R.color.pigment_red))
            tvBalance.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_error, 0)
            tvBalance.compoundDrawablePadding = 12
            textColor = R.color.black3
        }

        tvBalance.text = AppUtils.getAmountWithConversion(aBalance, mActivity)
        tvBalance.visibility = View.VISIBLE
        // Insufficient rows show the masked number in a muted color; other rows use the default
        // black1.
        bindConnectedChannelMsisdnUI(item.tokenizationMsisdn, row, textColor)
        when {
            isInsufficientBal -> {
                row.tvInSufficient.visibility = View.VISIBLE
                // The empty listener replaces the selecting one set in showPaymentChannels, so
                // taps on this row do nothing.
                row.root.setOnClickListener {
                    // insufficient balance: the row can't be selected
                }
            }

            isInsufficientBal.not() -> {
                // A sufficient balance keeps the row's existing listener, so the row stays
                // selectable.
                row.tvInSufficient.visibility = View.GONE
            }
        }


    }

    /**
     * Starts both placeholders. hideBalanceShimmerLoading undoes these four changes and is called
     * on every callback path of the balance request.
     */
    private fun showBalanceShimmerLoading(row: RowPaymentChannelsNewBinding) {
        row.apply {
            shimmerBalance.startShimmer()
            shimmerBalance.visibility = View.VISIBLE
            shimmerChannelId.startShimmer()
            shimmerChannelId.visibility = View.VISIBLE
        }
    }

    private fun hideBalanceShimmerLoading(row: RowPaymentChannelsNewBinding) {
        row.apply {
            shimmerBalance.stopShimmer()
            shimmerBalance.visibility = View.GONE
            shimmerChannelId.stopShimmer()
            shimmerChannelId.visibility = View.GONE
        }

    }

    /**
     * Binds connected Channel ID
     *
     * @param aTokenizationMsisdn connected channel msisdn
     * @param row view of channel row
     * @param aChannelIdTextColor color to be applied on channel id
     * **/
    private fun bindConnectedChannelMsisdnUI(
        aTokenizationMsisdn: String,
        row: RowPaymentChannelsNewBinding,
        aChannelIdTextColor: Int
    ) {
        // A blank number leaves the ID view unchanged.
        if (aTokenizationMsisdn.trim().length > 0) {
            row.tvChannelID.visibility = View.VISIBLE

            // Five dots are followed by only the digits of the number, so "+62 812" gives five
            // dots then "62812", which is inserted into the mask_card_id format.
            row.tvChannelID.text =
                mActivity.getString(
                    R.string.mask_card_id, (mActivity.getString(R.string.dot).repeat(5)
                            + aTokenizationMsisdn.filter { it.isDigit() }
                            ).toString()
                )
            row.tvChannelID.setTextColor(

                ContextCompat.getColor(mActivity, aChannelIdTextColor)
            )
        }
    }

    /**
     * Binds the note telling the user which payment methods are eligible.
     * @param aMessageMap - having message key and fallback string resource.
     * */
    private fun bindOneNOtherEligibleNoteUI(aMessageMap: Pair<String, Int>) {

        // The key is looked up in the dynamic strings first, with the resource as the fallback.
        mBinding.tvInfo.text = AppStrings.getInstance().getString(
            mActivity, aMessageMap.first, aMessageMap.second
        )
        mBinding.tvInfo.visibility = View.VISIBLE
    }

    private fun handleFailedResponse() {
        mSharedViewModel.apiError.observe(mContext as BaseActivity) { }
    }

    /**
     * Finds the consent entry whose key matches consentType, ignoring case. It counts as accepted
     * only when its status is "true" in any letter case. A missing profile, a missing entry or any
     * exception gives false.
     */
    private fun isConsentOK(consentType: String): Boolean {

        var isConsentAccepted = false
        try {
            val profileData = mSharedViewModel.getProfileData()
            val consentPosition =
                profileData?.consent?.indexOfFirst {
                    it.key.lowercase() == consentType.lowercase()
                } ?: -1
            if (consentPosition != -1) {
                isConsentAccepted =
                    profileData!!.consent[consentPosition].consentStatus.lowercase(Locale.ROOT) == "true"
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return isConsentAccepted
    }

    /**
     * Shows the consent dialog. When the dialog reports finished, the profile is refreshed, the
     * acceptance is stored in preferences and callback runs.
     */
    private fun showConsentPage(goBack: Boolean, callback: () -> Unit) {

        (IndepayFragment(mContext, mActivity)).also {
            it.isCancelable = true
            it.setIDialogCallBack(object : IDialogCallBack {
                override fun onFinished() {
                    TraceUtils.logE("IndepayFragment", "Closed")
                    mSharedViewModel.refreshProfile(mContext)
                    AppPreference.getInstance(mActivity)
                        .addBooleanToStore("acceptIndepayConsent", true)
                    callback()

                }

            })
            it.show(mActivity.getSupportFragmentManager(), "IndepayFragment")
        }

    }

    /**
     * Logs the screen view with a JSON payload. wallet_connected lists the connected channel
     * names, and default_Payment is the first default channel's ID, or "balance" when no channel
     * is default. An empty or missing channel list sends an empty payload.
     */
    private fun logScreenView() {
        val eventObject = EventObject(
            mState,
            null,
            null,
            "screenview"
        )
        val channelJSONObject = JSONObject()

        mChannelsObject?.channels?.let {
            if (it.isNotEmpty()) {
                channelJSONObject.put("wallet_connected", getCommaSeparatedChannelNames(it))
                val defaultChannels = it.firstOrNull { channel ->
                    channel.defaultChannel
                }
                val defaultPayMode =
                    defaultChannels?.channelId ?: "balance"
                channelJSONObject.put("default_Payment", defaultPayMode)

            }
        }

        mActivity.logEvent(eventObject, 2, channelJSONObject)
    }

    /**
     * If multiple channels available then (,) is used as separator
     *
     * @param aChannels channels from api response
     * */
    private fun getCommaSeparatedChannelNames(aChannels: List<Channel>): String {
        // Only channels whose connected flag is true count. Names are lowercased with spaces
        // turned into underscores, so "Bank Transfer" and "My Wallet" give "bank_transfer,
        // my_wallet". No connected channel gives an empty string.
        return aChannels.filter { it.connected==true }
            .joinToString(separator = ", ") {
            //replace empty space with underscore
            it.name.lowercase().replace(" ", "_")
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         *
         * @return A new instance of fragment PackPaymentMethodFragment.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle): PackPaymentMethodFragment {
            // The bundle should hold the purchaseDetails and channelsObject parcelables that
            // onCreate reads.
            return PackPaymentMethodFragment().apply { arguments = bundle }
        }
    }

}
