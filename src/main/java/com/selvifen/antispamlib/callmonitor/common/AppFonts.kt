/*
 * Loads a fixed set of typefaces once and maps small integer font ids to them, so custom text
 * controls can pick fonts from a layout attribute. The constructor fills the backing fields from
 * font resources, and the private getters choose between the Noto/Ooredoo set and the Helvetica
 * set depending on the client id. getTypeface is the public entry point; ids outside 1 to 7 fall
 * through to getDefault. One shared instance is kept in the companion object and built from the
 * first context passed to getInstance.
 */
package com.selvifen.antispamlib.callmonitor.common

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.AntiSpamInitializer

class AppFonts(mContext: Context?) {
    private var _helveticaRegular: Typeface? = null
    private var _helveticaBold: Typeface? = null
    private var _notosanRegular: Typeface? = null
    private var _notoscanBold: Typeface? = null
    private var _notosanBoldItalic: Typeface? = null
    private var _notosanItalic: Typeface? = null
    private var _notosanLight: Typeface? = null
    private var _notosanLightItalic: Typeface? = null
    private var _ooredooHeavy: Typeface? = null
    private var _helveticaLight: Typeface? = null
    private var _helveticaHeavy: Typeface? = null

    /**
     * When the context is null, every field stays null and every lookup returns null typefaces.
     */
    init {
        _notosanRegular = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_regular_sdk) }
        _notoscanBold = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_bold_sdk) }
        _ooredooHeavy = mContext?.let { ResourcesCompat.getFont(it, R.font.ooredoo_heavy_sdk) }
        _notosanBoldItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_bolditalic_sdk) }
        _notosanItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_italic_sdk) }
        _notosanLight = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_light_sdk) }
        _notosanLightItalic = mContext?.let { ResourcesCompat.getFont(it, R.font.notosans_lightitalic_sdk) }
        _helveticaBold = mContext?.let { ResourcesCompat.getFont(it, R.font.helvetica_neue_bold) }
        _helveticaRegular = mContext?.let { ResourcesCompat.getFont(it, R.font.helvetica_neue_regular) }
    }

    private val notosanRegular: Typeface?
        get() = if (isBimaClient) _helveticaRegular else _notosanRegular

    private fun getNotosanBold(): Typeface? {
        return if (isBimaClient) _helveticaBold else _notoscanBold
    }

    private fun getNotosanBoldItalic(): Typeface? {
        return _notosanBoldItalic
    }

    private fun getNotosanItalic(): Typeface? {
        return _notosanItalic
    }

    private fun getNotosanLight(): Typeface? {
        return if (isBimaClient) _helveticaLight else _notosanLight
    }

    fun getDefault(): Typeface? {
        return if (isBimaClient) _helveticaRegular else _notosanRegular
    }

    private fun getNotosanLightItalic(): Typeface? {
        return _notosanLightItalic
    }

    private fun getOOredooHeavy(): Typeface? {
        return if (isBimaClient) _helveticaHeavy else _ooredooHeavy
    }

    /**
     * Compares the initializer's client id with "bima" ignoring case, so "BIMA" also matches; any
     * exception thrown while reading it, such as before initialization, makes this false.
     */
    private val isBimaClient: Boolean
        get() = try {
            AntiSpamInitializer.getInstance().clientId.equals("bima", true)
        } catch (e: Exception) {
            false
        }

    /**
     * Example: id 2 with client id "Bima" returns _helveticaBold, and with any other client it
     * returns _notoscanBold; id -1 (the controls' missing-attribute default) returns getDefault().
     */
    fun getTypeface(aFontId: Int): Typeface? {
        return when (aFontId) {
            1 -> {
                notosanRegular
            }
            2 -> {
                getNotosanBold()
            }
            3 -> {
                getNotosanBoldItalic()
            }
            4 -> {
                getNotosanItalic()
            }
            5 -> {
                getNotosanLight()
            }
            6 -> {
                getNotosanLightItalic()
            }
            7 -> {
                getOOredooHeavy()
            }
            else -> {
                getDefault()
            }
        }
    }

    companion object {
        var instance: AppFonts? = null
        /**
         * Later calls ignore their context argument, so fonts always come from the context used on
         * the first call.
         */
        fun getInstance(mContext: Context?): AppFonts {
            if(instance == null) {
                instance = AppFonts(mContext)
            }
            return instance as AppFonts
        }
    }
}
