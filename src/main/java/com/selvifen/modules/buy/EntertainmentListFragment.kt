/*
 * Shows one buy category's entertainment items in a list or grid inside a parent fragment, split
 * into tabs by the keys of a content map loaded from the URL in its arguments. newInstance packs
 * the URL, banner image, optional category list and an event tag into arguments, and onCreate
 * reads them back. onViewCreated sets up the adapter, registers the success and error observers,
 * then requests the content. Each content map adds one tab per key, and selecting a tab hands that
 * key to showContent, which swaps the adapter's items. Empty or failed loads go through
 * showEmptyData, and item taps lead to a deeplink or, when isMyIM3User is false, to a guest
 * pop-up.
 */
package com.selvifen.modules.buy

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.NCItem
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.adapter.EntertainmentListAdapter
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.buy.viewmodel.EntertainmentViewModel
import com.selvifen.network.response.APIOnError
import com.selvifen.utils.SpannableUtils
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksListBinding

class EntertainmentListFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    CustomRecyclerView.NoRecordActionCallBack {
    /**
     * Both view models are scoped to this fragment: mViewModel loads and holds the content map and
     * the API error, while mBuyViewModel is used here only to fetch empty-state display data.
     */
    private val mViewModel: EntertainmentViewModel by viewModels()
    private val mBuyViewModel: BuyViewModel by viewModels()
    /**
     * Created in onViewCreated; the click handling and showContent skip their adapter work while
     * it is null.
     */
    private var mAdapter: EntertainmentListAdapter? = null
    private lateinit var mBinding: FragmentPacksListBinding
    private lateinit var mBuyFragment: BuyFragment
    var viewType = "List"
    private var mAPIUrl = ""
    private var mCatImage: String? = ""
    /**
     * Starts as an empty list, but onCreate overwrites it with the bundle's list, which is null
     * when no categories were passed. Without any arguments it stays empty and non-null, so
     * onViewCreated still takes the category branch with a count of zero and no tabs.
     */
    private var mCategory: ArrayList<Category>? = arrayListOf()
    /**
     * Request id that onOK and onCancel react to; callbacks carrying any other id are ignored.
     */
    private val mGuestLoginDRId = 200
    /**
     * Expected in the form "category-subcategory"; getCategoryNSubCategory splits it for every
     * logged event.
     */
    private var categoryNSubCategoryEvent = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys must match those written by newInstance. Bundle.getString with a default returns
        // that default when the key is missing or maps to null, so the String fields stay non-null
        // even when newInstance got a null event string.
        arguments?.apply {
            mAPIUrl = getString("apiurl", "")
            mCatImage = getString("catImage", "")
            // Android 13 added the type-checked getParcelableArrayList overload and deprecated the
            // untyped one, hence the version branch; both return null when the key is absent.
            mCategory = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelableArrayList("categories", Category::class.java)
            else getParcelableArrayList("categories")
            categoryNSubCategoryEvent = getString("categoryNSubCategoryEvent", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentPacksListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged", "StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBuyFragment is assigned only when the parent fragment is a BuyFragment; otherwise the
        // lateinit field stays unset.
        val fragment = parentFragment
        (fragment as? BuyFragment)?.let {
            mBuyFragment = it
        }
        mBinding.rvPackList.rvCustomList?.setHasFixedSize(false)
        // The starting tints mark grid as the active mode (black) and list as inactive (black3),
        // matching the grid layout set on the adapter below; onClick swaps the two tints.
        mBinding.ivGrid.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black
                )
            )
        mBinding.ivList.imageTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext, R.color.black3
                )
            )
        // Layout type 2 and recyclerLayoutTypeGrid(3, …) are the same values the grid button
        // applies in onClick; the span count is 4 on fold devices and 2 otherwise.
        mAdapter = EntertainmentListAdapter(mContext)
        mAdapter!!.setLayoutType(2)
        mBinding.rvPackList.recyclerLayoutTypeGrid(
            3, if (mActivity.isFoldDevice()) 4 else 2
        )
        mAdapter!!.setOnClickListener(this)
        mBinding.rvPackList.setAdapter(mAdapter)
        // Both observers are bound to the view lifecycle, so they are registered again each time
        // the view is recreated.
        handleSuccessResponse()
        handleFailedResponse()
        mBinding.tvPackFilter.gone()
        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        // With categories present, the header shows their count and one untagged tab per category
        // title. These tabs come before the content tabs added in handleSuccessResponse and are
        // ignored by its tab listener. Both branches then make the same content request.
        if (mCategory != null) {
            mBinding.clStatus.visible()
            mBinding.clFilter.visible()
            SpannableUtils().setBoldTextSpanStyle(
                mBinding.tvPackages.context,
                mBinding.tvPackages,
                mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                    .replace("[COUNT]", mCategory!!.size.toString()),
                "",
                R.color.black
            )
            mCategory?.let {
                mBinding.tlChildCategory.visible()
                for (catItem in it) {
                    mBinding.tlChildCategory.addTab(
                        mBinding.tlChildCategory.newTab().setText(catItem.title)
                    )
                }
            }
            mViewModel.getEntertainmentContent(mContext, mAPIUrl)
        } else {
            mViewModel.getEntertainmentContent(mContext, mAPIUrl)
        }
    }

    private fun handleFailedResponse() {
        mViewModel.apiError.observe(viewLifecycleOwner) {
            // A status description of "success", in any case, is no usable error text, so a
            // generic string resource is shown instead; any other description is shown as it came.
            val message = if (it.statusDesc.equals("success", true)) mActivity.getString(
                com.selvifen.network.R.string.oswwptaas
            ) else it.statusDesc
            showEmptyData(message)
            mBinding.clMoreMessage.visibility = View.GONE
        }
    }

    private fun handleSuccessResponse() {
        // Each map key becomes one tab whose text and tag are the key, and the value for that key
        // is the list showContent later puts into the adapter. A null emission adds no tabs and
        // shows no empty state, but the banner step below still runs.
        mViewModel.mContents.observe(viewLifecycleOwner) {
            if (it != null) {
                if (it.isNotEmpty()) {
                    mBinding.tlChildCategory.run {
                        mBinding.clStatus.visibility = View.VISIBLE
                        mBinding.clFilter.visibility = View.VISIBLE
                        visibility = View.VISIBLE
                        // The listener is registered before the tabs are added because TabLayout
                        // selects the first tab added to an empty layout. When category tabs are
                        // already present, the first content tab is selected explicitly. That
                        // selection then reaches showContent and fills the list.
                        addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                            override fun onTabSelected(tab: TabLayout.Tab?) {
                                tab?.let {
                                    // Tabs without a String tag, such as the category tabs, are
                                    // ignored here.
                                    val key = it.tag as? String ?: return
                                    this@EntertainmentListFragment.logEvent(
                                        aLabel = key, aEventName = "click_tabUnderline"
                                    )
                                    showContent(key)
                                }
                            }

                            override fun onTabUnselected(tab: TabLayout.Tab?) {}

                            override fun onTabReselected(tab: TabLayout.Tab?) {}
                        })
                        // Example: with two category tabs already present and keys A and B, tabs A
                        // and B are appended and A is selected, which calls showContent("A") and
                        // fills the list.
                        var firstContentTab: TabLayout.Tab? = null
                        for (entry in it.entries) {
                            val tab = mBinding.tlChildCategory.newTab().setText(entry.key)
                            tab.tag = entry.key
                            mBinding.tlChildCategory.addTab(tab)
                            if (firstContentTab == null) firstContentTab = tab
                        }
                        firstContentTab?.select()
                    }
                } else {
                    // An empty map shows the no-data state; tabs added earlier are left in place.
                    showEmptyData(mContext.getString(R.string.nodatafound))
                }
            }
            // The banner is set up on every emission, null and empty ones included; its click goes
            // to this fragment's onClick, whose banner branch does nothing.
            if (!mCatImage.isNullOrEmpty()) {
                mBinding.sivBanner.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(
                    mContext, mBinding.sivBanner, mCatImage, null
                )
                mBinding.sivBanner.setOnClickListener(this@EntertainmentListFragment)
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivList -> {
                mBinding.rvPackList.let { itRV ->
                    logEvent(aEventName = "click_btn", aNextState = "list")
                    // LinearLayout.VERTICAL serves as both the adapter's layout type and the
                    // recycler's layout type for list mode; the grid branch below uses 2 and 3,
                    // the same values set in onViewCreated.
                    mAdapter?.setLayoutType(LinearLayout.VERTICAL)
                    itRV.recyclerLayoutType(LinearLayout.VERTICAL)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.black3
                            )
                        )
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.black
                            )
                        )
                }
            }

            R.id.ivGrid -> {
                mBinding.rvPackList.let { itRV ->
                    logEvent(aEventName = "click_btn", aNextState = "grid")
                    mAdapter?.setLayoutType(2)
                    itRV.recyclerLayoutType(3)
                    mBinding.ivGrid.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.black
                            )
                        )
                    mBinding.ivList.imageTintList =
                        ColorStateList.valueOf(
                            ContextCompat.getColor(
                                mContext, R.color.black3
                            )
                        )
                }
            }

            R.id.sivBanner -> {
                // Banner clicks are ignored.
            }

            else -> {
                // Any other view id is treated as a tap on a list item: the view's adapter
                // position indexes the adapter's current items, which showContent filled with
                // NCItem objects.
                mAdapter?.let {
                    val rcv = mBinding.rvPackList.rvCustomList
                    rcv?.let { rv ->
                        (parentFragment as? BaseFragment)?.setCurTabPositions()
                        val position = rv.getChildAdapterPosition(view)
                        val item = it.getItems()[position] as NCItem
                        logEvent(aModel = item, aEventName = "click_product")
                        // Users for whom isMyIM3User is true go straight to the item's deeplink;
                        // all others see the guest pop-up instead.
                        if (mActivity.isMyIM3User()) {
                            DeeplinkHandler.redirectToPage(mActivity, item)
                        } else if (!mActivity.isMyIM3User()) {
                            mActivity.showGuestAgnosticPopUp()
                        }
                    }
                }
            }
        }
    }

    override fun onOK(aRequestId: Int, aObject: Any?) {
        // Only the guest-login request id is handled: OK opens the LOGIN page through the deeplink
        // handler, while onCancel below opens the guest learn-more screen.
        if (aRequestId == mGuestLoginDRId) DeeplinkHandler.redirectToPage(
            mActivity, "LOGIN", null
        )
    }

    override fun onCancel(aRequestId: Int, aObject: Any?) {
        if (aRequestId == mGuestLoginDRId) mActivity.openGuestUserLearnMore()
    }

    private fun showEmptyData(aStatusDesc: String) {
        // What is shown depends on the buy view model's result. Display data replaces aStatusDesc
        // entirely and adds a refresh button whose callback is this fragment, so
        // onRecordButtonClicked reloads the content. A null result or an error falls back to
        // aStatusDesc with the generic no-data image.
        mBuyViewModel.getBuyEmptyData(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                (aResults as CommonNoDataDisplayData?)?.let {
                    mBinding.rvPackList.let { itList ->
                        itList.setNoRecordMessages(arrayOf(it.title), R.color.night_black, 7)
                        itList.setNoDataImage(it.icon)
                        itList.setNoRecordButton(it.buttontext, true, R.drawable.ic_refresh)
                        itList.setNoRecordActionCallback(this@EntertainmentListFragment)
                    }
                } ?: run {
                    mBinding.rvPackList.let { itList ->
                        itList.setNoRecordMessages(arrayOf(aStatusDesc))
                        itList.setNoRecordImage(R.drawable.ic_no_data_found)
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                mBinding.rvPackList.let { itList ->
                    itList.setNoRecordMessages(arrayOf(aStatusDesc))
                    itList.setNoRecordImage(R.drawable.ic_no_data_found)
                }
            }
        })
    }

    /**
     * Called from the tab listener with a tab's key. When the current map holds a list for that
     * key and the adapter exists, the header count and items are replaced and the method returns.
     * A missing map or key falls through to the clearing path below.
     */
    fun showContent(aKey: String) {
        mViewModel.mContents.value?.let {
            it[aKey]?.let { list ->
                mAdapter?.let {
                    SpannableUtils().setBoldTextSpanStyle(
                        mBinding.tvPackages.context,
                        mBinding.tvPackages,
                        mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                            .replace("[COUNT]", list.size.toString()),
                        "",
                        R.color.black
                    )
                    // The list is cast to ArrayList<NCItem>; the item branch of onClick reads
                    // these entries back as NCItem.
                    it.setItems(list as ArrayList<NCItem>)
                    it.notifyDataSetChanged()
                    return
                }
            }
        }
        // Clears the items before showing the no-data state, so nothing from the previously
        // selected tab stays visible.
        mAdapter?.let {
            it.setItems(arrayListOf())
            showEmptyData(mContext.getString(R.string.nodatafound))
        }
    }

    /**
     * Builds one analytics event: page state comes from the activity's current page name, the two
     * category parts from categoryNSubCategoryEvent, and the label, position and next state from
     * the arguments. Position defaults to 1, and none of the callers here pass it.
     */
    private fun logEvent(
        aPosition: Int = 1,
        aLabel: String = "",
        aModel: Any? = null,
        aEventName: String = "",
        aNextState: String = ""
    ) {
        EventObject(
            aPageState = mActivity.getState((mActivity as MainActivity).getCurrentPageName()),
            aMainCategory = getCategoryNSubCategory().first,
            aSubCategory = getCategoryNSubCategory().second,
            aEventName = aEventName,
            aEventproperty = EventProperties(
                aState = aNextState, aPosition = aPosition, aLabel = aLabel
            )
        ).also { mActivity.logEvent(it, 2, aModel) }
    }

    // Splits "category-subcategory" into its two parts, or returns empty strings.
    private fun getCategoryNSubCategory(): Pair<String, String> {
        val catList = categoryNSubCategoryEvent.split("-")
        // Only an exact two-part split is used. For example, "movies-drama" gives ("movies",
        // "drama"), while "" (one part) and "a-b-c" (three parts) both give ("", "").
        val (a, b) = if (catList.size == 2) catList[0] to catList[1] else "" to ""
        return a to b
    }

    override fun onRecordButtonClicked(aLabel: String) {
        // Target of the refresh button set up in showEmptyData. It repeats the initial request,
        // and the observers from handleSuccessResponse and handleFailedResponse handle its result.
        mViewModel.getEntertainmentContent(mContext, mAPIUrl)
    }

    override fun onRecordButtonClicked2(aLabel: String) {

    }

    companion object {
        @JvmStatic
        fun newInstance(
            aAPIUrl: String,
            aCatImage: String,
            aCategories: ArrayList<Category>?,
            categoryNSubCategoryEvent: String? = ""
        ): EntertainmentListFragment {
            return EntertainmentListFragment().apply {
                // The keys written here are the ones onCreate reads back. aCategories may be null,
                // which leaves mCategory null and skips the category tabs and count.
                arguments = Bundle().apply {
                    putString("apiurl", aAPIUrl)
                    putString("catImage", aCatImage)
                    putParcelableArrayList("categories", aCategories)
                    putString(
                        "categoryNSubCategoryEvent", categoryNSubCategoryEvent
                    )
                }
            }
        }
    }
}
