/*
 * Shows the user's active vouchers as a tab bar over a ViewPager2 with one list page per tab, with
 * shimmer placeholders until the tabs exist. onViewCreated picks the tab names and starts a
 * voucher fetch through the view model. Its success and error callbacks both build the pager pages
 * first and then the tabs, so tabs are created only once the fetched list is known. A third, telco
 * tab appears when the parent's dashboard data has special packages, when a postpaid user has the
 * referral consent, or when the fetch returns vouchers. The starting tab comes from the subTabId
 * argument or from a position saved in the parent RewardsFragment's view model, and the pager
 * height is fitted to the current page after layout.
 */
package com.selvifen.modules.rewards.activevouchers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.rewards.RewardsFragment
import com.selvifen.modules.rewards.activevouchers.model.IMPoinActiveVoucherData
import com.selvifen.modules.rewards.activevouchers.model.TabInfo
import com.selvifen.modules.rewards.activevouchers.viewmodel.VoucherViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.ViewPagerHeightWrap
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentActiveVoucherBinding
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The telco check, the saved tab position and the category name all come from a RewardsFragment
 * parent; under any other parent they fall back to defaults, and the screen-view event is logged
 * here instead.
 */
class ActiveVoucherFragment : BaseFragment() {

    private val mVoucherViewModel: VoucherViewModel by viewModels()
    /**
     * Set only between onCreateView and onDestroyView, and always read through ?., so callbacks
     * that arrive after the view is gone do nothing with it.
     */
    private var mBinding: FragmentActiveVoucherBinding? = null
    private var mRewardsFragment: RewardsFragment? = null
    private var mViewPagerAdapter: BaseViewPagerAdapter? = null
    private var activeVoucherCount = 0
    /**
     * "-1" means no sub-tab was requested; other values are 1-based tab numbers, so "2" means the
     * second tab (index 1).
     */
    private var mSubTabId = "-1"
    /**
     * Holds the fetched vouchers only when that list is non-empty; it stays null after an empty
     * result or an error.
     */
    private var mVmsVoucherDataList: List<IMPoinActiveVoucherData>? = null
    /**
     * Replaced in onViewCreated by localized names; isTelcoTabAdded stops the fetch callback from
     * appending the telco name a second time.
     */
    private var tabNames = listOf("IMPoin", "Free", "Telco")
    private var isTelcoTabAdded = false
    private var mState: String = "rewards"

    companion object {
        @JvmStatic
        fun newInstance(aSubTabId: String) = ActiveVoucherFragment().apply {
            arguments = Bundle().apply {
                putString("subTabId", aSubTabId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key keeps "-1", and the ?: also covers a null stored under the key.
            mSubTabId = it.getString("subTabId", "-1") ?: "-1"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = FragmentActiveVoucherBinding.inflate(layoutInflater)
        mState = mActivity.getState("rewards")
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is already set by onCreateView, so the placeholders show while the fetch
        // below runs.
        showTabShimmer()
        if (parentFragment is RewardsFragment) {
            mRewardsFragment = parentFragment as RewardsFragment
        }
        tabNames = listOf(
            mContext.resources.getString(R.string.impoinnew),
            mContext.getString(R.string.freevoucher)
        )
        // Same test as the telco page check in setUpViewPager, except that the fetched voucher
        // list is not known yet at this point.
        if(mRewardsFragment?.mSharedViewModel?.dashBoardData?.badgeInfo?.splPackageList?.isNotEmpty() == true || (mActivity.isPostPaidUser && mActivity.isConsentOK("PLATINUM_REFERRAL"))){
            isTelcoTabAdded = true
            tabNames = tabNames + mContext.getString(R.string.telco)
        }
        // Asynchronous; the pager and tabs are built only in its callback.
        getVmsVoucher()
        // These selections are posted and may run before any tab exists, in which case getTabAt
        // returns null and nothing is selected; setUpTabs selects again after creating the tabs.
        // Example: subTabId "3" with two names selects index 1.
        if(mSubTabId=="2"){
            if(tabNames.size>1){
                selectTab(1)
            }else {
                selectTab(0)
            }
        }else if(mSubTabId=="3"){
            if(tabNames.size>2){
                selectTab(2)
            }else if(tabNames.size>0){
                selectTab(tabNames.size-1)
            }else{
                selectTab(0)
            }
        }else{
            selectTab(0)
        }
        mBinding?.tabLayoutMyVouchar?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                // Click events are logged only while no saved tab position is pending, that is
                // when it reads -1.
                if (getVoucherTabPosition() == -1) {
                    // A position beyond the known names logs an empty tab name.
                    val tabName = if (index < tabNames.size) {
                        tabNames[index]
                    } else {
                        ""
                    }
                    mActivity.logEvent(
                        EventObject(mState, categoryName, tabName, "click_tabFilled",
                            EventProperties(null, 1, index, index, categoryName = categoryName)),
                        2, null)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Stores the selected index in the parent's view model, or -1 without a binding; setUpTabs
     * later restores it once and resets it to -1.
     */
    fun setCurrentTabPosition() {
        try {
            if (parentFragment is RewardsFragment) {
                val mRewardsParentViewModel = (parentFragment as RewardsFragment).rewardsParentViewModel
                mRewardsParentViewModel.mActiveVoucherTabPosition = mBinding?.tabLayoutMyVouchar?.selectedTabPosition ?: -1
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Posting delays the selection until the tab layout's queued work has run; an out-of-range
     * index selects nothing.
     */
    private fun selectTab(aTabId:Int) {
        try {
            mBinding?.let { binding ->
                binding.tabLayoutMyVouchar.post {
                    binding.tabLayoutMyVouchar.getTabAt(aTabId)?.select()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * Runs only from the fetch callbacks, after setUpViewPager has filled the pager.
     */
    private fun setUpTabs() {
        mBinding?.tabLayoutMyVouchar?.let {
            it.createTabs(getTabs())
            hideTabShimmer()
            var action = ""
            // Picks the name logged as the screen-view action. Example: subTabId "3" with two
            // names falls back to tabNames[0].
            action = if (mSubTabId == "2") {
                if (tabNames.size > 1) tabNames[1] else tabNames[0]
            } else if (mSubTabId == "3") {
                if (tabNames.size > 2) tabNames[2] else tabNames[0]
            } else {
                if (tabNames.isNotEmpty()) tabNames[0] else ""
            }
            if (mSubTabId.trim().isNotEmpty() && mSubTabId != "-1") {
                // Example: "2" gives index 1, which is selected when there are at least two tabs;
                // "5" is out of range, so tab 0 is selected.
                if (mSubTabId.toInt() - 1 in 0 until tabNames.size) {
                    selectTab(mSubTabId.toInt() - 1)
                } else {
                    selectTab(0)
                }
            }
            val eventObject =
                EventObject("rewards_myim3", "active voucher", action, "screenview",
                    EventProperties(screenName = ""))
            if (parentFragment !is RewardsFragment) mActivity.logEvent(eventObject, 2, null)
            try {
                mRewardsFragment?.let { rewardsFragment ->
                    val voucherTabPosition =
                        rewardsFragment.rewardsParentViewModel.mActiveVoucherTabPosition
                    // A saved position wins over the argument, because it is applied in a later
                    // post, and it is reset to -1 so it applies only once.
                    if (voucherTabPosition != -1) {
                        mBinding?.vpActiveVoucher?.post {
                            selectTab(voucherTabPosition)
                            rewardsFragment.rewardsParentViewModel.mActiveVoucherTabPosition = -1
                        }
                    }
                }
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
    }

    /**
     * One TabObject per name, in the same order as the pages.
     */
    private fun getTabs(): ArrayList<TabObject> {
        val tabObjects = ArrayList<TabObject>()
        tabNames.forEach { tabObjects.add(TabObject(it)) }
        return tabObjects
    }

    private fun setUpViewPager() {
        mBinding?.let { binding ->
            binding.vpActiveVoucher.apply {
                mViewPagerAdapter =
                    BaseViewPagerAdapter(this@ActiveVoucherFragment.childFragmentManager,
                        lifecycle)
                mViewPagerAdapter?.notifyDataSetChanged()
                adapter = mViewPagerAdapter
                val tabInfoList = ArrayList<TabInfo>()
                val tabInfo = TabInfo()
                tabInfo.titleResId = 1
                tabInfo.action = 1
                val tabInfo1 = TabInfo()
                tabInfo1.titleResId = 2
                tabInfo1.action = 2
                val tabInfo4 = TabInfo()
                tabInfo4.titleResId = 4
                tabInfo4.action = 4
                // For the TELCOAGNOSTIC user type the tab bar is hidden and only the action-2 page
                // is added.
                if (mActivity.mUserType.uppercase(Locale.ROOT) == "TELCOAGNOSTIC") {
                    binding.tabLayoutMyVouchar.visibility = View.GONE
                    tabInfoList.remove(tabInfo)
                    tabInfoList.add(tabInfo1)
                } else {
                    tabInfoList.add(tabInfo)
                    tabInfoList.add(tabInfo1)
                    // Besides the checks made in onViewCreated, a non-empty fetched voucher list
                    // also adds the third page.
                    if (mRewardsFragment?.mSharedViewModel?.dashBoardData?.badgeInfo?.splPackageList?.isNotEmpty() == true ||
                        (mActivity.isPostPaidUser && mActivity.isConsentOK("PLATINUM_REFERRAL")) ||
                        (mVmsVoucherDataList?.size ?: 0) > 0) {
                        val tabInfo2 = TabInfo()
                        tabInfo2.titleResId = 3
                        tabInfo2.action = 3
                        tabInfoList.add(tabInfo2)
                    }
                }
                val fragmentList = ArrayList<Fragment>()
                tabInfoList.forEach { tabInfo2 ->
                    if (tabInfo2.action == 3) {
                        // The action-3 page becomes the telco list, filled with the fetched
                        // vouchers, when a postpaid user has the consent or vouchers were fetched.
                        // Otherwise, for example when only dashboard special packages exist, it is
                        // a plain list of type 3.
                        if (!(!mActivity.isPostPaidUser || !mActivity.isConsentOK("PLATINUM_REFERRAL")) ||
                            (mVmsVoucherDataList?.size ?: 0) > 0) {
                            fragmentList.add(ActiveTelcoVoucherListFragment().apply {
                                this.type = tabInfo2.action
                                this.status = tabInfo2.status
                                this.setVoucherDataList(mVmsVoucherDataList)
                                this.setIsFragmentLoaded(true)
                            })
                        } else {
                            fragmentList.add(ActiveVoucherListFragment().apply {
                                this.type = tabInfo2.action
                                this.status = tabInfo2.status
                            })
                        }
                    } else {
                        fragmentList.add(ActiveVoucherListFragment().apply {
                            this.type = tabInfo2.action
                            this.status = tabInfo2.status
                        })
                    }
                    // Runs after each page is added, so the last call holds the full list.
                    mViewPagerAdapter?.setItems(fragmentList)
                }
                // Swiping is off, so pages change only through the tabs.
                binding.vpActiveVoucher.isUserInputEnabled = false
                if (tabInfoList.size == 3) {
                    // With three pages, a limit of 2 keeps every page attached while another one
                    // is shown.
                    binding.vpActiveVoucher.offscreenPageLimit = 2
                }
                binding.tabLayoutMyVouchar.setViewPager2(binding.vpActiveVoucher)
            }
            updateViewHeight()
        }
    }

    /**
     * Removes, in place, every entry whose status equals "CLAIMED" in any letter case. It uses the
     * iterator's own remove so that deleting during the walk does not raise
     * ConcurrentModificationException.
     */
    private fun removeClaimedVMS(aVoucherData:ArrayList<IMPoinActiveVoucherData>) {
        try {
            val iterator = aVoucherData.iterator()
            while (iterator.hasNext()) {
                val vmsVoucher = iterator.next()
                if (vmsVoucher.voucherStatus.equals("CLAIMED", ignoreCase = true)) {
                    iterator.remove()
                }
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * The transformer is called as pages move; each time a page settles at position 0, a coroutine
     * waits 300 ms, fits the pager to that page, and asks the parent to resize its own pager.
     */
    fun updateViewHeight() {
        mBinding?. let { binding ->
            binding.vpActiveVoucher.setPageTransformer { page, position ->
                if (position == 0.0f) {
                    // Let the page lay out before measuring its height
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(300L)
                        // The binding is read again after the delay; if the view was destroyed
                        // meanwhile it is null, and only the parent resize runs.
                        val mBinding: FragmentActiveVoucherBinding? = mBinding

                        mBinding?.let { binding ->
                            ViewPagerHeightWrap().updatePagerHeightForChild(
                                page, binding.vpActiveVoucher)
                            mRewardsFragment?.updateViewPagerHeight()
                        }
                        mRewardsFragment?.updateViewPagerHeight()
                    }
                }
            }
        }
    }

    /**
     * Only records the given count in activeVoucherCount.
     */
    fun getVoucherCount(count: Int){
        activeVoucherCount = count
    }

    /**
     * Measures the current page at exactly the pager's width with unbounded height, then uses the
     * measured height as the pager height.
     */
    fun updateViewPagerHeight() {
        mBinding?.let { binding ->
            val currentItem = binding.vpActiveVoucher.currentItem
            mViewPagerAdapter?.let { adapter ->
                val fragment = adapter.getItems()[currentItem]
                binding.vpActiveVoucher.post {
                    fragment.view?.let { view ->
                        view.measure(
                            View.MeasureSpec.makeMeasureSpec(binding.vpActiveVoucher.width, View.MeasureSpec.EXACTLY),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        )
                        val height = view.measuredHeight
                        val layoutParams = binding.vpActiveVoucher.layoutParams
                        // Layout params are reassigned only when the height actually changes, so
                        // an unchanged height triggers no new layout pass.
                        if (layoutParams.height != height) {
                            layoutParams.height = height
                            binding.vpActiveVoucher.layoutParams = layoutParams
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The parent's tab name is used as the event category, with "" when there is no
     * RewardsFragment parent or when reading it throws.
     */
    private val categoryName: String
        get() = try {
            if (parentFragment is RewardsFragment)
                (parentFragment as RewardsFragment).parentTabName
            else
                ""
        } catch (e: Exception) {
            TraceUtils.logException(e)
            ""
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing these references stops later callbacks and posts from touching the destroyed
        // views or the parent.
        mBinding = null
        mViewPagerAdapter = null
        mRewardsFragment = null
    }

    private fun getVmsVoucher() {
        // The fetch starts only while the fragment is attached; the success path checks again
        // because the result can arrive later.
        if (isAdded && !isDetached) {
            mVoucherViewModel.getVmsVoucher(
                mActivity,
                701,
                object : IDataHandler {
                    override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                        if (isAdded && !isDetached) {
                            // Reset on every result, so a list from an earlier response is never
                            // reused.
                            mVmsVoucherDataList = null
                            if (aResults != null) {
                                val activeVoucherList = aResults as List<IMPoinActiveVoucherData>
                                if (activeVoucherList.isNotEmpty()) {
                                    mVmsVoucherDataList = activeVoucherList
                                    // Example: with the two base names, the telco tab not yet
                                    // added and vouchers returned, there are three names.
                                    if (!isTelcoTabAdded && activeVoucherList.isNotEmpty()) {
                                        tabNames = tabNames + mContext.getString(R.string.telco)
                                    }
                                }
                            }
                            // Pages are built before the tabs, so setUpTabs creates and selects
                            // tabs over pages that already exist.
                            setUpViewPager()
                            setUpTabs()
                        }
                    }

                    override fun onDataError(aOnError: APIOnError) {
                        mVmsVoucherDataList = null
                        // On error the screen is still built, using only the pages that the
                        // dashboard and consent checks allow.
                        setUpViewPager()
                        setUpTabs()
                    }
                })
        }
    }

    /**
     * Expression-bodied apply, so it returns the binding, or null when there is no view.
     */
    private fun showTabShimmer() = mBinding?.apply {
        sflTabs.isVisible = true
        sflTabs.startShimmer()
        sflList.isVisible = true
        sflList.startShimmer()
    }

    /**
     * Besides stopping the placeholders, this is what makes the tab bar and the pager visible.
     */
    private fun hideTabShimmer() = mBinding?.apply {
        sflTabs.stopShimmer()
        sflTabs.isVisible = false
        sflList.stopShimmer()
        sflList.isVisible = false
        tabLayoutMyVouchar.isVisible = true
        vpActiveVoucher.isVisible = true
    }

    /**
     * Returns the position saved in the parent's view model, or -1 when there is no
     * RewardsFragment parent or reading it throws.
     */
    fun getVoucherTabPosition(): Int {
        try {
            mRewardsFragment?.let {
                return it.rewardsParentViewModel.mActiveVoucherTabPosition
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return -1
    }

}
