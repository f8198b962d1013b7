/*
 * Sends the typed voucher code to VoucherRepository with this fragment as the response handler,
 * then turns the handler's callbacks back into screen state. The number to reload comes from the
 * shared profile, which is fetched only when the shared view model holds none yet. The continue
 * button follows the code field: it enables for non-blank text, is disabled while a request is
 * out, and is enabled again on error. A success clears the field, which leaves the button
 * disabled.
 */
package com.selvifen.modules.voucher

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.voucher.model.VoucherObject
import com.selvifen.modules.voucher.repositories.VoucherRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentVoucherBinding
import org.json.JSONObject

/**
 * The voucher-code reload page (navigate_voucher_code: page key TOPUPVOUCHER, the reload page's
 * voucher card): the code typed in reloads the signed-in number through reloadPrepaidVoucher of
 * [VoucherRepository]. The backend's answer shows under the code; its error (a used or unknown
 * code) shows in the alert.
 */
class VoucherFragment : BaseFragment(), IResponseHandler {

    private lateinit var mBinding: FragmentVoucherBinding
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private val mRepository = VoucherRepository()
    /**
     * Tags the voucher request; onSuccess drops answers that carry any other id.
     */
    private val mVoucherRID = 1
    private var mMsisdn = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentVoucherBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.voucher_code), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showAlert(null)
        mBinding.cbContinue.isEnabled = false
        // Null emissions are skipped, so the last known number stays in mMsisdn and in the
        // recipient widget.
        mSharedViewModel.mProfileObject.observe(viewLifecycleOwner) {
            it?.let { profile ->
                mMsisdn = profile.msisdn
                mBinding.cVoucherRecipient.setUserNumber(profile.msisdn)
            }
        }
        // When a profile is already held, the observer above receives it, so no new request is
        // made.
        if (mSharedViewModel.mProfileObject.value == null) mSharedViewModel.getProfile(mContext)
        mBinding.etVoucherCode.doAfterTextChanged {
            // Any edit hides the alert of an earlier error; whitespace-only text counts as blank
            // and keeps continue disabled.
            showAlert(null)
            mBinding.cbContinue.isEnabled = !it.isNullOrBlank()
        }
        mBinding.cbContinue.setOnClickListener {
            // Disabled so a second tap can't send the code again while the request is out.
            mBinding.cbContinue.isEnabled = false
            val lBody = JSONObject()
                .put("vouchercode", mBinding.etVoucherCode.text.toString().trim())
                .put("target_msisdn", Utils.getMsisdn62Appended(mMsisdn))
                .put("name", "")
            mRepository.getVoucher(mVoucherRID, mContext, lBody, this)
        }
    }

    /** Shows [aMessage] in the alert, or hides the alert for null. */
    private fun showAlert(aMessage: String?) {
        val lVisibility = if (aMessage == null) View.GONE else View.VISIBLE
        mBinding.ecAlert.visibility = lVisibility
        mBinding.tvEcMessage.visibility = lVisibility
        mBinding.tvEcMessage.text = aMessage ?: ""
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        // Answers that arrive after the fragment is detached are ignored.
        if (!isAdded || aRequestId != mVoucherRID) return
        val lVoucher = aResults as VoucherObject
        mBinding.tvVoucherTitle.text = lVoucher.message ?: ""
        mBinding.tvPackages.text = lVoucher.data?.proTip ?: ""
        // Clearing the field fires doAfterTextChanged, which hides the alert and, since the text
        // is now blank, keeps continue disabled.
        mBinding.etVoucherCode.setText("")
    }

    override fun onError(aOnError: APIOnError) {
        if (!isAdded) return
        // Enabled again so the same code can be sent once more.
        mBinding.cbContinue.isEnabled = true
        // The error replaces the answer to an earlier code.
        mBinding.tvVoucherTitle.text = ""
        mBinding.tvPackages.text = ""
        showAlert(aOnError.statusDesc)
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onSessionExpired(aOnError: APIOnError) {}
}
