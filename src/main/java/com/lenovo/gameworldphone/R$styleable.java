package com.lenovo.gameworldphone;

/**
 * Holds, for each styleable group, an int array of attribute ids and the position of each
 * attribute within that array. Code that reads styled attributes passes the array and then reads
 * entries at these positions, so an index and its array must change together.
 */
public final class R$styleable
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
