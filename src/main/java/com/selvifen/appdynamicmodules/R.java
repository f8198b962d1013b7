package com.selvifen.appdynamicmodules;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int bg_shimmer_placeholder_smallcorners = 2131231229;
        private drawable() {
        }
    }

    public static final class id {
        public static int actionButton = 2131361845;
        public static int clBanner = 2131362351;
        public static int imgBack = 2131363338;
        public static int ivImage = 2131363529;
        public static int progressBar = 2131364632;
        public static int progressLoading = 2131364638;
        public static int shimmerView = 2131365104;
        public static int toolbar = 2131365354;
        public static int toolbarView = 2131365360;
        public static int tvHeaderTitle = 2131365712;
        public static int tvLoadingPercentage = 2131365794;
        public static int tvTitle = 2131366253;
        private id() {
        }
    }

    public static final class layout {
        public static int fragment_dynamic_module_download = 2131558976;
        private layout() {
        }
    }

    public static final class string {
        public static int cancel = 2132017410;
        public static int ok = 2132018410;
        public static int retryModule = 2132018736;
        private string() {
        }
    }

    public static final class style {
        public static int SolidButtonStyle = 2132083243;
        public static int full_screen_dialog = 2132084030;
        private style() {
        }
    }
}
