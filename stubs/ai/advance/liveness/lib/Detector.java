// Stand-in for the Advance.AI liveness SDK's Detector (the SDK is not served by the registry): the detection steps, frame warnings, failure kinds and the init callback.
package ai.advance.liveness.lib;

public class Detector {
    public enum DetectionType {
        POS_YAW, MOUTH, BLINK, DONE, AIMLESS
    }

    public enum WarnCode {
        FACEMISSING, FACESMALL, FACELARGE, FACENOTCENTER, FACENOTFRONTAL, FACENOTSTILL, FACECAPTURE, FACEINACTION
    }

    public enum DetectionFailedType {
        FACEMISS, ACTIONBLEND, NOTVIDEO, TIMEOUT, DARKLIGHT, SCREENLIGHT
    }

    public interface DetectorInitCallback {
        void onDetectorInitStart();

        void onDetectorInitComplete(boolean isValid, String errorCode, String message);
    }
}
