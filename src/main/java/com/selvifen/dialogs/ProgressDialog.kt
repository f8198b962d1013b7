/*
 * Wraps a plain Dialog so the title and message can be set at any time, before or after the view
 * exists. The setters store the text, and bindTexts copies it into the binding once onCreate has
 * built it. show skips finishing or destroyed activities, and both show and dismiss log exceptions
 * to TraceUtils instead of throwing.
 */
package com.selvifen.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.selvifen.dialogs.databinding.DialogProgressBinding
import com.selvifen.utils.TraceUtils

/**
 * Blocking progress popup shown while a request or a payment runs: an animation with an optional
 * title and message. Not cancelable unless [setCancelable] says so.
 */
class ProgressDialog(aContext: Context) : Dialog(aContext) {

    /**
     * Null until onCreate, so setters called earlier only store their text.
     */
    private var mBinding: DialogProgressBinding? = null
    private var mTitle: String? = null
    private var mMessage: String? = null

    init {
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        val binding = DialogProgressBinding.inflate(layoutInflater)
        mBinding = binding
        setContentView(binding.root)
        // The transparent window lets only the layout's own shapes show, and the window spans the
        // full width.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        bindTexts()
    }

    /** Title above the message; hidden when null or empty. */
    fun setDialogTitle(aTitle: String?) {
        mTitle = aTitle
        bindTexts()
    }

    /**
     * Hidden when null or empty, like the title.
     */
    fun setMessage(aMessage: String?) {
        mMessage = aMessage
        bindTexts()
    }

    private fun bindTexts() {
        mBinding?.let {
            it.tvTitle.text = mTitle
            // Null and empty are both treated as no text and hide the view.
            it.tvTitle.visibility = if (mTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            it.tvMessage.text = mMessage
            it.tvMessage.visibility = if (mMessage.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /** Shows the popup unless its activity is already finishing. */
    override fun show() {
        // If the context is not an Activity, the finishing check is skipped and the popup is just
        // shown.
        val activity = context as? Activity
        if (activity != null && (activity.isFinishing || activity.isDestroyed)) return
        try {
            super.show()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    override fun dismiss() {
        try {
            // Dismissing a popup that is not showing is a no-op.
            if (isShowing) super.dismiss()
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }
}
