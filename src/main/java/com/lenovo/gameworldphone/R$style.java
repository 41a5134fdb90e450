package com.lenovo.gameworldphone;

/**
 * Style ids, all with package 0x7f and type byte 0x08. The constants are not listed in id order.
 * The entries run from 0x00 (com_lenovo_lsf_account_setting_text) to 0x63
 * (Widget_IconPageIndicator), and all 100 values appear exactly once. Find a style by its value,
 * not by its place in this list, and check any new value against the whole range, because the
 * highest entry in use is 0x63.
 */
public final class R$style {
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
}
