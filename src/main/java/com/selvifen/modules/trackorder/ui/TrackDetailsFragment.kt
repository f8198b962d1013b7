/*
 * Shows the details of one tracked order, taken as a TrackOrder from the fragment arguments in
 * onCreate. onCreateView sets the header, and onViewCreated hides the details and shows a shimmer
 * while the view model fetches details by the order's hash. On success the callback fills the
 * number, package, price, a colored status badge, a copyable receipt code, the shipping rows, a
 * status timeline, a tracking link and a help-center entry. A null payload or an API error instead
 * hides the shimmer and opens a bottom dialog through showPageError. The stored trackOrder, not
 * the fetched data, decides the SIM labels, the status color, the timeline steps and whether the
 * tracking link shows.
 */
package com.selvifen.modules.trackorder.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.TrackOrder
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.kios.kiosnew.adapter.TrackStatusAdapter
import com.selvifen.modules.trackorder.models.TrackOrderDetailsObject
import com.selvifen.modules.trackorder.models.TrackStatusData
import com.selvifen.modules.trackorder.viewmodel.TrackOrderViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentTrackDetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class TrackDetailsFragment : BaseFragment() {

    /**
     * Set in onCreateView; every access goes through safe calls, so a null binding skips the view
     * update instead of throwing.
     */
    private var binding: FragmentTrackDetailsBinding? = null
    /**
     * Status codes compared with trackOrder.status to pick the badge colors and to decide whether
     * the tracking link shows.
     */
    private val RECEIVED = 1
    private val ONDELIVERY = 2
    private val DELIVERED = 3
    /**
     * Read from the "detail" argument; stays null when there are no arguments or no such entry,
     * and then every lookup on it yields null.
     */
    private var trackOrder: TrackOrder? = null
    private val viewModel: TrackOrderViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable overload is used; older versions fall back to
            // the untyped call.
            trackOrder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(
                    "detail",
                    TrackOrder::class.java
                )
            } else it.getParcelable("detail")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container, so the returned root is not yet attached when the
        // fragment hands it back.
        binding = FragmentTrackDetailsBinding.inflate(layoutInflater)
        // Sets the host header to the image-and-text type, with a left-arrow icon and the
        // track-order title.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.track_order),
            -1,
            "",
            true
        )
        return binding?.root
    }

    override fun onStartIconClick() {
        // The back click is logged before the base class handles it.
        logEvent("click_back", "", "back")
        super.onStartIconClick()
    }

    /**
     * The details block stays hidden and the shimmer runs until the request returns through one of
     * the two callbacks.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val javaUtils = JavaUtils()
        // Width and height come from the same call with the same input, so the image is square.
        binding?.ivImage?.layoutParams?.height = javaUtils.getSizeByViewport(36, mContext)
        binding?.ivImage?.layoutParams?.width = javaUtils.getSizeByViewport(36, mContext)
        binding?.llDetails?.gone()

        showShimmer()

        // A null trackOrder or orderHash is sent as an empty hash rather than skipping the
        // request.
        viewModel.getSimTrack(mActivity, trackOrder?.orderHash ?: "", object : IDataHandler {

            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The result is cast without a check, so a null or differently typed result throws
                // here; a null data field shows an empty error dialog, and the let block below
                // does nothing.
                if ((aResults as TrackOrderDetailsObject).data == null) {
                    hideShimmer()
                    showPageError(null)
                }
                aResults.data?.let { data ->
                    binding?.llDetails?.visible()
                    hideShimmer()
                    // Only the exact lowercase values "sim" and "esim" set the card label; any
                    // other type keeps the text from the layout.
                    if (trackOrder?.orderType?.lowercase() == "sim")
                        binding?.tvSimCard?.text = mContext.getString(R.string.sim_card)
                    else if (trackOrder?.orderType?.lowercase() == "esim")
                        binding?.tvSimCard?.text = mContext.getString(R.string.eSIM)
                    binding?.tvNumber?.text = data.msisdn
                    binding?.tvPackName?.text = data.packageName
                    // The order code row is added only when the code is non-null, while the
                    // purchase-date row is always added, with an empty value if the date cannot be
                    // parsed.
                    val orderDetailsList = arrayListOf<KeyValueData>()
                    data.orderCode?.let {
                        orderDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.oid),
                                it
                            )
                        )
                    }
                    orderDetailsList.add(
                        KeyValueData(
                            mContext.getString(R.string.purchase_date),
                            DateUtils().getParsedDate(
                                data.orderDate,
                                DateUtils.DATE_FORMAT_10,
                                DateUtils.DATE_FORMAT_48
                            )
                                ?: ""
                        )
                    )
                    // Order rows get no icon and no extra bottom padding because isStatusDetails
                    // keeps its default of false.
                    orderDetailsList.forEach {
                        setKeyValueDetails(it.key, it.value, null, binding?.llOrderDetails)
                    }
                    // The price is turned into a string before conversion, so a null price is
                    // passed on as the text "null".
                    binding?.tvTotalValue?.text =
                        AppUtils.getAmountWithConversion(data.packagePrice.toString(), mContext)
                    binding?.tvStatus?.text = trackOrder?.statusDesc
                    // Each known status sets a text color and a tinted copy of the same
                    // background; for example status 2 gives yellow1 text on a yellow2 tint. Any
                    // other value leaves the layout's default colors.
                    when (trackOrder?.status) {
                        RECEIVED -> {
                            binding?.tvStatus?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.black1
                                )
                            )
                            // mutate() gives this view its own drawable state, so the tint does
                            // not carry over to other users of bg_solid_yellow.
                            val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()?.apply {
                                setTint(ContextCompat.getColor(mContext, R.color.grey25))
                            }
                            binding?.tvStatus?.background = drawable
                        }

                        ONDELIVERY -> {
                            binding?.tvStatus?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.yellow1
                                )
                            )
                            val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()?.apply {
                                setTint(ContextCompat.getColor(mContext, R.color.yellow2))
                            }
                            binding?.tvStatus?.background = drawable
                        }

                        DELIVERED -> {
                            binding?.tvStatus?.setTextColor(
                                ContextCompat.getColor(
                                    mContext,
                                    R.color.green
                                )
                            )
                            val drawable = ContextCompat.getDrawable(mContext, R.drawable.bg_solid_yellow)?.mutate()?.apply {
                                setTint(ContextCompat.getColor(mContext, R.color.green1))
                            }
                            binding?.tvStatus?.background = drawable
                        }
                    }

                    val trackDetailsList = arrayListOf<KeyValueData>()
                    // A non-empty receipt code swaps the divider for the copy row; otherwise both
                    // keep their layout visibility.
                    if (data.awb?.isNotEmpty() == true)
                        binding?.apply {
                            divider.visibility = View.GONE
                            clCopy.visibility = View.VISIBLE
                            btnCopy.setOnClickListener {
                                val clipboard =
                                    mActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                // The clip label comes from the dynamic strings with
                                // R.string.no_resi as fallback, and the clip text is the receipt
                                // code captured when the listener was set.
                                val clip = ClipData.newPlainText(
                                    AppStrings.getInstance().getString(
                                        mActivity, "no_resi_clipboard_message",
                                        R.string.no_resi
                                    ), data.awb
                                )
                                clipboard.setPrimaryClip(clip)
                                mActivity.showCustomToastWithBottomMargin(
                                    AppStrings.getInstance().getString(
                                        mActivity, "no_resi_copy_toast_message",
                                        R.string.nrsc
                                    ),
                                    com.selvifen.controls.R.drawable.ic_toast_success,
                                    com.selvifen.common.R.dimen._16dp,
                                    R.color.green_EBF8F7,
                                    R.color.green_1C675F,
                                    true
                                )
                            }
                            tvResiCode.text = data.awb
                        }
                    // Each shipping field becomes a row only when non-null and non-empty, so a
                    // missing field leaves no blank row and the list keeps this order.
                    if (data.shippingName?.isNotEmpty() == true)
                        trackDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.kios_customerName),
                                data.shippingName
                            )
                        )
                    if (data.shippingPhone?.isNotEmpty() == true)
                        trackDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.kios_customerNumber),
                                data.shippingPhone
                            )
                        )
                    if (data.email?.isNotEmpty() == true)
                        trackDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.kios_ce),
                                data.email
                            )
                        )
                    if (data.shippingAddress?.isNotEmpty() == true)
                        trackDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.kios_da),
                                data.shippingAddress
                            )
                        )
                    if (data.logistic?.isNotEmpty() == true)
                        trackDetailsList.add(
                            KeyValueData(
                                mContext.getString(R.string.kios_ls),
                                data.logistic
                            )
                        )
                    // Shipping rows pass isStatusDetails = true, which adds a 12-unit
                    // viewport-scaled bottom padding to each row.
                    trackDetailsList.forEach {
                        setKeyValueDetails(it.key, it.value, it.extra, binding?.llTrackDetails, true)
                    }
                    val statusList = arrayListOf<TrackStatusData>()
                    // The order-received step is always added; the two boolean flags are true only
                    // when the order date is non-empty.
                    statusList.add(
                        TrackStatusData(
                            mContext.getString(R.string.sor),
                            mContext.getString(
                                R.string.sord,
                                DateUtils().getParsedDate(
                                    data.orderDate,
                                    DateUtils.DATE_FORMAT_10,
                                    DateUtils.DATE_FORMAT_46
                                )
                            ),
                            data.orderDate?.isNotEmpty() == true,
                            data.orderDate?.isNotEmpty() == true,
                            R.drawable.ic_cart_16
                        )
                    )
                    // The shipping step appears only for "sim" orders (case-insensitive) whose
                    // delivered date is an empty string; a null delivered date fails the check,
                    // because null?.isEmpty() == true is false.
                    if (trackOrder?.orderType.equals("sim", true) && data.deliveredDate?.isEmpty() == true)
                        statusList.add(
                            TrackStatusData(
                                mContext.getString(R.string.sod),
                                mContext.getString(
                                    R.string.sodd,
                                    DateUtils().getParsedDate(
                                        data.shippingDate,
                                        DateUtils.DATE_FORMAT_10,
                                        DateUtils.DATE_FORMAT_46
                                    )
                                ),
                                data.shippingDate?.isNotEmpty() == true,
                                data.shippingDate?.isNotEmpty() == true,
                                R.drawable.ic_ship_16
                            )
                        )
                    // The delivered step always passes false as its first flag and sets the second
                    // from whether a delivered date exists; the icon is a home for "sim" orders
                    // and mail for any other type.
                    statusList.add(
                        TrackStatusData(
                            mContext.getString(R.string.sd),
                            mContext.getString(
                                R.string.sdd,
                                DateUtils().getParsedDate(
                                    data.deliveredDate,
                                    DateUtils.DATE_FORMAT_10,
                                    DateUtils.DATE_FORMAT_46
                                )
                            ),
                            false,
                            data.deliveredDate?.isNotEmpty() == true,
                            if (trackOrder?.orderType.equals("sim", true))
                                R.drawable.ic_home_16 else R.drawable.ic_mail_16
                        )
                    )

                    // A fresh adapter is built on each success, filled with the two or three steps
                    // collected above.
                    binding?.rvTrackDetails?.apply {
                        adapter = TrackStatusAdapter().apply {
                            setItems(statusList)
                        }
                    }
                    // Any status other than DELIVERED shows the link, but it only gets a click
                    // handler when urlTracking is non-empty, so with no URL it shows and does
                    // nothing on tap.
                    if (trackOrder?.status != DELIVERED) {
                        binding?.tvTrackDetail?.visible()
                        if (data.urlTracking?.isNotEmpty() == true)
                            binding?.tvTrackDetail?.setOnClickListener {
                                mActivity.openInAppBrowser(
                                    mContext.getString(R.string.track_order),
                                    data.urlTracking
                                )
                            }
                    }
                    // This is a trimmed, case-insensitive "esim" match, applied after the
                    // status check, so it hides the link even when it was just shown.
                    if (trackOrder?.orderType?.trim().equals("esim", true))
                        binding?.tvTrackDetail?.gone()

                    // The help entry hides its own shimmer, shows a fixed icon and title, and
                    // opens the "HELP" deeplink on tap.
                    binding?.helpCenter?.apply {
                        sflIcon.visibility = View.GONE
                        ivIcon.setImageDrawable(
                            ContextCompat.getDrawable(
                                mActivity,
                                R.drawable.ic_need_help
                            )
                        )
                        tvTitle.text = AppStrings.getInstance().getString(
                            mActivity, "track_order_detail_help_center",
                            R.string.gthc
                        )
                        root.setOnClickListener {
                            DeeplinkHandler.redirectToPage(mActivity, "HELP", null)
                        }
                    }
                }
            }

            // The error path stops the shimmer and shows the API status text in the same dialog
            // used for missing data.
            override fun onDataError(aOnError: APIOnError) {
                hideShimmer()
                showPageError(aOnError.statusDesc)
            }

        })
    }

    /**
     * Hides the loading placeholder and stops its animation; called by both the success and error
     * paths before content or the dialog shows.
     */
    private fun hideShimmer() {
        binding?.sflDetails?.apply {
            gone()
            stopShimmer()
        }
    }

    /**
     * Makes the placeholder visible and starts its animation; hideShimmer undoes both.
     */
    private fun showShimmer() {
        binding?.sflDetails?.apply {
            visible()
            startShimmer()
        }
    }

    /**
     * Opens a bottom dialog with a failure image, the given message and an OK button, passing null
     * for the last two arguments.
     */
    private fun showPageError(errorMsg: String?) {
        val commonDialogObject = CommonDialogObject()
        commonDialogObject.aImage = R.drawable.ic_failed
        // A null status message is passed to the dialog as an empty message.
        commonDialogObject.aMessage = errorMsg ?: ""
        commonDialogObject.aPositiveButton = PositiveButtonObject().apply {
            aText = mContext.getString(R.string.ok)
        }
        DialogUtils.showBottomMessageDialog(
            mActivity,
            commonDialogObject,
            null,
            null
        )
    }

    /**
     * Inflates one key/value row into the given layout, except for the "total" key, which goes
     * into the total field instead.
     */
    private fun setKeyValueDetails(
        key: String?,
        value: String?,
        leftImage: Any?,
        linearLayout: LinearLayout?,
        isStatusDetails: Boolean = false
    ) {
        // The match ignores case, so a key equal to the "total" string overwrites tvTotalValue and
        // adds no row.
        if (key.equals(mActivity.resources.getString(R.string.total), true)) {
            binding?.tvTotalValue?.text = value
            return
        }
        // Inflated with a null parent, so the root's XML layout params are not applied, and
        // addView gives the row the parent's default params.
        val viewRow = LayoutInflater.from(mActivity).inflate(R.layout.row_track_details, null, false)
        val clRowTrack = viewRow.findViewById<ConstraintLayout>(R.id.clRowTrack)
        val tvKey = viewRow.findViewById<CustomTextView>(R.id.tvKey)
        val tvValue = viewRow.findViewById<CustomTextView>(R.id.tvValue)
        val ivIcon = viewRow.findViewById<AppCompatImageView>(R.id.ivIcon)
        if (isStatusDetails)
            // Only status rows get the scaled bottom padding; all other rows keep the layout's
            // padding.
            clRowTrack.setPadding(0, 0, 0, JavaUtils().getSizeByViewport(12, mContext))
        tvKey.text = key
        tvValue.text = value
        // A non-zero Int shows the note icon, a String is loaded as an image URL
        if (leftImage != null) {
            when (leftImage) {
                is Int -> {
                    if (leftImage != 0) ivIcon.setImageResource(R.drawable.ic_note_text_black)
                }

                is String -> {
                    AppImageUtils().loadImageResource(mActivity, ivIcon, leftImage, null)
                }
            }
        }
        // A null layout means the row is built but never added.
        linearLayout?.addView(viewRow)
    }

    /**
     * Logs a named event with a fixed screen name plus the next state and label; every argument
     * has a default, so callers pass only what they need.
     */
    private fun logEvent(
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aAny: Any? = null,
    ) {
        val event = EventObject(
            screenName = "Track order details page",
            eventName = aEventName,
            eventProperties = EventProperties(
                nextState = aNextState,
                label = aLabel
            )
        )
        // The event goes through the host activity along with a constant 2 and the optional extra
        // value.
        mActivity.logEvent(event, 2, aAny)
    }
}
