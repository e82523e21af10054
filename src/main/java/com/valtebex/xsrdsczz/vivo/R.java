package com.valtebex.xsrdsczz.vivo;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int colorAccent=0x7f060002;
        public static final int colorPrimary=0x7f060000;
        public static final int colorPrimaryDark=0x7f060001;
        public static final int white=0x7f060003;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
    }
    public static final class drawable {
        public static final int bg_detail_btn=0x7f020000;
        public static final int bg_install_btn=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int native_bg_splash_feed_ad_container=0x7f020003;
        public static final int native_bg_splash_feed_ad_icon=0x7f020004;
        public static final int native_bg_splash_feed_ad_skip=0x7f020005;
        public static final int native_bg_splash_feed_ad_time=0x7f020006;
        public static final int native_ic_splash_feed_ad_background=0x7f020007;
        public static final int native_ic_splash_feed_ad_screen=0x7f020008;
        public static final int native_logo_vivo_img=0x7f020009;
        public static final int shape_dialog_psd_bg=0x7f02000a;
    }
    public static final class id {
        public static final int adwebViewContainer=0x7f0a0003;
        public static final int app_ad_logo=0x7f0a0009;
        public static final int app_desc_view=0x7f0a0004;
        public static final int app_icon_view=0x7f0a0007;
        public static final int app_layout=0x7f0a0006;
        public static final int app_title_view=0x7f0a0008;
        public static final int close_iv=0x7f0a0001;
        public static final int install_btn=0x7f0a000a;
        public static final int native_ad_container=0x7f0a0002;
        public static final int timeTv=0x7f0a0000;
        public static final int web_ad_logo=0x7f0a0005;
    }
    public static final class layout {
        public static final int activity_native_splash=0x7f040000;
    }
    public static final class mipmap {
        public static final int ad_logo_img=0x7f030000;
        public static final int install_bn_normal_bg_img=0x7f030001;
        public static final int install_bn_pressed_bg_img=0x7f030002;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_normal=0x7f030003;
        public static final int vivo_module_biz_ui_interstitial_detail_bn_pressed=0x7f030004;
    }
    public static final class string {
        public static final int app_name=0x7f080000;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
    }
    public static final class xml {
        public static final int bd_file_paths=0x7f050000;
        public static final int gdt_file_path=0x7f050001;
    }
}
