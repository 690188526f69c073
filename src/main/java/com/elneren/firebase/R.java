package com.elneren.firebase;

public final class R {
    private R() {
    }

    public static final class color {
        public static int black = 2131099687;
        public static int blue = 2131099689;
        public static int ic_launcher_background = 2131099788;

        private color() {
        }
    }

    public static final class drawable {
        public static int icon = 2131231034;

        private drawable() {
        }
    }

    public static final class id {
        public static int imVIcon = 2131362229;
        public static int imgVFeature = 2131362256;
        public static int tAd = 2131362686;
        public static int txtVLDesc = 2131362788;
        public static int txtVShortDesc = 2131362789;
        public static int txtVTitle = 2131362790;

        private id() {
        }
    }

    public static final class layout {
        public static int firebase_notification = 2131558499;

        private layout() {
        }
    }
}
