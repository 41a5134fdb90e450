/*
 * Shows a game's description in a detail-page card that can fold to a few lines and expand again.
 * On API levels above 11, createView sets the full text, makes a copy of the widget that holds the
 * same views, and posts LineCountChecker with that copy so the line count is read after layout. If
 * the text runs past collapsedLines, the copy truncates it and attaches the fold listeners, which
 * then call collapse and expand on the copy; each of these reports a tracker event. On older
 * levels the text is shown in full and the toggle is hidden.
 */
package com.lenovo.gamecenter.phone.detail.widget;

import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lenovo.gameworldphone.R;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gamecenter.platform.widgets.ExpandableTextView;
import com.lenovo.gamecenter.phone.home.widget.HomeBaseWidget;
import com.lenovo.lps.reaper.sdk.ReaperTracker;

public class DescriptionWidget extends HomeBaseWidget<String> {
    private ReaperTracker statistics;
    private static DescriptionWidget instance = null;
    private static Object lock = new Object();
    private TextView descTextView;
    ExpandableTextView descView;
    Button toggleButton;
    private String tag = "DetailLanternWidget";
    private String packageName;
    private String source;
    /**
     * Number of lines kept when folded. collapse cuts the text at the end of this line, so the
     * value must be at least 1.
     */
    int collapsedLines = 4;
    private int expandedMaxLines = 500;
    /**
     * True while the short text is shown. Both click listeners read it to choose between collapse
     * and expand.
     */
    boolean folded = true;
    private String fullDesc;
    /**
     * Copy built by createView that owns the fold state and the listeners; setSource6 keeps its
     * source in step with this widget.
     */
    private DescriptionWidget page;

    private DescriptionWidget() {
        super();
    }

    /**
     * Lazily creates one shared instance, with a second null check inside a block synchronized on
     * the class.
     */
    public static DescriptionWidget getInstance() {
        if (instance == null) {
            synchronized (DescriptionWidget.class) {
                if (instance == null) {
                    instance = new DescriptionWidget();
                }
            }
        }
        return instance;
    }

    /**
     * Builds a new widget that shares this one's views, text, tracker and line settings but keeps
     * its own fold state. createView calls it only after those fields are assigned, so the copy
     * sees their current values.
     */
    private DescriptionWidget copyForPage() {
        DescriptionWidget page = new DescriptionWidget();
        page.statistics = statistics;
        page.packageName = packageName;
        page.source = source;
        page.descView = descView;
        page.toggleButton = toggleButton;
        page.fullDesc = fullDesc;
        page.collapsedLines = collapsedLines;
        page.expandedMaxLines = expandedMaxLines;
        return page;
    }

    /**
     * Attaches fold listeners, each bound to this object, to both the text and the toggle button.
     * LineCountChecker calls it only when the text is long enough to fold.
     */
    final void bindListeners() {
        descView.setOnClickListener(new DescFoldClickListener(this));
        toggleButton.setOnClickListener(new DescToggleClickListener(this));
    }

    /**
     * Sends a Detail event named by action, with the package name and source as tracker params 1
     * and 5. statistics must already have been set by createView.
     */
    private void reportClick(String action) {
        statistics.setParam(1, "packagename", packageName);
        statistics.setParam(5, "source", source);
        statistics.trackEvent("Detail", action, null,
                (int) AppUtil.getCurrentMills());
    }

    @SuppressWarnings("deprecation")
    public View createView(String t) {
        View view = null;
        // Above API 11 the text can fold; otherwise a plain TextView shows up to 500 lines and the
        // toggle is hidden.
        if (Build.VERSION.SDK_INT > 11) {
            View v1 = LayoutInflater.from(context).inflate(
                    R.layout.detail_description_v11_menu, null);
            statistics = ReaperTracker.getInstance();
            descView = (ExpandableTextView) v1.findViewById(R.id.detail_desc_text);
            toggleButton = (Button) v1.findViewById(R.id.detail_desc_toggle);
            fullDesc = t;
            descView.setText(t);
            // Line count is only known after layout
            page = copyForPage();
            // The checker runs on the copy, so the fold state and listeners it sets up live on
            // page, not on this object.
            descView.post(new LineCountChecker(page));
            view = super.createContainer(v1, R.layout.detail_widget_plate_bg,
                    context.getResources().getString(R.string.detail_sub_description), null, null, false);
        } else {
            View v2 = LayoutInflater.from(context).inflate(R.layout.detail_description, null);
            statistics = ReaperTracker.getInstance();
            descTextView = (TextView) v2.findViewById(R.id.detail_desc_text);
            descTextView.setMaxLines(500);
            descTextView.setText(t);
            toggleButton = (Button) v2.findViewById(R.id.detail_desc_toggle);
            toggleButton.setVisibility(View.GONE);
            view = super.createContainer(v2, R.layout.detail_widget_plate_bg,
                    context.getResources().getString(R.string.detail_sub_description), null, null, false);
        }

        return view;
    }

    /**
     * Reports a click on every call, including the automatic first fold from LineCountChecker, and
     * then truncates the text to collapsedLines lines.
     */
    public void collapse(ExpandableTextView descTextView) {
        this.reportClick("CollopseDesClick");
        try {
            // Character offset where line collapsedLines ends. With 4 lines and the fourth line
            // ending at offset 120, characters 0 to 116 are kept and "..." is appended, so the
            // ellipsis takes the place of the last three characters.
            int lineEndIndex = descTextView.getLayout().getLineEnd(
                    collapsedLines - 1);
            String text = descTextView.getText()
                    .subSequence(0, lineEndIndex - 3).toString()
                    + "...";
            descTextView.setLines(collapsedLines);
            descTextView.setText(text);
            toggleButton.setBackgroundResource(R.drawable.detail_desc_open);
            folded = true;
        } catch (Exception e) {
            // If the layout is not ready yet, or the text is too short to cut three characters
            // from, the error is logged and both the text and the fold state stay as they were.
            Log.d(tag, "collapseTextView =e=" + e);
        }
    }

    public void expand(ExpandableTextView descTextView) {
        this.reportClick("ExpandeDesClick");
        // Restores the untruncated text saved in createView, because collapse replaced the view's
        // text with the cut version.
        descTextView.setText(fullDesc);
        descTextView.setMaxLines(expandedMaxLines);
        toggleButton.setBackgroundResource(R.drawable.detail_desc_close);
        folded = false;
    }

    /**
     * Updates the tracker source on this widget and on its copy, since the copy's listeners are
     * the ones that report clicks.
     */
    public void setSource6(String source6) {
        source = source6;
        if (page != null) {
            page.source = source6;
        }
    }

}
