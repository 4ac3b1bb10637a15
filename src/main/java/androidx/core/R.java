package androidx.core;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int alpha = 2130903082;
        public static final int font = 2130903266;
        public static final int fontProviderAuthority = 2130903268;
        public static final int fontProviderCerts = 2130903269;
        public static final int fontProviderFetchStrategy = 2130903270;
        public static final int fontProviderFetchTimeout = 2130903271;
        public static final int fontProviderPackage = 2130903272;
        public static final int fontProviderQuery = 2130903273;
        public static final int fontStyle = 2130903274;
        public static final int fontVariationSettings = 2130903275;
        public static final int fontWeight = 2130903276;
        public static final int ttcIndex = 2130903524;
    }

    public static final class color {
        public static final int notification_action_color_filter = 2131034289;
        public static final int notification_icon_bg_color = 2131034290;
        public static final int ripple_material_light = 2131034306;
        public static final int secondary_text_default_material_light = 2131034310;
    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131100416;
        public static final int compat_button_inset_vertical_material = 2131100417;
        public static final int compat_button_padding_horizontal_material = 2131100418;
        public static final int compat_button_padding_vertical_material = 2131100419;
        public static final int compat_control_corner_material = 2131100420;
        public static final int compat_notification_large_icon_max_height = 2131100421;
        public static final int compat_notification_large_icon_max_width = 2131100422;
        public static final int notification_action_icon_size = 2131100539;
        public static final int notification_action_text_size = 2131100540;
        public static final int notification_big_circle_margin = 2131100541;
        public static final int notification_content_margin_start = 2131100542;
        public static final int notification_large_icon_height = 2131100543;
        public static final int notification_large_icon_width = 2131100544;
        public static final int notification_main_column_padding_top = 2131100545;
        public static final int notification_media_narrow_margin = 2131100546;
        public static final int notification_right_icon_size = 2131100547;
        public static final int notification_right_side_padding_top = 2131100548;
        public static final int notification_small_icon_background_padding = 2131100549;
        public static final int notification_small_icon_size_as_large = 2131100550;
        public static final int notification_subtext_size = 2131100551;
        public static final int notification_top_pad = 2131100552;
        public static final int notification_top_pad_large_text = 2131100553;
    }

    public static final class drawable {
        public static final int notification_action_background = 2131165365;
        public static final int notification_bg = 2131165366;
        public static final int notification_bg_low = 2131165367;
        public static final int notification_bg_low_normal = 2131165368;
        public static final int notification_bg_low_pressed = 2131165369;
        public static final int notification_bg_normal = 2131165370;
        public static final int notification_bg_normal_pressed = 2131165371;
        public static final int notification_icon_background = 2131165372;
        public static final int notification_template_icon_bg = 2131165373;
        public static final int notification_template_icon_low_bg = 2131165374;
        public static final int notification_tile_bg = 2131165375;
        public static final int notify_panel_notification_icon_bg = 2131165376;
    }

    public static final class id {
        public static final int action_container = 2131230735;
        public static final int action_divider = 2131230737;
        public static final int action_image = 2131230739;
        public static final int action_text = 2131230746;
        public static final int actions = 2131230747;
        public static final int async = 2131230760;
        public static final int blocking = 2131230767;
        public static final int chronometer = 2131230788;
        public static final int forever = 2131230838;
        public static final int icon = 2131230852;
        public static final int icon_group = 2131230853;
        public static final int info = 2131230858;
        public static final int italic = 2131230860;
        public static final int line1 = 2131230885;
        public static final int line3 = 2131230886;
        public static final int normal = 2131230917;
        public static final int notification_background = 2131230918;
        public static final int notification_main_column = 2131230919;
        public static final int notification_main_column_container = 2131230920;
        public static final int right_icon = 2131230954;
        public static final int right_side = 2131230955;
        public static final int tag_transition_group = 2131231000;
        public static final int tag_unhandled_key_event_manager = 2131231001;
        public static final int tag_unhandled_key_listeners = 2131231002;
        public static final int text = 2131231003;
        public static final int text2 = 2131231004;
        public static final int time = 2131231013;
        public static final int title = 2131231014;
    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131296271;
    }

    public static final class layout {
        public static final int notification_action = 2131427392;
        public static final int notification_action_tombstone = 2131427393;
        public static final int notification_template_custom_big = 2131427400;
        public static final int notification_template_icon_group = 2131427401;
        public static final int notification_template_part_chronometer = 2131427405;
        public static final int notification_template_part_time = 2131427406;
    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131624077;
    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131689764;
        public static final int TextAppearance_Compat_Notification_Info = 2131689765;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131689767;
        public static final int TextAppearance_Compat_Notification_Time = 2131689770;
        public static final int TextAppearance_Compat_Notification_Title = 2131689772;
        public static final int Widget_Compat_NotificationActionContainer = 2131689941;
        public static final int Widget_Compat_NotificationActionText = 2131689942;
    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 2;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int[] ColorStateListItem = {16843173, 16843551, R.attr.alpha};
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
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] FontFamily = {R.attr.fontProviderAuthority, R.attr.fontProviderCerts, R.attr.fontProviderFetchStrategy, R.attr.fontProviderFetchTimeout, R.attr.fontProviderPackage, R.attr.fontProviderQuery};
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, R.attr.font, R.attr.fontStyle, R.attr.fontVariationSettings, R.attr.fontWeight, R.attr.ttcIndex};
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};
        public static final int[] GradientColorItem = {16843173, 16844052};

        private styleable() {
        }
    }
}
