package com.cymevo.CSGlobalPursue.newcreate;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int back = 0x7f020001;
        public static final int diy1 = 0x7f020002;
        public static final int diy2 = 0x7f020003;
        public static final int ic_launcher = 0x7f020000;
        public static final int libao = 0x7f020004;
        public static final int welcome_anim1 = 0x7f020005;
        public static final int welcome_anim2 = 0x7f020006;
        public static final int welcome_anim3 = 0x7f020007;
        public static final int welcome_anim4 = 0x7f020008;
    }
    public static final class id {
        public static final int GridView = 0x7f040001;
        public static final int ItemImage = 0x7f040002;
        public static final int ItemText = 0x7f040003;
        public static final int imageView1 = 0x7f040000;
        public static final int imageView2 = 0x7f040004;
        public static final int imageView3 = 0x7f040005;
        public static final int imageView4 = 0x7f040006;
    }
    public static final class layout {
        public static final int daily = 0x7f030000;
        public static final int item = 0x7f030001;
        public static final int welcome = 0x7f030002;
    }
}
