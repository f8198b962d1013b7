/*
 * Lists the line's emergency offers from GlobalViewModel and lets the user pick one before
 * continuing. Each list answer replaces the adapter and records its transId. A tap stores the
 * offer and writes its position to the adapter's static selectedId, which drives highlighting.
 * Continue passes the stored offer and transId to the confirmation page.
 */
package com.selvifen.modules.emergencyservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.emergencyservice.adapter.EmergencyServiceAdapter
import com.selvifen.modules.emergencyservice.model.ServiceList
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.viewmodels.GlobalViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentEmergencyServiceBinding

/**
 * The emergency service page (navigate_emergency_service: page keys EMERGENCY_SERVICE_LANDING_PAGE,
 * EM, EMERGENCYSERVICE): the offers of the line (ecservicelist of [GlobalViewModel]) in
 * [EmergencyServiceAdapter]; Continue takes the chosen offer to its confirmation page
 * ([EmergencyConfirmationFragment]).
 */
class EmergencyServiceFragment : BaseFragment(), OnItemClickListener {

    private lateinit var mBinding: FragmentEmergencyServiceBinding
    private val mViewModel: GlobalViewModel by viewModels()
    private var mAdapter: EmergencyServiceAdapter? = null
    private var mSelected: ServiceList? = null
    private var mTransId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentEmergencyServiceBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.emergencyservice), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Continue stays disabled until an item is tapped.
        mBinding.cbContinue.isEnabled = false
        // selectedId belongs to the adapter class, not to an instance, so it is reset whenever the
        // view is built; otherwise an earlier choice would look selected while mSelected is null.
        EmergencyServiceAdapter.selectedId = -1
        mViewModel.mEmergencyServiceObject.observe(viewLifecycleOwner) {
            // Kept for the confirmation page, which sends it with the activation.
            mTransId = it.transId
            mAdapter = EmergencyServiceAdapter(mContext).apply {
                setItems(it.data?.serviceList ?: arrayListOf())
                setOnItemClickListener(this@EmergencyServiceFragment)
            }
            mBinding.rvEmergency.setAdapter(mAdapter!!)
        }
        mBinding.cbContinue.setOnClickListener {
            // Without a selection the tap does nothing.
            mSelected?.let { offer ->
                mActivity.navController?.navigate(R.id.navigate_emergency_confirmation, Bundle().apply {
                    putParcelable("servicelist", offer)
                    putString("transid", mTransId)
                })
            }
        }
        mViewModel.getEmergencyList(mContext)
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Expects the adapter to pass a ServiceList as the item; any other type throws
        // ClassCastException.
        mSelected = customObject as ServiceList
        EmergencyServiceAdapter.selectedId = position
        // The whole list is refreshed so that the old highlight clears and the new one shows.
        mAdapter?.notifyDataSetChanged()
        mBinding.cbContinue.isEnabled = true
    }
}
