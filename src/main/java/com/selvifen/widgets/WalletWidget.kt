/*
 * A compound LinearLayout fills a wallet card's price, title, description and action button from
 * XML attributes at construction, and later from setters or a whole WalletObject. Every
 * constructor runs init, which reads the styled attributes, recycles the array and then inflates
 * the layout into this view. The setters all write through binding, which init assigns, so they
 * work on any constructed widget. Where a drawable id of -1 appears, the current drawable is left
 * unchanged.
 */
package com.selvifen.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes

import com.selvifen.controls.R
import com.selvifen.dataclass.WalletObject
import com.ixranix.bimatri.databinding.ControlWalletWidgetBinding

class WalletWidget : LinearLayout {
    lateinit var mContext: Context

    lateinit var binding: ControlWalletWidgetBinding

    constructor(ctx: Context) : super(ctx) {
        init(ctx, null)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx, attrs)
    }

    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx, null)
    }

    fun init(ctx: Context, attrs: AttributeSet?) {
        mContext = ctx
        // Attributes are read by fixed index. The -1 defaults mark a value as not set, and later
        // checks test for that.
        val array = ctx.obtainStyledAttributes(attrs, R.styleable.WalletWidget)
        // Indexes into R.styleable.WalletWidget
        val priceOnBinding = array.getString(4)
        val descriptionOnBinding = array.getString(3)
        val priceTextColor = array.getColor(5, -1)
        val viewDrawable = array.getResourceId(6, -1)
        val typeOnBinding = array.getString(7)
        val buttonDrawable = array.getResourceId(2, -1)
        val buttonOnBinding = array.getString(0)
        val viewTypeDrawable = array.getResourceId(1, -1)

        // Recycling before inflation is fine because every value has already been copied into a
        // local.
        array.recycle()
        // attachToParent true adds the inflated views as children of this LinearLayout.
        binding = ControlWalletWidgetBinding.inflate(LayoutInflater.from(mContext), this, true)
        binding.tvPrice.apply {
            text = priceOnBinding
            // Opaque white is the int -1, so a white price color is also treated as not set and
            // the layout's color stays.
            if (priceTextColor != -1) setTextColor(priceTextColor)
        }
        binding.tvTittle.apply {
            if (viewDrawable != -1) {
                // The drawable goes on the left side; 0 means no drawable on the other sides.
                setCompoundDrawablesWithIntrinsicBounds(viewDrawable, 0, 0, 0)
            }
            text = typeOnBinding
        }
        binding.tvDescription.text = descriptionOnBinding
        binding.btAction.apply {
            text = buttonOnBinding
            if (buttonDrawable != -1) {
                setCompoundDrawablesWithIntrinsicBounds(buttonDrawable, 0, 0, 0)
            }
        }

    }

    fun buttonData(buttonName: String, @DrawableRes buttonImage: Int) {
        binding.btAction.apply {
            // There is no -1 check here, and passing 0 removes the drawable.
            setCompoundDrawablesWithIntrinsicBounds(buttonImage, 0, 0, 0)
            text = buttonName
        }
    }

    fun priceData(priceName: String) {
        binding.tvPrice.text = priceName
    }

    fun description(desc: String) {
        binding.tvDescription.text = desc
    }

    fun typeData(typeName: String, @DrawableRes typeImage: Int) {
        binding.tvTittle.apply {
            setCompoundDrawablesWithIntrinsicBounds(typeImage, 0, 0, 0)
            text = typeName
        }
    }

    fun priceTextColor(priceColor: Int) {
        binding.tvPrice.setTextColor(priceColor)
    }

    fun walletData(walletObject: WalletObject) {
        binding.tvPrice.text= walletObject.price
        binding.tvDescription.text= walletObject.description
        binding.tvTittle.text= walletObject.tittle
        // A value of -1 keeps whatever drawable the title already shows.
        if (walletObject.tittleImage != -1)
            binding.tvTittle.setCompoundDrawablesWithIntrinsicBounds(walletObject.tittleImage,0,0,0)
        binding.btAction.text= walletObject.buttonText
        if (walletObject.buttonImage != -1)
            binding.btAction.setCompoundDrawablesWithIntrinsicBounds(walletObject.buttonImage,0,0,0)
    }
}
