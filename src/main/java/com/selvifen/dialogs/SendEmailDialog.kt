/*
 * Shows a bottom sheet that asks for an email address and returns the trimmed entry to the
 * registered callbacks when the confirm button is tapped. Each text change reruns the check in
 * enableButton, which enables the confirm button and hides the error line only for a valid
 * address, and otherwise shows the format error and disables the button. The request id reaches
 * the callback, but the typed email is passed in place of the stored object. The view being shown,
 * focus on the field and the confirm tap are reported through the hosting activity, which must be
 * a BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogSendEmailBinding

class SendEmailDialog : BaseBottomDialog() {
    private var mCallbacks: IDialogCallbacks? = null

    /**
     * Data object property
     * Store any kind of object
     */
    private var mObject: Any? = null

    /**
     * Request id property
     */
    private var mRequestId = -1

    /**
     * Inflated in onCreateView, before onViewCreated attaches the listeners, so it is valid from
     * then on.
     */
    lateinit var mBinding: DialogSendEmailBinding

    companion object {
        @JvmStatic
        fun newInstance(): SendEmailDialog {
            return SendEmailDialog()
        }
    }

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setRequestId(aRequestId: Int) {
        mRequestId = aRequestId
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's root carries the BottomSheetBehavior; expanding it shows
        // the whole form at once.
        val dialog = requireView().parent as View
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogSendEmailBinding.inflate(inflater, container, false)
        // Logged during inflation, so the view event fires once for each view creation, before any
        // listener is attached.
        logEvent("Popupview")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passing false hides the close icon and attaches no listener to it, so the confirm button
        // is the only control inside the sheet that closes it.
        setCloseIcon(false)

        mBinding.etEmail.tvTitle.text = resources.getText(R.string.emailaddress)
        mBinding.etEmail.editText.hint = resources.getText(R.string.youremail)
        mBinding.etEmail.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Validation runs only after an edit, so before the first keystroke the button
                // keeps the enabled state set by the layout.
                enableButton()
            }

        })
        mBinding.etEmail.editText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                logEvent("click_input_field", "", "Input label")
            }
        }

        mBinding.btnPositive.setOnClickListener {
            logEvent("click_btn_primary", "Kios registration success page", mBinding.btnPositive.text.toString(), 2)
            mCallbacks?.onOK(mRequestId, mBinding.etEmail.editText.text.toString().trim())
            closeDialog()
        }
    }

    private fun enableButton() {
        // Checking the trimmed text means a valid address with leading or trailing spaces still
        // enables the button.
        if (AppUtils.isValidEmail(mBinding.etEmail.editText.text.toString().trim())) {
            mBinding.btnPositive.isEnabled = true
            mBinding.etEmail.tvError.visibility = View.GONE
        } else {
            mBinding.etEmail.tvError.text = resources.getString(R.string.invalidemailformat)
            mBinding.etEmail.tvError.visibility = View.VISIBLE
            mBinding.btnPositive.isEnabled = false
        }
    }

    /**
     * With true, this would attach the close tap and show the icon, but the only call passes
     * false.
     */
    private fun setCloseIcon(isRequired: Boolean) {
        mBinding.ivClose.visibility = when (isRequired) {
            true -> {
                mBinding.ivClose.setOnClickListener {
                    logEvent("click_close", "Kios registration success page", "Close")
                    closeDialog()
                }
                View.VISIBLE
            }
            false -> {
                View.GONE
            }
        }
    }

    private fun logEvent(
            aEventName: String,
            aNextState: String = "",
            aLabel: String = "",
            aType: Int = -1
    ) {
        // Uses fixed screen and action names with the given event name, next state and label;
        // aType stays -1 unless a caller passes one, as the confirm button does with 2.
        val eventData = EventObject("Kios myim3 registration success page", "Bottom drawer up", eventName = aEventName, eventProperties = EventProperties(nextState = aNextState, label = aLabel))
        (requireActivity() as BaseActivity).logDialogEvent(eventData, aType, null)
    }
}
