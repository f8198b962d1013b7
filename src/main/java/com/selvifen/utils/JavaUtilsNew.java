/*
 * Scales a design size to the current screen width and reports the device state as text, using
 * Constants.INSTANCE to know whether the device folds. A device counts as unfolded only when it
 * folds and is at least 600dp wide. getSizeByViewport turns display metrics into a width in dp,
 * gets a reference width from calculateReferenceWidth and multiplies the size by their clamped
 * ratio. It also has checks for unusable activity contexts and blank strings.
 */
package com.selvifen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

public class JavaUtilsNew {
    public static final String TAG = "JavaUtils";

    public static final float UNFOLDED_WIDTH_THRESHOLD = 600f;
    public static final float BASE_DESIGN_WIDTH = 360f;


    /**
     * Returns true for a null context or for a destroyed or finishing activity, and false for any
     * non-activity context such as an application context.
     */
    public Boolean isInValidContext(Context context) {
        if (context == null)
            return true;

        if (context instanceof AppCompatActivity)
            return ((AppCompatActivity) context).isDestroyed() || ((AppCompatActivity) context).isFinishing();
        else if (context instanceof FragmentActivity)
            return ((FragmentActivity) context).isDestroyed() || ((FragmentActivity) context).isFinishing();
        else if (context instanceof Activity)
            return ((Activity) context).isDestroyed() || ((Activity) context).isFinishing();
        else return false;
    }

    public int getSizeByViewport(int size, Activity activity) {
        if (activity == null) {
            return size;
        }
        // A null activity gives the size back unscaled; otherwise the cast routes the call to the
        // Context overload.
        return getSizeByViewport(size, (Context) activity);
    }

    public int getSizeByViewport(int size, Context context) {
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            int orientation = context.getResources().getConfiguration().orientation;
            float density = displayMetrics.density;
            float screenWidthDp = displayMetrics.widthPixels / density;

            // Step 1: Determine effective device type
            boolean isUnfolded = Constants.INSTANCE.isFoldDevice() && screenWidthDp >= UNFOLDED_WIDTH_THRESHOLD;

            // Step 2: Use a realistic reference width
            float referenceWidth = calculateReferenceWidth(screenWidthDp, isUnfolded, orientation);

            // Step 3: Calculate scale factor with safer limits
            float rawScale = screenWidthDp / referenceWidth;
            // The ratio is clamped to between 0.7 and 2.5. For example, 1080px at density 2 is
            // 540dp, 540 / 360 is 1.5, and a size of 16 becomes 24.
            float cappedScale = Math.max(0.7f, Math.min(rawScale, 2.5f));

            // Step 4: Apply the scale
            return Math.round(size * cappedScale);

        } catch (Exception e) {
            // Any failure, such as a null context, falls back to the unscaled size.
            TraceUtils.logException(e);
            return size;
        }
    }

    /**
     * Unfolded landscape uses 65% of the width, capped at 720: 1000dp gives 650, and 1200dp gives
     * 720 instead of 780. Unfolded portrait uses 576 up to 700dp and 684 above that. Every other
     * case uses 360.
     */
    private float calculateReferenceWidth(float screenWidth, boolean isUnfolded, int orientation) {
        if (isUnfolded) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                return Math.min(screenWidth * 0.65f, 720f);
            } else {
                if (screenWidth <= 700f) {
                    return 576f;
                } else {
                    return 684f;
                }
            }
        } else {
            return BASE_DESIGN_WIDTH;
        }
    }

    /**
     * Unlike getSizeByViewport, this returns pixels. For example, size 36 with a 360 baseline on a
     * 360dp screen at density 3 gives 10 percent of 360dp, times 3, which is 108px. On error it
     * returns 0, not the size.
     */
    public int getSizeByViewportOriginalFixed(int size, Context context) {
        double density;
        double screenWidthDp;
        float baselineWidthDp;
        try {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

            density = displayMetrics.density;

            // Convert screen width to DP
            screenWidthDp = displayMetrics.widthPixels / density;

            // Adjust baseline width for foldable unfolded mode
            baselineWidthDp = 360f; // default phone

            // An unfolded width above 800dp uses 720 as its baseline, and 600 to 800dp uses 612.
            if (Constants.INSTANCE.isFoldDevice() && screenWidthDp >= UNFOLDED_WIDTH_THRESHOLD) {
                // Fold device is unfolded
                if (screenWidthDp > 800)
                    baselineWidthDp = 720f;
                else
                    baselineWidthDp = 612f;
            }
        } catch (Exception e) {
            TraceUtils.logException(e);
            return 0;
        }

        double screenScalePercentage = size / baselineWidthDp * 100.0;
        return (int) (screenWidthDp * screenScalePercentage / 100.0 * density);
    }

    public String getDeviceState(Context context) {
        try {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            float screenWidthDp = dm.widthPixels / dm.density;

            String deviceTypeString;
            boolean isFoldDevice = Constants.INSTANCE.isFoldDevice();
            if (!isFoldDevice) {
                deviceTypeString = "Regular Device";
            } else {
                // Fold device - determine if it's in Unfolded state based on width
                boolean isUnfolded = isFoldDevice && screenWidthDp >= UNFOLDED_WIDTH_THRESHOLD;

                deviceTypeString = "Fold Device - " +
                        (isUnfolded ? "UNFOLDED" : "FOLDED");
            }

            // Produces text such as "Fold Device - UNFOLDED (673dp width)", with the width rounded
            // to a whole number.
            return String.format("%s (%.0fdp width)", deviceTypeString, screenWidthDp);
        } catch (Exception e) {
            return "Unknown state";
        }
    }

    /**
     * Treats null, whitespace-only text and the word "null" in any letter case as empty.
     */
    public static boolean isNullOrEmpty(String myString) {
        return myString == null || myString.replaceAll("\\s+", "").isEmpty() || myString.equalsIgnoreCase("null");
    }
}
