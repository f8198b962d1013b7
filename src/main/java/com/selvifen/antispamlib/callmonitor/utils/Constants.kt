/*
 * Holds compile-time string and integer constants shared across the library: storage keys for
 * settings, tokens, subscription periods, zip downloads and call-record state, plus date patterns,
 * file names and intent extra names. Because each is a const val, Kotlin inlines its value at
 * every use, so a changed value only reaches code that is recompiled.
 */
package com.selvifen.antispamlib.callmonitor.utils

/**
 * A Kotlin object with only const members, so nothing is initialised at run time and there is no
 * state or call order to respect.
 */
object Constants {
    /**
     * Wherever these strings serve as keys, stored data is matched by the string value, not the
     * constant name, so renaming a constant is harmless but editing a value detaches anything
     * already saved under the old text.
     */
    const val SDK_INITIALISED = "skdintialised"
    const val SETTINGS = "settings"
    const val USER_LOGGED_OUT = "userloggedout"

    const val CLIENT_ID = "clientId"


    const val RETRY_COUNT = "retrycount"
    const val AUTO_BLOCK = "autoblock"
    const val ENABLE_VERIFIED = "disableverified"
    const val ENABLE_UNVERIFIED = "disableunverified"
    const val ENABLE_SCAM = "disablescam"
    const val ENABLE_SPAM = "disablespam"
    const val ENABLE_CALLS = "disablecalls"
    const val IS_REPORT_ENABLED = "isreportenabled"
    const val IS_FEEDBACK_ENABLED = "isfeedbackenabled"
    const val ENABLE_WHATS_APP_VERIFIED = "disablewhatsappverified"
    const val ENABLE_WHATS_APP_UNVERIFIED = "disablewhatsappunverified"
    const val ENABLE_WHATS_APP_SPAM = "disablewhatsappspam"
    const val ENABLE_WHATS_APP_SCAM = "disablewhatsappscams"
    const val ENABLE_WHATS_APP_CALLS = "disablewhatsappcalls"
    const val ENABLE_CALL_WAITING = "disablecallwaiting"
    const val USERNAME = "username"
    const val OPERATOR_CODE = "operatorName"
    const val AUTH_TYPE = "authtype"
    const val UUID = "uuid"
    const val MOBILE_NUMBER = "mobileNumber"
    const val SUMMARY = "summary"
    const val SHOWPOPUP_LOCALREPO = "showpopuplocalrepo"
    const val ANALYSE_REFRESH_TIME = "analyserefreshtime"
    const val AUTO_BLOCK_API_ENABLED = "autoblockapienabled"
    const val MANUAL_BLOCK_API_ENABLED = "manualblockapienabled"
    const val ENABLED_AUTO_BLOCK_CALL = "enabledautoblockcall"
    const val ENABLED_AUTO_BLOCK_SMS = "enabledautoblocksms"
    const val LOCAL_DIRECTORY_FEATURE_ENABLED = "localdirectoryenabled"
    const val SUMMARY_WHATSAPP = "summary_whatsapp"
    const val SUMMARY_SMS = "summary_sms"
    const val SUMMARY_CALLS = "summary_calls"
    const val CALL_LOGS = "calllogs"
    const val BLOCK_LIST = "blocklist"
    const val POPUP_BG = "popupbg"

    const val INSTALLED_DATE = "installed_date"
    const val IN_GRACE_PERIOD = "ingraceperiod"

    const val ALLOW_OPERATOR_CHECKS = "allowOperatorChecks"

    const val PACK_ETAG = "pack_etag"
    const val PACK_TIME_INTERVAL = "pack_time_interval"

    const val LANGUAGE = "language"


    const val ZIP_DOWNLOAD = "zipdownload"
    /**
     * ZIP_DOWNLOAD_PATH is this value with a .zip suffix, so the two must change together to stay
     * paired.
     */
    const val UNZIP_DOWNLOAD_PATH = "call_directory_data"
    const val ZIP_DOWNLOAD_PATH = "call_directory_data.zip"
    const val ZIP_DOWNLOAD_FOLDER = "phone_data"
    /**
     * SHA-256 is a standard algorithm name accepted by java.security.MessageDigest.getInstance.
     */
    const val CHECKSUM_ALGORITHM = "SHA-256"

    /**
     * The T and Z are quoted literals, so formatting writes a fixed Z and parsing does not read a
     * zone from the text; the formatter needs a UTC time zone set for that Z to be accurate.
     */
    const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
    /**
     * DATE_FORMAT_1 and DATE_FORMAT_4 hold the same pattern, so output is identical whichever one
     * a caller picks.
     */
    const val DATE_FORMAT_1 = "dd-MM-yy HH:mm:ss"
    const val DATE_FORMAT_2 = "HH:mm a"
    const val DATE_FORMAT_3 = "dd/MM/yyyy"
    const val DATE_FORMAT_4 = "dd-MM-yy HH:mm:ss"
    /**
     * MMM produces a locale-dependent short month name, so the result varies with the formatter's
     * locale.
     */
    const val DATE_FORMAT_45 = "MMM yyyy"

    const val CHECKSUM = "checksum"
    const val ZIP_TOTAL_RECORDS_COUNT = "zip_total_records_count"
    const val ZIP_DOWNLOAD_TIME_INTERVAL = "zip_download_time_interval"
    const val ZIP_DOWNLOAD_INTERVAL = "zip_download_interval"
    const val ZIP_DOWNLOAD_TIME = "zip_download_time"
    const val ACCESS_TOKEN = "accessToken"
    const val ACCESS_TOKEN_EXPIRY = "accessTokenExpiry"
    const val REFRESH_TOKEN = "refreshToken"
    const val REFRESH_TOKEN_EXPIRY = "refreshTokenExpiry"
    const val FEEDBACK_OPTIONS = "feedbackOptions"
    const val REPORT_OPTIONS = "reportOptions"

    const val INE_CC = "62"
    const val IND_CC = "91"
    const val ZIP_ETAG = "zip_etag"
    const val ZIP_INTERVAL_CHANGED = "zip_interval_changed"
    const val PLATFORM = "android"
    const val IS_CHILD_NUM = "ischildnumber"
    const val ISPREPAID = "isprepaid"
    const val GRACE_PERIOD: String = "gracePeriod"
    const val EXPIRY_PERIOD: String = "expiryPeriod"

    // Cache / internet availability states
    const val NO_REFRESH_INTERNET_AVAILABLE = 1
    /**
     * These states are plain Int values 1 through 4 rather than an enum, so callers compare
     * against these constants and any new state needs an unused number.
     */
    const val CACHE_EXPIRED_INTERNET_AVAILABLE = 2
    const val CACHE_NOT_EXISTS_INTERNET_AVAILABLE = 3
    const val CACHE_NOT_EXISTS_INTERNET_NOT_VAILABLE = 4

    const val CLIENT_KEY = "keyPart1"





    // Preference keys for call detail record / pre-call overlay state
    const val PREF_KEY_NETWORK_CDR_PRE_CALL_POPUP_SNAPSHOT = "network_cdr_pre_call_popup_snapshot"

    const val PREF_KEY_NETWORK_CDR_PRE_CALL_OVERLAY_DISPLAYED = "network_cdr_pre_call_overlay_displayed"

    const val PREF_KEY_VOIP_WHATSAPP_CDR_PRE_CALL_OVERLAY_DISPLAYED = "voip_whatsapp_cdr_pre_call_overlay_displayed"

    const val PREF_KEY_VOIP_WHATSAPP_CDR_CALL_ID = "voip_whatsapp_cdr_call_id"

    const val PREF_KEY_NETWORK_CALL_ID = "network_cdr_call_id"

    const val PREF_KEY_NETWORK_CDR_INCOMING_SIM_SLOT = "network_cdr_incoming_sim_slot"

    /**
     * The start, end, landing, answered and submitted keys share the network_cdr_ prefix with the
     * rest of this group, which keeps every network call-record key distinct from the
     * voip_whatsapp_ keys.
     */
    const val PREF_KEY_NETWORK_CDR_START_MS                    = "network_cdr_start_ms"
    const val PREF_KEY_NETWORK_CDR_END_MS                      = "network_cdr_end_ms"
    const val PREF_KEY_NETWORK_CDR_LANDING_MS                  = "network_cdr_land_ms"
    const val PREF_KEY_NETWORK_CDR_ANSWERED_FLAG               = "network_cdr_answered_flag"
    const val PREF_KEY_NETWORK_CDR_SUBMITTED                   = "network_cdr_submitted"

    /**
     * The A-party keys repeat the plain call-id keys with an _a_party suffix, so each must keep a
     * value different from its counterpart or the two would overwrite each other.
     */
    const val PREF_KEY_NETWORK_CDR_ANALYZE_NO_UI_A_PARTY        =  "network_cdr_analyze_no_ui_a_party"
    const val PREF_KEY_NETWORK_CALL_ID_A_PARTY                  = "network_cdr_call_id_a_party"
    const val PREF_KEY_NETWORK_CALL_ID_HELD_PRIMARY_A_PARTY     = "network_cdr_call_id_held_primary_a_party"

    const val PREF_KEY_NETWORK_CALL_ID_HELD_PRIMARY = "network_cdr_call_id_held_primary"

    /**
     * Extras of the intent that opens TransparentDialogActivity from the overlay; the phone
     * number and call type use the names that activity reads.
     */
    const val KEY_PHONE_NUMBER = "phone_number"
    /**
     * Each extra name must match the name read on the receiving side exactly, since extra lookups
     * are case-sensitive; callType, for example, is camel case while the rest use underscores.
     */
    const val KEY_PLACE = "place"
    const val KEY_COUNTRY = "country"
    const val KEY_CALL_END_TIME = "call_end_time"
    const val KEY_VIA_NOTIFICATION_DIALOGUE = "via_notification_dialogue"
    const val KEY_CALL_TYPE = "callType"
    const val KEY_IS_VOIP = "is_voip"
    const val KEY_CALL_VOIP_TIME = "call_voip_time"
    const val KEY_VERIFIED_ICON = "verified_icon"
    const val KEY_CALLER_NAME = "caller_name"

}
