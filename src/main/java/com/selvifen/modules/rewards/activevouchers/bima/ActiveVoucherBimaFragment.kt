/*
 * Hosts a three-page voucher pager with a tab strip above it. When its view is created it requests
 * voucher counts from the view model, fills a pager adapter with one list fragment per status
 * value, and links the tab layout to the pager. Tab labels come later: each time the count
 * LiveData emits, the tabs are built again with a total, an active and an expired figure.
 */
package com.selvifen.modules.rewards.activevouchers.bima

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.modules.rewards.activevouchers.ActiveVoucherListFragment
import com.selvifen.modules.rewards.activevouchers.model.TabInfo
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentActiveVoucherBimaBinding
import kotlin.jvm.JvmStatic

class ActiveVoucherBimaFragment : BaseFragment() {

    lateinit var mBinding : FragmentActiveVoucherBimaBinding
    /**
     * Scoped to this fragment through viewModels(), so the count request below and its observer
     * use the same instance.
     */
    private val mViewModel: RewardViewModel by viewModels()
    lateinit var viewPagerAdapter: BaseViewPagerAdapter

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
        mBinding = FragmentActiveVoucherBimaBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /*
  *Built in method: setup of views
  */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // LiveData gives its latest value to an observer that attaches later, so a count posted
        // before the observe call below still reaches the tabs.
        mViewModel.getActiveVoucherCount(mContext)
        // Built on childFragmentManager and this fragment's lifecycle, so the page fragments
        // belong to this fragment.
        viewPagerAdapter =
            BaseViewPagerAdapter(childFragmentManager, lifecycle)


        mBinding.vpActiveVoucher.adapter = viewPagerAdapter

        // Order matters: the status at index n becomes page n and lines up with the tab at index n
        // built from the counts below.
        val tabList = arrayListOf(
            TabInfo().apply {
                status = ""
            },
            TabInfo().apply {
                status = "1"
            },
            TabInfo().apply {
                status = "3"
            }
        )
        val fragmentList = arrayListOf<Fragment>()

        tabList.forEach { tabInfo ->
            val fragment = ActiveVoucherListFragment().apply {
                setStatus(tabInfo.status)
            }
            fragmentList.add(fragment)
            // The same growing list is passed on each pass, so after the third pass the adapter
            // holds all three pages.
            viewPagerAdapter.setItems(fragmentList)
        }
        // With swiping turned off, dragging the pager cannot change the page.
        mBinding.vpActiveVoucher.isUserInputEnabled = false
        // With three pages, a limit of 2 keeps the pages on either side of the shown one alive, so
        // from page 0 pages 1 and 2 are kept and every list keeps its loaded state.
        mBinding.vpActiveVoucher.offscreenPageLimit = 2
        mBinding.tlActiveVoucher.setViewPager2(mBinding.vpActiveVoucher)

        // Tabs are (re)built with the voucher counts once they arrive
        mViewModel.mActiveVoucherCount.observe(viewLifecycleOwner){
            mBinding.tlActiveVoucher.createTabs(tabs = mutableListOf<TabObject>().apply {
                // The tabs follow the page order all, active, expired, and each count is shown as
                // text through toString.
                add(TabObject(mContext.resources.getString(R.string.all), null, it.total.toString()))
                add(TabObject(mContext.resources.getString(R.string.active), null, it.active.toString()))
                add(TabObject(mContext.resources.getString(R.string.expired), null, it.expired.toString()))
            })
        }

    }

    companion object {
        /*
        * Factory method to create a new instance of this fragment.
        */
        @JvmStatic
        fun newInstance() =
            ActiveVoucherBimaFragment()
    }


}
