package com.google.firebase;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int font = 2130968885;
        public static final int fontProviderAuthority = 2130968887;
        public static final int fontProviderCerts = 2130968888;
        public static final int fontProviderFetchStrategy = 2130968889;
        public static final int fontProviderFetchTimeout = 2130968890;
        public static final int fontProviderPackage = 2130968891;
        public static final int fontProviderQuery = 2130968892;
        public static final int fontStyle = 2130968893;
        public static final int fontWeight = 2130968895;
    }

    public static final class bool {
        private bool() {}

        public static final int abc_action_bar_embed_tabs = 2131034112;
    }

    public static final class color {
        private color() {}

        public static final int notification_action_color_filter = 2131099811;
        public static final int notification_icon_bg_color = 2131099812;
        public static final int notification_material_background_media_default_color = 2131099813;
        public static final int primary_text_default_material_dark = 2131099824;
        public static final int ripple_material_light = 2131099832;
        public static final int secondary_text_default_material_dark = 2131099833;
        public static final int secondary_text_default_material_light = 2131099834;
    }

    public static final class dimen {
        private dimen() {}

        public static final int compat_button_inset_horizontal_material = 2131165267;
        public static final int compat_button_inset_vertical_material = 2131165268;
        public static final int compat_button_padding_horizontal_material = 2131165269;
        public static final int compat_button_padding_vertical_material = 2131165270;
        public static final int compat_control_corner_material = 2131165271;
        public static final int notification_action_icon_size = 2131165422;
        public static final int notification_action_text_size = 2131165423;
        public static final int notification_big_circle_margin = 2131165424;

        public static final int notification_content_margin_start = 2131165425;
        public static final int notification_large_icon_height = 2131165426;

        public static final int notification_large_icon_width = 2131165427;
        public static final int notification_main_column_padding_top = 2131165428;
        public static final int notification_media_narrow_margin = 2131165429;
        public static final int notification_right_icon_size = 2131165430;
        public static final int notification_right_side_padding_top = 2131165431;
        public static final int notification_small_icon_background_padding = 2131165432;
        public static final int notification_small_icon_size_as_large = 2131165433;
        public static final int notification_subtext_size = 2131165434;

        public static final int notification_top_pad = 2131165435;

        public static final int notification_top_pad_large_text = 2131165436;
    }

    public static final class drawable {
        private drawable() {}

        public static final int notification_action_background = 2131230913;
        public static final int notification_bg = 2131230914;
        public static final int notification_bg_low = 2131230915;
        public static final int notification_bg_low_normal = 2131230916;
        public static final int notification_bg_low_pressed = 2131230917;
        public static final int notification_bg_normal = 2131230918;
        public static final int notification_bg_normal_pressed = 2131230919;
        public static final int notification_icon_background = 2131230920;
        public static final int notification_template_icon_bg = 2131230921;
        public static final int notification_template_icon_low_bg = 2131230922;

        public static final int notification_tile_bg = 2131230923;
        public static final int notify_panel_notification_icon_bg = 2131230924;
    }

    public static final class id {
        private id() {}

        public static final int action0 = 2131296285;

        public static final int action_container = 2131296293;
        public static final int action_divider = 2131296295;
        public static final int action_image = 2131296296;
        public static final int action_text = 2131296302;
        public static final int actions = 2131296303;

        public static final int async = 2131296322;

        public static final int blocking = 2131296329;

        public static final int cancel_action = 2131296337;

        public static final int chronometer = 2131296355;

        public static final int end_padder = 2131296406;

        public static final int forever = 2131296421;

        public static final int icon = 2131296436;
        public static final int icon_group = 2131296437;

        public static final int info = 2131296446;

        public static final int italic = 2131296448;

        public static final int line1 = 2131296459;

        public static final int line3 = 2131296460;

        public static final int media_actions = 2131296500;

        public static final int normal = 2131296517;
        public static final int notification_background = 2131296518;
        public static final int notification_main_column = 2131296519;
        public static final int notification_main_column_container = 2131296520;

        public static final int right_icon = 2131296562;
        public static final int right_side = 2131296563;

        public static final int status_bar_latest_event_content = 2131296609;


        public static final int text = 2131296622;
        public static final int text2 = 2131296623;
        public static final int time = 2131296635;
        public static final int title = 2131296637;
    }

    public static final class integer {
        private integer() {}

        public static final int cancel_button_image_alpha = 2131361796;

        public static final int google_play_services_version = 2131361800;
        public static final int status_bar_notification_info_maxnum = 2131361807;
    }

    public static final class layout {
        private layout() {}

        public static final int notification_action = 2131492955;

        public static final int notification_action_tombstone = 2131492956;
        public static final int notification_media_action = 2131492957;
        public static final int notification_media_cancel_action = 2131492958;
        public static final int notification_template_big_media = 2131492959;

        public static final int notification_template_big_media_custom = 2131492960;
        public static final int notification_template_big_media_narrow = 2131492961;

        public static final int notification_template_big_media_narrow_custom = 2131492962;
        public static final int notification_template_custom_big = 2131492963;
        public static final int notification_template_icon_group = 2131492964;
        public static final int notification_template_lines_media = 2131492965;
        public static final int notification_template_media = 2131492966;
        public static final int notification_template_media_custom = 2131492967;
        public static final int notification_template_part_chronometer = 2131492968;

        public static final int notification_template_part_time = 2131492969;
    }

    public static final class string {
        private string() {}

        public static final int common_google_play_services_unknown_issue = 2131623990;

        public static final int status_bar_notification_info_overflow = 2131624035;
    }

    public static final class style {
        private style() {}

        public static final int TextAppearance_Compat_Notification = 2131689758;

        public static final int TextAppearance_Compat_Notification_Info = 2131689759;

        public static final int TextAppearance_Compat_Notification_Info_Media = 2131689760;

        public static final int TextAppearance_Compat_Notification_Line2 = 2131689761;

        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131689762;

        public static final int TextAppearance_Compat_Notification_Media = 2131689763;

        public static final int TextAppearance_Compat_Notification_Time = 2131689764;

        public static final int TextAppearance_Compat_Notification_Time_Media = 2131689765;

        public static final int TextAppearance_Compat_Notification_Title = 2131689766;

        public static final int TextAppearance_Compat_Notification_Title_Media = 2131689767;

        public static final int Widget_Compat_NotificationActionContainer = 2131689933;

        public static final int Widget_Compat_NotificationActionText = 2131689934;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] FontFamily = new int[]{
                2130968887, 2130968888, 2130968889, 2130968890, 2130968891, 2130968892};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;

        public static final int[] FontFamilyFont = new int[]{
                android.R.attr.font,
                android.R.attr.fontWeight,
                android.R.attr.fontStyle,
                android.R.attr.ttcIndex,
                android.R.attr.fontVariationSettings,
                2130968885 /*R.attr.font*/,
                2130968893 /*R.attr.fontStyle*/,
                2130968894 /*R.attr.fontVariationSettings*/,
                2130968895 /*R.attr.fontWeight*/,
                2130969301 /*R.attr.ttcIndex*/
        };
        public static final int FontFamilyFont_android_font = 0;

        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
    }
}
