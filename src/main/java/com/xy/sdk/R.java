package com.xy.sdk;

public final class R {

    private R() {
    }

    public static final class string {
        public static final int app_name = 0x7f0e0028;

        private string() {
        }
    }

    public static final class style {
        public static final int Theme_MainActivity = 0x7f0f0114;

        private style() {
        }
    }

    public static final class styleable {
        public static final int[] View = {
                0x01010000, 0x010100da, 0x7f0300b8, 0x7f0300b9, 0x7f0300f5,
                0x7f030112, 0x7f030113, 0x7f030114, 0x7f030115
        };
        public static final int View_android_focusable = 1;
        public static final int View_android_theme = 0;
        public static final int View_paddingEnd = 2;
        public static final int View_paddingStart = 3;
        public static final int View_theme = 4;
        public static final int View_unit_height = 5;
        public static final int View_unit_id = 6;
        public static final int View_unit_size = 7;
        public static final int View_unit_width = 8;

        private styleable() {
        }
    }

    public static final class anim {
        public static final int translate_in_back = 0x7f010014;
        public static final int translate_in_go = 0x7f010015;
        public static final int translate_out_back = 0x7f010016;
        public static final int translate_out_go = 0x7f010017;

        private anim() {
        }
    }

    public static final class attr {
        public static final int unit_height = 0x7f030112;
        public static final int unit_id = 0x7f030113;
        public static final int unit_size = 0x7f030114;
        public static final int unit_width = 0x7f030115;

        private attr() {
        }
    }

    public static final class drawable {
        public static final int ic_menu_back = 0x7f0700fd;
        public static final int ic_menu_close = 0x7f0700fe;
        public static final int ic_menu_forward = 0x7f0700ff;
        public static final int ic_menu_refresh = 0x7f070100;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_back = 0x7f080008;
        public static final int action_close = 0x7f080010;
        public static final int action_forward = 0x7f080014;
        public static final int action_refresh = 0x7f08001b;
        public static final int banner_size = 0x7f080036;
        public static final int native_11to4_size = 0x7f080134;
        public static final int native_16to9_size = 0x7f080135;
        public static final int native_1to1_size = 0x7f080136;
        public static final int native_2to1_size = 0x7f080137;
        public static final int native_3to2_size = 0x7f080138;
        public static final int native_4to3_size = 0x7f080139;
        public static final int native_size = 0x7f08013a;

        private id() {
        }
    }

    public static final class menu {
        public static final int menu = 0x7f0b0001;

        private menu() {
        }
    }
}
