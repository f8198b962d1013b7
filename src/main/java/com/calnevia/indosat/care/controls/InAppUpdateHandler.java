/*
 * checkForUpdate asks Play's AppUpdateManager for update info asynchronously and maps the answer
 * to one of the STATUS codes. notifyStatus passes each code, with remoteConfig, to the
 * BaseActivity the application object currently returns. The update type is fixed per instance by
 * isForceUpdate: IMMEDIATE when forced, FLEXIBLE otherwise. For a flexible update the handler
 * registers itself as install listener before the flow starts, so a finished download reports
 * STATUS_DOWNLADED. completeUpdate installs it, and stopAppUpdateListener removes the
 * registration. The context's application must be an OoredooApp.
 */
package com.calnevia.indosat.care.controls;

import android.content.Context;

import com.calnevia.indosat.care.OoredooApp;
import com.calnevia.indosat.care.activities.BaseActivity;
import com.calnevia.indosat.care.utils.TraceUtils;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import org.json.JSONObject;

/**
 * Play in-app update: checks for a newer build, starts the immediate (mandatory) or flexible flow,
 * and reports each status to the current activity's onInAppUpdateResponse with the update config.
 */
public class InAppUpdateHandler implements InstallStateUpdatedListener {

    public static final int STATUS_UPDATE_NOT_AVAILABLE = 0;
    public static final int STATUS_UPDATE_AVAILABLE = 1;
    public static final int STATUS_DOWNLADED = 2;
    public static final int STATUS_UPDATE_TYPE_NOT_ALLOWED = 3;
    /** The result of the update flow comes back to the activity's onActivityResult with this code. */
    public static final int REQUEST_CODE_UPDATE = 11;

    public final Context context;
    /**
     * Set at construction: true selects the immediate update type and false the flexible one.
     */
    public final boolean isForceUpdate;
    public final JSONObject remoteConfig;
    public final AppUpdateManager appUpdateManager;

    public InAppUpdateHandler(Context context, boolean isForceUpdateCheck, JSONObject remoteConfig) {
        this.context = context;
        this.isForceUpdate = isForceUpdateCheck;
        this.remoteConfig = remoteConfig;
        this.appUpdateManager = AppUpdateManagerFactory.create(context);
    }

    /**
     * Boxed from a primitive field, so it is never null.
     */
    public Boolean getForceUpdateRequired() {
        return isForceUpdate;
    }

    /**
     * enableForceUpdate decides whether to launch the Play flow or only report
     * STATUS_UPDATE_AVAILABLE. It is checked for both update types, not only the forced one.
     */
    public void checkForUpdate(final boolean enableForceUpdate) {
        try {
            appUpdateManager.getAppUpdateInfo().addOnSuccessListener(appUpdateInfo -> {
                // A download that is already finished takes priority over the availability check.
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    notifyStatus(STATUS_DOWNLADED);
                    return;
                }
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                        || appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    int updateType = isForceUpdate ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                    // Play can allow one type but not the other. A forced check on an update that
                    // only allows FLEXIBLE reports STATUS_UPDATE_TYPE_NOT_ALLOWED and does not
                    // fall back.
                    if (!appUpdateInfo.isUpdateTypeAllowed(updateType)) {
                        notifyStatus(STATUS_UPDATE_TYPE_NOT_ALLOWED);
                    } else if (enableForceUpdate) {
                        startUpdateFlow(appUpdateInfo, updateType);
                    } else {
                        notifyStatus(STATUS_UPDATE_AVAILABLE);
                    }
                } else {
                    notifyStatus(STATUS_UPDATE_NOT_AVAILABLE);
                }
            }).addOnFailureListener(e -> {
                TraceUtils.logException(e);
                // A failed query is reported as no update, so the activity gets an answer either
                // way.
                notifyStatus(STATUS_UPDATE_NOT_AVAILABLE);
            });
        } catch (Exception e) {
            // Catches only errors thrown while setting up the query, and in that case no status is
            // sent.
            TraceUtils.logException(e);
        }
    }

    public final void startUpdateFlow(AppUpdateInfo appUpdateInfo, int updateType) {
        try {
            // The Play flow needs an activity; with no current activity nothing starts and no
            // status is sent.
            BaseActivity activity = ((OoredooApp) context.getApplicationContext()).getActivity();
            if (activity == null) {
                return;
            }
            if (updateType == AppUpdateType.FLEXIBLE) {
                // Registered before the flow starts, so install state changes from the flexible
                // download reach onStateUpdate.
                startAppUpdateListner();
            }
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo, updateType, activity, REQUEST_CODE_UPDATE);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    public void startAppUpdateListner() {
        appUpdateManager.registerListener(this);
    }

    public void stopAppUpdateListener() {
        appUpdateManager.unregisterListener(this);
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every other install state is ignored; only a finished download is reported.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            notifyStatus(STATUS_DOWNLADED);
        }
    }

    public final void notifyStatus(int status) {
        try {
            BaseActivity activity = ((OoredooApp) context.getApplicationContext()).getActivity();
            // A finishing activity is skipped, and the status is dropped rather than kept for a
            // later activity.
            if (activity != null && !activity.isFinishing()) {
                activity.onInAppUpdateResponse(status, remoteConfig);
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }
}
