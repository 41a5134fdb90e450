package com.lenovo.gamecenter.phone.detail;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;

/**
 * One gift row of GiftListAdapter. A gift without a code shows its remainder and the get button
 * (disabled with the server's text when button_status is not 0); a gift with a code shows the code,
 * its deadline and the copy button.
 */
class GiftItemView {
    final GiftListAdapter adapter;

    TextView titleView;
    ExpandableTextView contentView;
    TextView deadlineView;
    TextView activeCodeView;
    TextView progressText;
    Button getButton;
    Button copyButton;
    Button jumpButton;
    String getCardText;
    String alreadyGetText;

    GiftItemView(GiftListAdapter adapter) {
        this.adapter = adapter;
    }

    void bind(Context context, AppGifInfo info, int position, View.OnClickListener listener) {
        titleView.setText(info.name);
        contentView.setText(info.description);
        getButton.setTag(position);
        copyButton.setTag(position);
        getButton.setOnClickListener(listener);
        copyButton.setOnClickListener(listener);
        if (jumpButton != null) {
            jumpButton.setVisibility(View.GONE);
        }

        if (info.code == null || info.code.length() == 0) {
            progressText.setVisibility(View.VISIBLE);
            progressText.setText(GiftListAdapter.formatHighlightedCount(
                    context.getString(R.string.gift_remainder), info.remainder));
            deadlineView.setVisibility(View.GONE);
            activeCodeView.setVisibility(View.GONE);
            copyButton.setVisibility(View.GONE);
            if (info.button_status != 0) {
                getButton.setEnabled(false);
                getButton.setText(info.button_text);
            } else {
                getButton.setEnabled(true);
                getButton.setText(info.button_text == null || info.button_text.length() == 0
                        ? getCardText : info.button_text);
            }
        } else {
            progressText.setVisibility(View.GONE);
            if (info.tend_date == 0) {
                deadlineView.setVisibility(View.GONE);
            } else {
                deadlineView.setVisibility(View.VISIBLE);
                deadlineView.setText(GiftListAdapter.formatHighlightedDate(
                        context.getString(R.string.gift_deadline), info.tend_date));
            }
            activeCodeView.setVisibility(View.VISIBLE);
            activeCodeView.setText(String.format(context.getString(R.string.gift_code), info.code));
            copyButton.setVisibility(View.VISIBLE);
            getButton.setEnabled(false);
            getButton.setText(alreadyGetText);
        }

        if (info.isReceiving) {
            getButton.setEnabled(false);
            getButton.setText(R.string.start_getting);
        }
    }
}
