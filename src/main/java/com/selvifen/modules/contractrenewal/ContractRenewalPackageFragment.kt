/*
 * Shows the contract renewal packages as tabs over a ViewPager2. Once the view exists it asks
 * ContractRenewalViewModel for the renewal categories. Each non-null answer on mSubCategoriesData
 * builds one tab and one PacksListFragment page for every category that has an API url, and every
 * page shares this fragment's BuyViewModel. An API error shows the no-data view only while no
 * pages have been attached.
 */
package com.selvifen.modules.contractrenewal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.modules.buy.PacksListFragment
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contractrenewal.viewmodel.ContractRenewalViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentContractRenewalPackageBinding

/**
 * The contract renewal's packages (navigate_contract_renewal_package, page key CONTRACTRENEWALPLAN): the
 * renewal categories of [ContractRenewalViewModel.getCRCategories] as tabs (tlRenewalPackage), each a
 * page of vpCRP listing the category's packs ([PacksListFragment] named for the contract renewal, whose
 * details show the payment control that renews with the chosen pack).
 */
class ContractRenewalPackageFragment : BaseFragment() {

    private var _binding: FragmentContractRenewalPackageBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because onDestroyView sets _binding to null.
     */
    private val mBinding get() = _binding!!

    private val mViewModel: ContractRenewalViewModel by viewModels()
    /**
     * Scoped to this fragment and handed to every pack page, so all tabs work on one BuyViewModel
     * instance.
     */
    private val mBuyViewModel: BuyViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentContractRenewalPackageBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.contract_renewal), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tlRenewalPackage.setType(0)
        // The tab strip is tied to vpCRP before any adapter exists; createTabs in showCategories
        // fills it later.
        mBinding.tlRenewalPackage.setViewPager2(mBinding.vpCRP)
        mBinding.mainNoData.root.isVisible = false
        mBinding.rlFilterResult.isVisible = false
        mBinding.ivClose.setOnClickListener { mActivity.back() }
        mViewModel.mSubCategoriesData.observe(viewLifecycleOwner) {
            if (it != null) showCategories(it)
        }
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // An error that comes after the categories were shown keeps the pages; the no-data
            // view appears only while vpCRP still has no adapter.
            mBinding.mainNoData.root.isVisible = mBinding.vpCRP.adapter == null
        }
        // Sent on every view creation; the observer above also receives any value the LiveData
        // already holds.
        mViewModel.getCRCategories(mContext)
    }

    /** One tab and one pack list per renewal category. */
    private fun showCategories(aCategories: List<Category>) {
        val lTabs = ArrayList<TabObject>()
        val lPages = ArrayList<Fragment>()
        val lName = getString(R.string.contract_renewal)
        // Categories with a null or blank apiURL get neither a tab nor a page, so tabs and pages
        // stay index-aligned: three categories with one blank url give two tabs and two pages.
        aCategories.filter { !it.apiURL.isNullOrBlank() }.forEach { aCategory ->
            lTabs.add(TabObject(aCategory.title))
            lPages.add(PacksListFragment().apply {
                arguments = Bundle().apply {
                    putString("apiurl", aCategory.apiURL ?: "")
                    putString("catId", aCategory.categoryId)
                    // Every page gets the same selectedName, the contract renewal title, while
                    // categoryNSubCategoryEvent carries the category's own title.
                    putString("selectedName", lName)
                    putString("categoryNSubCategoryEvent", aCategory.title)
                }
                setViewModel(mBuyViewModel)
            })
        }
        mBinding.vpCRP.adapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(lPages)
            // The adapter holds the same tab list as the strip, so titles stay in page order.
            mObjects = lTabs
        }
        mBinding.tlRenewalPackage.createTabs(lTabs)
        // An answer with no usable category shows the no-data view instead of an empty tab strip.
        mBinding.mainNoData.root.isVisible = lPages.isEmpty()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the destroyed view's binding; mBinding must not be read after this point.
        _binding = null
    }
}
