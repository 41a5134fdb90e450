/*
 * Builds the home-page banner carousel. createView binds the gallery to a BannerAdapter and a
 * BannerClickListener, adds one indicator dot per banner and starts rotation. Rotation uses the
 * widget itself as a Runnable that is posted on the gallery every 15 seconds; each run sends
 * message 101 to a BannerHandler, which steps the gallery right. onPause, onResume and
 * onHeightChanged remove or repost that Runnable and track it in autoScrolling, while
 * onItemSelected keeps the dots in step with the selection. Taps come back through openNewBanner
 * and openBanner, which start a screen or web page chosen by the banner's type and pass
 * eventSource on.
 */
package com.lenovo.gamecenter.phone.home.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.album.ui.AlbumDetailActivity;
import com.lenovo.gamecenter.phone.category.ui.CategoryDetailActivity;
import com.lenovo.gamecenter.phone.custom.BannerGallery;
import com.lenovo.gamecenter.phone.detail.ui.GameDetailActivity;
import com.lenovo.gamecenter.phone.home.BannerAdapter;
import com.lenovo.gamecenter.phone.home.view.HomeGallery;
import com.lenovo.gamecenter.platform.GameWorld;
import com.lenovo.gamecenter.platform.model.Banner;
import com.lenovo.gamecenter.platform.utils.LauncherActivityUtil;

import java.util.ArrayList;

public class HomeBannerWidget extends HomeBaseWidget<ArrayList<Banner>>
        implements com.lenovo.gamecenter.phone.home.BannerClickListener, Runnable {

    /**
     * Package-private so that BannerClickListener and BannerHandler can reach it; null until
     * createView runs, and every listener setter below does nothing while it is null.
     */
    BannerGallery gallery;

    private static Object LOCK = new Object();

    /**
     * Replaced on every getInstance call.
     */
    private static HomeBannerWidget sInstance;

    /**
     * True while this Runnable is meant to be queued on the gallery; onHeightChanged checks it so
     * that it reposts only after it has stopped rotation.
     */
    private boolean autoScrolling = true;

    /**
     * Sent as key_view_source1 to the screens the banners open and as the "source" value of the
     * click event.
     */
    String eventSource;    //数据统计的

    /**
     * A null or empty value makes BannerClickListener report FirstPage.
     */
    String pageName;    //统计页面

    /**
     * Holds the indicator dots; null when createIndicators found no gallery, no banners or no
     * container.
     */
    private LinearLayout markLayout;

    String TAG3 = HomeBannerWidget.class.getSimpleName();

    private Handler handler;

    /**
     * BannerHandler uses the no-argument Handler constructor, which binds to the calling thread's
     * Looper, so the widget must be built on a thread that has one, such as the main thread.
     */
    private void initHandler() {
        handler = new BannerHandler(this);
    }

    /**
     * Builds a new widget on every call and stores it in sInstance, so two calls return different
     * objects.
     */
    public static HomeBannerWidget getInstance() {
        synchronized (LOCK) {
            sInstance = new HomeBannerWidget();
            return sInstance;
        }
    }

    /**
     * banners must not be null. The gallery field is set before createIndicators runs because that
     * method reads the adapter that bindGallery installs on it.
     */
    public View createView(ArrayList<Banner> banners) {
        HomeGallery homeGallery = new HomeGallery();
        View view = homeGallery.getContentView();
        gallery = homeGallery.getBannerGallery(view);
        BannerGallery gallery = bindGallery(this.gallery, banners);
        LinearLayout markLinearLayout = createIndicators(homeGallery.getMarkLinearLayout(view));
        this.gallery = gallery;
        markLayout = markLinearLayout;

        // One banner or none hides the dots. For a single banner the first run tick also finds
        // fewer than two items and does not repost, so rotation ends there.
        if (banners.size() < 2 && markLayout != null) {
            markLayout.setVisibility(View.GONE);
        }
        startAutoScroll(banners);
        return view;
    }

    public HomeBannerWidget() {
        initHandler();
    }

    public void setEventSource(String source) {
        Log.i(TAG3, "====vsetSource======" + source);
        eventSource = source;
    }

    public void setPageName(String pageName) {    //统计各个首页的页面名称
        this.pageName = pageName;
    }

    /**
     * Reposts the rotation that onPause removed, but only when the adapter has at least one
     * banner, so the first step comes 15 seconds after resuming.
     */
    @Override
    public void onResume() {
        if (gallery != null) {
            BannerAdapter adapter = ((BannerAdapter) gallery.getAdapter());
            if (adapter != null && adapter.getSafeCount() > 0) {
                autoScrolling = true;
                gallery.postDelayed(this, 15000);
            }
        }
        super.onResume();
    }

    /**
     * Removes any queued rotation step so that the gallery does not advance while paused.
     */
    @Override
    public void onPause() {
        if (gallery != null) {
            gallery.removeCallbacks(this);
            autoScrolling = false;
        }
        super.onPause();
    }

    /**
     * Call only after createView, because gallery and its adapter are used without a null check.
     */
    @Override
    public void enableImageLoading() {
        this.loadImage = true;
        ((BannerAdapter) gallery.getAdapter()).enableImageLoading();
    }

    /**
     * Call only after createView. notifyDataSetChanged rebinds the visible items so that they pick
     * up the image-loading flag just set.
     */
    @Override
    public void loadImages() {
        BannerAdapter adapter = ((BannerAdapter) gallery.getAdapter());
        adapter.setLoadImages(true);
        adapter.notifyDataSetChanged();
        Log.i(TAG3, "====loadImg======");
    }

    /**
     * The first rotation step fires 15 seconds after the view is built, and only when there is at
     * least one banner and a gallery.
     */
    private void startAutoScroll(ArrayList<Banner> banners) {
        if (banners != null && banners.size() > 0 && gallery != null) {
            autoScrolling = true;
            gallery.postDelayed(this, 15000);
        }
    }

    /**
     * One rotation tick. With the selected position 2 and 3 banners, i is 3 and selectIndex is 0.
     * The tick reposts itself only when there are more than two...
     */
    @Override
    public void run() {
        try {
            if (gallery != null) {
                BannerAdapter adapter = ((BannerAdapter) gallery.getAdapter());
                if (adapter == null) {
                    return;
                }
                int size = adapter.getSafeCount();
                // With fewer than two banners nothing is sent and nothing is reposted, so rotation
                // stops until onResume or onHeightChanged posts again; an exception before the
                // repost also ends the chain.
                if (size > 1) {
                    int i = gallery.getSelectedItemPosition() + 1;
                    int selectIndex = i % size;
                    Log.d(TAG3, "BanneryThread >> selectIndex : i = " + i);
                    if (handler != null) {
                        // 101 makes BannerHandler advance the gallery by one item
                        Message msg = handler.obtainMessage(101, selectIndex, 0);
                        handler.sendMessage(msg);
                    }
                    autoScrolling = true;
                    // Self-repost that keeps rotation going every 15 seconds.
                    gallery.postDelayed(this, 15000);
                    Log.d(TAG3, "BanneryThread >> selectIndex : end i = " + i);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onHeightChanged(int lastHeight) {
        // stop rotating while the gallery is scrolled out of sight, resume otherwise
        if (gallery != null) {
            // For example, a lastHeight of 400 against a 300-pixel gallery stops rotation, while
            // 200 restarts it only when it was stopped, so this path never queues the Runnable
            // twice.
            if (lastHeight > gallery.getHeight()) {
                gallery.removeCallbacks(this);
                autoScrolling = false;
            } else if (!autoScrolling) {
                gallery.postDelayed(this, 15000);
                autoScrolling = true;
            }
        }
    }

    @Override
    public void setOnTouchListener(View.OnTouchListener l) {
        if (gallery != null) {
            gallery.setOnTouchListener(l);
        }
    }

    /**
     * The gallery holds one item-click listener, so a listener set here replaces the
     * BannerClickListener that bindGallery installed.
     */
    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        Log.d(TAG3,
                "setOnItemClickListener >> ..............");
        if (gallery != null) {
            gallery.setOnItemClickListener(listener);
        }
    }

    @Override
    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener l) {
        if (gallery != null) {
            gallery.setOnItemSelectedListener(l);
        }
    }

    /**
     * Highlights the dot for the selected banner and resets all the others. Position 5 with 3
     * banners lights dot 2. The adapter count must be positive.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position,
                               long id) {
        int size = ((BannerAdapter) parent.getAdapter()).getSafeCount();
        int indexView = position % size;
        Log.i(TAG3, "=onItemSelected==position=" + position + "==size=="
                + size + "==index==" + indexView);
        if (markLayout != null) {
            ImageView imgNow = (ImageView) markLayout.getChildAt(indexView);
            Log.i(TAG3, "=onItemSelected==now=" + imgNow);
            if (imgNow != null) {
                imgNow.setBackgroundResource(R.drawable.home_indicate_b);
            }

            for (int i = 0; i < markLayout.getChildCount(); i++) {
                if (i != indexView) {
                    ImageView img = (ImageView) markLayout.getChildAt(i);
                    if (img != null) {
                        img.setBackgroundResource(R.drawable.home_indicate);
                    }
                }
            }
        }
    }

    /**
     * Needs the gallery's adapter to be set already, and returns null when there is no gallery, no
     * banners or no container. It fills the container with one dot per banner, with ids 0 to
     * size-1, and draws dot 0 as selected.
     */
    private LinearLayout createIndicators(LinearLayout container) {
        LinearLayout rotatorIndicator;

        if (gallery == null) {
            Log.i(TAG3, "===mBannerGallery == null====");
            return null;
        }
        BannerAdapter adapter = ((BannerAdapter) gallery.getAdapter());
        int size = adapter.getSafeCount();
        rotatorIndicator = container;
        if (size <= 0 || rotatorIndicator == null) {
            Log.i(TAG3, "===size == null====" + size);
            return null;
        }
        // Clears earlier dots so that rebuilding does not add a second set.
        if (rotatorIndicator.getChildCount() != 0) {
            rotatorIndicator.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // Margins are in raw pixels, 10 on each side of every dot, and the same params object is
        // shared by all the dots.
        params.leftMargin = 10;
        params.rightMargin = 10;
        ImageView imageview = new ImageView(GameWorld.getApplication().getApplicationContext());
        imageview.setId(0);
        imageview.setBackgroundResource(R.drawable.home_indicate_b);
        imageview.setClickable(false);
        rotatorIndicator.addView(imageview, params);
        for (int i = 1; i < size; i++) {
            imageview = new ImageView(GameWorld.getApplication().getApplicationContext());
            imageview.setId(i);
            imageview.setBackgroundResource(R.drawable.home_indicate);
            imageview.setClickable(false);
            rotatorIndicator.addView(imageview, params);
        }
        return container;
    }

    /**
     * The adapter gets this widget as its click hook (see onBannerClick) and the current loadImage
     * flag, and taps on items go to a new BannerClickListener.
     */
    private BannerGallery bindGallery(BannerGallery g, ArrayList<Banner> data) {
        BannerAdapter adapter = new BannerAdapter(GameWorld.getApplication()
                .getApplicationContext(), data);
        adapter.setClickListener(this);
        adapter.setLoadImages(loadImage);
        g.setAdapter(adapter);
        BannerClickListener listener = new BannerClickListener(this);
        g.setOnItemClickListener(listener);
        return g;
    }

    /**
     * Reached through the click hook set in bindGallery; it asks the pause listener, if any, to
     * pause.
     */
    @Override
    public void onBannerClick() {
        Log.d(TAG3,
                "onTouchMy >> adfasdfasdf");
        Log.i("touch", "homebannerwidget====onTouchMy===");
        if (pauseListener != null) {
            pauseListener.setPaused(true);
        }
    }

    /**
     * Opens a banner by its old type. Type 0 and type 6 pass index+1 and type 3 passes index
     * unchanged; types 5 and above 7 open nothing. For types 4 and 7 the detail must not be null,
     * since indexOf is called on it directly.
     */
    void openBanner(Banner banner, int index) {
        Context ctx = GameWorld.getApplication().getApplicationContext();
        switch (banner.getType()) {
            case 0:
                openGameDetail(index + 1,
                        banner.getDetail(),
                        -1,
                        banner.getDisplayName(),
                        null, null, eventSource);
                break;

            case 1:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addCategory(Intent.CATEGORY_DEFAULT);
                intent2.setClass(ctx, AlbumDetailActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("key_uuid", banner.getDetail());
                intent2.putExtra("key_album_name",
                        banner.getDisplayName());
                intent2.putExtra("key_albums_type", 2);
                intent2.putExtra("key_view_source1", eventSource);
                ctx.startActivity(intent2);
                break;
            case 2:
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.addCategory(Intent.CATEGORY_DEFAULT);
                intent3.setClass(ctx, CategoryDetailActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("category_cateid", banner.getDetail());
                intent3.putExtra("category_title",
                        banner.getDisplayName());
                intent3.putExtra("category_type", 1);
                intent3.putExtra("key_view_source1", eventSource);
                ctx.startActivity(intent3);
                break;
            case 3:
                Intent intent4 = new Intent(Intent.ACTION_VIEW);
                intent4.addCategory(Intent.CATEGORY_DEFAULT);
                intent4.setClass(ctx, GameDetailActivity.class);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent4.putExtra("key_view_source1", eventSource);
                intent4.putExtra("key_index", index);
                intent4.putExtra("key_package_name", banner.getDetail());
                intent4.putExtra("key_game_name", banner.getDisplayName());
                intent4.putExtra("key_detail_current_page", 5);
                ctx.startActivity(intent4);
                break;
            case 4:
            case 7:
                Log.d(TAG3,
                        "Constants.App.GW_TYPE_URL >> banner.getDetail() : " + banner.getDetail());
                // Details that contain the recommends path open the home fun screen; any other
                // detail opens the common web view titled with the display name.
                if (banner.getDetail().indexOf("/gw/recommends/recommends/") >= 0) {
                    LauncherActivityUtil.startHomeFunActivity(eventSource, banner.getDetail(), false);
                } else {
                    LauncherActivityUtil.CommWebParam param = new LauncherActivityUtil.CommWebParam();
                    param.url = banner.getDetail();
                    param.title = banner.getDisplayName();
                    LauncherActivityUtil.startCommonWebViewActivity(param);
                }
                break;
            case 6:
                Intent intent6 = new Intent(Intent.ACTION_VIEW);
                intent6.addCategory(Intent.CATEGORY_DEFAULT);
                intent6.setClass(ctx, GameDetailActivity.class);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent6.putExtra("key_view_source1", eventSource);
                intent6.putExtra("key_index", index + 1);
                intent6.putExtra("key_package_name", banner.getDetail());
                intent6.putExtra("key_game_name", banner.getDisplayName());
                intent6.putExtra("key_game_type", 3);
                intent6.putExtra("key_detail_current_page", 5);
                ctx.startActivity(intent6);
                break;
        }
    }

    // returns false when the banner's new type is not handled here
    final boolean openNewBanner(Banner banner, int index) {
        // Every index here is passed zero-based, and album and category screens get no
        // key_view_source1, unlike in openBanner.
        boolean isNewType = false;
        Context ctx = GameWorld.getApplication().getApplicationContext();
        switch (banner.getNewType()) {
            case 0:
                openGameDetail(index, banner.getNewDetail(),
                        -1, banner.getDisplayName(), null, null, eventSource);
                isNewType = true;
                break;

            case 1:
                Intent intent2 = new Intent(Intent.ACTION_VIEW);
                intent2.addCategory(Intent.CATEGORY_DEFAULT);
                intent2.setClass(ctx, AlbumDetailActivity.class);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent2.putExtra("key_uuid", banner.getNewDetail());
                intent2.putExtra("key_album_name",
                        banner.getDisplayName());
                intent2.putExtra("key_albums_type", 2);
                ctx.startActivity(intent2);
                isNewType = true;
                break;
            case 2:
                Intent intent3 = new Intent(Intent.ACTION_VIEW);
                intent3.addCategory(Intent.CATEGORY_DEFAULT);
                intent3.setClass(ctx, CategoryDetailActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent3.putExtra("category_cateid", banner.getNewDetail());
                intent3.putExtra("category_title",
                        banner.getDisplayName());
                intent3.putExtra("category_type", 1);
                ctx.startActivity(intent3);
                isNewType = true;
                break;
            case 3:
                Intent intent5 = new Intent(Intent.ACTION_VIEW);
                intent5.addCategory(Intent.CATEGORY_DEFAULT);
                intent5.setClass(ctx, GameDetailActivity.class);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent5.putExtra("key_view_source1", eventSource);
                intent5.putExtra("key_index", index);
                intent5.putExtra("key_package_name", banner.getNewDetail());
                intent5.putExtra("key_game_name", banner.getDisplayName());
                intent5.putExtra("key_detail_current_page", 5);
                ctx.startActivity(intent5);
                isNewType = true;
                break;
            case 4:
            case 7:
                // Only a non-empty detail counts as handled, so an empty URL leaves isNewType
                // false and the caller falls back to openBanner.
                if (!TextUtils.isEmpty(banner.getNewDetail())) {
                    if (banner.getNewDetail().indexOf("/gw/recommends/recommends/") >= 0) {
                        LauncherActivityUtil.startHomeFunActivity(eventSource, banner.getNewDetail(), false);
                    } else {
                        LauncherActivityUtil.CommWebParam param = new LauncherActivityUtil.CommWebParam();
                        param.url = banner.getNewDetail();
                        param.title = banner.getDisplayName();
                        LauncherActivityUtil.startCommonWebViewActivity(param);
                    }
                    isNewType = true;
                }
                break;
            case 6:
                if (!TextUtils.isEmpty(banner.getNewDetail())) {
                    Intent intent6 = new Intent(Intent.ACTION_VIEW);
                    intent6.addCategory(Intent.CATEGORY_DEFAULT);
                    intent6.setClass(ctx, GameDetailActivity.class);
                    intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent6.putExtra("key_view_source1", eventSource);
                    intent6.putExtra("key_index", index);
                    intent6.putExtra("key_package_name", banner.getNewDetail());
                    intent6.putExtra("key_game_name", banner.getDisplayName());
                    intent6.putExtra("key_game_type", 3);
                    intent6.putExtra("key_detail_current_page", 5);
                    ctx.startActivity(intent6);
                }
                // Type 6 counts as handled even when its detail is empty and nothing was opened.
                isNewType = true;
                break;
            default:
                isNewType = false;
                break;
        }
        return isNewType;
    }
}
