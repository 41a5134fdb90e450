/*
 * List adapter that renders feedback messages as rows, each showing the message text, a replied or
 * not-replied label in its own colour, and a formatted time. The list is supplied through
 * setMessages and read in place. Rows are recycled through a view holder stored as the row's tag,
 * so views are looked up only when a row is first inflated.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.FeedbackMessageInfo;

import java.util.List;

class FeedbackMessageAdapter extends BaseAdapter implements View.OnClickListener {

    final FeedbackMessageListActivity activity;
    private List<FeedbackMessageInfo> messages = null;
    /**
     * Both label colours are resolved once in the constructor and reused for every row.
     */
    private final int replyColor;
    private final int noReplyColor;

    public FeedbackMessageAdapter(final FeedbackMessageListActivity activity, final Context context) {
        this.activity = activity;
        replyColor = context.getResources().getColor(R.color.forum_bolder_color);
        noReplyColor = context.getResources().getColor(R.color.forum_no_resp);
    }

    /**
     * Returns null while no list has been set; otherwise a position outside the list throws from
     * List.get.
     */
    public FeedbackMessageInfo getMessage(int position) {
        FeedbackMessageInfo item = null;
        if (messages != null) {
            item = messages.get(position);
        }
        return item;
    }

    /**
     * Replaces the list without calling notifyDataSetChanged, so the list view redraws only when
     * the caller notifies it.
     */
    public void setMessages(List<FeedbackMessageInfo> messageList) {
        this.messages = messageList;
    }

    @Override
    public int getCount() {
        // Zero rows while no list is set.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return getMessage(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        FeedbackMessageInfo message = getMessage(position);

        FeedbackMessageViewHolder holder;

        // A new row is inflated only when no recycled view is passed in, since a recycled row
        // already carries its holder as its tag.
        if (convertView == null) {
            holder = new FeedbackMessageViewHolder(this.activity);
            LayoutInflater inflater = (LayoutInflater) activity.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.feedback_message_list_item, parent, false);

            // 存放数据
            holder.titleView = (TextView) convertView.findViewById(R.id.feedback_message_title);
            holder.timeView = (TextView) convertView.findViewById(R.id.feedback_message_time);
            holder.contentView = (TextView) convertView.findViewById(R.id.feedback_message_content);

            convertView.setTag(holder);

        } else {
            holder = (FeedbackMessageViewHolder) convertView.getTag();
        }

        String reply = message.getReply();
        String title = message.getFeedback();

        long time = 0;
        int replyLen = 0;
        // An empty reply shows the feedback date; anything else, null included, shows the reply
        // date. Examples: reply "" gives the no-reply label with the feedback date, reply "Thanks"
        // gives the replied label with the reply date, and a null reply gives the no-reply label
        // with the reply date.
        if(reply != null && reply.length() == 0) {
            time = message.getFeedbackDate();
        } else {
            time = message.getReplyDate();
            replyLen = reply != null ? reply.length() : 0;
        }
        if (replyLen > 0) {
            holder.titleView.setText(title);
            holder.timeView.setText(R.string.message_has_reply);
            holder.timeView.setTextColor(replyColor);
        } else {
            holder.titleView.setText(title);
            holder.timeView.setText(R.string.message_no_reply);
            holder.timeView.setTextColor(noReplyColor);
        }
   
        // A time of zero or less leaves the time text empty instead of being formatted.
        if (time > 0) {
            holder.contentView.setText(activity.formatTime(time, false));
        } else {
            holder.contentView.setText("");
        }

        return convertView;
    }

    @Override
    public void onClick(View v) {
    }
}
