package com.lenovo.gameworldphone;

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
public final class R$string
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
}
