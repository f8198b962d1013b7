package com.galbevel.card;

public final class R {
    private R() {}

    public static final class anim {
        public static int scanner_animation = 2130772050;
        public static int scanner_animation_up = 2130772051;

        private anim() {}
    }

    public static final class color {
        public static int black = 2131099698;
        public static int black80 = 2131099733;
        public static int colorAccent = 2131099813;
        public static int colorPrimary = 2131099814;
        public static int colorPrimaryDark = 2131099815;
        public static int white_color = 2131100973;
        public static int yellow_color = 2131101003;

        private color() {}
    }

    public static final class drawable {
        public static int transparent = 2131232381;
        public static int transparent_overlay = 2131232382;

        private drawable() {}
    }

    public static final class font {
        public static int ooredoo_heavy = 2131296270;

        private font() {}
    }

    public static final class id {
        public static int bar = 2131361929;
        public static int graphicOverlay = 2131363231;
        public static int ivBackArrow = 2131363437;
        public static int ivSupport = 2131363716;
        public static int ivtoastIcon = 2131363778;
        public static int ll = 2131363861;
        public static int llCustomToast = 2131363910;
        public static int lltoolbar = 2131364147;
        public static int preview = 2131364623;
        public static int space = 2131365171;
        public static int space1 = 2131365172;
        public static int topLayout = 2131365363;
        public static int tvActionTxt = 2131365391;
        public static int tvTitleheader = 2131366263;
        public static int tvTittle = 2131366264;

        private id() {}
    }

    public static final class layout {
        public static int ocr_capture_number = 2131559800;

        private layout() {}
    }

    public static final class string {
        public static int app_name = 2132017256;
        public static int low_storage_error = 2132018105;
        public static int no_camera_permission = 2132018357;
        public static int ok = 2132018410;
        public static int permission_camera_rationale = 2132018508;
        public static int place_card = 2132018539;

        private string() {}
    }
}
