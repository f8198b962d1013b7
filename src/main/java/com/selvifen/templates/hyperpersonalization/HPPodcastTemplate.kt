/*
 * Puts the items of all content groups into one row. Each card shows the item's title as the
 * episode, its name below and its image, and an empty total leaves the container unchanged.
 */
package com.selvifen.templates.hyperpersonalization

import android.content.Context
import android.widget.LinearLayout
import com.selvifen.imagemodule.AppImageUtils
import com.ixranix.bimatri.databinding.HpPodcastAdapterItemViewBinding

/**
 * The recommended podcast episodes: artwork, episode and podcast name.
 */
class HPPodcastTemplate(aContext: Context) : HPRowTemplate(aContext) {

    override fun bindData(llContainer: LinearLayout) {
        bindRow(llContainer, rowAdapter(contents().flatMap { it.items ?: emptyList() }, HpPodcastAdapterItemViewBinding::inflate) { b, item ->
            b.tvEpisode.text = item.title ?: ""
            b.tvSub.text = item.name ?: ""
            AppImageUtils().loadImageResource(mContext, b.ivEpisode, item.image, null)
        })
    }
}
