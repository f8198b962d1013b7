// Stand-in for MPAndroidChart's Utils (MPAndroidChart is JitPack-only, not served by the registry): dp to pixel conversion with the system display metrics.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
