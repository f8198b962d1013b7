/*
 * Reads its ShortData once in onCreate and shows the title in onViewCreated. On each resume it
 * gets the ExoPlayerViewManager for the short's contentUrl, attaches one Player.Listener and plays
 * the video. onPause pauses the video, and onDestroyView detaches the listener, releases the
 * player and drops the binding. The parent must call setShortsViewModel before onViewCreated, or
 * the back-press observer is never registered. mCallback is read at each state change, so
 * setCallback can come at any time.
 */
package com.selvifen.modules.shorts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.media3.common.Player
import com.selvifen.base.BaseFragment
import com.selvifen.dataclass.ShortData
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.ExoPlayerViewManager
import com.ixranix.bimatri.databinding.FragmentVerticalShortBinding

/**
 * One page of the shorts player (ShortMainPlayerFragment): plays its short while the page is on
 * screen, pauses it when the page leaves or the player's back is pressed, and tells the main
 * player of its playback states. The short's first tag opens that hashtag's page.
 */
class ShortPlayerFragment : BaseFragment() {

    /** The main player, told of this page's playback states. */
    interface ShortPlayCallback {
        /**
         * Gets the Player playback-state integer unchanged, as media3 reports it.
         */
        fun onPlaybackStateChanged(playbackState: Int)
    }

    private var mBinding: FragmentVerticalShortBinding? = null
    private var mShort: ShortData? = null
    private var mViewModel: ShortsViewModel? = null
    private var mCallback: ShortPlayCallback? = null
    private var mPlayer: ExoPlayerViewManager? = null

    /**
     * A single listener instance is kept so that the removeListener calls in onResume and
     * onDestroyView match the object that was added.
     */
    private val mListener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            mCallback?.onPlaybackStateChanged(playbackState)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(aShort: ShortData) = ShortPlayerFragment().apply {
            // The "short" key must match the key that onCreate reads.
            arguments = Bundle().apply { putParcelable("short", aShort) }
        }
    }

    fun setShortsViewModel(aViewModel: ShortsViewModel) {
        mViewModel = aViewModel
    }

    fun setCallback(aCallback: ShortPlayCallback) {
        mCallback = aCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no argument mShort stays null, and onViewCreated and onResume then return early, so
        // nothing is shown or played.
        @Suppress("DEPRECATION")
        mShort = arguments?.getParcelable("short")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentVerticalShortBinding.inflate(inflater, container, false)
        mBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = mBinding ?: return
        val short = mShort ?: return
        binding.tvVideoTitle.text = short.title
        // Only the first tag is used, with one leading "#" stripped, so "#news" becomes "news".
        // With no tags, or a parent that is not a ShortMainPlayerFragment, tapping the title does
        // nothing.
        short.tags.firstOrNull()?.let { tag ->
            binding.tvVideoTitle.setOnClickListener {
                (parentFragment as? ShortMainPlayerFragment)?.callHashTagApi(tag.removePrefix("#"))
            }
        }
        // A true back flag pauses the video. onResume resets the flag to false before playing, so
        // a stale true is not replayed to this observer.
        mViewModel?.clickedOnBack?.observe(viewLifecycleOwner) { if (it == true) mPlayer?.pauseVideo() }
    }

    override fun onResume() {
        super.onResume()
        val binding = mBinding ?: return
        val short = mShort ?: return
        mPlayer = ExoPlayerViewManager.getInstance(short.contentUrl).also { manager ->
            manager.prepareExoPlayer(mContext, binding.idExoPlayerVIew)
            // The listener is removed before it is added, so repeated resumes never register it
            // twice or send duplicate state callbacks.
            manager.player?.removeListener(mListener)
            manager.player?.addListener(mListener)
            val main = parentFragment as? ShortMainPlayerFragment
            // The volume is muted only when the parent explicitly answers false. A missing parent
            // or a true answer gives full volume.
            manager.player?.volume = if (main?.isVideoVolDefaultAsUnMute() != false) 1f else 0f
            mViewModel?.clickedOnBack?.value = false
            manager.playVideo(mContext, binding.idExoPlayerVIew)
        }
    }

    override fun onPause() {
        super.onPause()
        // The manager is kept, not released, so the next onResume can prepare and play again.
        mPlayer?.pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mPlayer?.player?.removeListener(mListener)
        // mPlayer is cleared after release, so a later onPause finds no player to pause.
        mPlayer?.releaseVideoPlayer()
        mPlayer = null
        mBinding = null
    }
}
