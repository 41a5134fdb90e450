package com.lenovo.gameworldphone;

public final class R {
    public static final class id {
        public static final int ItemText = 2131493406;
        public static final int ItemTitle = 2131493584;
        public static final int LL_titleLine = 2131493134;
        public static final int RL_loginTitle = 2131493133;
        public static final int SUS_appIcon = 2131493791;
        public static final int SUS_linearLayout1 = 2131493790;
        public static final int SUS_progress_bar = 2131493794;
        public static final int SUS_progress_text = 2131493793;
        public static final int SUS_title = 2131493792;
        public static final int Home_Advertise_Img = 2131492911;
        public static final int Home_Dialog_Errer = 2131492912;
        public static final int ablum_date = 2131492921;
        public static final int ablum_description = 2131492920;
        public static final int ablum_downlaod_bt = 2131492922;
        public static final int about_contact_text = 2131492898;
        public static final int about_content_appname = 2131492893;
        public static final int about_content_icon = 2131492892;
        public static final int about_content_layout0 = 2131492897;
        public static final int about_content_layout1 = 2131492901;
        public static final int about_content_layout2 = 2131492903;
        public static final int about_content_layout3 = 2131492905;
        public static final int about_content_line0 = 2131492895;
        public static final int about_content_line1 = 2131492900;
        public static final int about_content_line2 = 2131492902;
        public static final int about_content_line3 = 2131492904;
        public static final int about_content_line4 = 2131492907;
        public static final int about_content_version = 2131492894;
        public static final int about_text_license = 2131492906;
        public static final int about_text_qqgroup = 2131492899;
        public static final int above_head_title_extral = 2131493600;
        public static final int accelerate_img = 2131492955;
        public static final int accelerate_layout = 2131492954;
        public static final int accelerate_text = 2131492956;
        public static final int account = 2131493043;
        public static final int account_binding_description = 2131493029;
        public static final int account_binding_input_textview = 2131493034;
        public static final int account_binding_layout = 2131493028;
        public static final int account_binding_ok = 2131493040;
        public static final int account_bingding_scrollview = 2131493019;
        public static final int account_binging_account = 2131493035;
        public static final int account_binging_edit_account = 2131493036;
        public static final int account_binging_edit_password = 2131493038;
        public static final int account_binging_input_layout = 2131493033;
        public static final int account_binging_password = 2131493037;
        public static final int account_icon = 2131493042;
        public static final int account_manager = 2131493154;
        public static final int account_status = 2131493049;
        public static final int account_status_description = 2131493050;
        public static final int account_status_geting_icon = 2131493046;
        public static final int account_status_getting = 2131493047;
        public static final int account_status_layout = 2131493048;
        public static final int account_status_layout_getting = 2131493045;
        public static final int account_status_right = 2131493051;
        public static final int action_back = 2131492891;
        public static final int action_back_title = 2131493321;
        public static final int action_bbs = 2131493342;
        public static final int action_before = 2131493350;
        public static final int action_before_button = 2131493351;
        public static final int action_before_icon = 2131493352;
        public static final int action_button = 2131493312;
        public static final int action_close = 2131493291;
        public static final int action_comment = 2131492928;
        public static final int action_delete = 2131493289;
        public static final int action_detail = 2131493288;
        public static final int action_events = 2131493692;
        public static final int action_faverite = 2131493225;
        public static final int action_gift = 2131493691;
        public static final int action_goon = 2131493287;
        public static final int action_guide = 2131493693;
        public static final int action_helper_return = 2131493229;
        public static final int action_icon = 2131493340;
        public static final int action_my_message = 2131493322;
        public static final int action_name = 2131493228;
        public static final int action_next = 2131493353;
        public static final int action_next_button = 2131493355;
        public static final int action_next_icon = 2131493354;
        public static final int action_open = 2131493295;
        public static final int action_play = 2131493315;
        public static final int action_refresh = 2131493297;
        public static final int action_right = 2131493341;
        public static final int action_search = 2131492914;
        public static final int action_second_back = 2131492908;
        public static final int action_second_content = 2131492910;
        public static final int action_second_title = 2131492909;
        public static final int action_send = 2131493215;
        public static final int action_settings = 2131493286;
        public static final int action_share = 2131493226;
        public static final int action_unfavorite = 2131493314;
        public static final int action_uninstall = 2131493313;
        public static final int action_view = 2131493349;
        public static final int actions = 2131493224;
        public static final int activity_item_name = 2131493184;
        public static final int activity_item_time = 2131493185;
        public static final int adLyout = 2131493187;
        public static final int add_short_common_dialog_btn = 2131493388;
        public static final int add_short_common_dialog_content = 2131493387;
        public static final int add_short_title = 2131493386;
        public static final int addfinish = 2131492995;
        public static final int agreement = 2131493703;
        public static final int album_count = 2131493485;
        public static final int album_date = 2131493484;
        public static final int album_description = 2131493483;
        public static final int album_icon = 2131493482;
        public static final int album_name = 2131492913;
        public static final int alertTitle = 2131493072;
        public static final int amg_move_empty = 2131493400;
        public static final int amg_move_vp = 2131493399;
        public static final int amg_page_container = 2131493398;
        public static final int amg_suggest = 2131493397;
        public static final int anchored = 2131492869;
        public static final int animation_view = 2131493615;
        public static final int app_info_view = 2131493591;
        public static final int applist = 2131493389;
        public static final int appmag_checkbox = 2131493393;
        public static final int appmag_dialog_progressBar = 2131492931;
        public static final int appmag_icon = 2131493394;
        public static final int appname = 2131493395;
        public static final int appname_line = 2131493158;
        public static final int appsize = 2131493396;
        public static final int assistant_dialog_layout = 2131492933;
        public static final int assistant_dialog_parent = 2131492934;
        public static final int assistant_dialog_title = 2131492935;
        public static final int assistant_hide_left_btn = 2131492963;
        public static final int assistant_hide_right_btn = 2131492971;
        public static final int assistant_tips = 2131492973;
        public static final int assistant_tipsview = 2131492972;
        public static final int ataaw3 = 2131493466;
        public static final int auto_complete_text = 2131493412;
        public static final int background = 2131493450;
        public static final int banner = 2131493617;
        public static final int banner_image = 2131492919;
        public static final int base_html_web_view_frame_layout = 2131492975;
        public static final int base_web_container = 2131492974;
        public static final int base_webview_back = 2131492977;
        public static final int base_webview_browser = 2131492980;
        public static final int base_webview_browser_gap = 2131492979;
        public static final int base_webview_close = 2131492978;
        public static final int base_webview_title = 2131492976;
        public static final int bbs_game_item = 2131493418;
        public static final int bbs_hot = 2131493343;
        public static final int bbs_title = 2131493344;
        public static final int bbs_to_left = 2131493419;
        public static final int bbs_to_right = 2131493421;
        public static final int bbs_view_pager = 2131493420;
        public static final int bind_account = 2131493054;
        public static final int bind_account_description = 2131493055;
        public static final int bind_account_layout = 2131493052;
        public static final int bind_icon = 2131493053;
        public static final int bind_third_icon = 2131493061;
        public static final int bind_third_layout = 2131493060;
        public static final int bind_third_text = 2131493062;
        public static final int binding_acitivities = 2131493024;
        public static final int binding_acitivities_details = 2131493025;
        public static final int binding_acitivities_scroll = 2131493023;
        public static final int binding_another = 2131493032;
        public static final int binding_another_layout = 2131493031;
        public static final int binding_text_forgetpwd = 2131493039;
        public static final int binding_welcome = 2131493022;
        public static final int binding_welcome_label = 2131493021;
        public static final int binging_account_name = 2131493030;
        public static final int body = 2131493135;
        public static final int both = 2131492877;
        public static final int bottom = 2131492889;
        public static final int bottom_layout = 2131493066;
        public static final int bottom_line = 2131493734;
        public static final int bottom_network_setting = 2131493068;
        public static final int bottom_text = 2131493067;
        public static final int boy_empty_view = 2131493423;
        public static final int boy_favorite_grid = 2131493422;
        public static final int buttonPanel = 2131493076;
        public static final int buttonRecommendList = 2131493524;
        public static final int cancel = 2131493698;
        public static final int cancelBtn = 2131492939;
        public static final int card_button = 2131493493;
        public static final int card_copy_button = 2131493733;
        public static final int card_count = 2131493732;
        public static final int card_date = 2131493735;
        public static final int card_deadline = 2131493490;
        public static final int card_get_button = 2131493731;
        public static final int card_name = 2131493730;
        public static final int cardinfo = 2131493491;
        public static final int category_external = 2131493007;
        public static final int category_flag_icon = 2131493672;
        public static final int category_icon = 2131493402;
        public static final int category_label = 2131493403;
        public static final int category_label2 = 2131493700;
        public static final int category_line = 2131493011;
        public static final int category_line_select = 2131493012;
        public static final int category_name = 2131493010;
        public static final int category_plate_more = 2131493674;
        public static final int category_plate_title = 2131493673;
        public static final int change_button_confirm = 2131493091;
        public static final int change_edit_confirmpassword = 2131493090;
        public static final int change_edit_newpassword = 2131493088;
        public static final int change_edit_oldpassword = 2131493086;
        public static final int change_keyboardLayout = 2131493018;
        public static final int change_layout_error = 2131493081;
        public static final int change_layout_oldpassword = 2131493084;
        public static final int change_layout_password = 2131493083;
        public static final int change_scrollview = 2131493079;
        public static final int change_text_changepassword = 2131493080;
        public static final int change_text_confirmpassword = 2131493089;
        public static final int change_text_error = 2131493082;
        public static final int change_text_newpassword = 2131493087;
        public static final int change_text_oldpassword = 2131493085;
        public static final int cilck_area = 2131493006;
        public static final int clear_editor = 2131493756;
        public static final int collapsed = 2131492870;
        public static final int comment_content = 2131493202;
        public static final int comment_empty_view = 2131493463;
        public static final int comment_header = 2131493204;
        public static final int comment_header_empty = 2131493203;
        public static final int comment_header_view = 2131493205;
        public static final int comment_install_notify = 2131493456;
        public static final int comment_item_layout = 2131493439;
        public static final int comment_list = 2131492929;
        public static final int comment_loading_view_stub = 2131493207;
        public static final int comment_not_found_retry = 2131493464;
        public static final int comment_text = 2131493213;
        public static final int common_btn_cancel = 2131493167;
        public static final int common_btn_confirm = 2131493168;
        public static final int common_category = 2131493432;
        public static final int common_dialog_content = 2131493169;
        public static final int common_dialog_title = 2131493171;
        public static final int common_list_des = 2131493003;
        public static final int common_list_downloading_container = 2131493196;
        public static final int common_list_downloading_rate = 2131493177;
        public static final int common_list_downloading_size = 2131493176;
        public static final int common_list_item_real_dash = 2131493004;
        public static final int common_list_item_real_dash0 = 2131493219;
        public static final int common_list_rating_bar = 2131493174;
        public static final int common_reply_button = 2131493441;
        public static final int common_reply_title = 2131493438;
        public static final int content = 2131493442;
        public static final int contentPanel = 2131492924;
        public static final int contents = 2131493009;
        public static final int crack_container = 2131493638;
        public static final int custom = 2131493075;
        public static final int customPanel = 2131493074;
        public static final int customize_category = 2131493427;
        public static final int customize_category_grid = 2131493431;
        public static final int customize_category_more = 2131493429;
        public static final int customize_category_title = 2131493428;
        public static final int dash_line = 2131493338;
        public static final int date = 2131493444;
        public static final int default_display = 2131492985;
        public static final int default_img = 2131493294;
        public static final int default_tv1 = 2131493448;
        public static final int default_tv2 = 2131493449;
        public static final int delete_account_description = 2131493058;
        public static final int delete_account_layout = 2131493056;
        public static final int delete_account_text = 2131493059;
        public static final int delete_icon = 2131493057;
        public static final int desc_expand = 2131493221;
        public static final int describ = 2131493619;
        public static final int description = 2131493220;
        public static final int detail_back_title = 2131493279;
        public static final int detail_basicinfo_container = 2131493252;
        public static final int detail_classic_download = 2131492997;
        public static final int detail_empty_view = 2131493206;
        public static final int detail_part = 2131493748;
        public static final int detail_preview_dot = 2131493256;
        public static final int detail_relate = 2131493381;
        public static final int detail_review_content = 2131493281;
        public static final int detail_review_max_text = 2131493282;
        public static final int detail_review_send = 2131493280;
        public static final int detail_scrollview = 2131493358;
        public static final int detail_tag_0 = 2131493374;
        public static final int detail_tag_1 = 2131493375;
        public static final int detail_tag_2 = 2131493376;
        public static final int detail_tags = 2131493373;
        public static final int dialog_button_cancel = 2131493078;
        public static final int dialog_button_ok = 2131493077;
        public static final int dialog_hint = 2131493561;
        public static final int dialog_msg = 2131492937;
        public static final int dialog_msg_title = 2131492936;
        public static final int dialog_title = 2131493283;
        public static final int dialog_title_versionname = 2131493284;
        public static final int disabled = 2131492878;
        public static final int display_number = 2131493172;
        public static final int divide = 2131493178;
        public static final int divider = 2131493263;
        public static final int downlad_btn = 2131493749;
        public static final int download = 2131493618;
        public static final int download_container = 2131493238;
        public static final int download_count = 2131493368;
        public static final int download_count_layout = 2131493367;
        public static final int download_display = 2131492990;
        public static final int download_exit_continue = 2131493468;
        public static final int download_exit_state = 2131493563;
        public static final int download_exit_stop = 2131493467;
        public static final int download_explain = 2131493697;
        public static final int download_failed = 2131493309;
        public static final int download_layout = 2131493193;
        public static final int download_location = 2131493476;
        public static final int download_location_view = 2131493475;
        public static final int download_magic_state = 2131493566;
        public static final int download_manage_item = 2131493302;
        public static final int download_manage_listview = 2131493292;
        public static final int download_manage_textview_empty_message = 2131493301;
        public static final int download_manage_view_empty = 2131493300;
        public static final int download_mode = 2131493465;
        public static final int download_out_sdcard = 2131493479;
        public static final int download_phone = 2131493477;
        public static final int download_sdcard = 2131493478;
        public static final int download_setting_prompt_sound = 2131493474;
        public static final int download_tasknum1 = 2131493470;
        public static final int download_tasknum2 = 2131493471;
        public static final int download_tasknum3 = 2131493472;
        public static final int download_wlan_state = 2131493564;
        public static final int dragView = 2131493248;
        public static final int empty_view = 2131492918;
        public static final int error_layout = 2131493165;
        public static final int error_refresh = 2131493166;
        public static final int exit_img = 2131492958;
        public static final int exit_layout = 2131492957;
        public static final int exit_text = 2131492959;
        public static final int expand_window_layout = 2131492940;
        public static final int expanded = 2131492871;
        public static final int externalLinearLayout = 2131493666;
        public static final int externalProgressBar = 2131493554;
        public static final int extraLinearLayout = 2131493669;
        public static final int extraProgressBar = 2131493559;
        public static final int favorite_album_list = 2131493481;
        public static final int feature_category = 2131493424;
        public static final int feature_category_grid = 2131493426;
        public static final int feature_category_item_category_text = 2131493446;
        public static final int feature_category_item_icon = 2131493445;
        public static final int feature_category_item_icon_container = 2131493487;
        public static final int feature_category_item_tag_text = 2131493447;
        public static final int feature_category_item_text = 2131493488;
        public static final int feature_category_title = 2131493425;
        public static final int feedback_comment_linearlayout = 2131493332;
        public static final int feedback_contact = 2131493327;
        public static final int feedback_contact_layout = 2131493326;
        public static final int feedback_content = 2131493324;
        public static final int feedback_content_buttom = 2131492896;
        public static final int feedback_dis_layout = 2131493323;
        public static final int feedback_max_text = 2131493325;
        public static final int feedback_message_dialog_comment = 2131493333;
        public static final int feedback_message_dialog_comment_time = 2131493334;
        public static final int feedback_message_dialog_message = 2131493330;
        public static final int feedback_message_dialog_message_time = 2131493331;
        public static final int feedback_message_dialog_scrollView = 2131493329;
        public static final int feedback_message_list = 2131493339;
        public static final int feedback_service_tel = 2131493328;
        public static final int fl_inner = 2131493737;
        public static final int flip = 2131492884;
        public static final int foot_layout = 2131493170;
        public static final int forget_button_changeanother = 2131493105;
        public static final int forget_button_reset = 2131493106;
        public static final int forget_edit_account = 2131493101;
        public static final int forget_edit_verifycode = 2131493103;
        public static final int forget_image_verify = 2131493104;
        public static final int forget_keyboardLayout = 2131493092;
        public static final int forget_layout_error = 2131493098;
        public static final int forget_line = 2131493096;
        public static final int forget_scrollview = 2131493093;
        public static final int forget_text_account = 2131493100;
        public static final int forget_text_error = 2131493099;
        public static final int forget_text_findpassword = 2131493095;
        public static final int forget_text_findpasswordinfo = 2131493097;
        public static final int forget_text_layout = 2131493094;
        public static final int forget_text_verifycode = 2131493102;
        public static final int forgetfail_button_resend = 2131493108;
        public static final int forgetfail_text_reason = 2131493107;
        public static final int forgetsuccess_button_check = 2131493111;
        public static final int forgetsuccess_button_login = 2131493112;
        public static final int forgetsuccess_string_detail = 2131493109;
        public static final int forgetsuccess_text_account = 2131493110;
        public static final int forum_img = 2131492952;
        public static final int forum_layout = 2131492951;
        public static final int forum_text = 2131492953;
        public static final int fragment_contrainer = 2131493720;
        public static final int framelayout_sales_html = 2131493526;
        public static final int fullscreen = 2131492875;
        public static final int function_item_icon = 2131493461;
        public static final int function_item_text = 2131493462;
        public static final int gBtnDownload = 2131493607;
        public static final int gContentContainer = 2131493608;
        public static final int gRbBottomCategories = 2131493611;
        public static final int gRbBottomHome = 2131493610;
        public static final int gRbBottomMyGames = 2131493614;
        public static final int gRbBottomNetGame = 2131493613;
        public static final int gRbBottomRank = 2131493612;
        public static final int gRgBottomNav = 2131493609;
        public static final int gSlidingMenuBtn = 2131493602;
        public static final int gTopNav = 2131493601;
        public static final int g_guess_grid_list = 2131493727;
        public static final int game_ad = 2131493188;
        public static final int game_advertisment = 2131493370;
        public static final int game_card_key = 2131493492;
        public static final int game_category_grid = 2131493434;
        public static final int game_category_title = 2131493433;
        public static final int game_description = 2131493380;
        public static final int game_description_parent = 2131493379;
        public static final int game_dislike = 2131493366;
        public static final int game_feature_parent = 2131493361;
        public static final int game_function_parent = 2131493377;
        public static final int game_guard_view = 2131493290;
        public static final int game_guide_title = 2131493459;
        public static final int game_icon = 2131493303;
        public static final int game_info_title = 2131493227;
        public static final int game_language = 2131493369;
        public static final int game_like = 2131493363;
        public static final int game_list = 2131492915;
        public static final int game_name = 2131493304;
        public static final int game_net = 2131493190;
        public static final int game_net_need = 2131493372;
        public static final int game_noAd = 2131493189;
        public static final int game_noNet = 2131493191;
        public static final int game_preview_des = 2131493622;
        public static final int game_previews = 2131493360;
        public static final int game_rating = 2131493317;
        public static final int game_size = 2131493365;
        public static final int game_tag_s = 2131493530;
        public static final int game_version = 2131493308;
        public static final int game_version_layout = 2131493307;
        public static final int game_virus = 2131493371;
        public static final int game_webview_browser = 2131493416;
        public static final int game_webview_buttons = 2131493415;
        public static final int game_webview_exit = 2131493414;
        public static final int game_webview_share = 2131493417;
        public static final int game_webview_title = 2131493413;
        public static final int gamecard_list = 2131493237;
        public static final int gamecard_page = 2131493230;
        public static final int gamecard_title = 2131493232;
        public static final int gamecard_title_category = 2131493235;
        public static final int gamecard_title_count = 2131493236;
        public static final int gamecard_title_downloadcount = 2131493348;
        public static final int gamecard_title_icon = 2131493233;
        public static final int gamecard_title_name = 2131493234;
        public static final int gamecard_title_size = 2131493347;
        public static final int gamestrategy_list = 2131493265;
        public static final int gameworld_bbs = 2131493655;
        public static final int gift_img = 2131492944;
        public static final int gift_layout = 2131492943;
        public static final int gift_text = 2131492946;
        public static final int gift_updated_icon = 2131492945;
        public static final int girl_empty_view = 2131493495;
        public static final int girl_favorite_grid = 2131493494;
        public static final int grid_empty_text = 2131493728;
        public static final int grid_item_icon = 2131493772;
        public static final int grid_item_name = 2131493773;
        public static final int grid_view = 2131493696;
        public static final int gridview = 2131492865;
        public static final int guess_list_layout = 2131493726;
        public static final int guide_empty_message = 2131493725;
        public static final int guide_item_arrow = 2131493240;
        public static final int guide_item_corner_icon = 2131493241;
        public static final int guide_item_icon = 2131493183;
        public static final int guide_item_name = 2131493239;
        public static final int guide_item_time = 2131493264;
        public static final int guide_loading_view_stub = 2131493357;
        public static final int guide_store = 2131493460;
        public static final int gw_accelerate_image = 2131493407;
        public static final int gw_album_indicator = 2131493390;
        public static final int gw_album_pager = 2131493392;
        public static final int gw_app_grid_view = 2131493411;
        public static final int gw_app_icon = 2131493405;
        public static final int gw_banner_gallery = 2131493620;
        public static final int gw_btnADD = 2131493410;
        public static final int gw_btn_search_result_detail = 2131493543;
        public static final int gw_button_mypackages = 2131493717;
        public static final int gw_button_myradiers = 2131493718;
        public static final int gw_button_vcoin = 2131493716;
        public static final int gw_buttonbar = 2131493715;
        public static final int gw_delete_cancel = 2131493453;
        public static final int gw_delete_content = 2131493451;
        public static final int gw_delete_ok = 2131493452;
        public static final int gw_download_indicator = 2131493254;
        public static final int gw_download_indicator_container = 2131493253;
        public static final int gw_empty_container = 2131493198;
        public static final int gw_empty_des = 2131493200;
        public static final int gw_empty_icon = 2131493199;
        public static final int gw_empty_refush = 2131493201;
        public static final int gw_empty_stub = 2131492981;
        public static final int gw_empty_view = 2131492982;
        public static final int gw_exit_exit = 2131493708;
        public static final int gw_external_used_all = 2131493667;
        public static final int gw_external_used_txt = 2131493668;
        public static final int gw_extra_used_all = 2131493670;
        public static final int gw_extra_used_txt = 2131493671;
        public static final int gw_favortite_button = 2131493719;
        public static final int gw_full_srceen_bar = 2131493489;
        public static final int gw_fun_dialog_stub = 2131493683;
        public static final int gw_fun_img_container = 2131493639;
        public static final int gw_fun_list_back = 2131493680;
        public static final int gw_fun_list_but1 = 2131493681;
        public static final int gw_fun_list_title = 2131493409;
        public static final int gw_fun_list_view = 2131493682;
        public static final int gw_function = 2131493378;
        public static final int gw_function_container = 2131493486;
        public static final int gw_function_line_item = 2131493678;
        public static final int gw_function_line_item_name = 2131493679;
        public static final int gw_game_version = 2131493787;
        public static final int gw_guide = 2131493356;
        public static final int gw_index_delete_btn_name = 2131493513;
        public static final int gw_index_gallery_mark = 2131493621;
        public static final int gw_index_install_btn_name = 2131493510;
        public static final int gw_internal_used_all = 2131493665;
        public static final int gw_last_used_duration = 2131493593;
        public static final int gw_last_used_time = 2131493592;
        public static final int gw_list_delete = 2131493511;
        public static final int gw_list_flag_s = 2131493541;
        public static final int gw_list_install = 2131493508;
        public static final int gw_list_item_delete_btn = 2131493512;
        public static final int gw_list_item_display = 2131492999;
        public static final int gw_list_item_display_left_bottom = 2131493537;
        public static final int gw_list_item_display_left_top = 2131493536;
        public static final int gw_list_item_display_right_bottom = 2131493539;
        public static final int gw_list_item_display_right_top = 2131493538;
        public static final int gw_list_item_downlad_btn = 2131493173;
        public static final int gw_list_item_downlad_btn_s = 2131493540;
        public static final int gw_list_item_hidden_s = 2131493534;
        public static final int gw_list_item_icon = 2131492996;
        public static final int gw_list_item_icon_s = 2131493531;
        public static final int gw_list_item_install_btn = 2131493509;
        public static final int gw_list_item_name = 2131492998;
        public static final int gw_list_item_name_s = 2131493532;
        public static final int gw_list_item_on_line_time = 2131493195;
        public static final int gw_list_item_probar = 2131493175;
        public static final int gw_list_item_probar_container = 2131493194;
        public static final int gw_list_item_probar_container_s = 2131493533;
        public static final int gw_list_item_probar_s = 2131493535;
        public static final int gw_list_item_size = 2131493507;
        public static final int gw_loading_view = 2131493016;
        public static final int gw_mobile_traffic = 2131493595;
        public static final int gw_network_container = 2131493285;
        public static final int gw_package_list_view = 2131493514;
        public static final int gw_rank_indicator = 2131493519;
        public static final int gw_rank_pager = 2131493520;
        public static final int gw_search_result_description = 2131493542;
        public static final int gw_setting_assistant = 2131493506;
        public static final int gw_setting_notice_push = 2131493505;
        public static final int gw_setting_notice_update = 2131493504;
        public static final int gw_sounds_notice_check = 2131493586;
        public static final int gw_sounds_silent_check = 2131493585;
        public static final int gw_top_developer_item_img = 2131493587;
        public static final int gw_top_developer_item_tx = 2131493588;
        public static final int gw_top_developers_grid = 2131493589;
        public static final int gw_top_developers_loading_view = 2131493590;
        public static final int gw_video = 2131493383;
        public static final int gw_wifi_traffic = 2131493594;
        public static final int head_extral = 2131493651;
        public static final int header_button = 2131493689;
        public static final int header_info_layout = 2131493759;
        public static final int header_item_view = 2131493758;
        public static final int header_layer = 2131493687;
        public static final int header_s = 2131493527;
        public static final int header_search_correction_tv = 2131493757;
        public static final int header_text = 2131493688;
        public static final int header_title = 2131493713;
        public static final int hidden = 2131492872;
        public static final int home_artile_img = 2131493616;
        public static final int home_artile_real_dash = 2131493636;
        public static final int home_btn = 2131492961;
        public static final int home_btn_parent = 2131492960;
        public static final int home_dash = 2131493391;
        public static final int home_empty_stub = 2131493260;
        public static final int home_enter_category_tv = 2131493677;
        public static final int home_expand_child_listview = 2131493623;
        public static final int home_flip_search_text_view = 2131492864;
        public static final int home_fragment_container = 2131493258;
        public static final int home_fragment_scrollview = 2131493625;
        public static final int home_gridview = 2131493626;
        public static final int home_list_view = 2131493631;
        public static final int home_listview = 2131493624;
        public static final int home_loading_stub = 2131493259;
        public static final int home_rabbion_crack_icon = 2131493640;
        public static final int home_rabbion_crack_name = 2131493641;
        public static final int home_rabbion_magic_download_icon = 2131493646;
        public static final int home_rabbion_magic_download_nam = 2131493647;
        public static final int home_rabbion_newfirst_icon = 2131493649;
        public static final int home_rabbion_newfirst_name = 2131493650;
        public static final int home_rabbion_online_icon = 2131493643;
        public static final int home_rabbion_online_name = 2131493644;
        public static final int home_tab_indicator = 2131493675;
        public static final int home_tab_viewpager = 2131493676;
        public static final int home_title_linear_layout = 2131493599;
        public static final int home_title_search = 2131493603;
        public static final int home_title_search_img = 2131493604;
        public static final int home_title_search_prefix = 2131493605;
        public static final int home_title_search_vf = 2131493606;
        public static final int home_updated_icon = 2131492962;
        public static final int hot_other_user_des = 2131493627;
        public static final int hot_toys_child_app_name_category = 2131492986;
        public static final int hot_toys_child_app_name_tv = 2131492984;
        public static final int hot_toys_child_comon_list_dash = 2131493629;
        public static final int hot_toys_child_dowloading_info = 2131492992;
        public static final int hot_toys_child_icon = 2131492983;
        public static final int hot_toys_child_list_item_downlad_btn = 2131492993;
        public static final int hot_toys_child_list_item_probar = 2131492991;
        public static final int hot_toys_child_list_rating_bar = 2131493628;
        public static final int hot_toys_child_list_tag_1 = 2131492987;
        public static final int hot_toys_child_list_tag_2 = 2131492988;
        public static final int hot_toys_child_list_tag_3 = 2131492989;
        public static final int hot_toys_child_real_list_dash = 2131493630;
        public static final int icon = 2131493743;
        public static final int icon_layout = 2131493186;
        public static final int icon_linear = 2131493699;
        public static final int imageView1 = 2131493245;
        public static final int in_phone = 2131493694;
        public static final int in_sdcard = 2131493695;
        public static final int index_grid_item_des = 2131493500;
        public static final int index_grid_item_download = 2131493503;
        public static final int index_grid_item_icon = 2131493498;
        public static final int index_grid_item_name = 2131493499;
        public static final int index_grid_item_progressbar = 2131493502;
        public static final int index_grid_pro_linear = 2131493501;
        public static final int indicator = 2131493346;
        public static final int indroduce_agree_view = 2131493702;
        public static final int indroduce_agreement = 2131493705;
        public static final int indroduce_btn = 2131493701;
        public static final int indroduce_checkbox = 2131493704;
        public static final int info_layout = 2131493359;
        public static final int infobutton = 2131493690;
        public static final int init_btn = 2131492968;
        public static final int init_operate_btn = 2131492969;
        public static final int init_window_layout = 2131492964;
        public static final int installation_setting_delete_apk = 2131493497;
        public static final int installation_setting_silent_install = 2131493496;
        public static final int internalLinearLayout = 2131493664;
        public static final int internalProgressBar = 2131493549;
        public static final int introduction_view = 2131493293;
        public static final int item = 2131493401;
        public static final int item_background = 2131493583;
        public static final int item_content = 2131493319;
        public static final int item_layer = 2131493684;
        public static final int item_processbar = 2131493318;
        public static final int keylogin_head = 2131493152;
        public static final int keylogin_name = 2131493155;
        public static final int keylogin_toast_logined = 2131493153;
        public static final int keylogin_toast_ui = 2131493151;
        public static final int keyword_background = 2131493709;
        public static final int keyword_editor = 2131493755;
        public static final int keywords = 2131493710;
        public static final int lantern_delete = 2131493244;
        public static final int lantern_icon = 2131493242;
        public static final int lantern_name = 2131493243;
        public static final int layout_action = 2131493231;
        public static final int layout_back = 2131493298;
        public static final int layout_error = 2131493026;
        public static final int left = 2131492873;
        public static final int left_number = 2131493214;
        public static final int left_text = 2131493118;
        public static final int left_view = 2131493119;
        public static final int liear = 2131493430;
        public static final int line1 = 2131493744;
        public static final int line3 = 2131493746;
        public static final int list = 2131493721;
        public static final int list_des = 2131493320;
        public static final int list_layout = 2131493722;
        public static final int list_tag_1 = 2131493000;
        public static final int list_tag_2 = 2131493001;
        public static final int list_tag_3 = 2131493002;
        public static final int ll_anim_parent = 2131492965;
        public static final int ll_expandanim_parent = 2131492941;
        public static final int ll_releaseanim = 2131492966;
        public static final int ll_translate = 2131492942;
        public static final int loading_guess_view_stub = 2131493729;
        public static final int loading_view = 2131492917;
        public static final int loading_view_stub = 2131492916;
        public static final int log_reg_error_text = 2131493125;
        public static final int login_button_login = 2131493128;
        public static final int login_edit_account = 2131493126;
        public static final int login_edit_password = 2131493127;
        public static final int login_layout_error = 2131493122;
        public static final int login_layout_error_reg = 2131493141;
        public static final int login_layout_phonelogin = 2131493117;
        public static final int login_phoneloginin_image = 2131493121;
        public static final int login_phoneloginin_logo = 2131493120;
        public static final int login_protocol = 2131493129;
        public static final int login_qq = 2131493132;
        public static final int login_scrollview = 2131493113;
        public static final int login_sina = 2131493131;
        public static final int login_text_error = 2131493124;
        public static final int login_text_forgetpwd = 2131493123;
        public static final int login_text_havenoid = 2131493116;
        public static final int login_text_login = 2131493114;
        public static final int login_text_registration = 2131493115;
        public static final int logout_button = 2131493044;
        public static final int magic_download_container = 2131493645;
        public static final int magic_download_mode = 2131493480;
        public static final int manualOnly = 2131492879;
        public static final int margin = 2131492876;
        public static final int mask = 2131493435;
        public static final int max_download = 2131493469;
        public static final int menu_about = 2131493663;
        public static final int menu_apps_move = 2131493656;
        public static final int menu_feedback = 2131493659;
        public static final int menu_login_icon = 2131493653;
        public static final int menu_login_layout = 2131493652;
        public static final int menu_login_text = 2131493654;
        public static final int menu_packate_manager = 2131493657;
        public static final int menu_settings = 2131493658;
        public static final int menu_version = 2131493661;
        public static final int menu_version_parent = 2131493660;
        public static final int message = 2131492926;
        public static final int message_comment = 2131493337;
        public static final int message_time = 2131493335;
        public static final int message_title = 2131493336;
        public static final int model = 2131493443;
        public static final int moduleTitle = 2131493525;
        public static final int more = 2131493437;
        public static final int more_icon = 2131493064;
        public static final int more_layout = 2131493063;
        public static final int more_text = 2131493065;
        public static final int msg = 2131493276;
        public static final int msg_btnbar = 2131492927;
        public static final int msg_small = 2131493277;
        public static final int my_packages_pkg_detail_list = 2131493723;
        public static final int my_packages_pkg_detail_list_empty_view = 2131493724;
        public static final int mygame_dragView = 2131493712;
        public static final int mygame_header_layer = 2131493711;
        public static final int name_layout = 2131493192;
        public static final int nametaglayout = 2131493005;
        public static final int network_agreement = 2131493707;
        public static final int network_checkbox = 2131493706;
        public static final int network_content = 2131493179;
        public static final int network_wifi_only = 2131493473;
        public static final int new_button = 2131493685;
        public static final int newest_empty_stub = 2131493017;
        public static final int newest_gam_list = 2131493014;
        public static final int newest_loading_stub = 2131493015;
        public static final int newfirst_container = 2131493648;
        public static final int news_content = 2131493635;
        public static final int news_icon = 2131493632;
        public static final int news_publish_date = 2131493633;
        public static final int news_title = 2131493634;
        public static final int nick_name = 2131493440;
        public static final int no_comment = 2131493458;
        public static final int no_game_view = 2131493296;
        public static final int none = 2131492886;
        public static final int notShowAgain = 2131492994;
        public static final int not_show_again = 2131493795;
        public static final int okBtn = 2131492938;
        public static final int online_container = 2131493642;
        public static final int out_sdcard_memory = 2131493556;
        public static final int out_sdcard_memory_img = 2131493557;
        public static final int out_sdcard_memory_not_used = 2131493560;
        public static final int out_sdcard_memory_txt = 2131493558;
        public static final int pager = 2131493255;
        public static final int parentPanel = 2131493069;
        public static final int percent = 2131492967;
        public static final int percentage = 2131493311;
        public static final int phone_memory = 2131493547;
        public static final int phone_memory_img = 2131493548;
        public static final int phone_memory_not_used = 2131493550;
        public static final int photo = 2131493020;
        public static final int pic_mode = 2131493515;
        public static final int pic_mode1 = 2131493516;
        public static final int pic_mode2 = 2131493517;
        public static final int pic_mode3 = 2131493518;
        public static final int plate_all_container = 2131493208;
        public static final int plate_all_container1 = 2131493216;
        public static final int plate_container = 2131493278;
        public static final int plate_flag_icon = 2131493209;
        public static final int plate_flag_icon1 = 2131493217;
        public static final int plate_flag_new = 2131493637;
        public static final int plate_more = 2131493211;
        public static final int plate_title = 2131493210;
        public static final int plate_title1 = 2131493218;
        public static final int post_comment = 2131493455;
        public static final int post_comment_parent = 2131493454;
        public static final int preview_dot_container = 2131493197;
        public static final int preview_indicator = 2131493251;
        public static final int preview_layout = 2131493249;
        public static final int preview_pager = 2131493250;
        public static final int processbar_container = 2131493316;
        public static final int progress = 2131493136;
        public static final int progressBar = 2131493164;
        public static final int progressBar_layout = 2131493163;
        public static final int progress_bar = 2131493306;
        public static final int progress_bar_layout = 2131493305;
        public static final int progress_menu_version_check = 2131493662;
        public static final int progress_msg = 2131492932;
        public static final int pullDownFromTop = 2131492880;
        public static final int pullFromEnd = 2131492881;
        public static final int pullFromStart = 2131492882;
        public static final int pullUpFromBottom = 2131492883;
        public static final int pull_to_refresh_image = 2131493738;
        public static final int pull_to_refresh_progress = 2131493739;
        public static final int pull_to_refresh_sub_text = 2131493741;
        public static final int pull_to_refresh_text = 2131493740;
        public static final int push_reminder_empty_stub = 2131493753;
        public static final int push_reminder_fragment_container = 2131493751;
        public static final int push_reminder_loading_stub = 2131493752;
        public static final int push_reminder_scrollview = 2131493750;
        public static final int pushed_weekly_s = 2131493528;
        public static final int ratingBar = 2131493212;
        public static final int redownload_des = 2131493180;
        public static final int regist_scrollview = 2131493137;
        public static final int register_button_changeanother = 2131493147;
        public static final int register_button_register = 2131493148;
        public static final int register_edit_account = 2131493142;
        public static final int register_edit_confirmpwd = 2131493144;
        public static final int register_edit_setpwd = 2131493143;
        public static final int register_edit_verifycode = 2131493145;
        public static final int register_image_frame = 2131493149;
        public static final int register_image_verify = 2131493146;
        public static final int register_text_haveid = 2131493140;
        public static final int register_text_login = 2131493139;
        public static final int register_text_protocol = 2131493150;
        public static final int register_text_register = 2131493138;
        public static final int relativeLayout1 = 2131492930;
        public static final int relative_item_download_count = 2131493523;
        public static final int relative_item_icon = 2131493521;
        public static final int relative_item_name = 2131493522;
        public static final int relative_loading_view_stub = 2131493382;
        public static final int release_memory = 2131493385;
        public static final int result_number = 2131493769;
        public static final int right = 2131492874;
        public static final int rotate = 2131492885;
        public static final int score_bar = 2131493736;
        public static final int scrollView = 2131492925;
        public static final int scroll_view = 2131493257;
        public static final int scrollview = 2131492867;
        public static final int sdcard_memory = 2131493551;
        public static final int sdcard_memory_img = 2131493552;
        public static final int sdcard_memory_not_used = 2131493555;
        public static final int sdcard_memory_txt = 2131493553;
        public static final int search_ass_list_item = 2131493760;
        public static final int search_ass_list_view = 2131493761;
        public static final int search_correction_tv = 2131493762;
        public static final int search_editor_parent = 2131493754;
        public static final int search_empty_layout = 2131493768;
        public static final int search_empty_stub = 2131493767;
        public static final int search_hot_flag_tv = 2131493765;
        public static final int search_hot_word_flag = 2131493764;
        public static final int search_hot_word_grid = 2131493766;
        public static final int search_hot_word_tv = 2131493763;
        public static final int search_no_result = 2131493770;
        public static final int search_no_result_grid_view = 2131493774;
        public static final int search_result_empty_stub = 2131493771;
        public static final int select_icon = 2131493404;
        public static final int select_sdcard_content = 2131493546;
        public static final int select_sdcard_line = 2131493545;
        public static final int select_sdcard_title = 2131493544;
        public static final int selected_view = 2131492868;
        public static final int service_1 = 2131493261;
        public static final int service_2 = 2131493262;
        public static final int settings_about_tips = 2131493581;
        public static final int settings_action_back = 2131493562;
        public static final int settings_active_state = 2131493578;
        public static final int settings_cache_tips = 2131493576;
        public static final int settings_common_dialog_btn = 2131493781;
        public static final int settings_delete_apk_btn = 2131493575;
        public static final int settings_delete_apk_layout = 2131493574;
        public static final int settings_dialog_content = 2131493776;
        public static final int settings_dialog_radio0 = 2131493778;
        public static final int settings_dialog_radio1 = 2131493779;
        public static final int settings_dialog_radio2 = 2131493780;
        public static final int settings_dialog_radiogroup = 2131493777;
        public static final int settings_dialog_title = 2131493775;
        public static final int settings_download_pos_layout = 2131493570;
        public static final int settings_download_pos_tips = 2131493571;
        public static final int settings_download_task_layout = 2131493568;
        public static final int settings_download_task_tips = 2131493569;
        public static final int settings_grid = 2131493582;
        public static final int settings_image_tips = 2131493580;
        public static final int settings_magicdownload_btn = 2131493567;
        public static final int settings_magicdownload_layout = 2131493565;
        public static final int settings_notice_state = 2131493577;
        public static final int settings_slent_install_btn = 2131493573;
        public static final int settings_slent_install_layout = 2131493572;
        public static final int settings_sound_state = 2131493579;
        public static final int show_loading_view_stub = 2131493223;
        public static final int size = 2131493310;
        public static final int size_layout = 2131493364;
        public static final int skipe = 2131493788;
        public static final int skipe_tv = 2131493789;
        public static final int sliding_layout = 2131493247;
        public static final int slidingmenumain = 2131493782;
        public static final int snap_image = 2131493783;
        public static final int splash = 2131493785;
        public static final int splash_progressbar = 2131493786;
        public static final int splash_root_view = 2131493784;
        public static final int status_bar_latest_event_content = 2131493742;
        public static final int strategy_img = 2131492948;
        public static final int strategy_layout = 2131492947;
        public static final int strategy_text = 2131492950;
        public static final int strategy_updated_icon = 2131492949;
        public static final int suqi = 2131493013;
        public static final int tabs = 2131493345;
        public static final int tag0 = 2131493267;
        public static final int tag1 = 2131493269;
        public static final int tag2 = 2131493271;
        public static final int tag3 = 2131493273;
        public static final int tag4 = 2131493275;
        public static final int tagLayout0 = 2131493266;
        public static final int tagLayout1 = 2131493268;
        public static final int tagLayout2 = 2131493270;
        public static final int tagLayout3 = 2131493272;
        public static final int tagLayout4 = 2131493274;
        public static final int text = 2131493747;
        public static final int text1 = 2131493246;
        public static final int text_error = 2131493027;
        public static final int third_login_layout = 2131493130;
        public static final int time = 2131493745;
        public static final int title = 2131493436;
        public static final int titleDivider = 2131493073;
        public static final int title_appname = 2131493157;
        public static final int title_back = 2131493156;
        public static final int title_login = 2131493714;
        public static final int title_menu = 2131493160;
        public static final int title_name = 2131493408;
        public static final int title_template = 2131493071;
        public static final int title_text = 2131493159;
        public static final int titles = 2131493008;
        public static final int top = 2131492890;
        public static final int topPanel = 2131493070;
        public static final int triangle = 2131492887;
        public static final int underline = 2131492888;
        public static final int updated_icon = 2131492970;
        public static final int upgrade_des = 2131493182;
        public static final int upgrade_prompt = 2131493181;
        public static final int user_comment_title = 2131493457;
        public static final int users_play_times_s = 2131493529;
        public static final int version_layout = 2131493362;
        public static final int version_name = 2131493686;
        public static final int video_item_auther = 2131493598;
        public static final int video_item_icon = 2131493596;
        public static final int video_item_name = 2131493597;
        public static final int video_loading_view_stub = 2131493384;
        public static final int viewGroup = 2131493162;
        public static final int viewPager = 2131493161;
        public static final int view_content = 2131493041;
        public static final int view_title = 2131492923;
        public static final int web_container = 2131493222;
        public static final int webview = 2131492866;
        public static final int window_title = 2131493299;
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int AdTag = 0x7f0c03a4;
        public static final int ImageView_icon = 0x7f0c03a5;
        public static final int Network_fallback = 0x7f0c03a6;
        public static final int ProgressBar_download = 0x7f0c03a7;
        public static final int ProgressBar_download_text = 0x7f0c03a8;
        public static final int TextView = 0x7f0c03a9;
        public static final int TextView_desc_tag = 0x7f0c03aa;
        public static final int TextView_listFeature1_tag = 0x7f0c03ab;
        public static final int TextView_listFeature2_tag = 0x7f0c03ac;
        public static final int TextView_listFeature3_tag = 0x7f0c03ad;
        public static final int about_subtitle = 0x7f0c03ae;
        public static final int about_title = 0x7f0c03af;
        public static final int account_dialog_title = 0x7f0c03b0;
        public static final int account_username_text = 0x7f0c03b1;
        public static final int action_bar_back = 0x7f0c03b2;
        public static final int action_bar_search = 0x7f0c03b3;
        public static final int action_bar_title = 0x7f0c03b4;
        public static final int action_delete_layout = 0x7f0c03b5;
        public static final int action_detail_layout = 0x7f0c03b6;
        public static final int action_toggle = 0x7f0c03b7;
        public static final int ad_container = 0x7f0c03b8;
        public static final int ad_image = 0x7f0c03b9;
        public static final int ali_desc = 0x7f0c03ba;
        public static final int ams_list = 0x7f0c03bb;
        public static final int apkfilesize = 0x7f0c03bc;
        public static final int app_name = 0x7f0c03bd;
        public static final int arrow_btn = 0x7f0c03be;
        public static final int ass_list_item_textview = 0x7f0c03bf;
        public static final int back = 0x7f0c03c0;
        public static final int backBtn = 0x7f0c03c1;
        public static final int back_button = 0x7f0c03c2;
        public static final int back_home = 0x7f0c03c3;
        public static final int banner_pager = 0x7f0c03c4;
        public static final int base_tab_indicator = 0x7f0c03c5;
        public static final int base_view_pager = 0x7f0c03c6;
        public static final int bt_download = 0x7f0c03c7;
        public static final int btn_about = 0x7f0c03c8;
        public static final int btn_action = 0x7f0c03c9;
        public static final int btn_back = 0x7f0c03ca;
        public static final int btn_browser = 0x7f0c03cb;
        public static final int btn_cancel = 0x7f0c03cc;
        public static final int btn_download = 0x7f0c03cd;
        public static final int btn_feedback = 0x7f0c03ce;
        public static final int btn_install_up_all = 0x7f0c03cf;
        public static final int btn_jump = 0x7f0c03d0;
        public static final int btn_leftbar_game = 0x7f0c03d1;
        public static final int btn_leftbar_gift = 0x7f0c03d2;
        public static final int btn_leftbar_home = 0x7f0c03d3;
        public static final int btn_leftbar_personal = 0x7f0c03d4;
        public static final int btn_login = 0x7f0c03d5;
        public static final int btn_ok = 0x7f0c03d6;
        public static final int btn_one_key_download = 0x7f0c03d7;
        public static final int btn_onekey_download = 0x7f0c03d8;
        public static final int btn_package = 0x7f0c03d9;
        public static final int btn_search = 0x7f0c03da;
        public static final int btn_set = 0x7f0c03db;
        public static final int btn_version_upgrade = 0x7f0c03dc;
        public static final int button_back = 0x7f0c03dd;
        public static final int button_cancel = 0x7f0c03de;
        public static final int button_cancel_update = 0x7f0c03df;
        public static final int button_layout = 0x7f0c03e0;
        public static final int button_search = 0x7f0c03e1;
        public static final int cache_text = 0x7f0c03e2;
        public static final int category_gamelist = 0x7f0c03e3;
        public static final int category_n_size = 0x7f0c03e4;
        public static final int categroy_conent = 0x7f0c03e5;
        public static final int categroy_title = 0x7f0c03e6;
        public static final int check_download_mode = 0x7f0c03e7;
        public static final int check_img = 0x7f0c03e8;
        public static final int check_notice_upgrade = 0x7f0c03e9;
        public static final int check_push_service = 0x7f0c03ea;
        public static final int check_sounds_mode = 0x7f0c03eb;
        public static final int check_wifi_only = 0x7f0c03ec;
        public static final int checkbox_msg_sounds = 0x7f0c03ed;
        public static final int checkbox_msg_vibrate = 0x7f0c03ee;
        public static final int clear_button = 0x7f0c03ef;
        public static final int close_button = 0x7f0c03f0;
        public static final int comment_date = 0x7f0c03f1;
        public static final int comment_input = 0x7f0c03f2;
        public static final int comment_model = 0x7f0c03f3;
        public static final int comment_start_div = 0x7f0c03f4;
        public static final int comment_subitem = 0x7f0c03f5;
        public static final int comment_user_avatar = 0x7f0c03f6;
        public static final int comment_user_name = 0x7f0c03f7;
        public static final int common_error_view = 0x7f0c03f8;
        public static final int common_loading_view = 0x7f0c03f9;
        public static final int company_information = 0x7f0c03fa;
        public static final int contact_method = 0x7f0c03fb;
        public static final int container = 0x7f0c03fc;
        public static final int content_change_msg = 0x7f0c03fd;
        public static final int content_change_size = 0x7f0c03fe;
        public static final int content_fragment_container = 0x7f0c03ff;
        public static final int content_id = 0x7f0c0400;
        public static final int content_layout = 0x7f0c0401;
        public static final int copy_active_code = 0x7f0c0402;
        public static final int copyright = 0x7f0c0403;
        public static final int count_down = 0x7f0c0404;
        public static final int counter = 0x7f0c0405;
        public static final int default_layout = 0x7f0c0406;
        public static final int delCheckBox = 0x7f0c0407;
        public static final int delete_apk_icon = 0x7f0c0408;
        public static final int delete_apk_layout = 0x7f0c0409;
        public static final int description_detail = 0x7f0c040a;
        public static final int detail_category_lantern_item_1 = 0x7f0c040b;
        public static final int detail_category_lantern_item_1_layout = 0x7f0c040c;
        public static final int detail_category_lantern_item_2 = 0x7f0c040d;
        public static final int detail_category_lantern_item_2_layout = 0x7f0c040e;
        public static final int detail_category_lantern_item_3 = 0x7f0c040f;
        public static final int detail_category_lantern_item_3_layout = 0x7f0c0410;
        public static final int detail_category_lantern_item_4 = 0x7f0c0411;
        public static final int detail_category_lantern_item_4_layout = 0x7f0c0412;
        public static final int detail_category_lantern_item_5 = 0x7f0c0413;
        public static final int detail_category_lantern_item_5_layout = 0x7f0c0414;
        public static final int detail_desc_text = 0x7f0c0415;
        public static final int detail_desc_toggle = 0x7f0c0416;
        public static final int detail_gift_btn = 0x7f0c0417;
        public static final int detail_gift_code = 0x7f0c0418;
        public static final int detail_gift_copy_btn = 0x7f0c0419;
        public static final int detail_info = 0x7f0c041a;
        public static final int detail_layout = 0x7f0c041b;
        public static final int detail_linearlayout = 0x7f0c041c;
        public static final int detail_progress_bar = 0x7f0c041d;
        public static final int detail_progress_layout = 0x7f0c041e;
        public static final int detail_progressbar = 0x7f0c041f;
        public static final int detail_recommend_listview_inner = 0x7f0c0420;
        public static final int detail_status = 0x7f0c0421;
        public static final int detail_strategy_webview_error = 0x7f0c0422;
        public static final int detail_strategy_webview_loading = 0x7f0c0423;
        public static final int detail_substatus = 0x7f0c0424;
        public static final int detail_video_play_loading = 0x7f0c0425;
        public static final int details_gift_title = 0x7f0c0426;
        public static final int down_icon = 0x7f0c0427;
        public static final int download_btn = 0x7f0c0428;
        public static final int download_button = 0x7f0c0429;
        public static final int download_dialog_layout = 0x7f0c042a;
        public static final int download_list = 0x7f0c042b;
        public static final int download_location_dialog_layout = 0x7f0c042c;
        public static final int download_location_text = 0x7f0c042d;
        public static final int download_progress = 0x7f0c042e;
        public static final int download_progressbar = 0x7f0c042f;
        public static final int dprogress_btn = 0x7f0c0430;
        public static final int empty = 0x7f0c0431;
        public static final int emptyLayout = 0x7f0c0432;
        public static final int empty_state_description = 0x7f0c0433;
        public static final int empty_state_icon = 0x7f0c0434;
        public static final int empty_state_title = 0x7f0c0435;
        public static final int empty_stub = 0x7f0c0436;
        public static final int empty_tip = 0x7f0c0437;
        public static final int empty_view_stub = 0x7f0c0438;
        public static final int error_report = 0x7f0c0439;
        public static final int error_stub = 0x7f0c043a;
        public static final int exlvAppList = 0x7f0c043b;
        public static final int expand_button = 0x7f0c043c;
        public static final int external_layout = 0x7f0c043d;
        public static final int external_progressBar = 0x7f0c043e;
        public static final int external_sdcard_layout = 0x7f0c043f;
        public static final int external_status_text = 0x7f0c0440;
        public static final int external_text = 0x7f0c0441;
        public static final int extra_layout = 0x7f0c0442;
        public static final int extra_progress = 0x7f0c0443;
        public static final int extra_sdcard_layout = 0x7f0c0444;
        public static final int extra_status_text = 0x7f0c0445;
        public static final int extra_text = 0x7f0c0446;
        public static final int favorite = 0x7f0c0447;
        public static final int favotite_more = 0x7f0c0448;
        public static final int feedback_message_content = 0x7f0c0449;
        public static final int feedback_message_time = 0x7f0c044a;
        public static final int feedback_message_title = 0x7f0c044b;
        public static final int fg_holder = 0x7f0c044c;
        public static final int fl_container = 0x7f0c044d;
        public static final int fragment_home_list = 0x7f0c044e;
        public static final int fragment_home_list_empty_stub = 0x7f0c044f;
        public static final int fragment_home_list_loading_stub = 0x7f0c0450;
        public static final int freeTag = 0x7f0c0451;
        public static final int g_date = 0x7f0c0452;
        public static final int g_news_description = 0x7f0c0453;
        public static final int g_news_item_icon = 0x7f0c0454;
        public static final int g_news_list_item_divider = 0x7f0c0455;
        public static final int g_news_title = 0x7f0c0456;
        public static final int game_action_btn = 0x7f0c0457;
        public static final int game_cancel_layout = 0x7f0c0458;
        public static final int game_category = 0x7f0c0459;
        public static final int game_desc = 0x7f0c045a;
        public static final int game_detail_layout = 0x7f0c045b;
        public static final int game_dwn_count = 0x7f0c045c;
        public static final int game_freebtn = 0x7f0c045d;
        public static final int game_gifts_basic_title = 0x7f0c045e;
        public static final int game_gifts_categoryname = 0x7f0c045f;
        public static final int game_gifts_count = 0x7f0c0460;
        public static final int game_gifts_header = 0x7f0c0461;
        public static final int game_gifts_icon = 0x7f0c0462;
        public static final int game_gifts_list = 0x7f0c0463;
        public static final int game_gifts_titlebar_back = 0x7f0c0464;
        public static final int game_gifts_titlebar_button = 0x7f0c0465;
        public static final int game_info_v = 0x7f0c0466;
        public static final int game_listview = 0x7f0c0467;
        public static final int game_new_tag = 0x7f0c0468;
        public static final int game_play_layout = 0x7f0c0469;
        public static final int game_rank_text = 0x7f0c046a;
        public static final int game_snap_layout = 0x7f0c046b;
        public static final int game_special_desc = 0x7f0c046c;
        public static final int game_speed = 0x7f0c046d;
        public static final int game_status = 0x7f0c046e;
        public static final int game_uninstall_layout = 0x7f0c046f;
        public static final int game_webview_back = 0x7f0c0470;
        public static final int game_webview_home = 0x7f0c0471;
        public static final int game_webview_loading = 0x7f0c0472;
        public static final int gamedetail_default_view = 0x7f0c0473;
        public static final int gamedetail_download_display = 0x7f0c0474;
        public static final int gamelist = 0x7f0c0475;
        public static final int get_gift_bt = 0x7f0c0476;
        public static final int ggv = 0x7f0c0477;
        public static final int gift = 0x7f0c0478;
        public static final int gift_code = 0x7f0c0479;
        public static final int gift_copy = 0x7f0c047a;
        public static final int gift_date = 0x7f0c047b;
        public static final int gift_description = 0x7f0c047c;
        public static final int gift_desp = 0x7f0c047d;
        public static final int gift_progress_text = 0x7f0c047e;
        public static final int gift_receive_button = 0x7f0c047f;
        public static final int gift_receive_hint = 0x7f0c0480;
        public static final int gift_remainder = 0x7f0c0481;
        public static final int gift_title = 0x7f0c0482;
        public static final int gift_title2 = 0x7f0c0483;
        public static final int grid = 0x7f0c0484;
        public static final int gridview_game = 0x7f0c0485;
        public static final int guess_list = 0x7f0c0486;
        public static final int gwiv_snapshot = 0x7f0c0487;
        public static final int header = 0x7f0c0488;
        public static final int header_btn_back = 0x7f0c0489;
        public static final int header_btn_collect_game = 0x7f0c048a;
        public static final int header_play_game = 0x7f0c048b;
        public static final int hidden_image = 0x7f0c048c;
        public static final int historical_suggestions = 0x7f0c048d;
        public static final int hlv_app_list = 0x7f0c048e;
        public static final int home_account_tv_left = 0x7f0c048f;
        public static final int home_account_tv_right = 0x7f0c0490;
        public static final int home_edit_search = 0x7f0c0491;
        public static final int home_enter_tv = 0x7f0c0492;
        public static final int home_flip_search_view_flipper = 0x7f0c0493;
        public static final int home_fly_layout = 0x7f0c0494;
        public static final int home_gallery_banner = 0x7f0c0495;
        public static final int home_gallery_mark = 0x7f0c0496;
        public static final int home_gridview_gview = 0x7f0c0497;
        public static final int home_tab_more = 0x7f0c0498;
        public static final int home_tab_tv = 0x7f0c0499;
        public static final int hot_key_feather_image1 = 0x7f0c049a;
        public static final int hot_key_feather_image2 = 0x7f0c049b;
        public static final int hot_key_feather_image3 = 0x7f0c049c;
        public static final int hot_key_search_key = 0x7f0c049d;
        public static final int hot_key_search_title = 0x7f0c049e;
        public static final int hot_key_space_feather_image = 0x7f0c049f;
        public static final int hot_key_subtitle_text = 0x7f0c04a0;
        public static final int hot_key_title_text = 0x7f0c04a1;
        public static final int hotword_emptyview = 0x7f0c04a2;
        public static final int iamge_resource = 0x7f0c04a3;
        public static final int ib_download_icon = 0x7f0c04a4;
        public static final int ib_topbar_menu = 0x7f0c04a5;
        public static final int icon_image = 0x7f0c04a6;
        public static final int icon_iv = 0x7f0c04a7;
        public static final int icon_logo = 0x7f0c04a8;
        public static final int icon_rank = 0x7f0c04a9;
        public static final int image_favorite_guide = 0x7f0c04aa;
        public static final int image_snap_detail = 0x7f0c04ab;
        public static final int img_empty_state = 0x7f0c04ac;
        public static final int inner = 0x7f0c04ad;
        public static final int install_permission_confirm = 0x7f0c04ae;
        public static final int installed_pb = 0x7f0c04af;
        public static final int intenal_memory_layout = 0x7f0c04b0;
        public static final int inttrnal_layout = 0x7f0c04b1;
        public static final int inttrnal_progress = 0x7f0c04b2;
        public static final int inttrnal_text = 0x7f0c04b3;
        public static final int item_action = 0x7f0c04b4;
        public static final int item_container = 0x7f0c04b5;
        public static final int item_gridview = 0x7f0c04b6;
        public static final int item_one = 0x7f0c04b7;
        public static final int item_tag1 = 0x7f0c04b8;
        public static final int item_tag2 = 0x7f0c04b9;
        public static final int item_tag3 = 0x7f0c04ba;
        public static final int item_three = 0x7f0c04bb;
        public static final int item_two = 0x7f0c04bc;
        public static final int iv_agree_checkbox = 0x7f0c04bd;
        public static final int iv_circle_checkbox = 0x7f0c04be;
        public static final int iv_detail = 0x7f0c04bf;
        public static final int iv_icon = 0x7f0c04c0;
        public static final int lanternBanner = 0x7f0c04c1;
        public static final int lanternIcon = 0x7f0c04c2;
        public static final int layout = 0x7f0c04c3;
        public static final int layout_empty = 0x7f0c04c4;
        public static final int layout_stub = 0x7f0c04c5;
        public static final int lead_continue = 0x7f0c04c6;
        public static final int lead_skip = 0x7f0c04c7;
        public static final int lin_bot = 0x7f0c04c8;
        public static final int line_category = 0x7f0c04c9;
        public static final int line_online = 0x7f0c04ca;
        public static final int listView = 0x7f0c04cb;
        public static final int list_rating_bar = 0x7f0c04cc;
        public static final int list_view = 0x7f0c04cd;
        public static final int listitem_revised_bottom_div = 0x7f0c04ce;
        public static final int listview_empty_view = 0x7f0c04cf;
        public static final int ll_options = 0x7f0c04d0;
        public static final int lm_btn_settings = 0x7f0c04d1;
        public static final int loading = 0x7f0c04d2;
        public static final int loading_stub = 0x7f0c04d3;
        public static final int loadingview_content = 0x7f0c04d4;
        public static final int locatin_extra_dialog_layout = 0x7f0c04d5;
        public static final int lvDownload = 0x7f0c04d6;
        public static final int magic_download_icon = 0x7f0c04d7;
        public static final int magic_download_layout = 0x7f0c04d8;
        public static final int main_action_btn = 0x7f0c04d9;
        public static final int main_frame_loadingstub = 0x7f0c04da;
        public static final int main_guide_bar = 0x7f0c04db;
        public static final int max_download_text = 0x7f0c04dc;
        public static final int menu_layout = 0x7f0c04dd;
        public static final int mobilebutton = 0x7f0c04de;
        public static final int msg_detail_dialog_reply = 0x7f0c04df;
        public static final int msg_detail_dialog_subtitle = 0x7f0c04e0;
        public static final int msg_detail_dialog_title = 0x7f0c04e1;
        public static final int msg_detail_reply_layout = 0x7f0c04e2;
        public static final int msg_detial_dialog_reply_date = 0x7f0c04e3;
        public static final int my_install_error_stub = 0x7f0c04e4;
        public static final int my_install_list = 0x7f0c04e5;
        public static final int my_upgrade_empty = 0x7f0c04e6;
        public static final int mygame_backbutton = 0x7f0c04e7;
        public static final int mygames_item_desc = 0x7f0c04e8;
        public static final int mygames_item_image = 0x7f0c04e9;
        public static final int mygames_item_title = 0x7f0c04ea;
        public static final int myinfo_expandList = 0x7f0c04eb;
        public static final int name = 0x7f0c04ec;
        public static final int name_text = 0x7f0c04ed;
        public static final int netstate = 0x7f0c04ee;
        public static final int netstate_extra = 0x7f0c04ef;
        public static final int no_body = 0x7f0c04f0;
        public static final int no_head = 0x7f0c04f1;
        public static final int no_network_stub = 0x7f0c04f2;
        public static final int open_layout = 0x7f0c04f3;
        public static final int parent = 0x7f0c04f4;
        public static final int pb = 0x7f0c04f5;
        public static final int pb_version_upgrade = 0x7f0c04f6;
        public static final int phone = 0x7f0c04f7;
        public static final int plain_text_layout = 0x7f0c04f8;
        public static final int play_bottom_panel = 0x7f0c04f9;
        public static final int play_layout = 0x7f0c04fa;
        public static final int pm_delete_btn = 0x7f0c04fb;
        public static final int pm_icon = 0x7f0c04fc;
        public static final int pm_install_btn = 0x7f0c04fd;
        public static final int pm_install_layout = 0x7f0c04fe;
        public static final int pm_loading_content = 0x7f0c04ff;
        public static final int pm_title = 0x7f0c0500;
        public static final int progress_layout = 0x7f0c0501;
        public static final int progress_text = 0x7f0c0502;
        public static final int ptrlistview_list_game = 0x7f0c0503;
        public static final int publishline = 0x7f0c0504;
        public static final int pullListView = 0x7f0c0505;
        public static final int pull_refresh_list = 0x7f0c0506;
        public static final int pull_refresh_scrollview = 0x7f0c0507;
        public static final int push_reminder_content = 0x7f0c0508;
        public static final int push_reminder_string = 0x7f0c0509;
        public static final int radio_extra = 0x7f0c050a;
        public static final int radio_extra_sdcard = 0x7f0c050b;
        public static final int radio_internal = 0x7f0c050c;
        public static final int radio_select = 0x7f0c050d;
        public static final int rank = 0x7f0c050e;
        public static final int rank_icon = 0x7f0c050f;
        public static final int rating_text_view = 0x7f0c0510;
        public static final int rb_process = 0x7f0c0511;
        public static final int recommend_line = 0x7f0c0512;
        public static final int recommend_list_btn = 0x7f0c0513;
        public static final int related_game_detail_bottom = 0x7f0c0514;
        public static final int related_games_entry_pager = 0x7f0c0515;
        public static final int related_games_left_control = 0x7f0c0516;
        public static final int related_games_right_control = 0x7f0c0517;
        public static final int remaining_count = 0x7f0c0518;
        public static final int result_empty_viewstub = 0x7f0c0519;
        public static final int result_less_viewstub = 0x7f0c051a;
        public static final int retry_load_wap_btn = 0x7f0c051b;
        public static final int rl_module_login = 0x7f0c051c;
        public static final int root_fram = 0x7f0c051d;
        public static final int sa_list = 0x7f0c051e;
        public static final int search_bar = 0x7f0c051f;
        public static final int search_button = 0x7f0c0520;
        public static final int search_game_info = 0x7f0c0521;
        public static final int search_game_snap_list = 0x7f0c0522;
        public static final int search_input = 0x7f0c0523;
        public static final int search_item_progress = 0x7f0c0524;
        public static final int search_keyword_fragment_listview = 0x7f0c0525;
        public static final int search_result_desc_text = 0x7f0c0526;
        public static final int search_result_gridview = 0x7f0c0527;
        public static final int search_result_image = 0x7f0c0528;
        public static final int search_result_pulltorefresh_list = 0x7f0c0529;
        public static final int search_snap_list = 0x7f0c052a;
        public static final int select_sdcard_external_progress_bar = 0x7f0c052b;
        public static final int select_sdcard_extra_free_size = 0x7f0c052c;
        public static final int select_sdcard_extra_progress_bar = 0x7f0c052d;
        public static final int select_sdcard_extra_sdcard_label = 0x7f0c052e;
        public static final int select_sdcard_free_size = 0x7f0c052f;
        public static final int select_sdcard_internal_free_size = 0x7f0c0530;
        public static final int select_sdcard_label = 0x7f0c0531;
        public static final int select_sdcard_progress_bar = 0x7f0c0532;
        public static final int select_sdcard_select_external = 0x7f0c0533;
        public static final int select_sdcard_select_extra = 0x7f0c0534;
        public static final int select_sdcard_select_internal = 0x7f0c0535;
        public static final int selected_mark = 0x7f0c0536;
        public static final int share_btn = 0x7f0c0537;
        public static final int share_cb = 0x7f0c0538;
        public static final int short_description = 0x7f0c0539;
        public static final int silent_install_icon = 0x7f0c053a;
        public static final int silent_install_layout = 0x7f0c053b;
        public static final int size_text = 0x7f0c053c;
        public static final int snapLayout = 0x7f0c053d;
        public static final int snap_bg = 0x7f0c053e;
        public static final int snapshots = 0x7f0c053f;
        public static final int span_desc = 0x7f0c0540;
        public static final int speed_text = 0x7f0c0541;
        public static final int star = 0x7f0c0542;
        public static final int status_layout = 0x7f0c0543;
        public static final int status_text = 0x7f0c0544;
        public static final int storagemedia_lower = 0x7f0c0545;
        public static final int storagemedia_middle = 0x7f0c0546;
        public static final int storagemedia_upper = 0x7f0c0547;
        public static final int strategy = 0x7f0c0548;
        public static final int stub_loading = 0x7f0c0549;
        public static final int sub_detail_info = 0x7f0c054a;
        public static final int sub_detail_iocn = 0x7f0c054b;
        public static final int sub_detail_name = 0x7f0c054c;
        public static final int sub_detail_rate = 0x7f0c054d;
        public static final int sub_download = 0x7f0c054e;
        public static final int sub_info = 0x7f0c054f;
        public static final int submit_button = 0x7f0c0550;
        public static final int subtitle = 0x7f0c0551;
        public static final int tab_classify_id = 0x7f0c0552;
        public static final int tab_group = 0x7f0c0553;
        public static final int tab_home_id = 0x7f0c0554;
        public static final int tab_my_game_id = 0x7f0c0555;
        public static final int tab_new_game_id = 0x7f0c0556;
        public static final int tab_rank_id = 0x7f0c0557;
        public static final int tabpage_indicator = 0x7f0c0558;
        public static final int text2 = 0x7f0c0559;
        public static final int text_my_empty_layout = 0x7f0c055a;
        public static final int text_summary = 0x7f0c055b;
        public static final int text_tip = 0x7f0c055c;
        public static final int time_text = 0x7f0c055d;
        public static final int tip = 0x7f0c055e;
        public static final int tip_text = 0x7f0c055f;
        public static final int title3 = 0x7f0c0560;
        public static final int title_icon = 0x7f0c0561;
        public static final int title_include_title = 0x7f0c0562;
        public static final int title_see_all = 0x7f0c0563;
        public static final int titlebar_text = 0x7f0c0564;
        public static final int tryReload_btn = 0x7f0c0565;
        public static final int tvDownloadEmpty = 0x7f0c0566;
        public static final int tvEmpty = 0x7f0c0567;
        public static final int tvPushTip = 0x7f0c0568;
        public static final int tv_active_code = 0x7f0c0569;
        public static final int tv_agreement = 0x7f0c056a;
        public static final int tv_back = 0x7f0c056b;
        public static final int tv_bbs = 0x7f0c056c;
        public static final int tv_category = 0x7f0c056d;
        public static final int tv_category_label = 0x7f0c056e;
        public static final int tv_category_more = 0x7f0c056f;
        public static final int tv_category_subtitle = 0x7f0c0570;
        public static final int tv_close = 0x7f0c0571;
        public static final int tv_deadline = 0x7f0c0572;
        public static final int tv_desc = 0x7f0c0573;
        public static final int tv_description = 0x7f0c0574;
        public static final int tv_empty_retry = 0x7f0c0575;
        public static final int tv_empty_state = 0x7f0c0576;
        public static final int tv_info = 0x7f0c0577;
        public static final int tv_name = 0x7f0c0578;
        public static final int tv_rank = 0x7f0c0579;
        public static final int tv_remark = 0x7f0c057a;
        public static final int tv_show_date = 0x7f0c057b;
        public static final int tv_size = 0x7f0c057c;
        public static final int tv_tag0 = 0x7f0c057d;
        public static final int tv_tag1 = 0x7f0c057e;
        public static final int tv_tag2 = 0x7f0c057f;
        public static final int tv_title = 0x7f0c0580;
        public static final int ugallery = 0x7f0c0581;
        public static final int uninstall_layout = 0x7f0c0582;
        public static final int unselected_mark = 0x7f0c0583;
        public static final int update_layout = 0x7f0c0584;
        public static final int update_time = 0x7f0c0585;
        public static final int upgrade_message = 0x7f0c0586;
        public static final int upgrade_whatsnew = 0x7f0c0587;
        public static final int version_number = 0x7f0c0588;
        public static final int video_list = 0x7f0c0589;
        public static final int view_gap = 0x7f0c058a;
        public static final int viewpager = 0x7f0c058b;
        public static final int viewstub_empty = 0x7f0c058c;
        public static final int viewstub_loading = 0x7f0c058d;
        public static final int vs_layout_empty = 0x7f0c058e;
        public static final int vs_layout_loading = 0x7f0c058f;
        public static final int webviewerror_msg = 0x7f0c0590;
        public static final int widget_contents = 0x7f0c0591;
        public static final int wlanbutton = 0x7f0c0592;
        public static final int world_web_container = 0x7f0c0593;
    }

    /**
     * Each field holds an Android resource ID, not a size. Pass it to Resources.getDimensionPixelSize,
     * getDimensionPixelOffset or getDimension to get the value for the current screen and
     * configuration. The fields are compile-time constants, so javac copies the numbers into every
     * class that reads them. If the resources are rebuilt with new IDs, any class compiled against the
     * old numbers keeps those numbers until it is recompiled as well.
     */
    public final static class dimen {
        /**
         * An ID is laid out as 0xPPTTEEEE: a package byte, a type byte and a 16-bit entry index.
         * 2131361792 is 0x7F0A0000, which means package 0x7F (the app's own resources), type 0x0A
         * (this build's dimen type) and entry 0. The type byte and the entries are assigned at build
         * time, so refer to the field rather than copying the number anywhere.
         */
        public static final int assistant_btn_v_margin = 2131361792;
        /**
         * Entries are numbered one after another in the order shown. 2131361793 is 0x7F0A0001, which
         * is entry 1. Adding or removing a dimen resource can shift every later number.
         */
        public static final int assistant_btn_h_margin = 2131361793;
        public static final int assistant_btn_h_margin_1 = 2131361794;
        public static final int assistant_btn_front_size = 2131361795;
        public static final int assistant_btn_h_paddding = 2131361796;
        /**
         * The field name is the resource name exactly as spelled. Renaming only the field breaks the
         * link to the resource, and a lookup by name through Resources.getIdentifier must use this
         * same spelling.
         */
        public static final int assitant_size = 2131361797;
        public static final int notification_text_size = 2131361798;
        public static final int notification_title_text_size = 2131361799;
        public static final int notification_subtext_size = 2131361800;
        public static final int notification_large_icon_height = 2131361801;
        public static final int notification_large_icon_width = 2131361802;
        public static final int dialog_title_height = 2131361803;
        /**
         * Mixed-case names such as primaryPadding follow the same rule: the name is taken as is from
         * the resource.
         */
        public static final int primaryPadding = 2131361804;
        /**
         * dialog_content_minheight and dialog_content_maxheight are independent resources. Nothing in
         * this class keeps the minimum at or below the maximum, so both values must be checked
         * whenever either one is edited.
         */
        public static final int dialog_content_minheight = 2131361805;
        public static final int dialog_content_maxheight = 2131361806;
        public static final int tertiaryPadding = 2131361807;
        public static final int text_size_xlarge = 2131361808;
        public static final int text_size_large = 2131361809;
        public static final int text_size_medium = 2131361810;
        public static final int text_size_normal = 2131361811;
        public static final int text_size_small = 2131361812;
        public static final int dialog_bottom_height = 2131361813;
        public static final int detail_strategy_list_child_height = 2131361814;
        public static final int detail_strategy_list_title_height = 2131361815;
        public static final int detail_strategy_list_child_name_size = 2131361816;
        public static final int detail_common_list_margin_hor = 2131361817;
        public static final int detail_common_list_margin_bottom = 2131361818;
        public static final int detail_common_list_margin_top = 2131361819;
        public static final int detail_common_action_view_height = 2131361820;
        public static final int detail_gamecard_title_gap = 2131361821;
        public static final int detail_gamecard_list_item_padding_ver = 2131361822;
        public static final int detail_gamecard_list_item_copybtn_height = 2131361823;
        public static final int detail_gamecard_list_item_copybtn_width = 2131361824;
        public static final int detail_basic_info_icon_size = 2131361825;
        /**
         * This is a separate resource with its own ID (entry 34). Its value is not derived from
         * detail_basic_info_icon_size, so changing one leaves the other as it was.
         */
        public static final int detail_basic_info_icon_size_half = 2131361826;
        public static final int detail_widget_heigt = 2131361827;
        public static final int detail_download_height = 2131361828;
        public static final int preview_indicator_margin_bottom = 2131361829;
        public static final int detail_download_height_less = 2131361830;
        public static final int detail_preview_dot_padding = 2131361831;
        public static final int detail_preview_dot_padding_top = 2131361832;
        public static final int detail_basic_icon_padding_top = 2131361833;
        public static final int detail_preview_dot_padding_test = 2131361834;
        public static final int detail_basic_info_height = 2131361835;
        /**
         * This is its own entry (44), with no link to detail_basic_info_height at entry 43. The two
         * values have to be kept in step by hand if they are meant to match.
         */
        public static final int detail_basic_info_height_negitive = 2131361836;
        public static final int detail_basic_name_padding_top = 2131361837;
        public static final int detail_basic_name_gap = 2131361838;
        public static final int detail_basic_download_padding_top = 2131361839;
        public static final int detail_ratting_bar_gap = 2131361840;
        public static final int slidingmenu_offset = 2131361841;
        public static final int shadow_width = 2131361842;
        public static final int text_size_tiny = 2131361843;
        public static final int title_height = 2131361844;
        public static final int action_item_width = 2131361845;
        public static final int action_item_bbs_width = 2131361846;
        public static final int action_home_width = 2131361847;
        public static final int action_home_image_left = 2131361848;
        public static final int action_home_text_left = 2131361849;
        public static final int feedback_edit_margin = 2131361850;
        public static final int detail_preview_width = 2131361851;
        public static final int detail_preview_height = 2131361852;
        public static final int introduce_title_top = 2131361853;
        public static final int introduce_title_top_one_line = 2131361854;
        public static final int introduce_btn_bottom = 2131361855;
        public static final int introduce_btn_bottom_new = 2131361856;
        public static final int introduce_btn_height = 2131361857;
        public static final int introduce_btn_width = 2131361858;
        public static final int introduce_agree_bottom = 2131361859;
        public static final int introduce_agree_bottom_new = 2131361860;
        public static final int introduce_title_top_last = 2131361861;
        public static final int introduce_btn_bottom_last = 2131361862;
        public static final int introduce_indicators_bottom = 2131361863;
        public static final int introduce_indicator_bottom = 2131361864;
        public static final int introduce_checkbox_height = 2131361865;
        public static final int gw_gridview_hight = 2131361866;
        public static final int shortcut_dialog_bar_min_height = 2131361867;
        public static final int detail_des_net_padding = 2131361868;
        public static final int detail_des_net_icon_padding = 2131361869;
        public static final int gw_mygame_favorite_tag_text_size = 2131361870;
        public static final int common_list_margin_ver = 2131361871;
        public static final int common_list_item_margin_ver = 2131361872;
        public static final int common_list_icom_margin_left = 2131361873;
        public static final int common_list_margin_hor = 2131361874;
        public static final int common_list_des_text_size = 2131361875;
        public static final int home_title_margin_hor = 2131361876;
        public static final int home_title_margin_right = 2131361877;
        public static final int gw_title_height = 2131361878;
        public static final int gw_detail_back_height = 2131361879;
        public static final int gw_title_text_size = 2131361880;
        public static final int common_dialog_content_size = 2131361881;
        public static final int common_dialog_line_space = 2131361882;
        public static final int common_dialog_btn_text_size = 2131361883;
        public static final int max_text_size = 2131361884;
        public static final int middle_text_size = 2131361885;
        public static final int gw_search_title_text_size = 2131361886;
        public static final int pagerslidingtabstrip_left_padding = 2131361887;
        public static final int guide_skip_text_size = 2131361888;
        public static final int menu_text_size = 2131361889;
        public static final int select_sdcard_content_paddingtop = 2131361890;
        /**
         * Similar names do not mean adjacent IDs. This field is entry 0x63 (99), while
         * gw_index_scroller_end_line_left_offset is entry 0xD9 (217). Code must never step from one ID
         * to another by arithmetic.
         */
        public static final int gw_index_scroller_end_line_left_offset1 = 2131361891;
        public static final int common_list_downloading_rate_marg_right = 2131361892;
        public static final int home_title_point_size = 2131361893;
        public static final int mygame_child_button_margin_hor = 2131361894;
        public static final int mygame_guess_item_width = 2131361895;
        public static final int mygame_item_child_button_g_left = 2131361896;
        public static final int mygame_item_margin_bottom = 2131361897;
        public static final int mygame_item_max_text_size = 2131361898;
        public static final int mygame_common_list_margin_hor = 2131361899;
        public static final int mygame_common_list_margin_right_hor = 2131361900;
        public static final int setting_download_setting_radiobutton_margin = 2131361901;
        public static final int download_manager_empty_text_margintop = 2131361902;
        public static final int magicdownload_introduction_layout_margintop = 2131361903;
        public static final int settings_padding = 2131361904;
        public static final int search_result_empty_grid_item_height = 2131361905;
        public static final int home_feedback_badge_margin_h = 2131361906;
        public static final int search_suggest_snap_space = 2131361907;
        public static final int common_dialog_content_size_small = 2131361908;
        public static final int vpi_tab_text_size = 2131361909;
        public static final int edit_text_padding = 2131361910;
        public static final int featured_icon_height = 2131361911;
        public static final int keyword_size = 2131361912;
        public static final int banner_icon_width = 2131361913;
        public static final int banner_icon_height = 2131361914;
        public static final int banner_icon_spacing = 2131361915;
        public static final int featured_album_width = 2131361916;
        public static final int featured_album_height = 2131361917;
        public static final int category_icon_width = 2131361918;
        public static final int category_icon_height = 2131361919;
        public static final int search_editor_width = 2131361920;
        public static final int action_padding_top = 2131361921;
        public static final int action_padding_bottom = 2131361922;
        public static final int search_hot_word_height = 2131361923;
        public static final int text_size_tinier = 2131361924;
        public static final int gw_category_first_icon_height = 2131361925;
        public static final int gw_category_first_mask_height = 2131361926;
        public static final int gw_comments_size = 2131361927;
        public static final int relative_item_height = 2131361928;
        public static final int relative_item_icon_with = 2131361929;
        public static final int relative_item_icon_height = 2131361930;
        public static final int sdcard_linear_with = 2131361931;
        public static final int sus_title_text_size = 2131361932;
        public static final int sus_content_text_size = 2131361933;
        public static final int sus_button_text_size = 2131361934;
        public static final int detail_info_tag_text_size = 2131361935;
        public static final int mygame_head_height = 2131361936;
        public static final int mygame_head_usericon_margin_top = 2131361937;
        public static final int mygame_head_usericon_margin_left = 2131361938;
        public static final int mygame_head_usericon_width = 2131361939;
        public static final int mygame_head_button_g_margin_top = 2131361940;
        public static final int mygame_head_button_g_margin_buttom = 2131361941;
        public static final int mygame_head_button_margin_left = 2131361942;
        public static final int mygame_head_button_g_margin_right = 2131361943;
        public static final int mygame_head_button_g_margin_left = 2131361944;
        public static final int mygame_item_child_button_height = 2131361945;
        public static final int mygame_item_head_height = 2131361946;
        public static final int mygame_empty_item_margin = 2131361947;
        public static final int mygame_empty_grid_title_height = 2131361948;
        public static final int mygame_empty_grid_marginTop = 2131361949;
        public static final int mygame_empty_commont_height = 2131361950;
        public static final int tab_badge_margin = 2131361951;
        public static final int mygame_download_button_height = 2131361952;
        public static final int search_result_empty_grid_item_width = 2131361953;
        /**
         * These four widths are entries 162 to 165 only because of the current declaration order.
         * Choosing one by adding an offset to the first ID would break as soon as the order changes,
         * so each field should be referenced by name.
         */
        public static final int common_list_item_name_width_no_tag = 2131361954;
        public static final int common_list_item_name_width_one_tag = 2131361955;
        public static final int common_list_item_name_width_two_tag = 2131361956;
        public static final int common_list_item_name_width_three_tag = 2131361957;
        public static final int video_item_height = 2131361958;
        public static final int video_item_icon_width = 2131361959;
        public static final int mygame_head_button_g_margin_bottom = 2131361960;
        public static final int addshortcut_textview_padding = 2131361961;
        public static final int shortcut_dialog_bar_height = 2131361962;
        public static final int common_dash_height = 2131361963;
        public static final int common_dash_real_width = 2131361964;
        public static final int common_dash_empty_width = 2131361965;
        public static final int tab_line_selected_height = 2131361966;
        public static final int tab_line_height = 2131361967;
        public static final int common_list_dash_height = 2131361968;
        public static final int common_list_progress_height = 2131361969;
        public static final int gw_mygame_icon_size = 2131361970;
        public static final int menu_button_padding = 2131361971;
        public static final int menu_button_width = 2131361972;
        public static final int search_empty_propmpt_txt_size = 2131361973;
        public static final int search_empty_propmpt_txt_margin_top = 2131361974;
        public static final int search_empty_grid_margin_top = 2131361975;
        public static final int search_empty_grid_margin_bottom = 2131361976;
        public static final int search_empty_grid_item_icon_size = 2131361977;
        public static final int search_empty_grid_item_txt_size = 2131361978;
        public static final int search_empty_grid_horizontal_spacing = 2131361979;
        public static final int search_empty_grid_vertical_spacing = 2131361980;
        public static final int search_empty_grid_pading_bottom = 2131361981;
        public static final int search_empty_grid_pading_right = 2131361982;
        public static final int search_empty_grid_height = 2131361983;
        public static final int g_category_height = 2131361984;
        public static final int g_mygame_list_height = 2131361985;
        public static final int gw_mggame_item_margin_top = 2131361986;
        public static final int gw_meygame_title_tab_height = 2131361987;
        public static final int gw_tab_height = 2131361988;
        /**
         * A short name has no special meaning to the resource system. It resolves the same way as any
         * other field here.
         */
        public static final int gw_l_h = 2131361989;
        public static final int gw_l_m_c_h_t = 2131361990;
        public static final int gw_index_rec_pro_width = 2131361991;
        public static final int gw_empty_img_marg_top = 2131361992;
        public static final int gw_index_recommend_height = 2131361993;
        public static final int gw_title_menu_margin_left = 2131361994;
        public static final int gw_index_recommend_btn_margin_bottom = 2131361995;
        public static final int gw_guide_item_icon_corner_left = 2131361996;
        public static final int gw_index_scroller_end_text = 2131361997;
        public static final int gw_index_scroller_text = 2131361998;
        /**
         * num_1 through num_4 each have an _add partner, but num_5 has none. Each name is a distinct
         * ID, and the interleaved order (entries 207 to 215) is no contract to index them by.
         */
        public static final int gw_index_scroller_end_num_1 = 2131361999;
        public static final int gw_index_scroller_end_num_1_add = 2131362000;
        public static final int gw_index_scroller_end_num_2 = 2131362001;
        public static final int gw_index_scroller_end_num_2_add = 2131362002;
        public static final int gw_index_scroller_end_num_3 = 2131362003;
        public static final int gw_index_scroller_end_num_3_add = 2131362004;
        public static final int gw_index_scroller_end_num_4 = 2131362005;
        public static final int gw_index_scroller_end_num_4_add = 2131362006;
        public static final int gw_index_scroller_end_num_5 = 2131362007;
        public static final int gw_index_scroller_end_line = 2131362008;
        public static final int gw_index_scroller_end_line_left_offset = 2131362009;
        public static final int gw_index_scroller_end_left = 2131362010;
        public static final int gw_index_scroller_end_top = 2131362011;
        public static final int gw_index_scroller_end_offset_1 = 2131362012;
        public static final int gw_index_scroller_end_offset_2 = 2131362013;
        public static final int gw_search_min_text_size = 2131362014;
        public static final int gw_mygame_item_h = 2131362015;
        public static final int common_list_app_name_text_margin_top = 2131362016;
        public static final int gw_top_nav_bg_height = 2131362017;
        public static final int shortcut_dialog_button_textsize = 2131362018;
        public static final int g_checkbox_button_with = 2131362019;
        public static final int gw_magic_download_close_button_marginbottom = 2131362020;
        public static final int gw_tab_indicator_image_text_marg = 2131362021;
        public static final int listview_item_driver_height = 2131362022;
        public static final int gw_top_developer_padding_top = 2131362023;
        public static final int gw_top_developer_padding_right = 2131362024;
        public static final int gw_top_developer_padding_left = 2131362025;
        public static final int gw_top_developer_gridview_horizontalSpacing = 2131362026;
        public static final int gw_top_developer_gridview_verticalSpacing = 2131362027;
        public static final int common_dialog_title_height = 2131362028;
        public static final int common_dialog_foot_height = 2131362029;
        public static final int common_dialog_margin = 2131362030;
        public static final int common_dialog_content_min_height = 2131362031;
        public static final int g_tab_height = 2131362032;
        public static final int home_fun_text_size = 2131362033;
        public static final int common_list_tag_one_margin_left = 2131362034;
        public static final int common_list_tag_margin = 2131362035;
        public static final int common_list_tag_width = 2131362036;
        public static final int common_list_tag_height = 2131362037;
        public static final int common_list_tag_text_size = 2131362038;
        public static final int gw_index_rec_pro_height = 2131362039;
        public static final int upgrade_dialog_text_size = 2131362040;
        public static final int about_content_icon_size = 2131362041;
        public static final int about_content_appname_size = 2131362042;
        public static final int about_content_version_size = 2131362043;
        public static final int about_content_text_size = 2131362044;
        public static final int about_content_seconde_text_size = 2131362045;
        public static final int about_content_text_padding = 2131362046;
        public static final int about_content_bottom_heigh = 2131362047;
        /**
         * 2131362048 is 0x7F0A0100, which is entry 256. The count runs past one byte into the 16-bit
         * entry field without touching the type byte, so a single type can hold up to 65536 entries.
         */
        public static final int menu_progress_bar_height = 2131362048;
        public static final int head_title_height = 2131362049;
        public static final int home_artile_img_height = 2131362050;
        public static final int home_hot_toy_child_icon_size = 2131362051;
        public static final int gw_icon_size = 2131362052;
        public static final int suspension_height = 2131362053;
        public static final int menu_assistant_height = 2131362054;
        public static final int menu_assistant_icon_size = 2131362055;
        public static final int menu_assistant_padding = 2131362056;
        public static final int menu_name_size = 2131362057;
        public static final int menu_normal_name_size = 2131362058;
        public static final int menu_subname_size = 2131362059;
        public static final int menu_tools_height = 2131362060;
        public static final int menu_bbs_icon_size = 2131362061;
        public static final int menu_bbs_height = 2131362062;
        public static final int common_list_button_textsize = 2131362063;
        public static final int common_list_button_textsize_smaller = 2131362064;
        public static final int gw_home_icon_size = 2131362065;
        public static final int deep_clean_tab_margin = 2131362066;
        public static final int tab_text_size = 2131362067;
        public static final int gw_title_menu_margin_right = 2131362068;
        public static final int gw_index_function_height = 2131362069;
        public static final int gw_index_function_item_icon = 2131362070;
        public static final int gw_detail_title_icon = 2131362071;
        public static final int gw_index_recommend_margin_top = 2131362072;
        public static final int gw_index_recommend_btn = 2131362073;
        public static final int gw_index_recommend_btn_margin_right = 2131362074;
        public static final int home_fun_margin_parent_right = 2131362075;
        public static final int gw_index_rec_i_l = 2131362076;
        public static final int gw_index_rec_margin_t = 2131362077;
        public static final int gw_index_rec_i_t = 2131362078;
        public static final int gw_index_featured_grid_item_height = 2131362079;
        public static final int gw_index_fea_grid_space = 2131362080;
        public static final int gw_index_featured_grid_item_name_margin = 2131362081;
        public static final int gw_index_featured_grid_item_download_width = 2131362082;
        public static final int gw_index_featured_grid_item_download_height = 2131362083;
        public static final int gw_index_fea_grid_i_t = 2131362084;
        public static final int gw_index_fea_grid_b_b = 2131362085;
        public static final int gw_max_text_size = 2131362086;
        public static final int gw_min_text_size = 2131362087;
        public static final int gw_index_rec_top_margin = 2131362088;
        public static final int gw_index_rec_bot_margin = 2131362089;
        public static final int gw_index_rec_text_content_top_margin = 2131362090;
        public static final int gw_index_rec_content_margin_t = 2131362091;
        /**
         * gw_l_m is entry 300, far from gw_l_h at entry 197. Grouping by name prefix says nothing
         * about where a field lands in the numbering.
         */
        public static final int gw_l_m = 2131362092;
        public static final int gw_l_i_l = 2131362093;
        public static final int gw_l_m_i_b = 2131362094;
        public static final int gw_l_m_i_l = 2131362095;
        public static final int gw_l_m_i_r = 2131362096;
        public static final int gw_l_m_i_t = 2131362097;
        public static final int gw_l_m_c_t = 2131362098;
        public static final int gw_l_m_a_r = 2131362099;
        public static final int gw_common_list_progress_offset_top = 2131362100;
        public static final int gw_common_list_progress_offset_botton = 2131362101;
        public static final int gw_customize_category_height = 2131362102;
        public static final int gw_search_item_height = 2131362103;
        public static final int gw_search_icon_size = 2131362104;
        public static final int gw_search_progress_width = 2131362105;
        public static final int gw_search_textview_left_width = 2131362106;
        public static final int gw_categoty_header_bottom_margin = 2131362107;
        public static final int gw_list_item_hight = 2131362108;
        public static final int gw_index_version_size = 2131362109;
        public static final int gw_index_grid_pro_contain_h = 2131362110;
        public static final int gw_dialog_width = 2131362111;
        public static final int gw_dialog_height = 2131362112;
        public static final int gw_select_sd_dialog_width = 2131362113;
        public static final int gw_select_sd_dialog_height = 2131362114;
        public static final int gw_select_app_dialog_width = 2131362115;
        public static final int gw_select_app_dialog_height = 2131362116;
        public static final int gw_move_app_dialog_width = 2131362117;
        public static final int gw_move_app_dialog_height = 2131362118;
        public static final int gw_dialog_divid_width = 2131362119;
        public static final int gw_dialog_acc_btn_margin = 2131362120;
        public static final int gw_dialog_acc_btn_width = 2131362121;
        public static final int gw_dialog_acc_btn_height = 2131362122;
        public static final int gw_dialog_msg_height = 2131362123;
        public static final int gw_dialog_cc_btn_txt_size = 2131362124;
        public static final int gw_dialog_cc_btn_height = 2131362125;
        public static final int gw_dialog_cc_btn_width = 2131362126;
        public static final int gw_dialog_cc_content_txt_size = 2131362127;
        public static final int gw_dialog_title_margin_left = 2131362128;
        public static final int gw_dialog_title_size = 2131362129;
        public static final int gw_dialog_title_height = 2131362130;
        public static final int gw_dialog_btn_width = 2131362131;
        public static final int gw_dialog_btn_height = 2131362132;
        public static final int gw_dialog_btn_text_size = 2131362133;
        public static final int gw_dialog_margin_l = 2131362134;
        public static final int gw_dialog_marg = 2131362135;
        public static final int gw_image_bottom = 2131362136;
        public static final int gw_grid_margin_top = 2131362137;
        public static final int gw_list_btn_width = 2131362138;
        public static final int gw_customize_category_item_pading = 2131362139;
        public static final int gw_search_download_btn = 2131362140;
        public static final int gw_search_download_btn_text_size = 2131362141;
        public static final int gw_search_sort_tile_text_size = 2131362142;
        public static final int gw_search_result_top = 2131362143;
        public static final int gw_one_key_download_title_size = 2131362144;
        public static final int gw_one_key_download_layout_margin = 2131362145;
        public static final int gw_one_key_download_title_margintop = 2131362146;
        public static final int gw_one_key_download_title_marginleft = 2131362147;
        public static final int gw_one_key_download_grid_icon_marginleft = 2131362148;
        public static final int common_list_app_name_text_margin_bottom = 2131362149;
        public static final int gw_mygame_head_text_size = 2131362150;
        public static final int detail_gameinfo_name_text_size = 2131362151;
        public static final int gw_title_height_new = 2131362152;
        public static final int g_index_bottom_bar_height = 2131362153;
        public static final int g_nav_local_button_textsize = 2131362154;
        public static final int gw_mygame_title_height = 2131362155;
        public static final int gw_loading_icon_w = 2131362156;
        public static final int gw_loading_icon_h = 2131362157;
        public static final int gw_dialog_margin_t = 2131362158;
        public static final int indicator_right_padding = 2131362159;
        public static final int indicator_corner_radius = 2131362160;
        public static final int indicator_internal_padding = 2131362161;
        public static final int header_footer_left_right_padding = 2131362162;
        /**
         * This is the last entry: 2131362163 minus 2131361792 is 371 (0x173), so this type holds 372
         * dimen entries, matching the 372 fields above.
         */
        public static final int header_footer_top_bottom_padding = 2131362163;
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int TabPageIndicator_padding = 0x7f0a0174;
        public static final int activity_main_widget_margin = 0x7f0a0175;
        public static final int app_list_item_height_large = 0x7f0a0176;
        public static final int bottombar_height = 0x7f0a0177;
        public static final int detail_define_progress_size = 0x7f0a0178;
        public static final int detail_progressbar_small_text_size = 0x7f0a0179;
        public static final int dp10 = 0x7f0a017a;
        public static final int dp15 = 0x7f0a017b;
        public static final int float_button_height = 0x7f0a017c;
        public static final int fly_view_size = 0x7f0a017d;
        public static final int fragment_user_home_list_foot_padding = 0x7f0a017e;
        public static final int frame_shadow_width = 0x7f0a017f;
        public static final int game_item_height = 0x7f0a0180;
        public static final int game_store_home_lrmargin = 0x7f0a0181;
        public static final int height_search_result_item = 0x7f0a0182;
        public static final int hero_headbar = 0x7f0a0183;
        public static final int home_margin_top = 0x7f0a0184;
        public static final int home_mario_margin_bottom = 0x7f0a0185;
        public static final int hot_key_feature_size = 0x7f0a0186;
        public static final int hot_key_result_item_space = 0x7f0a0187;
        public static final int hot_key_title_dimen = 0x7f0a0188;
        public static final int load_more_view_height = 0x7f0a0189;
        public static final int mygame_panel_header_height = 0x7f0a018a;
        public static final int mygame_toppanel_height = 0x7f0a018b;
        public static final int mygames_item_size = 0x7f0a018c;
        public static final int nav_height = 0x7f0a018d;
        public static final int padding_xlarge = 0x7f0a018e;
        public static final int progress_bar_text_size = 0x7f0a018f;
        public static final int search_list_item_progressbar_text_size = 0x7f0a0190;
        public static final int search_result_progress_text_size = 0x7f0a0191;
        public static final int snapshot_margin = 0x7f0a0192;
        public static final int tab_content_height = 0x7f0a0193;
        public static final int tab_indicator_height = 0x7f0a0194;
        public static final int tabbar_spacing = 0x7f0a0195;
        public static final int text_17 = 0x7f0a0196;
        public static final int text_size_menu = 0x7f0a0197;
    }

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
    public final static class drawable {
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
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int action_barbg = 0x7f020246;
        public static final int action_button_shape = 0x7f020247;
        public static final int background_transparent_90 = 0x7f020248;
        public static final int bg_ic_small = 0x7f020249;
        public static final int btn_favorite_actived = 0x7f02024a;
        public static final int btn_favorite_normal = 0x7f02024b;
        public static final int category_tab_bg_selected = 0x7f02024c;
        public static final int category_tab_bg_unselected = 0x7f02024d;
        public static final int collapse_button_icon = 0x7f02024e;
        public static final int control_off = 0x7f02024f;
        public static final int control_on = 0x7f020250;
        public static final int detail_button_transfers_off = 0x7f020251;
        public static final int detail_button_transfers_on = 0x7f020252;
        public static final int detail_desc_close = 0x7f020253;
        public static final int detail_desc_open = 0x7f020254;
        public static final int detail_share_button_shape = 0x7f020255;
        public static final int dot_current_image = 0x7f020256;
        public static final int dot_other_image = 0x7f020257;
        public static final int empty_default = 0x7f020258;
        public static final int emptyview_icon_empty = 0x7f020259;
        public static final int emptyview_icon_error = 0x7f02025a;
        public static final int expand_btn = 0x7f02025b;
        public static final int expand_button_icon = 0x7f02025c;
        public static final int fold_btn = 0x7f02025d;
        public static final int gappstore_banner_default_bg = 0x7f02025e;
        public static final int gappstore_news_default = 0x7f02025f;
        public static final int global_title_bg = 0x7f020260;
        public static final int guideactivity_agreement_no = 0x7f020261;
        public static final int guideactivity_agreement_yes_unselect_circle = 0x7f020262;
        public static final int head_bg = 0x7f020263;
        public static final int home_indicate = 0x7f020264;
        public static final int home_indicate_b = 0x7f020265;
        public static final int home_page_list_item_bg = 0x7f020266;
        public static final int home_tag = 0x7f020267;
        public static final int home_top_shape_bg = 0x7f020268;
        public static final int home_widget_default_icon = 0x7f020269;
        public static final int hot_key_return_homepage = 0x7f02026a;
        public static final int ic_first_page = 0x7f02026b;
        public static final int ic_last_page = 0x7f02026c;
        public static final int ic_second_page = 0x7f02026d;
        public static final int ic_setting_statusbar = 0x7f02026e;
        public static final int img_defaul_nograph_detail = 0x7f02026f;
        public static final int introduce_arrow_enable = 0x7f020270;
        public static final int introduce_arrow_unenable = 0x7f020271;
        public static final int progress_horizontal = 0x7f020272;
        public static final int slidingtabbar_background = 0x7f020273;
        public static final int tag_info_bottom_line = 0x7f020274;
        public static final int tips_bg_bai = 0x7f020275;
        public static final int topic_icon_bg = 0x7f020276;
    }

    public final static class integer {
        /**
         * ID 0x7F0B0000; read the value with Resources.getInteger.
         */
        public static final int dialog_width_major = 2131427328;
    }

    /**
     * Holds one int id per layout resource. Each id reads as 0xPPTTEEEE: PP is the package byte, TT
     * the resource type and EEEE the entry index. Every id in this class has package 0x7f and type
     * 0x03, so layouts differ only in the low 16 bits. For example, 0x7f03001c is package 0x7f, type
     * 0x03, entry 0x001c (28).
     */
    public final static class layout {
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
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int activity_about = 0x7f0300eb;
        public static final int activity_about_and_update = 0x7f0300ec;
        public static final int activity_about_seconde_layout = 0x7f0300ed;
        public static final int activity_album = 0x7f0300ee;
        public static final int activity_detail_strategy_webview = 0x7f0300ef;
        public static final int activity_detail_webview_video = 0x7f0300f0;
        public static final int activity_gamestrategys = 0x7f0300f1;
        public static final int activity_gamevideo = 0x7f0300f2;
        public static final int activity_home_layout = 0x7f0300f3;
        public static final int activity_html = 0x7f0300f4;
        public static final int activity_introduce = 0x7f0300f5;
        public static final int activity_mypackages = 0x7f0300f6;
        public static final int activity_push_reminder = 0x7f0300f7;
        public static final int all_down = 0x7f0300f8;
        public static final int auto_complete = 0x7f0300f9;
        public static final int booked_dialog = 0x7f0300fa;
        public static final int category_fragment2 = 0x7f0300fb;
        public static final int category_list_item = 0x7f0300fc;
        public static final int category_list_widget = 0x7f0300fd;
        public static final int category_server_layout = 0x7f0300fe;
        public static final int category_tabitem = 0x7f0300ff;
        public static final int confirm_delete = 0x7f030100;
        public static final int custom_empty_state = 0x7f030101;
        public static final int detail_basic_info_header = 0x7f030102;
        public static final int detail_comment_add_review = 0x7f030103;
        public static final int detail_description = 0x7f030104;
        public static final int detail_description_v11_menu = 0x7f030105;
        public static final int detail_gift_item = 0x7f030106;
        public static final int detail_service_info = 0x7f030107;
        public static final int detail_snap_index = 0x7f030108;
        public static final int dialog_main_set_login = 0x7f030109;
        public static final int dialog_network_welcome = 0x7f03010a;
        public static final int download_by_3g_activity = 0x7f03010b;
        public static final int download_expand_child = 0x7f03010c;
        public static final int download_item = 0x7f03010d;
        public static final int feedback_message_detail_dialog = 0x7f03010e;
        public static final int feedback_message_list_item = 0x7f03010f;
        public static final int first_page = 0x7f030110;
        public static final int frag_home_common_main = 0x7f030111;
        public static final int fragment_download_list = 0x7f030112;
        public static final int fragment_favorite_list_child_item = 0x7f030113;
        public static final int fragment_main = 0x7f030114;
        public static final int fragment_rank = 0x7f030115;
        public static final int fragment_setting_scoring_item = 0x7f030116;
        public static final int fragment_user_home_list = 0x7f030117;
        public static final int game_fragment_layout = 0x7f030118;
        public static final int game_list_item = 0x7f030119;
        public static final int game_snap_view = 0x7f03011a;
        public static final int game_webview_layout = 0x7f03011b;
        public static final int gameworld_related_app_item = 0x7f03011c;
        public static final int gappstore_news_list_item = 0x7f03011d;
        public static final int grid_home_item = 0x7f03011e;
        public static final int guide_page_view = 0x7f03011f;
        public static final int home_account_manager_text = 0x7f030120;
        public static final int home_detail_lantern2 = 0x7f030121;
        public static final int home_detail_recommend_title = 0x7f030122;
        public static final int home_exlistview = 0x7f030123;
        public static final int home_fun_activity = 0x7f030124;
        public static final int home_gallery = 0x7f030125;
        public static final int home_game_actions = 0x7f030126;
        public static final int home_gridview = 0x7f030127;
        public static final int home_listview = 0x7f030128;
        public static final int home_tabs_layout = 0x7f030129;
        public static final int hot_key_item_image = 0x7f03012a;
        public static final int html_content_webview = 0x7f03012b;
        public static final int install_permission_confirm = 0x7f03012c;
        public static final int item_activity_detail = 0x7f03012d;
        public static final int item_gift = 0x7f03012e;
        public static final int item_installed = 0x7f03012f;
        public static final int item_rank_header = 0x7f030130;
        public static final int keyword_guide_activity = 0x7f030131;
        public static final int layout_gift = 0x7f030132;
        public static final int layout_list_header = 0x7f030133;
        public static final int main_guess_activity = 0x7f030134;
        public static final int my_installed = 0x7f030135;
        public static final int my_menu_layout = 0x7f030136;
        public static final int onekeydown_activity = 0x7f030137;
        public static final int online_item = 0x7f030138;
        public static final int package_item_layout = 0x7f030139;
        public static final int package_manager = 0x7f03013a;
        public static final int push_reminder_string = 0x7f03013b;
        public static final int rank_list_fragment = 0x7f03013c;
        public static final int remove_storage_welcome = 0x7f03013d;
        public static final int search_keyward_fragment_list_item = 0x7f03013e;
        public static final int search_keyword_fragment = 0x7f03013f;
        public static final int search_result_header = 0x7f030140;
        public static final int search_result_item = 0x7f030141;
        public static final int search_result_view_root = 0x7f030142;
        public static final int select_sdcard_dialog_layout = 0x7f030143;
        public static final int setting_dialog = 0x7f030144;
        public static final int settings = 0x7f030145;
        public static final int snapshot_item = 0x7f030146;
        public static final int upgrade_choose_alert_message = 0x7f030147;
        public static final int widget_common = 0x7f030148;
        public static final int widget_detail_category_lantern = 0x7f030149;
        public static final int widget_detail_giftitem = 0x7f03014a;
        public static final int widget_detail_video = 0x7f03014b;
        public static final int widget_home_banner = 0x7f03014c;
        public static final int widget_user_home_list_header = 0x7f03014d;
        public static final int z_installed_item_layout = 0x7f03014e;
        public static final int z_mcg_download_item_layout = 0x7f03014f;
        public static final int z_upgrade_alert_mcg_layout = 0x7f030150;
    }

    /**
     * Three raw resources with type byte 0x05, entries 0 to 2 with no gaps.
     */
    public final static class raw {
    	public static final int       download_complete                  = 0x7f050000;
    	public static final int       lsf                                 = 0x7f050001;
        public static final int       nb                                  = 0x7f050002;
    }

    /**
     * Holds one int constant per string resource name. Each value is the ID handed to anything that
     * expects a string resource. Every field is a static final int set from a literal, which makes it
     * a compile-time constant. The Java compiler copies such values into every class that reads them
     * and does not read this class at run time. A changed number here therefore reaches a caller only
     * after that caller is recompiled. Because they are constants, these fields can also serve as case
     * labels in a switch. An ID that does not match the resource table packaged with the app makes a
     * lookup return another string or find nothing. The class is final and declares nothing but these
     * constants.
     */
    public final static class string
    {
        /**
         * Fields are listed in plain character-code order of their names. That is why the upper-case
         * SUS_ group comes before every lower-case name, and why numbered names sort as text, so
         * error10 comes before error2. Declaration order has no effect on the values, and neighbouring
         * names need not have neighbouring numbers. For example, SUS_CANCEL is 2131165567,
         * SUS_CANCELBUTTON is 2131165569 and SUS_DOWNLOAD_TITLE, declared after both, is 2131165568.
         */
        public static final int SUS_CANCEL = 2131165567;
        public static final int SUS_CANCELBUTTON = 2131165569;
        public static final int SUS_DOWNLOAD_TITLE = 2131165568;
        public static final int SUS_MSG_DOWNLOADCOMPLETE = 2131165556;
        public static final int SUS_MSG_FAIL_NETWORKUNAVAILABLE = 2131165554;
        public static final int SUS_MSG_FAIL_NOWLANCONNECTED = 2131165551;
        public static final int SUS_MSG_INSUFFICIENTSTORAGESPACE = 2131165560;
        public static final int SUS_MSG_LATESTVERSION = 2131165552;
        public static final int SUS_MSG_NOTFOUND = 2131165553;
        public static final int SUS_MSG_UPDATE_EXCEPTION = 2131165557;
        public static final int SUS_MSG_WARNING_PENDING = 2131165555;
        public static final int SUS_NOTIFICATION_ABORTUPDATE_BUTTONTEXT = 2131165574;
        /**
         * _1 and _2 are adjacent, at 2131165575 and 2131165576.
         */
        public static final int SUS_NOTIFICATION_AUTOHIDPROMPTINFO_1 = 2131165575;
        public static final int SUS_NOTIFICATION_AUTOHIDPROMPTINFO_2 = 2131165576;
        public static final int SUS_NOTIFICATION_HIDE_BUTTONTEXT = 2131165573;
        public static final int SUS_NOTIFICATION_INSTALLAPK = 2131165578;
        public static final int SUS_NOTIFICATION_INSTALLAPK_TITLE = 2131165577;
        public static final int SUS_NOTIFICATION_TIMEOUTPROMPT = 2131165572;
        /**
         * Values 2131165570 to 2131165578 cover all the SUS_NOTIFICATION_ names. TITLE holds the
         * lowest of them even though it is declared near the end of the group.
         */
        public static final int SUS_NOTIFICATION_TITLE = 2131165570;
        public static final int SUS_NOTIFICATION_UPDATINGPROMPT = 2131165571;
        public static final int SUS_SETTINGS_NEVERPROMPT = 2131165558;
        public static final int SUS_SETTINGS_NEWVERPROMPT = 2131165559;
        public static final int SUS_UPDATE = 2131165566;
        public static final int SUS_UPDATEDESC = 2131165562;
        public static final int SUS_UPDATEVERPROMPT_VERNAME = 2131165563;
        public static final int SUS_UPDATEVERPROMPT_VERSIZE = 2131165564;
        public static final int SUS_UPDATESIZEPROMPT_WLAN = 2131165565;
        public static final int SUS_VERSIONUPDATE = 2131165561;
        /**
         * about (2131165786), menu_about (2131165623), about_gamecenter (2131166147) and
         * com_lenovo_lsf_about (2131165377) are four separate values.
         */
        public static final int about = 2131165786;
        public static final int about_gamecenter = 2131166147;
        public static final int about_license = 2131166079;
        public static final int about_license_name = 2131166080;
        public static final int about_text_qqgroup = 2131165978;
        public static final int account = 2131165730;
        public static final int ads = 2131165920;
        public static final int album = 2131165628;
        public static final int album_favorite_name = 2131166068;
        public static final int album_topDeveloper_name = 2131166069;
        public static final int all = 2131165717;
        public static final int all_comments = 2131165718;
        /**
         * app_label (2131165474), app_name (2131165528), app_name_chs (2131165589),
         * com_lenovo_lsf_app_name (2131165184) and com_lenovo_lsf_lenovouser_app_name (2131165185) are
         * five separate values.
         */
        public static final int app_label = 2131165474;
        public static final int app_name = 2131165528;
        public static final int app_name_chs = 2131165589;
        public static final int app_uninit_failed = 2131165602;
        public static final int app_uninited = 2131165601;
        public static final int assistant_dialog_msg = 2131165450;
        public static final int assistant_dialog_msgtitle = 2131165449;
        /**
         * title, msgtitle and msg are 2131165448, 2131165449 and 2131165450, the reverse of their
         * declaration order.
         */
        public static final int assistant_dialog_title = 2131165448;
        public static final int assitant_acclerate_percent = 2131165446;
        public static final int assitant_btn_accelerate = 2131165444;
        public static final int assitant_btn_exit = 2131165445;
        public static final int assitant_btn_forum = 2131165443;
        public static final int assitant_btn_gift = 2131165441;
        public static final int assitant_btn_strategy = 2131165442;
        public static final int assitant_reopen_hint = 2131165447;
        public static final int author_apps = 2131165694;
        public static final int average_score = 2131165709;
        public static final int avg_play_duration = 2131165942;
        public static final int avg_play_times = 2131165943;
        public static final int back = 2131165600;
        public static final int base_webview_back = 2131166173;
        /**
         * This is the highest value in the class. See com_lenovo_lsf_app_name for the lowest and for
         * the span between them.
         */
        public static final int base_webview_browser = 2131166177;
        public static final int base_webview_close = 2131166174;
        public static final int bbs_download_already_installed_toast = 2131166093;
        public static final int boy_love = 2131165672;
        public static final int btn_agree = 2131165970;
        public static final int button_cancel_download = 2131165500;
        public static final int button_queue_for_wifi = 2131165499;
        public static final int button_start_now = 2131165501;
        public static final int caculating = 2131165763;
        public static final int camera = 2131166077;
        /**
         * cancel (2131165802) is not the same resource as SUS_CANCEL (2131165567), SUS_CANCELBUTTON
         * (2131165569), gw_3g_tips_cancel (2131166143) or com_lenovo_lsf_lenovouser_btn_cancel
         * (2131165187).
         */
        public static final int cancel = 2131165802;
        public static final int cannot_get_nick_name = 2131165736;
        public static final int category = 2131165629;
        public static final int category_phonemodels_item_name = 2131165953;
        public static final int category_phonemodels_name = 2131165952;
        public static final int change_keywords = 2131165675;
        public static final int change_recommends_tip = 2131165921;
        public static final int chinesize = 2131165638;
        public static final int clear = 2131165674;
        public static final int clear_image_cache = 2131165764;
        public static final int clearing = 2131165765;
        public static final int click_giftcard_toase = 2131165967;
        public static final int close = 2131165599;
        public static final int com_lenovo_lsf_about = 2131165377;
        public static final int com_lenovo_lsf_account_binding_description = 2131165368;
        public static final int com_lenovo_lsf_account_binding_error = 2131165373;
        public static final int com_lenovo_lsf_account_binding_exists_account_description = 2131165369;
        public static final int com_lenovo_lsf_account_binding_input_description = 2131165370;
        public static final int com_lenovo_lsf_account_binding_progress_description = 2131165371;
        public static final int com_lenovo_lsf_account_binding_welcome = 2131165367;
        public static final int com_lenovo_lsf_account_has_binding_antheor = 2131165374;
        public static final int com_lenovo_lsf_account_info_getting = 2131165419;
        public static final int com_lenovo_lsf_account_info_getting_error = 2131165420;
        public static final int com_lenovo_lsf_account_link_third_accout_timeout = 2131165372;
        public static final int com_lenovo_lsf_account_manager = 2131165437;
        public static final int com_lenovo_lsf_account_not_verified = 2131165417;
        public static final int com_lenovo_lsf_account_not_verified_description = 2131165418;
        public static final int com_lenovo_lsf_account_settings = 2131165360;
        public static final int com_lenovo_lsf_account_settings_summery = 2131165361;
        public static final int com_lenovo_lsf_add_another_login_name = 2131165410;
        /**
         * The capital L puts this name before the _description name in declaration order, since
         * upper-case letters sort first. The values do not follow that order: _Label is 2131165414 and
         * _description is 2131165411.
         */
        public static final int com_lenovo_lsf_add_another_login_name_Label = 2131165414;
        public static final int com_lenovo_lsf_add_another_login_name_description = 2131165411;
        public static final int com_lenovo_lsf_add_another_login_name_error = 2131165416;
        public static final int com_lenovo_lsf_add_another_login_name_mail = 2131165412;
        public static final int com_lenovo_lsf_add_another_login_name_phonenum = 2131165413;
        public static final int com_lenovo_lsf_app_copyright = 2131165385;
        public static final int com_lenovo_lsf_app_copyright_bottom = 2131165386;
        /**
         * This is the lowest value in the class. The highest is base_webview_browser at 2131166177, so
         * the values span 2131166177 - 2131165184 + 1 = 994 numbers, the same as the number of
         * constants declared here.
         */
        public static final int com_lenovo_lsf_app_name = 2131165184;
        public static final int com_lenovo_lsf_app_upgrade_notification = 2131165364;
        public static final int com_lenovo_lsf_app_version = 2131165382;
        public static final int com_lenovo_lsf_app_web_url = 2131165384;
        public static final int com_lenovo_lsf_app_web_url_label = 2131165383;
        public static final int com_lenovo_lsf_auto_oneKeyLogin_application_no_permissions = 2131165400;
        public static final int com_lenovo_lsf_auto_oneKeyLogin_goinig = 2131165401;
        public static final int com_lenovo_lsf_auto_oneKeyLogin_times_more_than_limit = 2131165399;
        public static final int com_lenovo_lsf_bind_third = 2131165423;
        public static final int com_lenovo_lsf_binding_account_name_qq = 2131165392;
        public static final int com_lenovo_lsf_binding_account_name_sina = 2131165391;
        public static final int com_lenovo_lsf_binding_account_phone_num = 2131165390;
        public static final int com_lenovo_lsf_binding_acitivities_details = 2131165388;
        public static final int com_lenovo_lsf_binding_another_account = 2131165366;
        public static final int com_lenovo_lsf_binding_string_account = 2131165365;
        public static final int com_lenovo_lsf_change_string_changepassword = 2131165306;
        public static final int com_lenovo_lsf_change_string_confirm = 2131165311;
        public static final int com_lenovo_lsf_change_string_confirmpassword = 2131165309;
        public static final int com_lenovo_lsf_change_string_confirmset = 2131165312;
        public static final int com_lenovo_lsf_change_string_hint = 2131165310;
        public static final int com_lenovo_lsf_change_string_newpassword = 2131165308;
        public static final int com_lenovo_lsf_change_string_oldpassword = 2131165307;
        public static final int com_lenovo_lsf_change_string_please_input_newpassword = 2131165315;
        public static final int com_lenovo_lsf_change_string_please_input_newpassword_senced = 2131165316;
        public static final int com_lenovo_lsf_change_string_please_input_oldpassword = 2131165314;
        public static final int com_lenovo_lsf_change_string_setpassword = 2131165313;
        public static final int com_lenovo_lsf_check_update = 2131165380;
        public static final int com_lenovo_lsf_choose_location_title = 2131165409;
        public static final int com_lenovo_lsf_click_sixty_min_later = 2131165359;
        public static final int com_lenovo_lsf_delete_another_login_name_Label = 2131165415;
        public static final int com_lenovo_lsf_forget_password_error = 2131165363;
        public static final int com_lenovo_lsf_forget_string_findpassword = 2131165303;
        public static final int com_lenovo_lsf_forget_string_findpasswordinfo = 2131165304;
        public static final int com_lenovo_lsf_forget_string_reset = 2131165305;
        public static final int com_lenovo_lsf_forgetfail_string_detail = 2131165343;
        public static final int com_lenovo_lsf_forgetfail_string_empty_verify_code = 2131165345;
        public static final int com_lenovo_lsf_forgetfail_string_fail = 2131165342;
        public static final int com_lenovo_lsf_forgetfail_string_resend = 2131165344;
        public static final int com_lenovo_lsf_forgetsuccess_string_checkmail = 2131165339;
        public static final int com_lenovo_lsf_forgetsuccess_string_checksms = 2131165340;
        public static final int com_lenovo_lsf_forgetsuccess_string_detail = 2131165336;
        public static final int com_lenovo_lsf_forgetsuccess_string_login = 2131165341;
        public static final int com_lenovo_lsf_forgetsuccess_string_mailbox = 2131165337;
        public static final int com_lenovo_lsf_forgetsuccess_string_phone = 2131165338;
        public static final int com_lenovo_lsf_forgetsuccess_string_success = 2131165335;
        public static final int com_lenovo_lsf_get_appkey_error = 2131165407;
        public static final int com_lenovo_lsf_get_appkey_progress = 2131165406;
        public static final int com_lenovo_lsf_get_thirdinfo_error = 2131165405;
        public static final int com_lenovo_lsf_get_update_pkginfo_null = 2131165396;
        public static final int com_lenovo_lsf_lenovouser_app_name = 2131165185;
        public static final int com_lenovo_lsf_lenovouser_btn_cancel = 2131165187;
        public static final int com_lenovo_lsf_lenovouser_btn_ok = 2131165186;
        public static final int com_lenovo_lsf_lenovouser_btn_retry = 2131165188;
        /**
         * change_error1 to change_error3 are consecutive, from 2131165194 to 2131165196.
         */
        public static final int com_lenovo_lsf_lenovouser_change_error1 = 2131165194;
        public static final int com_lenovo_lsf_lenovouser_change_error2 = 2131165195;
        public static final int com_lenovo_lsf_lenovouser_change_error3 = 2131165196;
        public static final int com_lenovo_lsf_lenovouser_change_failure = 2131165198;
        public static final int com_lenovo_lsf_lenovouser_change_success = 2131165197;
        /**
         * Only error1 (2131165189) and error3 (2131165190) exist in this group. Their values are
         * adjacent even though the suffixes skip 2, so a suffix cannot be used as an offset from
         * error1.
         */
        public static final int com_lenovo_lsf_lenovouser_forget_error1 = 2131165189;
        public static final int com_lenovo_lsf_lenovouser_forget_error3 = 2131165190;
        public static final int com_lenovo_lsf_lenovouser_forget_failure = 2131165193;
        public static final int com_lenovo_lsf_lenovouser_forget_failuret = 2131165192;
        public static final int com_lenovo_lsf_lenovouser_forget_progess = 2131165191;
        /**
         * Values for error1 through error8 run from 2131165216 to 2131165223 in step with the suffix.
         * The sequence breaks after error8, as described at error10.
         */
        public static final int com_lenovo_lsf_lenovouser_login_error1 = 2131165216;
        /**
         * The numeric suffixes in this group belong to the names and are not positions. error8 is
         * 2131165223 and error10 is 2131165224, with no error9 between them. error20 (2131165228)
         * follows error13 (2131165227) directly. Building a name or an ID from an error number finds
         * no constant for 9 or for 14 through 19.
         */
        public static final int com_lenovo_lsf_lenovouser_login_error10 = 2131165224;
        public static final int com_lenovo_lsf_lenovouser_login_error11 = 2131165225;
        public static final int com_lenovo_lsf_lenovouser_login_error12 = 2131165226;
        public static final int com_lenovo_lsf_lenovouser_login_error13 = 2131165227;
        public static final int com_lenovo_lsf_lenovouser_login_error2 = 2131165217;
        public static final int com_lenovo_lsf_lenovouser_login_error20 = 2131165228;
        public static final int com_lenovo_lsf_lenovouser_login_error3 = 2131165218;
        public static final int com_lenovo_lsf_lenovouser_login_error4 = 2131165219;
        public static final int com_lenovo_lsf_lenovouser_login_error5 = 2131165220;
        public static final int com_lenovo_lsf_lenovouser_login_error6 = 2131165221;
        public static final int com_lenovo_lsf_lenovouser_login_error7 = 2131165222;
        public static final int com_lenovo_lsf_lenovouser_login_error8 = 2131165223;
        public static final int com_lenovo_lsf_lenovouser_login_failure = 2131165202;
        public static final int com_lenovo_lsf_lenovouser_login_networkfailure = 2131165203;
        public static final int com_lenovo_lsf_lenovouser_login_progess = 2131165201;
        public static final int com_lenovo_lsf_lenovouser_login_resendf = 2131165210;
        /**
         * Most ...1 constants in this login resend group equal their unsuffixed partner plus 5. For
         * example, resendf is 2131165210 and resendf1 is 2131165215. The same offset holds for
         * rprogess (2131165206 and 2131165211), resendst, resends and resendft. resendfailure and
         * resendfailure1 are the exception: they sit next to each other at 2131165204 and 2131165205.
         */
        public static final int com_lenovo_lsf_lenovouser_login_resendf1 = 2131165215;
        public static final int com_lenovo_lsf_lenovouser_login_resendfailure = 2131165204;
        public static final int com_lenovo_lsf_lenovouser_login_resendfailure1 = 2131165205;
        public static final int com_lenovo_lsf_lenovouser_login_resendft = 2131165209;
        public static final int com_lenovo_lsf_lenovouser_login_resendft1 = 2131165214;
        public static final int com_lenovo_lsf_lenovouser_login_resends = 2131165208;
        public static final int com_lenovo_lsf_lenovouser_login_resends1 = 2131165213;
        public static final int com_lenovo_lsf_lenovouser_login_resendst = 2131165207;
        public static final int com_lenovo_lsf_lenovouser_login_resendst1 = 2131165212;
        public static final int com_lenovo_lsf_lenovouser_login_rprogess = 2131165206;
        public static final int com_lenovo_lsf_lenovouser_login_rprogess1 = 2131165211;
        /**
         * Only text0 (2131165199) and text7 (2131165200) exist, and their values are adjacent.
         */
        public static final int com_lenovo_lsf_lenovouser_login_text0 = 2131165199;
        public static final int com_lenovo_lsf_lenovouser_login_text7 = 2131165200;
        public static final int com_lenovo_lsf_lenovouser_onekey_error_titlt = 2131165253;
        public static final int com_lenovo_lsf_lenovouser_onekey_imeiinvalid = 2131165254;
        /**
         * register_error1 to register_error6 are consecutive, from 2131165233 to 2131165238. The
         * failuret, failure and progess constants of the same group come right after, from 2131165239
         * to 2131165241, in the reverse of their declaration order.
         */
        public static final int com_lenovo_lsf_lenovouser_register_error1 = 2131165233;
        public static final int com_lenovo_lsf_lenovouser_register_error2 = 2131165234;
        public static final int com_lenovo_lsf_lenovouser_register_error3 = 2131165235;
        public static final int com_lenovo_lsf_lenovouser_register_error4 = 2131165236;
        public static final int com_lenovo_lsf_lenovouser_register_error5 = 2131165237;
        public static final int com_lenovo_lsf_lenovouser_register_error6 = 2131165238;
        public static final int com_lenovo_lsf_lenovouser_register_failure = 2131165241;
        public static final int com_lenovo_lsf_lenovouser_register_failuret = 2131165240;
        public static final int com_lenovo_lsf_lenovouser_register_progess = 2131165239;
        /**
         * The register send group follows the plus-5 pairing with no exception. sendprogess 2131165242
         * pairs with sendprogess1 2131165247, sendfailuret 2131165243 with 2131165248, sendfailure
         * 2131165244 with 2131165249, sendsuccesst 2131165245 with 2131165250, and sendsuccess
         * 2131165246 with 2131165251.
         */
        public static final int com_lenovo_lsf_lenovouser_register_sendfailure = 2131165244;
        public static final int com_lenovo_lsf_lenovouser_register_sendfailure1 = 2131165249;
        public static final int com_lenovo_lsf_lenovouser_register_sendfailuret = 2131165243;
        public static final int com_lenovo_lsf_lenovouser_register_sendfailuret1 = 2131165248;
        public static final int com_lenovo_lsf_lenovouser_register_sendprogess = 2131165242;
        public static final int com_lenovo_lsf_lenovouser_register_sendprogess1 = 2131165247;
        public static final int com_lenovo_lsf_lenovouser_register_sendsuccess = 2131165246;
        public static final int com_lenovo_lsf_lenovouser_register_sendsuccess1 = 2131165251;
        public static final int com_lenovo_lsf_lenovouser_register_sendsuccesst = 2131165245;
        public static final int com_lenovo_lsf_lenovouser_register_sendsuccesst1 = 2131165250;
        public static final int com_lenovo_lsf_lenovouser_userinfo_logouting = 2131165231;
        public static final int com_lenovo_lsf_lenovouser_userinfo_logouts = 2131165232;
        public static final int com_lenovo_lsf_lenovouser_userinfo_registerlegalt = 2131165252;
        public static final int com_lenovo_lsf_lenovouser_userinfo_text16 = 2131165229;
        public static final int com_lenovo_lsf_lenovouser_userinfo_text17 = 2131165230;
        public static final int com_lenovo_lsf_login_password_error = 2131165362;
        public static final int com_lenovo_lsf_login_string_account = 2131165278;
        public static final int com_lenovo_lsf_login_string_accounthint = 2131165280;
        public static final int com_lenovo_lsf_login_string_agree = 2131165284;
        public static final int com_lenovo_lsf_login_string_forgetpwd = 2131165277;
        public static final int com_lenovo_lsf_login_string_havenoid = 2131165276;
        public static final int com_lenovo_lsf_login_string_login = 2131165272;
        public static final int com_lenovo_lsf_login_string_login_qq = 2131165274;
        public static final int com_lenovo_lsf_login_string_login_sina = 2131165273;
        public static final int com_lenovo_lsf_login_string_password = 2131165279;
        public static final int com_lenovo_lsf_login_string_protocol = 2131165285;
        public static final int com_lenovo_lsf_login_string_pwdhint = 2131165281;
        public static final int com_lenovo_lsf_login_string_registration = 2131165275;
        public static final int com_lenovo_lsf_login_string_sendrequest = 2131165282;
        public static final int com_lenovo_lsf_login_string_verifing = 2131165283;
        public static final int com_lenovo_lsf_more_info = 2131165424;
        public static final int com_lenovo_lsf_myaccount_string_account = 2131165318;
        public static final int com_lenovo_lsf_myaccount_string_accountinfo = 2131165319;
        public static final int com_lenovo_lsf_myaccount_string_changeaccount = 2131165320;
        public static final int com_lenovo_lsf_myaccount_string_changepassword = 2131165331;
        public static final int com_lenovo_lsf_myaccount_string_logout = 2131165334;
        public static final int com_lenovo_lsf_myaccount_string_myaccount = 2131165317;
        public static final int com_lenovo_lsf_myaccount_string_password = 2131165327;
        public static final int com_lenovo_lsf_myaccount_string_passwordno = 2131165328;
        public static final int com_lenovo_lsf_myaccount_string_passwordyes = 2131165329;
        public static final int com_lenovo_lsf_myaccount_string_setpassword = 2131165330;
        public static final int com_lenovo_lsf_myaccount_string_status = 2131165321;
        public static final int com_lenovo_lsf_myaccount_string_statusinfo_getting = 2131165324;
        public static final int com_lenovo_lsf_myaccount_string_statusinfo_getting_error = 2131165325;
        public static final int com_lenovo_lsf_myaccount_string_statusinfo_not_verify = 2131165322;
        public static final int com_lenovo_lsf_myaccount_string_statusinfo_verified = 2131165323;
        public static final int com_lenovo_lsf_myaccount_string_time = 2131165332;
        public static final int com_lenovo_lsf_myaccount_string_timeinfo = 2131165333;
        public static final int com_lenovo_lsf_myaccount_string_verify = 2131165326;
        public static final int com_lenovo_lsf_no_network = 2131165422;
        public static final int com_lenovo_lsf_normal_login = 2131165379;
        public static final int com_lenovo_lsf_notification = 2131165438;
        public static final int com_lenovo_lsf_onekey_airplanemode = 2131165393;
        public static final int com_lenovo_lsf_open_browser_error = 2131165395;
        public static final int com_lenovo_lsf_open_sms_error = 2131165394;
        public static final int com_lenovo_lsf_password_cannot_be_blank = 2131165389;
        public static final int com_lenovo_lsf_password_not_null = 2131165357;
        public static final int com_lenovo_lsf_phone_login = 2131165430;
        public static final int com_lenovo_lsf_phoneloginin = 2131165433;
        /**
         * error1 through error10 are consecutive, from 2131165261 to 2131165270. Because names sort as
         * text, error10 is declared second but holds the largest value.
         */
        public static final int com_lenovo_lsf_psauthen_error1 = 2131165261;
        public static final int com_lenovo_lsf_psauthen_error10 = 2131165270;
        public static final int com_lenovo_lsf_psauthen_error2 = 2131165262;
        public static final int com_lenovo_lsf_psauthen_error3 = 2131165263;
        public static final int com_lenovo_lsf_psauthen_error4 = 2131165264;
        public static final int com_lenovo_lsf_psauthen_error5 = 2131165265;
        public static final int com_lenovo_lsf_psauthen_error6 = 2131165266;
        public static final int com_lenovo_lsf_psauthen_error7 = 2131165267;
        public static final int com_lenovo_lsf_psauthen_error8 = 2131165268;
        public static final int com_lenovo_lsf_psauthen_error9 = 2131165269;
        /**
         * This group starts at text15 and ends at text20, with values 2131165255 to 2131165260. There
         * is no text1 to text14, so text15 is the base and a suffix is not an offset from zero.
         */
        public static final int com_lenovo_lsf_psauthen_text15 = 2131165255;
        public static final int com_lenovo_lsf_psauthen_text16 = 2131165256;
        public static final int com_lenovo_lsf_psauthen_text17 = 2131165257;
        public static final int com_lenovo_lsf_psauthen_text18 = 2131165258;
        public static final int com_lenovo_lsf_psauthen_text19 = 2131165259;
        public static final int com_lenovo_lsf_psauthen_text20 = 2131165260;
        public static final int com_lenovo_lsf_qq_login = 2131165432;
        public static final int com_lenovo_lsf_quickly_login = 2131165425;
        public static final int com_lenovo_lsf_register_string_account = 2131165290;
        public static final int com_lenovo_lsf_register_string_accounthint = 2131165299;
        public static final int com_lenovo_lsf_register_string_agree = 2131165297;
        public static final int com_lenovo_lsf_register_string_changeanother = 2131165296;
        public static final int com_lenovo_lsf_register_string_confirmpwd = 2131165292;
        public static final int com_lenovo_lsf_register_string_confirmpwd_hint = 2131165293;
        public static final int com_lenovo_lsf_register_string_countries = 2131165302;
        public static final int com_lenovo_lsf_register_string_haveid = 2131165287;
        public static final int com_lenovo_lsf_register_string_location_selection = 2131165294;
        public static final int com_lenovo_lsf_register_string_login = 2131165286;
        public static final int com_lenovo_lsf_register_string_protocol = 2131165298;
        public static final int com_lenovo_lsf_register_string_register = 2131165288;
        public static final int com_lenovo_lsf_register_string_registerinfo = 2131165289;
        public static final int com_lenovo_lsf_register_string_setpwd = 2131165291;
        public static final int com_lenovo_lsf_register_string_setpwdhint = 2131165300;
        public static final int com_lenovo_lsf_register_string_verifycode = 2131165295;
        public static final int com_lenovo_lsf_register_string_verifycodehint = 2131165301;
        public static final int com_lenovo_lsf_register_time_out = 2131165355;
        public static final int com_lenovo_lsf_registersuccess_string_detailmail1 = 2131165347;
        public static final int com_lenovo_lsf_registersuccess_string_detailmail2 = 2131165348;
        public static final int com_lenovo_lsf_registersuccess_string_detailphone1 = 2131165349;
        public static final int com_lenovo_lsf_registersuccess_string_detailphone2 = 2131165350;
        public static final int com_lenovo_lsf_registersuccess_string_login = 2131165351;
        public static final int com_lenovo_lsf_registersuccess_string_resend = 2131165354;
        public static final int com_lenovo_lsf_registersuccess_string_resend_mail = 2131165353;
        public static final int com_lenovo_lsf_registersuccess_string_resend_phone = 2131165352;
        public static final int com_lenovo_lsf_registersuccess_string_success = 2131165346;
        public static final int com_lenovo_lsf_senced_password_not_null = 2131165358;
        public static final int com_lenovo_lsf_set_network = 2131165421;
        public static final int com_lenovo_lsf_sim_error = 2131165398;
        public static final int com_lenovo_lsf_sina_login = 2131165431;
        public static final int com_lenovo_lsf_sso_sina_auth_cancel = 2131165403;
        public static final int com_lenovo_lsf_sso_sina_auth_error = 2131165404;
        public static final int com_lenovo_lsf_sso_sina_login_progress = 2131165402;
        public static final int com_lenovo_lsf_tgt_error = 2131165397;
        public static final int com_lenovo_lsf_third_login = 2131165378;
        public static final int com_lenovo_lsf_third_token_time_out = 2131165408;
        public static final int com_lenovo_lsf_thirdaccount_has_binding_antheor_lenovoid = 2131165375;
        public static final int com_lenovo_lsf_u_message = 2131165435;
        public static final int com_lenovo_lsf_u_message_install = 2131165436;
        public static final int com_lenovo_lsf_u_title = 2131165434;
        public static final int com_lenovo_lsf_ui_name = 2131165271;
        public static final int com_lenovo_lsf_update = 2131165376;
        public static final int com_lenovo_lsf_update_already_last_version = 2131165381;
        public static final int com_lenovo_lsf_username_not_null = 2131165356;
        public static final int com_lenovo_lsf_webview_error_text1 = 2131165426;
        public static final int com_lenovo_lsf_webview_error_text2 = 2131165427;
        public static final int com_lenovo_lsf_webview_error_text3 = 2131165428;
        public static final int com_lenovo_lsf_webview_error_text4 = 2131165429;
        public static final int com_lenovo_lsf_webview_refresh = 2131165387;
        public static final int comment = 2131166114;
        public static final int comment_failed = 2131165727;
        public static final int comment_forbidden = 2131165728;
        public static final int comment_num = 2131165710;
        public static final int comment_success = 2131165726;
        public static final int common_back_again = 2131166063;
        public static final int common_dialog_title = 2131166036;
        public static final int complaint_detail = 2131165796;
        public static final int complaint_title = 2131165795;
        public static final int confirm = 2131165966;
        public static final int contact_hint = 2131165930;
        public static final int continue_run = 2131165595;
        public static final int date = 2131165773;
        public static final int decompress_completed_text = 2131165537;
        public static final int decompress_error_file = 2131165472;
        public static final int decompress_error_insufficient_space = 2131165471;
        /**
         * decompress_failed (2131165539) and decompress_failure (2131165538) are distinct values. So
         * are decompress_error_insufficient_space (2131165471) and download_error_insufficient_space
         * (2131165462).
         */
        public static final int decompress_failed = 2131165539;
        public static final int decompress_failure = 2131165538;
        public static final int decompress_game = 2131165536;
        public static final int decompressing = 2131165704;
        public static final int delete = 2131165776;
        public static final int description = 2131165689;
        public static final int detail = 2131165684;
        public static final int detail_bbs = 2131165965;
        public static final int detail_comment_content = 2131166117;
        public static final int detail_comment_post = 2131166116;
        public static final int detail_comment_rating = 2131166115;
        public static final int detail_description_sdk_need = 2131166120;
        public static final int detail_description_sdk_not_ok = 2131166119;
        public static final int detail_description_sdk_ok = 2131166118;
        public static final int detail_event_all = 2131166102;
        public static final int detail_gift_all = 2131166103;
        public static final int detail_no_data = 2131165931;
        public static final int detail_seviceinfo_mail = 2131166107;
        public static final int detail_seviceinfo_qq = 2131166108;
        public static final int detail_seviceinfo_tel = 2131166106;
        public static final int detail_seviceinfo_wechat = 2131166105;
        public static final int detail_strategy_all = 2131166110;
        public static final int detail_tab_comment_without_num = 2131166113;
        public static final int detail_tab_recommend = 2131166104;
        public static final int detail_tab_tag = 2131166111;
        public static final int detail_video_all = 2131166112;
        public static final int detail_warm_up_already_book = 2131166158;
        public static final int detail_warm_up_book_count = 2131166155;
        public static final int detail_warm_up_book_faile = 2131166164;
        public static final int detail_warm_up_book_faile_msg = 2131166165;
        public static final int detail_warm_up_book_open_push = 2131166175;
        public static final int detail_warm_up_book_success = 2131166161;
        public static final int detail_warm_up_book_success_msg = 2131166162;
        public static final int detail_warm_up_book_success_ok = 2131166163;
        public static final int detail_warm_up_online_book = 2131166157;
        public static final int detail_warm_up_online_time = 2131166156;
        public static final int developer_name = 2131165688;
        public static final int disclaimer = 2131165791;
        public static final int disclaimer_detail = 2131165792;
        public static final int download = 2131165700;
        public static final int download_clientid_expired = 2131165470;
        /**
         * download_complete (2131165707), download_completed (2131165708), download_completed_text
         * (2131165532) and notification_download_complete (2131165492) are four separate entries.
         */
        public static final int download_complete = 2131165707;
        public static final int download_completed = 2131165708;
        public static final int download_completed_text = 2131165532;
        public static final int download_count_lable = 2131165687;
        public static final int download_delete_content = 2131165582;
        public static final int download_delete_title = 2131165581;
        public static final int download_error_cannot_resume = 2131165464;
        public static final int download_error_device_not_found = 2131165463;
        public static final int download_error_http_data_error = 2131165465;
        public static final int download_error_insufficient_space = 2131165462;
        public static final int download_error_unhandled_http_code = 2131165466;
        public static final int download_error_unknown = 2131165467;
        /**
         * download_failed (2131165535), download_failure (2131165534), download_failed_network
         * (2131165814) and download_failed_storage (2131165813) each name a different resource, and
         * none is an alias of another.
         */
        public static final int download_failed = 2131165535;
        public static final int download_failed_network = 2131165814;
        public static final int download_failed_storage = 2131165813;
        public static final int download_failure = 2131165534;
        public static final int download_installed_text = 2131165533;
        public static final int download_magic_close = 2131165453;
        /**
         * intro1 to intro3 are consecutive, from 2131165455 to 2131165457.
         * gw_magic_download_intro_line1 and _line2 are separate entries at 2131165940 and 2131165941.
         */
        public static final int download_magic_intro1 = 2131165455;
        public static final int download_magic_intro2 = 2131165456;
        public static final int download_magic_intro3 = 2131165457;
        public static final int download_magic_no_game = 2131165461;
        public static final int download_magic_no_power = 2131165460;
        public static final int download_magic_no_space = 2131165459;
        public static final int download_magic_no_wifi = 2131165458;
        public static final int download_magic_open = 2131165452;
        public static final int download_magic_refresh = 2131165454;
        public static final int download_magicdownload_help1 = 2131165579;
        public static final int download_magicdownload_help2 = 2131165580;
        public static final int download_manage = 2131165659;
        public static final int download_no_url = 2131165473;
        public static final int download_paused_queued_for_wifi = 2131165469;
        public static final int download_paused_waiting_for_network = 2131165468;
        public static final int download_setting = 2131165748;
        public static final int download_setting_exit_prompt = 2131165751;
        public static final int download_setting_max_download = 2131165752;
        public static final int download_setting_max_download_prompt = 2131165753;
        public static final int download_setting_prompt = 2131165749;
        public static final int download_setting_prompt_desc = 2131165750;
        public static final int download_unknown_title = 2131165489;
        public static final int downloaded = 2131165661;
        public static final int downloading = 2131165662;
        public static final int downloading_game = 2131165530;
        public static final int downloading_text = 2131165531;
        public static final int empty_search_history = 2131165676;
        public static final int enter_test_mod = 2131165797;
        public static final int error = 2131165679;
        public static final int excellent = 2131165637;
        public static final int exception = 2131165680;
        public static final int exception_message = 2131165816;
        public static final int exception_trace = 2131165767;
        public static final int exception_trace_desc = 2131165769;
        public static final int exception_trace_title = 2131165768;
        /**
         * exit (2131165799), menu_exit (2131165624) and exit_message (2131165800) are separate values.
         */
        public static final int exit = 2131165799;
        public static final int exit_message = 2131165800;
        public static final int exit_test_mod = 2131165798;
        public static final int favorite = 2131165652;
        public static final int favorite_added = 2131165655;
        public static final int favorite_deleted = 2131165656;
        public static final int favorite_first_added = 2131165958;
        public static final int featured = 2131165630;
        public static final int feedback = 2131165781;
        public static final int feedback_category = 2131165697;
        public static final int feedback_type = 2131165782;
        public static final int fetch_data_failed = 2131165604;
        public static final int fetch_failed = 2131165603;
        public static final int first = 2131165635;
        /**
         * Star values run the opposite way to the star count. five_star is 2131165711, and each star
         * fewer adds one, ending at one_star = 2131165715. Turning a rating n into an ID by arithmetic
         * would give 2131165716 - n, not an ascending offset. For example, n = 5 gives 2131165711 and
         * n = 1 gives 2131165715.
         */
        public static final int five_star = 2131165711;
        public static final int four_star = 2131165712;
        public static final int free = 2131165692;
        public static final int gallary = 2131166078;
        /**
         * game_accelerate (2131165811), gw_game_accelerate (2131165899), gw_game_accelerate_title
         * (2131166052) and assitant_btn_accelerate (2131165444) are separate entries.
         */
        public static final int game_accelerate = 2131165811;
        public static final int game_capture = 2131165935;
        public static final int game_detail = 2131165683;
        public static final int game_feedback = 2131165696;
        public static final int game_manage = 2131165640;
        public static final int game_no_sounds = 2131165934;
        public static final int game_settings = 2131165810;
        public static final int gift_page_already_get = 2131166095;
        public static final int gift_page_code = 2131166096;
        public static final int gift_page_total_count = 2131166094;
        public static final int girl_love = 2131165673;
        public static final int good_memory = 2131165547;
        public static final int goon = 2131165803;
        public static final int guess_you_like = 2131165690;
        public static final int guide_collect_message = 2131165801;
        public static final int guide_skipe = 2131166070;
        /**
         * The cancel entry (2131166143) sits one above the ok entry (2131166142), though it is
         * declared first.
         */
        public static final int gw_3g_tips_cancel = 2131166143;
        public static final int gw_3g_tips_ok = 2131166142;
        public static final int gw_apk_not_found = 2131166039;
        public static final int gw_apk_re_download = 2131166040;
        public static final int gw_app_category_other = 2131166044;
        public static final int gw_app_des_other = 2131166045;
        public static final int gw_app_in_phone = 2131166009;
        public static final int gw_app_in_sd = 2131166010;
        public static final int gw_app_move_title = 2131166008;
        public static final int gw_array_task_failed_message = 2131165981;
        public static final int gw_bbs_title = 2131165993;
        public static final int gw_can_move_phone_size = 2131166024;
        public static final int gw_can_move_sd_size = 2131166025;
        public static final int gw_card_copied = 2131165859;
        public static final int gw_category_booked = 2131165858;
        public static final int gw_category_custome_more = 2131165963;
        public static final int gw_check_sdcard = 2131166019;
        public static final int gw_chinese = 2131165827;
        public static final int gw_choose_favorite_category_achive_max = 2131165857;
        public static final int gw_choose_your_favorite_category = 2131165856;
        public static final int gw_click_to_check_game_describ = 2131165840;
        public static final int gw_commit_failed = 2131165846;
        public static final int gw_customize_category_title = 2131165873;
        public static final int gw_day_rec = 2131166002;
        public static final int gw_delete_content = 2131166055;
        /**
         * The gw_*_name labels occupy 2131165519 to 2131165525 in the order download, delete, install,
         * open, pause, goon, upgrade. That order differs from the alphabetical order in which they are
         * declared.
         */
        public static final int gw_delete_name = 2131165520;
        public static final int gw_detail_comment_install_notify = 2131165867;
        public static final int gw_detail_comment_install_notify_click = 2131165975;
        public static final int gw_detail_no_describ = 2131165945;
        public static final int gw_dislike = 2131165825;
        public static final int gw_dislike_success = 2131165844;
        public static final int gw_download_by3g = 2131166049;
        public static final int gw_download_count = 2131165839;
        public static final int gw_download_name = 2131165519;
        public static final int gw_download_setting_hint = 2131166048;
        public static final int gw_download_setting_location = 2131166046;
        public static final int gw_download_setting_location_prompt = 2131166050;
        public static final int gw_download_setting_title = 2131166047;
        public static final int gw_empty_app_select = 2131166022;
        public static final int gw_empty_data_retry = 2131166042;
        public static final int gw_empty_network = 2131166041;
        public static final int gw_empty_no_data = 2131166043;
        public static final int gw_external_storage = 2131165909;
        public static final int gw_favorite_ablum_game_count = 2131166033;
        public static final int gw_feature_category_arcadegame = 2131165870;
        public static final int gw_feature_category_crackgame = 2131165869;
        public static final int gw_feature_category_largegame = 2131165868;
        public static final int gw_feature_category_modelgame = 2131165871;
        public static final int gw_feature_category_set = 2131165874;
        public static final int gw_feature_category_title = 2131165872;
        public static final int gw_feedback_download_apk = 2131166082;
        public static final int gw_feedback_error_tips = 2131166083;
        public static final int gw_feedback_submit = 2131166081;
        public static final int gw_function_collection = 2131165860;
        public static final int gw_function_enjoy = 2131165865;
        public static final int gw_function_gethelp = 2131165863;
        public static final int gw_function_gift = 2131165864;
        public static final int gw_function_hate = 2131165866;
        public static final int gw_function_share = 2131165862;
        public static final int gw_function_uncollection = 2131165861;
        public static final int gw_game_accelerate = 2131165899;
        public static final int gw_game_accelerate_text = 2131166053;
        public static final int gw_game_accelerate_title = 2131166052;
        public static final int gw_game_actions = 2131165829;
        public static final int gw_game_card_copy = 2131165852;
        public static final int gw_game_card_date_begin_end = 2131165849;
        public static final int gw_game_card_date_dealine = 2131165851;
        public static final int gw_game_card_not_found = 2131165855;
        public static final int gw_game_card_receiving = 2131165853;
        public static final int gw_game_card_recevie_failed = 2131165854;
        public static final int gw_game_card_remainder = 2131165850;
        public static final int gw_game_category_title = 2131165875;
        public static final int gw_game_describe = 2131165831;
        public static final int gw_game_details = 2131165830;
        public static final int gw_goon_name = 2131165524;
        public static final int gw_guide_comments = 2131165946;
        public static final int gw_guide_request_faile = 2131165848;
        public static final int gw_guide_request_success = 2131165847;
        public static final int gw_guide_store = 2131165936;
        public static final int gw_guide_store_cancel = 2131165937;
        public static final int gw_guide_store_title = 2131165933;
        public static final int gw_has_data_scroller_goon = 2131166001;
        public static final int gw_helper_return = 2131165982;
        public static final int gw_hour = 2131165509;
        public static final int gw_index_fun_bbs = 2131166154;
        public static final int gw_index_fun_crack = 2131166003;
        public static final int gw_index_fun_guess_you_like = 2131166006;
        public static final int gw_index_fun_magic_download = 2131166005;
        public static final int gw_index_fun_net_game = 2131166004;
        public static final int gw_index_title_name = 2131165994;
        public static final int gw_install_and_delete_apk = 2131166000;
        public static final int gw_install_name = 2131165521;
        public static final int gw_installed_upall_button_exist = 2131165989;
        public static final int gw_internal_storage = 2131165907;
        public static final int gw_just_now = 2131165510;
        public static final int gw_language = 2131165826;
        public static final int gw_like = 2131165824;
        public static final int gw_like_forbidden = 2131165845;
        public static final int gw_like_success = 2131165843;
        public static final int gw_magic_download_close = 2131165939;
        public static final int gw_magic_download_content = 2131165992;
        public static final int gw_magic_download_intro_line1 = 2131165940;
        public static final int gw_magic_download_intro_line2 = 2131165941;
        public static final int gw_magic_download_mode = 2131165991;
        public static final int gw_magic_download_open = 2131165938;
        public static final int gw_menou_package_manager = 2131165912;
        public static final int gw_menu_netmonitor = 2131165911;
        public static final int gw_minute = 2131165508;
        public static final int gw_mobile_0traffic = 2131166031;
        public static final int gw_mobile_traffic = 2131166029;
        public static final int gw_move_failed = 2131166011;
        public static final int gw_move_failed_for_root = 2131166038;
        public static final int gw_move_succeeded = 2131166012;
        public static final int gw_move_to_phone = 2131166013;
        public static final int gw_move_to_sd = 2131166014;
        public static final int gw_moving = 2131166015;
        public static final int gw_moving_title = 2131166016;
        public static final int gw_my_favourite_raiders = 2131165916;
        public static final int gw_my_mygame_comment = 2131165915;
        public static final int gw_my_packages = 2131165913;
        public static final int gw_my_raiders = 2131165914;
        public static final int gw_my_requested_raiders = 2131165917;
        public static final int gw_mygame_category_title = 2131166066;
        public static final int gw_mygame_chile_action_bbs = 2131166099;
        public static final int gw_mygame_chile_action_event = 2131166098;
        public static final int gw_mygame_chile_action_guide = 2131166100;
        public static final int gw_mygame_download_title = 2131166101;
        public static final int gw_mygame_installed_alreadyupgrade_notify = 2131166071;
        public static final int gw_mygame_login = 2131165971;
        public static final int gw_mygame_pulldown_refersh = 2131165954;
        public static final int gw_myguess_category_title = 2131165990;
        public static final int gw_myguide_favoriteempty = 2131165973;
        public static final int gw_myguide_requestempty = 2131165972;
        public static final int gw_mypackage_no_localdata = 2131165948;
        public static final int gw_network_image_setting = 2131165898;
        public static final int gw_network_wlan_mode = 2131165893;
        public static final int gw_network_wlan_only_download = 2131165894;
        public static final int gw_no_move_phone_app = 2131166017;
        public static final int gw_no_move_sd_app = 2131166018;
        public static final int gw_no_package_to_delete = 2131166035;
        public static final int gw_nochinese = 2131165828;
        public static final int gw_nospace_dialog_content = 2131166130;
        public static final int gw_nospace_dialog_content1 = 2131166131;
        public static final int gw_nospace_dialog_ok = 2131166132;
        public static final int gw_nospace_dialog_title = 2131166129;
        public static final int gw_not_any_play = 2131166027;
        public static final int gw_not_play = 2131165514;
        public static final int gw_octopus_say = 2131166032;
        public static final int gw_ok = 2131165451;
        public static final int gw_one_key_cancel = 2131165984;
        public static final int gw_one_key_download = 2131165983;
        /**
         * explain1 to explain3 are consecutive, from 2131165986 to 2131165988.
         */
        public static final int gw_one_key_download_explain1 = 2131165986;
        public static final int gw_one_key_download_explain2 = 2131165987;
        public static final int gw_one_key_download_explain3 = 2131165988;
        public static final int gw_one_key_download_title = 2131165985;
        public static final int gw_open_name = 2131165522;
        public static final int gw_packages_comments = 2131165947;
        public static final int gw_packages_expired = 2131165949;
        public static final int gw_pause_name = 2131165523;
        public static final int gw_phone_no_move_1 = 2131166020;
        public static final int gw_phone_no_move_2 = 2131166021;
        public static final int gw_play_prev = 2131165515;
        public static final int gw_power_off = 2131166023;
        public static final int gw_pull_down_retry = 2131165955;
        public static final int gw_pushed_weekly = 2131165841;
        public static final int gw_release_memory_desc = 2131165900;
        public static final int gw_sd_storage = 2131165908;
        /**
         * gw_second, gw_minute and gw_hour are 2131165507, 2131165508 and 2131165509. gw_just_now,
         * gw_today, gw_yesterday, gw_some_day, gw_some_weeks, gw_some_month and gw_some_year lie
         * between 2131165510 and 2131165518. gw_not_play (2131165514) and gw_play_prev (2131165515)
         * sit inside that same run.
         */
        public static final int gw_second = 2131165507;
        public static final int gw_setting_assistant = 2131165440;
        public static final int gw_setting_big_game_tips = 2131166128;
        public static final int gw_setting_big_game_title = 2131166127;
        public static final int gw_setting_cache = 2131165884;
        public static final int gw_setting_cache_detail = 2131165885;
        public static final int gw_setting_delete_apk_desc = 2131166124;
        public static final int gw_setting_download = 2131165876;
        public static final int gw_setting_download_detail2 = 2131165877;
        public static final int gw_setting_download_exit_continue = 2131165892;
        public static final int gw_setting_download_exit_stop = 2131165891;
        /**
         * tasknum1 to tasknum3 are consecutive, from 2131165888 to 2131165890.
         */
        public static final int gw_setting_download_tasknum1 = 2131165888;
        public static final int gw_setting_download_tasknum2 = 2131165889;
        public static final int gw_setting_download_tasknum3 = 2131165890;
        public static final int gw_setting_image_cache = 2131165901;
        public static final int gw_setting_install = 2131165878;
        public static final int gw_setting_install_detail = 2131165879;
        public static final int gw_setting_magic_download_tips = 2131166121;
        public static final int gw_setting_notice = 2131165882;
        public static final int gw_setting_notice_detail = 2131165883;
        public static final int gw_setting_notice_gift_package = 2131165977;
        public static final int gw_setting_notice_update = 2131165904;
        /**
         * pciture_mode1 to pciture_mode3 are consecutive, from 2131165895 to 2131165897.
         */
        public static final int gw_setting_pciture_mode1 = 2131165895;
        public static final int gw_setting_pciture_mode2 = 2131165896;
        public static final int gw_setting_pciture_mode3 = 2131165897;
        public static final int gw_setting_picture = 2131165880;
        public static final int gw_setting_picture_detail = 2131165881;
        public static final int gw_setting_picture_prompt = 2131166034;
        public static final int gw_setting_silent_install = 2131166122;
        public static final int gw_setting_silent_install_desc = 2131166123;
        public static final int gw_setting_sounds = 2131165886;
        public static final int gw_setting_sounds_detail = 2131165887;
        public static final int gw_setting_sounds_notice = 2131165903;
        public static final int gw_setting_sounds_silent = 2131165902;
        public static final int gw_setting_tisp = 2131166125;
        public static final int gw_setting_tisp1 = 2131166126;
        public static final int gw_size = 2131165837;
        public static final int gw_some_day = 2131165513;
        public static final int gw_some_month = 2131165517;
        public static final int gw_some_weeks = 2131165516;
        public static final int gw_some_year = 2131165518;
        public static final int gw_storage_available = 2131166075;
        public static final int gw_storage_not_used = 2131166051;
        public static final int gw_storage_used = 2131165910;
        public static final int gw_suggest_not_move = 2131166037;
        public static final int gw_sus_auto_download_dialog_content = 2131165979;
        public static final int gw_sus_dialog_not_show_again = 2131165980;
        public static final int gw_sus_update_apk_is_not_exist = 2131166064;
        public static final int gw_tab_comment = 2131165833;
        public static final int gw_tab_detail = 2131165832;
        public static final int gw_tab_guide = 2131166109;
        public static final int gw_tab_others = 2131165836;
        public static final int gw_tab_related = 2131165834;
        public static final int gw_tab_video = 2131165835;
        public static final int gw_title_select_application = 2131166054;
        public static final int gw_today = 2131165511;
        public static final int gw_traffic_title = 2131166026;
        public static final int gw_try = 2131166056;
        public static final int gw_upgrade_name = 2131165525;
        public static final int gw_user_feedback_contact = 2131165956;
        public static final int gw_user_feedback_content = 2131165957;
        public static final int gw_users_play_times = 2131165842;
        public static final int gw_ver = 2131165838;
        public static final int gw_week_rc = 2131165951;
        public static final int gw_wifi_0traffic = 2131166030;
        public static final int gw_wifi_traffic = 2131166028;
        public static final int gw_with_advertisment = 2131165819;
        public static final int gw_with_net = 2131165823;
        public static final int gw_with_virus = 2131165821;
        public static final int gw_without_advertisment = 2131165818;
        public static final int gw_without_net = 2131165822;
        public static final int gw_without_virus = 2131165820;
        public static final int gw_yesterday = 2131165512;
        public static final int hint_feedback = 2131165783;
        public static final int hint_nick_name = 2131165733;
        public static final int hint_post_comment = 2131165724;
        public static final int hint_score = 2131165722;
        public static final int home_click_but_no_net = 2131166153;
        public static final int home_daily_rec_text_str = 2131165817;
        public static final int home_expand_list_child_tv = 2131166092;
        public static final int home_foot_category = 2131165996;
        public static final int home_foot_home = 2131165995;
        public static final int home_foot_my = 2131165999;
        public static final int home_foot_new_game = 2131165998;
        public static final int home_foot_rank = 2131165997;
        public static final int home_large_app_sdk_too_low = 2131166133;
        public static final int home_tab_activity_app = 2131166136;
        public static final int home_tab_album_app = 2131166139;
        public static final int home_tab_category_app = 2131166138;
        public static final int home_tab_hot_app = 2131166135;
        public static final int home_tab_large_app = 2131166134;
        public static final int home_tab_news_app = 2131166137;
        public static final int home_tab_user_top_app = 2131166141;
        public static final int home_title_search_default = 2131166150;
        public static final int home_title_search_prefix = 2131166151;
        public static final int home_widget_more = 2131166140;
        public static final int home_zone_feature_rec = 2131166074;
        public static final int home_zone_new_first = 2131166007;
        public static final int hot = 2131165636;
        public static final int hot_keywords = 2131165670;
        public static final int hottest = 2131165632;
        public static final int illegal_data = 2131165682;
        public static final int image_cache = 2131165760;
        public static final int image_cache_cleared = 2131165766;
        public static final int image_cache_desc = 2131165762;
        public static final int image_cache_size_title = 2131165761;
        /**
         * text1 through text7 hold the consecutive values 2131166084 to 2131166090, so text1 + 6
         * equals text7. This is true of these seven names only. The login_error group shows that a
         * numbered family can have gaps.
         */
        public static final int index_scroller_end_text1 = 2131166084;
        public static final int index_scroller_end_text2 = 2131166085;
        public static final int index_scroller_end_text3 = 2131166086;
        public static final int index_scroller_end_text4 = 2131166087;
        public static final int index_scroller_end_text5 = 2131166088;
        public static final int index_scroller_end_text6 = 2131166089;
        public static final int index_scroller_end_text7 = 2131166090;
        public static final int input_feedback_content = 2131165974;
        public static final int install = 2131165703;
        public static final int install_failed = 2131165642;
        public static final int install_game_failed = 2131165643;
        public static final int installation_setting = 2131165754;
        public static final int installation_setting_delete_apk = 2131165757;
        public static final int installation_setting_delete_apk_desc = 2131165758;
        public static final int installation_setting_silent_install = 2131165755;
        public static final int installation_setting_silent_install_desc = 2131165756;
        public static final int installation_setting_silent_install_desc_needroot = 2131165950;
        public static final int installed = 2131165641;
        public static final int installing = 2131165527;
        /**
         * internal_storage (2131165611) and gw_internal_storage (2131165907) are separate values, as
         * are sdcard (2131165610) and gw_sd_storage (2131165908).
         */
        public static final int internal_storage = 2131165611;
        public static final int join_plan = 2131165968;
        public static final int last_page = 2131165609;
        public static final int latest = 2131165631;
        /**
         * left_number_1000 (2131165784) is declared before left_number_140 (2131165785) because names
         * compare as text.
         */
        public static final int left_number_1000 = 2131165784;
        public static final int left_number_140 = 2131165785;
        public static final int leftnum_character = 2131165932;
        public static final int lenovouser_quick_welcome = 2131165439;
        public static final int license = 2131165793;
        public static final int license_detail = 2131165794;
        public static final int loading = 2131165592;
        public static final int location = 2131165649;
        public static final int login_nick_name = 2131165734;
        public static final int manage = 2131165666;
        public static final int manage_my_game = 2131166065;
        public static final int menu_about = 2131165623;
        public static final int menu_clear_log = 2131165626;
        public static final int menu_comment = 2131165627;
        public static final int menu_exit = 2131165624;
        public static final int menu_feedback = 2131165622;
        public static final int menu_game_manage = 2131165617;
        public static final int menu_left_menu = 2131165616;
        public static final int menu_login = 2131165614;
        public static final int menu_more = 2131165905;
        public static final int menu_my_account = 2131165615;
        public static final int menu_search = 2131165618;
        public static final int menu_send = 2131165625;
        public static final int menu_setting_assistant = 2131166144;
        public static final int menu_setting_sub_assistant = 2131166145;
        public static final int menu_setting_tools = 2131166146;
        public static final int menu_settings = 2131165619;
        public static final int menu_share = 2131165620;
        public static final int menu_storage = 2131165906;
        public static final int menu_version_check = 2131165621;
        public static final int modify_download_path_tips = 2131165548;
        public static final int more = 2131165691;
        public static final int more_customize_title = 2131165964;
        public static final int my_feedback_content_error_char = 2131166172;
        public static final int my_feedback_msg = 2131166160;
        public static final int my_feedback_no_data = 2131166169;
        public static final int my_feedback_replied = 2131166170;
        public static final int my_feedback_reply_details = 2131166167;
        public static final int my_feedback_tel = 2131166168;
        public static final int my_feedback_waiting_for_reply = 2131166166;
        public static final int mygame_title_vcoin_text = 2131166176;
        public static final int mygame_update_text = 2131166097;
        public static final int need_nick_name = 2131165735;
        public static final int need_score = 2131165723;
        public static final int need_trace_file = 2131165779;
        public static final int network_agree = 2131165976;
        public static final int network_setting = 2131165742;
        public static final int network_setting_no_image = 2131165743;
        public static final int network_setting_no_image_desc = 2131165744;
        /**
         * network_settings (2131165809) and network_setting (2131165742) differ only by the final s,
         * but they hold different values.
         */
        public static final int network_settings = 2131165809;
        public static final int network_unavailable = 2131165807;
        public static final int network_unavailable_title = 2131165808;
        public static final int network_wlan_only_desc = 2131165746;
        public static final int network_wlan_only_message = 2131165747;
        public static final int network_wlan_only_title = 2131165745;
        public static final int nick_name = 2131165732;
        public static final int nick_name_failed = 2131165739;
        public static final int nick_name_failed_exist = 2131165740;
        public static final int nick_name_failed_sensitive = 2131165741;
        public static final int nick_name_limit = 2131165737;
        public static final int nick_name_success = 2131165738;
        public static final int nick_name_title = 2131165731;
        public static final int no_ad = 2131165639;
        public static final int no_apk = 2131165665;
        public static final int no_author_apps = 2131165695;
        public static final int no_comment = 2131165721;
        public static final int no_data = 2131165596;
        public static final int no_data_comment = 2131165962;
        public static final int no_data_guide = 2131165960;
        public static final int no_data_relative = 2131165961;
        public static final int no_data_video = 2131165959;
        public static final int no_download = 2131165663;
        public static final int no_download_url = 2131165660;
        public static final int no_downloaded = 2131165664;
        public static final int no_favorite = 2131165654;
        public static final int no_game_found = 2131165678;
        public static final int no_installed = 2131165644;
        public static final int no_trace_file = 2131165772;
        public static final int no_upgradable = 2131165651;
        public static final int not_found = 2131165681;
        public static final int not_rooted = 2131165759;
        public static final int not_show_again = 2131165608;
        public static final int notification_download_complete = 2131165492;
        public static final int notification_download_failed = 2131165493;
        public static final int notification_filename_extras = 2131165491;
        public static final int notification_filename_separator = 2131165490;
        public static final int notification_first_context = 2131165506;
        public static final int notification_first_title = 2131165505;
        public static final int notification_need_wifi_for_size = 2131165494;
        public static final int notification_update = 2131165502;
        public static final int notification_update_toolbar_title = 2131165504;
        public static final int notification_updatetitle = 2131165503;
        /**
         * offical (2131165634) and official (2131165919) are two separate constants with different
         * values. Putting one name in place of the other changes which resource is read.
         */
        public static final int offical = 2131165634;
        public static final int official = 2131165919;
        public static final int one_star = 2131165715;
        public static final int other = 2131165815;
        public static final int pause = 2131165701;
        public static final int percentage = 2131165529;
        /**
         * Each permdesc_ value is its permlab_ partner plus one. For example,
         * permlab_accessAllDownloads is 2131165487 and permdesc_accessAllDownloads is 2131165488. The
         * seven pairs fill 2131165475 to 2131165488, starting with permlab_downloadManager. The two
         * groups are declared apart only because names sort as text.
         */
        public static final int permdesc_accessAllDownloads = 2131165488;
        public static final int permdesc_downloadCacheNonPurgeable = 2131165484;
        public static final int permdesc_downloadCompletedIntent = 2131165480;
        public static final int permdesc_downloadManager = 2131165476;
        public static final int permdesc_downloadManagerAdvanced = 2131165478;
        public static final int permdesc_downloadWithoutNotification = 2131165486;
        public static final int permdesc_seeAllExternal = 2131165482;
        public static final int permlab_accessAllDownloads = 2131165487;
        public static final int permlab_downloadCacheNonPurgeable = 2131165483;
        public static final int permlab_downloadCompletedIntent = 2131165479;
        public static final int permlab_downloadManager = 2131165475;
        public static final int permlab_downloadManagerAdvanced = 2131165477;
        public static final int permlab_downloadWithoutNotification = 2131165485;
        public static final int permlab_seeAllExternal = 2131165481;
        public static final int play = 2131165705;
        public static final int post_comment = 2131165719;
        public static final int preview = 2131165699;
        public static final int privacy_commitment = 2131165790;
        public static final int privacy_title = 2131165789;
        public static final int publish_date = 2131165686;
        public static final int pull_to_refresh_from_start_refreshing_label = 2131165588;
        public static final int pull_to_refresh_from_start_release_label = 2131165587;
        public static final int pull_to_refresh_pull_from_start_label = 2131165586;
        /**
         * The three plain labels (pull, release, refreshing) run from 2131165583 to 2131165585. The
         * three from_start labels run from 2131165586 to 2131165588 in the same pull, release,
         * refreshing order, so each from_start value is its plain partner plus 3.
         */
        public static final int pull_to_refresh_pull_label = 2131165583;
        public static final int pull_to_refresh_refreshing_label = 2131165585;
        public static final int pull_to_refresh_release_label = 2131165584;
        public static final int push_reminder_recent = 2131166148;
        public static final int push_reminder_similer = 2131166149;
        public static final int push_text11 = 2131165969;
        public static final int rank_longest = 2131166061;
        public static final int rank_most = 2131166060;
        public static final int rank_newest = 2131166062;
        public static final int rank_short_desc = 2131165944;
        public static final int recommend_recommend_list_button = 2131166091;
        public static final int recommendation = 2131165693;
        public static final int refresh = 2131165594;
        /**
         * release_memory (2131165546), release_memory_desc (2131165812) and gw_release_memory_desc
         * (2131165900) are separate entries.
         */
        public static final int release_memory = 2131165546;
        public static final int release_memory_desc = 2131165812;
        public static final int reply_comment = 2131165720;
        public static final int result_number = 2131165677;
        public static final int retry = 2131165593;
        public static final int save = 2131165597;
        public static final int saving = 2131165598;
        public static final int sdcard = 2131165610;
        public static final int sdcard_space_warning = 2131165612;
        public static final int sdcard_space_warning_detail = 2131165613;
        public static final int search = 2131165667;
        public static final int search_correction_suggest = 2131166171;
        public static final int search_hint = 2131165669;
        public static final int search_history = 2131165671;
        public static final int search_no_network_tips = 2131166059;
        public static final int search_no_result_tips = 2131166058;
        public static final int search_result_empty_prompt_string = 2131166152;
        public static final int searching = 2131165668;
        public static final int secure_authentication = 2131165685;
        public static final int select_picture = 2131166076;
        public static final int self_upgrade_prompt = 2131166067;
        public static final int self_upgrade_prompt_has_local_file = 2131166073;
        public static final int self_upgrade_prompt_no_has_local_file = 2131166072;
        public static final int send = 2131165775;
        public static final int settings = 2131165729;
        public static final int share = 2131165540;
        public static final int share_app_content = 2131165543;
        public static final int share_app_title = 2131165542;
        public static final int share_game_content = 2131165545;
        public static final int share_game_title = 2131165544;
        public static final int share_web_url_click = 2131165550;
        public static final int share_web_url_file_name = 2131165549;
        public static final int share_with_frends = 2131165541;
        public static final int show_detail = 2131165922;
        public static final int sid = 2131166159;
        public static final int smart_upgrade = 2131165526;
        public static final int soaring = 2131165633;
        public static final int sort = 2131165918;
        public static final int storage_settings = 2131165806;
        public static final int storage_unavailable = 2131165804;
        public static final int storage_unavailable_title = 2131165805;
        public static final int submit_comment = 2131165725;
        /**
         * sus_must_upgrade_ and sus_upgrade_ are separate pairs. ok and cancle are 2131165927 and
         * 2131165928 in the first pair, and 2131165925 and 2131165926 in the second.
         */
        public static final int sus_must_upgrade_cancle = 2131165928;
        public static final int sus_must_upgrade_ok = 2131165927;
        public static final int sus_progress_message = 2131165929;
        public static final int sus_upgrade_cancle = 2131165926;
        public static final int sus_upgrade_ok = 2131165925;
        public static final int sus_upgrade_title = 2131165923;
        public static final int sus_upgrade_title_version_name = 2131165924;
        public static final int thank_feedback = 2131165698;
        public static final int three_star = 2131165713;
        public static final int trace_file = 2131165771;
        public static final int trace_file_deleted = 2131165777;
        public static final int trace_file_detail = 2131165778;
        public static final int traffic_warning = 2131165607;
        public static final int try_pull_up = 2131165605;
        public static final int two_star = 2131165714;
        public static final int uepromotion_protocol = 2131166057;
        public static final int unfavorite = 2131165653;
        public static final int uninstall = 2131165645;
        public static final int unknown = 2131165780;
        /**
         * update (2131165591), SUS_UPDATE (2131165566), com_lenovo_lsf_update (2131165376) and
         * notification_update (2131165502) each refer to a different resource.
         */
        public static final int update = 2131165591;
        public static final int updating = 2131165590;
        public static final int upgradable = 2131165650;
        public static final int upgradable_number = 2131165658;
        public static final int upgrade = 2131165706;
        public static final int upgrade_date = 2131165648;
        public static final int upgrade_size = 2131165647;
        public static final int upgrade_title = 2131165657;
        public static final int upgrade_version = 2131165646;
        public static final int user_comment = 2131165716;
        public static final int version_title = 2131165787;
        public static final int version_unavailable = 2131165788;
        public static final int view = 2131165774;
        public static final int view_exception_log = 2131165770;
        public static final int waiting = 2131165702;
        public static final int warning = 2131165606;
        public static final int wifi_recommended_body = 2131165498;
        public static final int wifi_recommended_title = 2131165497;
        public static final int wifi_required_body = 2131165496;
        public static final int wifi_required_title = 2131165495;
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int My_ok = 0x7f0703e2;
        public static final int alert_cancel = 0x7f0703e3;
        public static final int alert_confirm = 0x7f0703e4;
        public static final int alert_network_settings = 0x7f0703e5;
        public static final int alert_no_network_info = 0x7f0703e6;
        public static final int alert_no_remove_storage_info = 0x7f0703e7;
        public static final int already_get = 0x7f0703e8;
        public static final int app_number_top = 0x7f0703e9;
        public static final int avail = 0x7f0703ea;
        public static final int btn_cancel = 0x7f0703eb;
        public static final int button_download_wait = 0x7f0703ec;
        public static final int cache = 0x7f0703ed;
        public static final int check_network = 0x7f0703ee;
        public static final int classification_app = 0x7f0703ef;
        public static final int colon_txt = 0x7f0703f0;
        public static final int common_already_downlod_title = 0x7f0703f1;
        public static final int common_download_again = 0x7f0703f2;
        public static final int copied_code = 0x7f0703f3;
        public static final int copy_code_toast = 0x7f0703f4;
        public static final int def_simple_desc = 0x7f0703f5;
        public static final int default_category = 0x7f0703f6;
        public static final int default_short_desc = 0x7f0703f7;
        public static final int del_tip = 0x7f0703f8;
        public static final int delete_now_btn = 0x7f0703f9;
        public static final int description_for_big_game = 0x7f0703fa;
        public static final int detail_booked = 0x7f0703fb;
        public static final int detail_booked_done = 0x7f0703fc;
        public static final int detail_booked_failed_msg = 0x7f0703fd;
        public static final int detail_booked_failed_title = 0x7f0703fe;
        public static final int detail_booked_success = 0x7f0703ff;
        public static final int detail_comment_add_checknet = 0x7f070400;
        public static final int detail_comment_add_empty_prompt = 0x7f070401;
        public static final int detail_comment_add_prompt = 0x7f070402;
        public static final int detail_recommend_title = 0x7f070403;
        public static final int detail_service_mail = 0x7f070404;
        public static final int detail_service_qq = 0x7f070405;
        public static final int detail_service_tel = 0x7f070406;
        public static final int detail_service_wechat = 0x7f070407;
        public static final int detail_similar = 0x7f070408;
        public static final int detail_sub_description = 0x7f070409;
        public static final int dialog_delete_content = 0x7f07040a;
        public static final int dialog_delete_title = 0x7f07040b;
        public static final int dialog_tip = 0x7f07040c;
        public static final int download_alert_title = 0x7f07040d;
        public static final int download_category_other = 0x7f07040e;
        public static final int download_external = 0x7f07040f;
        public static final int download_external1 = 0x7f070410;
        public static final int download_file_deleted = 0x7f070411;
        public static final int download_file_deleted_retry = 0x7f070412;
        public static final int download_game_fail = 0x7f070413;
        public static final int download_game_success = 0x7f070414;
        public static final int download_internal = 0x7f070415;
        public static final int downloadable = 0x7f070416;
        public static final int empty_no_message = 0x7f070417;
        public static final int empty_null = 0x7f070418;
        public static final int empty_state_default_1 = 0x7f070419;
        public static final int empty_state_goto_store = 0x7f07041a;
        public static final int exit_game_tip = 0x7f07041b;
        public static final int extel_sdcard = 0x7f07041c;
        public static final int extra_storage_mode = 0x7f07041d;
        public static final int feeadback_send_err = 0x7f07041e;
        public static final int feedback_send_done = 0x7f07041f;
        public static final int file_not_exist = 0x7f070420;
        public static final int game_description = 0x7f070421;
        public static final int game_detail_download_empty_text = 0x7f070422;
        public static final int game_gifts = 0x7f070423;
        public static final int game_gifts_count = 0x7f070424;
        public static final int game_info_download = 0x7f070425;
        public static final int game_info_download_continue = 0x7f070426;
        public static final int game_info_install = 0x7f070427;
        public static final int game_info_installing = 0x7f070428;
        public static final int game_info_open = 0x7f070429;
        public static final int game_info_upgrade = 0x7f07042a;
        public static final int game_info_waitting = 0x7f07042b;
        public static final int game_is_install = 0x7f07042c;
        public static final int game_start_download = 0x7f07042d;
        public static final int game_table_installed = 0x7f07042e;
        public static final int game_unknown = 0x7f07042f;
        public static final int get_game_card = 0x7f070430;
        public static final int gift_code = 0x7f070431;
        public static final int gift_deadline = 0x7f070432;
        public static final int gift_end_date = 0x7f070433;
        public static final int gift_get_fail = 0x7f070434;
        public static final int gift_list_title = 0x7f070435;
        public static final int gift_mypackage = 0x7f070436;
        public static final int gift_receieved = 0x7f070437;
        public static final int gift_receive_button_received = 0x7f070438;
        public static final int gift_receiving = 0x7f070439;
        public static final int gift_remainder = 0x7f07043a;
        public static final int guide_empty_text = 0x7f07043b;
        public static final int hint_can_be_upgrade = 0x7f07043c;
        public static final int hint_mine = 0x7f07043d;
        public static final int hint_patch_size = 0x7f07043e;
        public static final int hint_upgrade = 0x7f07043f;
        public static final int hot_key_search_result_title = 0x7f070440;
        public static final int install_file_not_found_msg = 0x7f070441;
        public static final int install_permission_confirm_enable_confirm = 0x7f070442;
        public static final int installation_custom_activity_title = 0x7f070443;
        public static final int internal_memory = 0x7f070444;
        public static final int internal_storage_mode = 0x7f070445;
        public static final int iris_list_bottom = 0x7f070446;
        public static final int load_to_end = 0x7f070447;
        public static final int loading_data_empty = 0x7f070448;
        public static final int login = 0x7f070449;
        public static final int login_fail_hint = 0x7f07044a;
        public static final int login_success_hint = 0x7f07044b;
        public static final int lps_loading_all = 0x7f07044c;
        public static final int max_download_game_setting_success = 0x7f07044d;
        public static final int max_download_option_1 = 0x7f07044e;
        public static final int max_download_option_2 = 0x7f07044f;
        public static final int max_download_option_3 = 0x7f070450;
        public static final int menu_apk_share = 0x7f070451;
        public static final int menu_delete = 0x7f070452;
        public static final int menu_game = 0x7f070453;
        public static final int menu_gift = 0x7f070454;
        public static final int menu_home = 0x7f070455;
        public static final int menu_max_download_one = 0x7f070456;
        public static final int menu_max_download_three = 0x7f070457;
        public static final int menu_max_download_two = 0x7f070458;
        public static final int menu_personal = 0x7f070459;
        public static final int menu_statistics = 0x7f07045a;
        public static final int menu_uninstall = 0x7f07045b;
        public static final int message_has_reply = 0x7f07045c;
        public static final int message_no_reply = 0x7f07045d;
        public static final int min_sdk_desc = 0x7f07045e;
        public static final int multi_content_skip = 0x7f07045f;
        public static final int my_game_main_item_3 = 0x7f070460;
        public static final int mygame_login = 0x7f070461;
        public static final int myhint2 = 0x7f070462;
        public static final int net_error = 0x7f070463;
        public static final int net_unavalible_desc = 0x7f070464;
        public static final int network_error = 0x7f070465;
        public static final int network_mobile = 0x7f070466;
        public static final int network_wlan = 0x7f070467;
        public static final int news = 0x7f070468;
        public static final int no_more_data = 0x7f070469;
        public static final int no_my_package = 0x7f07046a;
        public static final int no_wifi = 0x7f07046b;
        public static final int notice_title = 0x7f07046c;
        public static final int notification_title = 0x7f07046d;
        public static final int ok = 0x7f07046e;
        public static final int only_wifi_choose = 0x7f07046f;
        public static final int op_agreement = 0x7f070470;
        public static final int plz_check_network = 0x7f070471;
        public static final int plz_click_search = 0x7f070472;
        public static final int plz_network_reconnect = 0x7f070473;
        public static final int prompt = 0x7f070474;
        public static final int rank_loaded_tips = 0x7f070475;
        public static final int redownload = 0x7f070476;
        public static final int refresh_end_topic = 0x7f070477;
        public static final int reinstall_file = 0x7f070478;
        public static final int remain_space = 0x7f070479;
        public static final int remove_extel_sdcard = 0x7f07047a;
        public static final int reserve_publish_date = 0x7f07047b;
        public static final int reserve_times = 0x7f07047c;
        public static final int retry_btn = 0x7f07047d;
        public static final int retry_toast = 0x7f07047e;
        public static final int return_homepage_title = 0x7f07047f;
        public static final int saved_number = 0x7f070480;
        public static final int saved_number_bottom = 0x7f070481;
        public static final int sdcard_status_ready = 0x7f070482;
        public static final int sdcard_status_shared = 0x7f070483;
        public static final int search_canceled_for_not_yet_registered = 0x7f070484;
        public static final int search_title = 0x7f070485;
        public static final int searched_all_results = 0x7f070486;
        public static final int section_installed = 0x7f070487;
        public static final int select_optional_big_download_location = 0x7f070488;
        public static final int select_sdcard_dialog_text1 = 0x7f070489;
        public static final int select_sdcard_external_label = 0x7f07048a;
        public static final int select_sdcard_free_size = 0x7f07048b;
        public static final int select_sdcard_internal_label = 0x7f07048c;
        public static final int select_sdcard_remove_label = 0x7f07048d;
        public static final int setting_location_spare_size = 0x7f07048e;
        public static final int setting_success = 0x7f07048f;
        public static final int settings_game_update_notify = 0x7f070490;
        public static final int start_getting = 0x7f070491;
        public static final int storage_not_enough = 0x7f070492;
        public static final int str_cancel = 0x7f070493;
        public static final int str_downloaded_record = 0x7f070494;
        public static final int strategy_list_title = 0x7f070495;
        public static final int string_all_rights = 0x7f070496;
        public static final int string_clienttype = 0x7f070497;
        public static final int string_cnorem = 0x7f070498;
        public static final int sure = 0x7f070499;
        public static final int sus_toast_download_exception = 0x7f07049a;
        public static final int sus_toast_upgrade_failed_network_unavailable = 0x7f07049b;
        public static final int sus_toast_upgrade_failed_no_wlan_connected = 0x7f07049c;
        public static final int sus_toast_upgrade_instuffcient_storage_space = 0x7f07049d;
        public static final int task_pending_text = 0x7f07049e;
        public static final int tips = 0x7f07049f;
        public static final int tips_start_download = 0x7f0704a0;
        public static final int tips_toast7 = 0x7f0704a1;
        public static final int tips_wifi_disabled = 0x7f0704a2;
        public static final int title_download = 0x7f0704a3;
        public static final int title_my_installed = 0x7f0704a4;
        public static final int title_upgrade = 0x7f0704a5;
        public static final int to_long_log_to_edit = 0x7f0704a6;
        public static final int toast_empty_log = 0x7f0704a7;
        public static final int toast_invalid_log = 0x7f0704a8;
        public static final int toast_invalid_logemail = 0x7f0704a9;
        public static final int toast_network_error = 0x7f0704aa;
        public static final int txt_device_number = 0x7f0704ab;
        public static final int txt_function_description = 0x7f0704ac;
        public static final int txt_function_description_content = 0x7f0704ad;
        public static final int upgrade_available = 0x7f0704ae;
        public static final int upgrade_cancel = 0x7f0704af;
        public static final int upgrade_confirm = 0x7f0704b0;
        public static final int upgrade_dialog_title = 0x7f0704b1;
        public static final int upgrade_message_network = 0x7f0704b2;
        public static final int upgrade_message_wifi = 0x7f0704b3;
        public static final int user_no_more_data = 0x7f0704b4;
        public static final int version = 0x7f0704b5;
        public static final int version_update = 0x7f0704b6;
        public static final int version_update_content = 0x7f0704b7;
        public static final int vibrate_permission_confirm_tip = 0x7f0704b8;
        public static final int vibrate_permission_notice = 0x7f0704b9;
        public static final int vibrate_permission_setting = 0x7f0704ba;
        public static final int video_list_title = 0x7f0704bb;
        public static final int videos = 0x7f0704bc;
        public static final int welcome_text_no_network = 0x7f0704bd;
    }

    /**
     * Style ids, all with package 0x7f and type byte 0x08. The constants are not listed in id order.
     * The entries run from 0x00 (com_lenovo_lsf_account_setting_text) to 0x63
     * (Widget_IconPageIndicator), and all 100 values appear exactly once. Find a style by its value,
     * not by its place in this list, and check any new value against the whole range, because the
     * highest entry in use is 0x63.
     */
    public final static class style {
    	/**
    	 * AppTheme (0x19) and AppBaseTheme (0x18) are adjacent entries, but the order of the two lines
    	 * here is reversed. Nothing in this class records whether one style inherits from another.
    	 */
    	public static final int        AppTheme                    = 0x7f080019;
        public static final int        AppBaseTheme 			   = 0x7f080018;
        public static final int        TitleTextStyle 			   = 0x7f08002f;
        public static final int        MaxTextDeepStyle 		   = 0x7f080030;
        public static final int        MaxTextBlackStyle 		   = 0x7f080031;
        public static final int        MaxTextLightStyle 		   = 0x7f080032;
        public static final int        MidTextLightStyle 		   = 0x7f080033;
        public static final int        MidTextDeepStyle 		   = 0x7f080034;
        public static final int        MidTextWhiteStyle 		   = 0x7f080035;
        public static final int        MinTextDeepStyle 		   = 0x7f080036;
        public static final int        MinTextLightStyle 		   = 0x7f080037;
        public static final int        MinWhiteTextStyle 		   = 0x7f080039;
        public static final int        MinGrayTextStyle 		   = 0x7f08003a;
        public static final int        MaxGrayTextStyle 		   = 0x7f08003b;
        /**
         * MaxWhiteTextStyle is 0x38, which falls between MinTextLightStyle (0x37) and
         * MinWhiteTextStyle (0x39) even though it is listed after 0x3b. Reordering these lines changes
         * nothing. Changing a value does, because callers compiled against the old one keep it.
         */
        public static final int        MaxWhiteTextStyle 		   = 0x7f080038;
        public static final int        TipTextStyle 		       = 0x7f08003e;
        public static final int        DialogTitleTextStyle 	   = 0x7f08003c;
        public static final int        DialogTextStyle 		       = 0x7f08003d;
        public static final int        MinTextSuggestStyle 	  	= 0x7f08003f;
        public static final int        MaxTextButtonStyle 	  	= 0x7f080040;
        public static final int        MoveTextButtonStyle 	   = 0x7f080041;
        public static final int        SearchMinTextStyle 	   = 0x7f080042;
        public static final int        SearchMinTextDeepStyle   = 0x7f080043;
        public static final int        SearchTitleTextStyle 	   = 0x7f080044;
        public static final int        SUSTitleTextStyle 	     = 0x7f080045;
        public static final int        SUSContentTextStyle 	   = 0x7f080046;
        public static final int        CommonDialogContent 	   = 0x7f080048;
        public static final int        CommonDialogBtton 	     = 0x7f080049;
        public static final int        CommonListTag            = 0x7f08004a;
        /**
         * AppTheme1 (0x61) and AppTheme (0x19) are separate styles with unrelated entries. A screen
         * set to one id gets only that style's attributes.
         */
        public static final int        AppTheme1                = 0x7f080061;
        public static final int        COMMON_DIALOG_TITLE      = 0x7f080047;
        public static final int        CommonRatingBar          = 0x7f08005e;
        public static final int        CustomTabPageIndicator   = 0x7f080025;
        public static final int        CustomTabPageIndicator_Text = 0x7f080026;
        public static final int        DetailBasicInfoTag       = 0x7f08004d;
        public static final int        DialogActionButton       = 0x7f080024;
        public static final int        DialogActivity           = 0x7f080054;
        public static final int        DialogContent            = 0x7f080023;
        public static final int        DialogTextColor          = 0x7f080055;
        public static final int        DialogTitle              = 0x7f080022;
        public static final int        FeedbackmessageDialogAnimation = 0x7f08005f;
        public static final int        GameWorldRatingBar       = 0x7f080059;
        public static final int        GameWorldRatingBarIndicator = 0x7f08005a;
        public static final int        IndexAppTheme            = 0x7f080053;
        public static final int        MenuHeadTitleStyle       = 0x7f08004b;
        public static final int        MenuListBigTitleStyle    = 0x7f08004f;
        public static final int        MenuListExNormalTitleStyle = 0x7f080052;
        public static final int        MenuListNormalTitleStyle = 0x7f080050;
        public static final int        MenuListSmallTitleStyle  = 0x7f080051;
        public static final int        MenuListTitleStyle       = 0x7f08004c;
        public static final int        NoTitleBar_Fullscreen    = 0x7f08005b;
        public static final int        NotificationContent      = 0x7f080057;
        public static final int        NotificationTitle        = 0x7f080056;
        public static final int        SUSDialogAlert           = 0x7f08005c;
        public static final int        TextAppearance           = 0x7f08001a;
        public static final int        TextAppearance_StatusBar = 0x7f08001b;
        public static final int        TextAppearance_StatusBar_EventContent = 0x7f08001c;
        public static final int        TextAppearance_StatusBar_EventContent_Emphasis = 0x7f080021;
        public static final int        TextAppearance_StatusBar_EventContent_Info = 0x7f08001f;
        public static final int        TextAppearance_StatusBar_EventContent_Line2 = 0x7f08001e;
        public static final int        TextAppearance_StatusBar_EventContent_Time = 0x7f080020;
        public static final int        TextAppearance_StatusBar_EventContent_Title = 0x7f08001d;
        public static final int        Theme_CustomDialog       = 0x7f080060;
        public static final int        Theme_PageIndicatorDefaults = 0x7f080028;
        public static final int        Theme_Translucent        = 0x7f08005d;
        public static final int        Widget                   = 0x7f080029;
        public static final int        Widget_IconPageIndicator = 0x7f080063;
        public static final int        Widget_TabPageIndicator  = 0x7f080027;
        /**
         * This is the lowest style entry, 0x7f080000. The com_lenovo_lsf_ group fills entries 0x00 to
         * 0x17 with no gaps, while the remaining styles use 0x18 to 0x63.
         */
        public static final int        com_lenovo_lsf_account_setting_text = 0x7f080000;
        public static final int        com_lenovo_lsf_account_setting_text_small = 0x7f080001;
        public static final int        com_lenovo_lsf_bottom    = 0x7f080016;
        public static final int        com_lenovo_lsf_button_small_style = 0x7f080015;
        public static final int        com_lenovo_lsf_button_style = 0x7f08000b;
        public static final int        com_lenovo_lsf_detail_text = 0x7f080010;
        public static final int        com_lenovo_lsf_dialogactivitytheme = 0x7f080002;
        public static final int        com_lenovo_lsf_head_text = 0x7f08000f;
        public static final int        com_lenovo_lsf_input_area = 0x7f08000c;
        public static final int        com_lenovo_lsf_input_edit = 0x7f08000d;
        public static final int        com_lenovo_lsf_input_text = 0x7f08000e;
        public static final int        com_lenovo_lsf_layout_loc = 0x7f080007;
        public static final int        com_lenovo_lsf_layout_location = 0x7f080006;
        public static final int        com_lenovo_lsf_myaccount_relative = 0x7f080011;
        public static final int        com_lenovo_lsf_spinner   = 0x7f080017;
        public static final int        com_lenovo_lsf_text_large = 0x7f080014;
        public static final int        com_lenovo_lsf_text_middle = 0x7f080012;
        public static final int        com_lenovo_lsf_text_size_large = 0x7f080008;
        public static final int        com_lenovo_lsf_text_size_middle = 0x7f080009;
        public static final int        com_lenovo_lsf_text_size_small = 0x7f08000a;
        public static final int        com_lenovo_lsf_text_small = 0x7f080013;
        public static final int        com_lenovo_lsf_ui        = 0x7f080004;
        public static final int        com_lenovo_lsf_ui_no_title = 0x7f080005;
        public static final int        com_lenovo_lsf_uititlebackground = 0x7f080003;
        public static final int        download_menu_style      = 0x7f08002a;
        public static final int        exit_style               = 0x7f08002c;
        public static final int        g_index_nav_local_02     = 0x7f08002b;
        public static final int        g_tab_rank_style         = 0x7f08002d;
        public static final int        gwAutoCompleteTextView   = 0x7f08002e;
        public static final int        mygame_head_g_button_style = 0x7f08004e;
        public static final int        progressbar_horizontal   = 0x7f080058;
        public static final int        ransDialog               = 0x7f080062;
        // Referenced by the code but missing from the first commit's R; ids given after its own.
        public static final int CommentDialog = 0x7f080064;
        public static final int MoodDialogSlideAnimation = 0x7f080065;
        public static final int Theme_Setting_Light = 0x7f080066;
        public static final int text_color_primary_small = 0x7f080067;
    }

    /**
     * Holds, for each styleable group, an int array of attribute ids and the position of each
     * attribute within that array. Code that reads styled attributes passes the array and then reads
     * entries at these positions, so an index and its array must change together.
     */
    public final static class styleable
    {
    	/**
    	 * Index constants are grouped by the prefix before the underscore, and each group pairs with
    	 * one array below, such as ActionSheet_ with actionSheetAttrs and ActionSheets_ with
    	 * ActionSheets. Within a group the indexes run from 0 to the array length minus 1 with no
    	 * gaps. ActionSheet uses 0 to 12 for 13 entries.
    	 */
    	public static final int ActionSheet_actionSheetBackground = 0;
    	public static final int ActionSheet_actionSheetPadding = 9;
    	public static final int ActionSheet_actionSheetTextSize = 12;
    	public static final int ActionSheet_cancelButtonBackground = 1;
    	public static final int ActionSheet_cancelButtonMarginTop = 11;
    	public static final int ActionSheet_cancelButtonTextColor = 7;
    	public static final int ActionSheet_otherButtonBottomBackground = 4;
    	public static final int ActionSheet_otherButtonMiddleBackground = 3;
    	public static final int ActionSheet_otherButtonSingleBackground = 5;
    	public static final int ActionSheet_otherButtonSpacing = 10;
    	public static final int ActionSheet_otherButtonTextColor = 8;
    	public static final int ActionSheet_otherButtonTopBackground = 2;
    	public static final int ActionSheet_textBackground = 6;
    	public static final int ActionSheets_actionSheetStyle = 0;
    	public static final int CircleIcon_backgroundcolor = 0;
    	public static final int CirclePageIndicator_android_background = 1;
    	public static final int CirclePageIndicator_android_orientation = 0;
    	public static final int CirclePageIndicator_centered = 2;
    	public static final int CirclePageIndicator_fillColor = 4;
    	public static final int CirclePageIndicator_pageColor = 5;
    	public static final int CirclePageIndicator_radius = 6;
    	public static final int CirclePageIndicator_snap = 7;
    	public static final int CirclePageIndicator_strokeColor = 8;
    	public static final int CirclePageIndicator_strokeWidth = 3;
    	public static final int ColorLine_category = 0;
    	public static final int CoverFlow_imageHeight = 1;
    	public static final int CoverFlow_imageReflectionRatio = 4;
    	public static final int CoverFlow_imageWidth = 0;
    	public static final int CoverFlow_reflectionGap = 3;
    	public static final int CoverFlow_withReflection = 2;
    	public static final int CustomIndicator_margin = 0;
    	public static final int CustomIndicator_normal_icon = 1;
    	public static final int CustomIndicator_selected_icon = 2;
    	public static final int EllipsizeEndTextView_lineSpacing = 3;
    	public static final int EllipsizeEndTextView_maxLines = 0;
    	public static final int EllipsizeEndTextView_textcolor = 1;
    	public static final int EllipsizeEndTextView_textsize = 2;
    	public static final int Image_proportion = 0;
    	public static final int LinePageIndicator_android_background = 0;
    	public static final int LinePageIndicator_centered = 1;
    	public static final int LinePageIndicator_gapWidth = 6;
    	public static final int LinePageIndicator_lineWidth = 5;
    	public static final int LinePageIndicator_selectedColor = 2;
    	public static final int LinePageIndicator_strokeWidth = 3;
    	public static final int LinePageIndicator_unselectedColor = 4;
    	public static final int MagnificentChart_animation = 0;
    	public static final int MagnificentChart_background = 5;
    	public static final int MagnificentChart_inside_radius = 6;
    	public static final int MagnificentChart_max_value = 8;
    	public static final int MagnificentChart_round = 1;
    	public static final int MagnificentChart_shadow = 2;
    	public static final int MagnificentChart_shadowColor = 4;
    	public static final int MagnificentChart_shadow_radius = 7;
    	public static final int MagnificentChart_showTitle = 3;
    	public static final int PagerSlidingTabStrip_defaultBadgeMargin = 12;
    	public static final int PagerSlidingTabStrip_dividerColor = 2;
    	public static final int PagerSlidingTabStrip_dividerPadding = 5;
    	public static final int PagerSlidingTabStrip_indicatorColor = 0;
    	public static final int PagerSlidingTabStrip_indicatorHeight = 3;
    	public static final int PagerSlidingTabStrip_scrollOffset = 7;
    	public static final int PagerSlidingTabStrip_shouldExpand = 9;
    	public static final int PagerSlidingTabStrip_tabBackground = 8;
    	public static final int PagerSlidingTabStrip_tabPaddingLeftRight = 6;
    	public static final int PagerSlidingTabStrip_textAllCaps = 10;
    	public static final int PagerSlidingTabStrip_underlineColor = 1;
    	public static final int PagerSlidingTabStrip_underlineHeight = 4;
    	public static final int PagerSlidingTabStrip_useBadge = 11;
    	public static final int ProgressWheel_barColor = 3;
    	public static final int ProgressWheel_barLength = 11;
    	public static final int ProgressWheel_barWidth = 10;
    	public static final int ProgressWheel_circleColor = 8;
    	public static final int ProgressWheel_contourColor = 12;
    	public static final int ProgressWheel_contourSize = 13;
    	public static final int ProgressWheel_delayMillis = 7;
    	public static final int ProgressWheel_radiusR = 9;
    	public static final int ProgressWheel_rimColor = 4;
    	public static final int ProgressWheel_rimWidth = 5;
    	public static final int ProgressWheel_spinSpeed = 6;
    	public static final int ProgressWheel_text = 0;
    	public static final int ProgressWheel_textColor = 1;
    	public static final int ProgressWheel_textSize = 2;
    	public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    	public static final int PullToRefresh_ptrAnimationStyle = 12;
    	public static final int PullToRefresh_ptrDrawable = 6;
    	public static final int PullToRefresh_ptrDrawableBottom = 18;
    	public static final int PullToRefresh_ptrDrawableEnd = 8;
    	public static final int PullToRefresh_ptrDrawableStart = 7;
    	public static final int PullToRefresh_ptrDrawableTop = 17;
    	public static final int PullToRefresh_ptrHeaderBackground = 1;
    	public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    	public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    	public static final int PullToRefresh_ptrHeaderTextColor = 2;
    	public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    	public static final int PullToRefresh_ptrMode = 4;
    	public static final int PullToRefresh_ptrOverScroll = 9;
    	public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    	public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    	public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    	public static final int PullToRefresh_ptrShowIndicator = 5;
    	public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    	public static final int ShortcutGridView_verticalSpacing = 0;
    	public static final int SlidingMenu_behindOffset = 3;
    	public static final int SlidingMenu_behindScrollScale = 5;
    	public static final int SlidingMenu_behindWidth = 4;
    	public static final int SlidingMenu_fadeDegree = 11;
    	public static final int SlidingMenu_fadeEnabled = 10;
    	public static final int SlidingMenu_mode = 0;
    	public static final int SlidingMenu_selectorDrawable = 13;
    	public static final int SlidingMenu_selectorEnabled = 12;
    	public static final int SlidingMenu_shadowDrawable = 8;
    	public static final int SlidingMenu_shadowWidth = 9;
    	public static final int SlidingMenu_touchModeAbove = 6;
    	public static final int SlidingMenu_touchModeBehind = 7;
    	public static final int SlidingMenu_viewAbove = 1;
    	public static final int SlidingMenu_viewBehind = 2;
    	/**
    	 * SlidingUpPanelLayout has both plain and umano-prefixed forms of the same names, each at its
    	 * own index. Reading one form never reads the other's value.
    	 */
    	public static final int SlidingUpPanelLayout_anchorPoint = 7;
    	public static final int SlidingUpPanelLayout_dragView = 5;
    	public static final int SlidingUpPanelLayout_fadeColor = 3;
    	public static final int SlidingUpPanelLayout_flingVelocity = 4;
    	public static final int SlidingUpPanelLayout_initialState = 8;
    	public static final int SlidingUpPanelLayout_overScrollPannel = 9;
    	public static final int SlidingUpPanelLayout_overlay = 6;
    	public static final int SlidingUpPanelLayout_panelHeight = 0;
    	public static final int SlidingUpPanelLayout_paralaxOffset = 2;
    	public static final int SlidingUpPanelLayout_shadowHeight = 1;
    	public static final int SlidingUpPanelLayout_shouldCollpse = 10;
    	public static final int SlidingUpPanelLayout_umanoAnchorPoint = 18;
    	public static final int SlidingUpPanelLayout_umanoDragView = 16;
    	public static final int SlidingUpPanelLayout_umanoFadeColor = 14;
    	public static final int SlidingUpPanelLayout_umanoFlingVelocity = 15;
    	public static final int SlidingUpPanelLayout_umanoInitialState = 19;
    	public static final int SlidingUpPanelLayout_umanoOverlay = 17;
    	public static final int SlidingUpPanelLayout_umanoPanelHeight = 11;
    	public static final int SlidingUpPanelLayout_umanoParalaxOffset = 13;
    	public static final int SlidingUpPanelLayout_umanoShadowHeight = 12;
    	/**
    	 * TabPageIndicator indexes 0 to 3 pair with tabPageIndicatorAttrs, which has 4 entries.
    	 */
    	public static final int TabPageIndicator_defaultColor = 0;
    	public static final int TabPageIndicator_selectColor = 1;
    	public static final int TabPageIndicator_showBadge = 2;
    	public static final int TabPageIndicator_tabDefaultBadgeMargin = 3;
    	public static final int TitlePageIndicator_android_background = 2;
    	public static final int TitlePageIndicator_android_textColor = 1;
    	public static final int TitlePageIndicator_android_textSize = 0;
    	public static final int TitlePageIndicator_clipPadding = 4;
    	public static final int TitlePageIndicator_footerColor = 5;
    	public static final int TitlePageIndicator_footerIndicatorHeight = 8;
    	public static final int TitlePageIndicator_footerIndicatorStyle = 7;
    	public static final int TitlePageIndicator_footerIndicatorUnderlinePadding = 9;
    	public static final int TitlePageIndicator_footerLineHeight = 6;
    	public static final int TitlePageIndicator_footerPadding = 10;
    	public static final int TitlePageIndicator_linePosition = 11;
    	public static final int TitlePageIndicator_selectedBold = 12;
    	public static final int TitlePageIndicator_selectedColor = 3;
    	public static final int TitlePageIndicator_titlePadding = 13;
    	public static final int TitlePageIndicator_topPadding = 14;
    	public static final int UnderlinePageIndicator_android_background = 0;
    	public static final int UnderlinePageIndicator_fadeDelay = 3;
    	public static final int UnderlinePageIndicator_fadeLength = 4;
    	public static final int UnderlinePageIndicator_fades = 2;
    	public static final int UnderlinePageIndicator_selectedColor = 1;
    	/**
    	 * These indexes follow the ascending ids rather than the names. vpiTitlePageIndicatorStyle is
    	 * 4 and reads 2130772098, and vpiTabPageIndicatorStyle is 5 and reads 2130772099.
    	 */
    	public static final int ViewPagerIndicator_DeepCleanTabPageIndicatorStyle = 0;
    	public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 1;
    	public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 2;
    	public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 3;
    	public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 5;
    	public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 4;
    	public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 6;
    	/**
    	 * The lowercase tableLayout_ prefix pairs with tableLayoutAttrs, which has 2 entries.
    	 */
    	public static final int tableLayout_divider = 0;
    	public static final int tableLayout_dividerHeight = 1;
    	/**
    	 * Each array lists attribute ids in ascending order. The index constants above are positions
    	 * in these arrays, so a TypedArray obtained with one of them is read at the matching constant.
    	 * Inserting, removing or reordering an id shifts every later index for that array. For
    	 * example, ActionSheet_actionSheetPadding is 9, and actionSheetAttrs[9] is 2130772015.
    	 */
    	public static final int[] actionSheetAttrs = { 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017, 2130772018 };
    	public static final int[] ActionSheets = { 2130772005 };
    	public static final int[] circleIconAttrs = { 2130772038 };
    	/**
    	 * Id 2130772100 is shared with linePageIndicatorAttrs. CirclePageIndicator_centered is 2 here,
    	 * while LinePageIndicator_centered is 1 there.
    	 */
    	public static final int[] circlePageIndicatorAttrs = { 16842948, 16842964, 2130772100, 2130772102, 2130772104, 2130772105, 2130772106, 2130772107, 2130772108 };
    	public static final int[] colorLineAttrs = { 2130772043 };
    	public static final int[] coverFlowAttrs = { 2130771968, 2130771969, 2130771970, 2130771971, 2130771972 };
    	public static final int[] customIndicatorAttrs = { 2130772072, 2130772073, 2130772074 };
    	public static final int[] ellipsizeEndTextViewAttrs = { 2130771990, 2130771991, 2130771992, 2130771993 };
    	public static final int[] imageAttrs = { 2130772044 };
    	/**
    	 * Id 2130772101 also appears in titlePageIndicatorAttrs and underlinePageIndicatorAttrs, but
    	 * at different positions. LinePageIndicator_selectedColor is 2,
    	 * TitlePageIndicator_selectedColor is 3 and UnderlinePageIndicator_selectedColor is 1, and all
    	 * three read 2130772101. An index is only valid for its own array.
    	 */
    	public static final int[] linePageIndicatorAttrs = { 16842964, 2130772100, 2130772101, 2130772102, 2130772103, 2130772109, 2130772110 };
    	public static final int[] magnificentChartAttrs = { 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037 };
    	public static final int[] pagerSlidingTabStripAttrs = { 2130772045, 2130772046, 2130772047, 2130772048, 2130772049, 2130772050, 2130772051, 2130772052, 2130772053, 2130772054, 2130772055, 2130772056, 2130772057 };
    	public static final int[] progressWheelAttrs = { 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989 };
    	/**
    	 * This array has 19 entries, so PullToRefresh indexes run from 0 to 18.
    	 * PullToRefresh_ptrDrawableBottom is 18 and reads 2130772093.
    	 */
    	public static final int[] pullToRefreshAttrs = { 2130772075, 2130772076, 2130772077, 2130772078, 2130772079, 2130772080, 2130772081, 2130772082, 2130772083, 2130772084, 2130772085, 2130772086, 2130772087, 2130772088, 2130772089, 2130772090, 2130772091, 2130772092, 2130772093 };
    	public static final int[] shortcutGridViewAttrs = { 2130771975 };
    	public static final int[] slidingMenuAttrs = { 2130772058, 2130772059, 2130772060, 2130772061, 2130772062, 2130772063, 2130772064, 2130772065, 2130772066, 2130772067, 2130772068, 2130772069, 2130772070, 2130772071 };
    	/**
    	 * The ids jump from 2130772004 to 2130772020 between positions 10 and 11, so
    	 * SlidingUpPanelLayout_shouldCollpse (10) and SlidingUpPanelLayout_umanoPanelHeight (11) sit
    	 * on either side of the jump. The array has 20 entries, which matches indexes 0 to 19.
    	 */
    	public static final int[] slidingUpPanelLayoutAttrs = { 2130771994, 2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027, 2130772028 };
    	public static final int[] tabPageIndicatorAttrs = { 2130772039, 2130772040, 2130772041, 2130772042 };
    	/**
    	 * The three smallest ids come first because of the ascending order. That is why
    	 * TitlePageIndicator_android_textSize, _android_textColor and _android_background take indexes
    	 * 0, 1 and 2 rather than following the order of their names.
    	 */
    	public static final int[] titlePageIndicatorAttrs = { 16842901, 16842904, 16842964, 2130772101, 2130772111, 2130772112, 2130772113, 2130772114, 2130772115, 2130772116, 2130772117, 2130772118, 2130772119, 2130772120, 2130772121 };
    	public static final int[] underlinePageIndicatorAttrs = { 16842964, 2130772101, 2130772122, 2130772123, 2130772124 };
    	public static final int[] viewPagerIndicatorAttrs = { 2130772019, 2130772094, 2130772095, 2130772096, 2130772097, 2130772098, 2130772099 };
    	public static final int[] tableLayoutAttrs = { 2130771973, 2130771974 };
    }

    public static final class anim {
        // Referenced by the code but missing from the first commit's R.
        public static final int advert_enter = 0x7f040005;
        public static final int push_up_in = 0x7f040006;
        public static final int push_up_out = 0x7f040007;
    }

    public static final class attr {
        // Referenced by the code but missing from the first commit's R.
        public static final int vpiTabPageIndicatorStyle = 0x7f01009d;
    }

    public static final class color {
        // Referenced by the code but missing from the first commit's R.
        // Read by number in the code (colors 0x7f060008..0x7f0600ae).
        public static final int gift_code_text = 0x7f060008;
        public static final int dash_line = 0x7f060040;
        public static final int game_tag_fallback = 0x7f060041;
        public static final int game_list_background = 0x7f060054;
        public static final int download_button_done = 0x7f06005a;
        public static final int comment_text = 0x7f060062;
        public static final int comment_user_name = 0x7f060064;
        public static final int open_server_text = 0x7f060094;
        public static final int comment_operator_name = 0x7f0600ae;
        public static final int card_bg = 0x7f0600af;
        public static final int category_focused = 0x7f0600b0;
        public static final int category_normal = 0x7f0600b1;
        public static final int color_content_change_size_new_value = 0x7f0600b2;
        public static final int color_version_updated_value = 0x7f0600b3;
        public static final int common_color = 0x7f0600b4;
        public static final int common_grey_text = 0x7f0600b5;
        public static final int common_text = 0x7f0600b6;
        public static final int detail_title_color = 0x7f0600b7;
        public static final int divider_color = 0x7f0600b8;
        public static final int download_btn_text_new = 0x7f0600b9;
        public static final int forum_bolder_color = 0x7f0600ba;
        public static final int forum_no_resp = 0x7f0600bb;
        public static final int game_info_title_color = 0x7f0600bc;
        public static final int gc_orange = 0x7f0600bd;
        public static final int global_color_gray_deep = 0x7f0600be;
        public static final int global_color_mgray = 0x7f0600bf;
        public static final int global_color_orange = 0x7f0600c0;
        public static final int gray = 0x7f0600c1;
        public static final int gray_border_line = 0x7f0600c2;
        public static final int hot_key_result_feather = 0x7f0600c3;
        public static final int ic_game_list_divider = 0x7f0600c4;
        public static final int line = 0x7f0600c5;
        public static final int main_text_color = 0x7f0600c6;
        public static final int main_text_color_highlight = 0x7f0600c7;
        public static final int orange_text = 0x7f0600c8;
        public static final int search_result_keyword_c = 0x7f0600c9;
        public static final int star_level_1 = 0x7f0600ca;
        public static final int star_level_2 = 0x7f0600cb;
        public static final int star_level_3 = 0x7f0600cc;
        public static final int star_level_4 = 0x7f0600cd;
        public static final int star_level_5 = 0x7f0600ce;
        public static final int text_color_default = 0x7f0600cf;
        public static final int text_default_color = 0x7f0600d0;
        public static final int text_gray_color = 0x7f0600d1;
    }
}
