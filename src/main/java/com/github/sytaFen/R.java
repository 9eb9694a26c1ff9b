package com.github.sytaFen;

public final class R {
    public static final class drawable {
        private drawable() {
        }
    }

    public static final class id {
        public static int oval_markerContent = 2131362612;
        public static int oval_tvContent = 2131362613;
        public static int rectangle_markerContent = 2131362650;
        public static int rectangle_tvContent = 2131362651;

        private id() {
        }
    }

    public static final class layout {
        public static int oval_marker = 2131558642;
        public static int rectangle_marker = 2131558664;

        private layout() {
        }
    }
}
