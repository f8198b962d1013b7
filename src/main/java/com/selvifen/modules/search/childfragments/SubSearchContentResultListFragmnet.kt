/*
 * Shows one tab of content search results as a list and handles taps on them. The creator writes
 * the tab name, result list, owning search screen, sub-tab name and keyword straight into fields.
 * Once the view exists, a non-empty list fills an adapter, while a null or empty list shows a
 * no-record message and asks the owning screen to fill the recent or popular searches block. A tap
 * logs an analytics event when the tapped object is a ContentPack, then opens the item at that
 * position through the deeplink handler.
 */
package com.selvifen.modules.search.childfragments

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.compose.runtime.internal.StabilityInferred
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.search.SearchFragment
import com.selvifen.modules.search.adapter.SearchResultContentAdapter
import com.selvifen.modules.search.model.ContentPack
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSearchListResultBinding
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class SubSearchContentResultListFragmnet : BaseFragment(), OnItemClickListener {
    /**
     * Inflated in onCreateView, so it must not be read before the view is created.
     */
    lateinit var mBinding: FragmentSearchListResultBinding
    private val mContentTag = "Search Result List"
    private var tabName: String? = ""
    private var subTabName: String? = ""
    private var searchKeyword: String? = ""
    private var parent: BaseFragment? = null
    /**
     * Set only in populateList, which is also where this fragment registers as the click listener,
     * so onItemClick can rely on it; with an empty list it stays uninitialized.
     */
    private lateinit var mSearchResultAdapter: SearchResultContentAdapter

    var list: List<ContentPack>? = null

    companion object {
        @JvmStatic
        fun newInstance(
            tName: String?,
            searchList: List<ContentPack>?,
            searchFragment: BaseFragment,
            stName: String = "",
            keyword: String = ""
        ): SubSearchContentResultListFragmnet {
            // Values go into fields rather than an arguments Bundle, so onCreate changes tabName
            // only when some arguments are present.
            val fragmnet = SubSearchContentResultListFragmnet()

            fragmnet.tabName = tName
            // A null list leaves the field at its null default, which later selects the empty
            // state.
            if (searchList != null) {
                fragmnet.list = searchList
            }
            fragmnet.parent = searchFragment
            fragmnet.subTabName = stName
            fragmnet.searchKeyword = keyword
            return fragmnet
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When arguments exist, tabName is replaced by their "tabName" entry, or by "" if the key
        // is missing, overriding what newInstance set.
        arguments?.let {
            tabName = it.getString("tabName", "")
            TraceUtils.logE(mContentTag, "---- $mContentTag tabName: onCreate $tabName")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSearchListResultBinding.inflate(layoutInflater)
        TraceUtils.logE(
            mContentTag,
            "$mContentTag Res List: tabName: $tabName" +
                    ", size: " + list?.size
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // isNullOrEmpty treats null and an empty list alike, and both lead to the empty state.
        if (!list.isNullOrEmpty())
            populateList()
        else
            showEmptyData()
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is ContentPack) {
            // The logged position is one-based, so a tap on the first row (position 0) is logged
            // as position 1.
            logEvent(
                mActivity.getState("result hit all"),
                "click_content",
                aCategory = tabName ?: "",
                aLabel = customObject.title,
                aSubCategory = subTabName ?: "",
                aModel = JSONObject()
                    .put("Search", searchKeyword)
                    .put("Content_title", customObject.title),
                aType = 2,
                aPosition = position + 1
            )
        }
        // Runs on every tap, whatever the type of customObject, and uses the adapter's item at the
        // same position.
        DeeplinkHandler.redirectToPage(
            mActivity,
            mSearchResultAdapter.items[position]
        )
    }

    private fun showEmptyData() {
        val rvList = mBinding.rvList
        rvList.setNoRecordMessages(
            arrayOf(
                getString(com.ixranix.bimatri.R.string.cfwylf),
                getString(com.ixranix.bimatri.R.string.mtudk)
            )
        )
        rvList.setNoRecordImage(com.ixranix.bimatri.R.drawable.ic_no_data_found)
        // Nothing here runs when no parent was given; a parent of any other type still gets the
        // zero margin below.
        parent?.let {
            if (it is SearchFragment)
                it.populateRecentSearchResults(
                    mBinding.llRecentSearch.llLocalRecentSearchParent,
                    mBinding.llRecentSearch.llLocalRecentSearch
                )
            else if (it is LifeStyleSearchResultFragment)
                it.showPopularSearch(
                    mBinding.llRecentSearch.llLocalRecentSearchParent,
                    mBinding.llRecentSearch.llLocalRecentSearch
                )
            // Clears the side margins that populateList would otherwise set from the _16dp
            // dimension.
            updateLifestyleListMargin(0)
        }
    }


    private fun populateList() {
        val rvList = mBinding.rvList
        mSearchResultAdapter = SearchResultContentAdapter()
        // The adapter receives its own ArrayList copy of list.
        mSearchResultAdapter.setItems(ArrayList(list.orEmpty()))
        mSearchResultAdapter.setOnItemClickListener(this)
        rvList.setAdapter(mSearchResultAdapter)
        // getDimension returns pixels as a float and toInt truncates, so 42.5 px becomes a 42 px
        // margin.
        val margin = mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp).toInt()
        updateLifestyleListMargin(margin)
    }



    private fun updateLifestyleListMargin(margin: Int) {
        // The cast throws ClassCastException unless the list's layout params are
        // MarginLayoutParams; only left and right take the margin, and top and bottom are forced
        // to 0.
        val layoutParams = mBinding.rvList.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(margin, 0, margin, 0)
    }

    /**
     * Packs order, tab order, position, next state and label into EventProperties, then passes
     * state, category, sub-category and event name with them to the activity logger; omitted
     * arguments fall back to defaults such as type -1 and order 1.
     */
    private fun logEvent(
        aState: String,
        aEventName: String,
        aNextState: String = "",
        aCategory: String = "",
        aLabel: String = "",
        aSubCategory: String = "",
        aModel: Any? = null,
        aType: Int = -1,
        aOrder: Int = 1,
        aTabOrder: Int = 1,
        aPosition: Int = 1
    ) {
        val properties = EventProperties(
            order = aOrder,
            tabOrder = aTabOrder,
            position = aPosition,
            nextState = aNextState,
            label = aLabel
        )
        // EventObject takes state, category, sub-category and event name positionally in that
        // order, so swapping arguments here would mislabel the event.
        val eventObject = EventObject(aState, aCategory, aSubCategory, aEventName, properties)
        mActivity.logEvent(eventObject, aType, aModel)
    }

}
