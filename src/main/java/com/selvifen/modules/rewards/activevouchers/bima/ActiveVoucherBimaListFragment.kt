/*
 * Shows one page of vouchers as a list. When its view is created it builds a JSON request for
 * items 1 to 20 with an empty status and info set to true, sends it through the view model, and
 * observes the result. Any non-null result hides the shimmer placeholder. An empty campaign list
 * goes to the view model's showEmptyData, and a non-empty one is shown through a new adapter.
 */
package com.selvifen.modules.rewards.activevouchers.bima

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.modules.rewards.activevouchers.adapter.ActiveVoucherAdapter
import com.selvifen.modules.rewards.activevouchers.model.Campaign
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.ixranix.bimatri.databinding.FragmentActiveVoucherBimaListBinding
import kotlin.jvm.JvmStatic
import org.json.JSONObject

class ActiveVoucherBimaListFragment : BaseFragment() {

    lateinit var mBinding: FragmentActiveVoucherBimaListBinding
    private val mViewModel: RewardViewModel by viewModels()

    /**
     * Fixed bounds of the only range this class requests. No later ranges are asked for.
     */
    private val startIndex = 1
    private val endIndex = 20

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    /*
     *Built in method: To inflate Fragment layout
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentActiveVoucherBimaListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /*
    *Built in method: setup of views
    */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val jsonObjectInput = JSONObject()
        // The string concatenation sends the text "1" rather than a number, and the end value
        // becomes "20" the same way.
        jsonObjectInput.put("start", "" + startIndex)
        jsonObjectInput.put("end", "" + endIndex)
        jsonObjectInput.put("status", "")
        jsonObjectInput.put("info", true)

        mViewModel.getActiveVoucher(mContext, jsonObjectInput)
        mViewModel.activeVoucher.observe(viewLifecycleOwner) {
            // A null emission leaves the shimmer running and the list unchanged.
            if (it != null) {
                mBinding.shimmerView.stopShimmer()
                mBinding.shimmerView.visibility = View.GONE
                val data = it.data
                if (data != null) {
                    // An empty list sets no adapter, so a list that was already shown stays on
                    // screen.
                    if (data.campaigns.isEmpty()) {
                        mViewModel.showEmptyData()
                    } else {
                        // A new adapter is built for each non-empty result and replaces whatever
                        // the list showed before.
                        val defaultAdapter =
                            ActiveVoucherAdapter(mContext).apply {
                                // The cast requires campaigns to be an ArrayList at runtime. Any
                                // other List type throws ClassCastException.
                                setItems(data.campaigns as ArrayList<Campaign>)
                            }
                        mBinding.rvActiveVoucher.adapter = defaultAdapter
                    }
                }
            }
        }
    }

    fun setStatus(status: String) {

    }

    // True for a null or empty list
    fun <T> List<T>?.isEmpty() = this == null || this.isEmpty()

    /**
     * newInstance attaches an empty arguments bundle, so the arguments block in onCreate runs but
     * reads nothing from it.
     */
    companion object {
        /*
         * Factory method to create a new instance of this fragment.
         */
        @JvmStatic
        fun newInstance() =
            ActiveVoucherBimaListFragment().apply {
                arguments = Bundle().apply {

                }
            }
    }

}
