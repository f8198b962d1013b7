/*
 * Runs a help-article search screen. The user submits a query with a keyboard action or taps a
 * saved recent query, and SearchHelpViewModel runs the search. Results arrive through the
 * apiSearchResult observer, which fills the results list or, when nothing comes back, redirects to
 * an empty-search help page. Recent queries are kept as a JSON string array in AppPreference under
 * "HELP_SEARCH_HINT", newest first. Analytics events are logged on input focus, on submit, on the
 * first input longer than three characters and on hint deletion.
 */
package com.selvifen.modules.help

import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.analytics.AppAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.common.TemplateBinding
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.modules.help.adapter.SearchHintAdapter
import com.selvifen.modules.help.viewmodel.SearchHelpViewModel
import com.selvifen.modules.kios.model.CategoryDataPack
import com.selvifen.storage.AppPreference
import com.selvifen.templates.help.article.SearchHelpAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSearchHelpBinding
import org.json.JSONObject

/**
 * The NoRecordActionCallBack handlers do nothing. The OnItemClickListener role receives clicks
 * from the recent-query adapter, which this fragment registers as its mItemClickListener.
 */
class SearchHelpFragment : BaseFragment(), CustomRecyclerView.NoRecordActionCallBack,
    OnItemClickListener {
    private lateinit var mBinding: FragmentSearchHelpBinding
    var mTemplateBinding: TemplateBinding? = null

    private val mViewModel: SearchHelpViewModel by viewModels()
    private var mAdapter: SearchHelpAdapter? = null
    /**
     * Read from the "title" argument and passed on as both "title" and "desc" whenever this screen
     * opens the help-article page.
     */
    private var mTitle: String = ""
    private var mHintList: ArrayList<String> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onCreateView, so this screen view is logged with the initial
        // "account_search" state, before mActivity.getState replaces it.
        AppAnalytics.getAnalyticsInstance(mContext).logScreenView(mContext, mState, mActivity.mUserType)

        arguments?.let {
            mTitle = it.getString("title", "")
        }
    }

    private var mState: String = "account_search"
    /**
     * Makes the "fill_input" event fire at most once per fragment instance, however often the text
     * is cleared and retyped.
     */
    private var isFillInputLogged = false
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentSearchHelpBinding.inflate(layoutInflater)
        // Every later logEvent call uses this resolved state, not the default.
        mState = mActivity.getState(mState)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mTitle,
            -1,
            "",
            true
        )
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs "click_inputHint" with the current hint text each time the field gains focus, not
        // only the first time.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(
            mBinding.etSearch,
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    mActivity.logEvent(
                        mState,
                        "click_inputHint",
                        "search result page",
                        mBinding.etSearch.hint.toString(),
                        2
                    )
                }
            }
        )
        // Returning false leaves the editor's default handling of the action in place.
        mBinding.etSearch.setOnEditorActionListener { _, i, _ ->
            //Keyboard Done Button callback & API call
            if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO || i == EditorInfo
                    .IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_ACTION_SEND
            ) {

                mActivity.logEvent(
                    mState,
                    "click_btn",
                    "search result page",
                    "Search result",
                    2
                )
                val text = mBinding.etSearch.text
                // Null or empty text sends no request, but the "click_btn" event above has already
                // been logged.
                if (text != null) {
                    if (text.isNotEmpty()) {
                        // The shimmer stays visible until the observer receives a non-null result.
                        mBinding.shimmerView.visible()
                        mBinding.crvSearchHelp.gone()
                        mBinding.tvSearchCount.text = "Searching results..."
                        // The query is saved before the request is made, so it becomes a recent
                        // query even if the search returns nothing.
                        saveHelpSearchHint(mBinding.etSearch.text.toString())
                        mBinding.crvSearchHint.gone()
                        mViewModel.getSearchResult(
                            mContext,
                            mBinding.etSearch.text.toString()
                        )
                    }
                }
            }
            false
        }
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (!p0.isNullOrEmpty()) {
                    // A query must reach four characters. For example, "wif" logs nothing, while
                    // "wifi" logs once and sends the full text as "message".
                    if (p0.length > 3 && !isFillInputLogged) {
                        isFillInputLogged = true
                        mActivity.logEvent(EventObject(
                            mState,
                            eventName = "fill_input",
                            eventProperties = EventProperties(
                                ativityType = "search result page",
                                inputHint = mBinding.etSearch.hint.toString()
                            )
                        ),2, JSONObject().put("message", mBinding.etSearch.text.toString()))
                    }
                } else {
                    // Clearing the field brings back the recent-query list and blanks the result
                    // count.
                    mBinding.crvSearchHint.visible()
                    mBinding.crvSearchHelp.gone()
                    mBinding.tvSearchCount.text = ""
                }
            }
        })

        // The observer is registered before mAdapter is created. LiveData only delivers to
        // viewLifecycleOwner once it is started, which comes after onViewCreated returns, so the
        // adapter exists by the time any result arrives.
        handleSuccessAPIResponse()
        mBinding.crvSearchHelp.apply {
            mAdapter = SearchHelpAdapter()
            mAdapter?.setOnClickListener { v: View? ->
                val position = getChildAdapterPosition(v!!)
                val mBundle = Bundle()
                mBundle.putString("contentType", "helparticles")
                mBundle.putString("title", mTitle)
                mBundle.putString("desc", mTitle)
                mBundle.putParcelable(
                    "article",
                    mAdapter?.items?.get(position) as Parcelable?
                )
                mBundle.putBoolean("hasItems", false)
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "helparticles", mBundle
                )
            }
            adapter = mAdapter
        }

        mBinding.crvSearchHint.apply {
            var mSearchHintAdapter = SearchHintAdapter()
            // Each getHintList call reads the preference again and parses it again. The adapter is
            // filled only when a non-empty string was stored.
            if (getHintList() != null) {
                mBinding.crvSearchHint.visible()
                mSearchHintAdapter.setItems(getHintList() ?: ArrayList())
            } else {
                mBinding.crvSearchHint.gone()
            }
            mSearchHintAdapter.mItemClickListener = this@SearchHelpFragment
            // Tapping a recent query fills the field and searches at once. It shows no shimmer and
            // does not save or reorder the query. setText also triggers afterTextChanged, which
            // can log "fill_input".
            mSearchHintAdapter.setOnClickListener { v: View? ->
                val position = getChildAdapterPosition(v!!)
                mBinding.etSearch.setText(mSearchHintAdapter.items[position].toString())
                mBinding.crvSearchHint.gone()
                mViewModel.getSearchResult(mContext, mBinding.etSearch.text.toString())
            }
            mSearchHintAdapter.notifyDataSetChanged()
            adapter = mSearchHintAdapter
        }
    }

    /**
     * Observable to monitor API response received.
     */
    private fun handleSuccessAPIResponse() {
        /**
         * Observable to check the search result and show it or the empty page accordingly.
         */
        mViewModel.apiSearchResult.observe(viewLifecycleOwner, {
            // A null emission is ignored, so the shimmer stays on.
            if (it != null) {
                mBinding.shimmerView.gone()
                // Only the first element of commercialDataPackList is read, and it is cast to
                // CategoryDataPack. An empty list or an empty commercialPackage counts as no
                // results.
                if (!it.commercialDataPackList.isNullOrEmpty() &&
                    !(it.commercialDataPackList[0] as CategoryDataPack).commercialPackage.isNullOrEmpty()
                ) {
                    mAdapter?.apply {
                        this.setItems((it.commercialDataPackList[0] as CategoryDataPack).commercialPackage as ArrayList<CommercialPackage>)
                        mBinding.crvSearchHint.gone()
                        mBinding.crvSearchHelp.visible()
                        // Fills the showing_result string with the number of packages, for example
                        // 3.
                        mBinding.tvSearchCount.text = mContext.getString(
                            R.string.showing_result,
                            (it.commercialDataPackList[0] as CategoryDataPack).commercialPackage?.size
                        )
                        this.notifyDataSetChanged()
                    }
                } else {
                    // An empty result leaves this screen for the help-article page, carrying
                    // isEmptySearch = true and the typed query as "searchhint".
                    showEmptyData()
                }
            }
        })
    }

    override fun onRecordButtonClicked(aLabel: String) {

    }

    override fun onRecordButtonClicked2(aLabel: String) {
    }


    private fun showEmptyData() {
        val bundle = Bundle()
        bundle.putString("title", mTitle)
        bundle.putBoolean("isEmptySearch", true)
        bundle.putString("searchhint", mBinding.etSearch.text.toString())
        DeeplinkHandler.redirectToPage(
            mActivity, "helparticles", bundle
        )
    }

    /**
     * A CommercialPackage opens the article with the same bundle the result-list click builds. A
     * String is a recent query, and it is deleted only when position is -1, which is the value
     * this branch treats as the close action.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        when (customObject) {
            is CommercialPackage -> {
                val mBundle = Bundle()
                mBundle.putString("contentType", "helparticles")
                mBundle.putString("title", mTitle)
                mBundle.putString("desc", mTitle)
                mBundle.putParcelable("article", customObject)
                mBundle.putBoolean("hasItems", false)
                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "helparticles", mBundle
                )
            }
            is String -> {
                //Delete Search Hint
                if (position == -1) {
                    mActivity.logEvent(mState,"click_close", "","",2)
                    deleteHelpSearchHint(customObject)
                }
            }
        }
    }

    /**
     * Moves a repeated query to the front; otherwise prepends the new one. For example, with [a,
     * b, c] and "b" the list becomes [b, a, c]; with "d" it becomes [d, a, b, c]. Matching uses
     * exact, case-sensitive string equality.
     */
    private fun saveHelpSearchHint(input: String) {
        var hintList = ArrayList<String>()

        if(getHintList()!=null) {
            hintList = getHintList()!!
        }

        if(hintList.contains(input)){
            hintList.remove(input)
            hintList.add(0, input)
        } else {
            // The oldest entry is dropped only when the list holds exactly 10, so after the
            // prepend the list still holds 10.
            if (hintList.size == 10) {
                hintList.remove(hintList[9])
            }
            hintList.add(0, input)
        }

        val data= Gson().toJson(hintList)
        AppPreference.getInstance(mContext).addToStore("HELP_SEARCH_HINT", data)
    }
    /**
     * The on-screen hint list is refreshed only when the query was present, but the list is
     * written back to the preference in either case.
     */
    private fun deleteHelpSearchHint(input: String) {

        var hintList = ArrayList<String>()

        if(getHintList()!=null) {
            hintList = getHintList()!!
        }

        if(hintList.contains(input)){
            hintList.remove(input)
            (mBinding.crvSearchHint.adapter as SearchHintAdapter).setItems(hintList)
            (mBinding.crvSearchHint.adapter as SearchHintAdapter).notifyDataSetChanged()
        }
        val data= Gson().toJson(hintList)
        AppPreference.getInstance(mContext).addToStore("HELP_SEARCH_HINT", data)
    }
    /**
     * Returns null when nothing, or an empty string, is stored. Otherwise it returns a newly
     * parsed list, so changes to it persist only through an explicit write to the preference.
     */
    private fun getHintList(): ArrayList<String>? {
        val data = AppPreference.getInstance(mContext).getFromStore("HELP_SEARCH_HINT")
        if(data!=null && data.isNotEmpty()) {
            val gson = Gson()
            val arrayHintType: Array<String> = gson.fromJson(data, Array<String>::class.java)
            return arrayHintType.toCollection(ArrayList())
        }
        return null
    }
    companion object {

        /**
         * No arguments are attached, so an instance made here keeps mTitle as an empty string.
         */
        @JvmStatic
        fun newInstance() = SearchHelpFragment()
    }
}
