/*
 * Declares a callback that receives a LivenessModel paired with a result code string.
 */
package ai.advance.liveness.lib.impl;

import ai.advance.liveness.lib.LivenessModel;

public interface ModelResultCallback {
    void onResult(LivenessModel livenessModel, String codeResult);
}
