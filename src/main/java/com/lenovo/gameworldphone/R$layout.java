package com.lenovo.gameworldphone;

/**
 * Holds one int id per layout resource. Each id reads as 0xPPTTEEEE: PP is the package byte, TT
 * the resource type and EEEE the entry index. Every id in this class has package 0x7f and type
 * 0x03, so layouts differ only in the low 16 bits. For example, 0x7f03001c is package 0x7f, type
 * 0x03, entry 0x001c (28).
 */
public final class R$layout {
	/**
	 * Entry 0x0000 is the first layout. The entries run with no gaps in the order listed, so
	 * about_second at 0x0001 is entry 1 and each later constant is one above the one before it.
	 * Looking up an id that has no matching entry in the app's packaged layout table throws
	 * Resources.NotFoundException rather than returning null.
	 */
	public static final int about = 0x7f030000;
	public static final int about_second = 0x7f030001;
	public static final int activity_home_dialog_advertise = 0x7f030002;
	/**
	 * All of these share the type byte 0x03. A raw id (type 0x05) or a style id (type 0x08) is
	 * also a plain int, so the compiler cannot stop one being passed where a layout id is
	 * expected. Such an id does not name a layout.
	 */
	public static final int album_item_detail = 0x7f030003;
	public static final int album_item_detail_header = 0x7f030004;
	public static final int alert_dialog_with_message = 0x7f030005;
	public static final int all_comments = 0x7f030006;
	public static final int apply_progressbar = 0x7f030007;
	public static final int assistant_exit_dialog = 0x7f030008;
	public static final int assistant_expand_layout = 0x7f030009;
	public static final int assistant_expand_layout_right = 0x7f03000a;
	public static final int assistant_init_layout = 0x7f03000b;
	public static final int assistant_tips = 0x7f03000c;
	public static final int base_html_layout = 0x7f03000d;
	public static final int bbs_game_item_layout = 0x7f03000e;
	public static final int buttonbar = 0x7f03000f;
	public static final int category_conetfragment_adapter_layout = 0x7f030010;
	public static final int category_content_list_item_layout = 0x7f030011;
	public static final int category_customize = 0x7f030012;
	public static final int category_customize_left_item = 0x7f030013;
	public static final int category_right_contentfragment_layout = 0x7f030014;
	/**
	 * These are public static final int constants, so Java copies each value into every class that
	 * reads it when that class is compiled. If a value here changes and those classes are not
	 * recompiled, they keep the old number and inflate whatever layout now sits at that entry.
	 */
	public static final int com_lenovo_lsf_account_binding = 0x7f030015;
	public static final int com_lenovo_lsf_account_setting = 0x7f030016;
	public static final int com_lenovo_lsf_alert_dialog_holo = 0x7f030017;
	public static final int com_lenovo_lsf_change = 0x7f030018;
	public static final int com_lenovo_lsf_forget = 0x7f030019;
	public static final int com_lenovo_lsf_forgetfail = 0x7f03001a;
	public static final int com_lenovo_lsf_forgetsuccess = 0x7f03001b;
	public static final int com_lenovo_lsf_login = 0x7f03001c;
	public static final int com_lenovo_lsf_login_landscape = 0x7f03001d;
	public static final int com_lenovo_lsf_progress_dialog_holo = 0x7f03001e;
	public static final int com_lenovo_lsf_register = 0x7f03001f;
	public static final int com_lenovo_lsf_register_landscape = 0x7f030020;
	public static final int com_lenovo_lsf_sso_suss = 0x7f030021;
	public static final int com_lenovo_lsf_title = 0x7f030022;
	public static final int com_lenovo_lsf_uilayout = 0x7f030023;
	public static final int com_lenovo_lsf_webview = 0x7f030024;
	public static final int comment_empty_view = 0x7f030025;
	public static final int common_confirm_dialog_foot_layout = 0x7f030026;
	public static final int common_dialog_comfirm_layout = 0x7f030027;
	public static final int common_dialog_prompt_layout = 0x7f030028;
	public static final int common_dialog_title_layout = 0x7f030029;
	public static final int common_list_item_layout = 0x7f03002a;
	public static final int common_list_item_layout_new = 0x7f03002b;
	public static final int common_network_dialog_layout = 0x7f03002c;
	public static final int common_prompt_dialog_foot_layout = 0x7f03002d;
	public static final int common_redownload_dialog_layout = 0x7f03002e;
	public static final int common_upgrade_dialog_layout = 0x7f03002f;
	public static final int detail_activity_widget_layout = 0x7f030030;
	public static final int detail_basicinfo_widget_layout = 0x7f030031;
	public static final int detail_comment_empty_layout = 0x7f030032;
	public static final int detail_comment_fragment_layout = 0x7f030033;
	public static final int detail_comment_list_header = 0x7f030034;
	public static final int detail_comment_rating_commit_layout = 0x7f030035;
	public static final int detail_description_widget_h_layout = 0x7f030036;
	public static final int detail_description_widget_layout = 0x7f030037;
	public static final int detail_discuss_fragment_layout = 0x7f030038;
	public static final int detail_download_widget_layout = 0x7f030039;
	public static final int detail_gifts_layout = 0x7f03003a;
	public static final int detail_guide_list_item = 0x7f03003b;
	public static final int detail_lantern_widget_layout = 0x7f03003c;
	public static final int detail_listview_item_strategy = 0x7f03003d;
	public static final int detail_listview_item_video = 0x7f03003e;
	public static final int detail_main_layout = 0x7f03003f;
	public static final int detail_prevew_dot_item = 0x7f030040;
	public static final int detail_profile_fragment_layout = 0x7f030041;
	public static final int detail_service_info_item = 0x7f030042;
	public static final int detail_serviceinfo_widget_layout = 0x7f030043;
	public static final int detail_strategy_list_child = 0x7f030044;
	public static final int detail_strategy_list_item = 0x7f030045;
	public static final int detail_strategy_list_title = 0x7f030046;
	public static final int detail_strategy_widget_layout = 0x7f030047;
	public static final int detail_strategys_layout = 0x7f030048;
	public static final int detail_tags_widget_layout = 0x7f030049;
	public static final int detail_warmup_book_dialog = 0x7f03004a;
	public static final int detail_widget_plate_bg = 0x7f03004b;
	public static final int detailcomment_reply = 0x7f03004c;
	public static final int dialog_center_title = 0x7f03004d;
	public static final int dialog_network = 0x7f03004e;
	public static final int dialog_storage = 0x7f03004f;
	public static final int download_action = 0x7f030050;
	public static final int download_empty_layout = 0x7f030051;
	public static final int download_magic_footer_layout = 0x7f030052;
	public static final int download_magic_layout = 0x7f030053;
	public static final int download_main_layout = 0x7f030054;
	public static final int download_manage_layout = 0x7f030055;
	public static final int download_manage_listview_item = 0x7f030056;
	public static final int empty_header_for_firstpage = 0x7f030057;
	public static final int expandable_game_list = 0x7f030058;
	public static final int favorite_action = 0x7f030059;
	public static final int favorite_list_item = 0x7f03005a;
	public static final int feedback = 0x7f03005b;
	public static final int feedback_message_dialog_content = 0x7f03005c;
	public static final int feedback_message_item_layout = 0x7f03005d;
	public static final int feedback_message_list = 0x7f03005e;
	public static final int game_detail = 0x7f03005f;
	public static final int game_guide = 0x7f030060;
	public static final int game_info = 0x7f030061;
	public static final int game_manage = 0x7f030062;
	public static final int game_related = 0x7f030063;
	public static final int game_video = 0x7f030064;
	/**
	 * The top byte 0x7f is below 0x80, so every id here is a positive int and none equals 0.
	 * Android treats 0 as "no resource", so a real layout id is never mistaken for an unset one.
	 */
	public static final int gw_accelerate_settings = 0x7f030065;
	public static final int gw_add_app_grid = 0x7f030066;
	public static final int gw_album = 0x7f030067;
	public static final int gw_amg_list_item = 0x7f030068;
	public static final int gw_amg_move_layout = 0x7f030069;
	public static final int gw_app_acc_category_item = 0x7f03006a;
	public static final int gw_app_accelerate_category_item = 0x7f03006b;
	public static final int gw_app_accelerate_dialog = 0x7f03006c;
	public static final int gw_app_accelerate_grid_layout = 0x7f03006d;
	public static final int gw_auto_complete_item = 0x7f03006e;
	public static final int gw_bbs_webview = 0x7f03006f;
	public static final int gw_boy_favorite_layout = 0x7f030070;
	public static final int gw_category_first = 0x7f030071;
	public static final int gw_category_first_item = 0x7f030072;
	public static final int gw_category_text = 0x7f030073;
	public static final int gw_comment_item = 0x7f030074;
	public static final int gw_customize_category_item = 0x7f030075;
	public static final int gw_default_empty_layout = 0x7f030076;
	public static final int gw_delete_app_dialog_layout = 0x7f030077;
	public static final int gw_detail_comment = 0x7f030078;
	public static final int gw_detail_guide_webview = 0x7f030079;
	public static final int gw_detail_info_function_item = 0x7f03007a;
	public static final int gw_detail_webview = 0x7f03007b;
	public static final int gw_download_network_notify_dialog_layout = 0x7f03007c;
	public static final int gw_download_settings = 0x7f03007d;
	public static final int gw_empty_layout = 0x7f03007e;
	public static final int gw_favorite_album = 0x7f03007f;
	public static final int gw_favorite_album_item = 0x7f030080;
	public static final int gw_feature_category_item = 0x7f030081;
	public static final int gw_full_screen_dialog_layout = 0x7f030082;
	public static final int gw_gamecard_info_item = 0x7f030083;
	public static final int gw_girl_favorite_layout = 0x7f030084;
	public static final int gw_guide_collect_dialog_layout = 0x7f030085;
	public static final int gw_guide_item = 0x7f030086;
	public static final int gw_guide_title = 0x7f030087;
	public static final int gw_install_settings = 0x7f030088;
	public static final int gw_mygame_grid_item_layout = 0x7f030089;
	public static final int gw_myguide_info_item = 0x7f03008a;
	public static final int gw_notice_settings = 0x7f03008b;
	public static final int gw_package_manage_list_item_layout = 0x7f03008c;
	public static final int gw_package_manage_list_layout = 0x7f03008d;
	public static final int gw_paged_game_list = 0x7f03008e;
	public static final int gw_picture_settings = 0x7f03008f;
	public static final int gw_post_comment = 0x7f030090;
	public static final int gw_rank = 0x7f030091;
	public static final int gw_relative_item = 0x7f030092;
	public static final int gw_sales_webview = 0x7f030093;
	public static final int gw_search_result_list_item = 0x7f030094;
	public static final int gw_select_sdcard_layout = 0x7f030095;
	public static final int gw_settings = 0x7f030096;
	public static final int gw_settings_category = 0x7f030097;
	public static final int gw_settings_category_item = 0x7f030098;
	public static final int gw_sounds_settings = 0x7f030099;
	public static final int gw_top_developers_grid_item = 0x7f03009a;
	public static final int gw_top_developers_layout = 0x7f03009b;
	public static final int gw_traffic_list_item = 0x7f03009c;
	public static final int gw_traffic_monitor_list_layout = 0x7f03009d;
	public static final int gw_video_item = 0x7f03009e;
	public static final int home_activity_layout = 0x7f03009f;
	public static final int home_artile_item_layout = 0x7f0300a0;
	public static final int home_banner_game_widget_layout = 0x7f0300a1;
	public static final int home_banner_layout = 0x7f0300a2;
	public static final int home_category_common_list_item_layout = 0x7f0300a3;
	public static final int home_expand_list_child_layout = 0x7f0300a4;
	public static final int home_ext_list_view_layout = 0x7f0300a5;
	public static final int home_fragment_layout_new = 0x7f0300a6;
	public static final int home_gridview_layout = 0x7f0300a7;
	public static final int home_hot_toys_child_item_layout = 0x7f0300a8;
	public static final int home_list_view_layout = 0x7f0300a9;
	public static final int home_news_item_layout = 0x7f0300aa;
	public static final int home_plate_bg_layout = 0x7f0300ab;
	public static final int home_rabbin_layout = 0x7f0300ac;
	public static final int home_slide_menu_layout = 0x7f0300ad;
	public static final int home_tabview_layout = 0x7f0300ae;
	public static final int home_top_item_layout = 0x7f0300af;
	public static final int home_zone_item_layout = 0x7f0300b0;
	public static final int home_zone_list_layout = 0x7f0300b1;
	public static final int html_app_item = 0x7f0300b2;
	public static final int installed_action = 0x7f0300b3;
	public static final int installed_center_item = 0x7f0300b4;
	public static final int installed_childaction = 0x7f0300b5;
	public static final int installed_item = 0x7f0300b6;
	public static final int intrdunce_one_key_download_grid = 0x7f0300b7;
	public static final int introduce = 0x7f0300b8;
	public static final int introduce_one_key_download_grid_item = 0x7f0300b9;
	public static final int introduce_page_item_new = 0x7f0300ba;
	public static final int join_plan = 0x7f0300bb;
	public static final int keywords_item = 0x7f0300bc;
	public static final int loading_dialog_trans = 0x7f0300bd;
	public static final int loading_view = 0x7f0300be;
	public static final int my_game_center_manager = 0x7f0300bf;
	public static final int my_game_manager = 0x7f0300c0;
	public static final int my_guide = 0x7f0300c1;
	public static final int my_packages = 0x7f0300c2;
	public static final int my_requested_guide = 0x7f0300c3;
	public static final int mygame_list = 0x7f0300c4;
	public static final int mygame_top_item_layout = 0x7f0300c5;
	public static final int mygift_card_info_item = 0x7f0300c6;
	public static final int newest_layout = 0x7f0300c7;
	public static final int paged_card_info_item = 0x7f0300c8;
	public static final int post_comment = 0x7f0300c9;
	public static final int preview = 0x7f0300ca;
	public static final int pull_to_refresh_header_horizontal = 0x7f0300cb;
	public static final int pull_to_refresh_header_vertical = 0x7f0300cc;
	public static final int push_notification_custom = 0x7f0300cd;
	public static final int push_notification_custom_only_banner = 0x7f0300ce;
	/**
	 * Each name is its own layout with its own id, including near-identical pairs such as
	 * push_notification_custom and push_notification_custom_vibe_25. The caller picks which id to
	 * inflate. Nothing in this class links one entry to another.
	 */
	public static final int push_notification_custom_only_banner_vibe_25 = 0x7f0300cf;
	public static final int push_notification_custom_vibe_25 = 0x7f0300d0;
	public static final int push_notification_custom_with_banner = 0x7f0300d1;
	public static final int push_notification_custom_with_banner_vibe_25 = 0x7f0300d2;
	public static final int push_recent_list_item = 0x7f0300d3;
	public static final int push_reminder_layout = 0x7f0300d4;
	public static final int push_reminder_string_wighet_layout = 0x7f0300d5;
	public static final int reply_comment = 0x7f0300d6;
	public static final int search = 0x7f0300d7;
	public static final int search_aladdin_list_item_layout = 0x7f0300d8;
	public static final int search_assciation_list_item_layout = 0x7f0300d9;
	public static final int search_assciation_list_layout = 0x7f0300da;
	public static final int search_correction_layout = 0x7f0300db;
	public static final int search_empty_layout = 0x7f0300dc;
	public static final int search_hot_word_item_layout = 0x7f0300dd;
	public static final int search_hot_word_layout = 0x7f0300de;
	public static final int search_no_data_layout = 0x7f0300df;
	public static final int search_result = 0x7f0300e0;
	public static final int search_result_empty_grid_item_layout = 0x7f0300e1;
	public static final int search_result_empty_layout = 0x7f0300e2;
	public static final int settings_dialog = 0x7f0300e3;
	public static final int slidingmenumain = 0x7f0300e4;
	public static final int snap_item = 0x7f0300e5;
	public static final int startup_splash_layout = 0x7f0300e6;
	public static final int sus_download_notification = 0x7f0300e7;
	public static final int traffic_warning = 0x7f0300e8;
	public static final int user_top_commen_grid_item_layout = 0x7f0300e9;
	/**
	 * This is the last entry, at index 0xea = 234. The class therefore covers 235 layouts, entries
	 * 0 through 234, each used exactly once. Two constants with the same value would inflate the
	 * same layout under two names.
	 */
	public static final int user_top_common_list_item_layout = 0x7f0300ea;
}
