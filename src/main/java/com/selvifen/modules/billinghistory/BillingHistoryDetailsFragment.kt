/*
 * Shows the details of one invoice passed in the fragment arguments under "detail": a title, date,
 * amount, a status badge, a list of key/value rows and buttons to retry payment or download the
 * bill. onViewCreated reads the invoice and fills every view from it. It picks a status-dependent
 * background drawable that onResume applies later, and it builds the row list that
 * setPaymentDetails inflates into the container. onResume removes the activity's top padding and
 * onPause restores it, while the toolbar gets its own status-bar margin in onCreateView. Clicks
 * and the screen view are logged with mState as the category.
 */
package com.selvifen.modules.billinghistory

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.extensions.visible
import com.selvifen.modules.billinghistory.model.InvoicesList
import com.selvifen.utils.AppUtils
import com.selvifen.utils.CustomUtils
import com.selvifen.utils.DateUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBillingHistoryDetailsBinding
import com.ixranix.bimatri.databinding.RowTransactionHistoryDetailsBinding
import com.ixranix.dynamicstrings.AppStrings

class BillingHistoryDetailsFragment : BaseFragment() {
    lateinit var binding: FragmentBillingHistoryDetailsBinding
    /**
     * The invoice read from the arguments; the download click reads it at click time, so it must
     * stay set after onViewCreated.
     */
    var billData: InvoicesList? = null
    var pdfUrl: String? = null
    /**
     * Drawable id chosen by the status branch in onViewCreated and applied in onResume; it stays 0
     * when no invoice argument arrives.
     */
    var aPageBackgroundImage = 0
    var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    /**
     * Default event category, replaced in onCreate by whatever the activity's getState returns for
     * it.
     */
    var mState = "billing details"

    override fun onResume() {
        super.onResume()
        // Runs after onViewCreated on first display, so the drawable picked there is already set.
        setBGImage(aPageBackgroundImage)
        getMActivity().removeTopPadding()
    }

    override fun onPause() {
        super.onPause()
        // Undoes removeTopPadding from onResume, so the padding is only gone while this screen is
        // in front.
        getMActivity().setTopPadding()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every logEvent call in this class, and the click logging through mActivity, uses this
        // value as the category.
        mState = getMActivity().getState(mState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBillingHistoryDetailsBinding.inflate(layoutInflater)
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, "-1",
            -1, "", true
        )
        // The activity's top padding is removed while this screen shows, so the toolbar is pushed
        // down by the status bar height instead.
        val toolbar = binding.incToolbar.root
        val params = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = getMActivity().mStatusBarHeight
        toolbar.layoutParams = params
        binding.incToolbar.toolbarTitle.text = resources.getString(R.string.billing_details)
        binding.incToolbar.ivBack.setOnClickListener {
            mActivity.back()
        }
        return binding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 and up use the typed getParcelable; older versions use the untyped call with a
        // nullable cast. A missing argument yields null, and then none of the views below are
        // filled.
        val data =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                arguments?.getParcelable("detail", InvoicesList::class.java)
            else arguments?.getParcelable("detail") as InvoicesList?
        billData = data
        data?.let {
            val dataList: ArrayList<KeyValueData> = ArrayList()
            logEvent("screenview", aAny = billData)
            pdfUrl = data.downloadBill
            // Title joins the localized bill label with the invoice date, reformatted from
            // DATE_FORMAT_6 to DATE_FORMAT_27.
            binding.tvBillName.text = mContext.getString(
                R.string.two_replacements,
                AppStrings.getInstance().getString(mContext, "bill_payment1", R.string.bill_payment1),
                DateUtils().getParsedDateBasesOnLanguage(
                    data.invoiceDate, DateUtils.DATE_FORMAT_6, DateUtils.DATE_FORMAT_27
                ).toString()
            )
            try {
                binding.tvDate.text = data.billDate
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
            binding.tvPrice.text =
                AppUtils.getAmountWithConversion(data.amount, mContext)
            // Credit invoices replace the bill date with the invoice date, show the credit label
            // and colour the price green.
            if (data.isCredit) {
                binding.tvDate.text = data.invoiceDate
                binding.tvCreditLabel.text = mContext.resources.getString(R.string.credit)
                binding.tvCreditLabel.visible()
                binding.tvPrice.setTextColor(ContextCompat.getColor(mContext, R.color.green))
            }
            // Rows are shown in the order added: transaction id, due date, payment method (only in
            // the paid branches), then bill amount. For example, status "2" gives three rows, and
            // status "0" with a payment method gives four.
            dataList.add(
                KeyValueData(
                    resources.getString(R.string.transactionid), data.invoiceNumber, ""
                )
            )
            // The due date is reformatted from DATE_FORMAT_3 to DATE_FORMAT_6.
            dataList.add(
                KeyValueData(
                    resources.getString(R.string.due_date_payment), DateUtils().getParsedDate(
                        data.dueDate, DateUtils.DATE_FORMAT_3, DateUtils.DATE_FORMAT_6
                    ).toString(), ""
                )
            )
            binding.tvTotalValue.text =
                AppUtils.getAmountWithConversion(data.amount, mContext)
            // set status text color and background
            when (data.status) {
                "0" -> {
                    handleDateVisibility(View.VISIBLE)
                    aPageBackgroundImage = R.drawable.bg_green_gradient_background
                    binding.tvStatus.text =
                        AppStrings.getInstance().getString(mContext, "paid", R.string.paid)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    // SRC_ATOP tints the badge's existing background shape with the colour while
                    // keeping its outline.
                    binding.tvStatus.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.light_green),
                            BlendModeCompat.SRC_ATOP
                        )
                    // An empty payment method adds no row; data.icon goes into the row's extra
                    // slot for setPaymentImage.
                    if (data.paymentMethod.isNotEmpty()) dataList.add(
                        KeyValueData(
                            resources.getString(R.string.paymentmethod),
                            data.paymentMethod,
                            data.icon
                        )
                    )
                    binding.btnSeeBillStatement.text =
                        AppStrings.getInstance().getString(
                            mContext,
                            "download_bill_statement",
                            R.string.download_bill_statement
                        )

                }

                "2" -> {
                    aPageBackgroundImage = R.drawable.bg_red_gradient_background
                    binding.tvStatus.text = AppStrings.getInstance().getString(
                        mContext,
                        "overdue",
                        R.string.overdue
                    )
                    // The overdue branch hides the date even when the credit block above set it.
                    binding.tvDate.visibility = View.GONE
                    handleDateVisibility(View.GONE)
                    binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                    binding.tvStatus.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.light_red),
                            BlendModeCompat.SRC_ATOP
                        )
                    binding.btnRetry.visibility = View.VISIBLE
                    // Retry logs a primary click with the button's current text, then opens the
                    // deep link object built from "BILLREADY".
                    binding.btnRetry.setOnClickListener {
                        mActivity.logEvent(
                            mState,
                            "click_btn_primary",
                            "",
                            binding.btnRetry.text.toString(),
                            2
                        )
                        DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject("BILLREADY"))
                    }
                    binding.btnSeeBillStatement.setTextColor(
                        ContextCompat.getColor(
                            mContext,
                            R.color.red
                        )
                    )
                    binding.btnSeeBillStatement.text =
                        AppStrings.getInstance().getString(
                            mContext,
                            "download_bill_statement",
                            R.string.download_bill_statement
                        )
                    binding.btnSeeBillStatement.setIconTintResource(R.color.red)
                    // Only the overdue branch recolours the download button; the other branches
                    // keep its layout styling.
                    binding.btnSeeBillStatement.setBackgroundTintList(
                        ColorStateList.valueOf(
                            ContextCompat.getColor(mContext, R.color.orange)
                        )
                    )

                }

                else -> {
                    handleDateVisibility(View.VISIBLE)
                    aPageBackgroundImage = R.drawable.bg_green_gradient_background
                    binding.tvStatus.text = AppStrings.getInstance().getString(
                        mContext,
                        "paid",
                        R.string.paid
                    )
                    binding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    binding.tvStatus.background.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(mContext, R.color.light_green),
                            BlendModeCompat.SRC_ATOP
                        )
                    if (data.paymentMethod.isNotEmpty()) dataList.add(
                        KeyValueData(
                            resources.getString(R.string.paymentmethod),
                            data.paymentMethod,
                            data.icon
                        )
                    )
                    binding.btnSeeBillStatement.text =
                        AppStrings.getInstance().getString(
                            mContext,
                            "download_bill_statement",
                            R.string.download_bill_statement
                        )

                }
            }
            dataList.add(
                KeyValueData(
                    resources.getString(R.string.billamount),
                    AppUtils.getAmountWithConversion(data.amount, mContext),
                    ""
                )
            )
            // Called once per view creation; rows are appended to the container of the newly
            // inflated binding.
            setPaymentDetails(dataList)
            binding.btnSeeBillStatement.setOnClickListener {
                mActivity.logEvent(
                    mState,
                    "click_btn",
                    "billing statement page",
                    binding.btnSeeBillStatement.text.toString(),
                    2
                )
                // Both outcomes call downloadTheBill with the stored invoice. The cast requires
                // the host activity to be MainActivity; any other host throws ClassCastException
                // on click.
                if (shouldAskPermission()) {
                    billData?.let { invoiceData ->
                        (mActivity as MainActivity).downloadTheBill(
                            invoiceData
                        )
                    }

                } else {
                    billData?.let { invoiceData ->
                        (mActivity as MainActivity).downloadTheBill(
                            invoiceData
                        )
                    }
                }
            }
            // The listener is attached either way, but the button is only reachable when the
            // invoice reports a generated invoice.
            if (data.isInvoiceGenerated) {
                binding.btnSeeBillStatement.visibility = View.VISIBLE
            } else {
                binding.btnSeeBillStatement.visibility = View.GONE
            }
        }

    }


    private fun handleDateVisibility(visibilityStatus: Int) {

    }


    /**
     * Each KeyValueData becomes one inflated row appended to tvPaymentDetails in list order, with
     * its separator view hidden. Only a null extra skips the icon call; the rows built above with
     * an empty string still pass the null check and reach setPaymentImage.
     */
    private fun setPaymentDetails(key: java.util.ArrayList<KeyValueData>) {
        for (data in key) {
            // Inflated without a parent, so addView below supplies the layout parameters from the
            // container.
            val detailsBinding = RowTransactionHistoryDetailsBinding.inflate(layoutInflater)
            detailsBinding.view.visibility = View.GONE
            detailsBinding.tvKey.text = data.key
            detailsBinding.tvValue.text = data.value
            data.extra?.let {
                CustomUtils(mActivity).setPaymentImage(
                    it, detailsBinding.ivIcon as AppCompatImageView
                )
            }
            binding.tvPaymentDetails.addView(detailsBinding.root)
        }
    }

    /**
     * True on API 23 and above.
     */
    private fun shouldAskPermission(): Boolean {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    }

    private fun setBGImage(resDrawable: Int) {
        binding.ivMainBillHistory.setImageResource(resDrawable)
    }

    /**
     * Wraps the arguments into an EventObject under mState and forwards it with the level 2 and
     * the optional payload. The screen view passes the invoice as that payload; the other fields
     * default to empty strings.
     */
    fun logEvent(
        aEventName: String = "",
        aNextState: String = "",
        aLabel: String = "",
        aSubCategory: String = "",
        aAny: Any? = null
    ) {
        var properties = EventProperties(nextState = aNextState, label = aLabel)
        var eventObject = EventObject(
            category = mState,
            event = aEventName,
            subCategory = aSubCategory,
            eventProperties = properties
        )
        mActivity.logEvent(eventObject, 2, aAny)
    }

}
