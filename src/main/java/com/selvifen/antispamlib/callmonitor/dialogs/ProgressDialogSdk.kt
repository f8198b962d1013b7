/*
 * Non-cancelable bottom-sheet progress dialog with an optional title and a message. Both setters
 * must be called before the dialog is first shown, because their values are read only in onCreate.
 */
package com.selvifen.antispamlib.callmonitor.dialogs

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.Window
import android.view.WindowManager
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.databinding.DialogProgressSdkBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

class ProgressDialogSdk(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialogThemeTransSdk) {

    private lateinit var mBinding: DialogProgressSdkBinding
    private var mMsg: String? = null
    private var mTitle: String? = null

    fun setDialogTitle(aTitle: String?) {
        mTitle = aTitle
    }

    fun setMessage(aMsg: String) {
        mMsg = aMsg
    }

    override fun onCreate(aSavedInstanceState: Bundle?) {
        super.onCreate(aSavedInstanceState)

        // Window settings run before setContentView because requestFeature must be called before
        // content is added.
        dialogSettings()
        mBinding = DialogProgressSdkBinding.inflate(layoutInflater)
        mBinding.tvMessage.text = mMsg
        // With no title set, the layout's own title text stays.
        mTitle?.let {
            mBinding.tvTitle.text = it
        }
        setContentView(mBinding.root)

    }

    private fun dialogSettings() {
        this.window?.apply {

            requestFeature(Window.FEATURE_NO_TITLE)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.windowAnimations = R.style.DialogAnimationSdk
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)

        }
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        // Returning true for the back key consumes it, so together with setCancelable(false) the
        // dialog closes only through dismiss.
        setOnKeyListener(DialogInterface.OnKeyListener { _, i, _ -> i == KeyEvent.KEYCODE_BACK })

    }

}
