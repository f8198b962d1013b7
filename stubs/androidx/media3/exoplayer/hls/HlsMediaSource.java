// Stand-in for media3's HlsMediaSource.Factory (media3-exoplayer-hls is not served by the registry; the rest of
// media3 1.5.1 is): hands on to the served ProgressiveMediaSource, which plays a media file at the URI but cannot
// read an HLS playlist, so an .m3u8 stream ends in the player's onPlayerError.
package androidx.media3.exoplayer.hls;

import androidx.media3.common.MediaItem;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

@UnstableApi
public final class HlsMediaSource {
    private HlsMediaSource() {
    }

    public static final class Factory {
        private final ProgressiveMediaSource.Factory delegate;

        public Factory(DataSource.Factory dataSourceFactory) {
            delegate = new ProgressiveMediaSource.Factory(dataSourceFactory);
        }

        public MediaSource createMediaSource(MediaItem mediaItem) {
            return delegate.createMediaSource(mediaItem);
        }
    }
}
