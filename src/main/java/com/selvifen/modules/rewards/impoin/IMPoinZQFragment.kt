package com.selvifen.modules.rewards.impoin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentIMPoinZQBinding
import com.ixranix.dynamicstrings.AppStrings
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dialogs.FilterNewDialog
import com.selvifen.modules.myim3.model.ImPointData
import com.selvifen.modules.rewards.impoin.adapter.IMPoinAdapter
import com.selvifen.modules.rewards.impoin.model.FilterCategory
import com.selvifen.modules.rewards.impoin.model.FilterData
import com.selvifen.modules.rewards.impoin.model.FilterSubCategory
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.impoin.model.ProductCategory
import com.selvifen.modules.rewards.impoin.model.SelectedFilterItem
import com.selvifen.modules.rewards.impoin.model.Tier
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.viewmodels.SharedViewModel
import org.json.JSONArray
import org.json.JSONObject

/**
 * The IMPoin page of the zero-quota pages (navigation_impoin_zq, page key IMPOINZQ), written from
 * its binding: the number's IMPoin card of its tier, a search field over the rewards, the filter
 * of the catalogue's categories (asked again with the chosen ones, as the show-all page does) and
 * the rewards' grid, whose card opens the reward's details (REWARD DETAILS) to redeem it. Nothing
 * in the tree names a list of its own for this page, so it asks the IMPoin catalogue as the IMPoin
 * page does; nor gives its tier tabs anything to show, so they stay hidden.
 */
class IMPoinZQFragment : BaseFragment(), View.OnClickListener, FilterNewDialog.FilterDialogCallBack {

    private var mBinding: FragmentIMPoinZQBinding? = null
    private val mViewModel: RewardViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    private lateinit var imPoinAdapter: IMPoinAdapter
    private var rewardProduct: List<Product> = emptyList()
    private var imPointData: ImPointData? = null
    private var tiers: List<Tier> = emptyList()
    private var mProductCategories: List<ProductCategory> = emptyList()
    private val filterData = ArrayList<FilterData>()
    private var mSelectedFilterItem = ArrayList<SelectedFilterItem>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentIMPoinZQBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        binding.tlImpoin.visibility = View.GONE
        binding.clFilter.visibility = View.GONE
        binding.tvReset.visibility = View.GONE
        binding.rlFilter.showFilterText(true)
        binding.rlFilter.setOnClickListener(this)
        imPoinAdapter = IMPoinAdapter(mContext).apply {
            setMWidth(JavaUtils().getSizeByViewport(156, mContext))
            setMHeight(JavaUtils().getSizeByViewport(232, mContext))
            setOnClickListener(this@IMPoinZQFragment)
        }
        binding.crvReward.recyclerLayoutTypeGrid(2, 2)
        binding.crvReward.adapter = imPoinAdapter
        binding.tvRedeem.text = AppStrings.getInstance().getString(mContext, "rewards_impoin_title", R.string.ryp)
        binding.etSearch.doAfterTextChanged { showRewards() }

        mSharedViewModel.mImPointData.observe(viewLifecycleOwner) { it?.let { imPointData = it; showCard() } }
        mViewModel.lmsImpoin.observe(viewLifecycleOwner) { impoinLms ->
            tiers = impoinLms.tiers.orEmpty()
            showCard()
        }
        mViewModel.mlmsRewards.observe(viewLifecycleOwner) {
            rewardProduct = it.data.products?.product.orEmpty()
            if (mProductCategories.isEmpty()) mProductCategories = it.data.productCategories.orEmpty()
            showRewards()
        }
        mViewModel.getLMSIMPoin(mContext)
        mSharedViewModel.getImPoint(mContext)
        getRewards()
    }

    /** The catalogue's rewards of the chosen sub-categories ({"category", "subCategories"} each; none: all). */
    private fun getRewards() {
        val rewardFilter = JSONArray()
        mSelectedFilterItem.groupBy { filterData.getOrNull(it.categoryPosition ?: 0)?.filterCategory?.name.orEmpty() }
            .forEach { (category, items) ->
                rewardFilter.put(JSONObject().put("category", category).put("subCategories", JSONArray(items.map { it.name })))
            }
        mViewModel.getRewards(
            mContext,
            JSONObject().put("producttype", "ALL").put("pstart", "1").put("pend", "50000")
                .put("start", "1").put("end", "10").put("sort", "").put("redeem", "N").put("rewardFilter", rewardFilter),
            mViewModel.REQUEST_LOGIN_NEW_KEY_REWARD
        )
    }

    /** The filter dialog of the catalogue's categories, each listing its sub-categories. */
    private fun showFilter() {
        if (mSelectedFilterItem.isEmpty()) {
            filterData.clear()
            mProductCategories.forEachIndexed { index, category ->
                filterData.add(
                    FilterData(
                        subcategory = category.subCategories.orEmpty().map { FilterSubCategory(name = it.name, url = it.url) },
                        filterCategory = FilterCategory(name = category.name, categoryPosition = index, icon = category.icon)
                    )
                )
            }
        }
        DialogUtils.showFilterNewDialog(
            mActivity, filterData, "", ArrayList(mSelectedFilterItem), this, null, false, "impoin", imPointData?.tierLevel
        )
    }

    override fun dialogCallBack(aRequest: Int, keyword: String, filters: ArrayList<SelectedFilterItem>?) {
        filters?.let { mSelectedFilterItem = ArrayList(it) }
        // the dialog's own search field hands its text to the page's
        if (keyword.isNotEmpty()) mBinding?.etSearch?.setText(keyword)
        mBinding?.rlFilter?.setCount(mSelectedFilterItem.size)
        getRewards()
    }

    override fun dialogReset() {
        dialogCallBack(1, "", ArrayList())
    }

    override fun onResume() {
        super.onResume()
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, mContext.getString(R.string.impoinnew), -1, "", true
        )
    }

    /** The card of the number's own tier (the first tier when none matches). */
    private fun showCard() {
        val data = imPointData ?: return
        val tier = tiers.firstOrNull { it.tier.equals(data.tierLevel, true) } ?: tiers.firstOrNull() ?: return
        mBinding?.dashBoard?.setData(data, tier)
    }

    /** The rewards whose name or description holds the searched text. */
    private fun showRewards() {
        val binding = mBinding ?: return
        val keyword = binding.etSearch.text?.toString()?.trim().orEmpty().lowercase()
        imPoinAdapter.setLayoutType(1)
        imPoinAdapter.setItems(ArrayList(rewardProduct.filter {
            keyword.isEmpty() || listOfNotNull(it.productname, it.productdescriptionen, it.productdescriptionid)
                .any { text -> text.lowercase().contains(keyword) }
        }))
        imPoinAdapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.rlFilter) return showFilter()
        val product = v?.tag as? Product ?: return
        val bundle = Bundle().apply {
            putParcelable("reward_details", product)
            putParcelable("impoin_details", imPointData)
            putString("impoin_tier", imPointData?.tierLevel)
        }
        DeeplinkHandler.redirectToPage(mActivity, "REWARD DETAILS", bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }
}
