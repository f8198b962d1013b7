/*
 * Shows one tab of pack search results and opens a pack's details on tap. newInstance fills the
 * fields directly. onViewCreated then either shows the empty state or builds a SearchResultAdapter
 * over a copy of the list, with this fragment as its click listener.
 */
package com.selvifen.modules.search.childfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.modules.search.SearchFragment
import com.selvifen.modules.search.adapter.SearchResultAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSearchListResultBinding

const val TAG = "Search Result List"

/**
 * Shows the packs a search found, for one tab, as the content and reward result pages do for
 * theirs: a pack opens its details page; no pack shows the empty state and the recent searches.
 */
class SubSearchProductResultListFragment : BaseFragment(), OnItemClickListener {

    /**
     * Inflated in onCreateView and read from onViewCreated onward.
     */
    private lateinit var mBinding: FragmentSearchListResultBinding
    private var mAdapter: SearchResultAdapter? = null
    private var tabName: String? = ""
    private var searchKeyword: String? = ""
    private var parent: BaseFragment? = null
    var list: List<CommercialPackage>? = null

    companion object {
        @JvmStatic
        fun newInstance(
            tName: String?,
            searchList: List<CommercialPackage>?,
            searchFragment: BaseFragment,
            keyword: String = ""
        ) = SubSearchProductResultListFragment().apply {
            tabName = tName
            list = searchList
            parent = searchFragment
            searchKeyword = keyword
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = FragmentSearchListResultBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Null and empty lists both give the empty state; recent searches are filled only when the
        // parent is a SearchFragment, and unlike the content list, nothing here changes the list
        // margins.
        if (list.isNullOrEmpty()) {
            mBinding.rvList.setNoRecordMessages(arrayOf(getString(R.string.cfwylf), getString(R.string.mtudk)))
            mBinding.rvList.setNoRecordImage(R.drawable.ic_no_data_found)
            (parent as? SearchFragment)?.populateRecentSearchResults(
                mBinding.llRecentSearch.llLocalRecentSearchParent, mBinding.llRecentSearch.llLocalRecentSearch
            )
        } else {
            mAdapter = SearchResultAdapter().apply {
                // list is a mutable property, so the isNullOrEmpty check above does not smart-cast
                // it and !! is needed; that check guarantees it is non-null here.
                setItems(ArrayList(list!!))
                setOnItemClickListener(this@SubSearchProductResultListFragment)
            }
            mBinding.rvList.setAdapter(mAdapter)
        }
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        // Taps whose object is not a CommercialPackage are ignored.
        val lPack = customObject as? CommercialPackage ?: return
        // If navController is null, the safe call skips navigation; the details page receives the
        // pack, the tab name as category and the search keyword as subCategory.
        mActivity.navController?.navigate(R.id.navigate_packs_v2_details, Bundle().apply {
            putParcelable("packDetails", lPack)
            putString("category", tabName)
            putString("subCategory", searchKeyword)
        })
    }
}
