package com.selvifen.modules.search.childfragments

import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomTextView
import com.selvifen.modules.search.viewmodel.SearchViewModel

/**
 * The lifestyle search's result page. Of it the tree holds what its content result list
 * ([SubSearchContentResultListFragmnet]) asks for: on an empty result, the popular searches of its
 * [SearchViewModel], each opening its page.
 */
class LifeStyleSearchResultFragment : BaseFragment() {

    private val mViewModel: SearchViewModel by viewModels()

    fun showPopularSearch(aParent: LinearLayout, aList: LinearLayout) {
        aList.removeAllViews()
        val lPopular = mViewModel.mPopularSearch.value.orEmpty()
        lPopular.forEach { lSearch ->
            aList.addView(CustomTextView(mContext).apply {
                text = lSearch.title
                setOnClickListener { DeeplinkHandler.redirectToPage(mActivity, lSearch) }
            })
        }
        aParent.visibility = if (lPopular.isEmpty()) View.GONE else View.VISIBLE
    }
}
