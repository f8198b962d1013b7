/*
 * A LinearLayout that inflates a toast template and styles it from XML attributes: message,
 * colors, icon, close button, action text and auto-hide. After construction, setters restyle it at
 * runtime. show() and hide() play fade animations and toggle visibility. A main-looper Handler
 * holds at most one pending hide(), replaced on every autoHide() call. Taps on the close icon and
 * the action text both reach this view's onClick, which hides the toast and then calls the
 * registered listener.
 */
package com.selvifen.controls

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.selvifen.controls.databinding.TemplateCustomToastBinding
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.SpannableUtils

/**
 * One onClick here serves both the close icon and the action text and tells them apart by view id.
 */
class CustomToastView : LinearLayout, View.OnClickListener {

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * Set once in init; the color and size setters do nothing while it is null.
     */
    private var mContext: Context? = null
    private var mLayoutBinding: TemplateCustomToastBinding? = null

    /**
     * Loaded once in init and replayed on every show() and hide().
     */
    private var fadeIn: Animation? = null
    private var fadeOut: Animation? = null

    private var mOnClickListener: OnClickListener? = null
    private var mOnToastClosed: OnToastClosed? = null
    private var mAutoHide = false
    private var mHideClose = false
    /**
     * Bound to the main looper, so the delayed hide() runs on the UI thread whichever thread
     * posted it.
     */
    private val mHideHandler = Handler(Looper.getMainLooper())
    /**
     * One shared instance, so removeCallbacks can find and cancel the earlier posting.
     */
    private val mHideRunnable = Runnable { hide() }

    /**
     * Private and never reassigned in this class, so a tap on the action always hides the toast
     * before the listener runs.
     */
    private var mHideAfterActionClick = true

    fun init(context: Context, attrs: AttributeSet?) {

        mContext = context

        fadeIn  = AnimationUtils.loadAnimation(mContext, R.anim.toast_fadein)
        fadeOut = AnimationUtils.loadAnimation(mContext, R.anim.toast_fadeout)

        // Load attributes
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.CustomToastView)
        // Defaults when an attribute is absent: white message, no action, black action text, the
        // ic_toast_warning icon, and -1 for the background, meaning leave it untinted.
        val message = attributes.getString(R.styleable.CustomToastView_message)
        val messageColor = attributes.getColor(R.styleable.CustomToastView_messageColor, Color.WHITE)
        val action = attributes.getBoolean(R.styleable.CustomToastView_enableAction, false)
        val actionText = attributes.getString(R.styleable.CustomToastView_actionText)
        val actionColor = attributes.getColor(R.styleable.CustomToastView_actionColor, ContextCompat.getColor(context, R.color.black))
        val icon = attributes.getResourceId(R.styleable.CustomToastView_icon, R.drawable.ic_toast_warning)
        val backgroundColor = attributes.getResourceId(R.styleable.CustomToastView_toastBackgroundColor, -1)
        mHideClose = attributes.getBoolean(R.styleable.CustomToastView_hideClose, false)
        mAutoHide  = attributes.getBoolean(R.styleable.CustomToastView_autoHide, false)

        // Every value is read before recycle(); the TypedArray must not be used after this.
        attributes.recycle()

        // Inflate the layout
        val binding = TemplateCustomToastBinding.inflate(LayoutInflater.from(mContext), this, true)

        // Set background color if provided
        if (backgroundColor != -1) binding.root.background.setTint(ContextCompat.getColor(mContext!!, backgroundColor))

        // Set icon and message
        binding.ivToastIcon.setImageResource(icon)
        // The message is parsed as HTML in legacy mode; a null message keeps the layout's own
        // text.
        binding.tvMessage.run {
            message?.let { text = HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY) }
            // Color.WHITE is -1 as an Int, so both an absent and an explicitly white messageColor
            // skip this call and keep the layout's color.
            if (messageColor != -1) setTextColor(messageColor)
        }

        // When hideClose is set, the close icon gets no listener; showClose() attaches it later.
        if (!mHideClose) binding.ivClose.apply {
            visibility = View.VISIBLE
            setOnClickListener(this@CustomToastView)
        } else if (mHideClose) binding.ivClose.visibility = View.GONE

        // Configure action button
        if (action) setAction(actionText, binding, actionColor) else if (!action) binding.tvAction.visibility = View.GONE

        // Stored only after setup, so setters called earlier find null and do nothing.
        mLayoutBinding = binding

        // With autoHide set, the 5 s timer starts at construction, before any show() call.
        autoHide()
    }

    /**
     * aActionTextColorResId receives the resolved color int from getColor and is applied as a
     * color, not looked up as a resource.
     */
    private fun setAction(aActionText: String?, aBinding: TemplateCustomToastBinding, aActionTextColorResId: Int) {
        aBinding.tvAction.apply {
            setOnClickListener(this@CustomToastView)
            setTextColor(aActionTextColorResId)
            text = aActionText
            visibility = View.VISIBLE
        }
    }

    /**
     * Every call replaces the pending hide() with one 5000 ms later on the main thread.
     */
    fun autoHide() {
        // Hide the toast automatically after five seconds
        if (mAutoHide) {
            mHideHandler.removeCallbacks(mHideRunnable)
            mHideHandler.postDelayed(mHideRunnable, 5000L)
        }
    }

    /**
     * This stops later autoHide() calls and drops a hide that is already posted.
     */
    fun disableAutoHide() {
        mAutoHide = false
        mHideHandler.removeCallbacks(mHideRunnable)
    }

    /**
     * Only sets the flag; nothing is scheduled until the next autoHide() or show().
     */
    fun enableAutoHide() {
        mAutoHide = true
    }

    fun show() {
        this.startAnimation(fadeIn)
        this.visibility = VISIBLE
        // Each show() restarts the 5 s countdown from now.
        autoHide()
    }

    fun hide() {
        // Any posted auto-hide stays queued; only autoHide() or disableAutoHide() remove it.
        this.startAnimation(fadeOut)
        this.visibility = GONE
    }

    // Function to update the message text
    fun setText(toastMsg : String?) {
        toastMsg?.let {
            SpannableUtils().apply {
                setBoldTextSpanStyle(mContext, mLayoutBinding?.tvMessage, toastMsg, "", -1)
            }
        }
    }

    // Function to get the message text
    fun getText(): String {
        // Returns plain text without spans or markup, and "" when the binding or its text is null.
        return mLayoutBinding?.tvMessage?.text?.toString().orEmpty()
    }

    // Function to update the icon
    fun setIcon(@DrawableRes aDrawableId: Int) {
        mLayoutBinding?.ivToastIcon?.let {
            it.setImageResource(aDrawableId)
        }
    }

    /**
     * An Int is used as a drawable resource id and a String goes to AppImageUtils; any other type
     * is ignored.
     */
    fun setIconRes(aImage: Any) {
        if (aImage is Int) {
            mLayoutBinding?.ivToastIcon?.let {
                it.setImageResource(aImage)
            }
        } else if(aImage is String) {
            mLayoutBinding?.ivToastIcon?.let {
                AppImageUtils().loadImageResource(context, it as AppCompatImageView, aImage, null)
            }
        }
    }

    // Function to update the background color dynamically
    fun setBGColorId(aColorId: Int) {
        mContext?.let { context ->
            mLayoutBinding?.root?.background?.setTint(ContextCompat.getColor(context, aColorId))
        }
    }

    // Function to update the background color dynamically
    fun setBGColorId(aColorId: String) {
        // mContext only gates the call here; Color.parseColor accepts forms such as "#FF0000" and
        // throws IllegalArgumentException on an unknown string.
        mContext?.let { context ->
            mLayoutBinding?.root?.background?.setTint(Color.parseColor(aColorId))
        }
    }

    // Function to update the background resource
    fun setBGResource(aDrawableId: Int) {
        // The new drawable carries none of the tint set earlier by setBGColorId.
        mLayoutBinding?.root?.setBackgroundResource(aDrawableId)
    }

    // Function to set text color dynamically
    fun setMessageColorId(aColorId: Int) {
        mContext?.let { context ->
            mLayoutBinding?.tvMessage?.setTextColor(ContextCompat.getColor(context, aColorId))
        }
    }

    fun hideClose() {
        // Only the visibility changes; the click listener and mHideClose stay as they were.
        mLayoutBinding?.ivClose?.visibility = View.GONE
    }

    fun showClose() {
        mLayoutBinding?.ivClose?.let {
            it.visibility =  View.VISIBLE
            it.setOnClickListener(this)
        }
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    fun setOnToastClosedListener(l: OnToastClosed) {
        mOnToastClosed = l
    }

    /**
     * Close hides and then calls onClosed; action hides and then passes this toast view, not the
     * tapped text, to the listener.
     */
    override fun onClick(v: View) {
        when(v.id) {
            R.id.ivClose -> {
                hide()
                mOnToastClosed?.onClosed()
            }
            R.id.tvAction -> {
                if (mHideAfterActionClick) hide()
                mOnClickListener?.onClick(this)
            }
        }
    }

    fun setTextSize(size : Int) {
        mContext?.let { _ ->
            mLayoutBinding?.tvMessage?.textSize = size.toFloat()
        }
    }

    /**
     * Fired only by a tap on the close icon, not by auto-hide or a direct hide() call.
     */
    interface OnToastClosed { fun onClosed() }

}
