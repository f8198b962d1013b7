package com.selvifen.antispamlib.callmonitor.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.ContactsContract
import android.provider.Settings
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import com.selvifen.antispamlib.R
import com.selvifen.antispamlib.callmonitor.storage.AppPreference
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * AppCompatActivity is a FragmentActivity subclass, so the second check already covers the first.
 * Any context that is not an activity, such as the application context, always counts as valid.
 */
@Suppress("unused")
open class Utils {
    companion object {

        /**
         * Checks whether the context is null or a destroyed/finishing activity
         * @param context Context?
         * @return Boolean
         */
        fun isInValidContext(context: Context?): Boolean {
            if (null == context) return true

            if (context is AppCompatActivity) {
                if (context.isDestroyed || context.isFinishing) return true
            }
            if (context is FragmentActivity) {
                if (context.isDestroyed || context.isFinishing) return true
            }
            if (context is Activity) {
                if (context.isDestroyed || context.isFinishing) return true
            }
            return false
        }

        /**
         * Returns the device's ANDROID_ID, or a zero placeholder on failure
         * @param aContext Context
         * @return String
         */
        fun getDeviceId(aContext: Context): String {
            var mDeviceId: String
            try {
                // The !! turns a null ANDROID_ID into an exception, so a null result also falls
                // through to the zero placeholder.
                mDeviceId = Settings.Secure.getString(
                    aContext.contentResolver,
                    Settings.Secure.ANDROID_ID
                )!!
            } catch (e: Exception) {
                TraceUtils.logException(e)
                mDeviceId = "000000000"
            }
            return mDeviceId
        }

        /**
         * Returns the device name, falling back to manufacturer and model
         * @param aContext Context
         * @return String
         */
        fun getDeviceModel(aContext: Context): String {
            try {
                // Settings.Global.DEVICE_NAME exists only from API 25 (N_MR1). A null value on
                // newer devices falls back to "MANUFACTURER MODEL".
                val mDeviceModel: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1)
                    Settings.Global.getString(aContext.contentResolver, Settings.Global.DEVICE_NAME)
                else {
                    getManufactureModel()
                }
                return mDeviceModel ?: getManufactureModel()
            } catch (e: Exception) {
                TraceUtils.logException(e)
                return getManufactureModel()
            }
        }

        /**
         * Returns manufacturer and model separated by a space
         * @return String
         */
        private fun getManufactureModel(): String {
            var manufacturerPlusModel = ""

            try {
                // Returns an empty string only if reading the Build fields throws.
                manufacturerPlusModel = Build.MANUFACTURER + " " + Build.MODEL
            } catch (ignored: Exception) {
            }

            return manufacturerPlusModel
        }

        /**
         * Returns the application's version name, or "1.0" if unavailable
         * @param aContext Context
         * @return String
         */
        fun applicationVName(aContext: Context): String {
            // Stays "1.0" when the package manager or the package info lookup returns null.
            var mAppVersionName = "1.0"
            val mPackageManager = aContext.packageManager
            if (null != mPackageManager) {
                val mPackageName = aContext.packageName
                val mPackageData = with(PackageUtils) {
                    mPackageManager.getPackageInfoCompat(mPackageName)
                }
                if (null != mPackageData) {
                    mAppVersionName =
                        mPackageData.versionName!!
                }
            }
            return mAppVersionName
        }

        /**
         * Returns the stored UUID, creating and storing a new one if none exists
         * @param aContext Context
         * @return String
         */
        @Suppress("UNNECESSARY_NOT_NULL_ASSERTION")
        fun getUUID(aContext: Context): String {
            // A fresh UUID is generated on every call but is kept only when nothing is stored yet.
            // After the first call, later calls return the same id.
            var mStringUUID = UUID.randomUUID().toString()
            // A stored value that is blank or only whitespace counts as absent and is overwritten.
            // A non-blank stored value is returned as stored, without trimming.
            if (AppPreference.getInstance(aContext).getFromStore("uuid", "").trim()!!
                    .isNotEmpty()
            ) {
                mStringUUID =
                    AppPreference.getInstance(aContext).getFromStore("uuid").toString()
            } else {
                AppPreference.getInstance(aContext)
                    .addToStore("uuid", mStringUUID.trim())!!.toString()
            }


            return mStringUUID
        }

        /**
         * Gets the current date & time as a string with the given format
         * @param mDateFormat format String (e.g yyyy-MM-dd HH:mm:ss)
         * @return String
         */
        fun getCurrentFormattedDate(mDateFormat: String): String {
            return SimpleDateFormat(mDateFormat, Locale.getDefault()).format(Date())
        }

        /**
         * Extracts initial characters from a full name
         * @param name full name
         * @return initial characters
         */
        fun getInitialCharacters(name: String): String {
            // Each space-separated part gives its first character, in its original case. Repeated
            // spaces give empty parts that add nothing: "mary  ann lee" -> "mal".
            return name.split(" ").joinToString("") { it.firstOrNull()?.toString() ?: "" }
        }

        /**
         * Opens the phone dialer with the given number
         * @param context Context
         * @param phone String
         */
        fun openPhoneDialer(context: Context, phone: String) {
            if (isInValidContext(context)) return
            try {
                // ACTION_DIAL only pre-fills the dialer and places no call, so no call permission
                // is required.
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }

        /**
         * Launches intent to save a contact on the device.
         * 
         * @param phoneNumber The phone number to save
         * @param context The context used to launch the intent
         */
        fun saveContactViaIntent(phoneNumber: String, context: Context) {
            try {
                val intent = Intent(ContactsContract.Intents.Insert.ACTION)
                intent.type = ContactsContract.RawContacts.CONTENT_TYPE
                intent.putExtra(ContactsContract.Intents.Insert.PHONE, phoneNumber)
                intent.putExtra(ContactsContract.Intents.Insert.PHONE_TYPE, 
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                
                // Any context that is not an Activity gets FLAG_ACTIVITY_NEW_TASK.
                if (context !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                
                context.startActivity(intent)
                TraceUtils.logE("Utils", "Successfully launched contact save intent for: $phoneNumber")
                
            } catch (e: SecurityException) {
                TraceUtils.logE("Utils", "Security exception when trying to save contact: ${e.message}")
            } catch (e: Exception) {
                TraceUtils.logException(e)
                TraceUtils.logE("Utils", "Failed to launch contact save intent: ${e.message}")
            }
        }
        /**
         * Integer division truncates: 1999 ms -> 1 s.
         */
        fun getCurrentTimeInSeconds(): Long {
            return System.currentTimeMillis() / 1000
        }

        /**
         * Attempts to convert a date string from one format to another.
         * Returns null if the input doesn't look like "dd-dd-dd dd:dd:dd" (digits) or parsing fails.
         *
         * @param dateTimeString The input date string to be converted.
         * @param inputDateFormat The format used to parse the input date string.
         * @param outputDateFormat The desired output format.
         * @return A formatted date string in the target format, or null if parsing fails.
         */
        fun convertDateFormatSafe(dateTimeString: String, inputDateFormat: String, outputDateFormat: String): String? {
            return try {
                // Each field must be exactly two digits, e.g. "05-03-24 14:07:09", which is the
                // shape formatConvertedDate produces. inputDateFormat has to describe this same
                // shape, or parsing fails and null is returned.
                if (!dateTimeString.matches(Regex("\\d{2}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"))) {
                    return null // Input doesn't match expected format
                }

                val inputFormat = SimpleDateFormat(inputDateFormat, Locale.getDefault())
                val outputFormat = SimpleDateFormat(outputDateFormat, Locale.getDefault())
                val date: Date = inputFormat.parse(dateTimeString)!!
                return outputFormat.format(date)

            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
        }
        fun openDial(context: Context, phone: String) {
            if (isInValidContext(context)) return
            try {
                val intent = Intent(Intent.ACTION_DIAL)
                intent.data = Uri.parse("tel:$phone")
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }
        }
        fun openSms(context: Context, phoneNumber: String) {

            if (isInValidContext(context)) return

            try {
                val intent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("smsto:$phoneNumber")
                }
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

        }
        fun openWhatsApp(context: Context, phoneNumber: String) {

            if (isInValidContext(context)) return

            try {
                // The wa.me link takes digits only, so "+6281" becomes "6281".
                val formattedNumber = phoneNumber.replace("+", "")
                val uri = "https://wa.me/$formattedNumber".toUri()
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = uri
                    // Restricting the intent to this package means that when the app is missing,
                    // startActivity throws ActivityNotFoundException, which is caught and logged.
                    setPackage("com.whatsapp")
                }
                context.startActivity(intent)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

        }
        fun makeWhatsAppCall(aContext: Context, phoneNumber: String, callType: Int?) {

            try {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                val mContact = phoneNumber.replace("+", "")
                // Only callType 2 adds video=true. Any other value, including null, opens the
                // plain chat link.
                intent.data = if (callType == 2) {
                    "https://api.whatsapp.com/send?phone=$mContact&video=true".toUri()
                } else {
                    "https://api.whatsapp.com/send?phone=$mContact".toUri()
                }
                intent.setPackage("com.whatsapp")
                if (aContext !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                aContext.startActivity(intent)
            } catch (e: Exception) {
                TraceUtils.logException(e)
            }

        }

        /**
         * Input :  Call Duration
         * Output: Return Text
         */
        @SuppressLint("DefaultLocale")
        fun formatCallDuration(activity: Context, duration: String): String {
            var result: String
            val seconds = activity.resources.getString(R.string.seconds)
            try {
                var hours = activity.resources.getString(R.string.hours)
                val hour = activity.resources.getString(R.string.hour)
                var minutes = activity.resources.getString(R.string.minutes)
                val minute = activity.resources.getString(R.string.minute)
                var second = activity.resources.getString(R.string.second)
                // A non-numeric duration throws here, and the catch returns "<duration> <seconds
                // string>".
                val totalSeconds = duration.toInt()
                // Worked example: 3661 -> 1 h, 1 min, 1 s. 3600 -> hour part only. 125 -> "2
                // <minutes> 5 <seconds>".
                val hrs = totalSeconds / 3600
                val mins = (totalSeconds % 3600) / 60
                val secs = totalSeconds % 60

                if (hrs > 0) {
                    hours = if (hrs == 1) {
                        hour
                    } else {
                        hours
                    }
                    minutes = if (mins == 1) {
                        minute
                    } else {
                        minutes
                    }
                    // The singular/plural choice is made per unit. Zero-valued minutes and seconds
                    // are left out of the text, except when the total is 0, which gives "0
                    // <seconds>".
                    second = if (secs == 1) {
                        second
                    } else {
                        seconds
                    }
                    result = if (mins > 0 && secs > 0) {
                        "$hrs $hours $mins $minutes $secs $second"
                    } else if (mins > 0) {
                        "$hrs $hours $mins $minutes"
                    } else if (secs > 0) {
                        "$hrs $hours $secs $second"
                    } else {
                        "$hrs $hours"
                    }
                } else if (mins > 0) {
                    minutes = if (mins == 1) {
                        minute
                    } else {
                        minutes
                    }
                    result = if (secs > 0) {
                        val secondsString = if (secs == 1) {
                            second
                        } else {
                            seconds
                        }
                        "$mins $minutes $secs $secondsString"
                    } else {
                        "$mins $minutes"
                    }
                } else {
                    val secondsString = if (secs == 1) {
                        second
                    } else {
                        seconds
                    }
                    result = "$secs $secondsString"
                }
            } catch (e: Exception) {
                result = "$duration $seconds"
            }
            return result
        }

        /**
         * Converts database time format (yyyy-MM-dd HH:mm:ss.SSS) to milliseconds
         * @param dateString Date string in database format
         * @return milliseconds timestamp, or 0 if no date is parsed
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun convertDBTimeToMilliseconds(dateString: String): Long {
            // Parsing uses the device's default time zone. An unparseable start throws
            // ParseException, while trailing text after a valid prefix is ignored.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            val date = dateFormat.parse(dateString)
            return date?.time ?: 0
        }

        /**
         * Returns current date/time as string in database format (yyyy-MM-dd HH:mm:ss.SSS)
         * @return Formatted date string
         */
        @SuppressLint("SimpleDateFormat")
        fun formatTimestampForDB(): String {
            val calendar = Calendar.getInstance()
            // Uses the same pattern that convertDBTimeToMilliseconds parses, so stored values read
            // back to the millisecond.
            val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault())
            return dateFormat.format(calendar.time)
        }


        /**
         * Converts long time in milli seconds to String formatted date time (dd-MM-yy HH:mm:ss)
         * @param timestamp Long timestamp in milli seconds
         * @return String formatted date time
         */
        @SuppressLint("SimpleDateFormat")
        fun formatConvertedDate(timestamp: Long): String {
            // The two-digit year and this exact layout are what the regex in convertDateFormatSafe
            // expects.
            return SimpleDateFormat("dd-MM-yy HH:mm:ss", Locale.getDefault()).format(Date(timestamp))
        }

        /**
         * Returns the current country code based on the device's locale.
         *
         * @return The country code (ISO 3166-1 alpha-2), or an empty string if not set.
         */
        fun getRegionCode():String {
            // Can be an empty string when the default locale has no country.
            return Locale.getDefault().country
        }

        /**
         * Gets the height of a view with a specific ID and returns it via callback
         * @param rootView The root view to search within
         * @param viewId The ID of the view to find
         * @param onHeightAvailable Callback function that receives the height when measured
         */
        fun getViewHeightById(rootView: View, @IdRes viewId: Int, onHeightAvailable: (Int) -> Unit) {
            val targetView = rootView.findViewById<View>(viewId)
            if (targetView != null) {
                // post defers the read until after the pending layout pass, so the callback runs
                // later on the UI thread with the measured height.
                targetView.post {
                    onHeightAvailable(targetView.height)
                }
            } else {
                // When the view is not found, the callback runs immediately, still inside this
                // call.
                onHeightAvailable(0) // Return 0 if view not found
            }
        }
        /**
         * Calculates responsive size using Activity context
         * @param mSize The size in dp for a 360dp width screen
         */
        fun getSizeByViewport(mSize:Int,activity: Activity):Int{
            var deviceDensity: Float
            var screenWidth: Int
            try {
                val displayMetrics = activity.resources.displayMetrics
                deviceDensity = displayMetrics.density
                screenWidth = displayMetrics.widthPixels
            } catch (ignored: Exception) {
                TraceUtils.logException(ignored)
                return  0
            }

            // Density cancels out, leaving screenWidth * mSize / 360 in pixels. For example, a
            // 1080 px wide screen with mSize 36 gives 108.
            return ((screenWidth / deviceDensity) * ((mSize / 360f) * 100.0) / 100.0 * deviceDensity).toInt()
        }

        /**
         * Calculates responsive size using a Context
         * @param mSize The size in dp for a 360dp width screen
         */
        fun getSizeByViewport(mSize:Int,mContext: Context):Int{
            var deviceDensity: Float
            var screenWidth: Int

            try {
                val displayMetrics = mContext.resources.displayMetrics
                deviceDensity = displayMetrics.density
                screenWidth = displayMetrics.widthPixels
            } catch (ignored: Exception) {
                TraceUtils.logException(ignored)
                return  0
            }

            // Same formula as the Activity overload: 1080 px wide with mSize 36 -> 108 px.
            return ((screenWidth / deviceDensity) * ((mSize / 360f) * 100.0) / 100.0 * deviceDensity).toInt()
        }

        /**
         * Checks if READ_CONTACTS permission is granted
         *
         * @param context The context to use for permission checking
         * @return Boolean indicating if the permission is granted
         */
        fun isContactsPermissionGranted(context: Context): Boolean {
            return ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        }
        fun formatEpochToReadable(epochSeconds: Long): String {
            // Input is in seconds, so it is scaled to the milliseconds that Date expects.
            val date = Date(epochSeconds * 1000)

            val dayFormat = SimpleDateFormat("d", Locale.getDefault())
            val day = dayFormat.format(date)

            val monthFormat = SimpleDateFormat("MMMM", Locale.getDefault())
            val month = monthFormat.format(date)

            val dayNumber = day.toInt()
            // 11 to 13 take "th" before the last-digit rules, e.g. 11 -> "11th", 21 -> "21st", 22
            // -> "22nd". The suffixes are English whatever the locale.
            val suffix = when {
                dayNumber in 11..13 -> "th"
                dayNumber % 10 == 1 -> "st"
                dayNumber % 10 == 2 -> "nd"
                dayNumber % 10 == 3 -> "rd"
                else -> "th"
            }

            // Month name comes from the default locale, e.g. "21st March".
            return "$day$suffix $month"
        }
    }
}
