/*
 * Shows a bottom-sheet dialog with the details of a voucher passed in its arguments bundle, and
 * reports the user's choice through an IDialogCallbacks listener. Callers build it with
 * newInstance, then set the request id, the listener and the shared view model before it is shown;
 * the view model supplies the days-left threshold read in onViewCreated. onCreateView wires the
 * close and use buttons, onViewCreated reads the voucher and the terms text from the bundle and
 * fills the views, and onStart opens the sheet fully. Both buttons hand the request id back, and
 * the analytics events carry the voucher's name, validity and code.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.modules.rewards.activevouchers.VoucherDetail
import com.selvifen.utils.DateUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPlatinumVoucherDetailsBinding
import org.json.JSONObject

class PlatinumVoucherDetailsDialog : BaseBottomDialog() {
    private lateinit var mBinding: DialogPlatinumVoucherDetailsBinding

    private var mSharedViewModel: SharedViewModel? = null
    private var mCallbacks: IDialogCallbacks? = null
    private var mVoucherDetail: VoucherDetail? = null
    /**
     * Stays -1 until setRequestId is called, and is passed back unchanged in every callback.
     */
    private var mRequestId = -1

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setSharedViewModel(mSharedViewModels: SharedViewModel) {
        mSharedViewModel = mSharedViewModels
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onStart() {
        super.onStart()
        // The sheet container is the parent of this fragment's root view, which exists by onStart,
        // so the behavior can be found and set to fully expanded there.
        val dialog = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogPlatinumVoucherDetailsBinding.inflate(inflater, container, false)

        // Closing reports onCancel with no payload, then dismisses.
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.ivClose) {
            mCallbacks?.onCancel(mRequestId, null)
            closeDialog()
        }
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.btnUseVoucher) {
            // mVoucherDetail is assigned only in onViewCreated, so the listener receives null if
            // the bundle had no "voucherDetail".
            mCallbacks?.onOK(mRequestId, mVoucherDetail)
            closeDialog()
            val playEvent = EventObject().apply {
                event = "click_btn_primary"
                eventProperties = EventProperties().apply {
                    searchValue = "Use Voucher"
                }
                pageName = "Bill payment"
                // Inside apply, this is the EventObject being built, so that event is what
                // logDialogEvent receives along with the promo data.
                val promoData = mVoucherDetail?.let { getPromoData(it) }
                (requireActivity() as BaseActivity).logDialogEvent(this, 2, promoData)
            }
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable overload exists only from API 33, so older versions use the
        // untyped call.
        mVoucherDetail =
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
                "voucherDetail", VoucherDetail::class.java
            )
            else arguments?.getParcelable("voucherDetail")

        val disclaimerText = arguments?.getString("tnc", "")

        mVoucherDetail?.let {
            mBinding.tvTitle.text = it.voucherTitle
            mBinding.tvShortDesc.text = it.description

            val validityDays = DateUtils().getPackValidDaysCount(it.endDate, "00:00:00")
            // The threshold falls back to "7" when the view model or the setting is null; parseInt
            // throws NumberFormatException on a non-numeric setting.
            val packExpireDate = mSharedViewModel?.getAvailableSettingsObject()?.PLATINUM_REFERRAL_VOUCHER_VALIDITY?:"7"
            val validity = Integer.parseInt(packExpireDate)

            // The days-left label is shown only when fewer days remain than the configured threshold
            if (validityDays < validity) {
                mBinding.tvDayLeft.visibility = View.VISIBLE
                // For example, 3 days left with a threshold of 7 shows the label filled with "3",
                // while 7 or more days hides it.
                mBinding.tvDayLeft.text = requireContext().resources.getString(
                    com.selvifen.controls.R.string.eid, validityDays.toString()
                )
            } else {
                mBinding.tvDayLeft.visibility = View.GONE
            }

            // Both dates are parsed with DATE_FORMAT_24; the start date is shown with
            // DATE_FORMAT_37 and the end date with DATE_FORMAT_15, joined by " - ".
            mBinding.tvValidity.text = "${
                DateUtils().formatDate(
                    it.startDate, DateUtils.DATE_FORMAT_24, DateUtils.DATE_FORMAT_37
                )
            } - ${
                DateUtils().formatDate(
                    it.endDate, DateUtils.DATE_FORMAT_24, DateUtils.DATE_FORMAT_15
                )
            }"
        }
        // A missing or empty "tnc" value leaves the header hidden and the terms text as the layout
        // set it.
        disclaimerText?.let {
            if (it.isNotEmpty()) {
                mBinding.tvHeader.visibility = View.VISIBLE

                // The HTML is parsed and then flattened with toString, so styling and links are
                // dropped and only plain text is shown.
                mBinding.tvDetailsTermsText.text =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        HtmlCompat.fromHtml(
                            it, HtmlCompat.FROM_HTML_MODE_COMPACT
                        ).toString()
                    } else {
                        Html.fromHtml(it).toString()
                    }
            }
        }

        logEvent("popupview")
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?) = PlatinumVoucherDetailsDialog().apply {
            // The bundle is read for a "voucherDetail" parcelable and an optional "tnc" string.
            arguments = bundle
        }
    }

    /**
     * Here endDate is parsed with a literal yyyy-MM-dd pattern rather than the DateUtils constant
     * used for the on-screen validity.
     */
    private fun getPromoData(item: VoucherDetail): JSONObject {
        val promoData = JSONObject()
        promoData.put("Voucher name", item.voucherTitle)
        promoData.put(
            "Validity", DateUtils().formatDate(
                item.endDate, "yyyy-MM-dd", "dd MMMM yyy"
            )
        )
        promoData.put("Vouchercode", item.voucherCode)
        return promoData
    }

    /**
     * Called for the "popupview" event once the views are filled; the defaults leave nextState and
     * searchValue empty.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val playEvent = EventObject().apply {
            event = aEventName
            eventProperties = EventProperties().apply {
                nextState = aNextState
                searchValue = aLabel
            }
            val promoData = mVoucherDetail?.let { getPromoData(it) }
            (requireActivity() as BaseActivity).logDialogEvent(this, 2, promoData)
        }
    }
}
