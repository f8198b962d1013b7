package com.selvifen.dynamicassetmanager;

public final class R {

    private R() {
    }


    public static final class color {

        public static int purple_200 = 2131100846;
        public static int purple_500 = 2131100849;
        public static int purple_700 = 2131100851;
        public static int teal_200 = 2131100919;
        public static int teal_700 = 2131100925;

        private color() {
        }
    }


    public static final class string {

        public static int cyicpta = 2132017617;
        public static int oswwptaas = 2132018433;

        private string() {
        }
    }
}
