/*
 * Shows a RecyclerView list of OtherNumberListItemData rows. Position 0 is always a dummy view
 * that is never bound, and each later position is filled by ViewHolder.bind. Bind sets the name
 * and number, a service-type badge, a switch button that is hidden for the parent number, and a
 * profile picture loaded with a shimmer placeholder. A tap on the switch button is passed to the
 * listener. The adapter-level binding field is reassigned on every bind, and setPostpaidTextColors
 * acts through it, so it must run inside bind after that assignment.
 */
package com.selvifen.modules.account.adapter

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.controls.R
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.managenumber.model.OtherNumberListItemData
import com.selvifen.storage.AppPreference
import com.selvifen.uitemplates.callbacks.OnItemClickListener
import com.selvifen.utils.AppUtils
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.DummyViewForFirstItemBinding
import com.ixranix.bimatri.databinding.RowAccountChildLayoutBinding

/**
 * When isUserLoggedInAsChild is true, the switch button is hidden on every row.
 */
class AccountChildListAdapter(mContext: Context, val isUserLoggedInAsChild:Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val aContext = mContext
    /**
     * getItemCount returns the full size, but numberList[0] is never displayed. For example, a
     * list of three items shows the dummy view, then items 1 and 2.
     */
    var numberList: List<OtherNumberListItemData> = ArrayList()
    /**
     * Points to the binding of the row bound most recently, not to any fixed row.
     */
    var binding: RowAccountChildLayoutBinding? = null
        private set
    private var mItemClickListener: OnItemClickListener? = null
    /**
     * Used only to turn the sizes 16 and 61 into pixel sizes for the segment badge image.
     */
    private var mJavaUtils: JavaUtils = JavaUtils()

    companion object {
        const val VIEW_TYPE_DUMMY = 0
        const val VIEW_TYPE_NORMAL = 1
    }

    override fun getItemCount(): Int {
        return numberList.size
    }

    /**
     * Replaces the list without notifying the adapter, so the rows on screen change only after a
     * notify call.
     */
    fun setItems(aItems: ArrayList<OtherNumberListItemData>) {
        numberList = aItems
    }

    fun setOnItemClickListener(aItemClickListener: OnItemClickListener) {
        mItemClickListener = aItemClickListener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_DUMMY -> {
                val dummyBinding = DummyViewForFirstItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                DummyViewHolder(dummyBinding.root)
            }
            VIEW_TYPE_NORMAL -> {
                val normalBinding = RowAccountChildLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ViewHolder(normalBinding)
            }
            else -> {
                // getItemViewType returns only VIEW_TYPE_DUMMY or VIEW_TYPE_NORMAL, so this branch
                // is reached only for a view type from somewhere else.
                throw IllegalArgumentException("Invalid view type")
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            VIEW_TYPE_DUMMY
        } else {
            VIEW_TYPE_NORMAL
        }
    }

    /**
     * A DummyViewHolder gets no data, which is why item 0 of numberList is skipped.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(numberList[position])
        }
    }

    inner class ViewHolder(val binding: RowAccountChildLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(numberListData: OtherNumberListItemData) {
            // Setting this first makes the setPostpaidTextColors calls below act on this row.
            this@AccountChildListAdapter.binding = binding
            binding.tvName.text = numberListData.name
            binding.tvMobile.text = AppUtils.getMsisdnZeroAppended(numberListData.msisdn)
            val type = numberListData.serviceType
            // When the service type is null, the badge views keep whatever state the recycled row
            // had. When it is empty, tvType keeps its old text and visibility, and no case in the
            // when below matches.
            if (type != null) {
                if (type.isNotEmpty()) {
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.text = type

                }
                binding.tvType.backgroundTintList
                // The image badge starts out hidden. Only the URL segment path shows it again, and
                // only after the image loads.
                binding.tvTypeImage.visibility = View.GONE
                // The type is uppercased, so "prepaid" and "Prepaid" both match. Any type other
                // than PREPAID or POSTPAID leaves the badge tint as it was.
                when (type.uppercase()) {
                    "PREPAID" -> {
                        binding.tvType.background.setTint(ContextCompat.getColor(aContext, R.color.pigment_red))
                    }

                    "POSTPAID" -> {
                        // A null or empty segment falls through to the run block, which shows the
                        // default postpaid label.
                        numberListData.segment?.takeIf { it.isNotEmpty() }?.let { segment ->
                            // Segment given as an image URL is shown as a badge image instead of text
                            if (segment.startsWith("http") || segment.startsWith("https")) {
                                // INVISIBLE keeps the text badge's space in the layout while the
                                // image loads.
                                binding.tvType.visibility = View.INVISIBLE
                                val parentViewHeight = mJavaUtils.getSizeByViewport(16, aContext)
                                val parentViewWidth = mJavaUtils.getSizeByViewport(61, aContext)
                                binding.sfPlatinumImg.layoutParams.height = parentViewHeight
                                binding.sfPlatinumImg.layoutParams.width = parentViewWidth
                                // The shimmer runs until one of the two callbacks below stops it
                                // and hides it.
                                binding.sfPlatinumImg.startShimmer()
                                binding.tvTypeImage.layoutParams.height = parentViewHeight
                                binding.tvTypeImage.layoutParams.width = parentViewWidth
                                AppImageUtils().loadImageResource(
                                    aContext,
                                    binding.tvTypeImage,
                                    segment,
                                    object : RequestListener<Drawable> {

                                        // On failure, the text badge comes back holding the type
                                        // text set above. Returning false lets Glide go on with
                                        // its own failure handling for the target.
                                        override fun onLoadFailed(
                                            e: GlideException?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            if (e != null) {
                                                TraceUtils.logException(e)
                                            }
                                            binding.tvType.visibility = View.VISIBLE
                                            with(binding.sfPlatinumImg) {
                                                visibility = View.GONE
                                                stopShimmer()
                                            }
                                            return false
                                        }

                                        override fun onResourceReady(
                                            resource: Drawable?,
                                            model: Any?,
                                            target: Target<Drawable>?,
                                            dataSource: DataSource?,
                                            isFirstResource: Boolean
                                        ): Boolean {
                                            // Returning false lets Glide set the loaded drawable
                                            // on tvTypeImage.
                                            binding.tvTypeImage.visibility = View.VISIBLE
                                            with(binding.sfPlatinumImg) {
                                                visibility = View.GONE
                                                stopShimmer()
                                            }
                                            return false
                                        }

                                    }
                                )
                            } else {
                                // A segment that is not a URL replaces the type text and uses
                                // black text colors on a grey background.
                                binding.tvType.text = segment
                                binding.tvTypeImage.visibility = View.GONE
                                setPostpaidTextColors(com.ixranix.bimatri.R.color.black_3, com.ixranix.bimatri.R.color.color_a9afb2)
                            }
                        } ?: run {
                            // The postpaid label is shown in yellow and night black when no
                            // segment is given.
                            binding.tvType.setText(com.ixranix.bimatri.R.string.postpaid)
                            binding.tvTypeImage.visibility = View.GONE
                            setPostpaidTextColors(com.ixranix.bimatri.R.color.yellow_FFD500, com.ixranix.bimatri.R.color.night_black)
                        }
                    }
                }

            }

            // If nothing is stored under "child_msisdn", the empty string is used, which can match
            // only an empty item msisdn.
            val crossPhoneStoredMsisdn = AppPreference.getInstance(aContext)
                .getFromStore("child_msisdn") ?: ""
            // The stored number goes through removeZeroAnd62 before the case-insensitive
            // comparison, while the item msisdn is compared as it is.
            var isParentMsisdn = AppUtils.removeZeroAnd62(crossPhoneStoredMsisdn)
                .equals(numberListData.msisdn, ignoreCase = true)

            isParentMsisdn = if(!isUserLoggedInAsChild)  isParentMsisdn else true

            binding.tvSwitch.visibility = if (isParentMsisdn) View.GONE else View.VISIBLE
            // The placeholder is set before loading, so a recycled row never shows the previous
            // row's picture.
            binding.ivProfilePic.setImageResource(com.ixranix.bimatri.R.drawable.ic_dummy_profile_image)
            val url = numberListData.imageUrl
            AppImageUtils().loadImageResource(
                aContext,
                binding.ivProfilePic,
                url,
                object : RequestListener<Drawable> {
                    // Stops the shimmer and sets the placeholder again. Returning true tells Glide
                    // the failure is handled, so Glide does not change the target itself.
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.stopShimmer()
                        binding.ivProfilePic.setImageResource(com.ixranix.bimatri.R.drawable.ic_dummy_profile_image)
                        return true
                    }

                    // Hides the shimmer, and returning false lets Glide put the loaded drawable
                    // into ivProfilePic.
                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.apply {
                            sflIcon.stopShimmer()
                            sflIcon.visibility = View.GONE
                        }
                        return false
                    }
                }
            )
            binding.tvSwitch.setOnClickListener {
                // absoluteAdapterPosition is read when the tap happens, not when the row is bound.
                // It is RecyclerView.NO_POSITION (-1) if the row has been removed by then.
                mItemClickListener?.onItemClick(it, absoluteAdapterPosition, numberListData)
            }
        }
    }

    inner class DummyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)


    /**
     * Acts on the adapter-level binding, meaning the row bound most recently, and does nothing
     * before the first bind. The background tint takes its color from the view's context, while
     * the text color uses the adapter's context.
     */
    fun setPostpaidTextColors(backgroundColorResId: Int, textColorResId: Int) {
        binding?.apply {
            tvType?.apply {
                background.setTint(ContextCompat.getColor(context, backgroundColorResId))
                setTextColor(ContextCompat.getColor(aContext, textColorResId))
            }
        }
    }
}
