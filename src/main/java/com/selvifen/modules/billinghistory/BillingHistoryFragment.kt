package com.selvifen.modules.billinghistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.tabs.TabLayout
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.adapter.BaseViewPagerAdapter
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.model.CommonTabsData
import com.selvifen.modules.billinghistory.model.InvoicesList
import com.selvifen.modules.billinghistory.viewmodel.BillingHistoryViewModel
import com.selvifen.utils.AppUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBillingHistoryBinding

/**
 * The postpaid number's bills (page key BILLINGHISTORY): the bill to pay (the first of status "1") on
 * the card at the top, then one BillingHistoryListFragment per tab of tabs.json (billinghistory_tabs_v1,
 * in the app's language, by order); a tab's id is the status its list shows ("" for all of them).
 */
class BillingHistoryFragment : BaseFragment() {

    private var mBinding: FragmentBillingHistoryBinding? = null
    private val mViewModel: BillingHistoryViewModel by viewModels()
    private var mState = "Billing history"
    private var mTabs: List<CommonTabsData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentBillingHistoryBinding.inflate(inflater, container, false)
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.billing_history), -1, "", true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.mTabs.observe(viewLifecycleOwner) { tabs ->
            // The view model clears the value after handing it on.
            tabs ?: return@observe
            mTabs = tabs.sortedBy { it.order }
            showBills()
        }
        mViewModel.mRequestSuccess.observe(viewLifecycleOwner) { if (it == 0) showBills() }
        mViewModel.apiError.observe(viewLifecycleOwner) { aError ->
            mBinding?.mainNoData?.root?.visibility = View.VISIBLE
            mBinding?.postpaidbill?.root?.visibility = View.GONE
            mBinding?.mainNoData?.tvMessage?.text = aError.statusDesc
        }
        mBinding?.tlBilling?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                mBinding?.vpBilling?.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        mViewModel.getTabs()
        mViewModel.getBillingList(mContext)
        mActivity.logScreenView(mState, 2)
    }

    /** Once both the tabs and the bills are in: the bill to pay on the card, the tabs' lists below. */
    private fun showBills() {
        val tabs = mTabs ?: return
        mViewModel.getBillingByStatus("") ?: return
        val binding = mBinding ?: return
        binding.mainNoData.root.visibility = View.GONE
        val current = mViewModel.getBillingByStatus("1")?.firstOrNull()
        binding.postpaidbill.root.visibility = if (current == null) View.GONE else View.VISIBLE
        current?.let { bill ->
            binding.postpaidbill.tvPayAmount.text = AppUtils.getAmountWithConversion(bill.amount, mContext)
            binding.postpaidbill.tvPaymentDueDate.text = bill.dueDate
            binding.postpaidbill.mcvMain.setOnClickListener { redirectToDetailsPage(bill) }
            // paying goes through the bill inquiry, as the details page's button of an overdue bill does
            binding.postpaidbill.tvPayBill.setOnClickListener {
                logEvent("click_btn", "bill payment page", binding.postpaidbill.tvPayBill.text.toString())
                DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject("BILLREADY"))
            }
            binding.postpaidbill.tvDownloadBill.setOnClickListener {
                logEvent("click_btn", "billing statement page", binding.postpaidbill.tvDownloadBill.text.toString())
                mActivity.downloadTheBill(bill)
            }
        }
        val pages = BaseViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle)
        pages.setItems(tabs.mapTo(ArrayList<Fragment>()) { BillingHistoryListFragment.newInstance(it.id) })
        binding.vpBilling.adapter = pages
        binding.tlBilling.setViewPager2(binding.vpBilling)
        binding.tlBilling.createTabs(tabs.mapTo(ArrayList()) { TabObject(it.name, it.icon, "") })
    }

    /** The bills of [aStatus] ("" for all), as the tab of that status lists them. */
    fun getInvoiceList(aStatus: String): List<InvoicesList>? = mViewModel.getBillingByStatus(aStatus)?.filterNotNull()

    /** Opens the page of [aBill]. */
    fun redirectToDetailsPage(aBill: InvoicesList) {
        DeeplinkHandler.redirectToPage(mActivity, "BILLINGHISTORYDETAILS", Bundle().apply { putParcelable("detail", aBill) })
    }

    fun logEvent(aEventName: String, aNextState: String, aLabel: String) {
        mActivity.logEvent(
            EventObject(
                state = mState, category = "Billing history", eventName = aEventName,
                properties = EventProperties(aNextState = aNextState, aLabel = aLabel)
            ), 2, null
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
