/*
 * Holds the numeric template ids that identify UI modules as compile-time constants; the object
 * has no state or behaviour of its own. Every member is an Int except ENTERTAINMENT_BUY, which is
 * a String. Ids are not unique across names: 1011 and 1044 each appear under two names, so code
 * that maps an id back to a name cannot tell those pairs apart. Each member is a const val, so its
 * value is inlined at every use site, and a changed value reaches callers only once they are
 * recompiled.
 */
package com.selvifen

/**
 * Template ids used to identify the UI modules.
 */
object ModulesConstants {

    /**
     * Values are not sorted, and most fall in the 1000s or 3000s, so a new id must be checked
     * against the whole object, not just its neighbours, to avoid reusing a number.
     */
    const val BEST_DEVICE_BUNDLES_OFFERS = 1039
    /**
     * Shares 1011 with NEED_ATTE further down, so both names resolve to the same id.
     */
    const val ANYA_NYA = 1011
    const val BENEFIT_TEMPLATE_LOGIN = 101
    const val QUICK_LINKS = 1007
    const val TOP_BANNERS = 1006
    const val WN0 = 1003
    const val BUY_DASHBOARD = 1017
    const val WNO_KIOS = 1016
    const val BUY_DASHBOARD_KIOS = 1023
    const val IMPOIN_OFFERS_REDEEM = 1038
    const val KIOS_WIDGET = 1026
    const val BUY_DASHBOARD_IMPOIN = 1021
    const val HOME_IMPOIN_REWARDS = 1027
    const val BUY_DASHBOARD_BAL = 1020
    /**
     * The LS_DASHBOARD ids are not consecutive: 3286, 3287 and 3288, then 3305 for the impoin
     * variant.
     */
    const val LS_DASHBOARD_BALANCE = 3286
    const val LS_DASHBOARD_KIOS = 3287
    const val LS_DASHBOARD_IMPOIN = 3305
    const val LS_DASHBOARD = 3288
    const val LS_DASHBOARD_MISSIONS = 1051
    /**
     * Holds 1044, the same value as LS_MISSION_RANK_GOLD_1044 two lines below, so either name
     * matches that template id.
     */
    const val LS_RANK_MISSION = 1044
    const val LS_MISSION_RANK_1054 = 1054
    const val LS_MISSION_RANK_GOLD_1044 = 1044
    /**
     * At 11111 this is five digits, outside the ranges of the ids around it.
     */
    const val ACC_TECL_MISSION = 11111
    const val ACT_MENU = 1010
    const val LS_Shopping = 3506
    const val LS_Shopping_Selected_Products = 3519

    const val HOME_IM_STORE_VAS = 3247
    const val HOME_MYIM3_IMSTORE = 3303
    const val HOME_MYIM3_VASPACKAGES = 3304
    const val OLA_BANNER = 3307
    const val OLA_READY_FOR_YOU = 3308
    const val ANYA_POSTPAID = 3309
    const val ANYA_MAIN = 3310
    const val LIMITED_OFFER_FRAME = 3273
    const val SEARCH_PRODUCT = 3319
    const val SEARCH_CONTENT = 3320
    const val SEARCH_REWARD = 3321
    const val SEARCH_ALL = 3325
    const val LS_LIVE_TV_PARTNERS = 3327
    const val LS_NEWS_TRENDING = 3328
    const val LS_NEWS_EDITORS_CHOICE = 3329
    const val LS_TRIVIA_QUIZ = 3471
    const val TRIVIA_QUIZ = 3243
    const val TRIVIA_TIME_QUOTA = 1036
    const val LS_LIVE_TV_CHANNELS = 3331
    const val MFS_SPECIAL_FOR_YOU = 3343
    const val QUICK_LINKS_NEW = 3563
    const val AVAILABLE_5G = 3604
    const val META_NATIVE_ADS = 3583
    const val NO_NETWORK_DETECTION = 3610
    const val MAXIMIZE_OUR_NETWORK_TEMPLATE = 3605
    const val PREFERRED_NETWORK_SETTINGS = 3608
    const val TOP_BANNERS_STATIC = 3580
    const val ACTION_BUTTON_TEMPLATE = 3554

    const val LS_Shopping_Voucher_code = 3499
    const val LS_Shopping_TopProducts = 3500
    const val LS_Shopping_Promo_of_the_day = 3501
    const val LS_Shopping_Recommendations = 3502

    const val HOME_MFS = 1028
    const val HOME_MFS_LS = 3407
    const val LS_MFS = 1048
    const val VIEW_ALL_QUICK_LINKS = 1112
    const val HOME_SFY_HOT_PROMO_SUPER_HEMAT = 1034
    /**
     * 103400 equals HOME_SFY_HOT_PROMO_SUPER_HEMAT (1034) times 100, so it cannot collide with any
     * four-digit id.
     */
    const val HOME_SFY_HOT_PROMO_SUPER_HEMAT_ZQ = 103400

    /**
     * 1038000 equals IMPOIN_OFFERS_REDEEM (1038) times 1000.
     */
    const val REDEEM_VOUCHER_ZQ = 1038000

    const val PULSA_OTHER_THINGS_POSTPAID = 3542
    const val PULSA_OTHER_THINGS_POSTPAID_IMSTORE = 3551
    const val PULSA_OTHER_THINGS_POSTPAID_VASPACKAGES = 3552
    const val QUICK_LINKS_V1 = 3553

    /**
     * The tab ids run consecutively from 3055 to 3059, ending with TAB_MGM.
     */
    const val TAB_ALL = 3055 //All categorie MFSHome
    const val TAB_IMPOIN = 3056 //impoin categories MFSHome
    const val TAB_FREE = 3057 //free categories MFSHome
    const val TAB_ACTIVE = 3058 //active categories MFSHome
    const val TAB_MGM = 3059
    /**
     * Unlike every other member this is a String, "3", so comparing it with an Int id needs an
     * explicit conversion, because Kotlin does not treat "3" and 3 as equal.
     */
    const val ENTERTAINMENT_BUY = "3"
    /**
     * ZQ New Homepage Design
     */

    const val FAVOURITE_PACKAGE_ZQ = 3396
    const val FEATURED_PACKAGE_ZQ = 3432
    const val PER_YOUR_OWN = 3431


    const val BROWSE_BY_CAT_PODCAST = 3258
    const val WEEKLY_TOP_PODCAST = 3260
    const val LS_MW_Start_your_journey = 3261 //mobile_Welcome
    const val LS_MW_Latest_Update = 3262
    const val LS_MW_Latest_Update_MORE = 3404
    const val LS_MW_What_TO_DO = 3263
    const val LS_MW_System_Requirement = 3264
    const val LS_MW_CONTINUE_JOURNEY = 3395
    const val LS_MY_TV_EXCLUSIVE_MYIM3 = 3257
    /**
     * The _USER variants use 9003 and 9004, alongside their counterparts 3257 and 3256.
     */
    const val LS_MY_TV_EXCLUSIVE_MYIM3_USER = 9003
    const val LS_MY_TV_MOVIE_LIST = 3256
    const val LS_MY_TV_MOVIE_LIST_USER = 9004
    const val LS_MOVIES_MOVIE_MANIA = 3408
    const val NEWS = 1049
    const val NEWS_3409 = 3409
    const val LS_myIM3_World_Dashboard = 3380//myim3 world
    const val PODCAST_FOR_YOU = 3381
    const val DYNAMIC_CATEGORY = 3363
    const val FEATURE_EPISODE_PODCAST = 3360
    const val GAMES_CATEGORIES = 3336
    const val PARTNER_CATEGORIES = 9002
    const val GAMES_CLUB_PACKAGES = 3357
    const val PARTNER_PODCAST = 3338
    /**
     * PARTNER_PODCAST_2 and PARTNER_PODCAST_3 are 9001 and 9005; 9002 to 9004 are taken by
     * PARTNER_CATEGORIES and the two MY_TV user ids, and 9000 by LS_BANNERS_2.
     */
    const val PARTNER_PODCAST_2 = 9001
    const val PARTNER_PODCAST_3 = 9005

    const val LS_GC_LeaderBoard = 3337
    const val WNO_DASHBOARD = 3299

    const val LS_IMSTORE = 3368
    const val VIEW_ALL_NEW_QUICK_LINKS_POSTPAID = 3555
    const val VIEW_ALL_NEW_QUICK_LINKS = 3561

    const val LS_MAIN_MOVIES = 1047
    const val LS_ADS = 1046
    const val LS_movies_KlikFilm_SpecialContent = 3492

    const val NEW_USER_CONTEXTUAL_FREE_VOUCHERS = 3442
    const val NEW_USER_CONTEXTUAL_LIFESTYLE = 3443

    const val QUICK_LINKS_2 = 3342 //quick links 9@pkgs
    const val QUICK_LINKS_2_MFS = 3564 //quick links MFS 9@pkgs
    const val TABS_VOUCHERS_N_PROMOTIONS = 3346 //lable Vouchers & promotions
    const val DIGITAL_HUB_MENU = 3530 //digital hub pulsa
    const val RADIO = 3529
    const val LS_BANNERS_2 = 9000
    /**
     * 550 is one of only two three-digit ids here; the other is BENEFIT_TEMPLATE_LOGIN (101).
     */
    const val DIGITAL_HUB_SUB_MENU = 550
    const val AUDIO_SERIES = 3535
    const val COMIC_ALL_EPISODE = 3531
    const val LS_GAMES = 1045
    const val FLASH_SALE = 3525
    const val LS_CATEGORIES = 1040
    const val LS_BANNERS = 3240
    const val LS_PODCAST = 1043
    const val MFS_TITLE_SEARCH = 3341
    const val ACC_REWARDS = 1009
    const val ACC_REWARDS_IMPOIN = 1012
    const val ACC_REWARDS_MISSIONS = 1013
    const val ACC_REWARDS_VOUCHERS = 1014
    const val LS_MW_Play_MiniGames = 3352
    const val TEXT_TEMPLATE = 3371
    const val CONNECT_WITH_US = 1110
    /**
     * Same value as ANYA_NYA (1011).
     */
    const val NEED_ATTE = 1011
    /**
     * HC_ARTICLE_LIST and HC_ARTICLE_DETAIL use 9050 and 9051, while the other HC_ ids use 1057 to
     * 1059.
     */
    const val HC_ARTICLE_LIST = 9050
    const val HC_ARTICLE_DETAIL = 9051
    const val HC_CHOOSE_CATEGORY = 1058
    const val HC_POPULAR_CATEGORY = 1057
    const val HC_NEED_HELP = 1059
    const val LOGIN_LEARN_MORE = 2003
    const val PP_HOME_BEST_DEAL_UPG = 1108
    const val LS_ALL_SHORTS_COVER = 3473
    const val DNT_HAVE_IM3_NO_YET = 1107
    const val DNT_HAVE_IM3_SIM_YET = 1053
    const val LS_AGNOSTIC_DASHBOARD = 3440
    const val WELCOME_OFFER = 3317
    const val JOIN_IMPOIN = 1066
    const val ADS_LIMITED_OFFER = 3238
    const val LS_ACTIVE_VOUCHERS = 3345
    const val LS_LIVE_TV_SHORTS = 3475
    const val TYPE_OF_POINT = 1067
    const val LS_ADVERTISMENT = 3428
    const val IMPOIN_FLASH_REDEEM = 1068
    const val OTHER_QUICK_LINKS = 3430
    const val OTHER_QUICK_LINKS_MFS = 3562
    const val GO_TO_MISSION = 1069
    const val AUDIO_SERIES_TRENDING = 3559
    const val AUDIO_SERIES_FOR_COURAGE = 3560
    const val IMAKS_WIDGET = 1025
    const val OTHER_QUICK_ASSISTANTS = 1061
    const val SUBSCRIPTION_RECOMMENDATION = 1056
    const val LIFESTYLE_SUBSCRIPTION = 3417
    /**
     * HPE_ ids fall between 3274 and 3283, out of name order: HPE_GAMES is lowest at 3274,
     * HPE_NEWS and HPE_VIDEOS are highest at 3282 and 3283, and 3280 and 3281 are not assigned in
     * this object.
     */
    const val HPE_SUBSCRIPTIONS = 3278
    const val HPE_NEWS = 3282
    const val HPE_VIDEOS = 3283
    const val HPE_PACKAGE = 3275
    const val HPE_GAMES = 3274
    const val HPE_VOUCHER = 3276
    const val HPE_PODCAST = 3277
    const val HPE_REWARDS = 3279
    const val BROWSE_PRODUCT_FAMILIES = 1104

    const val WELCOME_TO_PLATINUM = 3544
    const val WELCOME_TO_PLATINUM_DASHBOARD = 3545
    const val WELCOME_TO_PLATINUM_REWARDS = 3546
    const val TOKENIZATION_DASHBOARD = 3510
    const val TOKENIZATION = 3513
    const val TOKENIZATION_CHANNEL_DETAIL = 3520
    const val TOP_UP_GAME = 3550
    const val CUSTOMER_SUPPORT = 3541
    const val COMIC_TOP_BANNER = 3548
    const val PLATINUM_REFERRAL_DASHBOARD = 3572
    const val PLATINUM_REFERRAL_HOWTO = 3573
    const val PLATINUM_REFERRAL_BANNER = 3574
    /**
     * KIOS_GUEST (3272) stands apart from the other KIOS ids, which run from 3567 to 3571 with
     * 3569 unused, and then KIOS_ALERT at 3575.
     */
    const val KIOS_GUEST = 3272
    const val KIOS_OPTIONS = 3568
    const val KIOS_DASHBOARD = 3567
    const val KIOS_HELP = 3570
    const val KIOS_START_SELLING = 3571
    const val KIOS_ALERT = 3575

    const val LS_NEWS_CAT = 3347
    const val ANTI_PROTECTION_POM = 3588
    const val ANTI_PROTECTION_PACKAGE = 3589
    const val ANTI_PROTECTION_FAQ = 3590
    const val ANTI_PROTECTION_TICKET = 3591
    const val ANTI_PROTECTION_PLUS = 3592
    const val ANTI_PROTECTION_PLUS_UNLOCK = 3593
    const val ANTI_PROTECTION_ACTIVE = 3594

    const val ANTI_PROTECTION_VOLTE_ACTIVATE = 3641

    const val FLOATING_ICON = 3618
    const val ANTI_PROTECTION_BANNER = 3602
    /**
     * 36602 and 36603 have five digits, unlike the four-digit ANTI_PROTECTION ids, so they cannot
     * clash with any of them.
     */
    const val ANTI_PROTECTION_BANNER_DIALOG = 36602
    const val ANTI_PROTECTION_SUMMARY_BANNER_DIALOG = 36603
    const val ANTI_PROTECTION_ATTENTION = 3619
    const val ANTI_PROTECTION_ATTENTION_BANNER = 3620
    const val ANTI_PROTECTION_RECENT_CALL = 3623
    const val ANTI_PROTECTION_WEEKLY_SUMMARY = 3622
    const val ANTI_PROTECTION_OTHER_MENU = 3621
    const val ANTI_PROTECTION_POWERED_BY = 3613

    /**
     * The ANTISPAM_VOLTE ids run consecutively from 3624 to 3628, right after the ANTI_PROTECTION
     * ids that end at 3623; ANTI_PROTECTION_VOLTE_ACTIVATE sits apart at 3641.
     */
    const val ANTISPAM_VOLTE_NOT_READY = 3624
    const val ANTISPAM_VOLTE_READY = 3625
    const val ANTISPAM_VOLTE_OPTIONS = 3626
    const val ANTISPAM_VOLTE_HELP = 3627
    const val ANTISPAM_VOLTE_FOOTER = 3628

    const val ROAMING_HYGIENE = 3578

    /**
     * The eight WELCOME_REWARD ids run consecutively from 3643 to 3650.
     */
    const val WELCOME_REWARD_NON_JOINED = 3643
    const val WELCOME_REWARD_JOINED = 3644
    const val WELCOME_REWARD_NON_JOINED_LP = 3645
    const val WELCOME_REWARD_JOINED_LP = 3646
    const val WELCOME_REWARD_PACKAGES_LP = 3647
    const val WELCOME_REWARD_PROMO_LP = 3648
    const val WELCOME_REWARD_fAQ_LP = 3649
    const val WELCOME_REWARD_TNC_LP = 3650

    /**
     * RUKUN_WARGA_DIGITAL_2 is 3469, one below this id, so the numbering runs opposite to the name
     * suffix.
     */
    const val RUKUN_WARGA_DIGITAL = 3470//Rukun Warga template_3470
    const val RUKUN_WARGA_DIGITAL_2 = 3469

}
