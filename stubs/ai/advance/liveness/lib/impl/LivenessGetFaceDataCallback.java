// Stand-in for the Advance.AI liveness SDK's LivenessGetFaceDataCallback (the SDK is not served by the registry): the callbacks of fetching the face data.
package ai.advance.liveness.lib.impl;

import ai.advance.liveness.lib.http.entity.ResultEntity;

public interface LivenessGetFaceDataCallback {
    void onGetFaceDataStart();

    void onGetFaceDataSuccess(ResultEntity entity, String livenessId);

    void onGetFaceDataFailed(ResultEntity entity);
}
