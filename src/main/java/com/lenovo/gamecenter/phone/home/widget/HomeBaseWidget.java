/*
 * Base for the home-page card widgets, typed by the data each one shows. bindCard copies a Card's
 * settings into fields, bindGames turns GameItems into the games list, and the no-op lifecycle and
 * listener methods are overridden by subclasses such as HomeBannerWidget. createContainer wraps a
 * subclass's content view in a titled card layout with optional margins on each side. The open
 * helpers start screens from the application context, which is why each intent carries
 * FLAG_ACTIVITY_NEW_TASK.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.BriefGame;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.home.Card;
import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class HomeBaseWidget<T> {

    private String TAG = HomeBaseWidget.class.getSimpleName();

    public WidgetLoadListener loadListener;

    protected WidgetPauseListener pauseListener;

    public Context context;

    protected String cardId;

    protected String cardName;

    protected boolean showMore;

    protected boolean isGameType;

    /**
     * Default used until bindCard overwrites it with the card's link type; imageType below works
     * the same way.
     */
    protected int linkType = 1;

    protected String linkContent;

    protected int imageType = 1;

    protected boolean showSubtitle;
    public ArrayList<Game> games = new ArrayList<Game>();
    protected int listType;

    protected boolean hasTopFlag;
    protected boolean hasExtraFlag;
    protected boolean titleVisible;
    /**
     * Copied into each Game by bindGames and into the banner adapter, so set it before those calls
     * for it to take effect.
     */
    protected boolean loadImage = true;
    public boolean imageLoaded = false;

    public void setLoadListener(WidgetLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setPauseListener(WidgetPauseListener pauseListener) {
        this.pauseListener = pauseListener;
    }

    public void setLoadImage(Boolean loadImage) {
        this.loadImage = loadImage;
    }

    /**
     * No-op by default; HomeBannerWidget overrides it.
     */
    public void enableImageLoading() {
    }

    protected boolean hasLeftMargin;
    protected boolean hasRightMargin;
    protected boolean hasBottomMargin;
    protected TextView titleView;
    protected TextView subtitleView;
    /**
     * Stays -1 until createContainer sets it to 20 density-independent pixels in pixels, for
     * example 40 at density 2.
     */
    protected int defaultMargin = -1;

    // wraps subView in a titled card layout; layout -1 selects the default one
    protected View createContainer(
            View subView, int layout, String title, String label,
            View.OnClickListener onClickListener, boolean hasTopMargin) {
        // The layout must contain the title, more button, contents container and title icon ids,
        // because they are used without null checks; only the subtitle view may be missing.
        int layoutId = layout;
        if (layout == -1) {
            layoutId = R.layout.widget_common;
        }

        Context context = GameWorld.getApplication()
                .getApplicationContext();

        LayoutInflater inflater = LayoutInflater.from(context);
        View container = inflater.inflate(layoutId, null);
        Rect rect = new Rect();
        container.getGlobalVisibleRect(rect);
        titleView = (TextView) container.findViewById(R.id.tv_category_label);

        titleView.setText(title);

        subtitleView = (TextView) container.findViewById(R.id.tv_category_subtitle);
        if (subtitleView != null) {
            if (showSubtitle) {
                subtitleView.setVisibility(View.VISIBLE);
            } else {
                subtitleView.setVisibility(View.GONE);
            }
        }

        Log.d(TAG,
                "addBackground >> : titleView.getHeight() : "
                        + titleView.getHeight());
        Log.d(TAG,
                "addBackground >> : titleView.getMeasuredHeight() : "
                        + titleView.getMeasuredHeight());

        float density = GameWorld.getApplication().getDensity();

        defaultMargin = (int) (20 * density);

        TextView labelButton = (TextView) container
                .findViewById(R.id.tv_category_more);
        // The more button shows only with both a non-empty label and a listener.
        // createSimpleContainer passes a null label, so it never shows there.
        if ((!TextUtils.isEmpty(label)) && (onClickListener != null)) {
            labelButton.setOnClickListener(onClickListener);
            labelButton.setVisibility(View.VISIBLE);
        } else {
            labelButton.setVisibility(View.GONE);
        }

        LinearLayout subContainer = (LinearLayout) container
                .findViewById(R.id.widget_contents);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        Resources resources = GameWorld.getApplication()
                .getApplicationContext().getResources();
        int paddingWidth = resources
                .getDimensionPixelOffset(R.dimen.game_store_home_lrmargin);

        // Each side gets either the game_store_home_lrmargin offset or 0, chosen by hasTopMargin
        // and the has*Margin fields.
        if (hasTopMargin) {
            params.topMargin = paddingWidth;
        } else {
            params.topMargin = 0;
        }
        if (hasLeftMargin) {
            params.leftMargin = paddingWidth;
        } else {
            params.leftMargin = 0;
        }
        if (hasRightMargin) {
            params.rightMargin = paddingWidth;
        } else {
            params.rightMargin = 0;
        }
        if (hasBottomMargin) {
            params.bottomMargin = paddingWidth;
        } else {
            params.bottomMargin = 0;
        }
        // An empty title also hides the more button and title icon, even when they were made
        // visible above.
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
            labelButton.setVisibility(View.GONE);
            ImageView leftView = (ImageView) container
                    .findViewById(R.id.title_icon);
            leftView.setVisibility(View.GONE);
        }

        subContainer.addView(subView, params);
        return container;
    }

    protected View createSimpleContainer(View subView, String label,
                                         View.OnClickListener listener, boolean hasTopMargin) {
        return createContainer(subView, -1, label, null, listener,
                hasTopMargin);
    }

    /**
     * Uses the widget's own isGameType field as the game-type flag.
     */
    public void openGameDetail(int index, String packageName,
                               int versionCode, String name, String imgAddress,
                               ArrayList<BriefGame> gameList, String source) {
        openGameDetailWithType(index, packageName, versionCode, name,
                imgAddress, gameList, source, isGameType);
    }

    protected void openGameDetailWithType(int index, String packageName,
                                          int versionCode, String name, String imgAddress,
                                          ArrayList<BriefGame> gameList, String source, boolean isGameType) {
        Context ctx = GameWorld.getApplication().getApplicationContext();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // setPackage limits this implicit action intent to activities of this app. key_game_type 2
        // is added only when isGameType is true.
        intent.setPackage(GameWorld.getApplication().getPackageName());
        intent.setAction("com.lenovo.gamecenter.action.GAMEDETAILACTIVITY");
        intent.putExtra("key_view_source1", source);
        intent.putExtra("key_index", index);
        intent.putExtra("key_package_name",
                packageName);
        intent.putExtra("key_version_code", versionCode);
        intent.putExtra("key_game_name", name);
        intent.putExtra("key_icon_addr", imgAddress);
        intent.putExtra("key_source_list", gameList);
        if (isGameType) {
            intent.putExtra("key_game_type",
                    2);
        }
        ctx.startActivity(intent);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setSource(String source) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    /**
     * Any failure while building or launching, such as no matching activity, is caught and
     * ignored, so the tap simply does nothing.
     */
    protected void openCategoryMore(Context ctx, Card card, String source) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("category_cateid", card.getId());
            intent.putExtra("category_title", card.getName());
            intent.putExtra("key_extra_category_choose_type",
                    card.getChooseType());
            intent.putExtra("key_extra_category_link_type", card.getLinkType());
            intent.putExtra("key_extra_category_link_content",
                    card.getLinkContent());
            intent.putExtra("key_view_source1", source);
            intent.setAction("com.lenovo.gamecenter.phone.action.ACTION_CATEGORY_MORE");
            ctx.startActivity(intent);

        } catch (Exception e) {
        }
    }

    /**
     * url must not be null. Recommends-path URLs open the home fun screen with viewSource2; other
     * URLs open the common web view with an empty title.
     */
    public void openWebUrl(Context context, String url, String viewSource2) {
        if (url.indexOf("/gw/recommends/recommends/") >= 0) {
            LauncherActivityUtil.startHomeFunActivity(viewSource2, url, false);
        } else {
            LauncherActivityUtil.CommWebParam param = new LauncherActivityUtil.CommWebParam();
            param.url = url;
            param.title = "";
            param.source = viewSource2;
            LauncherActivityUtil.startCommonWebViewActivity(param);
        }
    }

    public void setOnTouchListener(View.OnTouchListener l) {
    }

    public void setOnItemClickListener(
            android.widget.AdapterView.OnItemClickListener listener) {
    }

    public void setOnItemSelectedListener(
            AdapterView.OnItemSelectedListener OnItemSelectedListener) {
    }

    public void onItemClick(final AdapterView<?> parent, final View view,
                            int position, long id) {
    }

    public void onItemSelected(final AdapterView<?> arg0, final View view,
                               int position, long id) {
    }

    public void loadImages() {
    }

    /**
     * titleVisible ends true only when showName is not 0 and the name is non-empty; showName 0
     * hides even a named card. showMore is true only when getShowMore returns exactly 1.
     */
    protected void bindCard(Card card) {
        if (TextUtils.isEmpty(card.getName())) {
            titleVisible = false;
        } else {
            titleVisible = true;
        }
        cardName = card.getName();

        if (card.getShowName() == 0) {
            titleVisible = false;
        } else {
            if (TextUtils.isEmpty(cardName)) {
                titleVisible = false;
            } else {
                titleVisible = true;
            }
        }

        linkType = card.getLinkType();
        linkContent = card.getLinkContent();
        imageType = card.getImageType();

        if (1 == card.getShowMore()) {
            showMore = true;
        } else {
            showMore = false;
        }

        listType = card.getListType();
        cardId = card.getId();
    }

    /**
     * Replaces the list rather than appending to it. A null list leaves games empty, and null
     * items are skipped.
     */
    protected void bindGames(ArrayList<GameItem> list) {
        games.clear();

        if (null != list) {
            for (Iterator<GameItem> iterator = list.iterator(); iterator
                    .hasNext(); ) {
                GameItem gameItem = iterator.next();
                if (null != gameItem) {
                    Game game = UiUtils.getInstance().toGame(gameItem);
                    game.setLoadImage(loadImage);
                    games.add(game);
                }
            }
        }
    }

}
