/*
 * Shows one list of vouchers for the page its parent picks through type and status. On view
 * creation it registers an empty-state observer, then asks the view model for the first twenty
 * vouchers of that status: IMPoin vouchers when type is 1, active vouchers otherwise. Both results
 * go through showVouchers. showVouchers writes the count and sends an empty list to the view
 * model's showEmptyData. Otherwise it fills the recycler and asks the parent pager to resize. type
 * and status must be set before the view is created, and they are kept across recreation through
 * the saved state.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixranix.bimatri.databinding.FragmentActiveVoucherListBinding
import com.selvifen.base.BaseFragment
import com.selvifen.modules.rewards.activevouchers.adapter.ActiveVoucherAdapter
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import org.json.JSONObject

/**
 * One page of the active vouchers ([ActiveVoucherFragment]): the vouchers the number redeemed
 * with its IMPoin ([type] 1) or claimed for free (the other types), of the voucher [status] asked
 * ("" all), with their count; an empty list shows "no data found".
 */
class ActiveVoucherListFragment : BaseFragment() {

    /**
     * Picks the source in onViewCreated: 1 reads impoinVouchers, and any other value reads
     * activeVoucher.
     */
    var type = 0
    var status = ""
    private var mBinding: FragmentActiveVoucherListBinding? = null
    private val mViewModel: RewardViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a recreated fragment has saved state; a new one keeps what its creator assigned.
        savedInstanceState?.let {
            type = it.getInt("type", type)
            status = it.getString("status", status)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("type", type)
        outState.putString("status", status)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentActiveVoucherListBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Asks only for items 1 to 20, with start and end sent as strings.
        val request = JSONObject().put("start", "1").put("end", "20").put("status", status)
        // Whatever the view model posts here is drawn as the recycler's no-record view: title,
        // description and icon.
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            mBinding?.recyclerview?.apply {
                setNoRecordMessages(arrayOf(it.title, it.desc))
                setNoDataImage(it.icon)
                showNoRecordFound()
            }
        }
        if (type == 1) {
            mViewModel.impoinVouchers.observe(viewLifecycleOwner) { showVouchers(it?.data.orEmpty()) }
            mViewModel.getIMPoinVouchers(mContext, request)
        } else {
            mViewModel.activeVoucher.observe(viewLifecycleOwner) { showVouchers(it?.data?.campaigns.orEmpty()) }
            // put adds info to the same request object, so only this branch sends it.
            mViewModel.getActiveVoucher(mContext, request.put("info", true))
        }
    }

    private fun showVouchers(aVouchers: List<Any>) {
        // Returns without drawing once onDestroyView has cleared the binding.
        val binding = mBinding ?: return
        // Written before the empty check, so an empty result shows 0.
        binding.tvVoucherCount.text = aVouchers.size.toString()
        if (aVouchers.isEmpty()) {
            mViewModel.showEmptyData()
            return
        }
        // Each result builds a fresh adapter with full-width items rather than updating the old
        // one.
        binding.recyclerview.adapter = ActiveVoucherAdapter<Any>(mContext).apply {
            setMWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setItems(ArrayList(aVouchers))
        }
        (parentFragment as? ActiveVoucherFragment)?.updateViewPagerHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
