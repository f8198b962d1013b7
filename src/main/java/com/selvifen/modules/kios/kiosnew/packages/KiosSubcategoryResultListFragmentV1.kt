/*
 * Shows a subcategory's packages in two recycler lists, one for packages flagged as last purchased
 * and one for the rest, and lets the user switch both lists between list and grid layouts. The
 * package list arrives through newInstance. onViewCreated then either calls populateList or shows
 * an empty-data message; populateList stamps each package with availability, discount and kiosk
 * price from the kiosk balance and then builds both adapters. filterByOtherOptions and filterReset
 * only swap the items of the adapters built there, so they depend on populateList having run
 * first. Tapping a package shows a daily-limit popup, opens the package detail page with an
 * analytics event, or asks the enclosing KiosPacksFragmentV1 for an insufficient-balance popup.
 */
package com.selvifen.modules.kios.kiosnew.packages

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseFragment
import com.selvifen.common.DeeplinkHandler
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.kios.kiosnew.adapter.KiosQuotaPackSubListAdapter
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosQuotaPackListV1Binding
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * Acts as the item-click listener for both package adapters and as the click listener for the
 * list, grid and filter controls; filterByOtherOptions and filterReset override hooks declared on
 * BaseFragment.
 */
class KiosSubcategoryResultListFragmentV1(): BaseFragment(), OnItemClickListener, View.OnClickListener {

    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * The full package set from newInstance. Filtering builds new lists from it, but filterReset
     * and a sort-only selection sort this same list in place, so its order can change. A null
     * value leads to the empty-data state.
     */
    private var list : List<CommercialPackage>? = null
    private var tabName : String? = ""
    private var mSelectedMSISDN : String = ""
    private var mSelectedName : String = ""
    /**
     * Kiosk balance as text, parsed in setUpdateAvailableNKiosPrice as a whole number or as a
     * rounded decimal.
     */
    private var mKiosBalance : String = ""
    /**
     * Together with mCategory and mSubCategory, forms the analytics context in logEvent and the
     * "||"-joined key passed to the daily-limit popup.
     */
    private var mState: String = ""
    private var mCategory: String = ""
    private var mSubCategory: String = ""
    private var mBinding: FragmentKiosQuotaPackListV1Binding? = null
    /**
     * Both adapters stay null until populateList runs; onClick and showFilteredPackageData reach
     * them only through these fields.
     */
    private var kiosPackLatestPurchaseAdapter: KiosQuotaPackSubListAdapter? = null
    private var kiosPackOtherOptionAdapter: KiosQuotaPackSubListAdapter? = null


    private var parent : BaseFragment? = null
    /**
     * Resolved in onViewCreated only when the parent fragment is a KiosPacksFragmentV1; while
     * null, the sort button and the insufficient-balance branch do nothing.
     */
    private var mKiosPackFragment: KiosPacksFragmentV1? = null

    companion object {

        @JvmStatic
        fun newInstance(
            tName : String?,
            packageList : List<CommercialPackage>?,
            msisdn : String,
            name : String,
            mKBalance : String,
            state: String,
            category: String,
            subCategory: String,
            kiosFragment: BaseFragment
        ): KiosSubcategoryResultListFragmentV1 {
            // Values are assigned straight to fields rather than through a Bundle; a null
            // packageList leaves list null, which onViewCreated turns into the empty-data message.
            val fragment = KiosSubcategoryResultListFragmentV1()
            packageList ?.let {
                fragment.list= it
            }
            fragment.parent = kiosFragment
            fragment.tabName= tName
            fragment.mSelectedMSISDN = msisdn
            fragment.mSelectedName = name
            fragment.mKiosBalance = mKBalance
            fragment.mState = state
            fragment.mCategory = category
            fragment.mSubCategory = subCategory
            return fragment
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only when an arguments Bundle is set, and then overrides the values from
        // newInstance; missing keys fall back to "" or, for the balance, "0".
        arguments?.let {
            tabName = it.getString("tabName", "")
            mSelectedMSISDN = it.getString("selectedMSISDN", "") ?: ""
            mSelectedName = it.getString("selectedName", "") ?: ""
            mKiosBalance = it.getString("KiosBalance","0")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with the fragment's own layoutInflater and no container, so the root is not
        // attached here.
        mBinding = FragmentKiosQuotaPackListV1Binding.inflate(layoutInflater)
        mBinding?.llViewType?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it,this@KiosSubcategoryResultListFragmentV1)
            it.tag = 1
        }
        return mBinding?.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The parent fragment is looked up only after the view exists; any other parent type
        // leaves mKiosPackFragment null.
        parentFragment?.let {
            if (it is KiosPacksFragmentV1) {
                mKiosPackFragment = it
            }
        }
        mBinding?.ivList?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it, this)
        }
        mBinding?.ivGrid?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it, this)
        }
        mBinding?.tvPackFilter?.let {
            InstrumentationCallbacks.setOnClickListenerCalled(it, this)
        }
        // Only a null list shows the empty message; an empty, non-null list goes through
        // populateList, which hides both sections.
        if (list != null) {
            populateList()
        } else
            showEmptyData()
    }

    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is CommercialPackage) {
            // The daily-limit check comes first and wins over availability; getKiosDailyLimit
            // returns a pair whose first value gates the popup and whose second value is handed to
            // it. For example, state "S", category "C" and subcategory "D" produce the key
            // "S||C||D".
            if (KiosUtils(mActivity, mSharedViewModel).getKiosDailyLimit().first) {
                KiosUtils(mActivity).showDailyLimitPopup(KiosUtils(mActivity, mSharedViewModel).getKiosDailyLimit().second, "$mState||$mCategory||$mSubCategory")
            }
            else if (customObject.isAvailable) {

                DeeplinkHandler.redirectToPage(
                    mActivity,
                    "KIOS_DATA_PACK_DETAIL",
                    Bundle().apply {
                        putParcelable("packDetails", customObject)
                        putString("selectedMSISDN", mSelectedMSISDN)
                        putString("selectedName", mSelectedName)
                    }
                )

                // Analytics payload for the product click; logEvent later puts kios_balance again,
                // overwriting the value set here.
                val data = JSONObject().apply {
                    put("kios_balance", KiosUtils(mActivity,mSharedViewModel).getKiosBalance())
                    put("Product_name", customObject.packageName ?: "")
                    put("Product_price", AppUtils.removeRp(AppUtils.getAmountWithConversion(customObject.tariff.toString(), mActivity)))
                    val packageFooterDesc = customObject.packageFooterDesc
                    // Bonus is added only when the footer text still has characters after trimming
                    // spaces and control characters.
                    if (packageFooterDesc != null && packageFooterDesc.trim { it <= ' ' }.isNotEmpty()) {
                        put("Bonus", packageFooterDesc)
                    }
                    // discountPercentage at this point holds the profit value cut at the decimal
                    // point by setUpdateAvailableNKiosPrice, not a raw percentage.
                    put("Discount_price", AppUtils.removeRp(AppUtils.getAmountWithConversion(customObject.discountPercentage.toString(), mActivity)))
                    put("transaction_type", "KIOSPACKAGES")
                    put("Package_id", customObject.pvrCode)
                }
                logEvent("click_product", "Product detail page", aLabel = customObject.packageName ?: "", aAny = data)

            }

            else {
                // Reached when the package's balance check failed.
                mKiosPackFragment?.getBalInsufficientDataPopupData()
            }
        }
    }
    /**
     * The no-data message and image are set only on the other-options recycler.
     */
    private fun showEmptyData() {
        mBinding?.rvOtherOption?.let {
            it.setNoRecordMessages(arrayOf(getString(R.string.nodatafound)))
            it.setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }
    /**
     * Each set* call prices its packages before handing them to an adapter. The count text
     * replaces "[COUNT]" with the full list size, so 12 packages give the template with "12" in
     * place.
     */
    private fun populateList() {
        setLatestPurchase()
        setOtherOption()
        mBinding?.let{
            SpannableUtils().setBoldTextSpanStyle(
                it.tvPackages.context,
                mBinding?.tvPackages,
                it.tvPackages.resources.getString(R.string.packages_count_text).replace("[COUNT]",list?.size.toString()), "", R.color.black,
            )
            it.clMoreMessage.visibility = View.VISIBLE
        }
    }
    private fun setLatestPurchase(){
        mBinding?.let{
            val recyclerView = it.rvLatestPurchase
            val packAdapter = KiosQuotaPackSubListAdapter(mActivity)
            // Only packages flagged isLastPurchase go here, and the section is hidden when none
            // match.
            val latestPurchase = list?.filter { pack -> pack.isLastPurchase }
            it.clLatestPurchase.visibility = if (latestPurchase?.isNotEmpty() == true) View.VISIBLE else View.GONE
            // Mutates the same package objects that list holds, so availability and prices set
            // here are also seen by later filtering and by onItemClick.
            setUpdateAvailableNKiosPrice(latestPurchase)
            // Kotlin's filter builds an ArrayList at runtime, which this cast relies on.
            packAdapter.items = latestPurchase as ArrayList
            packAdapter.setPackageDrawable(mActivity.getKiosPackageDrawable())
            // The activity supplies a pair of default backgrounds: one for the pack body and one
            // for its footer.
            val(packBackground, footerBackground) = mActivity.getDefaultKiosPackNFooterBgColor()
            packAdapter.setDefaultPackBg(packBackground)
            packAdapter.setDefaultFooterBg(footerBackground)
            packAdapter.setOnItemClickListener(this@KiosSubcategoryResultListFragmentV1)
            kiosPackLatestPurchaseAdapter = packAdapter
            recyclerView.setAdapter(packAdapter)
        }
    }
    private fun setOtherOption(){
        mBinding?.let{
            val recyclerView = it.rvOtherOption
            val packAdapter = KiosQuotaPackSubListAdapter(mActivity)
            // The complement of setLatestPurchase: every package not flagged isLastPurchase.
            val latestPurchase = list?.filter { pack -> !pack.isLastPurchase }
            it.clOtherOption.visibility = if (latestPurchase?.isNotEmpty() == true) View.VISIBLE else View.GONE
            setUpdateAvailableNKiosPrice(latestPurchase)

            packAdapter.items = latestPurchase as ArrayList
            packAdapter.setPackageDrawable(mActivity.getKiosPackageDrawable())
            val(packBackground, footerBackground) = mActivity.getDefaultKiosPackNFooterBgColor()
            packAdapter.setDefaultPackBg(packBackground)
            packAdapter.setDefaultFooterBg(footerBackground)
            packAdapter.setOnItemClickListener(this@KiosSubcategoryResultListFragmentV1)
            kiosPackOtherOptionAdapter = packAdapter
            recyclerView.setAdapter(packAdapter)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // List mode sets layout type 1 on both adapters and recyclers, then marks the list
            // icon black and dims the grid icon.
            R.id.ivList -> {
                logEvent("click_btn", aLabel = "List view")
                mBinding?.rvLatestPurchase?.let {
                    kiosPackLatestPurchaseAdapter?.setLayoutType(1)
                    it.recyclerLayoutType(1)
                }
                mBinding?.rvOtherOption?.let {
                    kiosPackOtherOptionAdapter?.setLayoutType(1)
                    it.recyclerLayoutType(1)
                }
                mBinding?.ivGrid?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
                mBinding?.ivList?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))

            }
            // Grid mode gives the adapters type 2 but the recyclers type 3, so the two values are
            // not the same scale.
            R.id.ivGrid -> {
                logEvent("click_btn", aLabel = "Grid view")
                mBinding?.rvLatestPurchase ?.let {
                    kiosPackLatestPurchaseAdapter?.setLayoutType(2)
                    it.recyclerLayoutType(3)
                }
                mBinding?.rvOtherOption ?.let {
                    kiosPackOtherOptionAdapter?.setLayoutType(2)
                    it.recyclerLayoutType(3)
                }
                mBinding?.ivGrid?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black))
                mBinding?.ivList?.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.black3))
            }
            R.id.tvPackFilter -> {
                // Sorting and filtering UI is owned by the parent KiosPacksFragmentV1.
                mKiosPackFragment?.showSortOption()
            }
        }
    }
    /**
     * Balance "20000" against tariff 25000.0 gives isAvailable false. A profit value of "1250.75"
     * is cut to "1250", and with a nonzero discount the kiosk price becomes 25000 - 1250 = 23750
     * before conversion.
     */
    private fun setUpdateAvailableNKiosPrice(commercialPackageList: List<CommercialPackage>?) {
        // Digits-only text is parsed directly; other text is parsed as a double and rounded, so
        // "15000.6" becomes 15001.
        val kiosBalanceInt = if (TextUtils.isDigitsOnly(mKiosBalance.trim())) mKiosBalance.trim().toInt() else mKiosBalance.trim().toDouble().roundToInt()
        commercialPackageList?.forEach { commercialPackage ->
            val salmoDiscountPercentage = commercialPackage.commercialAttribute?.salmoDiscountPercentage?.toDouble() ?: 0.0
            // roundToInt rounds halves upward, so 25000.5 compares as 25001.
            val tariff = commercialPackage.tariff.roundToInt()
            commercialPackage.isAvailable = kiosBalanceInt >= tariff
            commercialPackage.discountPercentage = AppUtils.getProfitPercentage(commercialPackage.tariff, salmoDiscountPercentage)

            // "0.0" is kept as is; any other value loses everything from its first dot onward.
            if (commercialPackage.discountPercentage != null && commercialPackage.discountPercentage != "0.0") {
                commercialPackage.discountPercentage = commercialPackage.discountPercentage?.substringBefore(".")
            }

            commercialPackage.kiosBalance = mKiosBalance.toDouble()
            // With no commercialAttribute, kiosPrice is left unchanged.
            commercialPackage.commercialAttribute?.run {
                val disc = commercialPackage.discountPercentage ?: "0"
                // This is a string comparison against "0" that ignores case, so "0.0" does not
                // match and takes the subtraction branch.
                if (!this.salmoDiscountPercentage.equals("0", true)) {
                    commercialPackage.kiosPrice = AppUtils.getAmountWithConversion((commercialPackage.tariff.toInt() - disc.toDouble().toInt()).toString(), mContext)
                    commercialPackage.kiosBalance = mKiosBalance.toDouble()
                }else {
                    commercialPackage.kiosPrice = AppUtils.getAmountWithConversion(commercialPackage.tariff.toString(), mContext)
                }
            }
        }
    }

    /**
     * Input is cast to a list of BuySelectedFilterItem. A null input, or a null or empty package
     * list, leaves the adapters untouched.
     */
    override fun filterByOtherOptions(aInput: Any?) {
        aInput?.let { mInput ->
            (mInput as ArrayList<BuySelectedFilterItem>).let {
                if(!list.isNullOrEmpty()) {
                    var sortingNeeded = false
                    var mappingField = ""
                    var sort = ""
                    var isNonParentFilterAvailable = false

                    var result = list as ArrayList<CommercialPackage>
                    var afterFilterList = ArrayList<CommercialPackage>()
                    var filterList = ArrayList<CommercialPackage>()
                    // With no selections, afterFilterList becomes the same object as list, so
                    // later in-place sorting affects list.
                    if (it.isEmpty())
                        afterFilterList = result

                    // Single-selection items are treated as sort choices, and when there are
                    // several the last one decides the field and direction; any other item marks a
                    // filter.
                    it.forEach { it1 ->
                        if (it1.filterSubCategory?.isSingleSelection == true) {
                            mappingField = it1.filterSubCategory?.mappingField ?: ""
                            sort = it1.filterSubCategory?.sortType ?: ""
                            sortingNeeded = true
                        }  else isNonParentFilterAvailable = true
                    }
                    if(isNonParentFilterAvailable) {
                        // Each filter item appends its own matches, so the filters combine as a
                        // union; a package matching two items is appended twice until toSet
                        // removes the duplicate.
                        it.forEach { it1 ->
                            val filterName = it1.filterSubCategory?.mappingField?.uppercase()
                            if (filterName == "TARIFF") {
                                // A blank bound becomes 0.
                                val minValue = it1.filterSubCategory?.minValue?.let { min -> if (min.isBlank()) 0 else min.toInt() }
                                val maxValue = it1.filterSubCategory?.maxValue?.let { max -> if (max.isBlank()) 0 else max.toInt() }
                                // With min "10000" and max "50000", tariffs from 10000 to 50000
                                // inclusive pass; a blank max gives 0 and uses only the lower
                                // bound.
                                if (maxValue != 0) {
                                    filterList = result.filter { pack ->
                                        pack.tariff.toInt() >= (minValue ?: maxValue ?: 0) && pack.tariff.toInt() <= (maxValue ?: minValue ?: 0)
                                    } as ArrayList<CommercialPackage>
                                    afterFilterList.addAll(filterList)
                                } else {
                                    filterList = result.filter { pack -> pack.tariff.toInt() >= (minValue ?: 0) } as ArrayList<CommercialPackage>
                                    afterFilterList.addAll(filterList)
                                }
                            }

                            // Matches when the package's benefit type contains the item's name,
                            // ignoring case; an empty name adds nothing.
                            if (filterName == "BENEFIT_TYPE") {
                                val filtersName = it1.filterSubCategory?.name ?: ""
                                if (filtersName.isNotEmpty()) {
                                    filterList = result.filter { pack ->
                                        pack.benefitType?.lowercase()?.contains(filtersName.lowercase()) == true
                                    } as ArrayList<CommercialPackage>
                                    afterFilterList.addAll(filterList)
                                } else afterFilterList.addAll(ArrayList())
                            }

                            // Same containment rule, applied to the validity type inside
                            // commercialAttribute.
                            if (filterName == "VALIDITY_TYPE") {
                                val filtersName = it1.filterSubCategory?.name ?: ""
                                if (filtersName.isNotEmpty()) {
                                    filterList = result.filter { pack ->
                                        pack.commercialAttribute?.validityType?.lowercase()?.contains(filtersName.lowercase()) == true
                                    } as ArrayList<CommercialPackage>
                                    afterFilterList.addAll(filterList)
                                } else afterFilterList.addAll(ArrayList())
                            }
                        }
                    }

                    // A single sort-only selection keeps the full list; otherwise work on the filtered packages
                    if(!sortingNeeded || it.size != 1) result = afterFilterList
                    // Sorting applies only to the tariff or to the total data quota; a quota that
                    // is blank, "0" or not a number sorts as 0.0.
                    if (sortingNeeded && mappingField.isNotEmpty() && sort.isNotEmpty() && (mappingField.equals("TARIFF", true) || mappingField.equals("TOTAL_DATA_QUOTA", true))) {
                        // A sort value other than HIGHEST or LOWEST leaves the order as it is.
                        val highestFirst = sort.equals("HIGHEST", true)
                        val lowestFirst = sort.equals("LOWEST", true)
                        when {
                            lowestFirst -> {
                                if (result.size > 1) {
                                    // sortWith sorts in place and keeps equal keys in order; with
                                    // a sort-only selection, result is list itself.
                                    result.sortWith { o1, o2 ->
                                        compareValues(
                                            (if (mappingField.equals("TARIFF", true)) o1.tariff else o1.commercialAttribute?.totalDataQuota?.trim()?.takeIf { tq -> tq.isNotEmpty() && tq != "0" }
                                                ?.let { tq -> try { tq.toDouble() } catch (e: NumberFormatException) { 0.0 } } ?: 0.0),
                                            (if (mappingField.equals("TARIFF", true)) o2.tariff else o2.commercialAttribute?.totalDataQuota?.trim()?.takeIf { tq -> tq.isNotEmpty() && tq != "0" }
                                                ?.let { tq -> try { tq.toDouble() } catch (e: NumberFormatException) { 0.0 } } ?: 0.0)
                                        )
                                    }
                                }
                                TraceUtils.logE("lowToHigh", "-----")
                            }

                            highestFirst -> {
                                if (result.size > 1) {
                                    // The arguments are swapped to give descending order: tariffs
                                    // 30000, 10000 and 20000 become 30000, 20000 and 10000.
                                    result.sortWith { o1, o2 ->
                                        compareValues(
                                            (if (mappingField.equals("TARIFF", true)) o2.tariff else o2.commercialAttribute?.totalDataQuota?.trim()?.takeIf { tq -> tq.isNotEmpty() && tq != "0" }
                                                ?.let { tq -> try { tq.toDouble() } catch (e: NumberFormatException) { 0.0 } } ?: 0.0),
                                            (if (mappingField.equals("TARIFF", true)) o1.tariff else o1.commercialAttribute?.totalDataQuota?.trim()?.takeIf { tq -> tq.isNotEmpty() && tq != "0" }
                                                ?.let { tq -> try { tq.toDouble() } catch (e: NumberFormatException) { 0.0 } } ?: 0.0)
                                        )
                                    }
                                }
                                TraceUtils.logE("lowToHigh", "")
                            }
                        }
                    }
                    var finalList = ArrayList<CommercialPackage>()
                    // toSet keeps first-seen order and drops packages that are equal under
                    // CommercialPackage.equals, removing the repeats left by overlapping filters.
                    val distinctList: List<CommercialPackage> = result.toSet().toList()
                    // For example, [A, A] collapses to [A] and falls through to the single-item
                    // branch.
                    if (distinctList.size > 1) {
                        finalList = ArrayList(distinctList)
                    } else {
                        if (result.firstOrNull() != null) {
                            result.firstOrNull()?.let { it1 ->
                                finalList.add(
                                    it1
                                )
                            }
                        }
                    }

                    // A one-item result is passed on as the same object, and an empty result
                    // becomes a fresh empty list.
                    if(result.size == 1) finalList = result
                    else if(result.isEmpty()) finalList = ArrayList()
                    showFilteredPackageData(finalList)
                }
            }
        }
    }
    /**
     * Restores packageSeq order by sorting list in place and shows every package; a null list does
     * nothing.
     */
    override fun filterReset() {
        list?.let {list ->
            val result = list as ArrayList<CommercialPackage>
            if (result.size > 1) result.sortWith { p1, p2 ->  compareValues(p1.packageSeq, p2.packageSeq)  }
            showFilteredPackageData(result)
        }
    }
    /**
     * Updates the count text, then splits packagesList between the two existing adapters by
     * isLastPurchase; an adapter that was never built is skipped.
     */
    private fun showFilteredPackageData(packagesList:ArrayList<CommercialPackage>){
        mBinding?.let{
            SpannableUtils().setBoldTextSpanStyle(
                mActivity,
                mBinding?.tvPackages,
                mActivity.resources.getString(R.string.packages_count_text).replace("[COUNT]", packagesList.size.toString()), "", R.color.black,
            )
            kiosPackLatestPurchaseAdapter?.let {
                val latestPurchase = packagesList.filter { pack -> pack.isLastPurchase }
                it.items = latestPurchase as ArrayList
                it.notifyDataSetChanged()
                mBinding?.clMoreMessage?.visibility = View.VISIBLE
                mBinding?.clFilter?.visibility = View.VISIBLE
            }

            kiosPackOtherOptionAdapter?.let {
                val latestPurchase = packagesList.filter { pack -> !pack.isLastPurchase }
                it.items = latestPurchase as ArrayList
                it.notifyDataSetChanged()
                mBinding?.clMoreMessage?.visibility = View.VISIBLE
                mBinding?.clFilter?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wraps the fragment's state, category and subcategory in an EventObject. Any payload that is
     * not a JSONObject is replaced by an empty one, and kios_balance is always added before the
     * event is sent through the activity.
     */
    private fun logEvent(aEventName: String = "", aNextState: String = "", aOrder: Int = 1, aTabOrder: Int = 1, aLabel: String = "", aAny: Any? = null) {
        EventObject(mState, mCategory, mSubCategory, aEventName, EventProperties(aOrder = aOrder, aTabOrder = aTabOrder, aNextState = aNextState, aLabel = aLabel)).let {
            (aAny as? JSONObject ?: JSONObject()).put("kios_balance", KiosUtils(mActivity,mSharedViewModel).getKiosBalance()).let { aJsonObject -> mActivity.logEvent(it, 2, aJsonObject) }
        }
    }
}
