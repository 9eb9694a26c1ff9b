package androidx.browser;

public final class R {

    public static final class color {
        private color() {
        }
    }

    public static final class dimen {
        public static int browser_actions_context_menu_max_width = 2131165267;
        public static int browser_actions_context_menu_min_padding = 2131165268;

        private dimen() {
        }
    }

    public static final class id {
        public static int browser_actions_menu_item_icon = 2131361932;
        public static int browser_actions_menu_item_text = 2131361933;

        private id() {
        }
    }

    public static final class layout {
        public static int browser_actions_context_menu_row = 2131558442;

        private layout() {
        }
    }

    public static final class string {
        public static int copy_toast_msg = 2131886247;

        private string() {
        }
    }

    public static final class xml {
        private xml() {
        }
    }
}
