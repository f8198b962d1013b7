/*
 * Shows inbox notifications as a two-tab pager, but only when AppUtils.isBima() holds; each tab
 * hosts its own InboxFragment. onCreateView inflates the binding and asks the host for a header
 * with back arrow, title and more icon. onViewCreated then builds the adapter, pager and tab
 * strip. Tab selections update tabId and the visible page, and the end-icon tap is forwarded to
 * the InboxFragment at tabId.
 */
package com.selvifen.modules.inbox.bima

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.modules.inbox.InboxFragment
import com.selvifen.modules.inbox.viewmodel.InboxViewModel
import com.selvifen.utils.AppUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentInboxBimaBinding

class InboxBimaFragment : BaseFragment(), TabItemClickListener {
    lateinit var mBinding: FragmentInboxBimaBinding
    private val mViewModel: InboxViewModel by viewModels()
    lateinit var viewPagerAdapterBima: BaseViewPagerAdapterNew
    /**
     * Index of the selected tab, read by onEndIconClick to pick the matching page; it starts at
     * the first tab.
     */
    var tabId = 0

    /**
     * The size of this list sets how many InboxFragment pages are built, and TabLayoutMediator
     * reads titles from it by position.
     */
    val tabsName = listOf(
        "Activity",
        "Update"
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentInboxBimaBinding.inflate(layoutInflater)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE,
            R.drawable.ic_arrow_left,
            mContext.getString(R.string.notification),
            R.drawable.ic_toolbar_more, "", true
        )
        return mBinding.root
    }

    /**
     * Every page built in onViewCreated is an InboxFragment, so the cast holds for index 0 or 1.
     */
    override fun onEndIconClick() {
        (viewPagerAdapterBima.items[tabId] as InboxFragment).onEndIconClick()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (AppUtils.isBima()) {
            mBinding.tlNotification.visibility = View.VISIBLE
            viewPagerAdapterBima = BaseViewPagerAdapterNew(childFragmentManager, lifecycle)
            mBinding.vpInboxBima.adapter = viewPagerAdapterBima

            val list = arrayListOf<Fragment>()

            // Adds one InboxFragment per title and passes the growing list to the adapter after
            // each add, so the adapter ends with two pages.
            tabsName.forEach { value ->
                list.add(InboxFragment().also {

                })
                viewPagerAdapterBima.setItems(list)
            }

            // With only two pages, a limit of 2 keeps both alive off screen, so switching tabs
            // does not recreate them.
            mBinding.vpInboxBima.offscreenPageLimit = 2
            // Swiping is turned off, so the page changes only through the tab strip.
            mBinding.vpInboxBima.isUserInputEnabled = false

            // Creates one tab per adapter page, titled from tabsName by position; attach requires
            // the adapter to be set first.
            TabLayoutMediator(
                mBinding.tlNotification,
                mBinding.vpInboxBima,
                { tab, position ->
                    tab.text = tabsName[position]
                }).attach()

            // Routes tab strip events to this fragment's TabItemClickListener methods; a reselect
            // does nothing.
            mBinding.tlNotification.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    this@InboxBimaFragment.onTabSelected(tab.position, tab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    this@InboxBimaFragment.onTabUnselected(tab.position, tab)
                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            })
        }
    }

    /**
     * Ignores a null tab. Otherwise it records the index and moves the pager; for example, tapping
     * Update gives tabId 1 and page 1.
     */
    override fun onTabSelected(id: Int, tab: TabLayout.Tab?) {
        tab?.let {
            tabId = id
            mBinding.vpInboxBima.currentItem = id
        }
    }

    override fun onTabUnselected(id: Int, tab: TabLayout.Tab?) {

    }

    companion object {
        @JvmStatic
        fun newInstance() =
            InboxBimaFragment().apply {
                // An empty Bundle; onCreate takes nothing from it.
                arguments = Bundle()
            }
    }
}
