/*
 * Holds the views of one comment row, found once by CommentAdapter.getView and reused while the
 * row is recycled, along with the adapter that made it.
 */
package com.lenovo.gamecenter.phone.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class CommentViewHolder {
    final CommentAdapter adapter;
    
    TextView nameView;
    TextView modelView; 
    TextView dateView;
    TextView contentView;    
    View childBackground;
    View divider;
    View childMarker;
    ImageView avatarView;
    
    CommentViewHolder(CommentAdapter adapter) {
        this.adapter = adapter;
    }
}
