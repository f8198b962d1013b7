package com.selvifen.common

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.selvifen.common.R

/**
 * This class will be used to retrieve application all types of font. And this
 * class will be singleton to create only one object through out the application.
 */
class AppFonts
/**
 * Constructor used to initialize all the types of fonts.
 *
 * @param mContext - application context.
 */
constructor(mContext: Context?) {
    /**
     * notoscan bold font
     */
    private val mNotoscanBold: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_bold) }

    /**
     * notoscan bold font
     */
    val notosanBold: Typeface?
        get() = mNotoscanBold

    /**
     * Notosan regular font
     */
    val notosanRegular: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_regular) }

    /**
     * Ooredoo heavy font
     */
    val ooredooHeavy: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.ooredoo_heavy) }

    /**
     * Notosan regular font
     */
    val default: Typeface?
        get() = notosanRegular

    /**
     * Notosan bold italic font
     */
    val notosanBoldItalic: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_bolditalic) }

    /**
     * Notosan italic font
     */
    val notosanItalic: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_italic) }

    /**
     * Notosan light font
     */
    val notosanLight: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_light) }

    /**
     * Notosan light italic font
     */
    val notosanLightItalic: Typeface? = mContext?.let { ResourcesCompat.getFont(mContext, R.font.notosans_lightitalic) }

    /**
     * Method will return the typeface for the given font id.
     *
     * @param aFontId - font id.
     * @return Typeface object
     */
    fun getTypeface(aFontId: Int): Typeface? {
        // Ids 1 to 7 select a specific font; any other id, including 0 or negatives, falls back to
        // regular.
        return when (aFontId) {
            1 -> notosanRegular
            2 -> notosanBold
            3 -> notosanBoldItalic
            4 -> notosanItalic
            5 -> notosanLight
            6 -> notosanLightItalic
            7 -> ooredooHeavy
            else -> default
        }
    }

    /**
     * Holds the single instance of AppFonts object.
     */
    companion object {

        /**
         * Public and writable; setting it to null makes the next getInstance build fresh fonts
         * from the context it is given.
         */
        var instance: AppFonts? = null

        /**
         * Only the first call's context is used; later contexts are ignored. A null first context
         * leaves every font null until instance is reset.
         */
        fun getInstance(mContext: Context?) : AppFonts {
            if (instance == null) {
                // Construction loads all seven typefaces at once, so the first call pays for every
                // font lookup.
                instance = AppFonts(mContext)
            }
            return instance as AppFonts
        }
    }
}
