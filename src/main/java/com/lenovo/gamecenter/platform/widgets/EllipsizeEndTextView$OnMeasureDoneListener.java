package com.lenovo.gamecenter.platform.widgets;

import android.view.View;

public interface EllipsizeEndTextView$OnMeasureDoneListener {
    /**
     * Called at the end of each onMeasure with the measured view.
     */
    void onMeasureDone(View view);
}
