/*
 * Lets the user choose who receives a gifted package, checks the number and passes the completed
 * purchase on. Arguments supply the PurchaseObject and say whether the fragment was opened from a
 * detail page. The recipient widget reports valid or invalid numbers, and those reports turn the
 * Continue button on or off. A contact comes back either through the saved-numbers dialog in onOK
 * or through the "requestKey" fragment result. On Continue, the purchase is marked as a gift and
 * is either returned to the detail page or sent on to the confirmation screen, while a stored
 * "ISFIRSTTIMEFLAG" stays false for as long as the fragment exists.
 */
package com.selvifen.modules.buy

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ContactListDialogObject
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.modules.payment.model.PurchaseObject
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.utils.Utils
import com.selvifen.viewmodels.SharedViewModel
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentBuyGiftBinding

/**
 * Acts as its own click listener, number-change listener and dialog callback, so every user action
 * on this screen comes back into this class.
 */
class BuyGiftFragment : BaseFragment(),
    View.OnClickListener,
    RecipientNumberWidget.OnNumberChangedListener,
    IDialogCallbacks {

    /**
     * Assigned in onCreateView. The result listener from onCreate uses it, which works because
     * AndroidX hands over fragment results only once the fragment is at least STARTED.
     */
    private lateinit var mBinding: FragmentBuyGiftBinding
    /**
     * Registered in onCreateView and handed to the recipient widget, which uses it to ask for the
     * contacts permission.
     */
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? = null
    /**
     * Holds the last value given to onContactPermissionCheck and is passed on to the contact list
     * dialog.
     */
    private var isPermissionGranted = false
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    private var mPurchaseObject: PurchaseObject? = null
    /**
     * Null when there are no arguments. Only an explicit true sends the result back instead of
     * opening the confirmation screen.
     */
    private var isDetailPage: Boolean? = null
    /**
     * Rebuilt by the number-list observers through addOtherNumbers and read when the selection
     * dialog is built.
     */
    private var fetchedNumbers = arrayListOf<ContactDetails>()
    /**
     * Length bounds for the trimmed recipient. A 10-character number passes the minimum, and an
     * 8-character one keeps Continue disabled.
     */
    private val minLength = 9
    private val maxLength = 13
    /**
     * Stamped on every dialog item. onCancel redirects only for this id.
     */
    private val mListRequestId = 1
    /**
     * Carried by the dialog itself. onOK accepts a selection only with this id.
     */
    private val mDialogContactListRequestId = 2

    private var mSelectedMSISDN = ""
    private var mSelectedName = ""

    companion object {
        @JvmStatic
        fun newInstance() = BuyGiftFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The typed getParcelable overload exists only from API 33 (TIRAMISU), so older versions
        // use the untyped call.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mPurchaseObject = it.getParcelable("purchaseDetails", PurchaseObject::class.java)
            } else {
                mPurchaseObject = it.getParcelable("purchaseDetails")
            }

            // getBoolean gives false for a missing key, so isDetailPage is never null once
            // arguments exist.
            isDetailPage = it.getBoolean("isDetailPage")
        }
        // Takes a contact picked on another screen. Missing values become empty strings before
        // they are pushed into the widget.
        setFragmentResultListener("requestKey") { _, bundle ->
            mSelectedName = bundle.getString("selectedName") ?: ""
            mSelectedMSISDN = bundle.getString("selectedMSISDN") ?: ""
            mBinding.rnMobileNumber.setContactNumber(mSelectedMSISDN, mSelectedName)
        }
        // Set false while this screen exists and reset to true in onDestroy.
        AppPreference.getInstance(mActivity)
            .addBooleanToStore("ISFIRSTTIMEFLAG", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = FragmentBuyGiftBinding.inflate(layoutInflater)
        // Continue starts disabled until onValidNumber accepts a number.
        mBinding.btnContinue.isEnabled = false
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)
        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE_TEXT, R.drawable.ic_arrow_left,
            mContext.getString(R.string.sendpackage), -1, "", true
        )
        mBinding.btnContinue.setOnClickListener(this)
        return mBinding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the widget the click listener, the permission launcher with the activity for
        // contact access, and the shared view model.
        mBinding.rnMobileNumber.apply {
            setActionClickListener(this@BuyGiftFragment)
            setCallbackForGetContact(permissionLauncher, mActivity)
            setShareViewModel(mSharedViewModel)
        }
        // Puts back any recipient still held in the fields, for example when the view is rebuilt
        // but the fragment instance is kept.
        mBinding.rnMobileNumber.setContactNumber(mSelectedMSISDN, mSelectedName)
        mBinding.rnMobileNumber.setNumberChangedListener(this@BuyGiftFragment)
        handleSuccessResponse()
    }

    private fun handleSuccessResponse() {
        // Hands each emission of saved numbers to the widget, for as long as the view lifecycle is
        // active.
        mSharedViewModel.mManageNumberData.observe(viewLifecycleOwner) {
            mBinding.rnMobileNumber.numbersList(it)
        }
    }

    override fun onNumberSelect(contactDetails: ContactDetails) {}

    /**
     * Clears the stored recipient, so the length check finds it empty and Continue ends up
     * disabled.
     */
    override fun onInvalidNumber() {
        mSelectedMSISDN = ""
        if (mSelectedMSISDN.contains("-")) {
            val split = mSelectedMSISDN.split("-")
            mSelectedMSISDN = split[0]
        }
        if (mSelectedMSISDN.trim().length < minLength) {
            mBinding.btnContinue.isEnabled = false
        } else {
            mBinding.btnContinue.isEnabled =
                mSelectedMSISDN.trim().length in minLength..maxLength
        }

        // When the widget still shows a number or a name, focus goes back to it with the cursor
        // hidden.
        if (mBinding.rnMobileNumber.number.isNotEmpty() || mBinding.rnMobileNumber.name.isNotEmpty()) {
            mBinding.rnMobileNumber.requestFocus()
            mBinding.rnMobileNumber.showHideCursor(false)
        }
    }

    override fun onValidNumber(
        number: String,
        name: String?,
    ) {
        mSelectedName = name ?: ""
        mSelectedMSISDN = number.trim()
        // Keeps only the text before the first dash. For example, "0812345678-1" becomes
        // "0812345678", which has 10 characters and then goes on to the prefix check.
        if (mSelectedMSISDN.contains("-")) {
            val split = mSelectedMSISDN.split("-")
            mSelectedMSISDN = split[0]
        }
        // Under 9 characters disables Continue. With a valid prefix it is enabled. An invalid
        // prefix disables it.
        if (mSelectedMSISDN.trim().length < minLength) {
            mBinding.btnContinue.isEnabled = false
        } else if (mSelectedMSISDN.length >= minLength && !AppUtils
                .isInvalidPrefix(AppUtils.getDefaultNumberPrefix(), mSelectedMSISDN.trim())
        ) {
            mBinding.btnContinue.isEnabled = true
        } else {
            mBinding.btnContinue.isEnabled = false
        }
    }

    /**
     * With saved numbers the selection dialog opens. Without them the contact list page opens only
     * when permission was granted, and otherwise nothing happens.
     */
    override fun onContactPermissionCheck(isPermissionGranted: Boolean) {
        this.isPermissionGranted = isPermissionGranted
        // observe hands over a value already held while the view is active, so fetchedNumbers can
        // be filled before the check below.
        getOtherContactList()
        if (fetchedNumbers.isNotEmpty()) {
            showContactListWithOtherNumber()
        } else if (isPermissionGranted) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        }
    }

    private fun showContactListWithOtherNumber() {
        val dialogContactList = arrayListOf<DialogContactListItem>()
        // The HashSet removes entries that are equal as ContactDetails, and it does not keep the
        // list order.
        val set = hashSetOf<ContactDetails>()
        // observe runs the callback right away when the LiveData already has a value and the
        // view is active.
        mSharedViewModel.mManageNumberDataParent.removeObservers(viewLifecycleOwner)
        mSharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner) {
            // An empty list starts a fetch and returns. The fetched result reaches this same
            // observer later.
            if (it.numberList.isEmpty()) {
                mSharedViewModel.getNumberList(mContext)
                return@observe
            }
            // Cleared only after a non-empty list arrives, so an empty emission leaves the earlier
            // numbers in place.
            fetchedNumbers.clear()
            if (it.numberList.isNotEmpty()) {
                for (item in it.numberList) {
                    addOtherNumbers(item)
                }
            }
        }

        // Uses whatever fetchedNumbers holds at this moment, including anything the observer above
        // just filled in.
        for (item in fetchedNumbers) {
            set.add(item)
        }

        for (item in set) {
            val dialogContactListItem = DialogContactListItem()
            // Items carry mListRequestId while the dialog carries mDialogContactListRequestId,
            // which is why onOK and onCancel check different ids.
            dialogContactListItem.aId = mListRequestId
            dialogContactListItem.aImage = item.photoUrl
            dialogContactListItem.aText = item.name
            dialogContactListItem.aTextNum = item.phone

            dialogContactListItem.aTextType = item.serviceType
            dialogContactList.add(dialogContactListItem)
        }
        val dialogObject = ContactListDialogObject()
        dialogObject.aRequestId = mDialogContactListRequestId
        dialogObject.isCloseRequired = true
        dialogObject.aTitle = resources.getString(R.string.selectnumber)
        dialogObject.aItems = dialogContactList
        DialogUtils.showContactListDialog(
            mActivity, dialogObject,
            this@BuyGiftFragment, isPermissionGranted
        )
    }

    /**
     * Re-subscribes to the saved numbers so that each emission rebuilds fetchedNumbers.
     */
    private fun getOtherContactList() {
        // removeObservers drops every observer this view owner has on that LiveData, including the
        // one added by showContactListWithOtherNumber, so observers do not pile up.
        mSharedViewModel.mManageNumberDataParent.removeObservers(viewLifecycleOwner)
        mSharedViewModel.mManageNumberDataParent.observe(viewLifecycleOwner) {
            // Cleared before the empty check, so an empty emission empties the list until the
            // fetch returns data.
            fetchedNumbers.clear()
            if (it.numberList.isEmpty()) {
                mSharedViewModel.getNumberList(mContext)
                return@observe
            }

            if (it.numberList.isNotEmpty()) {
                for (item in it.numberList) {
                    addOtherNumbers(item)
                }
            }
        }
    }

    /**
     * Turns one saved number into a ContactDetails entry that uses the msisdn in both number
     * fields and an empty service type when none is given.
     */
    private fun addOtherNumbers(otherNumber: OtherNumberListItemData) {
        val primaryMsisdn = AppUtils.removeZeroAnd62(
            AppPreference.getInstance(mActivity)
                .getFromStore("msisdn").toString()
        )

        // With no stored primary number, every saved number is added.
        if (primaryMsisdn.isNullOrEmpty()) {
            fetchedNumbers.add(
                ContactDetails(
                    "", otherNumber.name, otherNumber.msisdn, otherNumber.msisdn,
                    otherNumber.imageUrl, false, otherNumber.serviceType.orEmpty()
                )
            )
        } else {
            // The user's own number is not offered as a recipient
            val addedMsisdn =
                AppUtils.removeZeroAnd62(AppPreference.getInstance(mActivity).getFromStore(
                    "msisdn").toString())
            // Both sides go through AppUtils.removeZeroAnd62 before they are compared, so
            // differently prefixed forms of the user's own number are still skipped.
            if (AppUtils.removeZeroAnd62(otherNumber.msisdn) != addedMsisdn) {
                fetchedNumbers.add(
                    ContactDetails(
                        "", otherNumber.name, otherNumber.msisdn, otherNumber.msisdn,
                        otherNumber.imageUrl, false, otherNumber.serviceType.orEmpty()
                    )
                )
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnOpenContact -> {
                mBinding.rnMobileNumber.setClickOnPhoneBook(this)
            }

            R.id.btnContinue -> {
                // Trimmed again so the own-number check and the number formatting below see the
                // same value.
                mSelectedMSISDN = mSelectedMSISDN.trim()
                val primaryMsisdn = AppUtils.removeZeroAnd62(
                    AppPreference.getInstance(mContext)
                        .getFromStore("msisdn") ?: ""
                )
                // A gift cannot be sent to the user's own number
                if (primaryMsisdn == AppUtils.removeZeroAnd62(mSelectedMSISDN)) {
                    // Shows the alert and stops. The purchase is left unchanged and no navigation
                    // happens.
                    mBinding.ctvAlertGift.visibility = View.VISIBLE
                    return
                }
                // When the arguments carried no purchase object, nothing is filled in and null is
                // passed on.
                mPurchaseObject?.let {
                    it.transType = "gift"
                    it.displayName = mSelectedName
                    it.displayMSISDN = Utils.getMsisdnWithZeroPrefix(mSelectedMSISDN)
                    // The sender comes from the stored "msisdn" and the recipient from the
                    // selection, both through getMsisdn62Appended. The display number uses the
                    // zero-prefixed form.
                    it.MSISDN = Utils.getMsisdn62Appended(
                        AppPreference.getInstance(
                            mContext
                        ).getFromStore("msisdn") ?: ""
                    )
                    it.toMSISDN = Utils.getMsisdn62Appended(mSelectedMSISDN)
                }

                // On a detail page the purchase goes back under "sendGiftKey" with performClick
                // set to true, for whichever listener is registered for that key.
                if (isDetailPage == true) {
                    val bundle = Bundle()
                    bundle.putParcelable("purchaseObject", mPurchaseObject)
                    bundle.putBoolean("performClick", true)
                    setFragmentResult("sendGiftKey", bundle)
                    mActivity.back()
                } else {
                    // Otherwise it goes back and then opens the confirmation destination, passing
                    // the purchase under "purchaseDetails", the same key this fragment reads its
                    // own argument from.
                    mActivity.back()
                    mActivity.navController?.navigate(R.id.navigate_confirmation, Bundle().apply {
                        putParcelable("purchaseDetails", mPurchaseObject)
                    })
                }
            }
        }
    }

    /**
     * Takes only selections from the saved-numbers dialog and fills the widget with the chosen
     * number and name, then refocuses it with the cursor hidden.
     */
    override fun onOK(
        aRequestId: Int,
        obj: Any?,
    ) {
        if (aRequestId == mDialogContactListRequestId) {
            if (obj is DialogContactListItem) {
                mBinding.rnMobileNumber.setContactNumber(obj.aTextNum, obj.aText)
                mBinding.rnMobileNumber.requestFocus()
                mBinding.rnMobileNumber.showHideCursor(false)
            }
        }
    }

    /**
     * Opens the contact list page only when the cancel carries the item id mListRequestId.
     */
    override fun onCancel(
        aRequestId: Int,
        obj: Any?,
    ) {
        if (aRequestId == mListRequestId) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        }
    }

    /**
     * Sets the flag back to true, undoing what onCreate stored.
     */
    override fun onDestroy() {
        super.onDestroy()
        AppPreference.getInstance(mActivity)
            .addBooleanToStore("ISFIRSTTIMEFLAG", true)
    }

    /**
     * Hides the soft keyboard whatever value is passed in.
     */
    override fun hideKeyboardCallBack(isHideKeyboard: Boolean) {
        mActivity.hideOnlySoftKeyboard()
    }


}
