/*
 * Lets the user choose a recipient phone number and then either redeem a reward product for it or,
 * in "gift" mode, move on to the send-package screen. The fragment arguments carry the Product
 * under "redeemData" and the mode under "type". onCreateView sets up the button and header for the
 * mode, and onViewCreated wires the number widget. Callbacks then drive the flow: the permission
 * check loads saved numbers into a contact dialog, onOK fills the widget with the chosen number,
 * and onValidNumber stores that number and either navigates or enables redeeming. Confirming the
 * redeem dialog sends a JSON payload to the view model.
 */
package com.selvifen.modules.rewards.impoin

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.NavOptions
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.ContactListDialogObject
import com.selvifen.dialogs.model.DialogContactListItem
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.rewards.impoin.model.Product
import com.selvifen.modules.rewards.viewmodel.RewardViewModel
import com.selvifen.storage.AppPreference
import com.selvifen.utils.AppUtils
import com.selvifen.utils.DialogUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.gson.Gson
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentGiftingRewardBinding
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONTokener

class GiftingRewardFragment : BaseFragment(), View.OnClickListener,
    RecipientNumberWidget.OnNumberChangedListener,
    IDialogCallbacks {

    private lateinit var mBinding: FragmentGiftingRewardBinding
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    private val mSharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Refilled from preferences on each permission check; it is cleared only when a stored string
     * exists, so with nothing stored it keeps earlier entries.
     */
    private var fetchedNumbers: ArrayList<ContactDetails> = ArrayList()
    private val mViewModel by viewModels<RewardViewModel>()
    private var product: Product? = null
    /**
     * Fields outlive the view, so the last valid number and name are pushed back into a recreated
     * widget in onViewCreated.
     */
    private var mobileNumber = ""
    private var name = ""
    private val minLength = 9
    private val maxLength = 13
    /**
     * These request ids tell apart the dialog callbacks in onOK and onCancel, so they must stay
     * distinct.
     */
    private val mListRequestId = 1
    private val mDialogContactListRequestId = 2
    private val DIALOG_REDEEM_CONFIRMATION = 3
    private var isPermissionGranted: Boolean = false
    private var mType: String = ""

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle) =
            GiftingRewardFragment().apply { arguments = bundle }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The typed getParcelable overload exists only from API 33; older devices use the
            // untyped one.
            product =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable(
                    "redeemData",
                    Product::class.java
                ) else it.getParcelable("redeemData")
            // Defaults to an empty string, which takes every non-gift branch below.
            mType = it.getString("type", "")
        }

        // Only in gift mode does a result navigate; it forwards the result bundle and pops up to
        // the gift-redeem destination inclusively, which removes this screen from the back stack.
        // In other modes the result is ignored.
        setFragmentResultListener("requestKey") { requestKey, bundle ->
            if (mType.equals("gift", true)) {
                val options = NavOptions.Builder()
                    .setPopUpTo(R.id.navigate_gift_redeem, true)
                    .build()
                mActivity.getNavController()?.navigate(
                    R.id.navigate_send_package, bundle, options
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentGiftingRewardBinding.inflate(layoutInflater)

        // Stays disabled until onValidNumber reports a non-empty number.
        mBinding.btnUserVoucher.isEnabled = false
        // The launcher is created before onViewCreated hands it to the number widget.
        permissionLauncher = ActivityResultHandler.registerPermissionForResult(this)

        if (mType.equals("gift", true)) {

            // Gift mode has no redeem step, because a valid number navigates straight away.
            mBinding.btnUserVoucher.visibility = View.GONE
            mListener?.onFragmentInteraction(
                HeaderTypes.IMAGE_TEXT,
                R.drawable.ic_arrow_left,
                mContext.getString(R.string.sendpackage),
                R.drawable.ic_note,
                "",
                true
            )
        } else {
            mBinding.btnUserVoucher.setOnClickListener(this)
            // If the product or its points are null, the format argument is null.
            mBinding.btnUserVoucher.text =
                mContext.resources.getString(R.string.rnp,
                    product?.productpoints?.let { AppUtils.fetchDecimalFormatter(it) })

            mListener?.onFragmentInteraction(
                HeaderTypes.IMAGE_TEXT,
                R.drawable.ic_arrow_left,
                mContext.getString(R.string.srag),
                -1,
                "",
                true
            )
        }


        return mBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.rnMobileNumber.apply {
            setActionClickListener(this@GiftingRewardFragment)
            setCallbackForGetContact(permissionLauncher, mActivity)
            setShareViewModel(mSharedViewModel)
        }

        if (mobileNumber.isNotEmpty() || name.isNotEmpty()) {
            mBinding.rnMobileNumber.setContactNumber(mobileNumber, name)
        }

        mBinding.btnOpenContact.setOnClickListener(this@GiftingRewardFragment)
        mBinding.rnMobileNumber.setNumberChangedListener(this@GiftingRewardFragment)
        handleSuccessResponse()
        handleErrorResponse()

    }

    private fun handleSuccessResponse() {
        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, and
        // it is added again on each view creation.
        mSharedViewModel.getMManageNumberData().observe(viewLifecycleOwner) {
            mBinding.rnMobileNumber.numbersList(it)
        }

    }

    private fun handleErrorResponse() {

    }

    private fun getDataFromAppPreference() {
        val dataString = AppPreference.getInstance(mContext)
            .getFrequentlyUsedNumbers("numbers", "")

        if (!dataString.isNullOrEmpty() && dataString.isNotEmpty()) {
            fetchedNumbers.clear()
            // Each array entry is an object keyed by its own index
            val dataArray = JSONTokener(dataString).nextValue() as JSONArray
            // Entry i must hold the key "i". For example, [{"0":{...}},{"1":{...}}] gives two
            // contacts, and a missing key throws JSONException.
            for (i in 0..<dataArray.length()) {
                fetchedNumbers.add(
                    Gson().fromJson(dataArray.getJSONObject(i).get(i.toString()).toString(),
                        ContactDetails::class.java)
                )
            }
        }
    }

    override fun onContactPermissionCheck(isPermissionGranted: Boolean) {
        this.isPermissionGranted = isPermissionGranted
        getDataFromAppPreference()
        // Saved numbers take priority. With none saved and permission granted, the contact list
        // page opens; otherwise nothing happens.
        if (fetchedNumbers.size > 0) {
            showContactList()
        } else if (isPermissionGranted) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        }
    }

    private fun showContactList() {
        val items: ArrayList<DialogContactListItem> = ArrayList()

        // Duplicates are dropped only as far as ContactDetails equals and hashCode treat them as
        // equal, and HashSet iteration does not keep the stored order.
        val uniqueNumbers: MutableSet<ContactDetails> = HashSet()
        for (item in fetchedNumbers) {
            uniqueNumbers.add(item)
        }

        uniqueNumbers.forEach { item ->
            val dialogItem = DialogContactListItem()
            dialogItem.aId = mListRequestId
            dialogItem.aImage = item.photoUrl
            dialogItem.aText = item.name
            dialogItem.aTextNum = item.phone
            dialogItem.aTextType = item.serviceType
            items.add(dialogItem)
        }

        val dialogObject = ContactListDialogObject()
        dialogObject.aRequestId = mDialogContactListRequestId
        dialogObject.isCloseRequired = true
        dialogObject.aTitle = resources.getString(R.string.selectnumber)
        dialogObject.aItems = items
        // Passing this as the callback routes the picked item back through onOK with request id 2.
        DialogUtils.showContactListDialog(mActivity, dialogObject, this, isPermissionGranted)

    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnOpenContact -> {
                mBinding.rnMobileNumber.setClickOnPhoneBook(this)
            }

            R.id.btnUserVoucher -> {
                // Mutates the shared product, which the dialog hands back to onOK on confirmation.
                product?.dialogImage = R.drawable.ic_confirmation
                // This is the number as trimmed by onValidNumber.
                product?.recipientNumber = mobileNumber

                DialogUtils.showIMPoinRedeemPointDialog(
                    mActivity, product, DIALOG_REDEEM_CONFIRMATION, this, null
                )
            }
        }
    }

    override fun onValidNumber(number: String, name: String?) {
        this.name = name ?: ""
        // Keep only the part before a "-" separator
        this.mobileNumber = if (number.contains("-")) { number.split("-")[0] } else { number }
        // In gift mode, any valid number navigates at once with no arguments and pops this screen,
        // so the number is not passed on from here.
        if (mType.equals("gift", true)){
            val options =
                NavOptions.Builder().setPopUpTo(R.id.navigate_gift_redeem, true).build()
            mActivity.getNavController()?.navigate(
                R.id.navigate_send_package, null, options
            )
        } else mBinding.btnUserVoucher.isEnabled = mobileNumber.isNotEmpty()

    }

    override fun onInvalidNumber() {

    }

    override fun onEndIconClick() {
        DeeplinkHandler.redirectToPage(mActivity, "TRANSACTIONHISTORY", null)
    }

    override fun onOK(aRequestId: Int, obj: Any?) {
        if (aRequestId == mDialogContactListRequestId) {
            // The is-check already excludes null. The chosen item goes through the widget, which
            // is expected to report back through onValidNumber.
            if (obj != null && obj is DialogContactListItem) {
                mBinding.rnMobileNumber.setContactNumber(obj.aTextNum, obj.aText)
            }
        } else if (aRequestId == DIALOG_REDEEM_CONFIRMATION) {
            // The cast is unchecked and throws if the dialog returns anything other than a
            // Product.
            val item = obj as Product
            val productDetailPayload = JSONObject()
                .put("productid", item.productid)
                .put("productname", item.productname)
                .put("shortcode", "999")
            mViewModel.readRedeemVoucher(mContext, productDetailPayload)
        }
    }

    override fun onCancel(aRequestId: Int, obj: Any?) {
        // Cancelling a dialog that used the list request id opens the contact list page, while
        // other cancels do nothing.
        if (aRequestId == mListRequestId) {
            DeeplinkHandler.redirectToPage(mActivity, "CONTACTLIST", null)
        }
    }


}
