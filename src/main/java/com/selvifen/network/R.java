package com.selvifen.network;

public final class R {
    private R() {
    }

    public static final class string {
        public static int cyicpta = 0x7f1401d1;
        public static int oswwptaas = 0x7f140501;
        public static int suavailable = 0x7f140711;
        public static int yshe = 0x7f14089c;

        private string() {
        }
    }
}
