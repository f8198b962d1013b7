package com.selvifen.modules.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentHelpCenterBinding

/**
 * The help centre (navigate_help_center, page keys HELP and FAQ): its title and text, and its search field,
 * which opens the help search page (HELPSEARCH) under the page's title. The tree names no page of modules for
 * its container, so the popular questions' placeholder stays hidden.
 */
class HelpCenterFragment : BaseFragment() {

    private var mBinding: FragmentHelpCenterBinding? = null
    private var mTitle = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitle = arguments?.getString("title").takeUnless { it.isNullOrEmpty() || it == "-1" } ?: getString(R.string.help_center)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentHelpCenterBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle, -1, "", true)
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.shimmerPopularQuestions.visibility = View.GONE
        binding.tvSearch.setOnClickListener {
            DeeplinkHandler.redirectToPage(mActivity, "HELPSEARCH", Bundle().apply { putString("title", mTitle) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
