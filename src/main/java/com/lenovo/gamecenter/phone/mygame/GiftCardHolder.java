/*
 * Holds the views of one gift card and fills them from an AppGifInfo. bind picks one of two
 * layouts. A gift with a code shows the code, the copy button, the end date and a disabled
 * received button. A gift without a code shows the remaining count and an action button driven by
 * button_status. collapse and expand switch the description between 2 lines and at most 10, and
 * they keep collapsed and the fold button's icon in step.
 */
package com.lenovo.gamecenter.phone.mygame;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.parsejson.model.details.AppGifInfo;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;

class GiftCardHolder extends Object {
    /**
     * 卡片标题，正方和负方都有
     */
    TextView titleView;

    /**
     * 卡片描述，正方和负方都有
     */
    ExpandableTextView descView;

    /**
     * 描述更多按钮
     */
    Button foldButton;

    /**
     * 描述是否收起
     */
    boolean collapsed = true;

    /**
     * 收缩描述最大行数
     */
    private int collapsedLines = 2;

    /* 正方有效日期，负方剩余 */
    TextView dateView;

    /**
     * 正方兑换按钮，负方领取按钮
     */
    Button actionButton;

    /**
     * 复制按钮
     */
    Button copyButton;

    /**
     * 有效日期xml格式
     */
    String endDateFormat;

    /**
     * 剩余xml格式
     */
    String remainderFormat;

    // 礼包码
    TextView codeView;
    
    ImageView arrowView;
    
    /**
     * Set only by DescFoldClickListener; once true, bind no longer collapses a codeless card. It
     * lives in the holder, so it stays with a recycled view rather than with the gift.
     */
    boolean userToggled = false;

    /**
     * New listener objects are attached on every bind. Each one holds this holder, so the
     * description's current tag decides which position it reports.
     */
    private void bindClickListeners() {
        descView.setOnClickListener(new DescFoldClickListener(this));

        // 更多按钮的作用和点描述一样
        foldButton.setOnClickListener(new DescToggleClickListener(this));
    }

    public void bind(Context context, AppGifInfo item, int pRelativePosition,
            View.OnClickListener listener) {
    	arrowView.setVisibility(View.VISIBLE);
        titleView.setText(item.name);
        titleView.setVisibility(View.VISIBLE);
    	// A null or empty name leaves the title hidden even though its text was set.
    	if(item.name == null||TextUtils.isEmpty(item.name)) {
        	titleView.setVisibility(View.GONE);
        }
        descView.setText(item.description);
        // The description's tag is read back by both description listeners and passed to
        // onGiftPositionChanged.
        descView.setTag(pRelativePosition);
        actionButton.setTag(pRelativePosition);
        copyButton.setTag(pRelativePosition);

        final int relativePosition = pRelativePosition;
        final AppGifInfo info = item;
        // 给复制按钮绑定监听器
        copyButton.setOnClickListener(new GiftCopyClickListener(this, context,info));

        Log.d("000", "updateAllViewStauts ==" + info.code+" ===positon=="+pRelativePosition);
        bindClickListeners();
        
        dateView.setVisibility(View.VISIBLE);
        // A non-empty code selects the code layout; a null or empty code selects the
        // remaining-count layout.
        if (info.code != null && !info.code.equals("")) {// code不为空，说明是正方
            // A tend_date of 0 hides the date line; any other value is formatted as a yyyy/MM/dd
            // date and colored by formatDateRange.
            if (info.tend_date == 0) { // 时间戳是0
                dateView.setVisibility(View.GONE);
            } else { // 格式 ":+dddd-dddd"
                SpannableStringBuilder style = GiftExpandableAdapter.formatDateRange(endDateFormat, info.tend_date); // 加号-减号，上色使用
                dateView.setText(style);
            }
            // 如果显示正方了，意味着正方的两个按钮一定存在，激活按钮无效
            actionButton.setEnabled(false);
            actionButton.setText(R.string.gift_receieved);
            actionButton.setTextColor(context.getResources().getColor(R.color.gray));

            codeView.setVisibility(View.VISIBLE);
            codeView.setText(String.format(
                    context.getResources().getString(R.string.gift_code), info.code)); // 礼包码套xml格式
            codeView.setTextColor(context.getResources().getColor(R.color.common_text));

            copyButton.setVisibility(View.VISIBLE);
            Log.d("000", "mDescExpanderClicked ==" + userToggled);
            // 未手动切换过或当前收起时，展开描述
            if(!userToggled || collapsed) {
            	expand(descView);
            }

        } else {
            // 如果是显示的负号方
        	Log.d("000", "button_status ==" + info.button_status);
            // 隐藏描述下拉框
        	if(!userToggled) {
        		collapse(descView);
            }

            SpannableStringBuilder style = GiftExpandableAdapter.formatPlusSpan(remainderFormat, info.remainder); // 加号，上色使用
            dateView.setText(style);

            // 激活反向按钮
            if (info.button_status != 0) {
                actionButton.setEnabled(false);
                actionButton.setText(info.button_text);
                actionButton.setTextColor(context.getResources()
                        .getColor(R.color.gray));
            } else {
                actionButton.setEnabled(true);
                actionButton.setText(info.button_text);
                actionButton.setTextColor(context.getResources()
                        .getColor(R.color.orange_text));
                actionButton.setTag(relativePosition);
            }
            codeView.setVisibility(View.GONE);
            copyButton.setVisibility(View.GONE);
        }

        // 显示领取中状态
        if (info.isReceiving) {
            actionButton.setEnabled(false);
            actionButton.setText(R.string.gift_receiving);
        }
    }
    
    public void collapse(ExpandableTextView mDescView) {
        // setLines fixes the height at exactly collapsedLines lines, while expand only caps the
        // height with setMaxLines(10).
        mDescView.setLines(collapsedLines);
        foldButton.setBackgroundResource(R.drawable.expand_btn);
        collapsed = true;
    }

    public void expand(ExpandableTextView mDescView) {
        mDescView.setMaxLines(10);
        foldButton.setBackgroundResource(R.drawable.fold_btn);
        collapsed = false;;
    }
}
