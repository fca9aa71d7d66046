package moj.dwelltime;

public final class R {

    public static final class color {
        public static final int black = 2131099715;
        public static final int purple_200 = 2131100825;
        public static final int purple_500 = 2131100826;
        public static final int purple_700 = 2131100827;
        public static final int teal_200 = 2131100928;
        public static final int teal_700 = 2131100929;
        public static final int white = 2131101085;

        private color() {
        }
    }

    public static final class drawable {
        public static final int ic_launcher_background = 2131231919;
        public static final int ic_launcher_foreground = 2131231920;

        private drawable() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689479;
        public static final int ic_launcher_round = 2131689480;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886237;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_Mojmultiproject = 2131952454;

        private style() {
        }
    }

    private R() {
    }
}
