/*
 * Runs on the adapter's worker thread and posts one TagSlotUpdater per tag slot to mainHandler. Up
 * to three tags go to the first, second and third slots by list index. Each carries whether the
 * game's status is actionable. A null or empty list instead posts all three slots with a null tag
 * and true.
 */
package com.lenovo.gamecenter.phone.custom;

import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.details.FeatureTagsInfo;

import java.util.List;

class FeatureTagsUpdater implements Runnable {        
    final List tags;
    final Game game;
    final ItemViewHolder holder;
    final GameListAdapter2 adapter;
    
    FeatureTagsUpdater(GameListAdapter2 adapter, List tags, Game game, ItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.tags = tags;
        this.game = game;
        this.holder = holder;
    }
    
    @Override
    public void run() {
        // A null or empty list hides the three tag slots instead.
        if (tags != null && !tags.isEmpty()) {
        
            int size = tags.size();  
        
            // Only the first three tags have a slot in the item layout
            for (int i=0; i<size; i++) {
                // Entries are cast to FeatureTagsInfo. A null entry posts nothing, so its slot
                // keeps the blank text and background getView gave it.
                FeatureTagsInfo ft = (FeatureTagsInfo) tags.get(i);
                if (ft != null) {
                    boolean gameActionable = adapter.isGameActionable(game);
                    
                    if (i == 0) {
                        adapter.mainHandler.post(new TagSlotUpdater(holder.firstTag, gameActionable, ft, adapter));
                    } else if (i == 1) {
                        adapter.mainHandler.post(new TagSlotUpdater(holder.secondTag, gameActionable, ft, adapter));
                    } else if (i==2) {
                        adapter.mainHandler.post(new TagSlotUpdater(holder.thirdTag, gameActionable, ft, adapter));
                    } 
                }
            }
        } else {
            adapter.mainHandler.post(new TagSlotUpdater(holder.firstTag, true, null, adapter));
            adapter.mainHandler.post(new TagSlotUpdater(holder.secondTag, true, null, adapter));
            adapter.mainHandler.post(new TagSlotUpdater(holder.thirdTag, true, null, adapter));
        }
    }    
}
