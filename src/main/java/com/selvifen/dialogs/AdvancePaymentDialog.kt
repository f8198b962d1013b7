/*
 * Builds an advance-payment bottom sheet in onViewCreated from a CommonDialogObject in the
 * arguments, hiding each text, icon or button the object leaves out. The button taps report the
 * value passed to setObject, not the dialog object. For that reason setObject and
 * setIDialogListener must both be called before the sheet is tapped. When shown, the terms
 * checkbox gates the positive button through its change listener.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.CommonDialogObject
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogAdvancePaymentBinding

/**
 * Bottom sheet for advance payment, built from a CommonDialogObject in the arguments under
 * "dialogObject". When the object carries terms and conditions, the positive button is enabled only
 * while the terms box is ticked. Positive sends onOK and negative onCancel, with the request id and
 * the object given through setObject; the sheet closes either way.
 */
class AdvancePaymentDialog : BaseBottomDialog() {

    private lateinit var mBinding: DialogAdvancePaymentBinding
    private var mCallbacks: IDialogCallbacks? = null
    /**
     * Payload handed to both callbacks. It stays null if setObject is never called.
     */
    private var mObject: Any? = null
    private var mDialogObject: CommonDialogObject? = null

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

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogAdvancePaymentBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The typed getParcelable is used from API 33, and the deprecated one below it. A missing
        // object returns before any view is set up.
        mDialogObject = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", CommonDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }
        val dialogObject = mDialogObject ?: return
        val requestId = dialogObject.aRequestId

        // isCloseRequired only controls whether the icon is visible. aCloseAction decides whether
        // a close tap also reports onCancel or just closes the sheet.
        mBinding.ivClose.visibility = if (dialogObject.isCloseRequired) View.VISIBLE else View.GONE
        mBinding.ivClose.setOnClickListener {
            if (dialogObject.aCloseAction) mCallbacks?.onCancel(requestId, mObject)
            closeDialog()
        }
        setImage(dialogObject.aImage)
        setText(mBinding.tvTitle, dialogObject.aTitle)
        setText(mBinding.tvMessage, dialogObject.aMessage)
        setText(mBinding.tvMessageTwo, dialogObject.aMessageTwo)

        val terms = dialogObject.aTermsConditions
        // Blank or missing terms hide both the checkbox and its text. In that case the positive
        // button keeps the enabled state from the layout.
        if (terms.isNullOrBlank()) {
            mBinding.cbTermsAndConditions.visibility = View.GONE
            mBinding.tvTermsAndConditionText.visibility = View.GONE
        } else {
            mBinding.tvTermsAndConditionText.text = terms
            // The button starts from the box's current state, so an unticked box disables it until
            // it is ticked. Unticking disables it again.
            mBinding.btnPositive.isEnabled = mBinding.cbTermsAndConditions.isChecked
            mBinding.cbTermsAndConditions.setOnCheckedChangeListener { _, isChecked ->
                mBinding.btnPositive.isEnabled = isChecked
            }
        }

        // Visibility is set on both branches, but the enabled state from the terms block is left
        // untouched. A visible positive button can therefore still be disabled.
        dialogObject.aPositiveButton?.let { button ->
            mBinding.btnPositive.visibility = View.VISIBLE
            mBinding.btnPositive.text = button.aText
            mBinding.btnPositive.setOnClickListener {
                mCallbacks?.onOK(requestId, mObject)
                closeDialog()
            }
        } ?: run { mBinding.btnPositive.visibility = View.GONE }

        dialogObject.aNegativeButton?.let { button ->
            mBinding.btnNegative.visibility = View.VISIBLE
            mBinding.btnNegative.text = button.aText
            mBinding.btnNegative.setOnClickListener {
                mCallbacks?.onCancel(requestId, mObject)
                closeDialog()
            }
        } ?: run { mBinding.btnNegative.visibility = View.GONE }
    }

    /**
     * An Int is a drawable id (-1 hides the icon) and a String an image URL.
     */
    private fun setImage(aImage: Any) {
        // Any type other than Int or String leaves the icon as inflated.
        when (aImage) {
            is Int -> if (aImage == -1) mBinding.ivIcon.visibility = View.GONE else mBinding.ivIcon.setImageResource(aImage)
            is String -> AppImageUtils().loadImageResource(requireContext(), mBinding.ivIcon as AppCompatImageView, aImage, null)
        }
    }

    /**
     * Null, empty or whitespace-only text hides the view. Anything else shows it with that text.
     */
    private fun setText(aView: android.widget.TextView, aText: String?) {
        if (aText.isNullOrBlank()) {
            aView.visibility = View.GONE
        } else {
            aView.visibility = View.VISIBLE
            aView.text = aText
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): AdvancePaymentDialog {
            val fragment = AdvancePaymentDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
