/*
 * Helpers for an Android app: phone numbers normalised toward or away from a 62 prefix, quota
 * sizes and money amounts turned into display strings, name initials, screen size, settings
 * screens, a roaming check, gradient backgrounds and bulleted text. Companion functions need no
 * instance; the rest are instance methods of the open class. Amount text flows from
 * getAmountWithConversion or setAmountStyle into fetchDecimalFormatter, which rewrites a
 * US-formatted number with "." for thousands and "," for decimals. Nothing is shared between
 * calls; each call builds its own formatters.
 */
package com.selvifen.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.BulletSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.selvifen.utils.common.AppFonts
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

open class Utils {

    companion object {

        fun getLocale(context: Context): Locale? {
            val config: Configuration = context.resources.configuration
            // From API N on, the first entry of the configuration's locale list is used; older
            // releases read the single deprecated locale field.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) config.locales[0] else config.locale
        }

        /**
         * Empty input is returned unchanged. Trace: "+0812345" loses the plus, then one leading
         * zero, giving "812345", then gains 62, giving "62812345".
         */
        fun getMSISDNCountryAppended(aMSISDN: String): String {
            var mMSISDN = aMSISDN
            if (mMSISDN.isNotEmpty()) {
                if (mMSISDN.startsWith("+")) {
                    mMSISDN = mMSISDN.replaceFirst("\\+".toRegex(), "")
                }
                if (mMSISDN.startsWith("0"))
                    mMSISDN = mMSISDN.replaceFirst("0".toRegex(), "")
                if (!mMSISDN.startsWith("62"))
                    mMSISDN = "62$mMSISDN"
                // This runs after the 62 prefix is added, so "812345" becomes "62812345", which is
                // eight characters and gets a second 62, giving "6262812345".
                if (mMSISDN.length == 8) {
                    mMSISDN = "62$mMSISDN"
                }
            }
            return mMSISDN
        }

        /**
         * A true result means the context is unusable: null, or an activity that is finishing or
         * destroyed. Non-activity contexts such as an Application always count as usable.
         */
        fun isInValidContext(context: Context?): Boolean {
            if (context == null) return true
            if (context is AppCompatActivity) return context.isDestroyed || context.isFinishing
            return if (context is Activity) context.isDestroyed || context.isFinishing else false
        }

        /**
         * Returns false on the first denied entry. An empty map returns true.
         */
        fun allPermissionGranted(result: Map<String, Boolean>): Boolean {
            for (entry in result.entries) {
                if (!entry.value)
                    return false
            }
            return true
        }
        
        /**
         * Same steps as getMSISDNCountryAppended without the eight-character rule: "0812" becomes
         * "812", then "62812". "62812" is left as it is.
         */
        fun getMsisdn62Appended(aMSISDN: String): String {
            var mMSISDN = aMSISDN
            if (mMSISDN.isNotEmpty()) {
                if (mMSISDN.startsWith("+")) {
                    mMSISDN = mMSISDN.replaceFirst("\\+".toRegex(), "")
                }
                if (mMSISDN.startsWith("0"))
                    mMSISDN = mMSISDN.replaceFirst("0".toRegex(), "")
                if (!mMSISDN.startsWith("62"))
                    mMSISDN = "62$mMSISDN"
            }
            return mMSISDN
        }

        /**
         * "+62812" becomes "62812", then "812", then "0812". Input that already starts with 0
         * keeps it, and empty input is returned as is.
         */
        fun getMsisdnWithZeroPrefix(aMSISDN: String): String {
            var mMSISDN = aMSISDN
            if (mMSISDN.isNotEmpty()) {
                if (mMSISDN.startsWith("+")) {
                    mMSISDN = mMSISDN.replaceFirst("\\+".toRegex(), "")
                }
                if (mMSISDN.startsWith("62")) mMSISDN = mMSISDN.replaceFirst("62".toRegex(), "")
                if (!mMSISDN.startsWith("0")) mMSISDN = "0$mMSISDN"
            }
            return mMSISDN
        }

        /**
         * The extension compiles to a method that takes the String receiver as its first
         * parameter, the same JVM signature as the companion function above. The distinct JVM name
         * avoids that clash.
         */
        @JvmName("getMsisdnWithZeroPrefixOf")
        fun String.getMsisdnWithZeroPrefix(): String = getMsisdnWithZeroPrefix(this)

        /**
         * Computed on every read with no backing field, and always evaluates to 2048.
         */
        val uploadFileSize: Int
            get() = 2 * 1024
    }

    /**
     * Each step divides only while the value is at least 1024 in the current unit, so the value
     * climbs as far as TB. Trace: 5368709120 "bytes" gives 5242880 KB, then 5120 MB, then 5 GB,
     * and the result is "5GB". Units other than bytes, b, KB, MB and GB, such as minutes, pass
     * through undivided.
     */
    fun convertBytesToReadableFormat(aQuota: Long, aQuotaType: String?): String {
        var quota = aQuota.toDouble()
        var quotaType = aQuotaType
        if ((quotaType.equals("bytes", ignoreCase = true) || quotaType.equals("b", ignoreCase = true)) && aQuota >= 1024) {
            quota /= 1024
            quotaType = "KB"
        }
        if (quotaType.equals("KB", ignoreCase = true) && quota >= 1024) {
            quota /= 1024
            quotaType = "MB"
        }
        if (quotaType.equals("MB", ignoreCase = true) && quota >= 1024) {
            quota /= 1024
            quotaType = "GB"
        }
        if (quotaType.equals("GB", ignoreCase = true) && quota >= 1024) {
            quota /= 1024
            quotaType = "TB"
        }
        val df = NumberFormat.getNumberInstance(Locale.ENGLISH) as DecimalFormat
        // Locale.ENGLISH gives "." as the decimal mark and "#.#" keeps at most one decimal with no
        // grouping, so 1536 KB shows as "1.5MB".
        df.applyPattern("#.#")
        val quotavalue = df.format(quota)
        // Minute units keep their original casing and get a space, as in "30 Menit". Data units
        // are joined directly, as in "1.5MB".
        val type = if (quotaType.equals("MNT", ignoreCase = true) ||
            quotaType.equals("Menit", ignoreCase = true)
        )
            "$quotavalue $quotaType"
        else
            "$quotavalue$quotaType"
        return type
    }

    /**
     * An empty amount is shown as 0. The size span covers the first leadingAmount.length characters of the
     * amount_seperation string, so it relies on the first placeholder opening that string. Parse
     * failures are logged and leave the text view untouched.
     */
    fun setAmountStyle(aContext: Context?, aTextView: TextView?, aAmountStr: String, aSize: Float) {

        try {
            aContext?.let { context ->
                aTextView?.let { textView ->
                    val mAmountStr =
                        (if (JavaUtils.isNullOrEmpty(aAmountStr)) "0" else aAmountStr).toDouble()

                    val formattedAmount = fetchDecimalFormatter("$mAmountStr")
                    // The formatted value uses "." for thousands, so splitting on "." splits the
                    // thousands groups: "1.234,50" gives ["1", "234,50"], so leadingAmount is "1" and the
                    // suffix is ".234,50".
                    val amount = formattedAmount.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                    val leadingGroups = StringBuilder()
                    val leadingAmount: StringBuilder?
                    val ss: SpannableString

                    // With several groups, every group except the last forms the enlarged part.
                    // "1.234.567" gives leadingAmount "1.234" and the suffix ".567".
                    if (amount.size > 1) {
                        val append = amount[amount.size - 1]
                        for (index in 0 until amount.size - 1) {
                            leadingGroups.append(amount[index]).append(".")
                        }
                        // The loop leaves a trailing "." after the last group it adds, and this
                        // substring cuts it off.
                        leadingAmount = StringBuilder(leadingGroups.substring(0, leadingGroups.length - 1))
                        ss =
                            SpannableString(
                                context.resources.getString(
                                    R.string.amount_seperation,
                                    leadingAmount.toString(),
                                    ".$append"
                                )
                            )
                    } else {
                        // Amounts below 1000 have no "." at all, so the whole formatted value is
                        // enlarged and the suffix is empty.
                        leadingAmount = StringBuilder(formattedAmount)
                        ss =
                            SpannableString(
                                context.resources.getString(
                                    R.string.amount_seperation,
                                    leadingAmount.toString(),
                                    ""
                                )
                            )
                    }


                    ss.setSpan(
                        RelativeSizeSpan(aSize),
                        0,
                        leadingAmount.length,
                        0
                    )
                    textView.text = ss
                    textView.typeface = AppFonts.getInstance(context).ooredooHeavy
                }
            }
        } catch (e: Exception) {
            // Any exception from parsing, resources or span setup is logged, and the text view
            // keeps its previous text.
            TraceUtils::logException.invoke(e)
        }
    }

    /**
     * Blank input is returned unchanged, and so is unparseable input after its exception is
     * logged. The two-decimal pattern with US symbols turns 1234.5 into "1,234.50". The separators
     * are then swapped to give "1.234,50".
     */
    fun fetchDecimalFormatter(aQuotaStr: String): String {
        try { if (!JavaUtils.isNullOrEmpty(aQuotaStr)) {
                val value = aQuotaStr.toDouble()

                val symbols = DecimalFormatSymbols(Locale.US)
                val formatter = DecimalFormat("###,###,###,##0.00", symbols)
                val str = formatter.format(value)
                val amount = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var ref = str
                // A zero fraction drops the decimals: 1234.0 formats as "1,234.00", the "00"
                // parses to 0, and the else branch yields "1.234". Values that round to zero cents
                // also land here, so 0.004 gives "0".
                if (amount.size > 1 && amount[1].toDouble() > 0) {
                    ref = amount[0].replace(",", ".") + "," + amount[1]
                }else{
                    val symbols = DecimalFormatSymbols(Locale.US)
                    val formatter = DecimalFormat("###,###,###,##0", symbols)
                    val str = formatter.format(value)
                    ref = str.replace(",", ".")
                }

                return ref
            }
        } catch (e: Exception) {
            TraceUtils::logException.invoke(e)
        }
        return aQuotaStr
    }

    /**
     * The extension member's receiver compiles into the same JVM signature as
     * fetchDecimalFormatter(String), so it needs its own JVM name.
     */
    @JvmName("fetchDecimalFormatterOf")
    fun String.fetchDecimalFormatter(): String = fetchDecimalFormatter(this)

    /**
     * Every step matches fetchDecimalFormatter, so both methods return the same string for the
     * same input.
     */
    fun fetchFormatter(aQuotaStr: String): String {
        try { if (!JavaUtils.isNullOrEmpty(aQuotaStr)) {
                val value = aQuotaStr.toDouble()
                val symbols = DecimalFormatSymbols(Locale.US)
                val formatter = DecimalFormat("###,###,###,##0.00", symbols)
                val str = formatter.format(value)
                val amount = str.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                var ref = str
                if (amount.size > 1 && amount[1].toDouble() > 0) {
                    ref = amount[0].replace(",", ".") + "," + amount[1]
                }else{
                    val symbols = DecimalFormatSymbols(Locale.US)
                    val formatter = DecimalFormat("###,###,###,##0", symbols)
                    val str = formatter.format(value)
                    ref = str.replace(",", ".")
                }


                return ref
            }
        } catch (e: Exception) {
            TraceUtils::logException.invoke(e)
        }
        return aQuotaStr
    }

    fun getAmountWithConversion(aAmountStr: String, mContext: Context): String {

        try {
            // The two-index scan works like trim(). It moves leftIndex past leading characters at
            // or below a space, then pulls rightIndex back past trailing ones.
            var leftIndex = 0
            var rightIndex = aAmountStr.length - 1
            var found = false
            while (leftIndex <= rightIndex) {
                val checker = if (found.not()) aAmountStr[leftIndex] <= ' ' else aAmountStr[rightIndex] <= ' '

                if (found.not()) {
                    if (checker) {
                        leftIndex++
                    } else {
                        found = true
                    }
                } else {
                    if (checker) {
                        rightIndex--
                    } else {
                        break
                    }
                }
            }
            // Empty or all-blank input ends with leftIndex past rightIndex. The substring is then
            // empty and the result is the rp resource followed by "0".
            if (TextUtils.isEmpty(aAmountStr.subSequence(leftIndex, rightIndex + 1).toString())) {
                return String.format(mContext.resources.getString(R.string.rp) + "0")
            }
            // Commas are treated as grouping marks and removed before parsing, so "12,500" becomes
            // "12500" and is shown as "12.500" after the rp text. The trimmed range only feeds the
            // blank test, and the untrimmed string is what gets formatted.
            val rpAmount = if (aAmountStr.contains(",")) aAmountStr.replace(",", "") else aAmountStr
            return String.format(mContext.resources.getString(R.string.rp) + fetchDecimalFormatter("$rpAmount"))
        } catch (e: Exception) {
            TraceUtils::logException.invoke(e)
        }
        // Reached only when an exception was logged above, for example from resource lookup.
        return ""
    }

    @JvmName("getAmountWithConversionOf")
    fun String.getAmountWithConversion(mContext: Context): String = getAmountWithConversion(this, mContext)

    /**
     * A non-null preferred name wins even when empty, and an empty name is returned as is.
     * Otherwise the name is built from first and last name joined by one space, or from the first
     * name alone, or is "".
     */
    fun getPlaceHolderName(aPreferredName: String?, mFirstName: String?, mLastName: String?): String {
        var mPreferredName = aPreferredName
        mPreferredName = if (mPreferredName != null) {
            mPreferredName
        } else {
            if (mLastName != null) {
                (mFirstName ?: "") + " " + (mLastName)
            } else {
                mFirstName ?: ""
            }
        }

        if (mPreferredName.isNotEmpty()) {
            val tempName = StringBuilder("" + mPreferredName.substring(0, 1))
            // Takes the first character plus each character that follows a single space. "ann lee"
            // gives "AL". Three or more initials are cut to the first two and upper-cased, so
            // "ann bo lee" gives "AB".
            for (index in mPreferredName.indices) {
                if (mPreferredName[index] == ' ') {
                    if (index + 1 < mPreferredName.length && mPreferredName[index + 1] != ' ') {
                        tempName.append(mPreferredName[index + 1])
                    }
                }
            }

            mPreferredName = if (tempName.length > 2) {
                tempName.substring(0, 2).uppercase(Locale.getDefault())
            } else {
                tempName.toString().uppercase(Locale.getDefault())
            }
        }
        return mPreferredName
    }

    /**
     * Splits on single spaces only, so runs of spaces yield empty parts that add nothing. Case is
     * kept and there is no length cap, so "ann bo lee" gives "abl".
     */
    fun getInitialCharacters(name: String): String {
        return name.split(" ").joinToString("") { it.firstOrNull()?.toString() ?: "" }
    }

    fun getScreenWidth(activity: Activity): Int {
        //  Number of pixels on the x-axis of the screen.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From API R on, the width comes from the current window bounds. Older releases use
            // the deprecated display metrics, and the two sources can differ by the area of the
            // system bars.
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
    }

    fun getScreenHeight(activity: Activity): Int {
        // Height uses the same version split as getScreenWidth, with the same difference between
        // the two sources.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val bounds = windowMetrics.bounds
            bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            @Suppress("DEPRECATION")
            activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
            displayMetrics.heightPixels
        }
    }

    fun isValidPngGifJpg(imageLink: String): Boolean {
        // Returns false when the trimmed link is shorter than 4 characters. Only a three-letter
        // extension at the very end matches, so ".jpeg" or a trailing query string fails.
        if (imageLink.trim().length < 4) return false
        // Takes the last four characters of the trimmed link, for example ".PNG" from "a/b.PNG",
        // and compares them without regard to case.
        val imageFormat = imageLink.trim().substring(imageLink.trim().length - 4, imageLink.trim().length)
        return imageFormat.equals(".png", ignoreCase = true) ||
                imageFormat.equals(".jpg", ignoreCase = true) ||
                imageFormat.equals(".gif", ignoreCase = true)
    }

    /**
     * Tries the roaming screen, then wireless settings, then the main settings screen.
     * FLAG_ACTIVITY_NEW_TASK lets a non-activity context start them. An exception from the last
     * attempt is not caught and reaches the caller.
     */
    fun openRoamingSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e2: Exception) {
                val intent = Intent(Settings.ACTION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * Outcomes: true or false from TelephonyManager when READ_PHONE_STATE is granted; false when
     * it is denied or below API Q; true when any exception is thrown.
     * TelephonyManager.isDataRoamingEnabled exists only from API 29, which is why older releases
     * return false.
     */
    fun isDataRoamingEnabled(context: Context): Boolean {
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // For Android 10 and above, you need READ_PHONE_STATE permission
                // Check if we have permission
                try {
                    if (context.checkSelfPermission(android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // The log line reads the property too, so TelephonyManager is queried
                        // twice when permission is granted.
                        TraceUtils.logE("RoamingEnabled", "Permission granted----${telephonyManager.isDataRoamingEnabled}")
                        telephonyManager.isDataRoamingEnabled
                    } else {
                        TraceUtils.logE("RoamingEnabled", "Permission not granted to read phone state")
                        false
                    }
                } catch (e: SecurityException) {
                    e.printStackTrace()
                    TraceUtils.logE("RoamingEnabled", "SecurityException: ${e.message}")
                    // A SecurityException is reported as roaming enabled, the same as the outer
                    // catch below.
                    true
                }
            } else {
                // For lower Android versions, roaming check is not supported
                TraceUtils.logE("RoamingEnabled", "Not supported on lower API levels")
                false
            }
        } catch (e: Exception) {
            e.printStackTrace()
            TraceUtils.logE("RoamingEnabled", "Exception: ${e.message}")
            true
        }
    }



    fun isBelowAndroid10(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
    }

    /**
     * A comma-separated value such as "#FF0000, #0000FF" becomes a top-to-bottom gradient. A
     * single colour is repeated because a GradientDrawable colour array needs at least two
     * entries. Color.parseColor throws on an unknown colour, and nothing here catches it. A null
     * colour returns null.
     */
    fun getGradientDrawable(mContext: Context?, aBackgroundColor: String?, radius: Int, topLeftRadius: Int = 0): GradientDrawable? {
        aBackgroundColor?.let { backgroundColor ->

            val gradientColors =
                if (backgroundColor.contains(",")) {
                    backgroundColor.split(",").map { color ->
                        Color.parseColor(color.trim())
                    }.toIntArray()
                } else {
                    val parseColor = Color.parseColor(backgroundColor)
                    intArrayOf(parseColor, parseColor)
                }

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TOP_BOTTOM, gradientColors
            )
            gradientDrawable.shape = GradientDrawable.RECTANGLE
            val radii =
                mContext?.resources?.let { resources ->
                    val topLeftRadiusFC =
                        if (topLeftRadius > 0) resources.getDimension(topLeftRadius) else 0F
                    val bottomLeftRadiusFC = resources.getDimension(radius)
                    // cornerRadii takes x and y pairs in the order top-left, top-right,
                    // bottom-right, bottom-left. The radius resource therefore rounds only the
                    // bottom-right corner, and the top-right and bottom-left corners stay square.
                    floatArrayOf(
                        topLeftRadiusFC,
                        topLeftRadiusFC, // top-left
                        0F,
                        0F, // top-right
                        bottomLeftRadiusFC,
                        bottomLeftRadiusFC, // bottom-right
                        0F,
                        0F, // bottom-left
                    )
                }

            // With a null context no radii are computed, and the drawable keeps square corners.
            if (radii != null) {
                gradientDrawable.cornerRadii = radii
            }
            return gradientDrawable
        }

        return null
    }

    /**
     * Cuts at the first "(" and trims, so "Plan A (30 days)" gives "Plan A". Input without "(" is
     * returned untrimmed.
     */
    fun trimString(input: String): String {
        return if (input.contains("(")) {
            input.substringBefore("(").trim()
        } else {
            input
        }
    }

    fun getNavigationMode(context: Context): Int {
        try {
            // Reads the secure setting by its string key. When the key is absent the default 0 is
            // returned, the same value used after a logged exception.
            return Settings.Secure.getInt(context.contentResolver, "navigation_mode", 0)
        } catch (e: Exception) {
            TraceUtils::logException.invoke(e)
        }
        return 0
    }

    /**
     * Falls back to the main settings screen. An exception from that last attempt reaches the
     * caller.
     */
    fun openMobileSettings(context: Context) {
        try {
            val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val intent = Intent(Settings.ACTION_WIRELESS_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            } catch (e2: Exception) {
                val intent = Intent(Settings.ACTION_SETTINGS)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }
    }

    /**
     * Divides by 1024 and rounds to the nearest whole number, with halves going up. "1536" gives
     * 1.5 and then "2GB", "512" gives "1GB", and non-numeric input gives "0GB".
     */
    fun MbToGb(mbValue: String): String {
        val gbValue = (mbValue.toDoubleOrNull() ?: 0.0) / (1024)
        return "${gbValue.roundToInt()}GB"
    }

    fun formatWithBullets(text: String, isGapOneLineRequired: Boolean = true, context: Context): CharSequence {
        // Text without any "<br" is returned unchanged as a plain string.
        if (text.contains("<br", ignoreCase = true).not()) return text

        // The case-insensitive pattern matches "<br>", "<br/>" and "<br />". Blank pieces are
        // dropped, and text before the first break becomes a bulleted item too.
        val items = text.split(Regex("(?i)<br\\s*/?>"))
            .map { it.trim() }
            .filter { it.isNotEmpty() }
        val builder = SpannableStringBuilder()
        // The single int passed to BulletSpan sets the gap between bullet and text: 10dp in
        // pixels, for example 30 at density 3.
        val bulletRadius = (10 * context.resources.displayMetrics.density).toInt()
        items.forEachIndexed { index, item ->
            val start = builder.length
            builder.append(item)
            // Each span starts right after a newline or at the very start, so it begins a
            // paragraph as a BulletSpan needs.
            builder.setSpan(BulletSpan(bulletRadius), start, builder.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Separators go only between items, one or two newlines depending on
            // isGapOneLineRequired, never after the last item.
            if (index != items.lastIndex) {
                val headerGap = if (isGapOneLineRequired) "\n\n" else "\n"
                builder.append(headerGap)
            }
        }

        return builder
    }

}
