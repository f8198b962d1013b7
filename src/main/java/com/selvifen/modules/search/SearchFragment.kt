package com.selvifen.modules.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.CustomTextView
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.Product
import com.selvifen.modules.search.childfragments.SubSearchContentResultListFragmnet
import com.selvifen.modules.search.childfragments.SubSearchProductResultListFragment
import com.selvifen.modules.search.childfragments.SubSearchRewardResultListFragment
import com.selvifen.modules.search.model.ContentPack
import com.selvifen.modules.search.viewmodel.SearchViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSearchBinding

/**
 * The search page (navigate_search, page key SEARCH; argument search_term, the word a link gives):
 * the word typed in etSearch and sent (the keyboard's search action) is looked for in the packs (packagesSearch), the content (contentSearch)
 * and the rewards (rewardsSearch) through [SearchViewModel]. The results are the pages of the pager,
 * one a kind (the SubSearch pages), each with its empty state when it found nothing; an empty page
 * offers the words searched before ([populateRecentSearchResults]), a tap searches one again.
 */
class SearchFragment : BaseFragment() {

    private lateinit var mBinding: FragmentSearchBinding
    private val mViewModel: SearchViewModel by viewModels()
    private var mKeyword = ""
    private var mPacks: List<CommercialPackage>? = null
    private var mContent: List<ContentPack>? = null
    private var mRewards: List<Product>? = null
    /** The words searched on this page, the newest first. */
    private val mRecentSearches = ArrayList<String>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSearchBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "", -1, "", true)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.llResultPageSearch.visibility = View.GONE
        mBinding.ivBack.setOnClickListener { mActivity.back() }
        mBinding.ivClose.setOnClickListener { mBinding.etSearch.setText("") }
        mBinding.etSearch.imeOptions = EditorInfo.IME_ACTION_SEARCH
        mBinding.etSearch.setOnEditorActionListener { aView, aActionId, _ ->
            if (aActionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            search(aView.text.toString())
            true
        }
        mViewModel.mSearchPackage.observe(viewLifecycleOwner) { aGroups ->
            mPacks = aGroups.orEmpty().flatMap { it.commercialPackage.orEmpty() }
            showResults()
        }
        mViewModel.mSearchContentSuggestion.observe(viewLifecycleOwner) { aContent ->
            mContent = aContent.orEmpty().values.flatten()
            showResults()
        }
        mViewModel.mSearchRewardSuggestion.observe(viewLifecycleOwner) { aRewards ->
            mRewards = aRewards.orEmpty().values.flatten()
            showResults()
        }
        // A link to the page may carry the word to look for.
        arguments?.getString("search_term")?.takeIf { it.isNotBlank() }?.let { lWord ->
            mBinding.etSearch.setText(lWord)
            search(lWord)
        }
        // A search that failed found nothing of its kind.
        mViewModel.apiError.observe(viewLifecycleOwner) { aError ->
            when (aError?.aRequestId) {
                mViewModel.searchPackages -> mPacks = emptyList()
                mViewModel.searchContent -> mContent = emptyList()
                mViewModel.searchRewards -> mRewards = emptyList()
                else -> return@observe
            }
            showResults()
        }
    }

    /** Looks for [aKeyword] in the packs, the content and the rewards. */
    fun search(aKeyword: String) {
        val lKeyword = aKeyword.trim()
        if (lKeyword.isEmpty()) return
        mKeyword = lKeyword
        mRecentSearches.remove(lKeyword)
        mRecentSearches.add(0, lKeyword)
        mPacks = null
        mContent = null
        mRewards = null
        mViewModel.getRegularSearch(mViewModel.searchPackages, mContext, lKeyword, "packagesSearch")
        mViewModel.getContentSearch(mViewModel.searchContent, mContext, lKeyword, "contentSearch")
        mViewModel.getRewardSearch(mViewModel.searchRewards, mContext, lKeyword, "rewardsSearch")
    }

    /** Once the three searches answered: a result page a kind, packs first. */
    private fun showResults() {
        val lPacks = mPacks ?: return
        val lContent = mContent ?: return
        val lRewards = mRewards ?: return
        val lTabs = arrayListOf(
            TabObject(getString(R.string.search_packs)), TabObject(getString(R.string.content)),
            TabObject(getString(R.string.search_rewards))
        )
        val lPages = arrayListOf<Fragment>(
            SubSearchProductResultListFragment.newInstance(lTabs[0].title, lPacks, this, keyword = mKeyword),
            SubSearchContentResultListFragmnet.newInstance(lTabs[1].title, ArrayList(lContent), this, keyword = mKeyword),
            SubSearchRewardResultListFragment.newInstance(lTabs[2].title, ArrayList(lRewards), this, keyword = mKeyword)
        )
        mBinding.llMainPageSearch.visibility = View.GONE
        mBinding.llResultPageSearch.visibility = View.VISIBLE
        mBinding.viewPager.adapter = BaseViewPagerAdapterNew(childFragmentManager, viewLifecycleOwner.lifecycle).apply {
            setItems(lPages)
            mObjects = lTabs
        }
        mBinding.tabLayoutPage.setType(0)
        mBinding.tabLayoutPage.setViewPager2(mBinding.viewPager)
        mBinding.tabLayoutPage.createTabs(lTabs)
    }

    /** The words searched before, in [aList] (shown in [aParent] when there are any); a tap searches one again. */
    fun populateRecentSearchResults(aParent: LinearLayout, aList: LinearLayout) {
        aList.removeAllViews()
        mRecentSearches.forEach { lWord ->
            aList.addView(CustomTextView(mContext).apply {
                text = lWord
                setOnClickListener {
                    mBinding.etSearch.setText(lWord)
                    search(lWord)
                }
            })
        }
        aParent.visibility = if (mRecentSearches.isEmpty()) View.GONE else View.VISIBLE
    }
}
