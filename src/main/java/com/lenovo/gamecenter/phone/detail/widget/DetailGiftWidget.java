/*
 * Shows the first gift of a list as a detail card. createView looks up the views, makes a per-view
 * page object that holds the fold state, and then bindData and bindGift fill in the text, buttons
 * and code. A gift without a code shows a remainder count and a receive button, and its
 * description is folded to three lines after layout. A gift with a code shows its deadline, the
 * code, a copy button and the full description. Taps on receive, copy and the plate's extra action
 * go to onClick, which reports stats and starts tasks or activities. Taps on the text go to the
 * page's ToggleTextClickListener. A gift with a code is also written to the content provider on a
 * worker thread. getInstance hands out one shared widget, so its view fields point at the views
 * from the latest createView call.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

@SuppressLint("SimpleDateFormat")
public class DetailGiftWidget extends HomeBaseWidget<ArrayList<AppGifInfo>> implements View.OnClickListener {
    
    private static Object lock = new Object();
    /**
     * Shared widget returned by getInstance; each createView call overwrites its view fields.
     */
    private static DetailGiftWidget instance;
    private String packageName;
    private String appName;
    private String source;
    
    private TextView titleView2;
    /**
     * Package-private so that CollapseTextTask and ToggleTextClickListener can reach it through
     * the widget they hold.
     */
    ExpandableTextView descriptionView;
    private TextView hintView;
    private TextView remainderView;
    private Button receiveButton;
    private Button copyButton;
    private TextView codeView;
    private Button expandButton;
    private String deadlineFormat;
    private String remainderFormat;
    private String logTag = "DetailStrategyWidget";
    /**
     * Read by GameCardSaveTask when it stores a gift that has a code.
     */
    String userId;
    /**
     * The gift that createView binds, taken from index 0 of the list; the receive and copy cases
     * in onClick act on it.
     */
    AppGifInfo gift;
    ArrayList<AppGifInfo> gifts = new ArrayList<AppGifInfo>();
    private ReaperTracker statistics;
    
    int selectedIndex = -1;
    int pendingIndex = -1;
    /**
     * Set to true by ToggleTextClickListener; once set, bindGift no longer folds or unfolds the
     * text by itself.
     */
    boolean userToggled = false;
    public boolean visible = true;
    
    /**
     * Toggles the fold state of this object; createView swaps in the page's listener before
     * bindListeners attaches it.
     */
    View.OnClickListener clickListener = new ToggleTextClickListener(this);
    
    private int favorite;
    private boolean warmUp;
    private boolean booked;
    private int index;
    
    //显示多少行后折叠
    private int collapsedLines = 3;
    private int defaultLines = 2;
    //是否已经折叠
    boolean expanded = true;
    
    /**
     * Unfolded text that expandText restores; bindGift writes it on the page object, not on the
     * shared widget.
     */
    private String fullDescription;
    
    private int maxWidth = 40;
    
    /**
     * Picks which event names are reported for receive and copy taps in onClick.
     */
    boolean fromAd = true;
    /**
     * Per-view copy that keeps its own expanded, userToggled and fullDescription while sharing the
     * text view and expand button.
     */
    private DetailGiftWidget page;
    
    /**
     * Formats the count into format, where '+' marks the start of the colored part; the span runs
     * to the end of the text and the '+' is then deleted. With format "Left: +%d" and 12, s is
     * "Left: +12", '+' sits at 6, chars 6..9 get the color, and the result reads "Left: 12" with
     * "12" highlighted. format must contain '+', otherwise index is -1 and setSpan throws.
     */
    public static SpannableStringBuilder formatRemainder(String format, long remainder) {
        String s = String.format(format, remainder);
        int[] index = new int[2];
        index[0] = s.indexOf("+");
        
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(0xFFFF5000), index[0], s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.delete(index[0], index[0]+1);
        return style;
    }
    
    /**
     * Formats deadline (milliseconds, which DateFormat accepts as a Number) as yyyy/MM/dd into
     * format; format needs a '+' before the date and a '-' after it. The text between the markers
     * is colored and both markers are deleted. The slash pattern keeps the date free of '-'. For
     * "By +%s-" with a 10-char date, '+' is at 3 and '-' at 14; once the '+' is deleted the '-'
     * moves to 13, hence index[1]-1.
     */
    public static SpannableStringBuilder formatDeadline(String format, long deadline) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
        String date = sdf.format(deadline);
        String s = String.format(format, date);
        int[] index = new int[2];
        index[0] = s.indexOf("+");
        index[1] = s.indexOf("-");
        
        SpannableStringBuilder style = new SpannableStringBuilder(s);
        style.setSpan(new ForegroundColorSpan(0xFFFF5000), index[0], index[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style.delete(index[0], index[0]+1);
        style.delete(index[1]-1, index[1]);
        return style;
    }
    
    private DetailGiftWidget () {
    }
    
    /**
     * Builds the shared widget lazily; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static DetailGiftWidget getInstance() {
        if (instance == null) {
            synchronized (DetailGiftWidget.class) {
                if (instance == null) {
                    instance = new DetailGiftWidget();
                }
            }
        }
        return instance;
    }
    
    /**
     * Returns a new widget that shares only the description view and expand button, so its
     * collapseText and expandText change the same views but track their own flags. Its
     * clickListener is bound to the copy. Must run after those two views have been looked up.
     */
    private DetailGiftWidget copyForPage() {
        DetailGiftWidget page = new DetailGiftWidget();
        page.descriptionView = descriptionView;
        page.expandButton = expandButton;
        return page;
    }
    
    /**
     * All four views toggle the description through clickListener, which createView has already
     * pointed at the page's listener.
     */
    private void bindListeners() {
        descriptionView.setOnClickListener(clickListener);
        expandButton.setOnClickListener(clickListener);
        remainderView.setOnClickListener(clickListener);
        titleView2.setOnClickListener(clickListener);
    }
    
    /**
     * statistics is assigned in createView, so this must not run before that.
     */
    private void reportEvent(String eventName) {
        statistics.setParam(1, "packagename", packageName);
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", eventName, null, (int) AppUtil.getCurrentMills());
    }

    /**
     * t must be non-empty; only its first gift is shown. Views are looked up before bindData,
     * which uses them. Each view gets its own fold state (page), so a new view collapses on its own
     * again and an earlier page's taps fold that page's text.
     */
    public View createView(ArrayList<AppGifInfo> t) {
        gifts = t;
        View layout = LayoutInflater.from(context).inflate(R.layout.widget_detail_giftitem, null);
        descriptionView = (ExpandableTextView)layout.findViewById(R.id.gift_description);
        hintView = (TextView)layout.findViewById(R.id.gift_receive_hint);
        remainderView = (TextView)layout.findViewById(R.id.gift_remainder);
        receiveButton = (Button)layout.findViewById(R.id.gift_receive_button);
        copyButton = (Button)layout.findViewById(R.id.gift_copy);
        deadlineFormat = context.getResources().getString(R.string.gift_deadline);
        remainderFormat = context.getResources().getString(R.string.gift_remainder);
        codeView = (TextView)layout.findViewById(R.id.gift_code);
        expandButton = (Button)layout.findViewById(R.id.expand_button);
        titleView2 = (TextView)layout.findViewById(R.id.gift_title2);
        // Must come after descriptionView and expandButton are found, because the copy takes those
        // references.
        page = copyForPage();
        // Taps have to reach the page's listener so that they flip the page's flags, which
        // bindGift reads.
        clickListener = page.clickListener;
        //绑定gift显示内容
        gift = t.get(0);
        bindData(t);
        // Assigned before reportEvent, which uses it.
        statistics = ReaperTracker.getInstance();
        reportEvent("GiftShow");
        // this is passed as the click listener for the plate's extra action; onClick handles it by
        // view id.
        return super.createContainer(layout, R.layout.detail_widget_plate_bg, context.getResources().getString(R.string.gift_list_title), 
                context.getResources().getString(R.string.detail_gift_all), this, false);
    }
    
    public void setIndex(int position) {
        this.index = position;
    }
    
    @SuppressLint("NewApi")
    public void bindGift(final Context context, AppGifInfo gift, int position, View.OnClickListener listener) {
        // Stored on page so that page.expandText can bring back the full text after collapseText
        // has cut it.
        page.fullDescription = gift.description;
        titleView2.setText(gift.name);
        descriptionView.setText(gift.description);
        //设置标签
        descriptionView.setTag(position);
        receiveButton.setTag(position);
        copyButton.setTag(position);
        bindListeners();
        // A null or empty code gives the unclaimed card with a remainder count and a receive
        // button; a code gives the claimed card with deadline, code and copy button.
        if (gift.code == null || gift.code.equals("")) {
            if (!page.userToggled) {
                // Posted rather than called now because collapseText needs getLayout(), which
                // exists only after a layout pass. Skipped once the user has toggled, so the
                // user's choice stands.
                descriptionView.post(new CollapseTextTask(page));
            }
            //usual card
            SpannableStringBuilder remainder = formatRemainder(remainderFormat, gift.remainder);
            remainderView.setText(remainder);
            int buttonStatus = gift.button_status;
            // Any nonzero button_status disables and grays the button; only 0 enables it and
            // attaches listener, which bindData passes as this.
            if (buttonStatus != 0) {
                receiveButton.setEnabled(false);
                receiveButton.setText(gift.button_text);
                receiveButton.setTextColor(context.getResources().getColor(R.color.gray_border_line));
            } else {
                receiveButton.setEnabled(true);
                receiveButton.setText(gift.button_text);
                receiveButton.setTextColor(context.getResources().getColor(R.color.gift_code_text));
                receiveButton.setTag(position);
                receiveButton.setOnClickListener(listener);
            }
            codeView.setVisibility(View.GONE);
            copyButton.setVisibility(View.GONE);
            hintView.setVisibility(View.GONE);
        } else {
            //兑换码
            if (gift.tend_date == 0) {
                remainderView.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder deadline = formatDeadline(deadlineFormat, gift.tend_date);
                remainderView.setText(deadline);  
            }
            hintView.setVisibility(View.GONE);
            receiveButton.setEnabled(false);
            receiveButton.setText(R.string.gift_receive_button_received);
            receiveButton.setTextColor(context.getResources().getColor(R.color.gray_border_line));
            expandButton.setVisibility(View.VISIBLE);
            codeView.setVisibility(View.VISIBLE);
            String test = context.getResources().getString(R.string.gift_code);
            String formatted = String.format(test, gift.code);
            codeView.setText(formatted);
            codeView.setTextColor(this.context.getResources().getColor(R.color.gift_code_text));
            copyButton.setVisibility(View.VISIBLE);
            copyButton.setOnClickListener(listener);
            // Shows the full text unless the user has folded it. expanded is false after
            // expandText and true after collapseText, so a user-folded text stays folded.
            if (!page.userToggled || !page.expanded) {
               page.expandText(descriptionView);
            }
        }
        // Checked after both branches so that a receive in progress overrides their button state,
        // e.g. when onClick has set isReceiving and the gift is bound again.
        if (gift.isReceiving) {
            //处于预领取状态
            receiveButton.setEnabled(false);
            receiveButton.setText(R.string.gift_receiving);
        }
        
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
    }
    
    public void collapseText(ExpandableTextView descriptionView) {
        try {
            int end = descriptionView.getLayout().getLineEnd(collapsedLines - 1);
            CharSequence text = descriptionView.getText().subSequence(0, end - 3) + "...";
            descriptionView.setLines(collapsedLines);
            descriptionView.setText(text);
            expandButton.setBackgroundResource(R.drawable.expand_button_icon);
            expanded = true;
        } catch (Exception e) {
            Log.d(logTag, "collapseTextView =e=" + e);
        }
    }
    
    public void setWarmUp(boolean isWarmUp) {
        warmUp = isWarmUp;
    }
    
    @Override
    public void enableImageLoading() {
        super.enableImageLoading();
    }

    public void setFavorite(int favorite) {
        this.favorite = favorite;
    }
    
    /**
     * Shows fullDescription in up to 20 lines and sets expanded to false, which the toggle
     * listener reads as "fold on next tap".
     */
    public void expandText(ExpandableTextView descriptionView) {
        descriptionView.setMaxLines(20);
        descriptionView.setText(fullDescription);
        expandButton.setBackgroundResource(R.drawable.collapse_button_icon);
        expanded = false;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setBooked(boolean booked) {
        this.booked = booked;
    }

    /**
     * Uses only the first gift, and a null first gift binds nothing. A gift with a code is also
     * saved by GameCardSaveTask on a new thread, which keeps the content provider calls off the
     * caller's thread.
     */
    public void bindData(final ArrayList<AppGifInfo> gifs) {
        AppGifInfo gift = gifs.get(0);
        if (gift != null && !TextUtils.isEmpty(gift.code)) {
            new Thread(new GameCardSaveTask(this, gift)).start();
        }
        if (gift != null) {
            bindGift(context, gift, 0, this);
        }
    }

    public void setAppName(String name) {
        appName = name;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
    
    /**
     * Each case catches its own exceptions, so a failed launch or task start leaves the screen as
     * it is.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.tv_category_more:
            reportEvent("GiftShowAll");
            try {
                // Opens the full gift list and passes along the values stored through the setters.
                Intent intent = new Intent();
                intent.setAction("com.lenovo.gamecenter.phone.action.DETAILGIFTS");
                intent.setPackage(AppUtil.getOwnPkgname(context));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("key_view_source1", source);
                intent.putExtra("key_package_name", packageName);
                intent.putExtra("key_detail_favorite", favorite);
                intent.putExtra("key_index", index);
                intent.putExtra("key_is_warm_up_game", warmUp);
                intent.putExtra("key_is_booked", booked);
                context.startActivity(intent);
            } catch (Exception e) {
            }
            break;
        case R.id.gift_receive_button:
            try {
                Button recvBtn = (Button)v;
                // Disabled at once so that further taps do nothing; isReceiving lets a later
                // bindGift keep the "receiving" state.
                recvBtn.setEnabled(false);
                recvBtn.setText(R.string.gift_receiving);
                gift.isReceiving = true;
                GiftBagTask getTask = new GiftBagTask(this, context, gift.id, 0, recvBtn, source, gift.packageName, fromAd);
                getTask.execute();
                ReaperTracker statsReport = ReaperTracker.getInstance();
                statsReport.setParam(1, "packagename", gift.packageName);
                statsReport.setParam(5, "source", source);
                // fromAd chooses between the two event names.
                statsReport.trackEvent("Detail", fromAd ? "GiftShowClick" : "GiftGetClickNum", null, (int) AppUtil.getCurrentMills());
            } catch (Exception e) {
            }
            break;
        case R.id.gift_copy:
            try {
                // Copies the gift code through the android.text ClipboardManager and confirms with
                // a toast.
                android.text.ClipboardManager clip = (android.text.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);  
                clip.setText(gift.code);
                Toast.makeText(context, R.string.tips_toast7, Toast.LENGTH_SHORT).show();
                ReaperTracker statsReport = ReaperTracker.getInstance();
                statsReport.setParam(1, "packagename", gift.packageName);
                statsReport.setParam(5, "source", source);
                statsReport.trackEvent("Detail", fromAd ? "GiftShowCopy" : "GiftCopy", null, (int) AppUtil.getCurrentMills());
            } catch (Exception e) {
            }
            break;
        default:
            break;
        }
    }
}
