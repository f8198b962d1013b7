package com.selvifen.base;

import android.content.Intent;
import android.content.res.Configuration;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.selvifen.IOHApplication;
import com.selvifen.common.constants.Constants;
import com.selvifen.common.ActivityResultHandler;
import com.selvifen.storage.AppPreference;

import kotlin.Pair;

/**
 * State of the screens shared by every {@link BaseActivity}: the navigation controller, the user
 * type, the language and the measures of the bars. Callers read these members both as properties
 * (mUserType, navController, isUserOnRoaming) and through their accessors (getMUserType(),
 * getNavController(), isUserOnRoaming()), so they live in this Java class.
 */
public abstract class BaseStateActivity extends AppCompatActivity {

    private NavController navController;
    private String mUserType;
    private String mLanguageId;
    private int mStatusBarHeight = -1;
    private int mBottomNavigationHeight;
    private boolean mUpdatedStatus;
    private int mPagScrolledPosition;
    private String mLifeStyleSubCategoryId;
    private String mPromoGroupName;
    private boolean mUserOnRoaming;
    private ActivityResultHandler<Intent, ActivityResult> activityResultHandler;
    private BottomNavigationView bottomNavigationView;

    /** The bottom navigation of the main screen; null on the other screens. */
    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    public void setBottomNavigationView(BottomNavigationView aView) {
        bottomNavigationView = aView;
    }

    public NavController getNavController() {
        return navController;
    }

    public void setNavController(NavController aNavController) {
        navController = aNavController;
    }

    /**
     * The user type given by the token (GUEST, PREPAID, POSTPAID, TELCOAGNOSTIC); read from the
     * stored "userType" until a screen sets it.
     */
    public String getMUserType() {
        if (mUserType == null) {
            mUserType = AppPreference.Companion.getInstance(this).getFromStore("userType", "GUEST");
        }
        return mUserType;
    }

    public void setMUserType(String aUserType) {
        mUserType = aUserType;
    }

    public String getUserType() {
        String userType = getMUserType();
        return userType == null ? "GUEST" : userType;
    }

    /** The language of the screens, "en" or "id", stored under "language". */
    public String getMLanguageId() {
        if (mLanguageId == null) {
            mLanguageId = AppPreference.Companion.getInstance(this).getFromStore("language", "en");
        }
        return mLanguageId;
    }

    public void setMLanguageId(String aLanguageId) {
        mLanguageId = aLanguageId;
    }

    public String getLangCode() {
        return getMLanguageId();
    }

    /** Height of the status bar, as stored by the splash screen from the window insets. */
    public int getMStatusBarHeight() {
        if (mStatusBarHeight < 0) {
            int stored = AppPreference.Companion.getInstance(this).getIntegerFromStore("statusBarHeight", 0);
            if (stored > 0) {
                return stored;
            }
            int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            return resId > 0 ? getResources().getDimensionPixelSize(resId) : 0;
        }
        return mStatusBarHeight;
    }

    public void setMStatusBarHeight(int aHeight) {
        mStatusBarHeight = aHeight;
    }

    public int getMBottomNavigationHeight() {
        return mBottomNavigationHeight;
    }

    public void setMBottomNavigationHeight(int aHeight) {
        mBottomNavigationHeight = aHeight;
    }

    /** True once the status bar was given a page's own colour, so fragments leave it alone. */
    public boolean getMUpdatedStatus() {
        return mUpdatedStatus;
    }

    public void setMUpdatedStatus(boolean aUpdatedStatus) {
        mUpdatedStatus = aUpdatedStatus;
    }

    public int getMPagScrolledPosition() {
        return mPagScrolledPosition;
    }

    public void setMPagScrolledPosition(int aPosition) {
        mPagScrolledPosition = aPosition;
    }

    public String getMLifeStyleSubCategoryId() {
        return mLifeStyleSubCategoryId;
    }

    public void setMLifeStyleSubCategoryId(String aId) {
        mLifeStyleSubCategoryId = aId;
    }

    public String getMPromoGroupName() {
        return mPromoGroupName;
    }

    public void setMPromoGroupName(String aName) {
        mPromoGroupName = aName;
    }

    public boolean isGuestUser() {
        return "GUEST".equalsIgnoreCase(getUserType());
    }

    public boolean isTelCoUser() {
        return "TELCOAGNOSTIC".equalsIgnoreCase(getUserType());
    }

    public boolean isPostPaidUser() {
        return "POSTPAID".equalsIgnoreCase(getUserType());
    }

    /** A logged-in IM3 number: prepaid or postpaid. */
    public boolean isMyIM3User() {
        String userType = getUserType();
        return "PREPAID".equalsIgnoreCase(userType) || "POSTPAID".equalsIgnoreCase(userType);
    }

    public boolean isUserLogin() {
        return !isGuestUser();
    }

    public boolean isUserOnRoaming() {
        return mUserOnRoaming;
    }

    public void setUserOnRoaming(boolean aRoaming) {
        mUserOnRoaming = aRoaming;
    }

    public boolean isFoldDevice() {
        if (getApplicationContext() instanceof IOHApplication) {
            return ((IOHApplication) getApplicationContext()).isFoldDevice();
        }
        return false;
    }

    public ActivityResultHandler<Intent, ActivityResult> getActivityResultHandler() {
        return activityResultHandler;
    }

    public void setActivityResultHandler(ActivityResultHandler<Intent, ActivityResult> aHandler) {
        activityResultHandler = aHandler;
    }

    /** Default background (first) and footer background (second) of the package cards. */
    public Pair<String, String> getDefaultPackNFooterBgColor() {
        AppPreference preference = AppPreference.Companion.getInstance(this);
        return new Pair<>(preference.getFromStore(Constants.PACK_BG, ""),
                preference.getFromStore(Constants.FOOTER_BG, ""));
    }

    /** The same colours for a package detail page. */
    public Pair<String, String> getDefaultPackNFooterBgColorDetail() {
        return getDefaultPackNFooterBgColor();
    }

    /** 1 when package cards show their duration with an automatic border, else 0. */
    public int getDurationNAutoBorder() {
        return AppPreference.Companion.getInstance(this).getIntegerFromStore("durationNAutoBorder", 0);
    }

    protected boolean isNightMode() {
        return (getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }
}
