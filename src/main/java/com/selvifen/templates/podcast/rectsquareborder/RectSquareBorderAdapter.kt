/*
 * Shows a horizontal strip of bordered image tiles, each image loaded through AppImageUtils with a
 * shimmer placeholder until the load settles. The tile and image sizes are fixed when a view
 * holder is inflated, based on the module id set beforehand, so setModuleId has to be called
 * before the list creates its view holders. Every tile root gets the shared mClickListener and its
 * position as a tag. Items are read from mItems and may be SubCategoryData or NCItem; any other
 * type gets no image.
 */
package com.selvifen.templates.podcast.rectsquareborder

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.ModulesConstants
import com.selvifen.dataclass.NCItem
import com.selvifen.dataclass.SubCategoryData
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.uitemplates.R
import com.selvifen.uitemplates.databinding.ItemRectSquareBorderTemplateBinding
import com.selvifen.utils.JavaUtils
import com.selvifen.utils.TraceUtils

/**
 * Generic over the item type, but bind only checks for SubCategoryData and NCItem, so T is
 * expected to be one of those.
 */
class RectSquareBorderAdapter<T>(aContext:Context):BaseAdapter<T>(){
    private val mContext = aContext
   /**
    * The value -1 matches no module, so tiles get the default square sizes until setModuleId is
    * called.
    */
   private var mModuleId = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemRectSquareBorderTemplateBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        binding.root.setOnClickListener(mClickListener)

        // For PARTNER_PODCAST_3 tiles are 72 by 40 with a 48 by 19 image and a gray outline
        // background; for every other module they are 72 by 72 with a 56 by 28 image, all
        // converted by getSizeByViewport.
        if(mModuleId == ModulesConstants.PARTNER_PODCAST_3){
            binding.root.layoutParams.width =  JavaUtils().getSizeByViewport(72,parent.context)
            binding.root.layoutParams.height =  JavaUtils().getSizeByViewport(40,parent.context)
            binding.ivImage.layoutParams.width =  JavaUtils().getSizeByViewport(48,parent.context)
            binding.ivImage.layoutParams.height =  JavaUtils().getSizeByViewport(19,parent.context)
            binding.rlLayout.setBackgroundResource(R.drawable.bg_outline_gray_10_radius)

        }else {
            binding.root.layoutParams.width =  JavaUtils().getSizeByViewport(72,parent.context)
            binding.root.layoutParams.height =  JavaUtils().getSizeByViewport(72,parent.context)
            binding.ivImage.layoutParams.width =  JavaUtils().getSizeByViewport(56,parent.context)
            binding.ivImage.layoutParams.height =  JavaUtils().getSizeByViewport(28,parent.context)
        }

        // The size is set once here, at inflation, so changing the module id later does not resize
        // holders that already exist.
        return ViewHolder(binding)

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as RectSquareBorderAdapter<T>.ViewHolder).bind(position)
    }

    inner class  ViewHolder(val binding:ItemRectSquareBorderTemplateBinding):RecyclerView.ViewHolder(binding.root){
        fun bind(position:Int){
            // The tag is rewritten on each bind, so a recycled view always carries its current
            // position.
            binding.root.tag = position
            // An item with an empty image string, or of neither type, loads nothing; its image is
            // cleared and the shimmer shown again.
            if(mItems[position] is SubCategoryData && (mItems[position] as SubCategoryData).logo.isNotEmpty()){
                loadImage((mItems[position] as SubCategoryData).logo)
            }
            else if(mItems[position] is NCItem && (mItems[position] as NCItem).tvImage.isNotEmpty()){
                loadImage((mItems[position] as NCItem).tvImage)
            }
            else {
                // Clearing stops a pending request from a recycled holder from filling this tile
                // with the previous item's image.
                Glide.with(mContext).clear(binding.ivImage)
                binding.ivImage.setImageDrawable(null)
                binding.sflIcon.visibility = View.VISIBLE
                binding.sflIcon.startShimmer()
            }
        }

        private fun loadImage(image:String) {
            AppImageUtils().loadImageResource(mContext, binding.ivImage, image,
                object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        e?.let {
                            TraceUtils.logException(e)
                        }
                        // On failure the shimmer stops but stays visible, so the tile shows a
                        // frozen placeholder.
                        binding.sflIcon.stopShimmer()
                        // Returning false lets Glide go on to apply its own failure handling to
                        // the target.
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.sflIcon.stopShimmer()
                        binding.sflIcon.visibility = View.GONE
                        // Returning false lets Glide put the drawable into ivImage.
                        return false
                    }
                }
            )
        }
    }

    /**
     * Called by both templates before the adapter is attached to the RecyclerView.
     */
    fun setModuleId(moduleId: Int) {
        this.mModuleId = moduleId
    }

}
