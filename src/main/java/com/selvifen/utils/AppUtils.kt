/*
 * A singleton of stateless helpers for phone numbers, text, numbers, dates and views. The phone
 * number helpers normalise a number into one of several forms: bare digits, a leading 0, a leading
 * 62, or +62. Callers pick the form the next step needs, such as the prefix checks or
 * getEncryptedMSISDN. The prefix lists depend on the build flavour and can be overridden by a
 * comma-separated string. Most parsing helpers catch exceptions, log them through TraceUtils and
 * return a fallback value, but getValidityDays, formatDate and roundOffSaloPercentage let parse
 * errors reach the caller. The only mutable state is mZeroQuotaEnabled.
 */
package com.selvifen.utils

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import com.selvifen.common.ODPRC4
import com.ixranix.bimatri.BuildConfig
import com.ixranix.bimatri.R
import com.ixranix.dynamicstrings.AppStrings
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONObject

object AppUtils : Utils() {

    @JvmField
    var mZeroQuotaEnabled = false


    fun getDefaultNumberPrefix(): ArrayList<String> {
        // Each prefix appears both with and without its leading 0, so isInvalidPrefix accepts
        // numbers typed in either form.
        return (if (BuildConfig.FLAVOR.contains("bima"))
            "895,896,897,898,899,0895,0896,0897,0898,0899"
        else "814,815,816,855,856,857,858,0814,0815,0816,0855,0856,0857,0858").split(",") as ArrayList<String>
    }

    /**
     * True in the Bima build: the flavour is tested the way getDefaultNumberPrefix tests it.
     */
    fun isBima(): Boolean = BuildConfig.FLAVOR.contains("bima")

    fun getBimaPrefix(): ArrayList<String> {
        return "895,896,897,898,899,0895,0896,0897,0898,0899".split(",") as ArrayList<String>
    }

    ////////////////////////////////////
    // GET MSISDN NUMBER PREFIX
    fun getNumberPrefix(aPrefix: String): ArrayList<String> {
        // A blank or whitespace-only string falls back to the flavour default. Otherwise the
        // entries are split on commas without trimming, and isInvalidPrefix trims each entry when
        // comparing.
        return if (aPrefix.trim().isEmpty()) {
            getDefaultNumberPrefix()
        } else {
            aPrefix.split(",") as ArrayList<String>
        }
    }

    fun getBimaNumberPrefix(aPrefix: String): ArrayList<String> {
        return if (aPrefix.trim().isEmpty()) {
            getBimaPrefix()
        } else {
            aPrefix.split(",") as ArrayList<String>
        }
    }

    fun getEncryptedMSISDN(aMSISDN: String): String {

        // The number is first converted by getMSISDNCountryAppended and then encrypted by a new
        // ODPRC4 instance built with the literal key. Each call creates its own cipher object.
        return ODPRC4("RC4_KEY_PLACEHOLDER").encrypt(getMSISDNCountryAppended(aMSISDN))
    }

    fun isInvalidPrefix(aPrefixArray: ArrayList<String>, aMsisdn: String): Boolean {

        // Returns false as soon as any entry matches, and true when none match or the list is
        // empty.
        for (lndx in aPrefixArray) {
            // Input of up to three characters is treated as a partial entry: it counts as valid if
            // some prefix starts with it. For example, "089" matches "0895". Empty input therefore
            // matches any non-empty list.
            if (aMsisdn.length <= 3) {
                if (lndx.trim().startsWith(aMsisdn)) {
                    return false
                }
                continue
            } else {
                // Longer input must itself start with a prefix. For example, "08951234" matches
                // "0895".
                if (aMsisdn.startsWith(lndx.trim())) {
                    return false
                }
                continue
            }
        }

        return true
    }

    /**
     * Returns the msisdn after removing +62
     */
    fun getMsisdnWithNoPrefix(aMSISDN: String): String {
        var lMsisdn = aMSISDN
        if (!TextUtils.isEmpty(lMsisdn)) {
            // The three checks run in order, and each sees the result of the one before. "+62812"
            // becomes "62812", skips the 0 check, then becomes "812". "0812" becomes "812".
            if (lMsisdn.startsWith("+")) {
                lMsisdn = lMsisdn.replaceFirst("\\+".toRegex(), "")
            }
            if (lMsisdn.startsWith("0")) {
                lMsisdn = lMsisdn.replaceFirst("0".toRegex(), "")
            }
            if (lMsisdn.startsWith("62")) {
                lMsisdn = lMsisdn.replaceFirst("62".toRegex(), "")
            }
        }
        return lMsisdn
    }

    /**
     * Returns the msisdn after removing a leading 0 and appending +62
     */
    fun getMsisdnPlus62Appended(aMSISDN: String): String {
        var lMsisdn = aMSISDN
        if (!TextUtils.isEmpty(lMsisdn)) {
            // After the + is removed, two cases remain. "0812" becomes "812" and then "+62812".
            // "62812" skips the first branch and is given a + by the second, producing "+62812".
            lMsisdn = lMsisdn.removePrefix("+")
            if (lMsisdn.startsWith("0")) {
                lMsisdn = lMsisdn.replaceFirst("0".toRegex(), "")
            }
            if (!lMsisdn.startsWith("62")) {
                lMsisdn = "+62$lMsisdn"
            }
            if (lMsisdn.startsWith("62")) {
                lMsisdn = "+$lMsisdn"
            }
        }
        return lMsisdn
    }

    /**
     * Returns the msisdn after appending 0
     */
    fun getMsisdnZeroAppended(aMSISDN: String): String {
        var lMsisdn = aMSISDN

        if (!TextUtils.isEmpty(lMsisdn)) {
            // For example, "+628123" becomes "628123", then "8123", then "08123". An input already
            // starting with 0, such as "08123", comes back unchanged.
            if (lMsisdn.startsWith("+")) {
                lMsisdn = lMsisdn.replaceFirst("\\+".toRegex(), "")
            }
            if (lMsisdn.startsWith("62")) {
                lMsisdn = lMsisdn.replaceFirst("62".toRegex(), "")
            }
            lMsisdn = if (lMsisdn.startsWith("0")) {
                lMsisdn
            } else {
                "0$lMsisdn"
            }
        }
        return lMsisdn
    }

    @JvmName("getMsisdnZeroAppendedOf")
    fun String.getMsisdnZeroAppended(): String = getMsisdnZeroAppended(this)

    /**
     * Returns the msisdn after appending 62
     */
    fun getMsisdn62Appended(aMSISDN: String): String {
        var lMsisdn = aMSISDN

        if (!TextUtils.isEmpty(lMsisdn)) {
            // For example, "+08123" becomes "08123", then "8123", then "628123". A number already
            // starting with 62 keeps it and gains no second 62.
            if (lMsisdn.startsWith("+")) {
                lMsisdn = lMsisdn.replaceFirst("\\+".toRegex(), "")
            }
            if (lMsisdn.startsWith("0")) {
                lMsisdn = lMsisdn.replaceFirst("0".toRegex(), "")
            }
            lMsisdn = if (lMsisdn.startsWith("62")) {
                lMsisdn
            } else {
                "62$lMsisdn"
            }
        }
        return lMsisdn
    }

    fun extractNumericString(value: String): String {
        var output = ""

        try {
            // Keeps digits and dots only, so "Rp 1.500" becomes "1.500". Empty input returns "",
            // and an exception returns the input unchanged.
            if (!value.isEmpty()) {
                val pattern = Pattern.compile("[^\\d.]")
                val matcher = pattern.matcher(value)
                output = matcher.replaceAll("")
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            output = value
        }

        return output
    }

    fun extractNonNumericString(value: String): String? {
        var output = ""

        try {
            // Keeps ASCII letters only, so "10GB" becomes "GB". Empty input returns "".
            if (!value.isEmpty()) {
                val pattern = Pattern.compile("[^a-zA-Z]+")
                val matcher = pattern.matcher(value)
                output = matcher.replaceAll("")
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
            output = value
        }

        return output
    }


    /**
     * The unit checks cascade. Each one can rename quotaType, so one call can climb several units.
     * For example, 3145728 "bytes" becomes 3072 KB and then 3 MB, giving "3MB". Input units are
     * matched case-insensitively. An unknown unit, or a value below 1024, keeps the caller's text
     * as given.
     */
    fun convertBytesToReadableFormats(quota: Long, aQuotaType: String): String {
        var value = quota.toDouble()
        var quotaType = aQuotaType
        //Kilobyte
        if (quotaType.equals(
                "bytes",
                true
            ) || quotaType.equals("b", true)
        ) {
            if (quota >= 1024) {
                value /= 1024.0
                quotaType = "KB"
            }
        }
        //Megabyte.
        if (quotaType.equals("KB", true)) {
            if (value >= 1024) {
                value /= 1024.0
                quotaType = "MB"
            }
        }
        //Gigabyte.
        if (quotaType.equals("MB", true)) {
            if (value >= 1024) {
                value /= 1024.0
                quotaType = "GB"
            }

        }
        //Terabyte.
        if (quotaType.equals("GB", true)) {
            if (value >= 1024) {
                value /= 1024.0
                quotaType = "TB"
            }

        }

        // Locale.ENGLISH fixes the decimal mark as a dot. "#.#" keeps at most one decimal and
        // drops ".0", so 1536 bytes gives "1.5KB". No space separates the number from the unit.
        val formatter1 = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        formatter1.applyPattern("#.#")
        return formatter1.format(value) + quotaType
    }

    fun isValidEmail(target: String): Boolean {
        // Addresses of seven characters or fewer are rejected before the platform email pattern is
        // tried.
        return target.length > 7 && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @Throws(ParseException::class)
    fun formatDate(date: String?, initDateFormat: String?, endDateFormat: String?): String? {
        var parsedDate: Date? = null
        var formattedDate: String? = null

        // A null date yields null. A string that does not fit initDateFormat makes parse throw
        // ParseException, which goes to the caller. Both formats use Locale.ENGLISH, so month and
        // day names are parsed and printed in English.
        parsedDate = date?.let { SimpleDateFormat(initDateFormat, Locale.ENGLISH).parse(it) }
        formattedDate = if (parsedDate != null) SimpleDateFormat(
            endDateFormat, Locale.ENGLISH
        ).format(parsedDate) else null
        return formattedDate
    }


    /**
     * Sets the string value with pts format to the textview
     */
    fun setTextWithPointsStyle(context: Context, tv: TextView, value: String = "", typeface: Typeface?){

        try {
            // Empty input and the literal text "null" (any case) leave the TextView untouched. A
            // non-numeric value throws inside the try, is logged, and also leaves the text
            // unchanged.
            if (value.isNotEmpty() && !value.equals("null", true)) {
                // The value is parsed as a Float, widened to Double, and then turned back into a
                // string before fetchDecimalFormatter formats it. The points label from resources
                // is appended after a space.
                val price = "${value.toFloat().toDouble()}".fetchDecimalFormatter()
                tv.text = SpannableString(price.plus(" ").plus(context.resources.getString(R.string.pts)))
                if (typeface != null) tv.typeface = typeface
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

    }

    fun String.toSpanned(): Spanned {
        // FROM_HTML_MODE_LEGACY exists only from API 24. Older devices use the one-argument form.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(this)
        }
    }

    fun capitalizeWords(input: String): String {
        if (input.isEmpty())
            return ""
        val result = StringBuilder("")
        try {
            // The whole input is lowercased first, so "hELLO wORLD" becomes "Hello World".
            // Splitting on single spaces makes runs of spaces produce empty words. Those add no
            // extra space, so "a  b" becomes "A B". Trailing empty words are dropped.
            input.lowercase(Locale.getDefault()).split(" ".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray().forEachIndexed { index, word ->
                    if (index > 0 && word.isNotEmpty())
                        result.append(" ")

                    // Consecutive spaces produce empty words, which have nothing to capitalize
                    if (word.isNotEmpty())
                        result.append(word.substring(0, 1).uppercase(Locale.getDefault()))
                            .append(word.substring(1))
                }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }

        return result.toString()
    }

    @JvmName("capitalizeWordsOf")
    fun String.capitalizeWords(): String = capitalizeWords(this)

    /**
     * Removes "0" (ZERO) and "62" from the msisdn number
     */
    fun removeZeroAnd62(msisdn: String): String {
        var mIsdn = msisdn
        // Only the first matching branch runs, so "0" is checked before "62", and "62" before
        // "+62". "+62812" reaches the last branch and becomes "812". That branch removes every
        // "+62" in the string, not just the first.
        if (mIsdn.startsWith("0")) {
            mIsdn = mIsdn.replaceFirst("0".toRegex(), "")
        } else if (mIsdn.startsWith("62")) {
            mIsdn = mIsdn.replaceFirst("62".toRegex(), "")
        } else if (mIsdn.startsWith("+62")) {
            mIsdn = mIsdn.replace("+62", "")
        }
        return mIsdn
    }

    @JvmName("removeZeroAnd62Of")
    fun String.removeZeroAnd62(): String = removeZeroAnd62(this)

    /**
     * Method to round off the double value to the given number of decimal places
     * @param value: Data to be rounded off
     * @param places: Number of decimal places
     */
    fun roundDouble(value: Double, places: Int): Double {
        return try {
            // Building the BigDecimal from the double's string form rounds the shown decimal
            // value, so 2.675 at two places gives 2.68. A NaN or infinite value cannot be parsed;
            // it is logged and returned unchanged.
            val bigDecimal = BigDecimal("$value").setScale(places, RoundingMode.HALF_UP)
            bigDecimal.toDouble()
        } catch (e: Exception) {
            TraceUtils.logException(e)
            value
        }
    }

    fun getDoubleValue(jsonObject: JSONObject?, key: String?): Double {
        var value = 0.0
        try {
            // A null or empty object, or an empty key, returns 0.0. A missing key also ends at
            // 0.0, because optString returns an empty string. A non-numeric value throws, is
            // logged, and leaves 0.0.
            if ((jsonObject != null) && (jsonObject.length() != 0) && !key.isNullOrEmpty()) {
                val data = jsonObject.optString(key).trim { it <= ' ' }
                if (data.isNotEmpty())
                    value = data.toDouble()
            }
        } catch (e: Exception) {
            TraceUtils.logException(e)
        }
        return value
    }

    fun getPermissionName(keys: String, aContext: Context): String {
        var permissionValue = ""
        permissionValue = when (keys) {
            // Fine and coarse location share one label. Permissions not listed map to an empty
            // string.
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION -> aContext.getString(
                R.string.location
            )
            Manifest.permission.READ_EXTERNAL_STORAGE -> aContext.getString(R.string.storage)
            Manifest.permission.CAMERA -> aContext.getString(R.string.camera)
            Manifest.permission.READ_CONTACTS -> aContext.getString(R.string.contacts)
            else -> ""
        }
        return permissionValue
    }

    fun showCount(number: Long): String {
        val df = DecimalFormat("#.#")
        return when {
            // Integer division decides the unit, so 1500 gives 1 and then "1.5k", and 2345678
            // gives "2.3m". abs keeps negatives symmetrical, so -1500 gives "-1.5k". Values below
            // 1000 are printed whole. The DecimalFormat uses the default locale's decimal mark.
            Math.abs(number / 1000000) >= 1 -> df.format(number / 1000000.0)
                .toString() + "m"
            Math.abs(number / 1000) >= 1 -> df.format((number / 1000.0)).toString() + "k"
            else -> number.toString()
        }
    }


    fun getProfitPercentage(price: Double, discountPercentage: Double): String {
        // The percentage of the price is returned as Double.toString output. For example, 20000 at
        // 10 gives "2000.0".
        return ((price / 100f) * discountPercentage).toString()
    }

    fun removeRp(displayData: String): String {
        return displayData.replace("Rp", "")
    }

    @JvmName("removeRpOf")
    fun String.removeRp(): String = removeRp(this)

    /**
     * validity must parse as an Int. Otherwise NumberFormatException reaches the caller. The
     * singular label is used only when the value is exactly 1. With removeSpace false, the result
     * starts with a space before the "+".
     */
    fun getValidityDays(context: Context, validity: String, removeSpace: Boolean): String {
        var validityString =
            AppStrings.getInstance()
                .getString(context, "days", R.string.days).lowercase()
        validityString = "$validity $validityString"
        if (validity.toInt() == 1) {
            validityString =
                AppStrings.getInstance().getString(context, "day", R.string.day)
                    .lowercase()
            validityString =
                "$validity $validityString"
        }
        return if (removeSpace) "+$validityString" else " +$validityString"
    }

    fun getValidityCount(context: Context, validity: String): String {
        // Removes the active-period label, every "+", the plural label and then the singular
        // label, all compared in lowercase. The plural is removed before the singular, so "30
        // days" does not leave "30 s" behind.
        var validityValue = validity.lowercase()
        validityValue =
                validityValue.replace(
                    AppStrings.getInstance().getString(context, "byop_active_period", R.string.byop_active_period).lowercase(), ""
                ).replace("+", "")

        validityValue =
                validityValue.replace(
                    AppStrings.getInstance().getString(context, "days", R.string.days).lowercase(), ""
                )
        validityValue =
            validityValue.replace(
                AppStrings.getInstance().getString(context, "day", R.string.day)
                    .lowercase(), ""
            )

        return validityValue.trim()
    }

    fun maskText(text: String, visibleChars: Int, maskChar: String): String {
        // Text no longer than visibleChars is fully masked, with one maskChar per character.
        // Longer text masks all but the last visibleChars and inserts a space. For example,
        // "08123456789" with 4 and "*" gives "******* 6789".
        return if (text.length <= visibleChars) {
            text.map { maskChar }.joinToString("")
        } else {
            val maskedPortion = maskChar.repeat(text.length - visibleChars) // Masked part
            val visiblePortion = text.takeLast(visibleChars) // Visible part
            "$maskedPortion $visiblePortion"
        }
    }


    fun capitalizeFirstCharacter(text: String): String {
        return if (text.length > 0) {
            text.replaceFirstChar { it.uppercase() }
        } else {
            text // Return as is for empty strings
        }
    }


    /**
     * Extension function for view to add system window insets to the View's padding.
     */
    fun View.addSystemWindowInsetToPadding(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false
    ) {
        // Sides not selected get padding 0, which overwrites any padding set in the layout.
        // Returning CONSUMED stops the insets from reaching child views. Setting this listener
        // replaces any earlier one on the view.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = if (left) insets.left else 0,
                top = if (top) insets.top else 0,
                right = if (right) insets.right else 0,
                bottom = if (bottom) insets.bottom else 0,
            )
            // Consume the insets
            WindowInsetsCompat.CONSUMED
        }
    }

    /**
     * Extension function for view to add system window insets to the View's layout params.
     */
    fun View.addSystemWindowInsetToMargin(
        left: Boolean = false,
        top: Boolean = false,
        right: Boolean = false,
        bottom: Boolean = false
    ) {
        // The view's layoutParams must be MarginLayoutParams, or the cast throws inside the
        // listener. Sides not selected get margin 0, and the insets are consumed so children do
        // not receive them.
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
            val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())

            val layoutParams = v.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                if (left) insets.left else 0,
                if (top) insets.top else 0,
                if (right) insets.right else 0,
                if (bottom) insets.bottom else 0
            )
            v.layoutParams = layoutParams
            // Consume the insets
            WindowInsetsCompat.CONSUMED
        }
    }


    fun getStatusBarCommonColor(bitmap: Bitmap): String {
        // For simplicity, sample a pixel from the center of the bitmap
        val x = bitmap.width / 2
        // Only the single centre pixel is read.
        val y = bitmap.height / 2
        val pixel = bitmap.getPixel(x, y)

        // Convert the pixel value to a hex color code
        val color = String.format("#%08X", pixel)
        return if(color.trim().isNotEmpty())
            color
        else
            ""

    }

    /**
     * Creates a bitmap from the view by drawing it on a canvas
     */
    fun getBitmapFromViewUsingCanvas(view: View): Bitmap? {
        // The view must already be laid out. A width or height of 0 makes createBitmap throw. The
        // bitmap is exactly the view's current size.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

    fun removeRpNDot(displayData: String):String{
        // Removes every "Rp" and every dot, so "Rp 10.000" becomes " 10000". Surrounding spaces
        // are kept.
        return displayData.replace("Rp", "").replace(".","")
    }


    fun roundOffSaloPercentage( salmoDiscountPercentage: String):String{
        // Locale.ENGLISH keeps a dot as the decimal mark, so "7.5" gives "7.50". Non-numeric input
        // throws NumberFormatException to the caller.
        return String.format(Locale.ENGLISH, "%.2f", salmoDiscountPercentage.toDouble())
    }

    fun getDisCountPercentage(actualAmount: Double, discountAmount: Double): Double {


        // An actual amount of 0 returns 0.0 instead of dividing by zero. For example, 20000 with
        // 5000 off gives 25.0.
        return  if (actualAmount != 0.0) (discountAmount*100)/actualAmount else 0.0


    }



}
