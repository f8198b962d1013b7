/*
 * Shows a list of OtherNumberListItemData rows, each with a name, a zero-appended number, a
 * service-type badge and a circular profile picture. onBindViewHolder passes only the position to
 * ViewHolder.bind, which reads the item from mItems and picks the badge from the upper-cased
 * service type. Prepaid and unknown get a red badge. Postpaid gets one of three badges: a postpaid
 * label, a segment text label, or a segment image loaded from a URL behind a shimmer. The profile
 * picture loads as a circle and falls back to placeholder text or a dummy drawable when loading
 * fails. A tap turns the row into a ContactDetails for the listener stored through
 * setOnItemClickListener.
 */
package com.selvifen.modules.contactretrival.adapter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.contactretrival.model.ContactDetails
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.RowManageNumberBinding
import java.util.Locale

@Suppress("DEPRECATION")
class ManageNumberAdapter(val mContext : Context) :
    BaseAdapter<OtherNumberListItemData>() {

    /**
     * Null until setOnItemClickListener is called; while it is null, row taps are ignored through
     * the safe call.
     */
    var mItemClickListener: OnItemClickListener? = null
    /**
     * Holds the binding of the most recently inflated row. Inside ViewHolder.bind the name binding
     * refers to the holder's own property, so rows are filled through their own binding, not
     * through this field.
     */
    private lateinit var binding : RowManageNumberBinding
    /**
     * Used here only to turn the sizes 16 and 61 into pixel sizes for the segment image and its
     * shimmer.
     */
    private var mJavaUtils = JavaUtils()

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        binding = RowManageNumberBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder creates this ViewHolder for every viewType.
        holder as ViewHolder
        holder.bind(position)
    }

    inner class ViewHolder(val binding: RowManageNumberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // The item is read from mItems at bind time, so a row always shows whatever the list
            // holds at that position when it is bound.
            val lData = mItems[position] as OtherNumberListItemData
            binding.apply {
                tvUserName.text = lData.name
                // The zero-appended form is only displayed; the click callback below still
                // receives the raw msisdn.
                val msisdn = AppUtils.getMsisdnZeroAppended(lData.msisdn)
                tvUserNumber.text = msisdn
                // The raw service type is set first. The PREPAID/UNKNOWN branch replaces it with a
                // localized string, and the POSTPAID branch either replaces it or hides the view.
                // Any other value, including null, matches no branch, so the raw text stays and
                // the visibility and colors are left as they were.
                tvServiceType.text = lData.serviceType
                // Upper-casing with Locale.ROOT makes the match independent of the device locale.
                // For example, "Postpaid" and "postpaid" both reach the POSTPAID branch.
                when (lData.serviceType?.uppercase(Locale.ROOT)) {
                    "PREPAID", "UNKNOWN" -> {
                        tvServiceType.visibility = View.VISIBLE
                        tvTypeImage.visibility = View.GONE
                        // Example: a serviceType of "Unknown" upper-cases to "UNKNOWN", fails the
                        // PREPAID comparison and shows R.string.unknown.
                        tvServiceType.text =
                            if (lData.serviceType!!.uppercase(Locale.ROOT).equals("PREPAID", ignoreCase = true)) mContext.resources.getString(R.string.prepaid) else mContext.resources.getString(R.string.unknown)
                        // Prepaid and unknown lines share a pigment_red tinted badge with white1
                        // text.
                        tvServiceType.background.setTint(
                            ContextCompat.getColor(
                                mContext,
                                com.selvifen.controls.R.color.pigment_red
                            )
                        )
                        tvServiceType.setTextColor(ContextCompat.getColor(mContext, com.selvifen.controls.R.color.white1))
                        tvServiceType.text = if(lData.serviceType.equals("PREPAID", ignoreCase = true)) mContext.resources.getString(R.string.prepaid) else mContext.resources.getString(R.string.unknown)
                    }
                    "POSTPAID" -> {
                        // With no segment, or an empty one, a postpaid line shows the localized
                        // postpaid label with the yellow_FFD500 background and night_black text.
                        if(lData.segment.isNullOrEmpty()) {
                            tvServiceType.text = mContext.getString(R.string.postpaid)
                            tvServiceType.visibility = View.VISIBLE
                            tvTypeImage.visibility = View.GONE
                            setPostpaidTextColors(binding, R.color.yellow_FFD500, R.color.night_black)
                        } else {
                            // A segment given as a URL is shown as an image instead of text
                            if (lData.segment!!.startsWith("http") || lData.segment!!.startsWith("https")) {
                                // INVISIBLE, unlike GONE, keeps the text badge's space in the
                                // layout while the image is shown in its place.
                                tvServiceType.visibility = View.INVISIBLE
                                // The shimmer and the image view get the same height and width, so
                                // the placeholder fills the space the loaded image will take.
                                val iconPadding16Dot66: Int = mJavaUtils.getSizeByViewport(16, mContext)

                                val iconWidth = mJavaUtils.getSizeByViewport(61, mContext)
                                        val sfPlatinumImg: ShimmerFrameLayout = sfPlatinumImg
                                        sfPlatinumImg.layoutParams.height = iconPadding16Dot66
                                        sfPlatinumImg.layoutParams.width = iconWidth
                                        // The shimmer runs until onResourceReady hides it.
                                        // onLoadFailed only logs, so after a failed segment load
                                        // the shimmer stays on screen and the image view is not
                                        // made visible.
                                        sfPlatinumImg.startShimmer()
                                        tvTypeImage.layoutParams.height = iconPadding16Dot66
                                        tvTypeImage.layoutParams.width = iconWidth
                                        AppImageUtils().loadImageResource(
                                            mContext,
                                            tvTypeImage,
                                            lData.segment,
                                            object : RequestListener<Drawable> {
                                                override fun onLoadFailed(
                                                    e: GlideException?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    if (e != null)
                                                        TraceUtils.logException(e)
                                                    // Returning false lets Glide go on with its default
                                                    // failure handling for the target.
                                                    return false
                                                }

                                                override fun onResourceReady(
                                                    resource: Drawable?,
                                                    model: Any?,
                                                    target: Target<Drawable>?,
                                                    dataSource: DataSource?,
                                                    isFirstResource: Boolean
                                                ): Boolean {
                                                    // The segment image becomes visible only once its
                                                    // drawable is ready, and the shimmer standing in for
                                                    // it is removed at the same time.
                                                    tvTypeImage.visibility = View.VISIBLE
                                                    val platinumImg: ShimmerFrameLayout = sfPlatinumImg
                                                    platinumImg.visibility = View.GONE
                                                    platinumImg.stopShimmer()
                                                    return false
                                                }
                                            })
                            } else {
                                // A segment that is not a URL is shown as text, using the black_3
                                // background and color_a9afb2 text.
                                tvServiceType.text = lData.segment
                                tvServiceType.visibility = View.VISIBLE
                                tvTypeImage.visibility = View.GONE
                                setPostpaidTextColors(binding, R.color.black_3, R.color.color_a9afb2)
                            }
                        }
                    }
                }

                // The two callbacks below switch the display between the picture, the sflIcon
                // shimmer and the name placeholder, depending on whether the load succeeds.
                val url = lData.let { it.imageUrl }
                AppImageUtils().loadCircleImage(mContext,
                    ivUserPic,
                    url,
                    object : RequestListener<Bitmap> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer is stopped and the picture is hidden, and the
                            // placeholder text built from the name takes its place.
                            sflIcon.stopShimmer()
                            ivUserPic.visibility = View.GONE

                            mContext.let { context ->
                                lData.let { data ->
                                    tvNamePlaceHolder.visibility = View.VISIBLE
                                    tvNamePlaceHolder.text = AppUtils.getPlaceHolderName(
                                        data.name,
                                        "",
                                        ""
                                        )
                                    // If the placeholder is empty or only whitespace, the dummy
                                    // profile drawable is set as the picture's background and the
                                    // picture view is shown again, so the slot is never left
                                    // blank.
                                    if (tvNamePlaceHolder.text.trim().isEmpty()) {
                                        ivUserPic.setBackgroundResource(R.drawable.ic_dummy_profile_image)
                                        ivUserPic.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // Returning false lets Glide apply its own failure handling, such as
                            // the dummy drawable passed to loadCircleImage.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Bitmap?,
                            model: Any?,
                            target: Target<Bitmap>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            sflIcon.stopShimmer()
                            sflIcon.visibility = View.GONE
                            ivUserPic.visibility = View.VISIBLE
                            tvNamePlaceHolder.visibility = View.GONE

                            // The bitmap is wrapped in a RoundedBitmapDrawable with isCircular
                            // set, so it is clipped to a circle before it is shown.
                            val circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.resources, resource)
                            circularBitmapDrawable.isCircular = true
                            ivUserPic.setImageDrawable(circularBitmapDrawable)
                            return false
                        }

                    }, R.drawable.ic_dummy_profile_image
                )

                // The row is mapped to ContactDetails with an empty first argument, the msisdn
                // passed in two argument positions, false, and serviceType and segment replaced by
                // empty strings when null.
                contactLayout.setOnClickListener {
                    mItemClickListener?.onItemClick(root, position, ContactDetails("", lData.name, lData.msisdn, lData.msisdn, lData.imageUrl,
                        false, lData.serviceType?:"", lData.segment?:"" ))
                }

                //To Hide last divider
                if (position + 1 == mItems.size) {
                    view.visibility = View.GONE
                } else {
                    // The divider must be shown again explicitly, because a recycled holder that
                    // last showed the final item would otherwise keep it hidden. For example, with
                    // 3 items only position 2 satisfies 2 + 1 == 3 and hides it.
                    view.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Resolves both color resources through the badge's own context, tints the badge's background
     * and sets its text color. Both postpaid text variants use it, each with its own pair of
     * colors.
     */
    private fun setPostpaidTextColors(aBinding: RowManageNumberBinding, bgColor: Int, textColor: Int) {
        aBinding.tvServiceType.background.setTint(ContextCompat.getColor(aBinding.tvServiceType.context, bgColor))
        aBinding.tvServiceType.setTextColor(ContextCompat.getColor(aBinding.tvServiceType.context, textColor))
    }
}
