/*
 * A View that draws plain text wrapped into lines and, while collapsed, shows at most
 * mMaxLineCount lines, with "..." ending the last one shown. measureWidth calls breakWidth, which
 * splits mText into [start, end) index pairs stored in mLines. measureHeight then chooses how many
 * lines to draw and sizes the view, and onDraw renders that many lines. setText must be called
 * before the first measure, because breaking reads mText. expand and collapse flip mExpanded and
 * request a new layout, and the listener is called after every measure.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.gameworldphone.R;

import java.util.ArrayList;

public class EllipsizeEndTextView extends View {
    private Paint mPaint;
    private String mStrEllipsis;
    private String mText;
    private ArrayList<int[]> mLines;
    private int mAscent;
    private boolean mExpanded = false;
    private int mLineSpacing = 0;
    private int mMaxLineCount = 0;
    private int mDrawLineCount;
    public final static String NEW_LINE_STR = "\n";
    private EllipsizeEndTextView.OnMeasureDoneListener mOnMeasureDoneListener = null;

    public EllipsizeEndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.ellipsizeEndTextViewAttrs);
        mStrEllipsis = "...";
        // Styleable indexes: 0 is the max line count (default 5), 1 the colour (default black), 2
        // the text size (default 0) and 3 the line spacing.
        mMaxLineCount = a.getInteger(0, 5);
        mLineSpacing = a.getDimensionPixelSize(3, 0);
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(a.getColor(1, Color.BLACK));
        mPaint.setTextSize(a.getDimensionPixelSize(2, 0));
        a.recycle();
    }

    /**
     * Returns the desired width including padding. That is the measured text width when the text
     * fits on one line, and the whole available width otherwise.
     */
    private int breakWidth(int lineWidth) {
        int contentWidth = 0;
        int width = 0;
        int start = 0;
        int end = 0;
        int i = 0;
        int tempEnd = 0;
        lineWidth = lineWidth - getPaddingLeft() - getPaddingRight();
        // Lines are built only while mLines is null. setText resets it to null, so re-measuring
        // reuses the earlier breaks.
        if (mLines == null) {
            // An inner width of exactly -1 puts the whole text on one line without breaking.
            if (lineWidth == -1) {
                mLines = new ArrayList(1);
                mLines.add(new int[] {
                        0, mText.length()
                });
            } else {
                mLines = new ArrayList(mMaxLineCount * 2);

                // The text is walked paragraph by paragraph, split at "\n". tempEnd holds the
                // index of the next newline, or -1 after the last one.
                while (i < mText.length()) {
                    // at the start of a paragraph, find where it ends
                    if (i == tempEnd) {
                        tempEnd = mText.indexOf(EllipsizeEndTextView.NEW_LINE_STR,
                                tempEnd);
                        end = (-1 != tempEnd) ? tempEnd : mText.length();
                    }
                    // breakText counts how many characters from i fit in lineWidth. For example,
                    // with width 100 and "abcdefgh" at 20px per character, this gives 5, producing
                    // [0,5) and then [5,8).
                    width = mPaint.breakText(mText, i, end, true,
                            lineWidth, null);
                    if (0 >= width && i < end) {
                        // take at least one character so the loop always advances
                        width = 1;
                    }
                    // An empty paragraph (i == end) adds no line, so the blank line in "a\n\nb"
                    // produces no row.
                    if (0 < width) {
                        start = i;
                        i += width;
                        mLines.add(new int[] {
                                start, i
                        });
                    }
                    // skip the newline character
                    if (i == tempEnd) {
                        // Stepping past the newline makes i equal tempEnd again, which starts the
                        // newline search for the next paragraph.
                        tempEnd += 1;
                        i += 1;
                    }
                }
            }
        }
        // No lines (empty text) gives a content width of 0. One line gives its rounded measured
        // width. More lines take the whole inner width.
        switch (mLines.size()) {
            case 0:
                break;
            case 1:
                width = (int) (mPaint.measureText(mText) + 0.5f);
                contentWidth = width;
                break;
            default:
                contentWidth = lineWidth;
                break;
        }
        return getPaddingLeft() + contentWidth + getPaddingRight();
    }

    private int measureHeight(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        // ascent is negative, so -mAscent is the height above the baseline.
        mAscent = (int) mPaint.ascent();
        if (mExpanded) {
            mDrawLineCount = mLines.size();
        } else if (mLines.size() > mMaxLineCount) {
            mDrawLineCount = mMaxLineCount;
        } else {
            // When the text fits within the limit it is marked expanded, so isExpanded returns
            // true for short text. With a limit of 5, 7 lines collapsed draw 5, while 3 lines draw
            // 3 and set mExpanded.
            mDrawLineCount = mLines.size();
            mExpanded = true;
        }
        if (mode != MeasureSpec.EXACTLY) {
            int lineHeight = (int) (-mAscent + mPaint.descent());
            int desired = getPaddingTop() + getPaddingBottom();
            if (mDrawLineCount > 0) {
                // For example, 3 lines of height 20 with spacing 4 give 3*20 + 2*4 = 68, plus
                // padding.
                desired += mDrawLineCount * lineHeight
                        + (mDrawLineCount - 1) * mLineSpacing;
            } else {
                // Empty text still reserves the height of one line.
                desired += lineHeight;
            }
            switch (mode) {
                case MeasureSpec.AT_MOST:
                    size = Math.min(desired, size);
                    break;
                default:
                    size = desired;
            }
        }
        return size;
    }

    private int measureWidth(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int desired = 0;

        switch (mode) {
            case MeasureSpec.EXACTLY:
                // An exact width still needs breakWidth, because it builds mLines for
                // measureHeight and onDraw.
                breakWidth(size);
                desired = size;
                break;
            case MeasureSpec.AT_MOST:
                desired = Math.min(breakWidth(size), size);
                break;
            default:
                desired = breakWidth(size);
                break;
        }
        return desired;
    }

    public void collapse() {
        mExpanded = false;
        requestLayout();
        invalidate();
    }

    public void elipsizeSwitch() {
        if (mExpanded) {
            collapse();
        } else {
            expand();
        }
    }

    public void expand() {
        mExpanded = true;
        requestLayout();
        invalidate();
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ellipsis trimming fits against the canvas width minus padding.
        int lineWidth = canvas.getWidth() - getPaddingLeft() - getPaddingRight();
        float x = getPaddingLeft(); 
        // The first baseline sits one ascent below the top padding.
        float y = getPaddingTop() - mAscent;
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < mDrawLineCount; i++) {
            // A line that ends before the end of the text is copied by its range. Only this branch
            // adds an ellipsis, because the text's final line needs none.
            if (mText.length() > this.mLines.get(i)[1]) {
                sb.append(mText, mLines.get(i)[0], mLines.get(i)[1]);
                // On the last drawn line while collapsed, characters are removed from the end
                // until the line plus "..." fits.
                if (!mExpanded && (mDrawLineCount - i == 1)) {
                    float left = mPaint.measureText(sb, 0, sb.length());
                    float right = mPaint.measureText(mStrEllipsis);

                    while (left + right > lineWidth) {
                        sb.deleteCharAt(sb.length() - 1);
                        left = mPaint.measureText(sb, 0, sb.length());
                    }
                    sb.append(mStrEllipsis);
                }
            } else if (mText.length() > this.mLines.get(i)[0]) {
                // This is the line that reaches the end of the text; it is drawn up to the end.
                sb.append(mText, this.mLines.get(i)[0], mText.length());
            }
            canvas.drawText(sb, 0, sb.length(), x, y, mPaint);
            // Moves down by one line height plus spacing, and stops once the baseline passes the
            // bottom of the canvas.
            y += -mAscent + mPaint.descent() + mLineSpacing;
            if (y > canvas.getHeight()) {
                break;
            }
            // The builder is reused for the next line.
            sb.delete(0, sb.length());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is measured first because measureHeight reads the mLines that breakWidth builds.
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
        if (null != mOnMeasureDoneListener) {
            mOnMeasureDoneListener.onMeasureDone(this);
        }
    }

    public void setOnMeasureDoneListener(
            EllipsizeEndTextView.OnMeasureDoneListener onMeasureDoneListener) {
        this.mOnMeasureDoneListener = onMeasureDoneListener;
    }

    public void setText(String txt) {
        mText = txt;
        // Forces the text to be broken again on the next measure.
        mLines = null;
        requestLayout();
        invalidate();
    }

    public static interface OnMeasureDoneListener {
        void onMeasureDone(View view);
    }
}
