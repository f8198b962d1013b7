/*
 * Builds a bottom-sheet summary of a QRIS purchase: a language-specific note, a list of key/value
 * rows and an optional list of emergency-service rows. Callers create it with newInstance and call
 * setObject before the view is built, because onViewCreated reads the three fields once to inflate
 * every row. onStart opens the sheet fully. Row styling depends on the purchase object's
 * transType, offerType and activePeriod. Both header icons call closeDialog.
 */
package com.selvifen.dialogs

import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseActivity
import com.selvifen.datamodels.KeyValueData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.utils.CustomUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.QrisPurchaseSummaryDialogBinding
import com.ixranix.bimatri.databinding.RowItemEmergencyServiceCardBinding
import com.ixranix.bimatri.databinding.RowItemPaymentStatusCardBinding

class QrisPurchaseSummaryDialog : BaseBottomDialog() {

    lateinit var mBinding: QrisPurchaseSummaryDialogBinding

    var mKeyValueList: ArrayList<KeyValueData>? = null
    var mECKeyValueList: ArrayList<KeyValueData>? = null
    var mPurchaseObject: PurchaseObject? = null

    /**
     * Scoped to the host activity, so the QRIS note text comes from settings the activity already
     * holds.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    companion object {
        @JvmStatic
        fun newInstance(): QrisPurchaseSummaryDialog {
            return QrisPurchaseSummaryDialog()
        }
    }

    override fun onStart() {
        super.onStart()
        // The fragment's view sits inside the bottom-sheet container, so the behavior is looked up
        // on its parent. This is done in onStart, once the view is attached.
        val view: View = requireView()
        val parent: View = view.parent as View
        val bottomSheetBehavior: BottomSheetBehavior<*> = BottomSheetBehavior.from((parent) as View)
        // Expanding avoids a half-open sheet that would hide lower rows until the user drags.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is created, or it has no effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    /**
     * Only stores references. It must run before onViewCreated, since later calls do not rebuild
     * the rows.
     */
    fun setObject(
        mKeyValueList: ArrayList<KeyValueData>?,
        mECKeyValueList: ArrayList<KeyValueData>?,
        mPurchaseObject: PurchaseObject?
    ) {
        this.mKeyValueList = mKeyValueList
        this.mECKeyValueList = mECKeyValueList
        this.mPurchaseObject = mPurchaseObject
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        dialogSettings()

        mBinding = QrisPurchaseSummaryDialogBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assumes the context is a BaseActivity. The code is compared ignoring case, so "ID" also
        // picks the Indonesian note. If the settings object is null, the text becomes null.
        mBinding.tvMessage.text =
            if ((requireContext() as BaseActivity).langCode.equals("id", true))
                mSharedViewModel.availableSettingsObject?.QRIS_NOTE_ID
            else
                mSharedViewModel.availableSettingsObject?.QRIS_NOTE_EN

        mKeyValueList?.let {
            // Clears old rows so a rebuilt view does not show duplicates.
            mBinding.llItems.removeAllViews()
            var keyValueData: KeyValueData
            var rowView: RowItemPaymentStatusCardBinding
            // For an empty list, size is -1, so the range 0..-1 is empty and no rows are added.
            val size: Int = it.size-1
            for (i in 0..size) {
                keyValueData = it[i]
                rowView = RowItemPaymentStatusCardBinding.inflate(layoutInflater)

                // The first row has no divider and an 8dp top margin. Every later row gets a
                // divider and 12dp.
                rowView.divider.visibility = if (i == 0) View.GONE else View.VISIBLE
                val params: ViewGroup.MarginLayoutParams = rowView.tvKey.layoutParams as ViewGroup.MarginLayoutParams
                if (i == 0) {
                    params.setMargins(
                        0,
                        resources.getDimension(com.selvifen.common.R.dimen._8dp).toInt(),
                        0,
                        0)
                } else {
                    params.setMargins(
                        0,
                        resources.getDimension(com.selvifen.common.R.dimen._12dp).toInt(),
                        0,
                        0)
                }

                rowView.tvKey.text = keyValueData.key
                rowView.tvValue.text = keyValueData.value

                rowView.tvKey.maxWidth = resources.getDimension(com.selvifen.common.R.dimen._100dp).toInt()
                rowView.tvValue.maxWidth = resources.getDimension(com.selvifen.common.R.dimen._120dp).toInt()

                // The key is matched against the localized "total" string, so bolding only happens
                // when the row's key was built with the same locale.
                if (keyValueData.key == context?.getString(R.string.total)) {
                    // A null purchase object or null field makes equals return false, so the row
                    // stays normal weight.
                    if (mPurchaseObject?.transType.equals("selltopup") || mPurchaseObject?.offerType.equals("p2ptopupmobo")) {
                        rowView.tvKey.setTypeface(null, Typeface.BOLD);
                        rowView.tvValue.setTypeface(null, Typeface.BOLD);
                    } else if (mPurchaseObject?.offerType.equals("KIOSPULSA")) {
                        rowView.tvKey.setTypeface(null, Typeface.BOLD);
                        rowView.tvValue.setTypeface(null, Typeface.BOLD);
                    }
                }

                // A non-null extra marks a payment-method row. For example, the value "A\nB" shows
                // "A" as the value and "B" in the second line, while "A\n" yields an empty second
                // part and hides it.
                if (keyValueData.extra != null) {
                    rowView.ivPaymentMethodIcon.visibility = View.VISIBLE
                    val mValues: Array<String> = keyValueData.value.split("\n").toTypedArray()
                    rowView.tvValue.text = mValues[0]
                    if (mValues.size > 1) {
                        rowView.tvMsisdn.text = mValues[1]
                        rowView.tvMsisdn.visibility = if (mValues[1].isNotEmpty()) View.VISIBLE else View.GONE
                    } else {
                        rowView.tvMsisdn.visibility = View.GONE
                    }
                    context?.let { mContext ->
                        CustomUtils(mContext).setPaymentImage(keyValueData.extra, rowView.ivPaymentMethodIcon)
                    }
                }
                // Shows activePeriod under the reload-amount row in gray. This replaces any second
                // line set from the extra split above.
                mPurchaseObject?.let { purchaseObject ->
                    if (purchaseObject.activePeriod != null) {
                        if (it.isNotEmpty()) {
                            if (keyValueData.key.equals(context?.getString(R.string.reloadamount), true)) {
                                rowView.tvMsisdn.text = purchaseObject.activePeriod
                                rowView.tvMsisdn.visibility = View.VISIBLE
                                context?.let { ctx ->
                                    rowView.tvMsisdn.setTextColor(
                                        ContextCompat.getColor(ctx, R.color.gray12)
                                    )
                                }
                            }
                        }
                    }
                }
                // Rows are appended in list order.
                mBinding.llItems.addView(rowView.root)
            }
        }
        mECKeyValueList?.let {
            // The section is hidden for an empty list. A null list leaves its visibility as the
            // layout defines it.
            mBinding.ecLayoutDetails.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
            var keyValueData: KeyValueData
            var rowView: RowItemEmergencyServiceCardBinding
            mBinding.ecllItems.removeAllViews()
            for (i in it.indices) {
                keyValueData = it[i]
                rowView = RowItemEmergencyServiceCardBinding.inflate(layoutInflater)
                rowView.tvKey.text = keyValueData.key
                rowView.tvValue.text = keyValueData.value
                mBinding.ecllItems.addView(rowView.root)
            }
        }

        // Both icons only close the dialog.
        mBinding.ivClose.setOnClickListener {
            closeDialog()
        }

        mBinding.ivOk.setOnClickListener {
            closeDialog()
        }
    }
}
