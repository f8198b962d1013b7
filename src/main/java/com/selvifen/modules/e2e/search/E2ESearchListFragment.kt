/*
 * Lists the line's cases for one search tab. On view creation it fetches the whole case list once
 * and keeps it in mCases. Every redraw filters that list twice, by the tab's status and by the
 * current search text. searchFilterData, called from outside, changes the text and redraws from
 * the held list without a new request, and a failed request shows an empty list.
 */
package com.selvifen.modules.e2e.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.modules.e2e.model.CaseDetailObject
import com.selvifen.modules.e2e.model.Record
import com.selvifen.modules.e2e.repository.E2ERepository
import com.selvifen.modules.e2e.search.adapter.SearchListAdapter
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentE2ESearchListBinding

/**
 * One tab of the case search (E2ESearchFragment): the line's cases (e2egetcaselist) in the tab's
 * status ("status", the tab's title; the first tab shows all), narrowed by the search text.
 */
class E2ESearchListFragment : BaseFragment() {

    private var mBinding: FragmentE2ESearchListBinding? = null
    /**
     * Compared with localized tab titles, so it must carry the displayed title text.
     */
    private var mStatus = ""
    private var mCases: List<Record> = emptyList()
    private var mFilter = ""
    private val mAdapter = SearchListAdapter()
    private val mCaseListRId = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mStatus = arguments?.getString("status") ?: ""
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentE2ESearchListBinding.inflate(inflater, container, false)
        // The adapter is a field created once, so it outlives view recreation and is attached to
        // each new RecyclerView.
        binding.rvSearchItem.setAdapter(mAdapter)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The body is an empty JSON object, and the anonymous handler is not tied to the view
        // lifecycle; showCases copes with a late answer by returning when the binding is null.
        E2ERepository().getCaseList(mCaseListRId, mContext, "{}", object : IResponseHandler {
            override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
                // An answer of another type is treated as no cases.
                mCases = (aResults as? CaseDetailObject)?.data?.records ?: emptyList()
                showCases()
            }

            override fun onError(aOnError: APIOnError) {
                mCases = emptyList()
                showCases()
            }

            override fun onSessionExpired(aOnError: APIOnError) {
                mActivity.onSessionExpired()
            }

            override fun onCSATSurvey(aSurvey: String) {}
        })
    }

    /** Shows the cases of this tab that hold [aText] in their number, subject or description. */
    fun searchFilterData(aText: String) {
        // The filter is trimmed, so whitespace-only input clears it.
        mFilter = aText.trim()
        showCases()
    }

    private fun showCases() {
        val binding = mBinding ?: return
        // An empty filter keeps every case of the tab; otherwise a case matches when its number,
        // subject or description contains the text, ignoring case, so "ab" matches the subject
        // "CAB".
        val shown = mCases.filter { isOfThisTab(it) }.filter { case ->
            mFilter.isEmpty() || listOf(case.CaseNumber, case.Subject, case.Description)
                .any { it?.contains(mFilter, ignoreCase = true) == true }
        }
        mAdapter.setItems(shown)
        // The count shown is after both filters are applied.
        binding.tvShowResult.text = getString(R.string.showing_result, shown.size)
    }

    /** New cases go to the new tab, closed or resolved ones to the completed tab, the rest are in progress. */
    private fun isOfThisTab(aCase: Record): Boolean {
        // Status is mapped case-insensitively to a tab title; null or unknown statuses count as in
        // progress.
        val tab = when (aCase.Status?.lowercase()) {
            "new" -> R.string.e2e_new
            "closed", "resolved", "completed" -> R.string.e2e_completed
            else -> R.string.e2e_in_progress
        }
        // An empty status or the All title accepts every case, so a Closed case appears under All
        // and under the completed tab only.
        return mStatus.isEmpty() || mStatus == getString(R.string.all) || mStatus == getString(tab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    companion object {
        @JvmStatic
        fun newInstance(aBundle: Bundle): E2ESearchListFragment =
            E2ESearchListFragment().apply { arguments = aBundle }
    }
}
