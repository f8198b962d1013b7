/*
 * Shows reward products that match a search inside the search screen, either as a clickable list
 * or as an empty state with recent searches. newInstance sets the list, parent, tab names and
 * keyword directly on the instance, and onViewCreated then picks the empty branch or the list
 * branch from that list. A tap logs a click event when the item is a Product. It then copies the
 * adapter's product at that position into the rewards Product model and opens the reward details
 * page with it in a Bundle.
 */
package com.selvifen.modules.search.childfragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dataclass.Product
import com.selvifen.modules.search.SearchFragment
import com.selvifen.modules.search.adapter.SearchRewardsSuggestionAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentSearchListResultBinding
import org.json.JSONObject

class SubSearchRewardResultListFragment : BaseFragment(), OnItemClickListener {

  private lateinit var mBinding: FragmentSearchListResultBinding
  private lateinit var mSearchRewardAdapter: SearchRewardsSuggestionAdapter
  /**
   * tabName, subTabName and searchKeyword feed the click event's category, subcategory and JSON
   * model, and null tab names are sent as empty strings.
   */
  private var tabName: String? = ""
  private var subTabName: String? = ""
  private var searchKeyword: String? = ""

  companion object {

    @JvmStatic
    fun newInstance(
      tName: String?,
      searchList: List<Product>?,
      searchFragment: BaseFragment,
      stName: String = "",
      keyword: String = ""
    ): SubSearchRewardResultListFragment {

      val fragment = SubSearchRewardResultListFragment()
      // A null searchList leaves list null, which onViewCreated treats like an empty list, so it
      // shows the no-data state.
      if (searchList != null)
        fragment.list = searchList
      fragment.parent = searchFragment
      fragment.tabName = tName
      fragment.subTabName = stName
      fragment.searchKeyword = keyword

      return fragment
    }
  }

  /**
   * Read once in onViewCreated and copied into the adapter, so changes made to this property after
   * that do not reach the shown list.
   */
  var list: List<Product>? = null

  /**
   * Must be a SearchFragment whenever the empty state is shown, because showEmptyData casts it to
   * one.
   */
  private var parent: BaseFragment? = null

  @RequiresApi(Build.VERSION_CODES.TIRAMISU)
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // When arguments exist, their tabName replaces the one set by newInstance, and it falls back
    // to an empty string if the key is absent.
    arguments?.let {
      tabName = it.getString("tabName", "")
    }

  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = FragmentSearchListResultBinding.inflate(layoutInflater)
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    if (list.isNullOrEmpty()) {
      showEmptyData()
    } else {
      showRewardList()
    }
  }

  override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
    if (customObject != null && customObject is Product) {
      // The JSON model pairs the current search keyword with the tapped product's name.
      val contentJson = JSONObject().put("Search", searchKeyword)
        .put("Content_title", (customObject as Product).productName)

      // The position is sent one-based, so the first row (position 0) is logged as 1.
      logEvent(
        mActivity.getState("result hit all"), "click_content",
        aCategory = tabName ?: "",
        aLabel = customObject.productName,
        aSubCategory = subTabName ?: "",
        aModel = contentJson, aType = 2, aPosition = position + 1
      )
    }

    // The item is read from the adapter by position, not from customObject, so the code from here
    // on runs whether or not the event above was logged.
    val prod = mSearchRewardAdapter.items[position] as Product
    val product = com.selvifen.modules.rewards.impoin.model.Product(
      prod.category,
      prod.imagePath,
      prod.location,
      prod.order,
      prod.partnerName,
      prod.productCategory,
      prod.productDescriptionEn,
      prod.productDescriptionId,
      prod.productId,
      prod.productName,
      prod.productPoints,
      prod.productType,
      prod.productValidity,
      prod.termsAndConditions,
      -1,
      "",
      prod.stock, prod.initialStock,
      prod.tierLevel,
      prod.redeemLimit,
      prod.productCost,
      prod.originalProductPoints,
      prod.productStartDate,
      prod.expired
    )

    // The converted product reaches the details page under the "reward_details" key.
    val bundle = Bundle().apply {
      putParcelable("reward_details", product)
    }

    DeeplinkHandler.redirectToPage(mActivity, "REWARD DETAILS", bundle)
  }

  /**
   * Shows no data found message.
   */
  private fun showEmptyData() {
    mBinding.rvList.apply {
      setNoRecordMessages(
        arrayOf(
          getString(R.string.cfwylf),
          getString(R.string.mtudk)
        )
      )
      setNoRecordImage(R.drawable.ic_no_data_found)
    }

    // With no parent, the recent-search rows are not filled and the list margin is left as it is.
    parent?.let {
      (it as SearchFragment)
        .populateRecentSearchResults(
          mBinding.llRecentSearch.llLocalRecentSearchParent,
          mBinding.llRecentSearch.llLocalRecentSearch
        )

      // A zero side margin lets the empty-state view span the full width.
      updateRewardsListMargin(0)
    }
  }


  /**
   * Shows reward offers suggestion based on search query.
   */
  private fun showRewardList() {
    mBinding.rvList.apply {
      mSearchRewardAdapter = SearchRewardsSuggestionAdapter().apply {
        // The adapter receives its own ArrayList copy of list.
        setItems(ArrayList(this@SubSearchRewardResultListFragment.list.orEmpty()))
        setOnItemClickListener(this@SubSearchRewardResultListFragment)
      }.also {
        adapter = it
      }
    }

    // getDimension returns pixels as a float, and toInt truncates it. For example, 16dp at density
    // 2.0 gives 32 pixels on each side.
    updateRewardsListMargin(
      mActivity.resources.getDimension(com.selvifen.common.R.dimen._16dp).toInt()
    )
  }

  /**
   * Changes the list's existing layout params in place, setting only left and right and forcing
   * top and bottom to 0. The cast requires the list's parent to give it margin-capable params.
   */
  private fun updateRewardsListMargin(margin: Int) {
    val params = mBinding.rvList.layoutParams
    val marginParams = params as ViewGroup.MarginLayoutParams
    marginParams.setMargins(margin, 0, margin, 0)
  }

  /**
   * Packs next state, position, order and tab order into EventProperties, using the label as the
   * page title. It then wraps these with the state, event name and categories in an EventObject,
   * which mActivity.logEvent receives together with aType and aModel.
   */
  private fun logEvent(
    aState: String?,
    aEventName: String?,
    aNextState: String = "",
    aCategory: String = "",
    aLabel: String? = "",
    aSubCategory: String? = "",
    aModel: Any? = null,
    aType: Int = -1,
    aOrder: Int = 1,
    aTabOrder: Int = 1,
    aPosition: Int = 1
  ) {
    val eventProps =
      EventProperties(
        nextState = aNextState,
        position = aPosition,
        order = aOrder,
        tabOrder = aTabOrder,
        pageTitle = aLabel,
      )
    val eventObject =
      EventObject(
        state = aState,
        eventName = aEventName,
        eventCategory = aCategory,
        eventSubCategory = aSubCategory,
        eventProperty = eventProps
      )
    mActivity.logEvent(eventObject, aType, aModel)
  }

}
