/*
 * Builds per-category pack lists for a recipient number, and loads nothing until a number is
 * chosen. onViewCreated hides the packs area and only registers observers; the first valid number
 * from rnMobileNumber reaches onValidNumber, which requests the categories. Their arrival in
 * mSubCategoriesData then drives showCategories, which bakes the current number into every page's
 * arguments. Each later number change rebuilds all pages from the cached categories, because a
 * built page keeps the number it was given.
 */
package com.selvifen.modules.buy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.Category
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSendPackageBinding

/**
 * Send a package (navigate_send_package, page key SENDPACKAGE): the receiving number typed or picked in
 * rnMobileNumber, then the buy tab's package categories as tabs (tlCategory), each a page of vpSendPack
 * listing the category's packs for that number ([PacksListFragment] with selectedMSISDN), whose details
 * buy the pack as a gift to it.
 */
class SendPackageFragment : BaseFragment(), RecipientNumberWidget.OnNumberChangedListener {

    /**
     * Valid only between onCreateView and onDestroyView; reading mBinding outside that window
     * throws.
     */
    private var _binding: FragmentSendPackageBinding? = null
    private val mBinding get() = _binding!!

    /**
     * Scoped to this fragment and handed to every PacksListFragment page through setViewModel, so
     * the pages share its state.
     */
    private val mBuyViewModel: BuyViewModel by viewModels()
    /**
     * Empty until a valid number arrives; pages copy it at build time, so changing it has no
     * effect until showCategories runs again.
     */
    private var mSelectedMSISDN = ""
    private var mSelectedName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentSendPackageBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, getString(R.string.sendpackage), -1, "", true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.tlCategory.setType(0)
        mBinding.tlCategory.setViewPager2(mBinding.vpSendPack)
        mBinding.tlSubCategory.isVisible = false
        mBinding.mainNoData.root.isVisible = false
        // Stays hidden until showCategories has built at least one page.
        mBinding.clPacks.isVisible = false
        mBinding.rnMobileNumber.setNumberChangedListener(this)
        mBuyViewModel.mSubCategoriesData.observe(viewLifecycleOwner) {
            if (it != null) showCategories(it)
        }
        // The no-data view shows only if no adapter was ever set, so a failed reload keeps the
        // lists already shown.
        mBuyViewModel.apiError.observe(viewLifecycleOwner) {
            mBinding.mainNoData.root.isVisible = mBinding.vpSendPack.adapter == null
        }
    }

    /** One tab and one pack list per category that lists packs, each for the chosen number. */
    private fun showCategories(aCategories: List<Category>) {
        val lTabs = ArrayList<TabObject>()
        val lPages = ArrayList<Fragment>()
        // Keeps only categories with a pack URL of their own that is not a content API. For
        // example, with A (pack URL), B (blank URL with countries) and C (URL containing
        // "/content/"), only A gets a tab.
        aCategories.filter { !it.apiURL.isNullOrBlank() && it.apiURL?.contains("/content/") != true }.forEach { aCategory ->
            lTabs.add(TabObject(aCategory.title))
            lPages.add(PacksListFragment().apply {
                arguments = Bundle().apply {
                    putString("apiurl", aCategory.apiURL ?: "")
                    putString("catId", aCategory.categoryId)
                    putString("selectedMSISDN", mSelectedMSISDN)
                    putString("selectedName", mSelectedName)
                    putString("categoryNSubCategoryEvent", aCategory.title)
                }
                setViewModel(mBuyViewModel)
            })
        }
        // A new adapter on every call replaces all pages, so each page is created fresh with the
        // current number.
        mBinding.vpSendPack.adapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(lPages)
            mObjects = lTabs
        }
        mBinding.tlCategory.createTabs(lTabs)
        mBinding.mainNoData.root.isVisible = lPages.isEmpty()
        mBinding.clPacks.isVisible = lPages.isNotEmpty()
    }

    /**
     * Fires for each valid number; the early return below keeps re-entering the same number from
     * rebuilding the pages.
     */
    override fun onValidNumber(number: String, name: String?) {
        // Keeps only the part before the first hyphen, so "0812345-Ani" becomes "0812345".
        val lNumber = if (number.contains("-")) number.split("-")[0] else number
        if (lNumber == mSelectedMSISDN) return
        mSelectedMSISDN = lNumber
        mSelectedName = name?.trim() ?: ""
        // The lists are asked for again for the new number.
        mBuyViewModel.mSubCategoriesData.value?.let { showCategories(it) } ?: mBuyViewModel.getSubCategories(mContext)
    }

    /**
     * Clearing the number means that entering the previous number again counts as a change and
     * rebuilds the pages. The old pages stay in the adapter, hidden, until then.
     */
    override fun onInvalidNumber() {
        mSelectedMSISDN = ""
        mBinding.clPacks.isVisible = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
