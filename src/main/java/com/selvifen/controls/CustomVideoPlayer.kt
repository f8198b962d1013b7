package com.selvifen.controls

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.bumptech.glide.request.RequestListener
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.ExoPlayerViewManager
import com.ixranix.bimatri.databinding.CustomVideoPlayerBinding

/**
 * A video card: it shows the thumbnail with a play button, and a tap on the button plays the
 * video in place.
 */
class CustomVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: CustomVideoPlayerBinding =
        CustomVideoPlayerBinding.inflate(LayoutInflater.from(context), this, true)

    private var mVideoUrl = ""

    init {
        binding.playerView.visibility = GONE
        binding.ivPlayButton.setOnClickListener { playVideo() }
    }

    /**
     * true hides the loading views, false shows them.
     */
    fun hideProgress(aHide: Boolean) {
        val visibility = if (aHide) GONE else VISIBLE
        binding.progressBarContainer.visibility = visibility
        binding.progressBar.visibility = visibility
        binding.circularProgressBar.visibility = visibility
        binding.llLoader.visibility = visibility
        binding.loadingContent.visibility = visibility
    }

    /**
     * Keeps the video url and shows the thumbnail with the play button; the player stays hidden
     * until the button is tapped.
     */
    fun setVideoData(aVideoUrl: String, aThumbnail: String?) {
        mVideoUrl = aVideoUrl
        binding.playerView.visibility = GONE
        binding.thumbnailContainer.visibility = VISIBLE
        binding.ivThumbnail.visibility = VISIBLE
        binding.ivPlayButton.visibility = VISIBLE
        if (!aThumbnail.isNullOrEmpty()) {
            AppImageUtils().loadImageResource(
                context, binding.ivThumbnail, aThumbnail, null as RequestListener<Drawable>?
            )
        }
    }

    private fun playVideo() {
        if (mVideoUrl.isEmpty()) return
        binding.ivThumbnail.visibility = GONE
        binding.ivPlayButton.visibility = GONE
        binding.playerView.visibility = VISIBLE
        ExoPlayerViewManager.getInstance(mVideoUrl).playVideo(context, binding.playerView)
    }

    override fun onDetachedFromWindow() {
        // A video left on screen stops when the card goes away.
        if (mVideoUrl.isNotEmpty()) {
            ExoPlayerViewManager.getInstance(mVideoUrl).pauseVideo()
        }
        super.onDetachedFromWindow()
    }
}
