/*
 * Shows a transaction's details in a bottom sheet, as up to three outlined cards of key/value rows
 * for the transaction, package and payment groups. newInstance copies the three groups from a map
 * into the arguments bundle, and onCreateView reads them back and inflates the layout.
 * onViewCreated then builds one card per non-empty group and one row per entry, and bindRow and
 * setTransactionKeyValueData fill each row. The host must call setActivity before the view is
 * created: without it, onViewCreated builds nothing and logEvent records nothing.
 */
package com.selvifen.dialogs

import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.base.BaseActivity
import com.selvifen.common.AppFonts
import com.selvifen.controls.CustomTextView
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogTransactionDetailBinding
import com.ixranix.bimatri.databinding.TransactionDetailItemBinding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

class TransactionDetailDialog : BaseBottomDialog() {

    /**
     * Stays null until setActivity is called, and every view-building and logging path checks it
     * first.
     */
    private var mActivity: BaseActivity? = null
    private var mBinding: DialogTransactionDetailBinding? = null
    var mCallbacks: IDialogCallbacks? = null
    /**
     * Filled from the arguments in onCreateView, so the rows can be rebuilt from the bundle
     * whenever the view is recreated.
     */
    private var transactionRows: List<KeyValueData> = emptyList()
    private var packageRows: List<KeyValueData> = emptyList()
    private var paymentRows: List<KeyValueData> = emptyList()
    /**
     * Passed unchanged with every dialog event that logEvent sends.
     */
    private var aAdditionalParamObject: JSONObject? = null

    private var mJavaUtils: JavaUtils = JavaUtils()

    companion object {
        const val ARG_TRANSACTION = "txn_group_transaction"
        const val ARG_PACKAGE = "txn_group_package"
        const val ARG_PAYMENT = "txn_group_payment"
        const val GROUP_TRANSACTION = "Transaction"
        const val GROUP_PACKAGE = "Package"
        const val GROUP_PAYMENT = "Payment"

        // A group missing from the map is stored as an empty list, and onViewCreated skips empty
        // groups, so that group gets no card; map keys other than the three group names are
        // ignored.
        @JvmStatic
        fun newInstance(aTransactionList: Map<String, List<KeyValueData>>): TransactionDetailDialog {
            val dialog = TransactionDetailDialog()
            val args = Bundle().apply {
                putParcelableArrayList(
                    ARG_TRANSACTION,
                    ArrayList(aTransactionList[GROUP_TRANSACTION] ?: emptyList())
                )
                putParcelableArrayList(
                    ARG_PACKAGE,
                    ArrayList(aTransactionList[GROUP_PACKAGE] ?: emptyList())
                )
                putParcelableArrayList(
                    ARG_PAYMENT,
                    ArrayList(aTransactionList[GROUP_PAYMENT] ?: emptyList())
                )
            }
            dialog.arguments = args
            return dialog
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    override fun onStart() {
        super.onStart()
        // The view's parent is the bottom-sheet container, so this opens the sheet fully expanded
        // rather than at its collapsed height.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialogSettings()

        // requireArguments throws if the dialog was not created with newInstance or otherwise
        // given arguments.
        transactionRows = readParcelableList(ARG_TRANSACTION)
        packageRows = readParcelableList(ARG_PACKAGE)
        paymentRows = readParcelableList(ARG_PAYMENT)


        // Inflated without a parent; the root is returned as the dialog's content view.
        mBinding = DialogTransactionDetailBinding.inflate(layoutInflater)
        return mBinding?.root
    }

    /**
     * API 33 and later use the typed overload, and older versions use the deprecated untyped one;
     * a missing key gives an empty list either way.
     */
    private fun readParcelableList(argKey: String): List<KeyValueData> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireArguments().getParcelableArrayList(argKey, KeyValueData::class.java).orEmpty()
        } else {
            @Suppress("DEPRECATION")
            requireArguments().getParcelableArrayList<KeyValueData>(argKey).orEmpty()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity or a binding, the title, close button and rows are all left unset.
        val activity = mActivity ?: return
        val binding = mBinding ?: return

        binding.tvTitle.text = AppStrings.getInstance().getString(
            activity,
            "transaction_detail_title",
            R.string.transactiondetails
        )
        // The event label is the resolved title text, so it follows whatever AppStrings returned.
        logEvent("popupview", aLabel = binding.tvTitle.text.toString())

        binding.ivClose.setOnClickListener {
            logEvent("click_close", aLabel = "close")
            closeDialog()
        }

        // Clears earlier children so that running this again does not duplicate the cards.
        binding.llTransactionRows.removeAllViews()
        val inflater = LayoutInflater.from(activity)
        val paddingSmall = mJavaUtils.getSizeByViewport(6, activity)
        val paddingLarger = mJavaUtils.getSizeByViewport(12, activity)
        // False until the first card is added, so only the second and later cards get a top
        // margin; for example, with an empty transaction group, the package card has no margin and
        // the payment card gets paddingLarger.
        var allSeparator = false
        for (rows in listOf(transactionRows, packageRows, paymentRows)) {
            if (rows.isEmpty()) continue
            val containerCard = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).also {
                    if (allSeparator) {
                        it.topMargin = paddingLarger
                    }
                }
                background = ContextCompat.getDrawable(
                    activity,
                    R.drawable.bg_outline_gray_solid_white
                )
            }

            // Each row gets paddingLarger on the card's outer edges and paddingSmall between rows;
            // with three rows, row 0 is large/small top/bottom, row 1 is small/small and row 2 is
            // small/large, while a lone row gets large on all sides.
            rows.forEachIndexed { index, row ->
                val item = TransactionDetailItemBinding.inflate(inflater, containerCard, false)
                if (rows.size > 1) {
                    when (index) {
                        0 -> item.clTransaction.setPadding(
                            paddingLarger,
                            paddingLarger,
                            paddingLarger,
                            paddingSmall
                        )

                        rows.lastIndex -> item.clTransaction.setPadding(
                            paddingLarger,
                            paddingSmall,
                            paddingLarger,
                            paddingLarger
                        )

                        else -> item.clTransaction.setPadding(
                            paddingLarger,
                            paddingSmall,
                            paddingLarger,
                            paddingSmall
                        )
                    }
                } else {
                    item.clTransaction.setPadding(
                        paddingLarger,
                        paddingLarger,
                        paddingLarger,
                        paddingLarger
                    )
                }
                // A width of 0 means match-constraint, which lets the percent take effect: the key
                // column takes 40% of the row and the value column the other 60%.
                val params = item.clTransLeft.layoutParams as ConstraintLayout.LayoutParams
                params.matchConstraintPercentWidth = .4f
                params.width = 0
                item.clTransLeft.layoutParams = params

                val bankValueParams =
                    item.clTransLeft.layoutParams as ConstraintLayout.LayoutParams
                bankValueParams.bottomToBottom = item.clTransLeft.id
                item.clTransLeft.requestLayout()

                val paramsRight = item.clTransRight.layoutParams as ConstraintLayout.LayoutParams
                paramsRight.matchConstraintPercentWidth = .6f
                paramsRight.width = 0
                item.clTransRight.layoutParams = paramsRight

                bindRow(activity, item, row)
                // Only the last row of each card hides its divider, so dividers appear only
                // between rows.
                item.viewDivider.visibility = if (index == rows.size - 1) View.GONE else View.VISIBLE
                containerCard.addView(item.root)
            }

            // The next card added after this one gets the top margin.
            binding.llTransactionRows.addView(containerCard)
            allSeparator = true
        }
    }

    /**
     * Here row is the inflated item binding and item is the data entry. The optional views start
     * hidden, and only the entry's extras can show them.
     */
    private fun bindRow(
        activity: BaseActivity,
        row: TransactionDetailItemBinding,
        item: KeyValueData
    ) {
        setTransactionKeyValueData(activity, row.tvKey, item)
        setTransactionKeyValueData(activity, row.tvValue, item, true)
        row.tvValue2.visibility = View.GONE
        row.tvUserDetail.visibility = View.GONE
        row.sfIcon.visibility = View.GONE
        row.ivPM.visibility = View.GONE

        (item.extra as JSONObject?)?.let { aExtrasObject ->
            val aTDPIcon = aExtrasObject.optString("aTDPIcon", "")
            // A blank or whitespace-only icon value becomes empty, so no image is requested for
            // it.
            val pdpImageUrl = aTDPIcon.takeIf { it.trim().isNotEmpty() }.orEmpty()
            val aTDMsisdn = aExtrasObject.optString("aTDMsisdn", "")
            // tvValue2 is shown only when aTDMsisdn holds non-blank text, using font 1 and a gray
            // color.
            val aTDMsisdnValue = aTDMsisdn.takeIf { it.trim().isNotEmpty() }
            aTDMsisdnValue?.let {
                row.tvValue2.text = it
                row.tvValue2.visibility = if (it.trim().isNotEmpty()) View.VISIBLE else View.GONE
                row.tvValue2.typeface =
                    AppFonts.getInstance(activity).getTypeface(1)
                row.tvValue2.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        R.color.color_AAAAAA
                    )
                )
            }
            // The shimmer shows while the image loads, and ivPM stays hidden until the listener
            // reports a result.
            if (pdpImageUrl.trim().isNotEmpty()) {
                row.sfIcon.startShimmer()
                row.sfIcon.visibility = View.VISIBLE
                val imageUtils = AppImageUtils()
                imageUtils.loadImageResource(
                    activity,
                    row.ivPM,
                    pdpImageUrl,
                    object : RequestListener<Drawable> {
                        // On failure the shimmer stops but stays visible and the image stays
                        // hidden. Returning false lets Glide go on with its default failure
                        // handling for the target.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            row.sfIcon.stopShimmer()
                            row.ivPM.visibility = View.GONE
                            return false
                        }

                        // On success the shimmer is swapped for the loaded image. Returning false
                        // lets Glide put the drawable into ivPM itself.
                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            row.sfIcon.stopShimmer()
                            row.sfIcon.visibility = View.GONE
                            row.ivPM.visibility = View.VISIBLE
                            return false
                        }

                    }
                )
            }
        }
    }

    /**
     * Must be called before the view is created, because onViewCreated and logEvent both depend on
     * this activity.
     */
    fun setActivity(aActivity: BaseActivity) {
        this.mActivity = aActivity
    }

    fun setAdditionalParamObject(aObject: JSONObject?) {
        this.aAdditionalParamObject = aObject
    }

    /**
     * Every event is filed under "PaymentStatus" with the given name, next state and label; when
     * no activity is set, the call does nothing.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val aEventObject = EventObject(
            "PaymentStatus",
            aEventName = aEventName,
            aEventProperties = EventProperties(aNextState = aNextState, aLabel = aLabel)
        )
        mActivity?.logDialogEvent(aEventObject, 2, aAdditionalParamObject)
    }

    /**
     * Sets the defaults first: keys in gray89 and values in black1, both in font 1. The extras can
     * then override these, and the same extras apply to both the key and the value of a row. A
     * blank value hides its text view, while a key always stays visible.
     */
    private fun setTransactionKeyValueData(activity: BaseActivity, aTextView: CustomTextView, aKeyValueData: KeyValueData, isValue: Boolean = false) {
        aTextView.text = if (isValue) aKeyValueData.value else aKeyValueData.key
        aTextView.visibility = if (isValue && aKeyValueData.value.trim().isEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        aTextView.setTextColor(ContextCompat.getColor(activity, if (isValue) R.color.black1 else R.color.gray89))
        aTextView.typeface = AppFonts.getInstance(activity).getTypeface(1)
        aKeyValueData.extra?.let { aExtra ->
            val aExtrasObject = aExtra as JSONObject
            // A missing aTDFontId and a value of -1 both keep font 1; for example, {"aTDFontId":3}
            // switches to font 3.
            val aTDFontId = aExtrasObject.optInt("aTDFontId", -1)
            if (aExtrasObject.has("aTDFontId") && aTDFontId != -1) {
                aTextView.typeface = AppFonts.getInstance(activity).getTypeface(aTDFontId)
            }
            if (aExtrasObject.has("aTDTextColor")) {
                // The value is used directly as a color int, and getInt throws if it cannot be
                // read as an int.
                aTextView.setTextColor(aExtrasObject.getInt("aTDTextColor"))
            }
        }
    }
}
