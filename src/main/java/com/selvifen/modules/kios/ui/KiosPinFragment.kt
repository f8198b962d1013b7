package com.selvifen.modules.kios.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.common.constants.Constants
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.profile.model.ProfileObject
import com.selvifen.network.response.APIOnError
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosPinBinding

/**
 * The Kios PIN page (navigate_kios_pin, page key KIOSPIN): a newly registered line, or one whose
 * PIN was reset, sets its 6-digit PIN (changeKiosPin, action "create"). Then the line's profile
 * tells where it goes on: its security questions while it has none (p2p step "3"), else the kios
 * landing page. With the action kiosPulsaVerifyPin (the sell page's confirmed airtime,
 * "cpackDetails") or kiosQuotaVerifyPin (a pack, "packDetails") the reseller types its PIN to sell
 * to "selectedMSISDN" (sellCredit, sellInternetPack); sold, the stock is read again and the sell
 * page shows it.
 */
class KiosPinFragment : BaseFragment() {

    private lateinit var mBinding: FragmentKiosPinBinding
    private val mViewModel: KiosViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by viewModels()
    private val mActivitySharedViewModel: SharedViewModel by activityViewModels()
    private val mAction: String get() = arguments?.getString("action").orEmpty()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentKiosPinBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.kios_pin_title), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llResendCode.visibility = View.GONE
        mBinding.tvResetPin.visibility = View.GONE
        mBinding.errorView.visibility = View.GONE
        mBinding.tvLoginVerification.text = getString(R.string.kios_pin_title)
        mBinding.tvOtpSentContent.text = getString(R.string.kios_pin_hint)
        val selling = mAction == Constants.KIOS_PULSA_VERIFY_PIN || mAction == Constants.KIOS_QUOTA_VERIFY_PIN
        if (selling) {
            mBinding.tvLoginVerification.text = getString(R.string.kios_pin_verify_title)
            mBinding.tvOtpSentContent.text = getString(R.string.kios_pin_verify_hint)
            mBinding.btnVerify.text = getString(R.string.kios_sell)
            mBinding.tvResetPin.visibility = View.VISIBLE
            mBinding.tvResetPin.setOnClickListener { DeeplinkHandler.redirectToPage(mActivity, "KIOSRESETPIN", null) }
        }
        mBinding.btnVerify.setOnClickListener {
            mBinding.btnVerify.isEnabled = false
            val pin = mBinding.etOtpView.text.toString()
            val to = arguments?.getString("selectedMSISDN").orEmpty()
            when (mAction) {
                Constants.KIOS_PULSA_VERIFY_PIN -> arguments?.getParcelable<KiosPack>("cpackDetails")?.let {
                    mViewModel.sellCredit(mContext, it, to, pin)
                }
                Constants.KIOS_QUOTA_VERIFY_PIN -> arguments?.getParcelable<CommercialPackage>("packDetails")?.let {
                    mViewModel.sellInternetPack(mContext, it, to, pin)
                }
                else -> mViewModel.changeKiosPin(mContext, "", pin, "create")
            }
        }
        mViewModel.mSellCreditLiveData.observe(viewLifecycleOwner) { sold(it?.message) }
        mViewModel.mSellPackLiveData.observe(viewLifecycleOwner) { sold(it?.message) }
        mViewModel.mChangePinLiveData.observe(viewLifecycleOwner) { status ->
            if (status == "S") goOn()
        }
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            mBinding.errorView.setText(error.statusDesc)
            mBinding.errorView.visibility = View.VISIBLE
            mBinding.btnVerify.isEnabled = true
        }
    }

    /** Sold: the stock is read again for the sell page, which the reseller is back on. */
    private fun sold(aMessage: String?) {
        mActivity.showToast(aMessage)
        mActivitySharedViewModel.refreshKios(mActivity)
        mActivity.navController?.popBackStack()
    }

    private fun goOn() {
        mSharedViewModel.getProfileBalance(mActivity, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                val step = (aResults as ProfileObject).data.p2pStep
                mActivity.navController?.popBackStack()
                DeeplinkHandler.redirectToPage(mActivity, if (step == "3") "KIOSSECURITYQUESTION" else "KIOS_MAIN", null)
            }

            override fun onDataError(aOnError: APIOnError) {
                mBinding.errorView.setText(aOnError.statusDesc)
                mBinding.errorView.visibility = View.VISIBLE
            }
        })
    }
}
