package com.lenovo.gameworldphone;

/**
 * Each field is an Android resource ID in the form 0xPPTTEEEE. PP is the package byte 0x7f, the
 * app's own package. TT is the type byte 0x02, which this app uses for drawables. EEEE is a 16-bit
 * entry index. For example, 0x7f02000a splits into 0x7f, 0x02 and entry 0x000a, which is 10. The
 * numbers can change whenever a drawable is added, removed or renamed, so code must refer to the
 * field and never to a copied literal. These are static final ints set from constants, so Java
 * inlines them into every class that reads them at compile time. A class built against an earlier
 * set of IDs keeps the earlier numbers until it is recompiled. No value in this class is zero,
 * which leaves 0 free to mean "no drawable" wherever a resource ID is passed. Entry indices here
 * span 0x0000 through 0x0245.
 */
public final class R$drawable {
    /**
     * Entry index 0 is valid. The full ID 0x7f020000 is still non-zero because the package and
     * type bytes are set.
     */
    public static final int above_shadow = 0x7f020000;
    public static final int album_all_download = 0x7f020001;
    public static final int arrow_right = 0x7f020002;
    public static final int assistant_activated_state_idle = 0x7f020003;
    /**
     * This name is spelled assistant_activated_state_nomal. Other fields use both nomal and
     * normal, so each must be written exactly as it appears here.
     */
    public static final int assistant_activated_state_nomal = 0x7f020004;
    public static final int assistant_activated_state_pressed = 0x7f020005;
    public static final int assistant_activated_state_right_pressed = 0x7f020006;
    public static final int assistant_bg = 0x7f020007;
    public static final int assistant_bg_right = 0x7f020008;
    public static final int assistant_btn_1_gift = 0x7f020009;
    public static final int assistant_btn_1_gift_pressed = 0x7f02000a;
    public static final int assistant_btn_2_strategy = 0x7f02000b;
    public static final int assistant_btn_2_strategy_pressed = 0x7f02000c;
    public static final int assistant_btn_3_forum = 0x7f02000d;
    public static final int assistant_btn_3_forum_pressed = 0x7f02000e;
    public static final int assistant_btn_4_exit = 0x7f02000f;
    public static final int assistant_btn_4_exit_pressed = 0x7f020010;
    public static final int assistant_btn_5_accelerate = 0x7f020011;
    public static final int assistant_btn_5_accelerate_pressed = 0x7f020012;
    public static final int assistant_btn_font_color_selector = 0x7f020013;
    public static final int assistant_deactivation_status_left_nomal = 0x7f020014;
    public static final int assistant_deactivation_status_right_nomal = 0x7f020015;
    public static final int assistant_home_expand_right_status_selector = 0x7f020016;
    public static final int assistant_home_expand_status_selector = 0x7f020017;
    public static final int assistant_home_float_status_selector = 0x7f020018;
    public static final int assistant_memory_used = 0x7f020019;
    public static final int assistant_text_bg = 0x7f02001a;
    public static final int assistant_tips = 0x7f02001b;
    public static final int assistant_updated_dot = 0x7f02001c;
    public static final int base_web_view_bg = 0x7f02001d;
    public static final int bbs_game_button_bg = 0x7f02001e;
    /**
     * Field names match resource names exactly as written, spelling included. Any lookup by string
     * name, such as through Resources.getIdentifier, must use bbs_game_button_bg_seleect as it
     * stands here, or it returns 0.
     */
    public static final int bbs_game_button_bg_seleect = 0x7f02001f;
    public static final int bbs_game_download_bt_selector = 0x7f020020;
    public static final int bbs_to_left_bg_selector = 0x7f020021;
    public static final int bbs_to_left_normal = 0x7f020022;
    public static final int bbs_to_left_pressed = 0x7f020023;
    public static final int bbs_to_right_bg_selector = 0x7f020024;
    public static final int bbs_to_right_normal = 0x7f020025;
    public static final int bbs_to_right_pressed = 0x7f020026;
    public static final int below_shadow = 0x7f020027;
    public static final int btn_green_nomal = 0x7f020028;
    public static final int btn_green_pressed = 0x7f020029;
    public static final int btn_yellow_normal = 0x7f02002a;
    public static final int btn_yellow_pressed = 0x7f02002b;
    /**
     * button_focused and button_pressed hold entries 0x023d and 0x023e, both past
     * yellow_button_selector at 0x023b. Entry order therefore does not follow name order. Never
     * infer an ID from its neighbours, and never treat this list as sorted by value.
     */
    public static final int button_focused = 0x7f02023d;
    public static final int button_pressed = 0x7f02023e;
    public static final int button_progress = 0x7f02002c;
    public static final int button_selector = 0x7f02002d;
    /**
     * Names sort as strings, so category_icon_10 through _14 take entries 0x002e to 0x0032, ahead
     * of category_icon_3 at 0x0033. The ID for icon n cannot be computed as a base plus n.
     * category_icon_3 is 0x7f020033, not 0x7f02002e plus 3.
     */
    public static final int category_icon_10 = 0x7f02002e;
    public static final int category_icon_11 = 0x7f02002f;
    public static final int category_icon_12 = 0x7f020030;
    public static final int category_icon_13 = 0x7f020031;
    public static final int category_icon_14 = 0x7f020032;
    public static final int category_icon_3 = 0x7f020033;
    public static final int category_icon_4 = 0x7f020034;
    public static final int category_icon_5 = 0x7f020035;
    public static final int category_icon_6 = 0x7f020036;
    public static final int category_icon_7 = 0x7f020037;
    public static final int category_icon_8 = 0x7f020038;
    public static final int category_icon_9 = 0x7f020039;
    /**
     * The pressed set follows the same string order, at 0x003a to 0x0045. It sits 12 entries above
     * the normal set only because the twelve normal icons fall in between. The gap moves as soon
     * as a drawable whose name sorts inside either set is added.
     */
    public static final int category_icon_pressed_10 = 0x7f02003a;
    public static final int category_icon_pressed_11 = 0x7f02003b;
    public static final int category_icon_pressed_12 = 0x7f02003c;
    public static final int category_icon_pressed_13 = 0x7f02003d;
    public static final int category_icon_pressed_14 = 0x7f02003e;
    public static final int category_icon_pressed_3 = 0x7f02003f;
    public static final int category_icon_pressed_4 = 0x7f020040;
    public static final int category_icon_pressed_5 = 0x7f020041;
    public static final int category_icon_pressed_6 = 0x7f020042;
    public static final int category_icon_pressed_7 = 0x7f020043;
    public static final int category_icon_pressed_8 = 0x7f020044;
    public static final int category_icon_pressed_9 = 0x7f020045;
    public static final int category_tabz_bottom = 0x7f020046;
    public static final int circle_indicator_normal = 0x7f020047;
    public static final int circle_indicator_selected = 0x7f020048;
    public static final int com_lenovo_lsf_account_manager = 0x7f020049;
    public static final int com_lenovo_lsf_account_setting_all = 0x7f02004a;
    public static final int com_lenovo_lsf_account_setting_all_normal = 0x7f02004b;
    public static final int com_lenovo_lsf_account_setting_all_pressed = 0x7f02004c;
    public static final int com_lenovo_lsf_account_setting_bottom = 0x7f02004d;
    public static final int com_lenovo_lsf_account_setting_bottom_normal = 0x7f02004e;
    public static final int com_lenovo_lsf_account_setting_bottom_pressed = 0x7f02004f;
    public static final int com_lenovo_lsf_account_setting_get_userinfo_error = 0x7f020050;
    public static final int com_lenovo_lsf_account_setting_item_right_icon = 0x7f020051;
    public static final int com_lenovo_lsf_account_setting_net_info_bg = 0x7f020052;
    public static final int com_lenovo_lsf_account_setting_not_verified = 0x7f020053;
    public static final int com_lenovo_lsf_account_setting_pwd = 0x7f020054;
    public static final int com_lenovo_lsf_account_setting_top = 0x7f020055;
    public static final int com_lenovo_lsf_account_setting_top_normal = 0x7f020056;
    public static final int com_lenovo_lsf_account_setting_top_pressed = 0x7f020057;
    public static final int com_lenovo_lsf_account_setting_verified = 0x7f020058;
    public static final int com_lenovo_lsf_add = 0x7f020059;
    public static final int com_lenovo_lsf_bind_third_icon = 0x7f02005a;
    public static final int com_lenovo_lsf_button_login = 0x7f02005b;
    public static final int com_lenovo_lsf_button_login_normal = 0x7f02005c;
    public static final int com_lenovo_lsf_button_login_pressed = 0x7f02005d;
    public static final int com_lenovo_lsf_button_logout = 0x7f02005e;
    public static final int com_lenovo_lsf_button_logout_normal = 0x7f02005f;
    public static final int com_lenovo_lsf_button_logout_pressed = 0x7f020060;
    public static final int com_lenovo_lsf_button_old = 0x7f020061;
    public static final int com_lenovo_lsf_button_regist = 0x7f020062;
    public static final int com_lenovo_lsf_button_regist_normal = 0x7f020063;
    public static final int com_lenovo_lsf_button_regist_pressed = 0x7f020064;
    public static final int com_lenovo_lsf_change_verify_code = 0x7f020065;
    public static final int com_lenovo_lsf_changeanother = 0x7f020066;
    public static final int com_lenovo_lsf_changeanother_highlight = 0x7f020067;
    public static final int com_lenovo_lsf_check = 0x7f020068;
    public static final int com_lenovo_lsf_dialog_bottom_holo_light = 0x7f020069;
    public static final int com_lenovo_lsf_dialog_full_holo_light = 0x7f02006a;
    public static final int com_lenovo_lsf_dialog_middle_holo_light = 0x7f02006b;
    public static final int com_lenovo_lsf_dialog_style_xml_color = 0x7f02006c;
    public static final int com_lenovo_lsf_dialog_top_holo_light = 0x7f02006d;
    public static final int com_lenovo_lsf_divideline = 0x7f02006e;
    public static final int com_lenovo_lsf_divideline_land = 0x7f02006f;
    public static final int com_lenovo_lsf_fail = 0x7f020070;
    public static final int com_lenovo_lsf_find_pwd = 0x7f020071;
    public static final int com_lenovo_lsf_find_pwd_normal = 0x7f020072;
    public static final int com_lenovo_lsf_find_pwd_pressed = 0x7f020073;
    public static final int com_lenovo_lsf_frame = 0x7f020074;
    public static final int com_lenovo_lsf_function_button = 0x7f020075;
    public static final int com_lenovo_lsf_function_button_highlight = 0x7f020076;
    public static final int com_lenovo_lsf_input_area = 0x7f020077;
    public static final int com_lenovo_lsf_input_area_down = 0x7f020078;
    public static final int com_lenovo_lsf_input_area_mid = 0x7f020079;
    public static final int com_lenovo_lsf_input_area_up = 0x7f02007a;
    public static final int com_lenovo_lsf_keylogin_login = 0x7f02007b;
    public static final int com_lenovo_lsf_keylogin_nologin = 0x7f02007c;
    public static final int com_lenovo_lsf_keylogin_topview = 0x7f02007d;
    public static final int com_lenovo_lsf_left_arrow = 0x7f02007e;
    public static final int com_lenovo_lsf_lenovo_account_icon = 0x7f02007f;
    public static final int com_lenovo_lsf_line = 0x7f020080;
    public static final int com_lenovo_lsf_location_choose = 0x7f020081;
    public static final int com_lenovo_lsf_location_normal_bg = 0x7f020082;
    public static final int com_lenovo_lsf_location_selected_bg = 0x7f020083;
    public static final int com_lenovo_lsf_login_phonelogin_button_gray = 0x7f020084;
    public static final int com_lenovo_lsf_login_phonelogin_logo_gray = 0x7f020085;
    public static final int com_lenovo_lsf_ok = 0x7f020086;
    public static final int com_lenovo_lsf_onekeylogin = 0x7f020087;
    /**
     * Like the other names here, com_lenovo_lsf_onekeylogin_foucs must be used exactly as spelled
     * in any lookup by string name.
     */
    public static final int com_lenovo_lsf_onekeylogin_foucs = 0x7f020088;
    public static final int com_lenovo_lsf_phone_login_button = 0x7f020089;
    public static final int com_lenovo_lsf_photo = 0x7f02008a;
    public static final int com_lenovo_lsf_qq_login_button = 0x7f02008b;
    public static final int com_lenovo_lsf_qqlogin = 0x7f02008c;
    public static final int com_lenovo_lsf_qqlogin_foucs = 0x7f02008d;
    public static final int com_lenovo_lsf_sina_login_button = 0x7f02008e;
    public static final int com_lenovo_lsf_sinalogin = 0x7f02008f;
    public static final int com_lenovo_lsf_sinalogin_foucs = 0x7f020090;
    public static final int com_lenovo_lsf_thridline = 0x7f020091;
    public static final int com_lenovo_lsf_title = 0x7f020092;
    public static final int com_lenovo_lsf_title_back = 0x7f020093;
    public static final int com_lenovo_lsf_title_line = 0x7f020094;
    public static final int com_lenovo_lsf_title_setting = 0x7f020095;
    public static final int com_lenovo_lsf_title_setting_normal = 0x7f020096;
    public static final int com_lenovo_lsf_webview_error = 0x7f020097;
    public static final int commen_btn_normal = 0x7f020098;
    public static final int commen_btn_press = 0x7f020099;
    public static final int comment_check_close = 0x7f02009a;
    public static final int comment_check_open = 0x7f02009b;
    public static final int comment_edit_nomal_btn = 0x7f02009c;
    public static final int comment_edit_press_btn = 0x7f02009d;
    public static final int comment_notify_install_selector = 0x7f02009e;
    public static final int comment_radio_default = 0x7f02009f;
    public static final int comment_toggle_close = 0x7f0200a0;
    public static final int comment_toggle_ex_close = 0x7f0200a1;
    public static final int comment_toggle_open = 0x7f0200a2;
    public static final int common_btn_bg_selector = 0x7f0200a3;
    public static final int common_checkbox_noselected_normal = 0x7f0200a4;
    public static final int common_checkbox_noselected_pressed = 0x7f0200a5;
    public static final int common_checkbox_selected_normal = 0x7f0200a6;
    public static final int common_checkbox_selected_pressed = 0x7f0200a7;
    public static final int common_dashed_style = 0x7f0200a8;
    public static final int common_dialog_bg = 0x7f0200a9;
    public static final int common_dialog_btn_bg_normal = 0x7f0200aa;
    public static final int common_dialog_btn_bg_pressed = 0x7f0200ab;
    public static final int common_dialog_btn_bg_selector = 0x7f0200ac;
    public static final int common_dialog_foot_btn_style = 0x7f0200ad;
    public static final int common_download_btn_bg = 0x7f0200ae;
    public static final int common_download_btn_normal = 0x7f0200af;
    public static final int common_download_btn_pressed = 0x7f0200b0;
    public static final int common_download_ex1_progress_bar = 0x7f0200b1;
    public static final int common_download_ex_progress_bar = 0x7f0200b2;
    public static final int common_download_progress_bar = 0x7f0200b3;
    public static final int common_grid_item_background_selector = 0x7f0200b4;
    public static final int common_install_open_btn_bg = 0x7f0200b5;
    public static final int common_install_open_btn_normal = 0x7f0200b6;
    public static final int common_install_open_btn_pressed = 0x7f0200b7;
    public static final int common_install_open_btn_unclickable = 0x7f0200b8;
    public static final int common_list_install_btn_style = 0x7f0200b9;
    public static final int common_list_item_bg_style = 0x7f0200ba;
    public static final int common_list_item_download_bg = 0x7f0200bb;
    public static final int common_list_item_new_bg_style = 0x7f0200bc;
    public static final int common_list_item_tag_bg = 0x7f0200bd;
    public static final int common_progressbar_bg = 0x7f0200be;
    public static final int common_radio_selected_normal = 0x7f0200bf;
    public static final int common_radio_selected_pressed = 0x7f0200c0;
    public static final int common_radio_unselected_normal = 0x7f0200c1;
    public static final int common_radio_unselected_pressed = 0x7f0200c2;
    public static final int common_rating_bar_selectory = 0x7f0200c3;
    public static final int common_ratingbar_empty = 0x7f0200c4;
    public static final int common_ratingbar_real = 0x7f0200c5;
    public static final int common_white_bg_gray_edge_style = 0x7f0200c6;
    /**
     * cusor is the resource's name as it stands. A string lookup under any other spelling finds
     * nothing.
     */
    public static final int cusor = 0x7f0200c7;
    public static final int default_ptr_flip = 0x7f0200c8;
    public static final int default_ptr_rotate = 0x7f0200c9;
    public static final int detail_basic_inof_bg = 0x7f0200ca;
    public static final int detail_bbs_bg_selector = 0x7f0200cb;
    public static final int detail_bbs_hot = 0x7f0200cc;
    public static final int detail_comment_edittext_bg = 0x7f0200cd;
    public static final int detail_comment_notify_install_normal = 0x7f0200ce;
    public static final int detail_comment_rate_selected = 0x7f0200cf;
    public static final int detail_comment_rate_unselected = 0x7f0200d0;
    public static final int detail_comment_rating_bar_selectory = 0x7f0200d1;
    public static final int detail_commnet_notify_install_selected = 0x7f0200d2;
    public static final int detail_des_bg_green = 0x7f0200d3;
    public static final int detail_des_bg_yellow = 0x7f0200d4;
    public static final int detail_des_btn_dislike_normal = 0x7f0200d5;
    public static final int detail_des_btn_dislike_selected = 0x7f0200d6;
    public static final int detail_des_btn_favorite_normal = 0x7f0200d7;
    public static final int detail_des_btn_favorite_selected = 0x7f0200d8;
    public static final int detail_des_btn_gift = 0x7f0200d9;
    public static final int detail_des_btn_like_normal = 0x7f0200da;
    public static final int detail_des_btn_like_selected = 0x7f0200db;
    public static final int detail_des_btn_request_guide = 0x7f0200dc;
    public static final int detail_des_btn_requestguide_selected = 0x7f0200dd;
    public static final int detail_des_btn_share = 0x7f0200de;
    public static final int detail_des_btn_share_clicked = 0x7f0200df;
    public static final int detail_des_btn_share_nomorl = 0x7f0200e0;
    public static final int detail_des_icon_advertiement_no = 0x7f0200e1;
    public static final int detail_des_icon_net_no = 0x7f0200e2;
    public static final int detail_des_icon_net_normal = 0x7f0200e3;
    public static final int detail_des_icon_virus_no = 0x7f0200e4;
    public static final int detail_des_item_background_unclickable = 0x7f0200e5;
    public static final int detail_download_bg_grey = 0x7f0200e6;
    public static final int detail_download_favourite_selector = 0x7f0200e7;
    public static final int detail_download_progressbar_bg = 0x7f0200e8;
    public static final int detail_download_share_selector = 0x7f0200e9;
    public static final int detail_exit_normal = 0x7f0200ea;
    public static final int detail_exit_select = 0x7f0200eb;
    public static final int detail_exit_selector = 0x7f0200ec;
    public static final int detail_gifrt_list_get_btn_bg = 0x7f0200ed;
    public static final int detail_guide_item_arrow = 0x7f0200ee;
    public static final int detail_guide_item_icon = 0x7f0200ef;
    public static final int detail_guide_item_icon_flag = 0x7f0200f0;
    public static final int detail_page_common_item_right = 0x7f0200f1;
    public static final int detail_page_game_logo_mask = 0x7f0200f2;
    public static final int detail_page_strategy_logo = 0x7f0200f3;
    public static final int detail_page_video_logo = 0x7f0200f4;
    public static final int detail_preview_empty = 0x7f0200f5;
    public static final int detail_process_ic_action_continue = 0x7f0200f6;
    public static final int detail_process_ic_action_download = 0x7f0200f7;
    public static final int detail_process_ic_action_install = 0x7f0200f8;
    public static final int detail_process_ic_action_pause = 0x7f0200f9;
    public static final int detail_process_ic_action_play = 0x7f0200fa;
    public static final int detail_process_ic_action_upgrade = 0x7f0200fb;
    public static final int detail_profile_activity_icon = 0x7f0200fc;
    public static final int detail_profile_basic_tag_bg_green = 0x7f0200fd;
    public static final int detail_profile_des_collopse = 0x7f0200fe;
    public static final int detail_profile_des_expander = 0x7f0200ff;
    /**
     * detail_profile_des_expander and detail_profile_des_expender are separate resources with
     * separate IDs, 0x00ff and 0x0100. Choose by the image wanted, not by the name.
     */
    public static final int detail_profile_des_expender = 0x7f020100;
    public static final int detail_profile_lantern_delete = 0x7f020101;
    public static final int detail_profile_video_icon = 0x7f020102;
    /**
     * detail_retrun_game_normal (0x0103) and detail_return_game_normal (0x0104) are likewise two
     * distinct entries with their own IDs.
     */
    public static final int detail_retrun_game_normal = 0x7f020103;
    public static final int detail_return_game_normal = 0x7f020104;
    public static final int detail_return_game_pressed = 0x7f020105;
    public static final int detail_return_game_selector = 0x7f020106;
    public static final int detail_strategy_list_group_divider = 0x7f020107;
    public static final int detail_tag_green_bg = 0x7f020108;
    public static final int detail_tag_lakeblue_bg = 0x7f020109;
    public static final int detail_tag_oringe_bg = 0x7f02010a;
    public static final int detail_tag_pink_bg = 0x7f02010b;
    public static final int detail_tag_skyblue_bg = 0x7f02010c;
    public static final int detail_video_item_icon = 0x7f02010d;
    public static final int detail_video_item_icon_flag = 0x7f02010e;
    public static final int details_image_dot_focused = 0x7f02010f;
    public static final int details_image_dot_normal = 0x7f020110;
    public static final int details_previews_dot_focused = 0x7f020111;
    public static final int details_previews_dot_nomorl = 0x7f020112;
    public static final int dialog_action_button_bg = 0x7f020113;
    public static final int divider = 0x7f020114;
    /**
     * The drawable_ group also sits at the high end, at 0x023f to 0x0244, and its order differs
     * from name order even within the group. drawable_blue is 0x0240, while drawable_light_gray,
     * listed after it, is 0x023f.
     */
    public static final int drawable_blue = 0x7f020240;
    public static final int drawable_light_gray = 0x7f02023f;
    public static final int drawable_light_white = 0x7f020241;
    public static final int drawable_mygame_button_pressed = 0x7f020242;
    public static final int drawable_mygame_child_button_pressed = 0x7f020243;
    public static final int drawable_mygame_updateall_button_pressed = 0x7f020244;
    public static final int error_icon = 0x7f020115;
    public static final int feature_category_big_game = 0x7f020116;
    public static final int feature_category_phonemodel_game = 0x7f020117;
    public static final int feature_category_pojie_game = 0x7f020118;
    public static final int feature_category_street_game = 0x7f020119;
    public static final int feedback_btn_selector = 0x7f02011a;
    public static final int firstpage_search = 0x7f02011b;
    public static final int game_card_key_bg = 0x7f02011c;
    public static final int green_button_selector = 0x7f02011d;
    public static final int guide_skip_bg = 0x7f02011e;
    public static final int guide_text_bg = 0x7f02011f;
    public static final int gw_album_bg = 0x7f020120;
    public static final int gw_app_add_select = 0x7f020121;
    public static final int gw_app_icon_default = 0x7f020122;
    public static final int gw_banner_default_icon = 0x7f020123;
    public static final int gw_btn_delete_normal = 0x7f020124;
    public static final int gw_btn_delete_pressed = 0x7f020125;
    public static final int gw_btn_delete_selector = 0x7f020126;
    public static final int gw_btn_download_pressed = 0x7f020127;
    public static final int gw_btn_download_selector = 0x7f020128;
    public static final int gw_btn_dwonload_normal = 0x7f020129;
    public static final int gw_btn_install_yellow_normal = 0x7f02012a;
    public static final int gw_btn_install_yellow_pressed = 0x7f02012b;
    public static final int gw_btn_normal = 0x7f02012c;
    public static final int gw_btn_pressed = 0x7f02012d;
    public static final int gw_btn_selector = 0x7f02012e;
    public static final int gw_checkbox_selector = 0x7f02012f;
    public static final int gw_commen_category_item = 0x7f020130;
    public static final int gw_commen_category_item_click = 0x7f020131;
    public static final int gw_customize_category_item_pressed_style = 0x7f020132;
    public static final int gw_delete_package_checkbox = 0x7f020133;
    public static final int gw_detail_comment_office = 0x7f020134;
    public static final int gw_detail_comment_reply_bg = 0x7f020135;
    public static final int gw_detail_comment_reply_button = 0x7f020136;
    public static final int gw_detail_comment_reply_title = 0x7f020137;
    public static final int gw_detail_guide_item = 0x7f020138;
    public static final int gw_dialog_divider = 0x7f020139;
    public static final int gw_empty_bg_selector = 0x7f02013a;
    public static final int gw_empty_no_data = 0x7f02013b;
    public static final int gw_emtpy_network = 0x7f02013c;
    public static final int gw_icon_download = 0x7f02013d;
    public static final int gw_index_fun_item_style = 0x7f02013e;
    public static final int gw_join_plan_bg = 0x7f02013f;
    /**
     * The five loading frames hold consecutive entries 0x0140 to 0x0144 only because their names
     * sort side by side. Stepping from gw_loading_icon_1 by adding 1 stops working once any
     * drawable whose name sorts between them is added, so each frame must be referenced by its own
     * field.
     */
    public static final int gw_loading_icon_1 = 0x7f020140;
    public static final int gw_loading_icon_2 = 0x7f020141;
    public static final int gw_loading_icon_3 = 0x7f020142;
    public static final int gw_loading_icon_4 = 0x7f020143;
    public static final int gw_loading_icon_5 = 0x7f020144;
    public static final int gw_magicdownload_guard = 0x7f020145;
    public static final int gw_menu_check_update_1 = 0x7f020146;
    public static final int gw_menu_check_update_progress_dialog = 0x7f020147;
    public static final int gw_mygame_button_favorite = 0x7f020148;
    public static final int gw_mygame_button_favorite_bg = 0x7f020149;
    public static final int gw_mygame_button_favorite_press = 0x7f02014a;
    public static final int gw_mygame_button_login = 0x7f02014b;
    public static final int gw_mygame_button_packages = 0x7f02014c;
    public static final int gw_mygame_button_packages_bg = 0x7f02014d;
    public static final int gw_mygame_button_packages_press = 0x7f02014e;
    public static final int gw_mygame_button_radiers = 0x7f02014f;
    public static final int gw_mygame_button_radiers_bg = 0x7f020150;
    public static final int gw_mygame_button_radiers_press = 0x7f020151;
    public static final int gw_mygame_button_vcoin = 0x7f020152;
    public static final int gw_mygame_button_vcoin_bg = 0x7f020153;
    public static final int gw_mygame_button_vcoin_press = 0x7f020154;
    public static final int gw_mygame_install_childbutton_background = 0x7f020155;
    public static final int gw_mygame_install_updateall_background = 0x7f020156;
    public static final int gw_mygame_tab_bg_style = 0x7f020157;
    public static final int gw_mygame_userimage = 0x7f020158;
    public static final int gw_new_tag_preference = 0x7f020159;
    public static final int gw_octopus_default_happy_icon = 0x7f02015a;
    public static final int gw_octopus_default_icon = 0x7f02015b;
    public static final int gw_orange_progressbar_bg = 0x7f02015c;
    public static final int gw_pagersliding_background_tab = 0x7f02015d;
    public static final int gw_pagersliding_tab_text_color_selector = 0x7f02015e;
    public static final int gw_phone_normal = 0x7f02015f;
    public static final int gw_phone_pressed = 0x7f020160;
    public static final int gw_phone_storage_selector = 0x7f020161;
    public static final int gw_progressbar_green = 0x7f020162;
    public static final int gw_progressbar_orange = 0x7f020163;
    public static final int gw_progressbar_yellow = 0x7f020164;
    public static final int gw_radiobutton_selector = 0x7f020165;
    public static final int gw_recommendlist_button_selector = 0x7f020166;
    public static final int gw_rotate_progress_dialog = 0x7f020167;
    public static final int gw_sdcard_normal = 0x7f020168;
    public static final int gw_sdcard_pressed = 0x7f020169;
    public static final int gw_sdcard_selector = 0x7f02016a;
    public static final int gw_selectbox_selector = 0x7f02016b;
    public static final int gw_tab_bg_style = 0x7f02016c;
    public static final int gw_title_add_normal = 0x7f02016d;
    public static final int gw_title_add_selector = 0x7f02016e;
    /**
     * gw_title_btn_pressed holds 0x0245, the highest entry in the class. gw_title_btn_selector on
     * the next line has the much lower 0x016f, so the two cannot be reached from each other by
     * arithmetic.
     */
    public static final int gw_title_btn_pressed = 0x7f020245;
    public static final int gw_title_btn_selector = 0x7f02016f;
    public static final int gw_toast_background = 0x7f020170;
    public static final int gw_togglebutton_selector = 0x7f020171;
    public static final int gw_webview_close = 0x7f020172;
    public static final int gw_week_rec = 0x7f020173;
    public static final int gw_white_gb_gray_edge_no_click_style = 0x7f020174;
    public static final int home_advert_dialog_wrong_pressed = 0x7f020175;
    public static final int home_advert_dialog_wrong_selected = 0x7f020176;
    public static final int home_artiles_item_bg = 0x7f020177;
    public static final int home_banner_default = 0x7f020178;
    public static final int home_banner_dot_focus = 0x7f020179;
    public static final int home_banner_dot_normal = 0x7f02017a;
    public static final int home_banner_game_default = 0x7f02017b;
    public static final int home_card_bg = 0x7f02017c;
    public static final int home_category_enter_tv_bg = 0x7f02017d;
    public static final int home_dialog_errer_bg = 0x7f02017e;
    public static final int home_dialog_wrong = 0x7f02017f;
    public static final int home_foot_album_normal = 0x7f020180;
    public static final int home_foot_album_pressed = 0x7f020181;
    public static final int home_foot_category_normal = 0x7f020182;
    public static final int home_foot_category_pressed = 0x7f020183;
    public static final int home_foot_category_style = 0x7f020184;
    public static final int home_foot_home_normal = 0x7f020185;
    public static final int home_foot_home_pressed = 0x7f020186;
    public static final int home_foot_home_style = 0x7f020187;
    public static final int home_foot_my_normal = 0x7f020188;
    public static final int home_foot_my_pressed = 0x7f020189;
    public static final int home_foot_my_style = 0x7f02018a;
    public static final int home_foot_new_game_style = 0x7f02018b;
    public static final int home_foot_rank_normal = 0x7f02018c;
    public static final int home_foot_rank_pressed = 0x7f02018d;
    public static final int home_foot_rank_style = 0x7f02018e;
    public static final int home_indicator_normal = 0x7f02018f;
    public static final int home_indicator_selected = 0x7f020190;
    public static final int home_plate_tag = 0x7f020191;
    public static final int home_rabbion_itme_bg = 0x7f020192;
    public static final int home_title_back = 0x7f020193;
    public static final int home_title_back_normal = 0x7f020194;
    public static final int home_title_back_pressed = 0x7f020195;
    public static final int home_title_back_style = 0x7f020196;
    public static final int home_title_download_normal = 0x7f020197;
    public static final int home_title_download_pressed = 0x7f020198;
    public static final int home_title_download_style = 0x7f020199;
    public static final int home_title_menu_normal = 0x7f02019a;
    public static final int home_title_menu_pressed = 0x7f02019b;
    public static final int home_title_menu_style = 0x7f02019c;
    public static final int home_title_search_keyworld_bg = 0x7f02019d;
    public static final int home_title_search_normal = 0x7f02019e;
    public static final int home_title_search_pressed = 0x7f02019f;
    public static final int home_title_search_style = 0x7f0201a0;
    public static final int home_title_style = 0x7f0201a1;
    public static final int home_zone_crack = 0x7f0201a2;
    public static final int home_zone_feature_rec = 0x7f0201a3;
    public static final int home_zone_fun_bbs = 0x7f0201a4;
    public static final int home_zone_index_1_style = 0x7f0201a5;
    public static final int home_zone_index_2_style = 0x7f0201a6;
    public static final int home_zone_index_3_style = 0x7f0201a7;
    public static final int home_zone_index_4_style = 0x7f0201a8;
    public static final int home_zone_magic_download = 0x7f0201a9;
    public static final int home_zone_newfirst = 0x7f0201aa;
    public static final int home_zone_online = 0x7f0201ab;
    public static final int ic_action_before = 0x7f0201ac;
    public static final int ic_action_checkbox = 0x7f0201ad;
    public static final int ic_action_checkbox1 = 0x7f0201ae;
    public static final int ic_action_checkbox1_pressed = 0x7f0201af;
    public static final int ic_action_checkbox_selected = 0x7f0201b0;
    public static final int ic_action_checkbox_selected1 = 0x7f0201b1;
    public static final int ic_action_comment = 0x7f0201b2;
    public static final int ic_action_continue = 0x7f0201b3;
    public static final int ic_action_delete = 0x7f0201b4;
    public static final int ic_action_detail = 0x7f0201b5;
    public static final int ic_action_download = 0x7f0201b6;
    public static final int ic_action_favorite = 0x7f0201b7;
    public static final int ic_action_favorite_selected = 0x7f0201b8;
    public static final int ic_action_install = 0x7f0201b9;
    public static final int ic_action_manage = 0x7f0201ba;
    public static final int ic_action_next = 0x7f0201bb;
    public static final int ic_action_nickname = 0x7f0201bc;
    public static final int ic_action_pause = 0x7f0201bd;
    public static final int ic_action_play = 0x7f0201be;
    public static final int ic_action_share_menu = 0x7f0201bf;
    public static final int ic_action_shortcut = 0x7f0201c0;
    public static final int ic_action_unfavorite = 0x7f0201c1;
    public static final int ic_action_uninstall = 0x7f0201c2;
    public static final int ic_action_update = 0x7f0201c3;
    public static final int ic_detail_warm_up_book = 0x7f0201c4;
    public static final int ic_feedback_flag = 0x7f0201c5;
    public static final int ic_launcher = 0x7f0201c6;
    public static final int ic_menu_about = 0x7f0201c7;
    public static final int ic_menu_accelerate = 0x7f0201c8;
    public static final int ic_menu_appmove = 0x7f0201c9;
    public static final int ic_menu_assistant = 0x7f0201ca;
    public static final int ic_menu_bbs = 0x7f0201cb;
    public static final int ic_menu_comment = 0x7f0201cc;
    public static final int ic_menu_feedback = 0x7f0201cd;
    public static final int ic_menu_netmonitor = 0x7f0201ce;
    public static final int ic_menu_next = 0x7f0201cf;
    public static final int ic_menu_nosounds = 0x7f0201d0;
    public static final int ic_menu_refresh = 0x7f0201d1;
    public static final int ic_menu_search = 0x7f0201d2;
    public static final int ic_menu_send = 0x7f0201d3;
    public static final int ic_menu_settings = 0x7f0201d4;
    public static final int ic_menu_uninstall = 0x7f0201d5;
    public static final int ic_stat_ic_launcher = 0x7f0201d6;
    public static final int ic_stat_ic_launcher_small = 0x7f0201d7;
    public static final int in_phone = 0x7f0201d8;
    public static final int in_sdcard = 0x7f0201d9;
    public static final int indicator_arrow = 0x7f0201da;
    public static final int indicator_bg_bottom = 0x7f0201db;
    public static final int indicator_bg_top = 0x7f0201dc;
    public static final int introduce_01 = 0x7f0201dd;
    public static final int introduce_02 = 0x7f0201de;
    public static final int introduce_03 = 0x7f0201df;
    public static final int introduce_btn = 0x7f0201e0;
    public static final int introduce_btn_normal_new = 0x7f0201e1;
    public static final int introduce_btn_pressed_new = 0x7f0201e2;
    public static final int introduce_btn_unclickable_new = 0x7f0201e3;
    public static final int introduce_checkbox = 0x7f0201e4;
    public static final int introduce_checkbox_selected = 0x7f0201e5;
    public static final int introduce_checkbox_unselected = 0x7f0201e6;
    public static final int introduce_last_shadow_bg = 0x7f0201e7;
    public static final int introduce_one_key_green_bg = 0x7f0201e8;
    public static final int introduce_onekey_explain_gb_gray_edge_style = 0x7f0201e9;
    public static final int introduce_onekey_green_button_selector = 0x7f0201ea;
    public static final int introduce_onekey_white_button_selector = 0x7f0201eb;
    public static final int item_focused = 0x7f0201ec;
    public static final int item_pressed = 0x7f0201ed;
    public static final int item_selector = 0x7f0201ee;
    public static final int keylogin_nologin = 0x7f0201ef;
    public static final int keyword_selector = 0x7f0201f0;
    public static final int light_gray_bg = 0x7f0201f1;
    public static final int list_item_cant_click_bg = 0x7f0201f2;
    public static final int menu_about = 0x7f0201f3;
    public static final int menu_title_btn_selector = 0x7f0201f4;
    public static final int message_background_leftarrow = 0x7f0201f5;
    public static final int message_background_rightarrow = 0x7f0201f6;
    public static final int my_category_add = 0x7f0201f7;
    public static final int my_category_click = 0x7f0201f8;
    public static final int mygame_child_button_selector = 0x7f0201f9;
    public static final int mygame_installed_action_detail = 0x7f0201fa;
    public static final int mygame_installed_action_play = 0x7f0201fb;
    public static final int mygame_installed_action_share = 0x7f0201fc;
    public static final int mygame_installed_action_unfavorite = 0x7f0201fd;
    public static final int mygame_installed_action_uninstall = 0x7f0201fe;
    public static final int mygame_installed_action_updateall = 0x7f0201ff;
    public static final int mygame_installed_item_new_btn_style = 0x7f020200;
    public static final int notification_bg = 0x7f020201;
    public static final int notification_bg_normal = 0x7f020202;
    public static final int notification_bg_normal_pressed = 0x7f020203;
    public static final int package_checkbox_checked = 0x7f020204;
    public static final int package_checkbox_normal = 0x7f020205;
    public static final int progressbar_background = 0x7f020206;
    public static final int progressbar_horizontal = 0x7f020207;
    public static final int progressbar_primary = 0x7f020208;
    public static final int progressbar_secondary = 0x7f020209;
    public static final int rating_indicator = 0x7f02020a;
    public static final int rating_indicator_off = 0x7f02020b;
    public static final int rating_indicator_on = 0x7f02020c;
    public static final int rating_star = 0x7f02020d;
    public static final int rating_star_off = 0x7f02020e;
    public static final int rating_star_on = 0x7f02020f;
    /**
     * recommendlist_button_pressed holds 0x023c, the lowest of the high-end entries, even though
     * its name sorts well after the button_ and drawable_ fields that come above it.
     */
    public static final int recommendlist_button_pressed = 0x7f02023c;
    public static final int search_ass_icon = 0x7f020210;
    public static final int search_check_false = 0x7f020211;
    public static final int search_check_true = 0x7f020212;
    public static final int search_checkbox = 0x7f020213;
    public static final int search_edit_bg = 0x7f020214;
    public static final int search_edittext_delete = 0x7f020215;
    public static final int search_edittext_delete_pressed = 0x7f020216;
    public static final int search_edittext_delete_selector = 0x7f020217;
    public static final int search_hot_word_bg_style = 0x7f020218;
    public static final int search_hot_world_flag = 0x7f020219;
    public static final int search_new_game_normal = 0x7f02021a;
    public static final int search_result_empty_bg = 0x7f02021b;
    public static final int search_result_empty_grid_item_bg_style = 0x7f02021c;
    public static final int search_result_empty_icon = 0x7f02021d;
    public static final int selected_categorytab_bg = 0x7f02021e;
    public static final int selected_white_bg = 0x7f02021f;
    public static final int settings_item_bg = 0x7f020220;
    public static final int settins_item_selector = 0x7f020221;
    public static final int shadow = 0x7f020222;
    public static final int slide_menu_background = 0x7f020223;
    public static final int slide_menu_divider = 0x7f020224;
    public static final int startup_splash_bg = 0x7f020225;
    public static final int sus_notification_install_icon = 0x7f020226;
    public static final int sus_notify_bg = 0x7f020227;
    public static final int sus_progressicon = 0x7f020228;
    public static final int tab_new_game_normal = 0x7f020229;
    public static final int tab_new_game_pressed = 0x7f02022a;
    public static final int tag_chinese = 0x7f02022b;
    public static final int tag_first = 0x7f02022c;
    public static final int tag_hot = 0x7f02022d;
    public static final int tag_no_ad = 0x7f02022e;
    public static final int tag_official = 0x7f02022f;
    public static final int tag_v = 0x7f020230;
    public static final int title_background = 0x7f020231;
    public static final int title_browser_normal = 0x7f020232;
    public static final int title_browser_pressed = 0x7f020233;
    public static final int title_browser_selector = 0x7f020234;
    public static final int title_share_normal = 0x7f020235;
    public static final int title_share_pressed = 0x7f020236;
    public static final int title_share_selector = 0x7f020237;
    /**
     * The double underscore in the vpi__ names is part of the resource name and must be kept in
     * any lookup by string name.
     */
    public static final int vpi__tab_indicator = 0x7f020238;
    public static final int vpi__tab_selected_focused_holo = 0x7f020239;
    public static final int vpi__tab_unselected_holo = 0x7f02023a;
    /**
     * yellow_button_selector (0x023b) is the last entry whose index follows name order. The ten
     * entries above it, 0x023c to 0x0245, belong to fields scattered through the list, such as
     * button_focused, the drawable_ group, gw_title_btn_pressed and recommendlist_button_pressed.
     */
    public static final int yellow_button_selector = 0x7f02023b;
}
