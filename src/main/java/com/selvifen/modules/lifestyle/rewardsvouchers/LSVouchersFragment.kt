/*
 * Hosts a two-page voucher screen: a ViewPager2 with swiping turned off, linked to a TabLayout,
 * showing LSIMPoinFragment and LSFreeVoucherFragmentV2. onCreateView inflates the binding and
 * reads the URL argument. onViewCreated then builds the adapter and tabs before it attaches the
 * tab listener. Tab and page positions are written into the activity-scoped SharedViewModel so a
 * recreated fragment can reopen the last page. updateViewPagerHeight fits the pager to the current
 * page and relies on initViewPager having run first.
 */
package com.selvifen.modules.lifestyle.rewardsvouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.selvifen.base.BaseFragment
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLSVouchersBinding

class LSVouchersFragment : BaseFragment() {
    /**
     * Scoped to the activity, so the stored positions outlive this fragment's view.
     */
    private val aSharedViewModel: SharedViewModel by activityViewModels()
    private var aUrl: String? = ""

    companion object {
        @JvmStatic
        fun newInstance(apiURL:String?) =
            LSVouchersFragment().apply {
                arguments = Bundle().apply {
                    // This key must match the one read back in onCreateView.
                    this.putString("mUrl",apiURL)
                }
            }
    }

        lateinit var mBinding:FragmentLSVouchersBinding
        lateinit var viewPagerAdapter: BaseViewPagerAdapterNew
        override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

        override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
            mBinding = FragmentLSVouchersBinding.inflate(layoutInflater)
            arguments?.let {
                // A null value from the bundle is replaced by the default, so aUrl is not set to
                // null here.
                aUrl = it.getString("mUrl") ?: ""
            }
            return mBinding.root
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViewPager()

            mBinding.tlLSVouchers.addOnTabSelectedListener(object:TabLayout.OnTabSelectedListener{
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    aSharedViewModel.mLSRewardTabPositionModel?.let {
                        // Only position 1 is recorded; selecting tab 0 leaves any earlier value in
                        // mImpoinFreeVoucherTabSelectPosition unchanged.
                        if(tab!= null && tab.position == 1){
                            it.mImpoinFreeVoucherTabSelectPosition = tab.position
                        }
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                }
            })
    }



        private fun initViewPager() {
        with(mBinding.vpLSVouchers){
            // This local shadows the field; it is copied into the field below so that
            // updateViewPagerHeight can reach its items.
            val viewPagerAdapter = BaseViewPagerAdapterNew(childFragmentManager, lifecycle)
            // The order of items fixes the page order (0 is IMPoin, 1 is free voucher) and must
            // match the tab titles from getTabs.
            viewPagerAdapter.items.add(
                LSIMPoinFragment.newInstance()
            )
            viewPagerAdapter.items.add(
                LSFreeVoucherFragmentV2.newInstance()
            )
            viewPagerAdapter.objects.addAll(getTabs())
            this@LSVouchersFragment.viewPagerAdapter = viewPagerAdapter
            this@LSVouchersFragment.viewPagerAdapter.notifyDataSetChanged()
            adapter = viewPagerAdapter
        }
            // With swiping off, pages change only through tab selection or setCurrentItem.
            mBinding.vpLSVouchers.isUserInputEnabled= false

            mBinding.vpLSVouchers.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    aSharedViewModel.mLSRewardTabPositionModel?.let {
                        // Stores the tab layout's selected position rather than the callback's own
                        // position argument.
                        it.mImpoinFreePosition = mBinding.tlLSVouchers.selectedTabPosition
                    }
                }
            })

        with(mBinding.tlLSVouchers) {
            setViewPager2(mBinding.vpLSVouchers)
            createTabs(viewPagerAdapter.objects)
        }

            // restore the previously selected tab
            aSharedViewModel.mLSRewardTabPositionModel?.let {
                // -1 means no position was stored; any other value is used directly as an index,
                // so it must be 0 or 1.
                if(it.mImpoinFreePosition != -1){
                    mBinding.tlLSVouchers.selectTab(mBinding.tlLSVouchers.getTabAt(it.mImpoinFreePosition))
                    mBinding.vpLSVouchers.setCurrentItem(it.mImpoinFreePosition)
                }
            }
    }

        private fun getTabs(): ArrayList<TabObject> =
        arrayListOf(
            TabObject(mContext.resources.getString(R.string.impoinnew)),
            TabObject(mContext.resources.getString(R.string.freevoucher)),
        )

        fun updateViewPagerHeight() {
            // The fragment is read before posting, so the runnable resizes for the page that was
            // current at call time; the lateinit adapter throws if initViewPager has not run.
            val currentFragment = viewPagerAdapter.items[mBinding.vpLSVouchers.currentItem]
            mBinding.vpLSVouchers.post {
                currentFragment.view?.let {
                    // Width is fixed to the pager and height is unbounded, so measuredHeight is
                    // the content's natural height; for example, content needing 2400px yields
                    // 2400.
                    it.measure(
                        View.MeasureSpec.makeMeasureSpec(mBinding.vpLSVouchers.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                    )

                    val params = mBinding.vpLSVouchers.layoutParams
                    // Layout params are reassigned only when the height changes, which avoids a
                    // needless relayout.
                    if (params.height != it.measuredHeight) {
                        params.height = it.measuredHeight
                        mBinding.vpLSVouchers.layoutParams = params
                    }
                }
            }
        }
}
