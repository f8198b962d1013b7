/*
 * Confirms a switch from the user's current package to a newly selected one in a bottom sheet. The
 * caller injects the context, listener, request id and both packages through setters before the
 * view is created. onViewCreated fills one card per package that is present and sets the note. The
 * OK and Cancel buttons dismiss the sheet and then pass mRequestId to onOK or onCancel, while the
 * close icon only closes. Card and note text render only when mContext was supplied, and the cards
 * require it to be a MainActivity. Every logged event carries mSelectedPack.
 */
package com.selvifen.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.MainActivity
import com.selvifen.base.BaseActivity
import com.selvifen.controls.CustomListCardLayout
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPurchaseConfirmationBinding
import com.ixranix.dynamicstrings.AppStrings
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class UpgradeDowngradeDialog : BaseBottomDialog() {
    private var mContext: Context? = null
    private lateinit var mBinding: DialogPurchaseConfirmationBinding
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Stays -1 until setRequestId runs, and this is the value the callbacks receive.
     */
    private var mRequestId: Int = -1
    private var mUserType: String = ""
    private var mCurrentPack: CommercialPackage? = null
    private var mSelectedPack: CommercialPackage? = null

    companion object {
        @JvmStatic
        fun newInstance(): UpgradeDowngradeDialog {
            return UpgradeDowngradeDialog()
        }
    }

    fun setContext(context: Context) {
        this.mContext = context
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        this.mCallbacks = aCallbacks
    }

    fun setCurrentPack(obj : CommercialPackage?){
        this.mCurrentPack = obj
    }

    fun setSelectedPack(obj : CommercialPackage?){
        this.mSelectedPack = obj
    }

    fun setUserType(aUserType: String) {
        mUserType = aUserType
    }

    override fun onStart() {
        super.onStart()
        val parent = requireView().parent as View
        val behavior = BottomSheetBehavior.from(parent)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        // Inflating against container without attaching keeps the root's layout params while
        // letting the fragment attach the view itself.
        mBinding = DialogPurchaseConfirmationBinding.inflate(inflater, container, false)
        logEvent("popupview")
        return mBinding.root
    }

    fun setRequestId(requestId: Int) {
        this.mRequestId = requestId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.ivClose.setOnClickListener {
            logEvent("click_close")
            closeDialog()
        }

        mBinding.btnOk.setOnClickListener {
            logEvent("click_btn_primary", "payment process flow", mBinding.btnOk.text.toString())
            // The sheet is dismissed before the callback fires, so the listener runs after this
            // dialog is gone and receives only the request id with a null payload.
            dismiss()
            mCallbacks?.onOK(mRequestId, null)
        }

        mBinding.btnCancel.setOnClickListener {
            logEvent("click_btn", "payment method page", mBinding.btnCancel.text.toString())
            dismiss()
            mCallbacks?.onCancel(mRequestId, null)
        }

        // A null package leaves its card exactly as the layout defines it.
        mSelectedPack?.let { pack ->
            showPackageDetails(mBinding.cclNewPack, pack)
        }
        mCurrentPack?.let { pack ->
            showPackageDetails(mBinding.cclExistingPack, pack)
        }

        setNote()

    }

    private fun setNote() {
        // The icon is always set, but the title, description and background colour depend on
        // mContext, because AppStrings needs a context to resolve each key with its string
        // resource as fallback.
        mBinding.ctNotes.setIcon(R.drawable.ic_info)
        mContext?.let {
            mBinding.ctNotes.setText(
                AppStrings.getInstance().getString(it, "importantnotes", R.string.importantnotes)
            )
            mBinding.ctNotes.setDescText(
                AppStrings.getInstance().getString(it, "mqfppwa", R.string.mqfppwa)
            )
            mBinding.ctNotes.setBGColorId(R.color.grey16)
        }
    }

    private fun showPackageDetails(
        aCustomListCardLayout: CustomListCardLayout,
        aPack: CommercialPackage
    ) {
        mContext?.let { mContext ->
            aCustomListCardLayout.setDescription(aPack.packageName)
            // The returned pair supplies the card background as first and the bonus-text colour as
            // second. The cast throws ClassCastException if the injected context is not a
            // MainActivity.
            val defaultDrawable =
                (mContext as MainActivity).getDefaultPackNFooterBgColor()
            aCustomListCardLayout.setBonusText(aPack.packageFooterDesc, defaultDrawable.second)
            mContext?.let {
                aCustomListCardLayout.setPriceText(
                    AppUtils.getAmountWithConversion(
                        aPack.tariff.toString(),
                        it
                    )
                )
            }
            // A discount shows only when the original tariff exceeds the current one. For
            // originalTariff 50000 and tariff 40000, the result is (10000 / 50000) × 100 = 20, so
            // "20%". For 30000 and 20000, 33.33 rounds to 33. When the condition fails, no
            // division happens and no discount text is set.
            if (aPack.originalTariff > aPack.tariff) {
                val percentage =
                    (((aPack.originalTariff.toDouble() - aPack.tariff.toDouble()) / aPack.originalTariff.toDouble())
                            * 100).roundToInt()
                // This writes the percentage back into the package object the caller passed in,
                // not into a copy.
                aPack.discountPercentage = "${percentage}%"
                aCustomListCardLayout.setDiscountText("${percentage}%")
                // The original tariff goes through the rp_amount format as the pre-discount price,
                // unlike the current price, which uses AppUtils conversion.
                aCustomListCardLayout.setDiscountPriceText(
                    mContext.getString(
                        R.string.rp_amount, aPack.originalTariff.toString()
                    )
                )

            }
            // The background is applied last, after all text fields are filled.
            aCustomListCardLayout.setPackageBackground(defaultDrawable.first)
        }
    }

    /**
     * Logs under a fixed page and sub-page with 2 and the selected package as extra arguments.
     * Like the other dialog, it requires the host activity to be a BaseActivity.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val eventObj = EventObject(
            pageName = "Waiting for payment page",
            subPageName = "bottomDrawer_rebuyConsent",
            eventName = aEventName,
            properties = EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObj, 2, mSelectedPack)
    }

}
