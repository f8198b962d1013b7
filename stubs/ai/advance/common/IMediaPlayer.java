// Stand-in for the Advance.AI liveness SDK's IMediaPlayer (the SDK is not served by the registry): the switch for the detection sounds.
package ai.advance.common;

public final class IMediaPlayer {
    private static boolean playEnable = true;

    private IMediaPlayer() {
    }

    public static boolean isPlayEnable() {
        return playEnable;
    }

    public static void enablePlay(boolean enable) {
        playEnable = enable;
    }
}
