/*
 * Keeps one ExoPlayer holder per media URL in a static map: getInstance creates a holder on first
 * request and returns the same one afterwards, parsing the key as the media URI. prepareExoPlayer
 * builds and prepares the player only when none exists, then on every call moves its video output
 * to the given PlayerView. releaseVideoPlayer frees the player and nulls it, so the next prepare
 * builds a new one. clearInstance releases the players of all cached holders and empties the map.
 */
package com.selvifen.modules.lifestyle.categories.podcast.fragments.player;

import android.content.Context;
import android.net.Uri;
import android.view.SurfaceView;

import androidx.annotation.OptIn;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.SeekParameters;
import androidx.media3.ui.PlayerView;

import com.selvifen.utils.TraceUtils;

import java.util.HashMap;
import java.util.Map;

public class ExoPlayerViewManager {

    /**
     * Shared by every caller and keyed by the URL string, so two screens asking for the same URL
     * get the same player; entries leave only through clearInstance.
     */
    public static Map<String, ExoPlayerViewManager> instances = new HashMap<>();
    public final boolean mPlayOnAudioFocus = false; // Flag to indicate if playback should start on audio focus gain
    public boolean isFullScreen = false;
    public ExoPlayer player;
    public Uri videoUri;

    private ExoPlayerViewManager(String videoUrl) {
        videoUri = Uri.parse(videoUrl);
    }

    public static ExoPlayerViewManager getInstance(String key) {
        ExoPlayerViewManager instance = instances.get(key);
        if (instance == null) {
            instance = new ExoPlayerViewManager(key);
            instances.put(key, instance);
        }
        return instance;
    }

    /**
     * This acts on every cached holder, not just this one. If a release throws, the exception is
     * logged and the map is not cleared.
     */
    public void clearInstance() {
        try {
            for (Map.Entry<String, ExoPlayerViewManager> entry : instances.entrySet()) {
                ExoPlayerViewManager mExoPlayerViewManager = entry.getValue();
                mExoPlayerViewManager.releaseVideoPlayer();
            }
            instances.clear();

        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @OptIn(markerClass = UnstableApi.class)
    public void prepareExoPlayer(Context context, PlayerView playerView) {
        if (context == null || playerView == null) {
            return;
        }

        // Initialize AudioAttributes
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build();

        // The player is built once per holder, so later calls keep its loaded media and playback
        // position.
        if (player == null) {
            player = new ExoPlayer.Builder(context).build();
            player.setMediaItem(MediaItem.fromUri(videoUri));
            player.prepare();
        }

        // The old surface is detached first so the player can move from one PlayerView to another
        // without drawing to both.
        player.clearVideoSurface();
        player.setSeekParameters(SeekParameters.EXACT);
        player.setVideoSurfaceView((SurfaceView) playerView.getVideoSurfaceView());
        // Passing true lets the player request and react to audio focus itself.
        player.setAudioAttributes(audioAttributes, true);
        playerView.setPlayer(player);
    }

    public void releaseVideoPlayer() {

        if (player != null) {
            player.release();
        }
        // Nulling the field is what lets prepareExoPlayer and playVideo build a fresh player
        // later, since both only build when player is null.
        player = null;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void pauseVideo() {

        if (player != null)
            player.pause();
    }

    public void retry() {
        if (player != null)
            player.prepare();
    }

    /**
     * A player is prepared only if none exists yet; an existing player just resumes from where it
     * stopped.
     */
    public void playVideo(Context context, PlayerView playerView) {
        if (player == null) {
            prepareExoPlayer(context, playerView);
        }
        player.play();
    }

    public boolean isFullScreen() {
        return isFullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        isFullScreen = fullScreen;
    }

    public void isPaused() {
    }


}
