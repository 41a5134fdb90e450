/*
 * An ImageView that, when it is match_parent wide and wrap_content tall under an exact width, sets
 * its height from a height/width ratio. The ratio is the XML attribute when it is nonzero, and
 * otherwise the drawable's intrinsic proportions. With no drawable, or any other layout
 * combination, ImageView's normal measuring runs unchanged.
 */
package com.lenovo.gamecenter.platform.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lenovo.gameworldphone.R;

public class ExImageView extends ImageView {

    // height/width; 0 means use the drawable's own proportions.
    private float mRatio = 0.0f;

    public ExImageView(Context context) {
        super(context);
    }

    public ExImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.shortcutGridViewAttrs);
        // The ratio comes from index 0 of the styleable. The other constructors do not read it and
        // keep 0, which means intrinsic proportions.
        mRatio = a.getFloat(0, 0.0f);
        Log.d("gecn", "mRatio  =" + mRatio);
        a.recycle();
    }

    public ExImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        if (drawable != null) {

            int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);
            int specModeHeight = MeasureSpec.getMode(heightMeasureSpec);

            ViewGroup.LayoutParams params = getLayoutParams();
            if (specModeWidth == MeasureSpec.EXACTLY
                    && specModeHeight != MeasureSpec.EXACTLY
                    && params.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    && params.width == ViewGroup.LayoutParams.MATCH_PARENT) {

                int width = drawable.getIntrinsicWidth();
                int height = drawable.getIntrinsicHeight();

                double scale = mRatio == 0.0f ? (float) (height * 1.0 / width)
                        : mRatio;
                Log.d("gecn", "scale   =" + scale);

                // Only shapes no taller than they are wide are adjusted; a scale above 1 falls
                // through to normal measuring.
                if (scale <= 1.0) {
                    int measuredWidth = MeasureSpec.getSize(widthMeasureSpec)
                            - getPaddingLeft() - getPaddingRight();

                    // Height is the inner width times scale, rounded down to an even number. For
                    // example, an inner width of 723 at scale 0.5 gives 361, which becomes 360.
                    int measuredHeight = (int) (measuredWidth * scale);
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(
                            measuredHeight / 2 * 2, MeasureSpec.EXACTLY);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
