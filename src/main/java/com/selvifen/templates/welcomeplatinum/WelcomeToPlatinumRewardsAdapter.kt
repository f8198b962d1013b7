/*
 * Lists platinum reward packages as rows with a title, a description and a remote icon. The whole
 * list can also switch to shimmer placeholder rows. mLayoutType is shared by every position: -1
 * selects the shimmer layout, and any other value selects the real rows. Row clicks go to the
 * adapter's mClickListener. The icon load decides when each row's shimmer overlay is hidden.
 */
package com.selvifen.templates.welcomeplatinum

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.selvifen.datamodels.PlatinumPackages
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.databinding.ItemPlatinumRewardsListingBinding
import com.ixranix.bimatri.databinding.ShimmerPpPlatinumRewardsBinding

class WelcomeToPlatinumRewardsAdapter(aContext: Context) :
    BaseAdapter<PlatinumPackages>() {

    var mContext: Context = aContext
    /**
     * The default is 1, so real rows show until setLayoutType(-1) is called.
     */
    var mLayoutType = 1
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {

        // Only viewType -1 creates shimmer holders, and only those rows have no click listener.
        val mItem = if(viewType == -1){
            val binding =
                ShimmerPpPlatinumRewardsBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            ViewHolderShimmer(binding)
        } else {
            val binding =
                ItemPlatinumRewardsListingBinding.inflate(
                    LayoutInflater.from(
                        parent.context
                    ), parent, false
                )
            binding.root.setOnClickListener(mClickListener)
            ViewHolder(binding)
        }

        return mItem
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // The holder type is chosen from mLayoutType, just as getItemViewType chooses it, so a
        // bound holder always matches the current layout type.
        if(mLayoutType == -1){
            (holder as ViewHolderShimmer).bind()
        }else{
            (holder as ViewHolder).bind(mItems[position] as PlatinumPackages, position)
        }

    }

    /**
     * Every position returns the same type, so the whole list is either placeholders or real rows,
     * never a mix.
     */
    override fun getItemViewType(position: Int): Int {
        return try{
            mLayoutType
        }catch (e: Exception){
            TraceUtils.logException(e)
            1
        }
    }

    /**
     * Only the field is changed here. The new type takes effect when the rows are next created and
     * bound.
     */
    fun setLayoutType(aLayoutType: Int){
        mLayoutType = aLayoutType
    }

    inner class ViewHolder(val binding: ItemPlatinumRewardsListingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(aPack: PlatinumPackages, position: Int) {
            binding.apply {
                tvPackageType.text = aPack.title
                tvExpiryTime.text = aPack.description

                // The listener is set again on every bind, in addition to the one set at creation.
                binding.root.setOnClickListener(mClickListener)

                AppImageUtils().loadImageResource(
                    mContext,
                    icoViu,
                    aPack.icon,
                    object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // On failure the shimmer stops but stays visible over the icon area.
                            binding.shimmerView.stopShimmer()
                            // Returning false lets Glide go on and update the target itself, with
                            // the error drawable here or the loaded image in onResourceReady.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The overlay is hidden only after the image has arrived.
                            binding.shimmerView.apply {
                                stopShimmer()
                                visibility = View.GONE
                            }
                            return false
                        }

                    })
            }
        }
    }

    inner class ViewHolderShimmer(val binding: ShimmerPpPlatinumRewardsBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The placeholder layout is static, so there is nothing to bind.
         */
        fun bind() {
        }
    }
}
