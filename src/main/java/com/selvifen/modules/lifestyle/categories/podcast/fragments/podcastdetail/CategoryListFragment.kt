/*
 * Shows either a list handed in or one fetched through PodcastDetailsRepository.getCategoryList,
 * and feeds both into the same two-column CategoryListAdapter. list or listPodcast must run before
 * onViewCreated to take effect. Later calls only store the items. A fetched list is kept in
 * mItems, so a recreated view shows it again without a new request.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dataclass.NCItem
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.adapter.CategoryListAdapter
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastObject
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.repositories.PodcastDetailsRepository
import com.selvifen.network.callbacks.IResponseHandler
import com.selvifen.network.response.APIOnError
import com.ixranix.bimatri.databinding.FragmentCategoryListBinding

/**
 * One page (tab) of [CategoryDetailsFragment]: a grid of the category's items. The items are the
 * list handed in ([list] / [listPodcast]) or, without one, the podcasts that the category's url
 * (a path under the domain) answers. A tap opens the item as the lifestyle pages do.
 */
class CategoryListFragment : BaseFragment(), IResponseHandler {

    private var mBinding: FragmentCategoryListBinding? = null
    private var mAdapter: CategoryListAdapter<Any>? = null
    /**
     * Null means nothing was handed in. A non-null list always wins over the url.
     */
    private var mItems: ArrayList<Any>? = null
    private var mUrl = ""
    /**
     * -1 when the argument is missing; passed on with every tap.
     */
    private var mAccessControl = -1
    /**
     * Request id checked in onSuccess, so responses to other requests are ignored.
     */
    private val mCategoryRId = 1

    companion object {
        @JvmStatic
        fun newInstance(
            aName: String, aUrl: String, aTemplate: String?, aAccessControl: Int, aTitle: String, aType: Int
        ) = CategoryListFragment().apply {
            arguments = Bundle().apply {
                putString("name", aName)
                putString("url", aUrl)
                putString("template", aTemplate)
                putInt("accessControl", aAccessControl)
                putString("title", aTitle)
                putInt("type", aType)
            }
        }
    }

    /** The episodes or content items to show instead of loading the url. */
    fun list(aItems: ArrayList<NCItem>?) {
        // A null argument keeps the earlier list. The copy stops later changes to the caller's
        // list from reaching this page.
        aItems?.let { mItems = ArrayList(it) }
    }

    /** The podcasts to show instead of loading the url. */
    fun listPodcast(aItems: ArrayList<NCItem>?) {
        list(aItems)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mUrl = it.getString("url") ?: ""
            mAccessControl = it.getInt("accessControl", -1)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentCategoryListBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        // Two columns.
        binding.rvCategory.recyclerLayoutTypeGrid(CustomRecyclerView.LAYOUT_GRID, 2)
        mAdapter = CategoryListAdapter<Any>(mContext, false).apply {
            setOnClickListener { row ->
                val position = binding.rvCategory.rvCustomList.getChildAdapterPosition(row)
                // getChildAdapterPosition gives -1 for a row no longer bound, so such taps are
                // dropped. items is the adapter's own list.
                if (position >= 0) mActivity.onItemClickForLifeStyle(position, items[position], mAccessControl)
            }
        }
        binding.rvCategory.setAdapter(mAdapter)
        val items = mItems
        if (items != null) {
            showItems(items)
        } else if (mUrl.isNotEmpty()) {
            binding.shimmerView.visibility = View.VISIBLE
            binding.shimmerView.startShimmer()
            PodcastDetailsRepository().getCategoryList(mContext, mCategoryRId, mUrl, this)
        }
    }

    private fun showItems(aItems: ArrayList<Any>) {
        // A response that arrives after the view is gone is not drawn, but onSuccess has already
        // stored it in mItems.
        val binding = mBinding ?: return
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
        mAdapter?.setItems(aItems)
        mAdapter?.notifyDataSetChanged()
    }

    override fun onSuccess(aRequestId: Int, aResults: Any?, isCachedData: Boolean) {
        if (aRequestId == mCategoryRId && aResults is PodcastObject) {
            // Stored before showing, so onViewCreated finds it after the view is rebuilt.
            mItems = ArrayList<Any>(aResults.data)
            showItems(mItems!!)
        }
    }

    override fun onError(aOnError: APIOnError) {
        mBinding?.shimmerView?.apply {
            stopShimmer()
            visibility = View.GONE
        }
        // The error's statusDesc is shown as a toast.
        mActivity.showToast(aOnError.statusDesc)
    }

    override fun onSessionExpired(aOnError: APIOnError) {
        mActivity.onSessionExpired()
    }

    override fun onCSATSurvey(aSurvey: String) {}

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
