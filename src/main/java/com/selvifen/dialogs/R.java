package com.selvifen.dialogs;

public final class R {
    private R() {
    }

    public static final class anim {
        public static int slide_down = 2130772052;
        public static int slide_in_animation = 2130772055;
        public static int slide_out_animation = 2130772060;
        public static int slide_up = 2130772064;

        private anim() {
        }
    }
    public static final class color {
        public static int pigment_red = 2131100819;
        public static int warm_grey_two = 2131100956;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_top_corner = 2131231317;

        private drawable() {
        }
    }


    public static final class id {
        public static int animationView = 2131361888;
        public static int bottomSheet = 2131361958;
        public static int bottomSheet1 = 2131361959;
        public static int circularProgressBar = 2131362322;
        public static int tvMessage = 2131365822;
        public static int tvTitle = 2131366253;

        private id() {
        }
    }


    public static final class layout {
        public static int dialog_progress = 2131558884;

        private layout() {
        }
    }

    public static final class raw {
        public static int loading = 2131951648;

        private raw() {
        }
    }

    public static final class string {
        public static int naatsts = 2132018316;
        public static int processing = 2132018601;

        private string() {
        }
    }

    public static final class style {
        public static int BaseBottomSheetDialogTrans = 2132082983;
        public static int BottomSheetDialogThemeTrans = 2132082987;
        public static int BottomSheetTrans = 2132082989;
        public static int CustomBottomSheetDialogTheme = 2132083005;
        public static int CustomBottomSheetStyle = 2132083007;
        public static int DialogAnimation = 2132083016;
        public static int FullScreenDialog = 2132083053;

        private style() {
        }
    }

}
