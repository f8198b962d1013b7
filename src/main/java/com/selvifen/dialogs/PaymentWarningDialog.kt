/*
 * Shows a payment-channel warning from the PaymentWarningObject in the arguments and reports the
 * choice to the IDialogCallbacks listener. The request id comes from the object rather than a
 * setter. The same object goes back with the request id in every callback, so the caller can tell
 * which warning was answered. If the argument is missing, the method returns before any button
 * listener is set.
 */
package com.selvifen.dialogs

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.selvifen.dialogs.model.PaymentWarningObject
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.DialogPaymentWarningBinding

/**
 * Bottom sheet warning about a payment channel, built from a PaymentWarningObject in the arguments
 * under "dialogObject": the channel icon, name and number, and the warning text. Positive sends
 * onOK and negative or close onCancel, with the request id and the warning object.
 */
class PaymentWarningDialog : BaseBottomDialog() {

    private lateinit var mBinding: DialogPaymentWarningBinding
    private var mCallbacks: IDialogCallbacks? = null

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = DialogPaymentWarningBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val warning: PaymentWarningObject = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("dialogObject", PaymentWarningObject::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("dialogObject")
        }) ?: return
        // Read once here, and captured by the three click listeners below.
        val requestId = warning.aRequestId

        // A blank icon string skips loading, so the image view keeps its layout default.
        if (warning.aChannelIcon.isNotBlank()) {
            AppImageUtils().loadImageResource(requireContext(), mBinding.ivChannel, warning.aChannelIcon, null)
        }
        mBinding.tvChannelName.text = warning.aChannelName
        mBinding.tvNumber.text = warning.aMSISDN
        // A blank number hides its row instead of showing an empty line.
        mBinding.tvNumber.visibility = if (warning.aMSISDN.isBlank()) View.GONE else View.VISIBLE
        mBinding.tvMessage.text = warning.aWarning

        mBinding.ivClose.setOnClickListener {
            // Close and negative send the same onCancel, so the caller cannot tell them apart.
            mCallbacks?.onCancel(requestId, warning)
            closeDialog()
        }
        mBinding.btnNegative.setOnClickListener {
            mCallbacks?.onCancel(requestId, warning)
            closeDialog()
        }
        mBinding.btnPositive.setOnClickListener {
            // The listener is called before the sheet closes, and a null listener just closes it.
            mCallbacks?.onOK(requestId, warning)
            closeDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): PaymentWarningDialog {
            val fragment = PaymentWarningDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
