package com.selvifen.common.audioplayer

import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.OptIn
import androidx.core.content.ContextCompat
import androidx.media3.common.util.UnstableApi
import com.selvifen.base.IAudioPlayerUICallBackHelper
import com.selvifen.base.IPlayerProgress
import com.selvifen.extensions.gone
import com.selvifen.extensions.visible
import com.selvifen.imagemodule.AppImageUtils
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.ixranix.bimatri.R
import com.ixranix.bimatri.databinding.LayoutPodcastMiniPlayerBinding

/**
 * A compact mini-player bar that shows the current podcast episode's
 * artwork, title, name, play/pause, and close.
 *
 * ### Lifecycle
 * 1. [updateEpisode] is called with episode data.
 * 2. The layout becomes VISIBLE and binds the UI.
 * 3. User taps play/pause → toggles playback via [AudioPlayerManager].
 * 4. User taps the container → [openMediaPlayer] shows the full-screen player.
 * 5. User taps close (×) → the mini-player is hidden and
 *    [AudioPlayerManager.closeMediaPlayer] is called.
 *
 * Implements [View.OnClickListener] and [IPlayerCallBack] (player state callbacks).
 */
@OptIn(UnstableApi::class)
class AudioPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener, IPlayerCallBack {

    var binding : LayoutPodcastMiniPlayerBinding
    private var mDuration: Long = 0L
    private var mPlayerProgressListener: IPlayerProgress? = null
    private var mUICallBack: IAudioPlayerUICallBackHelper? = null
    private var episode: PodcastData? = null
    private var onLogPlayerEvent: LogPlayerEvent? = null

    init {
        binding = LayoutPodcastMiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Updates the mini-player with a podcast episode.
     *
     * Behavior depends on player state:
     * - **Same episode, currently paused** → resumes playback and reports the duration.
     * - **Same episode, currently playing** → pauses playback.
     * - **Different or no episode** → updates the bar, sets a playlist for
     *   the selected episode, and starts playback.
     *
     * @param item               The selected podcast episode (null → no-op).
     * @param callBack           Callback to update the item's play/pause indicator.
     * @param miniPlayerCallBack Progress listener for the parent view.
     * @param mPlayerType        Player type passed on with the playlist.
     * @param mCatItemId         Category item id passed on with the playlist.
     */
    fun updateEpisode(
        item: PodcastData?,
        callBack: IAudioPlayerUICallBackHelper,
        miniPlayerCallBack: IPlayerProgress,
        mPlayerType: String,
        mCatItemId: String
    ) {
        item?.let { selectedPodcast ->
            this.episode = selectedPodcast
            // Both checks must hold. With a matching id but no player, the episode is handled like
            // a new one and a fresh playlist is built.
            if (AudioPlayerManager.isLastPlayedOnThisEpisode(selectedPodcast.id) && AudioPlayerManager.getPlayer() != null) {
                if (!AudioPlayerManager.isPlaying()) {
                    AudioPlayerManager.playPlayer()
                    callBack.updateSelectedView(selectedPodcast, AudioPlayerManager.isPlaying())
                    // A null duration is reported as 0.
                    miniPlayerCallBack.updateEndTimeWhenPlayerReady(AudioPlayerManager.getDuration() ?: 0L)
                } else if (AudioPlayerManager.isPlaying()) {
                    AudioPlayerManager.pausePlayer()
                    callBack.updateSelectedView(selectedPodcast, AudioPlayerManager.isPlaying())
                }
            } else {
                updatePlayerView()
                mUICallBack = callBack
                mPlayerProgressListener = miniPlayerCallBack
                // episode was assigned from the non-null item just above, so the !! cannot throw
                // here.
                AudioPlayerManager.setSongList(this.episode!!, mPlayerType, mCatItemId)
                // Must follow setSongList, because it plays the playlist from index 0.
                initiatePlayerCallBack()
            }
            // Stored after either branch. In the new-episode branch they are also stored before
            // initiatePlayerCallBack runs.
            mUICallBack = callBack
            mPlayerProgressListener = miniPlayerCallBack
        }
    }

    /**
     * Updates the mini-player with a podcast episode.
     *
     * If the episode is already the last played one and a player exists, nothing
     * changes; otherwise the bar is updated, a playlist is set for the selected
     * episode, and playback starts.
     *
     * @param item The selected podcast episode (null → no-op).
     */
    fun updateEpisode(item: PodcastData?) {
        item?.let { selectedPodcast ->
            this.episode = selectedPodcast
            // The same episode with a live player leaves playback and the bar unchanged.
            if (AudioPlayerManager.isLastPlayedOnThisEpisode(selectedPodcast.id) && AudioPlayerManager.getPlayer() != null) {
            } else {
                updatePlayerView()
                // Empty player type and category id are passed when the caller has none.
                AudioPlayerManager.setSongList(this.episode!!, "", "")
                initiatePlayerCallBack()
            }
        }
    }

    /**
     * Updates the mini-player from a **podcast detail** screen. Stores the episode
     * and callbacks and calls [IAudioPlayerUICallBackHelper.updateSelectedView] to
     * reflect the current playing state; playback itself is not changed.
     *
     * @param item               The selected episode (null -> no-op).
     * @param callBack           Callback to update the play/pause indicator.
     * @param miniPlayerCallBack Progress listener for the detail screen.
     */
    fun updateDetailPlayerEpisode(
        item: PodcastData?,
        callBack: IAudioPlayerUICallBackHelper,
        miniPlayerCallBack: IPlayerProgress
    ) {
        item?.let { selectedPodcast ->
            episode = selectedPodcast
            callBack.updateSelectedView(selectedPodcast, AudioPlayerManager.isPlaying())
            mUICallBack = callBack
            mPlayerProgressListener = miniPlayerCallBack
        }
    }

    /**
     * Handles click events on the play/pause button, the container (to open
     * the full-screen player), and the close button.
     *
     * - **Play/pause** → toggles playback, logs the event, starts the audio service,
     *   and updates the item UI callback if present.
     * - **Container** → opens the full-screen player.
     * - **Close** → hides the mini-player and closes the media player.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.imgPlayPause -> {
                if (AudioPlayerManager.isPlaying()) {
                    onLogPlayerEvent?.onPlayerEvent("pause", "player pause")
                    AudioPlayerManager.pausePlayer()
                } else {
                    onLogPlayerEvent?.onPlayerEvent("play", "player play")
                    AudioPlayerManager.playPlayer()
                }
                AudioPlayerManager.startAudioService()
                // Refreshes the icon right after the toggle instead of waiting for the player's
                // state callback.
                onIsPlayingChanged(AudioPlayerManager.isPlaying())
                if (mUICallBack != null) {
                    // mUICallBack is only ever set together with a non-null episode, so the !!
                    // holds whenever the callback exists.
                    mUICallBack?.updateSelectedView(this.episode!!, AudioPlayerManager.isPlaying())
                }
            }
            R.id.miniPlayerContainer -> {
                val playerType = AudioPlayerManager.getPlayerType()
                onLogPlayerEvent?.onPlayerEvent("$playerType player", playerType + " big player")
                openMediaPlayer()
            }
            R.id.ivClose -> {
                // The bar is hidden before the player is closed.
                binding.root.gone()
                onLogPlayerEvent?.onPlayerEvent("close", "player closed")
                AudioPlayerManager.closeMediaPlayer()
            }
        }
    }

    /**
     * Shows the full-screen player for the current episode of the player,
     * otherwise falls back to the last-clicked episode's data.
     */
    fun openMediaPlayer() {
        // The player's current item wins over the last clicked episode, since playback may have
        // moved on within the playlist.
        if (AudioPlayerManager.getCurrentEpisodeItem() != null) {
            AudioPlayerManager.getCurrentEpisodeItem()?.let {
                AudioPlayerManager.showFullScreenPlayer(it, this, mPlayerProgressListener)
            }
        } else {
            episode?.let {
                AudioPlayerManager.showFullScreenPlayer(it, this, mPlayerProgressListener)
            }
        }
    }

    /**
     * Binds the current [episode] data to the UI widgets (artwork, title, name),
     * sets the click listeners and makes the layout visible.
     */
    fun updatePlayerView() {
        binding?.let { binding ->
            episode?.image?.let {
                // A null image, title or name leaves whatever the widget showed before.
                AppImageUtils().loadImageResource(context, binding.imgBanner, it, null)
            }

            episode?.title?.let {
                binding.tvEpisodeTitle.text = it
            }

            episode?.name?.let {
                binding.tvName.text = it
            }

            binding.ivClose.setOnClickListener(this)
            binding.imgPlayPause.setOnClickListener(this)
            binding.miniPlayerContainer.setOnClickListener(this)

            binding.root.visible()
        }
    }

    // region IPlayerCallBack
    /**
     * Forwards playback-progress updates to the [IPlayerProgress] listener.
     * Also updates the internal progress bar and syncs the play/pause button
     * icon based on the player's current state.
     *
     * @param progress Current playback progress.
     * @param hours Formatted hour string of the current position.
     * @param minutes Formatted minute string of the current position.
     * @param seconds Formatted second string of the current position.
     */
    override fun updateProgress(
        progress: Int,
        hours: String,
        minutes: String,
        seconds: String
    ) {
        binding.progressBar.progress = progress
        mPlayerProgressListener?.updateProgress(progress)
        // The icon is re-read from the manager on every progress tick, not from a passed flag.
        if (AudioPlayerManager.isPlaying()) {
            binding.imgPlayPause.setImageResource(R.drawable.icon_pause_podcast)
        } else {
            binding.imgPlayPause.setImageResource(R.drawable.ic_play)
        }
    }

    /**
     * Reacts to play/pause state changes from the player. Updates the icon,
     * calls the item-level UI callback (if present), and notifies the
     * progress listener.
     *
     * @param isPlaying `true` if the player is currently playing, `false` if paused.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            binding.imgPlayPause.setImageResource(R.drawable.icon_pause_podcast)
        } else {
            binding.imgPlayPause.setImageResource(R.drawable.ic_play)
        }
        if (mUICallBack != null) {
            // As in onClick, a non-null mUICallBack implies episode was set, so the !! holds.
            mUICallBack?.updateSelectedView(this.episode!!, isPlaying)
        }
        mPlayerProgressListener?.onIsPlayingChanged(isPlaying)
    }

    /**
     * Called when the player reports the media duration is known. Sets the progress
     * bar's max to the duration (in seconds) and forwards the duration to the
     * listener.
     *
     * @param duration     Total duration in milliseconds.
     * @param hours        Formatted hour of the total duration.
     * @param minutes      Formatted minute of the total duration.
     * @param seconds      Formatted second of the total duration.
     */
    override fun updateEndTimeWhenPlayerReady(
        duration: Long,
        hours: String,
        minutes: String,
        seconds: String
    ) {
        mDuration = duration
        // The bar counts whole seconds. For example, 125_500 ms gives a max of 125. toInt() runs
        // before the division, so durations above Int.MAX_VALUE ms (about 24.8 days) wrap.
        binding.progressBar.max = duration.toInt()/1000
        mPlayerProgressListener?.updateEndTimeWhenPlayerReady(mDuration)
    }

    /**
     * Called when the player auto-pauses.
     * Resets the play/pause button icon to "play" and pauses the underlying player.
     */
    override fun onAutoPaused() {
        binding.imgPlayPause.setImageResource(R.drawable.ic_play)
        // Pausing the manager as well keeps the player's state in line with the play icon.
        AudioPlayerManager.pausePlayer()
    }

    /**
     * Called when the player reaches the end of the media. Resets the play/pause
     * icon to "play" and rewinds the progress bar to 0.
     */
    override fun onCompletedPlaying() {
        binding.imgPlayPause.setImageResource(R.drawable.ic_play)
        // Only the progress resets. The max from the last duration is kept.
        binding.progressBar.progress = 0
    }
    // endregion

    /**
     * Initializes the ExoPlayer infrastructure:
     * 1. Registers this view as the player callback via [AudioPlayerManager.setIPlayerCallBack].
     * 2. Initializes the player via [AudioPlayerManager.initExoPlayer].
     * 3. Opens the full-screen player.
     * 4. Starts the background audio service.
     * 5. Starts the concatenated media from index 0 and plays it.
     */
    private fun initiatePlayerCallBack(){
        // Registered before initExoPlayer so that callbacks raised during setup reach this view.
        AudioPlayerManager.setIPlayerCallBack(this)
        AudioPlayerManager.initExoPlayer(context)
        openMediaPlayer()
        // Must come after initExoPlayer. The service reads AudioPlayerManager.getPlayer() only when it
        // starts, and with no player it shows no notification.
        startAudioService()
        AudioPlayerManager.playPlayerConcatenatingMedia(0)
        AudioPlayerManager.playPlayer()
    }

    /**
     * Starts the [AudioPlayerService] as a foreground service (API 28+) or as a
     * regular service (API < 28), unless it is already running.
     */
    private fun startAudioService() {
        // An already running service is not started again, so its session and notification are not
        // rebuilt for a new player.
        val isServiceRunning = AudioPlayerService.isServiceRunning

        if (!isServiceRunning) {
            val serviceIntent = Intent(context, AudioPlayerService::class.java)
            when {
                // API 26–27 take the plain startService branch below. Only 28+ goes through
                // startForegroundService.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                    ContextCompat.startForegroundService(context, serviceIntent)
                }
                else -> {
                    context.startService(serviceIntent)
                }
            }
        }
    }

    /**
     * Registers the [IPlayerProgress] listener that receives playback-progress
     * callbacks while the mini-player is active.
     *
     * @param listener Implementation of [IPlayerProgress] from the parent screen.
     */
    fun setPlayerProgress(listener: IPlayerProgress) {
        mPlayerProgressListener = listener
    }

    /**
     * Registers the listener for player interaction events.
     *
     * @param l The [LogPlayerEvent] to notify.
     */
    fun setOnLogPlayerEvent(l: LogPlayerEvent) {
        onLogPlayerEvent = l
    }

    /**
     * Callback for logging events when the user interacts with the player
     * controls (close, pause, play, open full player).
     */
    interface LogPlayerEvent {
        /**
         * @param aLabel     Label describing what happened.
         * @param aNextState Description of the resulting player state.
         */
        fun onPlayerEvent(aLabel: String, aNextState: String)
    }

}
