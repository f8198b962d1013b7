/*
 * Builds a bottom sheet entirely from one parcelable AccountDialogObject, which onViewCreated
 * reads back from the fragment arguments. The object decides which texts, icon, profile block and
 * buttons are shown. A button is wired only when the object defines it. Each tap goes to the
 * listener from setIDialogListener and then closes the sheet, so the listener must be set before
 * the user can tap.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.selvifen.datamodels.AccountDialogObject
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.AccountBindingDialogBinding

/**
 * Bottom sheet asking to bind an account, built from an AccountDialogObject in the arguments under
 * "dialogObject". Positive sends onOK and negative or close onCancel, with the request id and the
 * dialog object; the sheet closes either way.
 */
class AccountBindingDialog : BaseBottomDialog() {

    private lateinit var mBinding: AccountBindingDialogBinding
    private var mCallbacks: IDialogCallbacks? = null

    /**
     * Kept in a plain field, not in the arguments, so it is not restored if the fragment is
     * recreated. Null makes every tap only close the sheet.
     */
    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = AccountBindingDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // From API 33 the typed getParcelable is used, and below it the deprecated untyped one.
        // With no object under the key the method returns here, and the inflated layout is left
        // without click handlers.
        val dialogObject: AccountDialogObject = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", AccountDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }) ?: return
        val requestId = dialogObject.aRequestId

        // An Int of -1 hides the icon, and any other Int is used as a drawable resource id. A
        // String is loaded through AppImageUtils. Any other type leaves the icon as inflated.
        when (val image = dialogObject.aImage) {
            is Int -> if (image == -1) mBinding.ivIcon.visibility = View.GONE else mBinding.ivIcon.setImageResource(image)
            is String -> AppImageUtils().loadImageResource(requireContext(), mBinding.ivIcon as AppCompatImageView, image, null)
        }
        setText(mBinding.tvTitle, dialogObject.aTitle)
        setText(mBinding.tvMessage, dialogObject.aMessage)
        // The gravity is set even when the message is blank and its view hidden.
        mBinding.tvMessage.gravity = dialogObject.aMessageGravity
        setText(mBinding.tvMessageTwo, dialogObject.aMessageTwo)
        // The profile block is shown only when a social profile is given.
        mBinding.clProfileInfo.visibility = if (dialogObject.aSocialProfileObject != null) View.VISIBLE else View.GONE

        mBinding.ivClose.setOnClickListener {
            mCallbacks?.onCancel(requestId, dialogObject)
            closeDialog()
        }
        // With no positive button in the object, the view is hidden and no listener is set. The
        // negative button below follows the same rule.
        dialogObject.aPositiveButton?.let { button ->
            mBinding.btnPositive.text = button.aText
            mBinding.btnPositive.setOnClickListener {
                mCallbacks?.onOK(requestId, dialogObject)
                closeDialog()
            }
        } ?: run { mBinding.btnPositive.visibility = View.GONE }
        dialogObject.aNegativeButton?.let { button ->
            mBinding.btnNegative.text = button.aText
            mBinding.btnNegative.setOnClickListener {
                mCallbacks?.onCancel(requestId, dialogObject)
                closeDialog()
            }
        } ?: run { mBinding.btnNegative.visibility = View.GONE }
    }

    /**
     * Null, empty or whitespace-only text hides the view. For example "  " hides it, while "Bind"
     * shows it with that text. Visibility is set both ways, so the layout's own setting never
     * survives.
     */
    private fun setText(aView: TextView, aText: String?) {
        if (aText.isNullOrBlank()) {
            aView.visibility = View.GONE
        } else {
            aView.visibility = View.VISIBLE
            aView.text = aText
        }
    }

    companion object {
        /**
         * The bundle becomes the arguments as given. onViewCreated reads the AccountDialogObject
         * from it under "dialogObject".
         */
        @JvmStatic
        fun newInstance(bundle: Bundle?): AccountBindingDialog {
            val fragment = AccountBindingDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
