/*
 * Builds a banner view with up to two action buttons from templateData, and adds it only when the
 * data is a BannersData holding at least one banner entry. The parsed metadata decides which
 * buttons appear: each button is shown only when its URL (url1 or url2) is non-empty, and a click
 * logs an event, then passes an ActionButton with the button's current text and URL to
 * mItemClickListener. The banner image is sized in viewport units and loaded from the first
 * banner's src. A shimmer placeholder covers it until Glide reports the load, and the finished
 * root goes to positionTheView with the item's positionId.
 */
package com.selvifen.templates.sim

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.BannersData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.transactionhistory.model.ActionButton
import com.selvifen.uitemplates.BaseTemplate
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.databinding.BuySimTemplateBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils

/**
 * templateData and mItemClickListener are read by bindData but not set here, so they must be
 * assigned before it runs; a null templateData makes the call do nothing.
 */
class BuySimTemplate constructor(aContext: Context) : BaseTemplate() {
    @JvmField
    var mContext: Context = aContext

    /**
     * If the metadata or its parsed object is null, both buttons keep their layout text and
     * visibility and get no click handlers, but the banner is still added.
     */
    fun bindData(llContainer: LinearLayout) {
        templateData?.let { itemList ->
            val javaUtils = JavaUtils()
            itemList.data?.let { data ->
                val bannerData = (data as BannersData).bannerInfo
                if (!bannerData.isNullOrEmpty()) {
                    val binding = BuySimTemplateBinding.inflate(LayoutInflater.from(mContext))
                    // Both buttons get the same width, 144 viewport units converted for this
                    // context by getSizeByViewport.
                    binding.btnOrderESim.setWidth(javaUtils.getSizeByViewport(144, mContext))
                    binding.btnUpgradeSim.setWidth(javaUtils.getSizeByViewport(144, mContext))

                    itemList.metadata?.let {
                        getMetaObject(it)?.let { metaAttributes ->
                            if (metaAttributes.url1.isNullOrEmpty()) {
                                binding.btnOrderESim.visibility = View.GONE
                            } else {
                                // The text is replaced only when title is non-empty; otherwise the
                                // button keeps the text from the layout.
                                if (!metaAttributes.title.isNullOrEmpty()) {
                                    binding.btnOrderESim.text = metaAttributes.title ?: mContext.getString(R.string.order_esim)
                                }
                                // The text is read at click time, so the logged label and the
                                // ActionButton label both match what the button shows.
                                binding.btnOrderESim.setOnClickListener { view ->
                                    val buttonText = binding.btnOrderESim.text.toString()
                                    // The second button passes 2 and 2 in these positions under a
                                    // different event name, so the two buttons log distinguishable
                                    // events.
                                    logEvent(
                                        "click_btn_primary",
                                        "Buy im3 sim",
                                        "",
                                        2,
                                        1,
                                        metaAttributes.url1 ?: "",
                                        buttonText,
                                        null,
                                    )
                                    metaAttributes.url1?.let {
                                        mItemClickListener?.onItemClick(view, 0, ActionButton(binding.btnOrderESim.text.toString(), it))
                                    }
                                }
                            }
                            // This check is independent of url1, so either button, both or neither
                            // can end up hidden.
                            if (metaAttributes.url2.isNullOrEmpty()) {
                                binding.btnUpgradeSim.visibility = View.GONE
                            } else {
                                if (!metaAttributes.title2.isNullOrEmpty()) {
                                    binding.btnUpgradeSim.text = metaAttributes.title2 ?: mContext.getString(R.string.ordersim)
                                }
                                binding.btnUpgradeSim.setOnClickListener { view ->
                                    val buttonText = binding.btnUpgradeSim.text.toString()
                                    logEvent(
                                        "click_btn",
                                        "Buy im3 sim",
                                        "",
                                        2,
                                        2,
                                        metaAttributes.url2 ?: "",
                                        buttonText,
                                        null,
                                    )
                                    metaAttributes.url2?.let {
                                        mItemClickListener?.onItemClick(view, 0, ActionButton(binding.btnUpgradeSim.text.toString(), it))
                                    }
                                }
                            }
                        }
                    }

                    // The image and its shimmer share one size, 360 by 264 viewport units, so the
                    // placeholder covers exactly the image's area.
                    val height = JavaUtils().getSizeByViewport(264, mContext)
                    binding.ivBuySim.layoutParams.height = height
                    binding.shimmerView.layoutParams.height = height

                    val width = JavaUtils().getSizeByViewport(360, mContext)
                    binding.ivBuySim.layoutParams.width = width
                    binding.shimmerView.layoutParams.width = width

                    // Clicks on the root outside the buttons report the first banner entry itself,
                    // not an ActionButton, at position 0.
                    binding.root.setOnClickListener { view ->
                        logEvent("click_banner", "Buy im3 sim", "", 2, 2, "", "banner name", null)
                        mItemClickListener?.onItemClick(view, 0, bannerData[0])
                    }
                    // Only the first banner entry is used, even when bannerInfo holds several.
                    AppImageUtils().loadImageResource(aContext = mContext,
                        aImageView = binding.ivBuySim, aURL = bannerData[0].src,
                        aListener = object : RequestListener<Drawable> {
                            // The exception is traced only when Glide supplies one. The shimmer
                            // stops animating but stays visible, unlike on success. Returning
                            // false leaves Glide to do its default failure handling.
                            override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                e?.let {
                                    TraceUtils.logException(e)
                                }
                                binding.shimmerView.stopShimmer()
                                return false
                            }

                            // On success the shimmer is stopped and also hidden, so the loaded
                            // image shows through.
                            override fun onResourceReady(resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                binding.shimmerView.apply {
                                    stopShimmer()
                                    visibility = View.GONE
                                }
                                return false
                            }
                        })
                    // The load is started before the view is placed, and the image can arrive
                    // later, which is why the shimmer is what shows at first.
                    positionTheView(llContainer, itemList.positionId, binding.root)
                }
            }
        }
    }
}
