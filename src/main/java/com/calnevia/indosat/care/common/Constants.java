/*
 * Holds app-wide string keys, numeric type ids, date patterns and a few mutable globals in one
 * class, with more keys grouped into abstract nested classes. Most members are compile-time
 * constants. Several are plain public static fields that any code can reassign, so their values
 * are shared by every reader for as long as the class stays loaded. Two nested classes each keep a
 * JSONObject that stays null until its setter runs. Some names repeat across classes with
 * different values, so the enclosing class name decides which value is used.
 */
package com.calnevia.indosat.care.common;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Only silences unused-member warnings from tools that honour it and changes nothing at run time.
 */
@SuppressWarnings("unused")
public class Constants {

    /**
     * These are non-final and shared, so every reader sees the value last assigned anywhere in the
     * app.
     */
    public static String deeplinkTransId = "";
    public static String deeplinkSource = "";
    public static String deeplinkInitiatedAt = "";
    public static final String DEV_CLIENT_TOKEN = "";
    public static final String PROD_CLIENT_TOKEN = "";
    public static final String KARTUQ_TERMS_DIALOG_AGREE_CLICKED = "KARTUQ_TERMS_DIALOG_AGREE_CLICKED";
    public static final String MYIM3_SWIPE_LEFT = "myim3_swipe_left";
    public static final String FLOAT_ADS_STATUS = "FLOAT_ADS_STATUS";
    public static final String FLOAT_ADS_FIRST_TIME_SETUP_DONE = "FLOAT_ADS_FIRST_TIME_SETUP_DONE";
    public static final String UPDATED_TERMS_CONDITIONS_ALERT_SHOWN = "UPDATED_TERMS_CONDITIONS_ALERT_SHOWN";
    public static final String RESET_MODULE = "reset_module";
    public static final String sort = "sort";
    public static final String click = "click";
    public static final String swipe = "swipe";
    /**
     * One shared, mutable list. Because it holds Integer, remove(int) deletes by index while
     * remove(Integer.valueOf(n)) deletes by value, so position.remove(2) drops the third entry,
     * not the number 2.
     */
    public static ArrayList<Integer> position = new ArrayList<>();
    /**
     * These referral values are all strings, numbers included. event_referral_moduleId "100" has
     * the same digits as the int RESET_MODULE_ID_HUNDRED, but comparing the two needs
     * Integer.parseInt or String.valueOf first.
     */
    public static final String event_referral_screen_name = "Home Page";
    public static final String event_referral_moduleId = "100";
    public static final String event_referral_itemId = "0";
    public static final String event_referral_orderId = "0";
    public static final String event_referral_position = "0";
    public static final int RESET_MODULE_ID = 0;
    public static final int RESET_MODULE_ID_HUNDRED = 100;
    public static final int REQUEST_ID_ADDLOG = 123456;
    /**
     * Non-final and starting at 0, so like selectedItem it is shared state that one assignment
     * changes for every reader.
     */
    public static int REFERENCE_MODULE_ID = 0;
    /**
     * NORMAL and LOW, unlike most of their neighbours, are not final, so an assignment elsewhere
     * changes the value every later comparison uses.
     */
    public static String NORMAL = "normal";
    /**
     * Home module ids as the page module list gives them (its "moduleid"): the card sliders (42 plain,
     * 2 the native display banners, 43 and 44 auto-sliding), the lifestyle list (40), the telco title
     * banners (23, whose data.value lists the telcos), the telco balances (35) and the favourites (52).
     */
    public static final String CARD_SLIDER = "42";
    public static final String CARD_SLIDER_SPLASH = "2";
    public static final String CARD_SLIDER_AUTO = "43";
    public static final String CARD_SLIDER_AUTO_COUNT = "44";
    public static final String VERTICAL_LIST_TEMPLATE = "40";
    public static final String TELCO_TITLE_BANNERS = "23";
    public static final String MODULE_TELCO = "35";
    public static final String FAVOURITE_MODULE = "52";
    public static String LOW = "low";
    public static String APPFLYER_LINK = "appflyer_link";
    /**
     * Two declarations share one line; cvm holds the same text as Payment.TYPE_CVM.
     */
    public static final String cvm = "cvm", esb = "esb";
    public static final String NATIVE_DISPLAY = "nativeDisplay", clevertapdisplayunit = "CleverTapDisplayUnit", deeplink = "deeplink";
    public static final String LMSMAINPAGE_KEY = "lmsmainpage";
    public static final String REWARDS_KEY = "rewards";
    public static final String PARENT = "parent";
    public static final String myim3World = "myim3world";
    /** The privacy page's name when the login page opens it, and the setting of its address (also per language: key + language code). */
    public static final String LOGIN = "login";
    public static final String PRIVACY_POLICY_URL = "PRIVACY_POLICY_URL";
    /**
     * Both start null and stay so until some code assigns them, so readers must handle null.
     */
    public static JSONObject mRewardsObject = null, mLmsImpoinObject = null;
    public static final String PROMOTECONTENT = "promocontent";


    public static final String LMS_POPUP_TEMPLATE = "LMS_POPUP_TEMPLATE";

    public static final String SELECTED_MSISDN = "selectedMSISDN";
    public static String IMSTORE_CUSTOMER_SERVICE = "+6280000000000";

    public static String USERTYPE = "USERTYPE";
    public static int selectedItem = 0;

    public static final String GIFT_TRANSACTION_COUNT = "GIFT_TRANSACTION_COUNT";
    public static String LAST_DEEPLINK_PAGE_NAME = "";
    public static String PREFIX = "62";
    /**
     * This and P2P_WRONG_PIN_WAIT_TIMESTAMP are non-final longs starting at 0; nothing here fixes
     * their unit.
     */
    public static long VERIFICATION_EMAIL_TIMESTAMP = 0;

    public static final String FROM_DATE = "FROM_DATE";
    public static final String TO_DATE = "TO_DATE";

    public static final String CONTRACT_RENEWAL_NEW_PLAN = "CONTRACT_RENEWAL_NEW_PLAN";
    public static final String CONTRACT_RENEWAL_PACKAGE = "CONTRACT_RENEWAL_PACKAGE";

    /**
     * The int type ids in this class are all distinct, together with PROMOTIONAL_BANNER_LAYOUT and
     * UCAN_BANNER, so any of them can sit in one switch. A new id that repeats a value could not
     * be a second case label there.
     */
    public static final int TYPE_BANNERS_FLASH = 2;
    public static final int TYPE_BANNERS_GOING_TO_LIKE = 3;
    public static final int TYPE_BANNERS_PROMOTIONS = 4;
    public static final int TYPE_BANNERS_UPGRADE = 5;
    public static final int TYPE_BANNERS_VIDEO = 6;
    public static final int TYPE_SUBSCRIPTIONS = 7;
    public static final int TYPE_BANNER_NEWS = 8;
    public static final int TYPE_BANNERS_SHOPPING = 9;
    public static final int TYPE_BANNERS_RESTAURENTS = 10;
    public static final int TYPE_BANNERS_RECOMMENDE = 16;
    /**
     * The four slots are consecutive, so slot n is 190 + n, for example NEWS_SLOT_3 = 193.
     */
    public static final int NEWS_SLOT_1 = 191;
    public static final int NEWS_SLOT_2 = 192;
    public static final int NEWS_SLOT_3 = 193;
    public static final int NEWS_SLOT_4 = 194;
    /**
     * Several ints on one declaration. TYPE_FAVOURITES is 52, the number FAVOURITE_MODULE holds as
     * a string, and the other five fill 995 to 999.
     */
    public static final int TYPE_FAVOURITES = 52, TYPE_IMPOIN_SEARCH_MODULE_BOTTOM = 995, TYPE_BUY_CONTENT_MODULES = 996, TYPE_BUY_SEARCH_MODULE_TOP_CONTENTS = 997, TYPE_BUY_SEARCH_MODULE_TOP = 998,
            TYPE_BUY_SEARCH_MODULE_BOTTOM = 999;

    public static final String P2P_TOUR_STEP = "P2P_TOUR_STEP";
    public static final int PROMOTIONAL_BANNER_LAYOUT = 1001;

    /**
     * TYPE_ADS_1 to TYPE_ADS_3 are 42, 43 and 44, the numbers CARD_SLIDER, CARD_SLIDER_AUTO and
     * CARD_SLIDER_AUTO_COUNT hold as strings. Likewise TYPE_TELCO (35), TYPE_LIFESTYLE (40) and
     * TYPE_RSS_ECOMMERCE (23) share digits with MODULE_TELCO, VERTICAL_LIST_TEMPLATE and
     * TELCO_TITLE_BANNERS.
     */
    public static final int TYPE_ADS_1 = 42;
    public static final int TYPE_ADS_2 = 43;
    public static final int TYPE_ADS_3 = 44;
    public static final int TYPE_HOT_PROMO = 45;
    public static final int TYPE_HOT_PROMO_CPP = 58;
    public static final int TYPE_POPULAR_PACKAGES = 14;
    public static final int TYPE_FLASH_SENSASI = 46;
    public static final int TYPE_LOW_PKGCG_1 = 53;
    public static final int TYPE_LOW_PKGCG_2 = 54;
    public static final int TYPE_LOW_PKGCG_3 = 55;
    public static final int TYPE_IMSTORE = 56;
    public static final int TYPE_IMPOIN_REWARDS_FOR_YOU = 48;
    public static final int TYPE_POPULAR_SEARCH = 49;
    public static final int TYPE_SUPER_HEMAT = 51;
    public static final int TYPE_STORE_LOCATOR = 50;
    public static final int TYPE_TELCO = 35;
    public static final int TYPE_MGM = 36;
    public static final int TYPE_PACKAGE_ONLY_FOR_YOU = 15;
    public static final int TYPE_APPBOX = 31;
    public static final int TYPE_QUICKLINKS = 32;
    public static final int TYPE_CASHBACK = 33;
    public static final int TYPE_PROMOTIONS_V5 = 34;
    public static final int TYPE_RSS_ECOMMERCE = 23;
    public static final int TYPE_RSS_VIDEOS_PARTNER = 28;
    public static final int TYPE_RSS_ECOMMERCE_PARTNER = 29;
    public static final int TYPE_REWARDS_FOR_YOU = 18;
    public static final int TYPE_REDEEM_POINTS = 20;
    public static final int TYPE_RSS_NEWS = 21;
    public static final int TYPE_RSS_VIDEOS = 22;
    public static final int TYPE_GAMES_CLUB = 41;
    public static final int TYPE_LIFESTYLE = 40;
    public static final int TYPE_SELL_PULSA = 90;
    public static final int TYPE_SELL_INTERNET = 91;

    public static final int TYPE_SEARCH_RESULT = 19;

    public static final int TYPE_LMS_REWARDS_TELCO_NONTELCO = 92;
    public static final int TYPE_QUOTE_OF_DAY = 59;
    public static final int TYPE_TIPS_OF_DAY = 60;
    public static long P2P_WRONG_PIN_WAIT_TIMESTAMP = 0;

    /**
     * Most of these keys equal their own names. spTravelKios through spTravelRewardsTab hold short
     * lowercase words instead, and matching on them is case-sensitive.
     */
    public static final String isMyIM3Enable = "isMyIM3Enable";
    public static final String isSpTravel = "isSpTravel";
    public static final String spTravelOnRestricted = "spTravelOnRestricted";
    public static final String spTravelKios = "kios";
    public static final String spTravelRenvaro = "renvaro";
    public static final String spTravelImpoin = "impoin";
    public static final String spTravelBuyContent = "buy_content";
    public static final String spTravelUcan = "ucan";
    public static final String spTravelRewardsTab = "rewards_tab";
    public static final String showRENVARO = "showRENVARO";
    /**
     * The ACTION_ ints lie between 101 and 111, clear of every type id above, so both sets can be
     * told apart in one switch.
     */
    public static final int ACTION_DATA = 101;
    public static final int ACTION_VOICE = 102;
    public static final int ACTION_SMS = 103;
    public static final int ACTION_CONTENT = 104;
    public static final int ACTION_BILLING = 105;
    public static final int ACTION_TRANSACTION = 107;
    public static final int ACTION_ACTIVITY = 108;
    public static final int ACTION_MYAGENT_TOPUP = 109;
    public static final int ACTION_MYAGENT_TRANSACTION = 110;
    public static final int ACTION_MYAGENT_EARNING = 111;
    /**
     * Written in Java date-pattern letters: yyyy is the year, MM the two-digit month, MMM and MMMM
     * the short and full month name in the formatter's locale, and HH the 0 to 23 hour. For
     * four-digit years DATE_FORMAT_1 gives eight digits and DATE_FORMAT_7 fourteen, and both sort
     * as text in time order.
     */
    public static final String DATE_FORMAT_1 = "yyyyMMdd";
    public static final String DATE_FORMAT_2 = "dd-MMM-yyyy";
    public static final String DATE_FORMAT_3 = "dd/MM/yyyy";
    public static final String DATE_FORMAT_4 = "MM-yyyy";
    public static final String DATE_FORMAT_5 = "dd-MM-yyyy";
    public static final String DATE_FORMAT_6 = "dd MMM yyyy";
    public static final String DATE_FORMAT_7 = "yyyyMMddHHmmss";
    public static final String DATE_FORMAT_8 = "dd MMM yyyy, HH:mm";
    public static final String DATE_FORMAT_9 = "yyyy/MM/dd HH:mm:ss";
    public static final String DATE_FORMAT_10 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMAT_11 = "yyyy-MM-dd HH:mm:ss.SSS";
    public static final String DATE_FORMAT_12 = "dd-MMM-yyyy HH:mm:ss";
    /**
     * Formats only the full month name, so the output depends on the locale.
     */
    public static final String DATE_FORMAT_13 = "MMMM";
    public static final String DATE_FORMAT_14 = "dd-MMM-yy";
    public static final String DATE_FORMAT_15 = "dd MMMM yyyy";
    /**
     * Both 16 and 17 end in Z, which formats the zone offset as a sign and four digits, such as
     * +0700. In 17 the quoted 'T' is a literal letter between the date and the time.
     */
    public static final String DATE_FORMAT_16 = "EEE, dd MMM yyyy HH:mm:ss Z";
    public static final String DATE_FORMAT_17 = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
    public static final String DATE_FORMAT_18 = "MMM dd, yyyy";
    ;
    public static final String DATE_FORMAT_19 = "dd MMMM yyyy \u2022 HH:mm";
    public static final String DATE_FORMAT_20 = "MMM dd yyyy";
    ;
    /**
     * yy keeps only the last two digits of the year, as in DATE_FORMAT_14, so the century is
     * dropped.
     */
    public static final String DATE_FORMAT_21 = "dd/MM/yy";
    public static final String DATE_FORMAT_22 = "dd MMMM \u2022 ";
    public static final String TIME_FORMAT_1 = "HH:mm";

    /**
     * These payment states are the digit strings "0" to "5". Payment.ACTION_UNSUCCESSFUL has the
     * same name but holds different text, so the class prefix decides which is meant.
     */
    public static final String ACTION_INPROGRESS = "0";
    public static final String ACTION_FAILURE = "1";
    public static final String ACTION_PAID = "2";
    public static final String ACTION_UNSUCCESSFUL = "3";
    public static final String ACTION_UNPAID = "4";
    public static final String ACTION_OVERDUE = "5";
    public static final String DANA_DEEPLINK = "https://link.dana.id";
    public static final int UCAN_BANNER = 1993;
    public static final String UCAN_INFO = "ucan_info";
    public static final String UCAN_TEMP_BANNER = "ucan_temp_banner";


    /**
     * Holds constants only. Being abstract stops direct instantiation with new, though it can
     * still be subclassed. Its ACTION_ values are words, unlike the digit strings of the outer
     * ACTION_ constants.
     */
    public abstract static class Payment {
        public static final String BILLING = "billpay";
        public static final String PACKAGE = "package";
        public static final String TOPUP = "reload";
        public static final String IMSTORE = "imstore";
        public static final String CONTENT = "content";

        public static final String TYPE_CARD = "card";
        /**
         * Matching on these is case-sensitive. TYPE_VOUCHER and TYPE_BALANCE start with a capital
         * while the other TYPE_ values are lowercase, and TYPE_MOBO_BALANCE contains a space.
         */
        public static final String TYPE_VOUCHER = "Voucher";
        public static final String TYPE_VIRTUAL_ACCOUNT = "banking";
        public static final String TYPE_BALANCE = "Balance";
        public static final String TYPE_E_WALLET = "ewallet";
        public static final String TYPE_CVM = "cvm";
        public static final String TYPE_MOBO_BALANCE = "MOBO Balance";
        public static final String ACTION_COMPLETED = "PAYMENT COMPLETED";
        public static final String ACTION_PENDING = "PAYMENT PENDING";
        public static final String ACTION_UNSUCCESSFUL = "PAYMENT UNSUCCESSFUL";
        public static final String ACTION_WAITING = "PAYMENT WAITING";
        /**
         * Here EMERGENCY_LOAN has a space while TERMSPAGE.EMERGENCY_LOAN has an underscore, so the
         * two never compare equal. ADVPAYMENT is the same text in both classes.
         */
        public static final String EMERGENCY_LOAN = "EMERGENCY LOAN";
        public static final String MOBO_TOPUP = "MOBO TOPUP";
        public static final String MOBO_SELL_PACKAGE = "MOBO SELL PACKAGE";
        public static final String MOBO_SELL_AIRTIME = "MOBO SELL AIRTIME";
        public static final String PENDING = "PENDING";


        public static final String ADVPAYMENT = "ADVPAYMENT";

        /**
         * CONTRACT_RENEWAL_STOP_POSTPAID is upper case and the other three are lower case, which
         * matters for equals but not for equalsIgnoreCase.
         */
        public static final String CONTRACT_RENEWAL_RENEW = "contract_renew";
        public static final String CONTRACT_RENEWAL_ADVPAYMENT = "adv_renew";
        public static final String CONTRACT_RENEWAL_STOP_POSTPAID = "STOP_RENEWAL";
        public static final String CONTRACT_RENEWAL_MONTHLY = "contract_monthly";
    }

    /**
     * Each value equals its name except CONTRACT_RENEWAL ("CRTERMS") and P2P_MYAGENT ("P2PTerms").
     */
    public abstract static class TERMSPAGE {
        public static final String EMERGENCY_LOAN = "EMERGENCY_LOAN";
        public static final String ADVPAYMENT = "ADVPAYMENT";
        public static final String CONTRACT_RENEWAL = "CRTERMS";
        public static final String MYIM3TC = "MYIM3TC";
        public static final String P2P_MYAGENT = "P2PTerms";
    }


    public abstract static class LMS {
        public static final String LOAYLTYID = "loyaltyid";
        public static final String TIER = "tierlevel";
        public static final String IS_LMS_ENROLLED = "lmsenrolled";
        public static final String IS_WHITELISTED = "whitelisted";
        public static final String POINTS_TO_NEXT_TIER = "pointstonexttierlevel";
        public static final String REDEEMABLE_POINTS = "redeemablepoints";
        public static final String CHECK_LMS = "check lms enrollment";
        public static final String GOT_LMS_POINT_RESPONSE = "got lms point response";
        public static final String LMS_ENROLL_RETRYTIMES = "LMS_ENROLL_RETRYTIMES";
        public static final String LMS_ENROLL_TIMEOUT = "LMS_ENROLL_TIMEOUT";
        public static final String POPUP_INAPP_LMS = "loyalty";
    }

    public abstract static class VERSIONCONTROL {
        public static final String VERSION_HOME = "home_v5";
        public static final String VERSION_BUY = "buy_v5";
        public static final String VERSION_SEARCH = "search_v5";
        public static final String VERSION_ACCOUNT = "account_v5";
        public static final String VERSION_LOYALTY = "loyalty_v5";
        public static final String VERSION_REWARDS = "rewards_v5";
        public static final String VERSION_TOP_BANNER = "topbanner";
        public static final String VERSION_MINIDASHBOARD = "mini_dashboard";
        public static final String VERSION_TOOLTIP = "tooltip";
        public static final String VERSION_FAVORITES = "favorites_v5";
    }

    /**
     * Each cache key is upper case and each server key lower case, so the two halves of a pair
     * never share text. The splash entry has two cache keys against one SPLASH_SERVER_KEY.
     */
    public abstract static class UPDATEDDATES {
        public static final String STRINGS_CACHE_KEY = "STRINGS_UPDATED_DATE";
        public static final String STRINGS_SERVER_KEY = "strings_updateddate";
        public static final String PAYMENTS_CACHE_KEY = "PAYMENTS_UPDATED_DATE";
        public static final String PAYMENTS_SERVER_KEY = "payments_updateddate";
        public static final String SPLASH_CACHE_KEY_ID = "SPLASH_IMAGE_UPDATED_DATE_ID";
        public static final String SPLASH_CACHE_KEY_EN = "SPLASH_IMAGE_UPDATED_DATE_EN";

        public static final String SPLASH_SERVER_KEY = "splash_updateddate";

        public static final String SETTINGS_CACHE_KEY = "SETTINGS_UPDATED_DATE";
        public static final String SETTINGS_SERVER_KEY = "settings_updateddate";
    }


    /**
     * The field is public, so it can be read or replaced without the getter and setter. It is null
     * until assigned, and the setter stores the reference it is given.
     */
    public abstract static class E2ETermsObj {
        public static JSONObject e2eTermsObj = null;

        public static JSONObject getE2ETermsObj() {
            return e2eTermsObj;
        }

        public static void setE2ETermsObj(JSONObject E2ETermsObj) {
            e2eTermsObj = E2ETermsObj;
        }
    }

    /**
     * Follows the same pattern as E2ETermsObj: one public static JSONObject, null until set and
     * shared by every caller.
     */
    public abstract static class StopPostpaidTemplateObj {
        public static JSONObject stopPostpaidTemplateObj = null;

        public static JSONObject getStopPostpaidTemplateObj() {
            return stopPostpaidTemplateObj;
        }

        public static void setStopPostpaidTemplateObj(JSONObject StopPostpaidTemplateObj) {
            stopPostpaidTemplateObj = StopPostpaidTemplateObj;
        }
    }
}
