/*
 * Offers a two-option language choice in a bottom sheet and reports the user's decision through
 * IDialogCallbacks under the fixed code 11. The currently active language arrives as the
 * "selectedLang" argument, and it is matched against the radio buttons' tags. The confirm button
 * stays disabled until a different language is checked. Confirming sends the new tag to onOK, and
 * closing sends it to onCancel. Each interaction is logged as an EventObject through the hosting
 * BaseActivity.
 */
package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import com.selvifen.base.BaseActivity
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogChangeLanguageBinding

class ChangeLanguageDialog : BaseBottomDialog(), View.OnClickListener {

    var mCallbacks: IDialogCallbacks? = null
    var mObject: Any? = null
    private lateinit var mBinding: DialogChangeLanguageBinding
    /**
     * Tag of the language the user switched to; it stays null until a radio other than the current
     * language is checked.
     */
    private var radioSelectedLanguage: String? = null
    private var selectedLanguage: String? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dialogSettings()
        mBinding = DialogChangeLanguageBinding.inflate(inflater, container, false)
        // The confirm button starts disabled so the user cannot confirm before picking a different
        // language.
        mBinding.btnPositive.isEnabled = false
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            selectedLanguage = it.getString("selectedLang")
        }
        logEvent("popview", aLabel = mBinding.tvTitle.text.toString())
        // A null or unmatched "selectedLang" finds no tagged view, so the comparison fails and the
        // Indonesian option is pre-checked. Checking happens before the listener is attached, so
        // it neither logs nor enables the button.
        if (mBinding.rgLang.findViewWithTag<RadioButton>(selectedLanguage)?.id == R.id.rbEnglish) {
            mBinding.rbEnglish.isChecked = true
        } else {
            mBinding.rbIndo.isChecked = true
        }


        mBinding.ivClose.setOnClickListener {
            logEvent("click_close", "account page", "close")
            // Sends null when the user never picked a different language.
            mCallbacks?.onCancel(11, radioSelectedLanguage)
            closeDialog()
        }

        // Selecting the current language again disables the confirm button
        mBinding.rgLang.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == radioGroup.findViewWithTag<RadioButton>(selectedLanguage)?.id) {
                logEvent(
                    "click_radioDefault",
                    aLabel = mBinding.rgLang.findViewById<RadioButton>(checkedId)!!.tag.toString()
                )
                disableButton()
            } else {
                logEvent(
                    "click_radioActive",
                    aLabel = mBinding.rgLang.findViewById<RadioButton>(checkedId)!!.tag.toString()
                )
                radioSelectedLanguage =
                    mBinding.rgLang.findViewById<RadioButton>(checkedId)!!.tag.toString()
                enableButton()
            }
        }

        mBinding.btnPositive.run {
            setOnClickListener(this@ChangeLanguageDialog)
        }


    }

    private fun disableButton() {
        mBinding.btnPositive.isEnabled = false
    }

    private fun enableButton() {
        // Enables the button only while some radio is checked; checkedRadioButtonId is -1 when the
        // group has no selection.
        mBinding.btnPositive.isEnabled = mBinding.rgLang.checkedRadioButtonId != -1
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btnPositive -> {
                logEvent("click_btn_primary", aLabel = mBinding.btnPositive.text.toString())
                // Uses the same request code 11 as the close path, so the caller tells confirm
                // from cancel by which callback fires.
                mCallbacks?.onOK(11, radioSelectedLanguage)
                closeDialog()
            }
        }
    }

    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = ""
    ) {
        val event = EventObject(
            journeyName = "change language",
            eventName = aEventName,
            eventProperties = EventProperties(nextState = aNextState, label = aLabel)
        )
        (requireActivity() as BaseActivity).run {
            logDialogEvent(event)
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): ChangeLanguageDialog {
            val changeLanguageDialog = ChangeLanguageDialog()
            changeLanguageDialog.arguments = bundle
            return changeLanguageDialog
        }
    }

    override fun onStart() {
        super.onStart()
        // The bottom-sheet behavior lives on the container that wraps the inflated root. It is
        // expanded in full once the dialog starts.
        val bottomSheetBehavior = BottomSheetBehavior.from(requireView().parent as View)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}
