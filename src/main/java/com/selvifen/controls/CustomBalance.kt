/*
 * A compound balance row inflated from ControlBalanceBinding: a price text, a balance/type text
 * with a leading icon, a value button and a shimmer placeholder. Every constructor funnels into
 * init, which reads the CustomBalance XML attributes, inflates the layout into this LinearLayout
 * and wires two click listeners. The listeners report through OnBalanceButtonClickListener, but
 * only once a String tag has been stored on the button or root via setButtonClick or
 * setParentClick. The public setters overwrite texts, colors and icons later at runtime. The
 * buttonData(String, Int) and buttonDataPostpaid calls require the context to be a MainActivity.
 */
package com.selvifen.controls

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Shader
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.selvifen.MainActivity
import com.ixranix.bimatri.databinding.ControlBalanceBinding

class CustomBalance : LinearLayout {

    /**
     * Assigned only as the last step of init, so every public method relies on a constructor
     * having finished.
     */
    private lateinit var binding: ControlBalanceBinding
    /**
     * Stays null until a listener is set, and while null both click handlers do nothing.
     */
    private var mButtonClickListener: OnBalanceButtonClickListener? = null
    /**
     * Kept so buttonData(String, Int) and buttonDataPostpaid can cast it to MainActivity.
     */
    private var mContext: Context? = null

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    /**
     * No AttributeSet is passed on, so init reads no XML values and the layout's own texts and
     * drawables stay.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    /**
     * Receives the text shown at click time plus the String tag of the clicked view.
     */
    interface OnBalanceButtonClickListener {
        fun onBalanceButtonClick(aText: String, aDeeplink: String)
    }

    fun setOnBalanceButtonClickListener(aButtonClickListener: OnBalanceButtonClickListener) {
        mButtonClickListener = aButtonClickListener
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        // Read custom attributes from XML into variables
        mContext = context
        // With a null attrs every getter below returns its default, so strings come back null and
        // the resource ids come back as -1.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs,
            R.styleable.CustomBalance
        )

        val priceName: String? = typedArray.getString(R.styleable.CustomBalance_priceName)

        // hasValue tells whether this attribute is set, and -1 means "not set" for the two resource
        // ids below. When not set, the layout's own values are kept.
        var priceTextColor = typedArray.getColor(R.styleable.CustomBalance_priceTextColor, -1)
        val hasPriceTextColor = typedArray.hasValue(R.styleable.CustomBalance_priceTextColor)

        val typeImage: Int =
            typedArray.getResourceId(R.styleable.CustomBalance_typeImage, -1)

        val typeName: String? = typedArray.getString(R.styleable.CustomBalance_typeName)

        val buttonImage: Int =
            typedArray.getResourceId(R.styleable.CustomBalance_buttonImage, -1)

        val buttonName: String? = typedArray.getString(R.styleable.CustomBalance_buttonName)

        // The TypedArray must be recycled only after the last read, since it may not be used
        // afterwards.
        typedArray.recycle()

        // Create a data binding object by inflating the layout XML
        val binding = ControlBalanceBinding.inflate(
            LayoutInflater.from(
                mContext
            ), this, true
        )

        // Set the price name value to the binding object and apply the specified text color if provided
        binding.tvPrice.text = priceName
        if (hasPriceTextColor) {
            binding.tvPrice.setTextColor(priceTextColor)
        }

        // Set the type name and image to the binding object if provided
        binding.tvBalance.text = typeName
        // A typeImage of -1 means the attribute was absent, and then the layout's drawable is left
        // alone.
        if (typeImage != -1) {
            binding.tvBalance.setCompoundDrawablesWithIntrinsicBounds(typeImage, 0, 0, 0)
        }

        // Set the button name and image to the binding object if provided
        binding.btValue.text = buttonName
        if (buttonImage != -1) {
            binding.btValue.setCompoundDrawablesWithIntrinsicBounds(buttonImage, 0, 0, 0)
        }

        // Set a click listener to the button in the binding object
        binding.btValue.setOnClickListener { v ->
            val tag = v.tag
            // Any non-String tag, including a null one before setButtonClick, makes the click a
            // no-op.
            if (tag is String) {
                if (mButtonClickListener != null) {
                    mButtonClickListener!!.onBalanceButtonClick(
                        binding.btValue.text.toString(),
                        tag
                    )
                }
            }
        }

        // Set a click listener to the root view of the binding object
        binding.root.setOnClickListener { v ->
            val tag = v.tag
            // Reports the balance text, not the root's own text, and reads this.binding at click
            // time, by which point init has assigned it.
            if (tag is String) {
                if (mButtonClickListener != null) {
                    mButtonClickListener!!.onBalanceButtonClick(
                        this.binding.tvBalance.text.toString(),
                        tag
                    )
                }
            }
        }

        // Assign the binding object to the property for later use
        this.binding = binding
    }

    /**
     * An empty name is swapped for the tryagain string, so "" shows that message while "Rp 5.000"
     * is shown as given.
     */
    fun priceData(priceName: String) {
        binding.tvPrice.text =
            if (priceName.isEmpty()) binding.tvPrice.resources.getString(com.ixranix.bimatri.R.string.tryagain) else priceName
    }

    fun priceTextColor(priceColor: Int) {
        binding.tvPrice.setTextColor(priceColor)
    }

    fun usageTextColor(balanceTextColor: Int) {
        binding.tvBalance.setTextColor(balanceTextColor)
    }

    /**
     * The tag becomes the second argument of onBalanceButtonClick when the button is tapped.
     */
    fun setButtonClick(aTag: String) {
        binding.btValue.tag = aTag
    }

    /**
     * Same as setButtonClick, but for taps on the whole root.
     */
    fun setParentClick(aTag: String) {
        binding.root.tag = aTag
    }

    /**
     * Measures the current text, so call it after priceData or the gradient spans the old width.
     */
    fun gradientPrice(c1: Int, c2: Int) {
        gradientText(binding.tvPrice, c1, c2)
    }

    fun typeData(typeName: String, typeImage: Int) {
        binding.tvBalance.text = typeName
        binding.tvBalance.setCompoundDrawablesWithIntrinsicBounds(typeImage, 0, 0, 0)
        // Any icon except ic_usage_red and ic_impoin gets recolored gray, while those two keep
        // their own colors.
        if (typeImage != com.ixranix.bimatri.R.drawable.ic_usage_red && typeImage != com.ixranix.bimatri.R.drawable.ic_impoin)
            setTextViewDrawableColor(binding.tvBalance, R.color.gray_thick_gray);
    }

    fun typeRoamingData(textColor: Int, typeImage: Int) {
        // textColor is a color resource id here, unlike usageTextColor, which takes a resolved
        // color int.
        binding.tvBalance.setTextColor(ContextCompat.getColor(binding.tvBalance.context, textColor))
        binding.tvBalance.setCompoundDrawablesWithIntrinsicBounds(typeImage, 0, 0, 0)
    }
    /**
     * SRC_IN keeps each drawable's shape and alpha but fills it with one color. Slots with no
     * drawable are null and are skipped.
     */
    private fun setTextViewDrawableColor(textView: TextView, colorResId: Int) {
        val drawables = textView.compoundDrawables
        for (drawable in drawables) {
            drawable?.colorFilter = PorterDuffColorFilter(
                ContextCompat.getColor(textView.context, colorResId),
                PorterDuff.Mode.SRC_IN
            )
        }
    }
    /**
     * bgColor is used as a drawable resource id, not a color.
     */
    fun buttonData(buttonName: String, buttonImage: Int, bgColor: Int, textColor: Int) {
        binding.btValue.text = buttonName
        binding.btValue.icon = ContextCompat.getDrawable(binding.btValue.context, buttonImage)
        binding.btValue.background = ContextCompat.getDrawable(binding.btValue.context, bgColor)
        // The sign test on the decimal string acts as a negative check: -1 leaves the current text
        // color, while a resource id such as 2131099680 is resolved and applied.
        if (!textColor.toString().startsWith("-"))
            binding.btValue.setTextColor(
                ContextCompat.getColor(binding.btValue.context, textColor)
            )
    }

    fun buttonData(buttonName: String, buttonImage: Int) {
        binding.btValue.text = buttonName
        binding.btValue.icon = ContextCompat.getDrawable(binding.btValue.context, buttonImage)
        // Only ic_gift_black and ic_plus get a night_black icon tint, and any other icon keeps its
        // existing tint.
        if(buttonImage == com.ixranix.bimatri.R.drawable.ic_gift_black || buttonImage == com.ixranix.bimatri.R.drawable.ic_plus){
            binding.btValue.iconTint = ColorStateList.valueOf(ContextCompat.getColor(binding.btValue.context,com.ixranix.bimatri.R.color.night_black))
        }
        (mContext as MainActivity).showReloadRedDot(binding.btValue,binding.flCustomBalance)
        // A tap on the frame is replayed as a button click, so the button's tag listener fires
        // with the button text.
        binding.flCustomBalance.setOnClickListener {
            binding.btValue.performClick()
        }
    }
    /**
     * Matches buttonData(String, Int) except for the MainActivity red-dot method it calls.
     */
    fun buttonDataPostpaid(buttonName: String, buttonImage: Int) {
        binding.btValue.text = buttonName
        binding.btValue.icon = ContextCompat.getDrawable(binding.btValue.context, buttonImage)
        if(buttonImage == com.ixranix.bimatri.R.drawable.ic_gift_black || buttonImage == com.ixranix.bimatri.R.drawable.ic_plus){
            binding.btValue.iconTint = ColorStateList.valueOf(ContextCompat.getColor(binding.btValue.context,com.ixranix.bimatri.R.color.night_black))
        }
        (mContext as MainActivity).showReloadRedDotPostpaid(binding.btValue,binding.flCustomBalance)
        binding.flCustomBalance.setOnClickListener {
            binding.btValue.performClick()
        }
    }

    fun buttonData(buttonName: String) {
        binding.btValue.text = buttonName
        // Zero ids clear all four compound drawable slots on the button.
        binding.btValue.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
    }

    /**
     * Starting the animation before showing it means the placeholder appears already moving.
     */
    fun showShimmerLoading() {
        binding.shimmerView.startShimmer()
        binding.shimmerView.visibility = View.VISIBLE
    }

    /**
     * GONE removes the placeholder from layout, and stopping the shimmer halts its animation while
     * hidden.
     */
    fun hideShimmerLoading() {
        binding.shimmerView.stopShimmer()
        binding.shimmerView.visibility = View.GONE
    }

    //region method
    private fun gradientText(textView: CustomTextView, startColor: Int, endColor: Int) {
        // E.g. a text measuring 120 px gives a gradient from x 0 to 120 and y 0 to textSize, and
        // REPEAT restarts the colors past that box.
        val width: Float = textView.paint.measureText(textView.text.toString())
        val linearGradient = LinearGradient(
            0f,
            0f,
            width,
            textView.textSize,
            intArrayOf(
                ContextCompat.getColor(
                    context, startColor
                ), ContextCompat.getColor(context, endColor)
            ),
            null,
            Shader.TileMode.REPEAT
        )
        // The shader replaces the paint's solid color, so a later setTextColor on the price text
        // does not show until the shader is cleared.
        textView.paint.shader = linearGradient
    }
    //endregion
}
