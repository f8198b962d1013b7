package com.selvifen.permissions;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 0x7d010000;
        public static int secondary_text_color = 0x7d010001;

        private color() {
        }
    }

    public static final class drawable {
        public static int ic_permission_location_new = 0x7d020009;
        public static int ic_permission_message_new = 0x7d02000a;
        public static int ic_permission_notification_new = 0x7d02000b;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnAllowPermission = 0x7d030000;
        public static int frameLayout = 0x7d030001;
        public static int imgSwitcher = 0x7d030002;
        public static int tsPermissionContent = 0x7d030003;
        public static int tsPermissionCount = 0x7d030004;
        public static int tsPermissionName = 0x7d030005;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_permission = 0x7d040000;

        private layout() {
        }
    }
}
