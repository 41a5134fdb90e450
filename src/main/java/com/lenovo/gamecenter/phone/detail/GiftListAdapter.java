/*
 * Shows a list of gifts, binds each row through a GiftItemView and handles clicks on the get and
 * copy buttons. A get click disables its button, marks the gift as receiving and starts a
 * GiftFetchTask. That task writes its result back into this adapter's gifts list and refreshes the
 * list. A copy click puts the gift code on the clipboard. showMode picks which event ids are
 * reported and becomes the task's detail-page flag. Two static helpers colour a marked part of a
 * formatted string.
 */
package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.text.ClipboardManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;
import com.lenovo.lps.reaper.sdk.a_2;

import java.text.SimpleDateFormat;
import java.util.List;

public class GiftListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Shared with GiftFetchTask, which reads and writes entries by position.
     */
    List<AppGifInfo> gifts;
    boolean showMode;
    Context context;
    String tag;

    private String source = "detail";


    /**
     * Told when the get button of the last row is clicked; may be null.
     */
    GiftActionListener listener;

    public void setListener(GiftActionListener listener) {
        this.listener = listener;
    }

    public GiftListAdapter(Context context, List<AppGifInfo> list, String source, boolean showMode) {
        super();
        this.context = context;
        gifts = list;
        this.source = source;
        this.showMode = showMode;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GiftItemView giftView = null;
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.item_gift, null);
            giftView = new GiftItemView(this);
            giftView.contentView = (ExpandableTextView) convertView.findViewById(R.id.content);
            giftView.deadlineView = (TextView) convertView.findViewById(R.id.tv_deadline);
            giftView.activeCodeView = (TextView) convertView.findViewById(R.id.tv_active_code);

            giftView.getButton = (Button) convertView.findViewById(R.id.get_gift_bt);
            giftView.copyButton = (Button) convertView.findViewById(R.id.copy_active_code);
            giftView.getCardText = context.getResources().getString(R.string.get_game_card);
            giftView.alreadyGetText = context.getResources().getString(R.string.already_get);

            giftView.titleView = (TextView) convertView.findViewById(R.id.details_gift_title);
            giftView.jumpButton = (Button) convertView.findViewById(R.id.btn_jump);
            giftView.progressText = (TextView) convertView.findViewById(R.id.gift_progress_text);

            convertView.setTag(giftView);
        } else {
            giftView = (GiftItemView) convertView.getTag();
        }

        AppGifInfo giftInfo = gifts.get(position);
        // This adapter is passed to bind. onClick below expects each button's tag to be its row
        // position as an Integer.
        giftView.bind(context, giftInfo, position, this);

        return convertView;
    }

    /**
     * Formats the number into content, colours from the first '+' to the end and removes that '+'.
     * For example, "Left: +%d" with 5 becomes "Left: +5", the span covers index 6 to 8, and
     * deleting the '+' leaves "Left: 5" with "5" coloured. content must contain a '+'.
     */
    public static SpannableStringBuilder formatHighlightedCount(String content, long formatInfo) {
        String values = String.format(content, formatInfo);
        int[] old = {values.indexOf("+")};
        SpannableStringBuilder gapFill = new SpannableStringBuilder(values);
        gapFill.setSpan(new ForegroundColorSpan(0xffff5000), old[0], values.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        gapFill.delete(old[0], old[0] + 1);
        return gapFill;

    }

    /**
     * Formats the millis as yyyy/MM/dd into content, colours the text between the first '+' and
     * the first '-', and deletes both markers. For example, "Until +%s- only" with 0 in UTC puts
     * '+' at 6 and '-' at 17 and gives "Until 1970/01/01 only". '+' must come before '-', and
     * nothing before the marker may contain a '-'.
     */
    public static SpannableStringBuilder formatHighlightedDate(String content, long formatInfo) {

        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy/MM/dd");

        String dateStr = sDateFormat.format(formatInfo);


        String values = String.format(content, dateStr);
        int[] old = {values.indexOf("+"), values.indexOf("-")};
        SpannableStringBuilder gapFill = new SpannableStringBuilder(values);
        gapFill.setSpan(new ForegroundColorSpan(0xffff5000), old[0], old[1], Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        gapFill.delete(old[0], old[0] + 1);
        // The '-' is now one index earlier because the '+' before it was just removed.
        gapFill.delete(old[1] - 1, old[1]);
        return gapFill;
    }

    @Override
    public void onClick(View v) {
        Button btText = (Button) v;

        // The tag must be the row position as an Integer; the same index selects the gift and is
        // handed to the task.
        int position = (Integer) v.getTag();

        AppGifInfo gifts_info = gifts.get(position);
        switch (v.getId()) {

            case R.id.get_gift_bt:

                // The button is disabled and relabelled before the fetch starts, so it cannot be
                // tapped again while the request runs; GiftFetchTask restores it on failure.
                btText.setEnabled(false);
                btText.setText(R.string.start_getting);
                gifts_info.isReceiving = true;

                // Only the last row notifies the listener, passing its position.
                if ((Integer) v.getTag() == gifts.size() - 1) {
                    if (listener != null) {
                        listener.onGiftPositionChanged((Integer) v.getTag());
                    }
                }

                // The gift's package name goes in as detailSource, and showMode as the detail-page
                // flag.
                new GiftFetchTask(this, context, gifts_info.id, position, btText, source, gifts_info.packageName, showMode)
                        .execute();

                a_2 tracker_g = a_2.a();


                tracker_g.a(1, "packagename", gifts_info.packageName);
                tracker_g.a(5, "source", source);
                tracker_g.a("Detail", showMode ? "GiftShowClick" : "GiftGetClickNum", null, (int) AppUtil.getCurrentMills());
                break;
            case R.id.copy_active_code:

                ClipboardManager cmb = (ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies whatever code the gift holds; GiftFetchTask fills it on a successful
                // fetch.
                cmb.setText(gifts_info.code);
                Toast.makeText(context, R.string.copy_code_toast, Toast.LENGTH_SHORT).show();

                a_2 tracker_c = a_2.a();

                tracker_c.a(1, "packagename", gifts_info.packageName);
                tracker_c.a(5, "source", source);
                tracker_c.a("Detail", showMode ? "GiftShowCopy" : "GiftCopy", null, (int) AppUtil.getCurrentMills());
                break;

        }

    }

}
