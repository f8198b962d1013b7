// Stand-in for the Advance.AI liveness SDK's LivenessCallback (the SDK is not served by the registry): the detection callbacks.
package ai.advance.liveness.lib.impl;

import ai.advance.liveness.lib.Detector;

public interface LivenessCallback extends Detector.DetectorInitCallback {
    void onDetectionFrameStateChanged(Detector.WarnCode warnCode);

    void onDetectionSuccess();

    void onDetectionFailed(Detector.DetectionFailedType failedType, Detector.DetectionType detectionType);

    void onActionRemainingTimeChanged(long remainingTimeMills);

    void onDetectionActionChanged();
}
