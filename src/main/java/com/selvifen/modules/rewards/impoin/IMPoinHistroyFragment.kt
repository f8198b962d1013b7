/*
 * Lists the number's IMPoin transactions from the past seven days. On view creation it starts a
 * shimmer and registers observers for the history, the empty state and API errors. It then asks
 * for entries 1 to 10 between a week ago and today. The history and error observers each stop and
 * hide the shimmer. A non-empty history fills the list, while an empty one or an error calls
 * showEmptyData, and any emptyDataObject value is drawn as the list's no-record view.
 */
package com.selvifen.modules.rewards.impoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIMPoinHistroyBinding
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.modules.rewards.impoin.adapter.IMPoinHistroyAdapter
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The IMPoin history (navigate_impoin_histroy): the points the number earned and spent in the
 * last seven days, newest first, each with its product and amount; none shows "no data found".
 */
class IMPoinHistroyFragment : BaseFragment() {

    /**
     * Lives only between onCreateView and onDestroyView.
     */
    private var mBinding: FragmentIMPoinHistroyBinding? = null
    private val mViewModel: RewardViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIMPoinHistroyBinding.inflate(inflater, container, false)
        mBinding = binding
        // Sets the host's header to a back arrow with the IMPoin title each time the view is
        // created.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.impoinnew), -1, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // The filter row is never shown on this page.
        binding.clFilter.visibility = View.GONE
        // Runs until the history or error observer stops it.
        binding.shimmerView.startShimmer()
        mViewModel.impoinHistory.observe(viewLifecycleOwner) { history ->
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
            if (history.isEmpty()) {
                mViewModel.showEmptyData()
            } else {
                // Each answer replaces the adapter with a copy of the list.
                binding.rvImpoinHistoryList.adapter = IMPoinHistroyAdapter(mContext).apply { setItems(ArrayList(history)) }
            }
        }
        mViewModel.emptyDataObject.observe(viewLifecycleOwner) {
            binding.rvImpoinHistoryList.setNoRecordMessages(arrayOf(it.title, it.desc))
            binding.rvImpoinHistoryList.setNoDataImage(it.icon)
            binding.rvImpoinHistoryList.showNoRecordFound()
        }
        // An error leaves no history, so it ends the loading state the same way an empty answer
        // does.
        mViewModel.apiError.observe(viewLifecycleOwner) {
            binding.shimmerView.stopShimmer()
            binding.shimmerView.visibility = View.GONE
            mViewModel.showEmptyData()
        }
        // Locale.ROOT keeps the digits of yyyyMMdd independent of the device's language.
        val format = SimpleDateFormat("yyyyMMdd", Locale.ROOT)
        val today = Calendar.getInstance()
        // Cloned so today stays unchanged. Calendar carries the seven-day step back across month
        // and year ends.
        val weekAgo = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_YEAR, -7) }
        // Both ends of the range are included as day strings. Only entries 1 to 10 of every
        // request type are asked for.
        mViewModel.getIMPoinHistory(
            mContext,
            JSONObject().put("startdate", format.format(weekAgo.time)).put("enddate", format.format(today.time))
                .put("start", 1).put("end", 10).put("requesttype", "ALL")
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the destroyed view is not held.
        mBinding = null
    }
}
