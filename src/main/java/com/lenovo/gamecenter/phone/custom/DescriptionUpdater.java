/*
 * Builds a row's rank line and description choice on the adapter's worker thread, then posts each
 * view change to mainHandler. Android allows view changes only on the main thread. The rank line
 * is the game's rank description when present. Otherwise it is the category name, or the
 * gw_app_category_other string, joined to the formatted size.
 */
package com.lenovo.gamecenter.phone.custom;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.utils.AppUtil;
import com.lenovo.gameworldphone.R;

class DescriptionUpdater implements Runnable {
    final GameListAdapter2 adapter;
    final Game game;
    final ItemViewHolder holder;
    
    DescriptionUpdater(GameListAdapter2 adapter, Game game, ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.game = game;
        this.holder = holder;
    }

    @Override
    public void run() {
  
        StringBuilder sb = new StringBuilder();
        
        if (!UiUtils.isNullOrEmpty(game.mRankDesc)) {
            sb.append(game.mRankDesc);
        } else {
            String key = UiUtils.isNullOrEmpty(game.getCategoryName()) ? 
                    adapter.context.getString(R.string.gw_app_category_other) : game.getCategoryName();        
            
            // E.g. category Puzzle gives "Puzzle | " followed by AppUtil's size text for
            // game.getSize().
            sb.append(key).append(" | ").append(AppUtil.getFormattedSize(game.getSize()));
        }
        
        adapter.mainHandler.post(new RankTextUpdater(this, sb));
        
        if (!UiUtils.isNullOrEmpty(game.getShortDesc())) {
            adapter.mainHandler.post(new ShortDescUpdater(this));
        } else {
            adapter.mainHandler.post(new EmptyDescUpdater(this));
        }
    }
}
