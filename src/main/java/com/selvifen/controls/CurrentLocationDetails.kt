/*
 * A compound view that shows a location line with thumbs-up and thumbs-down icons, and reports
 * taps on the icons and the card to a registered callback object. Each icon's tag holds its state:
 * the setters write "1" for a selected icon and "-1" for the default one. The icon click listeners
 * read that tag so a selected icon sends no second callback. Callbacks are only delivered after
 * setOnCurrentLocationDetailsClickCallbacks has been called; until then, taps do nothing.
 */
package com.selvifen.controls

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ControlCurrentLocationDetailsBinding

class CurrentLocationDetails : LinearLayout {

    /**
     * Nullable; every listener checks it before calling, so taps made before a callback is
     * registered are dropped.
     */
    var mCurrentLocationDetailsCallbacks: CurrentLocationDetailsClickCallbacks? = null

    fun setOnCurrentLocationDetailsClickCallbacks(aCurrentLocationDetailsClickCallbacks: CurrentLocationDetailsClickCallbacks) {
        mCurrentLocationDetailsCallbacks  = aCurrentLocationDetailsClickCallbacks
    }

    var mContext: Context? = null
    lateinit var binding: ControlCurrentLocationDetailsBinding


    constructor(ctx: Context) : super(ctx) {
        init(ctx)
    }

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs) {
        init(ctx)
    }

    /**
     * Like the other constructors, this one calls init, so binding is initialized before any
     * setter or getter is used.
     */
    constructor(ctx: Context, styleAttribute: Int) : super(ctx, null, styleAttribute) {
        init(ctx)
    }

    private fun init(context: Context) {

        mContext = context

        // With attachToRoot true, the inflated layout is added as this view's child, and binding
        // is ready for every setter once any constructor returns.
        binding = ControlCurrentLocationDetailsBinding.inflate(LayoutInflater.from(context), this, true)

        binding.ivGoodNetwork.setOnClickListener {

            val aGoodNetwork = it.tag

            // A tag of "1" means the thumbs-up is already selected
            if (aGoodNetwork != null && aGoodNetwork is String && aGoodNetwork.equals("1", true))
                return@setOnClickListener

            if (mCurrentLocationDetailsCallbacks != null) {
                mCurrentLocationDetailsCallbacks!!.onGoodClick()
            }
        }

        binding.ivBadNetwork.setOnClickListener {

            val aBadNetwork = it.tag

            // A tag of "1" means the thumbs-down is already selected
            if (aBadNetwork != null && aBadNetwork is String && aBadNetwork.equals("1", true))
                return@setOnClickListener

            if (mCurrentLocationDetailsCallbacks != null) {
                mCurrentLocationDetailsCallbacks!!.onBadClick()
            }
        }

        // Unlike the two icons, a card tap calls onCardClick on every tap, with no tag check
        // first.
        binding.root.setOnClickListener {

            if (mCurrentLocationDetailsCallbacks != null) {
                mCurrentLocationDetailsCallbacks!!.onCardClick()
            }

            val aEnableCallback = it.tag
            val aEnableCallbackFlag: Boolean =
                aEnableCallback != null && aEnableCallback is String

        }
    }

    fun setLocationDetails(aDetails: String) {
        binding.tvLocation.text = aDetails
    }

    fun setThumbsUpIcon(aResourceId: Int) {
        binding.ivGoodNetwork.setImageResource(aResourceId)
        // Rotation goes back to 0 because the default thumbs-up state leaves this view rotated by
        // 180 degrees.
        binding.ivGoodNetwork.rotation = 0F
        binding.ivGoodNetwork.tag = "1"
    }

    fun setThumbsDownIcon(aResourceId: Int) {
        binding.ivBadNetwork.setImageResource(aResourceId)
        // No rotation reset here, since the default thumbs-down icon is never rotated.
        binding.ivBadNetwork.tag = "1"
    }

    fun setDefaultThumbsUpIcon() {
        // The thumbs-down drawable rotated by 180 degrees serves as the default thumbs-up
        binding.ivGoodNetwork.setImageResource(R.drawable.ic_thumbs_down)
        binding.ivGoodNetwork.rotation = 180F
        binding.ivGoodNetwork.tag = "-1"
    }

    fun setDefaultThumbsDownIcon() {
        binding.ivBadNetwork.setImageResource(R.drawable.ic_thumbs_down)
        binding.ivBadNetwork.tag = "-1"
    }

    fun getLocationDetails(): String {
        // Gives an empty string when the text is null.
        return binding.tvLocation.text?.toString() ?: ""
    }

    interface CurrentLocationDetailsClickCallbacks {
        fun onGoodClick()
        fun onBadClick()
        fun onCardClick()
    }
}
