/*
 * A toast variant with a description line, an expiry row and an end-date block, but no animations,
 * close handling or action handling. It reads a subset of the CustomToastView attributes, inflates
 * the descriptions template, and can hide itself 5 s after construction or show(). setDescText and
 * setEndDate each hide the view the other fills, so whichever is called last decides which one is
 * visible. As in CustomToastView, the setters act through the stored binding and do nothing before
 * init has stored it.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.selvifen.controls.databinding.TemplateCustomToastDescriptionsBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils

class CustomToastViewDesc : LinearLayout {

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    private var mContext: Context? = null
    private var mLayoutBinding: TemplateCustomToastDescriptionsBinding? = null

    private var mOnClickListener: OnClickListener? = null

    private var mAutoHide = false
    private var mHideClose = false
    private val mHideHandler = Handler(Looper.getMainLooper())
    /**
     * One shared Runnable, so removeCallbacks cancels exactly the pending hide.
     */
    private val mHideRunnable = Runnable { hide() }

    fun init(context: Context, attrs: AttributeSet?) {

        mContext = context

        // Load attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToastView)
        // Shares CustomToastView's styleable, but reads only the message, colors, background,
        // hideClose and autoHide.
        val message = attributes.getString(R.styleable.CustomToastView_message)
        val messageColor = attributes.getColor(R.styleable.CustomToastView_messageColor, Color.WHITE)
        // -1 means no background attribute was given, so no tint is applied.
        val backgroundColor = attributes.getResourceId(R.styleable.CustomToastView_toastBackgroundColor, -1)
        mHideClose = attributes.getBoolean(R.styleable.CustomToastView_hideClose, false)
        mAutoHide  = attributes.getBoolean(R.styleable.CustomToastView_autoHide, false)

        attributes.recycle()

        // Inflate the layout
        val binding = TemplateCustomToastDescriptionsBinding.inflate(LayoutInflater.from(mContext), this, true)

        // Set background color if provided
        if (backgroundColor != -1) binding.root.background.setTint(ContextCompat.getColor(mContext!!, backgroundColor))

        // Set message
        binding.tvMessage.run {
            message?.let { text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Color.WHITE equals -1 as an Int, so a white or absent messageColor keeps the
            // layout's text color.
            if (messageColor != -1) setTextColor(messageColor)
        }

        // Stored last; setters called during inflation would find null.
        mLayoutBinding = binding

        // With the autoHide attribute set, the toast hides 5 s after construction even if show()
        // is never called.
        autoHide()
    }

    /**
     * Replaces the pending hide() with one 5000 ms later on the main thread, and only while
     * mAutoHide is true.
     */
    private fun autoHide() {
        // Hide the toast automatically after five seconds
        if (mAutoHide) {
            mHideHandler.removeCallbacks(mHideRunnable)
            mHideHandler.postDelayed(mHideRunnable, 5000L)
        }
    }

    /**
     * Clears the flag and drops a hide already posted, so neither show() nor a queued timer hides
     * the view afterwards.
     */
    fun disableAutoHide() {
        mAutoHide = false
        mHideHandler.removeCallbacks(mHideRunnable)
    }

    fun show() {
        // Shows at once without animation and restarts the 5 s countdown.
        this.visibility = VISIBLE
        autoHide()
    }

    fun hide() {
        // Leaves any posted auto-hide queued.
        this.visibility = GONE
    }


    fun setText(toastMsg : String?) {
        toastMsg?.let {
            SpannableUtils().apply {
                setBoldTextSpanStyle(mContext, mLayoutBinding?.tvMessage, toastMsg, "", -1)
            }
        }
    }

    /**
     * A null description leaves everything unchanged; otherwise it sets the text and hides the
     * end-date block.
     */
    fun setDescText(toastDesc : String?) {
        toastDesc?.let {
            mLayoutBinding?.tvToastDesc?.setText(toastDesc)
            mLayoutBinding?.clEndDate?.visibility = View.GONE
        }
    }

    fun setExpireTime(expireTime : String?) {
        // The row is shown even for null, and TextView.setText(null) leaves it empty.
        mLayoutBinding?.llTimeLimit?.visibility = View.VISIBLE
        mLayoutBinding?.tvExpired?.setText(expireTime)
    }
    /**
     * The reverse of setDescText: shows the end-date block with the package name and hides the
     * description.
     */
    fun setEndDate(endDate : String?, packageName : String) {
        mLayoutBinding?.clEndDate?.visibility = View.VISIBLE
        mLayoutBinding?.tvEndDate?.setText(endDate)
        mLayoutBinding?.tvToastDesc?.visibility = View.GONE

        mLayoutBinding?.tvPackageName?.setText(packageName)
    }

    /**
     * An Int of -1 falls back to ic_toast_warning; other ids are used directly, and a String is
     * loaded through AppImageUtils.
     */
    fun setIcon(aDrawableId: Any) {
        if (aDrawableId is Int) {
            mLayoutBinding?.ivToastIcon?.let {
                it.setImageResource(if(aDrawableId == -1) R.drawable.ic_toast_warning
                                    else
                                        aDrawableId
                )
            }
        } else if(aDrawableId is String) {

            AppImageUtils().loadImageResource(
                aContext = mContext,
                aImageView = mLayoutBinding?.ivToastIcon as AppCompatImageView,
                aURL = aDrawableId, aListener = null)
        }
    }

    // Function to update the background color dynamically
    fun setBGColorId(aColorId: Int) {
        // Resolves the color resource and tints the current background drawable.
        mContext?.let { context ->
            mLayoutBinding?.root?.background?.setTint(ContextCompat.getColor(context, aColorId))
        }
    }

    // Function to set text color dynamically
    fun setMessageColorId(aColorId: Int) {
        mContext?.let { context ->
            mLayoutBinding?.tvMessage?.setTextColor(ContextCompat.getColor(context, aColorId))
        }
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }
}
