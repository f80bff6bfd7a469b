package com.ed.bearplane.egame;

public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int aiyouxi_icon=0x7f020000;
        public static final int icon=0x7f020001;
    }
    public static final class id {
        public static final int buy1=0x7f040001;
        public static final int buy2=0x7f040002;
        public static final int container=0x7f040000;
        public static final int exit=0x7f040004;
        public static final int more=0x7f040003;
    }
    public static final class layout {
        public static final int activity_main=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f050000;
    }
}
