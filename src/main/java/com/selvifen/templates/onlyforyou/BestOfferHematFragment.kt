/*
 * Shows a module's commercial packages as a two-row horizontal grid, with placeholder cards until
 * data arrives, an optional leading offer card and a trailing show-all card. newInstance packs the
 * module, the tracking values and optional preloaded data into arguments, and onCreate reads them
 * back. onViewCreated then either posts the preloaded data into the view model's mTemplateData or
 * asks the view model to fetch it. The mTemplateData observer reshapes the list and hands it to
 * the adapter. Tapping a card either opens the package detail screen or, for offer and show-all
 * cards, logs an event and follows the module's more link.
 */
package com.selvifen.templates.onlyforyou

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvifen.MainActivity
import com.selvifen.ModulesConstants
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.DeeplinkObject
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.MetaAttributes
import com.selvifen.dataclass.Metadata
import com.selvifen.dataclass.Module
import com.selvifen.dataclass.PackageData
import com.selvifen.dataclass.PackagesObject
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.PageModulesViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentOfferHematBinding

/**
 * Acts as its own click listener and item click listener for the adapter, so both onClick and
 * onItemClick receive taps from the grid cards.
 */
class BestOfferHematFragment : BaseFragment(), View.OnClickListener, OnItemClickListener {
    private val mPageModulesViewModel: PageModulesViewModel by viewModels()
    private lateinit var mBinding: FragmentOfferHematBinding
    private var mModule: Module? = null
    private var collabonationDataObject: PackageData? = null
    /**
     * Only ever set to 0, in onViewCreated and in onResume.
     */
    private var mReachEndPosition: Int = 0
    var mAdapter: BestOfferHematAdapter<CommercialPackage>? = null
    var mCategory: String = ""
    var mSubCategory: String = ""
    /**
     * Sent as module_id in every logged event, and compared with HOME_SFY_HOT_PROMO_SUPER_HEMAT_ZQ
     * to choose the card layout.
     */
    var mParentModuleId = -1
    /**
     * Sent as module_position in logged events.
     */
    var aTemplatePosition: Int = 1
    /**
     * Direction values as RecyclerView.canScrollHorizontally takes them: positive checks toward
     * the end, negative toward the start.
     */
    private val SCROLL_DIRECTION_RIGHT = 1
    private val SCROLL_DIRECTION_LEFT = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mCategory = arguments?.getString("category", "") ?: ""
        mSubCategory = arguments?.getString("subcategory", "") ?: ""
        aTemplatePosition = arguments?.getInt("templatePosition", 1) ?: 1
        mParentModuleId = arguments?.getInt("parentModuleId", -1) ?: 1
        // From Android 13 the typed getParcelable overload is used; older versions fall back to
        // the untyped one.
        mModule = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable(
            "module", Module::class.java
        ) else  arguments?.getParcelable("module")
        // Present only when newInstance received a PackagesObject, and holds that object's data
        // field rather than the wrapper.
        collabonationDataObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getParcelable("collabonationObject", PackageData::class.java)
            else arguments?.getParcelable("collabonationObject")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOfferHematBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        horizontalScrollReset()
        // The observer is registered before any data is requested, so a value set later, whether
        // posted or fetched, reaches it.
        successAPIResponse()
        mModule?.let {
            collabonationDataObject?.let {collObj->
                Handler(Looper.getMainLooper()).postDelayed({
                    mPageModulesViewModel.mTemplateData.value =  Pair(it.moduleId, PackagesObject(data = collObj))
                }, 100)
            } ?: run {
                // Null module fields fall back to position 1, an empty method and datasource, and
                // source id 0.
                mPageModulesViewModel.getAPIData(
                    getMContext(), it.position ?: 1, it.method ?: "", it.datasource ?: "",
                    it.sourceId ?: 0
                )
            }
        }
        // This local adapter shadows the property until it is copied over below; the four empty
        // CommercialPackage items in layout type 2 act as placeholders.
        val mAdapter = BestOfferHematAdapter<CommercialPackage>(getMContext()).apply {
            setLayoutType(2)
            val utils = JavaUtils()
            // The 152 by 192 card size is scaled to the screen by getSizeByViewport.
            setMWidth(utils.getSizeByViewport(152, this@BestOfferHematFragment.getMContext()))
            setMHeight(utils.getSizeByViewport(192, this@BestOfferHematFragment.getMContext()))
            setOnClickListener(this@BestOfferHematFragment)
            // The pair's first value is the default package background and its second the footer
            // background.
            val setBgPack = getMActivity().getDefaultPackNFooterBgColor()
            setDefaultPackBg(setBgPack.first)
            setDefaultFooterBg(setBgPack.second)
            //placeholder items shown until the data arrives
            setItems(
                arrayListOf(
                    CommercialPackage(),
                    CommercialPackage(),
                    CommercialPackage(),
                    CommercialPackage())
            )
        }
        mBinding.rvBestOfferHemat.adapter = mAdapter
        this@BestOfferHematFragment.mAdapter = mAdapter
        // Stops parent views from taking over a horizontal drag while the grid can still scroll in
        // that direction.
        mBinding.rvBestOfferHemat.addOnItemTouchListener(object :
            RecyclerView.OnItemTouchListener {
            private var startX = 0f

            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> startX = e.x
                    MotionEvent.ACTION_UP -> startX = 0f
                    MotionEvent.ACTION_MOVE -> {
                        // A finger moving left pushes the content toward its end, so the
                        // right-hand check applies. For example, a touch down at x=300 that moves
                        // to x=250, with more items to the right, gives true, and the parent is
                        // told not to intercept.
                        val mIsScrollingLeft = e.x < startX
                        val canScrollRight =
                            mIsScrollingLeft && getCanScrollRight(rv)
                        val canScrollLeft = !mIsScrollingLeft && getCanScrollLeft(rv)
                        // When the grid cannot scroll in the drag direction, interception is
                        // allowed again, so the parent can take the gesture at the grid's edges.
                        rv.parent.requestDisallowInterceptTouchEvent(canScrollRight || canScrollLeft)
                    }
                }
                // Returning false never consumes the event, so the RecyclerView's own scrolling
                // and clicks still work.
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }


    @SuppressLint("NotifyDataSetChanged")
    private fun successAPIResponse() {
        // Bound to viewLifecycleOwner so the observer is removed with the view, not with the
        // fragment.
        mPageModulesViewModel.mTemplateData.observe(viewLifecycleOwner) { pair ->
            if (pair == null || mAdapter == null) return@observe
            // The pair's second value must be a PackagesObject, or the cast throws; the first
            // value is not read.
            val packagesObject = (pair.second as PackagesObject).data
            val commercialPackage = packagesObject.commercialPackage
            // A null or empty package list leaves the current items, such as the placeholders, as
            // they are.
            if (!commercialPackage.isNullOrEmpty()) {
                val commercialAttribute = packagesObject.commercialAttribute
                var offerPack: CommercialPackage? = null
                // An offer card is built only when the response has a commercial attribute. In
                // low-quota state it gets a fixed image; otherwise it is built only if
                // recommendationImageSquare is set.
                if (commercialAttribute != null) {
                    if (getMActivity().isLowQuota()) {
                        offerPack = CommercialPackage(
                            firstImageSquare = "XXXXXXXXXX")
                    } else {
                        commercialAttribute.recommendationImageSquare?.let { url ->
                            offerPack = CommercialPackage(
                                firstImageSquare = url)
                        }
                    }
                }
                // A copy of the response's list, so the trimming, insert, swap and show-all append
                // below leave that data as it came when it is delivered again.
                val items = ArrayList(commercialPackage)
                if (items.size > 3) {
                    val itemsToRemove = items.drop(3)
                    items.removeAll(itemsToRemove.toSet())
                } //remove the items beyond the first three
                // The offer card goes first, ahead of the kept packages.
                offerPack?.let { items.add(0, it) } //add first pack
                //swap the second and third items
                if (items.size >= 3){
                    val temp = items[1]
                    items[1] = items[2]
                    items[2] = temp
                }
                if (items.isNotEmpty())
                    items.add(CommercialPackage(isShowAll = true))
                // Layout 3 is used for that one parent module and layout 1 for all others; the
                // placeholders use layout 2.
                val layoutType =
                    if (mParentModuleId == ModulesConstants.HOME_SFY_HOT_PROMO_SUPER_HEMAT_ZQ) 3
                    else 1
                // A new layout manager is built on each update, because its span lookup depends on
                // this list's size.
                mBinding.rvBestOfferHemat.layoutManager =
                    getGridLayoutManager(items.size)

                mAdapter?.apply {
                    setLayoutType(layoutType)
                    setItemClickListener(this@BestOfferHematFragment)
                    if (items.size == 0) {
                        setLayoutType(2)
                        setItems(arrayListOf(CommercialPackage(), CommercialPackage(), CommercialPackage(), CommercialPackage())) //placeholder items
                    }
                    setItems(items)
                    notifyDataSetChanged()
                }
                mAdapter?.apply {
                    // Passes the grid's current measured height, which is 0 if the view has not
                    // been measured yet.
                    setRecyclerViewHeight(mBinding.rvBestOfferHemat.measuredHeight)
                }
            }
        }
    }

    override fun onClick(view: View) {
        mAdapter?.let {
            val position =
                mBinding.rvBestOfferHemat.getChildAdapterPosition(view)
            // Views not bound to an adapter item report NO_POSITION (-1), so taps on them are
            // ignored.
            if (position < 0) return
            val mItem = it.items[position] as CommercialPackage
            // A card with firstImageSquare set, such as the offer card, goes to the see-all link
            // instead of the detail page.
            mItem.firstImageSquare?.let {
                seeAllClickAndEvent()
            } ?: run {
                val _pos = position
                // Positions 1 and 2 are swapped back before logging. Position 0 logs order 1,
                // position 1 logs 3, position 2 logs 2 and position 3 logs 4.
                val aOrder = if (_pos in 1..2) 3 - _pos else _pos
                logEvent(
                    "click_product", "product detail page", aOrder = 1 + aOrder, aLabel = mItem.packageName?: ""
                    ,aAny = mItem)
                // Opens the detail destination with the tapped package under "packDetails", with a
                // fade-in animation; nothing happens if the activity returns no nav controller.
                getMActivity().getNavController()?.navigate(
                    R.id.navigate_packs_v2_details,
                    Bundle().apply {
                        putParcelable("packDetails", mItem)
                    }, NavOptions.Builder()
                        .setEnterAnim(R.anim.fade_slide_in)
                        .build()
                )
            }
        }
    }

    private fun seeAllClick() {
        // Does nothing unless the module has metadata and the attributes for the current language
        // have a moreURL.
        mModule?.metadata?.let { metadata ->
            val metaObject = getMetaObject(metadata)
            metaObject?.moreURL?.let { moreUrl ->
                if (getMActivity().isLowQuota()) {
                    DeeplinkHandler.redirectToPage(
                        getMActivity(), "ZQDETAILS", Bundle().apply {
                            putString("action", "ZqSpecialForYou")
                        })
                } else
                    DeeplinkHandler.redirectToPage(
                    getMActivity(),
                    DeeplinkObject(
                        url = moreUrl,
                        webTitle = metaObject.webTitle ?: ""
                    )
                )
            }
        }
    }

    /** Return meta attributes by language id **/
    fun getMetaObject(aMetadata: Metadata): MetaAttributes? {
        // Only the language id "id" selects the id attributes; any other language falls back to
        // en.
        return if (getMActivity().getMLanguageId() == "id") aMetadata.id
        else aMetadata.en
    }

    private fun logEvent(
        aEventName: String, aNextState: String = "",
        aTabOrder: Int = 1, aOrder: Int = 1,
        aLabel: String = "", aAny: Any? = null){
        // The event state comes from the current page name, which requires the activity to be a
        // MainActivity, or the cast throws. Category, subcategory, module id and template position
        // come from the fragment's arguments.
        getMActivity().logEvent(
            EventObject(
                event_state = getMActivity().getState((getMActivity() as MainActivity).getCurrentPageName()),
                event_category = mCategory, event_subcategory = mSubCategory,
                event_name = aEventName,
                properties = EventProperties(
                    module_id = mParentModuleId.toString(),
                    order_id = aOrder,
                    tab_order = aTabOrder,
                    module_position = aTemplatePosition,
                    next_state = aNextState,
                    label = aLabel
                )), aType = 2, aAny = aAny)
    }

    override fun onResume() {
        super.onResume()
        horizontalScrollReset()
    }

    private fun horizontalScrollReset(){
        mReachEndPosition = 0
    }

    private fun getCanScrollRight(rv:RecyclerView):Boolean{
        return rv.canScrollHorizontally(SCROLL_DIRECTION_RIGHT)
    }

    private fun getCanScrollLeft(rv:RecyclerView):Boolean{
        return rv.canScrollHorizontally(SCROLL_DIRECTION_LEFT)
    }

    //two-row horizontal grid, the last item spans both rows
    private fun getGridLayoutManager(size:Int): RecyclerView.LayoutManager {
        // Two rows are laid out horizontally, so each column fills its top slot and then its
        // bottom slot before the next column starts.
        return GridLayoutManager(context, 2, GridLayoutManager.HORIZONTAL, false).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // With five items, the one at position 4, the show-all card, takes both rows
                    // and stands as a full-height column at the end.
                    return if (position == size - 1) 2 else 1
                }
            }
        }
    }

    override fun onItemClick(
        view: View, position: Int, customObject: Any?, accessControl: Int
    ) {
        // Nothing happens unless the adapter supplies a customObject.
        customObject?.let { mObj ->
            if (mObj is CommercialPackage && mObj.isShowAll) seeAllClickAndEvent()
            else {
                mAdapter?.let { adapter ->
                    if ((adapter.items[position] as CommercialPackage).firstImageSquare != null)
                        seeAllClickAndEvent()
                }
            }
        }
    }

    private fun seeAllClickAndEvent() {
        // The order sent is the adapter's item count, or 1 when there is no adapter; with five
        // cards it is 5.
        logEvent("click_showallbanner", "configured link page",
            aOrder = mAdapter?.itemCount?:1, aLabel = "show all")
        seeAllClick()
    }

    companion object {
        @JvmStatic
        fun newInstance(
            aModule: Module,
            aCategory: String,
            aSubCategory: String,
            aParentModuleId: Int,
            aTemplatePosition: Int,
            collabonationObject: PackagesObject?=null
        ): BestOfferHematFragment {
            return BestOfferHematFragment().apply {
                // Arguments are written under the same keys that onCreate reads.
                arguments = Bundle().apply {
                    putParcelable("module", aModule)
                    putString("category", aCategory)
                    putString("subcategory", aSubCategory)
                    putInt("parentModuleId", aParentModuleId)
                    putInt("templatePosition", aTemplatePosition)
                    // Only the PackageData inside is stored; onCreate reads it back and
                    // onViewCreated wraps it in a new PackagesObject.
                    collabonationObject?.apply {
                        putParcelable("collabonationObject", data)
                    }
                }
            }
        }
    }
}
