package com.lenovo.gameworldphone;

/**
 * Each field holds an Android resource ID, not a size. Pass it to Resources.getDimensionPixelSize,
 * getDimensionPixelOffset or getDimension to get the value for the current screen and
 * configuration. The fields are compile-time constants, so javac copies the numbers into every
 * class that reads them. If the resources are rebuilt with new IDs, any class compiled against the
 * old numbers keeps those numbers until it is recompiled as well.
 */
public final class R$dimen {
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
}
