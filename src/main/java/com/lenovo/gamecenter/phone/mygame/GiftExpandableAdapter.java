/*
 * Adapts a list of games (groups) and their gift lists (children) to an expandable list. Group
 * rows get their name and icon on the calling thread. Two runnables are also posted to a private
 * HandlerThread, and they post their view updates back through handler. Child rows are gift cards
 * bound by GiftCardHolder, whose listeners reach back through the static detailListener and source
 * fields. The worker thread starts in the constructor and is quit only by stopWorker, so callers
 * must call stopWorker when done with the adapter.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.detail.GiftActionListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class GiftExpandableAdapter extends BaseExpandableListAdapter {

    /**
     * Static, so every instance and GiftCopyClickListener share the value from the most recent
     * constructor call.
     */
    static String source ;
    final Context context;

    /**
     * Parallel to games: childGifts.get(i) holds the gifts of games.get(i), and getChildrenCount
     * relies on that pairing.
     */
    private List<List<AppGifInfo>> childGifts = new ArrayList<List<AppGifInfo>>();
    private List<GameItem> games = new ArrayList<GameItem>();
    /**
     * Static and public, and description clicks call it directly, so setDetailListener must run
     * before cards can be tapped.
     */
    public static GiftActionListener detailListener;
    private final int[] starDrawables = new int[] {R.color.star_level_1, R.color.star_level_2,
            R.color.star_level_3, R.color.star_level_4, R.color.star_level_5};
    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final LayoutInflater inflater;
    /**
     * Created in a field initializer, so it binds to the looper of the thread that constructs the
     * adapter. That thread needs a Looper, and it is where the runnables' view updates run.
     */
    Handler handler = new Handler();;
    public GiftExpandableAdapter(final Context context, ArrayList<GameItem> tags,
            ArrayList<List<AppGifInfo>> gifts , String sourceName) {
        this.context = context;
        // The lists are kept by reference, so the caller's later changes to them show through.
        this.childGifts = gifts;
        this.games = tags;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        source = sourceName;
        // One worker thread per adapter; its queue runs posted runnables one at a time, in posting
        // order.
        workerThread = new HandlerThread("MyGiftAdapter");
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
        Log.i("GameStrategyAdapter", "======mGameStrategyInfoList===" + this.childGifts.size());
        Log.i("GameStrategyAdapter", "======mTagList===" + this.games.size());

    }

    /**
     * 带+号的字符串，将加号之后变成橙色
     * 
     * @param originalStr “:+dddd”
     * @param timestamp 填入的数值
     * @return 加号橙色的字串
     */
    public static SpannableStringBuilder formatPlusSpan(String originalStr, long timestamp) {
        // The number is filled into the format, and the span runs from '+' to the end. The '+' is
        // then removed and the span shrinks with it. For example, "R+%d" with 7 gives "R+7" with
        // span 1..3, then "R7" with "7" in orange.
        String str = String.format(originalStr, timestamp);

        int inde = str.indexOf("+");

        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(0xFFFF5000), inde, str.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // 删除'+'
        style.delete(inde, inde + 1);

        return style;
    }

    /**
     * 带+和-的字符串，将加号到减号之间变成橙色
     * 
     * @param originalStr “:+dddd-dddd”
     * @param timestamp 时间戳
     * @return 加号到减号之间橙色的字串
     */
    public static SpannableStringBuilder formatDateRange(String originalStr, long timestamp) {
        // The long is formatted as epoch milliseconds in the default time zone and locale.
        String str = new SimpleDateFormat("yyyy/MM/dd").format(timestamp); // 时间戳转化成"yyyy/MM/dd"
        str = String.format(originalStr, str);

        // The span runs from '+' up to '-'. Removing the '+' at inde shifts the '-' to innd-1,
        // which is why the second delete uses that index. For example, "A+XYZ-B" gives inde 1,
        // innd 5 and span 1..5; deleting index 1 gives "AXYZ-B", and deleting index 4 gives
        // "AXYZB" with "XYZ" in orange.
        int inde = str.indexOf("+");
        int innd = str.indexOf("-");

        SpannableStringBuilder style = new SpannableStringBuilder(str);
        style.setSpan(new ForegroundColorSpan(0xFFFF5000), inde, innd,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // 删除'+'和'-'
        style.delete(inde, inde + 1);
        style.delete(innd - 1, innd);

        return style;
    }

    public void stopWorker() {
        // HandlerThread.quit drops messages still queued, so runnables that were posted but have
        // not run are discarded.
        if (workerThread != null) {
            workerThread.quit();
        }
    }

    public void setDetailListener(GiftActionListener detailListener) {
        GiftExpandableAdapter.detailListener = detailListener;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Both indexes must be in range; the list view asks only within getGroupCount and
        // getChildrenCount.
        return childGifts.get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean arg2, View convertView,
            ViewGroup arg4) {
        AppGifInfo item = childGifts.get(groupPosition).get(childPosition);
        GiftCardHolder holder;
        // Views are inflated and looked up only for a fresh row. A recycled row reuses the holder
        // stored in its tag, including that holder's collapsed and userToggled state.
        if (convertView == null) {//  detail_gift_item
            convertView = View.inflate(context, R.layout.detail_gift_item, null);
            holder = new GiftCardHolder();
            holder.descView = (ExpandableTextView) convertView.findViewById(R.id.gift_desp);
            holder.dateView = (TextView) convertView.findViewById(R.id.gift_date);
            holder.actionButton = (Button) convertView.findViewById(R.id.detail_gift_btn);
            holder.copyButton = (Button) convertView.findViewById(R.id.detail_gift_copy_btn);
            holder.endDateFormat = context.getResources().getString(R.string.gift_end_date);
            holder.remainderFormat = context.getResources().getString(R.string.gift_remainder);
            holder.codeView = (TextView) convertView.findViewById(R.id.detail_gift_code);
            holder.foldButton = (Button) convertView.findViewById(R.id.arrow_btn);
            holder.titleView = (TextView) convertView.findViewById(R.id.gift_title);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.down_icon);
            convertView.setTag(holder);
        } else {
            holder = (GiftCardHolder) convertView.getTag();
        }

        Log.i("000", "=======updateGameCardView==" + item.end_date);
        // The child position becomes the card's relative position, the value later returned
        // through onGiftPositionChanged; the click listener argument is null.
        holder.bind(context, item, childPosition, null);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childGifts.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return games.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return games.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean arg1, View convertView, ViewGroup arg3) {
        // 初始化status view holder
        GameItem game = games.get(groupPosition);
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.all_down, null);
            // Header rows are disabled here and made unclickable with no listener further down.
            convertView.setEnabled(false);
            holder = new GroupViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(R.id.icon_image);
            holder.nameView = (TextView) convertView.findViewById(R.id.game_name);
            holder.actionButton = (Button) convertView.findViewById(R.id.game_action_btn);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.detail_progress_bar);
            holder.categorySizeView = (TextView) convertView.findViewById(R.id.category_n_size);
            holder.statusView = (TextView) convertView.findViewById(R.id.game_status);
            holder.downloadCountView = (TextView) convertView.findViewById(R.id.game_dwn_count);
            holder.updateTimeView = (TextView) convertView.findViewById(R.id.update_time);
            holder.versionView = (TextView) convertView.findViewById(R.id.version_name);
            holder.ratingTextView = (TextView) convertView.findViewById(R.id.rating_text_view);
            holder.contentView = convertView.findViewById(R.id.game_info_v);
            holder.ratingBar = (RatingBar) convertView.findViewById(R.id.game_rating);;
            convertView.setTag(holder);

        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        // 各种UI控件置为不可见
        holder.actionButton.setVisibility(View.GONE);
        holder.contentView.setVisibility(View.GONE);
        holder.ratingBar.setVisibility(View.GONE);
        holder.progressBar.setVisibility(View.GONE);
        holder.updateTimeView.setVisibility(View.GONE);
        holder.versionView.setVisibility(View.GONE);
        holder.ratingTextView.setVisibility(View.GONE);
        imageLoader.displayImage(game.getIconAddr(), holder.iconView);

        // game name
        holder.nameView.setText(game.getName());

        // Both runnables run in order on the worker thread and hold this holder. Their results
        // come back through handler, so every view change happens on the adapter's constructing
        // thread.
        workerHandler.post(new HeaderRunnable(this, holder));

        // category + size
        workerHandler.post(new CategorySizeRunnable(this, game, holder));
        holder.statusView.setVisibility(View.GONE);
        // 点头部无效，回调没有
        convertView.setClickable(false);
        convertView.setOnClickListener(null);

        return convertView;
    }
    @Override
    public boolean hasStableIds() {
        // Ids are plain positions, so they do not stay stable when the data changes.
        return false;
    }
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        return true;
    }
    /**
     * Assigned in the constructor; stopWorker checks it for null before quitting.
     */
    private HandlerThread workerThread;
    private Handler workerHandler = null;
}
