/*
 * Shows one tab per child category passed in the arguments; the selected tab shows either that
 * category's sub-categories, straight from the arguments, or its packages, fetched through the
 * view model. Fetched package lists are cached in mDataList by tab title, and a queue of pending
 * titles pairs each result with the tab whose fetch produced it. A result for a tab that is no
 * longer selected is cached but not shown. A button switches the list between grid and list
 * layouts and keeps the current mode in its tag. Tapping an item opens pack details or redirects
 * to a biller product page.
 */
package com.selvifen.modules.buy.billergames

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.adapter.BillerGamesCategoryAdapter
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.modules.buy.viewmodel.EntertainmentViewModel
import com.selvifen.utils.SpannableUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBimaEntertainmentListBinding

class BimaEntertainmentListFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks {

    /**
     * Scoped to this fragment; its mBillerContents and apiError LiveData feed the observers set up
     * in onViewCreated.
     */
    private val mViewModel: EntertainmentViewModel by viewModels()
    private lateinit var mBinding: FragmentBimaEntertainmentListBinding
    private var mBillerGamesAdapter: BillerGamesCategoryAdapter? = null
    private var mPackListAdapter: PackListAdapter? = null
    /**
     * Banner image URL; when empty the banner view is left untouched and gets no click listener.
     */
    private var mCatImage: String = ""
    /**
     * Child categories from the arguments, each shown as a tab and looked up by title; null if the
     * bundle lacks the key.
     */
    private var mCategory: ArrayList<Category>? = arrayListOf()
    /**
     * Title of the tab currently on screen; fetched results for any other title are cached but not
     * displayed.
     */
    private var mSelectedSubCat: String? = null
    /**
     * Titles whose fetch is in flight, oldest first. Each request adds one entry, and each result
     * or error removes one, so pairing relies on the view model answering in request order.
     */
    private val mPendingSubCats = ArrayDeque<String>()

    companion object {
        @JvmStatic
        fun newInstance(
            aAPIUrl: String,
            aCatImage: String,
            aCategories: ArrayList<Category>?,
        ) = BimaEntertainmentListFragment().apply {
            // These keys must match the ones read back in onCreate.
            arguments = bundleOf(
                "apiurl" to aAPIUrl,
                "catImage" to aCatImage
            ).apply {
                putParcelableArrayList("categories", aCategories)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            it.getString("apiurl", "")
            mCatImage = it.getString("catImage", "")
            // API 33 and above use the typed overload, older versions the untyped one; both leave
            // mCategory null when the key is absent.
            mCategory =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelableArrayList(
                    "categories",
                    Category::class.java
                ) else it.getParcelableArrayList("categories")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // mBinding is lateinit, so every helper that touches it must run after this point.
        mBinding = FragmentBimaEntertainmentListBinding.inflate(inflater)
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Shimmer stays until the first result or error arrives; with categories present,
        // showCategoryContent decides it again below.
        showShimmerLoading()

        mViewModel.mBillerContents.observe(viewLifecycleOwner) {
            hideShimmerLoading()
            // With none queued this is the last result handed again to a new view; it is
            // already cached under its own title.
            val fetchedSubCat = mPendingSubCats.removeFirstOrNull() ?: return@observe
            it?.let {
                if (it.isNotEmpty()) {
                    // The result is stored under the title whose fetch it answers, queued in
                    // order by showCategoryContent.
                    mDataList[fetchedSubCat] = it
                    // Example: select tab A (queue [A]) then B (queue [A, B]). A's result pops A
                    // and is cached but not shown because B is selected; B's result pops B, is
                    // cached and shown.
                    if (fetchedSubCat == mSelectedSubCat) showPackList()
                } else {
                    showEmptyData(mActivity.getString(com.calnevia.indosat.care.R.string.oswwptaas))
                }
            }
        }

        // An error still consumes one pending title so later results stay paired; nothing is
        // cached, so reselecting that tab fetches again.
        mViewModel.apiError.observe(viewLifecycleOwner) { error ->
            mPendingSubCats.removeFirstOrNull()
            hideShimmerLoading()
            // An error whose status reads "success" is treated as no content and shows the generic
            // message instead of the status text.
            if (error.statusDesc.equals("success", ignoreCase = true)) {
                showEmptyData(mActivity.getString(com.calnevia.indosat.care.R.string.oswwptaas))
            } else {
                showEmptyData(error.statusDesc)
            }
            mBinding.clMoreMessage.visibility = View.GONE
        }

        mBinding.llViewType.setOnClickListener(this)
        // Tag 1 means list mode; onClick casts the tag to Int, so it must always hold 1 or 2.
        mBinding.llViewType.tag = 1

        // Tabs are added before the listener, so TabLayout's automatic selection of the first
        // added tab fires no callback.
        mCategory?.let { category ->
            category.forEach {
                mBinding.tlChildCategory.addTab(
                    mBinding.tlChildCategory.newTab().setText(it.title)
                )
            }

            mBinding.tlChildCategory.apply {
                mBinding.clStatus.visible()
                mBinding.shimmerView.gone()
                this.visible()

                addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.let {
                            // Tab text doubles as the cache key and lookup key, so two categories
                            // with the same title share one cache entry and resolve to the first
                            // match.
                            val subCatName = it.text as String
                            showCategoryContent(subCatName)
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }
                })
            }

            // Loads the first tab explicitly because its automatic selection happened before the
            // listener existed.
            showCategoryContent(category[0].title)
        }

        if (mCatImage.isNotEmpty()) {
            mBinding.sivBanner.visibility = View.VISIBLE
            // Banner taps reach onClick, whose sivBanner branch does nothing.
            AppImageUtils().loadImageResource(mContext, mBinding.sivBanner, mCatImage, null)
            mBinding.sivBanner.setOnClickListener(this)
        }
    }

    /**
     * Package lists keyed by tab title; only non-empty results are stored, and entries are never
     * removed.
     */
    private val mDataList = linkedMapOf<String, List<CommercialPackage>>()
    private fun showCategoryContent(subCatName: String) {
        mSelectedSubCat = subCatName
        if (mCategory == null) return
        val category = mCategory?.firstOrNull { it.title == subCatName }
        // A category with no sub-categories is a leaf whose packages must be fetched; otherwise
        // its sub-categories are shown directly with no network call.
        if (category?.categories.isNullOrEmpty()) {
            if (!mDataList.containsKey(subCatName)) {
                showShimmerLoading()
                val selectedCategory = mCategory!!.firstOrNull { it.title == subCatName }
                // Enqueued before the request so the observer finds the title even if the view
                // model answers immediately.
                mPendingSubCats.addLast(subCatName)
                mViewModel.getBillerEntertainmentContent(mContext, selectedCategory!!.apiURL!!)
            } else
                showPackList()
        } else {
            hideShimmerLoading()
            category?.categories?.let {
                updateListCount(it.size)
                val recyclerList = mBinding.rvPackList
                recyclerList.rvCustomList?.setHasFixedSize(false)
                // Layout type is set to 1 and then 3, so this view always opens in grid mode with
                // tag 2, whatever the toggle showed before.
                recyclerList.recyclerLayoutType(1)
                val billerGamesCategoryAdapter = BillerGamesCategoryAdapter(mContext)
                billerGamesCategoryAdapter.setLayoutType(2)
                recyclerList.recyclerLayoutType(3)
                mBinding.llViewType.tag = 2
                mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid)
                billerGamesCategoryAdapter.setOnClickListener(this)
                mBillerGamesAdapter = billerGamesCategoryAdapter
                // Unchecked cast; any list type other than ArrayList would throw here.
                billerGamesCategoryAdapter.setItems(it as ArrayList<Category>)
                billerGamesCategoryAdapter.notifyDataSetChanged()
                recyclerList.setAdapter(billerGamesCategoryAdapter)
            }
        }
    }

    private fun showPackList() {
        // Reads the cache under mSelectedSubCat, so it always shows the currently selected tab,
        // and does nothing if that tab has no cached list.
        mDataList[mSelectedSubCat]?.let {
            if (it.isNotEmpty()) {
                val recyclerList = mBinding.rvPackList
                recyclerList.recyclerLayoutType(3)
                recyclerList.rvCustomList?.setHasFixedSize(false)
                val packListAdapter = PackListAdapter(mContext)
                packListAdapter.setLayoutType(2)
                // The adapter gets its own copy, so changes to its items do not touch the cached
                // list.
                packListAdapter.setItems(arrayListOf<CommercialPackage>().apply { addAll(it) })
                // first is the default pack background, second the footer background.
                val defaultPackNFooterBgColor = mActivity.getDefaultPackNFooterBgColor()
                packListAdapter.setDefaultPackBg(defaultPackNFooterBgColor.first)
                packListAdapter.setDefaultFooterBg(defaultPackNFooterBgColor.second)
                packListAdapter.setDurationNAutoBorder(
                    mActivity.getDurationNAutoBorder()
                )
                // A fresh adapter starts in grid mode, so the toggle state is reset to match.
                mBinding.llViewType.tag = 2
                mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid)
                packListAdapter.setOnClickListener(this)
                mPackListAdapter = packListAdapter
                packListAdapter.notifyDataSetChanged()
                recyclerList.setAdapter(packListAdapter)
                updateListCount(it.size)
            }
        }
    }

    /**
     * The resource text's [COUNT] placeholder is replaced with the number, e.g. 12 puts "12" where
     * [COUNT] was, then styled bold in black.
     */
    private fun updateListCount(count: Int) {
        mBinding.tvPackages.apply {
            SpannableUtils().setBoldTextSpanStyle(
                this.context,
                mBinding.tvPackages,
                this.resources.getString(R.string.packages_count_text)
                    .replace("[COUNT]", "$count"),
                "",
                renvaro.sdk.lib.R.color.black
            )
        }
    }

    private fun showShimmerLoading() {
        // The list is hidden while the shimmer runs; hideShimmerLoading reverses both.
        mBinding.rvPackList.gone()
        mBinding.shimmerView.startShimmer()
        mBinding.shimmerView.visibility = View.VISIBLE
    }

    private fun hideShimmerLoading() {
        mBinding.rvPackList.visible()
        mBinding.shimmerView.stopShimmer()
        mBinding.shimmerView.visibility = View.GONE
    }

    /**
     * Empties whichever adapters exist, sets the count to 0 and shows the message and no-data
     * image in the list view.
     */
    private fun showEmptyData(errorMessage: String) {
        mPackListAdapter?.setItems(arrayListOf())
        mBillerGamesAdapter?.setItems(arrayListOf())
        updateListCount(0)
        mBinding.rvPackList.refreshList()
        mBinding.rvPackList.setNoRecordMessages(arrayOf(errorMessage))
        mBinding.rvPackList.setNoRecordImage(R.drawable.ic_no_data_found)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llViewType -> {
                // Toggles between grid (tag 2) and list (tag 1) layouts
                val rvChallenges = mBinding.rvPackList
                // Which toggle branch runs depends on the adapter currently attached to the list,
                // not on which adapter was built last.
                val adapter = rvChallenges.adapter
                if (adapter is BillerGamesCategoryAdapter) {
                    // Tag 1 (list) switches to grid: adapter layout 2 with recycler layout 3; tag
                    // 2 switches back to adapter 1 and recycler 1.
                    when (v.tag as Int) {
                        1 -> {
                            mBillerGamesAdapter?.setLayoutType(2)
                            rvChallenges.recyclerLayoutType(3)
                            v.tag = 2
                            mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid)
                        }

                        2 -> {
                            mBillerGamesAdapter?.setLayoutType(1)
                            rvChallenges.recyclerLayoutType(1)
                            v.tag = 1
                            mBinding.ivLayoutType.setImageResource(R.drawable.ic_list)
                        }
                    }
                } else if (adapter is PackListAdapter) {
                    // Same toggle as above, applied to the pack adapter.
                    when (v.tag as Int) {
                        1 -> {
                            mPackListAdapter?.setLayoutType(2)
                            rvChallenges.recyclerLayoutType(3)
                            v.tag = 2
                            mBinding.ivLayoutType.setImageResource(R.drawable.ic_grid)
                        }

                        2 -> {
                            mPackListAdapter?.setLayoutType(1)
                            rvChallenges.recyclerLayoutType(1)
                            v.tag = 1
                            mBinding.ivLayoutType.setImageResource(R.drawable.ic_list)
                        }
                    }
                }

            }

            R.id.sivBanner -> {

            }

            else -> {
                // Every other click comes from list items, since both adapters register this
                // fragment as their click listener.
                val recyclerView = mBinding.rvPackList.rvCustomList
                if (recyclerView != null) {
                    (parentFragment as? BaseFragment)?.setCurTabPositions()
                    val position = recyclerView.getChildAdapterPosition(v)
                    // A view no longer bound to the adapter reports -1, so the click is ignored.
                    if (position < 0) return
                    if (recyclerView.adapter is PackListAdapter) {
                        // The adapter position indexes the same items list the adapter displays.
                        val commercialPackage = mPackListAdapter!!.items[position] as CommercialPackage
                        mActivity.getNavController()?.navigate(
                            R.id.navigate_packs_details, Bundle()
                                .apply {
                                    putParcelable("packDetails", commercialPackage)
                                }
                        )
                    } else if (recyclerView.adapter is BillerGamesCategoryAdapter) {
                        val category = mBillerGamesAdapter!!.items[position] as Category
                        val bundle = Bundle()
                        bundle.putParcelable("category", category)
                        // Passes the tapped category under "category" to the "billerproduct" page.
                        DeeplinkHandler.redirectToPage(
                            mActivity,
                            "billerproduct",
                            bundle
                        )
                    }
                }
            }
        }
    }

    /**
     * Dialog callbacks are required by IDialogCallbacks; both are empty here.
     */
    override fun onCancel(aRequestId: Int, `object`: Any?) {

    }

    override fun onOK(aRequestId: Int, `object`: Any?) {

    }
}
