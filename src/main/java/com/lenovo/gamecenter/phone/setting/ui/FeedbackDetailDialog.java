/*
 * Full-screen dialog that shows one feedback entry and its reply. The constructor inflates the
 * layout, looks up its views once and styles the window. setDetails then fills those views from a
 * four-item string list. The close button goes through DismissClickListener, which dismisses
 * through the dialog field, and a touch outside the content also cancels the dialog.
 */
package com.lenovo.gamecenter.phone.setting.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;

import java.util.ArrayList;

class FeedbackDetailDialog extends Dialog {

    /**
     * Points at this dialog so DismissClickListener can dismiss it through this field.
     */
    Dialog dialog = this;
    final FeedbackMessageListActivity activity;
    private LayoutInflater inflater;
    protected LinearLayout contentView;
    private ImageButton closeButton;
    private TextView titleView;
    private TextView subtitleView;
    private TextView replyView;
    private TextView replyDateView; 
    private LinearLayout replyLayout;
    /**
     * The last list passed to setDetails, kept as given.
     */
    private ArrayList<String> details;
    
    public FeedbackDetailDialog(final FeedbackMessageListActivity activity, Context context) {
        super(context , R.style.CommentDialog);
        this.activity = activity;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = (LinearLayout) inflater.inflate(R.layout.feedback_message_detail_dialog , null, false);
        closeButton = (ImageButton) contentView.findViewById(R.id.btn_back);
        closeButton.setOnClickListener(new DismissClickListener(this, activity));
        titleView = (TextView) contentView.findViewById(R.id.msg_detail_dialog_title);
        subtitleView = (TextView) contentView.findViewById(R.id.msg_detail_dialog_subtitle);
        replyView = (TextView) contentView.findViewById(R.id.msg_detail_dialog_reply);
        replyDateView = (TextView) contentView.findViewById(R.id.msg_detial_dialog_reply_date);
        replyLayout = (LinearLayout) contentView.findViewById(R.id.msg_detail_reply_layout);
        
        Window window = getWindow();
        // The title feature has to be requested before setContentView below, because Android
        // rejects feature requests once content has been added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setGravity(Gravity.FILL_VERTICAL);
        applyWindowSize(window , context.getResources());
        setContentView(contentView);
        window.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.background_transparent_90));
        window.setWindowAnimations(R.style.MoodDialogSlideAnimation);
        setCanceledOnTouchOutside(true);
    }
    
    /**
     * Dialog的大小适配<br>
     * 参数：<br>
     * Windows主窗口<br>
     * Reousrce资源<br> 
     */
    public void applyWindowSize(Window window, Resources resources) {
        // Sizes the window to the full display in pixels, e.g. a 1080 x 1920 display gives a 1080
        // x 1920 dialog window.
        DisplayMetrics dm = resources.getDisplayMetrics();
        int widthMax = dm.widthPixels;
        int heightMax = dm.heightPixels;
        window.setLayout(widthMax, heightMax);
    }

    /**
     * Expects at least four items: title, subtitle, reply text and reply date, in that order. A
     * null or shorter list, e.g. one with three items, is still stored but leaves every view
     * unchanged.
     */
    public void setDetails(ArrayList<String> list) {
        this.details = list;
        
        if(this.details == null || this.details.size() < 4) {
            return;
        }

        if(titleView != null) {
            titleView.setText(this.details.get(0));
        }

        if(subtitleView != null) {
            subtitleView.setText(this.details.get(1));
        }
        
        String reply = this.details.get(2);
        // Only an empty reply counts as no reply, which hides the reply block and clears the date.
        // A null reply takes the else branch and shows the block.
        if(reply != null && reply.length() == 0){
            if(replyLayout != null) {
                replyLayout.setVisibility(View.GONE);
            }
            if(replyDateView != null) {
                replyDateView.setText("");
            }
        } else {
            if(replyLayout != null) {
                replyLayout.setVisibility(View.VISIBLE);
            }

            if(replyView != null) {
                replyView.setText(reply);
            }

            if(replyDateView != null) {
                replyDateView.setText(this.details.get(3));
            }
        }
    }
}
