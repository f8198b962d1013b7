/*
 * Shows a toast-like banner that holds an icon, an HTML message, an optional title and a tinted
 * background, set up from XML attributes in init() and later through setters. Visibility is driven
 * by show() and hide(). When auto-hide is on, a main-looper Handler calls hide() five seconds
 * after the latest show() or autoHide(). A click reaching onClick() from a view with id ivClose
 * hides the banner and then notifies the OnToastClosed listener.
 */
package com.selvifen.antispamlib.callmonitor.controls

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.utils.SpannableUtilsSdk
import com.selvifen.antispamlib.databinding.TemplateCustomToastSdkBinding

class CustomToastView : LinearLayout, View.OnClickListener {

    private var mContext: Context? = null
    private var mAutoHide: Boolean = false
    /**
     * Bound to the main looper, so the delayed hide() always runs on the UI thread.
     */
    private val mHideHandler = Handler(Looper.getMainLooper())
    /**
     * Kept as a single instance so removeCallbacks() can cancel exactly the runnable that
     * postDelayed() queued.
     */
    private val mHideRunnable = Runnable { hide() }
    private var mHideClose: Boolean = false
    private var mOnClickListener: View.OnClickListener? = null
    private var mLayoutBinding: TemplateCustomToastSdkBinding? = null
    private var mOnToastClosed: OnToastClosed? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        // When attrs is null, as from the one-argument constructor, every lookup below returns its
        // default: the tick icon, no message and auto-hide off.
        val arr =
            context.obtainStyledAttributes(attrs, R.styleable.CustomToastViewSDK)
        val message: String? = arr.getString(R.styleable.CustomToastViewSDK_message_as)
        val textColor: Int = arr.getColor(R.styleable.CustomToastViewSDK_messageColor_as, -1)
        // hasValue() tells an unset color apart from a real color that happens to equal the
        // default passed to getColor().
        val hasTextColor = arr.hasValue(R.styleable.CustomToastViewSDK_messageColor_as)
        val icon: Int = arr.getResourceId(R.styleable.CustomToastViewSDK_icon_as, R.drawable.ic_tick)
        val toastBackgroundColor: Int =
            arr.getResourceId(R.styleable.CustomToastViewSDK_toastBackgroundColor_as, -1)
        mHideClose = arr.getBoolean(R.styleable.CustomToastViewSDK_hideClose_as, false)
        mAutoHide = arr.getBoolean(R.styleable.CustomToastViewSDK_autoHide_as, false)
        // Every attribute is read before recycle(), because the TypedArray must not be used after
        // it.
        arr.recycle()
        mLayoutBinding = TemplateCustomToastSdkBinding.inflate(LayoutInflater.from(context), this, true)
        if (toastBackgroundColor != -1 && mContext != null) {
            // Tints the root's existing background drawable; if the root has no background,
            // nothing changes.
            mLayoutBinding?.root?.background?.setTint(
                ContextCompat.getColor(
                    mContext!!,
                    toastBackgroundColor
                )
            )
        }
        mLayoutBinding?.ivToastIcon?.setImageResource(icon)
        mLayoutBinding?.tvMessage?.let {
            message?.let { msg ->
                it.text = HtmlCompat.fromHtml(msg, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            if (hasTextColor) {
                it.setTextColor(textColor)
            }
        }

        // Posts the five-second hide here only if autoHide_as was true in XML.
        autoHide()

    }

    fun autoHide() {
        // Each call replaces the pending 5000 ms timer on the main looper. Calling show() at 0 s
        // and 3 s hides at 8 s. disableAutoHide() also cancels a timer already posted.
        if (mAutoHide) {
            mHideHandler.removeCallbacks(mHideRunnable)
            mHideHandler.postDelayed(mHideRunnable, 5000)
        }
    }


    fun disableAutoHide() {
        mAutoHide = false
        mHideHandler.removeCallbacks(mHideRunnable)
    }

    fun show() {
        this.visibility = View.VISIBLE
        autoHide()
    }

    fun hide() {
        // Leaves any pending timer in place; if it fires later, it just sets GONE again.
        this.visibility = View.GONE
    }

    fun setToastTitle(title: String) {
        mLayoutBinding?.tvTitle?.visibility = View.VISIBLE
        // The empty string and -1 are passed unchanged to the span helper, which decides the
        // styling.
        SpannableUtilsSdk().setBoldTextSpanStyle(mContext, mLayoutBinding?.tvTitle, title, "", -1)
    }

    fun setToastMessage(message: String) {
        mLayoutBinding?.tvMessage?.visibility = View.VISIBLE
        SpannableUtilsSdk().setBoldTextSpanStyle(mContext, mLayoutBinding?.tvMessage, message, "", -1)
    }

    fun setIcon(aDrawableId: Int) {
        mLayoutBinding?.ivToastIcon?.setImageResource(aDrawableId)
    }

    fun setBgColor(drawableId: Int) {
        // Targets the layoutToast child, not the root that the setBGColorId overloads tint.
        mLayoutBinding?.layoutToast?.setBackgroundResource(drawableId)
    }

    fun setTextColors(color: Int) {
        mLayoutBinding?.tvMessage?.setTextColor(color)
    }

    fun enableAutoHide() {
        // Only sets the flag; no timer starts until the next show() or autoHide().
        mAutoHide = true
    }

    fun setIconRes(aImage: Any) {
        when (aImage) {
            is Int -> mLayoutBinding?.ivToastIcon?.setImageResource(aImage)
        }
    }

    fun setBGColorId(aColorId: String) {
        if (mContext != null)
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as "#GG0000".
            mLayoutBinding?.root?.background?.setTint(Color.parseColor(aColorId))
    }

    fun setBGColorId(aColorId: Int) {
        if (mContext != null)
            mLayoutBinding?.root?.background?.setTint(ContextCompat.getColor(mContext!!, aColorId))
    }

    fun setBGResource(aDrawableId: Int) {
        // Replaces the root background, so later setBGColorId calls tint this new drawable.
        mLayoutBinding?.root?.setBackgroundResource(aDrawableId)
    }

    fun setActionClickListener(l: View.OnClickListener) {
        mOnClickListener = l
    }

    fun setOnToastClosedListener(l: OnToastClosed) {
        mOnToastClosed = l
    }

    override fun onClick(v: View) {
        // Only the ivClose id is handled; clicks from any other view do nothing.
        when (v.id) {
            R.id.ivClose -> {
                // The banner is hidden before the listener runs, so the listener already sees it
                // as GONE.
                hide()
                mOnToastClosed?.onClosed()
            }
        }
    }

    interface OnToastClosed {
        fun onClosed()
    }
}
