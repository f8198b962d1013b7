/*
 * Shows the detail screen for one kios transaction history entry. onCreate reads a KiosHistoryData
 * parcelable and a balance string from the arguments. onCreateView inflates the binding and wires
 * the toolbar and the repurchase button. onViewCreated logs a screen view and calls bindKiosData,
 * which fills the header texts and builds rows in the transaction, order, payment, profit and
 * email containers according to the entry's transactionType (SIMCARD, PAKETDATA, ESIM, PULSA or
 * TOPUP). Every row reuses RowItemKiosHistoryDetailBinding fed from KeyValueData, whose optional
 * extra value chooses divider hiding, the msisdn split or the payment icon URL. logEvent reads the
 * same data and balance for analytics, so it relies on onCreate having run first.
 */
package com.selvifen.modules.kios.kiosnew.history

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.kios.model.KiosHistoryData
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosHistoryDetailBinding
import com.ixranix.bimatri.databinding.RowItemKiosHistoryDetailBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * The screen is built once from the arguments; apart from analytics and navigation it keeps no
 * state beyond the fields below.
 */
class KiosHistoryDetailFragment : BaseFragment() {

    /**
     * Page name sent as aPageName on every analytics event from logEvent.
     */
    private var mState = "kios transaction details"
    private var mBinding: FragmentKiosHistoryDetailBinding? = null
    /**
     * Null when the arguments lack "kiosHistoryData"; bindKiosData then only sets up the help
     * center, and logEvent sends an empty property map with an empty module name.
     */
    private var mKiosHistoryData: KiosHistoryData? = null
    /**
     * Only passed through to analytics as "kios_balance"; onCreate replaces this initial "0" with
     * "" when the argument is absent.
     */
    private var mKiosBalance = "0"

    /**
     * One shared instance, used only for getSizeByViewport conversions of icon sizes and margins.
     */
    private var mJavaUtils = JavaUtils()

    /**
     * Runs before onCreateView and onViewCreated, so both fields are ready when the first
     * "Screenview" event and bindKiosData read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // API 33 added the class-typed getParcelable overload; older devices need the untyped
        // call, which infers KiosHistoryData from the assignment.
        mKiosHistoryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                "kiosHistoryData",
                KiosHistoryData::class.java
            )
        } else {
            arguments?.getParcelable("kiosHistoryData")
        }

        // A missing key yields an empty string, not the "0" the field started with.
        mKiosBalance = arguments?.getString("kiosBalance") ?: ""
    }

    /**
     * Logging comes before binding; logEvent reads mKiosHistoryData directly and does not depend
     * on the views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screenview is logged each time the view is created, including when the fragment's
        // view is recreated.
        logEvent(aEventName = "Screenview")
        bindKiosData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept in mBinding so bindKiosData, which runs later in onViewCreated, can
        // reach the same views.
        mBinding = FragmentKiosHistoryDetailBinding.inflate(layoutInflater)
        // Tells the host which header type and back icon to use for this page; the meaning of the
        // remaining arguments depends on the listener's own code.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left, "-1", -1, "", true
        )

        mBinding?.let { bnd ->
            val header = bnd.incToolbar.root
            // The cast assumes the toolbar's parent gives it margin layout params; the top margin
            // pushes the toolbar below the status bar.
            val params = header.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = mActivity.mStatusBarHeight
            bnd.incToolbar.toolbarTitle.text = resources.getString(R.string.transactiondetails)

            // Back logs first and then calls the activity's back, so the event still carries the
            // current transaction data.
            bnd.incToolbar.ivBack.setOnClickListener {
                logEvent(aEventName = "click_back", aLabel = "back")
                mActivity.back()
            }

            // Logs with the button's displayed text as the label before navigating.
            bnd.btnRepurchase.setOnClickListener {
                logEvent("Order detail page","click_btn_primary",bnd.btnRepurchase.text.toString())
                mActivity.also {
                    // setPopUpTo with inclusive false pops every destination above
                    // navigation_my_im3 but keeps that one, so back from the kios landing returns
                    // there and not to this detail page.
                    val navOptions: NavOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.navigation_my_im3, false).build()

                    it.navController?.navigate(
                        R.id.navigate_kios_landing,
                        null,
                        navOptions
                    )
                }
            }

            // Reassigning layoutParams makes the view request a new layout, so the changed top
            // margin takes effect.
            header.layoutParams = params
        }

        return mBinding?.root
    }


    /**
     * Fills every section from mKiosHistoryData; it must run after onCreateView because every step
     * goes through mBinding and does nothing if that is null.
     */
    private fun bindKiosData() {
        mBinding?.run {

            // The green gradient background is set on every bind, whatever the transaction type.
            clMainLayout.background = ContextCompat.getDrawable(
                mActivity,
                R.drawable.bg_green_gradient_background
            )
            // The help center row is configured even when there is no transaction data, because it
            // sits outside the mKiosHistoryData block.
            helpCenter.run {
                sflIcon.visibility = View.GONE
                ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.ic_need_help
                    )
                )
                tvTitle.text = AppStrings.getInstance().getString(
                    mActivity,
                    "kios_detail_help_center",
                    R.string.help_center
                )

                // The trailing arrow is resized to 6 by 10 viewport units, converted to pixels by
                // getSizeByViewport.
                ivMore.layoutParams.width = mJavaUtils.getSizeByViewport(6, mActivity)
                ivMore.layoutParams.height = mJavaUtils.getSizeByViewport(10, mActivity)
                ivMore.setImageDrawable(
                    ContextCompat.getDrawable(
                        mActivity,
                        R.drawable.arrow_black_end
                    )
                )

                // Logs with the title text that is shown, then opens the "HELP" page through
                // DeeplinkHandler with no extra data.
                helpCenter.root.setOnClickListener {
                    logEvent("Kios Help center", "click_btn", helpCenter.tvTitle.text.toString())
                    DeeplinkHandler.redirectToPage(
                        mActivity,
                        "HELP",
                        null
                    )
                }
            }

            // Everything below depends on the transaction; with null data every container keeps
            // its layout defaults.
            mKiosHistoryData?.let { mData ->

                var mPackageName = ""
                // Starts as the raw server date string and is replaced only when a non-blank parse
                // pattern is supplied.
                var mTransactionDate = mData.transactionDate ?: ""
                val mTransactionType = mData.transactionType ?: ""
                // The formatted amount is reused for tvPrice, the TOPUP header line and the TOPUP
                // balance row, so it is computed once here.
                val mTransactionAmount = AppUtils.getAmountWithConversion(
                    mData.transactionAmount.toString(),
                    mActivity
                )

                // Trimmed so stray whitespace does not break the line joins built below; a null
                // name leaves it as "".
                mData.packageName?.trim()?.also {
                    mPackageName = it
                }

                // Parses transactionDate with the server's pattern and reformats it to
                // DATE_FORMAT_42; a null parse result shows an empty date instead of the raw
                // string.
                mData.format?.let { pattern ->
                    if (pattern.trim().isNotEmpty()) {
                        mTransactionDate = DateUtils().getParsedDate(
                            mData.transactionDate,
                            pattern,
                            DateUtils.DATE_FORMAT_42
                        ) ?: ""
                    }
                }

                // Chooses the header label and the summary text. An unrecognised or empty type
                // matches no branch, so both views keep their layout text.
                when (mTransactionType.uppercase()) {
                    "SIMCARD" -> {
                        tvTransactionType.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_sim_card",
                            R.string.sim_card
                        )
                        tvPackageName.text =
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_sim_card_sales",
                                R.string.sales
                            ) + " " + AppUtils.getMsisdnZeroAppended(
                                mData.destinationMsisdn ?: ""
                            ) + "\n" + mPackageName
                    }

                    "PAKETDATA" -> {
                        tvTransactionType.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_data_package",
                            R.string.data_package
                        )
                        tvPackageName.text =
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_data_package_sales",
                                R.string.sales
                            ) + " " + mPackageName + "\n" +
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_history_detail_data_package_to",
                                        R.string.to
                                    ) + " " + AppUtils.getMsisdnZeroAppended(
                                mData.destinationMsisdn ?: ""
                            )
                    }

                    "ESIM" -> {
                        // Spaces are stripped from the eSIM label and all caps is turned off, so
                        // this branch's label keeps its own casing while the others follow the
                        // view's style.
                        tvTransactionType.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_e_sim",
                            R.string.kios_e_sim
                        ).replace(" ", "")
                        tvTransactionType.isAllCaps = false
                        tvPackageName.text =
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_e_sim_sales",
                                R.string.sales
                            ) + " " + AppUtils.getMsisdnZeroAppended(
                                mData.destinationMsisdn ?: ""
                            ) + "\n" + mPackageName
                    }

                    "PULSA" -> {
                        tvTransactionType.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_balance",
                            R.string.balance
                        )
                        // Unlike PAKETDATA, this joins sales, package, "to" and number on one line
                        // with spaces instead of a newline.
                        tvPackageName.text =
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_balance_sales",
                                R.string.sales
                            ) + " " + mPackageName + " " +
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_history_detail_balance_to",
                                        R.string.to
                                    ) + " " + AppUtils.getMsisdnZeroAppended(
                                mData.destinationMsisdn ?: ""
                            )

                    }

                    "TOPUP" -> {
                        tvTransactionType.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_topup",
                            R.string.topup_1
                        )
                        // Shows the balance label with the amount below it, after
                        // AppUtils.removeRp is applied to the formatted amount.
                        tvPackageName.text = AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_myim_balance",
                            R.string.kmb
                        ) + "\n" + AppUtils.removeRp(mTransactionAmount)
                    }
                }

                // Status is always set to the success string; the data's own status is not read
                // here.
                tvDate.text = mTransactionDate
                tvPrice.text = mTransactionAmount
                tvStatus.text = AppStrings.getInstance().getString(
                    mActivity,
                    "kios_history_detail_status_success",
                    R.string.success
                )

                // Each container is emptied before its rows are added, so binding again cannot
                // stack duplicate rows.
                llTransaction.removeAllViews()

                // Two fixed rows, transaction ID then channel; the channel value is always the app
                // name string.
                val mList = arrayListOf<KeyValueData>()
                mList.add(
                    KeyValueData(
                        AppStrings.getInstance()
                            .getString(
                                mContext,
                                "kios_history_detail_transaction_id",
                                R.string.kios_tid
                            ), mData.transactionId ?: ""
                    )
                )
                mList.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_channel",
                            R.string.kios_channel
                        ),
                        AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_myim3",
                            R.string.app_name
                        )
                    )
                )
                // Index of the last row (1 here), used to hide the divider under the final entry.
                val mSize = mList.size - 1

                val mMarginPx = mJavaUtils.getSizeByViewport(4, mActivity)
                // The row's margin params must be changed before it is added; only the first row
                // gets a right margin and the copy icon.
                mList.forEachIndexed { index, data ->
                    val row = RowItemKiosHistoryDetailBinding.inflate(layoutInflater)
                    val mParams = row.tvValue.layoutParams as ViewGroup.MarginLayoutParams

                    // Index 0 is the transaction ID row; the right margin of mMarginPx leaves
                    // space for the copy icon next to the value.
                    if (index == 0) {
                        mParams.setMargins(0, 0, mMarginPx, 0)
                        row.ivTransactionIcon.run {
                            this.setImageDrawable(
                                ContextCompat.getDrawable(
                                    mActivity,
                                    R.drawable.ic_copy
                                )
                            )
                            this.visibility = View.VISIBLE
                        }
                    } else {
                        // Margins are reset on the other rows so only the first row is offset.
                        mParams.setMargins(0, 0, 0, 0)
                    }

                    row.tvKey.text = data.key
                    row.tvValue.text = data.value
                    // With two rows, index 0 keeps its divider and index 1 (mSize) hides it.
                    row.divider.visibility = if (index == mSize) View.GONE else View.VISIBLE
                    llTransaction.addView(row.root)
                    llTransaction.visibility = View.VISIBLE
                }

                // Order rows depend on the type; any type other than the five handled ones leaves
                // llOrder empty and keeps its layout visibility.
                llOrder.removeAllViews()
                val mOrderList = arrayListOf<KeyValueData>()
                // Number and package on two lines, shared by the SIMCARD and ESIM "order detail"
                // rows; a null msisdn falls back to a single space here, not the empty string used
                // elsewhere.
                val mSales =
                    AppUtils.getMsisdnZeroAppended(mData.destinationMsisdn ?: " ") + "\n" + mPackageName
                // A non-blank name is trimmed and followed by a newline, which the msisdn rows
                // later split on.
                val mName = if (mData.customerName.isNullOrBlank()) {
                    ""
                } else {
                    mData.customerName.trim() + "\n"
                }
                // Example: name "Budi" gives "Budi\n 08..."; a blank name gives " 08..." with no
                // newline, so the msisdn row later shows it whole on one line.
                val mIMNumber = mName + " " + AppUtils.getMsisdnZeroAppended(
                    AppUtils.removeZeroAnd62(
                        mData.destinationMsisdn ?: ""
                    )
                )

                // Each list entry's third argument is the extra value: true hides the divider,
                // "msisdn" marks a name/number split row, and no argument keeps the divider.
                when (mData.transactionType?.uppercase()) {
                    "SIMCARD" -> {
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_order_detail",
                                    R.string.kios_od
                                ), mSales,
                                true
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_customer_name",
                                    R.string.kios_customerName
                                ),
                                mData.customerName ?: ""
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_customer_number",
                                    R.string.kios_customerNumber
                                ),
                                mData.customerNumber ?: ""
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_customer_email",
                                    R.string.kios_ce
                                ),
                                mData.customerEmail ?: ""
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_address",
                                    R.string.kios_da
                                ),
                                mData.customerAddress ?: ""
                            )
                        )
                        // customerLogistic is turned into text with toString, so a null value
                        // would show as "null".
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_delivery_service",
                                    R.string.kios_ds
                                ),
                                mData.customerLogistic.toString(),
                                true
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_delivery_fee",
                                    R.string.kios_df
                                ),
                                AppUtils.getAmountWithConversion(
                                    mData.deliveryFee.toString(),
                                    mActivity
                                ), true
                            )
                        )
                        // Delivery discount must stay the last SIMCARD entry, because the row loop
                        // below renders the last SIMCARD row as a negative red amount.
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_delivery_discount",
                                    R.string.kios_dd
                                ),
                                AppUtils.getAmountWithConversion(
                                    mData.deliveryDiscount.toString(),
                                    mActivity
                                ), true
                            )
                        )
                    }

                    "PAKETDATA" -> {
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_data_pack_sales",
                                    R.string.kios_dps
                                ), mPackageName
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_im_number",
                                    R.string.im3number
                                ), mIMNumber,
                                "msisdn"
                            )
                        )
                    }

                    "ESIM" -> {
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_order_detail",
                                    R.string.kios_od
                                ), mSales,
                                true
                            )
                        )
                    }

                    "PULSA" -> {
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_balance_sales",
                                    R.string.kios_bs
                                ), mPackageName
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_im_number",
                                    R.string.im3number
                                ), mIMNumber,
                                "msisdn"
                            )
                        )
                    }

                    "TOPUP" -> {
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_myim_balance",
                                    R.string.kmb
                                ), mTransactionAmount
                            )
                        )
                        mOrderList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_history_detail_im_number",
                                    R.string.im3number
                                ), mIMNumber,
                                "msisdn"
                            )
                        )
                    }
                }
                // Index of the final order row, used only for the SIMCARD discount rule.
                val mOrderSize = mOrderList.size - 1

                mOrderList.forEachIndexed { index, data ->
                    val row = RowItemKiosHistoryDetailBinding.inflate(layoutInflater)
                    row.tvKey.text = data.key
                    row.tvValue.text = data.value
                    // extra is either a flag hiding the divider or a marker for the msisdn row
                    val isDivider = data.extra as? Boolean ?: false
                    // A Boolean extra gives an empty mark, and a String extra gives false for
                    // isDivider, so each row takes at most one of the two behaviours.
                    val mMark = data.extra as? String ?: ""
                    row.divider.visibility = if (isDivider) View.GONE else View.VISIBLE
                    // Case-insensitive and trimmed. The value is split on its newline: with two
                    // parts, the name stays in tvValue and the number moves to tvMsisdn in gray.
                    // The divider is always hidden for these rows.
                    if (mMark.trim().equals("msisdn", true)) {
                        val mList = data.value.split("\n")
                        if (mList.size > 1) {
                            row.tvValue.text = mList[0]
                            row.tvMsisdn.visibility = View.VISIBLE
                            row.tvMsisdn.text = mList[1]
                            row.tvMsisdn.setTextColor(
                                ContextCompat.getColor(
                                    row.tvMsisdn.context,
                                    R.color.gray12
                                )
                            )
                        }
                        row.divider.visibility = View.GONE
                    }

                    // Matches only the last row of a SIMCARD order; transactionType is compared
                    // ignoring case and a null type never matches.
                    if (mOrderSize == index &&
                        this@KiosHistoryDetailFragment.mKiosHistoryData?.transactionType
                            .equals(
                                "SIMCARD",
                                true
                            )
                    ) {
                        // A zero discount is shown as it is; any other amount gets a leading "-".
                        // Both are red, e.g. a 5000 discount shows "-" before its formatted
                        // amount.
                        row.tvValue.text = if (AppUtils.removeRp(data.value)
                                .equals("0", true)
                        ) {
                            data.value
                        } else {
                            "-" + data.value
                        }
                        row.tvValue.setTextColor(
                            ContextCompat.getColor(
                                mActivity,
                                R.color.pigment_red
                            )
                        )
                    }

                    llOrder.addView(row.root)
                    llOrder.visibility = View.VISIBLE
                }

                // The payment section always has the method row first, then for SIMCARD the final
                // delivery fee, then the kios price row.
                llPaymentDetail.removeAllViews()
                val mPaymentList = arrayListOf<KeyValueData>()
                // Non-TOPUP transactions show the kios balance label as the payment method, since
                // they were paid from that balance.
                var mPaymentValue = AppStrings.getInstance().getString(
                    mActivity,
                    "kios_history_detail_kios_myim3_balance",
                    R.string.kmb
                )
                // TOPUP shows the data's paymentMethod, or "" if it is null; the icon URL travels
                // in the row's extra.
                if (mData.transactionType.equals("TOPUP", true)) {
                    mPaymentValue = mData.paymentMethod ?: ""
                }
                mPaymentList.add(
                    KeyValueData(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "kios_history_detail_payment_method",
                            R.string.paymentmethod
                        ),
                        mPaymentValue,
                        mData.paymentIcon ?: ""
                    )
                )

                // Only SIMCARD adds the final delivery fee, which comes between the method and the
                // price.
                if (mData.transactionType.equals("SIMCARD", true)) {
                    mPaymentList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_final_delivery_fee",
                                R.string.kios_fdf
                            ),
                            AppUtils.getAmountWithConversion(
                                mData.finalDeliveryFee.toString(),
                                mActivity
                            )
                        )
                    )
                }

                // SIMCARD and ESIM price from packagePrice, or "0" when it is null; every other
                // type, including an unknown one, uses transactionAmount.
                if (!mData.transactionType.equals("SIMCARD", true) &&
                    !mData.transactionType.equals("ESIM", true)
                ) {
                    mPaymentList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_kios_price",
                                R.string.kios_kp
                            ),
                            AppUtils.getAmountWithConversion(
                                mData.transactionAmount.toString(),
                                mActivity
                            )
                        )
                    )
                } else {
                    mPaymentList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_kios_price",
                                R.string.kios_kp
                            ),
                            AppUtils.getAmountWithConversion(
                                mData.packagePrice ?: "0",
                                mActivity
                            )
                        )
                    )
                }

                // Icon width and height for the remote payment method image, 16 viewport units.
                val mKiosIconHeight = mJavaUtils.getSizeByViewport(16, mActivity)
                mPaymentList.forEachIndexed { index, data ->
                    val row = RowItemKiosHistoryDetailBinding.inflate(layoutInflater)
                    // Only the first row, the payment method, gets an icon.
                    if (index == 0) {
                        if (mData.transactionType.equals("TOPUP", true)) {
                            // The shimmer shows while the image loads; PaymentIconRequestListener
                            // hides it and shows or hides the image when the load ends.
                            row.sfIcon.visibility = View.VISIBLE
                            row.sfIcon.startShimmer()

                            row.ivPaymentMethodIcon.layoutParams.width = mKiosIconHeight
                            row.ivPaymentMethodIcon.layoutParams.height = mKiosIconHeight

                            // data.extra holds mData.paymentIcon, or "" when null; the row binding
                            // is handed to the listener so it can update that row.
                            AppImageUtils().loadImageResource(
                                mActivity,
                                row.ivPaymentMethodIcon,
                                data.extra.toString(),
                                PaymentIconRequestListener(row)
                            )
                        } else {
                            // Other types show the local kios icon at once, with no shimmer.
                            row.ivPaymentMethodIcon.run {
                                this.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        mActivity,
                                        R.drawable.ic_kios
                                    )
                                )
                                this.visibility = View.VISIBLE
                            }
                        }
                    }

                    row.tvKey.text = data.key
                    row.tvValue.text = data.value
                    // Set on every pass of the loop, always to the full transactionAmount whatever
                    // the row.
                    mBinding?.tvTotalAmount?.text = AppUtils.getAmountWithConversion(
                        mData.transactionAmount.toString(),
                        mActivity
                    )
                    llPaymentDetail.addView(row.root)
                    mBinding?.llPayment?.visibility = View.VISIBLE
                }

                // Cleared even for TOPUP, so that type always ends with no profit rows.
                llProfit.removeAllViews()
                // A null transactionType is not equal to "TOPUP", so the profit section is built
                // for it.
                if (!mData.transactionType.equals("TOPUP", true)) {
                    val mProfitList = arrayListOf<KeyValueData>()
                    mProfitList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_kios_selling_price",
                                R.string.kios_sp
                            ),
                            AppUtils.getAmountWithConversion(
                                mData.sellingPrice.toString(),
                                mActivity
                            )
                        )
                    )
                    this@KiosHistoryDetailFragment.mKiosHistoryData?.transactionProfit?.also { pf ->
                        if (pf.toDouble() != 0.0) {
                            mProfitList.add(
                                KeyValueData(
                                    AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_history_detail_kios_profit",
                                        R.string.kios_profit1
                                    ),
                                    AppUtils.getAmountWithConversion(
                                        pf.toDouble().toString(),
                                        mActivity
                                    )
                                )
                            )
                        }
                    }

                    // Rows after the first (the profit) are shown in green; no profit row has a
                    // divider.
                    mProfitList.forEachIndexed { index, data ->
                        val row = RowItemKiosHistoryDetailBinding.inflate(layoutInflater)
                        if (index != 0) {
                            row.tvValue.setTextColor(
                                ContextCompat.getColor(
                                    mActivity,
                                    R.color.green
                                )
                            )
                        }
                        row.tvKey.text = data.key
                        row.tvValue.text = data.value
                        row.divider.visibility = View.GONE
                        llProfit.addView(row.root)
                        llProfit.visibility = View.VISIBLE
                    }
                }

                // Only eSIM orders show the customer email section, with a single row and no
                // divider.
                if (mData.transactionType.equals("ESIM", true)) {
                    mBinding?.llEmail?.visibility = View.VISIBLE
                    mBinding?.llEmail?.removeAllViews()
                    val mEmailList = arrayListOf<KeyValueData>()
                    mEmailList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_history_detail_customer_email",
                                R.string.kios_ce
                            ), mData.customerEmail ?: ""
                        )
                    )

                    mEmailList.forEachIndexed { index, data ->
                        val row = RowItemKiosHistoryDetailBinding.inflate(layoutInflater)
                        row.tvKey.text = data.key
                        row.tvValue.text = data.value
                        row.divider.visibility = View.GONE
                        mBinding?.llEmail?.addView(row.root)
                    }
                }

            }
        }
    }

    /**
     * Paired with onPause: the top padding is removed while this screen is visible, since the
     * toolbar itself takes the status bar height as its top margin in onCreateView.
     */
    override fun onResume() {
        super.onResume()
        mActivity.removeTopPadding()
    }

    /**
     * Restores the activity's top padding for the next screen.
     */
    override fun onPause() {
        super.onPause()
        mActivity.setTopPadding()
    }

    /**
     * Builds an analytics event for this page. The module name is the transaction type, or ""
     * without data, and the property map carries transaction fields when data is present.
     */
    fun logEvent(
        aNextState: String = "", aEventName: String = "",
        aLabel: String = ""
    ) {
        var mProductType: String
        val mMap = JSONObject()
        // The property map is filled only when transaction data exists; otherwise the event is
        // sent with an empty map.
        mKiosHistoryData?.also { mData ->
            mProductType = mData.transactionType ?: ""
            mMap.put("kios_balance", mKiosBalance)
            mMap.put("transaction_type", mProductType)
            var mDate = mData.transactionDate ?: ""
            // Same parse as in bindKiosData but into DATE_FORMAT_6; a failed parse sends "".
            mData.format?.also {
                if (it.trim().isNotEmpty()) {
                    mDate = DateUtils().getParsedDate(
                        mData.transactionDate,
                        it,
                        DateUtils.DATE_FORMAT_6
                    ) ?: ""
                }
            }
            mMap.put("Purchase_date", mDate)
            // The order status sent is always "on delivery", whatever the transaction.
            mMap.put("Order_status", "on delivery")
            // With org.json, putting a null value removes the key, so a null msisdn or transaction
            // ID leaves that property out.
            mMap.put("SIM_number", mData.destinationMsisdn)
            mMap.put("Transaction_id", mData.transactionId)
        } ?: run {
            mProductType = ""
        }

        // aNextState and aLabel come from the caller; the page name is always mState.
        val mEvent = EventObject(
            aPageName = mState,
            aModuleName = mProductType,
            aEventName = aEventName,
            eventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        )
        mActivity.logEvent(mEvent, 2, mMap)
    }
}
