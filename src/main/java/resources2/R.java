package resources2;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_primary = 2131231359;
        public static int ic_secondary = 2131231358;
    }

    public static final class layout {
        private layout() {
        }

        public static int layout_main = 2131362609;
        public static int layout_item = 2131361986;
    }

    public static final class string {
        private string() {
        }

        public static int app_label = 2131558619;
    }
}
