/*
 * Holds a process-wide set of typefaces loaded from font resources. The set is created once
 * through getInstance and looked up by numeric id with getTypeface. The init block loads all seven
 * fonts at construction, and with a null Context every field stays null, so every lookup returns
 * null. Only the Context passed to the first getInstance call is used, and later calls ignore
 * their argument.
 */
package com.selvifen.utils.common

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.selvifen.utils.R

class AppFonts(mContext: Context?) {
    /**
     * Readable from outside only through notosanBold.
     */
    private var mNotoscanBold: Typeface? = null
    private var notosanRegular: Typeface? = null

    var ooredooHeavy: Typeface? = null
        private set
    private var notosanBoldItalic: Typeface? = null
    private var notosanItalic: Typeface? = null
    private var notosanLight: Typeface? = null
    private var notosanLightItalic: Typeface? = null

    /**
     * get bold typeface
     */
    val notosanBold: Typeface?
        get() = mNotoscanBold

    /**
     * get typeface  based on id
     */
    fun getTypeface(aFontId: Int): Typeface? {
        // Ids 1 to 7 map to fonts. Id 0 and any other value, e.g. -1 or 8, fall back to default,
        // which is the regular face.
        return when (aFontId) {
            1 -> notosanRegular
            2 -> notosanBold
            3 -> notosanBoldItalic
            4 -> notosanItalic
            5 -> notosanLight
            6 -> notosanLightItalic
            7 -> ooredooHeavy
            0 -> default
            else -> default
        }
    }

    /**
     * get default typeface
     */
    val default: Typeface?
        get() = notosanRegular

    companion object {
        private var instance: AppFonts? = null

        /**
         * get singleton instance
         */
        fun getInstance(mContext: Context?): AppFonts {
            // The first call decides the font set for the process, so a null Context here leaves
            // every font null from then on.
            if (instance == null) {
                instance = AppFonts(mContext)
            }
            return instance as AppFonts
        }
    }

    /**
     * This runs after the null initializers above, because it comes after them in declaration
     * order, so the loaded fonts are not overwritten.
     */
    init {
        mNotoscanBold = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_bold) }
        notosanRegular = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_regular) }
        ooredooHeavy = mContext?.let { ResourcesCompat.getFont(it, R.font.ooredoo_heavy) }
        notosanBoldItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_bolditalic) }
        notosanItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_italic) }
        notosanLight = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_light) }
        notosanLightItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_lightitalic) }

    }
}
