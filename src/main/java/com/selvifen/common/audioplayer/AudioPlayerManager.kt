/*
 * Keeps one process-wide ExoPlayer for podcast episodes and drives it from UI and service calls.
 * setSongList stores the chosen episode, initExoPlayer builds the player lazily, and
 * playPlayerConcatenatingMedia loads that episode as an HLS source and prepares it. Player events
 * and a main-thread progress tick are forwarded to the registered IPlayerCallBack and
 * IPlayerProgress. Play, pause and stop record the position, which is saved as JSON in
 * AppPreference for resuming. initExoPlayer must run first, because saving, the service calls and
 * the full-screen sheet all do nothing without the stored context; releasePlayer sets the player
 * to null so a later init builds a new one.
 */
package com.selvifen.common.audioplayer

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.annotation.OptIn
import androidx.fragment.app.FragmentManager
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import com.selvifen.MainActivity
import com.selvifen.base.IPlayerProgress
import com.selvifen.modules.lifestyle.categories.podcast.fragments.player.PodcastPlayerFragment
import com.selvifen.modules.lifestyle.categories.podcast.fragments.podcastdetail.model.PodcastData
import com.selvifen.storage.AppPreference
import com.google.gson.Gson
import com.galbevel.card.utils.TraceUtils

/**
 * The Context from initExoPlayer stays in this object for the life of the process, and
 * showFullScreenPlayer casts it to MainActivity, so callers are expected to pass that activity.
 */
@SuppressLint("StaticFieldLeak")
object AudioPlayerManager {

    /**
     * Set only by the initExoPlayer overloads and null until then; every method that needs it
     * checks it first.
     */
    private var context: Context? = null
    private var exoPlayer: ExoPlayer? = null
    private var currentSongItem: PodcastData? = null
    /**
     * 10000 ms, or ten seconds, given to the builder as the player's own seek-back increment;
     * seekToPrev and seekToNext take their own amounts instead.
     */
    const val DEFAULT_REWIND_INCREMENT_SPEED: Long = 10000L
    const val DEFAULT_FORWARD_INCREMENT_SPEED: Long = 10000L
    private var episodeRootUid: String? = null
    /**
     * Public as a field so Java code can assign it directly; releasePlayer clears it.
     */
    @JvmField
    var iPlayerCallBack: IPlayerCallBack? = null
    private var iPodcastDetailCallBack: IPlayerProgress? = null

    /**
     * Snapshot taken by play, pause and stop, and written into the saved episode as
     * seekToPosition; it is not the live position.
     */
    private var playbackPosition = 0L
    private var currentWindow = 0
    /**
     * Becomes the initial playWhenReady of the next player built by initPlayer; releasePlayer
     * resets it to false, so a rebuilt player starts paused.
     */
    private var playPauseState = false
    /**
     * Main-looper handler that reposts the progress runnable once per second.
     */
    val handler = Handler(Looper.getMainLooper())
    private val playbackStateListener: Player.Listener = object : Player.Listener {

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            iPlayerCallBack?.onIsPlayingChanged(isPlaying)
        }

        // Any move to a media item index other than mediaPosition counts as completion: the UI is
        // told and playback is paused. For example, with mediaPosition 0 and a jump to index 1,
        // onCompletedPlaying fires. Before any load, mediaPosition is -1, so every discontinuity
        // triggers this.
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            val position = exoPlayer?.currentMediaItemIndex
            if (position == null || position != mediaPosition) {
                exoPlayer?.apply {
                    iPlayerCallBack?.onCompletedPlaying()
                    playWhenReady = false
                }
            }
        }

        // READY pushes the now-known duration and restarts the ticker. ENDED rewinds to 0 and
        // clears playWhenReady, so the episode waits at its start instead of replaying.
        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_READY -> updateEndTime()
                Player.STATE_ENDED -> exoPlayer?.apply {
                    iPlayerCallBack?.onCompletedPlaying()
                    seekTo(0)
                    playWhenReady = false
                }
            }
        }
    }
    /**
     * setSongList replaces this with a single-episode list; it starts empty.
     */
    private var songList: ArrayList<PodcastData> = arrayListOf()
    /**
     * Index last passed to playPlayerConcatenatingMedia, or -1 before the first load.
     */
    private var mediaPosition = -1
    private var runnable: Runnable? = null

    /**
     * Posts the sleep-timer runnable from autoPause.
     */
    private val handlerAutoPlay = Handler(Looper.getMainLooper())
    private var runnableAutoPlay: Runnable? = null
    private var mPlayerType: String = "Podcast"
    private var mCatNItemId: String = ""

    /**
     * Attaching a non-null callback after init builds the player if there is none. Otherwise it
     * resends the duration and restarts the ticker, so a newly shown UI gets the current state at
     * once. Passing null only clears the field.
     */
    fun setIPlayerCallBack(iPlayerCallBack: IPlayerCallBack?) {
        this.iPlayerCallBack = iPlayerCallBack
        if (context != null && iPlayerCallBack != null) {
            if (exoPlayer == null) {
                initPlayer(context!!)
            } else {
                updateEndTime()
            }
        }
    }

    fun getPlayBack(): IPlayerCallBack? {
        return iPlayerCallBack
    }

    /**
     * updateEndTime runs even when the argument is null, which restarts the ticker whenever a
     * player exists.
     */
    fun setIPlayerProgressCallBack(callBack: IPlayerProgress?) {
        iPodcastDetailCallBack = callBack
        updateEndTime()
    }

    fun getCurrentEpisodeItem(): PodcastData? {
        return currentSongItem
    }

    fun getPlayerType(): String {
        return mPlayerType
    }

    fun getCatNItemId(): String {
        return mCatNItemId
    }

    /**
     * Only records the episode and its labels and leaves the player alone;
     * playPlayerConcatenatingMedia(0) must follow to load it.
     */
    fun setSongList(song: PodcastData, mPlayerType: String, mCatNItemId: String) {
        currentSongItem = song
        songList = arrayListOf(song)
        episodeRootUid = song.id.toString()
        this.mPlayerType = mPlayerType
        this.mCatNItemId = mCatNItemId
    }

    fun initExoPlayer(context: Context) {
        this@AudioPlayerManager.context = context
        if (exoPlayer == null) initPlayer(context)
    }

    /**
     * Unlike the one-argument overload, this also replaces the callback, and when a player already
     * exists it refreshes that callback with the duration and progress.
     */
    fun initExoPlayer(context: Context, iPlayerCallBack: IPlayerCallBack?) {
        this.iPlayerCallBack = iPlayerCallBack
        this@AudioPlayerManager.context = context

        if (exoPlayer == null) {
            initPlayer(context)
        } else {
            updateEndTime()
        }
    }

    @OptIn(UnstableApi::class)
    private fun initPlayer(context: Context) {
        // Passing true to setAudioAttributes below makes ExoPlayer request and give up audio focus
        // by itself.
        exoPlayer = ExoPlayer.Builder(context).setSeekBackIncrementMs(DEFAULT_REWIND_INCREMENT_SPEED)
            .setSeekForwardIncrementMs(DEFAULT_FORWARD_INCREMENT_SPEED).build()

        // Let the player handle audio focus automatically
        val audioAttributes: AudioAttributes =
            AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                .build()
        exoPlayer?.setAudioAttributes(audioAttributes, true)

        exoPlayer?.apply {
            // Restores the last play or pause intent before any media is set.
            playWhenReady = playPauseState
            addListener(playbackStateListener)
        }
    }

    @OptIn(UnstableApi::class)
    fun playPlayerConcatenatingMedia(mediaPosition: Int, positionMs: Long = 0) {
        if (songList.isNotEmpty()) {
            // Stored before loading so that onPositionDiscontinuity compares against the item just
            // requested.
            this.mediaPosition = mediaPosition
            // mediaPosition must be a valid index into songList; for the single-episode list that
            // means 0.
            currentSongItem = songList[mediaPosition]
            val mediaItem = MediaItem.Builder()
                .setUri(uriParser(currentSongItem!!.url))
                .setMediaMetadata(getMediaMetadata(currentSongItem!!)).build()
            val mediaSource = buildMediaSource(mediaItem)
            // Replaces whatever was loaded and starts at positionMs; 90000 resumes at 1:30.
            exoPlayer?.setMediaSource(mediaSource, positionMs)
        }
        // While playing, this only seeks within the current timeline. Otherwise, when no HLS source
        // was set above, the timeline is built from songList, starting at mediaPosition and positionMs.
        if (exoPlayer?.isPlaying == true) {
            exoPlayer?.seekTo(mediaPosition, positionMs)
        } else if (songList.isEmpty()) {
            exoPlayer?.setMediaItems(getMediaItemList(), mediaPosition, positionMs)
        }
        // Needed to start loading; audio starts only if playWhenReady is already true.
        exoPlayer?.prepare()
    }

    /**
     * Checks state and playWhenReady only, so unlike ExoPlayer.isPlaying it still reports true
     * while playback is suppressed, for example during a transient audio-focus loss.
     */
    fun isPlaying(): Boolean {
        if (exoPlayer?.playbackState == Player.STATE_READY && exoPlayer?.playWhenReady == true) {
            return true
        }
        return false
    }

    fun getPlayer(): ExoPlayer? {
        return exoPlayer
    }

    private fun getMediaItemList(): ArrayList<MediaItem> {
        val mediaItemList: ArrayList<MediaItem> = arrayListOf()
        if (songList.isNotEmpty()) {
            for (songItem in songList) {
                // A null url becomes an empty string so that Uri.parse always gets a non-null
                // argument.
                val mediaItem =
                    MediaItem.Builder().setUri(uriParser(if (songItem.url.isNullOrEmpty()) "" else songItem.url))
                        .setMediaMetadata(getMediaMetadata(songItem)).build()
                mediaItemList.add(mediaItem)
            }
        }
        return mediaItemList
    }

    /**
     * Changes the passed episode by stamping it with episodeRootUid. It then puts the whole
     * episode into the extras under "songItem", so anything reading the item's metadata can
     * rebuild the PodcastData.
     */
    private fun getMediaMetadata(songItem: PodcastData): MediaMetadata {
        val bundle = Bundle()
        songItem.episodeRootUid = episodeRootUid
        bundle.putParcelable("songItem", songItem)
        val mediaMetaBuilder: MediaMetadata.Builder = MediaMetadata.Builder()
        mediaMetaBuilder.setTitle(songItem.title)
        mediaMetaBuilder.setDescription(songItem.desc)
        mediaMetaBuilder.setExtras(bundle)
        if (songItem.image.isNullOrEmpty().not()) {
            mediaMetaBuilder.setArtworkUri(uriParser(songItem.image))
        }
        return mediaMetaBuilder.build()
    }

    /**
     * Saves the current episode with seekToPosition set from the last snapshot, and changes
     * currentSongItem in doing so. isLastPlayedOnThisEpisode reads this entry back. Errors are
     * printed and ignored.
     */
    fun saveLastPlayedData() {
        try {
            if (context != null) {
                currentSongItem?.apply {
                    seekToPosition = playbackPosition
                    AppPreference.getInstance(context!!)
                        .saveLastPlayedEpisode(Gson().toJson(this))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The snapshot comes after pause(), so it records the paused position, and playPauseState
     * becomes false. Nothing happens when the player is already paused.
     */
    fun pausePlayer() {
        exoPlayer?.apply {
            if (isPlaying) {
                pause()
                playbackPosition = currentPosition
                currentWindow = currentMediaItemIndex
                playPauseState = playWhenReady
                saveLastPlayedData()
            }
        }
    }

    /**
     * stop() leaves the player idle, so it must be prepared again before it can play. It does not
     * clear playWhenReady, so playPauseState is recorded as true here.
     */
    fun stopPlayer() {
        exoPlayer?.apply {
            if (isPlaying) {
                stop()
                playbackPosition = currentPosition
                currentWindow = currentMediaItemIndex
                playPauseState = playWhenReady
                saveLastPlayedData()
            }
        }
    }

    /**
     * Starts the ticker. If the player is still buffering when the first tick runs, that tick does
     * not repost, and the ticker restarts when STATE_READY calls updateEndTime.
     */
    fun playPlayer() {
        exoPlayer?.apply {
            if (!isPlaying) {
                play()
                playbackPosition = currentPosition
                currentWindow = currentMediaItemIndex
                playPauseState = playWhenReady
                updatePlayerProgress()
                saveLastPlayedData()
            }
        }
    }

    fun seekTo(position: Long) {
        exoPlayer?.seekTo(position)
    }

    /**
     * Moves relative to the current position; at 50000 ms with a time of 10000 it seeks to 60000.
     */
    fun seekToNext(time: Long) {
        exoPlayer?.apply {
            seekTo(if (exoPlayer != null) exoPlayer!!.currentPosition + time else 0)
        }
    }

    fun seekToPrev(time: Long) {
        exoPlayer?.apply {
            seekTo(if (exoPlayer != null) exoPlayer!!.currentPosition - time else 0)
        }
    }

    /**
     * Cancels the ticker and the sleep timer and detaches the listener before release(), so no
     * queued runnable or event reaches the released player. This reset happens only when a player
     * exists; the detail-page callback is left as is.
     */
    fun releasePlayer() {
        exoPlayer?.apply {
            removePlayerProgress()
            removeAutoPauseCallback()
            removeListener(playbackStateListener)
            playbackPosition = 0
            currentWindow = 0
            playPauseState = false
            iPlayerCallBack = null
            release()
        }
        exoPlayer = null
    }

    fun setPlayBackSpeed(speed: Float) {
        exoPlayer?.setPlaybackSpeed(speed)
    }

    private fun uriParser(url: String?): Uri {
        return Uri.parse(url)
    }

    /**
     * Removes only the most recently created progress runnable.
     */
    private fun removePlayerProgress() {
        if (runnable != null) {
            handler.removeCallbacks(runnable!!)
        }
    }

    /**
     * Each tick reads currentPosition in milliseconds. For 3725000 ms, progress is 3725 seconds
     * and the texts are "01", "02" and "05"; hours wrap at 24. The detail page gets only the
     * seconds count.
     */
    private fun updatePlayerProgress() {
        runnable = Runnable {
            exoPlayer?.let {
                val progress: Int = (it.currentPosition.toInt() / 1000)
                val hours = exoPlayer?.let { (it.currentPosition / (1000 * 60 * 60)) % 24 }
                val minutes = exoPlayer?.let { (it.currentPosition / (1000 * 60)) % 60 }
                val seconds = exoPlayer?.let { (it.currentPosition / 1000) % 60 }
                iPlayerCallBack?.updateProgress(
                    progress,
                    String.format("%02d", hours),
                    String.format("%02d", minutes),
                    String.format("%02d", seconds)
                )
                iPodcastDetailCallBack?.updateProgress(progress)
                // Keep refreshing the progress every second while playing
                if (it.isPlaying) runnable?.let { handler.postDelayed(it, 1000) }
            }
        }
        handler.postDelayed(runnable!!, 0)
    }

    /**
     * Duration is C.TIME_UNSET until the media is known, so the end-time callbacks are skipped
     * until then. The ticker is restarted either way. A duration of 5400000 is sent as "01", "30",
     * "00".
     */
    private fun updateEndTime() {
        exoPlayer?.let {
            if (it.duration != C.TIME_UNSET) {
                val hours = exoPlayer?.let { (it.duration / (1000 * 60 * 60)) % 24 }
                val minutes = exoPlayer?.let { (it.duration / (1000 * 60)) % 60 }
                val seconds = exoPlayer?.let { (it.duration / 1000) % 60 }
                iPlayerCallBack?.updateEndTimeWhenPlayerReady(
                    exoPlayer!!.duration,
                    String.format("%02d", hours),
                    String.format("%02d", minutes),
                    String.format("%02d", seconds)
                )
                iPodcastDetailCallBack?.updateEndTimeWhenPlayerReady(exoPlayer!!.duration)
            }
            updatePlayerProgress()
        }
    }

    /**
     * Null without a player; may be C.TIME_UNSET before the media is ready.
     */
    fun getDuration(): Long? {
        return exoPlayer?.duration
    }

    fun removeAutoPauseCallback() {
        if (runnableAutoPlay != null) handlerAutoPlay.removeCallbacks(runnableAutoPlay!!)
    }

    /**
     * time is in minutes; 15 schedules the pause for 900000 ms later. Any earlier timer is
     * cancelled first, so only the latest request applies.
     */
    fun autoPause(time: Int) {
        removeAutoPauseCallback()
        runnableAutoPlay = Runnable {
            pausePlayer()
            iPlayerCallBack?.onAutoPaused()
        }
        handlerAutoPlay.postDelayed(runnableAutoPlay!!, (time * 60 * 1000).toLong())
    }

    /**
     * Looks for a PodcastPlayerFragment shown with the same tag that the showFullScreenPlayer
     * overloads use, so a second sheet is never stacked. An exception counts as no sheet.
     */
    private fun hasOpenedDialogs(fm: FragmentManager): Boolean {
        var result = false
        try {
            for (fr in fm.fragments) {
                if (fr is PodcastPlayerFragment && "PodcastPlayerFragment" == fr.tag) {
                    result = true
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * Every episode url is treated as an HLS stream fetched over HTTP.
     */
    @OptIn(UnstableApi::class)
    private fun buildMediaSource(mediaItem: MediaItem): MediaSource {
        /*
        DataSource.Factory is used to create DataSource instances for loading data. A DataSource is
        a component that can load data from a specific source (such as a file, network, or asset).
         */
        val dataSourceFactory = DefaultHttpDataSource.Factory()
        /*
        HlsMediaSource is a type of MediaSource designed for playing HLS (HTTP Live Streaming) media streams.
         */
        return HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
    }

    /**
     * Compares the stored episode's id with the given id, or with the current episode's id when
     * none is given. It is false without a context, without a saved entry, or when parsing yields
     * null.
     */
    fun isLastPlayedOnThisEpisode(id: Int? = null): Boolean {
        val episodeId = id ?: currentSongItem?.id

        if (context != null) {
            val lastPlayedEpisodeJson =
                AppPreference.getInstance(context!!).getLastPlayedEpisode()
            if (lastPlayedEpisodeJson != null) {
                val episodeData = Gson().fromJson(
                    lastPlayedEpisodeJson, PodcastData::class.java
                )
                if (episodeData != null) {
                    return episodeData.id == episodeId
                }
            }
        }
        return false
    }

    /**
     * Stop runs first so the final position is saved while the player still exists. The two setter
     * calls afterwards only clear the callbacks, because with no player setIPlayerCallBack(null)
     * builds nothing and updateEndTime does nothing.
     */
    fun closeMediaPlayer() {
        stopPlayer()
        releasePlayer()
        stopAudioService()
        setIPlayerCallBack(null)
        setIPlayerProgressCallBack(null)
    }

    /**
     * Failures, such as a missing context, are logged instead of thrown.
     */
    @OptIn(UnstableApi::class)
    private fun stopAudioService(){
        try {
            val intent = Intent(context, AudioPlayerService::class.java)
            intent.setAction("STOP_SERVICE")
            context?.stopService(intent)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    @OptIn(UnstableApi::class)
    fun startAudioService(){
        try {
            val intent = Intent(context, AudioPlayerService::class.java)
            context?.startService(intent)
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
    }

    /**
     * A context that is not a MainActivity throws at the cast, and the catch logs it. The sheet is
     * skipped when the activity is destroyed or a player sheet is already showing.
     */
    fun showFullScreenPlayer(
        episode: PodcastData, mListener: IPlayerCallBack, mDetailPageListener: IPlayerProgress?
    ) {
        try {
            if (context != null) {
                val mActivity: MainActivity = context as MainActivity
                if (!mActivity.isDestroyed && !hasOpenedDialogs(mActivity.supportFragmentManager)) {
                    val bottomSheetFragment = PodcastPlayerFragment.newInstance(episode)
                    bottomSheetFragment.setActivity(mActivity)
                    bottomSheetFragment.isCancelable = true
                    bottomSheetFragment.setIDialogCallBack(
                        FullScreenPlayerDialogCallBack(
                            mListener,
                            mDetailPageListener
                        )
                    )
                    bottomSheetFragment.show(
                        mActivity.supportFragmentManager, "PodcastPlayerFragment"
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE("Full screen podcast crash", e.toString())
        }
    }

    /**
     * Opens the sheet for the current episode; if setSongList has not run, the non-null assertion
     * throws and the catch logs it.
     */
    fun showFullScreenPlayer(mDetailPageListener: IPlayerProgress?) {
        try {
            if (context != null) {
                val mActivity: MainActivity = context as MainActivity
                if (!mActivity.isDestroyed && !hasOpenedDialogs(mActivity.supportFragmentManager)) {
                    val bottomSheetFragment = PodcastPlayerFragment.newInstance(currentSongItem!!)
                    bottomSheetFragment.setActivity(mActivity)
                    bottomSheetFragment.isCancelable = true
                    bottomSheetFragment.setIDialogCallBack(
                        DetailPageDialogCallBack(
                            mDetailPageListener
                        )
                    )
                    bottomSheetFragment.show(
                        mActivity.supportFragmentManager, "PodcastPlayerFragment"
                    )
                }
            }
        } catch (e: Exception) {
            TraceUtils.logE("Full screen podcast crash", e.toString())
        }
    }

    /**
     * Matches the listed Media3 notification control actions for any receiver registered with this
     * filter.
     */
    @UnstableApi
    val notificationIntentFilter = IntentFilter().apply {
        // Media notification control actions
        addAction("androidx.media3.ui.notification.next")
        addAction("androidx.media3.ui.notification.prev")
        addAction("androidx.media3.ui.notification.ffwd")
        addAction("androidx.media3.ui.notification.rewind")
        addAction("androidx.media3.ui.notification.pause")
        addAction("androidx.media3.ui.notification.stop")
        addAction("androidx.media3.ui.notification.play")
    }

}
