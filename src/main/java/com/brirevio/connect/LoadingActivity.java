/*
 * Decides where the app goes at start-up. It first resolves a deeplink from a notification
 * payload, a "deeplink" extra or a VIEW intent. A background thread then fetches a service
 * instance and calls routeToHome on the UI thread. A logged-in user goes straight to home.
 * Otherwise LoginCheckTask refreshes or clears the session and sets targetPage, and its
 * onPostExecute picks onboarding, login or AccountCheckTask, which chooses home or the gather-info
 * page. The deeplink travels as an extra to whichever page opens, and loginHandled lets only the
 * first routeToHome call do any routing.
 */
package com.brirevio.connect;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.brirevio.dataeyesdk.VpnManager;
import com.calnevia.indosat.care.R;

import core.Analytics;
import core.AppActivity;
import core.AppContext;
import core.AppState;
import core.AuthService;
import core.BaseAsyncTask;
import core.DeviceUtils;
import core.Event;
import core.EventBus;
import core.LoadingIndicator;
import core.Navigator;
import core.NotificationHelper;
import core.NotificationPayload;
import core.ReflectionUtils;
import core.ServiceLocator;
import core.SessionManager;

/**
 * The Class LoadingActivity.
 */
public class LoadingActivity extends AppActivity implements EventBus.Listener {

    /** The loading indicator. */
    private LoadingIndicator loadingIndicator;

    /** The target page: 0 for the account check, 1 for the login page, -1 if not decided yet. */
    private int targetPage = -1;

    /** The deeplink. */
    private String deeplink = null;

    /** The vpn manager. */
    VpnManager vpnManager;

    /** The login listener. */
    private EventBus loginListener = null;

    /**
     * On event received.
     *
     * @param event the event
     */
    @Override
    public void onEventReceived(Event event) {
        // Delegates to routeToHome, whose loginHandled guard makes this a no-op once onCreate's
        // thread has routed, so whichever call comes first wins.
        routeToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);

        // Same check as the launcher, so the earliest activity to run keeps the recorded start
        // time.
        if (AppState.startTime == 0) {
            AppState.startTime = System.currentTimeMillis();
        }

        loadingIndicator = findViewById(R.id.page_loading_indicator);

        // Only a disabled notification state is reported, with an empty bundle.
        if (!NotificationHelper.from(this).isEnabled()) {
            Analytics.log("notification_disabled", "growth", new Bundle());
        }

        // check for notification data
        String notifStartType = getIntent().getStringExtra("notif.type");
        // Only payloads typed "n.gcm" are parsed. Other types, such as the "n.sremind" sent by the
        // reminder dialog, skip this block and fall through to the plain deeplink checks.
        if (!TextUtils.isEmpty(notifStartType) && notifStartType.equals("n.gcm")) {
            String notifStartValue = getIntent().getStringExtra("notif.value");
            if (!TextUtils.isEmpty(notifStartValue)) {
                try {
                    // If the payload constructor throws, deeplink is never assigned. The exception
                    // is logged below and the extra and VIEW-intent checks then run.
                    NotificationPayload np = new NotificationPayload(notifStartValue);

                    // set the appropriate deeplink
                    deeplink = np.deeplink;
                    // A payload without its own link falls back to the home link. The suffixes are
                    // joined with '&', so the base must already hold a query string. Example:
                    // "...pagename=home&origin=notification&msgid=" followed by the encoded
                    // notif.value.
                    if (TextUtils.isEmpty(deeplink)) {
                        deeplink = "https://operator.example/id/personal/app/deeplink?action=page&pagename=home";
                    }
                    deeplink += String.format("&%s=notification", "origin");
                    deeplink += String.format("&%s=%s", "msgid", Uri.encode(notifStartValue));
                }
                catch (Exception ex) {
                    Log.e("LoadingActivity", ex.getMessage(), ex);
                }
            }
        }

        // check if deeplink
        if (TextUtils.isEmpty(deeplink)) {
            // Tries the "deeplink" string extra first, then the data URI of an ACTION_VIEW intent.
            // A deeplink already built from a notification takes priority over both.
            deeplink = getIntent().getStringExtra("deeplink");
            if (TextUtils.isEmpty(deeplink)) {
                if (getIntent().getAction() != null &&
                        getIntent().getAction().equals(Intent.ACTION_VIEW) &&
                        getIntent().getData() != null) {
                    String action = getIntent().getData().toString();
                    if (!TextUtils.isEmpty(action)) {
                        deeplink = action;
                    }
                }
            }
        }

        // The service lookup runs off the UI thread. Routing is posted back with runOnUiThread, so
        // it starts on the main thread only after vpnManager has been assigned.
        new Thread(new Runnable() {
            @Override
            public final void run() {
                vpnManager = (VpnManager) ServiceLocator.getInstance(getApplicationContext()).get(3);

                runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        // check if user is already logged in
                        routeToHome();
                    }
                });
            }
        }).start();
    }

    /** The login handled. */
    private boolean loginHandled = false;

    /**
     * Route to home.
     */
    final void routeToHome() {
        // The flag is set before any work is done, so a second call cannot start a second
        // LoginCheckTask or a second navigation.
        if (loginHandled) {
            return;
        }
        loginHandled = true;

        // A logged-in session skips the background check and is logged as an "otp_auto" login.
        if (((AuthService) SessionManager.getInstance().authService).isLoggedIn()) {
            Bundle bundle = new Bundle();
            bundle.putString("method", "otp_auto");
            Analytics.log("login", "user", bundle);
            if (deeplink != null) {
                Bundle extras = new Bundle();
                extras.putString("deeplink", deeplink);
                // On tablets an existing home on the stack is reused (SINGLE_TOP with CLEAR_TOP).
                // On phones home opens in a new task, clearing what is above it and resetting the
                // task if needed. The two outer branches differ only in whether the deeplink
                // extras are passed.
                if (DeviceUtils.isTablet()) {
                    Navigator.navigate(this, "activity://home", extras, Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                else {
                    Navigator.navigate(this, "activity://home", extras, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }
            else {
                if (DeviceUtils.isTablet()) {
                    Navigator.navigate(this, "activity://home", Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                }
                else {
                    Navigator.navigate(this, "activity://home", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                }
            }
            finish();
        }
        else {
            // check login info
            new LoginCheckTask().execute();

            // The check runs asynchronously, so this launch event is logged before its result
            // arrives.
            Analytics.log("launch", "usage", new Bundle());
        }
    }

    /**
     * The Class LoginCheckTask.
     */
    final class LoginCheckTask extends BaseAsyncTask<Void, Void, Boolean> {

        /** The activity. */
        private LoadingActivity activity;

        /**
         * Instantiates a new login check task.
         */
        LoginCheckTask() {
            // The task reads and writes the outer activity's targetPage, deeplink and
            // loadingIndicator through this reference.
            activity = LoadingActivity.this;
        }

        /**
         * Check login.
         *
         * @param params the params
         * @return the boolean
         */
        private Boolean checkLogin(Void... params) {
            super.doInBackground(params);

            // Starts at 1 (login), so any exception before the end leaves the user headed to
            // login. Only a full pass sets 0.
            activity.targetPage = 1;

            try {
                try {
                    AuthService auth = (AuthService) SessionManager.getInstance().authService;
                    // A valid token is refreshed and an invalid one clears the session. Failures
                    // here are only logged, so the profile checks below still decide the outcome.
                    if (auth.isValid(auth.getToken())) {
                        // refresh token
                        auth.refresh(auth.getToken());
                    }
                    else {
                        // clear session
                        ((AuthService) SessionManager.getInstance().authService).clearSession();
                    }
                }
                catch (Exception ex) {
                    Log.e("LoadingActivity", ex.getMessage(), ex);
                }

                // A missing profile, an empty userId or an empty msisdn each throw. The outer
                // catch turns that into targetPage 1 and false, discarding the loaded error
                // message.
                if (((AuthService) SessionManager.getInstance().authService).getProfile() == null || TextUtils.isEmpty(((AuthService) SessionManager.getInstance().authService).getProfile().userId)) {
                    throw new Exception(AppContext.get().getResources().getString(R.string.login_error_login));
                }

                SessionManager.getInstance();
                String msisdn = ((AuthService) SessionManager.getInstance().authService).getProfile().msisdn;
                if (TextUtils.isEmpty(msisdn)) {
                    throw new Exception(AppContext.get().getResources().getString(R.string.login_error_login));
                }

                activity.targetPage = 0;
            }
            catch (Exception ex) {
                activity.targetPage = 1;
                return false;
            }
            return true;
        }

        @Override
        protected Boolean doInBackground(Void[] params) {
            // checkLogin calls the base doInBackground before doing its own work.
            return checkLogin(params);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // The indicator is hidden whatever the check returned.
            activity.loadingIndicator.setVisibility(View.GONE);

            try {
                // The three reflective calls form a chain: each result is the target of the next,
                // and the last one reads the int "onboard_finished" with a default of 0. A value
                // of 0 means onboarding has not been finished.
                Object preferenceStore = invokeMethod(301, "\u02cf", new Class<?>[0], null);
                Object preferences = invokeMethod(301, "\u02cf", new Class<?>[] {int.class}, preferenceStore, 2);
                Number onboardFinished = (Number) invokeMethod(306, "\u02ce", new Class<?>[] {String.class, int.class}, preferences, "onboard_finished", 0);
                boolean firstTime = onboardFinished.intValue() == 0;
                // On a first run the onboarding page receives targetPage, so it knows where to
                // continue, along with any deeplink. The request code is 1.
                if (firstTime) {
                    // tutorial
                    Bundle extras = new Bundle();
                    extras.putInt("targetPage", activity.targetPage);
                    if (!TextUtils.isEmpty(activity.deeplink)) {
                        extras.putString("deeplink", activity.deeplink);
                    }

                    Navigator.navigateForResult(activity, "activity://indosat/onboard", extras, 1);
                    activity.finish();
                }
                else {
                    // check account information
                    if (activity.targetPage == 0) {
                        // account page
                        new AccountCheckTask().execute();
                    }
                    else {
                        // With targetPage 0 the activity stays open until AccountCheckTask
                        // finishes it. With any other value it finishes here, opening login only
                        // for 1.
                        if (activity.targetPage == 1) {
                            // login
                            Bundle bundle = new Bundle();
                            bundle.putString("method", "auto");
                            Analytics.log("login_fail", "user", bundle);

                            Bundle extras = new Bundle();
                            extras.putBoolean("autologinfailed", true);
                            if (!TextUtils.isEmpty(activity.deeplink)) {
                                extras.putString("deeplink", activity.deeplink);
                            }
                            Navigator.navigateForResult(activity, "activity://account/login_v2", extras, 1);
                        }

                        activity.finish();
                    }
                }

                // A failure in the reflective reads skips navigation and this flush alike, leaving
                // the activity open with the indicator hidden.
                Analytics.flush();
            }
            catch (Exception ex) {
                Log.e("LoadingActivity", ex.getMessage(), ex);
            }
        }
    }

    /**
     * The Class AccountCheckTask.
     */
    final class AccountCheckTask extends BaseAsyncTask<Void, Void, Boolean> {
        /** The activity. */
        private LoadingActivity activity;

        /** The account data. */
        private Object accountData;

        /** The error message. */
        private String errorMessage;

        /**
         * Fetch account.
         *
         * @param params the params
         * @return the boolean
         */
        private Boolean fetchAccount(Void... params) {
            // Chains three reflective calls, the second one with argument 1, and keeps the final
            // result. On failure the message is stored, false is returned and accountData stays
            // null.
            super.doInBackground(params);

            try {
                // fetch data
                Object accountService = invokeMethod(27, "\u02cb", new Class<?>[0], null);
                Object accountResponse = invokeMethod(27, "\u02cf", new Class<?>[] {int.class}, accountService, 1);
                Object accountItem = invokeMethod(50, "\u037a", new Class<?>[0], accountResponse);

                accountData = accountItem;
            }
            catch (Exception ex) {
                Log.e("LoadingActivity", ex.getMessage(), ex);
                errorMessage = ex.getMessage();
                return false;
            }
            return true;
        }

        /**
         * Instantiates a new account check task.
         */
        AccountCheckTask() {
            activity = LoadingActivity.this;
        }

        @Override
        protected Boolean doInBackground(Void[] params) {
            return fetchAccount(params);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            try {
                // If the user has already left, no navigation is started.
                if (activity.isFinishing()) {
                    return;
                }

                // A null accountData (failed fetch) goes home. Data whose first reflected field is
                // null goes to gather-info. Data with a non-null first field but an empty second
                // field also goes to gather-info. Everything else goes home.
                String route = "activity://home";
                if (accountData != null) {
                    if (((Class<?>) ReflectionUtils.findClass(195, 5, '\0')).getField("\u02ce").get(accountData) != null) {
                        CharSequence msisdn = (CharSequence) ((Class<?>) ReflectionUtils.findClass(195, 5, '\0')).getField("\u02cb").get(accountData);
                        if (TextUtils.isEmpty(msisdn)) {
                            route = "activity://indosat/gatherinfo";
                        }
                    }
                    else {
                        route = "activity://indosat/gatherinfo";
                    }
                }

                // Logged as an "auto" login whichever route was picked.
                Bundle bundle = new Bundle();
                bundle.putString("method", "auto");
                Analytics.log("login", "user", bundle);

                if (!TextUtils.isEmpty(activity.deeplink)) {
                    Bundle extras = new Bundle();
                    extras.putString("deeplink", activity.deeplink);
                    Navigator.navigate(activity, route, extras);
                }
                else {
                    Navigator.navigate(activity, route);
                }

                activity.finish();
            }
            catch (Exception ex) {
                Log.e("LoadingActivity", ex.getMessage(), ex);
            }
        }
    }

    /**
     * Invokes a method, looked up by name on a class resolved at runtime,
     * and rethrows the failure raised by the call itself.
     */
    private static Object invokeMethod(int classId, String name, Class<?>[] types, Object target, Object... args) {
        try {
            // findClass is called with the fixed extra arguments 5 and '\0'. getMethod finds
            // public methods only, and a null target means a static call.
            return ((Class<?>) ReflectionUtils.findClass(classId, 5, '\0')).getMethod(name, types).invoke(target, args);
        }
        catch (Throwable e) {
            // Reflection wraps failures from the called method in InvocationTargetException, so
            // its cause is rethrown to let callers catch the real exception. Lookup failures have
            // no cause and are thrown as they are.
            Throwable cause = e.getCause();
            throw rethrow(cause != null ? cause : e);
        }
    }

    /**
     * Rethrows any throwable without wrapping it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so checked exceptions pass through undeclared. The
        // RuntimeException return type lets callers write "throw rethrow(...)" so the compiler
        // sees the path end.
        throw (T) thrown;
    }

}
