/*
 * Runnable that CategoryListAdapter.getView posts to its handler. It makes a row's rank label
 * visible and sets its text from the builder prepared at bind time.
 */
package com.lenovo.gamecenter.phone.home;

import android.view.View;

class RankTextUpdater implements Runnable {
    final CategoryListAdapter owner;
    final ViewHolder holder;
    final StringBuilder rankBuilder;

    RankTextUpdater(CategoryListAdapter adapter, ViewHolder h, StringBuilder b) {
        owner = adapter;
        holder = h;
        rankBuilder = b;
    }

    @Override
    public void run() {
        holder.rankText.setVisibility(View.VISIBLE);
        holder.rankText.setText(rankBuilder.toString());
    }
}
