/*
 * Caches one tab row's title and selection marks for CategoryTabAdapter, kept as the row's view
 * tag.
 */
package com.lenovo.gamecenter.phone.category;

import android.view.View;
import android.widget.TextView;

public final class CategoryViewHolder {
    final CategoryTabAdapter adapter;
    public CategoryViewHolder ( CategoryTabAdapter aAdaper ){
        adapter = aAdaper ;
    }
    int position;
    TextView titleView;
    View selectedMark;
    View unselectedMark;
    
}
