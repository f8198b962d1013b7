/*
 * Gets its news either from the arguments or by asking NewsViewModel for the url, and in both
 * cases shows it through showNews. The first item fills the banner card and the rest go to the
 * list adapter. A tap on either goes through openNews with the item's place in the full list;
 * openNews marks the item shareable and hands it to the activity with the access control. Outside
 * the view's lifetime the binding is null, so showNews ignores late replies.
 */
package com.selvifen.modules.lifestyle.news

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer

import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.news.viewmodel.NewsViewModel
import com.selvifen.templates.news.NewsAdapter
import com.selvifen.utils.DateUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentNewsListingBinding

/**
 * The news listing (navigate_news_listing, page key NEWSCONTENT): the news of a module's "see all"
 * ("newsItems"), or those of a partner's "url" that [NewsViewModel] asks for. The first is the banner, the
 * others are listed; a tap opens the item as the lifestyle page does.
 */
class NewsListingFragment : BaseFragment() {

    private var mBinding: FragmentNewsListingBinding? = null
    private val mViewModel: NewsViewModel by viewModels()
    private var mTitle = ""
    private var mUrl: String? = null
    private var mAccessControl = -1
    private var mNewsItems: ArrayList<NCItem>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString("title") ?: ""
            mUrl = it.getString("url")
            mAccessControl = it.getInt("accessControl", -1)
            // TIRAMISU and later use the typed getParcelableArrayList; earlier versions use the
            // untyped one.
            mNewsItems = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                it.getParcelableArrayList("newsItems", NCItem::class.java)
            else
                it.getParcelableArrayList("newsItems")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = FragmentNewsListingBinding.inflate(inflater, container, false)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT,
            R.drawable.ic_arrow_left,
            mTitle,
            -1, "",
            true
        )
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mViewModel.mNewsCategoryList.observe(viewLifecycleOwner, Observer {
            // A null list is shown as an empty one, which leads to the no-data message.
            showNews(ArrayList(it.orEmpty()))
        })
        mViewModel.apiError.observe(viewLifecycleOwner, Observer {
            mBinding?.shimmerView?.visibility = View.GONE
            mBinding?.rvCategory?.setNoRecordMessages(arrayOf(it.statusDesc))
        })
        // Items passed in take priority, and the url is requested only when "newsItems" is absent.
        // With neither, nothing is requested and the shimmer stays.
        val items = mNewsItems
        if (items != null) {
            showNews(items)
        } else {
            mUrl?.let { mViewModel.getNewsCategoryList(mContext, it) }
        }
    }

    private fun showNews(aItems: ArrayList<NCItem>) {
        val binding = mBinding ?: return
        binding.shimmerView.visibility = View.GONE
        val first = aItems.firstOrNull()
        if (first == null) {
            binding.cvNewsBanner.visibility = View.GONE
            binding.rvCategory.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
            return
        }
        binding.tvNewsTitle.text = first.title
        binding.tvNewSource.text = first.partner
        binding.tvNewsDate.text = DateUtils().newsDate(first.pubDate)
        AppImageUtils().loadImageResource(mContext, binding.ivNewBanner, first.image, object : AppImageUtils.ImageLoadCallback {
            override fun onSuccess() {
                mBinding?.svBig?.visibility = View.GONE
            }

            override fun onFailure() {
                mBinding?.svBig?.stopShimmer()
            }
        })
        binding.cvNewsBanner.setOnClickListener { openNews(0, first) }
        // The list gets a copy without the first item, so each list position is one less than that
        // item's position in the full list.
        val others = ArrayList(aItems.drop(1))
        binding.rvCategory.adapter = NewsAdapter<NCItem>(mContext).also { adapter ->
            adapter.setItems(others)
            adapter.setOnClickListener { row ->
                val position = binding.rvCategory.rvCustomList.getChildAdapterPosition(row)
                if (position < 0) return@setOnClickListener
                openNews(position + 1, others[position])
            }
        }
    }

    private fun openNews(aPosition: Int, aItem: NCItem) {
        // The flag is set on the item object itself before it is passed on.
        aItem.enableShare = true
        mActivity.onItemClickForLifeStyle(aPosition, aItem, mAccessControl)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
