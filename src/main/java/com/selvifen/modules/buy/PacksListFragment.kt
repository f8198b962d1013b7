/*
 * Loads the packs of one buy category through BuyViewModel and shows them as a list or grid, which
 * the user can narrow by search text, filter selections and sort order. onCreate reads the
 * arguments. onViewCreated fills the adapter with placeholder items, registers observers on mPacks
 * and apiError, and only then requests the packs. Each successful response renders the list and
 * calls applyBuyFilter, which hands any selection held by the parent BuyFragment back through
 * dialogCallBack. All filter paths read the last mPacks value and feed the same adapter. Card
 * clicks open a details destination or DeeplinkHandler, and a one-time coach-mark intro per user
 * type is tracked in AppPreference.
 */
package com.selvifen.modules.buy

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.selvifen.MainActivity
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.customrecycler.CustomRecyclerView
import com.selvifen.dataclass.Category
import com.selvifen.dataclass.CommercialAttribute
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.materialintro.dtc.Intro
import com.selvifen.materialintro.view.MaterialIntroView
import com.selvifen.modules.buy.adapter.PackListAdapter
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contractrenewal.model.ContractRenewalObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentPacksListBinding
import com.ixranix.dynamicstrings.AppStrings

/**
 * Shows the packs of a buy category in a list or grid and filters them
 * by search text, filters and sorting.
 * */
class PacksListFragment : BaseFragment(), View.OnClickListener, IDialogCallbacks,
    MaterialIntroView.IntroCallback, CustomRecyclerView.NoRecordActionCallBack {
    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView, which
     * sets _binding to null. Any use outside that window throws a NullPointerException through the
     * !! operator.
     */
    private val mBinding get() = _binding!!

    /**
     * Scoped to this fragment. It owns mPacks, which every filter path reads as its source list,
     * and apiError, which drives the empty state.
     */
    private val mBuyViewModel: BuyViewModel by viewModels()
    private var _binding: FragmentPacksListBinding? = null

    /**
     * Built in onViewCreated and rebuilt in onRecordButtonClicked, then set to null in
     * onDestroyView. For that reason every use goes through a null check or a safe call.
     */
    private var mAdapter: PackListAdapter? = null
    /**
     * This and the fields below are filled from arguments in onCreate. A missing or null key
     * leaves an empty string or false.
     */
    private var mAPIUrl: String = ""
    /**
     * A non-blank value sends every card click to the details page and sets isFromSendPackage in
     * the navigation bundle.
     */
    private var mSelectedMSISDN: String = ""
    /**
     * Compared against the contract_renewal string to choose which details destination a card
     * click opens.
     */
    private var mSelectedName: String = ""
    private var showSort: Boolean = false
    /**
     * Expected in the form category-subcategory. getCategoryNSubCategory splits it for analytics
     * events and navigation arguments.
     */
    private var categoryNSubCategoryEvent: String = ""
    /**
     * The two ids compared in onViewCreated, onClick and onRecordButtonClicked switch the adapter
     * to postpaid backgrounds and to grid layout type 3 instead of 2.
     */
    private var catId: String = ""

    /**
     * Set only when the parent fragment is a BuyFragment. It gates the intro, the sort click and
     * coach-mark logging, and is cleared in onDestroyView.
     */
    private var mBuyFragment: BuyFragment? = null
    /**
     * Separate from mBuyViewModel and supplied from outside through setViewModel. It is read only
     * by handleFilter.
     */
    private var mViewModel: BuyViewModel? = null

    /**
     * Used in onClick to turn viewport sizes into grid cell width and height.
     */
    private var aJavaUtils = JavaUtils()

    var viewType: String = "List"

    /**
     * Its offerType is overwritten on each card click before it is put into the details bundle as
     * CRDetails. It is cleared in onDestroyView.
     */
    var contractRenewalObject: ContractRenewalObject? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, every field keeps its empty or false default.
        arguments?.let {
            mAPIUrl = it.getString("apiurl", "")
            mSelectedMSISDN = it.getString("selectedMSISDN", "")
            mSelectedName = it.getString("selectedName", "")
            showSort = it.getBoolean("showSort", false)
            categoryNSubCategoryEvent = it.getString("categoryNSubCategoryEvent", "")
            catId = it.getString("catId", "")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates through the fragment's own layoutInflater without a parent container, then
        // returns the root view.
        _binding = FragmentPacksListBinding.inflate(layoutInflater)
        return mBinding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The intro, the sort forwarding and coach-mark logging all depend on this parent being a
        // BuyFragment.
        if (parentFragment is BuyFragment) {
            mBuyFragment = parentFragment as BuyFragment?
        }

        // The enter transition resumes only from the first pre-draw callback of the inner
        // RecyclerView. That callback is attached only when getRvCustomList returns a list.
        postponeEnterTransition()
        val mList = mBinding.rvPackList.getRvCustomList()
        if (mList != null) {
            mList.doOnPreDraw { startPostponedEnterTransition() }
        }
        //Show or hide the sort option as passed in the arguments
        mBinding.tvPackFilter.setVisibility(if (showSort) View.VISIBLE else View.GONE)
        // All three views route to onClick, which dispatches on the view id.
        mBinding.ivList.setOnClickListener(this)
        mBinding.ivGrid.setOnClickListener(this)
        mBinding.tvPackFilter.setOnClickListener(this)
        // Layout type 1 is the list mode that onClick also uses for ivList. Grid mode uses
        // recycler layout type 3.
        mBinding.rvPackList.recyclerLayoutType(1)
        mBinding.rvPackList.getRvCustomList()?.setHasFixedSize(false)

        //Initialize PackListAdapter and fetch API Data
        mAdapter = PackListAdapter(mContext).apply {
            setLayoutType(-1)
            setPackageDrawable(mActivity!!.getPackageDrawable())
            val aPackNFooterBg = mActivity!!.getDefaultPackNFooterBgColor()

            // For these two catIds, the postpaid resources override both the backgrounds and the
            // drawable set one line above. Every other category uses the activity's pair, where
            // first is the pack background and second is the footer background.
            if (catId == "1936722" || catId == "1936723") {
                setDefaultPackBg(mActivity!!.resources.getString(R.string.package_background_postpaid))
                setPackageDrawable(R.drawable.bg_pack_detail_gradient_postpaid)
                setDefaultFooterBg(mActivity!!.resources.getString(R.string.postpaid_footerbackground))
            } else {
                setDefaultPackBg(aPackNFooterBg.first)
                setDefaultFooterBg(aPackNFooterBg.second)
            }
            // Card clicks arrive in the final else branch of onClick, which looks up the tapped
            // package by its adapter position.
            setOnClickListener(this@PacksListFragment)
            setItems(setShimmerData())
        }
        mAdapter?.let {
            mBinding.rvPackList.setAdapter(it)
        }

        //Will Handle success API response
        handleSuccessResponse()

        //Will Handle failed API response
        handleFailedResponse()

        //Will handle filters
        handleFilter()

        // The observers registered above are already in place when this request starts, so its
        // result or error reaches them.
        mBuyViewModel.getPacks(mContext, mAPIUrl, mSelectedMSISDN)

        if (mBuyFragment != null) {
            // The intro runs only when the parent is not showing its own intro and the stored flag
            // for this user type is still true. Clicks are disabled first, and the 1000 ms delay
            // defers showIntro until after layout. showIntro targets the first child of the list,
            // and its catch block re-enables clicks if building the intro throws.
            if (!mBuyFragment!!.canShowIntro() && canShowIntro()) {
                /**
                 * Enable Intro, disable click and swipe operation during intro
                 * */
                enableCoachMarkSwipe(false)

                Handler(Looper.getMainLooper()).postDelayed({
                    showIntro()
                }, 1000)
            }
        }
    }

    /**
     * Each apiError emission clears the adapter and shows the error's statusDesc as the
     * empty-state message. A status of "success" in any letter case is replaced by the oswwptaas
     * string instead.
     */
    private fun handleFailedResponse() {
        mBuyViewModel.apiError.observe(viewLifecycleOwner) {
            mAdapter?.let { aAdapter ->
                aAdapter.setItems(ArrayList())
                // Throughout this fragment, notifyDataSetChanged follows setItems to redraw the
                // list.
                aAdapter.notifyDataSetChanged()
            }

            //Use the default message when the status is success
            var aMessage = it.statusDesc

            if (aMessage.equals("success", true)) {
                aMessage = mActivity!!.resources.getString(com.selvifen.network.R.string.oswwptaas)
            }
            showEmptyData(aMessage)

            // The extra message area stays hidden while the error state is shown.
            mBinding.clMoreMessage.visibility = View.GONE
        }
    }

    /**
     * Must be called before onViewCreated. Otherwise handleFilter finds mViewModel null and no
     * mFilter observer is registered.
     */
    fun setViewModel(viewModel: BuyViewModel) {
        mViewModel = viewModel
    }

    private fun handleFilter() {
        // Re-running handleSuccessResponse attaches another mPacks observer. LiveData hands the
        // latest value to a newly attached active observer, so the list is rebuilt from the stored
        // response. This happens only while the fragment is visible.
        mViewModel?.mFilter?.observe(viewLifecycleOwner) {
            //Will Handle success API response
            if (isVisible)
                handleSuccessResponse()
        }
    }

    private fun handleSuccessResponse() {
        // There are three outcomes. A non-null package list is rendered, or shown as empty when it
        // has no items. A null list with a serviceDesc shows that text as the empty message.
        // Anything else changes nothing.
        mBuyViewModel.mPacks.observe(viewLifecycleOwner) {
            // The banner is shown and loaded only for a non-empty image string. This method never
            // hides it again.
            if (it?.categoryBannerImage != null && it.categoryBannerImage!!.isNotEmpty()) {
                mBinding.sivBanner.visibility = View.VISIBLE
                mBinding.sflBanner.visibility = View.VISIBLE
                AppImageUtils().loadImageResource(
                    mContext, mBinding.sivBanner, it.categoryBannerImage!!, null
                )

                // The click on sivBanner reaches onClick, whose branch for that id does nothing.
                mBinding.sivBanner.setOnClickListener(this)
            }

            if (it?.commercialPackage != null && mAdapter != null) {
                //If respone is empty
                if (it.commercialPackage!!.isEmpty()) {
                    // An empty response still replaces the placeholders so that they do not stay
                    // visible behind the empty message.
                    mAdapter?.setLayoutType(1)
                    // The cast requires commercialPackage to hold an ArrayList at runtime. The
                    // adapter receives that same list object.
                    mAdapter?.setItems(it.commercialPackage as ArrayList<CommercialPackage>)
                    mAdapter?.notifyDataSetChanged()
                    showEmptyData(mActivity!!.resources.getString(com.selvifen.network.R.string.oswwptaas))

                    mBinding.clMoreMessage.visibility = View.GONE
                    return@observe
                }

                //On success response will update UI accordingly
                mBinding.rvPackList.recyclerLayoutType(1)
                mBinding.ivList.isSelected = true
                mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext!!, com.ixranix.bimatri.R.color.black3
                    )
                )

                mBinding.ivList.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        mContext!!, com.ixranix.bimatri.R.color.black
                    )
                )
                mAdapter?.setLayoutType(1)
                mAdapter?.setItems(it.commercialPackage as ArrayList<CommercialPackage>)
                // getFooterIcon returns an empty string when commercialAttribute is null or its
                // footerIcon is blank.
                mAdapter?.setFooterIcon(getFooterIcon(it.commercialAttribute))
                mAdapter?.notifyDataSetChanged()

                mBinding.clStatus.visibility = View.VISIBLE
                mBinding.clFilter.visibility = View.VISIBLE

                // The count text replaces [COUNT] in packages_count_text with the list size, so 12
                // packages put "12" in place of the placeholder.
                mBinding.clMoreMessage.visibility = View.VISIBLE

                //To set a text in below Packages Counter
                SpannableUtils().setBoldTextSpanStyle(
                    mBinding.tvPackages.context,
                    mBinding.tvPackages,
                    mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                        .replace("[COUNT]", it.commercialPackage!!.size.toString(), false),
                    "",
                    com.ixranix.bimatri.R.color.black
                )

                // Re-applies the parent's pending or stored filter selection to the new data.
                // Passing 2 stops applyBuyFilter from calling resetFilter.
                applyBuyFilter(2)
            } else if (it?.serviceDesc != null && mAdapter != null) {
                // A response with no package list but with a service description shows that
                // description as the empty-state message.
                mAdapter?.setItems(ArrayList())
                showEmptyData(it.serviceDesc!!)
            }

        }
    }

    /**
     * The ids of the list, grid, sort and banner views each have their own branch. Any other view
     * is treated as a pack card from the adapter.
     */
    override fun onClick(v: View) {
        if (v.id == com.ixranix.bimatri.R.id.ivList) {
            val aRecyclerView = mBinding.rvPackList
            // The list and grid buttons both log position 1, and their next state is the chosen
            // view mode.
            logEvent(aPosition = 1, aLabel = "view", aEventName = "click_btn", aNextState = "list")
            mAdapter?.setLayoutType(1)
            aRecyclerView.recyclerLayoutType(1)
            mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext!!, com.ixranix.bimatri.R.color.black3
                )
            )

            mBinding.ivList.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext!!, com.ixranix.bimatri.R.color.black
                )
            )
        } else if (v.id == com.ixranix.bimatri.R.id.ivGrid) {
            // The adapter uses grid layout type 3 for the two special catIds and 2 otherwise. The
            // recycler itself always switches to layout type 3 further down.
            val defTypeNum: Int = if (catId == "1936722" || catId == "1936723") {
                3
            } else 2
            val aRecyclerView = mBinding.rvPackList

            logEvent(
                aPosition = 1, aLabel = "view", aEventName = "click_btn", aNextState = "grid"
            )

            mAdapter?.setLayoutType(defTypeNum)

            // For postpaid users, grid cells get a fixed width of 158 viewport units. The height
            // is 204 if any item is a cvm offer or has a non-empty infoProductType, and 192
            // otherwise. return@forEach only skips to the next item, so the loop visits every
            // item, but the flag can only become true.
            if (mActivity!!.isPostPaidUser()) {
                var isIcon = false
                mAdapter?.getItems()?.forEach {

                    if (it.offerType == "cvm") {
                        isIcon = true
                        return@forEach
                    } else if (!it.commercialAttribute?.infoProductType.isNullOrEmpty()) {
                        isIcon = true
                        return@forEach
                    }
                }

                mAdapter?.setMWidth(aJavaUtils.getSizeByViewport(158, mActivity!!))

                if (isIcon) {
                    mAdapter?.setMHeight(aJavaUtils.getSizeByViewport(204, mActivity!!))
                } else
                    mAdapter?.setMHeight(aJavaUtils.getSizeByViewport(192, mActivity!!))
            }

            aRecyclerView.recyclerLayoutType(3)

            mBinding.ivGrid.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext!!, com.ixranix.bimatri.R.color.black
                )
            )

            mBinding.ivList.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    mContext!!, com.ixranix.bimatri.R.color.black3
                )
            )
        } else if (v.id == com.ixranix.bimatri.R.id.tvPackFilter) {
            // Forwards the tap to the parent's sort handler with the value 3.
            if (mBuyFragment != null) {
                mBuyFragment?.performSortClick(3)
            }
        } else if (v.id == com.ixranix.bimatri.R.id.sivBanner) {
            //Banner clicks need no action
        }
        //Clicking a pack card opens its details page or its deeplink
        else {
            if (mAdapter != null) {
                mBinding.rvPackList.getRvCustomList()?.apply {
                    // getChildAdapterPosition returns -1 for a view that has no adapter position,
                    // so the click is ignored in that case.
                    val aPosition = this.getChildAdapterPosition(v)
                    if (aPosition < 0) {
                        return
                    }
                    // The adapter position indexes getItems() directly. After filtering, that is
                    // the filtered list currently shown.
                    val aCommercialPkg =
                        mAdapter!!.getItems()[aPosition] as CommercialPackage

                    // Saves the parent's tab state before leaving this screen.
                    if (parentFragment is BaseFragment) {
                        (parentFragment as BaseFragment).setCurTabPositions()
                    }

                    //Non cvm packs with an http url are handled by the deeplink handler
                    var isMyOfferItem = if (!aCommercialPkg.offerType.equals("cvm")) {
                        aCommercialPkg.url?.let { !it.trim().startsWith("http") } ?: true
                    } else true


                    // A non-blank MSISDN opens details for every pack, whatever its url.
                    if (mSelectedMSISDN.trim().isNotEmpty()) {
                        isMyOfferItem = true
                    }

                    // When the selected name is contract_renewal, the click opens
                    // navigate_packs_details without an animation. Otherwise it opens
                    // navigate_packs_v2_details with the fade_slide_in enter animation and extra
                    // category, subcategory and footer arguments.
                    if (mSelectedName == mContext.resources.getString(R.string.contract_renewal)) {

                        if (isMyOfferItem) {
                            mActivity!!.getNavController()?.navigate(
                                R.id.navigate_packs_details,
                                Bundle().apply {
                                    putParcelable("packDetails", aCommercialPkg)
                                    putString("selectedMSISDN", mSelectedMSISDN)
                                    putString("selectedName", mSelectedName)

                                    // monthlyPayment is checked after contractRenewal, so when
                                    // both are present the offerType ends as "contract_monthly".
                                    // When contractRenewalObject is null, nothing is set and
                                    // CRDetails is put as null.
                                    mBuyViewModel.mPacks.value?.commercialAttribute?.apply {
                                        if (this.contractRenewal != null) {
                                            contractRenewalObject?.offerType = "contract_renew"
                                        }
                                        if (this.monthlyPayment != null) {
                                            contractRenewalObject?.offerType = "contract_monthly"
                                        }
                                    }
                                    putParcelable("CRDetails", contractRenewalObject)
                                })
                        } else {
                            DeeplinkHandler.redirectToPage(mActivity!!, aCommercialPkg)
                        }
                    } else {
                        if (isMyOfferItem) {
                            val navOptions =
                                NavOptions.Builder().setEnterAnim(R.anim.fade_slide_in).build()
                            mActivity!!.getNavController()?.navigate(
                                R.id.navigate_packs_v2_details,
                                Bundle().apply {
                                    putParcelable("packDetails", aCommercialPkg)
                                    putString("selectedMSISDN", mSelectedMSISDN)
                                    putString("selectedName", mSelectedName)
                                    // Each call splits categoryNSubCategoryEvent again. A value
                                    // without exactly one "-" gives empty strings for both
                                    // arguments.
                                    putString("category", getCategoryNSubCategory().first)
                                    putString("subCategory", getCategoryNSubCategory().second)

                                    mBuyViewModel.mPacks.value?.commercialAttribute?.apply {
                                        // footerIcon is added only when it is not null, so the
                                        // details screen sees the key as absent otherwise.
                                        this.footerIcon?.let {
                                            putString("footerIcon", it)
                                        }
                                        if (this.contractRenewal != null) {
                                            contractRenewalObject?.offerType = "contract_renew"
                                        }
                                        if (this.monthlyPayment != null) {
                                            contractRenewalObject?.offerType = "contract_monthly"
                                        }
                                    }
                                    putParcelable("CRDetails", contractRenewalObject)
                                    // True when an MSISDN was passed in. The trailing "|| false"
                                    // does not change the value.
                                    putBoolean(
                                        "isFromSendPackage", mSelectedMSISDN.trim()
                                            .isNotEmpty() || false
                                    )
                                }, navOptions
                            )
                        } else {
                            DeeplinkHandler.redirectToPage(mActivity!!, aCommercialPkg)
                        }
                    }

                    // The logged position is one-based: adapter position 0 is logged as 1. A
                    // missing package name is logged as an empty label.
                    logEvent(
                        aPosition = aPosition + 1,
                        aLabel = aCommercialPkg.packageName ?: "",
                        aModel = aCommercialPkg,
                        aEventName = "click_product",
                        aNextState = "product detail page"
                    )
                }

            }
        }
    }

    /**
     * The binding is captured when the call is made. The message and image are applied only if
     * getBuyEmptyData reports success and the fragment is still added. Errors from that call are
     * ignored, and aResults is not read.
     */
    private fun showEmptyData(aStatusDesc: String) {
        _binding?.let { binding ->
            mBuyViewModel.getBuyEmptyData(object : com.selvifen.callbacks.IDataHandler {
                override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                //Show the status message as the empty state of the pack list
                if (isAdded) {
                    binding.rvPackList.setNoRecordMessages(arrayOf(aStatusDesc))
                    binding.rvPackList.setNoRecordImage(com.ixranix.bimatri.R.drawable.ic_no_data_found)
                }
                }

                override fun onDataError(aOnError: com.selvifen.network.response.APIOnError) {}
            })
        }
    }

    /**
     * Filters the pack list by the given search word.
     *
     * @param inputString the search word provided by the user
     */
    fun searchFilterData(inputString: String) {
        // The Android Filter runs performFiltering on a worker thread and delivers publishResults
        // on the main thread.
        mSearchFilter.filter(inputString)
    }

    /**
     * Created on the first search, after which one instance is reused for every later query.
     */
    private val mSearchFilter: Filter by lazy { getFilter() }

    /**
     * This is the filter class for [PackListAdapter]. After getting search word from
     * user, we will set new list into the adapter as per search keyword.
     *
     * @return a new Filter object
     */
    private fun getFilter(): Filter {
        return (object : Filter() {
            // An empty query returns the full stored list with its size. Any other query keeps
            // packages whose packageName contains the query, ignoring case, so "data" matches
            // "Super Data 10GB". That branch leaves count at 0, and publishResults reads only
            // values.
            override fun performFiltering(charSequence: CharSequence): FilterResults {
                val filteredResults = FilterResults()
                // A thrown exception is logged, and the results filled so far are returned. If
                // values was never set, publishResults shows an empty list.
                try {
                    if (charSequence.isEmpty()) {
                        filteredResults.values =
                            mBuyViewModel.mPacks.value?.commercialPackage
                        filteredResults.count =
                            if (mBuyViewModel.mPacks.value?.commercialPackage != null) mBuyViewModel.mPacks.value!!.commercialPackage!!.size else 0

                    } else {
                        val mPackages = mBuyViewModel.mPacks.value
                        if (mPackages != null && mPackages.commercialPackage != null) {
                            val aList = ArrayList<CommercialPackage>()
                            for (aPackage in mPackages.commercialPackage!!) {
                                if (aPackage.packageName != null && aPackage.packageName?.lowercase()
                                        ?.contains(charSequence.toString().lowercase()) == true
                                ) {
                                    aList.add(aPackage)
                                }
                            }
                            filteredResults.values = aList
                        }
                    }
                } catch (e: Exception) {
                    TraceUtils.logException(e)
                }
                return filteredResults
            }

            override fun publishResults(
                charSequence: CharSequence, filterResults: FilterResults
            ) {
                // Results that arrive after the view is destroyed or the fragment is detached are
                // dropped.
                if (_binding != null && isAdded) {
                    // Null or non-ArrayList values become an empty list. The counter updates, but
                    // unlike showFilteredPackageData no empty-state message is set here.
                    val aList = filterResults.values as? ArrayList<CommercialPackage> ?: ArrayList()

                    mAdapter?.setItems(aList)
                    mAdapter?.notifyDataSetChanged()

                    SpannableUtils().setBoldTextSpanStyle(
                        mBinding.tvPackages.context,
                        mBinding.tvPackages,
                        mBinding.tvPackages.resources.getString(R.string.packages_count_text)
                            .replace("[COUNT]", aList.size.toString(), false),
                        "",
                        com.ixranix.bimatri.R.color.black
                    )
                }
            }
        })
    }

    /**
     * A synchronous search on the calling thread that uses the same rule as mSearchFilter.
     * Packages with a null name never match. An empty input matches every named package, because
     * any string contains "". Results go through showFilteredPackageData, so an empty result shows
     * the no-record state.
     */
    override fun filterByText(aInput: String) {
        val mPackages = mBuyViewModel.mPacks.value
        if (mPackages != null && mPackages.commercialPackage != null) {
            val aList = ArrayList<CommercialPackage>()
            mPackages.commercialPackage!!.forEach {
                if (it.packageName?.lowercase()?.contains(aInput.lowercase()) == true
                ) {
                    aList.add(it)
                }
            }
            showFilteredPackageData(aList)
        }
    }

    /**
     * aInput must be an ArrayList of BuySelectedFilterItem, and the cast is unchecked. Items whose
     * subcategory is single-selection carry a sort field and sort type. All other items are
     * filters, and their matches are appended together, so the result is a union across filters.
     * The union is then sorted if a sort applies, deduplicated, and shown.
     */
    override fun filterByOtherOptions(aInput: Any?) {
        aInput?.let {
            val mFilteredType = aInput as ArrayList<BuySelectedFilterItem>
            if (isAdded) {
                val mPackages = mBuyViewModel.mPacks.value
                if (mPackages != null && !mPackages.commercialPackage.isNullOrEmpty()) {

                    var isSingleSelectionFiltered = false
                    var isMultiSelectionFiltered = false
                    var aSorting = ""
                    var aMapping = ""

                    // This is the view model's own list object rather than a copy, so the in-place
                    // sorts below reorder the stored list whenever aList has not been replaced.
                    var aList = mPackages.commercialPackage as ArrayList<CommercialPackage>
                    var mFilteredPackages = ArrayList<CommercialPackage>()
                    var aUniquePackages = ArrayList<CommercialPackage>()
                    val aEmptyPackages = ArrayList<CommercialPackage>()
                    // With no selection, the full list passes through unchanged and is reassigned
                    // to aList further down.
                    if (mFilteredType.isEmpty()) {
                        mFilteredPackages = aList
                    }


                    // When several single-selection items are present, the last one decides
                    // aMapping and aSorting.
                    mFilteredType.forEach {
                        if (it.filterSubCategory?.isSingleSelection == true) {
                            isSingleSelectionFiltered = true
                            aMapping = it.filterSubCategory?.mappingField ?: ""
                            aSorting = it.filterSubCategory?.sortType ?: ""
                        } else
                            isMultiSelectionFiltered = true
                    }

                    // Each filter is tested against the whole list and its matches are appended. A
                    // package that matches two filters appears twice until deduplication further
                    // down.
                    if (isMultiSelectionFiltered) {
                        mFilteredType.forEach {
                            //Here will be filter logic
                            if (it.filterSubCategory?.mappingField?.uppercase() == "TARIFF") {
                                // Blank limits count as 0 and missing limits stay null. A
                                // non-blank limit must be an integer string, because toInt throws
                                // otherwise.
                                var aMin: Int? = it.filterSubCategory?.minValue?.let {
                                    if (it.isBlank()) 0 else it.toInt()
                                }

                                var aMax: Int? = it.filterSubCategory?.maxValue?.let {
                                    if (it.isBlank()) 0 else it.toInt()
                                }

                                // A null or non-zero max gives a closed range. For example, min 50
                                // and max 100 give 50..100. Min 50 with a null max gives 50..50. A
                                // null min with max 100 gives 100..100. A max of 0 or blank gives
                                // an open range, so min 200 keeps every tariff of 200 or more.
                                if (aMax == null || aMax != 0) {
                                    val aFilteredList = ArrayList<CommercialPackage>()
                                    aList.forEach {
                                        val aCurrentTariff = it.tariff.toInt()

                                        val first = aMin ?: aMax ?: 0
                                        val second = aMax ?: aMin ?: 0
                                        if (aCurrentTariff in first..second) {
                                            aFilteredList.add(it)
                                        }
                                    }
                                    mFilteredPackages.addAll(aFilteredList)

                                } else {
                                    val aFilteredList = ArrayList<CommercialPackage>()
                                    aList.forEach {
                                        val aCurrentTariff = it.tariff.toInt()
                                        if (aCurrentTariff >= (aMin ?: 0)) {
                                            aFilteredList.add(it)
                                        }
                                    }
                                    mFilteredPackages.addAll(aFilteredList)
                                }
                            }

                            // Keeps packages whose benefitType contains the subcategory name,
                            // ignoring case. An empty name contributes nothing.
                            if (it.filterSubCategory?.mappingField?.uppercase() == "BENEFIT_TYPE") {
                                val aBenefitType = it.filterSubCategory?.name ?: ""
                                if (aBenefitType.isNotEmpty()) {
                                    val aFilteredList = ArrayList<CommercialPackage>()
                                    aList.forEach {
                                        if (it.benefitType?.lowercase()?.contains(aBenefitType.lowercase()) == true) {
                                            aFilteredList.add(it)
                                        }
                                    }
                                    mFilteredPackages.addAll(aFilteredList)
                                } else
                                    mFilteredPackages.addAll(aEmptyPackages)

                            }

                            // Same as the benefit filter, but matches against
                            // commercialAttribute.validityType.
                            if (it.filterSubCategory?.mappingField?.uppercase() == "VALIDITY_TYPE") {
                                val aValidity = it.filterSubCategory?.name ?: ""
                                if (aValidity.isNotEmpty()) {
                                    val aFilteredList = ArrayList<CommercialPackage>()
                                    aList.forEach {
                                        if (it.commercialAttribute?.validityType?.lowercase()?.contains(aValidity.lowercase()) == true) {
                                            aFilteredList.add(it)
                                        }
                                    }
                                    mFilteredPackages.addAll(aFilteredList)
                                } else
                                    mFilteredPackages.addAll(aEmptyPackages)
                            }

                        }
                    }

                    //A lone sort selection keeps the full package list
                    if (!isSingleSelectionFiltered || mFilteredType.size != 1) {
                        // Keeps the full list only when the whole selection is a single sort item.
                        // Any selection that includes a filter continues with the filtered union.
                        aList = mFilteredPackages
                    }

                    // Sorting applies only when the sort field is TARIFF or TOTAL_DATA_QUOTA.
                    // LOWEST sorts ascending by tariff and HIGHEST descending. Any other sortType
                    // leaves the order unchanged.
                    if (isSingleSelectionFiltered && (aMapping.isNotEmpty() && aSorting.isNotEmpty()) && (aMapping.equals(
                            "TARIFF",
                            true
                        ) || aMapping.equals("TOTAL_DATA_QUOTA", true))
                    ) { // usecase Price Low to High && High to Low
                        if (aSorting.equals("LOWEST", true)) {
                            aList.sortBy { it.tariff }
                            TraceUtils.logE("lowToHigh", "-----")
                        } else if (aSorting.equals("HIGHEST", true)) {
                            aList.sortByDescending { it.tariff }
                            TraceUtils.logE("lowToHigh", "")
                        }
                    }

                    //Here we need to remove duplicate records
                    if (aList.toSet().toList().size > 1) {
                        aUniquePackages =
                            aList.toSet().toList() as ArrayList<CommercialPackage>
                    } else {
                        if (aList.isNotEmpty())
                            aUniquePackages.add(aList[0])
                    }

                    // An empty list becomes the shared empty list, a single item is kept as it is,
                    // and anything longer is replaced by its deduplicated copy.
                    aList = when (aList.size) {
                        0 -> {
                            aEmptyPackages
                        }
                        1 -> {
                            aList
                        }
                        else -> {
                            aUniquePackages
                        }
                    }

                    showFilteredPackageData(aList)
                }
            }
        }
    }

    /**
     * Sorts the stored list in place ascending by tariff and shows every package again.
     */
    override fun filterReset() {
        if (!isAdded)
            return

        val mPackages = mBuyViewModel.mPacks.value
        if (mPackages != null && mPackages.commercialPackage != null) {
            val aList = mPackages.commercialPackage as ArrayList<CommercialPackage>
            aList.sortBy { it.tariff }
            showFilteredPackageData(aList)
        }
    }

    /**
     * When the list is not empty, this updates the items, the counter and the visible panels, then
     * returns. An empty list, or a null adapter, falls through to the no-record state. In that
     * state the status and filter bars become INVISIBLE, keeping their space, and the extra
     * message area becomes GONE.
     */
    private fun showFilteredPackageData(packagesList: ArrayList<CommercialPackage>) {
        mAdapter?.let {
            it.setItems(packagesList)
            it.notifyDataSetChanged()

            //To set a text in below Packages Counter
            SpannableUtils().setBoldTextSpanStyle(
                mActivity!!,
                mBinding.tvPackages,
                mActivity!!.resources.getString(R.string.packages_count_text)
                    .replace("[COUNT]", packagesList.size.toString(), false),
                "",
                com.ixranix.bimatri.R.color.black
            )

            mBinding.clMoreMessage.visibility = View.VISIBLE
            mBinding.clStatus.visibility = View.VISIBLE
            mBinding.clFilter.visibility = View.VISIBLE
            // Any non-empty list stops here, before the no-record setup.
            if (packagesList.size >= 1) {
                return
            }
        }

        mBinding.rvPackList.setNoRecordMessages(
            arrayOf(
                mActivity!!.getString(R.string.cfwylf),
                mActivity!!.getString(R.string.mtudk)
            )
        )
        mBinding.rvPackList.setNoRecordImage(com.ixranix.bimatri.R.drawable.ic_no_data_found)
        mBinding.clMoreMessage.visibility = View.GONE
        mBinding.clStatus.visibility = View.INVISIBLE
        mBinding.clFilter.visibility = View.INVISIBLE
    }

    /**
     * Reads the current page name by casting mActivity to MainActivity and sends the event with
     * type 2, passing the optional model through as aAny.
     */
    private fun logEvent(
        aPosition: Int, aLabel: String, aModel: Any? = null, aEventName: String, aNextState: String
    ) {
        mActivity?.logEvent(
            EventObject(
                curState = mActivity?.getState((mActivity as MainActivity).getCurrentPageName()),
                category = getCategoryNSubCategory().first,
                subcategory = getCategoryNSubCategory().second,
                eventName = aEventName,
                properties = EventProperties(
                    label = aLabel, position = aPosition,
                    nextState = aNextState
                )
            ), aType = 2, aAny = aModel
        )
    }

    /**
     * Required by IDialogCallbacks. Cancel needs no handling here.
     */
    override fun onCancel(aRequestId: Int, aObject: Any?) {

    }

    /**
     * Every resume re-applies the parent's selection. The value 1 lets applyBuyFilter call
     * resetFilter when nothing is selected.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded) {
            applyBuyFilter(1)
        }
    }

    /**
     * First, a pending mSubCatFilterId from the parent is matched, ignoring case, against each
     * subcategory's mappingValue or mappingField. Matches are added to selectedFilterItems. Then a
     * non-empty selection goes to the parent's dialogCallBack. With an empty selection,
     * resetFilter is called only if the parent's isFilterReset flag is set and the call did not
     * come from a response.
     */
    private fun applyBuyFilter(isFromAPI: Int) {
        if (!isAdded)
            return

        if (parentFragment is BuyFragment) {
            (parentFragment as BuyFragment).apply {
                if (this.mSubCatFilterId.isNotEmpty()) {
                    getFilterData().forEachIndexed { categoryIndex, filterCategory ->
                        filterCategory.subcategory.forEachIndexed { subCatIndex, subitem ->
                            if ((subitem.mappingValue
                                    ?.equals(this.mSubCatFilterId, true) == true) || (
                                        subitem.mappingField
                                            ?.equals(this.mSubCatFilterId, true) == true)
                            ) {
                                val categoryItem = BuySelectedFilterItem(
                                    1, "${subitem.name}", categoryIndex, subCatIndex, subitem
                                )

                                //Adding check to avoid duplicate insertion of category filter.
                                var isFilterPresent = false
                                // An entry counts as already present when its category position,
                                // subcategory position and mappingValue all match.
                                for (filterCat in this.selectedFilterItems) {
                                    if ((filterCat.categoryPosition == categoryItem.categoryPosition) && (filterCat.subCategoryPosition == categoryItem.subCategoryPosition) && (filterCat.filterSubCategory
                                            ?.mappingValue == categoryItem.filterSubCategory
                                            ?.mappingValue)
                                    ) {
                                        isFilterPresent = true
                                        break
                                    }
                                }

                                if (!isFilterPresent)
                                    this.selectedFilterItems.add(categoryItem)
                            }
                        }
                    }
                    // Clearing the id consumes the pending selection, so later calls do not add it
                    // again.
                    this.mSubCatFilterId = ""
                }

                if (this.selectedFilterItems.size > 0) {
                    this.dialogCallBack(1, "", this.selectedFilterItems)
                } else if (this.isFilterReset && isFromAPI != 2)
                    this.resetFilter()
            }
        }
    }

    /**
     * Finishing the intro and skipping it both store the completed flag, which also re-enables
     * clicks. The parent's contextual step then runs.
     */
    override fun onFinish() {
        markShowIntroCompleted()
        if (mBuyFragment != null) {
            mBuyFragment!!.showContextualAfterCoachMark()
        }
    }

    override fun onSkip() {
        markShowIntroCompleted()
        if (mBuyFragment != null) {
            mBuyFragment!!.showContextualAfterCoachMark()
        }
    }

    /**
     * Only re-enables clicks. The stored flag stays true, so canShowIntro still allows the intro
     * next time.
     */
    override fun onDismiss() {
        enableCoachMarkSwipe(true)
    }

    /**
     * Logged only when a BuyFragment parent exists, using the parent's mState, the "coachmark"
     * category and event type -1.
     */
    override fun logCoachMarkEvent(aEventName: String, aTitle: String, aOrder: Int) {
        if (mBuyFragment != null) {
            mActivity?.logEvent(
                EventObject(
                    curState = mBuyFragment!!.mState,
                    category = "coachmark",
                    eventName = aEventName,
                    properties = EventProperties(
                        label = aTitle,
                        nextState = "pack list",
                        order = aOrder
                    )
                ), aType = -1, aAny = null
            )
        }
    }

    /**
     * The key includes the user type. For example, a user type of "PREPAID" reads
     * "showbuylistintroPREPAID", which defaults to true until markShowIntroCompleted writes false.
     */
    private fun canShowIntro(): Boolean {
        return AppPreference.getInstance(mActivity!!)
            .getBooleanFromStore("showbuylistintro${mActivity!!.mUserType}", true)
    }

    private fun markShowIntroCompleted() {
        AppPreference.getInstance(mActivity!!)
            .addBooleanToStore("showbuylistintro${mActivity!!.mUserType}", false)
        enableCoachMarkSwipe(true)
    }

    /**
     * While the intro runs, the activity disables clicks and swipes, and every exit path calls
     * this again with true.
     */
    private fun enableCoachMarkSwipe(enable: Boolean) {
        mActivity?.enableClicksForIntro(enable)
    }

    /**
     * An exception while building or showing the intro is logged instead of propagated.
     */
    private fun showIntro() {
        try {
            showIm3Intro()
        } catch (e: Exception) {
            TraceUtils.logException(e)

            //Click enable (error)
            enableCoachMarkSwipe(true)
        }
    }

    /**
     * Builds two steps in order: aIntro2 on the filter bar, then aIntro1 on the first visible pack
     * card. Titles, descriptions and placement are set only for the PREPAID, POSTPAID and
     * TELCOAGNOSTIC user types, compared ignoring case. For any other type, both steps keep the
     * defaults of a new Intro.
     */
    private fun showIm3Intro() {
        val aMaterialIntroBuilder =
            MaterialIntroView.BuilderNew(mActivity!!).materialIntroView
        val aIntro2 = Intro()
        val aIntro1 = Intro()
        if (mActivity!!.mUserType.equals("PREPAID", true) || mActivity!!.mUserType
                .equals("POSTPAID", true) || mActivity!!.mUserType.equals(
                "TELCOAGNOSTIC",
                true
            )
        ) {
            // Texts are looked up through AppStrings by a string key together with the matching
            // resource id.
            aIntro2.setTitle(
                AppStrings.getInstance().getString(
                    mActivity!!, "ftpywniee", R.string.ftpywniee
                )
            )
            aIntro2.setDescription(
                AppStrings.getInstance().getString(
                    mActivity!!, "savpitdvthyftptsyn", R.string.savpitdvthyftptsyn
                )
            )

            aIntro2.setViewType(MaterialIntroView.ViewType.RECTANGLE_NON_ROUNDED)

            aIntro1.setTitle(
                AppStrings.getInstance().getString(mActivity!!, "paetfnc", R.string.paetfnc)
            )
            aIntro1.setDescription(
                AppStrings.getInstance().getString(
                    mActivity!!, "ecpaftpfynwicil", R.string.ecpaftpfynwicil
                )
            )

            aIntro1.setViewType(MaterialIntroView.ViewType.RECTANGLE)
            aIntro1.setShowIntroAtTop(true)
            aIntro1.setShowIntroAboveView(true)


            aIntro2.setShowIntroAtTop(true)
            aIntro2.setShowIntroTopAdjustView(true)
        }

        aMaterialIntroBuilder.addComponents(
            mBinding.clFilter, aIntro2
        )

        val rvPackageList = mBinding.rvPackList.getRvCustomList()

        // getChildAt(0) is null when the list has no laid-out child or the inner list is null.
        aMaterialIntroBuilder.addComponents(
            rvPackageList?.getChildAt(0), aIntro1
        )


        // This fragment receives the intro's finish, skip, dismiss and logging callbacks.
        aMaterialIntroBuilder.setCallback(this)
        aMaterialIntroBuilder.enableInfoDialog(true)
        aMaterialIntroBuilder.setLastViewVisible(true)
        // The steps above must all be added before buildNew and show are called.
        aMaterialIntroBuilder.buildNew(aMaterialIntroBuilder)
        aMaterialIntroBuilder.show(mActivity!!)
    }

    /**
     * "Data-Daily" gives ("Data", "Daily"). "Data", "A-B-C" and an empty string all give ("", ""),
     * because splitting "" yields one empty part.
     */
    private fun getCategoryNSubCategory(): Pair<String, String> {
        val categoryNSubCategories = categoryNSubCategoryEvent.split("-")
        return if (categoryNSubCategories.size == 2) {
            Pair(categoryNSubCategories[0], categoryNSubCategories[1])
        } else {
            Pair("", "")
        }
    }

    /**
     * Drops every view-bound reference, so callbacks that run later must check _binding or
     * isAdded.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter = null
        _binding = null
        contractRenewalObject = null
        mBuyFragment = null
    }

    /**
     * Required by IDialogCallbacks. OK needs no handling here.
     */
    override fun onOK(aRequestId: Int, aObject: Any?) {

    }

    /**
     * The retry action of the empty state. It rebuilds the adapter exactly as onViewCreated does,
     * with the same placeholders and backgrounds, and requests the packs again. The observers
     * already registered receive the new result.
     */
    override fun onRecordButtonClicked(aLabel: String) {
        val aRecyclerView = mBinding.rvPackList
        mAdapter = PackListAdapter(mContext).apply {
            setLayoutType(-1)
            setPackageDrawable(mActivity!!.getPackageDrawable())
            val aPackNFooterBg = mActivity!!.getDefaultPackNFooterBgColor()
            if (catId == "1936722" || catId == "1936723") {
                setDefaultPackBg(mActivity!!.resources.getString(R.string.package_background_postpaid))
                setPackageDrawable(R.drawable.bg_pack_detail_gradient_postpaid)
                setDefaultFooterBg(mActivity!!.resources.getString(R.string.postpaid_footerbackground))
            } else {
                setDefaultPackBg(aPackNFooterBg.first)
                setDefaultFooterBg(aPackNFooterBg.second)
            }
            setOnClickListener(this@PacksListFragment)
            setItems(setShimmerData())
        }
        mAdapter?.let {
            aRecyclerView.setAdapter(it)
        }
        mBuyViewModel.getPacks(mContext, mAPIUrl, mSelectedMSISDN)
    }

    /**
     * Required by the no-record callback. The second button needs no action here.
     */
    override fun onRecordButtonClicked2(aLabel: String) {

    }

    /**
     * Six blank packages serve as placeholder rows under adapter layout type -1 until real data
     * arrives.
     */
    private fun setShimmerData(): ArrayList<CommercialPackage> {
        val aList = ArrayList<CommercialPackage>()
        aList.add(CommercialPackage())
        aList.add(CommercialPackage())
        aList.add(CommercialPackage())
        aList.add(CommercialPackage())
        aList.add(CommercialPackage())
        aList.add(CommercialPackage())
        return aList
    }

    /**
     * A null attribute, or a footerIcon that is null or only whitespace, gives "". A non-blank
     * icon is returned untrimmed.
     */
    private fun getFooterIcon(commercialAttribute: CommercialAttribute? = null): String {
        return if (commercialAttribute != null && !(commercialAttribute.footerIcon?.trim()
                .isNullOrEmpty())
        ) {
            commercialAttribute.footerIcon ?: ""
        } else ""

    }

    companion object {

        /**
         * Every value goes into the arguments bundle that onCreate reads back. A null
         * categoryNSubCategoryEvent is stored as null and read back as the "" default.
         */
        @JvmStatic
        fun newInstance(
            aAPIUrl: String,
            aSelectedMSISDN: String,
            aName: String,
            aCategories: ArrayList<Category>?,
            showSort: Boolean,
            categoryNSubCategoryEvent: String? = "",
            catId: String = ""
        ) = PacksListFragment().apply {
            arguments = Bundle().apply {
                putString("apiurl", aAPIUrl)
                putString("selectedMSISDN", aSelectedMSISDN)
                putString("selectedName", aName)
                putParcelableArrayList("categories", aCategories)
                putBoolean("showSort", showSort)
                putString("categoryNSubCategoryEvent", categoryNSubCategoryEvent)
                putString("catId", catId)
            }
        }
    }
}
