/*
 * Walks the user through two permission steps, phone state and then coarse location, on one
 * screen, and then routes them to the next activity. The requestCode field marks the current step:
 * each button click asks for that step's permission and then increments the field. Whether the
 * permission is granted, denied or already held, the result reaches proceedAfterPermission. That
 * method either swaps the card to the location content or stores a flag and leaves for login,
 * profile completion or the main screen. A language change relaunches the activity with the
 * current step in the "currentId" extra.
 */
package com.calnevia.indosat.care.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.calnevia.indosat.care.MyIM3New;
import com.calnevia.indosat.care.R;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppAnalytic;
import com.calnevia.indosat.care.common.AppBanners;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.PermissionManager;
import com.calnevia.indosat.care.databinding.ActivityPermissionsBinding;
import com.calnevia.indosat.care.utils.TraceUtils;

import org.json.JSONObject;

public class PermissionsActivity extends BaseActivity implements PermissionManager.PermissionAskListener, View.OnClickListener, IDialogCallbacks {
    public PermissionManager permissionManager;
    public ActivityPermissionsBinding binding;
    public int[] icons;
    public String[] titles;
    public String[] descriptions;
    // 100 asks for the phone state permission, 101 for the location permission
    public int requestCode = 100;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored language other than "id", in any letter case, falls back to English.
        String langCode = AppPreferences.getInstance(this).getFromStore("language").equalsIgnoreCase("id") ? "id" : "en";
        changeLanguage(langCode);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_permissions);
        AppAnalytic.getInstance(this).logScreenView(this, "Permissions Page");

        registerLanguageChangeCallbacks(binding.templateLanguageChange.getRoot(), this);
        binding.btSolid.setOnClickListener(this);
        permissionManager = new PermissionManager();
        // The titles, descriptions and icons arrays are parallel: index 0 holds the phone step and
        // index 1 the location step.
        this.titles = new String[]{
                getResources().getString(R.string.casa),
                getResources().getString(R.string.locationaccess)
        };
        this.descriptions = new String[]{
                getResources().getString(R.string.tgytbemnta),
                getResources().getString(R.string.totaeafmnt)
        };
        this.icons = new int[]{
                R.drawable.ic_permissions_sms,
                R.drawable.ic_permissions_location
        };
        // The first step's content is shown by default, and the intent check below may replace it.
        try {
            Glide.with(this)
                    .load(icons[0])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivIcon);
            binding.tvPermissionTitle.setText(titles[0]);
            binding.tvPermissionDesc.setText(descriptions[0]);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
        final Intent intent = getIntent();
        // Only an extra of exactly 101 resumes at the location step, while a missing extra or any
        // other value such as 100 or 102 starts again at the phone step.
        if (intent != null && intent.hasExtra("currentId") && intent.getIntExtra("currentId", 100) == 101) {
            requestCode = 101;
            showPermissionInfo();
        }
        AppAnalytic.getInstance(this).logFirebaseEvent("myim3_session_start");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The screen advances whether the user granted or denied the permission, because the grant
        // result is used only for analytics.
        proceedAfterPermission(requestCode);
        // Any code other than 100 is logged as location.
        String category = requestCode == 100 ? "phone" : "location";
        try {
            // If grantResults is empty, the index throws and the catch only logs it, after the
            // screen has already advanced.
            logPermissionEvent(category, grantResults[0] == PackageManager.PERMISSION_GRANTED ? "true" : "false");
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    /**
     * Runs when PermissionManager reports the permission as granted without a system dialog
     * result. It logs the grant and advances the same way a dialog result does.
     */
    @Override
    public void onPermissionGranted(int requestCode) {
        try {
            String category = requestCode == 100 ? "phone" : "location";
            logPermissionEvent(category, "true");
            proceedAfterPermission(requestCode);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    public final void logPermissionEvent(String category, String granted) {
        try {
            JSONObject data = new JSONObject();
            data.put("category", category);
            // The same category string fills both the "category" and "permission" fields.
            data.put("permission", category);
            data.put("granted", granted);
            data.put("screen_name", "Permissions Page");
            AppAnalytic.getInstance(this).logEventView("ui_permission", data);

        } catch (Exception ee) {
            TraceUtils.logException(ee);
        }
    }

    /**
     * Code 100 only changes the card to step two, and any other code ends the flow. For example,
     * code 101 with clientid true and newuser false opens MyIM3New.
     */
    public final void proceedAfterPermission(int requestCode) {
        if (requestCode == 100) {
            showPermissionInfo();
        } else {
            // The flag is stored before choosing the destination, so every exit path records that
            // the permissions screen was shown.
            AppPreferences.getInstance(this).addBooleanToStore("isPermissionShown", true, true);
            if (AppPreferences.getInstance(this).getBooleanFromStore("clientid")) {
                if (AppPreferences.getInstance(this).getBooleanFromStore("newuser")) {
                    openActivity(CompleteProfileActivity.class);
                } else {
                    openActivity(MyIM3New.class);
                }
            } else {
                openActivity(LoginNewActivity.class);
            }
        }
    }

    public final void showPermissionInfo() {
        try {
            Glide.with(this)
                    .load(icons[1])
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(binding.ivIcon);
            binding.tvPermissionTitle.setText(titles[1]);
            binding.tvPermissionDesc.setText(descriptions[1]);
        } catch (Exception e) {
            TraceUtils.logException(e);
        }
    }

    @Override
    public void onOK(int from, Object data) {
        // -101 switches to English and -102 to Indonesian, and any other value does nothing.
        if (from == -102 || from == -101) {
            AppBanners.getInstance().resetAndGetFreshBanners(getApplicationContext());
            String langCode = from == -101 ? "en" : "id";
            changeLanguage(langCode);
            try {
                // This reads the stored language after changeLanguage, so the analytics value
                // reflects the new choice, with "id" mapped to "bahasa" and anything else to
                // "english".
                String languageChange = AppPreferences.getInstance(this).getFromStore("language");
                JSONObject changeLanguage = new JSONObject();
                changeLanguage.put("origin", "Permissions Page");
                changeLanguage.put("changeTo", languageChange.equalsIgnoreCase("id") ? "bahasa" : "english");
                changeLanguage.put("category", "Pre-Login");
                changeLanguage.put("screen_name", "Permissions Page");
                AppAnalytic.getInstance(this).logEventView("ui_change_language", changeLanguage);
            } catch (Exception ex) {
                TraceUtils.logException(ex);
            }
            // The relaunch carries the current requestCode. After one click it is 101, so the new
            // instance opens on the location step.
            Intent current = new Intent(this, PermissionsActivity.class);
            current.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            getLocalIntent(current);
            current.putExtra("currentId", requestCode);
            startActivity(current);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btSolid:
                // When no runtime request is needed, the flow advances straight away without
                // asking.
                if (permissionManager.shouldAskPermission()) {
                    permissionManager.checkPermission(this, requestCode == 100 ?
                            Manifest.permission.READ_PHONE_STATE : Manifest.permission.ACCESS_COARSE_LOCATION, this, requestCode);
                } else {
                    proceedAfterPermission(requestCode);
                }
                // The increment comes after the request is issued, and the callback receives the
                // value passed in. For example, a click at 100 asks for phone state and leaves
                // 101, so the next click asks for location.
                requestCode++;
                break;
        }

    }

    public final void openActivity(Class<?> activity) {
        Intent intent = new Intent(this, activity);
        getLocalIntent(intent);
        startActivity(intent);
        // Calling finish removes this screen from the back stack once the next activity starts.
        finish();
    }

    /**
     * Cancelling the language dialog needs no action, so the current language and step stay as
     * they are.
     */
    @Override
    public void onCancel(int from, Object data) {

    }
}
