/*
 * Shows the user's connected payment channels and lets them choose which one is the default. The
 * channel list comes from the fragment arguments. processChannels splits it into a highlighted
 * default row and grouped, ordered rows for the other connected channels. When no such rows exist,
 * it shows a no-data panel whose content comes from TokenizationViewModel. Tapping a non-default
 * row asks the view model to make it the default; on success the flags in the in-memory list are
 * moved, the rows are redrawn and the screen is closed. Each analytics event carries the connected
 * channel names and the current default id.
 */
package com.selvifen.modules.tokenisation

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.tokenisation.model.TokenizationChannel
import com.selvifen.modules.tokenisation.viewmodel.TokenizationViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentManageTokenizationChannelsBinding
import com.ixranix.bimatri.databinding.RowManagePaymentMethodBinding
import com.ixranix.bimatri.databinding.RowPaymentMethodBinding
import com.ixranix.dynamicstrings.AppStrings

import org.json.JSONObject

class TokenizationManageChannelsFragment : BaseFragment(), View.OnClickListener {

    private val mTokenizationViewModel: TokenizationViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var mBinding: FragmentManageTokenizationChannelsBinding
    /**
     * Registered on every onCreateView, so a recreated view gets a fresh handler bound to this
     * fragment.
     */
    private var mActivityResultHandler: ActivityResultHandler<Intent, ActivityResult>? = null
    /**
     * This is the single source for rendering, click lookup and analytics. shuffleChannelsDisplay
     * changes its isDefault flags in place, and row clicks index into it.
     */
    private var mConnectedChannelList: ArrayList<TokenizationChannel>? = null
    /**
     * Sent as the category of every analytics event from this screen.
     */
    private var mState = "manage payment method page"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentManageTokenizationChannelsBinding.inflate(layoutInflater)

        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.mpm), -1, "", true
        )

        // Registration happens during view creation, before the fragment is started, as
        // activity-result registration requires.
        mActivityResultHandler = ActivityResultHandler.registerActivityForResult(this@TokenizationManageChannelsFragment)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.btnCancelAdd.setOnClickListener(this)

        arguments?.let {
            // API 33 and later use the typed overload. Older versions fall back to the untyped
            // call. Missing arguments or a missing key leave the list null, which processChannels
            // renders as no data.
            mConnectedChannelList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("channelConnectedList", TokenizationChannel::class.java)
            } else {
                it.getParcelableArrayList("channelConnectedList")
            }
        }

        showShimmerLoading()
        // The page shimmer stays visible until processChannels picks a branch. Every branch ends
        // by hiding it.
        processChannels(true)

    }

    /**
     * Only connected channels are named, in list order. For example, A (connected), B (not), C
     * (connected) gives "A, C". A null name becomes the text "null".
     */
    private fun getCommaSeparatedChannelNames(channels: List<TokenizationChannel>): String {
        return channels.filter { it.connected == true }.joinToString(", ") { it.name.toString() }
    }

    /**
     * aLogEvent is true only on the first render. Redraws after a default change pass false so the
     * screen view is not logged twice.
     */
    private fun processChannels(aLogEvent:Boolean) {
        mConnectedChannelList?.let { aChannels ->
            if (aLogEvent) {
                val vWalletNDefaultPayment = JSONObject()
                vWalletNDefaultPayment.put(
                    "wallet_connected",
                    getCommaSeparatedChannelNames(aChannels)
                )
                // The default is searched in the whole list, including unconnected channels. When
                // there is none, the event reports "balance".
                val vDefaultChannelId =
                    aChannels.firstOrNull { channel -> channel.isDefault }?.channelId ?: "balance"
                vWalletNDefaultPayment.put("default_Payment", vDefaultChannelId)
                logEvent(aEventName = "screenview", aAny = vWalletNDefaultPayment)
            }
            if (aChannels.isNotEmpty()) {
                val vConnectedChannelSortedList = aChannels.filter { it.connected == true }
                if (vConnectedChannelSortedList.isNotEmpty()) {
                    // The default card appears only if the default channel is also connected.
                    // Otherwise clDefaultLayout keeps whatever visibility and content it already
                    // had.
                    vConnectedChannelSortedList.firstOrNull { channel -> channel.isDefault }
                        ?.let { aDefaultChannel ->
                            hideShimmerLoading()
                            mBinding.clDefaultLayout.visibility = View.VISIBLE
                            mBinding.llDefaultChannel.removeAllViews()
                            bindDefaultChannelDetails(aDefaultChannel, mBinding.llDefaultChannel)
                        }
                    // Clearing the list first matters because showChannels uses childCount == 0 to
                    // decide which group gets the header.
                    mBinding.llChannelsList.removeAllViews()
                    // Group rows are drawn in map order. groupAndSort returns that map already
                    // ordered by group rank.
                    val vGroupedAndSortedChannels = vConnectedChannelSortedList.groupAndSort()
                    if (vGroupedAndSortedChannels.isNotEmpty()) {
                        vGroupedAndSortedChannels.entries.forEachIndexed { _, entry ->
                            entry.value.takeIf { it.isNotEmpty() }?.let { showChannels(it) }
                        }
                        hideShimmerLoading()
                        // Returning here skips showNoData. Reaching the lines below means the list
                        // was null or empty, had no connected channels, or held only the default
                        // channel.
                        return
                    }
                    // With no secondary channels to manage, the bottom button is restyled as an
                    // add-payment action. It still goes back when tapped, as onClick shows.
                    mBinding.btnCancelAdd.apply {
                        background = mContext.let { ContextCompat.getDrawable(it, R.drawable.bg_solid_touch_red_round_login) }
                        text = mActivity.resources.getString(R.string.addpayment)
                        setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                }
            }
        }
        hideShimmerLoading()
        showNoData()
    }

    /**
     * Groups channels by groupId and orders the groups by the groupOrder of each group's first
     * member. Inside each group the default is removed and the rest are sorted by position.
     * Example: group A (order 2: default x, y at position 3) and group B (order 1: z at position
     * 1) give B=[z], A=[y].
     */
    private fun List<TokenizationChannel>.groupAndSort(): Map<String, List<TokenizationChannel>> {
        val vGroup = this.groupBy { it.groupId }
        val vGroupSorted = vGroup.toList().sortedBy { (_, value) -> value.first().groupOrder }.toMap()
        val vGroupChannelSorted = vGroupSorted.mapValues { (_, value) ->
            value.filter { !it.isDefault }.toList().sortedBy {
                it.position
            }
        }
        // Groups that held only the default are dropped, so the caller can treat an empty map as
        // "nothing but the default".
        return vGroupChannelSorted.filterValues { it.isNotEmpty() }
    }

    /**
     * Builds the highlighted default card. It gets the green "default" button styling and a
     * default background. No click listener is attached, so the default cannot be reselected.
     */
    private fun bindDefaultChannelDetails(aChannel: TokenizationChannel, aBindingLayout: LinearLayout) {
        val vRow = RowManagePaymentMethodBinding.inflate(layoutInflater)
        vRow.btnSetDefault.apply {
            background = mContext.let { ContextCompat.getDrawable(it, R.drawable.bg_green_round) }
            text = AppStrings.getInstance()
                .getString(mActivity, "defaulttxt", R.string.defaulttxt)
            setTextColor(ContextCompat.getColor(mContext, R.color.green10))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_done, 0, 0, 0)
        }

        vRow.cvRow.background = mContext.let {
            ContextCompat.getDrawable(
                it,
                R.drawable.bg_payment_default
            )
        }

        vRow.tvChannelName.text = aChannel.name
        vRow.shimmerViewBalance.visibility = View.GONE
        vRow.tvBalance.apply {
            var sbPrepaidBalance = aChannel.channelBalance
            setTextColor(ContextCompat.getColor(mActivity, R.color.black17))
            setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.ooredoo_heavy))
            // An empty balance switches to the muted style and shows the maintenance or retry text
            // chosen by label. Any other label leaves the text empty.
            if (sbPrepaidBalance.isEmpty()) {
                setTextColor(ContextCompat.getColor(mActivity, R.color.gray89))
                setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular))
                if (aChannel.label == "maintenance") {
                    sbPrepaidBalance = AppStrings.getInstance()
                        .getString(mActivity, "maintenance", R.string.maintenance)
                } else if (aChannel.label == "retry") {
                    sbPrepaidBalance =
                        AppStrings.getInstance().getString(mActivity, "utli", R.string.utli)
                }
            }
            text = sbPrepaidBalance
            // The balance view becomes visible only when there is text, so an empty balance with
            // an unknown label keeps its inflated visibility.
            if (text.isNotEmpty()){
            visibility = View.VISIBLE
        }
        }
        loadImage(aChannel.icon, vRow)

        bindConnectedChannelMsisdnUI(aChannel.msisdn ?: "",vRow)

        aBindingLayout.addView(vRow.root)
    }


    /**
     * Adds one group title row and then that group's channel rows directly into llChannelsList.
     * Channel rows therefore sit as siblings under their title, not nested inside it.
     */
    private fun showChannels(aChannelList: List<TokenizationChannel>) {
        val vRow = RowPaymentMethodBinding.inflate(layoutInflater)
        // Index 0 is safe because groupAndSort drops empty groups and the caller skips empty
        // lists.
        vRow.tvPayModeTitle.text = aChannelList[0].groupName

        // Only the first group title also shows the "Other" section header.
        if (mBinding.llChannelsList.childCount == 0) {
            vRow.tvPayModeHeader.text =
                AppUtils.capitalizeFirstCharacter(mActivity.getString(R.string.other))
            vRow.tvPayModeHeader.visibility = View.VISIBLE
        } else {
            vRow.tvPayModeHeader.visibility = View.GONE
        }
        mBinding.llChannelsList.addView(vRow.root)
        aChannelList.forEach { channel -> bindChannelDetails(channel, mBinding.llChannelsList) }
    }

    private fun bindChannelDetails(aChannel: TokenizationChannel, aBindingLayout: LinearLayout) {
        val vRow = RowManagePaymentMethodBinding.inflate(layoutInflater)
        // The tag is read back in handleClick to find the selected channel
        vRow.root.tag = aChannel.uniqueId
        vRow.tvChannelName.text = aChannel.name
        vRow.shimmerViewBalance.visibility = View.GONE

        // A non-empty balance gets the bold dark style. Otherwise the label picks a maintenance or
        // retry message, and the view stays hidden when no label matches.
        if (aChannel.channelBalance.isNotEmpty()) {
            vRow.tvBalance.apply {
                setTextColor(ContextCompat.getColor(mActivity, R.color.black17))
                setCustomTypeFace(mContext.resources.getInteger(com.selvifen.common.R.integer.ooredoo_heavy))
                text = aChannel.channelBalance
                visibility = View.VISIBLE
            }
        } else {
            vRow.tvBalance.apply {
                setTextColor(ContextCompat.getColor(mActivity, R.color.gray89))
                setCustomTypeFace(
                    mContext.resources.getInteger(com.selvifen.common.R.integer.noto_san_regular)
                )
                text = when (aChannel.label) {
                    "maintenance" -> AppStrings.getInstance().getString(mActivity, "maintenance", R.string.maintenance)
                    "retry" -> AppStrings.getInstance().getString(mActivity, "utli", R.string.utli)
                    else -> ""
                }
                if (text.isNotEmpty()) {
                    vRow.tvBalance.visibility = View.VISIBLE
                }
            }
        }
        loadImage(aChannel.icon, vRow)
        // Only non-default rows get a click listener. This is the single path into handleClick.
        vRow.root.setOnClickListener { view -> handleClick(view, vRow) }

        bindConnectedChannelMsisdnUI(aChannel.msisdn ?: "",vRow)

        aBindingLayout.addView(vRow.root)
    }


    /**
     * The row tag holds the channel's uniqueId, and it is used as an index into
     * mConnectedChannelList. A channel is only found when its uniqueId equals its position in that
     * list. A non-Int tag or an out-of-range index returns without doing anything.
     */
    private fun handleClick(aView: View, aRow: RowManagePaymentMethodBinding) {
        val vPosition = aView.tag as? Int ?: return
        val vChannel = getChannelObject(vPosition) ?: return
        val channelId = vChannel.channelId
        val vWalletNDefaultPayment = getWalletNDefaultPayment()
        // The label is the row's btnSetDefault text, which bindChannelDetails leaves as inflated.
        logEvent(aSubCategory = channelId, aEventName = "click_btn",
            aOrder = vChannel.uniqueId, aLabel = aRow.btnSetDefault.text.toString(),
            aAny = vWalletNDefaultPayment)
        mTokenizationViewModel.setDefaultChannel(mContext, channelId, false,
            vChannel.uniqueId, object : IDataHandler {
                var mBottomMargin78 = com.selvifen.common.R.dimen._78dp
                // aRequestId is treated as the list index of the new default when the flags are
                // moved. The screen goes back even when aResults is null, but the toast and redraw
                // only happen when it is non-null.
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                    aResults?.let {
                        shuffleChannelsDisplay(aRequestId)
                        mActivity.showCustomToastWithBottomMargin(aResults.toString(), R.drawable.ic_check,
                            mBottomMargin78, R.color.green1, R.color.green2, true)
                    }
                    mActivity.back()
                }

                // On failure the screen stays open with the previous default unchanged, and the
                // status description is shown as an error toast.
                override fun onDataError(aOnError: APIOnError) {
                    mActivity.showCustomToastWithBottomMargin(aOnError.statusDesc, R.drawable.ic_error_white, mBottomMargin78,
                        R.color.pigment_red, R.color.white1, true)
                }
            },true)
    }

    /**
     * Returns null for a null list, a negative index or an index at or past the size. For example,
     * a list of size 3 accepts only 0, 1 and 2.
     */
    private fun getChannelObject(aPosition: Int): TokenizationChannel? {
        mConnectedChannelList?.let {
            if (aPosition > -1 && aPosition < it.size) {
                return it[aPosition]
            }
        }
        return null
    }

    /**
     * Clears the first channel flagged as default, then flags the channel at the given index. It
     * then redraws without logging. An invalid index leaves no default, so the redraw skips the
     * default card.
     */
    private fun shuffleChannelsDisplay(aNewDefaultChannel: Int) {
        mConnectedChannelList?.let {
            it.firstOrNull { channel -> channel.isDefault }?.isDefault = false
            val vChannelIndexToChangeDefault = getChannelObject(aNewDefaultChannel)
            vChannelIndexToChangeDefault?.isDefault = true
            processChannels(false)
        }
    }

    /**
     * Every event uses mState as its category and an empty action. The fixed level 2 and the
     * optional JSON payload are passed straight to the activity's logger.
     */
    private fun logEvent(aSubCategory: String = "",
        aEventName: String, aNextState: String = "",
        aOrder: Int = 1, aLabel: String = "", aAny: Any? = null,
    ) {
        val vEventObject = EventObject(
            category = mState, action = "", subAction = aSubCategory, eventName = aEventName,
            properties = EventProperties(nextState = aNextState, order = aOrder, label = aLabel)
        )
        mActivity.logEvent(vEventObject, 2, aAny)
    }

    /**
     * Spaces in the icon URL are encoded before loading, so "my icon.png" becomes "my%20icon.png".
     * The row's icon shimmer is stopped on both success and failure.
     */
    private fun loadImage(icon: String, row: RowManagePaymentMethodBinding) {
        showImageShimmerLoading(row)
        AppImageUtils().loadImageResource(mContext,row.ivChannel,icon.replace(" ".toRegex(), "%20"), object:
            RequestListener<Drawable> {
            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                e?.let { TraceUtils.logException(it) }
                hideImageShimmerLoading(row)
                // Returning false lets Glide continue its normal handling and update the target
                // itself.
                return false
            }
            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                hideImageShimmerLoading(row)
                return false
            }
        })
    }

    /**
     * The bottom button always logs and goes back, whether it is styled as cancel or as add
     * payment.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.btnCancelAdd){
            logEvent(aEventName = "click_btn", aNextState = "payment method page",
                aLabel = mBinding.btnCancelAdd.text.toString(),
                aAny = getWalletNDefaultPayment())
            mActivity.back()
        }
    }

    private fun showShimmerLoading() {
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
    }

    private fun hideShimmerLoading() {
        mBinding.shimmerView.stopShimmer()
        mBinding.shimmerView.visibility = View.GONE
    }

    private fun showImageShimmerLoading(row: RowManagePaymentMethodBinding) {
        row.shimmerView.startShimmer()
        row.shimmerView.visibility = View.VISIBLE
    }

    private fun hideImageShimmerLoading(row: RowManagePaymentMethodBinding) {
        row.shimmerView.stopShimmer()
        row.shimmerView.visibility = View.GONE
    }

    /**
     * Adds an "Other" header row with no title or divider. It then asks the view model for the
     * empty-state content. Errors are ignored, so on failure only that header is shown.
     */
    private fun showNoData() {
        val vRow = RowPaymentMethodBinding.inflate(layoutInflater)
        vRow.tvPayModeHeader.visibility = View.VISIBLE
        vRow.tvPayModeHeader.text =
            AppUtils.capitalizeFirstCharacter(mActivity.getString(R.string.other))
        vRow.tvPayModeTitle.visibility = View.GONE
        vRow.divider35.visibility = View.GONE
        mBinding.llChannelsList.addView(vRow.root)
        mTokenizationViewModel.showConnectAddPayment(object : IDataHandler{
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The result must be a CommonNoDataDisplayData. Any other non-null type makes this
                // cast throw.
                aResults?.let { it as CommonNoDataDisplayData
                    mBinding.noData.root.visibility = View.VISIBLE
                    mBinding.noData.tvTitle.text = it.title
                    mBinding.noData.tvMessage.text = it.desc
                    // The icon is loaded only when it is a String. Any other icon type leaves the
                    // image view as inflated.
                    if(it.icon is String)
                    AppImageUtils().loadImageResource(mContext,mBinding.noData.ivNoRecord,it.icon as String, null)

                    mBinding.btnCancelAdd.apply {
                        background = mContext.let { ContextCompat.getDrawable(it, R.drawable.bg_solid_touch_red_round_login) }
                        text = mActivity.resources.getString(R.string.addpayment)
                        setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {

            }

        })
    }

    override fun onStartIconClick() {
        // Logged before calling super, so the event is recorded before the base class handles the
        // back action.
        logEvent(aEventName = "click_btn", aNextState = mActivity.getState("account"), aLabel = "back")
        super.onStartIconClick()
    }

    companion object {
        @JvmStatic
        fun newInstance() = TokenizationManageChannelsFragment()
    }

    /**
     * Builds the same wallet and default payload as the screen-view event. It returns an empty
     * object when the channel list is null.
     */
    private fun getWalletNDefaultPayment() : JSONObject{
        val vWalletNDefaultPayment = JSONObject()
        mConnectedChannelList?.let {
            vWalletNDefaultPayment.put(
                "wallet_connected",
                getCommaSeparatedChannelNames(it)
            )
            val vDefaultChannelId = it.firstOrNull { channel -> channel.isDefault }
                ?.channelId ?: "balance"
            vWalletNDefaultPayment.put("default_Payment", vDefaultChannelId)
        }
        return vWalletNDefaultPayment
    }

    /**
     * For a non-blank msisdn, shows the dot string repeated five times followed by only the digits
     * of the msisdn, formatted through mask_card_id. For example, "+974 5512" contributes
     * "9745512". A blank msisdn leaves the view as inflated.
     */
    private fun bindConnectedChannelMsisdnUI(
            tokenizationMsisdn: String,
            row: RowManagePaymentMethodBinding
          ) {
            if (tokenizationMsisdn.trim().isNotEmpty()) {

            row.tvChannelMsisdn.visibility = View.VISIBLE
            row.tvChannelMsisdn.text = mActivity.getString(R.string.mask_card_id, StringBuilder().append(mActivity.getString(R.string.dot).repeat(5)).append(tokenizationMsisdn.filter{it.isDigit()}).toString())
            }
        }
}
