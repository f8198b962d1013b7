/*
 * Runs a two-step purchase screen for a game pack: the user enters a customer ID, plus a zone ID
 * when the pack asks for it, and taps verify. The inputs go to the view model's verifyZoneId, and
 * the result comes back through LiveData observers as a bottom popup. Confirming that popup either
 * switches to the registered form or resets the inputs. Once the user is registered, the same
 * button builds a PurchaseObject and redirects to the confirmation page. The fragment must be
 * built with newInstance, because onCreate reads the pack from arguments before the views are set
 * up.
 */
package com.selvifen.modules.buy.billergames

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.ProgressDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.extensions.toIDR
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.buy.viewmodel.EntertainmentViewModel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentZoneVerificationBinding

/**
 * Request ids given to the popup dialog; onOK matches them to decide which form to show.
 */
const val ZONE_VERIFICATION_REGISTERED_POPUP = 101
const val ZONE_VERIFICATION_NOT_REGISTERED_POPUP = 102

/**
 * Screen to show Zone Verification details
 */
class ZoneVerificationFragment : BaseFragment() , View.OnClickListener, IDialogCallbacks {

    lateinit var mBinding: FragmentZoneVerificationBinding
    private var processingDialog: ProgressDialog? = null
    val mViewModel: EntertainmentViewModel by viewModels()

    /**
     * While false, btnVerify starts a verification; it becomes true only after the registered
     * popup is confirmed, and from then on the same button buys.
     */
    private var mIsRegistered: Boolean = false
    /**
     * Only "1" shows the zone ID fields; onViewCreated sets it, with "0" when the pack has no such
     * attribute.
     */
    private var mZoneIdRequired: String = ""
    /**
     * Several places force-unwrap this, so the fragment needs a non-null pack passed in its
     * arguments.
     */
    private var mSelectedPack: CommercialPackage? = null

    /**
     * Tags the dialog with reqId and passes this fragment as the callback, so onOK receives the
     * same id back.
     */
    private fun showPopup(popupData: CommonDialogDisplayData, reqId: Int) {

        val commonDialogObject = CommonDialogObject()
        commonDialogObject.aRequestId = reqId
        commonDialogObject.aImage = popupData.icon
        commonDialogObject.aTitle = popupData.title
        commonDialogObject.aMessage = popupData.desc
        val positiveButtonObject = PositiveButtonObject()
        positiveButtonObject.aText = popupData.positiveButtonTitle
        commonDialogObject.aPositiveButton = positiveButtonObject
        DialogUtils.showBottomMessageDialog(
            mActivity,
            commonDialogObject,
            this,
            null
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(packData: CommercialPackage) =
            ZoneVerificationFragment().apply {
                // The "packData" key must match the one read in onCreate.
                arguments = Bundle().apply { putParcelable("packData", packData) }
            }
    }

    /**
     * Called once the pack is loaded and again after a not-registered reset, so the zone fields
     * follow the pack setting.
     */
    fun hideShowZoneId() {
        if (mZoneIdRequired == "1") {
            mBinding.tvZoneId.visible()
            mBinding.tilZoneId.visible()
        } else {
            mBinding.tvZoneId.gone()
            mBinding.tilZoneId.gone()
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnVerify -> {
                if (mIsRegistered) {
                    mSelectedPack?.let {
                        // Null offerType, packageName, discountPercentage and paymentChannels
                        // become "". The savings field is originalTariff minus tariff as a string,
                        // so 15000 and 12000 give the text of 3000. The stored msisdn is read
                        // three times: once zero-prefixed and twice with 62 appended.
                        val purchaseObject = PurchaseObject(
                            it.offerType ?: "",
                            "buy",
                            it.pvrCode,
                            mViewModel.mTransId,
                            it.keyword,
                            it.shortcode,
                            it.packageName ?: "",
                            it.originalTariff, it.tariff,
                            (it.originalTariff - it.tariff).toString(),
                            it.discountPercentage ?: "",
                            null,
                            Utils.getMsisdnWithZeroPrefix(
                                AppPreference.getInstance(mActivity).getFromStore(
                                    "msisdn"
                                ) ?: ""
                            ),
                            AppPreference.getInstance(mActivity).getFromStore(
                                "name"
                            ) ?: "",
                            Utils.getMsisdn62Appended(
                                AppPreference.getInstance(mActivity).getFromStore(
                                    "msisdn"
                                ) ?: ""
                            ),
                            Utils.getMsisdn62Appended(
                                AppPreference.getInstance(mActivity).getFromStore(
                                    "msisdn"
                                ) ?: ""
                            ),
                            "",
                            supportedPaymentChannels = it.paymentChannels ?: "",
                            mSelectedPack = it
                        )
                        // The confirmation page gets the purchase under the "purchaseDetails" key.
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            "CONFIRMATION",
                            Bundle().apply {
                                putParcelable("purchaseDetails", purchaseObject)
                            }
                        )
                    }
                } else {
                    // The progress dialog stays open until onOK dismisses it for one of the two
                    // popup ids.
                    mContext?.let {
                        processingDialog = ProgressDialog(it)
                        processingDialog?.setMessage(it.getString(R.string.pwwwpyt))
                        processingDialog?.show()
                    }
                    // The zone ID text is sent even while its field is hidden, so it may be empty.
                    // pvrCode!! throws if the pack or its pvrCode is null.
                    mViewModel.verifyZoneId(
                        mContext,
                        mBinding.etZoneId.text.toString(),
                        mBinding.etCustomerId.text.toString(),
                        mSelectedPack?.pvrCode!!
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // From API 33 the typed getParcelable is used; older versions fall back to the
            // deprecated untyped call.
            mSelectedPack = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("packData", CommercialPackage::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable("packData")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentZoneVerificationBinding.inflate(layoutInflater)

        // The button starts disabled; the text watchers below enable it once a field has text.
        mBinding.btnVerify.isEnabled = false

        // The header title force-unwraps the pack and its packageName, so both must be non-null.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left, mSelectedPack!!.packageName!!, 0, "", true
        )

        mBinding.btnVerify.setOnClickListener(this)

        // A non-null registration result is handed to getPopupData; the two popup-content
        // observers below then show the matching dialog.
        mViewModel.mZoneIdRegistered.observe(viewLifecycleOwner) {
            it?.let {
                mViewModel.getPopupData(it)
            }
        }

        mViewModel.mZoneRegisteredPopupContent.observe(viewLifecycleOwner) {
            it?.let {
                showPopup(it, ZONE_VERIFICATION_REGISTERED_POPUP)
            }
        }

        mViewModel.mZoneNotRegisteredPopupContent.observe(viewLifecycleOwner) {
            it?.let {
                showPopup(it, ZONE_VERIFICATION_NOT_REGISTERED_POPUP)
            }
        }

        // A failed verification request takes the same popup path with the value "1", so the user
        // still gets a dialog whose OK closes the progress dialog.
        mViewModel.apiError.observe(viewLifecycleOwner) {
            if (it.aRequestId == mViewModel.mZoneVerificationAPIRId) {
                mViewModel.getPopupData("1")
            }
        }

        mBinding.etCustomerId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            // Each watcher checks only its own field, so the last field edited decides the state.
            // For example, with a customer ID typed, clearing the zone ID disables the button.
            override fun afterTextChanged(p0: Editable) {
                mBinding.btnVerify.isEnabled = p0.isNotEmpty()
            }
        })

        mBinding.etZoneId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int
            ) {
            }

            override fun afterTextChanged(p0: Editable) {
                mBinding.btnVerify.isEnabled = p0.isNotEmpty()
            }

        })

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a pack, the name, price and zone visibility are left at their layout defaults.
        if (mSelectedPack != null) {
            mZoneIdRequired = mSelectedPack?.addonAttribute?.zoneIdRequired ?: "0"
            mBinding.tvPackName.text = mSelectedPack!!.packageName
            mBinding.tvPackPrice.text = mSelectedPack!!.tariffDisplay?.toIDR()
            hideShowZoneId()
        }

    }

    override fun onCancel(aRequestId: Int, obj: Any?) {

    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        when (aRequestId) {
            // This step swaps to the registered form, copies the entered customer ID into it and
            // relabels the button. Setting mIsRegistered then makes the next click buy.
            ZONE_VERIFICATION_REGISTERED_POPUP -> {
                processingDialog?.dismiss()
                mBinding.formRegister.gone()
                mBinding.formAfterRegistered.visible()
                mBinding.tvCustomerId.text = mBinding.etCustomerId.text
                mBinding.btnVerify.text = getString(R.string.buy)
                mIsRegistered = true
            }
            // This step restores the entry form. Clearing both fields fires their watchers, which
            // disable the button again. hideShowZoneId reapplies the pack's zone ID setting.
            ZONE_VERIFICATION_NOT_REGISTERED_POPUP -> {
                processingDialog?.dismiss()
                mBinding.formRegister.visible()
                mBinding.formAfterRegistered.gone()
                mBinding.etZoneId.text?.clear()
                mBinding.etCustomerId.text?.clear()
                mIsRegistered = false
                hideShowZoneId()
            }
        }
    }
}
