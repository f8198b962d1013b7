package com.selvifen.uitemplates;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int showAllArrowIcon = 2130970080;
  }

  public static final class color {
    private color() {}

    public static int biller_game_blue = 2131099692;

    public static int black1 = 2131099699;

    public static int black10 = 2131099700;

    public static int black11 = 2131099701;

    public static int black13 = 2131099703;

    public static int black2 = 2131099713;

    public static int black20 = 2131099714;

    public static int black5 = 2131099724;

    public static int black50 = 2131099725;

    public static int black60 = 2131099727;

    public static int blackE0E0E0 = 2131099739;

    public static int black_1A = 2131099742;

    public static int black_3 = 2131099744;

    public static int black_7 = 2131099750;

    public static int black_80 = 2131099752;

    public static int black_overlay = 2131099757;

    public static int black_template = 2131099759;

    public static int blackshade1 = 2131099761;

    public static int blue = 2131099762;

    public static int blue4 = 2131099767;

    public static int blue_22 = 2131099772;

    public static int blue_23 = 2131099773;

    public static int c2c2c2 = 2131099797;

    public static int card_grey = 2131099802;

    public static int champion_C95262 = 2131099807;

    public static int close_icon = 2131099812;

    public static int crystal_blue = 2131099848;

    public static int e2e_af4 = 2131099908;

    public static int e2e_bf4 = 2131099909;

    public static int expert_1969A4 = 2131099923;

    public static int f9f5ff_2d2d2d = 2131099926;

    public static int f9f9_5050 = 2131099927;

    public static int filter_tabs_color_black5 = 2131099934;

    public static int free_start_grident = 2131099938;

    public static int gray = 2131099990;

    public static int gray12 = 2131099993;

    public static int gray7 = 2131100011;

    public static int gray9 = 2131100016;

    public static int gray_23 = 2131100022;

    public static int gray_5050 = 2131100024;

    public static int gray_8989 = 2131100029;

    public static int gray_898989 = 2131100030;

    public static int gray_CCCCCC = 2131100033;

    public static int green = 2131100042;

    public static int grey_myim3 = 2131100082;

    public static int grid_red = 2131100085;

    public static int lemon_yellow = 2131100103;

    public static int lifestyle_gradient1 = 2131100105;

    public static int lifestyle_gradient2 = 2131100106;

    public static int lifestyle_gradient3 = 2131100107;

    public static int lifestyle_gradient4 = 2131100108;

    public static int light_blue_600 = 2131100112;

    public static int light_blue_900 = 2131100113;

    public static int light_blue_A200 = 2131100114;

    public static int light_blue_A400 = 2131100115;

    public static int light_green = 2131100116;

    public static int light_grey = 2131100118;

    public static int light_pink = 2131100121;

    public static int lightf9f9f9_414141 = 2131100128;

    public static int magenta = 2131100567;

    public static int newbie_43CDDB = 2131100796;

    public static int orange = 2131100805;

    public static int orange1 = 2131100806;

    public static int orange_gradient = 2131100810;

    public static int pigment_red = 2131100819;

    public static int ping_gradient = 2131100820;

    public static int pulsa_end = 2131100842;

    public static int pulsa_pinkstart = 2131100843;

    public static int red = 2131100855;

    public static int red1 = 2131100856;

    public static int red10 = 2131100857;

    public static int red_FDE8E9 = 2131100868;

    public static int selector_text_solid_button = 2131100888;

    public static int selector_text_solid_button_white = 2131100893;

    public static int shimmer_placeholder = 2131100897;

    public static int text_black = 2131100929;

    public static int text_color = 2131100930;

    public static int thick_black = 2131100934;

    public static int thick_orange = 2131100939;

    public static int touch = 2131100945;

    public static int view_grey = 2131100953;

    public static int white = 2131100957;

    public static int white4 = 2131100962;

    public static int white_20_opacity = 2131100966;

    public static int white_af4 = 2131100970;

    public static int white_bf4 = 2131100971;

    public static int white_black = 2131100972;

    public static int white_f2 = 2131100975;

    public static int white_f6 = 2131100976;

    public static int white_five = 2131100977;

    public static int yellow1 = 2131100980;

    public static int yellow8 = 2131100989;

    public static int yellow9 = 2131100990;
  }

  public static final class drawable {
    private drawable() {}

    public static int anti_protection_card_bottom_gradient = 2131230988;

    public static int app_image = 2131230991;

    public static int arrow_right = 2131230993;

    public static int bg_bottom_corner_16_gray_solid_stroke = 2131231034;

    public static int bg_bottom_corner_16_round = 2131231035;

    public static int bg_bottom_corner_16_round_gray_stroke = 2131231036;

    public static int bg_bottom_corner_rounded_red = 2131231037;

    public static int bg_card_round_bottom_16 = 2131231045;

    public static int bg_card_round_right_bottom_16 = 2131231047;

    public static int bg_contextual_postpaid_card_gradient_stroke = 2131231052;

    public static int bg_free_voucher_gradient = 2131231072;

    public static int bg_gradient_brown_all_round = 2131231076;

    public static int bg_gradient_gray_all_round = 2131231080;

    public static int bg_gradient_orange = 2131231083;

    public static int bg_gradient_red = 2131231085;

    public static int bg_gradient_yellow = 2131231088;

    public static int bg_gradient_yellow_all_round = 2131231089;

    public static int bg_gray_white_horizontal_gradient = 2131231095;

    public static int bg_gray_white_product_detail_gradient = 2131231096;

    public static int bg_grdient_pulsa_other_things = 2131231098;

    public static int bg_help_gradient = 2131231105;

    public static int bg_hp_movie_reverse_curve = 2131231106;

    public static int bg_lifestyle_card_graident_strok = 2131231110;

    public static int bg_outline_12_round = 2131231127;

    public static int bg_outline_gray10_round_transparent_bg = 2131231139;

    public static int bg_outline_gray_10_radius = 2131231140;

    public static int bg_outline_gray_16_radius = 2131231141;

    public static int bg_outline_gray_16_transparent = 2131231142;

    public static int bg_outline_lightstroke_round = 2131231156;

    public static int bg_outline_red10_round_transparent_bg = 2131231161;

    public static int bg_outline_touch_red10_round = 2131231169;

    public static int bg_payment_channel = 2131231177;

    public static int bg_red_progress = 2131231196;

    public static int bg_rewards_card_inactive = 2131231205;

    public static int bg_shimmer_placeholder = 2131231217;

    public static int bg_shimmer_placeholder_120 = 2131231218;

    public static int bg_shimmer_placeholder_16_corners = 2131231220;

    public static int bg_shimmer_placeholder_20_corners = 2131231221;

    public static int bg_shimmer_placeholder_24_corners = 2131231222;

    public static int bg_shimmer_placeholder_bottom_right = 2131231223;

    public static int bg_shimmer_placeholder_corner = 2131231224;

    public static int bg_shimmer_placeholder_round = 2131231225;

    public static int bg_shimmer_placeholder_small_corners = 2131231228;

    public static int bg_shimmer_placeholder_smallcorners = 2131231229;

    public static int bg_solid = 2131231233;

    public static int bg_solid_black = 2131231235;

    public static int bg_solid_black20_round = 2131231237;

    public static int bg_solid_black_round = 2131231239;

    public static int bg_solid_gray = 2131231244;

    public static int bg_solid_green = 2131231256;

    public static int bg_solid_orange = 2131231266;

    public static int bg_solid_orange_round = 2131231268;

    public static int bg_solid_red_round = 2131231274;

    public static int bg_solid_touch_black_rounde = 2131231279;

    public static int bg_solid_touch_orange_round = 2131231289;

    public static int bg_solid_touch_red_round = 2131231290;

    public static int bg_solid_white_outline_gray_100_radius = 2131231301;

    public static int bg_solid_white_round = 2131231304;

    public static int bg_top_corner_left_right_black = 2131231319;

    public static int bg_top_corner_round_black = 2131231320;

    public static int bg_white_solid_gray_stroke = 2131231340;

    public static int bg_white_top_lr_bottom_l_16_card = 2131231345;

    public static int bg_yellow_stroke = 2131231356;

    public static int black_right_arrow = 2131231360;

    public static int card_bottom_gradient = 2131231382;

    public static int circle_c2c2c2 = 2131231389;

    public static int circle_chevron_right_gray = 2131231390;

    public static int circle_chevron_right_gray_white = 2131231391;

    public static int circle_chevron_right_light_gray = 2131231392;

    public static int circle_chevron_right_light_red = 2131231393;

    public static int circle_chevron_right_light_red_40_opacity = 2131231394;

    public static int circle_chevron_right_postpaid_icon = 2131231395;

    public static int circle_chevron_right_red = 2131231396;

    public static int circle_chevron_right_red_white = 2131231397;

    public static int circle_light_gray_right_arrow = 2131231399;

    public static int circle_primary_black = 2131231400;

    public static int circle_primary_red = 2131231401;

    public static int e2e_cancelled = 2131231469;

    public static int e2e_complete = 2131231470;

    public static int e2e_help_cancell = 2131231471;

    public static int e2e_help_completed = 2131231472;

    public static int e2e_help_in_progress = 2131231473;

    public static int e2e_help_new = 2131231474;

    public static int e2e_in_progress = 2131231475;

    public static int e2e_new = 2131231476;

    public static int gift = 2131231573;

    public static int gift_black = 2131231574;

    public static int gift_im3 = 2131231575;

    public static int gradient_bg_color_e2e = 2131231610;

    public static int gradient_floating = 2131231612;

    public static int gradient_video_overlay = 2131231620;

    public static int ic_black_down_arrow = 2131231653;

    public static int ic_circle_cherovn_gray_black = 2131231696;

    public static int ic_circle_right_arrow = 2131231701;

    public static int ic_close_eye = 2131231710;

    public static int ic_coupon = 2131231726;

    public static int ic_divider_light_white = 2131231744;

    public static int ic_dot = 2131231746;

    public static int ic_globe = 2131231788;

    public static int ic_gopay_dashboard_bg_circle = 2131231789;

    public static int ic_information_gray = 2131231831;

    public static int ic_launcher_foreground = 2131231847;

    public static int ic_more_vertical = 2131231882;

    public static int ic_note_text = 2131231902;

    public static int ic_open_eye = 2131231906;

    public static int ic_player_play_black = 2131231922;

    public static int ic_pulsa_percent_footer_icon = 2131231941;

    public static int ic_red_next = 2131231953;

    public static int ic_red_right_arrow = 2131231954;

    public static int ic_shop = 2131231997;

    public static int ic_toolbar_more = 2131232052;

    public static int ic_white_chevron = 2131232094;

    public static int ico_play_video = 2131232115;

    public static int indira_chat_bot = 2131232125;

    public static int magenta_more_right_icon = 2131232163;

    public static int matrial_corner_radius_16_dp = 2131232175;

    public static int more_icon_light_pink = 2131232195;

    public static int more_icon_next = 2131232196;

    public static int news_card_bottom_gradient = 2131232237;

    public static int play = 2131232259;

    public static int protection_plus = 2131232263;

    public static int quotes1 = 2131232282;

    public static int rectangle_gradient = 2131232285;

    public static int right_arrow_white = 2131232290;

    public static int stopwatch = 2131232333;

    public static int thumb_layerlist = 2131232366;

    public static int track_backgrounds = 2131232380;

    public static int unpin = 2131232383;

    public static int white_arrow_icon = 2131232390;

    public static int widget_card_bottom_gradient = 2131232398;
  }

  public static final class id {
    private id() {}

    public static int appCompatImage = 2131361896;

    public static int appCompatImageView = 2131361897;

    public static int appCompatImageView2 = 2131361901;

    public static int appCompatImageView3 = 2131361902;

    public static int appCompatImageView4 = 2131361903;

    public static int appCompatImageView5 = 2131361904;

    public static int appCompatImageView6 = 2131361905;

    public static int barrier = 2131361930;

    public static int barrier2 = 2131361932;

    public static int btnActivate = 2131361984;

    public static int btnClaim = 2131362006;

    public static int btnExplorePackage = 2131362031;

    public static int btnLogin = 2131362050;

    public static int btnMoreIMPoin = 2131362056;

    public static int btnNegative = 2131362058;

    public static int btnNoRecordAction = 2131362062;

    public static int btnOrderESim = 2131362066;

    public static int btnUnlockProtection = 2131362105;

    public static int btnUpgradeSim = 2131362108;

    public static int cLayout2 = 2131362139;

    public static int cTabLayout = 2131362140;

    public static int card = 2131362157;

    public static int cardBackground = 2131362158;

    public static int cardView3 = 2131362165;

    public static int cardView4 = 2131362166;

    public static int cardView5 = 2131362167;

    public static int cardView6 = 2131362168;

    public static int cglDenom = 2131362212;

    public static int cglLinearRect = 2131362213;

    public static int cglUpgradePackage = 2131362214;

    public static int clAccountLink = 2131362326;

    public static int clAnti = 2131362338;

    public static int clAntiActivePlan = 2131362339;

    public static int clAntiProtect = 2131362340;

    public static int clAntiProtectionUnlock = 2131362341;

    public static int clAntiScamFaq = 2131362342;

    public static int clAntiScamFeatureList = 2131362343;

    public static int clAntiScamPeace = 2131362344;

    public static int clAntiScamVolteValidate = 2131362345;

    public static int clBonus = 2131362356;

    public static int clChannelDetail = 2131362372;

    public static int clChannelLogo = 2131362373;

    public static int clChildPin = 2131362377;

    public static int clDetail = 2131362394;

    public static int clHeader = 2131362419;

    public static int clLogin = 2131362457;

    public static int clMain = 2131362460;

    public static int clParent = 2131362504;

    public static int clPartnerType = 2131362507;

    public static int clReward = 2131362544;

    public static int clRewards = 2131362547;

    public static int clSmartAlert = 2131362576;

    public static int clSmartAlertSetting = 2131362577;

    public static int clStatus = 2131362580;

    public static int clVolte = 2131362621;

    public static int constraintLayout4 = 2131362684;

    public static int constraintLayout5 = 2131362685;

    public static int constraintLayout6 = 2131362686;

    public static int constraintLayout7 = 2131362687;

    public static int ctvBilPayment = 2131362789;

    public static int customHorizontalScrollView = 2131362812;

    public static int customTextView = 2131362816;

    public static int customTextView5 = 2131362851;

    public static int customTextView7 = 2131362852;

    public static int cvCancelled = 2131362865;

    public static int cvCardLayout = 2131362866;

    public static int cvChannel = 2131362867;

    public static int cvCompleted = 2131362868;

    public static int cvE2E = 2131362871;

    public static int cvInProgress = 2131362876;

    public static int cvNeedHelp = 2131362882;

    public static int cvNew = 2131362883;

    public static int cvSendQuota = 2131362900;

    public static int cvTransfer = 2131362902;

    public static int cvVoucher = 2131362903;

    public static int cvpAdsOffer = 2131362912;

    public static int dat3 = 2131362924;

    public static int data1 = 2131362925;

    public static int data2 = 2131362926;

    public static int data3 = 2131362927;

    public static int data4 = 2131362929;

    public static int divider = 2131362965;

    public static int divider10 = 2131362967;

    public static int divider12 = 2131362969;

    public static int divider13 = 2131362970;

    public static int divider14 = 2131362971;

    public static int divider15 = 2131362972;

    public static int divider16 = 2131362973;

    public static int divider17 = 2131362974;

    public static int divider18 = 2131362975;

    public static int divider19 = 2131362976;

    public static int divider2 = 2131362977;

    public static int divider20 = 2131362978;

    public static int divider21 = 2131362979;

    public static int divider25 = 2131362983;

    public static int divider26 = 2131362984;

    public static int divider3 = 2131362988;

    public static int divider32 = 2131362991;

    public static int divider4 = 2131362997;

    public static int divider5 = 2131362998;

    public static int divider6 = 2131362999;

    public static int divider7 = 2131363000;

    public static int divider8 = 2131363001;

    public static int divider9 = 2131363002;

    public static int dividerGridRect = 2131363004;

    public static int dummy = 2131363022;

    public static int flBlurView = 2131363158;

    public static int flPlanDetail = 2131363178;

    public static int flReportOverlay = 2131363181;

    public static int flShadow = 2131363184;

    public static int frameLayout = 2131363209;

    public static int gridItem = 2131363232;

    public static int guideline = 2131363243;

    public static int horizontalScrollView = 2131363290;

    public static int hsView = 2131363295;

    public static int imageView1 = 2131363334;

    public static int imgGiftIcon = 2131363340;

    public static int indicatorLayout = 2131363386;

    public static int ivActionIcon2 = 2131363407;

    public static int ivAds = 2131363413;

    public static int ivAntiIcon = 2131363420;

    public static int ivArrow = 2131363423;

    public static int ivAvailablePoint = 2131363432;

    public static int ivBanner = 2131363440;

    public static int ivBenefitPerk = 2131363444;

    public static int ivBestOffer = 2131363445;

    public static int ivBestOfferFirst = 2131363446;

    public static int ivBg = 2131363447;

    public static int ivBgIcon = 2131363448;

    public static int ivBgImage = 2131363449;

    public static int ivBlurView = 2131363454;

    public static int ivBrowseCategory = 2131363458;

    public static int ivBrowseProduct = 2131363459;

    public static int ivBuySim = 2131363461;

    public static int ivCancelled = 2131363466;

    public static int ivChannel = 2131363471;

    public static int ivChannelLogo = 2131363472;

    public static int ivChatBot = 2131363473;

    public static int ivCompleted = 2131363481;

    public static int ivData1 = 2131363487;

    public static int ivDirectConnect = 2131363492;

    public static int ivDirectPurchase = 2131363493;

    public static int ivDownArrow = 2131363496;

    public static int ivEye = 2131363505;

    public static int ivFirst = 2131363508;

    public static int ivHelp = 2131363522;

    public static int ivHelpFeature = 2131363523;

    public static int ivHelpNote = 2131363524;

    public static int ivIcon = 2131363527;

    public static int ivIcon2 = 2131363528;

    public static int ivImage = 2131363529;

    public static int ivRenvaroBanner = 2131363535;

    public static int ivImpoin = 2131363536;

    public static int ivInProgress = 2131363537;

    public static int ivKiosBanner = 2131363545;

    public static int ivLink = 2131363554;

    public static int ivLoginCard = 2131363561;

    public static int ivLoginLogo = 2131363562;

    public static int ivLoginTitle = 2131363563;

    public static int ivNew = 2131363595;

    public static int ivNewBanner = 2131363596;

    public static int ivNewsEditor = 2131363597;

    public static int ivNewsItemBanner = 2131363598;

    public static int ivNoRecord = 2131363602;

    public static int ivPartnerImage = 2131363619;

    public static int ivPin = 2131363626;

    public static int ivPin1 = 2131363627;

    public static int ivPin2 = 2131363628;

    public static int ivPlay = 2131363631;

    public static int ivPoweredBy = 2131363634;

    public static int ivPromo = 2131363644;

    public static int ivPulsaBanner = 2131363648;

    public static int ivPulsaIcon = 2131363649;

    public static int ivPurchaseIcon = 2131363650;

    public static int ivReactSquare = 2131363661;

    public static int ivRedeem = 2131363663;

    public static int ivRightArrow = 2131363669;

    public static int ivSeeAll = 2131363682;

    public static int ivSeeMore = 2131363683;

    public static int ivSendGift = 2131363686;

    public static int ivSendQuota = 2131363688;

    public static int ivSettingAlert = 2131363689;

    public static int ivShort = 2131363693;

    public static int ivSim = 2131363694;

    public static int ivSmartAlert = 2131363696;

    public static int ivSmartAlertBg = 2131363697;

    public static int ivSmartAlertVerticalDivider = 2131363698;

    public static int ivSubRecommend = 2131363710;

    public static int ivSubRecommendBanner = 2131363711;

    public static int ivSubRecommendSeeMore = 2131363712;

    public static int ivTransferData = 2131363733;

    public static int ivTreat = 2131363734;

    public static int ivTreatPartner = 2131363735;

    public static int ivUnPin = 2131363739;

    public static int ivUpgrade = 2131363742;

    public static int ivValid = 2131363748;

    public static int ivVerticalDivider = 2131363749;

    public static int ivVolte = 2131363751;

    public static int llAllowAccess = 2131363867;

    public static int llAntPlusPlan = 2131363869;

    public static int llAntiPlan = 2131363870;

    public static int llAntiProtectionFAQ = 2131363871;

    public static int llAntiProtectionPlan = 2131363872;

    public static int llCounter = 2131363906;

    public static int llDummy = 2131363919;

    public static int llHelpNote = 2131363946;

    public static int llPackRibbon = 2131364002;

    public static int llPageIndicator = 2131364005;

    public static int llPinTitle = 2131364016;

    public static int llPlan = 2131364018;

    public static int llRoot = 2131364052;

    public static int llSeeAllQuestions = 2131364063;

    public static int llSetting = 2131364068;

    public static int llValidateVolteInfo = 2131364122;

    public static int llWelcomeRewardFAQ = 2131364136;

    public static int mainConstraint = 2131364168;

    public static int mainLayout = 2131364170;

    public static int materialCardView = 2131364185;

    public static int materialCardView3 = 2131364187;

    public static int materialCardView5 = 2131364189;

    public static int mcvCard = 2131364224;

    public static int mcvMain = 2131364233;

    public static int mcvSeeAll = 2131364248;

    public static int mcvShowAll = 2131364249;

    public static int mlHeader = 2131364271;

    public static int noDataFoundLayout = 2131364499;

    public static int pbProgress = 2131364598;

    public static int pinLL = 2131364610;

    public static int progressImPoin = 2131364636;

    public static int protectionPlus = 2131364646;

    public static int quotesLayout = 2131364651;

    public static int reachedToEndLayout = 2131364673;

    public static int reportStatus = 2131364684;

    public static int rewardWebview = 2131364692;

    public static int rlBackground = 2131364705;

    public static int rlCategory = 2131364710;

    public static int rlLayout = 2131364723;

    public static int rlMain = 2131364725;

    public static int rlPatnerLogo = 2131364731;

    public static int rlTitleSecondary = 2131364746;

    public static int rlayout = 2131364749;

    public static int rvAccount = 2131364761;

    public static int rvAntiProtectionBanner = 2131364768;

    public static int rvAvailablePoint = 2131364773;

    public static int rvBenefit = 2131364775;

    public static int rvBestDeal = 2131364777;

    public static int rvBilPayment = 2131364780;

    public static int rvBrowseCategory = 2131364785;

    public static int rvBrowseProduct = 2131364786;

    public static int rvCategory = 2131364790;

    public static int rvDirectHelp = 2131364804;

    public static int rvDirectPurchase = 2131364805;

    public static int rvGridRect = 2131364817;

    public static int rvLifeStyleCategory = 2131364835;

    public static int rvList = 2131364836;

    public static int rvMyTvLiveTv = 2131364839;

    public static int rvMyTvShort = 2131364840;

    public static int rvNews = 2131364842;

    public static int rvOtherHelp = 2131364846;

    public static int rvPackList = 2131364851;

    public static int rvPaymentMethod = 2131364852;

    public static int rvPersonalise = 2131364853;

    public static int rvPin = 2131364854;

    public static int rvPlanDetail = 2131364855;

    public static int rvPreview = 2131364857;

    public static int rvPulsaOther = 2131364862;

    public static int rvQuestionHelp = 2131364863;

    public static int rvQuickLink = 2131364864;

    public static int rvRectSquare = 2131364869;

    public static int rvRedeemOffer = 2131364870;

    public static int rvSubRecommend = 2131364884;

    public static int rvTreat = 2131364891;

    public static int rvViewAll = 2131364895;

    public static int rvWalletNOther = 2131364900;

    public static int seperator = 2131364952;

    public static int sfAntiIcon = 2131364959;

    public static int sfBgIcon = 2131364965;

    public static int sfIcon = 2131364968;

    public static int sfRenvaro = 2131364970;

    public static int sfKiosBanner = 2131364971;

    public static int sfPoweredBy = 2131364977;

    public static int sfSettingAlert = 2131364981;

    public static int sfSmartAlert = 2131364982;

    public static int sfSmartAlertBg = 2131364983;

    public static int sfValid = 2131364988;

    public static int sfVolte = 2131364989;

    public static int sfVolteDescription = 2131364990;

    public static int sfVolteStatus = 2131364993;

    public static int sflActionIcon2 = 2131365004;

    public static int sflBanner = 2131365008;

    public static int sflBenefitPerk = 2131365010;

    public static int sflBg = 2131365011;

    public static int sflHelp = 2131365023;

    public static int sflIcon = 2131365027;

    public static int sflIcon2 = 2131365029;

    public static int sflRewards = 2131365051;

    public static int sflTitle2 = 2131365060;

    public static int sflValue2 = 2131365064;

    public static int shimmerView = 2131365104;

    public static int shimmerViewIcon = 2131365109;

    public static int sivBanner = 2131365139;

    public static int space = 2131365171;

    public static int stausPagedivider = 2131365212;

    public static int svContextualPacks = 2131365227;

    public static int tHelpNoteDate = 2131365237;

    public static int textView1 = 2131365286;

    public static int tvAdsOfferTitle = 2131365401;

    public static int tvAdsPromotionTitle = 2131365402;

    public static int tvAlertDescription = 2131365404;

    public static int tvAlertTitle = 2131365405;

    public static int tvAvailablePoint = 2131365425;

    public static int tvAvailablePointDesc = 2131365426;

    public static int tvAvailablePointTitle = 2131365427;

    public static int tvBalance = 2131365432;

    public static int tvBalanceHeader = 2131365434;

    public static int tvBasicPlan = 2131365442;

    public static int tvBestOfferFrom = 2131365447;

    public static int tvBestOfferPrice = 2131365449;

    public static int tvBestOfferTitle = 2131365450;

    public static int tvBilPaymentTitle = 2131365451;

    public static int tvBottomText = 2131365466;

    public static int tvBrowseCategoryPoint = 2131365469;

    public static int tvBrowseCategoryTitle = 2131365470;

    public static int tvBrowseProductTitle = 2131365471;

    public static int tvBullet = 2131365472;

    public static int tvCancelledCount = 2131365483;

    public static int tvCancelledTitle = 2131365484;

    public static int tvCategoryTitle = 2131365490;

    public static int tvChannelID = 2131365495;

    public static int tvChannelIDDot = 2131365496;

    public static int tvCompletedTitle = 2131365512;

    public static int tvContent = 2131365526;

    public static int tvDate = 2131365553;

    public static int tvDesc = 2131365565;

    public static int tvDirectHeaderTitle = 2131365585;

    public static int tvDirectHelpTitle = 2131365586;

    public static int tvDirectPurchaseTitle = 2131365587;

    public static int tvDiscardPrice = 2131365588;

    public static int tvDisplay = 2131365597;

    public static int tvEdit = 2131365606;

    public static int tvEditorNewsTitle = 2131365609;

    public static int tvEndText = 2131365616;

    public static int tvEndTextValue = 2131365617;

    public static int tvExpandDesc = 2131365629;

    public static int tvGiftTitle = 2131365694;

    public static int tvGotItBtn = 2131365706;

    public static int tvGridRectTitle = 2131365707;

    public static int tvHeaderDesc = 2131365710;

    public static int tvHeaderTitle = 2131365712;

    public static int tvHeaderTitle1 = 2131365713;

    public static int tvHelpFeatureTitle = 2131365717;

    public static int tvHelpNoteCount = 2131365718;

    public static int tvHelpTitle = 2131365719;

    public static int tvHelpTrack = 2131365720;

    public static int tvIcon = 2131365735;

    public static int tvImPoinAvalible = 2131365736;

    public static int tvImpoinActualPrice = 2131365738;

    public static int tvImpoinDayLeft = 2131365740;

    public static int tvImpoinEndIn = 2131365741;

    public static int tvImpoinPrice = 2131365742;

    public static int tvImpoinSeeAll = 2131365743;

    public static int tvImpoinTitle = 2131365744;

    public static int tvInCompletedCount = 2131365745;

    public static int tvInProgressCount = 2131365746;

    public static int tvInProgressTitle = 2131365747;

    public static int tvItemNewsTitle = 2131365761;

    public static int tvJoin = 2131365762;

    public static int tvLinkTitle = 2131365790;

    public static int tvLoginCardDesc = 2131365800;

    public static int tvLoginCardTitle = 2131365801;

    public static int tvMessage = 2131365822;

    public static int tvName = 2131365860;

    public static int tvNeedHelpDesc = 2131365863;

    public static int tvNeedHelpTitle = 2131365864;

    public static int tvNewSource = 2131365877;

    public static int tvNewsDate = 2131365881;

    public static int tvNewsItemSource = 2131365882;

    public static int tvNewsTitle = 2131365883;

    public static int tvNoteTitle = 2131365903;

    public static int tvNoteUserTicketId = 2131365904;

    public static int tvOther = 2131365923;

    public static int tvOtherHeaderTitle = 2131365927;

    public static int tvOtherRoamingHeaderTitle = 2131365931;

    public static int tvPackRibbon = 2131365956;

    public static int tvPatnerName = 2131365972;

    public static int tvPaymentDesc = 2131365984;

    public static int tvPaymentTitle = 2131365991;

    public static int tvPermissionLabel = 2131365993;

    public static int tvPlanTitle = 2131366001;

    public static int tvPlusPlan = 2131366006;

    public static int tvPlusTitle = 2131366007;

    public static int tvPulsaDiscount = 2131366051;

    public static int tvPulsaOfferTitle = 2131366052;

    public static int tvPulsaPrice = 2131366053;

    public static int tvPulsaTitle = 2131366054;

    public static int tvPurchaseAmount = 2131366056;

    public static int tvPurchaseHeaderTitle = 2131366059;

    public static int tvPurchaseTitle = 2131366060;

    public static int tvQuestion = 2131366065;

    public static int tvQuestionHeaderTitle = 2131366066;

    public static int tvQuestionSeeAll = 2131366067;

    public static int tvQuestionTitle = 2131366068;

    public static int tvQuotaTitle = 2131366074;

    public static int tvRedeemHeadTitle = 2131366090;

    public static int tvRedeemPoint = 2131366092;

    public static int tvRedeemTitle = 2131366093;

    public static int tvReportCount = 2131366110;

    public static int tvReportTitle = 2131366111;

    public static int tvReportTrackTitle = 2131366112;

    public static int tvRetry = 2131366119;

    public static int tvSeeAll = 2131366143;

    public static int tvSeeAllQuestions = 2131366144;

    public static int tvSeeDetail = 2131366145;

    public static int tvSeeMore = 2131366147;

    public static int tvSelectNumberTxt = 2131366151;

    public static int tvSendGiftTitle = 2131366159;

    public static int tvShareDataTitle = 2131366168;

    public static int tvShowAll = 2131366173;

    public static int tvSimOrderTitle = 2131366179;

    public static int tvSimTitle = 2131366181;

    public static int tvStatusPageTitle = 2131366198;

    public static int tvSubDesc = 2131366201;

    public static int tvSubTitle = 2131366203;

    public static int tvSubscription = 2131366207;

    public static int tvSubscriptionPrice = 2131366209;

    public static int tvSubscriptionTitle = 2131366210;

    public static int tvText = 2131366243;

    public static int tvTicketStatus = 2131366247;

    public static int tvTitle = 2131366253;

    public static int tvTitle1 = 2131366254;

    public static int tvTitle2 = 2131366255;

    public static int tvTitleDes = 2131366257;

    public static int tvTittle = 2131366264;

    public static int tvTreatDesc = 2131366304;

    public static int tvTreatTitle = 2131366305;

    public static int tvTvMovieTitleUser = 2131366308;

    public static int tvType = 2131366309;

    public static int tvValidUntil = 2131366332;

    public static int tvValidUntilDate = 2131366333;

    public static int tvValidity = 2131366335;

    public static int tvValue2 = 2131366338;

    public static int tvVolteDescription = 2131366352;

    public static int tvVolteStatus = 2131366356;

    public static int tvVoucher = 2131366357;

    public static int tvWelcomeDescription = 2131366381;

    public static int tvWelcomeTitle = 2131366383;

    public static int tvivTransferDataTitle = 2131366447;

    public static int tvlPlusDesc = 2131366448;

    public static int view = 2131366511;

    public static int view1 = 2131366512;

    public static int view2 = 2131366524;

    public static int view3 = 2131366535;

    public static int view4 = 2131366544;

    public static int viewPager = 2131366654;

    public static int vpLoginCard = 2131366713;

    public static int vpPromotions = 2131366717;
    public static int constraint = 2131362667;

    public static int cvContWatch = 2131369577;

    public static int cvspQuote = 2131367331;

    public static int hslScroll = 2131367473;

    public static int ivContPlay = 2131369578;

    public static int ivContWatch = 2131369579;

    public static int ivQuotePin = 2131369580;

    public static int ivReedmVoucher = 2131367679;

    public static int linearProgressIndicator = 2131367797;

    public static int lpRedeemVoucher = 2131368025;

    public static int lpiPromotion = 2131368026;

    public static int rvContextual = 2131368372;

    public static int rvRectOneTemplate = 2131369581;

    public static int shimmerViewPartner = 2131368590;

    public static int switchButtonChangeTheme = 2131368619;

    public static int tabLayout = 2131368625;

    public static int tvContTitle = 2131369582;

    public static int tvDuration = 2131369583;

    public static int tvEmptyText = 2131369584;

    public static int tvPartner = 2131369585;

    public static int tvPartnerName = 2131369103;

    public static int tvQuoteTitle = 2131369172;

    public static int tvRectOneTemplate = 2131369586;

    public static int tvRedeemLeft = 2131369185;

    public static int tvRedeemVoucherPoints = 2131369186;

    public static int tvRedeemVoucherTitle = 2131369187;

    public static int tvStatus = 2131369264;

    public static int vLine = 2131369486;

    public static int vpData = 2131366708;
  }

  public static final class layout {
    private layout() {}

    public static int available_point_template = 2131558457;

    public static int benefit_template = 2131558460;

    public static int best_deal_template = 2131558461;

    public static int bima_help_banner_template = 2131558463;

    public static int bima_pulsa = 2131558464;

    public static int browse_by_category_template = 2131558667;

    public static int browse_product_template = 2131558668;

    public static int buy_sim_template = 2131558673;

    public static int buy_subscription_template = 2131558678;

    public static int category_template = 2131558679;

    public static int colored_rect_template = 2131558682;

    public static int connect_with_us_directly_template = 2131558779;

    public static int control_reward_widget = 2131558809;

    public static int control_vertical_scroll = 2131558811;

    public static int direct_help_template = 2131558901;

    public static int direct_purchase_template = 2131558902;

    public static int enable_auto_payment_template = 2131558912;

    public static int featured_episode_template = 2131558924;

    public static int grid_rect_template = 2131559449;

    public static int renvaro_guest_banner_template = 2131559472;

    public static int impoin_template = 2131559474;

    public static int incomplete_listen_template = 2131559495;

    public static int item_account_link_template = 2131559500;

    public static int item_ads_promotion_template = 2131559507;

    public static int item_anti_protection = 2131559510;

    public static int item_anti_protection_faq = 2131559511;

    public static int item_anti_protection_plan_detail = 2131559513;

    public static int item_anti_protection_setting = 2131559514;

    public static int item_anti_protection_ticket = 2131559515;

    public static int item_available_point_template = 2131559517;

    public static int item_benefit_template = 2131559518;

    public static int item_best_offer_template = 2131559520;

    public static int item_bima_pulsa = 2131559521;

    public static int item_browse_by_category_template = 2131559524;

    public static int item_browse_product_template = 2131559525;

    public static int item_colored_rect_template = 2131559532;

    public static int item_direct_help_template = 2131559540;

    public static int item_direct_purchase_template = 2131559541;

    public static int item_featured_episode_template = 2131559546;

    public static int item_genflix_tv_template = 2131559550;

    public static int item_grid_row_linear_rect_template = 2131559551;

    public static int item_help_chat_bot_bk = 2131559553;

    public static int item_help_chatbot = 2131559554;

    public static int item_help_features = 2131559555;

    public static int item_help_template = 2131559556;

    public static int item_help_ticket_status = 2131559557;

    public static int item_home_sim_purchase_template = 2131559558;

    public static int item_impoin_template = 2131559564;

    public static int item_incomplete_listen_template = 2131559566;

    public static int item_lifestyle_category_template = 2131559575;

    public static int item_login_card_template = 2131559578;

    public static int item_missing_bil_payment_template = 2131559581;

    public static int item_news_template = 2131559589;

    public static int item_other_help_template = 2131559590;

    public static int item_pulsa_other_things_postpaid_template = 2131559605;

    public static int item_pulsa_other_things_template = 2131559606;

    public static int item_question_help = 2131559608;

    public static int item_rect_square_border_template = 2131559613;

    public static int item_rect_square_template = 2131559614;

    public static int item_redeem_offer_template = 2131559615;

    public static int item_row_denom_template = 2131559623;

    public static int item_row_grid_rect_template = 2131559624;

    public static int item_row_linear_rect_template = 2131559625;

    public static int item_row_rect_template = 2131559629;

    public static int item_send_gift_template = 2131559632;

    public static int item_sim_purchase_template = 2131559634;

    public static int item_subscription_recommendation = 2131559635;

    public static int item_track_help_report = 2131559643;

    public static int item_track_report = 2131559645;

    public static int item_treat_rect_template = 2131559646;

    public static int item_upgreade_package_template = 2131559649;

    public static int item_weekly_episode_template = 2131559658;

    public static int item_welcom_rewards_faq = 2131559659;

    public static int item_welcome_reward_tnc = 2131559660;

    public static int kios_guest_banner_template = 2131559666;

    public static int klikfilm_template = 2131559670;

    public static int layout_no_data_found = 2131559689;

    public static int life_style_ads_offer_template = 2131559705;

    public static int lifestyle_category_template = 2131559706;

    public static int linear_rect_template = 2131559707;

    public static int login_card_template = 2131559709;

    public static int mfs_special_for_you_item_view = 2131559735;

    public static int mfs_special_for_you_template = 2131559736;

    public static int mission_rewards_template = 2131559741;

    public static int my_tv_channel_item_view = 2131559775;

    public static int my_tv_live_tv_item_view = 2131559776;

    public static int my_tv_live_tv_template = 2131559777;

    public static int my_tv_live_tv_template_root = 2131559778;

    public static int my_tv_short_template = 2131559779;

    public static int my_tv_shorts_item_view = 2131559780;

    public static int news_template = 2131559783;

    public static int other_help_template = 2131559803;

    public static int personalise_template = 2131559810;

    public static int pin_template = 2131559811;

    public static int podcast_for_you_template = 2131559818;

    public static int promotion_template = 2131559827;

    public static int pulsa_other_things__postpaid_template = 2131559828;

    public static int pulsa_other_things_template = 2131559829;

    public static int question_help_template = 2131559831;

    public static int quick_link_template = 2131559832;

    public static int quick_munu_pin_template = 2131559833;

    public static int quick_munu_preview_template = 2131559834;

    public static int rect_square_border_template = 2131559926;

    public static int rect_square_border_template2 = 2131559927;

    public static int rewards_list_item_layout = 2131559935;

    public static int row_dummy = 2131560398;

    public static int row_template_home_rewards = 2131560518;

    public static int row_template_module_rewards = 2131560520;

    public static int row_vertical_page_layout = 2131560533;

    public static int search_help_adapter_item_view = 2131560539;

    public static int shimmer_question_help_layout = 2131560602;

    public static int shimmer_rect_card_list = 2131560603;

    public static int subscription_recommendation_template = 2131560623;

    public static int template_anit_protection_banner = 2131560633;

    public static int template_anti_protection_active_plan = 2131560634;

    public static int template_anti_protection_attention_banner = 2131560636;

    public static int template_anti_protection_faq = 2131560637;

    public static int template_anti_protection_package = 2131560638;

    public static int template_anti_protection_plus = 2131560639;

    public static int template_anti_protection_pom = 2131560640;

    public static int template_anti_protection_powered_by = 2131560641;

    public static int template_anti_protection_unlock = 2131560642;

    public static int template_anti_protection_volte_validate = 2131560643;

    public static int template_anti_protection_weekly_summary = 2131560644;

    public static int template_module_account = 2131560694;

    public static int template_packs_postpaid_grid_card = 2131560706;

    public static int template_redeem_offer = 2131560713;

    public static int template_share_data = 2131560717;

    public static int template_tokenization = 2131560720;

    public static int template_tokenization_channel_detail = 2131560721;

    public static int template_wallet_n_other = 2131560730;

    public static int template_welcome_reward_faq = 2131560731;

    public static int track_report_template = 2131560741;

    public static int treat_rect_template = 2131560744;

    public static int upgrade_plan_template = 2131560745;

    public static int view_all_quick_link_template = 2131560751;

    public static int weekly_episode_template = 2131560754;
    public static int contextual_new_user_template = 2131561173;

    public static int item_continous_watching_template = 2131561174;

    public static int item_genflix_video_template = 2131561175;

    public static int item_rect_image_template = 2131561176;

    public static int item_redeem_voucher_template = 2131560877;

    public static int item_wallet_template = 2131561177;

    public static int one_corner_card_grid_template = 2131561178;

    public static int quote_template = 2131560964;

    public static int rect_1_template = 2131561179;

    public static int rect_image_templete = 2131561180;

    public static int rounded_image_card = 2131561181;

    public static int row_sim_options = 2131561069;

    public static int shorts_control_vertical_scroll = 2131561182;

    public static int template_payment_method = 2131561183;
  }

  public static final class string {
    private string() {}

    public static int allowaccess = 2132017223;

    public static int app_name = 2132017256;

    public static int apwbatynbcnoycb = 2132017261;

    public static int cancelled_e2e = 2132017413;

    public static int completed = 2132017532;

    public static int continue_listening = 2132017550;

    public static int endsin = 2132017739;

    public static int featured_episodes = 2132017839;

    public static int from = 2132017870;

    public static int hotpromo = 2132017941;

    public static int in_progress = 2132017975;

    public static int join = 2132018005;

    public static int join_impoin = 2132018007;

    public static int join_now = 2132018008;

    public static int more_about_impoin = 2132018224;

    public static int new_e2e = 2132018339;

    public static int order_esim = 2132018429;

    public static int ordersim = 2132018430;

    public static int pmfy = 2132018564;

    public static int replace_points = 2132018712;

    public static int rp_amount = 2132018762;

    public static int see_all = 2132018831;

    public static int showall = 2132018878;

    public static int visit_the_help_center = 2132019208;

    public static int yrteohvcoctbm = 2132019353;
  }

  public static final class style {
    private style() {}

    public static int CustomCardBottomRoundViewStyle = 2132083009;

    public static int CustomCardViewStyle = 2132083010;

    public static int CustomCardViewThreeCornerStyle = 2132083011;

    public static int CustomCardViewTopStyle = 2132083012;

    public static int OutlineButtonStyleBlack = 2132083120;

    public static int OutlineButtonStyleOrange10 = 2132083121;

    public static int OutlineButtonStyleRed10 = 2132083123;

    public static int RoundedShapeableImageView = 2132083155;

    public static int ShapeAppearanceOverlay_16 = 2132083237;

    public static int ShapeAppearanceOverlay_card_custom_bottom_corners = 2132083238;

    public static int ShapeAppearanceOverlay_card_custom_corners = 2132083239;

    public static int ShapeAppearanceOverlay_card_custom_top_corners = 2132083240;

    public static int ShapeAppearanceOverlay_e2e = 2132083241;

    public static int SolidButtonStyle = 2132083243;

    public static int SolidButtonStyle1 = 2132083244;

    public static int TabTextStyle2 = 2132083265;

    public static int Theme_Bima = 2132083417;

    public static int Widget_Theme_Bima_ButtonBar_Fullscreen = 2132084014;

    public static int txt_noto_sans_regular_12 = 2132084040;
  }
}
