package com.telratra.smartbook.corenetapi;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 2131034249;
        public static final int colorPrimary = 2131034250;
        public static final int colorPrimaryDark = 2131034251;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 2131165714;
        public static final int ic_launcher_foreground = 2131165715;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 2131558447;
        public static final int ic_launcher_round = 2131558449;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820779;
    }

    public static final class style {
        private style() {
        }

        public static final int AppTheme = 2131886091;
    }
}
