/*
 * Bottom-sheet dialog that collects a mobile number, optionally pre-filled from its arguments, and
 * hands it to a caller-supplied callback on submit. The number widget reports edits through the
 * listener methods, which store the cleaned value in mobileNumber and turn the submit button on
 * once the value has at least minLength characters and AppUtils accepts its prefix.
 * setSelectNumberListener and setCallbackForGetContact should be called before the view is
 * created, because onViewCreated passes mActivity and the launcher to the widget only at that
 * point. User actions are reported as analytics events through the host BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.selvifen.base.BaseActivity
import com.selvifen.common.ActivityResultHandler
import com.selvifen.common.DeeplinkHandler
import com.selvifen.controls.CustomToastView
import com.selvifen.controls.RecipientNumberWidget
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.funtional.ManageNumber
import com.selvifen.modules.contactretrival.viewmodel.ContactsViewModel
import com.selvifen.utils.AppUtils
import com.selvifen.viewmodels.SharedViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AddNumberDialogBinding

class AddNumberDialog : BaseBottomDialog(),
    RecipientNumberWidget.OnNumberChangedListener, CustomToastView.OnToastClosed {

    private val minLength = 9
    private val maxLength = 13
    private lateinit var mBinding: AddNumberDialogBinding
    /**
     * Current candidate number; it is what submit passes to the callback, and it is cleared
     * whenever the widget reports an invalid number.
     */
    private var mobileNumber: String = ""
    private var selectedNumber: String = ""
    private var mActivity: BaseActivity? = null
    private var mSelectNumberCallback: ManageNumber.SelectedContactDetail? = null
    private var selectedName = ""
    private var permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>? =
        null
    /**
     * Filled from the "requestId" argument in onViewCreated and left at -1 when the key is
     * missing.
     */
    var mRequestId = 0
    private val mContactsViewModel: ContactsViewModel by viewModels()
    private val mSharedViewModel: SharedViewModel by activityViewModels()

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded; requireView().parent is expected to be the bottom-sheet
        // container, since BottomSheetBehavior.from throws if that view has no such behavior.
        BottomSheetBehavior.from(requireView().parent as View).state =
            BottomSheetBehavior.STATE_EXPANDED
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
    }

    fun setSelectNumberListener(callback: ManageNumber.SelectedContactDetail?) {
        this.mSelectNumberCallback = callback
    }

    fun setCallbackForGetContact(
        permissionLauncher: ActivityResultHandler<Array<String>, Map<String, Boolean>>?,
        mActivity: BaseActivity
    ) {
        this.permissionLauncher = permissionLauncher
        this.mActivity = mActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Use this instead for the custom style
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = AddNumberDialogBinding.inflate(layoutInflater)
        logEvent(aEventName = "popupview")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            mRequestId = it.getInt("requestId", -1)
            selectedName = it.getString("selectedName", "")
            selectedNumber = it.getString("selectedNumber", "")
            // mobileNumber starts as the passed number, so a pre-filled value can be submitted
            // without any edit.
            mobileNumber = it.getString("selectedNumber", "")
            mBinding.rnMobileNumber.setParentNumber(selectedNumber, selectedName)
            // Same gate as onValidNumber and onResume; for example, an 8-character number stays
            // disabled whatever its prefix.
            if (mobileNumber.length >= minLength) {
                if (!AppUtils.isInvalidPrefix(
                        AppUtils.getDefaultNumberPrefix(),
                        mobileNumber.trim().toString()
                    )
                ) {
                    mBinding.btnSubmit.isEnabled = true
                }
            }
        }
        mBinding.cToastView.setOnToastClosedListener(this)
        val recipientNumber = mBinding.rnMobileNumber
        recipientNumber.setNumberChangedListener(this)
        mActivity?.run {
            recipientNumber.setCallbackForGetContact(permissionLauncher, this)
        }
        val title = recipientNumber.resources.getString(R.string.im3_mobile_number)
        recipientNumber.setTitle(title)
        recipientNumber.setTextFormaType(2)
        recipientNumber.showCustomError(true)
        recipientNumber.setShareViewModel(mSharedViewModel)
        hideSoftKeyboard()
        // A contact picked through ContactsViewModel overwrites the widget's number and name; the
        // widget then reports the new value through the listener methods.
        mContactsViewModel.getSelectedContact().observe(viewLifecycleOwner) {
            mBinding.rnMobileNumber.setParentNumber(it.phone, it.name)
        }
        mBinding.ivClose.setOnClickListener {
            logEvent(aEventName = "click_close")
            closeDialog()
        }
        // setPositiveButton disables submit, which overrides any enabling done above from the
        // arguments; onResume runs afterwards and applies the length and prefix check again.
        setPositiveButton()
        setNegetiveButton()
    }

    private fun setPositiveButton() {
        mBinding.btnSubmit.isEnabled = false
        mBinding.btnSubmit.setOnClickListener {
            logEvent(
                aEventName = "click_btn_primary",
                aNextState = "otp verification page",
                aLabel = mBinding.btnSubmit.text.toString()
            )
            // With no listener set, the dialog still closes and nothing receives the number.
            mSelectNumberCallback?.contactDetail(mobileNumber)
            closeDialog()
        }
    }

    private fun setNegetiveButton() {
        mBinding.btnCancel.setOnClickListener {
            logEvent(
                aEventName = "click_btn",
                aNextState = "",
                aLabel = mBinding.btnCancel.text.toString()
            )
            closeDialog()
        }
    }

    /**
     * Called by the widget for an accepted entry. For example, " 0812345678-X " is trimmed, cut at
     * the first "-" to "0812345678", and with 10 ≥ 9 characters and an accepted prefix the button
     * is enabled. A non-empty value shorter than minLength leaves the button as it was.
     */
    override fun onValidNumber(number: String, name: String?) {
        mobileNumber = number.trim().toString()
        if (mobileNumber.isEmpty()) {
            mBinding.cToastView.gone()
            mBinding.btnSubmit.isEnabled = false
        }
        mobileNumber = number.trim().toString()
        if (mobileNumber.contains("-")) {
            mobileNumber = mobileNumber.split("-")[0]
        }
        // The length check runs on the value after the "-" cut, so text after the dash does not
        // count toward minLength.
        if (mobileNumber.length >= minLength) {
            if (!AppUtils.isInvalidPrefix(
                    AppUtils.getDefaultNumberPrefix(),
                    mobileNumber.trim().toString()
                )
            ) {
                mBinding.btnSubmit.isEnabled = true
            }
        }
    }

    override fun onInvalidNumber() {
        mobileNumber = ""
        mBinding.btnSubmit.isEnabled = false
        mBinding.cToastView.gone()
    }

    /**
     * The warning toast stays visible only while the widget reports an invalid check; closing it
     * by hand logs "click_toast_warning" through onClosed.
     */
    override fun onValidNumberCheck(aIsValid: Boolean) {
        if (aIsValid) {
            mBinding.cToastView.gone()
        } else {
            mBinding.cToastView.visible()
        }
    }

    override fun onInputTouch() {
        logEvent(aEventName = "click_input_filled")
    }

    /**
     * When permission is granted, this dialog closes and the contact list page opens with
     * "showManageNumberPopup" set, so that page can show this popup again. A denial does nothing
     * here, and nothing happens if mActivity was never set.
     */
    override fun onContactPermissionCheck(isPermissionGranted: Boolean) {
        if (isPermissionGranted) {
            closeDialog()
            mActivity?.run {
                DeeplinkHandler.redirectToPage(
                    this,
                    "CONTACTLIST",
                    bundleOf("showManageNumberPopup" to true)
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mobileNumber.length >= minLength) {
            if (!AppUtils.isInvalidPrefix(
                    AppUtils.getDefaultNumberPrefix(),
                    mobileNumber.trim().toString()
                )
            ) {
                mBinding.btnSubmit.isEnabled = true
            }
        }
    }

    /**
     * Each event carries the fixed screen and title strings; the host must be a BaseActivity, or
     * the cast throws ClassCastException.
     */
    private fun logEvent(aEventName: String, aNextState: String = "", aLabel: String = "") {
        val eventObj = EventObject(
            "home_bottomDrawer_addNumber",
            "Add number",
            eventName = aEventName,
            properties = EventProperties(
                nextstate = aNextState,
                label = aLabel,
            ),
        )
        (requireActivity() as BaseActivity).logDialogEvent(eventObj, -1, null)
    }


    override fun onClosed() {
        logEvent(aEventName = "click_toast_warning")
    }

    /**
     * Uses the token of the focused view when there is one, otherwise the dialog's root window
     * token. Any exception thrown while hiding is swallowed, so a missing window or context does
     * not stop view setup.
     */
    private fun hideSoftKeyboard() {
        try {
            val inputManager = ContextCompat.getSystemService(
                requireContext(), InputMethodManager::class.java
            )
            val currentFocusedView = view?.findFocus()
            currentFocusedView?.let {
                inputManager?.hideSoftInputFromWindow(
                    it.windowToken, InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            } ?: inputManager?.hideSoftInputFromWindow(
                dialog?.window?.decorView?.rootView?.windowToken, 1
            )
        } catch (e: Exception) {

        }
    }

    /**
     * The arguments bundle should hold "requestId", "selectedName" and "selectedNumber"; if the
     * bundle is null, the fields keep their defaults and the widget receives no starting number.
     */
    companion object {
        /**
         *  Creates a new dialog with the given bundle as its arguments.
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): AddNumberDialog {
            return AddNumberDialog().apply {
                arguments = bundle
            }
        }
    }
}
