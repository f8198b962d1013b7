/*
 * Holds deep link navigation keys as compile-time string constants. Most are bare page names, but
 * a few are complete https links with query parameters. Because const val values are inlined into
 * the code that reads them, a changed value reaches other modules only after they are recompiled.
 * Identifiers and values often differ in wording, prefix or case, so code that matches an incoming
 * page name must compare against the value, not guess it from the identifier.
 */
package com.selvifen.common

/** Page names and link templates used for deep link navigation. */
object DeepLinkConstants {
    /**
     * The value is lowercase with an underscore, unlike most entries here. Wherever keys are
     * compared with plain string equality, case matters, so a link must carry this exact spelling.
     */
    const val TEBUS_GAME = "tebus_game"
    const val BAL_RETRY = "BAL_RETRY"
    const val HOME = "HOME"
    const val EDIT_NUMBER = "EDITNUMBER"
    const val EDIT_PROFILE = "EDITPROFILE"
    const val VIEW_PROFILE = "VIEWPROFILE"
    const val MISSIONS = "MISSIONS"
    const val MISSIONS_RETRY = "MISSIONS_RETRY"
    /**
     * This holds a full link rather than a page name. IMPOIN and ACTIVE_VOUCHERS share host, path,
     * action and pagename and differ only in the tab parameter, so a change to the shared part has
     * to be made in both.
     */
    const val IMPOIN = "https://telco.example/id/personal/myim3/deeplink?action=page&pagename=rewards&tab=3056"
    const val ACTIVE_VOUCHERS = "https://telco.example/id/personal/myim3/deeplink?action=page&pagename=rewards&tab=3058"
    const val MISSIONS_ONBOARDING = "MISSIONSONBOARDING"
    const val IMPOIN_MISSION = "IMPOIN_MISSION"
    const val IMPOIN_JOIN = "IMPOIN_JOIN"
    const val IMPOIN_RETRY = "IMPOIN_RETRY"
    /**
     * The identifier is uppercase but the stored value is mixed case, so an uppercase comparison
     * string would not equal it.
     */
    const val IMPOIN_ZQ = "IMPoinZQ"
    const val HELP_ARTICLES = "HELPARTICLES"
    const val INVITE_FRIEND = "INVITE"
    const val ALLIMPOINREWARD = "ALLIMPOINREWARD"
    const val REWARDS = "REWARDS"
    const val QUOTA_HISTORY = "QUOTAHISTORY"
    const val BILL = "BILL"
    const val BILLING_HISTORY = "BILLINGHISTORY"
    const val BILLING_HISTORY_DETAILS = "BILLINGHISTORYDETAILS"
    const val BILLING_OVER_DUE = "BILLINGOVERDUE"
    const val BUY = "BUY"
    const val CHAT = "CHAT"
    const val FAQ = "FAQ"
    const val HELP = "HELP"
    /**
     * This is another lowercase value among mostly uppercase keys. A case-sensitive match needs
     * exactly this spelling.
     */
    const val HELP_SEARCH = "helpsearch"
    const val TERMS_CONDITIONS = "TERMSCONDITIONS"
    const val LEGAL_POLICIES = "LEGALPOLICIES"
    /**
     * The value is only LANGUAGE, which is shorter than the identifier. Search for the value when
     * tracing where this page is opened.
     */
    const val CHANGE_LANGUAGE = "LANGUAGE"
    const val OUTLET = "OUTLET"
    const val FLASH_SALE_LISTING_PAGE = "FLASHSALE_LISTINGPAGE"
    const val MAIN_SCREEN = "MAINSCREEN"
    const val LOGIN = "LOGIN"
    const val PIN = "PIN"
    const val TELCO_LOGIN = "TELCOLOGIN"
    const val TELCO_NEW_USER = "TELCONEWUSER"
    const val TELCO_ACCOUNT_LINK = "TELCOACCOUNTLINK"
    const val TOKENIZATION_SET_DEFAULT_PAGE = "TOKENIZATION_SET_DEFAULT_PAGE"
    const val SET_DEFAULT_PAGE = "SETDEFAULTPAGE"
    const val TOKENIZATION_RETRY = "TOKENIZATION_RETRY"
    const val PDP_CONSENT = "PDPCONSENT"
    const val SUBMIT_PDP_CONSENT = "SUBMIT_PDP_CONSENT"
    const val REFRESH_NETWORK = "REFRESHNETWORK"
    const val USAGE_BARS = "USAGEBARS"
    const val TRANSFER_BALANCE = "TRANSFERBALANCE"
    const val SEND_PACKAGE = "SENDPACKAGE"
    /**
     * The identifier RELOAD holds RELOADBALANCE, while the string RELOAD belongs to RELOAD_OLD_APP
     * below. These are two separate keys, and swapping them would route links to the other page.
     */
    const val RELOAD = "RELOADBALANCE"
    const val RELOAD_OLD_APP = "RELOAD"
    const val ZQ_DETAILS = "ZQDETAILS"
    const val SOFT_BLOCK = "SOFTBLOCK"
    const val REFRESH_CACHE = "REFRESHCACHE"
    const val PRODUCT_DETAILS = "PRODUCT_DETAILS"
    const val LMS_MAIN_PAGE = "LMSMAINPAGE"
    const val LMS_BROWSE_ALL_REWARDS = "LMSBROWSEALLREWARDS"
    const val LMS_TERMS_CONDITIONS = "LMSTERMSCONDITIONS"
    const val LMS_MY_ACTIVITY = "LMSMYACTIVITY"
    const val LMSMYREWARDS = "LMSMYREWARDS"
    const val MGM_LMS_PAGE = "MGMLMSPAGE"
    const val DEVICE_VOLTE_SETTINGS = "DEVICEVOLTESETTINGS"
    /**
     * A Kotlin identifier cannot begin with a digit, so the name leaves off the leading 4 that the
     * value keeps.
     */
    const val G_PLUS_MAP = "4GPLUSMAP"
    const val ADVPAYMENT = "ADVPAYMENT"
    const val ADVPAYMENTINFO = "ADVPAYMENTINFO"
    const val TRANSACTION_HISTORY_DETAILS = "TRANSACTIONHISTORYDETAILS"
    const val PAYMENT_MANAGE = "PAYMENT_MANAGE"
    const val WIDGET = "WIDGET"
    const val WIDGET_SETTING = "WIDGETSETTING"
    const val TRANSACTION_HISTORY = "TRANSACTIONHISTORY"
    const val BLANK_PAGE = "BLANKPAGE"
    // [pvr_code] and [ROAMING_CAT] are placeholders replaced before the link is used
    const val PACK_DETAILS = "https://telco.example/id/personal/myim3/deeplink?action=carrieroffer&offerid=[pvr_code]"
    /**
     * This extends the PACK_DETAILS query with a roamingcatid parameter. Both [pvr_code] and
     * [ROAMING_CAT] must be substituted, because replacing only one leaves the other bracketed
     * token in the final link.
     */
    const val ROAMING_PACK_DETAILS = "https://telco.example/id/personal/myim3/deeplink?action=carrieroffer&offerid=[pvr_code]&roamingcatid=[ROAMING_CAT]"
    /**
     * The value uses hyphens as separators, unlike the underscore or unseparated style of the
     * other keys.
     */
    const val WELCOME_REWARDS = "MYIM3-REWARDS-SPECIAL-QUOTA"
    const val EMERGENCY_SERVICE_LANDING_PAGE = "EMERGENCY_SERVICE_LANDING_PAGE"
    const val KIOS_OFFERS_LIST = "KIOS_OFFERS_LIST"

    //P2P Agent
    const val P2P_DASHBOARD = "P2PDASHBOARD"
    const val P2P_DOWNLOAD_REPORT = "P2PDOWNLOADREPORT"
    const val P2P_OFFERS = "P2POFFERS"
    const val P2P_RESET_PIN = "P2PRESETPIN"
    const val P2P_REGISTRATION = "P2PREGISTRATION"
    const val P2P_SELL_E_SIM = "P2PSELLESIM"
    const val P2P_TOPUP = "P2PTOPUP"
    const val P2P_SELL_PACKAGE = "P2PSELLPACKAGE"
    const val P2P_SELL_SIM_CARD = "P2PSELLSIMCARD"
    const val P2P_TRACK_ORDER = "P2PTRACKORDER"
    const val P2P_SELL_AIR_TIME = "P2PSELLAIRTIME"

    //KIOS Agent
    const val KIOS_MAIN = "KIOS_MAIN"
    const val KIOS_RETRY = "KIOS_RETRY"
    const val KIOS_REGISTRATION = "KIOS_REGISTRATION"
    /**
     * Although it sits in the KIOS group, this holds a P2P-prefixed value. Any code that picks out
     * KIOS pages by the prefix of the value would not catch it.
     */
    const val KIOSHISTORY = "P2PTRANSACTION"
    /**
     * KIOS_RESETPIN and P2P_RESET_PIN are different strings, so each agent type reaches only its
     * own reset page.
     */
    const val KIOS_RESETPIN = "KIOSRESETPIN"
    const val KIOS = "KIOS"
    /**
     * BILLING_READY and BILL_READY are distinct values, and each link matches only its own
     * spelling.
     */
    const val BILLING_READY = "BILLINGREADY"
    const val BILL_READY = "BILLREADY"

    const val EXCLUSIVE_MYIM3_MORE_PAGE = "EXCLUSIVE_MYIM3_MORE_PAGE"
    /**
     * The value drops the MY part of the identifier and reads VOUCHERS_RETRY.
     */
    const val MY_VOUCHERS_RETRY = "VOUCHERS_RETRY"
    const val PARTNER_CONTENT_MORE = "PARTNER_CONTENT_MORE"
    const val SAHABATAI_ONBOARDING = "SAHABATAI_ONBOARDING"
    /**
     * The value has no STATIC part and reads LIFESTYLE_PARTNER_DETAIL.
     */
    const val STATIC_LIFESTYLE_PARTNER_DETAIL = "LIFESTYLE_PARTNER_DETAIL"
    const val LIFESTYLE_MORE_CATEGORIES = "LIFESTYLE_MORECATEGORIES"
    const val CATEGORY_DETAILS = "CATEGORYDETAILS"
    const val LIFESTYLE_EXPLORE = "LIFESTYLE_EXPLORE"
    /**
     * The value is the bare word CATEGORIES, while the related lifestyle keys carry longer
     * prefixed values.
     */
    const val LIFESTYLE_CATEGORIES = "CATEGORIES"
    const val SEARCH = "SEARCH"
    const val FAVOURITE = "FAVOURITE"
    const val MANAGE_ACCOUNT = "MANAGEACCOUNT"
    const val MANAGEPAYMENTCHANNELS = "MANAGEPAYMENTCHANNELS"
    const val COVERAGE = "COVERAGE"
    const val PAGE_MFS = "MFS"
    const val RENEWAL_PLAN = "RENEWALPLAN"

    //Special quotas
    const val SPECIAL_QUOTA = "SPECIAL_QUOTA"

    //E2E
    const val E2E = "E2E"
    const val E2E_DETAIL = "E2EDETAIL"

    /**
     * The value reads PROMOTIONCONTENT, which differs from the identifier's spelling.
     */
    const val PROMOTION_CONTAIN = "PROMOTIONCONTENT"

    // Channel Details
    const val CHANNELDETAILS = "CHANNELDETAILS"

    /**
     * The value GAMEDETAILPAGE shares no wording with the identifier, so searching by name alone
     * will miss where links use it.
     */
    const val PAGE_LATEST_UPDATE_DETAIL = "GAMEDETAILPAGE"

    //Pack list details
    const val PACKAGES_DETAILS = "PACKAGESDETAILS"

    //For Shorts tab
    const val SHORTS_PLAYER = "SHORTSPLAYER"
    //For hashtag
    const val HASHTAG = "HASHTAG"

    const val TOP_UP_VOUCHER = "TOPUPVOUCHER"

    const val KIOS_SELL_AIR_TIME = "KIOS_SELL_AIR_TIME"
    const val KIOS_SELL_PACKAGE = "KIOS_SELL_PACKAGE"

    const val DOWNLOAD_BILL = "DOWNLOAD_BILL"
    const val SAHABATAI = "SAHABATAI"

    const val MYIM3_TNC = "MYIM3TNC"
    const val KIOS_DOWNLOAD_REPORT = "KIOS_DOWNLOAD_REPORT"
    const val FEATURES = "FEATURES"
    const val PARTNER_DETAILS = "PARTNER_DETAILS"

    const val LEARN_MORE = "LEARN_MORE"
    const val QUICK_LINK = "QUICKLINK"

    //Rewards Hub Page
    const val HUB_SHOPPING = "HUB_SHOPPING"
    const val IN_APP_BROWSER = "INAPPBROWSER"
    const val INBOX_BROWSER = "INBOX_BROWSER"
    //KIOS Agent
    const val KIOSPACKS = "KIOSPACKS"
    const val KIOS_TOPUP = "KIOSTOPUP"
    /**
     * The value has no KIOS prefix and reads TOPUPDETAILS.
     */
    const val KIOS_TOPUPDETAILS = "TOPUPDETAILS"
    const val KIOS_SECURITY_QUESTIONS = "KIOSSECURITYQUESTION"
    const val KIOS_DATA_PACK_DETAIL = "KIOS_DATA_PACK_DETAIL"

    const val KIOS_HISTORY_DETAIL = "KIOS_HISTORY_DETAIL"
    const val KIOS_PIN = "KIOSPIN"
    const val KIOS_PACKAGE_DETAILS = "KIOSPACKAGEDETAILS"
    //KIOS Agent End//

    //Agent
    const val CONTRACT_RENEWAL = "CONTRACTRENEWAL"
    const val FINANCIAL = "FINANCIAL"
    const val TRANS_DETAILS = "TRANSDETAILS"
    const val SIM_INFORMATION = "SIMINFORMATION"
    const val CONNECTCHANNEL = "CONNECTCHANNEL"
    const val LINK_TO_IM3 = "LINKTOIM3"
    const val PVR = "PVR"
    const val CARRIER_CATEGORY = "CARRIERCATEGORY"
    const val PAYMENT_WAITING = "PAYMENT_WAITING"
    const val CONTRACT_RENEWAL_PLAN = "CONTRACTRENEWALPLAN"
    const val EMERGENCY_SERVICE = "EMERGENCYSERVICE"
    const val EMERGENCY_CONFIRMATION = "EMERGENCYCONFIRMATION"
    const val POSTPAID_USAGE = "POSTPAID_USAGE"
    //Agent end

    const val MYIM3_BIMA_CHAT = "MYIM3BIMACHAT"
    const val MYIM3_PHONE_BOOK = "MYIM3PHONEBOOK"
    const val FULL_APP_VERSION = "FULLAPPVERSION"

    const val PLATINUM_VOUCHERS_PROMO = "PLATINUMVOUCHERSPROMO"
    const val PLATINUM_VOUCHER_DETAILS = "PLATINUMVOUCHERDETAIL"
    /**
     * The value ends in REFERRAL, while the identifier ends in REFERRER. PLATINUM_REFERRER_TNC
     * follows the same pattern with a _TNC suffix.
     */
    const val PLATINUM_REFERRER = "PLATINUMREFERRAL"
    const val PLATINUM_REFERRER_TNC = "PLATINUMREFERRAL_TNC"

    const val INDEPAY_TERMS_N_CONDITIONS = "INDEPAY_TERMS_N_CONDITIONS"

    const val VOUCHER_BENEFIT = "VOUCHER_BENEFIT"
    const val CLAIM_VOUCHER_BENEFIT = "CLAIM_VOUCHER_BENEFIT"
    /**
     * This is the only value here that contains a space. An incoming page name must keep that
     * space to be equal to it.
     */
    const val REWARD_DETAILS = "REWARD DETAILS"

    const val NEW_FEATURE_AVAILABLE_PAGE = "NEW_FEATURE_AVAILABLE_PAGE"
    const val VOLTE = "VOLTE"
    const val USER_ACTIVE_PACKS = "USERACTIVEPACKS"
    const val STORE = "STORE"
    const val NEWS_CONTENT_LIST = "NEWSCONTENT"
    const val NEWS_CATEGORIES_LIST = "NEWSCATEGORIESCONTENT"
    const val GAME_LIST = "GAMECONTENT"

    /**
     * The value is PROTECTION_DETAIL, without the anti-spam wording of the identifier.
     */
    const val ANTI_SPAM_PROTECTION = "PROTECTION_DETAIL"
    const val OPEN_FRONT_CAMERA = "OPENFRONTCAMERA"
    const val ANTI_SPAM_OVER_TOP = "ANTISPAMOVERTOP"
    const val CREATE_TICKET = "CREATETICKET"
    const val PODCAST_DETAILS = "PODCASTDETAILS"

    // Anti spam permission
    const val ANTI_SPAM_PERMISSION = "ANTISPAMPERMISSION"
    const val ANTI_SPAM_PROTECTION_ONBOARDING = "ANTISPAM_PROTECTION_ONBOARDING"
    const val EMERGENCY_LOAN_OFFER = "EMERGENCYLOANOFFER"
    const val VIDEO_PLAYER = "VIDEOPLAYER"
    const val EMERGENCY_STATUS = "EMERGENCYSTATUS"

    const val TRACK_ORDER_LIST = "TRACK_ORDER_LIST"
    const val TRACK_ORDER_DETAIL = "TRACK_ORDER_DETAIL"
    /**
     * The identifier and value both read REMAINDER, and a link must use exactly that spelling to
     * match.
     */
    const val PAYMENT_REMAINDER = "PAYMENTREMAINDER"
    const val RADIO_CATEGORY_LISTING = "RADIO_CATEGORY_LISTING"
    const val KLIK_FILM_CONSENT = "KLIKFILMCONSENT"

    const val CONFIRMATION = "CONFIRMATION"

    const val PUK = "PUK"
}
