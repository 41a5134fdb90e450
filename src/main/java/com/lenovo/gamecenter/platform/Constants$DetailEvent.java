package com.lenovo.gamecenter.platform;

/**
 * The category here is EVENT_DETAIL, not CATEGORY as in the sibling classes.
 */
public final class Constants$DetailEvent {
    public static final String EVENT_DETAIL = "Detail";
    public static final String ACTION_ENTER = "DetailEnter";

    /**
     * Same value as ACTION_TAG_CLICK below, so the two can't be told apart by value.
     */
    public static final String ACTION_TAG_ENTER = "TagClick";
    public static final String ACTION_GIFT = "GiftEnter";
    /**
     * Gift, strategy, activity and video each have a Show / ShowClick / ShowAll trio. New entries
     * should follow that pattern.
     */
    public static final String ACTION_GIFT_SHOW = "GiftShow";
    public static final String ACTION_GIFT_SHOW_GET = "GiftShowGet";
    public static final String ACTION_GIFT_SHOW_COPY = "GiftShowCopy";
    public static final String ACTION_GIFT_SHOW_MORE = "GiftShowAll";
    public static final String ACTION_GIFT_SHOW_CLICK = "GiftShowClick";

    public static final String ACTION_COMMENT = "RemarkEnter";
    public static final String ACTION_COMMENT_POST = "RemarkPost";
    /**
     * Holds "StrategyEnter". ACTION_GUIDE_ENTER below holds the distinct "StrategyEnterUrl".
     */
    public static final String ACTION_GUIDE = "StrategyEnter";
    public static final String ACTION_STRATEGY_SHOW = "StrategyShow";
    public static final String ACTION_STRATEGY_SHOW_CLICK = "StrategyShowClick";
    public static final String ACTION_STRATEGY_SHOW_MORE = "StrategyShowAll";
    public static final String ACTION_STRATEGY_LIST_CLICK = "StrategyListClick";
    public static final String ACTION_ACTIVITY_SHOW = "ActivityShow";
    public static final String ACTION_ACTIVITY_SHOW_CLICK = "ActivityShowClick";
    public static final String ACTION_ACTIVITY_SHOW_MORE = "ActivityShowAll";
    public static final String ACTION_BOOK_WARM_UP_CLICK = "BookWarmUpClick";
    public static final String
            ACTION_BOOK_WARM_UP_FAILE = "BookWarmUpFaile";
    public static final String ACTION_BOOK_WARM_UP_SUCCESS = "BookWarmUpSuccess";
    public static final String ACTION_VIDEO_SHOW = "VideoShow";
    public static final String ACTION_VIDEO_SHOW_CLICK = "VideoShowClick";
    public static final String ACTION_VIDEO_SHOW_MORE = "VideoShowAll";
    public static final String ACTION_ADERTISING_ENTER = "AdevertisingEnter";
    public static final String ACTION_ADERTISING_SHOW = "AdevertisingShow";
    public static final String ACTION_ADERTISING_REMOVE = "AdevertisingRemove";

    public static final String ACTION_FAVORITE = "FavoriteClick";
    public static final String ACTION_UNFAVORITE = "UnfavoriteClick";
    public static final String ACTION_SHARE = "ShareClick";
    public static final String ACTION_DOWNLOAD = "DownNum";
    public static final String ACTION_INSTALL = "Install";
    public static final String ACTION_PLAY = "Play";
    public static final String ACTION_RELATIVE = "RelativeEnter";
    public static final String ACTION_RELATIVE_DOWNLOAD = "RelativeDownNum";
    public static final String ACTION_RELATIVE_RETURN = "RelativeReturn";
    public static final String ACTION_UPGRADE = "Upgrade";
    public static final String ACTION_SAMRT_UPGRADE = "SmartUpgrade";

    //可能还有 tag 的变化：
    public static final String ACTION_TAG_CLICK = "TagClick";

    public static final String ACTION_ASKGUIDE = "AskedClick";
    public static final String ACTION_PROFILE_ENTER = "ProfileEnter";

    /**
     * "VideoEnterUrl" and "VideoEnter" differ only by the suffix. Choose by value, not by field
     * name.
     */
    public static final String ACTION_VIDEO_ENTER = "VideoEnterUrl";
    public static final String ACTION_VIDEO = "VideoEnter";
    public static final String ACTION_VIDEO_EXIT = "VideoExit";

    public static final String ACTION_GUIDE_ENTER = "StrategyEnterUrl";
    public static final String ACTION_GUIDE_FAVORITE = "StrategyFavorite";

    public static final String ACTION_PREVIEW_CLICK = "PreviewClick";
    public static final String ACTION_CHANGE_PREVIEW_FULL = "ChangePreviewFull";
    public static final String ACTION_CHANGE_PREVIEW_HALF = "ChangePreviewHalf";

    /**
     * Not the same as ACTION_GIFT_SHOW_GET: "GiftGetNum" versus "GiftShowGet".
     */
    public static final String ACTION_GIFT_GET = "GiftGetNum";
    public static final String ACTION_GIFT_GETCLICK = "GiftGetClickNum";
    public static final String ACTION_GIFT_GET_FAILE = "GiftGetFailedNum";

    public static final String ACTION_COMMENTREVIEW_POST = "CommentReviewPost";
    public static final String ACTION_DISCUSS_ENTER = "DiscussEnter";

    public static final String ACTION_LIKE = "LikeClick";
    public static final String ACTION_DISLIKE = "DislikeClick";

    public static final String ACTION_NEXTGAME = "NextGameClick";
    public static final String ACTION_UPERGAME = "UperGameClick";
    public static final String ACTION_DETAIL_RECOMMEND = "DetailRecommend";

    /**
     * The two values tell whether the comment token was fetched online or read locally, so they
     * must stay distinct.
     */
    public static final String ACTION_POST_COMMENT_GET_TOKEN_ON_LINE = "PostCommentGetTokenOnline";
    public static final String ACTION_POST_COMMENT_GET_TOKEN_FROM_LOCAL = "PostCommentGetTokenFromLocal";


    public static final String ACTION_GIFT_NOTICE = "GiftNotice";
    public static final String ACTION_GIFT_COPY = "GiftCopy";

    public static final String ACTION_SHOW_VIDEO_CLICK = "ShowVideoClick";

    public static final String ACTION_COLLAPSE_DES = "CollopseDesClick";
    public static final String ACTION_EXPANDE_DES = "ExpandeDesClick";

}
