/*
 * Reads a PINPUKDialogObject from the arguments and copies its icon, title, message, code and
 * optional button text into the layout. Both close controls are wired before the object is read,
 * so the sheet can still be dismissed when the object is missing. In that case the texts stay as
 * the layout defines them.
 */
package com.selvifen.dialogs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.selvifen.dialogs.model.PINPUKDialogObject
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPinPukBinding

/**
 * Bottom sheet showing the SIM PIN or PUK code from a PINPUKDialogObject in the arguments under
 * "dialogObject". The copy button puts the code on the clipboard; the positive button and the close
 * icon close the sheet.
 */
class PINPUKDialog : BaseBottomDialog() {

    private lateinit var mBinding: DialogPinPukBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogPinPukBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon and the positive button only dismiss the sheet; no result goes back to a
        // caller.
        mBinding.ivClose.setOnClickListener { closeDialog() }
        mBinding.btnPositive.setOnClickListener { closeDialog() }
        val dialogObject: PINPUKDialogObject = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", PINPUKDialogObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }) ?: return

        // An Int of -1 hides the icon, any other Int is a drawable id, and a String goes to
        // AppImageUtils. Any other type leaves the icon as the layout has it.
        when (val image = dialogObject.aImage) {
            is Int -> if (image == -1) mBinding.ivIcon.visibility = View.GONE else mBinding.ivIcon.setImageResource(image)
            is String -> AppImageUtils().loadImageResource(requireContext(), mBinding.ivIcon as AppCompatImageView, image, null)
        }
        mBinding.tvTitle.text = dialogObject.aTitle
        mBinding.tvMessage.text = dialogObject.aMessage
        mBinding.tvCode.text = dialogObject.aCode
        // Without aPositiveButton the button keeps its layout text.
        dialogObject.aPositiveButton?.let { mBinding.btnPositive.text = it.aText }
        mBinding.tvCopy.setOnClickListener {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is labelled with the title and holds only the code.
            clipboard.setPrimaryClip(ClipData.newPlainText(dialogObject.aTitle, dialogObject.aCode))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PINPUKDialog {
            val fragment = PINPUKDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
