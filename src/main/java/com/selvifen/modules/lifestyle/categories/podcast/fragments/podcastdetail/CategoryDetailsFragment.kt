/*
 * Shows a titled screen that hosts one or more CategoryListFragment pages in a ViewPager2, with a
 * tab strip inside a horizontal scroller. onCreate reads the arguments, and the "NavScreen" value
 * decides whether it keeps a category list, a partner URL, a podcast list or an episode list.
 * onViewCreated then builds the pages: one page per named category, or a single page fed with the
 * podcast or episode items. It then links the tabs to the pager. After a 900 ms delay it selects
 * the tab at "selectedPos" and scrolls it into view, while the tab listener uses currentTabPos to
 * choose which way to scroll.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.materialintro.utils.TraceUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.Utils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentCategoryDetailsBinding
import kotlin.math.abs

/**
 * Handles item clicks from its pages only by logging the clicked object.
 */
class CategoryDetailsFragment : BaseFragment(),
    OnItemClickListener {
    private lateinit var binding: FragmentCategoryDetailsBinding
    private var mTitle = ""
    private var mTemplate: String? = ""
    /**
     * Taken from "NavScreen". It picks which argument list onCreate reads and whether
     * onViewCreated hides the tab strip.
     */
    var mRequestId: String = ""
    private var mPartnerUrl: String? = null
    private var categoryData: ArrayList<SubCategoryData>? = null
    private var ncItem: ArrayList<NCItem>? = null
    private var podcastList: ArrayList<NCItem>? = null
    private var mPagerAdapter: BaseViewPagerAdapterNew? = null
    /**
     * The last selected tab position, compared with each newly selected tab to pick the scroll
     * direction.
     */
    var currentTabPos = 0
    /**
     * The left and right pixel edges of the selected tab's view, within its parent.
     */
    var tabLeft = 0
    var tabRight = 0
    /**
     * The screen width from Utils, compared with tabRight to see whether a tab sits at or past the
     * right edge.
     */
    var deviceWidth = 0
    /**
     * Index of the tab and page to open, defaulting to 0. With categories it counts only the
     * entries that got a page.
     */
    var mSelectedPos = 0
    /**
     * Defaults to -1 when absent and is passed unchanged to every page.
     */
    private var mAccessControl:Int=-1
    private var mType = 1
    var mY = 0

    companion object {
        /**
         * Creates a new instance of this fragment with the given status.
         */
        @JvmStatic
        fun newInstance(aStatus: String): CategoryDetailsFragment {
            val fragment = CategoryDetailsFragment()
            val args = Bundle()
            args.putString("status", aStatus)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing key gives "", which falls to the else branch below and reads
            // "episodeDetails".
            mRequestId = it.getString("NavScreen") ?: ""
            mTitle = it.getString("title") ?: ""
            mTemplate = it.getString("template")
            mPartnerUrl = it.getString("partnerUrl")
            mSelectedPos = it.getInt("selectedPos",0)
            mAccessControl = it.getInt("accessControl",-1)
            when (mRequestId) {
                "1" -> {
                    // On Android 13 and newer the typed overload is used. A missing "catDetails" key
                    // leaves categoryData null on every version.
                    categoryData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("catDetails", SubCategoryData::class.java)
                    } else {
                        it.getParcelableArrayList("catDetails")
                    }
                }

                "3" -> {
                    // For "3" a missing partner URL becomes "" rather than null.
                    mPartnerUrl = it.getString("partnerUrl") ?: ""
                }
                "4" -> {
                    podcastList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("podcast", NCItem::class.java)
                    } else {
                        it.getParcelableArrayList("podcast")
                    }
                }
                else -> {
                    // Reached for "2", for "" and for any other value.
                    ncItem = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelableArrayList("episodeDetails", NCItem::class.java) as ArrayList<NCItem>?
                    } else {
                        it.getParcelableArrayList("episodeDetails")
                    }
                }
            }
            mType = it.getInt("type", 1)
            TraceUtils.logE("categeory", categoryData.toString())
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCategoryDetailsBinding.inflate(layoutInflater)
        // Sets the host header to a back arrow and the title. Nothing happens when mListener is
        // null.
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mTitle, -1, "", true
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPagerAdapter = BaseViewPagerAdapterNew(childFragmentManager, lifecycle)
        binding.vpCategory.adapter = mPagerAdapter
        // Screens "2", "3" and "4" build a single untitled page, so the tab strip is hidden for
        // them.
        if(mRequestId == "2"){
            binding.tabLayout?.visibility = View.GONE
        }else if(mRequestId=="3"){
            binding.tabLayout?.visibility = View.GONE
        }else if(mRequestId == "4"){
            binding.tabLayout?.visibility = View.GONE
        }
        deviceWidth = Utils().getScreenWidth(mActivity)
        mY = Utils().getScreenHeight(mActivity)
        binding.tabLayout?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabLeft = tab.view.left
                tabRight = tab.view.right

                when {
                    // Moving right scrolls only when the tab's right edge is within 60 px of the
                    // screen edge or past it. For example, with a width of 1080 and edges 900 and
                    // 1100, it scrolls by 200 + 50 = 250. With edges 840 and 1040 the gap is 40,
                    // so it scrolls by 250 too. With a right edge of 900 it does not scroll.
                    tab.position > currentTabPos -> {
                        when {
                            tabRight > deviceWidth -> {
                                binding.hslScroll.smoothScrollBy(
                                    tabRight - tabLeft + 50, 0
                                )
                            }
                            tabRight == deviceWidth -> binding.hslScroll.smoothScrollBy(
                                tabRight - tabLeft + 50, 0
                            )
                            (abs(deviceWidth - tabRight)) <= 60 -> binding.hslScroll.smoothScrollBy(
                                tabRight - tabLeft + 50, 0
                            )
                        }
                    }
                    else -> binding.hslScroll.smoothScrollBy(
                        -(tabRight - tabLeft - 50), 0
                    )
                }
                // Updated after scrolling, so the next selection is compared with this tab.
                currentTabPos = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Swiping is turned off, so pages change only through the tabs or setCurrentItem.
        binding.vpCategory.isUserInputEnabled = false
        if (mPagerAdapter?.items != null) {
            // Pages are added only when the adapter holds none.
            if (mPagerAdapter?.items?.size==0){
                if (categoryData!=null){
                    for (i in categoryData!!.indices){
                        // Entries with an empty name get neither a page nor a tab, which keeps
                        // page and tab indices aligned. For example, names "A", "", "B" give A at
                        // 0 and B at 1.
                        if (categoryData?.get(i)?.name!!.isNotEmpty()){
                            var categoryListFragment =
                                CategoryListFragment.newInstance(
                                    categoryData?.get(i)?.name!!,
                                    categoryData?.get(i)?.url!!,
                                    mTemplate,
                                    mAccessControl,mTitle,mType
                                )
                            mPagerAdapter?.items?.add(categoryListFragment)
                            // Each page gets a matching TabObject holding only the name.
                            // createTabs below builds the tabs from these objects.
                            mPagerAdapter?.objects?.add(
                                TabObject(
                                    text = categoryData?.get(i)?.name!!,
                                    url = "",
                                    accesscontrol = ""
                                )
                            )
                            mPagerAdapter?.notifyDataSetChanged()
                        }
                    }
                }else {
                    // A single page with no name, loaded from the partner URL. No TabObject is
                    // added, so the tab strip gets no tabs from this branch.
                    val categoryListFragment =
                        CategoryListFragment.newInstance(
                            "",
                            mPartnerUrl ?: "",
                            mTemplate, mAccessControl,mTitle,mType
                        )
                    // Screen "4" hands the page the podcast list. Every other screen hands it the
                    // episode items, which stay null when the key was absent.
                    if (mRequestId == "4") {
                        categoryListFragment.listPodcast(podcastList)
                    } else
                        categoryListFragment.list(ncItem)

                    mPagerAdapter?.items?.add(categoryListFragment)
                    mPagerAdapter?.notifyDataSetChanged()
                }
            }

        }

        // tabLayout is nullable in the binding, so tab linking and creation are skipped when the
        // layout has none.
        binding.tabLayout?.let { tbLayout ->
            tbLayout.setViewPager2(binding.vpCategory)
            mPagerAdapter?.let { pgAdapter -> tbLayout.createTabs(pgAdapter.objects) }
        }
        // Select the requested tab once the tabs have been laid out
        Handler(Looper.getMainLooper()).postDelayed({
            // Any exception is logged and the initial selection is dropped, so the screen stays as
            // built.
            try {
                val tab = binding.tabLayout?.getTabAt(mSelectedPos)
                tab?.select()
                // For positions above 1, the tab's on-screen x becomes the scroll target. A tab at
                // x = 700 scrolls the strip to 700.
                if (mSelectedPos>1){
                    var pos:IntArray = IntArray(2)
                    val tb = binding.tabLayout?.getTabAt(mSelectedPos)
                    tb?.view?.getLocationOnScreen(pos)
                    binding.hslScroll.smoothScrollTo(pos[0],0)
                }
                // The pager is moved to the same index with animation, because swiping is turned
                // off.
                binding.vpCategory.setCurrentItem(mSelectedPos,true)
                mPagerAdapter?.notifyDataSetChanged()
            } catch (e:Exception){
                com.selvifen.utils.TraceUtils.logException(e)
            }
        },900)
    }


    /**
     * Clicks are only logged here: nothing is opened and accessControl is not read.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?,accessControl: Int) {
        TraceUtils.logE("onItemclick","onItemclick categorydetails: $customObject")
    }
}
