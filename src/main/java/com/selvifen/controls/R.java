package com.selvifen.controls;

public final class R {
  private R() {}

  public static final class anim {

    public static int slide_in_left = 0x7f010059;

    public static int slide_in_right = 0x7f01005a;

    public static int slide_out_left = 0x7f01005e;

    public static int slide_out_right = 0x7f01005f;

    public static int toast_fadein = 0x7f010061;

    public static int toast_fadeout = 0x7f010062;

    private anim() {}
  }

  public static final class attr {

    public static int aCardBackground = 0x7f040002;

    public static int aDescription = 0x7f040003;

    public static int aImage = 0x7f040004;

    public static int aInfo = 0x7f040005;

    public static int aProfileImage = 0x7f040006;

    public static int aProfileName = 0x7f040007;

    public static int aSecondText = 0x7f040008;

    public static int aTime = 0x7f040009;

    public static int aTittle = 0x7f04000a;

    public static int aTypeText = 0x7f04000b;

    public static int aTypeTextBackground = 0x7f04000c;

    public static int aTypeTextColor = 0x7f04000d;

    public static int actionColor = 0x7f04001b;

    public static int actionText = 0x7f040033;

    public static int addItemDecoration = 0x7f040041;

    public static int animate_indicator_scrubbing = 0x7f040052;

    public static int autoHide = 0x7f040063;

    public static int bonusText = 0x7f0400a7;

    public static int bonusTextGrid = 0x7f0400a8;

    public static int buttonBackground = 0x7f0400c0;

    public static int buttonContinue = 0x7f0400c7;

    public static int buttonGift = 0x7f0400c8;

    public static int buttonImage = 0x7f0400ce;

    public static int buttonName = 0x7f0400cf;

    public static int buttonText = 0x7f0400d4;

    public static int canLeftSwipe = 0x7f0400e2;

    public static int canRightSwipe = 0x7f0400e3;

    public static int ccqc_animate_progress = 0x7f0400f7;

    public static int ccqc_claimed_value = 0x7f0400f8;

    public static int ccqc_label_text = 0x7f0400f9;

    public static int ccqc_label_text_color = 0x7f0400fa;

    public static int ccqc_label_text_size = 0x7f0400fb;

    public static int ccqc_progress = 0x7f0400fc;

    public static int ccqc_progress_color = 0x7f0400fd;

    public static int ccqc_subtitle_text_color = 0x7f0400fe;

    public static int ccqc_subtitle_text_size = 0x7f0400ff;

    public static int ccqc_total_value = 0x7f040100;

    public static int ccqc_track_color = 0x7f040101;

    public static int ccqc_track_width = 0x7f040102;

    public static int ccqc_value_text_color = 0x7f040103;

    public static int ccqc_value_text_size = 0x7f040104;

    public static int centerColor = 0x7f040105;

    public static int centered = 0x7f040107;

    public static int civ_border_color = 0x7f040134;

    public static int civ_border_overlay = 0x7f040135;

    public static int civ_border_width = 0x7f040136;

    public static int civ_fill_color = 0x7f040137;

    public static int colorPrimary = 0x7f040174;

    public static int contentView = 0x7f0401b8;

    public static int cpb_background_progressbar_color = 0x7f0401d5;

    public static int cpb_background_progressbar_color_direction = 0x7f0401d6;

    public static int cpb_background_progressbar_color_end = 0x7f0401d7;

    public static int cpb_background_progressbar_color_start = 0x7f0401d8;

    public static int cpb_background_progressbar_width = 0x7f0401d9;

    public static int cpb_indeterminate_mode = 0x7f0401da;

    public static int cpb_progress = 0x7f0401db;

    public static int cpb_progress_direction = 0x7f0401dc;

    public static int cpb_progress_max = 0x7f0401dd;

    public static int cpb_progressbar_color = 0x7f0401de;

    public static int cpb_progressbar_color_direction = 0x7f0401df;

    public static int cpb_progressbar_color_end = 0x7f0401e0;

    public static int cpb_progressbar_color_start = 0x7f0401e1;

    public static int cpb_progressbar_width = 0x7f0401e2;

    public static int cpb_round_border = 0x7f0401e3;

    public static int cpb_start_angle = 0x7f0401e4;

    public static int cursorColor = 0x7f0401e8;

    public static int cursorWidth = 0x7f0401ea;

    public static int customItemDivider = 0x7f0401f4;

    public static int dButtonBackground = 0x7f0401fa;

    public static int dButtonImage = 0x7f0401fb;

    public static int dButtonName = 0x7f0401fc;

    public static int dPointButtonBackground = 0x7f0401fd;

    public static int dPointButtonImage = 0x7f0401fe;

    public static int dPointButtonName = 0x7f0401ff;

    public static int dPointName = 0x7f040200;

    public static int dPointTextColor = 0x7f040201;

    public static int dPointTypeImage = 0x7f040202;

    public static int dPointTypeName = 0x7f040203;

    public static int dPriceName = 0x7f040204;

    public static int dPriceTextColor = 0x7f040205;

    public static int dQuotaButtonBackground = 0x7f040206;

    public static int dQuotaButtonImage = 0x7f040207;

    public static int dQuotaButtonName = 0x7f040208;

    public static int dQuotaName = 0x7f040209;

    public static int dQuotaTextColor = 0x7f04020a;

    public static int dQuotaTypeImage = 0x7f04020b;

    public static int dQuotaTypeName = 0x7f04020c;

    public static int dTypeImage = 0x7f04020d;

    public static int dTypeName = 0x7f04020e;

    public static int description = 0x7f04022c;

    public static int disableNestedScroll = 0x7f040231;

    public static int discountPriceGrid = 0x7f040232;

    public static int discountPriceText = 0x7f040233;

    public static int discountText = 0x7f040234;

    public static int discountTextGrid = 0x7f040235;

    public static int dotsClickable = 0x7f040242;

    public static int dotsColor = 0x7f040243;

    public static int dotsCornerRadius = 0x7f040244;

    public static int dotsElevation = 0x7f040245;

    public static int dotsSize = 0x7f040246;

    public static int dotsSpacing = 0x7f040247;

    public static int dotsWidthFactor = 0x7f040248;

    public static int drawableColor = 0x7f04024e;

    public static int drawableSize = 0x7f040252;

    public static int enableAction = 0x7f040267;

    public static int endColor = 0x7f04026a;

    public static int firstBackground = 0x7f0402a7;

    public static int firstBackgroundGrid = 0x7f0402a8;

    public static int fontId = 0x7f0402d0;

    public static int fontType = 0x7f0402d9;

    public static int fraction = 0x7f0402e0;

    public static int gFontId = 0x7f0402e5;

    public static int gapWidth = 0x7f0402e7;

    public static int headerLayout = 0x7f0402f0;

    public static int headerText = 0x7f0402f1;

    public static int hideBottomLayout = 0x7f0402f8;

    public static int hideClose = 0x7f0402f9;

    public static int hideEdit = 0x7f0402fb;

    public static int hideFirstText = 0x7f0402fc;

    public static int hideIcon = 0x7f0402fd;

    public static int hideLikeIcon = 0x7f0402fe;

    public static int hideLineWhenFilled = 0x7f0402ff;

    public static int hideMenu = 0x7f040300;

    public static int hidePackage = 0x7f040305;

    public static int hidePrice = 0x7f040306;

    public static int hideSecond = 0x7f040307;

    public static int hideSubscription = 0x7f040308;

    public static int hideTop = 0x7f040309;

    public static int icon = 0x7f040317;

    public static int icon1 = 0x7f040318;

    public static int imageVisible = 0x7f04032a;

    public static int indicator_animation = 0x7f040336;

    public static int indicator_color = 0x7f040337;

    public static int indicator_scrubbing = 0x7f040338;

    public static int indicator_shape = 0x7f040339;

    public static int indicator_size = 0x7f04033a;

    public static int isCancel = 0x7f04033d;

    public static int isCountBgRed = 0x7f04033e;

    public static int isSelectedTextColor = 0x7f040344;

    public static int isVertical = 0x7f040345;

    public static int isb_clear_default_padding = 0x7f040346;

    public static int isb_indicator_color = 0x7f040347;

    public static int isb_indicator_content_layout = 0x7f040348;

    public static int isb_indicator_text_color = 0x7f040349;

    public static int isb_indicator_text_size = 0x7f04034a;

    public static int isb_indicator_top_content_layout = 0x7f04034b;

    public static int isb_max = 0x7f04034c;

    public static int isb_min = 0x7f04034d;

    public static int isb_only_thumb_draggable = 0x7f04034e;

    public static int isb_progress = 0x7f04034f;

    public static int isb_progress_value_float = 0x7f040350;

    public static int isb_r2l = 0x7f040351;

    public static int isb_seek_smoothly = 0x7f040352;

    public static int isb_show_indicator = 0x7f040353;

    public static int isb_show_thumb_text = 0x7f040354;

    public static int isb_show_tick_marks_type = 0x7f040355;

    public static int isb_show_tick_texts = 0x7f040356;

    public static int isb_thumb_adjust_auto = 0x7f040357;

    public static int isb_thumb_color = 0x7f040358;

    public static int isb_thumb_drawable = 0x7f040359;

    public static int isb_thumb_size = 0x7f04035a;

    public static int isb_thumb_text_color = 0x7f04035b;

    public static int isb_tick_marks_color = 0x7f04035c;

    public static int isb_tick_marks_drawable = 0x7f04035d;

    public static int isb_tick_marks_ends_hide = 0x7f04035e;

    public static int isb_tick_marks_size = 0x7f04035f;

    public static int isb_tick_marks_swept_hide = 0x7f040360;

    public static int isb_tick_texts_array = 0x7f040361;

    public static int isb_tick_texts_color = 0x7f040362;

    public static int isb_tick_texts_font_family = 0x7f040363;

    public static int isb_tick_texts_size = 0x7f040364;

    public static int isb_tick_texts_typeface = 0x7f040365;

    public static int isb_ticks_count = 0x7f040366;

    public static int isb_track_background_color = 0x7f040367;

    public static int isb_track_background_size = 0x7f040368;

    public static int isb_track_progress_color = 0x7f040369;

    public static int isb_track_progress_size = 0x7f04036a;

    public static int isb_track_rounded_corners = 0x7f04036b;

    public static int isb_user_seekable = 0x7f04036c;

    public static int itemCount = 0x7f04036f;

    public static int itemHeight = 0x7f040371;

    public static int itemLayout = 0x7f040377;

    public static int itemRadius = 0x7f04037d;

    public static int itemSpacing = 0x7f040386;

    public static int itemWidth = 0x7f04038f;

    public static int keyText = 0x7f040393;

    public static int keyTextHint = 0x7f040394;

    public static int layoutType = 0x7f0403a7;

    public static int lazyLoading = 0x7f0403f7;

    public static int lazyLoadingPageCount = 0x7f0403f8;

    public static int lazyLoadingTotalParam = 0x7f0403f9;

    public static int leftMenuView = 0x7f0403fa;

    public static int likeIcon = 0x7f0403fe;

    public static int lineColor = 0x7f040400;

    public static int lineWidth = 0x7f040403;

    public static int mIndicator = 0x7f040433;

    public static int mainBackground = 0x7f040434;

    public static int mainLayout = 0x7f040439;

    public static int maskingChar = 0x7f040440;

    public static int message = 0x7f04047f;

    public static int messageColor = 0x7f040480;

    public static int methodChannelName = 0x7f040483;

    public static int noRecordLayout = 0x7f0404cd;

    public static int number_of_indicators = 0x7f0404fe;

    public static int otpViewStyle = 0x7f040508;

    public static int packageBackground = 0x7f04050b;

    public static int packageData = 0x7f04050c;

    public static int packageOne = 0x7f04050e;

    public static int packageOneGrid = 0x7f04050f;

    public static int packageTwo = 0x7f040510;

    public static int packageTwoGrid = 0x7f040511;

    public static int packageTwoVisibility = 0x7f040512;

    public static int packageTwoVisibilityGrid = 0x7f040513;

    public static int points = 0x7f040536;

    public static int pointsTextColor = 0x7f040538;

    public static int priceName = 0x7f04054d;

    public static int priceText = 0x7f04054e;

    public static int priceTextColor = 0x7f04054f;

    public static int priceTextGrid = 0x7f040550;

    public static int primaryText = 0x7f040552;

    public static int primaryVisible = 0x7f040553;

    public static int profileImage = 0x7f040555;

    public static int profileName = 0x7f040556;

    public static int profilebg = 0x7f040557;

    public static int profilebgIcon = 0x7f040558;

    public static int progressCount = 0x7f04055c;

    public static int progressMode = 0x7f04055d;

    public static int rImage = 0x7f040564;

    public static int realtimeBlurRadius = 0x7f040576;

    public static int realtimeBottomLeftCorner = 0x7f040577;

    public static int realtimeBottomRightCorner = 0x7f040578;

    public static int realtimeDownsampleFactor = 0x7f040579;

    public static int realtimeOverlayColor = 0x7f04057a;

    public static int realtimeOverlayCorner = 0x7f04057b;

    public static int realtimeTopLeftCorner = 0x7f04057c;

    public static int realtimeTopRightCorner = 0x7f04057d;

    public static int rewardBackground = 0x7f040589;

    public static int rewardTextColor = 0x7f04058a;

    public static int rewardType = 0x7f04058b;

    public static int rewardsTabSelectedTextColor = 0x7f04058e;

    public static int rightMenuView = 0x7f04058f;

    public static int rtlTextDirection = 0x7f040596;

    public static int secondBackground = 0x7f0405a6;

    public static int secondTextSize = 0x7f0405a7;

    public static int selectedColor = 0x7f0405ae;

    public static int selectedDotColor = 0x7f0405af;

    public static int selectedFontId = 0x7f0405b0;

    public static int selectedIndicatorWidth = 0x7f0405b1;

    public static int selected_color = 0x7f0405b2;

    public static int selected_drawable_bg_color = 0x7f0405b4;

    public static int selected_drawable_text_color = 0x7f0405b5;

    public static int selected_tab_bg = 0x7f0405b6;

    public static int selected_tab_text_color = 0x7f0405b7;

    public static int sencondText = 0x7f0405ba;

    public static int showClose = 0x7f0405e4;

    public static int showPromo = 0x7f0405ee;

    public static int showUnderMain = 0x7f0405f2;

    public static int smallerViews = 0x7f040609;

    public static int spanCountColumns = 0x7f04060f;

    public static int srb_clearRatingEnabled = 0x7f040620;

    public static int srb_clickable = 0x7f040621;

    public static int srb_drawableEmpty = 0x7f040622;

    public static int srb_drawableFilled = 0x7f040623;

    public static int srb_isIndicator = 0x7f040624;

    public static int srb_minimumStars = 0x7f040625;

    public static int srb_numStars = 0x7f040626;

    public static int srb_rating = 0x7f040627;

    public static int srb_scrollable = 0x7f040628;

    public static int srb_starHeight = 0x7f040629;

    public static int srb_starPadding = 0x7f04062a;

    public static int srb_starWidth = 0x7f04062b;

    public static int srb_stepSize = 0x7f04062c;

    public static int startColor = 0x7f040630;

    public static int state_filled = 0x7f040640;

    public static int strokeWidth = 0x7f04064a;

    public static int subscription = 0x7f040651;

    public static int suffixTextColor = 0x7f040659;

    public static int swipeRefreshColor = 0x7f04065c;

    public static int swipeRefreshEnabled = 0x7f04065d;

    public static int tabType = 0x7f04067f;

    public static int thirdBackground = 0x7f0406ce;

    public static int thirdBackgroundGrid = 0x7f0406cf;

    public static int toastBackground = 0x7f0406fb;

    public static int toastBackgroundColor = 0x7f0406fc;

    public static int toastHeight = 0x7f0406ff;

    public static int type = 0x7f040728;

    public static int typeImage = 0x7f040729;

    public static int typeLayout = 0x7f04072a;

    public static int typeName = 0x7f04072b;

    public static int typeText = 0x7f04072c;

    public static int typeTextBackground = 0x7f04072d;

    public static int typeTextColor = 0x7f04072e;

    public static int unSelectedFontId = 0x7f040737;

    public static int unselectedColor = 0x7f040739;

    public static int unselectedIndicatorWidth = 0x7f04073a;

    public static int unselected_drawable_bg_color = 0x7f04073b;

    public static int unselected_drawable_text_color = 0x7f04073c;

    public static int unselected_tab_bg = 0x7f04073d;

    public static int unselected_tab_text_color = 0x7f04073e;

    public static int userMinTabWidth = 0x7f040749;

    public static int viewTypeOTP = 0x7f040753;

    public static int wButtonBackground = 0x7f040756;

    public static int wButtonImage = 0x7f040757;

    public static int wDescription = 0x7f040758;

    public static int wPriceName = 0x7f040759;

    public static int wPriceTextColor = 0x7f04075a;

    public static int wTypeImage = 0x7f04075b;

    public static int wTypeName = 0x7f04075c;

    public static int billReadyGradient = 0x7f0400a0;

    public static int billReadyGradient1 = 0x7f0400a1;

    public static int billReadyIcon = 0x7f0400a2;

    public static int buyDbReloadBgColor = 0x7f0400d7;

    public static int buyPageTabBackground = 0x7f0400d8;

    public static int buyTabIndicatorBg = 0x7f0400d9;

    public static int buyTabIndicatorColor = 0x7f0400da;

    public static int contextualArrowIcon = 0x7f0401b9;

    public static int contextualMoreIcon = 0x7f0401ba;

    public static int dashboardAlertIcon = 0x7f04020f;

    public static int dashboardGradientBgColor = 0x7f040210;

    public static int dashboardGradientBgColorRed = 0x7f040211;

    public static int dashboardOverdueGradientBgColor = 0x7f040212;

    public static int dashboardOverdueGradientBgColorRed = 0x7f040213;

    public static int dashboardOverduePriceColor = 0x7f040214;

    public static int dbBalanceColor = 0x7f04021b;

    public static int dbDivider = 0x7f04021c;

    public static int dbGiftIcon = 0x7f04021d;

    public static int dbHomeAlertRedAlertIcon = 0x7f04021e;

    public static int dbReloadBgColor = 0x7f04021f;

    public static int dbReloadPlusIcon = 0x7f040220;

    public static int dbReloadTextColor = 0x7f040221;

    public static int highlightColor = 0x7f04030c;

    public static int highlightEnable = 0x7f04030d;

    public static int impoinIcon = 0x7f04032d;

    public static int mainDbBgFillColor = 0x7f040435;

    public static int mainDbBgStrokeColor = 0x7f040436;

    public static int mainDbRoamBgFillColor = 0x7f040437;

    public static int mainDbRoamBgStrokeColor = 0x7f040438;

    public static int noticationIconPostpaid = 0x7f0404ce;

    public static int packageDetailsTabBg = 0x7f04050d;

    public static int postpaidUsageBg = 0x7f040543;

    public static int postpaidUsageBgStroke = 0x7f040544;

    public static int postpaidUsageCornerImage = 0x7f040545;

    public static int postpaidUsageLeftIcon = 0x7f040546;

    public static int postpaidUsageTitle = 0x7f040547;

    public static int profileBg = 0x7f040554;

    public static int reloadTopupBg = 0x7f040583;

    public static int rewardsTabIndicatorBg = 0x7f04058c;

    public static int rewardsTabIndicatorColor = 0x7f04058d;

    public static int roamingHygieneBgColor = 0x7f040591;

    public static int strokeColor = 0x7f040649;

    public static int tbSearchIcon = 0x7f040684;

    public static int usageIcon = 0x7f040741;

    public static int usageIconColor = 0x7f040742;
    private attr() {}
  }

  public static final class color {

    public static int active_indicator_color = 0x7f06001d;

    public static int black = 0x7f060032;

    public static int black1 = 0x7f060033;

    public static int black10 = 0x7f060034;

    public static int black2 = 0x7f060041;

    public static int black20 = 0x7f060042;

    public static int black21 = 0x7f060043;

    public static int black40 = 0x7f060049;

    public static int black5 = 0x7f06004c;

    public static int black6 = 0x7f06004e;

    public static int black7 = 0x7f060051;

    public static int black8 = 0x7f060054;

    public static int black80 = 0x7f060055;

    public static int black9 = 0x7f060058;

    public static int blackEB = 0x7f06005c;

    public static int black_1 = 0x7f06005d;

    public static int black_2 = 0x7f06005f;

    public static int black_D8000000 = 0x7f060069;

    public static int black_gray = 0x7f06006b;

    public static int blue = 0x7f060072;

    public static int brown = 0x7f06008d;

    public static int custom_data_color_blue = 0x7f0600ca;

    public static int custom_data_color_blue_fade = 0x7f0600cb;

    public static int custom_data_color_line_blue = 0x7f0600cc;

    public static int custom_data_color_line_pink = 0x7f0600cd;

    public static int custom_data_color_pink = 0x7f0600ce;

    public static int custom_data_color_pink_fade = 0x7f0600cf;

    public static int dark = 0x7f0600d1;

    public static int divider = 0x7f060102;

    public static int divider_lightwhite = 0x7f060103;

    public static int e2e_close_icon = 0x7f060106;

    public static int e2e_color = 0x7f060107;

    public static int ff505050 = 0x7f060119;

    public static int filter_color_grey = 0x7f06011d;

    public static int fup_1 = 0x7f060123;

    public static int fup_2 = 0x7f060124;

    public static int fup_3 = 0x7f060125;

    public static int fup_4 = 0x7f060126;

    public static int gradient = 0x7f060153;

    public static int gray = 0x7f060156;

    public static int gray10 = 0x7f060157;

    public static int gray11 = 0x7f060158;

    public static int gray12 = 0x7f060159;

    public static int gray13 = 0x7f06015a;

    public static int gray14 = 0x7f06015b;

    public static int gray15 = 0x7f06015c;

    public static int gray16 = 0x7f06015d;

    public static int gray16FF = 0x7f06015e;

    public static int gray17 = 0x7f06015f;

    public static int gray18 = 0x7f060160;

    public static int gray21 = 0x7f060163;

    public static int gray505050 = 0x7f060168;

    public static int gray7474 = 0x7f06016c;

    public static int gray9 = 0x7f060170;

    public static int gray_20 = 0x7f060173;

    public static int gray_7a828c = 0x7f06017b;

    public static int gray_8 = 0x7f06017c;

    public static int gray_898989 = 0x7f06017e;

    public static int gray_B9B9B9 = 0x7f06017f;

    public static int gray_aa = 0x7f060183;

    public static int gray_border_1 = 0x7f060185;

    public static int gray_f0f6ff = 0x7f060186;

    public static int gray_thick_gray = 0x7f060188;

    public static int gray_thick_gray_postpaid = 0x7f060189;

    public static int green_32bcad = 0x7f060195;

    public static int green_D3E0E7 = 0x7f060196;

    public static int grey19 = 0x7f0601a0;

    public static int grey2 = 0x7f0601a1;

    public static int grey3 = 0x7f0601a8;

    public static int grey4 = 0x7f0601a9;

    public static int grey5 = 0x7f0601aa;

    public static int grey56 = 0x7f0601ab;

    public static int greyE0E0E0 = 0x7f0601ad;

    public static int grey_DDDDDD = 0x7f0601b0;

    public static int impoin_white = 0x7f0601c1;

    public static int inactive_indicator_color = 0x7f0601c2;

    public static int irishblue = 0x7f0601c6;

    public static int lifestyle_gradient3 = 0x7f0601cb;

    public static int light_green = 0x7f0601d4;

    public static int light_red_FDE8E9 = 0x7f0601de;

    public static int light_yellow = 0x7f0601df;

    public static int lightf9f9f9_414141 = 0x7f0601e0;

    public static int loader_blue = 0x7f0601e2;

    public static int login_color = 0x7f0601e3;

    public static int midnight_secondary = 0x7f060443;

    public static int nightshade_black_nt = 0x7f06047e;

    public static int on_boarding_primary = 0x7f060483;

    public static int on_boarding_secondary = 0x7f060484;

    public static int pack_divider_line = 0x7f06048d;

    public static int pigment_red = 0x7f060493;

    public static int pink = 0x7f060495;

    public static int pink1 = 0x7f060496;

    public static int pp_pink = 0x7f060499;

    public static int primary_text_color = 0x7f0604a0;

    public static int purple_200 = 0x7f0604ae;

    public static int purple_500 = 0x7f0604b1;

    public static int purple_700 = 0x7f0604b3;

    public static int red_discount = 0x7f0604c6;

    public static int secondary_text_color = 0x7f0604d0;

    public static int selector_text_solid_button_white = 0x7f0604dd;

    public static int tab3_unsel_gray_89 = 0x7f0604f0;

    public static int tab_border = 0x7f0604f1;

    public static int tag_color = 0x7f0604f2;

    public static int teal_200 = 0x7f0604f7;

    public static int teal_30_opacity = 0x7f0604fa;

    public static int teal_700 = 0x7f0604fd;

    public static int text_input_layout_hint_color = 0x7f060503;

    public static int text_input_layout_stroke_color = 0x7f060504;

    public static int text_input_stroke_color = 0x7f060505;

    public static int thick_brown = 0x7f060508;

    public static int thick_grey = 0x7f060509;

    public static int thick_grey_nt = 0x7f06050a;

    public static int tick_color = 0x7f06050c;

    public static int touch = 0x7f060511;

    public static int transparent = 0x7f060512;

    public static int white = 0x7f06051d;

    public static int white1 = 0x7f06051e;

    public static int white10 = 0x7f06051f;

    public static int white2 = 0x7f060520;

    public static int white4 = 0x7f060522;

    public static int white_12_opacity = 0x7f060524;

    public static int white_20 = 0x7f060525;

    public static int white_five = 0x7f060531;

    public static int yellow3 = 0x7f06053b;

    public static int yellow99 = 0x7f06053f;

    public static int yellow_99841C = 0x7f060543;

    public static int yellow_FFCD00 = 0x7f060544;

    public static int yellow_FFDE92 = 0x7f060546;

    public static int yellow_FFF8D3 = 0x7f060548;

    public static int yellow_card = 0x7f06054a;

    private color() {}
  }

  public static final class drawable {

    public static int active_indicator_back = 0x7f080103;

    public static int add_pin = 0x7f080104;

    public static int ads_offer_active_indicator = 0x7f080108;

    public static int anti_protection_story_gray = 0x7f08010d;

    public static int anti_protection_story_red = 0x7f08010e;

    public static int bg_1e20_black_oval = 0x7f080118;

    public static int bg_32bcad_radius_4 = 0x7f080119;

    public static int bg_black_oval = 0x7f080134;

    public static int bg_black_radius = 0x7f080135;

    public static int bg_bottom_20dp_radius_white = 0x7f080139;

    public static int bg_bottom_right = 0x7f08013e;

    public static int bg_custom_toast = 0x7f080153;

    public static int bg_default_tab_strok = 0x7f080156;

    public static int bg_discount_card_view = 0x7f080157;

    public static int bg_flash_sell = 0x7f08015f;

    public static int bg_gradient_corner = 0x7f080165;

    public static int bg_gradient_grid_corner = 0x7f080169;

    public static int bg_gradient_see_all = 0x7f08016f;

    public static int bg_linear_16_corner = 0x7f08018e;

    public static int bg_linear_corner = 0x7f08018f;

    public static int bg_postpaid_pulsa_bouns = 0x7f0801cf;

    public static int bg_prepaid_bouns = 0x7f0801d0;

    public static int bg_prepaid_bouns_ed1c24_ffcb05 = 0x7f0801d1;

    public static int bg_prepaid_pack = 0x7f0801d2;

    public static int bg_pulsa_discount_card_view = 0x7f0801d4;

    public static int bg_red_oval = 0x7f0801db;

    public static int bg_selected_card_red = 0x7f0801ee;

    public static int bg_shimmer_placeholder_corner = 0x7f0801f8;

    public static int bg_solid = 0x7f080201;

    public static int bg_solid_black20_round_mode = 0x7f080206;

    public static int bg_solid_rectangle = 0x7f080227;

    public static int bg_solid_red_round = 0x7f08022a;

    public static int bg_solid_rounded_gradient_yellow_black = 0x7f08022d;

    public static int bg_solid_touch_red_round = 0x7f08023a;

    public static int bg_solid_white_outline_gray_16_radius = 0x7f080246;

    public static int bg_solid_white_outline_light_gray_16_radius = 0x7f080247;

    public static int bg_tab_graident_strok = 0x7f08024f;

    public static int bg_top_corner = 0x7f080255;

    public static int bg_top_corner_yellow_zq = 0x7f08025a;

    public static int bg_top_left_bottom_right_corner_radius_12_rounded_red = 0x7f08025b;

    public static int bg_top_left_bottom_right_corner_rounded_black = 0x7f08025c;

    public static int bg_top_left_bottom_right_corner_rounded_red = 0x7f08025d;

    public static int bg_white_corner = 0x7f080264;

    public static int bg_white_corner_gray_inside = 0x7f080265;

    public static int bg_white_oval = 0x7f080268;

    public static int bg_white_top_bottom_radius = 0x7f08026e;

    public static int bg_white_top_bottom_radius_postpaid = 0x7f08026f;

    public static int bg_yellow_black_gradient_bottom_rounded = 0x7f080276;

    public static int bg_yellow_radius = 0x7f080278;

    public static int button_bg = 0x7f08028f;

    public static int button_corner_gray = 0x7f080290;

    public static int button_cornered = 0x7f080291;

    public static int button_light_red_bg = 0x7f080292;

    public static int circle_chevron_right_red_white_50_opacity = 0x7f0802a6;

    public static int cursor = 0x7f0802e3;

    public static int custom_card_shape = 0x7f0802e4;

    public static int es_bg_gradient_corner = 0x7f0802f8;

    public static int flash_trans_gradient_black = 0x7f08034e;

    public static int fup_thumb_green = 0x7f080351;

    public static int fup_thumb_orange = 0x7f080352;

    public static int fup_thumb_red = 0x7f080353;

    public static int fup_thumb_yellow = 0x7f080354;

    public static int gift = 0x7f080355;

    public static int ic_back_button = 0x7f080398;

    public static int ic_back_button_black = 0x7f080399;

    public static int ic_basic_close_small = 0x7f0803a0;

    public static int ic_black_heart = 0x7f0803a6;

    public static int ic_buy_cross = 0x7f0803b1;

    public static int ic_close = 0x7f0803db;

    public static int ic_curve_tick = 0x7f0803f7;

    public static int ic_delete = 0x7f0803f9;

    public static int ic_delete_black = 0x7f0803fa;

    public static int ic_down_arrow = 0x7f080405;

    public static int ic_end_arrow_red_zq = 0x7f080414;

    public static int ic_filter = 0x7f080424;

    public static int ic_heart_empty = 0x7f08043a;

    public static int ic_heart_fill = 0x7f08043b;

    public static int ic_like_zq = 0x7f08046f;

    public static int ic_limited = 0x7f080470;

    public static int ic_lock = 0x7f080478;

    public static int ic_plus = 0x7f0804b5;

    public static int ic_right_arrow_zq = 0x7f0804e3;

    public static int ic_time = 0x7f08052c;

    public static int ic_toast_error = 0x7f08052f;

    public static int ic_toast_gray_close = 0x7f080530;

    public static int ic_toast_info = 0x7f080531;

    public static int ic_toast_success = 0x7f080532;

    public static int ic_toast_warning = 0x7f080533;

    public static int ic_warning_outline = 0x7f080558;

    public static int ico_sim_card = 0x7f080574;

    public static int inactive_indicator_back = 0x7f08057b;

    public static int iv_pin = 0x7f080588;

    public static int more_icon_next = 0x7f0805c4;

    public static int pin_remove = 0x7f080602;

    public static int postpaid_dura_auto_border = 0x7f080604;

    public static int prepaid_dura_auto_border = 0x7f080605;

    public static int quick_link_pin = 0x7f080619;

    public static int rounded_line = 0x7f080634;

    public static int rv_divider_bg = 0x7f080636;

    public static int share_black = 0x7f080641;

    public static int story_gray_btn_bg = 0x7f08064f;

    public static int story_red_btn_bg = 0x7f080650;

    public static int tab_bg_solid_red_border = 0x7f080652;

    public static int tab_bgunsel_gray_border = 0x7f080653;

    public static int tab_ebeaea_stroke_solid = 0x7f080654;

    public static int tab_eeeeee_stroke_white_solid_c16 = 0x7f080655;

    public static int tab_f4f4f4_bg_white_solid_c40 = 0x7f080656;

    public static int tab_f4f4f4_stroke_white_solid_c40 = 0x7f080657;

    public static int tab_filter_gray_border = 0x7f080658;

    public static int tab_filter_solid_red_border = 0x7f080659;

    public static int tab_gray_stroke_white_solid = 0x7f08065a;

    public static int tab_gray_white_solid = 0x7f08065b;

    public static int tab_platinum_smart_alert = 0x7f08065c;

    public static int tab_red_solid = 0x7f08065d;

    public static int tab_red_solid_postpaid = 0x7f08065e;

    public static int tab_red_stroke = 0x7f080660;

    public static int tab_red_stroke_light_red_solid = 0x7f080661;

    public static int tab_red_stroke_white_bg_solid = 0x7f080662;

    public static int tab_red_stroke_white_solid = 0x7f080663;

    public static int tab_red_stroke_white_solid_c16 = 0x7f080664;

    public static int tab_red_stroke_white_solid_c40 = 0x7f080665;

    public static int tab_vas_unselected = 0x7f080667;

    public static int tab_white_solid = 0x7f080668;

    public static int tab_white_solid_radius_40 = 0x7f080669;

    public static int tab_white_stroke_radius_40 = 0x7f08066a;

    public static int touch_effect_dark_round = 0x7f08067b;

    public static int default_tab_sel = 0x7f08070e;

    public static int default_tab_unsel = 0x7f08070f;

    public static int ic_best_for_you = 0x7f080710;

    public static int ic_upsell = 0x7f080711;

    public static int tab_bgsel_colored = 0x7f080712;

    public static int tab_bgsel_red_border = 0x7f080713;

    public static int tab_square_first_select_bg = 0x7f080714;

    public static int tab_square_first_unselect_bg = 0x7f080715;

    public static int tab_square_second_select_bg = 0x7f080716;
    private drawable() {}
  }

  public static final class id {

    public static int appCompatImageView = 0x7f0a0069;

    public static int back_progress = 0x7f0a0085;

    public static int bt = 0x7f0a00b7;

    public static int btReload = 0x7f0a00bd;

    public static int cclPacks = 0x7f0a019c;

    public static int circular_bubble = 0x7f0a0213;

    public static int clEndDate = 0x7f0a0262;

    public static int clHeader = 0x7f0a0273;

    public static int clMain = 0x7f0a029c;

    public static int clPrice = 0x7f0a02de;

    public static int clTab = 0x7f0a0318;

    public static int clTop = 0x7f0a0324;

    public static int constraint = 0x7f0a036b;

    public static int constraintLayout = 0x7f0a036f;

    public static int constraintLayout2 = 0x7f0a037a;

    public static int constraintLayout3 = 0x7f0a037b;

    public static int constraintLayout4 = 0x7f0a037c;

    public static int custom = 0x7f0a03f7;

    public static int customTextView = 0x7f0a0400;

    public static int divider = 0x7f0a0495;

    public static int dot = 0x7f0a04c3;

    public static int emptySpaceBelowProfit = 0x7f0a04e2;

    public static int front_progress = 0x7f0a058d;

    public static int gridItem = 0x7f0a05a0;

    public static int guideline = 0x7f0a05ab;

    public static int imGift = 0x7f0a05fa;

    public static int imIcon = 0x7f0a05fb;

    public static int imIconMore = 0x7f0a05fc;

    public static int indicatorLayout = 0x7f0a063a;

    public static int ivAdsOffers = 0x7f0a0656;

    public static int ivClose = 0x7f0a0695;

    public static int ivFilter = 0x7f0a06b3;

    public static int ivGift = 0x7f0a06bb;

    public static int ivLike = 0x7f0a06e1;

    public static int ivMore = 0x7f0a0706;

    public static int ivRedDot = 0x7f0a074e;

    public static int ivTag = 0x7f0a0787;

    public static int ivTick = 0x7f0a078c;

    public static int ivToastIcon = 0x7f0a078d;

    public static int layoutToast = 0x7f0a07e5;

    public static int line = 0x7f0a07ff;

    public static int ll = 0x7f0a0815;

    public static int llPackDetails = 0x7f0a089e;

    public static int llPackRibbon = 0x7f0a08a2;

    public static int llPrice = 0x7f0a08bb;

    public static int llTab = 0x7f0a08f6;

    public static int llTimeLimit = 0x7f0a0904;

    public static int llTitle = 0x7f0a0905;

    public static int llView = 0x7f0a0920;

    public static int mainConstraint = 0x7f0a0948;

    public static int max_progress = 0x7f0a0976;

    public static int monospace = 0x7f0a09b5;

    public static int none = 0x7f0a0a9c;

    public static int normal = 0x7f0a0a9d;

    public static int oval = 0x7f0a0adc;

    public static int packageDivider = 0x7f0a0ae1;

    public static int packageTopEmptySpace = 0x7f0a0ae3;

    public static int rectangle = 0x7f0a0b43;

    public static int ribbonEmptySpace = 0x7f0a0b58;

    public static int rlFilter = 0x7f0a0b69;

    public static int rlTopDetails = 0x7f0a0b8c;

    public static int rounded_rectangle = 0x7f0a0b94;

    public static int sans = 0x7f0a0c2c;

    public static int serif = 0x7f0a0c5c;

    public static int space = 0x7f0a0d33;

    public static int square = 0x7f0a0d45;

    public static int tag_key1 = 0x7f0a0d8a;

    public static int tvAction = 0x7f0a0e0d;

    public static int tvBalanceBonusDetail = 0x7f0a0e39;

    public static int tvBalancePrice = 0x7f0a0e3b;

    public static int tvBestOffer = 0x7f0a0e46;

    public static int tvCount = 0x7f0a0e9c;

    public static int tvDesc = 0x7f0a0ebd;

    public static int tvDiscardPrice = 0x7f0a0ed4;

    public static int tvDiscount = 0x7f0a0ed5;

    public static int tvDiscountLabel = 0x7f0a0ed7;

    public static int tvDiscountLabelVal = 0x7f0a0ed8;

    public static int tvDiscountPrice = 0x7f0a0eda;

    public static int tvEndDate = 0x7f0a0eef;

    public static int tvExpired = 0x7f0a0f02;

    public static int tvFilter = 0x7f0a0f15;

    public static int tvFilterCount = 0x7f0a0f16;

    public static int tvMessage = 0x7f0a0fbe;

    public static int tvName = 0x7f0a0fe4;

    public static int tvPackRibbon = 0x7f0a1044;

    public static int tvPackRibbonTwo = 0x7f0a1046;

    public static int tvPackage = 0x7f0a1048;

    public static int tvPackageData = 0x7f0a1049;

    public static int tvPackageName = 0x7f0a104a;

    public static int tvPackageOne = 0x7f0a104c;

    public static int tvPackagePrice = 0x7f0a104d;

    public static int tvPackageTwo = 0x7f0a104f;

    public static int tvPackageType = 0x7f0a1050;

    public static int tvPkgAmount = 0x7f0a106f;

    public static int tvPkgDiscount = 0x7f0a1070;

    public static int tvPrice = 0x7f0a108a;

    public static int tvPriceTitle = 0x7f0a108f;

    public static int tvProfit = 0x7f0a1099;

    public static int tvProfitPrice = 0x7f0a109a;

    public static int tvPulsa = 0x7f0a10a2;

    public static int tvReplaceContract = 0x7f0a10dd;

    public static int tvSellingPrice = 0x7f0a110e;

    public static int tvShortBenefit = 0x7f0a111b;

    public static int tvShowAll = 0x7f0a111d;

    public static int tvSubscriptionPkg = 0x7f0a1140;

    public static int tvTab = 0x7f0a114c;

    public static int tvTabImage = 0x7f0a114e;

    public static int tvTabText = 0x7f0a1150;

    public static int tvTitle = 0x7f0a116d;

    public static int tvToastDesc = 0x7f0a117d;

    public static int tvVoucher = 0x7f0a11d5;

    public static int viewPager = 0x7f0a12fe;

    public static int vvLine = 0x7f0a1345;

    public static int imgLeft = 0x7f0a1e5b;

    public static int indicator_arrow = 0x7f0a1e5c;

    public static int indicator_container = 0x7f0a1e5d;

    public static int isb_progress = 0x7f0a1e5e;

    public static int ivTabImage = 0x7f0a1e5f;

    public static int layoutAction = 0x7f0a1e60;

    public static int layoutNormal = 0x7f0a1e61;

    public static int llCustomTab = 0x7f0a1e62;

    public static int ll_no_record = 0x7f0a1e63;

    public static int rlImageTab = 0x7f0a1e64;

    public static int rlRight = 0x7f0a1e65;

    public static int rv_custom_list = 0x7f0a1e66;

    public static int tvNotifyTextRight = 0x7f0a1e67;

    public static int tvTabTitle = 0x7f0a1e68;

    public static int tvTitle1 = 0x7f0a116e;
    private id() {}
  }

  public static final class integer {

    public static int notosan_regular_ = 0x7f0b004c;

    private integer() {}
  }

  public static final class layout {

    public static int buy_custom_filter_tab = 0x7f0d010f;

    public static int control_ads_offer = 0x7f0d0187;

    public static int custom_filter_tab = 0x7f0d01a5;

    public static int dot_layout = 0x7f0d01f7;

    public static int item_ads_offers = 0x7f0d0452;

    public static int item_vertical_pager = 0x7f0d04e4;

    public static int layout_emergency_nav_zq = 0x7f0d04fe;

    public static int pausable_progress = 0x7f0d057e;

    public static int row_packs_first_zq = 0x7f0d081a;

    public static int template_custom_tab_eleven = 0x7f0d08ca;

    public static int template_custom_tab_second = 0x7f0d08cb;

    public static int template_custom_timer_toast = 0x7f0d08cc;

    public static int template_custom_toast = 0x7f0d08cd;

    public static int template_custom_toast_descriptions = 0x7f0d08ce;

    public static int template_custom_topup_denom_layout = 0x7f0d08d0;

    public static int template_customtab = 0x7f0d08d1;

    public static int template_customtab_active_voucher = 0x7f0d08d2;

    public static int template_customtab_bima_voucher = 0x7f0d08d3;

    public static int template_customtab_counter = 0x7f0d08d4;

    public static int template_customtab_fifteen = 0x7f0d08d5;

    public static int template_customtab_left_image = 0x7f0d08d6;

    public static int template_customtab_seven_left_image = 0x7f0d08d7;

    public static int template_customtab_seventeen = 0x7f0d08d8;

    public static int template_customtab_thirteen = 0x7f0d08d9;

    public static int template_customtab_three = 0x7f0d08da;

    public static int template_customtab_top_image = 0x7f0d08db;

    public static int template_customtab_vas_image = 0x7f0d08dc;

    public static int template_denom_grid_card = 0x7f0d08dd;

    public static int template_e2e_custom_toast = 0x7f0d08e2;

    public static int template_kios_pack_card = 0x7f0d08e8;

    public static int template_kios_pack_card_v1 = 0x7f0d08e9;

    public static int template_kios_packs_grid_card = 0x7f0d08ea;

    public static int template_packs_grid_card = 0x7f0d08fa;

    public static int template_packs_grid_v2_card = 0x7f0d08fb;

    public static int template_packs_grid_v3_card = 0x7f0d08fc;

    public static int template_packs_grid_v4_card = 0x7f0d08fd;

    public static int template_packs_internet_list_card = 0x7f0d08fe;

    public static int template_packs_list_card = 0x7f0d08ff;

    public static int template_packs_list_v2_card = 0x7f0d0900;

    public static int template_packs_list_v3_card = 0x7f0d0901;

    public static int custom_swipe_refresh_layout = 0x7f0d0ac6;

    public static int custom_view_vertical_view_pager = 0x7f0d0ac7;

    public static int dialog_topview = 0x7f0d0ac8;

    public static int dialog_topview_content = 0x7f0d0ac9;

    public static int isb_indicator = 0x7f0d0aca;

    public static int template_custom_tab_default = 0x7f0d0acb;

    public static int template_custom_tab_eighth = 0x7f0d0acc;

    public static int template_custom_tab_fifth = 0x7f0d0acd;

    public static int template_custom_tab_first = 0x7f0d0ace;

    public static int template_custom_tab_fourth = 0x7f0d0acf;

    public static int template_custom_tab_seventh = 0x7f0d0ad0;

    public static int template_custom_tab_sixth = 0x7f0d0ad1;

    public static int template_custom_tab_third = 0x7f0d0ad2;

    public static int template_square_tab_first = 0x7f0d0ad3;

    public static int template_square_tab_second = 0x7f0d0ad4;
    private layout() {}
  }

  public static final class raw {

    public static int ivunread_new = 0x7f13001d;

    private raw() {}
  }

  public static final class string {

    public static int app_name = 0x7f140068;

    public static int autorenew = 0x7f140085;

    public static int autorenewal = 0x7f140086;

    public static int eid = 0x7f14023b;

    public static int filter = 0x7f1402b2;

    public static int kios_price = 0x7f14037c;

    public static int kios_profit = 0x7f14037d;

    public static int kp = 0x7f140395;

    public static int less_details = 0x7f1403a4;

    public static int more_details = 0x7f140433;

    public static int onetime = 0x7f1404f0;

    public static int package_purchase = 0x7f14051e;

    public static int saf = 0x7f14065c;

    public static int seeling_price = 0x7f140693;

    public static int time_limit = 0x7f140763;

    public static int undo = 0x7f1407c3;

    public static int graph_mean_text_best_for_you = 0x7f140a72;
    private string() {}
  }

  public static final class style {

    public static int CustomRoundedImageView = 0x7f150146;

    public static int HintStyle = 0x7f15018d;

    public static int InputLayoutStyle = 0x7f15018e;

    public static int InputLayoutStyle1 = 0x7f15018f;

    public static int InputLayoutStyle2 = 0x7f150190;

    public static int InputLayoutStyle3 = 0x7f150191;

    public static int InputLayoutStyle4 = 0x7f150192;

    public static int InputStyle = 0x7f150193;

    public static int PrefixStyle = 0x7f1501c2;

    public static int PrefixStyle1 = 0x7f1501c3;

    public static int RoundedAll16Radius = 0x7f1501cb;

    public static int RoundedAll20Radius = 0x7f1501cc;

    public static int RoundedBottomRight16Radius = 0x7f1501cd;

    public static int RoundedShapableImageView = 0x7f1501d1;

    public static int RoundedShapableImageView1 = 0x7f1501d2;

    public static int TextInputEditTextTheme = 0x7f1502c0;

    public static int TextInputLayoutErrorTextStyle = 0x7f1502c1;

    public static int Theme_Default = 0x7f1502dc;

    public static int Theme_ModulesApplication = 0x7f150334;

    public static int Theme_Postpaid = 0x7f150336;

    private style() {}
  }

  public static final class styleable {

    public static int[] AttentionWidget = new int[] {0x7f040002,
                                                     0x7f040003, 0x7f040004, 0x7f040005, 0x7f040009,
                                                     0x7f04000a};

    public static int AttentionWidget_aCardBackground = 0x00000000;

    public static int AttentionWidget_aDescription = 0x00000001;

    public static int AttentionWidget_aImage = 0x00000002;

    public static int AttentionWidget_aInfo = 0x00000003;

    public static int AttentionWidget_aTime = 0x00000004;

    public static int AttentionWidget_aTittle = 0x00000005;

    public static int[] CircleImageView = new int[] {
        0x7f040134, 0x7f040135, 0x7f040136, 0x7f040137,
        0x7f04030c, 0x7f04030d, 0x7f040649, 0x7f04064a};

    public static int CircleImageView_civ_border_color = 0x00000000;

    public static int CircleImageView_civ_border_overlay = 0x00000001;

    public static int CircleImageView_civ_border_width = 0x00000002;

    public static int CircleImageView_civ_fill_color = 0x00000003;

    public static int CircleImageView_highlightColor = 0x00000004;

    public static int CircleImageView_highlightEnable = 0x00000005;

    public static int CircleImageView_strokeColor = 0x00000006;

    public static int CircleImageView_strokeWidth = 0x00000007;

    public static int[] CircularProgressBar = new int[] {
        0x7f0401d5, 0x7f0401d6, 0x7f0401d7, 0x7f0401d8,
        0x7f0401d9, 0x7f0401da, 0x7f0401db, 0x7f0401dc,
        0x7f0401dd, 0x7f0401de, 0x7f0401df, 0x7f0401e0,
        0x7f0401e1, 0x7f0401e2, 0x7f0401e3, 0x7f0401e4};

    public static int CircularProgressBar_cpb_background_progressbar_color = 0x00000000;

    public static int CircularProgressBar_cpb_background_progressbar_color_direction = 0x00000001;

    public static int CircularProgressBar_cpb_background_progressbar_color_end = 0x00000002;

    public static int CircularProgressBar_cpb_background_progressbar_color_start = 0x00000003;

    public static int CircularProgressBar_cpb_background_progressbar_width = 0x00000004;

    public static int CircularProgressBar_cpb_indeterminate_mode = 0x00000005;

    public static int CircularProgressBar_cpb_progress = 0x00000006;

    public static int CircularProgressBar_cpb_progress_direction = 0x00000007;

    public static int CircularProgressBar_cpb_progress_max = 0x00000008;

    public static int CircularProgressBar_cpb_progressbar_color = 0x00000009;

    public static int CircularProgressBar_cpb_progressbar_color_direction = 0x0000000a;

    public static int CircularProgressBar_cpb_progressbar_color_end = 0x0000000b;

    public static int CircularProgressBar_cpb_progressbar_color_start = 0x0000000c;

    public static int CircularProgressBar_cpb_progressbar_width = 0x0000000d;

    public static int CircularProgressBar_cpb_round_border = 0x0000000e;

    public static int CircularProgressBar_cpb_start_angle = 0x0000000f;

    public static int[] CustomAccountProfile = new int[] {
        0x7f040006, 0x7f040007, 0x7f040008, 0x7f04000b,
        0x7f04000c, 0x7f04000d, 0x7f0402fb, 0x7f040300,
        0x7f04032a, 0x7f040552, 0x7f040553};

    public static int CustomAccountProfile_aProfileImage = 0x00000000;

    public static int CustomAccountProfile_aProfileName = 0x00000001;

    public static int CustomAccountProfile_aSecondText = 0x00000002;

    public static int CustomAccountProfile_aTypeText = 0x00000003;

    public static int CustomAccountProfile_aTypeTextBackground = 0x00000004;

    public static int CustomAccountProfile_aTypeTextColor = 0x00000005;

    public static int CustomAccountProfile_hideEdit = 0x00000006;

    public static int CustomAccountProfile_hideMenu = 0x00000007;

    public static int CustomAccountProfile_imageVisible = 0x00000008;

    public static int CustomAccountProfile_primaryText = 0x00000009;

    public static int CustomAccountProfile_primaryVisible = 0x0000000a;

    public static int[] CustomBalance = new int[] {
        0x7f0400c0, 0x7f0400ce, 0x7f0400cf, 0x7f04054d,
        0x7f04054f, 0x7f040729, 0x7f04072b};

    public static int CustomBalance_buttonBackground = 0x00000000;

    public static int CustomBalance_buttonImage = 0x00000001;

    public static int CustomBalance_buttonName = 0x00000002;

    public static int CustomBalance_priceName = 0x00000003;

    public static int CustomBalance_priceTextColor = 0x00000004;

    public static int CustomBalance_typeImage = 0x00000005;

    public static int CustomBalance_typeName = 0x00000006;

    public static int[] CustomBottomSheetLayout = new int[] {0x7f0405e4};

    public static int CustomBottomSheetLayout_showClose = 0x00000000;

    public static int[] CustomCardLayoutView = new int[] {
        0x7f0400a7, 0x7f04022c, 0x7f040233, 0x7f040234,
        0x7f0402a7, 0x7f0402f8, 0x7f0402fe, 0x7f040318,
        0x7f0403fe, 0x7f040434, 0x7f04050e, 0x7f040510,
        0x7f040512, 0x7f04054e, 0x7f0405a6, 0x7f0406ce};

    public static int CustomCardLayoutView_bonusText = 0x00000000;

    public static int CustomCardLayoutView_description = 0x00000001;

    public static int CustomCardLayoutView_discountPriceText = 0x00000002;

    public static int CustomCardLayoutView_discountText = 0x00000003;

    public static int CustomCardLayoutView_firstBackground = 0x00000004;

    public static int CustomCardLayoutView_hideBottomLayout = 0x00000005;

    public static int CustomCardLayoutView_hideLikeIcon = 0x00000006;

    public static int CustomCardLayoutView_icon1 = 0x00000007;

    public static int CustomCardLayoutView_likeIcon = 0x00000008;

    public static int CustomCardLayoutView_mainBackground = 0x00000009;

    public static int CustomCardLayoutView_packageOne = 0x0000000a;

    public static int CustomCardLayoutView_packageTwo = 0x0000000b;

    public static int CustomCardLayoutView_packageTwoVisibility = 0x0000000c;

    public static int CustomCardLayoutView_priceText = 0x0000000d;

    public static int CustomCardLayoutView_secondBackground = 0x0000000e;

    public static int CustomCardLayoutView_thirdBackground = 0x0000000f;

    public static int[] CustomCardView = new int[] {
        0x7f0402f0, 0x7f0402f1, 0x7f040377, 0x7f040439,
        0x7f040728};

    public static int CustomCardView_headerLayout = 0x00000000;

    public static int CustomCardView_headerText = 0x00000001;

    public static int CustomCardView_itemLayout = 0x00000002;

    public static int CustomCardView_mainLayout = 0x00000003;

    public static int CustomCardView_type = 0x00000004;

    public static int[] CustomCircularQuotaControl = new int[] {
        0x7f0400f7, 0x7f0400f8, 0x7f0400f9, 0x7f0400fa,
        0x7f0400fb, 0x7f0400fc, 0x7f0400fd, 0x7f0400fe,
        0x7f0400ff, 0x7f040100, 0x7f040101, 0x7f040102,
        0x7f040103, 0x7f040104};

    public static int CustomCircularQuotaControl_ccqc_animate_progress = 0x00000000;

    public static int CustomCircularQuotaControl_ccqc_claimed_value = 0x00000001;

    public static int CustomCircularQuotaControl_ccqc_label_text = 0x00000002;

    public static int CustomCircularQuotaControl_ccqc_label_text_color = 0x00000003;

    public static int CustomCircularQuotaControl_ccqc_label_text_size = 0x00000004;

    public static int CustomCircularQuotaControl_ccqc_progress = 0x00000005;

    public static int CustomCircularQuotaControl_ccqc_progress_color = 0x00000006;

    public static int CustomCircularQuotaControl_ccqc_subtitle_text_color = 0x00000007;

    public static int CustomCircularQuotaControl_ccqc_subtitle_text_size = 0x00000008;

    public static int CustomCircularQuotaControl_ccqc_total_value = 0x00000009;

    public static int CustomCircularQuotaControl_ccqc_track_color = 0x0000000a;

    public static int CustomCircularQuotaControl_ccqc_track_width = 0x0000000b;

    public static int CustomCircularQuotaControl_ccqc_value_text_color = 0x0000000c;

    public static int CustomCircularQuotaControl_ccqc_value_text_size = 0x0000000d;

    public static int[] CustomGridCardLayoutView = new int[] {
        0x7f0400a8, 0x7f040232, 0x7f040235, 0x7f0402a8,
        0x7f040305, 0x7f040306, 0x7f040307, 0x7f040308,
        0x7f040309, 0x7f04050b, 0x7f04050c, 0x7f04050f,
        0x7f040511, 0x7f040513, 0x7f040550, 0x7f040651,
        0x7f0406cf};

    public static int CustomGridCardLayoutView_bonusTextGrid = 0x00000000;

    public static int CustomGridCardLayoutView_discountPriceGrid = 0x00000001;

    public static int CustomGridCardLayoutView_discountTextGrid = 0x00000002;

    public static int CustomGridCardLayoutView_firstBackgroundGrid = 0x00000003;

    public static int CustomGridCardLayoutView_hidePackage = 0x00000004;

    public static int CustomGridCardLayoutView_hidePrice = 0x00000005;

    public static int CustomGridCardLayoutView_hideSecond = 0x00000006;

    public static int CustomGridCardLayoutView_hideSubscription = 0x00000007;

    public static int CustomGridCardLayoutView_hideTop = 0x00000008;

    public static int CustomGridCardLayoutView_packageBackground = 0x00000009;

    public static int CustomGridCardLayoutView_packageData = 0x0000000a;

    public static int CustomGridCardLayoutView_packageOneGrid = 0x0000000b;

    public static int CustomGridCardLayoutView_packageTwoGrid = 0x0000000c;

    public static int CustomGridCardLayoutView_packageTwoVisibilityGrid = 0x0000000d;

    public static int CustomGridCardLayoutView_priceTextGrid = 0x0000000e;

    public static int CustomGridCardLayoutView_subscription = 0x0000000f;

    public static int CustomGridCardLayoutView_thirdBackgroundGrid = 0x00000010;

    public static int[] CustomProfile = new int[] {
        0x7f040555, 0x7f040556, 0x7f040557, 0x7f040558,
        0x7f0405ba, 0x7f04072c, 0x7f04072d, 0x7f04072e};

    public static int CustomProfile_profileImage = 0x00000000;

    public static int CustomProfile_profileName = 0x00000001;

    public static int CustomProfile_profilebg = 0x00000002;

    public static int CustomProfile_profilebgIcon = 0x00000003;

    public static int CustomProfile_sencondText = 0x00000004;

    public static int CustomProfile_typeText = 0x00000005;

    public static int CustomProfile_typeTextBackground = 0x00000006;

    public static int CustomProfile_typeTextColor = 0x00000007;

    public static int[] CustomRecyclerView = new int[] {
        0x7f040041, 0x7f0401f4, 0x7f040231, 0x7f0403a7,
        0x7f0403f7, 0x7f0403f8, 0x7f0403f9, 0x7f0404cd,
        0x7f04060f, 0x7f04065c, 0x7f04065d};

    public static int CustomRecyclerView_addItemDecoration = 0x00000000;

    public static int CustomRecyclerView_customItemDivider = 0x00000001;

    public static int CustomRecyclerView_disableNestedScroll = 0x00000002;

    public static int CustomRecyclerView_layoutType = 0x00000003;

    public static int CustomRecyclerView_lazyLoading = 0x00000004;

    public static int CustomRecyclerView_lazyLoadingPageCount = 0x00000005;

    public static int CustomRecyclerView_lazyLoadingTotalParam = 0x00000006;

    public static int CustomRecyclerView_noRecordLayout = 0x00000007;

    public static int CustomRecyclerView_spanCountColumns = 0x00000008;

    public static int CustomRecyclerView_swipeRefreshColor = 0x00000009;

    public static int CustomRecyclerView_swipeRefreshEnabled = 0x0000000a;

    public static int[] CustomTabLayout = new int[] {
        0x7f0405b4, 0x7f0405b5, 0x7f0405b6, 0x7f0405b7,
        0x7f04073b, 0x7f04073c, 0x7f04073d, 0x7f04073e};

    public static int CustomTabLayout_selected_drawable_bg_color = 0x00000000;

    public static int CustomTabLayout_selected_drawable_text_color = 0x00000001;

    public static int CustomTabLayout_selected_tab_bg = 0x00000002;

    public static int CustomTabLayout_selected_tab_text_color = 0x00000003;

    public static int CustomTabLayout_unselected_drawable_bg_color = 0x00000004;

    public static int CustomTabLayout_unselected_drawable_text_color = 0x00000005;

    public static int CustomTabLayout_unselected_tab_bg = 0x00000006;

    public static int CustomTabLayout_unselected_tab_text_color = 0x00000007;

    public static int[] CustomTabLayout1 = new int[] {
        0x7f04033e, 0x7f040344, 0x7f040433, 0x7f0405b0,
        0x7f04067f, 0x7f040737, 0x7f040749};

    public static int CustomTabLayout1_isCountBgRed = 0x00000000;

    public static int CustomTabLayout1_isSelectedTextColor = 0x00000001;

    public static int CustomTabLayout1_mIndicator = 0x00000002;

    public static int CustomTabLayout1_selectedFontId = 0x00000003;

    public static int CustomTabLayout1_tabType = 0x00000004;

    public static int CustomTabLayout1_unSelectedFontId = 0x00000005;

    public static int CustomTabLayout1_userMinTabWidth = 0x00000006;

    public static int[] CustomTextControl = new int[] {
        0x7f0402d0, 0x7f040393, 0x7f040394};

    public static int CustomTextControl_fontId = 0x00000000;

    public static int CustomTextControl_keyText = 0x00000001;

    public static int CustomTextControl_keyTextHint = 0x00000002;

    public static int[] CustomTextView = new int[] {
        0x01010098, 0x7f04024e, 0x7f040252, 0x7f0402d9,
        0x7f040659};

    public static int CustomTextView_android_textColor = 0x00000000;

    public static int CustomTextView_drawableColor = 0x00000001;

    public static int CustomTextView_drawableSize = 0x00000002;

    public static int CustomTextView_fontType = 0x00000003;

    public static int CustomTextView_suffixTextColor = 0x00000004;

    public static int[] CustomTheme = new int[] {
        0x7f0400a0, 0x7f0400a1, 0x7f0400a2, 0x7f0400d7,
        0x7f0400d8, 0x7f0400d9, 0x7f0400da, 0x7f0401b9,
        0x7f0401ba, 0x7f04020f, 0x7f040210, 0x7f040211,
        0x7f040212, 0x7f040213, 0x7f040214, 0x7f04021b,
        0x7f04021c, 0x7f04021d, 0x7f04021e, 0x7f04021f,
        0x7f040220, 0x7f040221, 0x7f04032d, 0x7f040435,
        0x7f040436, 0x7f040437, 0x7f040438, 0x7f0404ce,
        0x7f04050d, 0x7f040543, 0x7f040544, 0x7f040545,
        0x7f040546, 0x7f040547, 0x7f040554, 0x7f040583,
        0x7f04058c, 0x7f04058d, 0x7f04058e, 0x7f040591,
        0x7f040684, 0x7f040741, 0x7f040742};

    public static int CustomTheme_billReadyGradient = 0x00000000;

    public static int CustomTheme_billReadyGradient1 = 0x00000001;

    public static int CustomTheme_billReadyIcon = 0x00000002;

    public static int CustomTheme_buyDbReloadBgColor = 0x00000003;

    public static int CustomTheme_buyPageTabBackground = 0x00000004;

    public static int CustomTheme_buyTabIndicatorBg = 0x00000005;

    public static int CustomTheme_buyTabIndicatorColor = 0x00000006;

    public static int CustomTheme_contextualArrowIcon = 0x00000007;

    public static int CustomTheme_contextualMoreIcon = 0x00000008;

    public static int CustomTheme_dashboardAlertIcon = 0x00000009;

    public static int CustomTheme_dashboardGradientBgColor = 0x0000000a;

    public static int CustomTheme_dashboardGradientBgColorRed = 0x0000000b;

    public static int CustomTheme_dashboardOverdueGradientBgColor = 0x0000000c;

    public static int CustomTheme_dashboardOverdueGradientBgColorRed = 0x0000000d;

    public static int CustomTheme_dashboardOverduePriceColor = 0x0000000e;

    public static int CustomTheme_dbBalanceColor = 0x0000000f;

    public static int CustomTheme_dbDivider = 0x00000010;

    public static int CustomTheme_dbGiftIcon = 0x00000011;

    public static int CustomTheme_dbHomeAlertRedAlertIcon = 0x00000012;

    public static int CustomTheme_dbReloadBgColor = 0x00000013;

    public static int CustomTheme_dbReloadPlusIcon = 0x00000014;

    public static int CustomTheme_dbReloadTextColor = 0x00000015;

    public static int CustomTheme_impoinIcon = 0x00000016;

    public static int CustomTheme_mainDbBgFillColor = 0x00000017;

    public static int CustomTheme_mainDbBgStrokeColor = 0x00000018;

    public static int CustomTheme_mainDbRoamBgFillColor = 0x00000019;

    public static int CustomTheme_mainDbRoamBgStrokeColor = 0x0000001a;

    public static int CustomTheme_noticationIconPostpaid = 0x0000001b;

    public static int CustomTheme_packageDetailsTabBg = 0x0000001c;

    public static int CustomTheme_postpaidUsageBg = 0x0000001d;

    public static int CustomTheme_postpaidUsageBgStroke = 0x0000001e;

    public static int CustomTheme_postpaidUsageCornerImage = 0x0000001f;

    public static int CustomTheme_postpaidUsageLeftIcon = 0x00000020;

    public static int CustomTheme_postpaidUsageTitle = 0x00000021;

    public static int CustomTheme_profileBg = 0x00000022;

    public static int CustomTheme_reloadTopupBg = 0x00000023;

    public static int CustomTheme_rewardsTabIndicatorBg = 0x00000024;

    public static int CustomTheme_rewardsTabIndicatorColor = 0x00000025;

    public static int CustomTheme_rewardsTabSelectedTextColor = 0x00000026;

    public static int CustomTheme_roamingHygieneBgColor = 0x00000027;

    public static int CustomTheme_tbSearchIcon = 0x00000028;

    public static int CustomTheme_usageIcon = 0x00000029;

    public static int CustomTheme_usageIconColor = 0x0000002a;

    public static int[] CustomToastView = new int[] {
        0x010100f4, 0x7f04001b, 0x7f040033, 0x7f040063,
        0x7f040267, 0x7f0402f9, 0x7f040317, 0x7f04047f,
        0x7f040480, 0x7f040609, 0x7f0406fb, 0x7f0406fc,
        0x7f0406ff};

    public static int CustomToastView_android_layout_width = 0x00000000;

    public static int CustomToastView_actionColor = 0x00000001;

    public static int CustomToastView_actionText = 0x00000002;

    public static int CustomToastView_autoHide = 0x00000003;

    public static int CustomToastView_enableAction = 0x00000004;

    public static int CustomToastView_hideClose = 0x00000005;

    public static int CustomToastView_icon = 0x00000006;

    public static int CustomToastView_message = 0x00000007;

    public static int CustomToastView_messageColor = 0x00000008;

    public static int CustomToastView_smallerViews = 0x00000009;

    public static int CustomToastView_toastBackground = 0x0000000a;

    public static int CustomToastView_toastBackgroundColor = 0x0000000b;

    public static int CustomToastView_toastHeight = 0x0000000c;

    public static int[] DashboardWidget = new int[] {
        0x7f0401fa, 0x7f0401fb, 0x7f0401fc, 0x7f0401fd,
        0x7f0401fe, 0x7f0401ff, 0x7f040200, 0x7f040201,
        0x7f040202, 0x7f040203, 0x7f040204, 0x7f040205,
        0x7f040206, 0x7f040207, 0x7f040208, 0x7f040209,
        0x7f04020a, 0x7f04020b, 0x7f04020c, 0x7f04020d,
        0x7f04020e};

    public static int DashboardWidget_dButtonBackground = 0x00000000;

    public static int DashboardWidget_dButtonImage = 0x00000001;

    public static int DashboardWidget_dButtonName = 0x00000002;

    public static int DashboardWidget_dPointButtonBackground = 0x00000003;

    public static int DashboardWidget_dPointButtonImage = 0x00000004;

    public static int DashboardWidget_dPointButtonName = 0x00000005;

    public static int DashboardWidget_dPointName = 0x00000006;

    public static int DashboardWidget_dPointTextColor = 0x00000007;

    public static int DashboardWidget_dPointTypeImage = 0x00000008;

    public static int DashboardWidget_dPointTypeName = 0x00000009;

    public static int DashboardWidget_dPriceName = 0x0000000a;

    public static int DashboardWidget_dPriceTextColor = 0x0000000b;

    public static int DashboardWidget_dQuotaButtonBackground = 0x0000000c;

    public static int DashboardWidget_dQuotaButtonImage = 0x0000000d;

    public static int DashboardWidget_dQuotaButtonName = 0x0000000e;

    public static int DashboardWidget_dQuotaName = 0x0000000f;

    public static int DashboardWidget_dQuotaTextColor = 0x00000010;

    public static int DashboardWidget_dQuotaTypeImage = 0x00000011;

    public static int DashboardWidget_dQuotaTypeName = 0x00000012;

    public static int DashboardWidget_dTypeImage = 0x00000013;

    public static int DashboardWidget_dTypeName = 0x00000014;

    public static int[] DotsIndicator = new int[] {
        0x7f040242, 0x7f040243, 0x7f040244, 0x7f040245,
        0x7f040246, 0x7f040247, 0x7f040248, 0x7f04055d,
        0x7f0405af};

    public static int DotsIndicator_dotsClickable = 0x00000000;

    public static int DotsIndicator_dotsColor = 0x00000001;

    public static int DotsIndicator_dotsCornerRadius = 0x00000002;

    public static int DotsIndicator_dotsElevation = 0x00000003;

    public static int DotsIndicator_dotsSize = 0x00000004;

    public static int DotsIndicator_dotsSpacing = 0x00000005;

    public static int DotsIndicator_dotsWidthFactor = 0x00000006;

    public static int DotsIndicator_progressMode = 0x00000007;

    public static int DotsIndicator_selectedDotColor = 0x00000008;

    public static int[] EasySwipeMenuLayout = new int[] {
        0x7f0400e2, 0x7f0400e3, 0x7f0401b8, 0x7f0402e0,
        0x7f0403fa, 0x7f04058f};

    public static int EasySwipeMenuLayout_canLeftSwipe = 0x00000000;

    public static int EasySwipeMenuLayout_canRightSwipe = 0x00000001;

    public static int EasySwipeMenuLayout_contentView = 0x00000002;

    public static int EasySwipeMenuLayout_fraction = 0x00000003;

    public static int EasySwipeMenuLayout_leftMenuView = 0x00000004;

    public static int EasySwipeMenuLayout_rightMenuView = 0x00000005;

    public static int[] GradientTextView = new int[] {
        0x7f040105, 0x7f04026a, 0x7f0402e5, 0x7f040345,
        0x7f040630};

    public static int GradientTextView_centerColor = 0x00000000;

    public static int GradientTextView_endColor = 0x00000001;

    public static int GradientTextView_gFontId = 0x00000002;

    public static int GradientTextView_isVertical = 0x00000003;

    public static int GradientTextView_startColor = 0x00000004;

    public static int[] IndicatorSeekBar = new int[] {
        0x7f040346, 0x7f040347, 0x7f040348, 0x7f040349,
        0x7f04034a, 0x7f04034b, 0x7f04034c, 0x7f04034d,
        0x7f04034e, 0x7f04034f, 0x7f040350, 0x7f040351,
        0x7f040352, 0x7f040353, 0x7f040354, 0x7f040355,
        0x7f040356, 0x7f040357, 0x7f040358, 0x7f040359,
        0x7f04035a, 0x7f04035b, 0x7f04035c, 0x7f04035d,
        0x7f04035e, 0x7f04035f, 0x7f040360, 0x7f040361,
        0x7f040362, 0x7f040363, 0x7f040364, 0x7f040365,
        0x7f040366, 0x7f040367, 0x7f040368, 0x7f040369,
        0x7f04036a, 0x7f04036b, 0x7f04036c};

    public static int IndicatorSeekBar_isb_clear_default_padding = 0x00000000;

    public static int IndicatorSeekBar_isb_indicator_color = 0x00000001;

    public static int IndicatorSeekBar_isb_indicator_content_layout = 0x00000002;

    public static int IndicatorSeekBar_isb_indicator_text_color = 0x00000003;

    public static int IndicatorSeekBar_isb_indicator_text_size = 0x00000004;

    public static int IndicatorSeekBar_isb_indicator_top_content_layout = 0x00000005;

    public static int IndicatorSeekBar_isb_max = 0x00000006;

    public static int IndicatorSeekBar_isb_min = 0x00000007;

    public static int IndicatorSeekBar_isb_only_thumb_draggable = 0x00000008;

    public static int IndicatorSeekBar_isb_progress = 0x00000009;

    public static int IndicatorSeekBar_isb_progress_value_float = 0x0000000a;

    public static int IndicatorSeekBar_isb_r2l = 0x0000000b;

    public static int IndicatorSeekBar_isb_seek_smoothly = 0x0000000c;

    public static int IndicatorSeekBar_isb_show_indicator = 0x0000000d;

    public static int IndicatorSeekBar_isb_show_thumb_text = 0x0000000e;

    public static int IndicatorSeekBar_isb_show_tick_marks_type = 0x0000000f;

    public static int IndicatorSeekBar_isb_show_tick_texts = 0x00000010;

    public static int IndicatorSeekBar_isb_thumb_adjust_auto = 0x00000011;

    public static int IndicatorSeekBar_isb_thumb_color = 0x00000012;

    public static int IndicatorSeekBar_isb_thumb_drawable = 0x00000013;

    public static int IndicatorSeekBar_isb_thumb_size = 0x00000014;

    public static int IndicatorSeekBar_isb_thumb_text_color = 0x00000015;

    public static int IndicatorSeekBar_isb_tick_marks_color = 0x00000016;

    public static int IndicatorSeekBar_isb_tick_marks_drawable = 0x00000017;

    public static int IndicatorSeekBar_isb_tick_marks_ends_hide = 0x00000018;

    public static int IndicatorSeekBar_isb_tick_marks_size = 0x00000019;

    public static int IndicatorSeekBar_isb_tick_marks_swept_hide = 0x0000001a;

    public static int IndicatorSeekBar_isb_tick_texts_array = 0x0000001b;

    public static int IndicatorSeekBar_isb_tick_texts_color = 0x0000001c;

    public static int IndicatorSeekBar_isb_tick_texts_font_family = 0x0000001d;

    public static int IndicatorSeekBar_isb_tick_texts_size = 0x0000001e;

    public static int IndicatorSeekBar_isb_tick_texts_typeface = 0x0000001f;

    public static int IndicatorSeekBar_isb_ticks_count = 0x00000020;

    public static int IndicatorSeekBar_isb_track_background_color = 0x00000021;

    public static int IndicatorSeekBar_isb_track_background_size = 0x00000022;

    public static int IndicatorSeekBar_isb_track_progress_color = 0x00000023;

    public static int IndicatorSeekBar_isb_track_progress_size = 0x00000024;

    public static int IndicatorSeekBar_isb_track_rounded_corners = 0x00000025;

    public static int IndicatorSeekBar_isb_user_seekable = 0x00000026;

    public static int[] IndicatorView = new int[] {
        0x7f040052, 0x7f040336, 0x7f040337, 0x7f040338,
        0x7f040339, 0x7f04033a, 0x7f0404fe, 0x7f0405b2};

    public static int IndicatorView_animate_indicator_scrubbing = 0x00000000;

    public static int IndicatorView_indicator_animation = 0x00000001;

    public static int IndicatorView_indicator_color = 0x00000002;

    public static int IndicatorView_indicator_scrubbing = 0x00000003;

    public static int IndicatorView_indicator_shape = 0x00000004;

    public static int IndicatorView_indicator_size = 0x00000005;

    public static int IndicatorView_number_of_indicators = 0x00000006;

    public static int IndicatorView_selected_color = 0x00000007;

    public static int[] LinePageIndicator = new int[] {
        0x010100d4, 0x7f040107, 0x7f0402e7, 0x7f0405ae,
        0x7f0405b1, 0x7f04064a, 0x7f040739, 0x7f04073a};

    public static int LinePageIndicator_android_background = 0x00000000;

    public static int LinePageIndicator_centered = 0x00000001;

    public static int LinePageIndicator_gapWidth = 0x00000002;

    public static int LinePageIndicator_selectedColor = 0x00000003;

    public static int LinePageIndicator_selectedIndicatorWidth = 0x00000004;

    public static int LinePageIndicator_strokeWidth = 0x00000005;

    public static int LinePageIndicator_unselectedColor = 0x00000006;

    public static int LinePageIndicator_unselectedIndicatorWidth = 0x00000007;

    public static int[] OtpView = new int[] {
        0x01010130, 0x01010152, 0x7f0401e8, 0x7f0401ea,
        0x7f0402ff, 0x7f04036f, 0x7f040371, 0x7f04037d,
        0x7f040386, 0x7f04038f, 0x7f040400, 0x7f040403,
        0x7f040440, 0x7f040596, 0x7f040640, 0x7f040753};

    public static int OtpView_android_cursorVisible = 0x00000001;

    public static int OtpView_android_itemBackground = 0x00000000;

    public static int OtpView_cursorColor = 0x00000002;

    public static int OtpView_cursorWidth = 0x00000003;

    public static int OtpView_hideLineWhenFilled = 0x00000004;

    public static int OtpView_itemCount = 0x00000005;

    public static int OtpView_itemHeight = 0x00000006;

    public static int OtpView_itemRadius = 0x00000007;

    public static int OtpView_itemSpacing = 0x00000008;

    public static int OtpView_itemWidth = 0x00000009;

    public static int OtpView_lineColor = 0x0000000a;

    public static int OtpView_lineWidth = 0x0000000b;

    public static int OtpView_maskingChar = 0x0000000c;

    public static int OtpView_rtlTextDirection = 0x0000000d;

    public static int OtpView_state_filled = 0x0000000e;

    public static int OtpView_viewTypeOTP = 0x0000000f;

    public static int[] OtpViewTheme = new int[] {0x7f040508};

    public static int OtpViewTheme_otpViewStyle = 0x00000000;

    public static int[] PaymentMethodControl = new int[] {
        0x7f0400c7, 0x7f0400c8, 0x7f04033d, 0x7f040483,
        0x7f0405ee, 0x7f0405f2};

    public static int PaymentMethodControl_buttonContinue = 0x00000000;

    public static int PaymentMethodControl_buttonGift = 0x00000001;

    public static int PaymentMethodControl_isCancel = 0x00000002;

    public static int PaymentMethodControl_methodChannelName = 0x00000003;

    public static int PaymentMethodControl_showPromo = 0x00000004;

    public static int PaymentMethodControl_showUnderMain = 0x00000005;

    public static int[] RealtimeBlurView = new int[] {
        0x7f040576, 0x7f040577, 0x7f040578, 0x7f040579,
        0x7f04057a, 0x7f04057b, 0x7f04057c, 0x7f04057d};

    public static int RealtimeBlurView_realtimeBlurRadius = 0x00000000;

    public static int RealtimeBlurView_realtimeBottomLeftCorner = 0x00000001;

    public static int RealtimeBlurView_realtimeBottomRightCorner = 0x00000002;

    public static int RealtimeBlurView_realtimeDownsampleFactor = 0x00000003;

    public static int RealtimeBlurView_realtimeOverlayColor = 0x00000004;

    public static int RealtimeBlurView_realtimeOverlayCorner = 0x00000005;

    public static int RealtimeBlurView_realtimeTopLeftCorner = 0x00000006;

    public static int RealtimeBlurView_realtimeTopRightCorner = 0x00000007;

    public static int[] RewardWidget = new int[] {
        0x7f0402fc, 0x7f0402fd, 0x7f040536, 0x7f040538,
        0x7f040564, 0x7f040589, 0x7f04058a, 0x7f04058b,
        0x7f0405a7};

    public static int RewardWidget_hideFirstText = 0x00000000;

    public static int RewardWidget_hideIcon = 0x00000001;

    public static int RewardWidget_points = 0x00000002;

    public static int RewardWidget_pointsTextColor = 0x00000003;

    public static int RewardWidget_rImage = 0x00000004;

    public static int RewardWidget_rewardBackground = 0x00000005;

    public static int RewardWidget_rewardTextColor = 0x00000006;

    public static int RewardWidget_rewardType = 0x00000007;

    public static int RewardWidget_secondTextSize = 0x00000008;

    public static int[] RewardsControl = new int[] {0x7f04072a};

    public static int RewardsControl_typeLayout = 0x00000000;

    public static int[] SmartRatingBar = new int[] {
        0x7f040620, 0x7f040621, 0x7f040622, 0x7f040623,
        0x7f040624, 0x7f040625, 0x7f040626, 0x7f040627,
        0x7f040628, 0x7f040629, 0x7f04062a, 0x7f04062b,
        0x7f04062c};

    public static int SmartRatingBar_srb_clearRatingEnabled = 0x00000000;

    public static int SmartRatingBar_srb_clickable = 0x00000001;

    public static int SmartRatingBar_srb_drawableEmpty = 0x00000002;

    public static int SmartRatingBar_srb_drawableFilled = 0x00000003;

    public static int SmartRatingBar_srb_isIndicator = 0x00000004;

    public static int SmartRatingBar_srb_minimumStars = 0x00000005;

    public static int SmartRatingBar_srb_numStars = 0x00000006;

    public static int SmartRatingBar_srb_rating = 0x00000007;

    public static int SmartRatingBar_srb_scrollable = 0x00000008;

    public static int SmartRatingBar_srb_starHeight = 0x00000009;

    public static int SmartRatingBar_srb_starPadding = 0x0000000a;

    public static int SmartRatingBar_srb_starWidth = 0x0000000b;

    public static int SmartRatingBar_srb_stepSize = 0x0000000c;

    public static int[] StoriesProgressView = new int[] {0x7f04055c};

    public static int StoriesProgressView_progressCount = 0x00000000;

    public static int[] WalletWidget = new int[] {
        0x7f0400d4, 0x7f040756, 0x7f040757, 0x7f040758,
        0x7f040759, 0x7f04075a, 0x7f04075b, 0x7f04075c};

    public static int WalletWidget_buttonText = 0x00000000;

    public static int WalletWidget_wButtonBackground = 0x00000001;

    public static int WalletWidget_wButtonImage = 0x00000002;

    public static int WalletWidget_wDescription = 0x00000003;

    public static int WalletWidget_wPriceName = 0x00000004;

    public static int WalletWidget_wPriceTextColor = 0x00000005;

    public static int WalletWidget_wTypeImage = 0x00000006;

    public static int WalletWidget_wTypeName = 0x00000007;

    private styleable() {}
  }
}
