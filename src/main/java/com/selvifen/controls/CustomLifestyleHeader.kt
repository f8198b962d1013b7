package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.selvifen.dataclass.Item
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.utils.JavaUtils
import com.ixranix.bimatri.databinding.ControlLifestyleHeaderBinding

/**
 * Lifestyle header row with a title, an optional tag image and an icon. Clicks report the shown
 * text together with the bound item.
 */
class CustomLifestyleHeader : LinearLayout {

    private var mContext: Context? = null
    private var mBinding: ControlLifestyleHeaderBinding? = null
    private var mLifestyleHeaderClickListener: OnLifestyleHeaderClickListener? = null
    private var mItem:Item? = null

    /**
     * Creates a custom view which is derived from linear layout
     * @param ctx Context
     */
    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    /**
     * @param ctx       Context, The application's environment.
     * @param attrs AttributeSet, Collection of attributes associated to the xml view.
     */
    constructor(
        ctx: Context, attrs:
        AttributeSet,
    ) : super(ctx, attrs) {
        init(ctx)
    }

    /**
     * @param ctx     Context, The application's environment.
     * @param styleAttribute Int, Contains a style identifier for default values.
     */
    constructor(
        ctx:
        Context, styleAttribute: Int,
    ) : super(ctx, null, styleAttribute) {
        // This constructor does not call init, so nothing is inflated, mBinding stays null, and
        // the bindData setters return early.
        mContext = ctx
    }

    /**
     * Adds click listener to the header object
     * @param aLifestyleHeaderClickListener - OnLifestyleHeaderClickListener Contains abstract methods for view actions
     */
    fun setOnLifestyleHeaderClickListener(aLifestyleHeaderClickListener: OnLifestyleHeaderClickListener) {
        this.mLifestyleHeaderClickListener = aLifestyleHeaderClickListener
    }

    /**
     * Initializes and adds custom view to base view by inflating xml layout
     * @param context Context
     */
    private fun init(context: Context) {
        mContext = context
        val binding = ControlLifestyleHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        InstrumentationCallbacks.setOnClickListenerCalled(binding.tvMenu, View.OnClickListener {
            // mItem is null until bindData runs, so listeners must accept a null item.
            mLifestyleHeaderClickListener?.onMenuClick(binding.tvMenu.text.toString(),mItem)
        })
        InstrumentationCallbacks.setOnClickListenerCalled(binding.root, View.OnClickListener {
            mLifestyleHeaderClickListener?.onCardClick(binding.tvTitle.text.toString(),mItem)
        })

        /*--- Sizing ---*/
        val javaUtils = JavaUtils()
        // The icon is a square sized from the viewport-scaled value 32, and the tag height from
        // 12.
        val _32sdp = javaUtils.getSizeByViewport(32, context)
        binding.ivIcon.layoutParams.height = _32sdp
        binding.ivIcon.layoutParams.width = _32sdp
        binding.tvTag.layoutParams.height = javaUtils.getSizeByViewport(12, context)
        mBinding = binding
    }

    /**
     * Binds the data to the view and renders it
     * @param aItem Item, Lifestyle pojo contains data which map to the view
     */
    fun bindData(aItem: Item) {
        // Stored before rendering so that later clicks report this item.
        this.mItem = aItem
        setTitle(aItem)
        setTag(aItem)
        setImage(aItem)
    }

    /**
     * Dynamically Sets image asset to the header object
     * @param aItem Item, Lifestyle pojo contains data which map to the view
     */
    private fun setImage(aItem: Item) {
        // Returns early for views built with the style constructor, where init never ran.
        if (mBinding == null || mContext == null)
            return

        val binding = mBinding
        AppImageUtils().loadImageResource(mContext!!, binding!!.ivIcon, aItem.preview, null)
    }

    /**
     * Renders the tag view object
     * @param aItem Item, Lifestyle pojo contains data which map to the view
     */
    private fun setTag(aItem: Item) {
        if (mBinding == null)
            return

        val binding = mBinding!!
        val tag = aItem.webBanner
        // webBanner is loaded as an image into tvTag. The tag is hidden when webBanner is null or
        // empty, or when no context is set.
        if (tag.isNullOrEmpty() || mContext == null) {
            binding.tvTag.visibility = View.GONE
        } else {
            val appImageUtils = AppImageUtils()
            appImageUtils.loadImageResource(mContext!!, binding.tvTag, tag, null)
            binding.tvTag.visibility = View.VISIBLE
        }
    }

    /**
     * Renders the text object of the header view
     * @param aItem Item, Lifestyle pojo contains data which map to the view
     */
    private fun setTitle(aItem: Item) {
        if (mBinding == null)
            return

        val binding = mBinding!!
        binding.tvTitle.text = aItem.title
    }


    interface OnLifestyleHeaderClickListener {
        fun onMenuClick(aTitle: String,aItem: Item?)
        fun onCardClick(aTitle: String,aItem: Item?)
    }
}
