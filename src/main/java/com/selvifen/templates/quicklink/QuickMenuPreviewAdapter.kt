/*
 * Shows a preview grid of quick-menu banners plus a special "add" tile (bannerId -1) whose click
 * goes to the edit helper. Item and icon sizes are scaled to the viewport once at construction and
 * applied in onCreateViewHolder. Callers must call setEditHelper before an add tile can be
 * clicked, and updatePinStatus before ordinary tiles react to clicks. Removing an unpinned item
 * takes two steps: updateUnpinnedItem stores the ID and rebinds everything, then the matching bind
 * posts the removal to the main thread.
 */
package com.selvifen.templates.quicklink

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.ItemViewQuickLinkPreviewBinding

class QuickMenuPreviewAdapter(aContext: Context, val bgDrawable: Int) : BaseAdapter<BannerInfo>() {

    lateinit var iEditHelper: IEditInitHandler
    private var mContext: Context = aContext
    private var mViewWidth: Int = 0
    /**
     * Icon width and height share this one value, so the icon is always square.
     */
    private var mImageWidthHeight: Int = 0
    var moduleUniqueId: String = ""
    /**
     * Marks a banner whose row must be dropped on its next bind; it is cleared there so the
     * removal runs only once.
     */
    private var unPinnedBannerID: Int? = null

    /**
     * Receives the banner and its group ID, plus a continuation that the receiver calls with the
     * updated list of pinned banner IDs.
     */
    lateinit var unPinMenuFromPreview: ((bannerInfo: BannerInfo, bannerGroupId: String, (pinnedBannerIDList: ArrayList<Int>) -> Unit) -> Unit)
    private lateinit var pinnedBannerIds: ArrayList<Int>

    init {
        mImageWidthHeight = JavaUtils().getSizeByViewport(38, aContext)
        mViewWidth = JavaUtils().getSizeByViewport(80, aContext)
    }

    inner class ViewHolder(val mBinding: ItemViewQuickLinkPreviewBinding) : RecyclerView.ViewHolder(mBinding.root) {
        fun bind(aBannerInfo: BannerInfo) {
            if (aBannerInfo.bannerId == -1) {
                mBinding.ivIcon.visible()
                mBinding.ivPin.gone()
                // Holders are recycled, so a background set by an earlier image load for a normal
                // banner must be cleared here.
                mBinding.ivIcon.setBackgroundResource(0)
                mBinding.ivIcon.setImageResource(R.drawable.add_pin)
                mBinding.tvTitle.text = mContext.getText(R.string.addmenu)
                // The add tile uses a local resource, so no load will stop the shimmer later; it
                // is stopped and hidden here.
                mBinding.sflIcon.stopShimmer()
                mBinding.sflIcon.gone()
                mBinding.root.setOnClickListener {
                    iEditHelper.initClick(false)
                }
            } else {
                mBinding.tvTitle.text = aBannerInfo.title

                // The pin badge shows only for descriptions "unpin", "pinned" or "pin", in any
                // letter case; all other descriptions hide it.
                if (aBannerInfo.description.equals("unpin", true) || aBannerInfo.description.equals("pinned", true)
                    || aBannerInfo.description.equals("pin", true)
                ) {
                    mBinding.ivPin.visible()
                    mBinding.ivPin.setBackgroundResource(R.drawable.unpin)

                } else {
                    mBinding.ivPin.gone()
                }


                // Drop the item that was just unpinned from the preview list
                if (unPinnedBannerID != null && unPinnedBannerID == aBannerInfo.bannerId) {
                    // Cleared before the post so that rebinding the same item before the post runs
                    // cannot queue a second removal.
                    unPinnedBannerID = null
                    // Deferred because RecyclerView does not allow changing the data set and
                    // sending notifications while it is binding during layout.
                    Handler(Looper.getMainLooper()).post {
                        val index = (mItems as ArrayList<BannerInfo>).indexOf(aBannerInfo)
                        if (index != -1) {
                            (mItems as ArrayList<BannerInfo>).removeAt(index)
                            notifyItemRemoved(index)
                            // For example, with 5 items and index 2 removed, the size becomes 4
                            // and positions 2 and 3 are rebound with their new indices.
                            notifyItemRangeChanged(index, mItems.size - index)
                        }
                    }
                }

                // Replaces the shared mClickListener set in onCreateViewHolder for normal banners;
                // add tiles get their own listener above.
                mBinding.root.setOnClickListener {
                    // The callback is set only through updatePinStatus, so before that call clicks
                    // on normal tiles do nothing.
                    if (this@QuickMenuPreviewAdapter::unPinMenuFromPreview.isInitialized) {
                        aBannerInfo.id = moduleUniqueId
                        // A banner without a group ID never reaches the callback.
                        aBannerInfo.bannerGroupId?.let {
                            unPinMenuFromPreview(aBannerInfo, it) { pinnedBannerIDList ->
                                if (pinnedBannerIDList.contains(aBannerInfo.bannerId))
                                    // The badge is reset only when the banner is still in the
                                    // returned pinned list; otherwise it is left as it is.
                                    mBinding.ivPin.setBackgroundResource(R.drawable.unpin)
                            }
                        }
                    }

                }


                // Returning false from both listener methods lets Glide still apply the image or
                // its error handling to the view.
                AppImageUtils().loadImageResource(mContext, mBinding.ivIcon, aBannerInfo.src, object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean
                    ): Boolean {
                        mBinding.sflIcon.stopShimmer()
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean
                    ): Boolean {
                        mBinding.ivIcon.visibility = View.VISIBLE
                        // A bgDrawable of -1 means no background is applied behind a loaded icon.
                        if (bgDrawable != -1) mBinding.ivIcon.setBackgroundDrawable(ContextCompat.getDrawable(mContext, bgDrawable))

                        mBinding.sflIcon.apply {
                            stopShimmer()
                            visibility = View.GONE
                        }
                        return false
                    }
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = ItemViewQuickLinkPreviewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        itemBinding.root.layoutParams.width = mViewWidth
        itemBinding.ivIcon.layoutParams.width = mImageWidthHeight
        itemBinding.ivIcon.layoutParams.height = mImageWidthHeight
        // Default listener for every new holder; bind overwrites it for each tile.
        itemBinding.root.setOnClickListener(mClickListener)
        return ViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as ViewHolder
        holder.bind(mItems[position])
    }

    /**
     * Stores the ID of the banner that was unpinned, so its item is removed from the list on the next bind.
     * @param unPinnedBannerID ID of the unpinned banner.
     */
    fun updateUnpinnedItem(unPinnedBannerID: Int?) {
        this.unPinnedBannerID = unPinnedBannerID
        // A full rebind is needed so the bind for the matching banner, wherever it is, sees the
        // stored ID.
        notifyDataSetChanged()
    }

    fun updatePinStatus(
        pinstatus: String,
        pinData: (BannerInfo, String, (ArrayList<Int>) -> Unit) -> Unit,
        pinnedBannerIds: ArrayList<Int>
    ) {
        unPinMenuFromPreview = pinData
        this.pinnedBannerIds = pinnedBannerIds
        notifyDataSetChanged()
    }

    fun setModuleUniqueID(uniquesId: Int) {
        moduleUniqueId = uniquesId.toString()
    }

    fun setEditHelper(helper: IEditInitHandler) {
        iEditHelper = helper
    }
}
