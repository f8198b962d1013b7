/*
 * Provides the shared behaviour of the library's bottom-sheet dialogs. onCreate applies the sheet
 * theme and sets isBasicPlan when the stored grace-period flag is on, and logEvent later reports
 * that flag as the anti_spam plan. Subclasses call dialogSettings from onCreateView to make the
 * window transparent and intercept the back key. onStart styles the navigation bar and the sheet
 * container each time the sheet starts. show and closeDialog add and remove the fragment while
 * allowing state loss, and they log any exception instead of throwing it.
 */
package com.selvifen.antispamlib.callmonitor.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.selvifen.antispamlib.R;
import com.selvifen.antispamlib.callmonitor.analytics.AppAnalyticsSdk;
import com.selvifen.antispamlib.callmonitor.analytics.EventObject;
import com.selvifen.antispamlib.callmonitor.analytics.EventProperties;
import com.selvifen.antispamlib.callmonitor.storage.AppPreference;
import com.selvifen.utils.TraceUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Objects;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBottomDialog extends BottomSheetDialogFragment {
    /**
     * Starts false and is only ever switched to true in onCreate; in logEvent it selects
     * active-basic over active-plus.
     */
    public boolean isBasicPlan = false;

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run in onCreate, before the dialog is built, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogThemeSdk);
        boolean isInGracePeriod = AppPreference.Companion.getInstance(requireActivity()).getBooleanFromStore("ingraceperiod", false);
        if (isInGracePeriod){
            isBasicPlan = true;
        }
    }

    /**
     * Adds the fragment in its own transaction, committed with state loss allowed, so showing
     * after the host has saved its state does not throw. Any other failure is logged and the sheet
     * is not shown.
     */
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    public void dialogSettings() {
        try {
            if (getDialog() != null) {
                Window window = getDialog().getWindow();
                if (window != null) {
                    window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                // Disable the dialog from being dismissed on touch outside the dialog.
                getDialog().setCanceledOnTouchOutside(false);

                //Handle Back Press
                getDialog().setCancelable(true);
                // Returning true for KEYCODE_BACK consumes both its down and up events, so the
                // back key never reaches the dialog's cancel handling even though the dialog is
                // cancelable. Every other key returns false and is handled normally.
                getDialog().setOnKeyListener((dialog, keyCode, event) -> {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        return true;
                    }
                    return false;
                });
            }
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    /**
     * Yields an empty string when the bundle is null and when the key is missing or holds null, so
     * callers never receive null.
     */
    public String getString(String key, Bundle bundle) {
        return (bundle == null ? "" :
                bundle.getString(key) == null ? "" : bundle.getString(key));

    }

    /**
     * Like getString, these fall back to def when the bundle is null as well as when the key is
     * absent.
     */
    public int getInt(String key, Bundle bundle, int def) {
        return (bundle == null) ? def : bundle.getInt(key, def);

    }

    public boolean getBoolean(String key, Bundle bundle, boolean def) {
        return (bundle == null) ? def : bundle.getBoolean(key, def);
    }

    public void closeDialog() {
        try {
            dismissAllowingStateLoss();
        } catch (Exception ex) {
            TraceUtils.logException(ex);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            // API 30 and up set a light navigation-bar appearance through the insets controller,
            // and a null controller throws there. API 26 to 29 OR the light-navigation flag into
            // the current visibility flags. Older versions paint the bar white.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                //For Android 11 (API 30) & above
                WindowInsetsController controller = window.getInsetsController();
                Objects.requireNonNull(controller);
                controller.setSystemBarsAppearance(
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                );
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                //For Android 8.0+ (API 26+)
                View decorView = window.getDecorView();
                int flags = decorView.getSystemUiVisibility();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
                }
                decorView.setSystemUiVisibility(flags);
            } else {
                //Fallback (in case app runs on older Android)
                window.setNavigationBarColor(Color.WHITE);
            }

            // Turns off fitsSystemWindows on the Material bottom-sheet container view found in the
            // window.
            window.findViewById(com.google.android.material.R.id.container).setFitsSystemWindows(false);
        }
    }

    public void logEvent(String aScreenName, String aEventName, String aLabel, String aCaller, String aMsisdn, int aFlag, int position, String status, String searchVerified, String aMessage) {
        EventObject eventObject = new EventObject(aScreenName, status, searchVerified, aEventName,
                new EventProperties("", 0, position, 0, "", "", "", aLabel),
                new HashMap<>());
        String flag = "";
        // Maps 1 to scam, 2 to spam, 3 to unknown and 4 to verified; any other value leaves flag
        // empty, so aFlag 0 sends Flag as an empty string.
        switch (aFlag) {
            case 1:
                flag = "scam";
                break;
            case 2:
                flag = "spam";
                break;
            case 3:
                flag = "unknown";
                break;
            case 4:
                flag = "verified";
                break;
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // Event names are compared ignoring case. fill_input adds Message set to aMessage;
            // click_popup_btn puts aMessage under Flag instead of the mapped flag; click_back and
            // Click_tab send only anti_spam; every other event adds Msisdn, Flag and Caller. For
            // example, click_popup_btn during a grace period sends anti_spam active-basic and Flag
            // set to aMessage.
            jsonObject.put("anti_spam", isBasicPlan ? "active-basic" : "active-plus");
            if (aEventName.equalsIgnoreCase("fill_input")) {
                jsonObject.put("Message", aMessage);
            } else if (aEventName.equalsIgnoreCase("click_popup_btn")) {
                jsonObject.put("Flag", aMessage);
            } else if (!aEventName.equalsIgnoreCase("click_back") && !aEventName.equalsIgnoreCase("Click_tab")) {
                jsonObject.put("Msisdn", aMsisdn);
                jsonObject.put("Flag", flag);
                jsonObject.put("Caller", aCaller);
            }
            AppAnalyticsSdk.Companion.getAnalyticsInstance().logEvent(eventObject, jsonObject);
        } catch (JSONException ex) {
            TraceUtils.logException(ex);
        }
    }
}
