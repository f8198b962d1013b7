/*
 * Shows BannerInfo items as fixed-width quick-link tiles, each with a title, a Glide-loaded icon
 * behind a shimmer and an optional pin badge. updatePinStatus turns on pin mode: it stores the pin
 * callback and the pinned id list, then rebinds every tile. In pin mode a tap calls that callback
 * instead of the shared click listener, and the list the callback returns sets the badge icon.
 * updateUnpinnedItem stores an id and rebinds, and the bound tile whose banner matches that id
 * then removes itself from the list in a task posted to the main thread. groupId and
 * moduleUniqueId are copied into a banner just before it is passed to the pin callback.
 */
package com.selvifen.templates.quicklink

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.dataclass.BannerInfo
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemQuickLinkTemplateBinding

/**
 * bgDrawable is a drawable resource set behind each loaded icon; -1 leaves the icon background
 * unchanged.
 */
class QuickLinkAdapter(
    aContext: Context, val bgDrawable: Int
) : BaseAdapter<BannerInfo>() {
    private var mContext: Context = aContext
    /**
     * Square icon size, computed once per adapter from 48 through getSizeByViewport, like
     * mViewWidth from 80 for the tile width.
     */
    private var mImageWidthHeight: Int = JavaUtils().getSizeByViewport(48, aContext)
    private var mViewWidth: Int = JavaUtils().getSizeByViewport(80, aContext)
    /**
     * Rebinding every tile is what triggers removal: the bound tile whose bannerId equals this id
     * removes itself and then clears the id. An id of 0 never matches, so it removes nothing.
     */
    fun updateUnpinnedItem(unPinnedBannerID: Int?) {
        this.unPinnedBannerID = unPinnedBannerID
        notifyDataSetChanged()
        TraceUtils.logE("Unpinned Banner ID", "" + unPinnedBannerID)
    }

    fun updatePinnedItem() {
        notifyDataSetChanged()
    }

    private var pinnedBannerID: Int? = null
    private var unPinnedBannerID: Int? = null
    var groupId = ""
    var moduleUniqueId = ""
    private var moduleId = 0
    /**
     * Tiles are sized here, not in bind, because the width and icon size are fixed for the whole
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ItemQuickLinkTemplateBinding.inflate(LayoutInflater.from(mContext), parent, false)
        binding.root.layoutParams.width = mViewWidth
        binding.ivIcon.layoutParams.apply {
            width = mImageWidthHeight
            height = mImageWidthHeight
        }
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    /**
     * The cast holds because onCreateViewHolder only creates this ViewHolder.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        (holder as ViewHolder).bind(mItems[position])
    }

    /**
     * Both properties must be set through updatePinStatus before any tile binds with pinstatus
     * "1". pinUnpinUI reads pinnedBannerIds without a check and would throw
     * UninitializedPropertyAccessException, while pinData is checked only when a tile is tapped.
     */
    lateinit var pinData: (dataToPin: BannerInfo?, groupId: String, resultCallback: ((pinnedItems: ArrayList<Int>) -> Unit)?) -> Unit
    lateinit var pinnedBannerIds: ArrayList<Int>
    /**
     * Only the exact string "1" turns on pin mode in bind; any other value leaves it off.
     */
    var pinstatus: String = "0"
    fun updatePinStatus(
        pinstatus: String,
        pinData: (dataToPin: BannerInfo?, groupId: String, resultCallback: ((pinnedItems: ArrayList<Int>) -> Unit)?) -> Unit,
        pinnedBannerIds: ArrayList<Int>,
    ) {
        this.pinstatus = pinstatus
        this.pinData = pinData
        this.pinnedBannerIds = pinnedBannerIds
        notifyDataSetChanged()
    }

    /**
     * Starts from the pin drawable and switches to unpin when the banner's id is in
     * pinnedBannerIds; for example, ids [3, 7] give banner 7 the unpin icon.
     */
    private fun pinUnpinUI(aBannerInfo: BannerInfo, root: ConstraintLayout, ivPin: AppCompatImageView) {
        ivPin.setBackgroundResource(R.drawable.quick_link_pin)
        ivPin.visible()
        TraceUtils.logE(
            "Received pinnedBannerIds",
            "$pinnedBannerIds" + "  " + this::pinData.isInitialized
        )

        pinnedBannerIds.forEach {
            if (it == aBannerInfo.bannerId) {
                ivPin.setBackgroundResource(R.drawable.unpin)
            }
        }
        // Replaces the shared click listener set in onCreateViewHolder; the other branches in bind
        // put it back because holders are recycled.
        root.setOnClickListener {
            // If the callback was never set, the tap does nothing, because the shared listener has
            // already been replaced.
            if (this::pinData.isInitialized) {
                // The banner object itself is changed to carry the current group and module ids
                // before it is handed to the callback.
                aBannerInfo.bannerGroupId = groupId
                aBannerInfo.id = moduleUniqueId
                pinData.invoke(
                    aBannerInfo, groupId
                ) { pinnedItems ->
                    if (pinnedItems.contains(aBannerInfo.bannerId)) {
                        ivPin.setBackgroundResource(R.drawable.unpin)
                    } else {
                        ivPin.setBackgroundResource(R.drawable.quick_link_pin)
                    }
                }
            }
        }
    }

    /**
     * Kept as text because it is copied into the banner's string field before pinning.
     */
    fun setGroupID(groupId: Int) {
        this.groupId = groupId.toString()
    }

    inner class ViewHolder(val mBinding: ItemQuickLinkTemplateBinding) :
        RecyclerView.ViewHolder(mBinding.root) {

        /**
         * Pin mode applies only to banners with a non-empty page. A banner whose description
         * equals "pinned", ignoring case, shows a fixed pin badge and keeps the normal click.
         * Every other banner hides the badge.
         */
        fun bind(aBannerInfo: BannerInfo) {
            mBinding.apply {
                tvTitle.text = aBannerInfo.title
                if(pinstatus=="1" && aBannerInfo.page.isNotEmpty()) {
                    //Calling pin unpin Logic
                    pinUnpinUI(
                        aBannerInfo,
                        root,
                        ivPin
                    )
                }else if(aBannerInfo.description.equals("pinned",true)){
                    root.setOnClickListener(mClickListener)
                    ivPin.visible()
                    ivPin.setBackgroundResource(R.drawable.quick_link_pin)
                } else {
                    root.setOnClickListener(mClickListener)
                    ivPin.gone()
                }
            }
            // A null stored id matches only a banner whose bannerId is also null, and an id of 0
            // is excluded.
            if (unPinnedBannerID == aBannerInfo.bannerId && (unPinnedBannerID == null || unPinnedBannerID != 0)) {
                // Posted so the list is not changed while it is being bound
                Handler(Looper.getMainLooper()).post {
                    // The position is read when the task runs, not at bind time, and mItems must
                    // be an ArrayList or the cast throws. For example, with 5 items and position 1
                    // removed, the range update covers positions 1 to 3 of the 4 items left.
                    val removedPosition = absoluteAdapterPosition
                    (mItems as ArrayList<BannerInfo>).removeAt(removedPosition)
                    notifyItemRemoved(removedPosition)
                    notifyItemRangeChanged(removedPosition, mItems.size - removedPosition)
                    // Cleared so the rebinds that follow do not remove another tile.
                    unPinnedBannerID = null
                }
            }
            if (pinnedBannerID == aBannerInfo.bannerId && (pinnedBannerID == null || pinnedBannerID != 0)) {
                // Posted so the state is not changed while it is being bound
                Handler(Looper.getMainLooper()).post {
                    pinnedBannerID = null
                }
            }
            // Returning false from both callbacks lets Glide still put the image or the error on
            // the target. On failure the shimmer stops but stays visible and the icon's visibility
            // is left unchanged. On success the icon is shown and the shimmer is hidden.
            AppImageUtils().loadImageResource(
                mContext,
                mBinding.ivIcon,
                aBannerInfo.src,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.sflIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        mBinding.ivIcon.visibility = View.VISIBLE
                        if (bgDrawable != -1) mBinding.ivIcon.background =
                            ContextCompat.getDrawable(mContext, bgDrawable)
                        mBinding.sflIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }

                })
        }
    }

    /**
     * Stored as text because it is copied into the banner's string id before pinning.
     */
    fun setModuleUniqueID(uniquesId: Int) {
        moduleUniqueId = uniquesId.toString()
    }
}
