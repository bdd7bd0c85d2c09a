package com.landatix.glide.facedetection.transformation;

public final class R {
    public static final class attr {

        public static final int circleCrop = 2130968750;

        public static final int imageAspectRatio = 2130968908;

        public static final int imageAspectRatioAdjust = 2130968909;

        public static final int buttonSize = 2130968677;

        public static final int colorScheme = 2130968776;

        public static final int scopeUris = 2130969034;
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = 2131099727;

        public static final int common_google_signin_btn_text_dark_default = 2131099728;

        public static final int common_google_signin_btn_text_dark_disabled = 2131099729;

        public static final int common_google_signin_btn_text_dark_focused = 2131099730;

        public static final int common_google_signin_btn_text_dark_pressed = 2131099731;

        public static final int common_google_signin_btn_text_light = 2131099732;

        public static final int common_google_signin_btn_text_light_default = 2131099733;

        public static final int common_google_signin_btn_text_light_disabled = 2131099734;

        public static final int common_google_signin_btn_text_light_focused = 2131099735;

        public static final int common_google_signin_btn_text_light_pressed = 2131099736;
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 2131230878;

        public static final int common_google_signin_btn_icon_dark = 2131230879;

        public static final int common_google_signin_btn_icon_dark_focused = 2131230880;

        public static final int common_google_signin_btn_icon_dark_normal = 2131230881;

        public static final int common_google_signin_btn_icon_light = 2131230884;

        public static final int common_google_signin_btn_icon_light_focused = 2131230885;

        public static final int common_google_signin_btn_icon_light_normal = 2131230886;

        public static final int common_google_signin_btn_text_dark = 2131230888;

        public static final int common_google_signin_btn_text_dark_focused = 2131230889;

        public static final int common_google_signin_btn_text_dark_normal = 2131230890;

        public static final int common_google_signin_btn_text_light = 2131230893;

        public static final int common_google_signin_btn_text_light_focused = 2131230894;

        public static final int common_google_signin_btn_text_light_normal = 2131230895;
    }

    public static final class id {

        public static final int adjust_height = 2131361919;

        public static final int adjust_width = 2131361920;

        public static final int auto = 2131361932;

        public static final int dark = 2131362006;

        public static final int icon_only = 2131362091;

        public static final int light = 2131362139;

        public static final int none = 2131362208;

        public static final int standard = 2131362303;

        public static final int wide = 2131362365;
    }

    public static final class integer {

        public static final int google_play_services_version = 2131427336;
    }

    public static final class string {

        public static final int app_name = 2131755040;

        public static final int common_google_play_services_enable_button = 2131755093;

        public static final int common_google_play_services_enable_text = 2131755094;

        public static final int common_google_play_services_enable_title = 2131755095;

        public static final int common_google_play_services_install_button = 2131755096;

        public static final int common_google_play_services_install_title = 2131755098;

        public static final int common_google_play_services_notification_ticker = 2131755100;

        public static final int common_google_play_services_unknown_issue = 2131755101;

        public static final int common_google_play_services_unsupported_text = 2131755102;

        public static final int common_google_play_services_update_button = 2131755103;

        public static final int common_google_play_services_update_text = 2131755104;

        public static final int common_google_play_services_update_title = 2131755105;

        public static final int common_google_play_services_updating_text = 2131755106;

        public static final int common_google_play_services_wear_update_text = 2131755107;

        public static final int common_open_on_phone = 2131755108;

        public static final int common_signin_button_text = 2131755109;
        public static final int common_signin_button_text_long = 2131755110;
    }

    public static final class styleable {

        public static final int[] LoadingImageView = {
                2130968750, 2130968908, 2130968909};

        public static final int LoadingImageView_circleCrop = 0;

        public static final int LoadingImageView_imageAspectRatio = 1;

        public static final int LoadingImageView_imageAspectRatioAdjust = 2;

        public static final int[] SignInButton = {
                2130968677, 2130968776, 2130969034};

        public static final int SignInButton_buttonSize = 0;

        public static final int SignInButton_colorScheme = 1;

        public static final int SignInButton_scopeUris = 2;
    }
}
