/*
 * Receives the reply to one page request that HomeListFragment sends to IApiService and turns it
 * into list data. Each item of the reply becomes a Game, gets its local install and download state
 * from fillGameState, and is appended to the fragment's games. totalCount is taken from the reply.
 * No views are touched here: success posts MSG_ON_GAMES_LOADED, failure posts
 * MSG_ON_LOAD_COMPLETE, and the fragment's handler does the UI work.
 */
package com.lenovo.gamecenter.phone.home.ui;

import android.util.Log;

import com.lenovo.gamecenter.phone.utils.UiUtils;
import com.lenovo.gamecenter.platform.model.Game;
import com.lenovo.gamecenter.platform.parsejson.model.AlbumItem;
import com.lenovo.gamecenter.platform.parsejson.model.CategoryItem;
import com.lenovo.gamecenter.platform.parsejson.model.GameItem;
import com.lenovo.gamecenter.platform.service.aidl.IApiCallback;
import com.lenovo.gamecenter.platform.service.aidl.Result;

import java.util.ArrayList;
import java.util.List;

class GameListCallback extends IApiCallback.Stub {


    final HomeListFragment fragment;

    GameListCallback(HomeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Result result) {
        fragment.handler.sendEmptyMessage(HomeListHandler.MSG_ON_LOAD_COMPLETE);
    }

    @Override
    public void onSuccess(Result result) {
        Log.v("HomeListFragment", "onSuccess");
        try {
            Log.d("HomeListFragment", "onSuccess");
            List<GameItem> datalist = new ArrayList<GameItem>();
            AlbumItem obj;
            CategoryItem categoryItem;
            // The reply type is chosen from the fragment's offset when the reply arrives. The
            // first page (offset 0) is an AlbumItem and later pages are CategoryItem; both carry
            // the item list and the total count.
            if (fragment.offset == 0) {
                obj = (AlbumItem) result.getSerializableResult();
                datalist = obj.getDatalist();
                fragment.totalCount = obj.getAllcount();

            } else {
                categoryItem = (CategoryItem) result.getSerializableResult();
                datalist = categoryItem.getDatalist();
                fragment.totalCount = categoryItem.getAllcount();

            }
            Log.i("HomeListFragment", "getAllcount:" + fragment.totalCount);
            for (int i = 0; i < datalist.size(); i++) {
                GameItem gameItem = datalist.get(i);
                Game game = UiUtils.getInstance().toGame(gameItem);
                fragment.fillGameState(game);
                fragment.games.add(game);
                Log.i("HomeListFragment", "game --" + game);
            }
            Log.i("HomeListFragment", "game size:" + fragment.games.size());
        } catch (Exception e) {
            Log.e("gw", "can not parse latest", e);
        }
        fragment.handler.sendEmptyMessage(HomeListHandler.MSG_ON_GAMES_LOADED);
    }
}
