package com.tornevel.eagle;

public final class R {

    public static final class color {
        public static final int lstjl_action_bar_background = 0x7f060000;
        public static final int lstjl_primary_background = 0x7f060001;
        public static final int lstjl_custom_dialog_background = 0x7f060002;
        public static final int lstjl_list_selector_highlight = 0x7f060003;

        public static final int top_bg_color = 0x7f06000c;
        public static final int grey = 0x7f06000d;
        public static final int stars_shop_grey = 0x7f06000e;
        public static final int stars_shop_head = 0x7f06000f;
        public static final int color1 = 0x7f060010;
        public static final int red = 0x7f060012;
        public static final int yellow = 0x7f060013;
        public static final int orange = 0x7f060014;
        public static final int gray_divider = 0x7f060015;
        public static final int gray = 0x7f060016;
        public static final int recommend_grey = 0x7f060018;
        public static final int blue = 0x7f060019;
        public static final int orange_red_color = 0x7f06001a;
        public static final int new_bg_color = 0x7f06001b;
        public static final int text_color = 0x7f06001c;
        public static final int brown = 0x7f06001d;
        public static final int backgroudInAddressPage = 0x7f06001e;
        public static final int transparent = 0x7f06001f;

        public static final int ranking_bg_color = 0x7f060020;
        public static final int blueText = 0x7f060021;
        public static final int home_blue_text = 0x7f060022;
        public static final int black_translucent = 0x7f060024;

        public static final int backgroud = 0x7f060023;

        public static final int levelsbgcolor = 0x7f060071;

        public static final int black = 0x7f060043;
        public static final int white = 0x7f060042;
        public static final int translucence = 0x7f060044;
        public static final int darkgrey = 0x7f060045;

        public static final int bg_color = 0x7f060046;

        public static final int musicipanhangbg_color = 0x7f060047;

        public static final int todayother = 0x7f060049;

        public static final int todayall = 0x7f06004a;
        public static final int todayzan = 0x7f06004b;
        public static final int todayjiang = 0x7f06004c;
        public static final int music_top2 = 0x7f06004d;
        public static final int del_color = 0x7f06004e;
        public static final int touming = 0x7f06004f;
        public static final int line_color = 0x7f060050;
        public static final int half_transparent = 0x7f060051;
        public static final int tangerine = 0x7f060053;

        public static final int separator_color = 0x7f060052;
        public static final int green = 0x7f060054;
        public static final int encode_view = 0x7f060055;
        public static final int help_button_view = 0x7f060056;
        public static final int help_view = 0x7f060057;

        public static final int possible_result_points = 0x7f060058;
        public static final int result_image_border = 0x7f060059;
        public static final int result_minor_text = 0x7f06005a;
        public static final int result_points = 0x7f06005b;
        public static final int result_text = 0x7f06005c;
        public static final int result_view = 0x7f06005d;

        public static final int sbc_header_text = 0x7f06005e;
        public static final int sbc_header_view = 0x7f06005f;
        public static final int sbc_list_item = 0x7f060060;
        public static final int sbc_layout_view = 0x7f060061;

        public static final int sbc_page_number_text = 0x7f060062;
        public static final int sbc_snippet_text = 0x7f060063;
        public static final int share_text = 0x7f060064;
        public static final int share_view = 0x7f060065;

        public static final int status_view = 0x7f060066;

        public static final int status_text = 0x7f060067;

        public static final int viewfinder_frame = 0x7f060068;
        public static final int viewfinder_laser = 0x7f060069;
        public static final int viewfinder_mask = 0x7f06006a;

        public static final int grgray = 0x7f06006c;
        public static final int header = 0x7f06006b;
        public static final int tab_bg = 0x7f06006d;

        public static final int text_color_default = 0x7f06006e;
        public static final int text_color_pressed = 0x7f06006f;

        public static final int stroke = 0x7f060070;
        public static final int stone_text_color = 0x7f060072;
        public static final int stone_reward_bg = 0x7f060073;
        public static final int stone_ranking_text_color = 0x7f060074;
        public static final int ranking_fg_color = 0x7f060075;
        public static final int recommend_item_title_color = 0x7f060076;
        public static final int recommend_item_describe_color = 0x7f060077;
        public static final int sort_select_color = 0x7f060078;
        public static final int message_action_color = 0x7f060079;
        public static final int magical_pay_btn_red = 0x7f06007b;
        public static final int magical_text_red = 0x7f06007a;

        public static final int umeng_socialize_comments_bg = 0x7f060025;
        public static final int umeng_socialize_color_group = 0x7f060026;
        public static final int umeng_socialize_list_item_textcolor = 0x7f060027;
        public static final int umeng_socialize_list_item_bgcolor = 0x7f060028;
        public static final int umeng_socialize_divider = 0x7f060029;
        public static final int umeng_socialize_text_time = 0x7f06002a;
        public static final int umeng_socialize_text_title = 0x7f06002b;
        public static final int umeng_socialize_text_friends_list = 0x7f06002c;
        public static final int umeng_socialize_text_share_content = 0x7f06002d;
        public static final int umeng_socialize_ucenter_bg = 0x7f06002e;
        public static final int umeng_socialize_text_ucenter = 0x7f06002f;
        public static final int umeng_socialize_edit_bg = 0x7f060030;

        public static final int umeng_socialize_grid_divider_line = 0x7f060031;
        public static final int alphaBgColor = 0x7f06007f;
        public static final int color2 = 0x7f060080;
        public static final int color3 = 0x7f060081;
        public static final int color4 = 0x7f060011;
        public static final int color5 = 0x7f060082;
        public static final int color6 = 0x7f060017;
        public static final int color7 = 0x7f060083;
        public static final int color8 = 0x7f060084;
        public static final int color9 = 0x7f060085;
        public static final int color10 = 0x7f060086;
        public static final int color11 = 0x7f060087;
        public static final int color12 = 0x7f060088;
        public static final int color13 = 0x7f060089;
        public static final int main_tab_color = 0x7f06008a;
        public static final int light_bg_color = 0x7f06008b;
        public static final int item_tag_bg_color = 0x7f06008c;

        public static final int map_view_default = 0x7f06008d;
        public static final int map_view_done = 0x7f06008e;
        public static final int main_divider_line = 0x7f06008f;
        public static final int home_divider_line = 0x7f060090;
        public static final int home_text_color = 0x7f060091;
        public static final int up_vip_text_color = 0x7f060092;
        public static final int up_vip_divider_line = 0x7f060093;
        public static final int comparePickText = 0x7f060094;
        public static final int compareGrayText = 0x7f060095;
        public static final int bg3 = 0x7f060096;
        public static final int default_circle_indicator_fill_color = 0x7f060097;
        public static final int default_circle_indicator_page_color = 0x7f060098;
        public static final int default_circle_indicator_stroke_color = 0x7f060099;
        public static final int default_line_indicator_selected_color = 0x7f06009a;
        public static final int default_line_indicator_unselected_color = 0x7f06009b;
        public static final int default_title_indicator_footer_color = 0x7f06009c;
        public static final int default_title_indicator_selected_color = 0x7f06009d;
        public static final int default_title_indicator_text_color = 0x7f06009e;
        public static final int default_underline_indicator_selected_color = 0x7f06009f;
        public static final int text_color_selector = 0x7f0600a2;
        public static final int lstjl_dialog_negative = 0x7f0600a1;
        public static final int bnt_playback = 0x7f0600a0;

        public static final int magical_btn_border = 0x7f06007c;
        public static final int magical_yellow_btn_bg = 0x7f06007e;
        public static final int magical_call_btn_bg = 0x7f06007d;

        public static final int TitleTextWhite = 0x7f06000b;
        public static final int TextLightBrown = 0x7f060009;
        public static final int TextBrown = 0x7f06000a;
        public static final int TextBlue = 0x7f060008;
        public static final int TextOrange = 0x7f060007;
        public static final int TextWhite = 0x7f060006;
        public static final int TextBlack = 0x7f060005;
        public static final int TextGray = 0x7f060004;
        public static final int TextColorBlack = 0x7f060032;
        public static final int TextColorWhite = 0x7f060033;
        public static final int TextColorGray = 0x7f060034;

        public static final int secondbtntextColor = 0x7f060038;
        public static final int textColorforItemTitle = 0x7f060037;
        public static final int btnColor = 0x7f060036;
        public static final int ToastBgColor = 0x7f060035;
        public static final int textColorforCheckBox = 0x7f060039;
        public static final int bgColor = 0x7f06003a;
        public static final int downLoadTextNomal = 0x7f06003b;
        public static final int downLoadTextPressed = 0x7f06003c;
        public static final int downLoadBackNomal = 0x7f06003d;
        public static final int downLoadBackFocus = 0x7f06003e;
        public static final int downLoadBackPressed = 0x7f06003f;
        public static final int dialog_tiltle_blue = 0x7f060040;
        public static final int topjingzi = 0x7f060041;
        public static final int music_top1 = 0x7f060048;

    }

    public static final class dimen {
        public static final int lstjl_program_image_size = 0x7f070000;
        public static final int lstjl_qa_content_text_size = 0x7f070001;
        public static final int lstjl_qa2_choice_text_size = 0x7f070002;
        public static final int lstjl_qa_answer_cell_size = 0x7f070003;
        public static final int lstjl_qa_choice_cell_size = 0x7f070004;
        public static final int lstjl_btn_qa_choice_cell_margin = 0x7f070005;
        public static final int lstjl_increase_star_margin_right = 0x7f070006;

        public static final int activity_horizontal_margin = 0x7f070007;
        public static final int activity_vertical_margin = 0x7f070008;

        public static final int goods_list_item_width = 0x7f070009;
        public static final int goods_list_item_height = 0x7f07000a;
        public static final int text_size_small = 0x7f07000b;
        public static final int text_size_normal = 0x7f07000c;
        public static final int text_size_button = 0x7f07000d;
        public static final int text_size_item = 0x7f07000e;
        public static final int text_size_title = 0x7f07000f;
        public static final int track_pic_width = 0x7f070010;
        public static final int track_pic_height = 0x7f070011;
        public static final int learning_detail_icon_width = 0x7f070012;
        public static final int learning_detail_icon_height = 0x7f070013;
        public static final int learning_detail_footer_height = 0x7f070014;
        public static final int value_text_size = 0x7f070016;
        public static final int item_text_size = 0x7f070015;
        public static final int button_margin = 0x7f070017;
        public static final int text_padding = 0x7f070018;
        public static final int action_bar_offset = 0x7f070019;
        public static final int showcase_radius = 0x7f07001a;
        public static final int showcase_radius_inner = 0x7f07001b;
        public static final int showcase_radius_outer = 0x7f07001c;
        public static final int alphabet_size = 0x7f07001d;

        public static final int umeng_socialize_pad_window_height = 0x7f07001e;
        public static final int umeng_socialize_pad_window_width = 0x7f07001f;
        public static final int achievement_dailog_left = 0x7f070020;
        public static final int achievement_dailog_width = 0x7f070021;
        public static final int achievement_dailog_height = 0x7f070022;
        public static final int achievement_header_width = 0x7f070023;
        public static final int achievement_header_height = 0x7f070024;
        public static final int achievement_statistics_text_size = 0x7f070025;
        public static final int achievement_statistics_distribution_height = 0x7f070026;
        public static final int slide_menu_width = 0x7f070027;
        public static final int item_first_page_interact_image_width = 0x7f070028;
        public static final int item_first_page_interact_image_height = 0x7f070029;
        public static final int kindergarten_home_comparepic_mleft = 0x7f07002a;
        public static final int kindergarten_home_comparepic_mtop = 0x7f07002b;
        public static final int kindergarten_home_task_height = 0x7f07002c;
        public static final int kindergarten_home_task_mleft = 0x7f07002d;
        public static final int kindergarten_home_task_mright = 0x7f07002e;
        public static final int kindergarten_home_task_mbottom = 0x7f07002f;
        public static final int kindergarten_home_pointlink_mtop = 0x7f070030;
        public static final int kindergarten_home_pointlink_mright = 0x7f070031;
        public static final int kindergarten_home_top_height = 0x7f070032;
        public static final int kindergarten_home_top_width = 0x7f070033;
        public static final int kindergarten_home_top_mtop = 0x7f070034;
        public static final int kindergarten_home_character_height = 0x7f070035;
        public static final int rightArrowInListWidth = 0x7f070038;
        public static final int rightArrowInListHeight = 0x7f070039;
        public static final int checkMarkInListWidth = 0x7f07003a;
        public static final int checkMarkInListHeight = 0x7f07003b;
        public static final int myInviterHeadWidth = 0x7f07003c;
        public static final int myInviterHeadHeight = 0x7f07003d;
        public static final int myFirendTopLeftIconWidthAndHeight = 0x7f07003e;
        public static final int myFirendTopArrowIconWidthAndHeight = 0x7f07003f;
        public static final int myFirendTopBubbleIconWidthAndHeight = 0x7f070040;
        public static final int myFirendCellShieldStarWidthAndHeight = 0x7f070041;
        public static final int comparePicPhotoFrameWidth = 0x7f070036;
        public static final int comparePicPhotoFrameHeight = 0x7f070037;

        public static final int CustomGenderSelectImgWidthAndHeight = 0x7f070042;
        public static final int CustomGenderSelectImgsGap = 0x7f070043;
        public static final int default_circle_indicator_radius = 0x7f070044;
        public static final int default_circle_indicator_stroke_width = 0x7f070045;
        public static final int default_line_indicator_line_width = 0x7f070046;
        public static final int default_line_indicator_gap_width = 0x7f070047;
        public static final int default_line_indicator_stroke_width = 0x7f070048;
        public static final int default_title_indicator_clip_padding = 0x7f070049;
        public static final int default_title_indicator_footer_line_height = 0x7f07004a;
        public static final int default_title_indicator_footer_indicator_height = 0x7f07004b;
        public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f07004c;
        public static final int default_title_indicator_footer_padding = 0x7f07004d;
        public static final int default_title_indicator_text_size = 0x7f07004e;
        public static final int default_title_indicator_title_padding = 0x7f07004f;
        public static final int default_title_indicator_top_padding = 0x7f070050;

    }

    public static final class drawable {
        public static final int address = 0x7f020006;
        public static final int arrow_down = 0x7f020012;
        public static final int arrow_left = 0x7f020013;
        public static final int arrow_right = 0x7f020014;
        public static final int arrow_up = 0x7f020015;

        public static final int choice_3_1 = 0x7f020074;
        public static final int choice_3_2 = 0x7f020075;
        public static final int choice_3_3 = 0x7f020076;
        public static final int choice_3_4 = 0x7f020077;
        public static final int choice_6_1 = 0x7f020078;

        public static final int circle_1 = 0x7f020079;
        public static final int circle_2 = 0x7f02007b;
        public static final int circle_3 = 0x7f02007c;
        public static final int circle_4 = 0x7f02007d;
        public static final int circle_5 = 0x7f02007e;
        public static final int circle_6 = 0x7f02007f;
        public static final int circle_7 = 0x7f020080;
        public static final int circle_8 = 0x7f020081;
        public static final int circle_9 = 0x7f020082;
        public static final int circle_10 = 0x7f02007a;

        public static final int contacts = 0x7f02008e;
        public static final int dot = 0x7f0200a6;

        public static final int assistant = 0x7f020016;
        public static final int default_avatar_for_fill_infos = 0x7f020094;

        public static final int birthday_bg = 0x7f020038;

        public static final int add = 0x7f020003;
        public static final int boy = 0x7f02004d;
        public static final int done = 0x7f0200a5;
        public static final int camera = 0x7f02006f;
        public static final int cling = 0x7f020088;
        public static final int button_normal = 0x7f020054;
        public static final int btn_circle_background = 0x7f02004e;
        public static final int avatar = 0x7f02002a;
        public static final int ad = 0x7f020001;

        public static final int achievement_name_selector = 0x7f020000;
        public static final int ad_bg = 0x7f020002;
        public static final int add_firend_icon = 0x7f020004;
        public static final int add_friend = 0x7f020005;
        public static final int adress_icon = 0x7f020007;
        public static final int affirmicon = 0x7f020008;
        public static final int alipay_info = 0x7f020009;
        public static final int anser_bg = 0x7f02000a;
        public static final int answer3 = 0x7f02000b;
        public static final int answerbg = 0x7f02000c;
        public static final int apply_add = 0x7f02000d;
        public static final int apply_button = 0x7f02000e;
        public static final int apply_button_grey = 0x7f02000f;
        public static final int apply_gv_circle_background = 0x7f020010;
        public static final int apply_more = 0x7f020011;
        public static final int attention_selected = 0x7f020017;
        public static final int attention_unselected = 0x7f020018;
        public static final int auction_bid_btn_star = 0x7f020019;
        public static final int auction_clock = 0x7f02001a;
        public static final int auction_coming_soon = 0x7f02001b;
        public static final int auction_good_mask_tommorrow_open = 0x7f02001c;
        public static final int auction_hammer = 0x7f02001d;
        public static final int auction_item_mask_today_will_open = 0x7f02001e;
        public static final int auction_orange_btn_bg = 0x7f02001f;
        public static final int auction_record_green_bg = 0x7f020020;
        public static final int auction_record_green_triangle = 0x7f020021;
        public static final int auction_record_head_mask = 0x7f020022;
        public static final int auction_record_white_bg = 0x7f020023;
        public static final int auction_record_white_triangle = 0x7f020024;
        public static final int auction_refresh_icon = 0x7f020025;
        public static final int auction_time_text_mask_bg = 0x7f020026;
        public static final int auction_today_finished_label = 0x7f020027;
        public static final int auction_today_going_on_label = 0x7f020028;
        public static final int auction_winer_crown = 0x7f020029;
        public static final int avatar_bg_orange = 0x7f02002b;
        public static final int avatar_black_bg = 0x7f02002c;
        public static final int avatar_white_bg = 0x7f02002d;
        public static final int back = 0x7f02002e;
        public static final int baizidaanbg = 0x7f02002f;
        public static final int barcolor = 0x7f020030;
        public static final int beijing_15_4 = 0x7f020031;
        public static final int bg = 0x7f020032;
        public static final int bg_child_age = 0x7f020033;
        public static final int bg_child_birthday = 0x7f020034;
        public static final int bg_child_sex = 0x7f020035;
        public static final int bg_grey = 0x7f020036;
        public static final int bg_yellow_border_circle = 0x7f020037;
        public static final int bnt_diandao = 0x7f020039;
        public static final int bnt_duihuan = 0x7f02003a;
        public static final int bnt_duihuan_gray = 0x7f02003b;
        public static final int bnt_duihuan_hover = 0x7f02003c;
        public static final int bnt_goumai = 0x7f02003d;
        public static final int bnt_hua = 0x7f02003e;
        public static final int bnt_pk = 0x7f02003f;
        public static final int bnt_play_up = 0x7f020040;
        public static final int bnt_playback = 0x7f020041;
        public static final int bnt_return = 0x7f020042;
        public static final int bnt_return_down = 0x7f020043;
        public static final int bnt_return_up = 0x7f020044;
        public static final int bnt_reward = 0x7f020045;
        public static final int bnt_reward_down = 0x7f020046;
        public static final int bnt_reward_up = 0x7f020047;
        public static final int bnt_title = 0x7f020048;
        public static final int bnt_title_down = 0x7f020049;
        public static final int bnt_title_up = 0x7f02004a;
        public static final int bnt_video = 0x7f02004b;
        public static final int bolizhao = 0x7f02004c;
        public static final int btn_cling_normal = 0x7f02004f;
        public static final int btn_cling_pressed = 0x7f020050;
        public static final int btn_cross_bg = 0x7f020051;
        public static final int btn_go_guajiang = 0x7f020052;
        public static final int button = 0x7f020053;
        public static final int caiqaunbu1 = 0x7f020055;
        public static final int caiqaunbu2 = 0x7f020056;
        public static final int caiqauncishu = 0x7f020057;
        public static final int caiqaunfu = 0x7f020058;
        public static final int caiqaunjiandao1 = 0x7f020059;
        public static final int caiqaunjiandao2 = 0x7f02005a;
        public static final int caiqaunjiayou = 0x7f02005b;
        public static final int caiqaunjifen = 0x7f02005c;
        public static final int caiqaunjifenbg = 0x7f02005d;
        public static final int caiqaunjifenbuzu = 0x7f02005e;
        public static final int caiqaunjihuiyongw = 0x7f02005f;
        public static final int caiqaunjinbi = 0x7f020060;
        public static final int caiqaunmjbg = 0x7f020061;
        public static final int caiqaunmjbu = 0x7f020062;
        public static final int caiqaunmjjian = 0x7f020063;
        public static final int caiqaunmjmo = 0x7f020064;
        public static final int caiqaunmjshitou = 0x7f020065;
        public static final int caiqaunshengli = 0x7f020066;
        public static final int caiqaunshitou1 = 0x7f020067;
        public static final int caiqaunshitou2 = 0x7f020068;
        public static final int caiqauntouxiang = 0x7f020069;
        public static final int caiqaunwobu = 0x7f02006a;
        public static final int caiqaunwojian = 0x7f02006b;
        public static final int caiqaunwoshitou = 0x7f02006c;
        public static final int caiquandibu = 0x7f02006d;
        public static final int call_btn_border = 0x7f02006e;
        public static final int cancle = 0x7f020070;
        public static final int cancle_call_btn_border = 0x7f020071;
        public static final int change_gift = 0x7f020072;
        public static final int chenggong = 0x7f020073;
        public static final int circle_background = 0x7f020083;
        public static final int circle_background_in_learning = 0x7f020084;
        public static final int circular_color5_btn_border = 0x7f020085;
        public static final int circular_white_border = 0x7f020086;
        public static final int circular_white_btn_border = 0x7f020087;
        public static final int cling_bleached = 0x7f020089;
        public static final int cling_button_bg = 0x7f02008a;
        public static final int close = 0x7f02008b;
        public static final int compare_pyq_icon = 0x7f02008c;
        public static final int compare_wx_icon = 0x7f02008d;
        public static final int corners_bg = 0x7f02008f;
        public static final int custom_button = 0x7f020090;
        public static final int custom_edit_bg = 0x7f020091;
        public static final int daren_top_title_bg = 0x7f020092;
        public static final int default_avatar = 0x7f020093;
        public static final int denglu_bnt_qued = 0x7f020095;
        public static final int denglu_bnt_qued_hover = 0x7f020096;
        public static final int denglu_wenben = 0x7f020097;
        public static final int denglu_wenben_bg = 0x7f020098;
        public static final int dialog_bg = 0x7f020099;
        public static final int dialog_bg_click = 0x7f02009a;
        public static final int dialog_bg_inshop = 0x7f02009b;
        public static final int dialog_bg_normal = 0x7f02009c;
        public static final int dialog_button_colorlist = 0x7f02009d;
        public static final int dialog_button_submit = 0x7f02009e;
        public static final int dialog_cut_line = 0x7f02009f;
        public static final int dialog_split_h = 0x7f0200a0;
        public static final int dialog_split_v = 0x7f0200a1;
        public static final int dianbo = 0x7f0200a2;
        public static final int dingyue_tianjia = 0x7f0200a3;
        public static final int dingyue_yitianjia = 0x7f0200a4;
        public static final int duihuan_dizbg = 0x7f0200a7;
        public static final int duihuan_icon_more = 0x7f0200a8;
        public static final int duihuan_img_kong = 0x7f0200a9;
        public static final int duihuan_line = 0x7f0200aa;
        public static final int eagle_circle = 0x7f0200ab;
    }
}
