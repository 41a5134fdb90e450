/*
 * Draws a row of dot ImageViews that marks the current page position. setCount rebuilds count
 * dots, and each dot gets the normal drawable (or a default resource) with margin on both sides.
 * setCurrentPosition clamps the index, resets every dot to the normal look and marks one dot as
 * selected. next and previous both go through setCurrentPosition, so they stop at the first and
 * last dot instead of wrapping. The drawables and the margin come from XML attributes, and only
 * the two-argument constructor reads them, so the one-argument constructor leaves margin at 0 and
 * uses the default resources.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lenovo.gameworldphone.R;

import java.util.ArrayList;
import java.util.List;

public class CustomIndicator extends LinearLayout {
    private int count = 0;
    private int margin;
    private int width;
    private int height;
    private Context mContext;
    private int currentCount = 0;
    private Drawable normalDrawable;
    private Drawable selectedDrawable;
    private static final int [] DEFAULT_ATTRS = new int [] {
            android.R.attr.gravity
    };
    private List<ImageView> views = new ArrayList<ImageView>();
    
    public CustomIndicator(Context context) {
        super(context);
        mContext = context;
    }
    public CustomIndicator(Context context, AttributeSet attrs) {
        super(context,attrs);
        mContext = context;
        if(attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, DEFAULT_ATTRS);
            a.recycle();
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.customIndicatorAttrs);
            if(typedArray != null) {
                normalDrawable = typedArray.getDrawable(1);
                selectedDrawable = typedArray.getDrawable(2);
                float density = context.getResources().getDisplayMetrics().density;
                // Styleable indexes: 0 is the margin, 1 the normal drawable, 2 the selected
                // drawable. The default margin is 4dp, so on a density-2 screen it is 8px.
                margin = typedArray.getDimensionPixelSize(0, (int)(density * 4f));
            }
        }
    }
    
    private void initViews() {
        // The list maps each position to its dot, and setCurrentPosition indexes into it.
        views.clear();
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(mContext);
            views.add(image);
            LayoutParams params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            // Margin is applied on both sides, so neighbouring dots end up 2 * margin apart.
            params.leftMargin = margin;
            params.rightMargin = margin;
            image.setLayoutParams(params);
            if(normalDrawable != null) {
                image.setBackgroundDrawable(normalDrawable);
            }else {
                image.setBackgroundResource(R.drawable.home_banner_dot_normal);
            }
            addView(image);
        }
        // A newly built row always highlights the first dot.
        setCurrentPosition(0);
    }
    
    public void next() {
        setCurrentPosition(currentCount + 1);
    }
    
    public void previous() {
        setCurrentPosition(currentCount - 1);
    }
    
    /**
     * 设置个数
     * @param count 指示器个数
     */
    public void setCount(int count) {
        this.count = count;
        // Reset before rebuilding so the old position cannot exceed the new count.
        currentCount = 0;
        initViews();
    }
    /**
     * 设置当前位置
     * @param n 当前位置
     */
    public void setCurrentPosition(int n) {
        currentCount = n;
        // Clamp into [0, count - 1]. With count 3, n = 5 becomes 2 and n = -1 becomes 0.
        if(currentCount < 0) currentCount = 0;
        if(currentCount > count - 1) currentCount = count - 1;
        // With count 0 the clamp leaves -1, so the method must return here before views is
        // indexed.
        if(count == 0) return;
        // Every dot is reset to normal first, so whichever dot was selected before loses its
        // highlight.
        for(int i = 0; i < count; i++) {
            if(normalDrawable != null) {
                views.get(i).setBackgroundDrawable(normalDrawable);
            }else {
                views.get(i).setBackgroundResource(R.drawable.home_banner_dot_normal);
            }
        }
        if(selectedDrawable != null) {
            views.get(currentCount).setBackgroundDrawable(selectedDrawable);
        }else {
            views.get(currentCount).setBackgroundResource(R.drawable.home_banner_dot_focus);
        }
        
    }
}
