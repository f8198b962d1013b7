/*
 * Runs a face liveness check on its own screen. onCreate sets up the liveness SDK with a string
 * from the intent, binds the views and registers this activity as the liveness callback. The SDK
 * then drives the screen through init, frame warnings, action changes and finally success or
 * failure. Each action change plays a prompt sound and may advance a step counter, and frame
 * warnings become coloured tips. The explicit exits (back control, init failure, detection
 * failure, face data success or failure) all go through finishWithResult, which builds a JSON
 * result, passes it to the static resultCallback if one is set, and finishes the activity.
 */
package com.melrelor.wbcooperation.lib;

import ai.advance.common.IMediaPlayer;
import ai.advance.liveness.lib.Detector;
import ai.advance.liveness.lib.GuardianLivenessDetectionSDK;
import ai.advance.liveness.lib.LivenessBitmapCache;
import ai.advance.liveness.lib.LivenessView;
import ai.advance.liveness.lib.Market;
import ai.advance.liveness.lib.http.entity.ResultEntity;
import ai.advance.liveness.lib.impl.LivenessCallback;
import ai.advance.liveness.lib.impl.LivenessGetFaceDataCallback;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.melrelor.wbcooperation.R;

import org.json.JSONObject;

/**
 *  活体活动界面
 */
public class WBCLivenessActivity extends AppCompatActivity implements Detector.DetectorInitCallback, LivenessCallback {
    public TextView stepTextView;
    public TextView tipTextView;
    public View progressLayout;
    /**
     * Counts distinct step prompts shown; it rises only when the prompt differs from lastTipResId.
     */
    public int stepCount = 0;

    public ProgressDialog progressDialog;

    /**
     * Resource id of the last step prompt; -1 means none yet, so the first action always counts as
     * step 1.
     */
    public int lastTipResId = -1;
    public LivenessView livenessView;
    public CheckBox voiceCheckBox;

    /**
     * Static, so the launching code sets it before starting this activity; finishWithResult reads
     * it and onDestroy clears it.
     */
    public static ValueCallback<JSONObject> resultCallback;

    /**
     * Used from the face-data callbacks, where this refers to the anonymous callback; it only
     * forwards to finishWithResult on the given activity.
     */
    public static void notifyResult(WBCLivenessActivity activity, Boolean ret_code, String status, JSONObject data) {
        activity.finishWithResult(ret_code, status, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liveness);

        String ticket = getIntent().getStringExtra("ticket");
        GuardianLivenessDetectionSDK.init(getApplication(), Market.Indonesia);
        GuardianLivenessDetectionSDK.setTicket(ticket);
        GuardianLivenessDetectionSDK.setResultPictureSize(600);  // 设置返回大图的尺寸

        livenessView = findViewById(R.id.liveness_view);
        tipTextView = findViewById(R.id.tip_text_view);
        progressLayout = findViewById(R.id.progress_layout);
        voiceCheckBox = findViewById(R.id.voice_check_box);
        stepTextView = findViewById(R.id.step_text_view);

        findViewById(R.id.back_view_camera_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back control ends with status fail_reason_cancel and no data.
                finishWithResult(false, "fail_reason_cancel", null);
            }
        });

        // The checkbox starts from the player's current enabled state and changes that state
        // whenever it is toggled.
        voiceCheckBox.setChecked(IMediaPlayer.isPlayEnable());
        voiceCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                IMediaPlayer.enablePlay(b);
            }
        });


        SparseArray supportDetections = new SparseArray();
        // From here on the liveness view reports detection events to the callback methods below.
        livenessView.setLivenssCallback(this); // 设置活体回调接口
    }

    @Override
    public void onDetectorInitStart() {
        // Any earlier dialog is dismissed first, so repeated init starts leave only one dialog on
        // screen; touching outside it does not dismiss it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.liveness_auth_check));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    @Override
    public void onDetectorInitComplete(boolean success, String errorCode, String extMsg) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // On success, passing null shows no warning but still runs the orientation check in
        // showFrameWarning. On failure, NO_RESPONSE maps to fail_reason_no_network and every other
        // code maps to fail_reason_auth_illegal.
        if (success) {
            showFrameWarning(null);
        } else {
            if ("NO_RESPONSE".equals(errorCode)) {
                finishWithResult(false, "fail_reason_no_network", null);
            } else {
                finishWithResult(false, "fail_reason_auth_illegal", null);
            }
        }
    }

    @Override
    public void onDetectionFrameStateChanged(Detector.WarnCode warnCode) {
        showFrameWarning(warnCode);
    }

    @Override
    public void onDetectionFailed(Detector.DetectionFailedType failedType, Detector.DetectionType detectionType) {
        // These defaults stand for any unlisted failure type, and also for FACEMISS with a
        // detection type other than POS_YAW, MOUTH or BLINK. In those cases no tip is shown, the
        // stored error message is an empty string, and the status is fail_reason_other_reason.
        int failedTipResId = -1;
        String failedTip = "";
        String errorCode = "fail_reason_other_reason";
        switch (failedType) {
            case ACTIONBLEND:
                failedTipResId = R.string.liveness_failed_reason_muchaction;
                failedTip = getString(failedTipResId);
                errorCode = "fail_reason_much_action";
                break;
            case NOTVIDEO:
                failedTipResId = R.string.liveness_failed_reason_multipleface;
                failedTip = getString(failedTipResId);
                errorCode = "fail_reason_muti_face";
                break;
            case TIMEOUT:
                failedTipResId = R.string.liveness_failed_reason_timeout;
                failedTip = getString(failedTipResId);
                errorCode = "fail_reason_timeout";
                break;
            case FACEMISS:
                switch (detectionType) {
                    case POS_YAW:
                        failedTipResId = R.string.liveness_failed_reason_facemissing_pos_yaw;
                        failedTip = getString(failedTipResId);
                        errorCode = "fail_reason_facemiss_pos_yaw";
                        break;
                    case MOUTH:
                    case BLINK:
                        failedTipResId = R.string.liveness_failed_reason_facemissing_blink_mouth;
                        failedTip = getString(failedTipResId);
                        errorCode = "fail_reason_facemiss_blink_mouth";
                        break;
                }
                break;
            case DARKLIGHT:
                failedTipResId = R.string.liveness_weak_light;
                failedTip = getString(failedTipResId);
                errorCode = "fail_reason_weak_light";
                break;
            case SCREENLIGHT:
                failedTipResId = R.string.liveness_too_light;
                failedTip = getString(failedTipResId);
                errorCode = "fail_reason_too_light";
                break;
        }

        // The red tip is set just before the screen finishes, and the same text is stored in
        // LivenessBitmapCache as the error message.
        if (failedTipResId != -1) {
            showTip(true, failedTipResId);
        }
        LivenessBitmapCache.setErrorMsg(failedTip);
        finishWithResult(false, errorCode, null);
    }

    @Override
    public void onDetectionSuccess() {
        // After the actions pass, the face data is fetched. While it loads, the camera view, voice
        // toggle and tip are hidden and the progress layout is shown.
        livenessView.getLivenessData(new LivenessGetFaceDataCallback() {
            @Override
            public void onGetFaceDataStart() {
                progressLayout.setVisibility(View.VISIBLE);
                livenessView.setVisibility(View.GONE);
                voiceCheckBox.setVisibility(View.GONE);
                tipTextView.setVisibility(View.GONE);
            }

            @Override
            public void onGetFaceDataSuccess(ResultEntity resultEntity, String s) {
                JSONObject jsonObject = new JSONObject();
                // A null id becomes an empty string so that ret_data always contains livenessId;
                // success is reported with an empty status.
                if (s == null) {
                    s = "";
                }

                try {
                    jsonObject.put("livenessId", s);
                    notifyResult(WBCLivenessActivity.this, true, "", jsonObject);
                } catch (Exception e) {
                    notifyResult(WBCLivenessActivity.this, false, "fail_reason_other_reason", jsonObject);
                }
            }

            @Override
            public void onGetFaceDataFailed(ResultEntity resultEntity) {
                // A NO_RESPONSE failure stores a bad-network message, but every failure, whatever
                // its code, finishes with fail_reason_no_network.
                if (!resultEntity.success) {
                    if ("NO_RESPONSE".equals(resultEntity.code)) {
                        LivenessBitmapCache.setErrorMsg(getString(R.string.liveness_failed_reason_bad_network));
                    }
                }
                notifyResult(WBCLivenessActivity.this, false, "fail_reason_no_network", null);
            }
        });
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onActionRemainingTimeChanged(long remainingTime) {
    }

    public final void updateDetectionStep() {
        // Maps the current action to its prompt and counts a new step only when that prompt
        // changes, so repeated calls for the same action keep the same number. For example, the
        // sequence POS_YAW, POS_YAW, BLINK shows step 1, step 1, step 2. A type not listed below
        // leaves tipResId at 0.
        Detector.DetectionType currentDetectionType = livenessView.getCurrentDetectionType();
        if (currentDetectionType == null) {
            return;
        }

        int tipResId = 0;
        switch (currentDetectionType) {
            case POS_YAW:
                tipResId = R.string.liveness_pos_raw;
                break;
            case MOUTH:
                tipResId = R.string.liveness_mouse;
                break;
            case BLINK:
                tipResId = R.string.liveness_blink;
                break;
        }

        if (lastTipResId == tipResId) {

        }else {
            lastTipResId = tipResId;
            stepCount += 1;
        }

        stepTextView.setText("step " + stepCount);

        // The normal-colour prompt also makes the step label visible again, after red warnings
        // have hidden it.
        showTip(false, tipResId);
    }

    @Override
    public void onDetectionActionChanged() {
        // 播放声音
        playActionSound();
        // The sound is played before the step text is updated; both read the same current
        // detection type.
        updateDetectionStep();
    }

    @Override
    public void onResume() {
        // The liveness view is resumed before the superclass, and is paused before it in onPause,
        // so it follows the screen's visibility.
        livenessView.onResume();
        super.onResume();
    }

    @Override
    public void onPause() {
        livenessView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Clearing the static callback drops the caller's reference once the screen is gone, so a
        // later finishWithResult reports to nobody.
        resultCallback = null;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        livenessView.onPause();
        super.onDestroy();
    }

    public final void playActionSound() {
        // The toggle may have been hidden earlier; each action prompt makes it visible again.
        if (voiceCheckBox.getVisibility() != View.VISIBLE) {
            voiceCheckBox.setVisibility(View.VISIBLE);
        }
        Detector.DetectionType currentDetectionType = livenessView.getCurrentDetectionType();
        int resId = -1;
        if (currentDetectionType != null) {
            switch (currentDetectionType) {
                case POS_YAW:
                    resId = R.raw.action_turn_head;
                    break;
                case MOUTH:
                    resId = R.raw.action_open_mouth;
                    break;
                case BLINK:
                    resId = R.raw.action_blink;
                    break;
                default:
                    break;
            }
        }
        // resId stays -1 when there is no current type or the type has no sound, and it is passed
        // to playSound unchanged.
        livenessView.playSound(resId, true, 1500L);
    }

    public final void finishWithResult(Boolean ret_code, String status, JSONObject data) {
        JSONObject json = new JSONObject();

        try {
            // ret_code is written as the string "1" or "0", and ret_data is added only for
            // non-null data. For example, the back control yields
            // {"ret_code":"0","status":"fail_reason_cancel"}.
            json.put("ret_code", ret_code ? "1" : "0");
            json.put("status", status);
            if (data != null) {
                json.put("ret_data", data);
            }
        }catch (Exception e){}

        if (resultCallback != null) {
            resultCallback.onReceiveValue(json);
        }

        // finish runs whether or not a callback was set, so the screen closes after every result
        // is built.
        finish();
    }

    public final void showFrameWarning(Detector.WarnCode warnCode) {
        // Orientation is checked before the warning code, so in landscape the hold-vertical tip
        // always wins and the warning, including a null one, is ignored.
        if (!livenessView.isVertical()) {
            // 横屏时提醒用户以竖屏状态检测
            showTip(true, R.string.liveness_hold_phone_vertical);
            return;
        }
        if (warnCode == null) {
            return;
        }

        int tipResId = -1;
        switch (warnCode) {
            // FACEINACTION refreshes the step prompt instead of showing a warning. FACENOTSTILL
            // and FACECAPTURE share one tip, and unlisted codes change nothing.
            case FACEINACTION:
                updateDetectionStep();
                break;
            case FACEMISSING:
                tipResId = R.string.liveness_no_people_face;
                break;
            case FACENOTCENTER:
                tipResId = R.string.liveness_move_face_center;
                break;
            case FACESMALL:
                tipResId = R.string.liveness_tip_move_closer;
                break;
            case FACELARGE:
                tipResId = R.string.liveness_tip_move_furthre;
                break;
            case FACENOTFRONTAL:
                tipResId = R.string.liveness_frontal;
                break;
            case FACENOTSTILL:
            case FACECAPTURE:
                tipResId = R.string.liveness_still;
                break;
        }

        if (tipResId != -1) {
            showTip(true, tipResId);
        }
    }

    /**
     * @param red 是否显示红色
     * @param resId 提示语
     */
    public final void showTip(boolean red, int resId) {
        // Red warnings hide the step label with INVISIBLE, which keeps its space so the layout
        // does not shift; normal prompts show it again.
        stepTextView.setVisibility(red ? View.INVISIBLE : View.VISIBLE);

        tipTextView.setTextColor(Color.parseColor(red ? "#F84225" : "#323232"));
        tipTextView.setText(resId);
    }
}
