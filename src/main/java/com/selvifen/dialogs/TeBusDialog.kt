package com.selvifen.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selvifen.dialogs.callbacks.IDialogCallbacks
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.TebusBottomsheetDialogBinding

/**
 * Bottom sheet offering a Tebus promo. The promo (setObject) and the page that opened it
 * (setIsFrom) come through setters. "Play now" sends onOK and "later" or close onCancel, with the
 * page id as the request id and the promo as the object; the sheet closes either way.
 */
class TeBusDialog : BaseBottomDialog() {

    private lateinit var mBinding: TebusBottomsheetDialogBinding
    private var mCallbacks: IDialogCallbacks? = null
    private var mObject: Any? = null
    private var mIsFrom = -1

    fun setIDialogListener(aCallbacks: IDialogCallbacks?) {
        mCallbacks = aCallbacks
    }

    fun setObject(aObject: Any) {
        mObject = aObject
    }

    fun setIsFrom(aIsFrom: Int) {
        mIsFrom = aIsFrom
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialogSettings()
        mBinding = TebusBottomsheetDialogBinding.inflate(inflater, container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.imClose.setOnClickListener {
            mCallbacks?.onCancel(mIsFrom, mObject)
            closeDialog()
        }
        mBinding.btnLater.setOnClickListener {
            mCallbacks?.onCancel(mIsFrom, mObject)
            closeDialog()
        }
        mBinding.btnPlayNow.setOnClickListener {
            mCallbacks?.onOK(mIsFrom, mObject)
            closeDialog()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(bundle: Bundle?): TeBusDialog {
            val fragment = TeBusDialog()
            fragment.arguments = bundle
            return fragment
        }
    }
}
