/*
 * Turns a list of NCItem into game rows. Each row is inflated with the shared click listener
 * already on its root, then bound to the item at its position. A shimmer covers the picture until
 * the image load reports back.
 */
package com.selvifen.modules.lifestyle.games.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selvifen.dataclass.NCItem
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.uitemplates.BaseAdapter
import com.ixranix.bimatri.databinding.RowGamesListBinding

/**
 * Rows of RowGamesListBinding on the games listing: each game's picture, title and kind; a tap goes to the
 * listener set with setOnClickListener.
 */
class GamesListAdapter(aContext: Context) : BaseAdapter<NCItem>() {
    private var mContext: Context = aContext

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RowGamesListBinding.inflate(LayoutInflater.from(mContext), parent, false)
        // The listener is attached once when the row is created, and it receives only the row
        // view, not a position or an item.
        binding.root.setOnClickListener(mClickListener)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolder).bind(mItems[position])
    }

    inner class ViewHolder(val mBinding: RowGamesListBinding) : RecyclerView.ViewHolder(mBinding.root) {

        fun bind(aItem: NCItem) {
            mBinding.tvTitle.text = aItem.title
            mBinding.tvType.text = aItem.name
            // The animated picture wins: gif is used whenever it is non-null, otherwise image. On
            // failure the shimmer stops but stays visible, so the placeholder remains in place of
            // the picture.
            AppImageUtils().loadImageResource(mContext, mBinding.ivReactSquare, aItem.gif ?: aItem.image, object : AppImageUtils.ImageLoadCallback {
                override fun onSuccess() {
                    mBinding.shimmerView.stopShimmer()
                    mBinding.shimmerView.visibility = android.view.View.GONE
                }

                override fun onFailure() {
                    mBinding.shimmerView.stopShimmer()
                }
            })
        }
    }
}
