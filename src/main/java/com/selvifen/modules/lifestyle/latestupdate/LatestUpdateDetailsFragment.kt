/*
 * Loads and shows one latest update. Arguments are read in onCreate, and the header is set when
 * the view is made. In onViewCreated the observers are registered before the details are
 * requested. A reply fills the data block through showData, while a null reply or an API error
 * fills the no-data block through showNoData; both paths hide the shimmer. The binding exists only
 * between onCreateView and onDestroyView, which is why every callback checks it first.
 */
package com.selvifen.modules.lifestyle.latestupdate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.LatestUpdateData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.viewmodel.PodcastDetailViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentLatestUpdateDetailsBinding
import com.ixranix.bimatri.databinding.LayoutLatestUpdateDetailBinding

/**
 * A latest update's details (navigation_latest_update_details, page key GAMEDETAILPAGE): "content_url" is the
 * link that named the page ("GAMEDETAILPAGE##path"), whose path the content is asked from; its title, picture
 * and sections show, and the play button opens its link. "title" and "showHeaders" set the page's header.
 */
class LatestUpdateDetailsFragment : BaseFragment() {

    private var mBinding: FragmentLatestUpdateDetailsBinding? = null
    private val mViewModel: PodcastDetailViewModel by viewModels()
    private var mTitle = ""
    private var mShowHeaders = false
    private var mContentUrl = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString("title") ?: ""
            mShowHeaders = it.getBoolean("showHeaders")
            val contentUrl = it.getString("content_url") ?: ""
            // Only the part after the first "##" is kept, so "GAMEDETAILPAGE##games/abc" gives
            // "games/abc". A value without "##" is used whole, and with more separators, as in
            // "A##b##c", only "b" is kept.
            mContentUrl = if (contentUrl.contains("##")) contentUrl.split("##")[1] else contentUrl
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentLatestUpdateDetailsBinding.inflate(inflater, container, false)
        if (mShowHeaders) {
            // With headers, the header shows a back arrow and the title; otherwise
            // HeaderTypes.NONE is requested.
            mListener?.onFragmentInteraction(HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle, -1, "", true)
        } else {
            mListener?.onFragmentInteraction(HeaderTypes.NONE, -1, "-1", -1, "", true)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.latestUpdate.observe(viewLifecycleOwner, Observer { showData(it) })
        mViewModel.apiError.observe(viewLifecycleOwner, Observer { showNoData(it.statusDesc) })
        mViewModel.getLatestUpdateDetails(mContext, mContentUrl)
    }

    private fun showData(aData: LatestUpdateData?) {
        // The reply can arrive when there is no binding, and then there is nothing to update.
        val binding = mBinding ?: return
        if (aData == null) {
            showNoData(getString(R.string.nodatafound))
            return
        }
        binding.shimmerView.visibility = View.GONE
        binding.llNoData.visibility = View.GONE
        binding.llData.visibility = View.VISIBLE
        binding.tvTitle.text = aData.title
        // The picture's own shimmer (sflBanner) is hidden on success; on failure it only stops and
        // stays where the picture would be.
        AppImageUtils().loadImageResource(mContext, binding.ivShort, aData.image, object : AppImageUtils.ImageLoadCallback {
            override fun onSuccess() {
                mBinding?.sflBanner?.visibility = View.GONE
            }

            override fun onFailure() {
                mBinding?.sflBanner?.stopShimmer()
            }
        })
        // The button is hidden when the update has no link, so a visible button always has a
        // non-empty url to open.
        binding.btnPlay.visibility = if (aData.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.btnPlay.setOnClickListener {
            DeeplinkHandler.redirectToPage(mActivity, DeeplinkObject(aData.url ?: "", aData.title ?: ""))
        }
        // The old sections are cleared first so that a second reply replaces, rather than appends
        // to, the first one's sections. Each section inflates one header-and-description view
        // attached straight into the container.
        binding.llContainer.removeAllViews()
        aData.details?.forEach { section ->
            LayoutLatestUpdateDetailBinding.inflate(layoutInflater, binding.llContainer, true).apply {
                tvHeader.text = section.header
                tvDesc.text = section.desc
            }
        }
    }

    private fun showNoData(aMessage: String) {
        mBinding?.run {
            shimmerView.visibility = View.GONE
            llData.visibility = View.GONE
            llNoData.visibility = View.VISIBLE
            tvMessage.text = aMessage
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
