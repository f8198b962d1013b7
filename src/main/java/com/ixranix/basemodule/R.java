package com.ixranix.basemodule;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131099698;
        public static int black60 = 2131099727;
        public static int red = 2131100855;
        public static int shimmer_placeholder = 2131100897;

        private color() {}
    }

    public static final class drawable {
        public static int bg_shimmer_placeholder_smallcorners = 2131231229;
        public static int bg_solid = 2131231233;
        public static int bg_solid_black20_round_mode = 2131231238;
        public static int bg_solid_red_round = 2131231274;
        public static int bg_solid_touch_red_round = 2131231290;
        public static int circle_chevron_right_postpaid_icon = 2131231395;
        public static int circle_chevron_right_red_white = 2131231397;
        public static int ic_failed = 2131231778;
        public static int ic_launcher = 2131231845;
        public static int ic_success = 2131232031;

        private drawable() {}
    }

    public static final class id {
        public static int btnNegative = 2131362058;
        public static int btnPositive = 2131362073;
        public static int frameLayout = 2131363209;
        public static int ivClose = 2131363477;
        public static int ivIcon = 2131363527;
        public static int tvMessage = 2131365822;
        public static int tvTitle = 2131366253;

        private id() {}
    }

    public static final class layout {
        public static int dialog_inapp_bottom = 2131558873;

        private layout() {}
    }

    public static final class string {
        public static int checkupdate = 2132017456;
        public static int gpsinaitd = 2132017918;
        public static int naitpta = 2132018319;
        public static int ok = 2132018410;
        public static int share_with = 2132018872;
        public static int yaiutd = 2132019275;

        private string() {}
    }

    public static final class style {
        public static int CustomBottomSheetStyle = 2132083007;
        public static int DialogStyle = 2132083019;
        public static int Theme_Default = 2132083420;
        public static int Theme_Postpaid = 2132083510;

        private style() {}
    }
}
