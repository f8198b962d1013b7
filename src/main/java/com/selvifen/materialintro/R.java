package com.selvifen.materialintro;

public final class R {

    private R() {
    }


    public static final class color {

        public static int black = 2131099698;
        public static int black70 = 2131099730;
        public static int black85 = 2131099734;
        public static int dark_grey = 2131099859;
        public static int gray = 2131099990;
        public static int green = 2131100042;
        public static int purple_2001 = 2131100847;
        public static int purple_500 = 2131100849;
        public static int purple_700 = 2131100851;
        public static int red = 2131100855;
        public static int teal_200 = 2131100919;
        public static int teal_700 = 2131100925;
        public static int transparent = 2131100946;
        public static int white = 2131100957;

        private color() {
        }
    }


    public static final class dimen {

        public static int cardview_margin = 2131166186;
        public static int info_text_size = 2131166317;
        public static int textsize_10 = 2131166985;
        public static int textsize_12 = 2131166986;
        public static int textsize_14 = 2131166987;
        public static int textsize_16 = 2131166988;
        public static int textsize_20 = 2131166989;

        private dimen() {
        }
    }


    public static final class drawable {

        public static int gradient_bg_color = 2131231609;
        public static int ic_hand_1 = 2131231801;
        public static int ic_indicator_coachmark = 2131231826;
        public static int ic_left_right = 2131231849;
        public static int skip = 2131232328;

        private drawable() {
        }
    }


    public static final class font {

        public static int notosans_regular = 2131296268;
        public static int ooredoo_heavy = 2131296270;

        private font() {
        }
    }


    public static final class id {

        public static int dotView = 2131363012;
        public static int info_layout = 2131363388;
        public static int skip_layout = 2131365145;
        public static int textview_info = 2131365302;
        public static int tvCounter = 2131365535;
        public static int tvDescription = 2131365569;
        public static int tvNext = 2131365884;
        public static int tvSkip = 2131366182;
        public static int tvSkipTop = 2131366183;
        public static int tv_skip = 2131366430;
        public static int viewid = 2131366692;

        private id() {
        }
    }


    public static final class layout {

        public static int dotview = 2131558904;
        public static int material_intro_card = 2131559725;
        public static int skip = 2131560620;
        public static int skip_layout = 2131560621;

        private layout() {
        }
    }


    public static final class string {

        public static int app_name = 2132017256;
        public static int cio = 2132017465;
        public static int next = 2132018346;
        public static int skip = 2132018893;
        public static int tab_position_custom_text = 2132019001;

        private string() {
        }
    }
}
