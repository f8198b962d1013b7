/*
 * Loads seven typefaces once and keeps them in final fields: two come from asset files through
 * Typeface.createFromAsset and five come from font resources through ResourcesCompat.getFont.
 * Callers share one instance from getInstance, which builds it with the Context passed on the
 * first call and reuses it afterwards. getFontStyle turns integer codes 1 to 7 into those fields,
 * with the regular face as the fallback.
 */
package com.calnevia.indosat.care.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.calnevia.indosat.care.R;

public class AppFonts {

    /**
     * Set lazily by getInstance. Once it is set, the Context argument of later getInstance calls
     * is not used.
     */
    public static AppFonts instance = null;

    public final Typeface notosansBold;
    public final Typeface ooredooHeavy;
    public final Typeface notosansRegular;
    public final Typeface notosansBoldItalic;
    public final Typeface notosansItalic;
    public final Typeface notosansLight;
    public final Typeface notosansLightItalic;

    /**
     * Every typeface is loaded eagerly here, so building the object reads asset files and
     * resources before any font is asked for.
     */
    public AppFonts(Context cntx) {
        AssetManager assetManager = cntx.getAssets();
        notosansBold = Typeface.createFromAsset(assetManager, "fonts/Notosans-Bold.ttf");
        ooredooHeavy = Typeface.createFromAsset(assetManager, "fonts/Ooredoo-Heavy.otf");
        notosansRegular = ResourcesCompat.getFont(cntx, R.font.notosans_regular);
        notosansBoldItalic = ResourcesCompat.getFont(cntx, R.font.notosans_bolditalic);
        notosansItalic = ResourcesCompat.getFont(cntx, R.font.notosans_italic);
        notosansLight = ResourcesCompat.getFont(cntx, R.font.notosans_light);
        notosansLightItalic = ResourcesCompat.getFont(cntx, R.font.notosans_lightitalic);
    }

    public static AppFonts getInstance(Context cntx) {
        if (instance == null) {
            instance = new AppFonts(cntx);
        }
        return instance;
    }

    /**
     * Returns the same object as getNotosanRegular, so code 1 and any unmatched code give
     * identical results.
     */
    public Typeface getDefault() {
        return notosansRegular;
    }

    // Maps a numeric style code to its typeface; unknown codes fall back to the default font.
    public Typeface getFontStyle(int fontStyle) {
        // For example, fontStyle 0, 8 or -1 matches no case and ends in getDefault, which is the
        // same face that code 1 returns.
        switch (fontStyle) {
            case 1:
                return getNotosanRegular();
            case 2:
                return getNotosanBold();
            case 3:
                return getNotosanBoldItalic();
            case 4:
                return getNotosanItalic();
            case 5:
                return getNotosanLight();
            case 6:
                return getNotosanLightItalic();
            case 7:
                return getOoredooHeavy();
            default:
                return getDefault();
        }
    }

    public Typeface getNotosanBold() {
        return notosansBold;
    }

    public Typeface getNotosanBoldItalic() {
        return notosansBoldItalic;
    }

    public Typeface getNotosanItalic() {
        return notosansItalic;
    }

    public Typeface getNotosanLight() {
        return notosansLight;
    }

    public Typeface getNotosanLightItalic() {
        return notosansLightItalic;
    }

    public Typeface getNotosanRegular() {
        return notosansRegular;
    }

    public Typeface getOoredooHeavy() {
        return ooredooHeavy;
    }
}
