/*
 * Gathers the app's shared fixed values in one singleton object: integer codes for view modes,
 * page indices, statuses, activity request codes and flash-sale results, plus string keys, tags
 * and event names that other code compares against. Most members are const val, so the compiler
 * copies each value into every place that uses it, and a changed value takes effect only once that
 * code is rebuilt. Changing a string's value rather than its name changes what any comparison
 * against it will match. A few members are plain var properties, which hold one mutable value
 * shared by every caller in the process.
 */
package com.selvifen.common.constants

object Constants {

    /**
     * LIST and GRID are distinct (1 and 2). VIEW_ADD_PROFILE below also holds 1, so values from
     * these two groups are equal and cannot be told apart if they reach the same check.
     */
    const val LIST = 1

    const val GRID = 2

    const val CHANGE_LANGUAGE = 11

    const val TERMS_CONDITIONS = 201

    /**
     * VIEW_DEFAULT through VIEW_PLATINUM_VIDEO run 0 to 4 with no gaps or repeats, so each view
     * mode maps to exactly one integer. A new mode that reused one of these numbers would be
     * indistinguishable in an equality check.
     */
    const val VIEW_DEFAULT = 0

    const val VIEW_ADD_PROFILE = 1

    const val VIEW_PDP_ADD_PROFILE = 2

    const val VIEW_PDP = 3
    const val VIEW_PLATINUM_VIDEO = 4

    /**
     * The value has no underscore between LINE and EXPIRY, unlike the constant's name, so compare
     * against the constant rather than retyping the name as a string.
     */
    const val PREPAID_LINE_EXPIRY = "PREPAID_LINEEXPIRY"

    const val EMAIL_CHANGED = "Changed"
    const val EMAIL_NOTCHANGED = "NotChanged"
    const val EMAIL = ""


    const val ANTI_SPAM_ONBOARDING = "antiOnboarding"
    const val USER_CLASS = "userClass"
    const val GUEST = "GUEST"

    const val OPEN_WIDGET_SETTING = "open_widget_setting"

    const val USER_TYPE = "userType"
    const val ANTISPAM = "antispam"

    const val SIM = "sim"


    const val MSISDN = "msisdn"


    const val PACKAGE = "Package"

    const val P2PTOPUPMOBO = "p2ptopupmobo"

    const val VERIFY_PIN = "verifypin"

    /**
     * TVMOIVIE and WEEKENDTYPE both hold 1, so an equality check on the raw number matches either
     * name.
     */
    const val TVMOIVIE = 1

    const val WEEKENDTYPE = 1

    /**
     * PACKAGE_DETAIL_PAGE and PACK_DETAILS_PAGE both hold 8, so either name selects the same
     * value. HS_PRODUCT_DETAIL further down holds 9.
     */
    const val PACKAGE_DETAIL_PAGE = 8
    const val PACK_DETAILS_PAGE = 8

    /**
     * The integers 0, 1, 5, 6 and 7 assigned here are distinct from one another and from the 8 and
     * 9 used for the detail pages, so a new index needs a number not yet taken.
     */
    const val MLBRALanding = 0
    const val MyIm3View = 1
    const val KLIKFILMLANDING = 7
    const val HOME = "HOME"

    const val MFS_BG = 6
    const val PODCASTLANDING = 5
    const val HE_FLAG = "HE_FLAG"
    const val HYGIENE_RECO = "HYGIENE_RECO"

    const val LABEL = "label"
    const val ACTION = "action"
    const val NAME = "name"

    const val HYGIENE_DEVICE = "HYGIENE_DEVICE"

    const val ADD_NUMBER = "addnumber"

    const val REMOVE_NUMBER = "removenumber"

    const val REGISTER = "register"

    const val LINK_ACCOUNT = "linkaccount"

    const val ANTI_PLAN_GRACE_VALIDITY = "ANTI_PLAN_GRACE_VALIDITY"
    const val ANTI_PLAN_GRACE_EXPIRED_PERIOD = "ANTI_PLAN_GRACE_EXPIRED_PERIOD"
    const val DELETE_ACCOUNT = "deleteaccount"


    const val USER_CURRENT_VERSION = "USER_CURRENT_VERSION"
    const val NUMBER_SWITCH_DONE = "numberSwitchDone"
    const val ANTI_SPAM_REQUEST_PERMISSION = "ANTI_SPAM_REQUEST_PERMISSION"
    const val ANTI_SPAM_REMAINDER_DATE = "ANTI_SPAM_REMAINDER_DATE"
    const val USER_CONSENT_URL = "userConsentURL"
    const val USER_CONSENT_REMINDER = "userConsentReminder"
    const val USER_CONSENT_REMAINDER_DATE = "USER_CONSENT_REMAINDER_DATE"
    const val ANTI_SPAM_CALLER_ID_ENABLE = "antiSpamCallerIdEnable"
    const val ANTI_SPAM_OVER_TOP_ENABLE = "antiSpamOverTopEnable"

    const val RESET_PIN = "reset"
    const val IsFirstTimeFlag = "ISFIRSTTIMEFLAG"
    const val LANGUAGE = "language"
    const val isChangeLanguage = "isChangeLanguage"
    const val USER_LEGAL_POLICES_DOT = "userLegalPoliciesDot"
    const val ANTI_SPAM_DEFAULT_COUNT = ""
    const val ANTI_SPAM_OVER_TOP_COUNT = ""
    const val PUSH_TOKEN = "pushtoken"
    const val PUSH_HMS_TOKEN = "hmspushtoken"
    const val VIEW_FULL_VERSION = "viewfullVersion"
    const val EDIT_PROFILE = "editprofile"
    /**
     * TELCO_AGNOSTIC and TELCO_AG differ only in letter case. == treats them as different strings,
     * while equals with ignoreCase = true treats them as one.
     */
    const val TELCO_AGNOSTIC = "telcoagnostic"
    const val TELCO_AG = "TELCOAGNOSTIC"
    const val IS_CONTACT_PERMISSION_GRANTED = "isContactPermissionGranted"
    const val IS_CALL_PERMISSION_GRANTED = "isCallPermissionGranted"
    const val IS_SHOW_CONTACT_PERMISSION_POPUP = "isShowContactPermissionPopup"

    const val CID = "cid"
    const val NEW_USER = "newUser"

    const val GO_TO_DEVICE_SETTING = "GOTODEVICESETTING"
    const val IS_SP_TRAVEL = "issptravel"


    const val FORCE_ZERO_QUOTA = "forcezeroquota"

    const val ZERO_QUOTA = "XXXXXXXXXX"
    const val ZERO_QUOTA_SET = "zeroQuotaSet"

    /**
     * PROMOTE_CONTENT and PROMOTECONTENT hold the identical string, so either name matches the
     * same key.
     */
    const val PROMOTE_CONTENT = "promocontent"
    const val PROMOTECONTENT = "promocontent"
    const val PUSH_DATA = "pushdata"

    const val SELECTED_MSISDN = "selectedMSISDN"
    const val SELECTED_MSISDN_SERVICE_TYPE = "selectedMsisdnServiceType"

    const val POSTPAID_BILL_READY = "POSTPAID_BILL_READY"
    /**
     * The value contains a space, so a match must include it exactly.
     */
    const val EMERGENCY_LOAN = "EMERGENCY LOAN"
    const val INAPP_CVMPOPUP_2NDTIME = "INAPP_CVMPOPUP_2NDTIME"
    const val INAPP_CVMPOPUP_POSITIVE_BTN_CLIK = "INAPP_CVMPOPUP_POSITIVE_BTN_CLIK"
    const val INAPP_CVMPOPUP_DISMISSED = "INAPP_CVMPOPUP_DISMISSED"
    const val INAPP_CVMPOPUP_AVAILABLE = "INAPP_CVMPOPUP_AVAILABLE"
    const val EMG_SERVICE = "EMG_SERVICE"

    const val POSTPAID = "POSTPAID"


    const val BADGE = "BADGE"

    const val EMG_SERVICE_TAKEN = "EMG_SERVICE_TAKEN"
    const val PREPAID_REACTIVATION = "PREPAID_REACTIVATION"
    const val POSTPAID_LOW_QUOTA_CONTRACT = "POSTPAID_LOW_QUOTA_CONTRACT"
    const val CONTRACT_STOP_EXPIRY_DATE = "CONTRACT_STOP_EXPIRY_DATE"
    const val POSTPAID_DUE_DATE = "POSTPAID_DUEDATE"
    const val POSTPAID_LOW_QUOTA = "POSTPAID_LOW_QUOTA"
    /**
     * CONTRACT_RENEWAL holds mixed-case words with a space, while CONTEXTUAL_CONTRACT_RENEWAL
     * holds the upper-case underscore form. A case-sensitive comparison treats the two as
     * different values.
     */
    const val CONTRACT_RENEWAL = "Contract Renewal"
    const val CONTEXTUAL_CONTRACT_RENEWAL = "CONTRACT_RENEWAL"
    const val STOP_CONTRACT_RENEWAL = "stop_contract_renewal"
    const val PREPAID_PACK_EXPIRY = "PREPAID_PACK_EXPIRY"
    const val PREPAID = "PREPAID"

    const val PAYMENT_REMINDER = "PAYMENT_REMINDER"
    const val CVM_OFFERS = "CVM_OFFERS"


    const val CVM_INAPP_POPUP = "CVM_INAPP_POPUP"

    const val CONTRACT_RENEWAL_EXPIRING = "CONTRACT_RENEWAL_EXPIRING"
    const val CVM_OFFERS_DAILY = "CVM_OFFERS_DAILY"
    const val CVM_OFFERS_MONTHLY = "CVM_OFFERS_MONTHLY"
    const val SP_TRAVEL_RESTRICTED = "SpTravelRestricted"
    const val REFRESH_KIOS_BALANCE = "REFRESH_KIOS_BALANCE"
    const val CONTRACT_RENEWAL_EARLY = "CONTRACT_RENEWAL_EARLY"
    const val CONTRACT_RENEWAL_MONTHLY = "contract_monthly"
    const val CONTRACT_RENEWAL_ADV_PAYMENT = "adv_renew"
    const val CONTRACT_RENEWAL_RENEW = "contract_renew"
    const val EC_LOAN_TAKE = "EC_LOAN_TAKE"
    const val MYIM3 = "MYIM3"
    const val MYIM3_TC = "MYIM3_TC"
    /**
     * The value is "ELIGIBLE", not the constant's own name, so code must compare against the
     * constant or that exact word.
     */
    const val ELIGIBILITY = "ELIGIBLE"
    const val PAY_PER_USE = "PAY_PER_USE"
    const val RECENT_CALL_ACTIVE = "RECENT_CALL_ACTIVE"
    const val FOOTER_MENU_UPDATED_DATE = "FOOTER_MENU_UPDATED_DATE"
    const val FOOTER_MENU_APPLIED_SEGMENT = "FOOTER_MENU_APPLIED_SEGMENT"

    const val ACTIVE_PACK_DATE_TIME_MSISDN = "ACTIVE_PACK_DATE_TIME_MSISDN"

    const val INACCESSIBLE_OBJECT = "inaccessibleobject"
    const val INACCESSIBLE_TIME = "inaccessibleotime"


    const val ACQ_SPLIT_OFFER = "ACQ_SPLIT_OFFER"
    const val AUTO_READ_OTP = "AUTO_READ_OTP"
    const val otpCount = "otpCount"
    const val REPLACE = "REPLACE"
    const val CONTRACT_RENEWAL_EXPIRED = "CONTRACT_RENEWAL_EXPIRED"
    const val RENEWAL = "RENEWAL"
    const val LOW_BALANCE = "LOWBALANCE"
    const val LOW = "low"
    /**
     * IN_PROGRESS_STATUS, SUCCESS_STATUS and FAILED_STATUS are 4, 2 and 3. They are distinct but
     * do not ascend in the order listed, so ordering comparisons on them do not follow declaration
     * order.
     */
    const val IN_PROGRESS_STATUS = 4
    const val SUCCESS_STATUS = 2
    const val FAILED_STATUS = 3
    /**
     * FAILED and SUCCESS are string forms kept apart from the integer status codes above, so an
     * Int status and one of these Strings never compare equal.
     */
    const val FAILED = "FAILED"
    const val SUCCESS = "SUCCESS"
    const val KIOS_HISTORY = "KIOS_HISTORY"
    const val BILL_OVER_DUE = "BILL_OVER_DUE"
    /**
     * The name says low quota but the stored value is "OUT_OF_QUOTA", and any comparison matches
     * that value.
     */
    const val LOW_QUOTA = "OUT_OF_QUOTA"

    const val PLATINUM_FAMILY_OFFER = "PLATINUM_FAMILY_OFFER"
    const val PLATINUM_SA = "PLATINUM_SA"

    const val QUOTA_2X2_CONFIGURED_WIDGET_IDS = "quota_2x2_configured_widget_ids"

    const val PLATINUM_REFERAL = "PLATINUM_REFERRAL"
    const val PLATINUM_REFERAL_TNC = "PLATINUM_REFERRAL_TNC"
    const val TELCO_UPDATE_PROFILE = "telco_update_profile"

    const val ESIM = "esim"

    const val PROFILE_IMAGE = "profileImage"
    const val DEFAULT_PAGE = "defaultPage"
    const val DEFAULT_PAGE_SELECTED = "defaultPageSelected"
    const val IS_LOWQUOTA_MYIM3 = "isLowQuotamyIM3"
    const val WEEKLY_SUMMARY_ACTIVE = "WEEKLY_SUMMARY_ACTIVE"
    const val UPDATE_BLOCKER_COUNT = "UPDATE_BLOCKER_COUNT"
    const val KIOS_TOPUP = "KIOSTOPUP"
    const val KIOS_PACKAGES = "KIOSPACKAGES"
    const val KIOS_PULSA = "KIOSPULSA"


    /**
     * Both are six-digit strings; read as hours, minutes and seconds, they mark the first and last
     * second of a day.
     */
    const val KIOS_HISTORY_START_TIME = "000000"
    const val KIOS_HISTORY_END_TIME = "235959"

    //Video Volume
    const val VIDEO_VOLUME = "video_voulme"

    const val KIOS_CURRENT_BALANCE = "KIOS_CURRENT_BALANCE"
    const val KIOS_PULSA_VERIFY_PIN = "kiosPulsaVerifyPin"
    const val KIOS_QUOTA_VERIFY_PIN = "kiosQuotaVerifyPin"
    const val KIOS_TNC = "kiosTnC"

    const val CAT_IMAGE = "catImage"

    const val DEFAULT_SEARCH = "default_search"
    const val LIFESTYLE_EVENTS = "lifestyleEvents"

    /**
     * As a const Boolean, any check on it is fixed when the reading code is compiled, so flipping
     * it needs that code rebuilt.
     */
    const val ALWAYS_SHOW_INTRO = false

    const val FROM_QUICKLINK_PIN = "from_quicklink_pin"
    const val FLOATING_OBJECT = "floatingObject"
    const val CONST_TAG_SLIDER = "slider"
    const val CONST_TAG_DASHBOARD = "dashboard"

    const val HELP_SEARCH_HINT = "HELP_SEARCH_HINT"

    /**
     * These are mutable vars inside a singleton, so one copy is shared by every caller in the
     * process. A write from one screen is seen by all later reads until it is overwritten or the
     * process ends.
     */
    var deeplinkSource = ""
    var deeplinkTransId = ""
    var deeplinkInitiatedAt = ""

    /**
     * BRANCH_LINK is a var, not a const, so any code can reassign it and later reads get the new
     * value instead of the initial string. displayedContextualRules is likewise shared mutable
     * state.
     */
    var BRANCH_LINK = "branch_link"
    var displayedContextualRules = ""

    /**
     * An absolute URL whose query string selects a page, a tab and a subtab by number. Being
     * const, it is copied into each use site.
     */
    const val ACTIVE_VOUCHER_REDIRECT =
        "https://telco.example/id/personal/myim3/deeplink?action=page&pagename=rewards&tab=3058&subtab=2"

    /**
     * The explicit String types here match what the compiler would infer, so they change nothing
     * at runtime.
     */
    const val IN_APP_UPDATE_MODE: String = "appUpdateMode"
    const val IN_APP_MANDATORY: String = "inAppMandatory"
    const val IN_APP_VERSION: String = "inAppVersion"


    /**
     * The short tier words "PLUS" and "BASIC" are separate from the longer ANTI_PROTECTION_PLUS
     * and ANTI_PROTECTION_BASIC keys below. Comparing one form against the other never matches.
     */
    const val ANTI_PROTECTION_PLUS_TYPE = "PLUS"
    const val ANTI_PROTECTION_BASIC_TYPE = "BASIC"
    const val ANTI_PROTECTION_VOLTE_STATUS = "ANTI_PROTECTION_VOLTE_STATUS"
    const val ANTI_PROTECTION_NO_PACKAGE = "ANTI_PROTECTION_NO_PACKAGE"
    const val ANTI_PROTECTION_INITIALIZE = "ANTI_PROTECTION_INITIALIZE"
    const val ANTI_PROTECTION_DOWNGRADE = "ANTI_PROTECTION_DOWNGRADE"
    const val ANTI_PROTECTION_PLUS = "ANTI_PROTECTION_PLUS"

    const val ANTI_PROTECTION_BASIC = "ANTI_PROTECTION_BASIC"

    /**
     * The value begins with '&', so it only forms a valid extra parameter when appended to a URL
     * that already has a query. For example "x?a=1" becomes "x?a=1&hideProgress=true".
     */
    const val ANTI_PROTECTION_HIDE_PROGRESS_DEEPLINK = "&hideProgress=true"

    const val SILENT_AUTH_PARAM = "silent_auth_param"

    const val DELETE_AGNO_USER = "deleteagnostic"

    const val FACEBOOK_LOGIN = "FACEBOOK_LOGIN"
    const val GOOGLE_LOGIN = "GOOGLE_LOGIN"
    const val DEFAULT_CHANNEL = "DEFAULT_CHANNEL"
    const val ANTI_PROTECTION_PLUS_WHATSAPP_DIALOG =
        "ANTI_PROTECTION_PLUS_WHATSAPP_DIALOG"

    const val ALLO_BANK_HOME_PAGE_APPLY_NOW = "HomePageApplyNow"
    const val ALLO_BANK_HOME_PAGE_EXPLORE = "HomePageExplore"

    /**
     * Each value is a page name and an event name joined by "##". UCAN_HOME_PAGE_EXPLORE_CLICK and
     * HOME_PAGE_UCAN_EXPLORE_CLICK hold the identical string, so both names match as one event.
     */
    const val UCAN_HOME_PAGE_APPLY_NOW_CLICK: String = "Home_Page##ucan_apply_now_click"
    const val UCAN_HOME_PAGE_EXPLORE_CLICK: String = "Home_Page##ucan_explore_click"
    const val HOME_PAGE_UCAN_EXPLORE_CLICK: String = "Home_Page##ucan_explore_click"

    const val USER_VISITED_ANTI_PROTECTION: String = "USER_VISITED_ANTI_PROTECTION"


    const val TITLE = "title"
    const val CONTENT_URL = "content_url"

    /**
     * Every request code from here through REQUEST_POD_CAST_PERMISSION is a positive integer below
     * 65536, the largest being 40404.
     */
    const val REQ_ID_SCRIPT_SCANNER = 2222
    //Camera and gallery
    const val CAMERA_REQUEST_ID = 500
    /**
     * CAMERA_REQUEST_ID, GALLERY_REQUEST_ID and CHOOSE_FILE are consecutive (500 to 502), so each
     * of their results can be told apart by its code.
     */
    const val GALLERY_REQUEST_ID = 501
    const val CHOOSE_FILE = 502
    const val REQUEST_CAMERA_PERMISSION_CODE = 3333
    const val REQUEST_STORAGE_PERMISSION_CODE = 6666
    const val REQUEST_CONTACTS_PERMISSION_CODE = 5555

    /**
     * REQUEST_READ_PERMISSION_CODE and REQUEST_DELETE_ALL_NOTIFICATION both hold 7777, so a
     * callback comparing the code against either name also matches the other request.
     */
    const val REQUEST_READ_PERMISSION_CODE = 7777
    const val REQUEST_DELETE_ALL_NOTIFICATION = 7777
    /**
     * Holds 8888, the same value as REQUEST_LOCATION_PERMISSION_CODE below, so a check against one
     * of these names also matches the other.
     */
    const val REQUEST_DELETE_SELECTED_NOTIFICATION = 8888

    // Location Permission
    const val REQUEST_LOCATION_PERMISSION_CODE = 8888

    /**
     * 9999 is shared with REQUEST_READ_ALL_NOTIFICATION. The call-log and phone codes, 20202 and
     * 20203, are adjacent and distinct.
     */
    const val REQUEST_READ_CALL_PERMISSION_CODE = 9999
    const val REQUEST_READ_CALL_LOGS_PERMISSION_CODE = 20202
    const val REQUEST_READ_PHONE_PERMISSION_CODE = 20203
    const val REQUEST_READ_ALL_NOTIFICATION = 9999
    const val REQUEST_CODE_OVERLAY = 9001

    // Code for all permission
    const val REQUEST_All_ANSWER_PHONE_CALL_PERMISSION_CODE = 40404
    /**
     * The grouped-permission codes 40404 and 30303, and 10101 below, do not equal any
     * single-permission code in this object.
     */
    const val REQUEST_All_CALL_LOGS_CONTACT_PERMISSION_CODE = 30303


    // Pod cast
    const val REQUEST_POD_CAST_PERMISSION = 10101

    /**
     * NO_INTERNET holds 1001, which is not among the request-code values above, so it cannot be
     * confused with one of them.
     */
    const val NO_INTERNET = 1001

    const val ANTI_SPAM_CALL_LOGS_SDK = "calllogs_sdk"
    const val SUMMARY_SDK_CALL = "summary_sdk_call"
    const val SUMMARY_SDK_SMS = "summary_sdk_sms"
    const val SUMMARY_SDK_WHATSAPP = "summary_sdk_whatsapp"

    const val ACTIVATE_DATA_ROAMING = "ACTIVATE_DATA_ROAMING"
    const val CLOSE_ROAMING_TOAST = "closeRoamingToast"


    const val SATSPAM_ACTIVATION = "SATSPAM_ACTIVATION"

    const val XIAOMI_SETTING = "XIAOMI_SETTING"

    const val REFRESH_PAYMENT_LIST = "REFRESH_PAYMENT_LIST"

    const val WIDGET_NAME = "widget_name"

    const val PDP_BANNER_NAME = "PDP_BANNER_NAME"
    const val SHOW_RATING = "SHOW_RATING"
    const val SHOW_SELLTOPUP = "SHOW_SELLTOPUP"

    // Zero Quota Home
    const val WELCOME_OFFER_GET = "/weloffer/get"
    /**
     * The ZQ_ values are plain identifiers. WELCOME_OFFER_GET above differs: it holds a path
     * beginning with '/'.
     */
    const val ZQ_SPECIAL_FOR_YOU = "ZqSpecialForYou"
    const val ZQ_FEATURE_PACKAGE = "ZqFeaturePackage"
    const val ZQ_FAV = "ZqFav"

    // Semantic search
    const val SEMANTIC_SEARCH = "SEMANTIC_SEARCH"

    /**
     * The value is upper-case "GIFT", while PURCHASE_TRANS_TYPE_GIFT below is lower-case "gift". A
     * case-sensitive comparison treats them as different.
     */
    const val SEND_PACKAGE_OTP = "GIFT"

    const val ADVANCE_PAYMENT_FIRST_TIME = "isFirstTimeAdvancePayment"


    const val ADOBE_PENDING_INFO = "ADOBE_PENDING_INFO"

    // For Purchase Transaction Type
    const val PURCHASE_TRANS_TYPE_BUY: String = "buy"
    /**
     * Both transaction types are lower-case words, so a type checked with == must match this case
     * exactly.
     */
    const val PURCHASE_TRANS_TYPE_GIFT: String = "gift"

    const val EMAIL_VERIFICATION = "email_verification"

    const val WALLET_LINK = "WALLET_LINK"

    const val AD_ID = "adId"
    const val TOKEN_ID = "tokenId"
    const val AD_LIMITED = "adLimited"

    const val ALLOW_BANK_USER_ID = "ALLOW_BANK_USER_ID"

    const val HS_PRODUCT_DETAIL = 9

    const val FOOTER_BG = "footerBg"
    const val PACK_BG = "packBg"

    const val USER_CONSENT_WEB_VIEW_REDIRECTION = "userConsentWebViewRedirection"

    const val DYNAMIC_TOPUP_RED_INDICATOR = "DYNAMIC_TOPUP_RED_INDICATOR"

    const val TRANS_ID = "transId"
    const val SOURCE_PACK_GAMIFICATION_TRANS_ID = "packGamificationTransId"

    const val ANTI_PLAN_VALIDITY: String = "ANTI_PLAN_VALIDITY"

    const val SELECTED_SEGMENT: String = "selectedsegment"

    /**
     * These keys are all lower-case with no separators, so they must be spelled exactly when
     * matched as raw strings.
     */
    const val SELECTED_NEW_NUMBER: String = "selectednewnumber"
    const val SELECTED_PARENT_NUMBER: String = "selectedparentnumber"
    const val SELECTED_MSISDN_CONTACT: String = "selectedmsisdncontact"
    const val CHILD_MSISDN = "child_msisdn"
    const val CHILD_USERTYPE = "child_usertype"
    const val CHILD_NUMBER_SWITCH = "childNumberSwitch"

    // meta campaign
    const val META_ADS_MYIM3_LIFESTYLE_USER_VISITED = "META_ADS_MYIM3_LIFESTYLE_USER_VISITED"
    const val META_ADS_MYIM3_HOME_USER_VISITED = "META_ADS_MYIM3_HOME_USER_VISITED"
    const val META_ADS_LIFESTYLE_GUEST_TELCO_USER_VISITED =
        "META_ADS_LIFESTYLE_GUEST_TELCO_USER_VISITED"
    const val META_ADS_HOME_GUEST_TELCO_USER_VISITED = "META_ADS_HOME_GUEST_TELCO_USER_VISITED"
    const val META_ADS_MYIM3_LIFESTYLE_SHOPPING_USER_VISITED =
        "META_ADS_MYIM3_LIFESTYLE_SHOPPING_USER_VISITED"
    const val META_ADS_LIFESTYLE_SHOPPING_GUEST_TELCO_USER_VISITED =
        "META_ADS_LIFESTYLE_SHOPPING_GUEST_TELCO_USER_VISITED"

    const val META_ADS_MYIM3_HOME_ADD_LOADED_TIME = "META_ADS_MYIM3_HOME_ADD_LOADED_TIME"
    const val META_ADS_MYIM3_LIFESTYLE_ADD_LOADED_TIME =
        "META_ADS_MYIM3_LIFESTYLE_ADD_LOADED_TIME"
    const val META_ADS_MYIM3_LIFESTYLE_SHOPPING_ADD_LOADED_TIME =
        "META_ADS_MYIM3_LIFESTYLE_SHOPPING_ADD_LOADED_TIME"

    // Child Number(Widget)
    const val WIDGET_SETTING_MSISDN = "widget_setting_msisdn"
    const val WIDGET_SETTING_APPWIDGET_ID = "widget_setting_appwidget_id"
    const val NAV_FROM = "navFrom"
    const val WIDGET_MSISDN = "widget_msisdn"
    const val WIDGET_USER_TYPE = "widget_userType"
    const val WIDGET_USER_NAME = "widget_user_name"

    /**
     * The stored string differs from the constant's name. Comparisons use the string, so renaming
     * the constant alone leaves behaviour unchanged.
     */
    const val USER_FROM_CHILD_NUMBER_WIDGET = "show_widget_child_click_toast"

    const val SELECTED_PHOTO: String = "selectedPhoto"
    const val PENDING = "PENDING"
    const val CLAIMED = "CLAIMED"
    /**
     * PINNED and UNPINNED are capitalised state words, separate from the lower-case PIN_PAGE_
     * values that follow. The two groups never compare equal.
     */
    const val PINNED = "Pinned"
    const val UNPINNED = "UnPinned"
    const val PIN_PAGE_HOME = "home"
    const val PIN_PAGE_LIFESTYLE = "lifestyle"

    const val SELECTED_NAME: String = "selectedName"

    // Flash sale result codes
    const val FLASH_SALE_NOT_ELIGIBLE = 90603
    /**
     * The five flash-sale codes run consecutively from 90603 to 90607, so a result matches exactly
     * one of them. All five are larger than any request code in this object.
     */
    const val FLASH_SALE_NOT_ELIGIBLE_SCHEDULE = 90604
    const val FLASH_SALE_NOT_ELIGIBLE_USERTYPE = 90605
    const val FLASH_SALE_API_FAILURE = 90606
    const val FLASH_SALE_INVALID_RESPONSE = 90607

    const val API_URL = "apiurl"
    const val CAMPAIGN_EXT_USER = "CAMPAIGN_EXT_USER"
    const val COUNT_DOWN_TIMER = "countDownTimer"
    const val DAYS_LEFT = "daysLeft"
    const val DISABLE_FEATURES = "disableFeatures"
    const val PAGE_SCROLL = "PAGE_SCROLL"
    const val PERSONALISED_BANNERS_POPUP_LAST_SHOWN_DAY = "PERSONALISED_BANNERS_POPUP_LAST_SHOWN_DAY"
    const val PLAN_TYPE = "PLAN_TYPE"
    const val SAHABAT_AI_ONBOARDING = "SAHABAT_AI_ONBOARDING"
    const val SOFT_BLOCK = "SOFTBLOCK"
    const val SOFT_BLOCK_TODAY = "SOFTBLOCK_TODAY"
    const val STAGING = "staging"
    const val SWITCH_ACCOUNT = "SwitchAccount"
    const val TARA_INDEPAY = "indepay"
    /**
     * TARA_INDEPAY_DYNAMIC_MODULE_ID holds a different string from TARA_INDEPAY, so one cannot
     * stand in for the other in a comparison.
     */
    const val TARA_INDEPAY_DYNAMIC_MODULE_ID = "taraindepaydf"
    const val TEBUS_INIT = "tebusinit"
    const val TEBUS_PROMO = "tebuspromo"
    const val TRACK_ORDER = "TRACK_ORDER"
    const val USER_REACH_MAIN = "USER_REACH_MAIN"
    const val VOUCHER_DISCOUNT_AMOUNT = "VOUCHER_DISCOUNT_AMOUNT"
    /**
     * Despite its lower-camel name, this is still a const String whose value equals its name.
     */
    const val swipeRightDate = "swipeRightDate"

}
