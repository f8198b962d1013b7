package com.selvifen.controls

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

import com.selvifen.controls.databinding.TemplateE2eCustomToastBinding
import com.selvifen.utils.SpannableUtils

/*
* Custom Toast class. This is not a toast, it's just a linear layout
* **/

class E2ECustomToastView : LinearLayout,View.OnClickListener {
    var mContext:Context?=null
    var mLayoutBinding:TemplateE2eCustomToastBinding?=null
    var mHideAfterActionClick=true
    var mOnClickListener:OnClickListener?=null
    var mHideClose=false
    var mAutoHide=false
    private val mHideHandler=Handler(Looper.getMainLooper())
    private val mHideRunnable=Runnable { hide() }

    constructor(ctx : Context) : super(ctx){
        init(ctx,null)
    }
    constructor(ctx : Context,attrs : AttributeSet) : super(ctx,attrs){
        init(ctx,attrs)
    }

     /**
      * Attribute defaults are a white message, the warning icon, no background tint (-1 marks
      * none), the close icon shown, and no auto-hide.
      */
     fun init(context : Context,attrs : AttributeSet?){
        mContext=context
        val typedArray=context.obtainStyledAttributes(attrs,R.styleable.CustomToastView)
        val msg= typedArray.getString(R.styleable.CustomToastView_message)
        val messageColor=typedArray.getColor(R.styleable.CustomToastView_messageColor,

            Color.WHITE)
        val iconId=typedArray.getResourceId(R.styleable.CustomToastView_icon,R.drawable.ic_toast_warning)
        val bgColorId=typedArray.getResourceId(R.styleable.CustomToastView_toastBackgroundColor,-1)
        mHideClose=typedArray.getBoolean(R.styleable.CustomToastView_hideClose,false)
        mAutoHide=typedArray.getBoolean(R.styleable.CustomToastView_autoHide,false)
        typedArray.recycle()
        mLayoutBinding=TemplateE2eCustomToastBinding.inflate(LayoutInflater.from(mContext),this,true)
        mLayoutBinding?.let {binding->
            if(bgColorId!=-1){
                binding.root.background.setTint(ContextCompat.getColor(mContext!!,
                    bgColorId))
            }
            binding.ivToastIcon.setImageResource(iconId)
            binding.tvMessage.apply {
                msg?.let {
                    text= HtmlCompat.fromHtml(msg,HtmlCompat.FROM_HTML_MODE_LEGACY)
                }
                // Color.WHITE is -1 as an Int, so a white message color, including the default,
                // never reaches setTextColor. The layout's own color stays in that case.
                if(messageColor!=-1)
                    setTextColor(messageColor)
            }
            if(!mHideClose){
                binding.ivClose.visibility= View.VISIBLE
                // The close icon reports to onClick below, which hides this view.
                binding.ivClose.setOnClickListener(this@E2ECustomToastView)
            }else if(mHideClose){
                binding.ivClose.visibility= View.GONE
            }

        }
         // With autoHide set, the view hides 5 s after construction even if show() is never
         // called.
         autoHide()
    }

    /**
     * Each call replaces the pending delayed hide with a new one. disableAutoHide also cancels a
     * hide already posted.
     */
    fun autoHide(){
        //If autohide flag is true then hide the view after 5 seconds
        if(mAutoHide){
            mHideHandler.removeCallbacks(mHideRunnable)
            mHideHandler.postDelayed(mHideRunnable, 5000)
        }
    }

    fun disableAutoHide(){
        mAutoHide=false
        mHideHandler.removeCallbacks(mHideRunnable)
    }
    //To show the view
    fun show(){
        this.visibility=View.VISIBLE
        autoHide()
    }
    //To hide the view
    fun hide(){
        this.visibility=View.GONE
    }
    //To set the message for the view
    fun setText(toastMsg : String?){
        toastMsg?.let {
            SpannableUtils().setBoldTextSpanStyle(mContext,mLayoutBinding?.tvMessage,it,"",-1)
        }

    }
    //To set the icon for view
    fun setIcon(aDrawableId : Int){
        mLayoutBinding?.ivToastIcon?.setImageResource(aDrawableId)
    }
    //To set background tint color for the view
    fun setBGColorId(aColorId : Int){
        mContext?.let { context ->
            mLayoutBinding?.root?.background?.setTint(ContextCompat.getColor(context,aColorId))
        }
    }
    //To set background image resource
    fun setBGResource(aDrawableId : Int){
            mLayoutBinding?.root?.setBackgroundResource(aDrawableId)
    }
    //To set the message color id
    fun setMessageColorId(aColorId : Int){
        mContext?.let { context ->
            mLayoutBinding?.tvMessage?.setTextColor(ContextCompat.getColor(context,aColorId))
        }
    }
    //To hide the close image of the view
    fun hideClose(){
        mLayoutBinding?.ivClose?.visibility=View.GONE
    }
    //To set the click lsitener for the action
    fun setActionClickListener(l: OnClickListener) {
        mOnClickListener = l
    }
    /**
     * For the action, the view hides first when mHideAfterActionClick is true (the default). The
     * listener then receives this view, not the tapped child.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClose -> hide()

            R.id.tvAction -> {
                if (mHideAfterActionClick) {
                    hide()
                }
                mOnClickListener?.onClick(this)
            }
        }
    }
    //To set the text color of message in yellow
    fun setTextColor(){
        // Uses the View's own context rather than mContext.
        mLayoutBinding?.tvMessage?.setTextColor(ContextCompat.getColor(context, R.color.yellow_99841C))
    }
}
