/*
 * Plays an onboarding sequence of up to two videos, whose URLs are read from AppPreference, and
 * then opens the platinum rewards page. onCreateView calls listener() to pick the starting video:
 * the first one loops until the overlay button switches to the second, and the second starts
 * directly if the first was already completed or has no URL. One shared Player.Listener object
 * hides and shows the loader, writes the completion flags and navigates when the second video
 * ends. isFirstVideo, isLoaderShown and mRetryCount are shared between that listener and the click
 * handlers. Playback errors show a retry screen, and the lifecycle callbacks pause, resume and
 * clear the current player manager.
 */
package com.selvifen.modules.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout

import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi

import com.selvifen.analytics.AppUserJourneyAnalytics
import com.selvifen.base.BaseFragment
import com.selvifen.base.constants.HeaderTypes
import com.selvifen.common.constants.UserJourneyStages
import com.selvifen.dataclass.EventObject
import com.selvifen.dataclass.EventProperties
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.ExoPlayerViewManager
import com.selvifen.storage.AppPreference
import com.selvifen.utils.TraceUtils
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.FragmentOnboardingVideoBinding

class OnBoardingVideoFragment : BaseFragment() {

    private lateinit var mBinding: FragmentOnboardingVideoBinding
    /**
     * Current player manager, replaced when the second video starts; onPause, onResume, retry and
     * onDestroyView all act on whichever one is stored here.
     */
    private var mEXOPlayerInstance: ExoPlayerViewManager? = null
    /**
     * Counts retry taps made only while the second video is on screen; onPlayerError reads it to
     * decide when to give up and move on.
     */
    private var mRetryCount = 0

    /**
     * True while the first video is the one playing; it decides which completion flag STATE_ENDED
     * writes and what back() returns.
     */
    private var isFirstVideo = true
    /**
     * Lets the loader be shown only on the first loading start of a video; checkNPlayVideo2 resets
     * it so the second video gets its own loader.
     */
    private var isLoaderShown = false
    /**
     * Screen id attached to every analytics event sent through logEvent.
     */
    private var mState = "platinum_unboxing"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = FragmentOnboardingVideoBinding.inflate(layoutInflater)
        mActivity?.updateStatusBarIconColor(false)
        mActivity?.removeTopPadding()
        AppUserJourneyAnalytics.getAnalyticsInstance()
            .logUserJourneyStage(mContext, UserJourneyStages.PlatinumVideo.stage)

        mListener?.onFragmentInteraction(
            HeaderTypes.IMAGE,
            R.drawable.ic_arrow_left,
            "-2",
            -1,
            "",
            true
        )

        // Must run after the binding is inflated, because it prepares the player into
        // mBinding.videoView.
        listener()

        // Hides the controller's pause button, so the user cannot pause the onboarding video from
        // the controls.
        mBinding.videoView.findViewById<ImageButton>(R.id.exo_pause)
            .visibility = View.GONE

        mBinding.buttonOverlay.setOnClickListener {
            mBinding.noDataFoundLayout.root.visibility = View.GONE
            isFirstVideo = false
            // The flag is written before switching, so if the fragment is recreated later,
            // listener() skips straight to the second video.
            AppPreference.getInstance(mContext).addBooleanToStore("videoOneCompleted", true)
            checkNPlayVideo2()
        }

        // Bottom padding equals the activity's bottom navigation height, or 0 when there is no
        // activity.
        mBinding.root.setPadding(
            0,
            0,
            0,
            mActivity?.mBottomNavigationHeight ?: 0
        )
        return mBinding.root
    }

    /**
     * If no second URL is stored, it goes straight to rewards with the label "Video 1". Otherwise
     * it releases the old manager, builds a new one for the second URL and attaches the shared
     * listener, so the end of the video can trigger navigation.
     */
    private fun checkNPlayVideo2() {
        isLoaderShown = false
        mBinding.clActionsTemplate.visibility = View.GONE

        val videoUrl =
            AppPreference.getInstance(mContext).getFromStore("platinumVideo2")
        if (videoUrl.isNullOrEmpty()) {
            goToRewardsListing("Video 1")
        } else {
            logEvent("click_btn", "Unboxing 2 video", mBinding.buttonOverlay.text.toString())
            mEXOPlayerInstance?.player?.repeatMode = Player.REPEAT_MODE_OFF
            mEXOPlayerInstance?.releaseVideoPlayer()
            val exoPlayerInstance2 = ExoPlayerViewManager.getInstance(videoUrl)
            exoPlayerInstance2.prepareExoPlayer(mContext, mBinding.videoView)
            // Repeat stays off so the second video can reach STATE_ENDED, which is what leads to
            // the rewards page.
            exoPlayerInstance2.player?.repeatMode = Player.REPEAT_MODE_OFF
            exoPlayerInstance2.player?.addListener(listener)
            exoPlayerInstance2.playVideo(mContext, mBinding.videoView)
            // Stored only after playback starts, so the later lifecycle and retry calls target the
            // new player.
            mEXOPlayerInstance = exoPlayerInstance2

            logEvent("screenview", aLabel = "Video 2")
        }
    }

    /**
     * Chooses the starting video. For example, with platinumVideo1 set and videoOneCompleted
     * false, video 1 plays in a loop and isFirstVideo stays true. With videoOneCompleted true or
     * platinumVideo1 empty, platinumVideo2 plays, isFirstVideo is false and the actions template
     * is hidden.
     */
    private fun listener() {
        var platinumVideo =
            AppPreference.getInstance(mContext).getFromStore("platinumVideo1")
        // The first video is skipped once it has been watched
        if (AppPreference.getInstance(mContext)
                .getBooleanFromStore("videoOneCompleted", false)
        ) {
            platinumVideo = ""
        }
        isFirstVideo = true
        if (platinumVideo.isNullOrEmpty()) {
            platinumVideo =
                AppPreference.getInstance(mContext).getFromStore("platinumVideo2")
            isFirstVideo = false
            mBinding.clActionsTemplate.visibility = View.GONE

            logEvent("screenview", aLabel = "Video 2")
        } else {
            logEvent("screenview", aLabel = "Video 1")
        }
        val exoPlayerInstance2 = ExoPlayerViewManager.getInstance(platinumVideo)
        exoPlayerInstance2.prepareExoPlayer(mContext, mBinding.videoView)
        mBinding.videoView.player?.addListener(listener)
        // The first video loops until the user moves on
        if (isFirstVideo) {
            exoPlayerInstance2.player?.repeatMode = Player.REPEAT_MODE_ALL
        }
        exoPlayerInstance2.playVideo(mContext, mBinding.videoView)
        mEXOPlayerInstance = exoPlayerInstance2
    }

    private fun startPlayIfRequired() {
        try {
            if (mEXOPlayerInstance?.player?.playbackState == Player.STATE_ENDED) {
                mEXOPlayerInstance?.player?.repeatMode = Player.REPEAT_MODE_ALL
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * One listener object serves both players; checkNPlayVideo2 adds it again to the second
     * player.
     */
    var listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)
            if (isPlaying) {
                mBinding.llLoader.visibility = View.GONE
            }
            TraceUtils.logE("Player--->", "Player.onIsPlayingChanged")
        }

        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            super.onDeviceVolumeChanged(volume, muted)
            TraceUtils.logE("Player--->", "Player.onDeviceVolumeChanged")
        }

        override fun onIsLoadingChanged(isLoading: Boolean) {
            super.onIsLoadingChanged(isLoading)
            // The loader is shown only on the first loading start. Any other change, such as
            // loading stopping or loading starting again, hides it.
            if (isLoading && !isLoaderShown) {
                isLoaderShown = true
                mBinding.llLoader.visibility = View.VISIBLE
                TraceUtils.logE("Player--->", "onIsLoadingChanged: Loading started")
            } else {
                mBinding.llLoader.visibility = View.GONE
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_IDLE -> {
                    TraceUtils.logE("Player--->", "Player.STATE_IDLE")
                }

                Player.STATE_BUFFERING -> {
                    TraceUtils.logE("Player--->", "Player.STATE_BUFFERING")
                    mBinding.llLoader.visibility = View.VISIBLE
                }

                Player.STATE_READY -> {
                    TraceUtils.logE("Player--->", "Player.STATE_READY")
                    mBinding.llLoader.visibility = View.GONE
                }

                Player.STATE_ENDED -> {
                    TraceUtils.logE("Player--->", "Player.STATE_ENDED")
                    // When the first video ends, its completion is only recorded and nothing else
                    // happens. The end of the second video records completion and opens rewards.
                    if (isFirstVideo) {
                        AppPreference.getInstance(mContext)
                            .addBooleanToStore("videoOneCompleted", true)
                    } else {
                        AppPreference.getInstance(mContext)
                            .addBooleanToStore("videoTwoCompleted", true)
                        isFirstVideo = false
                        goToRewardsListing("Video 2")
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            super.onPlayerError(error)
            TraceUtils.logE("Player--->", "Player.onPlayerError")

            mBinding.llLoader.visibility = View.GONE

            // Worked trace on the second video: a first error with mRetryCount 0 shows the error
            // screen, and a retry tap makes it 1. Another error shows the screen again, and a tap
            // makes it 2. The next error passes 2 > 1, so the video counts as completed and
            // rewards opens. Errors on the first video always show the retry screen.
            val isVideoCompleted = !isFirstVideo && mRetryCount > 1
            if (isVideoCompleted) {
                AppPreference.getInstance(mContext)
                    .addBooleanToStore("videoTwoCompleted", true)
                isFirstVideo = false
                goToRewardsListing("Video 2")
            } else {
                showErrorScreen()
            }
        }

    }

    /**
     * hideController is part of the unstable media3 UI API, so opting in is required here.
     */
    @OptIn(UnstableApi::class)
    override fun onPause() {
        super.onPause()
        mBinding.videoView.hideController()
        mEXOPlayerInstance?.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a player in STATE_READY; a player that is still buffering, idle or ended is
        // left alone.
        if (mEXOPlayerInstance?.player?.playbackState == Player.STATE_READY) {
            mEXOPlayerInstance?.player?.play()
        }
    }

    private fun goToRewardsListing(aLabel: String) {
        logEvent("click_btn", "Advantage Page", aLabel)
        // The completion flag is stored per user, keyed by the value saved under "cid" (empty when
        // absent), before the rewards page is opened.
        val aSisdn = AppPreference.getInstance(mContext).getFromStore("cid", "")
        AppPreference.getInstance(mContext).addBooleanToStore("videoCompleted$aSisdn", true)
        mActivity?.showPostpaidPlatinumRewardsPage()
    }

    private fun showErrorScreen() {
        val layoutParams = mBinding.noDataFoundLayout.btnNoRecordAction.layoutParams
        // The cast requires the button's layout params to be RelativeLayout.LayoutParams and
        // throws ClassCastException otherwise.
        val params = layoutParams as RelativeLayout.LayoutParams
        params.width = RelativeLayout.LayoutParams.WRAP_CONTENT
        params.height = mContext.resources.getDimension(com.selvifen.common.R.dimen._42dp).toInt()
        val noDataLayout = mBinding.noDataFoundLayout
        noDataLayout.root.visibility = View.VISIBLE
        noDataLayout.ivNoRecord.visibility = View.GONE
        noDataLayout.tvTitle.text =
            ContextCompat.getString(mContext, com.ixranix.bimatri.R.string.failed_to_load_content)
        noDataLayout.tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        noDataLayout.tvMessage.text =
            ContextCompat.getString(mContext, com.ixranix.bimatri.R.string.twaecltabtb)
        noDataLayout.tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        noDataLayout.btnNoRecordAction.visibility = View.VISIBLE
        noDataLayout.btnNoRecordAction.text =
            ContextCompat.getString(mContext, com.ixranix.bimatri.R.string.retry)
        noDataLayout.btnNoRecordAction.layoutParams = params
        noDataLayout.btnNoRecordAction.setOnClickListener {
            // Only second-video retries are counted, so on the first video the user can retry any
            // number of times.
            if (!isFirstVideo) {
                mRetryCount += 1
            }
            retry()
        }
    }

    private fun retry() {
        // If there is no player manager, nothing happens and the error screen stays visible.
        mEXOPlayerInstance?.let {
            mBinding.noDataFoundLayout.root.visibility = View.GONE
            it.retry()
        }
    }

    override fun onDestroyView() {
        // The manager is cleared along with the view; the next onCreateView builds a fresh one
        // through listener().
        mEXOPlayerInstance?.clearInstance()
        super.onDestroyView()
    }

    /**
     * Wraps the arguments in an EventObject tagged with mState. Order and position default to 1,
     * and the other fields default to empty strings.
     */
    private fun logEvent(
        aEventName: String,
        aNextState: String = "",
        aLabel: String = "",
        aOrder: Int = 1,
        aPosition: Int = 1,
        aModuleId: String = ""
    ) {
        val eventObject = EventObject(
            screenID = mState,
            eventName = aEventName,
            eventProperties = EventProperties(
                moduleId = aModuleId,
                order = aOrder,
                position = aPosition,
                nextState = aNextState,
                label = aLabel
            )
        )
        mActivity?.logEvent(eventObject)
    }

    override fun back(): Boolean {
        // Returns true only once the second video is on screen, after writing the same per-cid
        // completion flag that goToRewardsListing writes. During the first video it returns false
        // and writes nothing.
        if (!isFirstVideo) {
            val aSisdn = AppPreference.getInstance(mContext).getFromStore("cid", "")
            AppPreference.getInstance(mContext).addBooleanToStore("videoCompleted$aSisdn", true)
            return true
        } else {
            return false
        }
    }

    override fun onStop() {
        super.onStop()
        // Undoes the status bar icon colour change made in onCreateView.
        mActivity?.updateStatusBarIconColor(true)
    }

}
