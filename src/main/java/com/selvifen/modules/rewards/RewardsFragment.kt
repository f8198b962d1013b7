package com.selvifen.modules.rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.model.TabObject
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.activevouchers.ActiveVoucherFragment
import com.selvifen.modules.rewards.freevouchers.FreeVoucherFragmentV2
import com.selvifen.modules.rewards.impoin.IMPoinFragmentV2
import com.selvifen.modules.rewards.mgm.MGM
import com.selvifen.modules.rewards.viewmodel.RewardsMainViewModel
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentRewardsBinding

/**
 * The rewards tab (navigation_rewards). Its header shows the number's IMPoin from the activity's
 * SharedViewModel; its pager holds the rewards pages, which keep their sub-tab positions in
 * [rewardsParentViewModel] and ask for the pager's height through [updateViewPagerHeight]. Pull
 * to refresh asks for the IMPoin again.
 */
class RewardsFragment : BaseFragment() {

    private var mBinding: FragmentRewardsBinding? = null
    /** Keeps the pager fitted to its page after each layout, as the page's list arrives after the pages' own calls. */
    private val mFitPager = ViewTreeObserver.OnGlobalLayoutListener { updateViewPagerHeight() }
    val mSharedViewModel: SharedViewModel by activityViewModels()
    val rewardsParentViewModel: RewardsMainViewModel by viewModels()

    /** The rewards pages, as (tab title, page): free vouchers, IMPoin rewards, the number's vouchers, invite friends. */
    private val mPages: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.freevouchers to { FreeVoucherFragmentV2.newInstance() },
        R.string.impoinnew to { IMPoinFragmentV2.newInstance() },
        R.string.active_vouchers to { ActiveVoucherFragment.newInstance("-1") },
        R.string.your_referral_code to { MGM.newInstance() }
    )

    /** The title of the selected tab, which the pages log with their events. */
    val parentTabName: String
        get() = mBinding?.let { mPages.getOrNull(it.vpReward.currentItem)?.let { page -> getString(page.first) } }.orEmpty()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRewardsBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.swipeRefreshLayout.setOnRefreshListener { loadPoints(true) }
        mSharedViewModel.mImPointData.observe(viewLifecycleOwner) { it?.let { showPoints(it) } }
        binding.vpReward.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = mPages.size
            override fun createFragment(position: Int): Fragment = mPages[position].second()
        }
        binding.tlRewards.setViewPager2(binding.vpReward)
        binding.vpReward.viewTreeObserver.addOnGlobalLayoutListener(mFitPager)
        binding.tlRewards.createTabs(ArrayList(mPages.map { TabObject(getString(it.first)) }))
        // the page a link names (IMPoin for LMSTERMSCONDITIONS), else the first
        arguments?.getInt("position")?.let { binding.vpReward.setCurrentItem(it, false) }
        loadPoints(false)
    }

    override fun onResume() {
        super.onResume()
        // The tab draws its own header (dashBoardView) and keeps the bottom navigation.
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", false)
    }

    /** The IMPoin of a signed-in number; aRefresh asks the server again. */
    private fun loadPoints(aRefresh: Boolean) {
        if (mActivity.isMyIM3User()) {
            if (aRefresh) mSharedViewModel.refreshImPoint(mContext) else mSharedViewModel.getImPoint(mContext)
        } else {
            mBinding?.swipeRefreshLayout?.isRefreshing = false
        }
    }

    private fun showPoints(aData: ImPointData) {
        val binding = mBinding ?: return
        binding.swipeRefreshLayout.isRefreshing = false
        binding.dashBoardView.tvText.text = "${aData.redeemablePoints ?: "0"} ${getString(R.string.poin)}"
    }

    /** Fits the pager to the page on screen, whose list height changes as it loads. */
    fun updateViewPagerHeight() {
        val binding = mBinding ?: return
        val page = childFragmentManager.findFragmentByTag("f" + binding.vpReward.currentItem)?.view ?: return
        page.measure(
            View.MeasureSpec.makeMeasureSpec(binding.vpReward.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        if (binding.vpReward.layoutParams.height != page.measuredHeight) {
            binding.vpReward.layoutParams = binding.vpReward.layoutParams.also { it.height = page.measuredHeight }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding?.vpReward?.viewTreeObserver?.removeOnGlobalLayoutListener(mFitPager)
        mBinding = null
    }
}
