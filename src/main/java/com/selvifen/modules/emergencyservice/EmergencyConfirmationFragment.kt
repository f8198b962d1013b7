/*
 * Shows the confirmation for one emergency offer passed in as servicelist: rows for its amount,
 * fee and validity, then the pay-later price. Pressing Yes disables the button and sends an
 * encrypted activate request through EmergencyServiceViewModel. A non-null activation result opens
 * the status page and is then cleared. An API error re-enables Yes and shows the backend message
 * in tvDescription.
 */
package com.selvifen.modules.emergencyservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ODPAESEncryption
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.modules.emergencyservice.viewmodel.EmergencyServiceViewModel
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentEmergencyConfirmationBinding
import com.ixranix.bimatri.databinding.RowItemBalanceConfirmBinding
import org.json.JSONObject

/**
 * The confirmation page of an emergency offer (navigate_emergency_confirmation): the offer's
 * amount, fee and period, and what is paid later. Yes takes it (ecactivatepack of
 * [EmergencyServiceViewModel], its body encrypted) and opens the status page
 * ([EmergencyStatusFragment]); the backend's refusal shows on this page.
 */
class EmergencyConfirmationFragment : BaseFragment() {

    private lateinit var mBinding: FragmentEmergencyConfirmationBinding
    private val mViewModel: EmergencyServiceViewModel by viewModels()
    private var mOffer: ServiceList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentEmergencyConfirmationBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.confirmation), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val lArguments = requireArguments()
        // Without an offer the page stays blank, and no observers or click handler are set.
        @Suppress("DEPRECATION") val lOffer = lArguments.getParcelable<ServiceList>("servicelist") ?: return
        mOffer = lOffer
        mBinding.tvTittle.text = lOffer.name
        // Amounts go through AppUtils.getAmountWithConversion, and so does the price below.
        addRow(getString(R.string.pulsadarurat), AppUtils.getAmountWithConversion(lOffer.sos.amount, mContext))
        addRow(getString(R.string.servicefee2), AppUtils.getAmountWithConversion(lOffer.sos.fee, mContext))
        // Period and unit are joined by a space, so 3 and days give "3 days".
        addRow(getString(R.string.validity1), lOffer.sos.period + " " + lOffer.sos.periodUnit)
        mBinding.tvBalance.text = getString(R.string.pay_Later)
        mBinding.tvBprice.text = AppUtils.getAmountWithConversion(lOffer.price, mContext)
        // Cleared so that only an error message appears here.
        mBinding.tvDescription.text = ""

        mViewModel.emergencyActivateObject.observe(viewLifecycleOwner) {
            it ?: return@observe
            mViewModel.emergencyActivateObject.value = null // acted on once: the page's new view after back must not reopen it
            // The status page gets the same offer and a fixed SUCCESS status.
            mActivity.navController?.navigate(R.id.navigate_emergency_status, Bundle().apply {
                putParcelable("servicelist", lOffer)
                // SOS2 offers open the status page on tab 0, and any other product type opens it
                // on tab 1.
                putInt("selectedtab", if (lOffer.productType == "SOS2") 0 else 1)
                putString("status", "SUCCESS")
            })
        }
        mViewModel.apiError.observe(viewLifecycleOwner) {
            mBinding.cbYesGot.isEnabled = true
            mBinding.tvDescription.text = it.statusDesc
        }
        mBinding.cbYesGot.setOnClickListener {
            // Disabled to block a second activation while waiting; a success leaves the page, so
            // only the error observer re-enables it.
            mBinding.cbYesGot.isEnabled = false
            val lBody = JSONObject()
                .put("transid", lArguments.getString("transid", ""))
                .put("seqid", lOffer.seqId)
                .put("actioncode", lOffer.actionCode)
                .put("param", lOffer.param)
            // The JSON body is encrypted with ODPAESEncryption.encryptNew before the view model
            // sends it.
            mViewModel.getEmergencyActivate(mContext, ODPAESEncryption("ODP_AES_KEY_PLACEHOLDER").encryptNew(lBody.toString()))
        }
    }

    private fun addRow(aKey: String, aValue: String) {
        // Inflated without a parent, so each row takes its layout params from llItems when it is
        // added.
        val lRow = RowItemBalanceConfirmBinding.inflate(layoutInflater)
        lRow.tvKey.text = aKey
        lRow.tvValue.text = aValue
        // The row's divider is hidden.
        lRow.view2.visibility = View.GONE
        mBinding.llItems.addView(lRow.root)
    }
}
