/*
 * Decides on each call whether to show the app rating dialog, keeping its progress in
 * AppPreferences: a flag keyed by the current version name, the first-launch time and a launch
 * counter. The constructor reads the version name once, and checkNShowAppRating uses it both as
 * the "already rated" key and as the version handed to the dialog. The GlobalSettings property
 * APPRATING_NO_OF_TIMES can override the day and launch thresholds and can switch rating off. The
 * dialog appears only after both the launch threshold and the day threshold have been reached.
 */
package com.calnevia.indosat.care.controls;

import com.calnevia.indosat.care.MyIM3;
import com.calnevia.indosat.care.callbacks.IDialogCallbacks;
import com.calnevia.indosat.care.common.AppPreferences;
import com.calnevia.indosat.care.common.GlobalSettings;
import com.calnevia.indosat.care.common.ProjectHeaders;
import com.calnevia.indosat.care.dialogs.AppRatingDialog;

public class AppRatingControl implements IDialogCallbacks {

    public final MyIM3 activity;
    public String appVersionName = "";

    public AppRatingControl(final MyIM3 activity) {
        this.activity = activity;
        this.appVersionName = ProjectHeaders.getInstance().applicationVName(activity);
    }

    public void checkNShowAppRating() {

        // A true flag for this version clears the counters and stops, so a later version starts
        // counting from scratch under its own key.
        boolean isAppVersionRated = AppPreferences.getInstance(activity).getBooleanFromStore(this.appVersionName);
        if (isAppVersionRated) { // rating already received
            AppPreferences.getInstance(activity).removeFromStore("date_firstlaunch", false);
            AppPreferences.getInstance(activity).removeFromStore("launch_count", false);
            return;
        }

        long firstLaunchDate = AppPreferences.getInstance(activity).getLongFromStore("date_firstlaunch");
        // A stored value of 0 marks a fresh start, and the current time becomes the start of the
        // day window.
        if (firstLaunchDate == 0) { // first launch / fresh start
            firstLaunchDate = System.currentTimeMillis();
            AppPreferences.getInstance(activity).addLongToStore("date_firstlaunch", firstLaunchDate, false);
        }

        String appRatingWindow = GlobalSettings.getInstance().getStringProperty("APPRATING_NO_OF_TIMES");
        int maxDays = 5;
        int maxLaunches = 5;
        // Expected form is "days##launches[##check]", where both numbers must parse as integers;
        // "7##10##v2" gives 7 days and 10 launches. Without "##", the defaults of 5 and 5 stay.
        if (appRatingWindow.contains("##")) {
            String[] attribs = appRatingWindow.split("##");
            maxDays = Integer.parseInt(attribs[0].trim());
            maxLaunches = Integer.parseInt(attribs[1].trim());
            if (attribs.length > 2) { // secondary attribute specified
                String displayCheck = attribs[2].trim();
                if (displayCheck.equalsIgnoreCase("disable")) { return; } // rating disabled
                // The stored check value acts as a campaign marker: changing it in settings zeroes
                // both counters so that prompting starts over.
                if (!displayCheck.isEmpty()) { // value specified
                    String prevDispCheck = AppPreferences.getInstance(activity).getFromStore("rating_display_check");
                    if (!prevDispCheck.isEmpty()) {
                        if (!prevDispCheck.equalsIgnoreCase(displayCheck)) { // value changed from previous one
                            AppPreferences.getInstance(activity).addIntegerToStore("launch_count", 0, false); // reset no. of launches
                            AppPreferences.getInstance(activity).addLongToStore("date_firstlaunch", 0, false); // reset first launch date which will be reset to current date
                        }
                    }
                    AppPreferences.getInstance(activity).addToStore("rating_display_check", displayCheck, false);
                }
            }
        }

        // Example with the default of 5: a stored count of 3 gives 4, which is saved and the
        // method returns; from a count of 4 onward it falls through to the date test.
        int launchCount = AppPreferences.getInstance(activity).getIntegerFromStore("launch_count") + 1;
        if (launchCount < maxLaunches) {
            AppPreferences.getInstance(activity).addIntegerToStore("launch_count", launchCount, false);
            return;
        }
        long currentDate = System.currentTimeMillis();

        Long l = firstLaunchDate;
        // The 1000L literal forces long arithmetic, so 30 days (2,592,000,000 ms, above
        // Integer.MAX_VALUE) does not overflow; 5 days is 432,000,000 ms.
        Long msDays = 24 * 60 * 60 * 1000L * maxDays;
        Long targetDate = l + msDays;
        Long targetDateStamp = targetDate;
        Long currentDateStamp = currentDate;
        if (currentDateStamp >= targetDateStamp) { // show rate pop up
            final AppRatingDialog dialog = AppRatingDialog.newInstance();
            dialog.setIDialogListener(this);
            dialog.setAppVersion(this.appVersionName);
            dialog.show(activity.getSupportFragmentManager(), dialog.getClass().getName());
        }
    }

    /**
     * Required by IDialogCallbacks; neither callback changes the stored counters or the rated
     * flag.
     */
    @Override
    public void onOK(int requestCode, Object object) {

    }

    @Override
    public void onCancel(int requestCode, Object object) {

    }
}
