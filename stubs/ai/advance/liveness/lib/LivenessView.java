// Stand-in for the Advance.AI liveness SDK's LivenessView (the SDK is not served by the registry): an empty view with no camera or detector. A liveness check
// cannot be had, so it never passes: once a callback is set, the detector's initialisation is reported as failed
// (onDetectorInitStart, then onDetectorInitComplete(false, ...)), and asking for face data fails too.
package ai.advance.liveness.lib;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ai.advance.liveness.lib.http.entity.ResultEntity;
import ai.advance.liveness.lib.impl.LivenessCallback;
import ai.advance.liveness.lib.impl.LivenessGetFaceDataCallback;

public class LivenessView extends FrameLayout {
    static final String NOT_AVAILABLE_CODE = "LIVENESS_SDK_NOT_AVAILABLE";
    static final String NOT_AVAILABLE_MESSAGE = "Liveness detection is not available in this build";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LivenessView(Context context) {
        super(context);
    }

    public LivenessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LivenessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The library's own spelling. Reports, after the caller returns, that the detector could not start. */
    public void setLivenssCallback(final LivenessCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onDetectorInitStart();
            callback.onDetectorInitComplete(false, NOT_AVAILABLE_CODE, NOT_AVAILABLE_MESSAGE);
        });
    }

    public Detector.DetectionType getCurrentDetectionType() {
        return null;
    }

    public void getLivenessData(final LivenessGetFaceDataCallback callback) {
        if (callback == null) {
            return;
        }
        mainHandler.post(() -> {
            callback.onGetFaceDataStart();
            callback.onGetFaceDataFailed(new ResultEntity(false, NOT_AVAILABLE_CODE, NOT_AVAILABLE_MESSAGE));
        });
    }

    public void onResume() {
    }

    public void onPause() {
        mainHandler.removeCallbacksAndMessages(null);
    }

    public void playSound(int resId, boolean withVibrate, long intervalMillis) {
    }

    public boolean isVertical() {
        return getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
