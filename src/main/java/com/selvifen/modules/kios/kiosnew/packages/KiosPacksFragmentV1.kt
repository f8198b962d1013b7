/*
 * Lets a kiosk seller enter a recipient number and then sell that number either airtime packs (the
 * balance page) or data packages, switching between the two with a pair of tab buttons. Airtime
 * packs are fetched once when the view is created and marked affordable against the kiosk balance;
 * data packages need a passed history check for the number, then a category tab, then a
 * sub-category tab, and are finally shown as one page in a view pager. Tapping an airtime pack
 * opens a payment confirmation, and its OK hands the pack to a PIN page. State shared by most
 * methods lives in fields: the selected number and name, pageType, the analytics
 * mState/mCategory/mSubCategory, and the sort selection in selectedFilterItems, whose selected
 * flags are mirrored in filterData.
 */
package com.selvifen.modules.kios.kiosnew.packages

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.callbacks.IDataHandler
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.controls.adapter.BaseViewPagerAdapterNew
import com.selvifen.controls.callbacks.TabItemClickListener
import com.selvifen.controls.model.TabObject
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.datamodels.CommonNoDataDisplayData
import com.selvifen.datamodels.KeyValueData
import com.selvifen.dialogs.BuySearchFilterDialog
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogDisplayData
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.dialogs.model.PositiveButtonObject
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.buy.adapter.BuyAppliedFilterAdapter
import com.selvifen.modules.buy.adapter.BuyFilterSelectedCategoryAdapter
import com.selvifen.modules.buy.model.BuyFilterCategory
import com.selvifen.modules.buy.model.BuyFilterSubCategory
import com.selvifen.modules.buy.model.BuySearchFilterData
import com.selvifen.modules.buy.model.BuySelectedFilterItem
import com.selvifen.modules.buy.viewmodel.BuyViewModel
import com.selvifen.modules.contactretrival.viewmodel.ContactsViewModel
import com.selvifen.modules.kios.kiosnew.adapter.KiosBalanceListAdapter
import com.selvifen.modules.kios.model.CommercialPackCategoryData
import com.selvifen.modules.kios.model.KiosHistoryCheckObject
import com.selvifen.modules.kios.model.KiosPack
import com.selvifen.modules.kios.model.KiosPackList
import com.selvifen.modules.kios.model.KiosPackageCategoryData
import com.selvifen.modules.kios.model.PackageDetail
import com.selvifen.modules.kios.viewmodel.KiosViewModel
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.modules.rewards.impoin.model.Filter
import com.selvifen.network.response.APIOnError
import com.selvifen.storage.AppPreference
import com.selvifen.templates.kios.utils.KiosUtils
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.TraceUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.tabs.TabLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentKiosPacksV1Binding
import com.ixranix.dynamicstrings.AppStrings
import org.json.JSONObject

/**
 * Implements the callbacks of the number widget, the dialogs, the pack adapters, both tab layouts
 * and the sort dialog, so every one of those components reports back into this single instance and
 * its shared fields.
 */
class KiosPacksFragmentV1 : BaseFragment(), View.OnClickListener,
    RecipientNumberWidget.OnNumberChangedListener, IDialogCallbacks, OnItemClickListener,
    TabItemClickListener, BuySearchFilterDialog.FilterDialogCallBack,
    BuyFilterSelectedCategoryAdapter.ActionCallBack {

    /**
     * Every use goes through a safe call, so UI updates are skipped while this is null.
     */
    private var mBinding: FragmentKiosPacksV1Binding? = null
    /**
     * Created fresh in onViewCreated; the success handlers write the balance, the number, the name
     * and the category data into it.
     */
    private var bundle: Bundle? = null
    private val mViewModel by viewModels<KiosViewModel>()
    /**
     * Stays null until the airtime request succeeds; handleSuccess checks it for null to decide
     * whether the availability marks must be recomputed for a new balance.
     */
    private var mBalancePackList: ArrayList<KiosPack>? = null
    private var mKiosBalanceAdapter: KiosBalanceListAdapter? = null
    private var isPermissionGranted = false
    private val contactsViewModel by activityViewModels<ContactsViewModel>()
    private val sharedViewModel by activityViewModels<SharedViewModel>()
    private val mBuyViewModel by viewModels<BuyViewModel>()
    /**
     * subCategoryList and subCategoryCategoryIdList are parallel: index i holds the title and the
     * category id of the same sub-category, and onTabSelected relies on a tab's position being
     * that index.
     */
    private val subCategoryList: ArrayList<TabObject> = arrayListOf()
    private val subCategoryCategoryIdList: ArrayList<String> = arrayListOf()
    private var mKiosPackageCategory: KiosPackageCategoryData? = null
    private var mViewPagerAdapter: BaseViewPagerAdapterNew? = null
    /**
     * dialogCallBack replaces this with whatever list it is given, and resetFilter clears it in
     * place.
     */
    var selectedFilterItems = arrayListOf<BuySelectedFilterItem>()
    private lateinit var mFilterAdapter: BuyAppliedFilterAdapter
    /**
     * Both limits are kept as strings and compared as text in onItemClick; "" means no maximum is
     * known and "0" means no transactions yet.
     */
    private var dailyMaxTransactionCount: String = ""
    private var todayTransaction: String = "0"
    private var mKiosEmptyNoData: CommonNoDataDisplayData? = null

    /**
     * Page types: 1 is the data package page and 2 the airtime page; the "page" argument selects
     * one, defaulting to the data package page.
     */
    private val KIOSDATAPACKAGE = 1
    private val KIOSBALANCE = 2
    private var pageType: Int = KIOSDATAPACKAGE
    /**
     * Request ids that let onOK tell the contact list dialog (2) apart from the purchase
     * confirmation (10).
     */
    private val mDialogContactListRequestId = 2
    private val mPurchaseConfirmationDRtId = 10
    /**
     * Defaults that apply until the settings object supplies MSISDN_MIN_LENGTH and
     * MSISDN_MAX_LENGTH in onViewCreated.
     */
    private var minLength: Int = 9
    private var maxLength: Int = 13
    /**
     * Holds only the part of the entered text before the first "-", or "" after an invalid number.
     */
    private var mSelectedMSISDN: String = ""
    private var mSelectedName: String = ""
    /**
     * One tab per key of the package map, in the map's own iteration order; onTabSelected looks up
     * the selected tab by position in this list.
     */
    private val categoryTabNameList = arrayListOf<TabObject>()
    private var mKiosBalance: String = "0"
    /**
     * Built from the sort configuration by getFilter; each sub-category's isSelected flag is
     * rewritten to match selectedFilterItems by dialogCallBack and resetFilter.
     */
    private val filterData = ArrayList<BuySearchFilterData>()
    private var filterCount = 0

    /**
     * mState and mCategory are analytics values and are always changed as a pair, here by page
     * type and in the two tab button branches of onClick.
     */
    private var mState = "Kios Sell pulsa"
    private var mCategory = "balance"
    private var mSubCategory: String = ""
    /**
     * Set by handledMSISDNErrorView; the airtime tab uses it to swap the error text for the
     * airtime wording only when an error is already showing.
     */
    private var isMSISDNErrorVisible = false
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null

    /**
     * Reads the arguments first, since pageType decides both the analytics state here and which
     * tab button initView clicks later.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            pageType = it.getInt("page", KIOSDATAPACKAGE)
            mKiosBalance = it.getString("KiosBalance", "0")
        }
        // A contact chosen elsewhere arrives under "requestKey"; it fills the number widget and
        // drops any loaded packages and category tabs so they are reloaded for the new number.
        setFragmentResultListener("requestKey") { _, bundle ->
            mSelectedMSISDN = bundle.getString("selectedMSISDN", "")
            mSelectedName = bundle.getString("selectedName", "")
            mBinding?.rnMobileNumber?.setContactNumber(mSelectedMSISDN, mSelectedName)
            clear()
            mBinding?.tlCategory?.removeAllTabs()
        }
        if (pageType == KIOSDATAPACKAGE) {
            mState = "Kios Sell Data Package"
            mCategory = "data package"
        } else {
            mState = "Kios Sell pulsa"
            mCategory = "balance"
        }
    }

    /**
     * The permission launcher is registered before initView, because initView hands it to the
     * number widget for its contact button.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater passed in; the
        // view is not attached to the container, so the fragment manager attaches it.
        mBinding = FragmentKiosPacksV1Binding.inflate(layoutInflater)
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        handleToolbarText(resources.getString(R.string.kios_my_im3))
        initView()
        return mBinding?.root
    }

    /**
     * The order matters: the observers must be attached before the kiosk data arrives, and the
     * airtime request's success handler reads mSelectedMSISDN and mKiosBalance as they are at the
     * moment the response lands.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("Screenview")
        bundle = Bundle()
        // Starts the kiosk balance request whose result handleSuccess observes and whose failure
        // handleFailed observes.
        sharedViewModel.getKios(mContext)
        handleSuccess()
        handleFailed()
        // Loads the filter configuration that getCategoryFilterList later reads back through
        // getBuyFilterDataObject when a category tab is chosen.
        mBuyViewModel.getBuyFilterData()
        // A configured length that is not an integer string makes toInt throw; a missing one falls
        // back to 9 or 13.
        sharedViewModel.getAvailableSettingsObject()?.let { data ->
            minLength = data.MSISDN_MIN_LENGTH?.toInt() ?: 9
            maxLength = data.MSISDN_MAX_LENGTH?.toInt() ?: 13
        }
        // Fetches the airtime packs; only the "sell" list of the result is kept and then marked
        // against the current balance by initCreditView.
        mViewModel.getKiosBalancePack(mContext, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults as KiosPackList
                mBalancePackList = aResults.sell
                // The balance is stored rounded with no decimals, for example "12345.6" is stored
                // as "12346".
                bundle?.putString("KiosBalance", String.format("%.0f", mKiosBalance.toDouble()))
                bundle?.putString("selectedMSISDN", mSelectedMSISDN)
                bundle?.putString("selectedName", mSelectedName)
                initCreditView()
                // An empty or null list also leaves the list showing its no-record state.
                if (mBalancePackList.isNullOrEmpty()) {
                    showCreditEmptyData("")
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                showErrorMessage(aOnError.statusDesc)
            }
        })
    }

    /**
     * Only errors of the kiosk balance request are handled here; clearing the widget's data lets
     * it show its empty balance state.
     */
    private fun handleFailed() {
        sharedViewModel.apiError.observe(viewLifecycleOwner) {
            if (it.aRequestId == sharedViewModel.mKiosAPIRId) {
                mBinding?.apply {
                    kiosBalance.setKiosBalanceData(null)
                }
            }
        }
    }

    /**
     * Request id -1 matches neither branch of onOK or onCancel, so closing this message does
     * nothing further.
     */
    fun showErrorMessage(string: String) {
        DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject(
            aRequestId = -1,
            aImage = R.drawable.ic_failed,
            aMessage = string,
            aPositiveButton = PositiveButtonObject(
                aText = AppStrings.getInstance()
                    .getString(mContext, "ok", R.string.ok)
            )
        ), this, null)
    }

    /**
     * Each kiosk update refreshes the balance widget, the daily limits and mKiosBalance, and then
     * may show the transaction alert.
     */
    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    private fun handleSuccess() {
        // When the update carries no data, the alert check below still runs with the limits kept
        // from the previous update.
        sharedViewModel.mKiosObject.observe(viewLifecycleOwner) {
            it.data?.let { kiosData ->
                mBinding?.apply {
                    kiosBalance.apply {
                        setOnclickListener(this@KiosPacksFragmentV1)
                        showTopUpButton(true)
                        setKiosBalanceData(it.data)
                    }
                }
                // Missing counts fall back to "" for the maximum and "0" for today's transactions,
                // which keeps the alert from showing.
                dailyMaxTransactionCount = kiosData.maxtrans ?: ""
                todayTransaction = kiosData.trans ?: "0"
                mKiosBalance = kiosData.amount ?: "0"
                // airtime that came before the balance was marked against no balance: mark it again
                if (mBalancePackList != null) initCreditView()
            }
            // The alert shows only after at least one transaction today and with a known maximum:
            // "3" of "10" shows it, while "0" or a blank maximum does not.
            if (todayTransaction.isNotBlank() && !todayTransaction.equals(
                    "0",
                    ignoreCase = true
                ) && dailyMaxTransactionCount.isNotBlank()
            ) {
                mBinding?.let {
                    KiosUtils(mActivity, sharedViewModel).showTransactionAlert(
                        todayTransaction, dailyMaxTransactionCount, it.ctKiosAlert
                    )
                }
            }
        }
        // A contact picked from the shared contacts view model is put straight into the number
        // widget.
        contactsViewModel.getSelectedContact().observe(viewLifecycleOwner) {
            mBinding?.apply {
                rnMobileNumber.setContactNumber(it.phone, it.name)
            }
        }
        sharedViewModel.mManageNumberData.observe(viewLifecycleOwner) {
            mBinding?.apply {
                rnMobileNumber.numbersList(it)
            }
        }
    }

    /**
     * Wires the number widget and the buttons, then clicks the tab button for the starting page so
     * the shared tab logic styles the buttons and sets the visibility; that click also logs a
     * click_tab event.
     */
    private fun initView() {
        mBinding?.rnMobileNumber?.apply {
            setTitle(mContext.resources.getString(R.string.recipientnumber))
            isOpenWithoutContactPermission(true)
            setNumberChangedListener(this@KiosPacksFragmentV1)
            setCallbackForGetContact(
                permissionLauncher, mActivity
            )
            setShareViewModel(sharedViewModel)
        }
        mBinding?.apply {
            tvReset.setOnClickListener(this@KiosPacksFragmentV1)
            ivClose.setOnClickListener(this@KiosPacksFragmentV1)
            btnOpenContact.setOnClickListener(this@KiosPacksFragmentV1)
            btnBalance.setOnClickListener(this@KiosPacksFragmentV1)
            btnDataPackage.setOnClickListener(this@KiosPacksFragmentV1)
            // At this point mSelectedMSISDN is usually "", so the data package branch of onClick
            // skips loading and only applies the tab look.
            if (pageType == KIOSDATAPACKAGE) {
                btnDataPackage.performClick()
            } else {
                btnBalance.performClick()
            }
            // The widget's top-up button reports back through onClick as tvTopup.
            kiosBalance.apply {
                setTitle(mContext.resources.getString(R.string.kmb))
                setOnclickListener(this@KiosPacksFragmentV1)
                showTopUpButton(true)
            }
            rnMobileNumber.setNumberChangedListener(this@KiosPacksFragmentV1)
            rnMobileNumber.apply {
                setActionClickListener(this)
                setCallbackForGetContact(
                    permissionLauncher, mActivity
                )
                setShareViewModel(sharedViewModel)
            }
            // Shows the last chosen number, if any, in the widget.
            rnMobileNumber.setContactNumber(mSelectedMSISDN, mSelectedName)
        }
    }

    /**
     * Called by the number widget with a number it accepts; any loaded tabs and packages are
     * dropped first so nothing from a previous number stays on screen.
     */
    override fun onValidNumber(number: String, name: String?) {
        mSelectedName = name.toString()
        // For example "08123456789-x" keeps "08123456789"; text with no "-" is kept whole.
        mSelectedMSISDN = number.split("-")[0]

        mBinding?.tlCategory?.removeAllTabs()
        mBinding?.tlSubCategory?.removeAllTabs()
        clear()
        // The length is checked on the whole trimmed input, not only on the part before "-"; a
        // shorter number goes back to the contact view, and any other clears the error and starts
        // the history check that gates the packages.
        if (number.trim().length < minLength) {
            showContactView()
        } else if (number.trim().length >= minLength) {
            handledMSISDNErrorView("")
            getKiosHistoryCheck(mSelectedMSISDN)
        }
    }

    /**
     * Forgets the number so the tab buttons and the confirmation no longer use it, and returns to
     * the contact view.
     */
    override fun onInvalidNumber() {
        mSelectedMSISDN = ""
        mBinding?.tlCategory?.removeAllTabs()
        clear()
        showContactView()
    }

    /**
     * The image may be a drawable resource id or an image URL string; any other type leaves the
     * current image. The message is shown only on the data package page.
     */
    private fun showCategoryNoData(aStatusDesc: String?, aImage: Any?) {
        mBinding?.let {
            if (aImage is Int) {
                it.kiosCategoryNoData.ivNoRecord.setImageResource(aImage)
            } else if (aImage is String) {
                AppImageUtils().loadImageResource(
                    mActivity, it.kiosCategoryNoData.ivNoRecord, aImage, null
                )
            }
            it.kiosCategoryNoData.apply {
                tvMessage.text = aStatusDesc
                root.isVisible = pageType == KIOSDATAPACKAGE
            }
        }
    }

    /**
     * Unlike the category version, this one hides the shimmer first and always makes the message
     * visible.
     */
    private fun showSubCategoryNoData(aStatusDesc: String?, aImage: Any?) {
        mBinding?.let {
            hideShimmer()
            if (aImage is Int) {
                it.kiosSubCategoryNoData.ivNoRecord.setImageResource(aImage)
            } else if (aImage is String) {
                AppImageUtils().loadImageResource(
                    mActivity, it.kiosSubCategoryNoData.ivNoRecord, aImage, null
                )
            }
            it.kiosSubCategoryNoData.apply {
                tvMessage.text = aStatusDesc
                root.isVisible = true
            }
        }
    }

    /**
     * Hides only the sub-category message; the category tab row is shown again here, and
     * initKiosQuotaPackView may hide it again when there is a single category.
     */
    private fun hideNoDataMessage() {
        mBinding?.kiosSubCategoryNoData?.root?.isVisible = false
        mBinding?.tlCategory?.isVisible = true
    }


    override fun allowedWithoutPermission() {
        showContactList()
    }

    /**
     * Got permission callback
     * @param isPermissionGranted
     *
     * false if permission denied
     */
    override fun onContactPermissionCheck(isPermissionGranted: Boolean) {
        this.isPermissionGranted = isPermissionGranted
        if (isPermissionGranted) showContactList()
    }

    /**
     * Handles OK from the contact list dialog and from the purchase confirmation; any other
     * request id is ignored.
     */
    override fun onOK(aRequestId: Int, aAny: Any?) {
        // The contact is applied only when the dialog returns a DialogContactListItem.
        if (aRequestId == mDialogContactListRequestId) {
            if (aAny != null && aAny is DialogContactListItem) {
                mBinding?.apply {
                    this.rnMobileNumber.let {
                        it.setContactNumber(
                            aAny.aTextNum, aAny.aText
                        )
                    }
                }
            }
        } else if (aRequestId == mPurchaseConfirmationDRtId) {
            // Opens the PIN page with the recipient, the user's own number from the profile, the
            // chosen pack and the rows to display there.
            DeeplinkHandler.redirectToPage(mActivity, "KIOSPIN", Bundle().apply {
                putString("selectedMSISDN", mSelectedMSISDN)
                putString("msisdn", sharedViewModel.getProfileData()?.msisdn)
                putString("action", "kiosPulsaVerifyPin")
                putBoolean("countDownTimer", false)
                // The purchase confirmation is shown with the tapped KiosPack as its object, so
                // the cast holds for that request; any other object would make it throw.
                val cPackDetails = aAny as KiosPack
                putParcelable("cpackDetails", cPackDetails as Parcelable)
                putParcelableArrayList(
                    "keyValueList", getDisplayObject(cPackDetails)
                )
                val ecKeyValueList = ArrayList<KeyValueData>()
                // Unlike the confirmation built in onItemClick, the selling price row is added
                // only when the price is not blank.
                if (cPackDetails.price.trim().isNotEmpty()) {
                    ecKeyValueList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mContext, "kios_confirmation_selling_price", R.string.kios_sp
                            ),
                            AppUtils.getAmountWithConversion(cPackDetails.price, mActivity)
                        )
                    )
                }
                // The profit row, shown in green, is added only when the pack's discount field is
                // not "0"; it shows the profit computed in initCreditView.
                if (!cPackDetails.salmoDiscountPercentage.equals("0", ignoreCase = true)) {
                    ecKeyValueList.add(
                        KeyValueData(
                            AppStrings.getInstance().getString(
                                mContext, "kios_confirmation_profit", R.string.kios_profit1
                            ), AppUtils.getAmountWithConversion(
                                cPackDetails.discountPercentage, mActivity
                            ), R.color.green
                        )
                    )
                }
                putParcelableArrayList("ecKeyValueList", ecKeyValueList)
            })
        }
    }

    /**
     * Only request id 1 opens the contact list; cancels from other dialogs are ignored.
     */
    override fun onCancel(aRequestId: Int, aAny: Any?) {
        if (aRequestId == 1) showContactList()
    }

    /**
     * The host activity must be a BaseActivity, or the cast throws ClassCastException.
     */
    private fun showContactList() {
        logEvent(
            "click_btn_primary", next_state = "Contact listing page", aLabel = mBinding?.btnOpenContact?.text.toString()
        )
        (mContext as BaseActivity).openAppContactsBook(
            mContext.getString(R.string.selectnumber), "kios", false
        )
    }

    /**
     * Dispatches on the kind of clicked object: an airtime pack starts a purchase, a commercial
     * data package opens its details page, and an applied filter chip removes that filter.
     */
    override fun onItemClick(view: View, position: Int, customObject: Any?, accessControl: Int) {
        if (customObject is KiosPack) {
            // The limit check is an exact, case-insensitive text match, so "10" against "10" shows
            // the limit popup while "9" against "10" carries on.
            if (dailyMaxTransactionCount.equals(todayTransaction, ignoreCase = true)) {
                KiosUtils(mActivity, sharedViewModel).showDailyLimitPopup(
                    "$todayTransaction||$dailyMaxTransactionCount"
                )
            } else {
                customObject.let {
                    // isAvailable was set in initCreditView from the balance and the price; a pack
                    // that costs more than the balance leads to the insufficient balance popup.
                    if (it.isAvailable) {
                        // Analytics properties for the click; amounts are stored without the
                        // currency prefix, and Bonus is added only when the footer text is not
                        // blank.
                        val jsonObj = JSONObject()
                        jsonObj.put("kios_balance", it.kiosBalance)
                        jsonObj.put(
                            "Product_name",
                            AppUtils.removeRp(AppUtils.getAmountWithConversion(it.denom, mContext))
                        )
                        jsonObj.put(
                            "Product_price",
                            AppUtils.removeRp(it.kiosPrice.orEmpty())
                        )
                        it.footerKiosTopUp?.let { footer ->
                            if (footer.trim().isNotEmpty()) {
                                jsonObj.put("Bonus", footer)
                            }
                        }
                        jsonObj.put(
                            "Discount_price", AppUtils.removeRp(
                                AppUtils.getAmountWithConversion(it.discountPercentage, mActivity)
                            )
                        )
                        jsonObj.put(
                            "transaction_type", "KIOSPULSA"
                        )
                        jsonObj.put("Package_id", it.id)

                        logEvent(
                            "click_product",
                            next_state = "Confirmation popup",
                            aLabel = AppUtils.removeRp(AppUtils.getAmountWithConversion(it.denom, mContext)),
                            aEventObj = jsonObj
                        )
                        // Rows for the confirmation: the selling price always, and the profit only
                        // when the discount field is not "0".
                        val ecKeyValueList = ArrayList<KeyValueData>()
                        ecKeyValueList.add(
                            KeyValueData(
                                AppStrings.getInstance().getString(
                                    mContext, "kios_confirmation_selling_price", R.string.kios_sp
                                ),
                                AppUtils.getAmountWithConversion(it.price, mActivity)
                            )
                        )
                        if (!it.salmoDiscountPercentage.equals("0", ignoreCase = true)) {
                            ecKeyValueList.add(
                                KeyValueData(
                                    AppStrings.getInstance().getString(
                                        mContext, "kios_confirmation_profit", R.string.kios_profit1
                                    ),
                                    AppUtils.getAmountWithConversion(it.discountPercentage, mActivity),
                                    R.color.green
                                )
                            )
                        }
                        DialogUtils.showPaymentConfirmationDialog(
                            mActivity, CommonDialogObject(
                                aRequestId = mPurchaseConfirmationDRtId,
                                aPositiveButton = PositiveButtonObject(
                                    aText = AppStrings.getInstance().getString(
                                        mActivity,
                                        "kios_balance_confirmation_btn_label",
                                        R.string.paynow
                                    )
                                ),
                                aState = mState,
                                aCategory = "kios_pack"
                            ), PurchaseObject(
                                "KIOSPULSA",
                                "buy",
                                it.id,
                                "",
                                "",
                                "",
                                "",
                                it.denom.toDouble(),
                                it.denom.toDouble(),
                                it.kiosPrice.orEmpty(),
                                "0",
                                displayMSISDN = AppUtils.getMsisdnPlus62Appended(mSelectedMSISDN),
                                displayName = mSelectedName,
                                MSISDN = Utils.getMsisdn62Appended(
                                    AppPreference.getInstance(mActivity).getFromStore("msisdn") ?: ""
                                ),
                                toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN),
                                mPaymentchannels = it.paymentchannels,
                                channelName = AppStrings.getInstance().getString(mActivity, "kios_balance_payment_method", R.string.kmb),
                                mFooterKiosTopUp = it.footerKiosTopUp.orEmpty(),
                                balanceReceive = it.kiosBalance
                            ), this, customObject, ecKeyValueList, false
                        )
                    } else {
                        // Shows the server-provided popup that offers a kiosk top-up.
                        getBalInsufficientDataPopupData()
                    }
                }
            }
        } else if (customObject is CommercialPackage) {
            // The page type goes along as text, "1" or "2", with the package, number and name.
            DeeplinkHandler.redirectToPage(mActivity, "TOPUPDETAILS", Bundle().apply {
                putParcelable("packDetails", customObject)
                putString("selectedMSISDN", mSelectedMSISDN)
                putString("selectedName", mSelectedName)
                putString("type", pageType.toString())
            })
        } else if (customObject is BuySelectedFilterItem) {
            // Removes by equality and then reapplies the shortened list through the same path the
            // sort dialog uses.
            selectedFilterItems.remove(customObject)
            dialogCallBack(
                aRequest = 1, keyword = "", filters = selectedFilterItems
            )
            // Removing the last chip also runs the reset, which hides the chip row.
            if (selectedFilterItems.isEmpty()) {
                mBinding?.tvReset?.callOnClick()
            }
        }
    }

    /**
     * Fetches the popup content; with a null result or an error nothing is shown. OK opens the
     * kiosk top-up page and cancel does nothing.
     */
    fun getBalInsufficientDataPopupData() {
        mViewModel.getBalInsufficientPopup(object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The title, message, icon and button label all come from the response.
                if (aResults != null) {
                    aResults as CommonDialogDisplayData
                    DialogUtils.showBottomMessageDialog(mActivity, CommonDialogObject(
                        aImage = aResults.icon,
                        aTitle = aResults.title,
                        aMessage = aResults.desc,
                        aPositiveButton = PositiveButtonObject(
                            aText = aResults.positiveButtonTitle
                        ),
                        aState = mState,
                        aCategory = mCategory,
                        aSubCategory = mSubCategory,
                        aNextState = "Kios Top up page",
                        aCloseActionNextState = "Send package page",
                    ), object : IDialogCallbacks {
                        // This dialog has its own callbacks, so its request id never reaches the
                        // fragment's onOK.
                        override fun onOK(aRequestId: Int, aAny: Any?) {
                            DeeplinkHandler.redirectToPage(mActivity, "KIOSTOPUP", null)
                        }

                        override fun onCancel(aRequestId: Int, aAny: Any?) {
                        }
                    }, null)
                }
            }

            override fun onDataError(aOnError: APIOnError) {
            }

        })
    }

    /**
     * Handles the reload and top-up controls of the balance widget, filter reset and close, the
     * contact button and the two page tab buttons.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Asks the shared view model for a fresh balance; handleSuccess picks up the result.
            R.id.tvReload -> {
                sharedViewModel.refreshKios(mContext)
            }

            R.id.tvReset, R.id.ivClose -> {
                resetFilter()
            }

            R.id.btnOpenContact -> {
                showContactList()
            }

            // Switching to data packages: the analytics values are set first so the click_tab
            // event below already carries them.
            R.id.btnDataPackage -> {
                mState = "Kios Sell Data Package"
                mCategory = "data package"
                logEvent(
                    "click_tab", next_state = "", aLabel = mBinding?.btnDataPackage?.text.toString()
                )
                // Packages are only loaded or shown once the number is long enough.
                mBinding?.let { binding ->
                    if (mSelectedMSISDN.trim().length >= minLength) {
                        // Coming from the airtime page the categories are fetched again through
                        // the history check. Its result arrives after pageType is set to the data
                        // package page at the end of this branch, so getCategoryTabs then takes
                        // the data package path.
                        if (pageType == KIOSBALANCE) {
                            getKiosHistoryCheck(mSelectedMSISDN)
                            showCategoryShimmer()
                        } else if (pageType == KIOSDATAPACKAGE) {
                            // Already on the data package page, the cached category tabs are shown
                            // again, or the no-data view when there are none.
                            val isTabNameListEmpty = categoryTabNameList.isEmpty()
                            binding.kiosCategoryNoData.root.isVisible = isTabNameListEmpty
                            binding.clInternet.isVisible = !isTabNameListEmpty
                        }
                    }
                    // Hides the airtime list and restyles the buttons: the inactive one turns gray
                    // on a transparent background, the active one gets the rounded background
                    // tinted white.
                    binding.clCredit.isVisible = false
                    binding.btnBalance.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.gray_aa
                            )
                        )
                        setBackgroundColor(
                            ContextCompat.getColor(
                                mContext, com.selvifen.controls.R.color.transparent
                            )
                        )
                    }
                    binding.btnDataPackage.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.black12
                            )
                        )
                        background = ContextCompat.getDrawable(
                            mContext, R.drawable.bg_solid_touch_red_round
                        )
                        background.setTint(
                            ContextCompat.getColor(
                                context, R.color.white1
                            )
                        )
                    }
                    // Set last, after the checks above have read the previous page type.
                    pageType = KIOSDATAPACKAGE
                }
            }

            // Switching to airtime: the airtime list is shown without a new request, since it was
            // loaded in onViewCreated.
            R.id.btnBalance -> {
                mState = "Kios Sell pulsa"
                mCategory = "balance"
                logEvent(
                    "click_tab", next_state = "", aLabel = mBinding?.btnBalance?.text.toString()
                )
                // The data package views and the category no-data view are hidden whatever number
                // is entered.
                mBinding?.let { binding ->
                    binding.kiosCategoryNoData.root.isVisible = false
                    binding.clCredit.isVisible = true
                    binding.clInternet.isVisible = false
                    binding.btnDataPackage.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.gray_aa
                            )
                        )
                        setBackgroundColor(
                            ContextCompat.getColor(
                                mContext, com.selvifen.controls.R.color.transparent
                            )
                        )
                    }
                    binding.btnBalance.apply {
                        setTextColor(
                            ContextCompat.getColor(
                                mContext, R.color.black12
                            )
                        )
                        background = ContextCompat.getDrawable(
                            mContext, R.drawable.bg_solid_touch_red_round
                        )
                        background
                            .setTint(
                                ContextCompat.getColor(context, R.color.white1)
                            )
                    }
                }
                // If the history check already rejected a valid number, the error is replaced by
                // the wording meant for airtime.
                pageType = KIOSBALANCE
                // For example, with minLength 9 and an error showing for "08123456789", the
                // airtime message replaces it; with no error showing nothing changes.
                if (mSelectedMSISDN.trim().length >= minLength && isMSISDNErrorVisible) {

                    handledMSISDNErrorView(
                        AppStrings.getInstance().getString(
                            mActivity,
                            "kios_transaction_number_registered_alert_balance",
                            R.string.tcbmfrakmvmatrb
                        )
                    )
                }
            }

            // The analytics label comes from the tag of the clicked view, which must be set, or
            // the non-null assertion throws.
            R.id.tvTopup -> {
                logEvent(
                    "click_btn",
                    next_state = "Top up kios page",
                    aLabel = v!!.tag.toString()
                )
                DeeplinkHandler.redirectToPage(mActivity, "KIOSTOPUP", null)
            }
        }
    }

    /**
     * Asks the host to show a header with a back arrow and the given title.
     */
    private fun handleToolbarText(aTitle: String) {
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left, aTitle, -1, "", true
        )
    }

    /**
     * Drops the pages in the pager and the sub-category names; the sub-category id list is cleared
     * separately in onTabSelected before it is refilled.
     */
    private fun clear() {
        if (mViewPagerAdapter != null) {
            mViewPagerAdapter?.getItems()?.clear()
            mViewPagerAdapter?.notifyDataSetChanged()
        }
        mSubCategory = ""
        subCategoryList.clear()
    }

    /**
     * Called after a passed history check. On the data package page it fetches the categories for
     * the number; on the airtime page it shows the pack area and clicks the airtime button again
     * to reapply that tab's state.
     */
    private fun getCategoryTabs() {
        if (pageType == KIOSDATAPACKAGE) {
            showCategoryShimmer()
            mViewModel.getKiosPackageCategoryV1(
                mContext, mSelectedMSISDN, getKiosPacksCategoryDataHandler()
            )
        } else if (pageType == KIOSBALANCE) {
            // The click also logs a click_tab event.
            hideContactView()
            mBinding?.btnBalance?.performClick()
        }
    }

    private fun hideContactView() {
        mBinding?.apply {
            llContacts.isVisible = false
            clPulsaDataPack.isVisible = true
        }
    }

    private fun showContactView() {
        mBinding?.apply {
            llContacts.isVisible = true
            clPulsaDataPack.isVisible = false
            kiosCategoryNoData.root.isVisible = false
        }
    }

    /**
     * Handles both tab rows. A category tab rebuilds the sub-category tabs; a sub-category tab
     * fetches the packages for that sub-category.
     */
    override fun onTabSelected(tabId: Int, tab: TabLayout.Tab?) {
        tab?.let {
            // Choosing a category resets the sub-category data and any applied sort, since both
            // belong to the previous category.
            if (tabId == R.id.tlCategory) {
                clear()
                resetFilter()
                // Nothing is built until the category data has arrived.
                mKiosPackageCategory?.let { packageCategory ->
                    val entries: Map<String, PackageDetail> = packageCategory.packages

                    // Refilled below in step with subCategoryList so that both keep the same
                    // order.
                    subCategoryCategoryIdList.clear()
                    entries.forEach { entry ->
                        val key = entry.key
                        val value = entry.value
                        // Finds the map entry whose key matches the selected tab's title; an entry
                        // with no sub-categories adds no tabs. The tab position must be a valid
                        // index into categoryTabNameList, or the lookup throws.
                        if (key == categoryTabNameList[tab.position].title && value.categories.size > 0) {
                            mBinding?.let {
                                it.tlSubCategory.isVisible = true
                                it.tlCategory.tag = value.title
                            }
                            // One sub-category tab and one category id per entry, in the order the
                            // response gives them.
                            value.categories.forEachIndexed { _, category ->
                                subCategoryCategoryIdList.add(category.category_id)
                                subCategoryList.add(
                                    TabObject(
                                        category.category_name,
                                        category.category_feature_images,
                                        ""
                                    )
                                )
                            }
                            logEvent(
                                "click_tab", aCategory = value.title.orEmpty(), next_state = "Tab changing package view",
                                aOrder = tab.position + 1, aTabOrder = tab.position + 1, aLabel = value.title.orEmpty()
                            )
                        }
                    }
                    // The sub-category tabs are created from the freshly built list, and any old
                    // pager pages are dropped.
                    mBinding?.tlSubCategory?.apply {
                        setTabItemClickListener(this@KiosPacksFragmentV1)
                        createTabs(subCategoryList)
                        if (mViewPagerAdapter != null) {
                            mViewPagerAdapter?.getItems()?.clear()
                            mViewPagerAdapter?.notifyDataSetChanged()
                        }
                    }
                }
                // Rebuilds the sort options for the new category from the cached filter data.
                getCategoryFilterList()
            } else if (tabId == R.id.tlSubCategory) {
                // With no sub-categories known there is nothing to load, so the shimmer is not
                // started.
                if (subCategoryCategoryIdList.isNotEmpty()) {
                    mBinding?.apply {
                        shimmerCategory.llCategory.isVisible = false
                        shimmerSubCategoryView.startShimmer()
                        shimmerSubCategoryView.isVisible = true
                        hideNoDataMessage()
                        vpCategoryPack.isVisible = false
                    }
                }
                // Only the id at the selected position is requested; a position beyond the list
                // sends no request. For example, position 1 requests subCategoryCategoryIdList[1]
                // and records subCategoryList[1] as the analytics sub-category.
                for (index in subCategoryCategoryIdList.indices) {
                    val aCategoryId = subCategoryCategoryIdList[index]
                    if (tab.position == index) {
                        mSubCategory = subCategoryList[index].title
                        logEvent(
                            "click_tabSquare",
                            aCategory = mBinding?.tlCategory?.tag.toString(),
                            aSubCategory = mSubCategory,
                            next_state = "Tab changing package view",
                            aOrder = tab.position + 1,
                            aTabOrder = tab.position + 1,
                            aLabel = mSubCategory
                        )
                        mViewModel.getKiosDataPackagesV1(
                            mContext,
                            aCategoryId,
                            mSelectedMSISDN,
                            getInternetPacksDataHandler()
                        )
                    }
                }
            }
        }
    }

    /**
     * Nothing to undo when a tab loses its selection.
     */
    override fun onTabUnselected(tabId: Int, tab: TabLayout.Tab?) {

    }

    /**
     * Runs after the airtime list arrives and again after each balance update, and rebuilds the
     * adapter each time.
     */
    private fun initCreditView() {
        mBinding?.let {
            it.rvKiosCredit?.apply {
                mKiosBalanceAdapter = KiosBalanceListAdapter(mContext)
                mKiosBalanceAdapter?.setOnItemClickListener(this@KiosPacksFragmentV1)
                val defaultPackNFooterBgColor = mActivity.getDefaultPackNFooterBgColor()
                mKiosBalanceAdapter?.apply {
                    setDefaultPackBg(defaultPackNFooterBgColor.first)
                    setDefaultFooterBg(defaultPackNFooterBgColor.second)
                }
                adapter = mKiosBalanceAdapter
            }
        }
        // A null list and an empty list both lead to the no-record view.
        mBinding?.rvKiosCredit?.let { rvKiosCredit ->
            mBalancePackList?.let {
                if (it.isEmpty()) {
                    showCreditEmptyData("")
                } else {
                    // A balance with decimals is rounded, so "12345.6" counts as 12346 and
                    // "12345.4" as 12345.
                    val mKiosBal = if (TextUtils.isDigitsOnly(mKiosBalance.trim())) {
                        mKiosBalance.trim().toInt()
                    } else {
                        Math.round(mKiosBalance.trim().toDouble()).toInt()
                    }.toInt()

                    // Marks each pack as affordable with the current balance and fills in profit and selling price
                    for (i in it.indices) {
                        val pack = it[i]
                        // A pack is affordable when the rounded balance is at least its price. A
                        // blank price, or one that is not digits-only such as "9.500", counts as
                        // 0, so that pack is always marked available. With a balance of 10000, a
                        // price of "9500" is available and "12000" is not.
                        pack.isAvailable =
                            mKiosBal >= if (pack.price.isNotBlank() && TextUtils.isDigitsOnly(pack.price.trim())) {
                                pack.price.trim().toInt()
                            } else {
                                0
                            }
                        // The profit comes from the price and the discount field; a price that is
                        // not a number counts as 0.0.
                        pack.discountPercentage = AppUtils.getProfitPercentage(
                            pack.price.toDoubleOrNull() ?: 0.0, pack.salmoDiscountPercentage.toDouble()
                        )
                        // Any profit other than "0.0" keeps only its whole part, for example
                        // "250.75" becomes "250".
                        if (pack.discountPercentage != "0.0") {
                            pack.discountPercentage =
                                pack.discountPercentage.substringBefore(".")
                        }

                        // Each pack carries the balance so the click analytics and the
                        // confirmation can report it.
                        pack.kiosBalance = mKiosBalance.toDouble()

                        // The Kios price is the pack price minus the whole part of the profit.
                        // This only applies when the discount field is not "0" and the price is
                        // not blank; otherwise the price is used unchanged. For example, price
                        // "10000" with profit "250" gives "9750". The price must then be an
                        // integer string, or toInt throws.
                        var kiosPrice = pack.price
                        if (!pack.salmoDiscountPercentage.equals("0", true) && pack.price.isNotBlank()) {
                            kiosPrice =  (pack.price.toInt() - pack.discountPercentage.toDouble().toInt()).toString()
                        }
                        pack.kiosPrice =  AppUtils.getAmountWithConversion(kiosPrice, mContext)
                    }
                    // The list of packs is updated in place and then handed to the adapter.
                    mKiosBalanceAdapter?.setItems(it)
                    mKiosBalanceAdapter?.notifyDataSetChanged()
                    rvKiosCredit.recyclerLayoutType(3)
                    mKiosBalanceAdapter?.setLayoutType(1)
                }
            } ?: showCreditEmptyData("")
        }
        // The shimmer is stopped on every path, including the empty one.
        mBinding?.shimmerCreditView?.stopShimmer()
        mBinding?.shimmerCreditView?.isVisible = false
    }

    /**
     * Keeps the category data for onTabSelected and rebuilds the category tab row from the keys of
     * its package map.
     */
    private fun initKiosQuotaPackView(kiosPackageCategoryData: KiosPackageCategoryData) {
        mKiosPackageCategory = kiosPackageCategoryData
        val packages: Map<String, PackageDetail> = kiosPackageCategoryData.packages
        mBinding?.tlCategory?.removeAllTabs()
        hideNoDataMessage()
        categoryTabNameList.clear()
        // Each tab uses the feature image of its first sub-category, or none when the category has
        // no sub-categories.
        for (entry in packages.entries) {
            categoryTabNameList.add(
                TabObject(
                    entry.key,
                    entry.value.categories.getOrNull(0)?.category_feature_images,
                    ""
                )
            )
        }
        mBinding?.tlCategory?.apply {
            setTabItemClickListener(this@KiosPacksFragmentV1)
            createTabs(categoryTabNameList)
            hideContactView()
            // With exactly one category the tab row is hidden; two or more categories show it.
            isVisible = categoryTabNameList.size != 1
        }
    }

    /**
     * Puts the list into its no-record state with the given text and the no-data image.
     */
    private fun showCreditEmptyData(aStatusDesc: String) {
        mBinding?.rvKiosCredit?.apply {
            setNoRecordMessages(arrayOf(aStatusDesc))
            setNoRecordImage(R.drawable.ic_no_data_found)
        }
    }

    /**
     * Opens the help link when the web links include one; otherwise nothing happens.
     */
    override fun onEndIconClick() {

        sharedViewModel.mWebLinks?.let {
            it.kiosNewHelp?.apply {
                DeeplinkHandler.processDeepLinking(mActivity, this)
            }
        }
    }

    /**
     * Logs the back press before handing it to the base class.
     */
    override fun onStartIconClick() {
        logEvent(
            "click_back", next_state = "Kios landing page", aLabel = "Back"
        )
        super.onStartIconClick()
    }

    override fun hideKeyboardCallBack(isClearFocus: Boolean) {
        mActivity.hideOnlySoftKeyboard()
    }

    /**
     * Handler for the category request started from getCategoryTabs.
     */
    private fun getKiosPacksCategoryDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults as KiosPackageCategoryData
                // Records the category data together with the rounded balance, the number and the
                // name.
                bundle?.putParcelable("kiosPackageCategory", aResults)
                bundle?.putString("KiosBalance", String.format("%.0f", mKiosBalance.toDouble()))
                bundle?.putString("selectedMSISDN", mSelectedMSISDN)
                bundle?.putString("selectedName", mSelectedName)
                initKiosQuotaPackView(aResults)
                hideContactView()
                hideShimmer()
                // Without a view the tab names are dropped again so no stale tabs remain for the
                // next view.
                mBinding?.let {
                    it.clInternet.isVisible = true
                    it.kiosCategoryNoData.root.isVisible = false
                } ?: kotlin.run { categoryTabNameList.clear() }
            }

            /**
             * On error the category tabs are cleared and the no-data message is shown in their
             * place.
             */
            override fun onDataError(aOnError: APIOnError) {
                categoryTabNameList.clear()
                hideShimmer()
                mBinding?.clInternet?.isVisible = false
                // The no-data content is fetched once and cached in mKiosEmptyNoData by
                // getKiosNoDataHandler; later errors reuse it.
                mKiosEmptyNoData?.let {
                    showCategoryNoData(it.desc, it.icon)
                } ?: run {
                    mViewModel.showKiosNoDataV1(getKiosNoDataHandler())
                }
                hideContactView()
            }
        }
    }

    /**
     * Caches the fetched no-data content and shows it; an error leaves the view unchanged.
     */
    private fun getKiosNoDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults as CommonNoDataDisplayData
                mKiosEmptyNoData = aResults
                showCategoryNoData(aResults.desc, aResults.icon)
            }

            override fun onDataError(aOnError: APIOnError) {
            }

        }
    }

    /**
     * Handler for the package request of one sub-category; it rebuilds the pager each time.
     */
    private fun getInternetPacksDataHandler(): IDataHandler {
        return object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                // The response can arrive after the fragment has left its screen, so nothing is
                // touched unless it is still attached to its activity.
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    val kiosNewSettingsData = aResults as CommercialPackCategoryData
                    mBinding?.apply {
                        tlSubCategory.setTabItemClickListener(this@KiosPacksFragmentV1)
                        if (mViewPagerAdapter != null) {
                            mViewPagerAdapter?.getItems()?.clear()
                            mViewPagerAdapter?.notifyDataSetChanged()
                        }
                        val fragments = arrayListOf<Fragment>()
                        val mVpCategoryPack = vpCategoryPack

                        // A new adapter is made on each response and replaces the previous one
                        // below.
                        mViewPagerAdapter = BaseViewPagerAdapterNew(
                            childFragmentManager, lifecycle
                        )
                        // Only the first entry of the response list becomes a page; an empty list
                        // shows the no-data message instead and leaves the pager without pages.
                        if (kiosNewSettingsData.commercialDataPackList.isNotEmpty()) {
                            fragments.add(
                                KiosSubcategoryResultListFragmentV1.newInstance(
                                    "",
                                    kiosNewSettingsData.commercialDataPackList[0].commercialPackage,
                                    mSelectedMSISDN,
                                    mSelectedName,
                                    mKiosBalance,
                                    mState,
                                    mBinding?.tlCategory?.tag.toString(),
                                    mSubCategory,
                                    this@KiosPacksFragmentV1
                                )
                            )
                            kiosSubCategoryNoData.root.isVisible = false
                        } else {
                            // Used when the response has no packages, showing the localized
                            // no-data text.
                            showSubCategoryNoData(
                                AppStrings.getInstance().getString(
                                    mActivity,
                                    "kios_pack_no_data",
                                    R.string.nodatafound
                                ),
                                R.drawable.ic_no_data_found
                            )
                        }
                        // The adapter is attached before its items are set.
                        mVpCategoryPack.adapter = mViewPagerAdapter
                        mViewPagerAdapter!!.setItems(fragments)
                        mBinding?.let {
                            it.tlSubCategory.apply {
                                isVisible = true
                                hideShimmer()
                                it.vpCategoryPack.isVisible = true
                            }
                        }
                        // Filters already chosen are reapplied to the freshly built page, if any. The
                        // current page is assumed to be a BaseFragment.
                        if (selectedFilterItems.size >= 1) {
                            mViewPagerAdapter?.let {
                                (it.getItems().getOrNull(vpCategoryPack.currentItem) as BaseFragment?)?.filterByOtherOptions(
                                    selectedFilterItems
                                )
                            }
                        }
                    }
                }
            }

            override fun onDataError(aOnError: APIOnError) {
                if (isAdded && !isRemoving && !isDetached && activity != null) {
                    showSubCategoryNoData(
                        aOnError.statusDesc,
                        R.drawable.ic_no_data_found
                    )
                }
            }
        }
    }

    /**
     * Builds the rows shown on the PIN page: recipient, denomination, Kios price and total, with
     * the total equal to the Kios price.
     */
    private fun getDisplayObject(kiosPack: KiosPack): ArrayList<KeyValueData> {
        var name =
            if (mSelectedName.trim().isNotEmpty()) "${mSelectedName.trim()}\n" else mSelectedName
        // The number passes through the three AppUtils helpers in turn, and the name, when not
        // blank, goes on its own line above it.
        var number = mSelectedMSISDN
        number = AppUtils.removeZeroAnd62(AppUtils.getMsisdnPlus62Appended(number))
        number = AppUtils.getMsisdnZeroAppended(number)
        name = "$name $number"
        return arrayListOf(
            KeyValueData(mActivity.resources.getString(R.string.im3number), name, ""),
            KeyValueData(
                mActivity.resources.getString(R.string.kios_bs),
                AppUtils.removeRp(AppUtils.getAmountWithConversion(kiosPack.denom, mActivity))
            ),
            KeyValueData(
                mActivity.resources.getString(com.selvifen.controls.R.string.kp),
                kiosPack.kiosPrice.orEmpty(),
                ""
            ),
            KeyValueData(mActivity.resources.getString(R.string.total), kiosPack.kiosPrice.orEmpty())
        )
    }

    /**
     * Turns the server's sort configuration into dialog data: one category per filter, with its
     * index used as both its id and its position.
     */
    private fun getFilter(filters: List<Filter>) {
        filterData.clear()
        // Any previous options are discarded first, so filterData only ever holds the current
        // category's options.
        filters.forEachIndexed { index, element ->
            val options = element.options
            val mIcon = element.icon
            val subcategories = arrayListOf<BuyFilterSubCategory>()
            // Every option starts unselected and is marked as a sort option when its filter's type
            // is "sort".
            options.forEachIndexed { _, option ->
                subcategories.add(
                    BuyFilterSubCategory(
                        mIcon,
                        false,
                        element.type == "sort",
                        mActivity.getDelimeterStringBasedOnLanguage(
                            mContext, option.`val`
                        ),
                        option.mapping_field,
                        option.mapping_value,
                        option.id,
                        option.min_value,
                        option.max_value,
                        option.sort_type
                    )
                )
            }
            // The titles and option values go through the activity's language helper before being
            // shown.
            val categoryTitle = BuyFilterCategory(
                img = element.icon,
                name = mActivity.getDelimeterStringBasedOnLanguage(mContext, element.title),
                type = element.type,
                catid = index,
                categoryPosition = index,
            )
            filterData.add(BuySearchFilterData(subcategories, categoryTitle))
        }
    }

    /**
     * When no filter data is cached yet, filterData keeps its previous contents.
     */
    private fun getCategoryFilterList() {
        mBuyViewModel.getBuyFilterDataObject()?.let {
            it.buySearchFilter?.let { it1 -> getFilter(it1.packSort) }
        }
    }

    /**
     * Opens the sort dialog with the current options and selection; its results come back through
     * dialogCallBack and dialogReset.
     */
    fun showSortOption() {
        DialogUtils.showBuySearchFilterDialog(
            mActivity, filterData, "", selectedFilterItems, this, null, false, true
        )
    }

    /**
     * Applies a filter selection from the dialog or from removing a chip: it shows the chips,
     * filters the current pager page, stores the selection and resyncs the selected flags in
     * filterData.
     */
    override fun dialogCallBack(
        aRequest: Int, keyword: String, filters: ArrayList<BuySelectedFilterItem>
    ) {
        mBinding?.let {
            it.rvAppliedFilterList.apply {
                mFilterAdapter = BuyAppliedFilterAdapter()
                mFilterAdapter.setItems(filters)
                mFilterAdapter.setOnItemClickListener(this@KiosPacksFragmentV1)
                adapter = mFilterAdapter
            }
            // A blank keyword counts each filter, so three filters give 3; any keyword counts as
            // 1.
            filterCount = if (keyword.isBlank()) filters.size else 1
            it.rlFilterResult.isVisible = true
            it.rvAppliedFilterList.isVisible = true
            it.tvReset.isVisible = true
            it.constraintSubCategory.isVisible = false
            // Only the visible page is filtered, and only when that page exists.
            mViewPagerAdapter?.let { viewPagerAdapter ->
                (viewPagerAdapter.getItems().getOrNull(it.vpCategoryPack.currentItem) as BaseFragment?)?.filterByOtherOptions(
                    filters
                )
            }
            // When called from onItemClick or onRemoveCategoryItem this is the same list object
            // already held.
            selectedFilterItems = filters
            // An empty selection with an empty keyword hides the reset link and the chip row
            // again.
            if (filters.isEmpty() && keyword.isEmpty()) {
                it.tvReset.isVisible = false
                it.rvAppliedFilterList.isVisible = false
            }
            // All flags are cleared first so options removed from the selection end up unselected.
            filterData.forEachIndexed { index, _ ->
                filterData[index].subcategory.forEachIndexed { subCategoryIndex, _ ->
                    (filterData[index].subcategory[subCategoryIndex] as BuyFilterSubCategory).isSelected =
                        false
                }
            }
            // Flags are then set where an option's id matches a selected item's id as text.
            for (i in filters) {
                filterData.forEachIndexed { index, _ ->
                    filterData[index].subcategory.forEachIndexed { subCategoryIndex, _ ->
                        if (i.filterSubCategory?.id.toString() == ((filterData[index].subcategory[subCategoryIndex] as BuyFilterSubCategory).id.toString())) {
                            (filterData[index].subcategory[subCategoryIndex] as BuyFilterSubCategory).isSelected =
                                true
                        }
                    }
                }
            }
        }
    }

    /**
     * A reset from the dialog takes the same path as the reset link.
     */
    override fun dialogReset() {
        resetFilter()
    }

    /**
     * Clears every selection flag and the applied filters, hides the chip row and publishes the
     * empty list to mFilter.
     */
    fun resetFilter() {
        filterData.forEachIndexed { index, _ ->
            filterData[index].subcategory.forEachIndexed { subCategoryIndex, _ ->
                (filterData[index].subcategory[subCategoryIndex] as BuyFilterSubCategory).isSelected =
                    false
            }

        }
        // Cleared in place, so the new chip adapter below is given the same, now empty, list.
        selectedFilterItems.clear()
        TraceUtils.logE("resetFiler", "resetfilter: ${selectedFilterItems.isEmpty()}")
        mBinding?.let {
            it.tvReset.isVisible = false
            it.rvAppliedFilterList.isVisible = false
            it.constraintSubCategory.isVisible = false
            it.rvAppliedFilterList.apply {
                mFilterAdapter = BuyAppliedFilterAdapter()
                mFilterAdapter.setItems(selectedFilterItems)
                mFilterAdapter.setOnItemClickListener(this@KiosPacksFragmentV1)
                adapter = mFilterAdapter
            }
        }
        // The same list object is posted that was just cleared.
        mBuyViewModel.mFilter.value = selectedFilterItems
    }

    /**
     * Removing a chip from the selected category adapter reapplies the shortened selection.
     */
    override fun onRemoveCategoryItem(selectedFilterItem: BuySelectedFilterItem) {
        selectedFilterItems.remove(selectedFilterItem)
        dialogCallBack(1, "", selectedFilterItems)
    }

    /**
     * Checks whether packages may be sold to the number; only a passed check loads the categories.
     */
    private fun getKiosHistoryCheck(toMsisdn: String) {
        // Any check still running for an earlier number is cancelled, so only the latest number's
        // result arrives.
        mViewModel.cancelPendingRequest("history")
        mViewModel.kiosHistoryCheck(mActivity, toMsisdn, object : IDataHandler {
            override fun onDataSuccess(aRequestId: Int, aResults: Any?) {
                aResults as KiosHistoryCheckObject
                // A finished check also cancels pending package requests before the categories are
                // loaded again.
                mViewModel.cancelPendingRequest("pack")
                // A status of true loads the categories and clears the error; false or missing
                // shows an error and returns to the contact view.
                if (aResults.data?.status == true) {
                    getCategoryTabs()
                    handledMSISDNErrorView("")
                } else {
                    // The rejection wording depends on the page, and the airtime button later
                    // swaps it if the page changes.
                    if (pageType == KIOSBALANCE) {
                        handledMSISDNErrorView(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_transaction_number_registered_alert_balance",
                                R.string.tcbmfrakmvmatrb
                            )
                        )
                    } else {
                        handledMSISDNErrorView(
                            AppStrings.getInstance().getString(
                                mActivity,
                                "kios_transaction_number_registered_alert",
                                R.string.tcbmfrakmvmatbip
                            )
                        )
                    }
                    showContactView()
                }
            }

            // A failed check shows no error text, only the contact view.
            override fun onDataError(aOnError: APIOnError) {
                handledMSISDNErrorView("")
                showContactView()
            }

        })
    }

    /**
     * An empty message clears the error in the widget and marks it as hidden.
     */
    private fun handledMSISDNErrorView(aMessage: String) {
        isMSISDNErrorVisible = aMessage.isNotEmpty()
        mBinding?.rnMobileNumber?.apply {
            setKiosErrorMsg(aMessage)
        }
    }

    /**
     * Hides both category and sub-category shimmers.
     */
    private fun hideShimmer() {
        mBinding?.apply {
            shimmerCategory.llCategory.isVisible = false
            shimmerSubCategoryView.stopShimmer()
            shimmerSubCategoryView.isVisible = false
        }
    }

    /**
     * Shows the loading state of the data package area while the tabs, pager and no-data view are
     * hidden.
     */
    private fun showCategoryShimmer() {
        mBinding?.apply {
            shimmerCategory.llCategory.isVisible = true
            clInternet.isVisible = true
            tlCategory.isVisible = false
            vpCategoryPack.isVisible = false
            tlSubCategory.isVisible = false
            kiosCategoryNoData.root.isVisible = false
            shimmerSubCategoryView.startShimmer()
            shimmerSubCategoryView.isVisible = true
        }
    }

    override fun onInputFocus() {
        logEvent("click_input_field", aLabel = "Input label")
    }

    /**
     * Builds the analytics event: an empty category or sub-category argument falls back to the
     * current values, and the sub-category is sent only on the data package page.
     */
    private fun logEvent(
        aEventName: String, aCategory: String = "", aSubCategory: String = "", aOrder: Int = 1,
        aTabOrder: Int = 1, aLabel: String = "", aEventObj: Any? = null, next_state: String = ""
    ) {
        // On the airtime page the sub-category is always "" unless one is passed in.
        val subCategory = if (pageType == KIOSDATAPACKAGE) mSubCategory else ""
        val mEvent = EventObject(
            state = mState, category = if (aCategory.trim().isNotEmpty()) {
                aCategory
            } else {
                mCategory
            }, subcategory = if (aSubCategory.trim()
                    .isNotEmpty()
            ) aSubCategory else subCategory, aEventName, eventProperties = EventProperties(
                order = aOrder, tab_order = aTabOrder, label = aLabel, next_state = next_state
            )
        )
        // A supplied event object must be a JSONObject or the cast throws; without one only the
        // kiosk balance is sent.
        val jsonObj = if (aEventObj != null) {
            aEventObj as JSONObject
        } else {
            JSONObject().apply {
                put("kios_balance", mKiosBalance)
            }
        }
        mActivity.logEvent(mEvent, 2, jsonObj)
    }

    /**
     * Creates the fragment with its arguments: "page" chooses the starting page and "KiosBalance"
     * the starting balance.
     */
    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle): KiosPacksFragmentV1 {
            return KiosPacksFragmentV1().apply {
                arguments = bundle
            }
        }
    }
}
