// Stand-in for the partner bank pay-later SDK (not served by any registry): screen and image helpers.
package com.melrelor.wbcooperation.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public final class WBCUtils {
    private WBCUtils() {
    }

    public static int getStatusBarHeight(Activity activity) {
        return systemDimen(activity, "status_bar_height");
    }

    public static int getNavigationBarHeight(Activity activity) {
        return systemDimen(activity, "navigation_bar_height");
    }

    private static int systemDimen(Activity activity, String name) {
        Resources res = activity.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** A base64 image, with or without a data: prefix; null when it doesn't decode. */
    public static Bitmap base64ToBitmap(String image64) {
        if (image64 == null) {
            return null;
        }
        int comma = image64.indexOf(',');
        try {
            byte[] bytes = Base64.decode(comma >= 0 ? image64.substring(comma + 1) : image64, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The SDK's other name for a base64 image. */
    public static Bitmap stringToBitmap(String image64) {
        return base64ToBitmap(image64);
    }
}
