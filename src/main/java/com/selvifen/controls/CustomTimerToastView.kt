/*
 * Shows a toast-like banner with an icon, an HTML message, an optional close icon and optional
 * action text. It is set up from CustomToastView XML attributes and can be changed later through
 * setters. When autoHide is on, init and each show call post a hide on a main-looper handler 5000
 * ms later. setTimer stores a length in minutes, and setText then starts a CountDownTimer that
 * rewrites the message once per second. hide, detaching from the window, hideClose and a click on
 * the close icon each cancel that countdown.
 */
package com.selvifen.controls

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.selvifen.controls.databinding.TemplateCustomTimerToastBinding
import com.selvifen.utils.SpannableUtils
import com.selvifen.utils.TraceUtils

class CustomTimerToastView : LinearLayout, View.OnClickListener {

    /**
     * Assigned at the end of init. Calling the public init again inflates another layout into this
     * view and replaces this reference.
     */
    var mLayoutBinding: TemplateCustomTimerToastBinding? = null
    private var mContext: Context? = null
    private var mAutoHide = false
    private val mHideHandler = Handler(Looper.getMainLooper())
    private val mHideRunnable = Runnable { hide() }
    private var mOnClickListener: OnClickListener? = null
    private var mCountDownTimer: CountDownTimer? = null
    /**
     * Countdown length in minutes, 0 until setTimer supplies a value. setText multiplies it by
     * 60000 to get milliseconds.
     */
    private var mTimer: Long = 0L
    private var mHideClose: Boolean = false
    /**
     * Starts true and decides whether a click on the action text also hides the toast.
     */
    private var mHideAfterActionClick = true

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    fun init(context: Context, attrs: AttributeSet?) {
        mContext = context
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.CustomToastView)
        val messageTxt = typedArray.getString(R.styleable.CustomToastView_message)
        val messageColor =
            typedArray.getColor(R.styleable.CustomToastView_messageColor, -1)
        // The -1 default is only a placeholder. hasValue decides whether the message color is
        // applied, so any color set in XML is used, even one whose value equals -1.
        val hasMessageColor = typedArray.hasValue(R.styleable.CustomToastView_messageColor)
        val enableAction =
            typedArray.getBoolean(R.styleable.CustomToastView_enableAction, false)
        val actionTxt = typedArray.getString(R.styleable.CustomToastView_actionText)
        val actionColor = typedArray.getColor(
            R.styleable.CustomToastView_actionColor,
            ContextCompat.getColor(context, R.color.black)
        )
        val iconId =
            typedArray.getResourceId(
                R.styleable.CustomToastView_icon,
                R.drawable.ic_toast_warning
            )
        // Holds a color resource id, not a color. The value -1 means none was set, and the
        // background keeps its own tint.
        val bgColor = typedArray.getResourceId(
            R.styleable.CustomToastView_toastBackgroundColor,
            -1
        )
        this.mHideClose = typedArray.getBoolean(R.styleable.CustomToastView_hideClose, false)
        this.mAutoHide = typedArray.getBoolean(R.styleable.CustomToastView_autoHide, false)
        typedArray.recycle()
        val inflater = LayoutInflater.from(context)
        val binding =
            TemplateCustomTimerToastBinding.inflate(inflater, this, true)

        // mContext!! relies on mContext having been set at the start of init.
        if (bgColor != -1) {
            binding.root.background.setTint(
                ContextCompat.getColor(
                    mContext!!,
                    bgColor
                )
            )
        }
        binding.ivToastIcon.setImageResource(iconId)
        // The message is parsed as HTML in legacy mode, so tags in the string become styling.
        if (messageTxt != null) {
            binding.tvMessage.text = HtmlCompat.fromHtml(
                messageTxt,
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        }

        if (hasMessageColor) {
            binding.tvMessage.setTextColor(messageColor)
        }

        // When the close icon is shown, its clicks go to onClick, which cancels the countdown and
        // hides the toast.
        if (!this.mHideClose) {
            binding.ivClose.visibility = VISIBLE
            binding.ivClose.setOnClickListener(this)
        } else if (this.mHideClose) {
            binding.ivClose.visibility = GONE
        }

        if (enableAction) {
            setAction(actionTxt, binding, actionColor)
        } else if (enableAction.not()) {
            binding.tvAction.visibility = GONE
        }

        mLayoutBinding = binding
        autoHide()
    }

    /**
     * Despite its name, aActionTextColorResId receives the color value already resolved by
     * getColor, which is what setTextColor expects.
     */
    private fun setAction(
        aActionText: String?,
        aBinding: TemplateCustomTimerToastBinding,
        aActionTextColorResId: Int
    ) {
        with(aBinding.tvAction) {
            setOnClickListener(this@CustomTimerToastView)
            setTextColor(aActionTextColorResId)
            text = aActionText
            visibility = VISIBLE
        }
    }

    fun autoHide() {
        if (mAutoHide) {
            // Every show replaces the pending hide with a new one. disableAutoHide also drops a
            // pending one.
            mHideHandler.removeCallbacks(mHideRunnable)
            // The delay is in milliseconds, so the toast hides 5 seconds after each show.
            mHideHandler.postDelayed(mHideRunnable, 5000)
        }
    }

    /**
     * Also affects later show calls, because mAutoHide stays false until init reads the attribute
     * again.
     */
    fun disableAutoHide() {
        mAutoHide = false
        mHideHandler.removeCallbacks(mHideRunnable)
    }

    fun show() {
        visibility = VISIBLE
        autoHide()
    }

    /**
     * Stops the countdown without restoring the message. A later show does not restart the timer.
     */
    fun hide() {
        visibility = GONE
        mCountDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCountDownTimer?.cancel()
    }

    /**
     * Null text does nothing and leaves any running countdown in place. Otherwise the old timer is
     * cancelled and a new one runs for mTimer minutes, so setTimer must be called first. For
     * example, mTimer 2 gives 120000 ms, while mTimer 0 gives a length of 0 ms.
     */
    fun setText(toastMsg: String?){
        if (toastMsg!=null){
            val timer = mTimer * (60*1000)
            mCountDownTimer?.cancel()
            mCountDownTimer =  object : CountDownTimer(timer,1000){
                // This parameter shadows the field and holds the milliseconds left. For example,
                // 65000 gives 65 seconds, minutes 1 and seconds 5, producing " 01:05" with a
                // leading space. Past 99 minutes, the minutes take three digits.
                override fun onTick(mTimer: Long) {
                    // Remaining time shown as mm:ss in place of [TIMER]
                    var time = " "

                    val totalSeconds = mTimer / 1000
                    val seconds = totalSeconds % 60
                    val minutes = totalSeconds / 60

                    time += if(minutes < 10) "0$minutes" else "$minutes"
                    time += ":"
                    time += if(seconds < 10) "0$seconds" else "$seconds"

                    // replace substitutes every [TIMER] in the original text. The result is
                    // written to tvMessage again on each tick.
                    SpannableUtils().setBoldTextSpanStyle(
                        mContext, mLayoutBinding?.tvMessage, toastMsg.replace("[TIMER]", time), "", -1
                    )
                }
                // Only logs and cancels. The message keeps the text from the last tick.
                override fun onFinish() {
                    TraceUtils.logE("time", "time")
                    mCountDownTimer?.cancel()
                }
            }.also {
                it.start()
            }
        }
    }

    fun setTimer(timer: Long?){
        if (timer!=null){
            this.mTimer = timer
        }
    }

    fun setIcon(aDrawableId: Int) {
        mLayoutBinding?.ivToastIcon?.setImageResource(aDrawableId)
    }

    /**
     * Tints the current background drawable. After setBGResource swaps the drawable, a tint set
     * earlier no longer shows.
     */
    fun setBGColorId(aColorId: Int) {
        mContext?.let {
            mLayoutBinding?.root?.background?.setTint(
                ContextCompat.getColor(
                    it, aColorId
                )
            )
        }
    }

    fun setBGResource(aDrawableId: Int) {
        mLayoutBinding?.root?.setBackgroundResource(aDrawableId)
    }

    fun setMessageColorId(aColorId: Int) {
        mContext?.let {
            mLayoutBinding?.tvMessage?.setTextColor(ContextCompat.getColor(it, aColorId))
        }
    }

    /**
     * Hides only the close icon, not the toast, but also stops the countdown.
     */
    fun hideClose(){
        mLayoutBinding?.let {
            it.ivClose?.let { ivClose ->
                ivClose.visibility = GONE
                mCountDownTimer?.cancel()
            }
        }
    }

    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }

    /**
     * A close click cancels the countdown and then calls hide, which cancels it again. For the
     * action, the toast hides first, then the outer listener receives this toast view rather than
     * the clicked text.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ivClose -> {
                mCountDownTimer?.cancel()
                hide()
            }
            R.id.tvAction -> {
                if (mHideAfterActionClick) {
                    hide()
                }
                mOnClickListener?.onClick(this)
            }

        }
    }
}
