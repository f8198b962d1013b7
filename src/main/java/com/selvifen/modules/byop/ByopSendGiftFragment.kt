/*
 * Shows a gift-purchase screen where the user picks a recipient number and buys the package passed
 * in the arguments. onViewCreated copies the package, quota and validity from the arguments into
 * the view model, and then initView draws the pack card and price and wires the number widget. The
 * widget's callbacks set mSelectedMSISDN and mSelectedName and enable or disable the buy button.
 * fetchedNumbers is filled either from stored frequently used numbers or from the shared view
 * model's number list, and it feeds the contact picker dialog. Tapping buy turns the package and
 * recipient into a PurchaseObject and navigates to confirmation.
 */
package com.selvifen.modules.byop

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.dataclass.CommercialPackage
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ContactListDialogObject
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.extensions.toIDR
import com.selvifen.modules.byop.viewmodel.ByopSendGiftViewModel
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.ManageNumberData
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentByopSendGiftBinding
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

/**
 * The fragment passes itself as the number-change listener, the dialog callback target and the
 * click handler, so all three kinds of event arrive in the overrides below.
 */
class ByopSendGiftFragment : BaseFragment(), RecipientNumberWidget.OnNumberChangedListener,
    IDialogCallbacks, View.OnClickListener {

    /**
     * Fragment-scoped; it carries the selected package, quota and validity from onViewCreated
     * through initView to the buy click.
     */
    private val mViewModel: ByopSendGiftViewModel by viewModels()
    /**
     * Activity-scoped, so it is shared with other screens; here it supplies
     * mManageNumberDataParent and getNumberList.
     */
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; any callback that runs before then would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: FragmentByopSendGiftBinding
    /**
     * Assigned in onCreateView, which runs before onViewCreated calls initView and hands it to the
     * number widget.
     */
    private lateinit var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>

    /**
     * An empty value means no recipient was chosen, and the buy click then leaves the recipient
     * fields set to the logged-in number.
     */
    var mSelectedMSISDN = ""
    var mSelectedName = ""
    /**
     * Holds the last value reported to onContactPermissionCheck and is forwarded to the contact
     * list dialog.
     */
    var isPermissionGranted = false
    /**
     * Holds the candidate recipients for the picker dialog; it is cleared and refilled by
     * getDataFromAppPreference and by the number-list observers.
     */
    val fetchedNumbers = ArrayList<ContactDetails>()

    /**
     * The denial counter stored as "contactCount" goes 0 to 1 to 2 on successive denials; once it
     * reaches 2, the permission popup is shown instead.
     */
    private val MAX_DENIAL_COUNT = 2
    /**
     * Request id that onOK maps to opening the app's permission settings.
     */
    private val REDIRECT_TO_SETTING = 3
    /**
     * Adds a number only if it differs from the logged-in number, comparing both after
     * AppUtils.removeZeroAnd62; when no login number is stored, every number is added.
     */
    private fun addOtherNumbers(data: OtherNumberListItemData) {
        val loginMSISDN = AppUtils.removeZeroAnd62(
            AppPreference.getInstance(mActivity).getFromStore("msisdn").toString()
        )
        if (!loginMSISDN.isNullOrEmpty()) {
            if (AppUtils.removeZeroAnd62(data.msisdn) != AppUtils.removeZeroAnd62(
                    AppPreference.getInstance(mActivity).getFromStore("msisdn").toString()
                )
            ) {
                // The msisdn fills both number slots of ContactDetails, and a missing serviceType
                // becomes "".
                fetchedNumbers.add(
                    ContactDetails(
                        "", data.name, data.msisdn, data.msisdn, data.imageUrl, false,
                        data.serviceType ?: ""
                    )
                )
            }
        } else
            fetchedNumbers.add(
                ContactDetails(
                    "", data.name, data.msisdn, data.msisdn, data.imageUrl, false,
                    data.serviceType ?: ""
                )
            )

    }

    /**
     * The stored value is a JSON array in which element i is an object whose key "i" holds a
     * ContactDetails JSON string, as written by onNumberSelect.
     */
    private fun getDataFromAppPreference() {
        val numbers = AppPreference.getInstance(mContext)
            .getFrequentlyUsedNumbers(
                "numbers",
                ""
            )
        // When nothing is stored, fetchedNumbers is left as it was rather than cleared.
        if (numbers != null && numbers.isNotEmpty()) {
            fetchedNumbers.clear()
            // If the stored text is not a JSON array, the cast throws ClassCastException.
            val jsonObject = JSONTokener(numbers).nextValue() as JSONArray
            val size = jsonObject.length()
            for (i in 0 until size) {
                fetchedNumbers.add(
                    Gson().fromJson(
                        jsonObject.getJSONObject(i)
                            .get("$i").toString(), ContactDetails::class.java
                    )
                )
            }
        }
    }

    /**
     * Request id of the contact list dialog itself, checked in onOK to receive the chosen item.
     */
    private val mDialogContactListRequestId = 2
    /**
     * Id stamped on every dialog list item; a cancel carrying this id opens the contact list page.
     */
    private val mListRequestId = 1
    /**
     * This expects onViewCreated to have set mSelectedProduct first; when it is null, the pack
     * card and price are skipped but the number widget is still wired.
     */
    private fun initView() {
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.btnBuy, this)
        InstrumentationCallbacks.setOnClickListenerCalled(mBinding.tvChangePack, this)

        mViewModel.mSelectedProduct.value?.let { model ->
            mBinding.clclPackDetails.apply {
                setLikeIcon(com.calnevia.indosat.care.R.drawable.ic_red_next)
                setDescription(model.packageName)
                showDurationNAutoRenew(
                    model.commercialAttribute?.durationMonth,
                    model.commercialAttribute?.autoRenew,
                    mActivity.getDurationNAutoBorder()
                )

                setBonusText(
                    model.packageFooterDesc,
                    model.commercialAttribute?.packageFooterBackground
                        ?: mActivity.getString(R.string.footerbackground)
                )
                setPriceText(model.tariffDisplay)

                // The discount is shown only when the original tariff is higher, for example
                // original 50000 and tariff 40000 give (10000 / 50000) * 100 = 20, displayed as
                // "20.00%" in the default locale.
                if (model.originalTariff > model.tariff) {
                    val discountValue: Double =
                        ((model.originalTariff - model.tariff) /
                                model.originalTariff) * 100
                    setDiscountText("${String.format("%.2f", discountValue)}%")
                    setDiscountPriceText(
                        mActivity.getString(
                            R.string.rp_amount,
                            model.originalTariff.toString()
                        )
                    )
                }
                // The package's own background wins; otherwise userType picks it, and any type
                // other than POSTPAID gets the prepaid background.
                setPackageBackground(
                    model.commercialAttribute?.packageBackground ?: run
                    {
                        when (mActivity.userType.uppercase()) {
                            "PREPAID" ->
                                mActivity.getString(R.string.package_background_prepaid)

                            "POSTPAID" ->
                                mActivity.getString(R.string.package_background_postpaid)

                            else ->
                                mActivity.getString(R.string.package_background_prepaid)
                        }
                    }
                )
            }
            // The final price shows the discounted tariff, not originalTariff.
            mBinding.tvFinalPrice.text = model.tariff.toIDR()
        }
        // Action clicks reach onClick, the permission launcher lets the widget fetch contacts, and
        // number changes reach onValidNumber or onInvalidNumber.
        mBinding.rnMobileNumber.apply {
            setActionClickListener(this@ByopSendGiftFragment)
            setCallbackForGetContact(permissionLauncher, mActivity)
            setNumberChangedListener(this@ByopSendGiftFragment)
        }
    }

    /**
     * Only a cancel carrying mListRequestId leads to the contact list page; other ids are ignored.
     */
    override fun onCancel(aRequestId: Int, obj: Any?) {
        if (aRequestId == mListRequestId) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_change_pack -> {
                // Goes back to the previous screen so the user can choose another pack.
                mActivity.navController?.popBackStack()
            }
            R.id.btnBuy -> {
                mViewModel.mSelectedProduct.value?.let { model ->
                    val discount = if (model.originalTariff > 0.0)
                        model.originalTariff - model.tariff
                    else
                        0.0

                    // Sender fields come from the stored msisdn in zero-prefixed and 62-prefixed
                    // forms plus the stored name, and the recipient fields start with that same
                    // logged-in number.
                    val purchaseObject = PurchaseObject(
                        model.offerType ?: "",
                        "gift",
                        model.pvrCode,
                        "",
                        model.keyword,
                        model.shortcode,
                        model.packageName ?: "",
                        model.originalTariff,
                        model.tariff,
                        discount.toString(),
                        model.discountPercentage ?: "",
                        null,
                        Utils.getMsisdnWithZeroPrefix(
                            AppPreference.getInstance(mActivity).getFromStore("msisdn")
                                ?: ""
                        ),
                        AppPreference.getInstance(mActivity)
                            .getFromStore("name")
                            ?: "",
                        Utils.getMsisdn62Appended(
                            AppPreference.getInstance(mActivity).getFromStore("msisdn")
                                ?: ""
                        ),
                        Utils.getMsisdn62Appended(
                            AppPreference.getInstance(mActivity).getFromStore("msisdn")
                                ?: ""
                        ),
                        "",
                        supportedPaymentChannels = model.paymentChannels ?: "",
                        mSelectedPack = model,
                        byopQuota = mViewModel.mByopQuota,
                        byopValidity = mViewModel.mByopValidity
                    )

                    // A chosen recipient replaces the display name, the display number and
                    // toMSISDN, with toMSISDN in 62-prefixed form.
                    if (mSelectedMSISDN.isNotEmpty()) {
                        purchaseObject.apply {
                            transType = "gift"
                            displayName = mSelectedName
                            displayMSISDN = Utils.getMsisdnWithZeroPrefix(mSelectedMSISDN)
                            toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
                        }
                    }

                    // bundleOf throws IllegalArgumentException unless PurchaseObject is a type a
                    // Bundle can hold.
                    mActivity.navController?.navigate(
                        R.id.navigate_confirmation,
                        bundleOf("purchaseDetails" to purchaseObject)
                    )
                }
            }
        }
    }

    /**
     * This disables buying but leaves mSelectedMSISDN as it was, so an earlier valid number stays
     * stored.
     */
    override fun onInvalidNumber() {
        mBinding.btnBuy.isEnabled = false
    }

    /**
     * Fills fetchedNumbers, then shows the picker when there are numbers; with none, it opens the
     * contact list page or counts a permission denial.
     */
    override fun onContactPermissionCheck(isPermissionGranted: Boolean) {
        this.isPermissionGranted = isPermissionGranted
        // In the isBima branch the list is read synchronously; in the other branch fetchedNumbers
        // holds only what the observer has delivered by the time the size check runs.
        if (AppUtils.isBima())
            getDataFromAppPreference()
        else {
            // Existing observers are removed first so that repeated permission checks do not stack
            // observers on the same owner.
            mSharedViewModel.mManageNumberDataParent.removeObservers(viewLifecycleOwner)
            mSharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner) { value: ManageNumberData ->
                fetchedNumbers.clear()
                if (value.numberList.isEmpty())
                    // An empty list triggers a fetch, and the observer handles the result when it
                    // arrives.
                    mSharedViewModel.getNumberList(mContext)
                else {
                    if (value.numberList.isNotEmpty() && value.numberList.size > 0) {
                        value.numberList.forEach { number ->
                            addOtherNumbers(
                                number
                            )
                        }
                    }
                }
            }
        }

        if (fetchedNumbers.size > 0) {
            val items = ArrayList<DialogContactListItem>()
            // The HashSet drops entries that are equal under ContactDetails equality, and the
            // dialog order then follows set iteration rather than the list order.
            val distinctValue: HashSet<ContactDetails> = HashSet()
            if (AppUtils.isBima())
                getDataFromAppPreference()
            else {
                mSharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner) { value: ManageNumberData ->
                    if (value.numberList.isEmpty()) {
                        mSharedViewModel.getNumberList(mContext)
                    } else {
                        fetchedNumbers.clear()
                        if (value.numberList.isNotEmpty() && value.numberList.size > 0) {
                            value.numberList.forEach { number ->
                                addOtherNumbers(
                                    number
                                )
                            }
                        }
                    }

                }
            }
            fetchedNumbers.forEach { item ->
                distinctValue.add(item)
            }
            distinctValue.forEach { item ->
                items.add(
                    DialogContactListItem().apply {
                        // Every item carries mListRequestId, separate from the dialog's own
                        // request id.
                        aId = mListRequestId
                        aImage = item.photoUrl
                        aText = item.name
                        aTextNum = item.phone
                        aTextType = item.serviceType
                    }
                )
            }
            // The dialog uses mDialogContactListRequestId, so the picked item comes back through
            // onOK with that id.
            ContactListDialogObject().apply {
                aRequestId = mDialogContactListRequestId
                isCloseRequired = true
                aTitle = resources.getString(R.string.selectnumber)
                aItems = items
                DialogUtils.showContactListDialog(mActivity, this, this@ByopSendGiftFragment, this@ByopSendGiftFragment.isPermissionGranted)
            }
        } else {
            // With no numbers and permission granted, the contact list page opens and the denial
            // counter is reset.
            if (isPermissionGranted) {
                DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
                AppPreference.getInstance(mContext)
                    .removeFromStore("contactCount")
            } else {
                // Without permission, the first two denials are only counted and later ones show
                // the settings popup for READ_CONTACTS.
                val contactCount = AppPreference.getInstance(mContext)
                    .getIntegerFromStore("contactCount", 0)
                if (contactCount >= MAX_DENIAL_COUNT) {
                    val permissionName = AppUtils.getPermissionName(Manifest.permission.READ_CONTACTS, mContext)
                    mActivity.setDefaultPermissionPopUpPage(permissionName)
                } else {
                    AppPreference.getInstance(mContext).addIntegerToStore(
                        "contactCount",
                        contactCount + 1
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Results are delivered only once the fragment is at least STARTED, which is after
        // onCreateView, so mBinding is set when this runs.
        setFragmentResultListener("requestKey") { _, bundle ->
            mSelectedMSISDN = bundle.getString("selectedMSISDN") ?: ""
            mSelectedName = bundle.getString("selectedName") ?: ""
            mBinding.rnMobileNumber.setContactNumber(mSelectedMSISDN, mSelectedName)
            // A number returned from another screen enables buying directly, without waiting for
            // onValidNumber.
            mBinding.btnBuy.isEnabled = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Buying stays disabled until a number is validated, picked or returned as a result.
        mBinding = FragmentByopSendGiftBinding.inflate(layoutInflater).apply {
            btnBuy.isEnabled = false
        }
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT_IMAGE, R.drawable.ic_arrow_left,
            mContext.getString(R.string.byop_send_gift), 0, "", true
        )
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)

        return mBinding.root
    }

    /**
     * Only in the isBima mode: if the phone is new, it is put at the front when two or more are
     * stored, otherwise appended, and then indices 0 and 1 are saved. For example, stored [A, B]
     * plus C gives [C, A, B], of which [C, A] is saved; stored [A] plus B saves [A, B].
     */
    override fun onNumberSelect(contactDetails: ContactDetails) {
        if (AppUtils.isBima()) {
            getDataFromAppPreference()
            if (fetchedNumbers.none { it.phone == contactDetails.phone }) {
                if (fetchedNumbers.size >= 2) {
                    fetchedNumbers.add(0, contactDetails)
                } else {
                    fetchedNumbers.add(contactDetails)
                }

                // Only the first two numbers are kept as frequently used
                val jsonObject = JSONObject()
                val jsonArray = JSONArray()
                fetchedNumbers.forEachIndexed { index, arrayModel ->
                    if (index == 0 || index == 1) {
                        // put returns the same jsonObject, so every array slot shares one object
                        // holding keys "0" and "1", and reading key i from slot i still finds
                        // entry i.
                        jsonArray.put(jsonObject.put("$index", Gson().toJson(arrayModel)))
                    }
                }
                AppPreference.getInstance(mContext)
                    .addFrequentlyUsedNumbers(
                        "numbers",
                        jsonArray.toString()
                    )
            }
        }
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        if (aRequestId == mDialogContactListRequestId) {
            if (obj is DialogContactListItem) {
                // Fills the widget with the chosen number and name, and enables buying.
                mBinding.rnMobileNumber.setContactNumber(obj.aTextNum, obj.aText)
                mBinding.btnBuy.isEnabled = true
            }
        } else if (aRequestId == REDIRECT_TO_SETTING) {
            // Reached from a dialog confirmed with REDIRECT_TO_SETTING and opens the app's
            // permission settings.
            mActivity.appSettingPermission()
        }
    }

    override fun onValidNumber(number: String, name: String?) {
        mSelectedName = name.toString()
        // Keeps the part before the first "-", for example "08123-Home" becomes "08123".
        mSelectedMSISDN = if (number.contains("-"))
            number.split("-")[0]
        else
            number
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments leave the product null, and quota and validity keep their previous
        // values; a missing key gives a null product or "" for quota and validity.
        arguments?.apply {
            mViewModel.mSelectedProduct.value =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    getParcelable("packDetails", CommercialPackage::class.java)
                else
                    getParcelable("packDetails")
            mViewModel.mByopQuota = getString("quota", "")
            mViewModel.mByopValidity = getString("validity", "")
        }
        // Runs after the arguments are copied so that initView can see the selected product.
        initView()
    }

}
